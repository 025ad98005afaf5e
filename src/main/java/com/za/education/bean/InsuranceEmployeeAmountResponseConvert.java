/*
 * Rewrites a response whose body is a bare JSON array of employee insurance amounts. Each element
 * gets the same shape as an employee_baoe_list element in InsuranceConfigResponseConvert: the
 * common fields from getMap, plus ref_id and fee.
 */
package com.za.education.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.za.education.bean.response.BasicResp;

import java.util.HashMap;
import java.util.Map;

public class InsuranceEmployeeAmountResponseConvert<T extends BasicResp> extends ResponseConvert<T> {

    public InsuranceEmployeeAmountResponseConvert(Class<T> clazz) {
        super(clazz);
    }

    @Override
    public String convertBefore(String resp) {
        JSONArray newData = new JSONArray();
        try {
            JSONArray data = JSON.parseArray(resp);
            for (int i = 0; i < data.size(); i++) {
                JSONObject item = data.getJSONObject(i);
                Map<String, Object> map = getMap(item);
                map.put("ref_id", item.getIntValue("employee_type_id"));
                map.put("fee", item.getIntValue("insurance_fee"));
                newData.add(map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return JSON.toJSONString(newData);
    }

    /**
     * Uses the same field selection and renaming as the getMap in InsuranceConfigResponseConvert,
     * so the two must be changed together to keep their outputs alike.
     */
    private Map<String, Object> getMap(JSONObject item) {
        Map<String, Object> map = new HashMap<>();
        if (item.containsKey("id")) {
            map.put("id", item.getIntValue("id"));
        }
        if (item.containsKey("remarks")) {
            map.put("remarks", item.getString("remarks"));
        }
        if (item.containsKey("sort")) {
            map.put("sort", item.getIntValue("sort"));
        }
        if (item.containsKey("unit_name")) {
            map.put("unit", item.getString("unit_name"));
        }
        if (item.containsKey("unit_num")) {
            map.put("proportion", item.getIntValue("unit_num"));
        }
        return map;
    }
}
