/*
 * Holds a place's safety details: responsible and safety contacts, employee and insurance counts,
 * and three insurance values stored as ints. fastjson writes every field except id under its
 * snake_case key. An Android Parcel carries all eleven fields, id included, through writeToParcel
 * and the Parcel constructor. Those two methods must list the fields in the same order and with
 * the same types, because a Parcel is read back by position, not by name.
 */
package com.za.education.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class ReqSafety extends BasicReq implements Parcelable {

    /**
     * Left out of the JSON body but written to the Parcel, so it survives a Parcel round trip
     * without being sent in JSON.
     */
    @JSONField(serialize = false)
    private int id;

    @JSONField(name = "employers_insurance")
    private int employersInsurance;

    @JSONField(name = "safety_production_insurance")
    private int safetyProductionInsurance;

    @JSONField(name = "liability_insurance")
    private int liabilityInsurance;

    @JSONField(name = "main_name")
    private String mainName;

    @JSONField(name = "main_mobile")
    private String mainMobile;

    /**
     * The Java name says safety while the JSON key says security, so setSafetyName fills
     * security_name.
     */
    @JSONField(name = "security_name")
    private String safetyName;

    @JSONField(name = "security_mobile")
    private String safetyMobile;

    @JSONField(name = "employees_count")
    private int employeesCount;

    @JSONField(name = "work_injury_insurance_count")
    private int workInjuryInsuranceCount;

    @JSONField(name = "accident_insurance_count")
    private int accidentInsuranceCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getEmployersInsurance() {
        return employersInsurance;
    }

    public void setEmployersInsurance(int employersInsurance) {
        this.employersInsurance = employersInsurance;
    }

    public int getSafetyProductionInsurance() {
        return safetyProductionInsurance;
    }

    public void setSafetyProductionInsurance(int safetyProductionInsurance) {
        this.safetyProductionInsurance = safetyProductionInsurance;
    }

    public int getLiabilityInsurance() {
        return liabilityInsurance;
    }

    public void setLiabilityInsurance(int liabilityInsurance) {
        this.liabilityInsurance = liabilityInsurance;
    }

    public String getMainName() {
        return mainName;
    }

    public void setMainName(String mainName) {
        this.mainName = mainName;
    }

    public String getMainMobile() {
        return mainMobile;
    }

    public void setMainMobile(String mainMobile) {
        this.mainMobile = mainMobile;
    }

    public String getSafetyName() {
        return safetyName;
    }

    public void setSafetyName(String safetyName) {
        this.safetyName = safetyName;
    }

    public String getSafetyMobile() {
        return safetyMobile;
    }

    public void setSafetyMobile(String safetyMobile) {
        this.safetyMobile = safetyMobile;
    }

    public int getEmployeesCount() {
        return employeesCount;
    }

    public void setEmployeesCount(int employeesCount) {
        this.employeesCount = employeesCount;
    }

    public int getWorkInjuryInsuranceCount() {
        return workInjuryInsuranceCount;
    }

    public void setWorkInjuryInsuranceCount(int workInjuryInsuranceCount) {
        this.workInjuryInsuranceCount = workInjuryInsuranceCount;
    }

    public int getAccidentInsuranceCount() {
        return accidentInsuranceCount;
    }

    public void setAccidentInsuranceCount(int accidentInsuranceCount) {
        this.accidentInsuranceCount = accidentInsuranceCount;
    }

    public ReqSafety() {
    }

    /**
     * Reads in the exact order that writeToParcel writes: id, four strings, three counts, then
     * liabilityInsurance, safetyProductionInsurance and employersInsurance. A new field needs its
     * read and its write at the same position in both methods. For example, writing an extra int
     * after id without reading it would shift every later value into the wrong field.
     */
    protected ReqSafety(Parcel in) {
        id = in.readInt();
        mainName = in.readString();
        mainMobile = in.readString();
        safetyName = in.readString();
        safetyMobile = in.readString();
        employeesCount = in.readInt();
        workInjuryInsuranceCount = in.readInt();
        accidentInsuranceCount = in.readInt();
        liabilityInsurance = in.readInt();
        safetyProductionInsurance = in.readInt();
        employersInsurance = in.readInt();
    }

    /**
     * Lets Android rebuild ReqSafety objects and arrays from a Parcel; newArray returns an array
     * of nulls of the requested size.
     */
    public static final Creator<ReqSafety> CREATOR = new Creator<ReqSafety>() {
        @Override
        public ReqSafety createFromParcel(Parcel in) {
            return new ReqSafety(in);
        }

        @Override
        public ReqSafety[] newArray(int size) {
            return new ReqSafety[size];
        }
    };

    /**
     * flags is not used here. The string fields may be null, and Parcel's writeString and
     * readString carry null across.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(mainName);
        dest.writeString(mainMobile);
        dest.writeString(safetyName);
        dest.writeString(safetyMobile);
        dest.writeInt(employeesCount);
        dest.writeInt(workInjuryInsuranceCount);
        dest.writeInt(accidentInsuranceCount);
        dest.writeInt(liabilityInsurance);
        dest.writeInt(safetyProductionInsurance);
        dest.writeInt(employersInsurance);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves out id. An employee count of 5 prints as employeesCount='5', while a liability
     * insurance value of 1 prints as liabilityInsurance=1.
     */
    @Override
    public String toString() {
        return "Safety{" +
                "mainName='" + mainName + '\'' +
                ", mainMobile='" + mainMobile + '\'' +
                ", safetyName='" + safetyName + '\'' +
                ", safetyMobile='" + safetyMobile + '\'' +
                ", employeesCount='" + employeesCount + '\'' +
                ", workInjuryInsuranceCount='" + workInjuryInsuranceCount + '\'' +
                ", accidentInsuranceCount='" + accidentInsuranceCount + '\'' +
                ", liabilityInsurance=" + liabilityInsurance +
                ", safetyProductionInsurance=" + safetyProductionInsurance +
                ", employersInsurance=" + employersInsurance +
                '}';
    }

}
