/*
 * Groups places under a category name, for mapping by fastjson and for passing as a Parcelable.
 * status and checkedCount are view state: serialize = false keeps them out of JSON output, and
 * only status is written to the Parcel.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class TaskPlanPlace implements Parcelable {

    @JSONField(name = "category_name")
    private String categoryName;

    /**
     * Plain int constants for the status field; setStatus accepts any int, and nothing checks it
     * against these.
     */
    public interface Status {

         int UNCHECKED = 0;

         int CHECKED = 1;

         int INDETERMINATE = 2;
    }

    @JSONField(name = "places")
    private List<Place> places;

    @JSONField(serialize = false)
    private int status;

    @JSONField(serialize = false)
    private int checkedCount;

    public TaskPlanPlace() {
    }

    /**
     * Reads in the same order that writeToParcel writes. checkedCount is not in the parcel, so a
     * recreated instance has checkedCount 0 and must be recounted if needed.
     */
    protected TaskPlanPlace(Parcel in) {
        categoryName = in.readString();
        places = in.createTypedArrayList(Place.CREATOR);
        status = in.readInt();
    }

    public static final Creator<TaskPlanPlace> CREATOR = new Creator<TaskPlanPlace>() {
        @Override
        public TaskPlanPlace createFromParcel(Parcel in) {
            return new TaskPlanPlace(in);
        }

        @Override
        public TaskPlanPlace[] newArray(int size) {
            return new TaskPlanPlace[size];
        }
    };

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<Place> getPlaces() {
        return places;
    }

    public void setPlaces(List<Place> places) {
        this.places = places;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCheckedCount() {
        return checkedCount;
    }

    public void setCheckedCount(int checkedCount) {
        this.checkedCount = checkedCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryName);
        dest.writeTypedList(places);
        dest.writeInt(status);
    }
}
