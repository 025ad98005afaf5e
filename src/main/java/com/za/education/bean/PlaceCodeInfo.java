/*
 * Holds one place's descriptive record (names, address, contacts, category names, Integer codes
 * and map coordinates) and moves it between Android components as a Parcelable. An instance is
 * filled in one of three ways: by copying every field from an EqPlace, by the empty constructor
 * plus setters, or by CREATOR rebuilding it from a Parcel. writeToParcel and the Parcel
 * constructor share one fixed field order. Strings are written directly, each nullable Integer as
 * a presence byte followed by its int, and the two coordinates as raw doubles. Any field added or
 * moved must change both methods in the same way, or every later field is read from the wrong
 * bytes.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PlaceCodeInfo implements Parcelable {
    private String businessAddress;
    private String businessName;
    private String businessStatus;
    private String companyName;
    /**
     * Integer fields here may hold null, meaning no value, and the parcel code keeps that null
     * rather than turning it into 0.
     */
    private Integer cultureDemonstrationEnterprise;
    private Integer employeesCount;
    private Integer id;
    /**
     * The coordinates are primitives, so an instance built with the empty constructor reports 0.0
     * for both until they are set, and the parcel carries them with no null marker.
     */
    private double latitude;
    private double longitude;
    private String mainMobile;
    private String mainName;
    private String placeName;
    private Integer safetyProduction;
    private String secCategoryName;
    private String securityMobile;
    private String securityName;
    private Integer sizedEnterprise;
    private Integer status;
    private String topCategoryName;
    private String uniqCode;

    /**
     * Copies all twenty fields from the given place through the setters, one by one. A null bean
     * fails at the first getter call with a NullPointerException.
     */
    public PlaceCodeInfo(EqPlace bean){
        setBusinessAddress(bean.getBusinessAddress());
        setBusinessName(bean.getBusinessName());
        setBusinessStatus(bean.getBusinessStatus());
        setCompanyName(bean.getCompanyName());
        setCultureDemonstrationEnterprise(bean.getCultureDemonstrationEnterprise());
        setEmployeesCount(bean.getEmployeesCount());
        setId(bean.getId());
        setLatitude(bean.getLatitude());
        setLongitude(bean.getLongitude());
        setMainMobile(bean.getMainMobile());
        setMainName(bean.getMainName());
        setPlaceName(bean.getPlaceName());
        setSafetyProduction(bean.getSafetyProduction());
        setSecCategoryName(bean.getSecCategoryName());
        setSecurityMobile(bean.getSecurityMobile());
        setSecurityName(bean.getSecurityName());
        setSizedEnterprise(bean.getSizedEnterprise());
        setStatus(bean.getStatus());
        setTopCategoryName(bean.getTopCategoryName());
        setUniqCode(bean.getUniqCode());
    }

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel, reading in exactly the order
     * that method writes. Reading one value too many or too few shifts every field after it.
     */
    protected PlaceCodeInfo(Parcel in) {
        businessAddress = in.readString();
        businessName = in.readString();
        businessStatus = in.readString();
        companyName = in.readString();
        // A marker byte of 0 means the value was null and no int follows; any other byte means an
        // int follows. For example, an id of 42 arrives as byte 1 then int 42, while a null id
        // arrives as a single 0 byte.
        if (in.readByte() == 0) {
            cultureDemonstrationEnterprise = null;
        } else {
            cultureDemonstrationEnterprise = in.readInt();
        }
        if (in.readByte() == 0) {
            employeesCount = null;
        } else {
            employeesCount = in.readInt();
        }
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        // Latitude and longitude follow the id with no marker byte, because as primitives they can
        // never be null.
        latitude = in.readDouble();
        longitude = in.readDouble();
        mainMobile = in.readString();
        mainName = in.readString();
        placeName = in.readString();
        if (in.readByte() == 0) {
            safetyProduction = null;
        } else {
            safetyProduction = in.readInt();
        }
        secCategoryName = in.readString();
        securityMobile = in.readString();
        securityName = in.readString();
        if (in.readByte() == 0) {
            sizedEnterprise = null;
        } else {
            sizedEnterprise = in.readInt();
        }
        if (in.readByte() == 0) {
            status = null;
        } else {
            status = in.readInt();
        }
        topCategoryName = in.readString();
        uniqCode = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor or other special object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields in the same order the Parcel constructor reads them. writeString accepts
        // null and readString gives it back as null, so String fields need no marker byte.
        dest.writeString(businessAddress);
        dest.writeString(businessName);
        dest.writeString(businessStatus);
        dest.writeString(companyName);
        // Each nullable Integer is written as byte 0 alone when null, or byte 1 followed by the
        // int, so the reader can tell a missing value from 0.
        if (cultureDemonstrationEnterprise == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(cultureDemonstrationEnterprise);
        }
        if (employeesCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(employeesCount);
        }
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(mainMobile);
        dest.writeString(mainName);
        dest.writeString(placeName);
        if (safetyProduction == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(safetyProduction);
        }
        dest.writeString(secCategoryName);
        dest.writeString(securityMobile);
        dest.writeString(securityName);
        if (sizedEnterprise == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sizedEnterprise);
        }
        if (status == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(status);
        }
        dest.writeString(topCategoryName);
        dest.writeString(uniqCode);
    }

    /**
     * Android looks up this public static CREATOR field to unmarshal the class. createFromParcel
     * delegates to the Parcel constructor, and newArray builds an empty typed array of the given
     * size for Parcel array reads.
     */
    public static final Creator<PlaceCodeInfo> CREATOR = new Creator<PlaceCodeInfo>() {
        @Override
        public PlaceCodeInfo createFromParcel(Parcel in) {
            return new PlaceCodeInfo(in);
        }

        @Override
        public PlaceCodeInfo[] newArray(int size) {
            return new PlaceCodeInfo[size];
        }
    };

    public String getBusinessAddress() {
        return businessAddress;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(String businessStatus) {
        this.businessStatus = businessStatus;
    }

    public Integer getEmployeesCount() {
        return employeesCount;
    }

    public void setEmployeesCount(Integer employeesCount) {
        this.employeesCount = employeesCount;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getMainMobile() {
        return mainMobile;
    }

    public void setMainMobile(String mainMobile) {
        this.mainMobile = mainMobile;
    }

    public String getMainName() {
        return mainName;
    }

    public void setMainName(String mainName) {
        this.mainName = mainName;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getSecCategoryName() {
        return secCategoryName;
    }

    public void setSecCategoryName(String secCategoryName) {
        this.secCategoryName = secCategoryName;
    }

    public String getSecurityMobile() {
        return securityMobile;
    }

    public void setSecurityMobile(String securityMobile) {
        this.securityMobile = securityMobile;
    }

    public String getSecurityName() {
        return securityName;
    }

    public void setSecurityName(String securityName) {
        this.securityName = securityName;
    }

    public String getTopCategoryName() {
        return topCategoryName;
    }

    public void setTopCategoryName(String topCategoryName) {
        this.topCategoryName = topCategoryName;
    }

    /**
     * Leaves every String and Integer field null and both coordinates 0.0 until the setters assign
     * them.
     */
    public PlaceCodeInfo(){

    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public Integer getCultureDemonstrationEnterprise() {
        return cultureDemonstrationEnterprise;
    }

    public void setCultureDemonstrationEnterprise(Integer cultureDemonstrationEnterprise) {
        this.cultureDemonstrationEnterprise = cultureDemonstrationEnterprise;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getSafetyProduction() {
        return safetyProduction;
    }

    public void setSafetyProduction(Integer safetyProduction) {
        this.safetyProduction = safetyProduction;
    }

    public Integer getSizedEnterprise() {
        return sizedEnterprise;
    }

    public void setSizedEnterprise(Integer sizedEnterprise) {
        this.sizedEnterprise = sizedEnterprise;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getUniqCode() {
        return uniqCode;
    }

    public void setUniqCode(String uniqCode) {
        this.uniqCode = uniqCode;
    }
}
