/*
 * Carries one supervision item as plain fields: numeric ids, status strings, time strings, remark,
 * image, method and result text, and approver and reporter details. The response constructor
 * copies each value from a RespSuperviseItem. For the update time, supervise time and correction
 * deadline it uses the getFormat getters, and for the create time it uses the plain getter.
 * writeToParcel and the Parcel constructor move all twenty fields in one fixed order, so the
 * object can cross Parcel boundaries and be rebuilt through CREATOR.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespSuperviseItem;

public class SuperviseItem implements Parcelable {
    /**
     * checkId : 92
     * dangerId : 1264
     * delay : 0
     * id : 93
     * planId : 149
     * superviseCreateTime : 2018-11-04T08:27:19
     * superviseRemark : null
     * superviseStatus : No_Submit
     * superviseUpdateTime : 2018-11-04T08:27:19
     * templateId : 127
     * superviseImages : null
     * superviseMethod : null
     * superviseResult : null
     * superviseTime : 2018-11-04
     * approvedUserId : 439
     * correctDeadline : 2018-11-04
     * reportUserId : 0
     * reportUserName : null
     * parentSuperviseStatus : No_Submit
     */

    private int checkId;
    private int dangerId;
    private int delay;
    private int id;
    private int planId;
    /**
     * Time values are kept as strings, not parsed dates, so no conversion happens in this class
     * when they are set or parcelled.
     */
    private String superviseCreateTime;
    private String superviseRemark;
    private String superviseStatus;
    private String superviseUpdateTime;
    private int templateId;
    private String superviseImages;
    private String superviseMethod;
    private String superviseResult;

    public int getReportUserId() {
        return reportUserId;
    }

    public void setReportUserId(int reportUserId) {
        this.reportUserId = reportUserId;
    }

    public String getReportUserName() {
        return reportUserName;
    }

    public void setReportUserName(String reportUserName) {
        this.reportUserName = reportUserName;
    }

    private String superviseTime;

    /**
     * approvedUserId is a String while reportUserId below is an int, so each must be parcelled
     * with the matching writeString or writeInt call.
     */
    private String approvedUserId;
    private String approvedUserName;
    private String correctDeadline;

    private int reportUserId;
    private String reportUserName;
    private String parentSuperviseStatus;

    public String getApprovedUserId() {
        return approvedUserId;
    }

    public void setApprovedUserId(String approvedUserId) {
        this.approvedUserId = approvedUserId;
    }

    public String getApprovedUserName() {
        return approvedUserName;
    }

    public void setApprovedUserName(String approvedUserName) {
        this.approvedUserName = approvedUserName;
    }


    /**
     * respObj must be non-null, since every getter is called without a guard. Setter order here
     * does not matter because each call sets a separate field, unlike the Parcel constructor,
     * whose order is fixed.
     */
    public SuperviseItem(RespSuperviseItem respObj) {
        setCheckId(respObj.getCheckId());
        setDangerId(respObj.getDangerId());
        setDelay(respObj.getDelay());
        setId(respObj.getId());
        setPlanId(respObj.getPlanId());
        setSuperviseCreateTime(respObj.getSuperviseCreateTime());
        setSuperviseRemark(respObj.getSuperviseRemark());
        setSuperviseStatus(respObj.getSuperviseStatus());
        // superviseUpdateTime takes the response's formatted value, unlike superviseCreateTime
        // above, which is copied through the plain getter.
        setSuperviseUpdateTime(respObj.getFormatSuperviseUpdateTime());
        setTemplateId(respObj.getTemplateId());
        setSuperviseImages(respObj.getSuperviseImages());
        setSuperviseMethod(respObj.getSuperviseMethod());
        setSuperviseResult(respObj.getSuperviseResult());
        setSuperviseTime(respObj.getFormatSuperviseTime());

        // Approver name and id come from separate getters, and nothing here checks that they
        // belong together.
        setApprovedUserName(respObj.getApprovedUserName());
        setApprovedUserId(respObj.getApprovedUserId());
        setCorrectDeadline(respObj.getFormatCorrectDeadline());

        // The reporter id and name, and the parent status, are copied unchanged; an int id the
        // response leaves unset arrives as 0.
        setReportUserId(respObj.getReportUserId());
        setReportUserName(respObj.getReportUserName());
        setParentSuperviseStatus(respObj.getParentSuperviseStatus());
    }

    public String getParentSuperviseStatus() {
        return parentSuperviseStatus;
    }

    public void setParentSuperviseStatus(String parentSuperviseStatus) {
        this.parentSuperviseStatus = parentSuperviseStatus;
    }

    public String getCorrectDeadline() {
        return correctDeadline;
    }

    public void setCorrectDeadline(String correctDeadline) {
        this.correctDeadline = correctDeadline;
    }

    public String getSuperviseTime() {
        return superviseTime;
    }

    public void setSuperviseTime(String superviseTime) {
        this.superviseTime = superviseTime;
    }

    /**
     * Leaves every int at 0 and every String null, for callers that fill the item through setters.
     */
    public SuperviseItem() {
    }


    public String getSuperviseImages() {
        return superviseImages;
    }

    public void setSuperviseImages(String superviseImages) {
        this.superviseImages = superviseImages;
    }

    public String getSuperviseMethod() {
        return superviseMethod;
    }

    public void setSuperviseMethod(String superviseMethod) {
        this.superviseMethod = superviseMethod;
    }

    public String getSuperviseResult() {
        return superviseResult;
    }

    public void setSuperviseResult(String superviseResult) {
        this.superviseResult = superviseResult;
    }

    /**
     * Reads must mirror writeToParcel exactly: five ints, four strings, templateId as an int,
     * seven strings, reportUserId as an int, then two strings. A new field must go in at the same
     * position on both sides, or every later value is read from the wrong slot.
     */
    protected SuperviseItem(Parcel in) {
        checkId = in.readInt();
        dangerId = in.readInt();
        delay = in.readInt();
        id = in.readInt();
        planId = in.readInt();
        superviseCreateTime = in.readString();
        superviseRemark = in.readString();
        superviseStatus = in.readString();
        superviseUpdateTime = in.readString();
        templateId = in.readInt();
        superviseImages = in.readString();
        superviseMethod = in.readString();
        superviseResult = in.readString();
        superviseTime = in.readString();
        approvedUserId = in.readString();
        approvedUserName = in.readString();
        correctDeadline = in.readString();

        reportUserId = in.readInt();
        reportUserName = in.readString();
        parentSuperviseStatus = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild items from a Parcel; newArray only
     * allocates an empty typed array of the given size.
     */
    public static final Creator<SuperviseItem> CREATOR = new Creator<SuperviseItem>() {
        @Override
        public SuperviseItem createFromParcel(Parcel in) {
            return new SuperviseItem(in);
        }

        @Override
        public SuperviseItem[] newArray(int size) {
            return new SuperviseItem[size];
        }
    };

    public int getCheckId() {
        return checkId;
    }

    public void setCheckId(int checkId) {
        this.checkId = checkId;
    }

    public int getDangerId() {
        return dangerId;
    }

    public void setDangerId(int dangerId) {
        this.dangerId = dangerId;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public String getSuperviseCreateTime() {
        return superviseCreateTime;
    }

    public void setSuperviseCreateTime(String superviseCreateTime) {
        this.superviseCreateTime = superviseCreateTime;
    }

    public String getSuperviseRemark() {
        return superviseRemark;
    }

    public void setSuperviseRemark(String superviseRemark) {
        this.superviseRemark = superviseRemark;
    }

    public String getSuperviseStatus() {
        return superviseStatus;
    }

    public void setSuperviseStatus(String superviseStatus) {
        this.superviseStatus = superviseStatus;
    }

    public String getSuperviseUpdateTime() {
        return superviseUpdateTime;
    }

    public void setSuperviseUpdateTime(String superviseUpdateTime) {
        this.superviseUpdateTime = superviseUpdateTime;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeString stores a null string as null and readString returns it as null, so unset text
     * fields such as superviseRemark survive a round trip unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(checkId);
        dest.writeInt(dangerId);
        dest.writeInt(delay);
        dest.writeInt(id);
        dest.writeInt(planId);
        dest.writeString(superviseCreateTime);
        dest.writeString(superviseRemark);
        dest.writeString(superviseStatus);
        dest.writeString(superviseUpdateTime);
        dest.writeInt(templateId);
        dest.writeString(superviseImages);
        dest.writeString(superviseMethod);
        dest.writeString(superviseResult);
        dest.writeString(superviseTime);
        dest.writeString(approvedUserId);
        dest.writeString(approvedUserName);
        dest.writeString(correctDeadline);

        // The reporter fields are written after correctDeadline, matching the reads that follow it
        // in the Parcel constructor.
        dest.writeInt(reportUserId);
        dest.writeString(reportUserName);
        dest.writeString(parentSuperviseStatus);
    }
}
