/*
 * Holds one patrol hazard summary: a place plus three nullable counts, built either from a
 * RespDanger response object or rebuilt from a Parcel so it can travel between Android components.
 * The Parcel constructor and writeToParcel are a pair that must handle the same fields in the same
 * order: the place first, then checkCount, totalDangerNum and dangerNotNum, each count preceded by
 * a presence byte.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespDanger;

public class PatrolDanger implements Parcelable {
    private PatrolDangerPlace dangerPlace;
    private Integer checkCount;
    private Integer totalDangerNum;
    private Integer dangerNotNum;

    /**
     * Requires a non-null dan whose place is also non-null, because a new PatrolDangerPlace is
     * always built from dan.getPlace() and that constructor calls getters on it. The counts are
     * copied as they are, nulls included.
     */
    public PatrolDanger(RespDanger dan) {
        setCheckCount(dan.getCheckCount());
        setDangerPlace(new PatrolDangerPlace(dan.getPlace()));
        setTotalDangerNum(dan.getTotalDangerNum());
        setDangerNotNum(dan.getDangerNotNum());
    }

    public PatrolDanger() {
    }

    protected PatrolDanger(Parcel in) {
        // readParcelable needs a class loader that can find PatrolDangerPlace and its CREATOR; a
        // place written as null comes back as null.
        dangerPlace = in.readParcelable(PatrolDangerPlace.class.getClassLoader());
        // A presence byte of 0 means the count was null and no int follows, so none is read; for
        // example a null checkCount with totalDangerNum 5 is stored as byte 0, byte 1, int 5.
        if (in.readByte() == 0) {
            checkCount = null;
        } else {
            checkCount = in.readInt();
        }
        if (in.readByte() == 0) {
            totalDangerNum = null;
        } else {
            totalDangerNum = in.readInt();
        }
        if (in.readByte() == 0) {
            dangerNotNum = null;
        } else {
            dangerNotNum = in.readInt();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(dangerPlace, flags);
        if (checkCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(checkCount);
        }
        if (totalDangerNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(totalDangerNum);
        }
        if (dangerNotNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(dangerNotNum);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PatrolDanger> CREATOR = new Creator<PatrolDanger>() {
        @Override
        public PatrolDanger createFromParcel(Parcel in) {
            return new PatrolDanger(in);
        }

        @Override
        public PatrolDanger[] newArray(int size) {
            return new PatrolDanger[size];
        }
    };

    public Integer getTotalDangerNum() {
        return totalDangerNum;
    }

    public void setTotalDangerNum(Integer totalDangerNum) {
        this.totalDangerNum = totalDangerNum;
    }

    public Integer getDangerNotNum() {
        return dangerNotNum;
    }

    public void setDangerNotNum(Integer dangerNotNum) {
        this.dangerNotNum = dangerNotNum;
    }

    public PatrolDangerPlace getDangerPlace() {
        return dangerPlace;
    }

    public void setDangerPlace(PatrolDangerPlace dangerPlace) {
        this.dangerPlace = dangerPlace;
    }

    public Integer getCheckCount() {
        return checkCount;
    }

    public void setCheckCount(Integer checkCount) {
        this.checkCount = checkCount;
    }
}
