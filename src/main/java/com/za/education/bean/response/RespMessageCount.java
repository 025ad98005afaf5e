/*
 * Reports a user id, a count of unread messages and a list of ids, each mapped to its JSON key
 * through fastjson.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

public class RespMessageCount extends BasicResp {
    /**
     * Typed as ArrayList, so setIds accepts only that class, and getIds returns the stored list
     * itself.
     */
    @JSONField(name = "ids")
    private ArrayList<Integer> ids;
    @JSONField(name = "no_read_message_count")
    private Integer noReadMessageCount;
    @JSONField(name = "user_id")
    private Integer userId;

    public ArrayList<Integer> getIds() {
        return ids;
    }

    public void setIds(ArrayList<Integer> ids) {
        this.ids = ids;
    }

    public Integer getNoReadMessageCount() {
        return noReadMessageCount;
    }

    public void setNoReadMessageCount(Integer noReadMessageCount) {
        this.noReadMessageCount = noReadMessageCount;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
