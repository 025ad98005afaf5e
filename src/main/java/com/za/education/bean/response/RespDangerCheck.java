/*
 * Holds one check record sent to the client. fastjson maps each annotated field to its snake_case
 * key, such as check_id or plan_check_all_count. Dates are kept as Date values and exposed in two
 * ways: as is through the plain getter, and as text through a getFormat... variant that returns an
 * empty string when the date is null. The checkers_image value arrives as one JSON array string
 * and is turned into a list on demand by getFormatCheckersImage. Apart from those derived getters,
 * the class only stores values set by the deserializer or by calling code.
 */
package com.za.education.bean.response;

import com.common.util.CollectionUtil;
import com.common.util.DateUtil;
import com.common.util.StringUtils;
import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.util.JsonUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RespDangerCheck extends BasicResp {
    /**
     * id
     */
    @JSONField(name = "check_id")
    private int checkId;

    /**
     * 状态
     */
    @JSONField(name = "check_status")
    private int checkStatus;

    /**
     * 完成时间
     */
    @JSONField(name = "check_time_end")
    private Date checkTimeEnd;

    /**
     * The start time stays as raw text, unlike checkTimeEnd. It has no formatted getter and is
     * passed through exactly as received.
     */
    @JSONField(name = "check_time_start")
    private String checkTimeStart;

    /**
     * getFormatCreateTime renders the creation time with DATE_PATTERN rather than the
     * DATE_TIME_PATTERN used for checkTimeEnd.
     */
    @JSONField(name = "create_time")
    private Date createTime;

    private int id;

    /**
     * The checkers are held as one string, while their names come as a separate list in
     * checkersUserName.
     */
    @JSONField(name = "checkers")
    private String checkers;

    /**
     * This is raw JSON array text; read it through getFormatCheckersImage to get a list of
     * strings.
     */
    @JSONField(name = "checkers_image")
    private String checkersImage;

    /**
     * This already arrives as a list in the payload, so unlike checkersImage it needs no parsing
     * step.
     */
    @JSONField(name = "checkers_user_name")
    private List<String> checkersUserName;

    /**
     * Latitude and longitude are primitive doubles, so a missing key leaves 0.0 rather than null.
     */
    @JSONField(name = "latitude")
    private double latitude;

    @JSONField(name = "longitude")
    private double longitude;

    @JSONField(name = "master_mobile")
    private String masterMobile;

    @JSONField(name = "master_name")
    private String masterName;

    /**
     * The correction instrument number and URL are stored as separate strings; no code here
     * requires both to be set together.
     */
    @JSONField(name = "correct_instrument_no")
    private String correctInstrumentNo;

    @JSONField(name = "correct_instrument_url")
    private String correctInstrumentUrl;

    @JSONField(name = "result_instrument_no")
    private String resultInstrumentNo;

    @JSONField(name = "result_instrument_url")
    private String resultInstrumentUrl;

    /**
     * The result image is kept as a single string and is not parsed the way checkersImage is.
     */
    @JSONField(name = "result_image")
    private String resultImage;

    /**
     * operator
     */
    private int operator;

    /**
     * plan_check_all_count
     */
    @JSONField(name = "plan_check_all_count")
    private int planCheckAllCount;

    /**
     * plan_check_complete_count
     */
    @JSONField(name = "plan_check_complete_count")
    private int planCheckCompleteCount;

    /**
     * plan_id
     */
    @JSONField(name = "plan_id")
    private int planId;

    /**
     * This primitive int defaults to 0 when the key is absent, so a zero cannot be told apart from
     * a missing task_id.
     */
    @JSONField(name = "task_id")
    private int taskId;

    @JSONField(name = "update_time")
    private Date updateTime;

    /**
     * The deadline is shown through getFormatCorrectDeadline with DATE_PATTERN, and a null
     * deadline gives an empty string.
     */
    @JSONField(name = "correct_deadline")
    private Date correctDeadline;

    public String getCorrectInstrumentNo() {
        return correctInstrumentNo;
    }

    public void setCorrectInstrumentNo(String correctInstrumentNo) {
        this.correctInstrumentNo = correctInstrumentNo;
    }

    public String getCorrectInstrumentUrl() {
        return correctInstrumentUrl;
    }

    public void setCorrectInstrumentUrl(String correctInstrumentUrl) {
        this.correctInstrumentUrl = correctInstrumentUrl;
    }

    public String getResultInstrumentNo() {
        return resultInstrumentNo;
    }

    public void setResultInstrumentNo(String resultInstrumentNo) {
        this.resultInstrumentNo = resultInstrumentNo;
    }

    public String getResultInstrumentUrl() {
        return resultInstrumentUrl;
    }

    public void setResultInstrumentUrl(String resultInstrumentUrl) {
        this.resultInstrumentUrl = resultInstrumentUrl;
    }

    public String getResultImage() {
        return resultImage;
    }

    public void setResultImage(String resultImage) {
        this.resultImage = resultImage;
    }

    public String getCheckersImage() {
        return checkersImage;
    }

    // 将 checkersImage 按 JSON 数组解析为字符串列表，为空时返回空列表
    public ArrayList<String> getFormatCheckersImage() {
        // Null or empty text returns a new empty list at once, so the parser never sees missing
        // input.
        if (StringUtils.isEmpty(checkersImage)) {
            return new ArrayList<>();
        }
        // Parses the stored text as a JSON array of strings; for example, ["a.jpg","b.jpg"] gives
        // a two-element list. The result is cast to ArrayList to match the return type.
        ArrayList<String> result = (ArrayList<String>) JsonUtils.parseArray(checkersImage, String.class);

        // A null or empty parse result is replaced with a fresh list. Callers therefore get a
        // non-null list and can iterate over it without a check.
        return CollectionUtil.isEmpty(result) ? new ArrayList<String>() : result;
    }

    public void setCheckersImage(String checkersImage) {
        this.checkersImage = checkersImage;
    }

    public String getCheckers() {
        return checkers;
    }

    public void setCheckers(String checkers) {
        this.checkers = checkers;
    }

    public List<String> getCheckersUserName() {
        return checkersUserName;
    }

    public void setCheckersUserName(List<String> checkersUserName) {
        this.checkersUserName = checkersUserName;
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

    public String getMasterMobile() {
        return masterMobile;
    }

    public void setMasterMobile(String masterMobile) {
        this.masterMobile = masterMobile;
    }

    public String getMasterName() {
        return masterName;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }


    /**
     * This is the only format getter here that uses DATE_TIME_PATTERN; the others use
     * DATE_PATTERN. A null end time gives "" instead of null.
     */
    public String getFormatCheckTimeEnd() {
        if (checkTimeEnd == null) {
            return "";
        }
        // getTime() passes the epoch milliseconds to DateUtil.format.
        return DateUtil.format(checkTimeEnd.getTime(), DateUtil.DATE_TIME_PATTERN);
    }

    public Date getCheckTimeEnd() {
        return checkTimeEnd;
    }

    public String getFormatCorrectDeadline() {
        if (correctDeadline == null) {
            return "";
        }
        return DateUtil.format(correctDeadline.getTime(), DateUtil.DATE_PATTERN);
    }

    public Date getCorrectDeadline() {
        return correctDeadline;
    }

    public void setCorrectDeadline(Date correctDeadline) {
        this.correctDeadline = correctDeadline;
    }

    public void setCheckTimeEnd(Date checkTimeEnd) {
        this.checkTimeEnd = checkTimeEnd;
    }

    public int getCheckId() {
        return checkId;
    }

    public void setCheckId(int checkId) {
        this.checkId = checkId;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getCheckTimeStart() {
        return checkTimeStart;
    }

    public void setCheckTimeStart(String checkTimeStart) {
        this.checkTimeStart = checkTimeStart;
    }

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Follows the same rule as the other format getters: null becomes an empty string, and
     * anything else is formatted with DATE_PATTERN.
     */
    public String getFormatCreateTime() {
        if (createTime == null) {
            return "";
        }
        return DateUtil.format(createTime.getTime(), DateUtil.DATE_PATTERN);
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOperator() {
        return operator;
    }

    public void setOperator(int operator) {
        this.operator = operator;
    }

    public int getPlanCheckAllCount() {
        return planCheckAllCount;
    }

    public void setPlanCheckAllCount(int planCheckAllCount) {
        this.planCheckAllCount = planCheckAllCount;
    }

    public int getPlanCheckCompleteCount() {
        return planCheckCompleteCount;
    }

    public void setPlanCheckCompleteCount(int planCheckCompleteCount) {
        this.planCheckCompleteCount = planCheckCompleteCount;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    /**
     * The update time is formatted with DATE_PATTERN, like createTime, and a null value gives an
     * empty string.
     */
    public String getFormatUpdateTime() {
        if (updateTime == null) {
            return "";
        }
        return DateUtil.format(updateTime.getTime(), DateUtil.DATE_PATTERN);
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
