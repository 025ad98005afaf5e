/*
 * Carries one summary row of a recheck for a place: names, address, category texts, the recheck
 * time and user, and counts of dangers that are fine, delayed or reported. A row can be built from
 * a RespReviewItems response, from an id alone, or empty. It implements Parcelable so a row can be
 * handed to another component, and writeToParcel and the Parcel constructor share one fixed field
 * order. The accessors apply no defaults, so any String field may be null.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespReviewItems;

/**
 * 复查隐患item
 */
public class ReviewItems implements Parcelable {

    /**
     * Copies each field from the response one at a time. The recheck time comes from
     * getFormatRecheckTime, so recheckTime holds that formatted string and not a raw value. A new
     * field in RespReviewItems is not carried over unless a setter call is added here.
     */
    public ReviewItems(RespReviewItems resp) {
        setBusinessAddress(resp.getBusinessAddress());
        setBusinessName(resp.getBusinessName());
        setDelayDangerIds(resp.getDelayDangerIds());
        setDelayDangerNum(resp.getDelayDangerNum());
        setId(resp.getId());
        setOkDangerNum(resp.getOkDangerNum());
        setPlaceCommunityName(resp.getPlaceCommunityName());
        setPlaceId(resp.getPlaceId());
        setPlaceName(resp.getPlaceName());
        setPlaceSystemName(resp.getPlaceSystemName());
        setRecheckTime(resp.getFormatRecheckTime());
        setRecheckUserName(resp.getRecheckUserName());
        setReportDangerNum(resp.getReportDangerNum());
        setSecondCategory(resp.getSecondCategory());
        setTopCategory(resp.getTopCategory());
    }

    public ReviewItems() {
    }

    /**
     * Only the id is set; every String field stays null and every count stays 0.
     */
    public ReviewItems(int id) {
        this.id = id;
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

    public String getRecheckTime() {
        return recheckTime;
    }

    public void setRecheckTime(String recheckTime) {
        this.recheckTime = recheckTime;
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

    /**
     * These fields are declared after the accessors. Their order here has no effect on parceling,
     * which follows the order in writeToParcel.
     */
    private String businessAddress;
    private String businessName;
    /**
     * Kept as the single String the response provides; this class does not split it into separate
     * ids.
     */
    private String delayDangerIds;
    private int delayDangerNum;
    private int id;
    private int okDangerNum;
    private String placeCommunityName;
    private int placeId;
    private String placeName;
    private String placeSystemName;
    private String recheckTime;
    private String recheckUserName;
    private int reportDangerNum;
    private String secondCategory;
    private String topCategory;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.businessAddress);
        dest.writeString(this.businessName);
        dest.writeString(this.delayDangerIds);
        dest.writeInt(this.delayDangerNum);
        dest.writeInt(this.id);
        dest.writeInt(this.okDangerNum);
        dest.writeString(this.placeCommunityName);
        dest.writeInt(this.placeId);
        dest.writeString(this.placeName);
        dest.writeString(this.placeSystemName);
        dest.writeString(this.recheckTime);
        dest.writeString(this.recheckUserName);
        dest.writeInt(this.reportDangerNum);
        dest.writeString(this.secondCategory);
        dest.writeString(this.topCategory);
    }

    /**
     * Mirrors writeToParcel step for step, so a null String written there comes back as null here.
     */
    protected ReviewItems(Parcel in) {
        this.businessAddress = in.readString();
        this.businessName = in.readString();
        this.delayDangerIds = in.readString();
        this.delayDangerNum = in.readInt();
        this.id = in.readInt();
        this.okDangerNum = in.readInt();
        this.placeCommunityName = in.readString();
        this.placeId = in.readInt();
        this.placeName = in.readString();
        this.placeSystemName = in.readString();
        this.recheckTime = in.readString();
        this.recheckUserName = in.readString();
        this.reportDangerNum = in.readInt();
        this.secondCategory = in.readString();
        this.topCategory = in.readString();
    }

    /**
     * Required by the Parcelable contract: the platform finds this static CREATOR field by name to
     * rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<ReviewItems> CREATOR = new Creator<ReviewItems>() {
        @Override
        public ReviewItems createFromParcel(Parcel source) {
            return new ReviewItems(source);
        }

        @Override
        public ReviewItems[] newArray(int size) {
            return new ReviewItems[size];
        }
    };
}
