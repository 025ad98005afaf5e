/*
 * Paged request for warnings that also carries the current place id under "place_id".
 */
package com.za.education.bean.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.api.AppDataStore;

public class ReqWarnings extends ReqBasicList {

    @JSONField(name = "place_id")
    private Integer placeId;

    public ReqWarnings() {
    }

    /**
     * placeId is filled from the enterprise of the user in AppDataStore, so that user must already
     * be set; the no-argument constructor leaves placeId null.
     */
    public ReqWarnings(Integer pageNum, Integer pageSize) {
        super(pageNum, pageSize);
        setPlaceId(AppDataStore.getInstance().getUser().getEnterprise().getPlaceId());
    }

    public Integer getPlaceId() {
        return placeId;
    }

    public void setPlaceId(Integer placeId) {
        this.placeId = placeId;
    }
}
