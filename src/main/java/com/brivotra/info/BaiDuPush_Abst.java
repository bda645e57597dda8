/*
 * Sends a push request built from uid, tid, alert text and types, which are set through the
 * setters before the request is built. getParams passes the object through Util.getStatisticalData
 * and returns whatever object that call gives back. setData ignores the reply, so erroCode and
 * errMsg are never set from it.
 */
package com.brivotra.info;

import com.Tools.UtilTool.Util;
import com.httpApi.ConstString;
import com.brivotra.myhttp.MyHttpAbst;

import org.json.JSONObject;

/**
 * 百度推送接口
 */
public class BaiDuPush_Abst extends MyHttpAbst {
    private String alert;//内容
    private String uid;//用户id
    private String tid;//帖子
    /**
     * A field still null when getParams runs is left out of the request, because JSONObject.put
     * with a null value removes the key rather than storing it.
     */
    private String types;
    @Override
    public String getUrl() {
        return ConstString.CommonIP + "push_common_new";
    }

    @Override
    public JSONObject getParams() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("uid", uid);
            obj.put("tid", tid);
            obj.put("alert", alert);
            obj.put("types", types);
            obj = Util.getStatisticalData(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    @Override
    public void setData(JSONObject jsonObject) {

    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }
}
