/*
 * Null-safe emptiness checks for strings and lists, and a success test for server JSON.
 */
package com.brivotra.utils;

import java.util.List;

import org.json.JSONObject;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * @return 列表为 null 或为空
     */
    public static boolean isList(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * @return 返回的 errcode 为 0
     */
    public static boolean JSONOK(JSONObject jsonObject) {
        // A missing errcode becomes -1, so only an explicit 0 passes. optInt also accepts the
        // string "0".
        return jsonObject != null && jsonObject.optInt("errcode", -1) == 0;
    }
}
