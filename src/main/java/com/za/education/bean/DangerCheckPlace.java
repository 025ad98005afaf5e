/*
 * Represents one place from a RespDangerCheckPlace response as a bean that Android can pass
 * between components as a Parcelable. The response constructor copies each value through the
 * setters. The Parcel constructor and writeToParcel move every field in one matching sequence, and
 * that sequence must stay aligned whenever a field is added, removed or retyped. Both parcel
 * methods touch the fields directly, so setters play no part in parceling.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespDangerCheckPlace;

public class DangerCheckPlace implements Parcelable, Cloneable {

    private String businessAddress;
    private String businessName;
    /**
     * businessStatus and employeesCount are kept as strings. They are passed on as received, with
     * no numeric parsing or validation here.
     */
    private String businessStatus;
    private int categoryId;
    private String communityName;
    private String companyName;
    /**
     * cultureDemonstrationEnterprise, safetyProduction and sizedEnterprise are ints, not booleans.
     * This class gives no meaning to particular values and stores whatever the response supplies.
     */
    private int cultureDemonstrationEnterprise;
    private String employeesCount;
    private int id;

    /**
     * Leaves numeric fields at 0 and strings at null. Because none of the fields has an
     * initializer, placing this constructor between field declarations does not affect their
     * values.
     */
    public DangerCheckPlace() {
    }

    /**
     * Latitude and longitude are doubles with no range check. An instance built by the empty
     * constructor holds 0.0 for both.
     */
    private double latitude;
    private double longitude;

    private String mainMobile;
    private String mainName;
    private String placeName;
    private int safetyProduction;
    private String secCategoryName;
    private String securityMobile;
    private String securityName;
    private int sizedEnterprise;
    private int status;
    private int systemId;
    private String topCategoryName;
    private String uniqCode;

    /**
     * data must not be null. The setters are not called in field or parcel order; for example,
     * categoryId is set after id here but parceled right after businessStatus. This is harmless
     * because each setter writes only its own field.
     */
    public DangerCheckPlace(RespDangerCheckPlace data) {
        setBusinessAddress(data.getBusinessAddress());
        setBusinessName(data.getBusinessName());
        setBusinessStatus(data.getBusinessStatus());
        setCommunityName(data.getCommunityName());
        setCompanyName(data.getCompanyName());
        setCultureDemonstrationEnterprise(data.getCultureDemonstrationEnterprise());
        setEmployeesCount(data.getEmployeesCount());
        setId(data.getId());
        setCategoryId(data.getCategoryId());
        setLatitude(data.getLatitude());
        setLongitude(data.getLongitude());
        setMainMobile(data.getMainMobile());
        setMainName(data.getMainName());
        setPlaceName(data.getPlaceName());
        setSafetyProduction(data.getSafetyProduction());
        setSecCategoryName(data.getSecCategoryName());
        setSecurityMobile(data.getSecurityMobile());
        setSecurityName(data.getSecurityName());
        setSizedEnterprise(data.getSizedEnterprise());
        setStatus(data.getStatus());
        setSystemId(data.getSystemId());
        setTopCategoryName(data.getTopCategoryName());
        setUniqCode(data.getUniqCode());
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them. Entries carry no names, so
     * swapping the reads of categoryId and cultureDemonstrationEnterprise would still run but
     * would put each int into the other field. Swapping a string read with an int read would throw
     * off everything after it.
     */
    protected DangerCheckPlace(Parcel in) {
        businessAddress = in.readString();
        businessName = in.readString();
        businessStatus = in.readString();
        categoryId = in.readInt();
        communityName = in.readString();
        companyName = in.readString();
        cultureDemonstrationEnterprise = in.readInt();
        employeesCount = in.readString();
        id = in.readInt();
        latitude = in.readDouble();
        longitude = in.readDouble();
        mainMobile = in.readString();
        mainName = in.readString();
        placeName = in.readString();
        safetyProduction = in.readInt();
        secCategoryName = in.readString();
        securityMobile = in.readString();
        securityName = in.readString();
        sizedEnterprise = in.readInt();
        status = in.readInt();
        systemId = in.readInt();
        topCategoryName = in.readString();
        uniqCode = in.readString();
    }

    /**
     * Android uses this to rebuild DangerCheckPlace objects. createFromParcel delegates to the
     * Parcel constructor, and newArray returns an array whose slots are all null.
     */
    public static final Creator<DangerCheckPlace> CREATOR = new Creator<DangerCheckPlace>() {
        @Override
        public DangerCheckPlace createFromParcel(Parcel in) {
            return new DangerCheckPlace(in);
        }

        @Override
        public DangerCheckPlace[] newArray(int size) {
            return new DangerCheckPlace[size];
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

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getCultureDemonstrationEnterprise() {
        return cultureDemonstrationEnterprise;
    }

    public void setCultureDemonstrationEnterprise(int cultureDemonstrationEnterprise) {
        this.cultureDemonstrationEnterprise = cultureDemonstrationEnterprise;
    }

    public String getEmployeesCount() {
        return employeesCount;
    }

    public void setEmployeesCount(String employeesCount) {
        this.employeesCount = employeesCount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getSafetyProduction() {
        return safetyProduction;
    }

    public void setSafetyProduction(int safetyProduction) {
        this.safetyProduction = safetyProduction;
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

    public int getSizedEnterprise() {
        return sizedEnterprise;
    }

    public void setSizedEnterprise(int sizedEnterprise) {
        this.sizedEnterprise = sizedEnterprise;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSystemId() {
        return systemId;
    }

    public void setSystemId(int systemId) {
        this.systemId = systemId;
    }

    public String getTopCategoryName() {
        return topCategoryName;
    }

    public void setTopCategoryName(String topCategoryName) {
        this.topCategoryName = topCategoryName;
    }

    public String getUniqCode() {
        return uniqCode;
    }

    public void setUniqCode(String uniqCode) {
        this.uniqCode = uniqCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(businessAddress);
        dest.writeString(businessName);
        dest.writeString(businessStatus);
        dest.writeInt(categoryId);
        dest.writeString(communityName);
        dest.writeString(companyName);
        dest.writeInt(cultureDemonstrationEnterprise);
        dest.writeString(employeesCount);
        dest.writeInt(id);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(mainMobile);
        dest.writeString(mainName);
        dest.writeString(placeName);
        dest.writeInt(safetyProduction);
        dest.writeString(secCategoryName);
        dest.writeString(securityMobile);
        dest.writeString(securityName);
        dest.writeInt(sizedEnterprise);
        dest.writeInt(status);
        dest.writeInt(systemId);
        dest.writeString(topCategoryName);
        dest.writeString(uniqCode);
    }
}
