/*
 * Fetches the thread-type choices for one forum id and keeps them in three public lists that
 * outlive each call. setData records the raw reply in relust and reads errmsg. It sets erroCode to
 * 1 when StringUtils.JSONOK rejects the reply, and to 0 otherwise. Then the "threadtypes" object
 * gives required, its "types" array fills dataList, and the "type1" and "type2" arrays under
 * "typelists" fill dataList1 and dataList2. Each list is cleared and refilled only when its
 * !StringUtils.isList check holds; otherwise it keeps what an earlier call left.
 */
package com.brivotra.info;

import com.Tools.UtilTool.Util;
import com.google.gson.reflect.TypeToken;
import com.brivotra.entity.SendType;
import com.brivotra.myhttp.MyHttpAbst;
import com.brivotra.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 帖子分类信息
 */
public class Bbs_Type_Abst extends MyHttpAbst {
    private int fid;
    /**
     * Falls back to 0 when threadtypes has no int "required". It keeps its last value when the
     * reply is rejected or has no threadtypes.
     */
    public int required = 0;//分类是否必选
    /**
     * The three lists are created once in the constructor and then cleared and refilled in place,
     * so a reference handed out earlier sees later updates.
     */
    public List<SendType> dataList;
    public List<SendType> dataList1;
    public List<SendType> dataList2;

    public Bbs_Type_Abst(int fid) {
        this.fid = fid;
        dataList = new ArrayList<SendType>();
        dataList1 = new ArrayList<SendType>();
        dataList2 = new ArrayList<SendType>();
    }

    @Override
    public String getUrl() {
        return "http://bbs.forum.example/app/2.2/index.php?mod=post";
    }

    @Override
    public JSONObject getParams() {
        JSONObject object = new JSONObject();
        try {
            object.put("fid", fid);
            object = Util.getStatisticalData(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    @Override
    public void setData(JSONObject jsonObject) {
        // Stored before the null check, so relust becomes null for a null reply, while erroCode
        // and errMsg keep their previous values.
        relust = jsonObject;
        if (jsonObject == null) {
        } else {
            try {
                errMsg = jsonObject.getString("errmsg");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (!StringUtils.JSONOK(jsonObject)) {
                erroCode = 1;
                return;
            } else {
                erroCode = 0;
            }
            try {
                // getJSONObject throws when threadtypes is missing; the outer catch then turns the
                // 0 set above into erroCode 1.
                JSONObject threadTypes = jsonObject.getJSONObject("threadtypes");
                if (threadTypes != null) {

                    try {

                        required = threadTypes.getInt("required");
                    } catch (Exception e) {
                        required = 0;
                        e.printStackTrace();
                    }
                    List<SendType> typeList = null;
                    try {

                        typeList = gson.fromJson(
                                threadTypes.getJSONArray("types").toString(),
                                new TypeToken<List<SendType>>() {
                                }.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Each list is replaced only when its parse gave a non-empty result;
                    // otherwise the old contents stay.
                    if (!StringUtils.isList(typeList)) {
                        dataList.clear();
                        dataList.addAll(typeList);
                    }
                    // optJSONObject returns null instead of throwing when typelists is absent or
                    // not an object, so a reply carrying only types still completes.
                    JSONObject typeLists = threadTypes.optJSONObject("typelists");
                    // type1 and type2 are updated only when "typelists" is non-empty.
                    if (typeLists != null && typeLists.length() > 0) {
                        List<SendType> typeList1 = null;
                        List<SendType> typeList2 = null;
                        try {
                            typeList1 = gson.fromJson(
                                    typeLists.getJSONArray("type1").toString(),
                                    new TypeToken<List<SendType>>() {
                                    }.getType());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // type1 and type2 are parsed in separate try blocks, so a missing type1
                        // does not stop type2 from being read.
                        try {
                            typeList2 = gson.fromJson(
                                    typeLists.getJSONArray("type2").toString(),
                                    new TypeToken<List<SendType>>() {
                                    }.getType());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (!StringUtils.isList(typeList1)) {
                            dataList1.clear();
                            dataList1.addAll(typeList1);
                        }
                        if (!StringUtils.isList(typeList2)) {
                            dataList2.clear();
                            dataList2.addAll(typeList2);
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                erroCode = 1;
            }
        }

    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

}
