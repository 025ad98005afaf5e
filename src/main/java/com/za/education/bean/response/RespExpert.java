/*
 * Holds one expert's record as a response bean: integer ids and counts, free-text profile fields,
 * a status code with a reason text, two timestamps, and nested profession, category-list and user
 * beans. Each field carries a fastjson @JSONField name, so snake_case JSON keys such as user_id or
 * create_time map onto the camelCase Java fields when fastjson reads or writes the object. The
 * getters and setters only store and return references. Only the two format getters compute
 * anything: they turn the Date fields into text through DateUtil, and return an empty string
 * instead of failing when a timestamp was never set.
 */
package com.za.education.bean.response;

import com.common.util.DateUtil;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;
import java.util.List;

/**
 * 专家信息
 */
public class RespExpert extends BasicResp {

    @JSONField(name = "id")
    private int id;

    /**
     * Integer ids default to 0 when the key is absent from parsed JSON, so a 0 here cannot be told
     * apart from a missing value.
     */
    @JSONField(name = "user_id")
    private int userId;

    @JSONField(name = "profession_id")
    private int professionId;

    /**
     * Bound to the key idcard without an underscore, unlike the other multi-word keys such as
     * user_id; editing the annotation would stop this field from being filled from that key.
     */
    @JSONField(name = "idcard")
    private String idCard;

    @JSONField(name = "seniority")
    private String seniority;

    @JSONField(name = "introduction")
    private String introduction;

    @JSONField(name = "achievement")
    private String achievement;

    @JSONField(name = "age")
    private int age;

    @JSONField(name = "answers")
    private int answers;

    @JSONField(name = "education")
    private String education;

    @JSONField(name = "expert_certificate")
    private String expertCertificate;

    @JSONField(name = "expert_title")
    private String expertTitle;

    @JSONField(name = "likes")
    private int likes;

    @JSONField(name = "organization")
    private String organization;

    @JSONField(name = "profession_certificate")
    private String professionCertificate;

    /**
     * Kept as a bare int that this class gives no meaning, and nothing here ties its value to
     * reason.
     */
    @JSONField(name = "status")
    private int status;

    @JSONField(name = "reason")
    private String reason;

    @JSONField(name = "create_time")
    private Date createTime;

    @JSONField(name = "update_time")
    private Date updateTime;

    /**
     * Nested beans are held by reference; fastjson fills them from the nested JSON objects under
     * these keys, and they stay null when a key is absent.
     */
    @JSONField(name = "profession")
    private RespProfession profession;

    /**
     * Stays null, not empty, when the key is missing, so code iterating it must check for null
     * first.
     */
    @JSONField(name = "profession_categories")
    private List<RespProfessionCategory> professionCategories;

    @JSONField(name = "user")
    private RespUser user;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getProfessionId() {
        return professionId;
    }

    public void setProfessionId(int professionId) {
        this.professionId = professionId;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getSeniority() {
        return seniority;
    }

    public void setSeniority(String seniority) {
        this.seniority = seniority;
    }

    public String getAchievement() {
        return achievement;
    }

    public void setAchievement(String achievement) {
        this.achievement = achievement;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getAnswers() {
        return answers;
    }

    public void setAnswers(int answers) {
        this.answers = answers;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getExpertCertificate() {
        return expertCertificate;
    }

    public void setExpertCertificate(String expertCertificate) {
        this.expertCertificate = expertCertificate;
    }

    public String getExpertTitle() {
        return expertTitle;
    }

    public void setExpertTitle(String expertTitle) {
        this.expertTitle = expertTitle;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getProfessionCertificate() {
        return professionCertificate;
    }

    public void setProfessionCertificate(String professionCertificate) {
        this.professionCertificate = professionCertificate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Guards null first because createTime.getTime() would throw a NullPointerException; otherwise
     * passes the epoch milliseconds to DateUtil.format with the FORMAT_DATE_TIME pattern.
     */
    public String getFormatCreateTime() {
        if (createTime == null) return "";
        return DateUtil.format(createTime.getTime(), DateUtil.FORMAT_DATE_TIME);
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * Same null guard and pattern as getFormatCreateTime, applied to updateTime.
     */
    public String getFormatUpdateTime() {
        if (updateTime == null) return "";
        return DateUtil.format(updateTime.getTime(), DateUtil.FORMAT_DATE_TIME);
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public RespProfession getProfession() {
        return profession;
    }

    public void setProfession(RespProfession profession) {
        this.profession = profession;
    }

    public List<RespProfessionCategory> getProfessionCategories() {
        return professionCategories;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through
     * getProfessionCategories.
     */
    public void setProfessionCategories(List<RespProfessionCategory> professionCategories) {
        this.professionCategories = professionCategories;
    }

    public RespUser getUser() {
        return user;
    }

    public void setUser(RespUser user) {
        this.user = user;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
