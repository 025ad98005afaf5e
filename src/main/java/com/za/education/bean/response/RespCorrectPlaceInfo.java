/*
 * Summarizes one place's corrections as fastjson maps them from snake_case keys. It holds identity
 * and address text, category names at two levels, the community, three danger counts, the
 * principal's contact, and a list of RespDangerConnect entries. All counts and ids are primitive
 * ints, so any missing key reads 0, while the strings and the list stay null when absent.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * A place's correction summary (danger/handle/showPlaceHandle).
 */
public class RespCorrectPlaceInfo extends BasicResp {
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "place_name")
    private String placeName;
    @JSONField(name = "business_name")
    private String businessName;
    @JSONField(name = "business_address")
    private String businessAddress;
    /**
     * categoryId carries the number, while topCategory and secondCategory carry names for the two
     * category levels as sent; nothing here checks that they agree.
     */
    @JSONField(name = "category_id")
    private int categoryId;
    @JSONField(name = "top_category")
    private String topCategory;
    @JSONField(name = "second_category")
    private String secondCategory;
    /**
     * communityId and communityName are likewise stored side by side without cross-checking.
     */
    @JSONField(name = "community_id")
    private int communityId;
    @JSONField(name = "community_name")
    private String communityName;
    /**
     * dangerNum, noDangerNum and okDangerNum are three separate counts. No code here adds them or
     * checks, for example, that a total of 5 equals 3 plus 2, so any relation between them holds
     * only if the server keeps it.
     */
    @JSONField(name = "danger_num")
    private int dangerNum;
    @JSONField(name = "no_danger_num")
    private int noDangerNum;
    @JSONField(name = "ok_danger_num")
    private int okDangerNum;
    @JSONField(name = "principal")
    private String principal;
    /**
     * A String, so leading zeros and signs such as "+" survive unchanged.
     */
    @JSONField(name = "principal_mobile")
    private String principalMobile;
    /**
     * Stays null when "list_connect" is absent and is an empty list for an empty array.
     */
    @JSONField(name = "list_connect")
    private List<RespDangerConnect> listConnect;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getTopCategory() {
        return topCategory;
    }

    public void setTopCategory(String topCategory) {
        this.topCategory = topCategory;
    }

    public String getSecondCategory() {
        return secondCategory;
    }

    public void setSecondCategory(String secondCategory) {
        this.secondCategory = secondCategory;
    }

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public int getDangerNum() {
        return dangerNum;
    }

    public void setDangerNum(int dangerNum) {
        this.dangerNum = dangerNum;
    }

    public int getNoDangerNum() {
        return noDangerNum;
    }

    public void setNoDangerNum(int noDangerNum) {
        this.noDangerNum = noDangerNum;
    }

    public int getOkDangerNum() {
        return okDangerNum;
    }

    public void setOkDangerNum(int okDangerNum) {
        this.okDangerNum = okDangerNum;
    }

    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public String getPrincipalMobile() {
        return principalMobile;
    }

    public void setPrincipalMobile(String principalMobile) {
        this.principalMobile = principalMobile;
    }

    public List<RespDangerConnect> getListConnect() {
        return listConnect;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show through this
     * object.
     */
    public void setListConnect(List<RespDangerConnect> listConnect) {
        this.listConnect = listConnect;
    }
}
