/*
 * Holds three text values (danger info, finite space and dust) as a fastjson-mapped body. It can
 * be built empty, copied from an Other, or rebuilt from a Parcel. It can also be cloned, and its
 * hash is computed from the same three fields. writeToParcel and the Parcel constructor must keep
 * one field order, because CREATOR rebuilds instances only through that constructor.
 */
package com.za.education.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.bean.Other;
import com.za.education.util.ObjectUtil;

public class RespOther extends BasicReq implements Parcelable, Cloneable {

    @JSONField(name = "danger_info")
    private String dangerInfo;
    @JSONField(name = "finite_space")
    private String finiteSpace;
    @JSONField(name = "dust")
    private String dust;

    public RespOther() {
    }

    /**
     * Copies the three values through other's getters; passing null throws a NullPointerException
     * on the first call.
     */
    public RespOther(Other other) {
        setDangerInfo(other.getDangerInfo());
        setFiniteSpace(other.getFiniteSpace());
        setDust(other.getDust());
    }

    public String getDangerInfo() {
        return dangerInfo;
    }

    public void setDangerInfo(String dangerInfo) {
        this.dangerInfo = dangerInfo;
    }

    public String getFiniteSpace() {
        return finiteSpace;
    }

    public void setFiniteSpace(String finiteSpace) {
        this.finiteSpace = finiteSpace;
    }

    public String getDust() {
        return dust;
    }

    public void setDust(String dust) {
        this.dust = dust;
    }

    /**
     * Reads the three strings in the order writeToParcel writes them; reordering either side alone
     * would put each value into the wrong field.
     */
    protected RespOther(Parcel in) {
        dangerInfo = in.readString();
        finiteSpace = in.readString();
        dust = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dangerInfo);
        dest.writeString(finiteSpace);
        dest.writeString(dust);
    }


    public static final Creator<RespOther> CREATOR = new Creator<RespOther>() {
        @Override
        public RespOther createFromParcel(Parcel in) {
            return new RespOther(in);
        }

        @Override
        public RespOther[] newArray(int size) {
            return new RespOther[size];
        }
    };

    /**
     * super.clone makes a shallow copy; because the fields are immutable Strings, the copy can
     * share them. The class implements Cloneable, so the checked exception is only wrapped to
     * satisfy the signature.
     */
    @Override
    public RespOther clone() {
        try {
            return (RespOther) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The hash depends only on the three text fields, so two instances holding equal values
     * produce the same hash.
     */
    @Override
    public int hashCode() {
        return ObjectUtil.hashAll(dangerInfo,finiteSpace,dust);
    }
}
