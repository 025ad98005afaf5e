/*
 * Groups a list of DangerPart items under one riskPart label and a templateType, for transfer as a
 * Parcelable. The list is written first with writeTypedList and read back through
 * DangerPart.CREATOR, so both sides must keep the order list, string, int.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.util.StringUtils;

import java.util.List;

/**
 * 隐患检查场所
 */
public class DangerPlace implements Parcelable{

    private String riskPart;

    private List<DangerPart> dangerParts;
    private int templateType;


    public DangerPlace() {
    }

    protected DangerPlace(Parcel in) {
        // createTypedArrayList rebuilds each element through DangerPart.CREATOR; a list written as
        // null comes back as null.
        dangerParts=in.createTypedArrayList(DangerPart.CREATOR);
        riskPart = in.readString();
        templateType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(dangerParts);
        dest.writeString(riskPart);
        dest.writeInt(templateType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DangerPlace> CREATOR = new Creator<DangerPlace>() {
        @Override
        public DangerPlace createFromParcel(Parcel in) {
            return new DangerPlace(in);
        }

        @Override
        public DangerPlace[] newArray(int size) {
            return new DangerPlace[size];
        }
    };

    public List<DangerPart> getDangerParts() {
        return dangerParts;
    }

    public void setDangerParts(List<DangerPart> dangerParts) {
        this.dangerParts = dangerParts;
    }

    public String getRiskPart() {
        // Falls back to the fixed "非标准模板检查" text when StringUtils.isEmpty reports riskPart empty.
        // writeToParcel uses the raw field, so the fallback is never stored.
        return StringUtils.isEmpty(riskPart) ? "非标准模板检查" : riskPart;
    }

    public void setRiskPart(String riskPart) {
        this.riskPart = riskPart;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }
}
