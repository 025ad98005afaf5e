/*
 * Holds a user's profile, role flags, permission lists and inspection-plan progress, and passes it
 * between Android components as a Parcelable. Instances are filled field by field through setters,
 * from a login or register response (token, phone and, for login, school id only), or from a full
 * RespUser copy. The getFormat* and similar getters build display text from the raw fields,
 * masking phone and name or substituting placeholders for empty values, without changing what is
 * stored. writeToParcel and the Parcel constructor must keep the same field order, since a parcel
 * carries no field names.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.common.util.CollectionUtil;
import com.common.util.StringUtils;
import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.bean.response.RespLogin;
import com.za.education.bean.response.RespRegister;
import com.za.education.bean.response.RespUser;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 用户实体类
 */
public class User implements Parcelable {
    private String appName;
    //学校Id
    private String placeId;
    //用户id
    private int id;
    //手机号
    private String phone;
    //真实姓名
    private String name;
    //昵称
    private String nickname;
    //性别
    private String gender;
    //乐器名称
    private String instrumentName;
    //职位
    private String position;
    //部门
    private String department;
    //头像
    private String avatar;
    //纬度
    private double latitude;
    //经度
    private double longitude;
    //用户类型（见UserType）
    private String userType;
    //所属系统Id
    private int systemId;
    //所属系统名称
    private String systemName;
    //用户令牌
    private String token;
    //角色
    private int role;
    //是否是检查者
    private boolean checker;
    //是否已登录
    private boolean isLogin;
    //是否已选中
    private boolean isSelected;
    //权限列表
    private List<String> permissions;
    //计划状态
    private String planStatus;
    //检查点个数
    private int total;
    //已检查个数
    private int checked;
    //检查计划地点
    @JSONField(serialize = false)
    private List<TaskPlanPlace> taskPlanPlaces;

    //企业信息
    private Enterprise enterprise;
    //专家信息
    private Expert expert;

    //二级分类名称
    private String secondCategory;
    //企事业单位分类
    private String enterpriseType;
    //分类名称
    private String categoryNames;
    //班组类型名称
    private String jobNames;
    //学校权限
    private List<String> placePermissions;
    //是否是学校管理员
    private boolean placeAdmin;
    //是否是学校用户
    private boolean placeUser;

    /**
     * Returns "" instead of an empty value so callers can put the result straight into text;
     * getEnterpriseType below does the same.
     */
    public String getSecondCategory() {
        return StringUtils.isEmpty(secondCategory) ? "" : secondCategory;
    }

    public void setSecondCategory(String secondCategory) {
        this.secondCategory = secondCategory;
    }

    public String getEnterpriseType() {
        return StringUtils.isEmpty(enterpriseType) ? "" : enterpriseType;
    }

    public List<String> getPlacePermissions() {
        return placePermissions;
    }

    public void setPlacePermissions(List<String> placePermissions) {
        this.placePermissions = placePermissions;
    }

    public boolean isPlaceAdmin() {
        return placeAdmin;
    }

    public void setPlaceAdmin(boolean placeAdmin) {
        this.placeAdmin = placeAdmin;
    }

    public boolean isPlaceUser() {
        return placeUser;
    }

    public void setPlaceUser(boolean placeUser) {
        this.placeUser = placeUser;
    }

    public void setEnterpriseType(String enterpriseType) {
        this.enterpriseType = enterpriseType;
    }

    /**
     * Leaves every field at its Java default (null, 0, false) until setters fill it.
     */
    public User() {

    }

    /**
     * Sets only the five given text fields; id, token, user type and all flags keep their
     * defaults.
     */
    public User(String name, String phone, String department, String position, String avatar) {
        this.name = name;
        this.phone = phone;
        this.department = department;
        this.position = position;
        this.avatar = avatar;
    }

    /**
     * Only token, phone and school id come from the login response; the rest of the profile stays
     * empty until filled another way, for example from a RespUser.
     */
    public User(RespLogin respLogin) {
        setToken(respLogin.getToken());
        setPhone(respLogin.getPhone());
        //设置学校
        setPlaceId(respLogin.getPlaceId());
    }

    /**
     * The register response supplies token and phone only, so placeId stays null here, unlike in
     * the login constructor.
     */
    public User(RespRegister respRegister) {
        setToken(respRegister.getToken());
        setPhone(respRegister.getPhone());
    }

