/*
 * Request body for an insurance application at a place. It holds category ids, the employee
 * category, headcount and coverage-amount id, two integers sent as is_job_injury and
 * is_property_loss, four money amounts, a limit id, a plan id and remarks. Most fields are renamed
 * on the wire: insuranceCategoryId goes out as clic_type_id, insuranceNormId as xiane_id and iotId
 * as things_plan_id. Every field is boxed, so under fastjson's default settings any field left
 * null is dropped from the body.
 */
package com.za.education.bean.request;

import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class ReqInsurance extends BasicReq implements Parcelable {

    /**
     * Leaves every field null; fill them with the setters before sending.
     */
    public ReqInsurance() {
    }

    /**
     * Takes fifteen positional arguments, assigned in this order. The four Float amounts sit next
     * to each other, so swapping two still compiles but sends the wrong figures.
     */
    public ReqInsurance(Integer userId, Integer placeId, Integer insuranceCategoryId, Integer employeeCategoryId,
                        Integer employeeInsuranceAmountId, Integer employeeNum, Integer jobInjury,
                        Integer propertyLoss, Float fixedAmount, Float flowAmount, Float depositAmount,
                        Float totalAmount, Integer insuranceNormId, Integer iotId, String remark) {
        this.userId = userId;
        this.placeId = placeId;
        this.insuranceCategoryId = insuranceCategoryId;
        this.employeeCategoryId = employeeCategoryId;
        this.employeeInsuranceAmountId = employeeInsuranceAmountId;
        this.employeeNum = employeeNum;
        this.jobInjury = jobInjury;
        this.propertyLoss = propertyLoss;
        this.fixedAmount = fixedAmount;
        this.flowAmount = flowAmount;
        this.depositAmount = depositAmount;
        this.totalAmount = totalAmount;
        this.insuranceNormId = insuranceNormId;
        this.iotId = iotId;
        this.remark = remark;
    }

    @JSONField(name = "user_id")
    private Integer userId;

    @JSONField(name = "place_id")
    private Integer placeId;

    @JSONField(name = "clic_type_id")
    private Integer insuranceCategoryId;

    @JSONField(name = "employee_type_id")
    private Integer employeeCategoryId;

    /**
     * Sent as employee_baoe_id; the value is an id, not an amount.
     */
    @JSONField(name = "employee_baoe_id")
    private Integer employeeInsuranceAmountId;

    @JSONField(name = "employee_num")
    private Integer employeeNum;

    /**
     * Sent as given; this class gives no meaning to any particular value.
     */
    @JSONField(name = "is_job_injury")
    private Integer jobInjury;

    @JSONField(name = "is_property_loss")
    private Integer propertyLoss;

    /**
     * The amounts are Floats, so a value like 0.1 is held as a binary approximation before it is
     * serialized.
     */
    @JSONField(name = "fixed_assets_money")
    private Float fixedAmount;

    @JSONField(name = "flow_assets_money")
    private Float flowAmount;

    @JSONField(name = "deposit_money")
    private Float depositAmount;

    /**
     * Stored as passed. Nothing here adds up the fixed, flow and deposit amounts, so any relation
     * between them is up to the caller.
     */
    @JSONField(name = "total_money")
    private Float totalAmount;

    @JSONField(name = "xiane_id")
    private Integer insuranceNormId;

    @JSONField(name = "things_plan_id")
    private Integer iotId;

    /**
     * The field is named remark, but the wire name is remarks.
     */
    @JSONField(name = "remarks")
    private String remark;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getPlaceId() {
        return placeId;
    }

    public void setPlaceId(Integer placeId) {
        this.placeId = placeId;
    }

    public Integer getInsuranceCategoryId() {
        return insuranceCategoryId;
    }

    public void setInsuranceCategoryId(Integer insuranceCategoryId) {
        this.insuranceCategoryId = insuranceCategoryId;
    }

    public Integer getEmployeeCategoryId() {
        return employeeCategoryId;
    }

    public void setEmployeeCategoryId(Integer employeeCategoryId) {
        this.employeeCategoryId = employeeCategoryId;
    }

    public Integer getEmployeeInsuranceAmountId() {
        return employeeInsuranceAmountId;
    }

    public void setEmployeeInsuranceAmountId(Integer employeeInsuranceAmountId) {
        this.employeeInsuranceAmountId = employeeInsuranceAmountId;
    }

    public Integer getEmployeeNum() {
        return employeeNum;
    }

    public void setEmployeeNum(Integer employeeNum) {
        this.employeeNum = employeeNum;
    }

    public Integer getJobInjury() {
        return jobInjury;
    }

    public void setJobInjury(Integer jobInjury) {
        this.jobInjury = jobInjury;
    }

    public Integer getPropertyLoss() {
        return propertyLoss;
    }

    public void setPropertyLoss(Integer propertyLoss) {
        this.propertyLoss = propertyLoss;
    }

    public Float getFixedAmount() {
        return fixedAmount;
    }

    public void setFixedAmount(Float fixedAmount) {
        this.fixedAmount = fixedAmount;
    }

    public Float getFlowAmount() {
        return flowAmount;
    }

    public void setFlowAmount(Float flowAmount) {
        this.flowAmount = flowAmount;
    }

    public Float getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(Float depositAmount) {
        this.depositAmount = depositAmount;
    }

    public Float getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Integer getInsuranceNormId() {
        return insuranceNormId;
    }

    public void setInsuranceNormId(Integer insuranceNormId) {
        this.insuranceNormId = insuranceNormId;
    }

    public Integer getIotId() {
        return iotId;
    }

    public void setIotId(Integer iotId) {
        this.iotId = iotId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
