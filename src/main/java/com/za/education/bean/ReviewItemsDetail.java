/*
 * Turns a RespReviewItemsDetail response into a detail model for one recheck. It holds the same
 * place, business and category data as the summary row, plus the delay deadline, remark and annex,
 * the instrument number and link, and three lists of danger factors. The converting constructor
 * copies the scalar fields first. It then wraps each RespReviewItemsFactor in the delayed,
 * corrected and reported lists in a ReviewItemsFactor, giving each one the parent's place name,
 * address, formatted recheck time and recheck user name. The class extends BasicResp and, unlike
 * the other models here, does not implement Parcelable.
 */
package com.za.education.bean;

import com.common.util.CollectionUtil;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.RespReviewItemsDetail;
import com.za.education.bean.response.RespReviewItemsFactor;

import java.util.ArrayList;
import java.util.List;

/**
 * 复查隐患详情
 */

public class ReviewItemsDetail extends BasicResp {

    /**
     * Returns null, not an empty list, when the response had no corrected dangers, because the
     * constructor only sets a list when its source is non-empty.
     */
    public List<ReviewItemsFactor> getCorrectDangers() {
        return correctDangers;
    }

    public void setCorrectDangers(List<ReviewItemsFactor> correctDangers) {
        this.correctDangers = correctDangers;
    }

    /**
     * Returns null when the response had no reported dangers, for the same reason as
     * getCorrectDangers.
     */
    public List<ReviewItemsFactor> getReportDangers() {
        return reportDangers;
    }

    public void setReportDangers(List<ReviewItemsFactor> reportDangers) {
        this.reportDangers = reportDangers;
    }

    /**
     * Returns null when the response had no delayed dangers, for the same reason as
     * getCorrectDangers.
     */
    public List<ReviewItemsFactor> getDelayDangers() {
        return delayDangers;
    }

    public void setDelayDangers(List<ReviewItemsFactor> delayDangers) {
        this.delayDangers = delayDangers;
    }

    /**
     * Scalar fields are copied first. recheckTime comes from getFormatRecheckTime, the same
     * formatted string that is later passed to each factor.
     */
    public ReviewItemsDetail(RespReviewItemsDetail resp) {
        setBusinessAddress(resp.getBusinessAddress());
        setBusinessName(resp.getBusinessName());
        setDelayAnnex(resp.getDelayAnnex());
        setDelayDangerIds(resp.getDelayDangerIds());
        setDelayDangerNum(resp.getDelayDangerNum());
        setDelayDeadline(resp.getDelayDeadline());
        setDelayRemark(resp.getDelayRemark());
        setId(resp.getId());
        setOkDangerNum(resp.getOkDangerNum());
        setPlaceCommunityName(resp.getPlaceCommunityName());
        setPlaceId(resp.getPlaceId());
        setPlaceName(resp.getPlaceName());
        setPlaceSystemName(resp.getPlaceSystemName());
        setRecheckInstrumentNo(resp.getRecheckInstrumentNo());
        setRecheckInstrumentUrl(resp.getRecheckInstrumentUrl());
        setRecheckSystemId(resp.getRecheckSystemId());
        setRecheckTime(resp.getFormatRecheckTime());
        setRecheckUserId(resp.getRecheckUserId());
        setRecheckUserName(resp.getRecheckUserName());
        setReportDangerNum(resp.getReportDangerNum());
        setReportDangerNum(resp.getReportDangerNum());
        setSecondCategory(resp.getSecondCategory());
        setTopCategory(resp.getTopCategory());
        // CollectionUtil.isEmpty guards the loop, so a null or empty source list leaves
        // delayDangers null instead of creating an empty list. For example, a response with two
        // delayed items and no reported items yields a two-element delayDangers and a null
        // reportDangers.
        if (!CollectionUtil.isEmpty(resp.getDelayDangers())) {
            List<ReviewItemsFactor> delayDangers = new ArrayList<>();
            for (RespReviewItemsFactor items : resp.getDelayDangers()) {
                // Each factor receives the parent's place and recheck data through extra
                // constructor arguments. The fourth argument, the formatted recheck time, is
                // stored in the factor's deadLine field.
                delayDangers.add(new ReviewItemsFactor(items,resp.getPlaceName(),resp.getBusinessAddress(),
                        resp.getFormatRecheckTime(),resp.getRecheckUserName()));
            }
            setDelayDangers(delayDangers);
        }
        // Same pattern for corrected dangers. Each list is built on its own, so an item present in
        // two source lists becomes two separate factor objects.
        if (!CollectionUtil.isEmpty(resp.getCorrectDangers())) {
            List<ReviewItemsFactor> correctDangers = new ArrayList<>();
            for (RespReviewItemsFactor items : resp.getCorrectDangers()) {
                correctDangers.add(new ReviewItemsFactor(items,resp.getPlaceName(),resp.getBusinessAddress(),
                        resp.getFormatRecheckTime(),resp.getRecheckUserName()));
            }
            setCorrectDangers(correctDangers);
        }
        // Same pattern for reported dangers; a null or empty source leaves reportDangers null.
        if (!CollectionUtil.isEmpty(resp.getReportDangers())) {
            List<ReviewItemsFactor> reportDangers = new ArrayList<>();
            for (RespReviewItemsFactor items : resp.getReportDangers()) {
                reportDangers.add(new ReviewItemsFactor(items,resp.getPlaceName(),resp.getBusinessAddress(),
                        resp.getFormatRecheckTime(),resp.getRecheckUserName()));
            }
            setReportDangers(reportDangers);
        }
    }

    /**
     * One list for each outcome. They are filled only by the converting constructor or by the
     * setters.
     */
    private List<ReviewItemsFactor> correctDangers;
    private List<ReviewItemsFactor> reportDangers;
    private List<ReviewItemsFactor> delayDangers;


    /**
     * Leaves every field at its default: all Strings and the three lists are null, and every
     * number is 0.
     */
    public ReviewItemsDetail() {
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

    public String getRecheckTime() {
        return recheckTime;
    }

    public void setRecheckTime(String recheckTime) {
        this.recheckTime = recheckTime;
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

    private String businessAddress;
    private String businessName;
    /**
     * The annex, the danger ids, the deadline and the instrument fields are kept as the Strings
     * the response gives, without parsing.
     */
    private String delayAnnex;
    private String delayDangerIds;
    private int delayDangerNum;
    private String delayDeadline;
    private String delayRemark;
    private int id;
    private int okDangerNum;
    private String placeCommunityName;
    private int placeId;
    private String placeName;
    private String placeSystemName;
    private String recheckInstrumentNo;
    private String recheckInstrumentUrl;
    private int recheckSystemId;
    private String recheckTime;
    private int recheckUserId;
    private String recheckUserName;
    private int reportDangerNum;
    private String secondCategory;
    private String topCategory;


}