    /**
     * Copies the full profile from the user response; gender is taken through getFormatGender
     * rather than as a raw value.
     */
    public User(RespUser respUser) {
        setId(respUser.getId());
        setPhone(respUser.getPhone());
        setName(respUser.getName());
        setNickname(respUser.getNickname());
        setGender(respUser.getFormatGender());
        setInstrumentName(respUser.getInstrumentName());
        setPosition(respUser.getPosition());
        setDepartment(respUser.getDepartment());
        setAvatar(respUser.getAvatar());
        // Coordinates are copied only when the response holds them, so a missing value leaves 0.0
        // instead of failing when a null is unboxed.
        if (respUser.getLatitude() != null) {
            setLatitude(respUser.getLatitude());
        }
        if (respUser.getLongitude() != null) {
            setLongitude(respUser.getLongitude());
        }
        setUserType(respUser.getUserType());
        setSystemId(respUser.getSystemId());
        setSystemName(respUser.getSystemName());
        setToken(respUser.getToken());
        setRole(respUser.getRole());
        setChecker(respUser.isChecker());
        // The selection flag starts out equal to the checker flag, so checkers begin pre-selected.
        setSelected(respUser.isChecker());
        setPermissions(respUser.getPermissions());
        setPlanStatus(respUser.getPlanStatus());
        setTotal(respUser.getTotal());
        setChecked(respUser.getChecked());
        setAppName(respUser.getAppName());
        // Enterprise and expert are each wrapped in a new object built from the response part;
        // when absent the field stays null, which getUserStatus reads as not yet submitted.
        if (respUser.getEnterprise() != null) {
            setEnterprise(new Enterprise(respUser.getEnterprise()));
        }
        if (respUser.getExpert() != null) {
            setExpert(new Expert(respUser.getExpert()));
        }
        setCategoryNames(respUser.getCategoryNames());
        setJobNames(respUser.getJobNames());
        //设置学校
        setPlaceId(respUser.getPlaceId());
        //二级类型
        setSecondCategory(respUser.getSecondCategory());
        setEnterpriseType(respUser.getEnterpriseType());
        setPlaceAdmin(respUser.isPlaceAdmin());
        setPlaceUser(respUser.isPlaceUser());
        setPlacePermissions(respUser.getPlacePermissions());
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getCategoryNames() {
        return categoryNames;
    }

    public void setCategoryNames(String categoryNames) {
        this.categoryNames = categoryNames;
    }

    public String getJobNames() {
        return jobNames;
    }

    public void setJobNames(String jobNames) {
        this.jobNames = jobNames;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Keeps the first three and last four characters with four asterisks between, e.g.
     * "12345678901" becomes "123****8901"; values shorter than 7 come back unmasked and empty
     * values as "".
     */
    public String getFormatPhone() {
        if (StringUtils.isEmpty(phone)) {
            return "";
        }

        if (phone.length() < 7) {
            return phone;
        }

        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4, phone.length());
    }

    /**
     * Masking is delegated to StringUtils.maskPhone, so its output can differ from getFormatPhone.
     */
    public String getSafetyPhone() {
        return StringUtils.maskPhone(phone);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    /**
     * Keeps the first and last characters and collapses everything between into one asterisk, e.g.
     * "ABCD" gives "A*D" and "AB" gives "A*"; empty and one-character names come back unchanged.
     */
    public String getFormatName() {
        if (StringUtils.isEmpty(name) || name.length() == 1) {
            return name;
        }

        if (name.length() == 2) {
            return name.substring(0, 1) + "*";
        }

        return name.substring(0, 1) + "*" + name.substring(name.length() - 1);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Picks the first non-empty of nickname, name and phone: the nickname is never masked, the
     * name only when isEnableSecrecy is true, and the phone always via getFormatPhone; with none
     * set it returns "".
     */
    public String getFormatNickname(boolean isEnableSecrecy) {
        if (!StringUtils.isEmpty(nickname)) {
            return nickname;
        }
        if (!StringUtils.isEmpty(name)) {
            return isEnableSecrecy ? getFormatName() : name;
        }

        if (!StringUtils.isEmpty(phone)) {
            return getFormatPhone();
        }
        return "";
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getInstrumentName() {
        return instrumentName;
    }

    public void setInstrumentName(String instrumentName) {
        this.instrumentName = instrumentName;
    }

    /**
     * Shows "-" for an empty position; getFormatPosition reads the raw field, so this placeholder
     * never enters its result.
     */
    public String getPosition() {
        return StringUtils.isEmpty(position) ? "-" : position;
    }

    /**
     * Joins as "department-position", falls back to whichever of the two is set, and returns "无"
     * (none) when both are empty, e.g. department "Sales" with no position gives "Sales".
     */
    public String getFormatPosition() {
        String formatPosition = "";
        if (!StringUtils.isEmpty(department)) {
            formatPosition += department;
            if (!StringUtils.isEmpty(position)) {
                formatPosition += "-" + position;
            }
        } else {
            if (!StringUtils.isEmpty(position)) {
                formatPosition += position;
            }
        }

        return StringUtils.isEmpty(formatPosition) ? "无" : formatPosition;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getDepartment() {
        return StringUtils.isEmpty(department) ? "-" : department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    /**
     * An empty avatar is replaced by a fixed default image address, so callers never receive an
     * empty value.
     */
    public String getAvatar() {
        if (TextUtils.isEmpty(avatar)) {
            return "https://cdn.example/avatar/avatar.png";
        }

        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Only COMPANY and EXPERT users have a review status: no enterprise or expert record means not
     * yet submitted, a status equal to PASS gives the certified label, and any other status uses
     * the record's own formatted text; every other user type gives the unknown-status label.
     */
    public String getUserStatus() {
        if (UserType.COMPANY.equals(userType)) {
            if (enterprise == null) {
                return "未提交审核";
            } else {
                if (enterprise.getStatus() == Enterprise.Status.PASS.shortValue()) {
                    return "认证企业";
                } else {
                    return enterprise.getFormatStatus();
                }
            }
        } else if (UserType.EXPERT.equals(userType)) {
            if (expert == null) {
                return "未提交审核";
            } else {
                if (expert.getStatus() == Expert.Status.PASS.shortValue()) {
                    return "认证专家";
                } else {
                    return expert.getFormatStatus();
                }
            }
        }
        return "未知状态";
    }

    public int getSystemId() {
        return systemId;
    }

    public void setSystemId(int systemId) {
        this.systemId = systemId;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public boolean isChecker() {
        return checker;
    }

    public void setChecker(boolean checker) {
        this.checker = checker;
    }

    public boolean isLogin() {
        return isLogin;
    }

    /**
     * No constructor other than the Parcel one sets this flag, so it stays false until set here.
     */
    public void setLogin(boolean login) {
        isLogin = login;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }

    public String getPlanStatus() {
        return planStatus;
    }

    /**
     * True only when planStatus is exactly the in-progress label "办理中"; null or any other text
     * gives false.
     */
    public boolean isDoing() {
        return "办理中".equals(planStatus);
    }

    public void setPlanStatus(String planStatus) {
        this.planStatus = planStatus;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getChecked() {
        return checked;
    }

    /**
     * This int overload stores the number of checked points; setChecked(boolean) further down sets
     * the separate isChecked flag, so the argument type decides which field changes.
     */
    public void setChecked(int checked) {
        this.checked = checked;
    }

    /**
     * Truncates the checked share toward zero, e.g. 3 checked of 8 total gives 37.5 and shows
     * "37%".
     */
    public String getFormatCheckRate() {
        return (int) (checked * 1.0 / total * 100) + "%";
    }

    /**
     * Linear scan for an exact, case-sensitive match; a null or empty permission list grants
     * nothing.
     */
    public boolean checkPermission(String permission) {
        if (CollectionUtil.isEmpty(permissions)) {
            return false;
        }

        for (String actualPermission : permissions) {
            if (permission.equals(actualPermission)) {
                return true;
            }
        }
        return false;
    }


    //是否已选中
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Same exact-match scan as checkPermission but over the school permission list, so the two
     * lists grant independently.
     */
    public boolean checkPlacePermission(String permission) {
        if (CollectionUtil.isEmpty(placePermissions)) {
            return false;
        }

        for (String actualPermission : placePermissions) {
            if (permission.equals(actualPermission)) {
                return true;
            }
        }
        return false;
    }


    public List<TaskPlanPlace> getTaskPlanPlaces() {
        return taskPlanPlaces;
    }

    /**
     * Excluded from fastjson serialization so it is not written out as a property; flattens the
     * places of every plan into one id list, keeping order and duplicates, e.g. plans with places
     * [1,2] and [2] give [1,2,2]; returns null, not an empty list, when there are no plans.
     */
    @JSONField(serialize = false)
    public List<Integer> getFormatTaskPlanPlaceIds() {
        if (CollectionUtil.isEmpty(taskPlanPlaces)) {
            return null;
        }

        List<Integer> formatTaskPlanPlaceIds = new ArrayList<>();
        for (TaskPlanPlace taskPlanPlace : taskPlanPlaces) {
            for (Place place : taskPlanPlace.getPlaces()) {
                formatTaskPlanPlaceIds.add(place.getId());
            }
        }

        return formatTaskPlanPlaceIds;
    }

    public void setTaskPlanPlaces(List<TaskPlanPlace> taskPlanPlaces) {
        this.taskPlanPlaces = taskPlanPlaces;
    }

    public Enterprise getEnterprise() {
        return enterprise;
    }

    public void setEnterprise(Enterprise enterprise) {
        this.enterprise = enterprise;
    }

    public Expert getExpert() {
        return expert;
    }

    public void setExpert(Expert expert) {
        this.expert = expert;
    }

    /**
     * Returns "" both when there is no expert record and when its introduction is empty.
     */
    public String getExpertIntroduction() {
        if (expert == null || StringUtils.isEmpty(expert.getIntroduction())) {
            return "";
        } else {
            return expert.getIntroduction();
        }
    }

    /**
     * Does nothing when no expert record exists, so an introduction is only kept for users that
     * already have one.
     */
    public void setExpertIntroduction(String introduction) {
        if (expert == null) {
            return;
        }
        expert.setIntroduction(introduction);
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the Parcel constructor's read order exactly; add any new field at the
     * same position in both, booleans as one byte each, and lists and nested objects through their
     * typed helpers.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.phone);
        dest.writeString(this.name);
        dest.writeString(this.nickname);
        dest.writeString(this.gender);
        dest.writeString(this.instrumentName);
        dest.writeString(this.position);
        dest.writeString(this.department);
        dest.writeString(this.avatar);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.userType);
        dest.writeInt(this.systemId);
        dest.writeString(this.systemName);
        dest.writeString(this.token);
        dest.writeInt(this.role);
        dest.writeByte(this.checker ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLogin ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.permissions);
        dest.writeString(this.planStatus);
        dest.writeInt(this.total);
        dest.writeInt(this.checked);
        dest.writeTypedList(this.taskPlanPlaces);
        dest.writeParcelable(this.enterprise, flags);
        dest.writeParcelable(this.expert, flags);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeString(this.appName);
        dest.writeString(this.categoryNames);
        dest.writeString(this.jobNames);
        dest.writeString(this.placeId);
        dest.writeString(this.secondCategory);
        dest.writeString(this.enterpriseType);
        dest.writeStringList(this.placePermissions);
        dest.writeByte(this.placeAdmin ? (byte) 1 : (byte) 0);
        dest.writeByte(this.placeUser ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in the order writeToParcel wrote; any non-zero byte becomes true. Enterprise and
     * expert are read with their own class loaders so their creators can be found.
     */
    protected User(Parcel in) {
        this.id = in.readInt();
        this.phone = in.readString();
        this.name = in.readString();
        this.nickname = in.readString();
        this.gender = in.readString();
        this.instrumentName = in.readString();
        this.position = in.readString();
        this.department = in.readString();
        this.avatar = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.userType = in.readString();
        this.systemId = in.readInt();
        this.systemName = in.readString();
        this.token = in.readString();
        this.role = in.readInt();
        this.checker = in.readByte() != 0;
        this.isLogin = in.readByte() != 0;
        this.isSelected = in.readByte() != 0;
        this.permissions = in.createStringArrayList();
        this.planStatus = in.readString();
        this.total = in.readInt();
        this.checked = in.readInt();
        this.taskPlanPlaces = in.createTypedArrayList(TaskPlanPlace.CREATOR);
        this.enterprise = in.readParcelable(Enterprise.class.getClassLoader());
        this.expert = in.readParcelable(Expert.class.getClassLoader());
        this.isChecked = in.readByte() != 0;
        this.appName = in.readString();
        this.categoryNames = in.readString();
        this.jobNames = in.readString();
        this.placeId = in.readString();
        this.secondCategory = in.readString();
        this.enterpriseType = in.readString();
        this.placePermissions = in.createStringArrayList();
        this.placeAdmin = in.readByte() != 0;
        this.placeUser = in.readByte() != 0;
    }

    /**
     * Lets Android rebuild users from a parcel and create typed arrays of them.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    /**
     * String values stored in userType; getUserStatus distinguishes only COMPANY and EXPERT and
     * treats the rest alike.
     */
    public interface UserType {
        //普通用户
        String NORMAL = "NORMAL";
        //检查者
        String CHECK = "CHECK";
        //企业
        String COMPANY = "COMPANY";
        //专家
        String EXPERT = "EXPERT";
        //上级检查者
        String PARENT_CHECK = "PARENT_CHECK";
    }
}
