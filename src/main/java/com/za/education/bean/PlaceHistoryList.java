/*
 * Represents one check history record: identifiers, time strings, document numbers and URLs, plus
 * the names and ids of the checkers. It is filled either by copying a RespPlaceHistoryList field
 * by field or by reading a Parcel, and writeToParcel mirrors that Parcel constructor step for
 * step. The two list getters never return null, so callers can iterate them without null checks.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.util.CollectionUtil;
import com.za.education.bean.response.RespPlaceHistoryList;

import java.util.ArrayList;
import java.util.List;

public class PlaceHistoryList implements Parcelable {

    private int checkId;

    private String checkSource;

    private String checkTimeEnd;

    private String checkTimeStart;

    private String correctInstrumentNo;

    private String correctInstrumentUrl;

    private String createTime;

    private int id;

    private int planId;

    private String resultInstrumentNo;

    private String resultInstrumentUrl;

    private String updateTime;

    private List<String> checkerNames;

    private List<Integer> checkers;

    /**
     * Copies every field straight from the response with no conversion or validation;
     * respPlaceHistoryList must not be null.
     */
    public PlaceHistoryList(RespPlaceHistoryList respPlaceHistoryList) {
        setCheckId(respPlaceHistoryList.getCheckId());
        setCheckSource(respPlaceHistoryList.getCheckSource());
        setCheckTimeEnd(respPlaceHistoryList.getCheckTimeEnd());
        setCheckTimeStart(respPlaceHistoryList.getCheckTimeStart());
        setCorrectInstrumentNo(respPlaceHistoryList.getCorrectInstrumentNo());
        setCorrectInstrumentUrl(respPlaceHistoryList.getCorrectInstrumentUrl());
        setCreateTime(respPlaceHistoryList.getCreateTime());
        setId(respPlaceHistoryList.getId());
        setPlanId(respPlaceHistoryList.getPlanId());
        setResultInstrumentNo(respPlaceHistoryList.getResultInstrumentNo());
        setResultInstrumentUrl(respPlaceHistoryList.getResultInstrumentUrl());
        setUpdateTime(respPlaceHistoryList.getUpdateTime());
        setCheckerNames(respPlaceHistoryList.getCheckerNames());
        setCheckers(respPlaceHistoryList.getCheckers());
    }

    public PlaceHistoryList() {
    }

    /**
     * Reads in the same order writeToParcel writes: one int, six strings, two ints, three strings,
     * then the two lists.
     */
    protected PlaceHistoryList(Parcel in) {
        checkId = in.readInt();
        checkSource = in.readString();
        checkTimeEnd = in.readString();
        checkTimeStart = in.readString();
        correctInstrumentNo = in.readString();
        correctInstrumentUrl = in.readString();
        createTime = in.readString();
        id = in.readInt();
        planId = in.readInt();
        resultInstrumentNo = in.readString();
        resultInstrumentUrl = in.readString();
        updateTime = in.readString();
        // checkerNames uses the string-list format paired with writeStringList, while checkers
        // uses the generic list format paired with writeList, which tags each element with its
        // type; the two formats cannot be swapped on one side only.
        checkerNames = in.createStringArrayList();
        checkers = in.readArrayList(Integer.class.getClassLoader());
    }

    /**
     * Android calls this to rebuild instances and arrays of this type; the Parcel constructor does
     * the field reading.
     */
    public static final Creator<PlaceHistoryList> CREATOR = new Creator<PlaceHistoryList>() {
        @Override
        public PlaceHistoryList createFromParcel(Parcel in) {
            return new PlaceHistoryList(in);
        }

        @Override
        public PlaceHistoryList[] newArray(int size) {
            return new PlaceHistoryList[size];
        }
    };

    public int getCheckId() {
        return checkId;
    }

    public void setCheckId(int checkId) {
        this.checkId = checkId;
    }

    public String getCheckSource() {
        return checkSource;
    }

    public void setCheckSource(String checkSource) {
        this.checkSource = checkSource;
    }

    public String getCheckTimeEnd() {
        return checkTimeEnd;
    }

    public void setCheckTimeEnd(String checkTimeEnd) {
        this.checkTimeEnd = checkTimeEnd;
    }

    public String getCheckTimeStart() {
        return checkTimeStart;
    }

    public void setCheckTimeStart(String checkTimeStart) {
        this.checkTimeStart = checkTimeStart;
    }

    public String getCorrectInstrumentNo() {
        return correctInstrumentNo;
    }

    public void setCorrectInstrumentNo(String correctInstrumentNo) {
        this.correctInstrumentNo = correctInstrumentNo;
    }

    public String getCorrectInstrumentUrl() {
        return correctInstrumentUrl;
    }

    public void setCorrectInstrumentUrl(String correctInstrumentUrl) {
        this.correctInstrumentUrl = correctInstrumentUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public String getResultInstrumentNo() {
        return resultInstrumentNo;
    }

    public void setResultInstrumentNo(String resultInstrumentNo) {
        this.resultInstrumentNo = resultInstrumentNo;
    }

    public String getResultInstrumentUrl() {
        return resultInstrumentUrl;
    }

    public void setResultInstrumentUrl(String resultInstrumentUrl) {
        this.resultInstrumentUrl = resultInstrumentUrl;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns a fresh empty list when the field is null or empty; items added to that fresh list
     * are not stored in this object.
     */
    public List<String> getCheckerNames() {
        return CollectionUtil.isEmpty(checkerNames) ? new ArrayList<>() : checkerNames;
    }

    public void setCheckerNames(List<String> checkerNames) {
        this.checkerNames = checkerNames;
    }

    /**
     * Same rule as getCheckerNames; nothing here checks that checkers and checkerNames have equal
     * length or matching order.
     */
    public List<Integer> getCheckers() {
        return CollectionUtil.isEmpty(checkers) ? new ArrayList<>() : checkers;
    }

    public void setCheckers(List<Integer> checkers) {
        this.checkers = checkers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the raw fields, not the getter results, so a null checker list stays null across the
     * parcel while the getters still return an empty list on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(checkId);
        dest.writeString(checkSource);
        dest.writeString(checkTimeEnd);
        dest.writeString(checkTimeStart);
        dest.writeString(correctInstrumentNo);
        dest.writeString(correctInstrumentUrl);
        dest.writeString(createTime);
        dest.writeInt(id);
        dest.writeInt(planId);
        dest.writeString(resultInstrumentNo);
        dest.writeString(resultInstrumentUrl);
        dest.writeString(updateTime);
        dest.writeStringList(checkerNames);
        dest.writeList(checkers);
    }
}
