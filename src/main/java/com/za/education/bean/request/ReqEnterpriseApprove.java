/*
 * Request body for an enterprise approval, built by copying four values out of an
 * EnterpriseApproveInfo. Some field names differ from the wire names: the enterprise name goes out
 * as company_name and the license link as company_file_url.
 */
package com.za.education.bean.request;

import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.bean.EnterpriseApproveInfo;

public class ReqEnterpriseApprove extends BasicReq implements Parcelable {

    /**
     * Copies the values through the setters, so info must be non-null. The strings are passed
     * along unchanged.
     */
    public ReqEnterpriseApprove(EnterpriseApproveInfo info) {
        setPosition(info.getPosition());
        setLicenseUrl(info.getLicenseUrl());
        setEnterpriseName(info.getEnterpriseName());
        setCreditCode(info.getCreditCode());
    }

    @JSONField(name = "company_name")
    private String enterpriseName;

    @JSONField(name = "credit_code")
    private String creditCode;

    /**
     * Sent under position unchanged.
     */
    @JSONField(name = "position")
    private String position;

    @JSONField(name = "company_file_url")
    private String licenseUrl;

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
}
