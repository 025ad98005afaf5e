/*
 * Holds one place's details and hazard counts, converted from a RespCorrectPlaceInfo response by
 * the copying constructor, with each RespDangerConnect entry wrapped in a DangerConnect. The
 * no-argument constructor leaves every field at its default, so listConnect stays null until it is
 * set. The three counts are copied as they arrive, and nothing here recomputes them or checks them
 * against each other.
 */
package com.za.education.bean;

import com.common.util.CollectionUtil;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.RespCorrectPlaceInfo;
import com.za.education.bean.response.RespDangerConnect;

import java.util.ArrayList;
import java.util.List;

public class CorrectPlaceInfo extends BasicResp {

    private String businessAddress;//机构地址
    private String businessName;   //机构名称
    private int categoryId;
    private int communityId;
    private String communityName;
    private int dangerNum;          // 安全隐患总数
    private int id;
    /**
     * Null rather than empty when the response had no entries, so readers must check for null
     * before iterating.
     */
    private List<DangerConnect> listConnect;
    private int noDangerNum;             // 未整改隐患数
    private int okDangerNum;             // 已整改隐患数
    private String placeName;
    private String principal;
    private String principalMobile;
    private String secondCategory;
    private String topCategory;

    /**
     * Copies each scalar field through its setter, then builds the DangerConnect list only when
     * the response list is non-empty.
     */
    public CorrectPlaceInfo(RespCorrectPlaceInfo respCorrectPlaceInfo) {
        setBusinessAddress(respCorrectPlaceInfo.getBusinessAddress());
        setBusinessName(respCorrectPlaceInfo.getBusinessName());
        setCategoryId(respCorrectPlaceInfo.getCategoryId());
        setCommunityId(respCorrectPlaceInfo.getCommunityId());
        setCommunityName(respCorrectPlaceInfo.getCommunityName());
        setDangerNum(respCorrectPlaceInfo.getDangerNum());
        setId(respCorrectPlaceInfo.getId());
        setNoDangerNum(respCorrectPlaceInfo.getNoDangerNum());
        setOkDangerNum(respCorrectPlaceInfo.getOkDangerNum());
        setPlaceName(respCorrectPlaceInfo.getPlaceName());
        setPrincipal(respCorrectPlaceInfo.getPrincipal());
        setPrincipalMobile(respCorrectPlaceInfo.getPrincipalMobile());
        setSecondCategory(respCorrectPlaceInfo.getSecondCategory());
        setTopCategory(respCorrectPlaceInfo.getTopCategory());
        // For a null or empty response list the block is skipped, leaving listConnect null; with
        // three entries, three DangerConnect objects are created in the same order.
        if (!CollectionUtil.isEmpty(respCorrectPlaceInfo.getListConnect())) {
            List<DangerConnect> dangerConnects = new ArrayList<>();
            for (RespDangerConnect dangerConnect : respCorrectPlaceInfo.getListConnect()) {
                dangerConnects.add(new DangerConnect(dangerConnect));
            }
            setListConnect(dangerConnects);
        }
    }

    /**
     * Leaves all ints at 0 and all references null, for code that fills the object through
     * setters.
     */
    public CorrectPlaceInfo() {

    }

    /**
     * Returns the stored list itself, so changes made by a caller show up in this object.
     */
    public List<DangerConnect> getListConnect() {
        return listConnect;
    }

    public void setListConnect(List<DangerConnect> listConnect) {
        this.listConnect = listConnect;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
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

    /**
     * Total from the response; not derived from noDangerNum and okDangerNum.
     */
    public int getDangerNum() {
        return dangerNum;
    }

    public void setDangerNum(int dangerNum) {
        this.dangerNum = dangerNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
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

    public String getSecondCategory() {
        return secondCategory;
    }

    public void setSecondCategory(String secondCategory) {
        this.secondCategory = secondCategory;
    }

    public String getTopCategory() {
        return topCategory;
    }

    public void setTopCategory(String topCategory) {
        this.topCategory = topCategory;
    }
}
