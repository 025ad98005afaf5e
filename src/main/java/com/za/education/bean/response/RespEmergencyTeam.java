/*
 * Holds one emergency-team member as fastjson decodes it, with each value, including age, stored
 * as a String and exposed through plain getter and setter pairs. There is no id key, so a member
 * has no identifier of its own in this model, and nothing here checks or converts any value.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A member of an emergency team (admin/emergency/listTeam).
 */
public class RespEmergencyTeam extends BasicResp {
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "team_type")
    private String teamType;
    @JSONField(name = "position")
    private String position;
    @JSONField(name = "sex")
    private String sex;
    /**
     * Age is a String, so the JSON may carry it as text or digits. No numeric range or format is
     * enforced here.
     */
    @JSONField(name = "age")
    private String age;
    /**
     * The identity card number is kept as text, so no digits or letters are lost to numeric
     * conversion.
     */
    @JSONField(name = "id_card")
    private String idCard;
    /**
     * The phone number is also a String, which keeps any leading zeros and punctuation exactly as
     * received.
     */
    @JSONField(name = "phone")
    private String phone;
    @JSONField(name = "company")
    private String company;
    /**
     * Address is free text with no structure imposed by this bean.
     */
    @JSONField(name = "address")
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTeamType() {
        return teamType;
    }

    public void setTeamType(String teamType) {
        this.teamType = teamType;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
