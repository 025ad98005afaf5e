/*
 * Represents one row of a recheck list: place and business identity, community and category names,
 * danger counts, the recheck date and the rechecking user. The recheck date is stored as a Date
 * and is also offered as a display string by getFormatRecheckTime, which returns an empty string
 * when no date is set. The remaining members are plain accessors mapped to snake_case keys through
 * fastjson @JSONField.
 */
package com.za.education.bean.response;

import com.app.util.DateUtil;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

public class RespReviewItems extends BasicResp {

    /**
     * Uses the same business_address key that RespReview uses for its address.
     */
    @JSONField(name="business_address")
    private String businessAddress;

    /***
     * 企业名称
     */
    @JSONField(name = "business_name" )
    private String businessName;

    /***
     * 逾期隐患ID
     */
    @JSONField(name = "delay_danger_ids")
    private String delayDangerIds;

    /***
     * 逾期隐患数(检查表状态为逾期，且完成状态为复查)
     */
    @JSONField(name = "delay_danger_num")
    private  int delayDangerNum;

    /**
     * Unannotated, so it is serialized as "id". It is separate from placeId, which carries the
     * place_id key.
     */
    private int id;

    /***
     * 已复查隐患数
     */
    @JSONField(name = "ok_danger_num")
    private int okDangerNum;

    /***
     * 所属街道
     */
    @JSONField(name = "place_community_name")
    private String placeCommunityName;

    /***
     * 场所名称
     */
    @JSONField(name = "place_name")
    private String placeName;

    /***
     * 所属电子系统名称
     */
    @JSONField(name = "place_system_name")
    private String placeSystemName;

    /***
     * 复查日期
     */
    @JSONField(name = "recheck_time")
    private Date recheckTime;

    /***
     * 复查人
     */
    @JSONField(name = "recheck_user_name")
    private String recheckUserName;

    /***
     * 关联隐患数
     */
    @JSONField(name = "report_danger_num" )
    private int reportDangerNum;

    /***
     * 二级分类
     */
    @JSONField(name = "second_category")
    private String secondCategory;

    @JSONField(name = "top_category")
    private String topCategory;

    /**
     * Primitive int, so a response without place_id leaves it at 0.
     */
    @JSONField(name = "place_id")
    private  int placeId;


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

    /**
     * delayDangerIds is one String, and delayDangerNum is a separate count. The class keeps the
     * two independently, so any relation between them comes from whoever sets them.
     */
    public String getDelayDangerIds() {
        return delayDangerIds;
    }

    public void setDelayDangerIds(String delayDangerIds) {
        this.delayDangerIds = delayDangerIds;
    }

    public int getDelayDangerNum() {
        return delayDangerNum;
    }

    public void setDelayDangerNum(int delayDangerNum) {
        this.delayDangerNum = delayDangerNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * okDangerNum, delayDangerNum and reportDangerNum are independent ints, and none is computed
     * from the others here. For example, a row with reportDangerNum 5 and okDangerNum 3 carries no
     * derived remaining count of 2.
     */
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

    /**
     * Returns the stored Date itself rather than a copy, so mutating it alters this row's recheck
     * date and the string from getFormatRecheckTime.
     */
    public Date getRecheckTime() {
        return recheckTime;
    }

    public void setRecheckTime(Date recheckTime) {
        this.recheckTime = recheckTime;
    }

    /**
     * Guards against a null recheckTime before calling getTime, which would otherwise throw
     * NullPointerException, so a missing date comes back as "". A set date is passed to
     * DateUtil.format as epoch milliseconds together with DateUtil.DATE_PATTERN.
     */
    public String getFormatRecheckTime(){
        if (recheckTime == null){
            return "";
        }
        return DateUtil.format(recheckTime.getTime(),DateUtil.DATE_PATTERN);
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
