/*
 * Stores a locally saved draft of review data keyed by reviewId, and LitePalSupport lets it be
 * saved to and queried from the local database. Both payloads are kept as plain strings. The class
 * is also Parcelable so a draft can be handed between components.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

/**
 * 实际检查数据草稿
 */

public class ReviewDraft extends LitePalSupport implements Parcelable, Cloneable {

    private int reviewId;
    private String dangerPlaces;
    private String reviewInfo;

    public ReviewDraft() {
    }

    /**
     * The argument order here, dangerPlaces then reviewInfo, differs from the Parcel order; pass
     * the arguments by position with care.
     */
    public ReviewDraft(int reviewId, String dangerPlaces, String reviewInfo) {
        this.reviewId = reviewId;
        this.dangerPlaces = dangerPlaces;
        this.reviewInfo = reviewInfo;
    }

    /**
     * Reads reviewInfo before dangerPlaces, matching writeToParcel; changing the order on only one
     * side swaps the two strings.
     */
    protected ReviewDraft(Parcel in) {
        reviewId = in.readInt();
        reviewInfo = in.readString();
        dangerPlaces = in.readString();
    }

    public static final Creator<ReviewDraft> CREATOR = new Creator<ReviewDraft>() {
        @Override
        public ReviewDraft createFromParcel(Parcel in) {
            return new ReviewDraft(in);
        }

        @Override
        public ReviewDraft[] newArray(int size) {
            return new ReviewDraft[size];
        }
    };

    public int getReviewId() {
        return reviewId;
    }

    public void setReviewId(int reviewId) {
        this.reviewId = reviewId;
    }

    public String getDangerPlaces() {
        return dangerPlaces;
    }

    public void setDangerPlaces(String dangerPlaces) {
        this.dangerPlaces = dangerPlaces;
    }

    public String getReviewInfo() {
        return reviewInfo;
    }

    public void setReviewInfo(String reviewInfo) {
        this.reviewInfo = reviewInfo;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here, reviewInfo then dangerPlaces, must stay the same as the Parcel
        // constructor's reads.
        dest.writeInt(reviewId);
        dest.writeString(reviewInfo);
        dest.writeString(dangerPlaces);
    }

}
