/*
 * Models an organisation's workplace-safety record: contact names and phones, head count,
 * insurance figures and three yes/no flags stored as ints. fastjson maps the fields to snake_case
 * JSON keys, LitePalSupport lets LitePal persist the object, and Parcelable lets it pass between
 * Android components. The Parcel constructor and writeToParcel share one fixed field order. clone
 * copies every field, and equals and hashCode cover all fourteen fields, so a clone equals its
 * source until one of them changes.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import org.litepal.crud.LitePalSupport;

/**
 * 安全生产信息
 */
public class Safety extends LitePalSupport implements Parcelable, Cloneable {

    /**
     * Left out when fastjson serializes the object, yet still written to the parcel and compared
     * in equals and hashCode.
     */
    @JSONField(serialize = false)
    private int id;

    @JSONField(name = "main_name")
    private String mainName;
    @JSONField(name = "main_mobile")
    private String mainMobile;
    /**
     * The JSON key is security_name, while the field and its accessors use safetyName. Only this
     * annotation ties the two together, so renaming the field leaves the JSON binding intact.
     */
    @JSONField(name = "security_name")
    private String safetyName;
    @JSONField(name = "security_mobile")
    private String safetyMobile;
    @JSONField(name = "employees_count")
    private int employeesCount;
    @JSONField(name = "work_injury_insurance_count")
    private int workInjuryInsuranceCount; //工伤保险数
    @JSONField(name = "accident_insurance_count")
    private int accidentInsuranceCount; //意外险数
    @JSONField(name = "liability_insurance")
    private int liabilityInsurance; //公众责任险
    @JSONField(name = "safety_production_insurance")
    private int safetyProductionInsurance; //安责险
    @JSONField(name = "employers_insurance")
    private int employersInsurance; //雇主责任险
    /**
     * 1 means yes. getFormatSafetyProduction shows 是 (yes) for exactly 1 and 否 (no) for 0 or any
     * other number. scaledEnterprise and cultureDemonstrationEnterprise follow the same rule.
     */
    @JSONField(name = "safety_production")
    private int safetyProduction;
    /**
     * The JSON key sized_enterprise differs from the field name scaledEnterprise, so search by the
     * key when tracing server data.
     */
    @JSONField(name = "sized_enterprise")
    private int scaledEnterprise;
    @JSONField(name = "culture_demonstration_enterprise")
    private int cultureDemonstrationEnterprise;

    public Safety() {

    }

    /**
     * Reads in exactly the order writeToParcel writes: id, the four strings, then the nine ints. A
     * field added on one side must go in at the same position on the other. Otherwise every later
     * value lands in the wrong field.
     */
    protected Safety(Parcel in) {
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
        safetyProduction = in.readInt();
        scaledEnterprise = in.readInt();
        cultureDemonstrationEnterprise = in.readInt();
    }

