/*
 * Operation-flow request for a supervision that adds supervise_id to what ReqOperationFlow
 * carries. Its constructors pass the option type, and optionally a remark, to ReqOperationFlow and
 * then set the id; the no-arg constructor leaves the id at 0.
 */
package com.za.education.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

public class ReqSupervisionProcess extends ReqOperationFlow {
    @JSONField(name = "supervise_id")
    private int superviseId;

    public ReqSupervisionProcess() {
        super();
    }

    public ReqSupervisionProcess(int superviseId, int optionType) {
        super(optionType);
        this.superviseId = superviseId;
    }

    public ReqSupervisionProcess(int superviseId, int optionType, String remark) {
        super(optionType, remark);
        this.superviseId = superviseId;
    }

    public int getSuperviseId() {
        return superviseId;
    }

    public void setSuperviseId(int superviseId) {
        this.superviseId = superviseId;
    }
}
