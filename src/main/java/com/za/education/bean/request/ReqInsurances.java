/*
 * Insurance list query built on the shared paging base; status is fixed at construction, and the
 * two optional filters are added afterwards through setters.
 */
package com.za.education.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Page of insurance orders. placeId and userId are set only when filtering by them.
 */
public class ReqInsurances extends ReqBasicList {
    @JSONField(name = "status")
    private Integer status;
    @JSONField(name = "place_id")
    private Integer placeId;
    @JSONField(name = "user_id")
    private Integer userId;

    /**
     * Calls the two-argument base constructor, which takes no query text. placeId and userId stay
     * null until their setters run.
     */
    public ReqInsurances(int pageIndex, int pageSize, Integer status) {
        super(pageIndex, pageSize);
        this.status = status;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getPlaceId() {
        return placeId;
    }

    public void setPlaceId(Integer placeId) {
        this.placeId = placeId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
