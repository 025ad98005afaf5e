/*
 * Holds a school building's two area figures and its garage flag. fastjson maps them to snake_case
 * JSON keys, LitePal stores them, Parcelable passes them between Android components, and clone
 * gives a separate copy.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import org.litepal.crud.LitePalSupport;

public class BuildingSchool extends LitePalSupport implements Parcelable, Cloneable {

    /**
     * Left out of JSON output, but still written to the Parcel.
     */
    @JSONField(serialize = false)
    private int id;
    @JSONField(name = "building_area")
    private double buildingArea;
    @JSONField(name = "covered_area")
    private double coveredArea;
    @JSONField(name = "is_under_garage")
    private int isUnderGarage;

    public BuildingSchool() {
    }

    /**
     * Reads id, then two doubles, then an int, the same order and types that writeToParcel uses.
     * Any mismatch shifts every later value.
     */
    protected BuildingSchool(Parcel in) {
        this.id = in.readInt();
        this.buildingArea = in.readDouble();
        this.coveredArea = in.readDouble();
        this.isUnderGarage = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeDouble(this.buildingArea);
        dest.writeDouble(this.coveredArea);
        dest.writeInt(this.isUnderGarage);
    }

    public static final Creator<BuildingSchool> CREATOR = new Creator<BuildingSchool>() {
        @Override
        public BuildingSchool createFromParcel(Parcel source) {
            return new BuildingSchool(source);
        }

        @Override
        public BuildingSchool[] newArray(int size) {
            return new BuildingSchool[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getBuildingArea() {
        return buildingArea;
    }

    public void setBuildingArea(double buildingArea) {
        this.buildingArea = buildingArea;
    }

    public double getCoveredArea() {
        return coveredArea;
    }

    public void setCoveredArea(double coveredArea) {
        this.coveredArea = coveredArea;
    }

    public int getIsUnderGarage() {
        return isUnderGarage;
    }

    public void setIsUnderGarage(int isUnderGarage) {
        this.isUnderGarage = isUnderGarage;
    }

    /**
     * Every field is primitive, so the shallow copy from Object.clone shares no state with the
     * original through them.
     */
    @Override
    public BuildingSchool clone() {
        try {
            return (BuildingSchool) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
