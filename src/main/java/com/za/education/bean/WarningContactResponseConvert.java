/*
 * Rewrites a JSON array response body into the key names expected downstream. Each element keeps
 * only a fixed set of fields, several under new names, plus connect_name and connect_mobile taken
 * from the warning_connect_* keys.
 */
package com.za.education.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.za.education.bean.response.BasicResp;

import java.util.HashMap;
import java.util.Map;

public class WarningContactResponseConvert<T extends BasicResp> extends ResponseConvert<T> {

    public WarningContactResponseConvert(Class<T> clz) {
        super(clz);
    }

    /**
     * Any exception is printed and swallowed, and entries converted before it are kept, so a body
     * that is not a JSON array yields "[]". The two connect keys are always added, holding null
     * when the source keys are missing.
     */
    @Override
    public String convertBefore(String bodyStr) {
        JSONArray jsonArrayConvert = new JSONArray();
        try {
            JSONArray data = JSON.parseArray(bodyStr);
            for (int i = 0; i < data.size(); i++) {
                JSONObject jsonObject = data.getJSONObject(i);
                Map<String, Object> convertMap = getMap(jsonObject);
                convertMap.put("connect_name", jsonObject.getString("warning_connect_name"));
                convertMap.put("connect_mobile", jsonObject.getString("warning_connect_mobile"));
                jsonArrayConvert.add(convertMap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return JSON.toJSONString(jsonArrayConvert);
    }

    /**
     * Copies only keys that are present, so absent ones are left out rather than set to null;
     * unit_name becomes unit and unit_num becomes proportion, and number fields are read through
     * getIntValue.
     */
    private Map<String, Object> getMap(JSONObject jsonObject) {
        Map<String, Object> convertMap = new HashMap<>();
        if (jsonObject.containsKey("id")) {
            convertMap.put("id", jsonObject.getIntValue("id"));
        }
        if (jsonObject.containsKey("remarks")) {
            convertMap.put("remarks", jsonObject.getString("remarks"));
        }
        if (jsonObject.containsKey("sort")) {
            convertMap.put("sort", jsonObject.getIntValue("sort"));
        }
        if (jsonObject.containsKey("unit_name")) {
            convertMap.put("unit", jsonObject.getString("unit_name"));
        }
        if (jsonObject.containsKey("unit_num")) {
            convertMap.put("proportion", jsonObject.getIntValue("unit_num"));
        }
        return convertMap;
    }

}
