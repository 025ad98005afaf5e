/*
 * Request body that pairs an online id with a list of ReqSaveWorkItem entries, written by fastjson
 * under "online_id" and "items".
 */
package com.za.education.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ReqWorkItem extends BasicReq {

    /**
     * The list reference is stored as given, so later changes the caller makes to that list appear
     * in this request.
     */
    public ReqWorkItem(int onlineId, List<ReqSaveWorkItem> items) {
        this.onlineId = onlineId;
        this.items = items;
    }

    public ReqWorkItem() {
    }

    @JSONField(name = "online_id")
    private int onlineId;
    @JSONField(name = "items")
    private List<ReqSaveWorkItem> items;

    public int getOnlineId() {
        return onlineId;
    }

    public void setOnlineId(int onlineId) {
        this.onlineId = onlineId;
    }

    public List<ReqSaveWorkItem> getItems() {
        return items;
    }

    public void setItems(List<ReqSaveWorkItem> items) {
        this.items = items;
    }

}
