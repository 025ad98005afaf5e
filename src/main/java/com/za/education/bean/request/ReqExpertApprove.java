/*
 * Request body for an expert approval, filled either field by field or by copying from an
 * ExpertApproveInfo. Several fields are renamed on the wire: gender goes out as sex,
 * recentBusiness as organization, fields as expert_categories and title as expert_title. The two
 * certificate lists hold strings, and the category list holds integer ids.
 */
package com.za.education.bean.request;

import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.bean.ExpertApproveInfo;

import java.util.List;

public class ReqExpertApprove extends BasicReq implements Parcelable {

    public ReqExpertApprove() {
    }

    /**
     * Copies nine values through the setters. professionId is not among them, so it stays 0 unless
     * setProfessionId is called. info must be non-null.
     */
    public ReqExpertApprove(ExpertApproveInfo info) {
        setName(info.getName());
        setGender(info.getGender());
        setIdCard(info.getIdCard());
        setEducation(info.getEducation());
        setRecentBusiness(info.getRecentBusiness());
        setFields(info.getFields());
        setTitle(info.getTitle());
        setProfessionCertificate(info.getProfessionCertificate());
        setExpertCertificate(info.getExpertCertificate());
    }

    @JSONField(name = "name")
    private String name;

    /**
     * An int, so it is always written, including 0.
     */
    @JSONField(name = "sex")
    private int gender;

    @JSONField(name = "idcard")
    private String idCard;

    @JSONField(name = "education")
    private String education;

    /**
     * Also a primitive, so a body built with the copy constructor sends profession_id 0.
     */
    @JSONField(name = "profession_id")
    private int professionId;

    @JSONField(name = "organization")
    private String recentBusiness;

    /**
     * Kept by reference from the info object, so later edits to that list show up here too.
     */
    @JSONField(name = "expert_categories")
    private List<Integer> fields;

    @JSONField(name = "expert_title")
    private String title;

    /**
     * Each entry is a string, and the list is written as a JSON array under
     * profession_certificate.
     */
    @JSONField(name = "profession_certificate")
    private List<String> professionCertificate;

    @JSONField(name = "expert_certificate")
    private List<String> expertCertificate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public int getProfessionId() {
        return professionId;
    }

    public void setProfessionId(int professionId) {
        this.professionId = professionId;
    }

    public String getRecentBusiness() {
        return recentBusiness;
    }

    public void setRecentBusiness(String recentBusiness) {
        this.recentBusiness = recentBusiness;
    }

    public List<Integer> getFields() {
        return fields;
    }

    public void setFields(List<Integer> fields) {
        this.fields = fields;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getProfessionCertificate() {
        return professionCertificate;
    }

    public void setProfessionCertificate(List<String> professionCertificate) {
        this.professionCertificate = professionCertificate;
    }

    public List<String> getExpertCertificate() {
        return expertCertificate;
    }

    public void setExpertCertificate(List<String> expertCertificate) {
        this.expertCertificate = expertCertificate;
    }
}
