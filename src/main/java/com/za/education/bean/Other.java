/*
 * Stores a place's extra data (dangerous-chemical info, confined space, dust, camera count) as a
 * LitePal database record that can also be bound to JSON through fastjson and sent through
 * Parcels. Fields map to snake_case JSON keys. The parcel methods, hashCode and equals all cover
 * the same nine fields, so any field added must be handled in all four places to stay consistent.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Objects;

import org.litepal.crud.LitePalSupport;

/**
 * 其它数据
 */
public class Other extends LitePalSupport implements Parcelable, Cloneable {
    /**
     * 危化品信息
     */
    @JSONField(name = "danger_info")
    private String dangerInfo;
    /**
     * 有限空间
     */
    @JSONField(name = "finite_space")
    private String finiteSpace;
    /**
     * 粉尘
     */
    @JSONField(name = "dust")
    private String dust;
    /**
     * 关联场所ID
     */
    @JSONField(name = "ref_place_id")
    private int refPlaceId;
    /**
     * Excluded from JSON output by serialize = false, yet still parcelled and compared in equals
     * and hashCode, so two records that differ only in id are not equal.
     */
    @JSONField(serialize = false)
    private int id;
    @JSONField(name = "is_danger_info")
    private int isDangerInfo;
    @JSONField(name = "is_dust")
    private int isDust;
    @JSONField(name = "is_finite_space")
    private int isFiniteSpace;
    /**
     * 摄像头个数
     */
    @JSONField(name = "cameras_num")
    private Integer camerasNum;

    public Other() {
    }

    /**
     * Reads in writeToParcel's order. camerasNum is the only nullable field and comes behind a
     * flag byte: 0 for null, or 1 followed by the int.
     */
    protected Other(Parcel in) {
        dangerInfo = in.readString();
        finiteSpace = in.readString();
        dust = in.readString();
        refPlaceId = in.readInt();
        id = in.readInt();
        isDangerInfo = in.readInt();
        isDust = in.readInt();
        isFiniteSpace = in.readInt();
        if (in.readByte() == 0) {
            camerasNum = null;
        } else {
            camerasNum = in.readInt();
        }
    }

    public static final Creator<Other> CREATOR = new Creator<Other>() {
        @Override
        public Other createFromParcel(Parcel in) {
            return new Other(in);
        }

        @Override
        public Other[] newArray(int size) {
            return new Other[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dangerInfo);
        dest.writeString(finiteSpace);
        dest.writeString(dust);
        dest.writeInt(refPlaceId);
        dest.writeInt(id);
        dest.writeInt(isDangerInfo);
        dest.writeInt(isDust);
        dest.writeInt(isFiniteSpace);
        // The flag byte is needed because writeInt would unbox a null Integer and throw. For
        // example, a count of 3 cameras is written as 1 then 3, while a missing count is written
        // as a single 0.
        if (camerasNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(camerasNum);
        }
    }

    /**
     * Reports a missing camera count as -1 instead of null, so callers cannot tell an unset count
     * from an explicit -1. equals and hashCode still use the raw field, where null and -1 differ.
     */
    public Integer getCamerasNum() {
        return camerasNum == null ? -1 : camerasNum;
    }

    public void setCamerasNum(Integer camerasNum) {
        this.camerasNum = camerasNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsDangerInfo() {
        return isDangerInfo;
    }

    public void setIsDangerInfo(int isDangerInfo) {
        this.isDangerInfo = isDangerInfo;
    }

    public int getIsDust() {
        return isDust;
    }

    public void setIsDust(int isDust) {
        this.isDust = isDust;
    }

    public int getIsFiniteSpace() {
        return isFiniteSpace;
    }

    public void setIsFiniteSpace(int isFiniteSpace) {
        this.isFiniteSpace = isFiniteSpace;
    }

    public int getRefPlaceId() {
        return refPlaceId;
    }

    public void setRefPlaceId(int refPlaceId) {
        this.refPlaceId = refPlaceId;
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the copy made by super.clone; the string and int fields need no deeper copy because
     * strings are immutable. The checked CloneNotSupportedException is rethrown as a
     * RuntimeException, so callers need no try block.
     */
    @Override
    public Other clone() {
        try {
            return (Other) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Hashes the same nine fields that equals compares, so equal objects get equal hash codes, as
     * HashMap and HashSet require.
     */
    @Override
    public int hashCode() {
        return Objects.hash(dangerInfo, finiteSpace, dust, refPlaceId, id, isDangerInfo, isDust, isFiniteSpace, camerasNum);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because this compares getClass, an instance of a subclass never equals an Other, even
        // with identical fields.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        Other other = (Other) obj;
        return refPlaceId == other.refPlaceId
                && id == other.id
                && isDangerInfo == other.isDangerInfo
                && isDust == other.isDust
                && isFiniteSpace == other.isFiniteSpace
                && Objects.equals(dangerInfo, other.dangerInfo)
                && Objects.equals(finiteSpace, other.finiteSpace)
                && Objects.equals(dust, other.dust)
                && Objects.equals(camerasNum, other.camerasNum);
    }
}
