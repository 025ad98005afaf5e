/*
 * Stores an in-progress inspection for one place and plan, both as a LitePal database row through
 * LitePalSupport and as a Parcelable for passing between Android components. The three check item
 * fields are opaque strings: this class neither parses nor checks them. The no-argument
 * constructor starts with an empty CheckPlace. The full constructor and the Parcel constructor
 * take whatever place value they receive, null included.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

public class CheckDraft extends LitePalSupport implements Parcelable, Cloneable {
    public static final Creator<CheckDraft> CREATOR = new Creator<CheckDraft>() {
        @Override
        public CheckDraft createFromParcel(Parcel in) {
            return new CheckDraft(in);
        }

        @Override
        public CheckDraft[] newArray(int size) {
            return new CheckDraft[size];
        }
    };

    /**
     * placeId and planId are plain ints and stay 0 until set.
     */
    private int placeId;
    private int planId;
    /**
     * Initialized so that a draft made with the no-argument constructor never starts with a null
     * place.
     */
    private CheckPlace checkPlace = new CheckPlace();
    private String checkItems;
    private String customCheckItems;
    private String otherCheckItems;

    public CheckDraft() {
    }

    /**
     * Stores every argument as given, including a null checkPlace, which replaces the default
     * empty CheckPlace.
     */
    public CheckDraft(int placeId, int planId, CheckPlace checkPlace, String checkItems, String customCheckItems, String otherCheckItems) {
        this.placeId = placeId;
        this.planId = planId;
        this.checkPlace = checkPlace;
        this.checkItems = checkItems;
        this.customCheckItems = customCheckItems;
        this.otherCheckItems = otherCheckItems;
    }

    protected CheckDraft(Parcel in) {
        placeId = in.readInt();
        planId = in.readInt();
        // readParcelable needs CheckPlace's class loader to find its CREATOR. If writeParcelable
        // was given null, this reads back null and replaces the default CheckPlace.
        checkPlace = in.readParcelable(CheckPlace.class.getClassLoader());
        checkItems = in.readString();
        customCheckItems = in.readString();
        otherCheckItems = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes placeId, planId, checkPlace and then the three item strings, the same order the
        // Parcel constructor reads. The flags are passed on to CheckPlace's own writeToParcel.
        dest.writeInt(placeId);
        dest.writeInt(planId);
        dest.writeParcelable(checkPlace, flags);
        dest.writeString(checkItems);
        dest.writeString(customCheckItems);
        dest.writeString(otherCheckItems);
    }

    public String getOtherCheckItems() {
        return otherCheckItems;
    }

    public void setOtherCheckItems(String otherCheckItems) {
        this.otherCheckItems = otherCheckItems;
    }

    public String getCustomCheckItems() {
        return customCheckItems;
    }

    public void setCustomCheckItems(String customCheckItems) {
        this.customCheckItems = customCheckItems;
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

    public CheckPlace getCheckPlace() {
        return checkPlace;
    }

    public void setCheckPlace(CheckPlace checkPlace) {
        // Accepts null, which writeToParcel then writes as a null parcelable and the Parcel
        // constructor reads back as null.
        this.checkPlace = checkPlace;
    }

    public String getCheckItems() {
        return checkItems;
    }

    public void setCheckItems(String checkItems) {
        this.checkItems = checkItems;
    }
}
