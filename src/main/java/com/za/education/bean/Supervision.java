/*
 * Holds the fields of one supervision record (business, place, risk, category, supervise status
 * and time values) so it can be passed between Android components as a Parcelable. It is filled
 * either from a RespSupervision response or from a Parcel. Beyond plain getters and setters it
 * derives display values: two color resource ids chosen by comparing status strings with the
 * Status constants, and a source label that joins a system or community name with the place name,
 * picked by the user type stored in AppDataStore. The Parcel constructor and writeToParcel share
 * one fixed field order, and a parceled copy only reads back correctly while both keep it.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.util.StringUtils;
import com.za.education.R;
import com.za.education.bean.response.RespSupervision;
import com.za.education.api.AppDataStore;

public class Supervision implements Parcelable {

    /**
     * These strings are compared with equals against superviseStaus and parentSuperviseStatus, so
     * a server value is recognised only if it matches one of these texts exactly; of the ten
     * constants, only WAITING_SUPERVISE, PENDING and WAITING_ASSIGN are read in this class.
     */
    public interface Status {
        String NONE = "未整改";
        String CORRECT = "已整改";
        String OFF = "已销号";

        String PENDING = "待分发";
        String RECEIVED = "已签收";
        String DONE = "已督办";

        String WAITING_APPROVE = "待审批";
        String WAITING_SUPERVISE = "待督办";
        String WAITING_ASSIGN = "待签收";

        String REPORT = "已上报";
    }

    /**
     * Returns a color resource id rather than a color value, so callers resolve it through
     * resources. Because equals is called on the constant, a null superviseStaus falls to
     * R.color.colorTextHint; only an exact WAITING_SUPERVISE match gives R.color.orangered.
     */
    public int getStatusColor() {
        return Supervision.Status.WAITING_SUPERVISE.equals(getSuperviseStaus())
                ? R.color.orangered
                : R.color.colorTextHint;
    }

    /**
     * The declaration order of these fields does not affect parceling; what matters is the order
     * shared by the Parcel constructor and writeToParcel.
     */
    private String businessAddress;
    private String businessName;
    private String checkInstitution;
    private int communityId;
    private String communityName;
    /**
     * The four time fields (createTime, superviseCreateTime, superviseUpdateTime, updateTime) are
     * strings; the RespSupervision constructor fills them from the response's format methods, so
     * they hold display text rather than raw timestamps.
     */
    private String createTime;
    private String dangerStatus;
    private String description;
    private int handle;
    private int id;
    private String parentSuperviseStatus;
    private String placeName;
    private String riskDangerDescription;
    private String riskDangerLevel;
    private String riskFactor;
    private String riskPart;
    private String riskPoint;
    private String secondCategory;
    private String superviseCreateTime;
    private int superviseOperatorId;
    private String superviseOperatorRemark;
    /**
     * The spelling superviseStaus matches its getter, setter and the RespSupervision accessor;
     * this is the value getStatusColor tests.
     */
    private String superviseStaus;
    private String superviseUpdateTime;
    private int superviseUserId;
    private int systemId;
    private String systemName;
    private String topCategory;
    private String updateTime;
    private String execType;


    /**
     * Both PENDING and WAITING_ASSIGN map to R.color.orangered, and any other parent status,
     * including null, maps to R.color.colorTextHint.
     */
    public int getParentStatusColor() {
        return Status.PENDING.equals(getParentSuperviseStatus())
                || Status.WAITING_ASSIGN.equals(getParentSuperviseStatus())
                ? R.color.orangered
                : R.color.colorTextHint;
    }

    /**
     * Puts the system name in front of the place name with a hyphen. For example, systemName "S1"
     * and placeName "Room 2" give "S1-Room 2"; when StringUtils.isEmpty reports the system name
     * empty, the place name is returned alone.
     */
    public String getDistrictSource() {
        String systemName = getSystemName();
        if (StringUtils.isEmpty(systemName)) {
            return placeName;
        }
        return systemName + "-" + placeName;
    }

    /**
     * Uses the same joining rule as getDistrictSource but with the community name as prefix, so
     * "C3" and "Room 2" give "C3-Room 2".
     */
    public String getStreetSource() {
        String communityName = getCommunityName();
        if (StringUtils.isEmpty(communityName)) {
            return placeName;
        }
        return communityName + "-" + placeName;
    }

    /**
     * 风险点来源
     */
    public String getRiskSource() {
        // The user type is read from the AppDataStore singleton on every call, so the label
        // follows whichever user is stored at that moment. Only the exact string PARENT_CHECK
        // selects the system-name label; any other type, including null, selects the
        // community-name label. getUser() is dereferenced directly, so a user must be stored
        // before this is called.
        if ("PARENT_CHECK".equals(AppDataStore.getInstance().getUser().getUserType())) {
            return getDistrictSource();
        } else {
            return getStreetSource();
        }
    }

    /**
     * Reads the 29 values in exactly the order writeToParcel writes them, using readInt for the
     * six int fields and readString for the other 23. Adding, removing or moving a field must be
     * done on both sides, or every later value lands in the wrong field.
     */
    protected Supervision(Parcel in) {
        businessAddress = in.readString();
        businessName = in.readString();
        checkInstitution = in.readString();
        communityId = in.readInt();
        communityName = in.readString();
        createTime = in.readString();
        dangerStatus = in.readString();
        description = in.readString();
        handle = in.readInt();
        id = in.readInt();
        parentSuperviseStatus = in.readString();
        placeName = in.readString();
        riskDangerDescription = in.readString();
        riskDangerLevel = in.readString();
        riskFactor = in.readString();
        riskPart = in.readString();
        riskPoint = in.readString();
        secondCategory = in.readString();
        superviseCreateTime = in.readString();
        superviseOperatorId = in.readInt();
        superviseOperatorRemark = in.readString();
        superviseStaus = in.readString();
        superviseUpdateTime = in.readString();
        superviseUserId = in.readInt();
        systemId = in.readInt();
        systemName = in.readString();
        topCategory = in.readString();
        updateTime = in.readString();
        execType = in.readString();
    }

    /**
     * Copies the response field by field through the setters, so the argument must be non-null.
     * The four time fields differ from the rest: they take formatCreateTime,
     * formatSuperviseCreateTime, formatSuperviseUpdateTime and formatUpdateTime instead of raw
     * getters.
     */
    public Supervision(RespSupervision supervision) {
        setBusinessAddress(supervision.getBusinessAddress());
        setBusinessName(supervision.getBusinessName());
        setCheckInstitution(supervision.getCheckInstitution());
        setCommunityId(supervision.getCommunityId());
        setCommunityName(supervision.getCommunityName());
        setCreateTime(supervision.formatCreateTime());
        setDangerStatus(supervision.getDangerStatus());
        setDescription(supervision.getDescription());
        setHandle(supervision.getHandle());
        setId(supervision.getId());
        setParentSuperviseStatus(supervision.getParentSuperviseStatus());
        setPlaceName(supervision.getPlaceName());
        setRiskDangerDescription(supervision.getRiskDangerDescription());
        setRiskDangerLevel(supervision.getRiskDangerLevel());
        setRiskFactor(supervision.getRiskFactor());
        setRiskPart(supervision.getRiskPart());
        setRiskPoint(supervision.getRiskPoint());
        setSecondCategory(supervision.getSecondCategory());
        setSuperviseCreateTime(supervision.formatSuperviseCreateTime());
        setSuperviseOperatorId(supervision.getSuperviseOperatorId());
        setSuperviseOperatorRemark(supervision.getSuperviseOperatorRemark());
        setSuperviseStaus(supervision.getSuperviseStaus());
        setSuperviseUpdateTime(supervision.formatSuperviseUpdateTime());
        setSuperviseUserId(supervision.getSuperviseUserId());
        setSystemId(supervision.getSystemId());
        setSystemName(supervision.getSystemName());
        setTopCategory(supervision.getTopCategory());
        setUpdateTime(supervision.formatUpdateTime());
        setExecType(supervision.getExecType());
    }

    /**
     * execType is the last value written and read in the parcel order, after updateTime.
     */
    public String getExecType() {
        return execType;
    }

    public void setExecType(String execType) {
        this.execType = execType;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them. flags is unused because
     * every field is a String or an int.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(businessAddress);
        dest.writeString(businessName);
        dest.writeString(checkInstitution);
        dest.writeInt(communityId);
        dest.writeString(communityName);
        dest.writeString(createTime);
        dest.writeString(dangerStatus);
        dest.writeString(description);
        dest.writeInt(handle);
        dest.writeInt(id);
        dest.writeString(parentSuperviseStatus);
        dest.writeString(placeName);
        dest.writeString(riskDangerDescription);
        dest.writeString(riskDangerLevel);
        dest.writeString(riskFactor);
        dest.writeString(riskPart);
        dest.writeString(riskPoint);
        dest.writeString(secondCategory);
        dest.writeString(superviseCreateTime);
        dest.writeInt(superviseOperatorId);
        dest.writeString(superviseOperatorRemark);
        dest.writeString(superviseStaus);
        dest.writeString(superviseUpdateTime);
        dest.writeInt(superviseUserId);
        dest.writeInt(systemId);
        dest.writeString(systemName);
        dest.writeString(topCategory);
        dest.writeString(updateTime);
        dest.writeString(execType);
    }

    /**
     * Zero tells Android that the parceled data carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel, both for
     * single objects and for typed arrays through newArray.
     */
    public static final Creator<Supervision> CREATOR = new Creator<Supervision>() {
        @Override
        public Supervision createFromParcel(Parcel in) {
            return new Supervision(in);
        }

        @Override
        public Supervision[] newArray(int size) {
            return new Supervision[size];
        }
    };

    /**
     * Leaves every String null and every int 0 until the setters fill them.
     */
    public Supervision() {
    }

    /**
     * Sets only the id; all other fields keep their defaults.
     */
    public Supervision(int id) {
        this.id = id;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getCheckInstitution() {
        return checkInstitution;
    }

    public void setCheckInstitution(String checkInstitution) {
        this.checkInstitution = checkInstitution;
    }

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDangerStatus() {
        return dangerStatus;
    }

    public void setDangerStatus(String dangerStatus) {
        this.dangerStatus = dangerStatus;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getHandle() {
        return handle;
    }

    public void setHandle(int handle) {
        this.handle = handle;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getParentSuperviseStatus() {
        return parentSuperviseStatus;
    }

    public void setParentSuperviseStatus(String parentSuperviseStatus) {
        this.parentSuperviseStatus = parentSuperviseStatus;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getRiskDangerDescription() {
        return riskDangerDescription;
    }

    public void setRiskDangerDescription(String riskDangerDescription) {
        this.riskDangerDescription = riskDangerDescription;
    }

    public String getRiskDangerLevel() {
        return riskDangerLevel;
    }

    public void setRiskDangerLevel(String riskDangerLevel) {
        this.riskDangerLevel = riskDangerLevel;
    }

    public String getRiskFactor() {
        return riskFactor;
    }

    public void setRiskFactor(String riskFactor) {
        this.riskFactor = riskFactor;
    }

    public String getRiskPart() {
        return riskPart;
    }

    public void setRiskPart(String riskPart) {
        this.riskPart = riskPart;
    }

    public String getRiskPoint() {
        return riskPoint;
    }

    public void setRiskPoint(String riskPoint) {
        this.riskPoint = riskPoint;
    }

    public String getSecondCategory() {
        return secondCategory;
    }

    public void setSecondCategory(String secondCategory) {
        this.secondCategory = secondCategory;
    }

    public String getSuperviseCreateTime() {
        return superviseCreateTime;
    }

    public void setSuperviseCreateTime(String superviseCreateTime) {
        this.superviseCreateTime = superviseCreateTime;
    }

    public int getSuperviseOperatorId() {
        return superviseOperatorId;
    }

    public void setSuperviseOperatorId(int superviseOperatorId) {
        this.superviseOperatorId = superviseOperatorId;
    }

    public String getSuperviseOperatorRemark() {
        return superviseOperatorRemark;
    }

    public void setSuperviseOperatorRemark(String superviseOperatorRemark) {
        this.superviseOperatorRemark = superviseOperatorRemark;
    }

    public String getSuperviseStaus() {
        return superviseStaus;
    }

    public void setSuperviseStaus(String superviseStaus) {
        this.superviseStaus = superviseStaus;
    }

    public String getSuperviseUpdateTime() {
        return superviseUpdateTime;
    }

    public void setSuperviseUpdateTime(String superviseUpdateTime) {
        this.superviseUpdateTime = superviseUpdateTime;
    }

    public int getSuperviseUserId() {
        return superviseUserId;
    }

    public void setSuperviseUserId(int superviseUserId) {
        this.superviseUserId = superviseUserId;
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

    public String getTopCategory() {
        return topCategory;
    }

    public void setTopCategory(String topCategory) {
        this.topCategory = topCategory;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
