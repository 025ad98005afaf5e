/*
 * Holds one user as fastjson decodes it: an int id, reading 0 if absent, plus name, job name and
 * organisation name as separate strings stored as sent, with no lookup or checks.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A user a supervision can be reported or dispatched to (supervise/user).
 */
public class RespSuperviseUser extends BasicResp {
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "job_name")
    private String jobName;
    @JSONField(name = "org_name")
    private String orgName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
