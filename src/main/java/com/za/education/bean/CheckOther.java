/*
 * Holds one hazard or risk check item as a data bean. fastjson maps it to snake_case JSON keys
 * through @JSONField, it can be built from a RespCheckOther response, and it travels between
 * Android components as a Parcelable. Values come in through the response constructor, JSON or
 * setters, and go out through writeToParcel. They come back through the Parcel constructor, which
 * must read fields in exactly the order writeToParcel writes them. Some getters derive display
 * text instead of returning a stored field: the risk level falls back to the risk description, the
 * danger type shortens a comma-separated list, and the image list getters never return null.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.base.util.StringUtils;
import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.bean.response.RespCheckOther;

import java.util.ArrayList;

public class CheckOther implements Parcelable {

    /**
     * Android uses this to rebuild instances from a Parcel; createFromParcel delegates to the
     * protected Parcel constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<CheckOther> CREATOR = new Creator<CheckOther>() {
        @Override
        public CheckOther createFromParcel(Parcel in) {
            return new CheckOther(in);
        }

        @Override
        public CheckOther[] newArray(int size) {
            return new CheckOther[size];
        }
    };
    @JSONField(name = "accident_type")
    private String accidentType;                    //隐患类型
    @JSONField(name = "according_to")
    private String accordingTo;
    @JSONField(name = "according_to_item")
    private String accordingToItem;
    @JSONField(name = "according_to_no")
    private String accordingToNo;
    @JSONField(name = "check_content")
    private String checkContent;                    //检查内容
    private String emend;                         //整改建议
    //是否选择整改建议和风险点
    @JSONField(name = "have_emend")
    private int haveEmend;                //是否整改建议
    /**
     * Boxed, unlike haveEmend, so a missing value stays null rather than 0; the parcel code writes
     * a presence byte before it for that reason.
     */
    @JSONField(name = "have_risk")
    private Integer haveRisk;                   //是否风险点
    private int likelihood;                   //发生可能性
    @JSONField(name = "pictures_after")
    private String picturesAfter;                   //整改后检查图片
    @JSONField(name = "pictures_before")
    private String picturesBefore;                  //整改前检查图片
    @JSONField(name = "place_id")
    private int placeId;
    @JSONField(name = "plan_id")
    private int planId;
    @JSONField(name = "ref_category_id")
    private int refCategoryId;                      //关联分类
    @JSONField(name = "ref_place_id")
    private int refPlaceId;                         //关联所属场所
    private String remark;                        //评价描述
    @JSONField(name = "risk_danger")
    private int riskDanger;                 //风险点--风险点属性
    @JSONField(name = "risk_danger_description")
    private String riskDangerDescription;               //风险点--风险描述
    @JSONField(name = "risk_danger_level")
    private String riskDangerLevel;                     //风险点--风险级别
    @JSONField(name = "risk_factor")
    private String riskFactor;                      //风险点--风险因素
    @JSONField(name = "risk_part")
    private String riskPart;                        //风险点--部位
    @JSONField(name = "risk_point")
    private String riskPoint;                       //风险点--名称
    /**
     * Boxed so it can be null, and parceled with the same presence-byte scheme as haveRisk.
     */
    @JSONField(name = "danger_level")
    private Integer dangerLevel;
    private int severity;                      //发生后果
    private int status;
    private int system;
    @JSONField(name = "template_id")
    private int templateId;
    @JSONField(name = "after_images")
    private ArrayList<String> afterImages;
    @JSONField(name = "before_images")
    private ArrayList<String> beforeImages;

    private String formatRiskLevel;
    private String formatDangerType;

    public CheckOther() {
    }

    /**
     * Copies only part of the response: accident type, the risk and emend flags, likelihood,
     * category, the risk danger details, severity, status, template and danger level. Place, plan,
     * pictures, images, remarks and the according-to fields keep their Java defaults (null or 0)
     * and must be set separately. A null response throws NullPointerException on the first getter
     * call.
     */
    public CheckOther(RespCheckOther respCheckOther) {
        setAccidentType(respCheckOther.getAccidentType());
        setHaveRisk(respCheckOther.getHaveRisk());
        setHaveEmend(respCheckOther.getHaveEmend());
        setLikelihood(respCheckOther.getLikeLiHood());
        setRefCategoryId(respCheckOther.getRefCategoryId());
        setRiskDanger(respCheckOther.getRiskDanger());
        setRiskDangerDescription(respCheckOther.getRiskDangerDescription());
        setRiskDangerLevel(respCheckOther.getRiskDangerLevel());
        setRiskFactor(respCheckOther.getRiskFactor());
        setSeverity(respCheckOther.getSeverity());
        setStatus(respCheckOther.getStatus());
        setTemplateId(respCheckOther.getTemplateId());
        setDangerLevel(respCheckOther.getDangerLevel());
    }

    /**
     * Reads fields in the same order and with the same types that writeToParcel writes them.
     * Adding, removing or reordering a field in only one of the two methods shifts every later
     * read and corrupts the rebuilt object.
     */
    protected CheckOther(Parcel in) {
        accidentType = in.readString();
        accordingTo = in.readString();
        accordingToItem = in.readString();
        accordingToNo = in.readString();
        checkContent = in.readString();
        emend = in.readString();
        haveEmend = in.readInt();
        // A 0 marker byte means haveRisk was null when it was written; any other value means an
        // int follows.
        if (in.readByte() == 0) {
            haveRisk = null;
        } else {
            haveRisk = in.readInt();
        }
        likelihood = in.readInt();
        picturesAfter = in.readString();
        picturesBefore = in.readString();
        placeId = in.readInt();
        planId = in.readInt();
        refCategoryId = in.readInt();
        refPlaceId = in.readInt();
        remark = in.readString();
        riskDanger = in.readInt();
        riskDangerDescription = in.readString();
        riskDangerLevel = in.readString();
        riskFactor = in.readString();
        riskPart = in.readString();
        riskPoint = in.readString();
        // Same marker scheme as haveRisk: 0 restores null, anything else is followed by the int
        // value.
        if (in.readByte() == 0) {
            dangerLevel = null;
        } else {
            dangerLevel = in.readInt();
        }
        severity = in.readInt();
        status = in.readInt();
        system = in.readInt();
        templateId = in.readInt();
        // createStringArrayList returns null when a null list was written, so both image fields
        // can come back null; the image getters guard against that.
        afterImages = in.createStringArrayList();
        beforeImages = in.createStringArrayList();
        formatRiskLevel = in.readString();
        formatDangerType = in.readString();
    }

    /**
     * Writes every field, including the two format fields, in the order the Parcel constructor
     * reads them; the flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accidentType);
        dest.writeString(accordingTo);
        dest.writeString(accordingToItem);
        dest.writeString(accordingToNo);
        dest.writeString(checkContent);
        dest.writeString(emend);
        dest.writeInt(haveEmend);
        // Writing a presence byte lets a null haveRisk be restored as null; calling writeInt on a
        // null Integer would throw NullPointerException during unboxing.
        if (haveRisk == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(haveRisk);
        }
        dest.writeInt(likelihood);
        dest.writeString(picturesAfter);
        dest.writeString(picturesBefore);
        dest.writeInt(placeId);
        dest.writeInt(planId);
        dest.writeInt(refCategoryId);
        dest.writeInt(refPlaceId);
        dest.writeString(remark);
        dest.writeInt(riskDanger);
        dest.writeString(riskDangerDescription);
        dest.writeString(riskDangerLevel);
        dest.writeString(riskFactor);
        dest.writeString(riskPart);
        dest.writeString(riskPoint);
        if (dangerLevel == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(dangerLevel);
        }
        dest.writeInt(severity);
        dest.writeInt(status);
        dest.writeInt(system);
        dest.writeInt(templateId);
        dest.writeStringList(afterImages);
        dest.writeStringList(beforeImages);
        dest.writeString(formatRiskLevel);
        dest.writeString(formatDangerType);
    }

    public Integer getDangerLevel() {
        return dangerLevel;
    }

    public void setDangerLevel(Integer dangerLevel) {
        this.dangerLevel = dangerLevel;
    }

    /**
     * Returns formatRiskLevel unless StringUtils.isEmpty reports it empty, in which case it
     * returns riskDangerDescription. For example, with formatRiskLevel unset and a description of
     * "X", the result is "X".
     */
    public String getFormatRiskLevel() {
        return StringUtils.isEmpty(formatRiskLevel) ? riskDangerDescription : formatRiskLevel;
    }

    public void setFormatDangerLevel(String formatRiskLevel) {
        this.formatRiskLevel = formatRiskLevel;
    }

    /**
     * Builds a short label from accidentType and does not read the formatDangerType field. "A,B,C"
     * splits into three parts and gives "A等", while "A" gives "A". Because split drops trailing
     * empty strings, "A," also gives "A". An accidentType that StringUtils.isEmpty reports empty
     * gives "".
     */
    public String getFormatDangerType() {
        if (StringUtils.isEmpty(accidentType)) {
            return "";
        }
        String[] types = accidentType.split(",");
        return types.length > 1 ? types[0] + "等"  : types[0];
    }

    public void setFormatDangerType(String formatDangerType) {
        this.formatDangerType = formatDangerType;
    }

    public String getAccidentType() {
        return accidentType;
    }

    public void setAccidentType(String accidentType) {
        this.accidentType = accidentType;
    }

    public String getAccordingTo() {
        return accordingTo;
    }

    public void setAccordingTo(String accordingTo) {
        this.accordingTo = accordingTo;
    }

    public String getAccordingToItem() {
        return accordingToItem;
    }

    public void setAccordingToItem(String accordingToItem) {
        this.accordingToItem = accordingToItem;
    }

    public String getAccordingToNo() {
        return accordingToNo;
    }

    public void setAccordingToNo(String accordingToNo) {
        this.accordingToNo = accordingToNo;
    }

    public String getCheckContent() {
        return checkContent;
    }

    public void setCheckContent(String checkContent) {
        this.checkContent = checkContent;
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

    public Integer getHaveRisk() {
        return haveRisk;
    }

    public void setHaveRisk(Integer haveRisk) {
        this.haveRisk = haveRisk;
    }

    public int getLikelihood() {
        return likelihood;
    }

    public void setLikelihood(int likelihood) {
        this.likelihood = likelihood;
    }

    public String getPicturesAfter() {
        return picturesAfter;
    }

    public void setPicturesAfter(String picturesAfter) {
        this.picturesAfter = picturesAfter;
    }

    public String getPicturesBefore() {
        return picturesBefore;
    }

    public void setPicturesBefore(String picturesBefore) {
        this.picturesBefore = picturesBefore;
    }

    public int getPlaceId() {
        return placeId;
    }

    public void setPlaceId(int placeId) {
        this.placeId = placeId;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public int getRefCategoryId() {
        return refCategoryId;
    }

    public void setRefCategoryId(int refCategoryId) {
        this.refCategoryId = refCategoryId;
    }

    public int getRefPlaceId() {
        return refPlaceId;
    }

    public void setRefPlaceId(int refPlaceId) {
        this.refPlaceId = refPlaceId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getRiskDanger() {
        return riskDanger;
    }

    public void setRiskDanger(int riskDanger) {
        this.riskDanger = riskDanger;
    }

    public String getRiskDangerDescription() {
        return riskDangerDescription;
    }

    public void setRiskDangerDescription(String riskDangerDescription) {
        this.riskDangerDescription = riskDangerDescription;
    }

    public String getRiskDangerLevel() {
        return riskDangerLevel;
    }

    public void setRiskDangerLevel(String riskDangerLevel) {
        this.riskDangerLevel = riskDangerLevel;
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

    public int getSeverity() {
        return severity;
    }

    public void setSeverity(int severity) {
        this.severity = severity;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSystem() {
        return system;
    }

    public void setSystem(int system) {
        this.system = system;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    /**
     * When no list is set, returns a fresh empty list so callers never get null; items added to
     * that fresh list are not kept unless they are passed back through setAfterImages.
     */
    public ArrayList<String> getAfterImages() {
        if (afterImages == null) return new ArrayList<>();
        return afterImages;
    }

    public void setAfterImages(ArrayList<String> afterImages) {
        this.afterImages = afterImages;
    }

    /**
     * Same null guard as getAfterImages: a fresh list is returned and discarded, and the field
     * stays null.
     */
    public ArrayList<String> getBeforeImages() {
        if (beforeImages == null) return new ArrayList<>();
        return beforeImages;
    }

    public void setBeforeImages(ArrayList<String> beforeImages) {
        this.beforeImages = beforeImages;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
