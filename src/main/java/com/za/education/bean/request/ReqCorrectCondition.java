/*
 * Paged query for rectification items. It adds community, category, keyword and an is_self flag to
 * ReqBasicList's paging fields.
 */
package com.za.education.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 我的整改
 */

public class ReqCorrectCondition extends ReqBasicList {
    @JSONField(name = "community_id")
    private Integer communityId;

    @JSONField(name = "category_id")
    private Integer categoryId;

    /**
     * Serialized under the singular key "keyword".
     */
    @JSONField(name = "keyword")
    private String keywords;

    /**
     * Has a getter but no setter, so it can only be set through the constructor.
     */
    @JSONField(name = "is_self")
    private Integer isSelf;


    /**
     * Leaves all four filters null.
     */
    public ReqCorrectCondition() {
    }

    /**
     * Stores the filters as given, with no positive check, so a 0 or null community or category
     * passes through unchanged, unlike ReqArchivesList.
     */
    public ReqCorrectCondition(Integer page, Integer limit, Integer communityId, Integer categoryId, String keywords
    ,Integer isSelf) {
        super(page, limit);
        this.communityId = communityId;
        this.categoryId = categoryId;
        this.keywords = keywords;
        this.isSelf = isSelf;

    }

    public Integer getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Integer communityId) {
        this.communityId = communityId;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public Integer getIsSelf() {
        return isSelf;
    }
}
