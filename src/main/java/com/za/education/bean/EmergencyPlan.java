/*
 * Holds one emergency plan record, which is either copied from a RespEmergencyPlan or rebuilt from
 * a Parcel. Unlike the equipment bean, the getters for the preparation and revision times
 * themselves return "-" when the value is empty. The stored field is therefore reachable unchanged
 * only through writeToParcel. Parceling writes one int followed by eight strings, and the Parcel
 * constructor reads them back in the same order.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.utils.StringUtils;
import com.za.education.bean.response.RespEmergencyPlan;

/**
 * Description: 应急预案
 */
public class EmergencyPlan implements Parcelable {

    private int id;
    private String name;
    private String planText;
    private String planAnnex;
    private String company;
    private String preparationTime;
    private String revisionTime;
    private String createTime;
    private String updateTime;

    public EmergencyPlan() {
    }

    /**
     * Dereferences resp, so it must be non-null. All four time fields receive the response's
     * formatted strings, not its raw values.
     */
    public EmergencyPlan(RespEmergencyPlan resp) {
        setId(resp.getId());
        setName(resp.getName());
        setPlanText(resp.getPlanText());
        setPlanAnnex(resp.getPlanAnnex());
        setCompany(resp.getCompany());
        setPreparationTime(resp.getFormatPreparationTime());
        setRevisionTime(resp.getFormatRevisionTime());
        setCreateTime(resp.getFormatCreateTime());
        setUpdateTime(resp.getFormatUpdateTime());
    }

    /**
     * Reads one int and then eight strings in the order writeToParcel writes them. Changing the
     * order in either method alone misassigns every later field.
     */
    protected EmergencyPlan(Parcel in) {
        id = in.readInt();
        name = in.readString();
        planText = in.readString();
        planAnnex = in.readString();
        company = in.readString();
        preparationTime = in.readString();
        revisionTime = in.readString();
        createTime = in.readString();
        updateTime = in.readString();
    }

    public static final Creator<EmergencyPlan> CREATOR = new Creator<EmergencyPlan>() {
        @Override
        public EmergencyPlan createFromParcel(Parcel in) {
            return new EmergencyPlan(in);
        }

        @Override
        public EmergencyPlan[] newArray(int size) {
            return new EmergencyPlan[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlanText() {
        return planText;
    }

    public void setPlanText(String planText) {
        this.planText = planText;
    }

    public String getPlanAnnex() {
        return planAnnex;
    }

    public void setPlanAnnex(String planAnnex) {
        this.planAnnex = planAnnex;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    /**
     * Returns "-" whenever StringUtils.isEmpty reports the field as empty. An empty preparation
     * time survives a parcel round trip as empty, because writeToParcel reads the field and not
     * this getter.
     */
    public String getPreparationTime() {
        return StringUtils.isEmpty(preparationTime) ? "-" : preparationTime;
    }

    public void setPreparationTime(String preparationTime) {
        this.preparationTime = preparationTime;
    }

    /**
     * Same "-" rule as getPreparationTime, applied to the revision time.
     */
    public String getRevisionTime() {
        return StringUtils.isEmpty(revisionTime) ? "-" : revisionTime;
    }

    public void setRevisionTime(String revisionTime) {
        this.revisionTime = revisionTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(name);
        parcel.writeString(planText);
        parcel.writeString(planAnnex);
        parcel.writeString(company);
        parcel.writeString(preparationTime);
        parcel.writeString(revisionTime);
        parcel.writeString(createTime);
        parcel.writeString(updateTime);
    }
}
