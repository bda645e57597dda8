/*
 * Submits profile edits to the spacecp endpoint. The auth token comes from the app's current user,
 * while signature, gender, affective status and birth date come from the UserItem given to the
 * constructor. setData sets errMsg to a fixed failure text for a null reply; otherwise it copies
 * errcode and errmsg.
 */
package com.brivotra.info;

import com.pridania.app.AppApplication;
import com.iapps.usecenter.item.UserItem;
import com.brivotra.myhttp.MyHttpAbst;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑个人资料接口
 */
public class PersonInfoEdit_Abst extends MyHttpAbst {

    private UserItem useritem;

    public PersonInfoEdit_Abst(UserItem useritem) {
        super();
        this.useritem = useritem;
    }

    @Override
    public String getUrl() {
        return "http://bbs.forum.example/app/2.2/index.php?mod=spacecp";
    }

    @Override
    public JSONObject getParams() {
        JSONObject object = new JSONObject();

        try {
            object.put("auth", AppApplication.getUserItem().getAuth());
            object.put("ac", "profile");
            object.put("profilesubmit", "yes");
            object.put("sightml", useritem.getSightml());//签名
            object.put("gender", useritem.getGender());//性别
            object.put("affectivestatus", useritem.getAffectivestatus());//情感

            // The birth date is "year-month-day"; without one, the parts it lacks are not sent.
            String[] life = useritem.getBirth().split("-");
            object.put("birthyear", life[0]);//年
            object.put("birthmonth", life[1]);//月
            object.put("birthday", life[2]);//日
        } catch (Exception e) {
            e.printStackTrace();
        }

        return object;
    }

    @Override
    public void setData(JSONObject jsonObject) {
        if (jsonObject == null) {
            // erroCode is not touched on this path, so it keeps whatever value it had before.
            errMsg = "请求失败！";
            return;
        } else {
            try {
                erroCode = jsonObject.getInt("errcode");
                errMsg = jsonObject.getString("errmsg");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


}
