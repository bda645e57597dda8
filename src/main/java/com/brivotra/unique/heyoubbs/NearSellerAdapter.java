/*
 * Binds NearSellerBean entries to item_seller_list rows. Each row shows the avatar, loaded through
 * ImageLoader, with the user name as title and sightml as info text. A ViewHolder stored in each
 * row's tag keeps its view lookups, so recycled rows skip findViewById. setData keeps its own copy
 * of the given list, so the caller's later clearing does not change the rows already shown.
 */
package com.brivotra.unique.heyoubbs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mocuz.qiyuebbs.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class NearSellerAdapter extends BaseAdapter {
	private ArrayList<NearSellerBean> data;
	private LayoutInflater inflater;
	private Context mContext;

	public NearSellerAdapter(Context context, ArrayList<NearSellerBean> data) {
		this.data = data;
		mContext = context;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * clone makes a shallow copy of the list, sharing the same beans. A null argument yields an
	 * empty list; in both cases the list view is notified.
	 */
	public void setData(ArrayList<NearSellerBean> data) {
		if (data != null)
			this.data = (ArrayList<NearSellerBean>) data.clone();
		else
			// 异常情况直接制空
			this.data = new ArrayList<NearSellerBean>();

		notifyDataSetChanged();
	}

	/**
	 * Only triggers a redraw of the current data.
	 */
	public void setHeaderData() {

		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public NearSellerBean getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		// Inflation and lookups happen only for new rows. A recycled convertView already carries
		// its holder in its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_seller_list, null);
			holder = new ViewHolder();
			holder.image_user = convertView.findViewById(R.id.image_user);
			holder.text_near_title = convertView.findViewById(R.id.text_near_title);
			holder.text_near_info = convertView.findViewById(R.id.text_near_info);
			holder.seller_bg = convertView.findViewById(R.id.seller_bg);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		NearSellerBean bean = getItem(position);

		ImageLoader.getInstance().displayImage(bean.getAvatar(), holder.image_user);
		holder.text_near_title.setText(bean.getUserName());
		holder.text_near_info.setText(bean.getSightml());



		return convertView;
	}

	public LayoutInflater getInflater() {
		return inflater;
	}

	public void setInflater(LayoutInflater inflater) {
		this.inflater = inflater;
	}

	/**
	 * Returns the internal list itself, not a copy.
	 */
	public ArrayList<NearSellerBean> getDataList() {
		return data;
	}

	/**
	 * Stores the list as given without copying or notifying, so the caller must call
	 * notifyDataSetChanged.
	 */
	public void setDataList(ArrayList<NearSellerBean> data) {
		this.data = data;
	}

	class ViewHolder {
		ImageView image_user;
		TextView text_near_title,text_near_info;
		RelativeLayout seller_bg;
	}

}
