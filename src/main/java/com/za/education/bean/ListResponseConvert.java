package com.za.education.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.za.education.bean.response.BasicResp;

/**
 * Turns a paged response into list, page_index, page_size and total_count.
 */
public class ListResponseConvert<T extends BasicResp> extends ResponseConvert<T> {
    public ListResponseConvert(Class<T> clz) {
        super(clz);
    }

    @Override
    public String convertBefore(String data) {
        // Built apart from the input so that a parse failure still yields the string "{}".
        JSONObject result = new JSONObject();
        try {
            JSONObject jsonObject = JSON.parseObject(data);
            if (jsonObject.containsKey("list_data")) {
                result.put("list", jsonObject.getJSONArray("list_data"));
            }
            if (jsonObject.containsKey("page_info")) {
                JSONObject pageInfo = jsonObject.getJSONObject("page_info");
                result.put("page_index", pageInfo.getIntValue("page_index"));
                result.put("page_size", pageInfo.getIntValue("page_size"));
                // The count key is renamed to total_count. A missing page_info number becomes 0.
                result.put("total_count", pageInfo.getIntValue("count"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return JSON.toJSONString(result);
    }
}
