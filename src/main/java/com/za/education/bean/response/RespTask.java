/*
 * Carries a task for responses, with the summary fields used by task lists first and the detail
 * fields after them. The detail fields cover the users involved, plan data, check counts,
 * attachments and per-part check results. Each field is bound to a snake_case JSON key with
 * fastjson @JSONField, and the key often differs from the Java name (name is task_name, suggestion
 * is task_option), so the key, not the field name, is what clients depend on. Dates stay raw, and
 * the getFormat* methods render them as text or as an empty string when unset. The setters store
 * the nested lists of User, Accessory, RespPlaceCheckDangers and RespTaskPart by reference, as
 * given.
 */
package com.za.education.bean.response;

import com.common.util.DateUtil;
import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.bean.Accessory;
import com.za.education.bean.User;

import java.util.Date;
import java.util.List;

/**
 * 任务信息返回体
 *
 */
public class RespTask extends BasicResp {

    // *****************************任务列表使用字段
    @JSONField(name = "task_id")
    private Integer taskId;

    /**
     * The Java field is called name, but the JSON key is task_name, so renaming the field leaves
     * the output unchanged.
     */
    @JSONField(name = "task_name")
    private String name;

    @JSONField(name = "task_type")
    private String taskType;

    /**
     * startTime and endTime are raw Dates; getFormatStartTime and getFormatEndTime give their text
     * forms.
     */
    @JSONField(name = "start_time")
    private Date startTime;

    @JSONField(name = "end_time")
    private Date endTime;

    @JSONField(name = "result_instrument_no")
    private String resultInstrumentNo;

    @JSONField(name = "pub_type")
    private Integer pubType;

    @JSONField(name = "pub_type_name")
    private String pubTypeName;

    /**
     * Integer rather than int, so an unset status stays null, and fastjson by default leaves null
     * values out of the output, whereas the int fields always write a number.
     */
    @JSONField(name = "task_status")
    private Integer status;

    @JSONField(name = "task_status_name")
    private String statusName;

    /**
     * pubUser holds the creator's name, not an id; the id is the Integer pubUserId.
     */
    @JSONField(name = "creator_name")
    private String pubUser;

    @JSONField(name = "creator_id")
    private Integer pubUserId;

    @JSONField(name = "todo_status")
    private Integer todoStatus;

    @JSONField(name = "todo_status_name")
    private String todoStatusName;

    // *******************************任务详细信息返回字段

    @JSONField(name = "task_processing")
    private List<User> pubObjects;

    /**
     * Users mentioned on the task are serialized under mention_user_list. Like the other user
     * lists, the setter stores the list reference without copying it.
     */
    @JSONField(name = "mention_user_list")
    private List<User> ccObjects;

    /**
     * Users the task was passed on to are written under turn_users_list.
     */
    @JSONField(name = "turn_users_list")
    private List<User> forwardObjects;

    @JSONField(name = "creator_id")
    private Integer creatorId;

    @JSONField(name = "next_exe_user_id")
    private Integer nextExeUserId;

    @JSONField(name = "plan_id")
    private Integer planId;

    /**
     * suggestion is written as task_option and is a different field from approveSuggestion, which
     * goes out as approve_comment.
     */
    @JSONField(name = "task_option")
    private String suggestion;

    @JSONField(name = "supplement")
    private String supplement;

    /**
     * A primitive int under complete_percentage, so an unset value looks the same as 0 percent
     * done.
     */
    @JSONField(name = "complete_percentage")
    private int progress;

    @JSONField(name = "create_time")
    private Date createTime;

    /**
     * changedCount maps to correction_count and unchangedRate to not_correction_percentage. Both
     * are set by callers and are not derived from each other or from dangerCount here.
     */
    @JSONField(name = "correction_count")
    private int changedCount;

    @JSONField(name = "not_correction_percentage")
    private int unchangedRate;

    @JSONField(name = "hide_danger_count")
    private int dangerCount;

    /**
     * The total count of plan checks is stored as given; nothing here relates it to the per-part
     * entries in respTaskPart.
     */
    @JSONField(name = "plan_check_all_count")
    private int planCheckAllCount;

    @JSONField(name = "place_check_dangers")
    private List<RespPlaceCheckDangers> placeCheckDangers;

    /**
     * Primitive int, so it reads 0 when no assignee was set, unlike the Integer ids above, which
     * stay null.
     */
    @JSONField(name = "assignee_id")
    private int assigneeId;

    /**
     * Image and PDF attachments are kept in two separate lists under annex_imgs and annex_pdfs.
     */
    @JSONField(name = "annex_imgs")
    private List<Accessory> accessoryImages;
    @JSONField(name = "annex_pdfs")
    private List<Accessory> accessoryPdfs;

    @JSONField(name = "approve_comment")
    private String approveSuggestion; //审批意见

    /**
     * Defaults to false, so a task reports that it has no processing progress unless a caller sets
     * the flag.
     */
    @JSONField(name = "watch_processing")
    private boolean watchProcessing; //是否有处理进度

    /**
     * One RespTaskPart per key part in the task's plan, written under task_plan_part.
     */
    @JSONField(name = "task_plan_part")
    private List<RespTaskPart> respTaskPart;

    public List<RespPlaceCheckDangers> getPlaceCheckDangers() {
        return placeCheckDangers;
    }

    public void setPlaceCheckDangers(List<RespPlaceCheckDangers> placeCheckDangers) {
        this.placeCheckDangers = placeCheckDangers;
    }

