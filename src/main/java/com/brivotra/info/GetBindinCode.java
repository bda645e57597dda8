/*
 * Requests a verification code for binding a mobile number. It posts action "bindmobile" with the
 * mobile and username to the verifycode endpoint. setData stores errcode and errmsg in erroCode
 * and errMsg.
 */
package com.brivotra.info;

import com.Tools.UtilTool.Util;
import com.httpApi.ConstString;
import com.brivotra.myhttp.MyHttpAbst;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取手机绑定验证码
 */
public class GetBindinCode extends MyHttpAbst {


    private String mobile;
    private String username;

    public GetBindinCode(String mobile, String username) {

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
            // The endpoint and send_key match the lost-password and new-code requests; this
            // request differs from them only in its action value and the fields sent with it.
            ob.put("send_key", "YOUR_SEND_KEY");
            ob.put("action", "bindmobile");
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
            // If errcode is missing, the JSONException is logged and erroCode and errMsg keep
            // their earlier values.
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
