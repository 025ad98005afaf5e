/*
 * Holds the lists of type options for several categories, each list filled by fastjson from its
 * own snake_case JSON key. Every getter returns the stored list as it is, so a category missing
 * from the JSON reads back as null, not as an empty list.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Unlike the other response beans in this package it does not extend BasicResp, so it carries none
 * of that class's fields.
 */
public class RespTypeConfig {
    //enterprise_type车间或部门类型
    @JSONField(name = "enterprise_type")
    private List<String> enterpriseTypes;
    //danger_info_type 危害
    @JSONField(name = "danger_info_type")
    private List<String> dangerInfoType;
    /**
     * Like every list here, this one is returned by reference, and changes a caller makes to it
     * show up in this object.
     */
    @JSONField(name = "dust_type")
    private List<String> dustType;
    @JSONField(name = "finite_space_type")
    private List<String> finiteSpaceType;
    //work_online_type 工种
    @JSONField(name = "work_online_type")
    private List<String> workOnlineType;
    @JSONField(name = "business_license_type")
    private List<String> businessLicenseTypes;
    @JSONField(name = "business_status_type")
    private List<String> businessStatusType;
    /**
     * The JSON key goods_manger_type must match the server's spelling exactly, so changing it here
     * stops this list from binding.
     */
    @JSONField(name = "goods_manger_type")
    private List<String> goodsMangerType;

    public List<String> getEnterpriseTypes() {
        return enterpriseTypes;
    }

    public void setEnterpriseTypes(List<String> enterpriseTypes) {
        this.enterpriseTypes = enterpriseTypes;
    }

    public List<String> getDangerInfoType() {
        return dangerInfoType;
    }

    public void setDangerInfoType(List<String> dangerInfoType) {
        this.dangerInfoType = dangerInfoType;
    }

    public List<String> getDustType() {
        return dustType;
    }

    public void setDustType(List<String> dustType) {
        this.dustType = dustType;
    }

    public List<String> getFiniteSpaceType() {
        return finiteSpaceType;
    }

    public void setFiniteSpaceType(List<String> finiteSpaceType) {
        this.finiteSpaceType = finiteSpaceType;
    }

    public List<String> getWorkOnlineType() {
        return workOnlineType;
    }

    public void setWorkOnlineType(List<String> workOnlineType) {
        this.workOnlineType = workOnlineType;
    }

    public List<String> getBusinessLicenseTypes() {
        return businessLicenseTypes;
    }

    public void setBusinessLicenseTypes(List<String> businessLicenseTypes) {
        this.businessLicenseTypes = businessLicenseTypes;
    }

    public List<String> getBusinessStatusType() {
        return businessStatusType;
    }

    public void setBusinessStatusType(List<String> businessStatusType) {
        this.businessStatusType = businessStatusType;
    }

    public List<String> getGoodsMangerType() {
        return goodsMangerType;
    }

    public void setGoodsMangerType(List<String> goodsMangerType) {
        this.goodsMangerType = goodsMangerType;
    }
}
