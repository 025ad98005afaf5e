/*
 * Holds the detail of one recheck record. fastjson reads it from snake_case JSON keys into Java
 * fields and writes it back through the getters and setters. Dangers are grouped in three lists of
 * RespReviewItemsFactor: reported, rectified and delayed. Each list has its own int count, which
 * is set separately and never worked out from the list size. The recheck time is kept as a Date
 * and turned into display text only when getFormatRecheckTime is called, while the delay deadline
 * stays a plain string.
 */
package com.za.education.bean.response;

import com.base.util.DateUtil;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;
import java.util.List;

/**
 * A plain data holder: no setter checks its input. When a key is missing from the JSON, its object
 * field stays null and its int field stays at 0.
 */
public class RespReviewItemsDetail extends BasicResp {
    /**企业地址**/
    @JSONField(name = "business_address")
    private String businessAddress;
    /**企业单位**/
    @JSONField(name = "business_name")
    private String businessName;
    /**已整改的隐患**/
    @JSONField(name = "ok_dangers")
    private List<RespReviewItemsFactor> correctDangers;
    /**延期附件**/
    @JSONField(name = "delay_annex")
    private String delayAnnex;
    /**延期的隐患id**/
    @JSONField(name = "delay_danger_ids")
    private String delayDangerIds;
    /**延期的隐患数量**/
    @JSONField(name = "delay_danger_num")
    private int delayDangerNum;
    /**已延期的隐患**/
    @JSONField(name = "delay_dangers")
    private List<RespReviewItemsFactor> delayDangers;
    /**延期截止日期**/
    @JSONField(name = "delay_deadline")
    private String delayDeadline;
    /**延期原因**/
    @JSONField(name = "delay_remark")
    private String delayRemark;
    /**
     * This field has no JSONField annotation, so its JSON key comes from the default bean name,
     * id.
     */
    private int id;
    /**已整改数量**/
    @JSONField(name = "ok_danger_num")
    private int okDangerNum;
    /**
     * The annotation fixes the JSON key in snake_case, so renaming the Java field leaves the wire
     * format unchanged. The same holds for every annotated field below.
     */
    @JSONField(name = "place_community_name")
    private String placeCommunityName;
    /**仓库id**/
    @JSONField(name = "place_id")
    private int placeId;
    /**仓库名称**/
    @JSONField(name = "place_name")
    private String placeName;
    @JSONField(name = "place_system_name")
    private String placeSystemName;
    @JSONField(name = "recheck_instrument_no")
    private String recheckInstrumentNo;
    @JSONField(name = "recheck_instrument_url")
    private String recheckInstrumentUrl;
    @JSONField(name = "recheck_system_id")
    private int recheckSystemId;
    /**
     * Kept as a Date, unlike the string-typed delay deadline. Callers who want text should use
     * getFormatRecheckTime, which handles the null case.
     */
    @JSONField(name = "recheck_time")
    private Date recheckTime;
    @JSONField(name = "recheck_user_id")
    private int recheckUserId;
    @JSONField(name = "recheck_user_name")
    private String recheckUserName;
    /**
     * Set separately from reportDangers. Nothing here keeps this count equal to that list's size,
     * so a mismatch in the input passes through unchanged.
     */
    @JSONField(name = "report_danger_num")
    private int reportDangerNum;
    //隐患
    @JSONField(name = "report_dangers")
    private List<RespReviewItemsFactor> reportDangers;
    @JSONField(name = "second_category")
    private String secondCategory;
    @JSONField(name = "top_category")
    private String topCategory;

    /**
     * Returns the stored list itself, so any change the caller makes to it shows up in this
     * object.
     */
    public List<RespReviewItemsFactor> getReportDangers() {
        return reportDangers;
    }

    public void setReportDangers(List<RespReviewItemsFactor> reportDangers) {
        this.reportDangers = reportDangers;
    }

    /**
     * Filled from the ok_dangers key, not from a key named after the field, so JSON producers must
     * use ok_dangers for this list to be filled.
     */
    public List<RespReviewItemsFactor> getCorrectDangers() {
        return correctDangers;
    }

