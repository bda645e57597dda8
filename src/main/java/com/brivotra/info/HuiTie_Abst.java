/*
 * Posts a reply to a thread at the newreply endpoint. One constructor takes a numeric tid with
 * only message and auth. The other takes a string tid, the quoted id pid and a list drrList, whose
 * size is sent as numsize when the list check holds. getParams adds fixed adddynamic, platform and
 * types values and passes the object through Util.getStatisticalData. setData maps the reply to
 * erroCode 888, 1 or 0.
 */
package com.brivotra.info;

import com.Tools.UtilTool.Util;
import com.httpApi.ConstString;
import com.httpApi.XYLog;
import com.brivotra.myhttp.MyHttpAbst;
import com.brivotra.utils.StringUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 回帖
 */
public class HuiTie_Abst extends MyHttpAbst {
    private int tid;//帖子id
    private String tidString;//帖子id
    private String pid; //回复id
    private String message;//留言
    private String auth;//标示
    private List<String> drrList;

    public HuiTie_Abst(int tid, String message, String auth) {
        super();
        this.tid = tid;
        // tidString is what getParams sends. The int tid is kept only for getTid, and setTid
        // changes tid without updating tidString.
        this.tidString = String.valueOf(tid);
        this.message = message;
        this.auth = auth;
    }

    public HuiTie_Abst(String tid, String pid, String message,
                       List<String> drrList, String auth) {
        super();
        this.tidString = tid;
        this.pid = pid;
        this.message = message;
        this.drrList = drrList;
        this.auth = auth;
    }

    public List<String> getDrrList() {
        return drrList;
    }

    public void setDrrList(List<String> drrList) {
        this.drrList = drrList;
    }

    @Override
    public String getUrl() {
        return ConstString.login_bbs_register_Ip + "newreply";
    }

    @Override
    public JSONObject getParams() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("tid", tidString);
            // With the first constructor pid is null, so repquote is left out of the request.
            obj.put("repquote", pid);
            obj.put("message", message);
            obj.put("auth", auth);
            obj.put("adddynamic", "yes");
            obj.put("platform", "android");
            obj.put("types", "thread");
            if (!StringUtils.isList(drrList)) {
                obj.put("numsize", drrList.size() + "");
            }
            obj = Util.getStatisticalData(obj);
            XYLog.i("NewreplyInfo  obj keys: " + obj.names(), "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    @Override
    public void setData(JSONObject jsonObject) {
        relust = jsonObject;
        if (jsonObject == null) {
        } else {
            try {
                errMsg = jsonObject.getString("errmsg");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                String code = jsonObject.getString("errcode");
                // 888 is tested before JSONOK, so that code is kept as its own value instead of
                // becoming the generic 1.
                if ("888".equals(code)) {
                    erroCode = 888;
                    return;
                } else if (!StringUtils.JSONOK(jsonObject)) {
                    erroCode = 1;
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Also reached when errcode is missing, since that JSONException is only logged.
            erroCode = 0;
        }
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
