/*
 * Holds one person of an organisation as fastjson decodes it: a name, a mobile number and the list
 * of job names from place_jobs.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * A person of an organisation (admin/place/listPlaceUser).
 */
public class RespOrgTreePeople extends BasicResp {
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "mobile")
    private String mobile;
    /**
     * Null when the key is missing; an empty JSON array gives an empty list instead.
     */
    @JSONField(name = "place_jobs")
    private List<String> placeJobs;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public List<String> getPlaceJobs() {
        return placeJobs;
    }

    public void setPlaceJobs(List<String> placeJobs) {
        this.placeJobs = placeJobs;
    }
}
