/*
 * Wraps only the name of a field of expertise taken from the response object, so it can travel
 * between Android components as a Parcelable.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespProfessionCategory;

/**
 * A field of expertise of an expert.
 */
public class ProfessionCategory implements Parcelable {
    private String name;

    public ProfessionCategory(RespProfessionCategory category) {
        name = category.getName();
    }

    protected ProfessionCategory(Parcel in) {
        // The Parcel constructor must read fields in the order writeToParcel writes them; here
        // that is only the name, so adding a field means extending both in step.
        name = in.readString();
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    public static final Creator<ProfessionCategory> CREATOR = new Creator<ProfessionCategory>() {
        @Override
        public ProfessionCategory createFromParcel(Parcel in) {
            return new ProfessionCategory(in);
        }

        @Override
        public ProfessionCategory[] newArray(int size) {
            return new ProfessionCategory[size];
        }
    };
}
