/*
 * Holds the filter values for a danger query: category, community, product, system, two keyword
 * strings and a risk level. Callers fill it through one of the constructors or through the
 * setters. Every field is a boxed type, so anything not given stays null.
 */
package com.za.education.bean.request;

public class ReqPublicDanger extends BasicReq {
    private Integer categoryId;
    private Integer communityId;
    private Integer productId;
    private String scoKeyword;
    private Integer systemId;
    private String keyword;
    private String riskDangerLevel;

    public ReqPublicDanger() {
    }

    /**
     * Leaves keyword and riskDangerLevel null; use the seven-argument form or the setters when
     * those filters are needed.
     */
    public ReqPublicDanger(Integer categoryId, Integer communityId, Integer productId, String scoKeyword, Integer systemId) {
        this.categoryId = categoryId;
        this.communityId = communityId;
        this.productId = productId;
        this.scoKeyword = scoKeyword;
        this.systemId = systemId;
    }

    /**
     * The last argument, rank, is stored in riskDangerLevel, so getRiskDangerLevel returns
     * whatever was passed here as rank.
     */
    public ReqPublicDanger(Integer categoryId, Integer communityId, Integer productId, String scoKeyword,
                           Integer systemId, String keyword, String rank) {
        this.categoryId = categoryId;
        this.communityId = communityId;
        this.productId = productId;
        this.scoKeyword = scoKeyword;
        this.systemId = systemId;
        this.keyword = keyword;
        this.riskDangerLevel = rank;
    }

    public String getRiskDangerLevel() {
        return riskDangerLevel;
    }

    public void setRiskDangerLevel(String riskDangerLevel) {
        this.riskDangerLevel = riskDangerLevel;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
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

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getScoKeyword() {
        return scoKeyword;
    }

    public void setScoKeyword(String scoKeyword) {
        this.scoKeyword = scoKeyword;
    }

    public Integer getSystemId() {
        return systemId;
    }

    public void setSystemId(Integer systemId) {
        this.systemId = systemId;
    }
}
