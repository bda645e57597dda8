/*
 * Fetches a switch status from a fixed URL and stores it in the app's shared preferences under two
 * keys. One key holds the raw status string. The other holds a switch value that is "1" only when
 * status is exactly "1", and "0" otherwise. saveStatus and saveSwitch each open their own editor
 * and commit synchronously, and a null reply writes nothing.
 */
package com.brivotra.info;

import android.content.SharedPreferences;

import com.Tools.UtilTool.Util;
import com.pridania.app.AppApplication;
import com.brivotra.myhttp.MyHttpAbst;

import org.json.JSONObject;

/**
 * 获取开关状态并保存到share
 */
public class Mengyou_Abst extends MyHttpAbst {
    private String status;

    @Override
    public String getUrl() {
        return "http://www.portal.example/api/switch_android";
    }

    @Override
    public JSONObject getParams() {
        JSONObject object = new JSONObject();
        try {
            object = Util.getStatisticalData(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    @Override
    public void setData(JSONObject jsonObject) {
        relust = jsonObject;
        if (jsonObject == null) {
        } else {

            try {
                // optString yields an empty string for a missing status, so the switch is saved as
                // "0" and an empty status is saved.
                status = jsonObject.optString("status");
                try {
                    if ("1".equals(status)) {
                        saveSwitch("1");
                    } else {
                        saveSwitch("0");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    saveSwitch("0");
                }

                saveStatus(status);
            } catch (Exception e) {
                e.printStackTrace();
                // Reached only if a preference write throws; the fallback stores status "1"
                // together with switch "0".
                saveStatus("1");
                saveSwitch("0");
            }
        }
    }

    /**
     * 保存状态到share
     *
     * @param types
     */
    private void saveStatus(String types) {
        SharedPreferences.Editor edt = AppApplication.getInstance().shared.edit();
        edt.putString("qiyuebbs_mengyou", types);
        edt.commit();
    }

    /**
     * 保存开关到share，1 开 0 关
     */
    private void saveSwitch(String types) {
        SharedPreferences.Editor edt2 = AppApplication.getInstance().shared.edit();
        edt2.putString("qiyuebbs_mengyousun", types);
        edt2.commit();
    }
}
