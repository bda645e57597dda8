/*
 * Pages through an activity list from a fixed URL. Each page's parsed beans are added to list, and
 * on page 1 only, the reply's link_list beans are added to linklist. getParams sends the channel
 * and the current page, and setData reads that same page field, so page must not change between
 * building a request and handling its reply. Callers advance page with setPage and use isNextPage
 * to decide whether to fetch again; clearList starts over.
 */
package com.brivotra.huodong;

import com.httpApi.ConstString;
import com.brivotra.myhttp.MyHttpAbst;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HuoDongInfo_Abst extends MyHttpAbst {
	private int page = 1;
	/**
	 * Size of list after the last page that added items; setData compares against it to tell
	 * whether a reply brought anything new.
	 */
	private int oldSize = 0;
	private boolean nextPage = false;
	private ArrayList<HuoDongBean> list = new ArrayList<HuoDongBean>();
	private ArrayList<HuoDongBean> linklist = new ArrayList<HuoDongBean>();
	
	public void clearList(){
		page = 1;
		list.clear();
		linklist.clear();
		oldSize = 0;
	}
	
	@Override
	public String getUrl() {
		return "http://www.portal.example/activity_api/get_activity_list";
	}

	@Override
	public JSONObject getParams() {
		  JSONObject obj = new JSONObject();  
          try {   
              obj.put("channelid", ConstString.ChannelId);  
              obj.put("page", page);  
          } catch (JSONException e) {   
              e.printStackTrace();   
          }   
          return obj;
	}

	@Override
	public void setData(JSONObject jsonObject) {
		try {
			// Reset first, so a non-zero errcode or an exception while parsing leaves nextPage
			// false.
			nextPage = false;
			erroCode = jsonObject.getInt("errcode");
			errMsg = jsonObject.getString("errmsg");
			if(erroCode == 0){
				JSONArray array = jsonObject.getJSONArray("list");
				HuoDongBean bean;
				for(int i = 0; i < array.length(); i++){
					 bean = gson.fromJson(array.getJSONObject(i).toString(), HuoDongBean.class);
					 list.add(bean);
				}
				// the link list is only sent with the first page
				if(1 == page){
					array = jsonObject.getJSONArray("link_list");
					for(int i = 0; i < array.length(); i++){
						 bean = gson.fromJson(array.getJSONObject(i).toString(), HuoDongBean.class);
						 linklist.add(bean);
					}
				}
				// Example: page 1 adds 10 beans, so 0 < 10 sets nextPage and oldSize becomes 10;
				// an empty page 2 leaves list at 10, so nextPage stays false.
				if(oldSize < list.size()){
					nextPage = true;
					oldSize = list.size();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public ArrayList<HuoDongBean> getList() {
		return list;
	}

	public void setList(ArrayList<HuoDongBean> list) {
		this.list = list;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public boolean isNextPage() {
		return nextPage;
	}

	public void setNextPage(boolean nextPage) {
		this.nextPage = nextPage;
	}

	public ArrayList<HuoDongBean> getLinklist() {
		return linklist;
	}

	public void setLinklist(ArrayList<HuoDongBean> linklist) {
		this.linklist = linklist;
	}

}
