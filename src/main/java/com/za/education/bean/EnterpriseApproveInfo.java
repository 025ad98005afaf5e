/*
 * Enterprise form of ApproveInfo, adding the enterprise name, credit code, position and license
 * URL to the inherited fields. Each public constructor passes the type string "COMPANY" to the
 * superclass; only one of them also passes a user id and user name. When parceling, the superclass
 * writes and reads its own data first, and then this class handles its four strings in a matching
 * order.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 企业—基本信息
 */
public class EnterpriseApproveInfo extends ApproveInfo {

    private String enterpriseName;
    private String creditCode;
    private String position;
    private String licenseUrl;

    /**
     * The superclass constructor runs before the setters, so the four enterprise fields are set
     * after the inherited user id, user name and "COMPANY" type.
     */
    public EnterpriseApproveInfo(String userId, String userName, String enterpriseName, String creditCode,
                                 String position, String licenseUrl) {
        super(userId, userName, "COMPANY");
        setPosition(position);
        setLicenseUrl(licenseUrl);
        setEnterpriseName(enterpriseName);
        setCreditCode(creditCode);
    }

    /**
     * Leaves user id and user name to whatever ApproveInfo's single-argument constructor sets.
     * Only the type "COMPANY" is passed.
     */
    public EnterpriseApproveInfo(String enterpriseName, String creditCode, String position, String licenseUrl) {
        super("COMPANY");
        setPosition(position);
        setLicenseUrl(licenseUrl);
        setEnterpriseName(enterpriseName);
        setCreditCode(creditCode);
    }

    /**
     * super(in) must consume the inherited fields first, because writeToParcel writes the
     * superclass data before the four enterprise strings.
     */
    protected EnterpriseApproveInfo(Parcel in) {
        super(in);
        enterpriseName = in.readString();
        creditCode = in.readString();
        position = in.readString();
        licenseUrl = in.readString();
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public void setLicenseUrl(String licenseUrl) {
        this.licenseUrl = licenseUrl;
    }

    /**
     * Rebuilds this subclass through the protected Parcel constructor, so the enterprise fields
     * are restored along with the inherited ones.
     */
    public static final Parcelable.Creator<EnterpriseApproveInfo> CREATOR = new Parcelable.Creator<EnterpriseApproveInfo>() {
        @Override
        public EnterpriseApproveInfo createFromParcel(Parcel in) {
            return new EnterpriseApproveInfo(in);
        }

        @Override
        public EnterpriseApproveInfo[] newArray(int size) {
            return new EnterpriseApproveInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(enterpriseName);
        dest.writeString(creditCode);
        dest.writeString(position);
        dest.writeString(licenseUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
