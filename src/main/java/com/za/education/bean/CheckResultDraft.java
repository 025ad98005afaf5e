/*
 * Saves one check result draft locally as a single string, keyed by place id and plan id.
 * Extending LitePalSupport lets LitePal persist it, and Parcelable lets it move between
 * components. The Parcel constructor and writeToParcel carry the three fields in one shared order.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

/**
 * 本地存储草稿
 */
public class CheckResultDraft extends LitePalSupport implements Parcelable, Cloneable {

    private int placeId;
    private int planId;
    /**
     * Holds the entire check result as one string; this class neither builds nor parses its
     * contents.
     */
    private String checkResult; //整个巡查结果

    public CheckResultDraft() {
    }

    /**
     * Sets all three fields directly without checks, so a null checkResult or zero ids are stored
     * as given.
     */
    public CheckResultDraft(int placeId, int planId, String checkResult) {
        this.placeId = placeId;
        this.planId = planId;
        this.checkResult = checkResult;
    }

    /**
     * Reads placeId, planId and checkResult in the same order writeToParcel writes them; changing
     * one side alone breaks the round trip.
     */
    protected CheckResultDraft(Parcel in) {
        placeId = in.readInt();
        planId = in.readInt();
        checkResult = in.readString();
    }

    public static final Creator<CheckResultDraft> CREATOR = new Creator<CheckResultDraft>() {
        @Override
        public CheckResultDraft createFromParcel(Parcel in) {
            return new CheckResultDraft(in);
        }

        @Override
        public CheckResultDraft[] newArray(int size) {
            return new CheckResultDraft[size];
        }
    };

    public String getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    @Override
    public int describeContents() {
        // 0 declares no file descriptors in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(placeId);
        dest.writeInt(planId);
        dest.writeString(checkResult);
    }

    public int getPlaceId() {
        return placeId;
    }

    public void setPlaceId(int placeId) {
        this.placeId = placeId;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }
}
