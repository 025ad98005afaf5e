/*
 * Forms the top level of a three-level hazard tree: a place holds points, and each point holds
 * parts. It exposes the tree through getChildCount, getChildAt and isExpandable, in the style of
 * an expandable list group. The tree constructor converts each RespCheckDangerPoint into a
 * CheckDangerPoint, which converts its own parts, so one call builds the whole subtree. The same
 * tree travels as a Parcelable, with the nested points written as a typed list.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespCheckDangerPoint;
import com.za.education.bean.response.RespCheckDangerTree;

import java.util.ArrayList;
import java.util.List;

public class CheckDangerPlace implements Parcelable {
    public static final Creator<CheckDangerPlace> CREATOR = new Creator<CheckDangerPlace>() {
        @Override
        public CheckDangerPlace createFromParcel(Parcel in) {
            return new CheckDangerPlace(in);
        }

        @Override
        public CheckDangerPlace[] newArray(int size) {
            return new CheckDangerPlace[size];
        }
    };

    private List<CheckDangerPoint> dangerPoints;
    private String riskPart;
    private int templateType;

    /**
     * Returns the point as an Object for callers that treat children generically, with the same
     * out-of-range behavior as getDangerPointAt.
     */
    public Object getChildAt(int position) {
        return getDangerPointAt(position);
    }

    /**
     * The response's point list must be non-null, because the for-each loop dereferences it. An
     * empty list gives a place with no points, for which isExpandable returns false.
     */
    public CheckDangerPlace(RespCheckDangerTree treeParts) {
        List<CheckDangerPoint> points = new ArrayList<>();
        for (RespCheckDangerPoint point : treeParts.getListPoint()) {
            points.add(new CheckDangerPoint(point));
        }
        setDangerPoints(points);
        setRiskPart(treeParts.getRiskPart());
        setTemplateType(treeParts.getTemplateType());
    }

    protected CheckDangerPlace(Parcel in) {
        // Uses CheckDangerPoint.CREATOR, so the point class must read exactly what its
        // writeToParcel writes; a null list written by writeTypedList comes back null.
        dangerPoints = in.createTypedArrayList(CheckDangerPoint.CREATOR);
        riskPart = in.readString();
        templateType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(dangerPoints);
        dest.writeString(riskPart);
        dest.writeInt(templateType);
    }

    public String getRiskPart() {
        return riskPart;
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

    public List<CheckDangerPoint> getDangerPoints() {
        return dangerPoints;
    }

    public void setDangerPoints(List<CheckDangerPoint> dangerPoints) {
        this.dangerPoints = dangerPoints;
    }

    public int getChildCount() {
        // Requires dangerPoints to be non-null, which the tree constructor guarantees.
        return getDangerPoints().size();
    }

    public CheckDangerPoint getDangerPointAt(int position) {
        // Returns null instead of throwing when position is past the end: with 3 points, position
        // 2 returns the third point and position 3 returns null. A negative position still reaches
        // List.get and throws.
        return (getDangerPoints().size() > position) ? getDangerPoints().get(position) : null;
    }

    public boolean isExpandable() {
        return getChildCount() > 0;
    }
}