    public void setCorrectDangers(List<RespReviewItemsFactor> correctDangers) {
        this.correctDangers = correctDangers;
    }

    public List<RespReviewItemsFactor> getDelayDangers() {
        return delayDangers;
    }

    public void setDelayDangers(List<RespReviewItemsFactor> delayDangers) {
        this.delayDangers = delayDangers;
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

    public String getDelayAnnex() {
        return delayAnnex;
    }

    public void setDelayAnnex(String delayAnnex) {
        this.delayAnnex = delayAnnex;
    }

    /**
     * Returns the ids as one raw string. This class neither splits nor checks them, so their
     * format is whatever was received.
     */
    public String getDelayDangerIds() {
        return delayDangerIds;
    }

    public void setDelayDangerIds(String delayDangerIds) {
        this.delayDangerIds = delayDangerIds;
    }

    /**
     * Like okDangerNum and reportDangerNum, this count is not tied to its list, so when building
     * an instance by hand, delayDangerNum and delayDangers must be set together.
     */
    public int getDelayDangerNum() {
        return delayDangerNum;
    }

    public void setDelayDangerNum(int delayDangerNum) {
        this.delayDangerNum = delayDangerNum;
    }

    /**
     * The deadline is kept as text, so it is not parsed or checked as a date anywhere in this
     * class.
     */
    public String getDelayDeadline() {
        return delayDeadline;
    }

    public void setDelayDeadline(String delayDeadline) {
        this.delayDeadline = delayDeadline;
    }

    public String getDelayRemark() {
        return delayRemark;
    }

    public void setDelayRemark(String delayRemark) {
        this.delayRemark = delayRemark;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOkDangerNum() {
        return okDangerNum;
    }

    public void setOkDangerNum(int okDangerNum) {
        this.okDangerNum = okDangerNum;
    }

    public String getPlaceCommunityName() {
        return placeCommunityName;
    }

    public void setPlaceCommunityName(String placeCommunityName) {
        this.placeCommunityName = placeCommunityName;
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

    public String getPlaceSystemName() {
        return placeSystemName;
    }

    public void setPlaceSystemName(String placeSystemName) {
        this.placeSystemName = placeSystemName;
    }

    public String getRecheckInstrumentNo() {
        return recheckInstrumentNo;
    }

    public void setRecheckInstrumentNo(String recheckInstrumentNo) {
        this.recheckInstrumentNo = recheckInstrumentNo;
    }

    public String getRecheckInstrumentUrl() {
        return recheckInstrumentUrl;
    }

    public void setRecheckInstrumentUrl(String recheckInstrumentUrl) {
        this.recheckInstrumentUrl = recheckInstrumentUrl;
    }

    public int getRecheckSystemId() {
        return recheckSystemId;
    }

    public void setRecheckSystemId(int recheckSystemId) {
        this.recheckSystemId = recheckSystemId;
    }

    public Date getRecheckTime() {
        return recheckTime;
    }

    public void setRecheckTime(Date recheckTime) {
        this.recheckTime = recheckTime;
    }

    /**
     * Returns an empty string when recheckTime is null, so callers can show the result without a
     * null check. Otherwise it passes the epoch milliseconds from getTime to DateUtil.formatDate
     * with DATE_TIME_PATTERN, and that pattern sets the shape of the text.
     */
    public String getFormatRecheckTime(){
        if(recheckTime== null){
            return "";
        }
        return DateUtil.formatDate(recheckTime.getTime(),DateUtil.DATE_TIME_PATTERN);
    }

    public int getRecheckUserId() {
        return recheckUserId;
    }

    public void setRecheckUserId(int recheckUserId) {
        this.recheckUserId = recheckUserId;
    }

    public String getRecheckUserName() {
        return recheckUserName;
    }

    public void setRecheckUserName(String recheckUserName) {
        this.recheckUserName = recheckUserName;
    }

    public int getReportDangerNum() {
        return reportDangerNum;
    }

    public void setReportDangerNum(int reportDangerNum) {
        this.reportDangerNum = reportDangerNum;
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
