/*
 * Models a school's safety contacts (school leader, security and safety heads with their phones)
 * and its head counts of teachers, guards, students, classes and other staff. fastjson maps the
 * fields to JSON keys, LitePalSupport lets LitePal persist the object, and Parcelable passes it
 * between Android components. The parcel layout follows its own field order, not the declaration
 * order. clone returns a shallow field-by-field copy; since every field is an int or a String, the
 * copy can be edited without touching the original.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import org.litepal.crud.LitePalSupport;

//学校
public class SafetySchool extends LitePalSupport implements Parcelable, Cloneable {

    /**
     * Left out when fastjson serializes the object, but still carried through the parcel as its
     * first value.
     */
    @JSONField(serialize = false)
    private int id;

    @JSONField(name = "principal")
    private String principal; //校领导
    @JSONField(name = "principal_mobile")
    private String principalMobile; //校领导电话
    @JSONField(name = "security_name")
    private String securityName; //安保负责人
    @JSONField(name = "security_mobile")
    private String securityMobile; //安保负责人电话
    /**
     * For this contact the JSON keys list the phone before the name. Each field is bound only by
     * its own annotation, so declaration order has no effect on JSON mapping.
     */
    @JSONField(name = "security_principal_mobile")
    private String securityPrincipalMobile; //安全负责人电话
    @JSONField(name = "security_principal_name")
    private String securityPrincipalName; //安全负责人
    @JSONField(name = "teacher_num")
    private int teacherNum; //教师数
    @JSONField(name = "securityer_num")
    private int securityerNum; //保安数
    @JSONField(name = "student_num")
    private int studentNum; //学生数
    @JSONField(name = "class_num")
    private int classNum; //班级数
    @JSONField(name = "other_num")
    private int otherNum; //其它人员

    public SafetySchool() {

    }

    /**
     * Reads id, then otherNum, then the six strings, then teacherNum, securityerNum, studentNum
     * and classNum. otherNum comes second here and in writeToParcel, not last as in the field
     * list. Moving it on only one side would shift every later value into the wrong field.
     */
    protected SafetySchool(Parcel in) {
        id = in.readInt();
        otherNum = in.readInt();
        principal = in.readString();
        principalMobile = in.readString();
        securityName = in.readString();
        securityMobile = in.readString();
        securityPrincipalMobile = in.readString();
        securityPrincipalName = in.readString();
        teacherNum = in.readInt();
        securityerNum = in.readInt();
        studentNum = in.readInt();
        classNum = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fixes the parcel layout that the Parcel constructor reads back, so any field added or
        // moved here must be mirrored there at the same position.
        dest.writeInt(id);
        dest.writeInt(otherNum);
        dest.writeString(principal);
        dest.writeString(principalMobile);
        dest.writeString(securityName);
        dest.writeString(securityMobile);
        dest.writeString(securityPrincipalMobile);
        dest.writeString(securityPrincipalName);
        dest.writeInt(teacherNum);
        dest.writeInt(securityerNum);
        dest.writeInt(studentNum);
        dest.writeInt(classNum);
    }

    /**
     * Android looks up this public static CREATOR to rebuild SafetySchool objects and arrays from
     * a parcel.
     */
    public static final Creator<SafetySchool> CREATOR = new Creator<SafetySchool>() {
        @Override
        public SafetySchool createFromParcel(Parcel in) {
            return new SafetySchool(in);
        }

        @Override
        public SafetySchool[] newArray(int size) {
            return new SafetySchool[size];
        }
    };

    public int getSecurityerNum() {
        return securityerNum;
    }

    public void setSecurityerNum(int securityerNum) {
        this.securityerNum = securityerNum;
    }

    public int getStudentNum() {
        return studentNum;
    }

    public void setStudentNum(int studentNum) {
        this.studentNum = studentNum;
    }

    public int getClassNum() {
        return classNum;
    }

    public void setClassNum(int classNum) {
        this.classNum = classNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOtherNum() {
        return otherNum;
    }

    public void setOtherNum(int otherNum) {
        this.otherNum = otherNum;
    }

    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public String getPrincipalMobile() {
        return principalMobile;
    }

    public void setPrincipalMobile(String principalMobile) {
        this.principalMobile = principalMobile;
    }

    public String getSecurityName() {
        return securityName;
    }

    public void setSecurityName(String securityName) {
        this.securityName = securityName;
    }

    public String getSecurityMobile() {
        return securityMobile;
    }

    public void setSecurityMobile(String securityMobile) {
        this.securityMobile = securityMobile;
    }

    public String getSecurityPrincipalMobile() {
        return securityPrincipalMobile;
    }

    public void setSecurityPrincipalMobile(String securityPrincipalMobile) {
        this.securityPrincipalMobile = securityPrincipalMobile;
    }

    public String getSecurityPrincipalName() {
        return securityPrincipalName;
    }

    public void setSecurityPrincipalName(String securityPrincipalName) {
        this.securityPrincipalName = securityPrincipalName;
    }

    public int getTeacherNum() {
        return teacherNum;
    }

    public void setTeacherNum(int teacherNum) {
        this.teacherNum = teacherNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Object.clone copies each field as it stands. The class implements Cloneable, so the
     * exception cannot occur; wrapping it in RuntimeException only satisfies the checked-exception
     * rule.
     */
    @Override
    public SafetySchool clone() {
        try {
            return (SafetySchool) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
