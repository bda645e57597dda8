package com.brivotra.myhttp;

import com.google.gson.Gson;

import org.apache.commons.httpclient.methods.PostMethod;
import org.json.JSONObject;

/**
 * 所有接口请求的基类：HttpConnect 取 getUrl()、getParams() 发送，返回的 JSON 交给 setData()
 */
public abstract class MyHttpAbst {
    /**
     * JsonErroMsg reads these codes: 3 and 2 pick fixed messages, and any other nonzero code shows
     * errMsg.
     */
    public int erroCode;// 0 成功，1 失败，2 超时，3 无网络
    public String errMsg;
    public JSONObject relust;
    public PostMethod myPost;
    public Gson gson = new Gson();

    public abstract String getUrl();

    public abstract JSONObject getParams();

    public abstract void setData(JSONObject jsonObject);
}
