/*
 * Packs six nullable integer counters for a place into a Parcelable so they can be passed between
 * Android components: a check count, a danger count, monthly, quarterly and yearly danger counts,
 * and the place id. The copy constructor takes them from an EqPlaceDanger, and the setters allow
 * any of them to be changed afterwards. writeToParcel and the Parcel constructor agree on one
 * order, checkNum, dangerNum, monthDangerNum, placeId, quarterDangerNum, yearDangerNum. Each field
 * is encoded as a flag byte, with its int written only when the field is non-null. Adding or
 * moving a field means editing both methods identically, or every later field is decoded from the
 * wrong position.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PlaceCodeDanger implements Parcelable {
    private Integer checkNum;
    private Integer dangerNum;
    private Integer monthDangerNum;
    private Integer placeId;
    private Integer quarterDangerNum;
    private Integer yearDangerNum;

    public PlaceCodeDanger() {
    }

    /**
     * Copies all six counters, the check count included, through the setters; a null eqPlaceDanger
     * throws NullPointerException at the first getter.
     */
    public PlaceCodeDanger(EqPlaceDanger eqPlaceDanger) {
        this.setCheckNum(eqPlaceDanger.getCheckNum());
        this.setDangerNum(eqPlaceDanger.getDangerNum());
        this.setMonthDangerNum(eqPlaceDanger.getMonthDangerNum());
        this.setPlaceId(eqPlaceDanger.getPlaceId());
        this.setQuarterDangerNum(eqPlaceDanger.getQuarterDangerNum());
        this.setYearDangerNum(eqPlaceDanger.getYearDangerNum());
    }

    /**
     * Decodes the six flag-and-value pairs in write order. A zero flag yields null without reading
     * an int, so a parcel holding only nulls is just six bytes of flags.
     */
    protected PlaceCodeDanger(Parcel in) {
        if (in.readByte() == 0) {
            checkNum = null;
        } else {
            checkNum = in.readInt();
        }
        if (in.readByte() == 0) {
            dangerNum = null;
        } else {
            dangerNum = in.readInt();
        }
        if (in.readByte() == 0) {
            monthDangerNum = null;
        } else {
            monthDangerNum = in.readInt();
        }
        if (in.readByte() == 0) {
            placeId = null;
        } else {
            placeId = in.readInt();
        }
        if (in.readByte() == 0) {
            quarterDangerNum = null;
        } else {
            quarterDangerNum = in.readInt();
        }
        if (in.readByte() == 0) {
            yearDangerNum = null;
        } else {
            yearDangerNum = in.readInt();
        }
    }

    /**
     * The static CREATOR is how Android reconstructs PlaceCodeDanger objects and arrays from a
     * Parcel; the name and modifiers must not change.
     */
    public static final Creator<PlaceCodeDanger> CREATOR = new Creator<PlaceCodeDanger>() {
        @Override
        public PlaceCodeDanger createFromParcel(Parcel in) {
            return new PlaceCodeDanger(in);
        }

        @Override
        public PlaceCodeDanger[] newArray(int size) {
            return new PlaceCodeDanger[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (checkNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(checkNum);
        }
        if (dangerNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(dangerNum);
        }
        if (monthDangerNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(monthDangerNum);
        }
        if (placeId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(placeId);
        }
        if (quarterDangerNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(quarterDangerNum);
        }
        if (yearDangerNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(yearDangerNum);
        }
    }


    public Integer getCheckNum() {
        return checkNum;
    }

    public void setCheckNum(Integer checkInfoNum) {
        this.checkNum = checkInfoNum;
    }

    public Integer getDangerNum() {
        return dangerNum;
    }

    public void setDangerNum(Integer dangerInfoNum) {
        this.dangerNum = dangerInfoNum;
    }

    public Integer getMonthDangerNum() {
        return monthDangerNum;
    }

    public void setMonthDangerNum(Integer monthDangerInfoNum) {
        this.monthDangerNum = monthDangerInfoNum;
    }

    public Integer getPlaceId() {
        return placeId;
    }

    public void setPlaceId(Integer placeId) {
        this.placeId = placeId;
    }

    public Integer getQuarterDangerNum() {
        return quarterDangerNum;
    }

    public void setQuarterDangerNum(Integer quarterDangerInfoNum) {
        this.quarterDangerNum = quarterDangerInfoNum;
    }

    public Integer getYearDangerNum() {
        return yearDangerNum;
    }

    public void setYearDangerNum(Integer yearDangerInfoNum) {
        this.yearDangerNum = yearDangerInfoNum;
    }
}
