/*
 * Holds one building record that moves three ways: fastjson maps each field to a snake_case JSON
 * key, LitePal stores it as a row through LitePalSupport, and Android's Parcelable passes it
 * between components. equals and hashCode cover every data field except id, so copies that differ
 * only in id count as equal. clone gives a field-by-field copy that can be edited without touching
 * the original.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.util.ObjectUtil;

import org.litepal.crud.LitePalSupport;

/**
 * 说明：建筑物
 */

public class Building extends LitePalSupport implements Parcelable, Cloneable {

    /**
     * Left out of JSON output. It is still written to the Parcel, but equals and hashCode ignore
     * it.
     */
    @JSONField(serialize = false)
    private int id;
    @JSONField(name = "area")
    private double area;
    @JSONField(name = "up_floors")
    private int upFloors;
    @JSONField(name = "down_floors")
    private int downFloors;
    @JSONField(name = "capacity_people")
    private int capacityPeople;
    @JSONField(name = "activity_people")
    private int activityPeople;
    @JSONField(name = "building_name")
    private String buildingName;
    @JSONField(name = "built_year")
    private String builtYear;
    @JSONField(name = "building_area")
    private double buildingArea;
    @JSONField(name = "building_height")
    private int buildingHeight;
    @JSONField(name = "total_buildings")
    private int totalBuildings;

    public Building() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getArea() {
        return area;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public int getUpFloors() {
        return upFloors;
    }

    public void setUpFloors(int upFloors) {
        this.upFloors = upFloors;
    }

    public int getDownFloors() {
        return downFloors;
    }

    public void setDownFloors(int downFloors) {
        this.downFloors = downFloors;
    }

    public int getCapacityPeople() {
        return capacityPeople;
    }

    public void setCapacityPeople(int capacityPeople) {
        this.capacityPeople = capacityPeople;
    }

    public int getActivityPeople() {
        return activityPeople;
    }

    public void setActivityPeople(int activityPeople) {
        this.activityPeople = activityPeople;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getBuiltYear() {
        return builtYear;
    }

    public void setBuiltYear(String builtYear) {
        this.builtYear = builtYear;
    }

    public double getBuildingArea() {
        return buildingArea;
    }

    public void setBuildingArea(double buildingArea) {
        this.buildingArea = buildingArea;
    }

    public int getBuildingHeight() {
        return buildingHeight;
    }

    public void setBuildingHeight(int buildingHeight) {
        this.buildingHeight = buildingHeight;
    }

    public int getTotalBuildings() {
        return totalBuildings;
    }

    public void setTotalBuildings(int totalBuildings) {
        this.totalBuildings = totalBuildings;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor must read back with the same
     * order and types. A new field has to go at the same position in both methods, or every later
     * value is read shifted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeDouble(this.area);
        dest.writeInt(this.upFloors);
        dest.writeInt(this.downFloors);
        dest.writeInt(this.capacityPeople);
        dest.writeInt(this.activityPeople);
        dest.writeString(this.buildingName);
        dest.writeString(this.builtYear);
        dest.writeDouble(this.buildingArea);
        dest.writeInt(this.buildingHeight);
        dest.writeInt(this.totalBuildings);
    }

    /**
     * A Parcel stores no field names, so only this read order, mirroring writeToParcel, links each
     * value to its field.
     */
    protected Building(Parcel in) {
        this.id = in.readInt();
        this.area = in.readDouble();
        this.upFloors = in.readInt();
        this.downFloors = in.readInt();
        this.capacityPeople = in.readInt();
        this.activityPeople = in.readInt();
        this.buildingName = in.readString();
        this.builtYear = in.readString();
        this.buildingArea = in.readDouble();
        this.buildingHeight = in.readInt();
        this.totalBuildings = in.readInt();
    }

    /**
     * Android looks up this public static field by name to rebuild Building objects. newArray
     * returns a size-length array of nulls.
     */
    public static final Creator<Building> CREATOR = new Creator<Building>() {
        @Override
        public Building createFromParcel(Parcel source) {
            return new Building(source);
        }

        @Override
        public Building[] newArray(int size) {
            return new Building[size];
        }
    };


    /**
     * Makes a shallow copy through Object.clone. The fields declared here are primitives or
     * immutable Strings, so the copy shares nothing changeable through them. The checked exception
     * is rethrown unchecked, so callers need no try block.
     */
    @Override
    public Building clone() {
        try {
            return (Building) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Because the classes are compared with getClass, a subclass instance never equals a Building.
     * Double.compare is used for the doubles so that NaN matches NaN and 0.0 differs from -0.0,
     * unlike ==.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Building building = (Building) o;
        return Double.compare(building.area, area) == 0 &&
                upFloors == building.upFloors &&
                downFloors == building.downFloors &&
                capacityPeople == building.capacityPeople &&
                activityPeople == building.activityPeople &&
                Double.compare(building.buildingArea, buildingArea) == 0 &&
                buildingHeight == building.buildingHeight &&
                totalBuildings == building.totalBuildings &&
                ObjectUtil.isEqual(buildingName, building.buildingName) &&
                ObjectUtil.isEqual(builtYear, building.builtYear);
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields that equals compares and leaves out id, so equal objects get
        // equal hashes.
        return ObjectUtil.hashAll(area, upFloors, downFloors, capacityPeople, activityPeople, buildingName, builtYear, buildingArea, buildingHeight, totalBuildings);
    }
}
