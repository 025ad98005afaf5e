/*
 * Holds one risk item tied to a template: two image lists, the risk and emend flags, reason,
 * remark, emend text, status, and the risk factor, part and point strings. It can be stored
 * locally through LitePal, parsed from JSON by fastjson using the JSONField names, and passed
 * between components as a Parcelable. The parcel constructor and writeToParcel must keep the same
 * field order.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

import org.litepal.crud.LitePalSupport;

public class Factor extends LitePalSupport implements Parcelable {
    /**
     * Both image lists start empty, so a Factor made by the no-argument constructor has non-null
     * lists until a setter or the parcel constructor replaces them, possibly with null.
     */
    private ArrayList<String> images = new ArrayList<>();
    private ArrayList<String> modifyImages = new ArrayList<>();
    private String reason;
    /**
     * The JSONField names map the snake_case keys have_risk, have_emend and template_id onto these
     * camelCase fields. The remaining annotations repeat the field names.
     */
    @JSONField(name = "have_risk")
    private int haveRisk;
    @JSONField(name = "have_emend")
    private int haveEmend;
    @JSONField(name = "template_id")
    private int templateId;
    @JSONField(name = "remark")
    private String remark;
    @JSONField(name = "emend")
    private String emend;
    @JSONField(name = "status")
    private int status;
    @JSONField(name = "riskFactor")
    private String riskFactor;
    @JSONField(name = "riskPart")
    private String riskPart;
    @JSONField(name = "riskPoint")
    private String riskPoint;
    @JSONField(name = "templateType")
    private int templateType;

    public Factor() {
    }

    /**
     * Starts a new item for a template with both flags at -1, the same value as Status.NO. The
     * images stay empty and every text field stays null.
     */
    public Factor(int status, int templateId) {
        setStatus(status);
        setTemplateId(templateId);
        setHaveRisk(-1);
        setHaveEmend(-1);
    }

    /**
     * Reads the thirteen fields in the order writeToParcel writes them. Reordering either side
     * without the other shifts every later value.
     */
    protected Factor(Parcel in) {
        // createStringArrayList returns null for a list written as null, which overrides the empty
        // default.
        images = in.createStringArrayList();
        modifyImages = in.createStringArrayList();
        reason = in.readString();
        haveRisk = in.readInt();
        haveEmend = in.readInt();
        templateId = in.readInt();
        remark = in.readString();
        emend = in.readString();
        status = in.readInt();
        riskFactor = in.readString();
        riskPart = in.readString();
        riskPoint = in.readString();
        templateType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(images);
        dest.writeStringList(modifyImages);
        dest.writeString(reason);
        dest.writeInt(haveRisk);
        dest.writeInt(haveEmend);
        dest.writeInt(templateId);
        dest.writeString(remark);
        dest.writeString(emend);
        dest.writeInt(status);
        dest.writeString(riskFactor);
        dest.writeString(riskPart);
        dest.writeString(riskPoint);
        dest.writeInt(templateType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Factor> CREATOR = new Creator<Factor>() {
        @Override
        public Factor createFromParcel(Parcel in) {
            return new Factor(in);
        }

        @Override
        public Factor[] newArray(int size) {
            return new Factor[size];
        }
    };

    /**
     * Fills the fields that an edited item carries. Reason, the three risk strings and
     * templateType are not set, so they keep null or 0.
     */
    public Factor(ArrayList<String> images, int templateId, String remark, int status, ArrayList<String> modifyImages, String emend, int haveRisk, int haveEmend) {
        setImages(images);
        setHaveRisk(haveRisk);
        setHaveEmend(haveEmend);
        setTemplateId(templateId);
        setRemark(remark);
        setStatus(status);
        setEmend(emend);
        setModifyImages(modifyImages);
    }

    public String getRiskFactor() {
        return riskFactor;
    }

    public void setRiskFactor(String riskFactor) {
        this.riskFactor = riskFactor;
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

    public String getEmend() {
        return emend;
    }

    public void setEmend(String emend) {
        this.emend = emend;
    }

    public int getHaveEmend() {
        return haveEmend;
    }

    public void setHaveEmend(int haveEmend) {
        this.haveEmend = haveEmend;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getHaveRisk() {
        return haveRisk;
    }

    public void setHaveRisk(int haveRisk) {
        this.haveRisk = haveRisk;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ArrayList<String> getModifyImages() {
        return modifyImages;
    }

    public void setModifyImages(ArrayList<String> modifyImages) {
        this.modifyImages = modifyImages;
    }

    /**
     * Values for the int flags and status. NO is -1, the value that the two-argument constructor
     * puts into haveRisk and haveEmend.
     */
    public interface Status {
        /**
         * 无
         */
        int NONE = 0x00;
        /**
         * 是
         */
        int YES = 0x01;
        /**
         * 否
         */
        int NO = -0x01;
    }
}
