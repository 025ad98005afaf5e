/*
 * Groups five option lists of InsuranceConfigItem taken from a RespInsuranceConfig response:
 * insurance categories, employee categories, employee insurance amounts, insurance norms and IoT
 * schemes. The response constructor copies each list reference across. The setters store the
 * reference they receive and the getters return it, with no copy made in this class.
 */
package com.za.education.bean;

import com.za.education.bean.response.RespInsuranceConfig;

import java.util.List;

public class InsuranceConfig {

    private List<InsuranceConfigItem> insuranceCategories;
    private List<InsuranceConfigItem> empolyeeCategories;
    private List<InsuranceConfigItem> empolyeeInsuranceAmounts;
    private List<InsuranceConfigItem> insuranceNorms;
    private List<InsuranceConfigItem> iotScheme;

    public InsuranceConfig() {
    }

    /**
     * A null response returns early and leaves all five lists null, so callers must null-check
     * every getter. The amounts list comes from getEmployeeInsuranceAmounts and is stored through
     * the setter spelled with "Empolyee".
     */
    public InsuranceConfig(RespInsuranceConfig data) {
        if (data == null) return;
        setInsuranceCategories(data.getInsuranceCategories());
        setEmpolyeeCategories(data.getEmpolyeeCategories());
        setEmpolyeeInsuranceAmounts(data.getEmployeeInsuranceAmounts());
        setInsuranceNorms(data.getInsuranceNorms());
        setIotScheme(data.getIotScheme());
    }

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

    public List<InsuranceConfigItem> getEmpolyeeInsuranceAmounts() {
        return empolyeeInsuranceAmounts;
    }

    public void setEmpolyeeInsuranceAmounts(List<InsuranceConfigItem> empolyeeInsuranceAmounts) {
        this.empolyeeInsuranceAmounts = empolyeeInsuranceAmounts;
    }

    public List<InsuranceConfigItem> getInsuranceNorms() {
        return insuranceNorms;
    }

    public void setInsuranceNorms(List<InsuranceConfigItem> insuranceNorms) {
        this.insuranceNorms = insuranceNorms;
    }

    public List<InsuranceConfigItem> getIotScheme() {
        return iotScheme;
    }

    public void setIotScheme(List<InsuranceConfigItem> iotScheme) {
        this.iotScheme = iotScheme;
    }
}
