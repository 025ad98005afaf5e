/*
 * Holds one insurance record exchanged as JSON, with fastjson's @JSONField binding every field to
 * a snake_case key that often differs from the Java name. Several choices (insurance type,
 * employee type, coverage amount, limit and scheme) appear up to three ways: a numeric id, a name
 * or amount, and a nested InsuranceConfigItem. Each of these is set on its own, and nothing keeps
 * them in step. Beyond plain accessors, two extra getters turn the apply and receive timestamps
 * into text through DateUtil's default pattern, and they return an empty string when the timestamp
 * is unset.
 */
package com.za.education.bean.response;

import com.common.util.DateUtil;
import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.bean.InsuranceConfigItem;

import java.util.Date;

/**
 * Primitive int and float fields read 0 when their key is missing from the JSON, so a zero id or
 * amount cannot be told apart from one that was never sent.
 */
public class RespInsurance extends BasicResp {
    @JSONField(name="id")
    private int id;
    @JSONField(name="place_id")
    private int placeId;
    @JSONField(name="place_name")
    private String placeName;
    @JSONField(name="apply_time")
    private Date applyTime;
    /**
     * Keys are fixed by the annotations, not the field names, so renaming a field leaves the JSON
     * unchanged, while editing an annotation breaks clients that use the old key.
     */
    @JSONField(name="clic_type_id")
    private int insuranceCategoryId;
    @JSONField(name="clic_type_name")
    private String insuranceCategoryName;
    /**
     * Nested entry for the category whose id is in insuranceCategoryId; the setters do not check
     * that the two match.
     */
    @JSONField(name="clic_type_info")
    private InsuranceConfigItem insuranceCategory;

    @JSONField(name="employee_type_id")
    private int employeeCategoryId;
    @JSONField(name="employee_type_name")
    private String employeeCategoryName;
    @JSONField(name="employee_type_info")
    private InsuranceConfigItem empolyeeCategory;
    @JSONField(name="employee_baoe_id")
    private int employeeInsuranceAmountId;
    /**
     * Bound to insurance_fee rather than an employee_baoe key like its neighbours, so the amount
     * and its id arrive under unrelated names.
     */
    @JSONField(name="insurance_fee")
    private int employeeInsuranceAmount;
    @JSONField(name="employee_baoe_info")
    private InsuranceConfigItem employeeInsuranceAmountInfo;
    /**
     * Head count stored alongside the per-employee amount; nothing in this class multiplies them
     * or checks the result against total_money.
     */
    @JSONField(name="employee_num")
    private int employeeNum;
    /**
     * Held as an int, so the JSON carries a number here, not true or false; this class accepts any
     * value.
     */
    @JSONField(name="is_job_injury")
    private int isJobInjury;
    @JSONField(name="is_property_loss")
    private int isPropertyLoss;
    /**
     * Money amounts are float; total_money is stored as received and is never computed here from
     * the fixed, flow or deposit amounts.
     */
    @JSONField(name="fixed_assets_money")
    private float fixedAssetsAmount;

    @JSONField(name="flow_assets_money")
    private float flowAssetsAmount;
    @JSONField(name="deposit_money")
    private float depositAmount;
    @JSONField(name="total_money")
    private float totalMoney;

    @JSONField(name="xiane_id")
    private int insuranceNormAmountId;
    /**
     * The limit is carried three times, under xiane_id, xiane_fee and xiane_info, and each of the
     * three is set on its own.
     */
    @JSONField(name="xiane_fee")
    private int insuranceNormAmount;
    @JSONField(name="xiane_info")
    private InsuranceConfigItem insuranceNorm;

    @JSONField(name="things_plan_id")
    private int iotSchemaId;
    /**
     * Bound to plan_name, while its id and nested item use things_plan keys.
     */
    @JSONField(name="plan_name")
    private String iotSchemaName;
    @JSONField(name="things_plan_info")
    private InsuranceConfigItem iotScheme;
    @JSONField(name="remarks")
    private String remarks;
    @JSONField(name="clic_user_id")
    private int receiverId;
    /**
     * The only camelCase key in this class, so the JSON must spell it receiveTime exactly.
     */
    @JSONField(name="receiveTime")
    private Date receiveTime;
    /**
     * Serialized under the key type even though the field and its accessors are named status.
     */
    @JSONField(name="type")
    private int status;
    /**
     * Free text kept as a String, unlike the other insurance-amount fields, which are numbers or
     * nested items.
     */
    @JSONField(name="baofee_info")
    private String insuranceAmountIntro;
    @JSONField(name="schedule")
    private int schedule;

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

    /**
     * Returns the stored Date object itself, so a caller that mutates it changes this record.
     */
    public Date getApplyTime() {
        return applyTime;
    }

    /**
     * Returns an empty string instead of null when no apply time is set, so display code can use
     * the result directly; otherwise the text comes from DateUtil.format with DEFAULT_PATTERN.
     */
    public String getFormatApplyTime(){
        if(applyTime == null){
            return "";
        }
        return DateUtil.format(applyTime.getTime()*1000L, DateUtil.DEFAULT_PATTERN);
    }


    public void setApplyTime(Date applyTime) {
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

    public InsuranceConfigItem getEmpolyeeCategory() {
        return empolyeeCategory;
    }

    public void setEmpolyeeCategory(InsuranceConfigItem empolyeeCategory) {
        this.empolyeeCategory = empolyeeCategory;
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

    /**
     * Returns the nested coverage-amount item, which is null when employee_baoe_info was never
     * set.
     */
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

    public void setIsJobInjury(int isJobInjury) {
        this.isJobInjury = isJobInjury;
    }

    public int getIsPropertyLoss() {
        return isPropertyLoss;
    }

    public void setIsPropertyLoss(int isPropertyLoss) {
        this.isPropertyLoss = isPropertyLoss;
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

    public int getIotSchemaId() {
        return iotSchemaId;
    }

    public void setIotSchemaId(int iotSchemaId) {
        this.iotSchemaId = iotSchemaId;
    }

    public String getIotSchemaName() {
        return iotSchemaName;
    }

    public void setIotSchemaName(String iotSchemaName) {
        this.iotSchemaName = iotSchemaName;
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

    public Date getReceiveTime() {
        return receiveTime;
    }

    /**
     * Same empty-string fallback as getFormatApplyTime, formatting receiveTime's epoch
     * milliseconds with DateUtil's default pattern.
     */
    public String getFormatReceiveTime(){
        if(receiveTime == null){
            return "";
        }
        return DateUtil.format(receiveTime.getTime(), DateUtil.DEFAULT_PATTERN);
    }

    public void setReceiveTime(Date receiveTime) {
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
}
