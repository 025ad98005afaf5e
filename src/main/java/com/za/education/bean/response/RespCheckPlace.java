/*
 * Holds one place under a check plan, mapped by fastjson from snake_case keys, and adds three
 * read-only formatted views of its dates. The raw Date fields keep the times as received. Each
 * getFormat method turns one of them into display text through DateUtil with DATE_TIME_PATTERN, or
 * returns an empty string when that date is null, so views can bind the text without null checks.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.common.util.DateUtil;

import java.util.Date;

/**
 * A place to check under a plan (the check task lists and the place detail).
 */
public class RespCheckPlace extends BasicResp {
    /**
     * id, placeId and planId are three separate keys; all are primitive ints and read 0 when
     * missing.
     */
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "place_id")
    private int placeId;
    @JSONField(name = "plan_id")
    private int planId;
    @JSONField(name = "name")
    private String name;
    /**
     * categoryId carries the number and category the text; they are stored side by side, and
     * nothing here checks that they agree.
     */
    @JSONField(name = "category_id")
    private int categoryId;
    @JSONField(name = "category")
    private String category;
    /**
     * An int code whose values are set by the server; this class does not interpret them, and a
     * missing key reads 0.
     */
    @JSONField(name = "check_status")
    private int checkStatus;
    /**
     * checkTime, startCheckTime and recentCheckTime are Date objects filled by fastjson; each has
     * a matching getFormat method below.
     */
    @JSONField(name = "check_time")
    private Date checkTime;
    @JSONField(name = "start_check_time")
    private Date startCheckTime;
    @JSONField(name = "address")
    private String address;
    @JSONField(name = "business_status")
    private String businessStatus;
    /**
     * A primitive int, so an answer without "check_count" reads as 0 checks.
     */
    @JSONField(name = "check_count")
    private int checkCount;
    @JSONField(name = "recent_check_time")
    private Date recentCheckTime;
    @JSONField(name = "community_name")
    private String communityName;
    @JSONField(name = "company_name")
    private String companyName;
    /**
     * Kept as a string and null when absent.
     */
    @JSONField(name = "result_instrument_no")
    private String resultInstrumentNo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPlaceId() {
        return placeId;
    }

    public void setPlaceId(int placeId) {
        this.placeId = placeId;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public Date getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(Date checkTime) {
        this.checkTime = checkTime;
    }

    public Date getStartCheckTime() {
        return startCheckTime;
    }

    public void setStartCheckTime(Date startCheckTime) {
        this.startCheckTime = startCheckTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(String businessStatus) {
        this.businessStatus = businessStatus;
    }

    public int getCheckCount() {
        return checkCount;
    }

    public void setCheckCount(int checkCount) {
        this.checkCount = checkCount;
    }

    public Date getRecentCheckTime() {
        return recentCheckTime;
    }

    public void setRecentCheckTime(Date recentCheckTime) {
        this.recentCheckTime = recentCheckTime;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getResultInstrumentNo() {
        return resultInstrumentNo;
    }

    public void setResultInstrumentNo(String resultInstrumentNo) {
        this.resultInstrumentNo = resultInstrumentNo;
    }

    /**
     * Passes checkTime's epoch milliseconds to DateUtil with DATE_TIME_PATTERN; a null checkTime
     * gives "" instead of an exception. This getter has no backing field or setter, so JSON input
     * never fills it.
     */
    public String getFormatCheckTime() {
        return checkTime == null ? "" : DateUtil.format(checkTime.getTime(), DateUtil.DATE_TIME_PATTERN);
    }

    /**
     * Follows the same rule for startCheckTime: null gives "", otherwise the formatted date and
     * time.
     */
    public String getFormatStartCheckTime() {
        return startCheckTime == null ? "" : DateUtil.format(startCheckTime.getTime(), DateUtil.DATE_TIME_PATTERN);
    }

    /**
     * Follows the same rule for recentCheckTime.
     */
    public String getFormatRecentCheckTime() {
        return recentCheckTime == null ? "" : DateUtil.format(recentCheckTime.getTime(), DateUtil.DATE_TIME_PATTERN);
    }
}