    /**
     * Android uses this to rebuild Safety objects and arrays from a parcel. It must stay public,
     * static and named CREATOR for the framework to find it.
     */
    public static final Creator<Safety> CREATOR = new Creator<Safety>() {
        @Override
        public Safety createFromParcel(Parcel in) {
            return new Safety(in);
        }

        @Override
        public Safety[] newArray(int size) {
            return new Safety[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getLiabilityInsurance() {
        return liabilityInsurance;
    }

    public void setLiabilityInsurance(int liabilityInsurance) {
        this.liabilityInsurance = liabilityInsurance;
    }

    public int getSafetyProductionInsurance() {
        return safetyProductionInsurance;
    }

    public void setSafetyProductionInsurance(int safetyProductionInsurance) {
        this.safetyProductionInsurance = safetyProductionInsurance;
    }

    public int getEmployersInsurance() {
        return employersInsurance;
    }

    public void setEmployersInsurance(int employersInsurance) {
        this.employersInsurance = employersInsurance;
    }

    public int getSafetyProduction() {
        return safetyProduction;
    }

    /**
     * Turns the 1/0 flag into 是 or 否 for display. A value of 2, for example, also shows 否.
     */
    public String getFormatSafetyProduction() {
        return safetyProduction == 1 ? "是" : "否";
    }

    public void setSafetyProduction(int safetyProduction) {
        this.safetyProduction = safetyProduction;
    }

    public int getScaledEnterprise() {
        return scaledEnterprise;
    }

    public String getFormatScaledEnterprise() {
        return scaledEnterprise == 1 ? "是" : "否";
    }

    public void setScaledEnterprise(int scaledEnterprise) {
        this.scaledEnterprise = scaledEnterprise;
    }

    public int getCultureDemonstrationEnterprise() {
        return cultureDemonstrationEnterprise;
    }

    public String getFormatCultureDemonstrationEnterprise() {
        return cultureDemonstrationEnterprise == 1 ? "是" : "否";
    }

    public void setCultureDemonstrationEnterprise(int cultureDemonstrationEnterprise) {
        this.cultureDemonstrationEnterprise = cultureDemonstrationEnterprise;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence defines the parcel layout that the Parcel constructor reads back, so the
        // two lists must change together.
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
        dest.writeInt(safetyProduction);
        dest.writeInt(scaledEnterprise);
        dest.writeInt(cultureDemonstrationEnterprise);
    }

    /**
     * Object.clone gives a shallow field-by-field copy. All fields here are ints or immutable
     * Strings, so editing the copy leaves the original unchanged. The class implements Cloneable,
     * so the exception cannot arise; wrapping it only satisfies the checked-exception rule.
     */
    @Override
    public Safety clone() {
        try {
            return (Safety) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Equal only when both objects have exactly the same class and all fourteen fields match.
     * Because of the getClass test, a subclass instance never equals a plain Safety.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Safety safety = (Safety) o;

        if (id != safety.id) {
            return false;
        }
        if (employeesCount != safety.employeesCount) {
            return false;
        }
        if (workInjuryInsuranceCount != safety.workInjuryInsuranceCount) {
            return false;
        }
        if (accidentInsuranceCount != safety.accidentInsuranceCount) {
            return false;
        }
        if (liabilityInsurance != safety.liabilityInsurance) {
            return false;
        }
        if (safetyProductionInsurance != safety.safetyProductionInsurance) {
            return false;
        }
        if (employersInsurance != safety.employersInsurance) {
            return false;
        }
        if (safetyProduction != safety.safetyProduction) {
            return false;
        }
        if (scaledEnterprise != safety.scaledEnterprise) {
            return false;
        }
        if (cultureDemonstrationEnterprise != safety.cultureDemonstrationEnterprise) {
            return false;
        }
        // A null-safe comparison: if this field is null, the other must be null too; otherwise
        // String.equals decides. The remaining string fields use the same pattern.
        if (mainName != null ? !mainName.equals(safety.mainName) : safety.mainName != null) {
            return false;
        }
        if (mainMobile != null ? !mainMobile.equals(safety.mainMobile) : safety.mainMobile != null) {
            return false;
        }
        if (safetyName != null ? !safetyName.equals(safety.safetyName) : safety.safetyName != null) {
            return false;
        }
        return safetyMobile != null ? safetyMobile.equals(safety.safetyMobile) : safety.safetyMobile == null;
    }

    /**
     * Combines the same fields that equals uses, so equal objects always get equal hashes. Each
     * step multiplies by 31 and adds the next field's hash, counting a null String as 0. For
     * example, id 2 with mainName null gives 31*2+0 = 62 after the second step. Int overflow in
     * later steps simply wraps around.
     */
    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + (mainName != null ? mainName.hashCode() : 0);
        result = 31 * result + (mainMobile != null ? mainMobile.hashCode() : 0);
        result = 31 * result + (safetyName != null ? safetyName.hashCode() : 0);
        result = 31 * result + (safetyMobile != null ? safetyMobile.hashCode() : 0);
        result = 31 * result + employeesCount;
        result = 31 * result + workInjuryInsuranceCount;
        result = 31 * result + accidentInsuranceCount;
        result = 31 * result + liabilityInsurance;
        result = 31 * result + safetyProductionInsurance;
        result = 31 * result + employersInsurance;
        result = 31 * result + safetyProduction;
        result = 31 * result + scaledEnterprise;
        result = 31 * result + cultureDemonstrationEnterprise;
        return result;
    }
}
