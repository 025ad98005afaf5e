/*
 * Paged list request that adds a community id and a keyword string, written as community_id and
 * keywords.
 */
package com.za.education.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

public class ReqReviewItems extends ReqBasicList {

    @JSONField(name = "community_id")
    private String communityId;

    @JSONField(name = "keywords")
    private String keywords ;

    public ReqReviewItems() {
    }

    /**
     * Hands currentPage and pageSize to ReqBasicList before storing the two filters.
     */
    public ReqReviewItems(Integer currentPage, Integer pageSize, String communityId, String keywords) {
        super(currentPage,pageSize);
        this.communityId = communityId;
        this.keywords = keywords;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }
}
