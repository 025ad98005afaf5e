/*
 * Holds one place's hazard-check entry (check date, place id, risk part and point, source, status,
 * risk factor and check type). It is either filled from a RespDangerList response or created empty
 * and filled through setters, and it moves between components as a Parcelable. The two Integer
 * fields may be null, so the parcel format writes a presence byte before each of them.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespDangerList;

/**
 * 隐患检查场所
 */
public class DangerList implements Parcelable
{
    private String checkDate;
    /**
     * Nullable; a null id is parcelled as a single 0 byte with no int after it.
     */
    private Integer placeId;
    private String riskPart;
    private String riskPoint;
    private String source;
    private String status;
    private String riskFactor;

    public Integer getCheckType() {
        return checkType;
    }

    public void setCheckType(Integer checkType) {
        this.checkType = checkType;
    }

    private Integer checkType;

    public String getRiskFactor() {
        return riskFactor;
    }

    public void setRiskFactor(String riskFactor) {
        this.riskFactor = riskFactor;
    }

    public DangerList() {
    }

    /**
     * Reads in the order writeToParcel wrote. A byte of 0 means the Integer was null and no int
     * follows; any other value means an int follows. For example, placeId 42 arrives as byte 1 and
     * then int 42.
     */
    protected DangerList(Parcel in) {
        checkDate = in.readString();
        if (in.readByte() == 0) {
            placeId = null;
        } else {
            placeId = in.readInt();
        }
        riskPart = in.readString();
        riskPoint = in.readString();
        source = in.readString();
        status = in.readString();
        riskFactor=in.readString();
        if (in.readByte() == 0) {
            checkType = null;
        } else {
            checkType = in.readInt();
        }
    }

    public static final Creator<DangerList> CREATOR = new Creator<DangerList>() {
        @Override
        public DangerList createFromParcel(Parcel in) {
            return new DangerList(in);
        }

        @Override
        public DangerList[] newArray(int size) {
            return new DangerList[size];
        }
    };

    /**
     * Copies the response through the setters; l must not be null. riskFactor is not among the
     * copied values, so it keeps its default of null until setRiskFactor is called.
     */
    public DangerList(RespDangerList l) {
        setCheckDate(l.getCheckDate());
        setPlaceId(l.getPlaceId());
        setRiskPart(l.getRiskPart());
        setRiskPoint(l.getRiskPoint());
        setSource(l.getSource());
        setStatus(l.getStatus());
        setCheckType(l.getCheckType());
    }

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public Integer getPlaceId() {
        return placeId;
    }

    public void setPlaceId(Integer placeId) {
        this.placeId = placeId;
    }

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

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(checkDate);
        if (placeId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(placeId);
        }
        dest.writeString(riskPart);
        dest.writeString(riskPoint);
        dest.writeString(source);
        dest.writeString(status);
        dest.writeString(riskFactor);
        // Uses the same presence-byte scheme as placeId. Passing a null Integer straight to
        // writeInt would throw while unboxing, and the marker byte avoids that.
        if (checkType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(checkType);
        }
    }
}
