/*
 * Pairs the total key with the list of RespPlaceHistoryList entries decoded from list; total is
 * stored as sent and never compared with the list's size.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * A page of a place's check history.
 */
public class RespPlaceHistory extends BasicResp {
    @JSONField(name = "total")
    private int total;
    /**
     * Null when the list key is missing.
     */
    @JSONField(name = "list")
    private List<RespPlaceHistoryList> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RespPlaceHistoryList> getList() {
        return list;
    }

    public void setList(List<RespPlaceHistoryList> list) {
        this.list = list;
    }
}
