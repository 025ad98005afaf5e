/*
 * Holds one check record as a plain bean that can be built from a RespDangerCheck response,
 * changed through setters, and passed between Android components as a Parcelable. The response
 * constructor copies values across, taking the response's getFormat... results for the create,
 * update and end times, the deadline and the checker images. The Parcel constructor and
 * writeToParcel carry the fields in one fixed sequence. A field that is added or moved must change
 * both methods together, or every read after it lands in the wrong field.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespDangerCheck;

import java.util.ArrayList;
import java.util.List;

public class DangerCheck implements Parcelable, Cloneable {

    /**
     * The identifiers and counters here are primitives, so an instance made with the empty
     * constructor reports 0 for each of them rather than null.
     */
    private int checkId;
    private int checkStatus;
    private String checkTimeStart;
    private String createTime;
    private int id;
    private int operator;
    /**
     * planCheckAllCount and planCheckCompleteCount are stored independently; nothing in this class
     * ties one to the other.
     */
    private int planCheckAllCount;
    private int planCheckCompleteCount;
    private int planId;
    private int taskId;
    private String updateTime;
    private String checkTimeEnd;
    /**
     * Latitude and longitude are copied as given with no range check, and an unset instance holds
     * 0.0 for both.
     */
    private double latitude;
    private double longitude;
    private String masterMobile;
    private String masterName;
    private String checkers;
    private String correctImage;
    private String correctDeadline;
    /**
     * The getters return the stored list itself and the setters store the reference they receive,
     * so a caller that changes a returned list changes this instance. checkersImage is declared as
     * ArrayList, which matches the ArrayList that createStringArrayList produces when parceling.
     */
    private List<String> checkersUserName;
    private List<String> checkersUserId;
    private ArrayList<String> checkersImage;

    private String resultInstrumentNo;
    private String resultInstrumentUrl;
    private String correctInstrumentNo;
    private String correctInstrumentUrl;


    /**
     * data must not be null, or the first getter call throws NullPointerException. Each value goes
     * through its setter. checkTimeStart is taken from getCheckTimeStart as it is, while the other
     * times and the deadline come from the response's formatted getters.
     */
    public DangerCheck(RespDangerCheck data) {
        setCheckId(data.getCheckId());
        setCheckStatus(data.getCheckStatus());
        setCheckTimeStart(data.getCheckTimeStart());
        setCreateTime(data.getFormatCreateTime());
        setId(data.getId());
        setOperator(data.getOperator());
        setPlanCheckAllCount(data.getPlanCheckAllCount());
        setPlanCheckCompleteCount(data.getPlanCheckCompleteCount());
        setPlanId(data.getPlanId());
        setTaskId(data.getTaskId());
        setUpdateTime(data.getFormatUpdateTime());
        setCheckTimeEnd(data.getFormatCheckTimeEnd());
        setLatitude(data.getLatitude());
        setLongitude(data.getLongitude());
        setMasterMobile(data.getMasterMobile());
        setMasterName(data.getMasterName());
        setCheckers(data.getCheckers());
        setCheckersUserName(data.getCheckersUserName());
        setCheckersImage(data.getFormatCheckersImage());
        // correctImage is filled from the response's getResultImage, not from a getter with a
        // matching name.
        setCorrectImage(data.getResultImage());
        setCorrectDeadline(data.getFormatCorrectDeadline());
        setResultInstrumentNo(data.getResultInstrumentNo());
        setResultInstrumentUrl(data.getResultInstrumentUrl());
        setCorrectInstrumentNo(data.getCorrectInstrumentNo());
        setCorrectInstrumentUrl(data.getCorrectInstrumentUrl());

    }

    /**
     * Reads values in exactly the sequence writeToParcel wrote them. Parcel entries carry no
     * names, so a change in order or type shifts every later field without an error. A list
     * written as null comes back null from createStringArrayList.
     */
    protected DangerCheck(Parcel in) {
        checkId = in.readInt();
        checkStatus = in.readInt();
        checkTimeStart = in.readString();
        createTime = in.readString();
        id = in.readInt();
        operator = in.readInt();
        planCheckAllCount = in.readInt();
        planCheckCompleteCount = in.readInt();
        planId = in.readInt();
        taskId = in.readInt();
        updateTime = in.readString();
        checkTimeEnd = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        masterMobile = in.readString();
        masterName = in.readString();
        checkers = in.readString();
        correctImage = in.readString();
        correctDeadline = in.readString();
        checkersUserName = in.createStringArrayList();
        checkersUserId = in.createStringArrayList();
        checkersImage = in.createStringArrayList();
        resultInstrumentNo = in.readString();
        resultInstrumentUrl = in.readString();
        correctInstrumentNo = in.readString();
        correctInstrumentUrl = in.readString();
    }

    /**
     * Android uses this to rebuild DangerCheck objects from a Parcel. createFromParcel delegates
     * to the Parcel constructor, and newArray only allocates an array whose slots are null.
     */
    public static final Creator<DangerCheck> CREATOR = new Creator<DangerCheck>() {
        @Override
        public DangerCheck createFromParcel(Parcel in) {
            return new DangerCheck(in);
        }

        @Override
        public DangerCheck[] newArray(int size) {
            return new DangerCheck[size];
        }
    };

    public List<String> getCheckersUserId() {
        return checkersUserId;
    }

    public void setCheckersUserId(List<String> checkersUserId) {
        this.checkersUserId = checkersUserId;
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

    public String getCorrectImage() {
        return correctImage;
    }

    public void setCorrectImage(String correctImage) {
        this.correctImage = correctImage;
    }

    public ArrayList<String> getCheckersImage() {
        return checkersImage;
    }

    public void setCheckersImage(ArrayList<String> checkersImage) {
        this.checkersImage = checkersImage;
    }

    public String getCheckers() {
        return checkers;
    }

    public void setCheckers(String checkers) {
        this.checkers = checkers;
    }

    public List<String> getCheckersUserName() {
        return checkersUserName;
    }

    public void setCheckersUserName(List<String> checkersUserName) {
        this.checkersUserName = checkersUserName;
    }

    /**
     * Leaves numbers at 0 and strings and lists at null. writeToParcel accepts those nulls, so an
     * empty instance still round-trips.
     */
    public DangerCheck() {
    }

    public String getCorrectDeadline() {
        return correctDeadline;
    }

    public void setCorrectDeadline(String correctDeadline) {
        this.correctDeadline = correctDeadline;
    }

    public String getCheckTimeEnd() {
        return checkTimeEnd;
    }

    public void setCheckTimeEnd(String checkTimeEnd) {
        this.checkTimeEnd = checkTimeEnd;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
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

    public String getCheckTimeStart() {
        return checkTimeStart;
    }

    public void setCheckTimeStart(String checkTimeStart) {
        this.checkTimeStart = checkTimeStart;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(checkId);
        dest.writeInt(checkStatus);
        dest.writeString(checkTimeStart);
        dest.writeString(createTime);
        dest.writeInt(id);
        dest.writeInt(operator);
        dest.writeInt(planCheckAllCount);
        dest.writeInt(planCheckCompleteCount);
        dest.writeInt(planId);
        dest.writeInt(taskId);
        dest.writeString(updateTime);
        dest.writeString(checkTimeEnd);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(masterMobile);
        dest.writeString(masterName);
        dest.writeString(checkers);
        dest.writeString(correctImage);
        dest.writeString(correctDeadline);
        dest.writeStringList(checkersUserName);
        dest.writeStringList(checkersUserId);
        dest.writeStringList(checkersImage);
        dest.writeString(resultInstrumentNo);
        dest.writeString(resultInstrumentUrl);
        dest.writeString(correctInstrumentNo);
        dest.writeString(correctInstrumentUrl);
    }
}
