/*
 * Gathers the details of one inspection review: the place information, the danger places found,
 * and the contacts for the recheck. Each part is converted from RespReviewDetail into its own
 * Parcelable bean so the whole object can pass through a Parcel.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.util.CollectionUtil;
import com.za.education.bean.response.RespCheckDangerTree;
import com.za.education.bean.response.RespDangerConnect;
import com.za.education.bean.response.RespReviewDetail;

import java.util.ArrayList;
import java.util.List;

public class ReviewDetail implements Parcelable {

    private CheckPlaceInfo placeInfo;
    private List<CheckDangerPlace> dangerPlaces;
    private List<DangerConnect> recheckContacts;

    /**
     * After this constructor both lists are always non-null and may be empty, while placeInfo
     * stays null when the response has none; there is no no-argument constructor.
     */
    public ReviewDetail(RespReviewDetail review) {
        if (review.getPlaceInfo() != null) {
            setPlaceInfo(new CheckPlaceInfo(review.getPlaceInfo()));
        }

        List<CheckDangerPlace> checkDangerPlaces = new ArrayList<>();
        // A missing or empty danger tree list gives an empty list; otherwise each tree becomes one
        // CheckDangerPlace, in the same order.
        if (!CollectionUtil.isEmpty(review.getDangerTrees())) {
            for (RespCheckDangerTree dangerTree : review.getDangerTrees()) {
                checkDangerPlaces.add(new CheckDangerPlace(dangerTree));
            }
        }
        setDangerPlaces(checkDangerPlaces);

        List<DangerConnect> dangerConnects = new ArrayList<>();
        if (!CollectionUtil.isEmpty(review.getRecheckContacts())) {
            for (RespDangerConnect recheckContact : review.getRecheckContacts()) {
                dangerConnects.add(new DangerConnect(recheckContact));
            }
        }
        setRecheckContacts(dangerConnects);

    }

    protected ReviewDetail(Parcel in) {
        placeInfo = in.readParcelable(CheckPlaceInfo.class.getClassLoader());
        // createTypedArrayList needs each element type's CREATOR, and it returns null when a null
        // list was written, so lists restored here can be null even though the response
        // constructor never produces that.
        dangerPlaces = in.createTypedArrayList(CheckDangerPlace.CREATOR);
        recheckContacts = in.createTypedArrayList(DangerConnect.CREATOR);
    }

    public static final Creator<ReviewDetail> CREATOR = new Creator<ReviewDetail>() {
        @Override
        public ReviewDetail createFromParcel(Parcel in) {
            return new ReviewDetail(in);
        }

        @Override
        public ReviewDetail[] newArray(int size) {
            return new ReviewDetail[size];
        }
    };

    public List<DangerConnect> getRecheckContacts() {
        return recheckContacts;
    }

    public void setRecheckContacts(List<DangerConnect> recheckContacts) {
        this.recheckContacts = recheckContacts;
    }

    public List<CheckDangerPlace> getDangerPlaces() {
        return dangerPlaces;
    }

    public void setDangerPlaces(List<CheckDangerPlace> dangerPlaces) {
        this.dangerPlaces = dangerPlaces;
    }

    public CheckPlaceInfo getPlaceInfo() {
        return placeInfo;
    }

    public void setPlaceInfo(CheckPlaceInfo placeInfo) {
        this.placeInfo = placeInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the three reads in the Parcel constructor.
        dest.writeParcelable(placeInfo, flags);
        dest.writeTypedList(dangerPlaces);
        dest.writeTypedList(recheckContacts);
    }
}
