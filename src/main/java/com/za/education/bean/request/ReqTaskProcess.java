/*
 * Extends ReqOperationFlow with a task id and an optional next-executor user id for processing a
 * task. Each constructor passes the operate type, and the remark where given, to the parent and
 * then sets the task fields.
 */
package com.za.education.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

public class ReqTaskProcess extends ReqOperationFlow {

    @JSONField(name = "task_id")
    private int taskId;


    /**
     * The boxed reportUserId stays null unless the four-argument constructor or the setter fills
     * it, and it is written under "next_exe_user_id".
     */
    @JSONField(name = "next_exe_user_id")
    private Integer reportUserId;


    public ReqTaskProcess() {
    }

    public ReqTaskProcess(int taskId, int operateType) {
        super(operateType);
        this.taskId = taskId;
    }

    public ReqTaskProcess(int taskId, int operateType, String remake) {
        super(operateType, remake);
        this.taskId = taskId;
    }

    public ReqTaskProcess(Integer reportUserId, int taskId, int operateType, String remake) {
        super(operateType, remake);
        this.reportUserId = reportUserId;
        this.taskId = taskId;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public Integer getReportUserId() {
        return reportUserId;
    }

    public void setReportUserId(Integer reportUserId) {
        this.reportUserId = reportUserId;
    }
}
