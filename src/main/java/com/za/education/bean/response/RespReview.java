/*
 * Summarizes one place for the recheck query list: status strings, community, business and
 * category names, people names as single strings, a danger count, a dispatch flag, and the
 * earliest and latest correction deadlines. The two deadlines are kept as Date values and are also
 * exposed as display strings by getFormatMinDeadline and getFormatMaxDeadline. Those methods call
 * DateUtil.format with DateUtil.DATE_PATTERN and fall back to an empty string. All other members
 * are plain accessors mapped to snake_case JSON keys by fastjson @JSONField.
 */
package com.za.education.bean.response;

import com.app.util.DateUtil;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

/***
 * 复查查询-场所综合信息返回值
 */
public class RespReview extends BasicResp {

    /***
     * 整改表状态
     */
    @JSONField(name = "check_status")
    private String checkStatus;

    /***
     * 社区ID
     */
    @JSONField(name = "community_id")
    private  int communityId;

    /***
     * 检查表状态（检查表所有关联的整改);
     */
    @JSONField(name = "all_check_status")
    private String allCheckStatus;

    /***
     * 最大整改期限
     */
    @JSONField(name = "max_correct_deadline")
    private Date maxCorrectDeadline;

    /***
     * 最小整改期限
     */
    @JSONField(name = "min_correct_deadline")
    private Date minCorrectDeadline;

    /***
     * 企业名称
     */
    @JSONField(name = "business_name")
    private String businessName;

    /***
     * 发现人员
     */
    @JSONField(name = "check_names")
    private String checkNames;

    /***
     * 社区名称
     */
    @JSONField(name = "community_name")
    private String communityName;

    /***
     * 隐患数
     */
    @JSONField(name = "danger_num")
    private int dangerNum;

    /***
     * 是否已派发
     */
    @JSONField(name = "has_dispense")
    private boolean hasDispense;

    /***
     * 场所ID
     */
    @JSONField(name = "place_id")
    private int placeId;

    /***
     * 场所名称
     */
    @JSONField(name = "place_name")
    private String placeName;

    /***
     * 复查人员
     */
    @JSONField(name = "recheck_names")
    private String recheckNames;

    /**
     * 二级分类
     */
    @JSONField(name = "second_category")
    private String secondCategory;

    /**
     * systemName is text only; the system has no id field here, whereas the community has both
     * communityId and communityName.
     */
    @JSONField(name = "system_name")
    private String systemName;

    /**
     * 一级分类
     */
    @JSONField(name = "top_category")
    private String topCategory;

    /***
     * 企业经营地址
     */
    @JSONField(name="business_address")
    private String businessAddress;


    /**
     * Checks for null first because calling getTime on a missing deadline would throw
     * NullPointerException; an absent deadline yields "" so callers can display it directly. A set
     * deadline reaches DateUtil.format as epoch milliseconds. As a public getter, it is also
     * picked up by fastjson's getter-based serialization as formatMinDeadline.
     */
    public String getFormatMinDeadline(){
        if (minCorrectDeadline == null){
            return "";
        }
        return DateUtil.format(minCorrectDeadline.getTime(),DateUtil.DATE_PATTERN);
    }

    /**
     * Mirrors getFormatMinDeadline for the latest deadline. When both deadlines hold the same date
     * the two strings match, and when only one deadline is set the other method returns "".
     */
    public String getFormatMaxDeadline(){
        if (maxCorrectDeadline == null){
            return "";
        }
        return DateUtil.format(maxCorrectDeadline.getTime(),DateUtil.DATE_PATTERN);
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public String getAllCheckStatus() {
        return allCheckStatus;
    }

    public void setAllCheckStatus(String allCheckStatus) {
        this.allCheckStatus = allCheckStatus;
    }

    /**
     * Returns the stored Date reference itself, so a caller that mutates it also changes this
     * response's deadline and its formatted string.
     */
    public Date getMaxCorrectDeadline() {
        return maxCorrectDeadline;
    }

    public void setMaxCorrectDeadline(Date maxCorrectDeadline) {
        this.maxCorrectDeadline = maxCorrectDeadline;
    }

    public Date getMinCorrectDeadline() {
        return minCorrectDeadline;
    }

    public void setMinCorrectDeadline(Date minCorrectDeadline) {
        this.minCorrectDeadline = minCorrectDeadline;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    /**
     * The finder names and recheck names are each a single String, not a list, so any joining of
     * several names must happen before the setter is called.
     */
    public String getCheckNames() {
        return checkNames;
    }

    public void setCheckNames(String checkNames) {
        this.checkNames = checkNames;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    /**
     * Primitive int that defaults to 0 when danger_num is absent.
     */
    public int getDangerNum() {
        return dangerNum;
    }

    public void setDangerNum(int dangerNum) {
        this.dangerNum = dangerNum;
    }

    public boolean isHasDispense() {
        return hasDispense;
    }

    public void setHasDispense(boolean hasDispense) {
        this.hasDispense = hasDispense;
    }

    public int getPlaceId() {
        return placeId;
    }

    public void setPlaceId(int placeId) {
        this.placeId = placeId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getRecheckNames() {
        return recheckNames;
    }

    public void setRecheckNames(String recheckNames) {
        this.recheckNames = recheckNames;
    }

    public String getSecondCategory() {
        return secondCategory;
    }

    public void setSecondCategory(String secondCategory) {
        this.secondCategory = secondCategory;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public String getTopCategory() {
        return topCategory;
    }

    public void setTopCategory(String topCategory) {
        this.topCategory = topCategory;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }
}
