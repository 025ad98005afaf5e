/*
 * Message-count request that fills place_id from the current user's enterprise when it is built,
 * leaving the ReqBasicList paging at its defaults.
 */
package com.za.education.bean.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.api.AppDataStore;

public class ReqMessageCount extends ReqBasicList {

    @JSONField(name = "place_id")
    private Integer placeId;

    public Integer getPlaceId() {
        return placeId;
    }

    public void setPlaceId(Integer placeId) {
        this.placeId = placeId;
    }

    /**
     * getUser() and getEnterprise() must both be non-null when this runs, because the chain calls
     * through them directly.
     */
    public ReqMessageCount() {
        this.setPlaceId(AppDataStore.getInstance().getUser().getEnterprise().getPlaceId());
    }
}
