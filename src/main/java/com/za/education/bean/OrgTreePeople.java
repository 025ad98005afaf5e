/*
 * Copies a person's name, mobile number and list of place jobs from a RespOrgTreePeople. The jobs
 * list is kept as returned by the response, with no copy made here.
 */
package com.za.education.bean;

import com.za.education.bean.response.RespOrgTreePeople;

import java.util.List;

/**
 * A person of an organisation in the school address book.
 */
public class OrgTreePeople {
    private String name;
    private String mobile;
    private List<String> placeJobs;

    public OrgTreePeople(RespOrgTreePeople people) {
        name = people.getName();
        mobile = people.getMobile();
        placeJobs = people.getPlaceJobs();
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public List<String> getPlaceJobs() {
        return placeJobs;
    }
}
