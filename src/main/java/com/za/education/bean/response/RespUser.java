/*
 * Holds one user's profile as parsed by fastjson, each field bound by its JSONField to a
 * snake_case key, with nested Enterprise and RespExpert objects and string lists for general and
 * place permissions. Getters and setters pass values straight through and do no checking. The one
 * derived value is getFormatGender, which turns the numeric gender into display text. Primitive
 * fields such as ids, counts and flags read as 0 or false when their key is absent, while boxed
 * and object fields stay null.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.bean.Enterprise;

import java.util.List;

/**
 * The signed-in user's profile (api/user), also the user rows of user lists.
 */
public class RespUser extends BasicResp {
    /**
     * Primitive int, so a missing id key reads as 0 rather than null.
     */
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "phone")
    private String phone;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "nickname")
    private String nickname;
    // 1 is male, 0 female (as in ConfigOptions.getGenderOptions).
    @JSONField(name = "gender")
    private Integer gender;
    @JSONField(name = "instrument_name")
    private String instrumentName;
    @JSONField(name = "position")
    private String position;
    @JSONField(name = "department")
    private String department;
    @JSONField(name = "avatar")
    private String avatar;
    /**
     * Boxed Double, so latitude and longitude stay null when the answer omits them, and unboxing
     * them in arithmetic would then throw a NullPointerException.
     */
    @JSONField(name = "latitude")
    private Double latitude;
    @JSONField(name = "longitude")
    private Double longitude;
    @JSONField(name = "user_type")
    private String userType;
    /**
     * systemId is a primitive int and defaults to 0 when absent, while systemName stays null.
     */
    @JSONField(name = "system_id")
    private int systemId;
    @JSONField(name = "system_name")
    private String systemName;
    @JSONField(name = "token")
    private String token;
    /**
     * role is a primitive int and reads as 0 when the answer has no role key.
     */
    @JSONField(name = "role")
    private int role;
    /**
     * The is_checker key maps onto a field named checker, which gives the accessors isChecker and
     * setChecker; a missing key leaves false.
     */
    @JSONField(name = "is_checker")
    private boolean checker;
    /**
     * Left null, not empty, when the permissions key is absent, so code that tests membership must
     * check for null first.
     */
    @JSONField(name = "permissions")
    private List<String> permissions;
    @JSONField(name = "plan_status")
    private String planStatus;
    /**
     * total and checked are primitive ints, each 0 when absent, and the class keeps no rule
     * linking the two.
     */
    @JSONField(name = "total")
    private int total;
    @JSONField(name = "checked")
    private int checked;
    @JSONField(name = "app_name")
    private String appName;
    /**
     * Nested objects are parsed by fastjson into Enterprise and RespExpert, and each stays null
     * when its key is missing.
     */
    @JSONField(name = "enterprise")
    private Enterprise enterprise;
    @JSONField(name = "expert")
    private RespExpert expert;
    @JSONField(name = "category_names")
    private String categoryNames;
    @JSONField(name = "job_names")
    private String jobNames;
    /**
     * placeId is a String here, not an int like id and systemId.
     */
    @JSONField(name = "place_id")
    private String placeId;
    @JSONField(name = "second_category")
    private String secondCategory;
    @JSONField(name = "enterprise_type")
    private String enterpriseType;
    /**
     * As with is_checker, the field name drops the is_ prefix, so these flags read through
     * isPlaceAdmin and isPlaceUser and default to false.
     */
    @JSONField(name = "is_place_admin")
    private boolean placeAdmin;
    @JSONField(name = "is_place_user")
    private boolean placeUser;
    /**
     * A list separate from permissions, bound to place_permissions and likewise null when absent.
     */
    @JSONField(name = "place_permissions")
    private List<String> placePermissions;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Gender has a setter only; its value is read back out through getFormatGender, which turns it
     * into display text.
     */
    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getInstrumentName() {
        return instrumentName;
    }

    public void setInstrumentName(String instrumentName) {
        this.instrumentName = instrumentName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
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

    public List<String> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }

    public String getPlanStatus() {
        return planStatus;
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

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Enterprise getEnterprise() {
        return enterprise;
    }

    public void setEnterprise(Enterprise enterprise) {
        this.enterprise = enterprise;
    }

    public RespExpert getExpert() {
        return expert;
    }

    public void setExpert(RespExpert expert) {
        this.expert = expert;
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

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getSecondCategory() {
        return secondCategory;
    }

    public void setSecondCategory(String secondCategory) {
        this.secondCategory = secondCategory;
    }

    public String getEnterpriseType() {
        return enterpriseType;
    }

    public void setEnterpriseType(String enterpriseType) {
        this.enterpriseType = enterpriseType;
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

    public List<String> getPlacePermissions() {
        return placePermissions;
    }

    public void setPlacePermissions(List<String> placePermissions) {
        this.placePermissions = placePermissions;
    }

    /**
     * Derives display text from gender instead of returning the raw number, so views can show it
     * without checking for null.
     */
    public String getFormatGender() {
        // A null gender, as when the key is absent, gives an empty string.
        if (gender == null) {
            return "";
        }
        // Only 1 yields 男; every other number yields 女, 0 as well as any unexpected value such as
        // 2.
        return gender == 1 ? "男" : "女";
    }
}
