/*
 * Holds the outcome of one check as a Parcelable: ids, status, start and end times, inspector and
 * responsible-person details, correction and result document numbers, image and URL fields, and
 * plan progress counts. The response constructor copies values from RespCheckRecordResult through
 * the setters. The Parcel constructor and writeToParcel move 27 fields in one fixed order. Times
 * and dates are kept as strings exactly as received, and nothing in this class parses or validates
 * them.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespCheckRecordResult;

import java.util.List;

/**
 * 检查记录结果
 */
public class CheckRecordResult implements Parcelable {

    /**
     * Kept apart from id below; the constructor, the parcel and the accessors treat the two as
     * unrelated values.
     */
    private int checkId;
    private int checkStatus;
    private String checkTimeEnd;
    /**
     * Start and end times are plain strings; no ordering between them is checked here.
     */
    private String checkTimeStart;
    private String checkers;
    private String checkersImage;
    private String correctDeadline;
    private String correctImage;
    private String correctInstrumentNo;
    private String correctInstrumentUrl;
    private String createTime;
    private int id;
    private String instrumentDate;
    /**
     * Coordinates are ints here, unlike the double coordinates in CheckPlaceInfo, and are
     * parcelled with writeInt and readInt.
     */
    private int latitude;
    private int longitude;
    private String masterMobile;
    private String masterName;
    private int operator;
    /**
     * Together with planCheckCompleteCount it gives plan progress. For example, 10 total and 4
     * complete means 4 of 10 planned checks done. This class only stores both counts and computes
     * nothing from them.
     */
    private int planCheckAllCount; //计划检查总条数
    private int planCheckCompleteCount; //计划检查完成条数
    private int planId;
    private String resultImage;
    private String resultInstrumentNo;
    private String resultInstrumentUrl;
    private int taskId;
    private String updateTime;
    /**
     * The one list field; it is parcelled with writeStringList and read back with
     * createStringArrayList, so a null list returns as null.
     */
    private List<String> checkersUserName;

    /**
     * Leaves every text field and the list null and every int 0, for callers that fill values
     * through the setters.
     */
    public CheckRecordResult() {
    }

    /**
     * Copies values one by one from the response, which must not be null since its getters are
     * called directly. setCheckersUserName stores the response's list reference itself, so this
     * object and the response share that list.
     */
    public CheckRecordResult(RespCheckRecordResult checkRecord) {
        setCheckId(checkRecord.getCheckId());
        setCheckStatus(checkRecord.getCheckStatus());
        setCheckTimeEnd(checkRecord.getCheckTimeEnd());
        setCheckTimeStart(checkRecord.getCheckTimeStart());
        setCheckers(checkRecord.getCheckers());
        setCheckersImage(checkRecord.getCheckersImage());
        setCorrectDeadline(checkRecord.getCorrectDeadline());
        setCorrectImage(checkRecord.getCorrectImage());
        setCorrectInstrumentUrl(checkRecord.getCorrectInstrumentUrl());
        setCorrectInstrumentNo(checkRecord.getCorrectInstrumentNo());
        setCreateTime(checkRecord.getCreateTime());
        setId(checkRecord.getId());
        setInstrumentDate(checkRecord.getInstrumentDate());
        setLongitude(checkRecord.getLongitude());
        setLatitude(checkRecord.getLatitude());
        setMasterName(checkRecord.getMasterName());
        setMasterMobile(checkRecord.getMasterMobile());
        setOperator(checkRecord.getOperator());
        setPlanCheckAllCount(checkRecord.getPlanCheckAllCount());
        setPlanId(checkRecord.getPlanId());
        setResultImage(checkRecord.getResultImage());
        setResultInstrumentUrl(checkRecord.getResultInstrumentUrl());
        setResultInstrumentNo(checkRecord.getResultInstrumentNo());
        setTaskId(checkRecord.getTaskId());
        setUpdateTime(checkRecord.getUpdateTime());
        setCheckersUserName(checkRecord.getCheckersUserName());
    }

    /**
     * Must read in exactly the order writeToParcel writes. The int and string slots are
     * interleaved, so moving one field on only one side makes every later read take the wrong type
     * or value.
     */
    protected CheckRecordResult(Parcel in) {
        checkId = in.readInt();
        checkStatus = in.readInt();
        checkTimeEnd = in.readString();
        checkTimeStart = in.readString();
        checkers = in.readString();
        checkersImage = in.readString();
        correctDeadline = in.readString();
        correctImage = in.readString();
        correctInstrumentNo = in.readString();
        correctInstrumentUrl = in.readString();
        createTime = in.readString();
        id = in.readInt();
        instrumentDate = in.readString();
        latitude = in.readInt();
        longitude = in.readInt();
        masterMobile = in.readString();
        masterName = in.readString();
        operator = in.readInt();
        planCheckAllCount = in.readInt();
        planCheckCompleteCount = in.readInt();
        planId = in.readInt();
        resultImage = in.readString();
        resultInstrumentNo = in.readString();
        resultInstrumentUrl = in.readString();
        taskId = in.readInt();
        updateTime = in.readString();
        // Read last because it is written last; createStringArrayList builds a new list from the
        // parcel rather than reusing one.
        checkersUserName = in.createStringArrayList();
    }

