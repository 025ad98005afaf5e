package com.za.education.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.za.education.bean.response.BasicResp;

import java.util.HashMap;
import java.util.Map;

/**
 * Applies the same item rewrite as the employee_baoe_list branch of
 * InsuranceConfigResponseConvert, for a response that is a bare array.
 */
public class InsuranceEmployeeAmountResponseConvert<T extends BasicResp> extends ResponseConvert<T> {

    public InsuranceEmployeeAmountResponseConvert(Class<T> clazz) {
        super(clazz);
    }

    @Override
    public String convertBefore(String resp) {
        // Created before parsing, so a parse failure or null input still returns "[]". A null item
        // stops the loop, keeping only the items before it.
        JSONArray newData = new JSONArray();
        try {
            JSONArray data = JSON.parseArray(resp);
            for (int i = 0; i < data.size(); i++) {
                JSONObject obj = data.getJSONObject(i);
                Map<String, Object> map = getMap(obj);
                map.put("ref_id", obj.getIntValue("employee_type_id"));
                map.put("fee", obj.getIntValue("insurance_fee"));
                newData.add(map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return JSON.toJSONString(newData);
    }

    private Map<String, Object> getMap(JSONObject obj) {
        Map<String, Object> map = new HashMap<>();
        if (obj.containsKey("id")) {
            map.put("id", obj.getIntValue("id"));
        }
        if (obj.containsKey("remarks")) {
            map.put("remarks", obj.getString("remarks"));
        }
        if (obj.containsKey("sort")) {
            map.put("sort", obj.getIntValue("sort"));
        }
        if (obj.containsKey("unit_name")) {
            map.put("unit", obj.getString("unit_name"));
        }
        if (obj.containsKey("unit_num")) {
            map.put("proportion", obj.getIntValue("unit_num"));
        }
        return map;
    }
}
