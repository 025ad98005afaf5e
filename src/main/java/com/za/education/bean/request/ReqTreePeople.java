/*
 * Paged list request that adds a place organization id, sent under the key "placeOrgId".
 * Constructors either pass paging values to ReqBasicList or set only the organization id.
 */
package com.za.education.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

public class ReqTreePeople extends ReqBasicList {

    @JSONField(name = "placeOrgId")
    private int placeOrgId;

    public ReqTreePeople(Integer pageIndex, Integer pageSize, int placeOrgId) {
        super(pageIndex, pageSize);
        this.placeOrgId = placeOrgId;
    }

    /**
     * placeOrgId keeps its default of 0 here.
     */
    public ReqTreePeople(Integer pageIndex, Integer pageSize) {
        super(pageIndex, pageSize);
    }

    /**
     * The implicit ReqBasicList no-argument constructor runs, so paging values come from that
     * parent.
     */
    public ReqTreePeople(int placeOrgId) {
        this.placeOrgId = placeOrgId;
    }

    public int getPlaceOrgId() {
        return placeOrgId;
    }

    public void setPlaceOrgId(int placeOrgId) {
        this.placeOrgId = placeOrgId;
    }
}
