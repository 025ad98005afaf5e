/*
 * Licence bean that LitePal can store, fastjson maps by the JSONField names, and screens pass as a
 * Parcelable. It can be filled from an OCR response, copied with clone, and compared by value.
 * equals and hashCode cover the same twelve declared fields. Parcel reading and writing use one
 * fixed field order.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.bean.response.RespBusiness;

import java.util.Objects;

import org.litepal.crud.LitePalSupport;

/**
 * Business licence of a place (营业执照). Dates are epoch milliseconds, 0 when unset.
 */
public class Business extends LitePalSupport implements Parcelable, Cloneable {
    /**
     * Compared in equals, so a stored record and an unsaved copy differ whenever their ids differ.
     */
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "license_type")
    private String licenseType;
    @JSONField(name = "license_url")
    private String licenseUrl;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "credit_code")
    private String creditCode;
    @JSONField(name = "enterprise_type")
    private String enterpriseType;
    @JSONField(name = "legal_person")
    private String legalPerson;
    /**
     * Epoch milliseconds, 0 when unset, like dueDate.
     */
    @JSONField(name = "register_date")
    private long registerDate;
    @JSONField(name = "register_address")
    private String registerAddress;
    @JSONField(name = "business_address")
    private String businessAddress;
    @JSONField(name = "business_status")
    private String businessStatus;
    @JSONField(name = "due_date")
    private long dueDate;

    public Business() {
    }

    /**
     * Fills the licence from a recognised (OCR) picture.
     */
    public Business(RespBusiness business) {
        // Copies nine OCR fields; id stays 0, and licenseUrl and businessStatus stay null.
        setLicenseType(business.getLicenseType());
        setName(business.getName());
        setCreditCode(business.getCreditCode());
        setEnterpriseType(business.getEnterpriseType());
        setLegalPerson(business.getLegalPerson());
        setRegisterDate(business.getRegisterDate());
        setRegisterAddress(business.getRegisterAddress());
        setBusinessAddress(business.getBusinessAddress());
        setDueDate(business.getDueDate());
    }

    /**
     * The twelve reads must follow writeToParcel's order exactly, including the long for
     * registerDate after legalPerson.
     */
    protected Business(Parcel in) {
        id = in.readInt();
        licenseType = in.readString();
        licenseUrl = in.readString();
        name = in.readString();
        creditCode = in.readString();
        enterpriseType = in.readString();
        legalPerson = in.readString();
        registerDate = in.readLong();
        registerAddress = in.readString();
        businessAddress = in.readString();
        businessStatus = in.readString();
        dueDate = in.readLong();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLicenseType() {
        return licenseType;
    }

    public void setLicenseType(String licenseType) {
        this.licenseType = licenseType;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public void setLicenseUrl(String licenseUrl) {
        this.licenseUrl = licenseUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public String getEnterpriseType() {
        return enterpriseType;
    }

    public void setEnterpriseType(String enterpriseType) {
        this.enterpriseType = enterpriseType;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public long getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(long registerDate) {
        this.registerDate = registerDate;
    }

    public String getRegisterAddress() {
        return registerAddress;
    }

    public void setRegisterAddress(String registerAddress) {
        this.registerAddress = registerAddress;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public String getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(String businessStatus) {
        this.businessStatus = businessStatus;
    }

    public long getDueDate() {
        return dueDate;
    }

    public void setDueDate(long dueDate) {
        this.dueDate = dueDate;
    }

    @Override
    public Business clone() {
        try {
            // Object.clone copies each field as it is; the fields declared here are Strings and
            // primitives, so editing the copy's fields leaves the original's unchanged.
            return (Business) super.clone();
        } catch (CloneNotSupportedException e) {
            // This cannot be reached while the class implements Cloneable; the checked exception
            // is wrapped so callers need not catch it.
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // getClass rather than instanceof, so an instance of a subclass never equals a Business.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Business other = (Business) obj;
        // A clone equals its original until one of these twelve fields changes.
        return id == other.id
                && Objects.equals(licenseType, other.licenseType)
                && Objects.equals(licenseUrl, other.licenseUrl)
                && Objects.equals(name, other.name)
                && Objects.equals(creditCode, other.creditCode)
                && Objects.equals(enterpriseType, other.enterpriseType)
                && Objects.equals(legalPerson, other.legalPerson)
                && registerDate == other.registerDate
                && Objects.equals(registerAddress, other.registerAddress)
                && Objects.equals(businessAddress, other.businessAddress)
                && Objects.equals(businessStatus, other.businessStatus)
                && dueDate == other.dueDate;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal objects hash alike; changing a field after
        // adding the object to a HashSet or HashMap leaves it under the old hash.
        return Objects.hash(id, licenseType, licenseUrl, name, creditCode, enterpriseType, legalPerson, registerDate, registerAddress, businessAddress, businessStatus, dueDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract the Parcel constructor reads back.
        dest.writeInt(id);
        dest.writeString(licenseType);
        dest.writeString(licenseUrl);
        dest.writeString(name);
        dest.writeString(creditCode);
        dest.writeString(enterpriseType);
        dest.writeString(legalPerson);
        dest.writeLong(registerDate);
        dest.writeString(registerAddress);
        dest.writeString(businessAddress);
        dest.writeString(businessStatus);
        dest.writeLong(dueDate);
    }

    public static final Creator<Business> CREATOR = new Creator<Business>() {
        @Override
        public Business createFromParcel(Parcel in) {
            return new Business(in);
        }

        @Override
        public Business[] newArray(int size) {
            return new Business[size];
        }
    };
}
