/*
 * Represents one inspection plan entry, built from a RespReview response or restored from a Parcel
 * so it can travel between Android components. Most fields are copied straight from the response.
 * Three are changed on the way in: checkNames is split from a comma-separated string into an
 * array, and the two correction deadlines take the response's formatted text rather than its raw
 * values. writeToParcel and the Parcel constructor list the fields in the same order and must be
 * kept in step whenever a field is added or moved, or every later field reads the wrong data.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.za.education.bean.response.RespReview;

/**
 * 检查计划
 */

public class Review implements Parcelable {

    private String businessAddress;
    private String businessName;
    private String[] checkNames;
    private String communityName;
    private int dangerNum;
    private boolean hasDispense;
    private String maxCorrectDeadline;
    private String minCorrectDeadline;
    private int placeId;
    private String placeName;
    private String recheckNames;
    private String secondCategory;
    private String systemName;
    private String topCategory;
    private String allCheckStatus;
    private int communityId;
    //实际检查状态
    private String checkStatus;

    public Review() {
    }

    /**
     * Unlike the Parcel path, this constructor depends on the response's own formatting and
     * splitting, so every field here is a display-ready string or number.
     */
    public Review(RespReview review) {
        setBusinessAddress(review.getBusinessAddress());
        setBusinessName(review.getBusinessName());
        // A null or empty value gives a one-element array that holds that same value, so
        // checkNames itself is never null here. Otherwise the string is split on commas, so
        // "a,b,c" gives three entries and "a" gives one.
        setCheckNames(TextUtils.isEmpty(review.getCheckNames()) ? new String[]{review.getCheckNames()} : review.getCheckNames().split(","));
        setCommunityName(review.getCommunityName());
        setDangerNum(review.getDangerNum());
        setHasDispense(review.isHasDispense());
        // Only the formatted deadline strings are kept, so later code compares or shows text, not
        // dates.
        setMaxCorrectDeadline(review.getFormatMaxDeadline());
        setMinCorrectDeadline(review.getFormatMinDeadline());
        setPlaceId(review.getPlaceId());
        setPlaceName(review.getPlaceName());
        setRecheckNames(review.getRecheckNames());
        setSecondCategory(review.getSecondCategory());
        setSystemName(review.getSystemName());
        setTopCategory(review.getTopCategory());
        setAllCheckStatus(review.getAllCheckStatus());
        setCommunityId(review.getCommunityId());
        setCheckStatus(review.getCheckStatus());
    }

    /**
     * Reads in the same order that writeToParcel writes; for example, swapping placeName and
     * recheckNames on one side only would exchange their values after a round trip.
     */
    protected Review(Parcel in) {
        businessAddress = in.readString();
        businessName = in.readString();
        // createStringArray returns null when a null array was written.
        checkNames = in.createStringArray();
        communityName = in.readString();
        dangerNum = in.readInt();
        // The boolean travels as one byte: 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        hasDispense = in.readByte() != 0;
        maxCorrectDeadline = in.readString();
        minCorrectDeadline = in.readString();
        placeId = in.readInt();
        placeName = in.readString();
        recheckNames = in.readString();
        secondCategory = in.readString();
        systemName = in.readString();
        topCategory = in.readString();
        allCheckStatus = in.readString();
        communityId = in.readInt();
        checkStatus = in.readString();
    }

    public static final Creator<Review> CREATOR = new Creator<Review>() {
        @Override
        public Review createFromParcel(Parcel in) {
            return new Review(in);
        }

        @Override
        public Review[] newArray(int size) {
            return new Review[size];
        }
    };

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

    public String[] getCheckNames() {
        return checkNames;
    }

    public void setCheckNames(String[] checkNames) {
        this.checkNames = checkNames;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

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

    public String getMaxCorrectDeadline() {
        return maxCorrectDeadline;
    }

    public void setMaxCorrectDeadline(String maxCorrectDeadline) {
        this.maxCorrectDeadline = maxCorrectDeadline;
    }

    public String getMinCorrectDeadline() {
        return minCorrectDeadline;
    }

    public void setMinCorrectDeadline(String minCorrectDeadline) {
        this.minCorrectDeadline = minCorrectDeadline;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the stream layout that the Parcel constructor relies on.
        dest.writeString(businessAddress);
        dest.writeString(businessName);
        dest.writeStringArray(checkNames);
        dest.writeString(communityName);
        dest.writeInt(dangerNum);
        // Parcel has no boolean write that matches the byte read above, so the flag is encoded as
        // a byte by hand.
        dest.writeByte((byte) (hasDispense ? 1 : 0));
        dest.writeString(maxCorrectDeadline);
        dest.writeString(minCorrectDeadline);
        dest.writeInt(placeId);
        dest.writeString(placeName);
        dest.writeString(recheckNames);
        dest.writeString(secondCategory);
        dest.writeString(systemName);
        dest.writeString(topCategory);
        dest.writeString(allCheckStatus);
        dest.writeInt(communityId);
        dest.writeString(checkStatus);
    }
}
