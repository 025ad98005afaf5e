/*
 * Request body that submits filled forms for one task work item at one place, sent as
 * task_work_id, place_id and form_list.
 */
package com.za.education.bean.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.bean.ExecuteForm;

import java.util.List;

public class ReqExecute extends BasicReq {

    @JSONField(name = "task_work_id")
    private Integer taskWorkId;

    @JSONField(name = "place_id")
    private Integer placeId;

    /**
     * Fastjson serializes each ExecuteForm in turn. The list is kept by reference, so edits made
     * after setFormList still reach the body.
     */
    @JSONField(name = "form_list")
    private List<ExecuteForm> formList;

    public Integer getTaskWorkId() {
        return taskWorkId;
    }

    public void setTaskWorkId(Integer taskWorkId) {
        this.taskWorkId = taskWorkId;
    }

    public Integer getPlaceId() {
        return placeId;
    }

    public void setPlaceId(Integer placeId) {
        this.placeId = placeId;
    }

    public List<ExecuteForm> getFormList() {
        return formList;
    }

    public void setFormList(List<ExecuteForm> formList) {
        this.formList = formList;
    }
}
