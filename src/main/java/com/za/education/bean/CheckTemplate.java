/*
 * Builds and carries an inspection template made of four optional lists: category points, special
 * points, custom factors and other items. The public constructor turns a RespTemplate into these
 * lists by wrapping each response entry in its matching Check* bean, which in turn wraps its own
 * children down to the danger level. The whole tree is passed between Android components as a
 * Parcelable. Reading it back depends on each class reading its fields in exactly the order its
 * writeToParcel writes them. Empty sections stay null internally, and the getters hide that null
 * from callers.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.util.CollectionUtil;
import com.za.education.bean.response.RespCheckOther;
import com.za.education.bean.response.RespTemplate;
import com.za.education.bean.response.RespTemplateFactor;
import com.za.education.bean.response.RespTemplatePoints;

import java.util.ArrayList;
import java.util.List;

public class CheckTemplate implements Parcelable , Cloneable {


    /**
     * Each of the four lists stays null when the response had no entries for it, and also after a
     * parcel round trip of a null list.
     */
    private List<CheckTemplatePoint> categoryPoints;
    private List<CheckTemplatePoint> specialPoints;
    private List<CheckTemplateFactor> customTemplate;
    private List<CheckOther> otherTemplate;

    /**
     * Fails with a NullPointerException if respTemplate is null. The CheckTemplatePoint
     * constructor takes (response, templateType, checkStatus). Category points therefore get
     * templateType DEFAULT (1) and special points get ADD (2). Both pass RiskStatus.HAVE (1) down,
     * and that value becomes the check status of every factor under them.
     */
    public CheckTemplate(RespTemplate respTemplate) {
        if(!CollectionUtil.isEmpty(respTemplate.getStandardCategoryTemplate())){
            List<CheckTemplatePoint> templatePoints = new ArrayList<>();
            for (RespTemplatePoints item : respTemplate.getStandardCategoryTemplate()) {
                templatePoints.add(new CheckTemplatePoint(item, CheckTemplatePoint.CheckItemType.DEFAULT,
                        CheckTemplatePoint.RiskStatus.HAVE));
            }
            setCategoryPoints(templatePoints);
        }
        if(!CollectionUtil.isEmpty(respTemplate.getStandardSpecialTemplate())){
            List<CheckTemplatePoint> templatePoints = new ArrayList<>();
            for (RespTemplatePoints item : respTemplate.getStandardSpecialTemplate()) {
                templatePoints.add(new CheckTemplatePoint(item,CheckTemplatePoint.CheckItemType.ADD,
                        CheckTemplatePoint.RiskStatus.HAVE));
            }
            setSpecialPoints(templatePoints);
        }
        if(!CollectionUtil.isEmpty(respTemplate.getCustomTemplate())){
           List<CheckTemplateFactor> templateFactors = new ArrayList<>();
            for (RespTemplateFactor item : respTemplate.getCustomTemplate()) {
                // Custom factors start with check status -1. For them isInvalid() is true, and
                // both getCheckStatus() and getCustomCheckStatus() return -1 until changed.
                templateFactors.add(new CheckTemplateFactor(item, -1));
            }
            setCustomTemplate(templateFactors);
        }
        if(!CollectionUtil.isEmpty(respTemplate.getOtherTemplate())){
            List<CheckOther> checkOthers = new ArrayList<>();
            for (RespCheckOther item : respTemplate.getOtherTemplate()) {
                checkOthers.add(new CheckOther(item));
            }
            setOtherTemplate(checkOthers);
        }
    }



    /**
     * Must read the four lists in the same order writeToParcel writes them. A list written as null
     * comes back as null.
     */
    protected CheckTemplate(Parcel in) {
        categoryPoints = in.createTypedArrayList(CheckTemplatePoint.CREATOR);
        specialPoints = in.createTypedArrayList(CheckTemplatePoint.CREATOR);
        customTemplate = in.createTypedArrayList(CheckTemplateFactor.CREATOR);
        otherTemplate = in.createTypedArrayList(CheckOther.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(categoryPoints);
        dest.writeTypedList(specialPoints);
        dest.writeTypedList(customTemplate);
        dest.writeTypedList(otherTemplate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild a CheckTemplate, or an array of them, from a Parcel.
     */
    public static final Creator<CheckTemplate> CREATOR = new Creator<CheckTemplate>() {
        @Override
        public CheckTemplate createFromParcel(Parcel in) {
            return new CheckTemplate(in);
        }

        @Override
        public CheckTemplate[] newArray(int size) {
            return new CheckTemplate[size];
        }
    };

    /**
     * When CollectionUtil.isEmpty reports the field empty, a fresh list is returned, so additions
     * to it are not kept here. Otherwise the stored list itself is returned, and changes to it are
     * kept. The other three list getters follow the same rule.
     */
    public List<CheckOther> getOtherTemplate() {
        if(CollectionUtil.isEmpty(otherTemplate)){
            return new ArrayList<>();
        }
        return otherTemplate;
    }

    public void setOtherTemplate(List<CheckOther> otherTemplate) {
        this.otherTemplate = otherTemplate;
    }

    public List<CheckTemplateFactor> getCustomTemplate() {
        if(CollectionUtil.isEmpty(customTemplate)){
            return new ArrayList<>();
        }
        return customTemplate;
    }

    public void setCustomTemplate(List<CheckTemplateFactor> customTemplate) {
        this.customTemplate = customTemplate;
    }

    public List<CheckTemplatePoint> getCategoryPoints() {
        if(CollectionUtil.isEmpty(categoryPoints)){
            return new ArrayList<>();
        }
        return categoryPoints;
    }

    public void setCategoryPoints(List<CheckTemplatePoint> categoryPoints) {
        this.categoryPoints = categoryPoints;
    }

    public List<CheckTemplatePoint> getSpecialPoints() {
        if(CollectionUtil.isEmpty(specialPoints)){
            return new ArrayList<>();
        }
        return specialPoints;
    }

    public void setSpecialPoints(List<CheckTemplatePoint> specialPoints) {
        this.specialPoints = specialPoints;
    }

}
