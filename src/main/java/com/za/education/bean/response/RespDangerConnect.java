/*
 * Holds a contact's name, mobile and job as plain strings. With no @JSONField annotations,
 * fastjson keys them by their Java names, such as connectMobile.
 */
package com.za.education.bean.response;

public class RespDangerConnect extends BasicResp {

    private String connectMobile;
    private String connectName;
    private String job;

    public String getConnectMobile() {
        return connectMobile;
    }

    public void setConnectMobile(String connectMobile) {
        this.connectMobile = connectMobile;
    }

    public String getConnectName() {
        return connectName;
    }

    public void setConnectName(String connectName) {
        this.connectName = connectName;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }
}
