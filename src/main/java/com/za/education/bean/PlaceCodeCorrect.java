/*
 * Holds five nullable integers about one place (a total correction count, its monthly, quarterly
 * and yearly counts, and the place id) and ships them across Android process or component
 * boundaries as a Parcelable. An instance is filled from an EqPlaceCorrectSns by the copy
 * constructor, or piece by piece through the setters. Serialization and deserialization share one
 * fixed layout: correctNum, monthCorrectNum, placeId, quarterCorrectNum, yearCorrectNum, each
 * stored as a marker byte plus, if non-null, an int. Any change to the fields has to be made in
 * both writeToParcel and the Parcel constructor at the same position.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PlaceCodeCorrect implements Parcelable {
    private Integer correctNum;
    private Integer monthCorrectNum;
    private Integer placeId;
    private Integer quarterCorrectNum;
    private Integer yearCorrectNum;

    public PlaceCodeCorrect() {
    }

    /**
     * Transfers the five source values via the setters; a null eqPlaceCorrectSns fails with
     * NullPointerException before any field is set.
     */
    public PlaceCodeCorrect(EqPlaceCorrectSns eqPlaceCorrectSns) {
        this.setCorrectNum(eqPlaceCorrectSns.getCorrectNum());
        this.setMonthCorrectNum(eqPlaceCorrectSns.getMonthCorrectNum());
        this.setPlaceId(eqPlaceCorrectSns.getPlaceId());
        this.setQuarterCorrectNum(eqPlaceCorrectSns.getQuarterCorrectNum());
        this.setYearCorrectNum(eqPlaceCorrectSns.getYearCorrectNum());
    }

    /**
     * Mirrors writeToParcel exactly. Each field consumes one byte, and only a non-zero byte
     * consumes a following int; a zero leaves the field null.
     */
    protected PlaceCodeCorrect(Parcel in) {
        if (in.readByte() == 0) {
            correctNum = null;
        } else {
            correctNum = in.readInt();
        }
        if (in.readByte() == 0) {
            monthCorrectNum = null;
        } else {
            monthCorrectNum = in.readInt();
        }
        if (in.readByte() == 0) {
            placeId = null;
        } else {
            placeId = in.readInt();
        }
        if (in.readByte() == 0) {
            quarterCorrectNum = null;
        } else {
            quarterCorrectNum = in.readInt();
        }
        if (in.readByte() == 0) {
            yearCorrectNum = null;
        } else {
            yearCorrectNum = in.readInt();
        }
    }

    /**
     * Required by the Parcelable contract; the framework reads this static CREATOR to turn a
     * Parcel back into a PlaceCodeCorrect or to allocate an array of them.
     */
    public static final Creator<PlaceCodeCorrect> CREATOR = new Creator<PlaceCodeCorrect>() {
        @Override
        public PlaceCodeCorrect createFromParcel(Parcel in) {
            return new PlaceCodeCorrect(in);
        }

        @Override
        public PlaceCodeCorrect[] newArray(int size) {
            return new PlaceCodeCorrect[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (correctNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(correctNum);
        }
        if (monthCorrectNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(monthCorrectNum);
        }
        if (placeId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(placeId);
        }
        if (quarterCorrectNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(quarterCorrectNum);
        }
        if (yearCorrectNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(yearCorrectNum);
        }
    }

    public Integer getCorrectNum() {
        return correctNum;
    }

    public void setCorrectNum(Integer checkNum) {
        this.correctNum = checkNum;
    }

    public Integer getMonthCorrectNum() {
        return monthCorrectNum;
    }

    public void setMonthCorrectNum(Integer monthCorrectInfoNum) {
        this.monthCorrectNum = monthCorrectInfoNum;
    }

    public Integer getPlaceId() {
        return placeId;
    }

    public void setPlaceId(Integer placeId) {
        this.placeId = placeId;
    }

    public Integer getQuarterCorrectNum() {
        return quarterCorrectNum;
    }

    public void setQuarterCorrectNum(Integer quarterCorrectInfoNum) {
        this.quarterCorrectNum = quarterCorrectInfoNum;
    }

    public Integer getYearCorrectNum() {
        return yearCorrectNum;
    }

    public void setYearCorrectNum(Integer yearCorrectInfoNum) {
        this.yearCorrectNum = yearCorrectInfoNum;
    }
}
