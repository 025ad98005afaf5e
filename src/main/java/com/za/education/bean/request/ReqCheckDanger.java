/*
 * Carries the outcome of checking a place as one JSON body, filled in through setters rather than
 * a constructor. Each field maps to the snake_case key named in its annotation. The four lists
 * split the checked items by source: two hold CheckTemplatePoint, one CheckTemplateFactor and one
 * CheckOther.
 */
package com.za.education.bean.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.bean.CheckOther;
import com.za.education.bean.CheckTemplateFactor;
import com.za.education.bean.CheckTemplatePoint;

import java.util.ArrayList;

/**
 * Result of checking a place: the checked standard, category, custom and other items, with
 * the position the check was made at.
 */
public class ReqCheckDanger extends BasicReq {
    /**
     * Primitive int, so a request that never calls setPlaceId still sends "place_id": 0 rather
     * than leaving the key out; the same holds for planId.
     */
    @JSONField(name = "place_id")
    private int placeId;
    @JSONField(name = "plan_id")
    private int planId;
    /**
     * Primitive doubles default to 0.0, so an unset position is sent as 0.0, 0.0 and cannot be
     * told apart from a real point at those coordinates.
     */
    @JSONField(name = "latitude")
    private double latitude;
    @JSONField(name = "longitude")
    private double longitude;
    /**
     * Standard and category items share the CheckTemplatePoint type, so the key chosen here is the
     * only thing that tells them apart.
     */
    @JSONField(name = "special_template")
    private ArrayList<CheckTemplatePoint> specialTemplate;
    @JSONField(name = "category_template")
    private ArrayList<CheckTemplatePoint> categoryTemplate;
    /**
     * Custom items use CheckTemplateFactor, not CheckTemplatePoint, so they cannot be moved into
     * the two lists above without conversion.
     */
    @JSONField(name = "custom_template")
    private ArrayList<CheckTemplateFactor> customTemplate;
    @JSONField(name = "other_template")
    private ArrayList<CheckOther> otherTemplate;

    public int getPlaceId() {
        return placeId;
    }

    public void setPlaceId(int placeId) {
        this.placeId = placeId;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public ArrayList<CheckTemplatePoint> getSpecialTemplate() {
        return specialTemplate;
    }

    public void setSpecialTemplate(ArrayList<CheckTemplatePoint> specialTemplate) {
        this.specialTemplate = specialTemplate;
    }

    public ArrayList<CheckTemplatePoint> getCategoryTemplate() {
        return categoryTemplate;
    }

    public void setCategoryTemplate(ArrayList<CheckTemplatePoint> categoryTemplate) {
        this.categoryTemplate = categoryTemplate;
    }

    public ArrayList<CheckTemplateFactor> getCustomTemplate() {
        return customTemplate;
    }

    public void setCustomTemplate(ArrayList<CheckTemplateFactor> customTemplate) {
        this.customTemplate = customTemplate;
    }

    public ArrayList<CheckOther> getOtherTemplate() {
        return otherTemplate;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it show up in this
     * request.
     */
    public void setOtherTemplate(ArrayList<CheckOther> otherTemplate) {
        this.otherTemplate = otherTemplate;
    }
}
