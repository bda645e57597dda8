/*
 * Asks the space endpoint for total credits with do=credit and type=total. It reads back the error
 * fields, the total_credits string and a url, which it stores in murl.
 */
package com.brivotra.info;

import com.Tools.UtilTool.Util;
import com.httpApi.ConstString;
import com.brivotra.myhttp.MyHttpAbst;

import org.json.JSONException;
import org.json.JSONObject;

public class Getjifen extends MyHttpAbst {
    private String total_credits;
    private String murl;

    @Override
    public String getUrl() {
        return ConstString.login_bbs_register_Ip + "space";
    }

    @Override
    public JSONObject getParams() {
        JSONObject ob = new JSONObject();
        try {
            ob.put("do", "credit");
            ob.put("type", "total");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ob = Util.getStatisticalData(ob);
        return ob;
    }

    @Override
    public void setData(JSONObject jsonObject) {
        try {
            erroCode = Integer.parseInt(jsonObject.getString("errcode"));
            errMsg = jsonObject.getString("errmsg");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Kept in its own try, so a reply that has errcode and errmsg but no credit data still
        // sets the error fields. total_credits is read before url, so a missing total_credits
        // leaves both unchanged, and a numeric total_credits comes back as its text form.
        try {
            total_credits = jsonObject.getString("total_credits");
            murl = jsonObject.getString("url");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getTotal_credits() {
        return total_credits;
    }

    public void setTotal_credits(String total_credits) {
        this.total_credits = total_credits;
    }

    public String getMurl() {
        return murl;
    }

    public void setMurl(String murl) {
        this.murl = murl;
    }
}
