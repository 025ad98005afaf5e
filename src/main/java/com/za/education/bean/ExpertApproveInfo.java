/*
 * Holds the details an expert submits for approval and passes them between Android components as a
 * Parcelable. Both public constructors pass the avatar and name to ApproveInfo with the fixed tag
 * "EXPERT", then fill the expert-specific fields through the setters. The parcel constructor and
 * writeToParcel share one format. The superclass part comes first, then the subclass fields in one
 * fixed order, so a new field must be written and read at the same position in both.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class ExpertApproveInfo extends ApproveInfo {
    /**
     * 性别
     */
    private int gender;
    /**
     * 身份证号
     */
    private String idCard;
    /**
     * 学历
     */
    private String education;
    /**
     * 专业领域
     */
    private List<Integer> fields;
    /**
     * 近期业务
     */
    private String recentBusiness;
    /**
     * 专家职称
     */
    private String title;
    /**
     * 执业证书
     */
    private List<String> professionCertificate;
    /**
     * 专家证书
     */
    private List<String> expertCertificate;

    /**
     * Builds the record from a full form. The selected SimpleItem entries are reduced to their ids
     * for fields, and both certificate lists are stored as given, not copied.
     */
    public ExpertApproveInfo(String avatar, String expertName, int gender, String idCard, String education, String recentBusiness, List<SimpleItem> items, String title, List<String> professionCertificate, List<String> expertCertificate) {
        super(avatar, expertName, "EXPERT");

        setGender(gender);
        setIdCard(idCard);
        setEducation(education);
        setRecentBusiness(recentBusiness);
        // This constructor always gives fields a list. When CollectionUtil reports items as empty,
        // the list stays empty, so a form with no domains selected yields an empty list rather
        // than null.
        List<Integer> ids = new ArrayList<>();
        if (!CollectionUtil.isEmpty(items)) {
            for (SimpleItem item : items) {
                ids.add(item.getId());
            }
        }
        setFields(ids);
        setTitle(title);
        setProfessionCertificate(professionCertificate);
        setExpertCertificate(expertCertificate);
    }

    /**
     * Builds the record from a single domain id, which becomes a one-element fields list; for
     * example, expertDomain 3 gives [3]. The two certificate lists are not set and stay null.
     */
    public ExpertApproveInfo(String avatar, String expertName, int gender, String idCard, String education, String recentBusiness, int expertDomain, String title) {
        super(avatar, expertName, "EXPERT");
        setGender(gender);
        setIdCard(idCard);
        setEducation(education);
        setRecentBusiness(recentBusiness);
        List<Integer> ids = new ArrayList<>();
        ids.add(expertDomain);
        setFields(ids);
        setTitle(title);
    }

    /**
     * Reads in exactly the order writeToParcel writes: superclass data, gender, three strings, the
     * fields list, title, then the two certificate lists.
     */
    protected ExpertApproveInfo(Parcel in) {
        super(in);
        gender = in.readInt();
        idCard = in.readString();
        education = in.readString();
        recentBusiness = in.readString();
        // writeList stores each Integer with a type tag, so readArrayList returns the ids as
        // Integer values again. A fields list written as null comes back as null.
        fields = in.readArrayList(ArrayList.class.getClassLoader());
        title = in.readString();
        // A list written as null by writeStringList comes back as null here, not as an empty list.
        professionCertificate = in.createStringArrayList();
        expertCertificate = in.createStringArrayList();
    }

    public static final Parcelable.Creator<ExpertApproveInfo> CREATOR = new Parcelable.Creator<ExpertApproveInfo>() {
        @Override
        public ExpertApproveInfo createFromParcel(Parcel in) {
            return new ExpertApproveInfo(in);
        }

        @Override
        public ExpertApproveInfo[] newArray(int size) {
            return new ExpertApproveInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(gender);
        dest.writeString(idCard);
        dest.writeString(education);
        dest.writeString(recentBusiness);
        dest.writeList(fields);
        dest.writeString(title);
        dest.writeStringList(professionCertificate);
        dest.writeStringList(expertCertificate);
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

    @Override
    public int describeContents() {
        return 0;
    }
}
