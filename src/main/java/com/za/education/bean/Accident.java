/*
 * Holds one accident record of an archive. fastjson fills the fields from the JSON keys named in
 * the annotations, the getFormat methods turn the three casualty counts into display text, and the
 * Parcelable methods carry a record between Android components. writeToParcel and the Parcel
 * constructor must handle the ten fields in the same order, id first and type last, or every later
 * field is read from the wrong slot.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 事故统计
 */

public class Accident implements Parcelable {
    /**
     * Each JSONField name is the key read from and written to JSON. For loss and placeId the Java
     * name differs from the key: they map to loss_readable and ref_place_id.
     */
    @JSONField(name = "accident_date")
    private String accidentDate;
    @JSONField(name = "dead")
    private int dead;
    @JSONField(name = "loss_readable")
    private String loss;
    @JSONField(name = "minor_injury")
    private int minorInjury;
    @JSONField(name = "reason")
    private String reason;
    @JSONField(name = "ref_place_id")
    private int placeId;
    @JSONField(name = "report_url")
    private String reportUrl;
    @JSONField(name = "serious_injury")
    private int seriousInjury;
    @JSONField(name = "type")
    private String type;
    @JSONField(name = "id")
    private int id;

    /**
     * Public no-argument constructor, the form JSON parsing needs to create an empty instance
     * before filling it. The protected Parcel constructor is used only when unparceling.
     */
    public Accident() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAccidentDate() {
        return accidentDate;
    }

    public void setAccidentDate(String accidentDate) {
        this.accidentDate = accidentDate;
    }

    public int getDead() {
        return dead;
    }

    /**
     * Appends the unit 人 to the raw count, so dead = 3 gives "3人". The minor and serious injury
     * variants below work the same way.
     */
    public String getFormatDead() {
        return dead + "人";
    }

    public void setDead(int dead) {
        this.dead = dead;
    }

    public String getLoss() {
        return loss;
    }

    public void setLoss(String loss) {
        this.loss = loss;
    }

    public int getMinorInjury() {
        return minorInjury;
    }

    public String getFormatMinorInjury() {
        return minorInjury + "人";
    }

    public void setMinorInjury(int minorInjury) {
        this.minorInjury = minorInjury;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getPlaceId() {
        return placeId;
    }

    public void setPlaceId(int placeId) {
        this.placeId = placeId;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public int getSeriousInjury() {
        return seriousInjury;
    }

    public String getFormatSeriousInjury() {
        return seriousInjury + "人";
    }

    public void setSeriousInjury(int seriousInjury) {
        this.seriousInjury = seriousInjury;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel layout. The Parcel constructor reads back id,
        // accidentDate, dead and the rest in exactly this sequence.
        dest.writeInt(this.id);
        dest.writeString(this.accidentDate);
        dest.writeInt(this.dead);
        dest.writeString(this.loss);
        dest.writeInt(this.minorInjury);
        dest.writeString(this.reason);
        dest.writeInt(this.placeId);
        dest.writeString(this.reportUrl);
        dest.writeInt(this.seriousInjury);
        dest.writeString(this.type);
    }

    protected Accident(Parcel in) {
        this.id = in.readInt();
        this.accidentDate = in.readString();
        this.dead = in.readInt();
        this.loss = in.readString();
        this.minorInjury = in.readInt();
        this.reason = in.readString();
        this.placeId = in.readInt();
        this.reportUrl = in.readString();
        this.seriousInjury = in.readInt();
        this.type = in.readString();
    }

    /**
     * Android calls this factory to rebuild records from a parcel, including sized arrays when
     * many accidents are unparceled at once.
     */
    public static final Creator<Accident> CREATOR = new Creator<Accident>() {
        @Override
        public Accident createFromParcel(Parcel source) {
            return new Accident(source);
        }

        @Override
        public Accident[] newArray(int size) {
            return new Accident[size];
        }
    };
}
