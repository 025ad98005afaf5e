/*
 * Represents one risk part of a template, holding a list of CheckTemplateFactor entries and its
 * own selection and status values. The response constructor converts each RespTemplateFactor and
 * passes the given check status down to every factor. The templateType records which template
 * section the point came from. The point is parcelled with its nested factors, which in turn carry
 * their dangers. The interfaces at the end hold the int constants shared by the point, factor and
 * danger classes.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.util.CollectionUtil;
import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.bean.response.RespTemplateFactor;
import com.za.education.bean.response.RespTemplatePoints;

import java.util.ArrayList;
import java.util.List;

public class CheckTemplatePoint implements Parcelable , Cloneable{

    private int id;
    private String riskPart;
    private int status;
    /**
     * fastjson maps the JSON key "points" onto this factor list.
     */
    @JSONField(name = "points")
    private List<CheckTemplateFactor> factors;
    private int type;

    private Integer checkStatus;
    private int templateType;
    /**
     * A primitive int here, unlike the nullable Integer of the same name in CheckTemplateFactor,
     * so it is written without a presence byte.
     */
    private int cacheCheckStatus;
    private boolean isSelected;
    private boolean checkSelected;

    public CheckTemplatePoint() {
    }

    /**
     * Reads in the order writeToParcel writes. The factor list is rebuilt through
     * CheckTemplateFactor.CREATOR before the later fields are read.
     */
    protected CheckTemplatePoint(Parcel in) {
        id = in.readInt();
        riskPart = in.readString();
        status = in.readInt();
        factors = in.createTypedArrayList(CheckTemplateFactor.CREATOR);
        type = in.readInt();
        if (in.readByte() == 0) {
            checkStatus = null;
        } else {
            checkStatus = in.readInt();
        }
        templateType = in.readInt();
        cacheCheckStatus = in.readInt();
        isSelected = in.readByte() != 0;
        checkSelected = in.readByte() != 0;

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(riskPart);
        dest.writeInt(status);
        dest.writeTypedList(factors);
        dest.writeInt(type);
        if (checkStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(checkStatus);
        }
        dest.writeInt(templateType);
        dest.writeInt(cacheCheckStatus);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (checkSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CheckTemplatePoint> CREATOR = new Creator<CheckTemplatePoint>() {
        @Override
        public CheckTemplatePoint createFromParcel(Parcel in) {
            return new CheckTemplatePoint(in);
        }

        @Override
        public CheckTemplatePoint[] newArray(int size) {
            return new CheckTemplatePoint[size];
        }
    };

    public boolean isCheckSelected() {
        return checkSelected;
    }

    public void setCheckSelected(boolean checkSelected) {
        this.checkSelected = checkSelected;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCacheCheckStatus() {
        return cacheCheckStatus;
    }

    public void setCacheCheckStatus(int cacheCheckStatus) {
        this.cacheCheckStatus = cacheCheckStatus;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * A null status is replaced by 2 and kept. After the first call the field is never null, and
     * it is parcelled as present.
     */
    public Integer getCheckStatus() {
        if(checkStatus == null){
            checkStatus = 2;
        }
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public CheckTemplatePoint(int type) {
        this.type = type;
    }

    /**
     * The checkStatus argument is not stored on the point itself. It only seeds each factor. The
     * point's own checkStatus stays null until getCheckStatus() turns it into 2. type is always
     * DEFAULT, whatever templateType is passed.
     */
    public CheckTemplatePoint(RespTemplatePoints respPoint, int templateType, int checkStatus) {
        setRiskPart(respPoint.getRiskPart());
        setStatus(respPoint.getStatus());
        if(!CollectionUtil.isEmpty(respPoint.getFactors())){
            List<CheckTemplateFactor> checkTemplateFactors = new ArrayList<>();
            for (RespTemplateFactor item : respPoint.getFactors()) {
                checkTemplateFactors.add(new CheckTemplateFactor(item, checkStatus));
            }
            setFactors(checkTemplateFactors);
        }
        setType(CheckItemType.DEFAULT);
        setTemplateType(templateType);
    }

    public String getRiskPart() {
        return riskPart;
    }

    public void setRiskPart(String riskPart) {
        this.riskPart = riskPart;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns null when the response had no factors.
     */
    public List<CheckTemplateFactor> getFactors() {
        return factors;
    }

    public void setFactors(List<CheckTemplateFactor> factors) {
        this.factors = factors;
    }

    /**
     * HAVE and EMEND both equal 1, so a stored value of 1 matches either constant.
     */
    public interface RiskStatus {
        int NIL = 0;
        int HAVE = 1;//有风险
        int EMEND = 1;//有纠正措施
    }

    /**
     * Used both as an item's type and as a point's templateType. CheckTemplate passes DEFAULT for
     * category points and ADD for special points.
     */
    public interface CheckItemType{
        int DEFAULT = 1;
        int ADD = 2;
    }

}
