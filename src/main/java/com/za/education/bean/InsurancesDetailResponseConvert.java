/*
 * Rewrites an insurance detail JSON response before it becomes T. Each of five known sub-objects
 * (clic_type_info, employee_type_info, employee_baoe_info, xiane_info, things_plan_info) is
 * replaced by a new object. That object holds only the shared fields getMap copies plus a few
 * renamed fields specific to the section. All other top-level keys pass through unchanged.
 * convertBefore calls getMap once for each section present, and the class keeps no state beyond
 * the target class handed to ResponseConvert.
 */
package com.za.education.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.za.education.bean.response.BasicResp;

import java.util.HashMap;
import java.util.Map;

public class InsurancesDetailResponseConvert<T extends BasicResp> extends ResponseConvert<T> {
    public InsurancesDetailResponseConvert(Class<T> clz) {
        super(clz);
    }

    @Override
    public String convertBefore(String data) {
        // Stays null if parsing throws, which makes the method return an empty string. A failure
        // after parsing still returns the object with whatever sections were already rewritten.
        JSONObject jsonObject = null;
        try {
            jsonObject = JSON.parseObject(data);
            if (jsonObject.containsKey("clic_type_info")) {
                // Example: {"id":3,"clic_type_name":"Life","color":"red"} becomes
                // {"id":3,"name":"Life"}, and any key not copied is dropped. If clic_type_name is
                // missing, getString gives null and name is stored as null.
                JSONObject clic_type_info = jsonObject.getJSONObject("clic_type_info");
                Map<String, Object> map = getMap(clic_type_info);
                map.put("name", clic_type_info.getString("clic_type_name"));
                JSONObject jObj = new JSONObject(map);
                jsonObject.put("clic_type_info", jObj);
            }
            if (jsonObject.containsKey("employee_type_info")) {
                JSONObject employee_type_info = jsonObject.getJSONObject("employee_type_info");
                Map<String, Object> map = getMap(employee_type_info);
                map.put("name", employee_type_info.getString("employee_type_name"));
                JSONObject jObj = new JSONObject(map);
                jsonObject.put("employee_type_info", jObj);
            }
            if (jsonObject.containsKey("employee_baoe_info")) {
                JSONObject employee_baoe_info = jsonObject.getJSONObject("employee_baoe_info");
                Map<String, Object> map = getMap(employee_baoe_info);
                // employee_type_id is stored as ref_id in string form, while getMap stores id as
                // an int.
                map.put("ref_id", employee_baoe_info.getString("employee_type_id"));
                map.put("fee", employee_baoe_info.getString("insurance_fee"));
                JSONObject jObj = new JSONObject(map);
                jsonObject.put("employee_baoe_info", jObj);
            }
            if (jsonObject.containsKey("xiane_info")) {
                JSONObject xiane_info = jsonObject.getJSONObject("xiane_info");
                Map<String, Object> map = getMap(xiane_info);
                map.put("fee", xiane_info.getString("xiane_fee"));
                JSONObject jObj = new JSONObject(map);
                jsonObject.put("xiane_info", jObj);
            }
            if (jsonObject.containsKey("things_plan_info")) {
                JSONObject things_plan_info = jsonObject.getJSONObject("things_plan_info");
                Map<String, Object> map = getMap(things_plan_info);
                map.put("name", things_plan_info.getString("plan_name"));
                map.put("intro", things_plan_info.getString("plan_intro"));
                JSONObject jObj = new JSONObject(map);
                jsonObject.put("things_plan_info", jObj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject == null ? "" : JSON.toJSONString(jsonObject);
    }

    /**
     * Builds the shared part of a rewritten section: id and sort as ints, remarks as is, unit_name
     * renamed to unit, and unit_num renamed to proportion as an int. Keys absent from the source
     * are left out rather than defaulted, so the map may be empty.
     */
    private Map<String, Object> getMap(JSONObject object) {
        Map<String, Object> map = new HashMap<>();
        if (object.containsKey("id")) {
            // getIntValue yields 0 when the key is present but holds null.
            map.put("id", object.getIntValue("id"));
        }
        if (object.containsKey("remarks")) {
            map.put("remarks", object.getString("remarks"));
        }
        if (object.containsKey("sort")) {
            map.put("sort", object.getIntValue("sort"));
        }
        if (object.containsKey("unit_name")) {
            map.put("unit", object.getString("unit_name"));
        }
        if (object.containsKey("unit_num")) {
            map.put("proportion", object.getIntValue("unit_num"));
        }
        return map;
    }
}
