/*
 * Holds one penalty record that fastjson parses from snake_case keys, with the penalty date kept
 * as a number and shown as text through getFormatPunishDate. It travels between components as a
 * Parcelable; the date has a setter but no plain getter, so other code reads it only as formatted
 * text.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.common.util.DateUtil;

/**
 * An administrative penalty of a place, shown in its archive.
 */
public class Punishment implements Parcelable {
    @JSONField(name = "reason")
    private String reason;
    /**
     * The JSON key punish_date maps onto this long; a missing key leaves it 0.
     */
    @JSONField(name = "punish_date")
    private long punishDate;
    @JSONField(name = "organization")
    private String organization;
    @JSONField(name = "instrument_no")
    private String instrumentNo;
    @JSONField(name = "instrument_url")
    private String instrumentUrl;

    public Punishment() {
    }

    protected Punishment(Parcel in) {
        reason = in.readString();
        // Reads the date as a long in second place, matching writeToParcel; the four strings
        // around it must keep the same order.
        punishDate = in.readLong();
        organization = in.readString();
        instrumentNo = in.readString();
        instrumentUrl = in.readString();
    }

    public String getReason() {
        return reason;
    }

    public void setPunishDate(long punishDate) {
        this.punishDate = punishDate;
    }

    public String getOrganization() {
        return organization;
    }

    public String getInstrumentNo() {
        return instrumentNo;
    }

    public String getInstrumentUrl() {
        return instrumentUrl;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public void setInstrumentNo(String instrumentNo) {
        this.instrumentNo = instrumentNo;
    }

    public void setInstrumentUrl(String instrumentUrl) {
        this.instrumentUrl = instrumentUrl;
    }

    public String getFormatPunishDate() {
        // A date of 0 or below gives an empty string instead of being formatted, so an unset date
        // shows nothing; any positive value is passed to DateUtil with its DATE_PATTERN.
        return punishDate > 0 ? DateUtil.format(punishDate, DateUtil.DATE_PATTERN) : "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(reason);
        dest.writeLong(punishDate);
        dest.writeString(organization);
        dest.writeString(instrumentNo);
        dest.writeString(instrumentUrl);
    }

    public static final Creator<Punishment> CREATOR = new Creator<Punishment>() {
        @Override
        public Punishment createFromParcel(Parcel in) {
            return new Punishment(in);
        }

        @Override
        public Punishment[] newArray(int size) {
            return new Punishment[size];
        }
    };
}
