/*
 * Thin fastjson wrappers: parseObject returns null on any parse error, while parseArray lets
 * exceptions reach the caller.
 */
package com.za.education.util;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class JsonUtils {
    public static <T> T parseObject(String json, Class<T> clazz) {
        T t = null;
        try {
            t = JSON.parseObject(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    public static <T> List<T> parseArray(String response, Class<T> clazz) {
        return JSON.parseArray(response, clazz);
    }

    public static String toJson(Object object) {
        String json = JSON.toJSONString(object);
        // An object that serializes to "{}" is returned as "" instead.
        if ("{}".equals(json)) {
            return "";
        } else {
            return json;
        }
    }
}
