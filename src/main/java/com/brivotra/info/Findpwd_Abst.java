/*
 * Requests a lost-password verification code for a mobile number and username. The request goes to
 * the verifycode endpoint with a fixed send_key, and the parameters pass through
 * Util.getStatisticalData. setData copies errcode, parsed from its string form, and errmsg into
 * erroCode and errMsg.
 */
package com.brivotra.info;

import com.Tools.UtilTool.Util;
import com.httpApi.ConstString;
import com.brivotra.myhttp.MyHttpAbst;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 根据手机号重置密码
 */
public class Findpwd_Abst extends MyHttpAbst {
    private String mobile;
    private String username;

    public Findpwd_Abst(String mobile, String username) {
        super();
        this.mobile = mobile;
        this.username = username;
    }

    @Override
    public String getUrl() {
        return ConstString.login_bbs_register_Ip + "verifycode";
    }

    @Override
    public JSONObject getParams() {
        JSONObject ob = new JSONObject();
        try {
            ob.put("send_key", "YOUR_SEND_KEY");
            // The action is fixed to "lostpasswd".
            ob.put("action", "lostpasswd");
            ob.put("mobile", mobile);
            ob.put("username", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ob = Util.getStatisticalData(ob);
        return ob;
    }

    @Override
    public void setData(JSONObject jsonObject) {
        try {
            // errcode is read as a string and parsed. A non-numeric value throws
            // NumberFormatException, which this JSONException catch does not handle, so it
            // propagates out of setData.
            erroCode = Integer.parseInt(jsonObject.getString("errcode"));
            errMsg = jsonObject.getString("errmsg");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
