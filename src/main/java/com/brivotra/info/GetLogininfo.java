/*
 * Fetches login and registration status flags from the status endpoint. The request sends only
 * what Util.getStatisticalData adds to an empty object. setData stores errcode and errmsg, then
 * three required flag strings, then two optional ones for QQ and WeChat login. The flags are plain
 * strings, kept exactly as the server sends them and exposed through getters.
 */
package com.brivotra.info;

import com.Tools.UtilTool.Util;
import com.httpApi.ConstString;
import com.brivotra.myhttp.MyHttpAbst;

import org.json.JSONObject;

/**
 * 登录信息接口
 */
public class GetLogininfo extends MyHttpAbst {

    private String findpwdbyphone;//根据手机重置密码
    private String register_phone;//手机注册
    private String register_username;//用户名注册
    private String login_qq;
    private String login_wechat;

    @Override
    public String getUrl() {
        return ConstString.login_bbs_register_Ip + "status";
    }

    @Override
    public JSONObject getParams() {
        JSONObject ob = new JSONObject();
        ob = Util.getStatisticalData(ob);
        return ob;
    }

    @Override
    public void setData(JSONObject jsonObject) {
        try {
            erroCode = Integer.parseInt(jsonObject.getString("errcode"));
            errMsg = jsonObject.getString("errmsg");
            findpwdbyphone = jsonObject.getString("findpwdbyphone");
            register_phone = jsonObject.getString("register_phone");
            register_username = jsonObject.getString("register_username");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // optString returns an empty string for an absent key, so login_qq and login_wechat are
        // set even when the block above failed part way.
        try {
            login_qq = jsonObject.optString("login_qq");
            login_wechat = jsonObject.optString("login_wechat");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getFindpwdbyphone() {
        return findpwdbyphone;
    }

    public void setFindpwdbyphone(String findpwdbyphone) {
        this.findpwdbyphone = findpwdbyphone;
    }

    public String getRegister_phone() {
        return register_phone;
    }

    public void setRegister_phone(String register_phone) {
        this.register_phone = register_phone;
    }

    public String getRegister_username() {
        return register_username;
    }

    public void setRegister_username(String register_username) {
        this.register_username = register_username;
    }

    public String getLogin_qq() {
        return login_qq;
    }

    public void setLogin_qq(String login_qq) {
        this.login_qq = login_qq;
    }

    public String getLogin_wechat() {
        return login_wechat;
    }

    public void setLogin_wechat(String login_wechat) {
        this.login_wechat = login_wechat;
    }


}
