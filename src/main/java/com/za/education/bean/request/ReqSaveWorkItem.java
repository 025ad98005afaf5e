package com.za.education.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * One sub item of a work: its text and the ids of the users who carry it out.
 */
public class ReqSaveWorkItem extends BasicReq {
    @JSONField(name = "item")
    private String item;
    @JSONField(name = "user_ids")
    private List<Integer> userIds;
    @JSONField(name = "status")
    private int status;

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public List<Integer> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<Integer> userIds) {
        this.userIds = userIds;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
