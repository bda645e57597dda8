/*
 * Posts a verifycode request whose action is chosen by the caller. It carries the mobile number,
 * the old and new verification codes and a fixed send_key. setData stores errcode and errmsg.
 */
package com.brivotra.info;

import com.Tools.UtilTool.Util;
import com.httpApi.ConstString;
import com.brivotra.myhttp.MyHttpAbst;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取手机验证码
 */
public class GetnewCode extends MyHttpAbst {
    private String mobile;
    private String verifycode;
    private String old_verifycode;
    private String action;

    /**
     * The constructor takes old_verifycode before verifycode, the reverse of the field order, so
     * arguments must be passed in that order.
     */
    public GetnewCode(String mobile, String old_verifycode, String verifycode,
                      String action) {
        super();
        this.mobile = mobile;
        this.old_verifycode = old_verifycode;
        this.verifycode = verifycode;
        this.action = action;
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
            ob.put("action", action);
            ob.put("mobile", mobile);
            // A code left null is dropped from the request, since put with a null value removes
            // the key.
            ob.put("old_verifycode", old_verifycode);
            ob.put("verifycode", verifycode);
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
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
