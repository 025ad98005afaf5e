/*
 * Paged review-list request built from a time range, a plan id, an others flag and a community id.
 * It writes keywords, communityId and isOther to JSON, while category stays on the client only.
 */
package com.za.education.bean.request;

import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class ReqReviewList extends ReqBasicList implements Parcelable {

    public interface Category {
        int PLAN_REVIEW = 1;
        int DISPATCH_REVIEW = 2;
    }

    @JSONField(name = "keywords")
    private String keywords;

    @JSONField(name = "communityId")
    private String communityId;

    @JSONField(name = "isOther")
    private boolean others;

    /**
     * Excluded from JSON; it records the others flag as one of the Category values.
     */
    @JSONField(serialize = false)
    private int category;

    /**
     * planId goes both to ReqBasicList and into keywords. category is derived from others: true
     * gives 2 (DISPATCH_REVIEW) and false gives 1 (PLAN_REVIEW). setOthers does not update
     * category later, so changing one does not change the other.
     */
    public ReqReviewList(Integer currentPage, Integer pageSize, Long startTime, Long endTime, String planId, boolean others, String communityId) {
        super(currentPage, pageSize, startTime, endTime, planId);
        this.others = others;
        this.keywords = planId;
        this.category = others ? 2 : 1;
        this.communityId = communityId;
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


    public boolean isOthers() {
        return others;
    }

    public void setOthers(boolean others) {
        this.others = others;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }
}
