/*
 * Request body that saves the risk parts chosen for one place or unit. category_parts and
 * special_parts each list part names as strings, and place_id identifies the place. The
 * three-argument constructor stores the given list references directly, so later changes to those
 * lists show up in this request.
 */
package com.za.education.bean.request;

import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ReqSaveRiskParts extends BasicReq implements Parcelable {

    /**
     * 风险部位
     */
    @JSONField(name = "category_parts")
    private List<String> categoryParts;
    /**
     * 专有部位
     */
    @JSONField(name = "special_parts")
    private List<String> specialParts;
    /**
     * 场所或单位ID
     */
    @JSONField(name = "place_id")
    private Integer placeId;

    public ReqSaveRiskParts() {
        super();
    }

    /**
     * Neither list is checked or copied, and a null argument stays null.
     */
    public ReqSaveRiskParts(List<String> categoryParts, List<String> specialParts, Integer placeId) {
        this.categoryParts = categoryParts;
        this.specialParts = specialParts;
        this.placeId = placeId;
    }

    public List<String> getCategoryParts() {
        return categoryParts;
    }

    public void setCategoryParts(List<String> categoryParts) {
        this.categoryParts = categoryParts;
    }

    public List<String> getSpecialParts() {
        return specialParts;
    }

    public void setSpecialParts(List<String> specialParts) {
        this.specialParts = specialParts;
    }

    public Integer getPlaceId() {
        return placeId;
    }

    public void setPlaceId(Integer placeId) {
        this.placeId = placeId;
    }
}
