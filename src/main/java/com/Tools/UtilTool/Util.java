/*
 * Adds the shared statistics fields to a request's JSON parameters in place and returns the same
 * object.
 */
package com.Tools.UtilTool;

import com.pridania.app.AppApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class Util {

    /**
     * 每个请求都带的统计参数：登录用户的 auth（请求已带 auth 时保留）、版本号、平台
     */
    public static JSONObject getStatisticalData(JSONObject object) {
        try {
            // A request's own auth is kept. Otherwise the signed-in user's auth is copied in, and
            // a null auth adds no key. Version and platform are always written.
            if (!object.has("auth")) {
                object.put("auth", AppApplication.getUserItem().getAuth());
            }
            object.put("version", AppApplication.getVersion());
            object.put("platform", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}
