/*
 * Rewrites the raw JSON text of an insurance configuration response inside the convertBefore hook
 * it overrides from ResponseConvert. For each of five known array keys, it replaces every element
 * with a new map that keeps only a few common fields plus that list's own renamed keys. The whole
 * object is then serialized back to text. getMap builds the common part of each element, and each
 * list's loop adds its own keys afterwards.
 */
package com.za.education.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.za.education.bean.response.BasicResp;

import java.util.HashMap;
import java.util.Map;

public class InsuranceConfigResponseConvert<T extends BasicResp> extends ResponseConvert<T> {

    public InsuranceConfigResponseConvert(Class<T> clazz) {
        super(clazz);
    }

    @Override
    public String convertBefore(String resp) {
        JSONObject respJson = null;
        try {
            // A null or empty response parses to null. The containsKey call below then throws into
            // the catch, and the method returns an empty string.
            respJson = JSON.parseObject(resp);
            //险种类别
            if (respJson.containsKey("clic_type_list")) {
                JSONArray data = respJson.getJSONArray("clic_type_list");
                JSONArray newData = new JSONArray();
                for (int i = 0; i < data.size(); i++) {
                    JSONObject item = data.getJSONObject(i);
                    Map<String, Object> map = getMap(item);
                    // Example: {"id":3,"clic_type_name":"A","unit_num":2,"extra":1} becomes
                    // {"id":3,"name":"A","proportion":2}. Keys not named here or in getMap are
                    // dropped.
                    map.put("name", item.getString("clic_type_name"));
                    newData.add(map);
                }
                respJson.put("clic_type_list", newData);
            }
            //朝班员工类别
            if (respJson.containsKey("employee_type_list")) {
                JSONArray data = respJson.getJSONArray("employee_type_list");
                JSONArray newData = new JSONArray();
                for (int i = 0; i < data.size(); i++) {
                    JSONObject item = data.getJSONObject(i);
                    Map<String, Object> map = getMap(item);
                    map.put("name", item.getString("employee_type_name"));
                    newData.add(map);
                }
                respJson.put("employee_type_list", newData);
            }
            //员工各类别的保险信息
            if (respJson.containsKey("employee_baoe_list")) {
                JSONArray data = respJson.getJSONArray("employee_baoe_list");
                JSONArray newData = new JSONArray();
                for (int i = 0; i < data.size(); i++) {
                    JSONObject item = data.getJSONObject(i);
                    Map<String, Object> map = getMap(item);
                    // getIntValue gives 0 when employee_type_id is missing, so such an element
                    // still gets added, with ref_id 0.
                    map.put("ref_id", item.getIntValue("employee_type_id"));
                    map.put("fee", item.getIntValue("insurance_fee"));
                    newData.add(map);
                }
                respJson.put("employee_baoe_list", newData);
            }
            //保险范围（保额）
            if (respJson.containsKey("xiane_list")) {
                JSONArray data = respJson.getJSONArray("xiane_list");
                JSONArray newData = new JSONArray();
                for (int i = 0; i < data.size(); i++) {
                    JSONObject item = data.getJSONObject(i);
                    Map<String, Object> map = getMap(item);
                    map.put("fee", item.getIntValue("xiane_fee"));
                    newData.add(map);
                }
                respJson.put("xiane_list", newData);
            }
            //物联网推荐方案
            if (respJson.containsKey("things_plan_list")) {
                JSONArray data = respJson.getJSONArray("things_plan_list");
                JSONArray newData = new JSONArray();
                for (int i = 0; i < data.size(); i++) {
                    JSONObject item = data.getJSONObject(i);
                    Map<String, Object> map = getMap(item);
                    // Both keys come from getString, so a missing plan_name or plan_intro leaves a
                    // null value in the map.
                    map.put("name", item.getString("plan_name"));
                    map.put("intro", item.getString("plan_intro"));
                    newData.add(map);
                }
                respJson.put("things_plan_list", newData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return respJson == null ? "" : JSON.toJSONString(respJson);
    }

    /**
     * Copies only the keys present in the element, renaming unit_name to unit and unit_num to
     * proportion. id, sort and unit_num are read as ints, so a numeric string such as "5" becomes
     * 5. A value that cannot be read as an int throws, and the caller's catch ends the rewrite.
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
