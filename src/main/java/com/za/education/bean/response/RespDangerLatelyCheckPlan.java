/*
 * Holds a summary of one check plan: the end time as text, the checkers as a string and their
 * names as a list, plus the total and completed counts. It does not extend BasicResp, so it
 * carries only these fields.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class RespDangerLatelyCheckPlan {

    @JSONField(name = "check_time_end")
    private String checkTimeEnd;

    /**
     * This field has no annotation, so it is keyed as checkers, while the names list uses
     * checkers_user_name.
     */
    private String checkers;

    @JSONField(name = "checkers_user_name")
    private List<String> checkersUserName;

    private int id;

    /**
     * Both counts default to 0 when absent, and the class does not derive one from the other.
     */
    @JSONField(name = "plan_check_all_count")
    private int planCheckAllCount;

    @JSONField(name = "plan_check_complete_count")
    private int planCheckCompleteCount;

    public String getCheckTimeEnd() {
        return checkTimeEnd;
    }

    public void setCheckTimeEnd(String checkTimeEnd) {
        this.checkTimeEnd = checkTimeEnd;
    }

    public String getCheckers() {
        return checkers;
    }

    public void setCheckers(String checkers) {
        this.checkers = checkers;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public List<String> getCheckersUserName() {
        return checkersUserName;
    }

    public void setCheckersUserName(List<String> checkersUserName) {
        this.checkersUserName = checkersUserName;
    }
}
