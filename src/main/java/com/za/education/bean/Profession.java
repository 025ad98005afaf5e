/*
 * Represents a profession with its chain of ancestors, built from a response object and passed
 * between Android components as a Parcelable. The constructor from the response copies the parent
 * chain recursively, and writeToParcel and the Parcel constructor walk the same chain, so each
 * level is written and read as a nested parcelable.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespProfession;

/**
 * A profession; parent is the one above it, null at the top.
 */
public class Profession implements Parcelable {
    private String name;
    private Profession parent;

    public Profession(RespProfession profession) {
        name = profession.getName();
        if (profession.getParent() != null) {
            // Each ancestor becomes a new Profession, so a response three levels deep yields three
            // linked objects.
            parent = new Profession(profession.getParent());
        }
    }

    protected Profession(Parcel in) {
        name = in.readString();
        // Reads back the nested parent written by writeToParcel; a null parent written there reads
        // back as null.
        parent = in.readParcelable(Profession.class.getClassLoader());
    }

    public String getName() {
        return name;
    }

    public Profession getParent() {
        return parent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeParcelable(parent, flags);
    }

    public static final Creator<Profession> CREATOR = new Creator<Profession>() {
        @Override
        public Profession createFromParcel(Parcel in) {
            return new Profession(in);
        }

        @Override
        public Profession[] newArray(int size) {
            return new Profession[size];
        }
    };
}
