/*
 * Models one hazard record mapped from JSON through fastjson's field annotations, with status text
 * matching the DangerStatus constants, and moves it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must stay in lockstep, including the presence byte that
 * lets a null createTime round-trip. getFormatCreateTime turns the stored Date into display text
 * through DateUtil.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.util.DateUtil;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

public class Danger implements Parcelable {

    /**
     * Literal status texts; CorrectDangers compares against "未整改", the same text as NONE, so the
     * two classes must use identical wording.
     */
    public interface DangerStatus {
        String NONE = "未整改";
        String DONE = "已整改";
        String DEADLINE = "限期整改中";
        String REPORT = "隐患督办";
        String IMMEDIATELY = "立即整改";
    }

    @JSONField(name = "risk_part")
    private String riskPart;
    @JSONField(name = "risk_point")
    private String riskPoint;

    @JSONField(name = "id")
    private int id;
    @JSONField(name = "check_institution")
    private String checkInstitution;
    @JSONField(name = "description")
    private String description;
    @JSONField(name = "instrument_no")
    private String instrumentNo;
    @JSONField(name = "operator")
    private String operator;
    @JSONField(name = "status")
    private String status;  //状态（未整改、已整改、限期整改中、隐患督办）
    @JSONField(name = "ref_place_id")
    private int placeId;
    /**
     * Kept as a Date so that formatting happens only in getFormatCreateTime; it may be null when
     * the JSON has no create_time.
     */
    @JSONField(name = "create_time")
    private Date createTime;

    public Danger() {
    }

    /**
     * Read order must match writeToParcel: id, four strings, status, placeId, createTime as epoch
     * milliseconds when present, then riskPart and riskPoint.
     */
    protected Danger(Parcel in) {
        id = in.readInt();
        checkInstitution = in.readString();
        description = in.readString();
        instrumentNo = in.readString();
        operator = in.readString();
        status = in.readString();
        placeId = in.readInt();
        createTime = in.readByte() != 0 ? new Date(in.readLong()) : null;
        riskPart = in.readString();
        riskPoint = in.readString();
    }

    public static final Creator<Danger> CREATOR = new Creator<Danger>() {
        @Override
        public Danger createFromParcel(Parcel in) {
            return new Danger(in);
        }

        @Override
        public Danger[] newArray(int size) {
            return new Danger[size];
        }
    };

    public String getRiskPart() {
        return riskPart;
    }

    public void setRiskPart(String riskPart) {
        this.riskPart = riskPart;
    }

    public String getRiskPoint() {
        return riskPoint;
    }

    public void setRiskPoint(String riskPoint) {
        this.riskPoint = riskPoint;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCheckInstitution() {
        return checkInstitution;
    }

    public void setCheckInstitution(String checkInstitution) {
        this.checkInstitution = checkInstitution;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getInstrumentNo() {
        return instrumentNo;
    }

    public void setInstrumentNo(String instrumentNo) {
        this.instrumentNo = instrumentNo;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getPlaceId() {
        return placeId;
    }

    public void setPlaceId(int placeId) {
        this.placeId = placeId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Returns an empty string for a missing date so callers can display the result directly;
     * otherwise it formats the epoch milliseconds with DateUtil.DATE_FORMAT.
     */
    public String getFormatCreateTime() {
        if (createTime == null) {
            return "";
        } else {
            return DateUtil.format(createTime.getTime(), DateUtil.DATE_FORMAT);
        }
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(checkInstitution);
        dest.writeString(description);
        dest.writeString(instrumentNo);
        dest.writeString(operator);
        dest.writeString(status);
        dest.writeInt(placeId);
        // Always writes the flag byte, and writes the long only when the flag is 1, matching the
        // reader's conditional readLong.
        dest.writeByte((byte) (createTime != null ? 1 : 0));
        if (createTime != null) {
            dest.writeLong(createTime.getTime());
        }
        // These two come after the optional long, so their position depends on the createTime flag
        // having been read first.
        dest.writeString(riskPart);
        dest.writeString(riskPoint);
    }
}
