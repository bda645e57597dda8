/*
 * Builds the request for the nearby-business listing and turns its JSON reply into one page of
 * NearSellerBean entries. Callers set the page and call setCheck before each request; getUrl and
 * getParams describe the request. setData reads the reply's error code and message, works out
 * isNextPage from page_count, and adds one bean per element of "list" to themeList, which
 * getThemeList hands out directly.
 */
package com.brivotra.unique.heyoubbs;

import com.pridania.app.AppApplication;
import com.brivotra.myhttp.MyHttpAbst;
import com.brivotra.utils.LogTools;
import com.brivotra.utils.StringUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NearSellerAbst extends MyHttpAbst {
	private String address = "http://forum.example/mocuz/index.php?mod=lbs_gotye";
	private int page;
	private int pagecount;// 总页数
	/**
	 * Read by the activity to decide whether pulling up should load another page.
	 */
	public boolean isNextPage = false;
	private ArrayList<NearSellerBean> themeList;

	/**
	 * Leaves themeList empty before a request. When StringUtils.isList reports true for the
	 * current list, it is replaced by a new one; either way it is then cleared.
	 */
	public void setCheck() {
		if (StringUtils.isList(themeList)) {
			themeList = new ArrayList<NearSellerBean>();
		}
		themeList.clear();
	}

	public ArrayList<NearSellerBean> getThemeList() {
		return themeList;
	}

	public void setThemeList(ArrayList<NearSellerBean> themeList) {
		this.themeList = themeList;
	}

	public int getPagecount() {
		return pagecount;
	}

	public void setPagecount(int pagecount) {
		this.pagecount = pagecount;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public NearSellerAbst(int page) {
		super();
		this.page = page;
		themeList = new ArrayList<NearSellerBean>();
	}
//附近的商家
	@Override
	public String getUrl() {
		return address;
	}

	@Override
	public JSONObject getParams() {
		JSONObject job = new JSONObject();
		try {
			job.put("type", "business");
			// The "uid" parameter carries the current user's auth value from AppApplication.
			job.put("uid", AppApplication.getUserItem().getAuth());
			job.put("page", page);

			LogTools.printLog("param keys:" + job.names());

		} catch (Exception e) {
			e.printStackTrace();
		}
		return job;
	}

	@Override
	public void setData(JSONObject jsonObject) {
		this.relust = jsonObject;

		try {
			errMsg = jsonObject.optString("errmsg");
			// optInt gives 0 when errcode is absent, so a reply without it is treated as success.
			erroCode = jsonObject.optInt("errcode");
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (erroCode == 0) {
			try {
				pagecount = jsonObject.optInt("page_count");
				// 判断页码
				if (page >= getPagecount()) {
					isNextPage = false;
				} else {
					isNextPage = true;
				}

				if (page == 1) {
					themeList.clear();
				}
				// getJSONArray throws when "list" is missing or not an array. The catch below then
				// keeps whatever beans were already added.
				JSONArray subtheme = jsonObject.getJSONArray("list");
				for (int i = 0; i < subtheme.length(); i++) {
					NearSellerBean th = new NearSellerBean();
					th.setUid(subtheme.getJSONObject(i).optInt("uid"));
					th.setAvatar(subtheme.getJSONObject(i).optString("avatar"));
					th.setSightml(subtheme.getJSONObject(i).optString("sightml"));
					th.setUserName(subtheme.getJSONObject(i).optString("username"));
					themeList.add(th);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}
}
