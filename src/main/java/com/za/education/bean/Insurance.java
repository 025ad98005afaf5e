/*
 * Holds one insurance application record and carries it between Android components as a
 * Parcelable. An instance is built in one of two ways: the RespInsurance constructor copies a
 * server response through the setters, and the protected Parcel constructor, called through
 * CREATOR, rebuilds a parcelled copy. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order, because a Parcel stores values with no field names. Five fields
 * hold nested InsuranceConfigItem parcelables. Two display getters turn the integer flags for job
 * injury and property loss into 是 or 否 text.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespInsurance;

public class Insurance implements Parcelable {

    private int id;
    private int placeId;
    private String placeName;
    /**
     * Holds the formatted apply time text taken from the response, not its raw value; receiveTime
     * is filled the same way from getFormatReceiveTime.
     */
    private String applyTime;
    /**
     * Set separately from the insuranceCategory item, and nothing here checks that this id matches
     * the item's id; the employee category, amount, norm and IoT scheme ids follow the same
     * pattern.
     */
    private int insuranceCategoryId;
    private String insuranceCategoryName;
    private InsuranceConfigItem insuranceCategory;//险种类别信息
    private int employeeCategoryId;
    private String employeeCategoryName;
    private InsuranceConfigItem employeeCategory;//朝班员工类别信息
    private int employeeInsuranceAmountId;
    private int employeeInsuranceAmount;
    private InsuranceConfigItem employeeInsuranceAmountInfo;//员工各类别的保险信息
    private int employeeNum;
    /**
     * Read as yes only when it equals exactly 1, as getFormatIsJobInjury shows; isPropertyLoss
     * below follows the same rule.
     */
    private int isJobInjury;
    private int isPropertyLoss;
    /**
     * These four amounts are kept as float and travel through the Parcel as float, so they have
     * 32-bit float precision. totalMoney is stored as received; it is not derived from the other
     * amounts in this class.
     */
    private float fixedAssetsAmount;
    private float flowAssetsAmount;
    private float depositAmount;
    private float totalMoney;
    private int insuranceNormAmountId;
    private int insuranceNormAmount;
    private InsuranceConfigItem insuranceNorm;//保险范围（保额）
    private int iotSchemeId;
    private String iotSchemeName;
    private InsuranceConfigItem iotScheme;//物联网推荐方案信息
    private String remarks;
    private int receiverId;
    private String receiveTime;
    private int status;
    private String insuranceAmountIntro;
    private int schedule;//进度

    public Insurance() {
    }

    /**
     * Copies every value from the response through the setters, and the two time fields take the
     * formatted getters' text. Each of the five nested items is set only when the response returns
     * one. On a new object a missing item therefore stays null, and callers must null-check
     * getInsuranceCategory and the other item getters. The IoT scheme id and name come from
     * getters spelled getIotSchema..., while the fields use Scheme.
     */
    public Insurance(RespInsurance data) {
        setId(data.getId());
        setPlaceId(data.getPlaceId());
        setPlaceName(data.getPlaceName());
        setApplyTime(data.getFormatApplyTime());
        setInsuranceCategoryId(data.getInsuranceCategoryId());
        setInsuranceCategoryName(data.getInsuranceCategoryName());
        if (data.getInsuranceCategory() != null) {
            setInsuranceCategory(data.getInsuranceCategory());
        }
        setEmployeeCategoryId(data.getEmployeeCategoryId());
        setEmployeeCategoryName(data.getEmployeeCategoryName());
        if (data.getEmpolyeeCategory() != null) {
            setEmployeeCategory(data.getEmpolyeeCategory());
        }
        setEmployeeInsuranceAmountId(data.getEmployeeInsuranceAmountId());
        setEmployeeInsuranceAmount(data.getEmployeeInsuranceAmount());
        if (data.getEmployeeInsuranceAmountInfo() != null) {
            setEmployeeInsuranceAmountInfo(data.getEmployeeInsuranceAmountInfo());
        }
        setEmployeeNum(data.getEmployeeNum());
        setIsJobInjury(data.getIsJobInjury());
        setIsPropertyLoss(data.getIsPropertyLoss());
        setFixedAssetsAmount(data.getFixedAssetsAmount());
        setFlowAssetsAmount(data.getFlowAssetsAmount());
        setDepositAmount(data.getDepositAmount());
        setTotalMoney(data.getTotalMoney());
        setInsuranceNormAmountId(data.getInsuranceNormAmountId());
        setInsuranceNormAmount(data.getInsuranceNormAmount());
        if (data.getInsuranceNorm() != null) {
            setInsuranceNorm(data.getInsuranceNorm());
        }
        setIotSchemeId(data.getIotSchemaId());
        setIotSchemeName(data.getIotSchemaName());
        if (data.getIotScheme() != null) {
            setIotScheme(data.getIotScheme());
        }
        setRemarks(data.getRemarks());
        setReceiverId(data.getReceiverId());
        setReceiveTime(data.getFormatReceiveTime());
        setStatus(data.getStatus());
        setInsuranceAmountIntro(data.getInsuranceAmountIntro());
        setSchedule(data.getSchedule());
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them.
     * Reading one value out of turn shifts every later read, so both methods must always change
     * together. For example, swapping the reads of placeName and applyTime would give each field
     * the other's text.
     */
    protected Insurance(Parcel in) {
        id = in.readInt();
        placeId = in.readInt();
        placeName = in.readString();
        applyTime = in.readString();
        insuranceCategoryId = in.readInt();
        insuranceCategoryName = in.readString();
        // Nested items are read with InsuranceConfigItem's class loader so the Parcel can create
        // that type. A null item written by writeParcelable comes back as null.
        insuranceCategory = in.readParcelable(InsuranceConfigItem.class.getClassLoader());
        employeeCategoryId = in.readInt();
        employeeCategoryName = in.readString();
        employeeCategory = in.readParcelable(InsuranceConfigItem.class.getClassLoader());
        employeeInsuranceAmountId = in.readInt();
        employeeInsuranceAmount = in.readInt();
        employeeInsuranceAmountInfo = in.readParcelable(InsuranceConfigItem.class.getClassLoader());
        employeeNum = in.readInt();
        isJobInjury = in.readInt();
        isPropertyLoss = in.readInt();
        // Read as floats because writeToParcel writes these four with writeFloat. Reading any of
        // them as an int would misalign every value read after it.
        fixedAssetsAmount = in.readFloat();
        flowAssetsAmount = in.readFloat();
        depositAmount = in.readFloat();
        totalMoney = in.readFloat();
        insuranceNormAmountId = in.readInt();
        insuranceNormAmount = in.readInt();
        insuranceNorm = in.readParcelable(InsuranceConfigItem.class.getClassLoader());
        iotSchemeId = in.readInt();
        iotSchemeName = in.readString();
        iotScheme = in.readParcelable(InsuranceConfigItem.class.getClassLoader());
        remarks = in.readString();
        receiverId = in.readInt();
        receiveTime = in.readString();
        status = in.readInt();
        insuranceAmountIntro = in.readString();
        schedule = in.readInt();
    }

    /**
     * Android uses CREATOR to unparcel instances. createFromParcel delegates to the Parcel
     * constructor, and newArray allocates an array of the requested size, filled with nulls, for
     * typed array reads.
     */
    public static final Creator<Insurance> CREATOR = new Creator<Insurance>() {
        @Override
        public Insurance createFromParcel(Parcel in) {
            return new Insurance(in);
        }

        @Override
        public Insurance[] newArray(int size) {
            return new Insurance[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPlaceId() {
        return placeId;
    }

    public void setPlaceId(int placeId) {
        this.placeId = placeId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public int getInsuranceCategoryId() {
        return insuranceCategoryId;
    }

    public void setInsuranceCategoryId(int insuranceCategoryId) {
        this.insuranceCategoryId = insuranceCategoryId;
    }

    public String getInsuranceCategoryName() {
        return insuranceCategoryName;
    }

    public void setInsuranceCategoryName(String insuranceCategoryName) {
        this.insuranceCategoryName = insuranceCategoryName;
    }

    public InsuranceConfigItem getInsuranceCategory() {
        return insuranceCategory;
    }

    public void setInsuranceCategory(InsuranceConfigItem insuranceCategory) {
        this.insuranceCategory = insuranceCategory;
    }

    public int getEmployeeCategoryId() {
        return employeeCategoryId;
    }

    public void setEmployeeCategoryId(int employeeCategoryId) {
        this.employeeCategoryId = employeeCategoryId;
    }

    public String getEmployeeCategoryName() {
        return employeeCategoryName;
    }

    public void setEmployeeCategoryName(String employeeCategoryName) {
        this.employeeCategoryName = employeeCategoryName;
    }

    public InsuranceConfigItem getEmployeeCategory() {
        return employeeCategory;
    }

    public void setEmployeeCategory(InsuranceConfigItem employeeCategory) {
        this.employeeCategory = employeeCategory;
    }

    public int getEmployeeInsuranceAmountId() {
        return employeeInsuranceAmountId;
    }

    public void setEmployeeInsuranceAmountId(int employeeInsuranceAmountId) {
        this.employeeInsuranceAmountId = employeeInsuranceAmountId;
    }

    public int getEmployeeInsuranceAmount() {
        return employeeInsuranceAmount;
    }

    public void setEmployeeInsuranceAmount(int employeeInsuranceAmount) {
        this.employeeInsuranceAmount = employeeInsuranceAmount;
    }

    public InsuranceConfigItem getEmployeeInsuranceAmountInfo() {
        return employeeInsuranceAmountInfo;
    }

    public void setEmployeeInsuranceAmountInfo(InsuranceConfigItem employeeInsuranceAmountInfo) {
        this.employeeInsuranceAmountInfo = employeeInsuranceAmountInfo;
    }

    public int getEmployeeNum() {
        return employeeNum;
    }

    public void setEmployeeNum(int employeeNum) {
        this.employeeNum = employeeNum;
    }

    public int getIsJobInjury() {
        return isJobInjury;
    }

    /**
     * Returns 是 only when isJobInjury is exactly 1. A value of 0, 2, -1 or anything else gives 否,
     * so an unknown state shows the same text as a no.
     */
    public String getFormatIsJobInjury() {
        return isJobInjury == 1 ? "是" : "否";
    }

    public void setIsJobInjury(int isJobInjury) {
        this.isJobInjury = isJobInjury;
    }

    public int getIsPropertyLoss() {
        return isPropertyLoss;
    }

    public void setIsPropertyLoss(int isPropertyLoss) {
        this.isPropertyLoss = isPropertyLoss;
    }

    /**
     * Formats isPropertyLoss, not a separate property-injury field, using the same rule: 1 gives 是
     * and anything else gives 否.
     */
    public String getFormatIsPropertyInjury() {
        return isPropertyLoss == 1 ? "是" : "否";
    }

    public float getFixedAssetsAmount() {
        return fixedAssetsAmount;
    }

    public void setFixedAssetsAmount(float fixedAssetsAmount) {
        this.fixedAssetsAmount = fixedAssetsAmount;
    }

    public float getFlowAssetsAmount() {
        return flowAssetsAmount;
    }

    public void setFlowAssetsAmount(float flowAssetsAmount) {
        this.flowAssetsAmount = flowAssetsAmount;
    }

    public float getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(float depositAmount) {
        this.depositAmount = depositAmount;
    }

    public float getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(float totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getInsuranceNormAmountId() {
        return insuranceNormAmountId;
    }

    public void setInsuranceNormAmountId(int insuranceNormAmountId) {
        this.insuranceNormAmountId = insuranceNormAmountId;
    }

    public int getInsuranceNormAmount() {
        return insuranceNormAmount;
    }

    public void setInsuranceNormAmount(int insuranceNormAmount) {
        this.insuranceNormAmount = insuranceNormAmount;
    }

    public InsuranceConfigItem getInsuranceNorm() {
        return insuranceNorm;
    }

    public void setInsuranceNorm(InsuranceConfigItem insuranceNorm) {
        this.insuranceNorm = insuranceNorm;
    }

    public int getIotSchemeId() {
        return iotSchemeId;
    }

    public void setIotSchemeId(int iotSchemeId) {
        this.iotSchemeId = iotSchemeId;
    }

    public String getIotSchemeName() {
        return iotSchemeName;
    }

    public void setIotSchemeName(String iotSchemeName) {
        this.iotSchemeName = iotSchemeName;
    }

    public InsuranceConfigItem getIotScheme() {
        return iotScheme;
    }

    public void setIotScheme(InsuranceConfigItem iotScheme) {
        this.iotScheme = iotScheme;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(int receiverId) {
        this.receiverId = receiverId;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInsuranceAmountIntro() {
        return insuranceAmountIntro;
    }

    public void setInsuranceAmountIntro(String insuranceAmountIntro) {
        this.insuranceAmountIntro = insuranceAmountIntro;
    }

    public int getSchedule() {
        return schedule;
    }

    public void setSchedule(int schedule) {
        this.schedule = schedule;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.placeId);
        dest.writeString(this.placeName);
        dest.writeString(this.applyTime);
        dest.writeInt(this.insuranceCategoryId);
        dest.writeString(this.insuranceCategoryName);
        // writeParcelable accepts a null item, so a record built from a response that lacked some
        // nested items can still be parcelled.
        dest.writeParcelable(this.insuranceCategory, flags);
        dest.writeInt(this.employeeCategoryId);
        dest.writeString(this.employeeCategoryName);
        dest.writeParcelable(this.employeeCategory, flags);
        dest.writeInt(this.employeeInsuranceAmountId);
        dest.writeInt(this.employeeInsuranceAmount);
        dest.writeParcelable(this.employeeInsuranceAmountInfo, flags);
        dest.writeInt(this.employeeNum);
        dest.writeInt(this.isJobInjury);
        dest.writeInt(this.isPropertyLoss);
        dest.writeFloat(this.fixedAssetsAmount);
        dest.writeFloat(this.flowAssetsAmount);
        dest.writeFloat(this.depositAmount);
        dest.writeFloat(this.totalMoney);
        dest.writeInt(this.insuranceNormAmountId);
        dest.writeInt(this.insuranceNormAmount);
        dest.writeParcelable(this.insuranceNorm, flags);
        dest.writeInt(this.iotSchemeId);
        dest.writeString(this.iotSchemeName);
        dest.writeParcelable(this.iotScheme, flags);
        dest.writeString(this.remarks);
        dest.writeInt(this.receiverId);
        dest.writeString(this.receiveTime);
        dest.writeInt(this.status);
        dest.writeString(this.insuranceAmountIntro);
        dest.writeInt(this.schedule);
    }
}