    /**
     * Static CREATOR required by Parcelable; createFromParcel delegates to the Parcel constructor,
     * and newArray returns a null-filled array of the given size.
     */
    public static final Creator<CheckRecordResult> CREATOR = new Creator<CheckRecordResult>() {
        @Override
        public CheckRecordResult createFromParcel(Parcel in) {
            return new CheckRecordResult(in);
        }

        @Override
        public CheckRecordResult[] newArray(int size) {
            return new CheckRecordResult[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the contract mirrored by the Parcel constructor; a new field must be
        // placed at the same position in both methods.
        dest.writeInt(checkId);
        dest.writeInt(checkStatus);
        dest.writeString(checkTimeEnd);
        dest.writeString(checkTimeStart);
        dest.writeString(checkers);
        dest.writeString(checkersImage);
        dest.writeString(correctDeadline);
        dest.writeString(correctImage);
        dest.writeString(correctInstrumentNo);
        dest.writeString(correctInstrumentUrl);
        dest.writeString(createTime);
        dest.writeInt(id);
        dest.writeString(instrumentDate);
        dest.writeInt(latitude);
        dest.writeInt(longitude);
        dest.writeString(masterMobile);
        dest.writeString(masterName);
        dest.writeInt(operator);
        dest.writeInt(planCheckAllCount);
        dest.writeInt(planCheckCompleteCount);
        dest.writeInt(planId);
        dest.writeString(resultImage);
        dest.writeString(resultInstrumentNo);
        dest.writeString(resultInstrumentUrl);
        dest.writeInt(taskId);
        dest.writeString(updateTime);
        // Written last; writeStringList records a null list as a null marker, which
        // createStringArrayList turns back into null.
        dest.writeStringList(checkersUserName);
    }

    /**
     * Accessors below are plain field reads and writes with no validation. getCheckersUserName
     * hands out the stored list itself, so callers changing it change this object's state too.
     */
    public String getCorrectImage() {
        return correctImage;
    }

    public void setCorrectImage(String correctImage) {
        this.correctImage = correctImage;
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

    public int getCheckId() {
        return checkId;
    }

    public void setCheckId(int checkId) {
        this.checkId = checkId;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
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

    public String getCheckers() {
        return checkers;
    }

    public void setCheckers(String checkers) {
        this.checkers = checkers;
    }

    public String getCheckersImage() {
        return checkersImage;
    }

    public void setCheckersImage(String checkersImage) {
        this.checkersImage = checkersImage;
    }

    public String getCorrectDeadline() {
        return correctDeadline;
    }

    public void setCorrectDeadline(String correctDeadline) {
        this.correctDeadline = correctDeadline;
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

    public String getInstrumentDate() {
        return instrumentDate;
    }

    public void setInstrumentDate(String instrumentDate) {
        this.instrumentDate = instrumentDate;
    }

    public int getLatitude() {
        return latitude;
    }

    public void setLatitude(int latitude) {
        this.latitude = latitude;
    }

    public int getLongitude() {
        return longitude;
    }

    public void setLongitude(int longitude) {
        this.longitude = longitude;
    }

    public String getMasterMobile() {
        return masterMobile;
    }

    public void setMasterMobile(String masterMobile) {
        this.masterMobile = masterMobile;
    }

    public String getMasterName() {
        return masterName;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    public int getOperator() {
        return operator;
    }

    public void setOperator(int operator) {
        this.operator = operator;
    }

    public int getPlanCheckAllCount() {
        return planCheckAllCount;
    }

    public void setPlanCheckAllCount(int planCheckAllCount) {
        this.planCheckAllCount = planCheckAllCount;
    }

    public int getPlanCheckCompleteCount() {
        return planCheckCompleteCount;
    }

    public void setPlanCheckCompleteCount(int planCheckCompleteCount) {
        this.planCheckCompleteCount = planCheckCompleteCount;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public String getResultImage() {
        return resultImage;
    }

    public void setResultImage(String resultImage) {
        this.resultImage = resultImage;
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

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public List<String> getCheckersUserName() {
        return checkersUserName;
    }

    public void setCheckersUserName(List<String> checkersUserName) {
        this.checkersUserName = checkersUserName;
    }
}