    public int getPlanCheckAllCount() {
        return planCheckAllCount;
    }

    public void setPlanCheckAllCount(int planCheckAllCount) {
        this.planCheckAllCount = planCheckAllCount;
    }

    public String getResultInstrumentNo() {
        return resultInstrumentNo;
    }

    public void setResultInstrumentNo(String resultInstrumentNo) {
        this.resultInstrumentNo = resultInstrumentNo;
    }

    public int getAssigneeId() {
        return assigneeId;
    }

    public void setAssigneeId(int assigneeId) {
        this.assigneeId = assigneeId;
    }

    public List<RespTaskPart> getRespTaskPart() {
        return respTaskPart;
    }

    public void setRespTaskPart(List<RespTaskPart> respTaskPart) {
        this.respTaskPart = respTaskPart;
    }

    /**
     * Returns the id field declared further down; in Java a field's position in the class does not
     * affect its accessors or its JSON key.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @JSONField(name = "id")
    private Integer id;

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public Integer getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(Integer creatorId) {
        this.creatorId = creatorId;
    }

    public Integer getNextExeUserId() {
        return nextExeUserId;
    }

    public void setNextExeUserId(Integer nextExeUserId) {
        this.nextExeUserId = nextExeUserId;
    }

    public Integer getPlanId() {
        return planId;
    }

    public void setPlanId(Integer planId) {
        this.planId = planId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public Date getStartTime() {
        return startTime;
    }

    /**
     * Returns "" when there is no end time, and otherwise the DATE_TIME text. Because the name
     * starts with get, fastjson's getter-based serialization can also write it as an extra
     * property.
     */
    public String getFormatEndTime() {
        if (endTime == null) {
            return "";
        }
        return DateUtil.format(endTime.getTime(), DateUtil.DATE_TIME);
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    /**
     * Same null-to-empty rule for the start time, also using the DATE_TIME pattern.
     */
    public String getFormatStartTime() {
        if (startTime == null) {
            return "";
        }
        return DateUtil.format(startTime.getTime(), DateUtil.DATE_TIME);
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }


    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Integer getPubType() {
        return pubType;
    }

    public void setPubType(Integer pubType) {
        this.pubType = pubType;
    }

    public String getPubTypeName() {
        return pubTypeName;
    }

    public void setPubTypeName(String pubTypeName) {
        this.pubTypeName = pubTypeName;
    }

    /**
     * Reads the remark field, which is declared after these accessors and written under the key
     * remark.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<Accessory> getAccessoryImages() {
        return accessoryImages;
    }

    public void setAccessoryImages(List<Accessory> accessoryImages) {
        this.accessoryImages = accessoryImages;
    }

    public List<Accessory> getAccessoryPdfs() {
        return accessoryPdfs;
    }

    public void setAccessoryPdfs(List<Accessory> accessoryPdfs) {
        this.accessoryPdfs = accessoryPdfs;
    }

    @JSONField(name = "remark")
    private String remark;

    public String getPubUser() {
        return pubUser;
    }

    public void setPubUser(String pubUser) {
        this.pubUser = pubUser;
    }

    public Integer getPubUserId() {
        return pubUserId;
    }

    public void setPubUserId(Integer pubUserId) {
        this.pubUserId = pubUserId;
    }

    public List<User> getPubObjects() {
        return pubObjects;
    }

    public void setPubObjects(List<User> pubObjects) {
        this.pubObjects = pubObjects;
    }

    public List<User> getCcObjects() {
        return ccObjects;
    }

    public void setCcObjects(List<User> ccObjects) {
        this.ccObjects = ccObjects;
    }

    public List<User> getForwardObjects() {
        return forwardObjects;
    }

    public void setForwardObjects(List<User> forwardObjects) {
        this.forwardObjects = forwardObjects;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Formats with DateUtil.DATE, unlike the start and end times, which use DATE_TIME, and returns
     * "" when createTime is null.
     */
    public String getFormatCreateTime() {
        if (createTime == null) {
            return "";
        }
        return DateUtil.format(createTime.getTime(), DateUtil.DATE);
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public Integer getTodoStatus() {
        return todoStatus;
    }

    public void setTodoStatus(Integer todoStatus) {
        this.todoStatus = todoStatus;
    }

    public String getTodoStatusName() {
        return todoStatusName;
    }

    public void setTodoStatusName(String todoStatusName) {
        this.todoStatusName = todoStatusName;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public String getSupplement() {
        return supplement;
    }

    public void setSupplement(String supplement) {
        this.supplement = supplement;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getChangedCount() {
        return changedCount;
    }

    public void setChangedCount(int changedCount) {
        this.changedCount = changedCount;
    }

    public int getUnchangedRate() {
        return unchangedRate;
    }

    public void setUnchangedRate(int unchangedRate) {
        this.unchangedRate = unchangedRate;
    }

    public int getDangerCount() {
        return dangerCount;
    }

    public void setDangerCount(int dangerCount) {
        this.dangerCount = dangerCount;
    }

    public String getApproveSuggestion() {
        return approveSuggestion;
    }

    public void setApproveSuggestion(String approveSuggestion) {
        this.approveSuggestion = approveSuggestion;
    }

    public boolean isWatchProcessing() {
        return watchProcessing;
    }

    public void setWatchProcessing(boolean watchProcessing) {
        this.watchProcessing = watchProcessing;
    }
}
