/*
 * Holds a place id, an Integer riskDanger value and two strings about the risk, and sends them
 * between Android components as a Parcelable. The values are copied from an EqPlaceRisk or set
 * field by field. The two Integers are written first, each as a presence byte plus an int when
 * non-null, then the two strings, and the reader follows that same order.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PlaceCodeRisk implements Parcelable {
    private Integer placeId;
    private Integer riskDanger;
    private String riskDangerDescription;
    private String riskDangerLevel;

    /**
     * Leaves all four fields null until set.
     */
    public PlaceCodeRisk(){

    }
    /**
     * Copies the four values from the bean through the setters.
     */
    public PlaceCodeRisk(EqPlaceRisk bean){
        setPlaceId(bean.getPlaceId());
        setRiskDanger(bean.getRiskDanger());
        setRiskDangerDescription(bean.getRiskDangerDescription());
        setRiskDangerLevel(bean.getRiskDangerLevel());
    }

    protected PlaceCodeRisk(Parcel in) {
        // A 0 marker restores null without reading an int; any other byte reads the int that
        // follows.
        if (in.readByte() == 0) {
            placeId = null;
        } else {
            placeId = in.readInt();
        }
        if (in.readByte() == 0) {
            riskDanger = null;
        } else {
            riskDanger = in.readInt();
        }
        // The strings carry no marker because readString returns null for a string written as
        // null.
        riskDangerDescription = in.readString();
        riskDangerLevel = in.readString();
    }

    public static final Creator<PlaceCodeRisk> CREATOR = new Creator<PlaceCodeRisk>() {
        @Override
        public PlaceCodeRisk createFromParcel(Parcel in) {
            return new PlaceCodeRisk(in);
        }

        @Override
        public PlaceCodeRisk[] newArray(int size) {
            return new PlaceCodeRisk[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order and markers must mirror the Parcel constructor exactly: placeId, riskDanger,
        // description, then level.
        if (placeId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(placeId);
        }
        if (riskDanger == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(riskDanger);
        }
        dest.writeString(riskDangerDescription);
        dest.writeString(riskDangerLevel);
    }

    public Integer getPlaceId() {
        return placeId;
    }

    public void setPlaceId(Integer placeId) {
        this.placeId = placeId;
    }

    public Integer getRiskDanger() {
        return riskDanger;
    }

    public void setRiskDanger(Integer riskDanger) {
        this.riskDanger = riskDanger;
    }

    public String getRiskDangerDescription() {
        return riskDangerDescription;
    }

    public void setRiskDangerDescription(String riskDangerDescription) {
        this.riskDangerDescription = riskDangerDescription;
    }

    public String getRiskDangerLevel() {
        return riskDangerLevel;
    }

    public void setRiskDangerLevel(String riskDangerLevel) {
        this.riskDangerLevel = riskDangerLevel;
    }
}
