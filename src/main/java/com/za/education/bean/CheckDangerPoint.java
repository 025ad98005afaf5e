/*
 * Represents the middle level of the hazard tree: one risk point within a risk part, holding the
 * CheckDangerPart entries found there. The response constructor copies the point's own values and
 * converts every RespCheckDangerPart into a CheckDangerPart. The Parcel methods carry the same
 * data, with the parts as a typed list.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespCheckDangerPart;
import com.za.education.bean.response.RespCheckDangerPoint;

import java.util.ArrayList;
import java.util.List;

public class CheckDangerPoint implements Parcelable {
    public static final Creator<CheckDangerPoint> CREATOR = new Creator<CheckDangerPoint>() {
        @Override
        public CheckDangerPoint createFromParcel(Parcel in) {
            return new CheckDangerPoint(in);
        }

        @Override
        public CheckDangerPoint[] newArray(int size) {
            return new CheckDangerPoint[size];
        }
    };

    private String riskPart;
    private String riskPoint;
    private int templateType;
    private List<CheckDangerPart> dangerParts;

    public CheckDangerPoint(RespCheckDangerPoint point) {
        setRiskPart(point.getRiskPart());
        setRiskPoint(point.getRiskPoint());
        setTemplateType(point.getTemplateType());

        List<CheckDangerPart> dangerList = new ArrayList<>();
        // getListDanger must return a non-null list. Each element becomes a new CheckDangerPart in
        // the same order, so positions match the response.
        for (RespCheckDangerPart dangerPart : point.getListDanger()) {
            dangerList.add(new CheckDangerPart(dangerPart));
        }
        setDangerParts(dangerList);
    }

    /**
     * Reads riskPart, riskPoint, templateType and then the parts, matching writeToParcel; the
     * parts are rebuilt through CheckDangerPart.CREATOR.
     */
    protected CheckDangerPoint(Parcel in) {
        riskPart = in.readString();
        riskPoint = in.readString();
        templateType = in.readInt();
        dangerParts = in.createTypedArrayList(CheckDangerPart.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(riskPart);
        dest.writeString(riskPoint);
        dest.writeInt(templateType);
        // writeTypedList writes each part with the part's own writeToParcel, so any change to
        // CheckDangerPart's parcel layout changes this layout too. A null list is written as a -1
        // length and read back as null.
        dest.writeTypedList(dangerParts);
    }

    public String getRiskPart() {
        return riskPart;
    }

    public void setRiskPart(String riskPart) {
        this.riskPart = riskPart;
    }

    public String getRiskPoint() {
        return riskPoint;
    }

    public void setRiskPoint(String riskPoint) {
        this.riskPoint = riskPoint;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public List<CheckDangerPart> getDangerParts() {
        // Returns the stored list itself, so adding or removing parts through it changes this
        // point directly.
        return dangerParts;
    }

    public void setDangerParts(List<CheckDangerPart> dangerParts) {
        this.dangerParts = dangerParts;
    }
}
