/*
 * Abstract base for workflow action requests, holding the process action code and remark that each
 * subclass sends.
 */
package com.za.education.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

public abstract class ReqOperationFlow extends BasicReq {

    public ReqOperationFlow() {
    }

    public ReqOperationFlow(int processAction) {
        this.processAction = processAction;
    }

    public ReqOperationFlow(int processAction, String remark) {
        this.processAction = processAction;
        this.remark = remark;
    }

    /**
     * A primitive, so the no-argument constructor sends process_action 0.
     */
    @JSONField(name = "process_action")
    private int processAction;


    /**
     * The remark goes out on the wire under option, not remark.
     */
    @JSONField(name = "option")
    private String remark;

    public int getProcessAction() {
        return processAction;
    }

    public void setProcessAction(int processAction) {
        this.processAction = processAction;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
