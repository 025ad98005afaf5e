/*
 * Holds an expert's profile for display and for passing between components in a Parcel, and is
 * built from a RespExpert response. The response constructor parses two certificate JSON strings
 * into lists and wraps the nested profession, profession categories and user in local types. The
 * format methods derive display text: a title, education and profession-chain line, slash-joined
 * field names and a status label. writeToParcel and the Parcel constructor touch the same fields
 * in the same order, so a field added to one must go at the same position in the other.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.base.util.CollectionUtil;
import com.base.util.StringUtils;
import com.za.education.bean.response.RespExpert;
import com.za.education.bean.response.RespProfessionCategory;
import com.za.education.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Expert implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The primitive ints are written without a null flag, and the lists and nested parcelables
        // use Parcel helpers that the constructor below reads back in this exact sequence.
        dest.writeInt(this.id);
        dest.writeInt(this.userId);
        dest.writeInt(this.professionId);
        dest.writeString(this.idCard);
        dest.writeString(this.seniority);
        dest.writeString(this.achievement);
        dest.writeInt(this.age);
        dest.writeInt(this.answers);
        dest.writeString(this.education);
        dest.writeStringList(this.expertCertificate);
        dest.writeString(this.expertTitle);
        dest.writeInt(this.likes);
        dest.writeString(this.organization);
        dest.writeStringList(this.professionCertificate);
        dest.writeInt(this.status);
        dest.writeString(this.reason);
        dest.writeString(this.createTime);
        dest.writeString(this.updateTime);
        dest.writeParcelable(this.profession, flags);
        dest.writeTypedList(this.fields);
        dest.writeParcelable(this.user, flags);
        dest.writeString(this.introduction);
    }

    protected Expert(Parcel in) {
        this.id = in.readInt();
        this.userId = in.readInt();
        this.professionId = in.readInt();
        this.idCard = in.readString();
        this.seniority = in.readString();
        this.achievement = in.readString();
        this.age = in.readInt();
        this.answers = in.readInt();
        this.education = in.readString();
        this.expertCertificate = in.createStringArrayList();
        this.expertTitle = in.readString();
        this.likes = in.readInt();
        this.organization = in.readString();
        this.professionCertificate = in.createStringArrayList();
        this.status = in.readInt();
        this.reason = in.readString();
        this.createTime = in.readString();
        this.updateTime = in.readString();
        // Nested parcelables need a class loader to find their classes, so the loaders of
        // Profession and User are passed here.
        this.profession = in.readParcelable(Profession.class.getClassLoader());
        this.fields = in.createTypedArrayList(ProfessionCategory.CREATOR);
        this.user = in.readParcelable(User.class.getClassLoader());
        this.introduction = in.readString();
    }

    public static final Parcelable.Creator<Expert> CREATOR = new Parcelable.Creator<Expert>() {
        @Override
        public Expert createFromParcel(Parcel source) {
            return new Expert(source);
        }

        @Override
        public Expert[] newArray(int size) {
            return new Expert[size];
        }
    };

    private int id;
    private int userId;
    private int professionId;
    private String idCard;
    private String seniority;
    private String achievement;
    private int age;
    private int answers;
    private String education;
    private List<String> expertCertificate;
    private String expertTitle;
    private int likes;
    private String organization;
    private List<String> professionCertificate;
    //审核状态 0待审核|1认证|-1禁用|2拒绝
    private int status;
    private String reason;
    private String createTime;
    private String updateTime;
    private Profession profession;
    private List<ProfessionCategory> fields;
    private User user;
    private String introduction;

    public Expert() {
    }

    public Expert(RespExpert respExpert) {
        setId(respExpert.getId());
        setUserId(respExpert.getUserId());
        setProfessionId(respExpert.getProfessionId());
        setIdCard(respExpert.getIdCard());
        setSeniority(respExpert.getSeniority());
        setAchievement(respExpert.getAchievement());
        setAge(respExpert.getAge());
        setAnswers(respExpert.getAnswers());
        setEducation(respExpert.getEducation());
        // Certificates arrive as a JSON array string; an empty string skips parsing and leaves the
        // list null.
        if (!StringUtils.isEmpty(respExpert.getExpertCertificate())) {
            setExpertCertificate(JsonUtils.parseArray(respExpert.getExpertCertificate(), String.class));
        }
        setExpertTitle(respExpert.getExpertTitle());
        setLikes(respExpert.getLikes());
        setOrganization(respExpert.getOrganization());


        if (!StringUtils.isEmpty(respExpert.getProfessionCertificate())) {
            setProfessionCertificate(JsonUtils.parseArray(respExpert.getProfessionCertificate(), String.class));
        }
        setStatus(respExpert.getStatus());
        setReason(respExpert.getReason());
        // The times are taken in the response's formatted form, not as raw values.
        setCreateTime(respExpert.getFormatCreateTime());
        setUpdateTime(respExpert.getFormatUpdateTime());
        if (respExpert.getProfession() != null) {
            setProfession(new Profession(respExpert.getProfession()));
        }

        // Fields stay null when the response has no profession categories; getFormatField returns
        // an empty string for them through the same CollectionUtil.isEmpty check.
        if (!CollectionUtil.isEmpty(respExpert.getProfessionCategories())) {
            List<ProfessionCategory> categories = new ArrayList<>();
            for (RespProfessionCategory category : respExpert.getProfessionCategories()) {
                categories.add(new ProfessionCategory(category));
            }
            setFields(categories);
        }

        if (respExpert.getUser() != null) {
            setUser(new User(respExpert.getUser()));
        }

        setIntroduction(respExpert.getIntroduction());
    }

    /**
     * Returns the name of the current profession's parent, or an empty string when either the
     * profession or its parent is missing.
     */
    public String getCurrProfession() {
        return profession == null || profession.getParent() == null ? "" : profession.getParent().getName();
    }

    public String getCurrPosition() {
        return profession == null ? "" : profession.getName();
    }

    /**
     * For example, title 'Professor', education 'PhD' and a profession 'Teacher' whose parent is
     * 'Education' give 'Professor-PhD  Teacher/Education'. The dash appears only when a title
     * precedes education, and the two spaces follow education whenever it is present.
     */
    public String getFormatDesc() {
        StringBuffer buffer = new StringBuffer();
        if (!StringUtils.isEmpty(expertTitle)) {
            buffer.append(getExpertTitle());
        }
        if (!StringUtils.isEmpty(education)) {
            if (!StringUtils.isEmpty(buffer.toString())) {
                buffer.append("-");
            }
            buffer.append(education);
            buffer.append("  ");
        }
        int i = 0;
        // 从当前职位逐级向上拼接
        Profession level = profession;
        while (level != null) {
            if (i > 0) {
                buffer.append("/");
            }
            buffer.append(level.getName());
            level = level.getParent();
            i++;
        }
        return buffer.toString();
    }

    public String getFormatField() {
        if (CollectionUtil.isEmpty(fields)) {
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        // Joins the category names with slashes, so names A, B and C give 'A/B/C'.
        for (int i = 0; i < fields.size(); i++) {
            if (i > 0) {
                buffer.append("/");
            }
            buffer.append(fields.get(i).getName());
        }
        return buffer.toString();
    }

    public String getFormatStatus() {
        // The Short constants unbox and compare numerically with the int status: 1 gives
        // certified, 2 gives review failed and -1 gives disabled. Anything else, including 0 and
        // NONE's -100, falls through to pending review.
        if (status == Status.PASS) {
            return "已认证";
        } else if (status == Status.REFUSED) {
            return "审核未通过";
        } else if (status == Status.FORBIDDEN) {
            return "被禁用";
        }
        return "待审核";
    }

    public String getFormatIntroduction() {
        return StringUtils.isEmpty(introduction) ? "" : introduction;
    }

    public interface Status {
        Short NONE = -100;
        Short WAITING = 0;
        Short PASS = 1;
        Short REFUSED = 2;
        Short FORBIDDEN = -1;
    }
}
