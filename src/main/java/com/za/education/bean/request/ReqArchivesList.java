/*
 * Paged archive-list query that adds category, community and an "all" flag to the paging,
 * time-range and keyword fields of ReqBasicList.
 */
package com.za.education.bean.request;

import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class ReqArchivesList extends ReqBasicList implements Parcelable {
    @JSONField(name = "category_id") private Integer categoryId;
    @JSONField(name = "community_id") private Integer communityId;
    @JSONField(name = "all") private Integer all;

    /**
     * Category and community are kept only when they are non-null and above 0. Otherwise they stay
     * null. For example, categoryId 0 and communityId 7 give a null category_id and a community_id
     * of 7. all is stored as given, including null.
     */
    public ReqArchivesList(int page, int limit, Integer categoryId, Integer communityId, Long startTime, Long endTime
            , String keywords, Integer all) {
        super(page, limit, startTime, endTime, keywords);
        if (categoryId != null && categoryId > 0) {
            this.categoryId = categoryId;
        }

        if (communityId != null && communityId > 0) {
            this.communityId = communityId;
        }
        this.all = all;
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

    public Integer getAll() {
        return all;
    }

    public void setAll(Integer all) {
        this.all = all;
    }
}
