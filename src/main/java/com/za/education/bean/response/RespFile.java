/*
 * Carries two strings under explicit fastjson keys; unlike the other response beans,
 * recheckInstrumentNo keeps a camelCase key rather than snake_case, and the accessors only store
 * and return values.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

public class RespFile extends BasicResp {
    @JSONField(name = "recheckInstrumentNo")
    private String recheckInstrumentNo;

    @JSONField(name = "target")
    private String target;


    public String getRecheckInstrumentNo() {
        return recheckInstrumentNo;
    }

    public void setRecheckInstrumentNo(String recheckInstrumentNo) {
        this.recheckInstrumentNo = recheckInstrumentNo;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
