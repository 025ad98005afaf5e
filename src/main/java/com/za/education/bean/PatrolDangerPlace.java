/*
 * Carries the details of one inspected business place (names, contacts, categories, coordinates,
 * status) as a Parcelable value object. It is filled field by field from a RespDangerPlace
 * response or read back from a Parcel written by writeToParcel, and PatrolDanger nests it through
 * writeParcelable. Most fields are Strings written directly, id and status are nullable Integers
 * guarded by a presence byte, and latitude and longitude are primitive doubles that default to 0.0
 * and are always written. The field order in the Parcel constructor and writeToParcel must stay
 * identical, with communityName last in both.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespDangerPlace;

public class PatrolDangerPlace implements Parcelable {

    private String businessAddress;
    private String businessName;
    private String businessStatus;
    private String companyName;
    private String communityName;
    private String cultureDemonstrationEnterprise;
    private String employeesCount;
    /**
     * Nullable, unlike latitude and longitude; in a Parcel a null id is stored as a single 0 byte
     * with no int after it.
     */
    private Integer id;
    /**
     * Primitive doubles, so a place built with the no-argument constructor or never given
     * coordinates reports 0.0 rather than null.
     */
    private double latitude;
    private double longitude;
    private String mainMobile;
    private String mainName;
    private String placeName;
    private String safetyProduction;
    private String secCategoryName;
    private String securityMobile;
    private String securityName;
    private String sizedEnterprise;
    private Integer status;
    private String topCategoryName;
    private String uniqCode;

    /**
     * Copies every field one to one from the response, so place must not be null; communityName is
     * set last here, but assignment order has no effect in this constructor, unlike the Parcel
     * order.
     */
    public PatrolDangerPlace(RespDangerPlace place) {
        setBusinessAddress(place.getBusinessAddress());
        setBusinessName(place.getBusinessName());
        setBusinessStatus(place.getBusinessStatus());
        setCompanyName(place.getCompanyName());
        setCultureDemonstrationEnterprise(place.getCultureDemonstrationEnterprise());
        setEmployeesCount(place.getEmployeesCount());
        setId(place.getId());
        setLatitude(place.getLatitude());
        setLongitude(place.getLongitude());
        setMainMobile(place.getMainMobile());
        setMainName(place.getMainName());
        setPlaceName(place.getPlaceName());
        setSafetyProduction(place.getSafetyProduction());
        setSecCategoryName(place.getSecCategoryName());
        setSecurityMobile(place.getSecurityMobile());
        setSecurityName(place.getSecurityName());
        setSizedEnterprise(place.getSizedEnterprise());
        setStatus(place.getStatus());
        setTopCategoryName(place.getTopCategoryName());
        setUniqCode(place.getUniqCode());
        setCommunityName(place.getCommunityName());
    }

    public PatrolDangerPlace() {
    }

    /**
     * Reads fields in exactly the sequence writeToParcel wrote them; adding a field means
     * inserting it at the same position in both methods, or every later field would be read from
     * the wrong bytes.
     */
    protected PatrolDangerPlace(Parcel in) {
        businessAddress = in.readString();
        businessName = in.readString();
        businessStatus = in.readString();
        companyName = in.readString();
        cultureDemonstrationEnterprise = in.readString();
        employeesCount = in.readString();
        // Byte 0 marks a null id; otherwise the next int is the id, so id 42 appears as byte 1
        // then int 42.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        // The coordinates carry no presence byte because they can never be null.
        latitude = in.readDouble();
        longitude = in.readDouble();
        mainMobile = in.readString();
        mainName = in.readString();
        placeName = in.readString();
        safetyProduction = in.readString();
        secCategoryName = in.readString();
        securityMobile = in.readString();
        securityName = in.readString();
        sizedEnterprise = in.readString();
        // Same presence-byte scheme as id, so a null status survives the round trip as null
        // instead of turning into 0.
        if (in.readByte() == 0) {
            status = null;
        } else {
            status = in.readInt();
        }
        topCategoryName = in.readString();
        uniqCode = in.readString();
        // communityName is read last because writeToParcel appends it after uniqCode, not in field
        // declaration order.
        communityName = in.readString();
    }

    /**
     * Strings go through writeString, which also round-trips null, so only the two Integer fields
     * need their own null flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(businessAddress);
        dest.writeString(businessName);
        dest.writeString(businessStatus);
        dest.writeString(companyName);
        dest.writeString(cultureDemonstrationEnterprise);
        dest.writeString(employeesCount);
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        // Their position between id and mainMobile must match the reader; moving them would
        // misalign every following field.
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(mainMobile);
        dest.writeString(mainName);
        dest.writeString(placeName);
        dest.writeString(safetyProduction);
        dest.writeString(secCategoryName);
        dest.writeString(securityMobile);
        dest.writeString(securityName);
        dest.writeString(sizedEnterprise);
        if (status == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(status);
        }
        dest.writeString(topCategoryName);
        dest.writeString(uniqCode);
        dest.writeString(communityName);
    }

    /**
     * Returns 0 since no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Parcel.readParcelable and by Intent or Bundle extras to rebuild instances; newArray
     * only allocates an array of nulls of the requested size.
     */
    public static final Creator<PatrolDangerPlace> CREATOR = new Creator<PatrolDangerPlace>() {
        @Override
        public PatrolDangerPlace createFromParcel(Parcel in) {
            return new PatrolDangerPlace(in);
        }

        @Override
        public PatrolDangerPlace[] newArray(int size) {
            return new PatrolDangerPlace[size];
        }
    };

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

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

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCultureDemonstrationEnterprise() {
        return cultureDemonstrationEnterprise;
    }

    public void setCultureDemonstrationEnterprise(String cultureDemonstrationEnterprise) {
        this.cultureDemonstrationEnterprise = cultureDemonstrationEnterprise;
    }

    public String getEmployeesCount() {
        return employeesCount;
    }

    public void setEmployeesCount(String employeesCount) {
        this.employeesCount = employeesCount;
    }

    /**
     * Returns null when the response carried no id or when the Parcel held a 0 presence byte.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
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

    public String getSafetyProduction() {
        return safetyProduction;
    }

    public void setSafetyProduction(String safetyProduction) {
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

    public String getSizedEnterprise() {
        return sizedEnterprise;
    }

    public void setSizedEnterprise(String sizedEnterprise) {
        this.sizedEnterprise = sizedEnterprise;
    }

    /**
     * May be null, as with id, so callers unboxing it to int must check first.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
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
}
