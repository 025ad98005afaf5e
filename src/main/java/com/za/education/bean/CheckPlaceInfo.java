/*
 * Holds one place's registration, category, location and contact details. It is built from the
 * network response RespPlaceInfo and carried between Android components as a Parcelable. The
 * RespPlaceInfo constructor copies every field through its setter. The Parcel constructor and
 * writeToParcel move the same 22 fields in one fixed order, so a parcel written by one side is
 * only readable by the other while both orders agree. Primitive flags, ids and coordinates default
 * to 0 until set, and text fields stay null unless assigned.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespPlaceInfo;

/**
 * 场所信息
 */
public class CheckPlaceInfo implements Parcelable {

    private String businessAddress; //经营地址
    private String businessName;    //场所备案名称
    private String businessStatus;  //经营状态
    private String communityName;   //社区名称
    private String companyName;     //场所所属企业名称
    /**
     * Kept as an int, not a boolean, so whatever number the response carries is stored and
     * parcelled unchanged with writeInt.
     */
    private int cultureDemonstrationEnterprise; //文化类是否是示范企业
    /**
     * Held as text, not a number, so any counting or comparison needs the caller to parse it
     * first.
     */
    private String employeesCount;  //职工人数
    /**
     * Separate from systemId below; the two are copied, parcelled and read independently, and
     * neither is derived from the other.
     */
    private int id;                 //场所id 非主键
    /**
     * Latitude and longitude are doubles written with writeDouble, so the full precision given by
     * the response survives a parcel round trip.
     */
    private double latitude;        //纬度
    private double longitude;       //经度
    private String mainMobile;      //主要负责人电话
    private String mainName;        //主要负责人姓名
    private String placeName;       //场所店预名称
    /**
     * Same int-as-flag form as cultureDemonstrationEnterprise and sizedEnterprise; nothing here
     * limits the value to 0 or 1.
     */
    private int safetyProduction;   //是否是安全生产标准化达标单位
    private String secCategoryName; //场所二级分类名称
    private String securityMobile;  //安全负责人电话
    private String securityName;    //安全负责人姓名
    private int sizedEnterprise;    //是否属于规上企业

    private int status;             //场所状态
    private int systemId;           //场所ID
    private String topCategoryName; //场所一级分类名称
    private String uniqCode;        //场所唯一码

    /**
     * Copies each field from the response one by one through the setters. Because info's getters
     * are called directly, info must not be null, or the first getter call throws a
     * NullPointerException. The instance keeps its own String references, but no nested objects
     * are involved.
     */
    public CheckPlaceInfo(RespPlaceInfo info) {
        setBusinessAddress(info.getBusinessAddress());
        setBusinessName(info.getBusinessName());
        setBusinessStatus(info.getBusinessStatus());
        setCommunityName(info.getCommunityName());
        setCompanyName(info.getCompanyName());
        setCultureDemonstrationEnterprise(info.getCultureDemonstrationEnterprise());
        setEmployeesCount(info.getEmployeesCount());
        setId(info.getId());
        setLatitude(info.getLatitude());
        setLongitude(info.getLongitude());
        setMainMobile(info.getMainMobile());
        setMainName(info.getMainName());
        setPlaceName(info.getPlaceName());
        setSafetyProduction(info.getSafetyProduction());
        setSecCategoryName(info.getSecCategoryName());
        setSecurityMobile(info.getSecurityMobile());
        setSecurityName(info.getSecurityName());
        setSizedEnterprise(info.getSizedEnterprise());
        setStatus(info.getStatus());
        setSystemId(info.getSystemId());
        setTopCategoryName(info.getTopCategoryName());
        setUniqCode(info.getUniqCode());
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Inserting, removing or swapping
     * a field on only one side shifts every later read. For example, moving employeesCount after
     * id would make the reader take a string slot as an int.
     */
    protected CheckPlaceInfo(Parcel in) {
        businessAddress = in.readString();
        businessName = in.readString();
        businessStatus = in.readString();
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
     * Parcelable requires this static CREATOR to rebuild instances; createFromParcel simply
     * delegates to the Parcel constructor above.
     */
    public static final Creator<CheckPlaceInfo> CREATOR = new Creator<CheckPlaceInfo>() {
        @Override
        public CheckPlaceInfo createFromParcel(Parcel in) {
            return new CheckPlaceInfo(in);
        }

        @Override
        public CheckPlaceInfo[] newArray(int size) {
            // Returns an array of the requested length filled with nulls, which Parcel uses when
            // reading typed arrays of this class.
            return new CheckPlaceInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the contract mirrored by the Parcel constructor; any new field must be
        // added at the same position in both methods.
        dest.writeString(businessAddress);
        dest.writeString(businessName);
        dest.writeString(businessStatus);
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

    /**
     * Accessors below are plain field reads and writes with no validation; text setters accept
     * null, and nothing stops a later setter call from overwriting values copied from the
     * response.
     */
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
}
