/*
 * Holds a total count plus a list of PlaceHistoryList entries converted from the response, and
 * carries both through an Android Parcel with matching write and read order.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.util.CollectionUtil;
import com.za.education.bean.response.RespPlaceHistory;
import com.za.education.bean.response.RespPlaceHistoryList;

import java.util.ArrayList;
import java.util.List;

public class PlaceHistory implements Parcelable {

    private int total;

    private List<PlaceHistoryList> historyLists;

    /**
     * historyLists is always non-null after this constructor: a null or empty response list gives
     * an empty ArrayList, otherwise one PlaceHistoryList per response entry, in the same order.
     */
    public PlaceHistory(RespPlaceHistory respPlaceHistory) {
        setTotal(respPlaceHistory.getTotal());
        List<PlaceHistoryList> lists = new ArrayList<>();

        if (!CollectionUtil.isEmpty(respPlaceHistory.getList())) {
            for (RespPlaceHistoryList respPlaceHistoryList : respPlaceHistory.getList()) {
                lists.add(new PlaceHistoryList(respPlaceHistoryList));
            }
        }

        setHistoryLists(lists);
    }

    public PlaceHistory() {
    }

    /**
     * Reads the list before the total, matching writeToParcel; the two methods must change
     * together.
     */
    protected PlaceHistory(Parcel in) {
        historyLists = in.createTypedArrayList(PlaceHistoryList.CREATOR);
        total = in.readInt();
    }

    public static final Creator<PlaceHistory> CREATOR = new Creator<PlaceHistory>() {
        @Override
        public PlaceHistory createFromParcel(Parcel in) {
            return new PlaceHistory(in);
        }

        @Override
        public PlaceHistory[] newArray(int size) {
            return new PlaceHistory[size];
        }
    };

    public List<PlaceHistoryList> getHistoryLists() {
        return historyLists;
    }

    public void setHistoryLists(List<PlaceHistoryList> historyLists) {
        this.historyLists = historyLists;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // total is copied from the response, not derived from the list, so it can differ from
        // historyLists.size().
        dest.writeTypedList(historyLists);
        dest.writeInt(total);
    }
}
