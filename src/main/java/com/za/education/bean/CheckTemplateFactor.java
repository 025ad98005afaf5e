/*
 * Represents one risk factor of a template point, holding its dangers and several check-state
 * values. The response constructor converts each RespTemplateDanger into a CheckTemplateDanger and
 * seeds both checkStatus and customCheckStatus with the value the caller passes in. The factor is
 * parcelled together with its danger list. Nullable statuses use a presence byte, so the read and
 * write orders must match. Some getters substitute defaults for null, and one stores that default.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.util.CollectionUtil;
import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.bean.response.RespTemplateDanger;
import com.za.education.bean.response.RespTemplateFactor;

import java.util.ArrayList;
import java.util.List;

public class CheckTemplateFactor implements Parcelable, Cloneable {

    /**
     * fastjson maps the JSON key "factors" onto this danger list.
     */
    @JSONField(name = "factors")
    private List<CheckTemplateDanger> dangers;
    private String riskPoint;
    private int status;
    /**
     * Nullable: the getter reports null as NIL (0), while isInvalid() treats null as valid.
     */
    private Integer checkStatus;
    private Integer customCheckStatus;
    private Integer cacheCheckStatus;
    private boolean isError;
    private int type;
    private boolean isSelected;
    private int id;
    private boolean checkSelected;

    /**
     * Sets only the type, leaving dangers null and all statuses null or 0.
     */
    public CheckTemplateFactor(int type) {
        this.type = type;
    }

    public CheckTemplateFactor() {
    }

    /**
     * Leaves dangers null when the response has none. type is always DEFAULT here. For example,
     * called from CheckTemplatePoint with RiskStatus.HAVE, both statuses become 1; called from
     * CheckTemplate's custom list, both become -1.
     */
    public CheckTemplateFactor(RespTemplateFactor respFactor, int checkStatus) {
        if(!CollectionUtil.isEmpty(respFactor.getDangers())){
            List<CheckTemplateDanger> checkTemplateDangers = new ArrayList<>();
            for (RespTemplateDanger item : respFactor.getDangers()) {
                checkTemplateDangers.add(new CheckTemplateDanger(item));
            }
            setDangers(checkTemplateDangers);
        }
        setRiskPoint(respFactor.getRiskPoint());
        setStatus(respFactor.getStatus());
        setType(CheckTemplatePoint.CheckItemType.DEFAULT);
        setCheckStatus(checkStatus);
        setCustomCheckStatus(checkStatus);
    }

    /**
     * Field order must match writeToParcel exactly, including the three presence-flagged Integers
     * and the trailing boolean bytes.
     */
    protected CheckTemplateFactor(Parcel in) {
        dangers = in.createTypedArrayList(CheckTemplateDanger.CREATOR);
        riskPoint = in.readString();
        status = in.readInt();
        if (in.readByte() == 0) {
            checkStatus = null;
        } else {
            checkStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            customCheckStatus = null;
        } else {
            customCheckStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            cacheCheckStatus = null;
        } else {
            cacheCheckStatus = in.readInt();
        }
        isError = in.readByte() != 0;
        type = in.readInt();
        id = in.readInt();
        isSelected = in.readByte() != 0;
        checkSelected = in.readByte() != 0;

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(dangers);
        dest.writeString(riskPoint);
        dest.writeInt(status);
        if (checkStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(checkStatus);
        }
        if (customCheckStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(customCheckStatus);
        }
        if (cacheCheckStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(cacheCheckStatus);
        }
        dest.writeByte((byte) (isError ? 1 : 0));
        dest.writeInt(type);
        dest.writeInt(id);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (checkSelected ? 1 : 0));

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CheckTemplateFactor> CREATOR = new Creator<CheckTemplateFactor>() {
        @Override
        public CheckTemplateFactor createFromParcel(Parcel in) {
            return new CheckTemplateFactor(in);
        }

        @Override
        public CheckTemplateFactor[] newArray(int size) {
            return new CheckTemplateFactor[size];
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

    /**
     * A null value is replaced by 2 and stored. A later writeToParcel then writes 2 rather than an
     * absent value.
     */
    public Integer getCustomCheckStatus() {
        if (customCheckStatus == null) {
            customCheckStatus = 2;
        }
        return customCheckStatus;
    }

    public void setCustomCheckStatus(Integer customCheckStatus) {
        this.customCheckStatus = customCheckStatus;
    }

    public Integer getCacheCheckStatus() {
        return cacheCheckStatus;
    }

    public void setCacheCheckStatus(Integer cacheCheckStatus) {
        this.cacheCheckStatus = cacheCheckStatus;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isError() {
        return isError;
    }

    public void setError(boolean error) {
        isError = error;
    }

    /**
     * Uses the raw field, not getCheckStatus(). A null status gives false, even though
     * getCheckStatus() would report 0, which is not above zero. A status of -1 gives true, and 1
     * gives false.
     */
    public boolean isInvalid() {
        if (checkStatus == null) {
            return false;
        }
        return checkStatus <= 0;
    }

    public String getRiskPoint() {
        return riskPoint;
    }

    public void setRiskPoint(String riskPoint) {
        this.riskPoint = riskPoint;
    }

    public int getStatus() {
        return status;
    }

    /**
     * A null status returns RiskStatus.NIL (0) without storing it.
     */
    public Integer getCheckStatus() {
        if (checkStatus == null) {
            return CheckTemplatePoint.RiskStatus.NIL;
        }
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * May return null, unlike the list getters in CheckTemplate.
     */
    public List<CheckTemplateDanger> getDangers() {
        return dangers;
    }

    public void setDangers(List<CheckTemplateDanger> dangers) {
        this.dangers = dangers;
    }

}
