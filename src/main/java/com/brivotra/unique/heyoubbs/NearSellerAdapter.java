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

	public void setData(ArrayList<NearSellerBean> data) {
		if (data != null)
			this.data = (ArrayList<NearSellerBean>) data.clone();
		else
			// 异常情况直接制空
			this.data = new ArrayList<NearSellerBean>();

		notifyDataSetChanged();
	}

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
		return 0;
	}

	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		talu_convertview tc = null;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_seller_list, null);
			tc = new talu_convertview();
			tc.image_user = (ImageView) convertView.findViewById(R.id.image_user);
			tc.text_near_title = (TextView) convertView.findViewById(R.id.text_near_title);
			tc.text_near_info = (TextView) convertView.findViewById(R.id.text_near_info);
			tc.now_bg = (RelativeLayout) convertView.findViewById(R.id.seller_bg);

			convertView.setTag(tc);
		} else {
			tc = (talu_convertview) convertView.getTag();
		}

		NearSellerBean bean = getItem(position);

		ImageLoader.getInstance().displayImage(bean.getAvatar(), tc.image_user);
		tc.text_near_title.setText(bean.getUserName());
		tc.text_near_info.setText(bean.getSightml());



		return convertView;
	}

	public LayoutInflater getInflater() {
		return inflater;
	}

	public void setInflater(LayoutInflater inflater) {
		this.inflater = inflater;
	}

	public ArrayList<NearSellerBean> getAtabu() {
		return data;
	}

	public void setAtabu(ArrayList<NearSellerBean> data) {
		this.data = data;
	}

	class talu_convertview {
		ImageView image_user;
		TextView text_near_title,text_near_info;
		RelativeLayout now_bg;
	}

}
