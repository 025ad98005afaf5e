/*
 * Groups the check templates offered for one place into four lists, each under its own snake_case
 * key: a custom safety-management template, the place-specific standard template, the
 * industry-category standard template and the other templates. It also carries the place id. The
 * two standard lists share the RespTemplatePoints element type, so only their keys tell them apart
 * in the output. The setters store each list reference as given.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class RespTemplate extends BasicResp {

    //安全管理模板
    @JSONField(name = "custom_template")
    private List<RespTemplateFactor> customTemplate;

    // 场所专用
    @JSONField(name = "standard_special_template")
    private List<RespTemplatePoints> standardSpecialTemplate;

    // 行业类别
    @JSONField(name = "standard_category_template")
    private List<RespTemplatePoints> standardCategoryTemplate;

    // 其他类别
    @JSONField(name = "other_template")
    private List<RespCheckOther> otherTemplate;

    @JSONField(name = "place_id")
    private int place_id;

    public List<RespTemplateFactor> getCustomTemplate() {
        return customTemplate;
    }

    public void setCustomTemplate(List<RespTemplateFactor> customTemplate) {
        this.customTemplate = customTemplate;
    }

    public List<RespTemplatePoints> getStandardSpecialTemplate() {
        return standardSpecialTemplate;
    }

    public void setStandardSpecialTemplate(List<RespTemplatePoints> standardSpecialTemplate) {
        this.standardSpecialTemplate = standardSpecialTemplate;
    }

    public List<RespTemplatePoints> getStandardCategoryTemplate() {
        return standardCategoryTemplate;
    }

    public void setStandardCategoryTemplate(List<RespTemplatePoints> standardCategoryTemplate) {
        this.standardCategoryTemplate = standardCategoryTemplate;
    }

    public int getPlace_id() {
        return place_id;
    }

    public void setPlace_id(int place_id) {
        this.place_id = place_id;
    }

    public List<RespCheckOther> getOtherTemplate() {
        return otherTemplate;
    }

    public void setOtherTemplate(List<RespCheckOther> otherTemplate) {
        this.otherTemplate = otherTemplate;
    }
}
