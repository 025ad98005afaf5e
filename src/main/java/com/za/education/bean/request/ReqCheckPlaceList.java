/*
 * Paged query for places to inspect. It adds category, community and a checked flag to
 * ReqBasicList's paging and keyword fields, without a time range.
 */
package com.za.education.bean.request;

import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class ReqCheckPlaceList extends ReqBasicList implements Parcelable {
    @JSONField(name = "category_id") private Integer categoryId;
    @JSONField(name = "community_id") private Integer communityId;
    @JSONField(name = "checked") private Integer checked;

    /**
     * Category and community are kept only when non-null and positive, and are null otherwise. For
     * example, categoryId -1 is dropped. The recheck argument is stored unchanged as checked, so
     * null passes through.
     */
    public ReqCheckPlaceList(int page, int limit, Integer categoryId, Integer communityId, String keywords
            , Integer recheck) {
        super(page, limit, keywords);
        if (categoryId != null && categoryId > 0) {
            this.categoryId = categoryId;
        }

        if (communityId != null && communityId > 0) {
            this.communityId = communityId;
        }
        this.checked = recheck;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Integer communityId) {
        this.communityId = communityId;
    }

    public Integer getChecked() {
        return checked;
    }

    public void setChecked(Integer recheck) {
        this.checked = recheck;
    }
}
