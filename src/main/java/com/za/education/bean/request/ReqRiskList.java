/*
 * Sends a place id with two string lists. fastjson writes the lists as categoryParts and
 * specialParts, whatever their m-prefixed field names. The only constructor takes all three values
 * and stores the two list references as given.
 */
package com.za.education.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ReqRiskList extends BasicReq {

    @JSONField(name = "categoryParts")
    private List<String> mNormalList;

    @JSONField(name = "specialParts")
    private List<String> mSpecialList;

    @JSONField(name = "place_id")
    private Integer placeId;

    public ReqRiskList(List<String> stringArrayList, List<String> specialClasses, Integer placeId) {

        mNormalList = stringArrayList;
        mSpecialList = specialClasses;

        this.placeId = placeId;
    }

    /**
     * The accessors keep the lower-case m in their names, as in getmNormalList, so callers must
     * use these exact names.
     */
    public List<String> getmNormalList() {
        return mNormalList;
    }

    public void setmNormalList(List<String> mNormalList) {
        this.mNormalList = mNormalList;
    }

    public List<String> getmSpecialList() {
        return mSpecialList;
    }

    public void setmSpecialList(List<String> mSpecialList) {
        this.mSpecialList = mSpecialList;
    }

    public Integer getPlaceId() {
        return placeId;
    }

    public void setPlaceId(Integer placeId) {
        this.placeId = placeId;
    }
}
