/*
 * Carries the option lists for an insurance form: insurance types, employee types, coverage
 * amounts, limits and schemes. Each is a list of InsuranceConfigItem bound by fastjson to its own
 * key, the same item type RespInsurance uses for a single chosen option.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.bean.InsuranceConfigItem;

import java.util.List;

/**
 * A list whose key is absent stays null rather than empty, so callers must check before iterating.
 */
public class RespInsuranceConfig extends BasicResp {
    @JSONField(name = "clic_type_list")
    private List<InsuranceConfigItem> insuranceCategories;
    @JSONField(name = "employee_type_list")
    private List<InsuranceConfigItem> empolyeeCategories;
    @JSONField(name = "employee_baoe_list")
    private List<InsuranceConfigItem> employeeInsuranceAmounts;
    @JSONField(name = "xiane_list")
    private List<InsuranceConfigItem> insuranceNorms;
    /**
     * Uses things_plan_list, pairing with the things_plan keys of RespInsurance.
     */
    @JSONField(name = "things_plan_list")
    private List<InsuranceConfigItem> iotScheme;


    public List<InsuranceConfigItem> getInsuranceCategories() {
        return insuranceCategories;
    }

    public void setInsuranceCategories(List<InsuranceConfigItem> insuranceCategories) {
        this.insuranceCategories = insuranceCategories;
    }

    public List<InsuranceConfigItem> getEmpolyeeCategories() {
        return empolyeeCategories;
    }

    public void setEmpolyeeCategories(List<InsuranceConfigItem> empolyeeCategories) {
        this.empolyeeCategories = empolyeeCategories;
    }

    public List<InsuranceConfigItem> getEmployeeInsuranceAmounts() {
        return employeeInsuranceAmounts;
    }

    public void setEmployeeInsuranceAmounts(List<InsuranceConfigItem> employeeInsuranceAmounts) {
        this.employeeInsuranceAmounts = employeeInsuranceAmounts;
    }

    public List<InsuranceConfigItem> getInsuranceNorms() {
        return insuranceNorms;
    }

    public void setInsuranceNorms(List<InsuranceConfigItem> insuranceNorms) {
        this.insuranceNorms = insuranceNorms;
    }

    /**
     * Like every getter here, it returns the stored list itself, so changes made by a caller show
     * up in this object.
     */
    public List<InsuranceConfigItem> getIotScheme() {
        return iotScheme;
    }

    public void setIotScheme(List<InsuranceConfigItem> iotScheme) {
        this.iotScheme = iotScheme;
    }
}
