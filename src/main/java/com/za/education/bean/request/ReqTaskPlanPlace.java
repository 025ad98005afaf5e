/*
 * Carries a user id and a list of place ids as one request body, written to JSON under snake_case
 * keys by the fastjson annotations and passed between Android components as a Parcelable.
 * writeToParcel writes the int and then the list, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.za.education.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ReqTaskPlanPlace implements Parcelable {

    public ReqTaskPlanPlace() {
    }

    public ReqTaskPlanPlace(int userId, List<Integer> placeIds) {
        this.userId = userId;
        this.placeIds = placeIds;
    }

    /**
     * The JSONField names make fastjson emit "user_id" and "place_ids" instead of the Java field
     * names.
     */
    @JSONField(name = "user_id")
    private int userId;
    @JSONField(name = "place_ids")
    private List<Integer> placeIds;

    /**
     * Reads must follow the order and types used by writeToParcel. userId and placeIds are read here.
     */
    protected ReqTaskPlanPlace(Parcel in) {
        userId = in.readInt();
        // The Integer class loader is handed to readArrayList for rebuilding the list elements
        // that writeList stored.
        placeIds = in.readArrayList(Integer.class.getClassLoader());
    }

    public static final Creator<ReqTaskPlanPlace> CREATOR = new Creator<ReqTaskPlanPlace>() {
        @Override
        public ReqTaskPlanPlace createFromParcel(Parcel in) {
            return new ReqTaskPlanPlace(in);
        }

        @Override
        public ReqTaskPlanPlace[] newArray(int size) {
            return new ReqTaskPlanPlace[size];
        }
    };

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public List<Integer> getPlaceIds() {
        return placeIds;
    }

    public void setPlaceIds(List<Integer> placeIds) {
        this.placeIds = placeIds;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userId);
        // The list is written after the int, matching the read order in the Parcel constructor.
        dest.writeList(placeIds);
    }
}
