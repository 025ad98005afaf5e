/*
 * Asks to move an inspection from one place to another. It adds new_place_id and an operation
 * string to the place, plan and scope set up by ReqBasicCheck.
 */
package com.za.education.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

public class ReqChangePlace extends ReqBasicCheck {
    @JSONField(name = "new_place_id") private Integer newPlaceId;
    @JSONField(name = "operation") private String operation;

    /**
     * The plan id stays null here, while scope is still derived from the user type by the parent
     * constructor.
     */
    public ReqChangePlace(Integer newPlaceId, String operation, Integer placeId) {
        super(placeId);
        this.newPlaceId = newPlaceId;
        this.operation = operation;
    }

    public ReqChangePlace(Integer newPlaceId, String operation, Integer placeId, Integer planId) {
        super(placeId, planId);
        this.newPlaceId = newPlaceId;
        this.operation = operation;
    }

    public Integer getNewPlaceId() {
        return newPlaceId;
    }

    public void setNewPlaceId(Integer newPlaceId) {
        this.newPlaceId = newPlaceId;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }


    /**
     * String constants that this class does not read itself. Any caller that uses them passes them
     * in as values.
     */
    public interface TaskSource {
        String TASK = "Task";// 任务
        String RANDOM = "Random";// 随机
    }
}
