/*
 * Holds one warning record read from JSON and lets it travel between Android components as a
 * Parcelable. Each private field is bound to a snake_case key through fastjson's JSONField name.
 * Plain getters and setters expose the raw values, and two extra getters turn the source name and
 * the warning timestamp into display text with fallbacks. The Parcel constructor and writeToParcel
 * must handle the same 23 fields in the same order and with matching read and write types, because
 * a Parcel carries no field names and one mismatch shifts every later value.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.utils.DateUtils;
import com.common.utils.StringUtils;
import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.bean.response.BasicResp;

public class WarningDetail extends BasicResp implements Parcelable {

    /**
     * The name strings in these annotations, not the Java field names, decide which JSON keys fill
     * each field, so renaming a field is harmless but editing a name string changes what is read.
     */
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "device_no")
    private String deviceNo;
    @JSONField(name = "warning_method")
    private int warningMethod;
    @JSONField(name = "came_from")
    private int cameFrom;
    @JSONField(name = "came_from_name")
    private String cameFromName;
    @JSONField(name = "place_id")
    private int placeId;
    @JSONField(name = "warning_remarks")
    private String warningRemarks;
    @JSONField(name = "place_service_id")
    private int placeServiceId;
    @JSONField(name = "monitor_no")
    private String monitorNo;
    /**
     * Only getForamtWarningTime interprets this value: it treats 0 or below as no time, and
     * otherwise passes 1000 times the value to the formatter.
     */
    @JSONField(name = "warning_time")
    private long warningTime;
    @JSONField(name = "warning_type")
    private int warningType;
    @JSONField(name = "remarks")
    private String remarks;
    @JSONField(name = "handle_time")
    private long handleTime;
    /**
     * These four handling fields are bound to keys spelled with the handel_ prefix, so they are
     * only filled when the payload uses exactly that spelling.
     */
    @JSONField(name = "handel_user_id")
    private int handleUserId;
    @JSONField(name = "handel_name")
    private String handleName;
    @JSONField(name = "handel_status")
    private int handleStatus;
    @JSONField(name = "handel_result")
    private int handleResult;
    @JSONField(name = "schedule")
    private int schedule;
    @JSONField(name = "place_name")
    private String placeName;
    @JSONField(name = "place_type")
    private String placeType;
    @JSONField(name = "place_address")
    private String placeAddress;
    @JSONField(name = "business_name")
    private String businessName;
    /**
     * Bound to the key as_id, which does not follow the field name, so it must be looked up by
     * that key in the payload.
     */
    @JSONField(name = "as_id")
    private String sysId;

    /**
     * Declaring the Parcel constructor removes the implicit default one, so this explicit
     * no-argument constructor keeps the class constructible by fastjson and by callers.
     */
    public WarningDetail() {
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public int getWarningMethod() {
        return warningMethod;
    }

    public void setWarningMethod(int warningMethod) {
        this.warningMethod = warningMethod;
    }

    public int getCameFrom() {
        return cameFrom;
    }

    public void setCameFrom(int cameFrom) {
        this.cameFrom = cameFrom;
    }

    public String getCameFromName() {
        return cameFromName;
    }


    /**
     * Returns a fixed fallback label when StringUtils.isEmpty reports cameFromName empty, and
     * returns the stored name unchanged otherwise, so the screen never shows a blank source;
     * getCameFromName still returns the raw value.
     */
    public String getFormatCameFromName() {
        if (StringUtils.isEmpty(cameFromName)){
            return "其它";
        }
        return cameFromName;
    }

    public void setCameFromName(String cameFromName) {
        this.cameFromName = cameFromName;
    }

    public int getPlaceId() {
        return placeId;
    }

    public void setPlaceId(int placeId) {
        this.placeId = placeId;
    }

    public String getWarningRemarks() {
        return warningRemarks;
    }

    public void setWarningRemarks(String warningRemarks) {
        this.warningRemarks = warningRemarks;
    }

    public int getPlaceServiceId() {
        return placeServiceId;
    }

    public void setPlaceServiceId(int placeServiceId) {
        this.placeServiceId = placeServiceId;
    }

    public String getMonitorNo() {
        return monitorNo;
    }

    public void setMonitorNo(String monitorNo) {
        this.monitorNo = monitorNo;
    }

    public long getWarningTime() {
        return warningTime;
    }

    /**
     * Example: warningTime 0 or -5 returns a fixed fallback label, while 1500000000 becomes
     * 1500000000000 and is formatted with DateUtils.DATE_FORMAT.
     */
    public String getForamtWarningTime() {
        if (warningTime<=0){
            return "未知";
        }
        return DateUtils.formatDate(1000L*warningTime,DateUtils.DATE_FORMAT);
    }


    public void setWarningTime(long warningTime) {
        this.warningTime = warningTime;
    }

    public int getWarningType() {
        return warningType;
    }

    public void setWarningType(int warningType) {
        this.warningType = warningType;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public long getHandleTime() {
        return handleTime;
    }

    public void setHandleTime(long handleTime) {
        this.handleTime = handleTime;
    }

    public int getHandleUserId() {
        return handleUserId;
    }

    public void setHandleUserId(int handleUserId) {
        this.handleUserId = handleUserId;
    }

    public String getHandleName() {
        return handleName;
    }

    public void setHandleName(String handleName) {
        this.handleName = handleName;
    }

    public int getHandleStatus() {
        return handleStatus;
    }

    public void setHandleStatus(int handleStatus) {
        this.handleStatus = handleStatus;
    }

    public int getHandleResult() {
        return handleResult;
    }

    public void setHandleResult(int handleResult) {
        this.handleResult = handleResult;
    }

    public int getSchedule() {
        return schedule;
    }

    public void setSchedule(int schedule) {
        this.schedule = schedule;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getPlaceType() {
        return placeType;
    }

    public void setPlaceType(String placeType) {
        this.placeType = placeType;
    }

    public String getPlaceAddress() {
        return placeAddress;
    }

    public void setPlaceAddress(String placeAddress) {
        this.placeAddress = placeAddress;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getSysId() {
        return sysId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    /**
     * All fields are primitives or strings, with no file descriptors, so 0 is the correct content
     * flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reached through CREATOR. It reads the fields in exactly the order and with the same int,
     * long and string calls that writeToParcel uses; adding a field means inserting one read here
     * and one write there at the same position.
     */
    protected WarningDetail(Parcel in) {
        this.id = in.readInt();
        this.deviceNo = in.readString();
        this.warningMethod = in.readInt();
        this.cameFrom = in.readInt();
        this.cameFromName = in.readString();
        this.placeId = in.readInt();
        this.warningRemarks = in.readString();
        this.placeServiceId = in.readInt();
        this.monitorNo = in.readString();
        this.warningTime = in.readLong();
        this.warningType = in.readInt();
        this.remarks = in.readString();
        this.handleTime = in.readLong();
        this.handleUserId = in.readInt();
        this.handleName = in.readString();
        this.handleStatus = in.readInt();
        this.handleResult = in.readInt();
        this.schedule = in.readInt();
        this.placeName = in.readString();
        this.placeType = in.readString();
        this.placeAddress = in.readString();
        this.businessName = in.readString();
        this.sysId = in.readString();
    }

    /**
     * The flags are ignored because no field is itself a Parcelable. Strings may be null, since
     * writeString records null and readString returns it, while the ints and longs are always
     * written as values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.deviceNo);
        dest.writeInt(this.warningMethod);
        dest.writeInt(this.cameFrom);
        dest.writeString(this.cameFromName);
        dest.writeInt(this.placeId);
        dest.writeString(this.warningRemarks);
        dest.writeInt(this.placeServiceId);
        dest.writeString(this.monitorNo);
        dest.writeLong(this.warningTime);
        dest.writeInt(this.warningType);
        dest.writeString(this.remarks);
        dest.writeLong(this.handleTime);
        dest.writeInt(this.handleUserId);
        dest.writeString(this.handleName);
        dest.writeInt(this.handleStatus);
        dest.writeInt(this.handleResult);
        dest.writeInt(this.schedule);
        dest.writeString(this.placeName);
        dest.writeString(this.placeType);
        dest.writeString(this.placeAddress);
        dest.writeString(this.businessName);
        dest.writeString(this.sysId);
    }

    /**
     * Android looks up this static CREATOR field by name when unparceling. createFromParcel
     * delegates to the protected Parcel constructor, and newArray supplies typed arrays for array
     * and list reads.
     */
    public static final Parcelable.Creator<WarningDetail> CREATOR = new Parcelable.Creator<WarningDetail>() {
        @Override
        public WarningDetail createFromParcel(Parcel source) {
            return new WarningDetail(source);
        }

        @Override
        public WarningDetail[] newArray(int size) {
            return new WarningDetail[size];
        }
    };
}
