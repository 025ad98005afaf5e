/*
 * Holds eight lists of type option strings, such as enterprise, danger info, dust and business
 * licence types, filled either through setters or from a RespTypeConfig. Each setter stores the
 * list reference it is given without copying, so later changes to that list show through the
 * getters, and a null list stays null.
 */
package com.za.education.bean;

import com.za.education.bean.response.RespTypeConfig;

import java.util.List;

public class TypeConfig {

    /**
     * Every field starts null when the no-argument constructor is used, so callers must set or
     * null-check a list before iterating it.
     */
    private List<String> businessLicenseTypes;
    private List<String> businessStatusType;
    private List<String> dangerInfoType;
    private List<String> dustType;
    private List<String> enterpriseTypes;
    private List<String> finiteSpaceType;
    private List<String> goodsMangerType;
    private List<String> workOnlineType;

    public TypeConfig() {
    }

    /**
     * Copies all eight lists. The setters are independent, so their order carries no meaning, and
     * each value is whatever the matching RespTypeConfig getter returns, including null.
     */
    public TypeConfig(RespTypeConfig respTypeConfig) {
        setEnterpriseTypes(respTypeConfig.getEnterpriseTypes());
        setDangerInfoType(respTypeConfig.getDangerInfoType());
        setDustType(respTypeConfig.getDustType());
        setFiniteSpaceType(respTypeConfig.getFiniteSpaceType());
        setWorkOnlineType(respTypeConfig.getWorkOnlineType());

        setBusinessLicenseTypes(respTypeConfig.getBusinessLicenseTypes());
        setBusinessStatusType(respTypeConfig.getBusinessStatusType());
        setGoodsMangerType(respTypeConfig.getGoodsMangerType());
    }

    /**
     * Returns the stored list itself, so a caller that adds to or removes from it changes this
     * config too.
     */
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
