/*
 * Bundles what a supervise detail view returns: the supervise record, its danger record, four
 * operator objects and a row of boolean flags. The btn_ flags and is_exec are only carried here;
 * the class sets none of them itself, so their values come entirely from whoever builds the
 * object. Each accessor reads or writes one field, with no defaults beyond Java's false and null.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

public class RespSuperviseDetail extends BasicResp {
    @JSONField(name = "supervise")
    private RespSuperviseItem supervise;
    @JSONField(name = "danger")
    private RespSuperviseDanger danger;
    /**
     * The nested operator objects use camelCase keys such as lastSuperviseOperator, while the
     * flags use snake_case keys like btn_trace. Each key is fixed by its annotation, so renaming a
     * field does not change it.
     */
    @JSONField(name = "lastSuperviseOperator")
    private RespLastSuperviseOperator lastSuperviseOperator;
    /**
     * The field keeps its "is" prefix, but its accessors are isExec and setExec, so the bean
     * property seen through the accessors is named exec. The JSON key itself is set to is_exec by
     * the annotation.
     */
    @JSONField(name = "is_exec")
    private boolean isExec;
    /**
     * Every flag defaults to false when not set, so a flag absent from the input reads as off.
     */
    @JSONField(name = "btn_trace")
    private boolean btnTrace;
    @JSONField(name = "btn_report")
    private boolean btnReport;
    @JSONField(name = "btn_report_outside")
    private boolean btnReportOutside;
    @JSONField(name = "btn_assign")
    private boolean btnAssign;
    @JSONField(name = "btn_accept")
    private boolean btnAccept;
    @JSONField(name = "btn_off")
    private boolean btnOff;
    @JSONField(name = "btn_refused")
    private boolean btnRefused;
    @JSONField(name = "btn_dispatch")
    private boolean btnDispatch;
    @JSONField(name = "btn_down_dispatch")
    private boolean btnDownDispatch;
    @JSONField(name = "firstSuperviseOperator")
    private RespFirstSuperviseOperator firstSuperviseOperator;
    @JSONField(name = "inSuperviseOperator")
    private RespInSuperviseOperator inSuperviseOperator;
    @JSONField(name = "outSuperviseOperator")
    private RespOutSuperviseOperator outSuperviseOperator;

    public RespOutSuperviseOperator getOutSuperviseOperator() {
        return outSuperviseOperator;
    }

    public boolean isBtnDownDispatch() {
        return btnDownDispatch;
    }

    public void setBtnDownDispatch(boolean btnDownDispatch) {
        this.btnDownDispatch = btnDownDispatch;
    }

    public void setOutSuperviseOperator(RespOutSuperviseOperator outSuperviseOperator) {
        this.outSuperviseOperator = outSuperviseOperator;
    }

    public RespInSuperviseOperator getInSuperviseOperator() {
        return inSuperviseOperator;
    }

    public void setInSuperviseOperator(RespInSuperviseOperator inSuperviseOperator) {
        this.inSuperviseOperator = inSuperviseOperator;
    }

    public RespFirstSuperviseOperator getFirstSuperviseOperator() {
        return firstSuperviseOperator;
    }

    public void setFirstSuperviseOperator(RespFirstSuperviseOperator firstSuperviseOperator) {
        this.firstSuperviseOperator = firstSuperviseOperator;
    }

    public boolean isBtnDispatch() {
        return btnDispatch;
    }

    public void setBtnDispatch(boolean btnDispatch) {
        this.btnDispatch = btnDispatch;
    }

    public boolean isBtnRefused(){
        return btnRefused;
    }
    public void setBtnRefused(boolean refused){
        this.btnRefused = refused;
    }

    public boolean isBtnOff() {
        return btnOff;
    }

    public void setBtnOff(boolean btnOff) {
        this.btnOff = btnOff;
    }

    public boolean isBtnAccept() {
        return btnAccept;
    }

    public void setBtnAccept(boolean btnAccept) {
        this.btnAccept = btnAccept;
    }

    public boolean isBtnAssign() {
        return btnAssign;
    }

    public void setBtnAssign(boolean btnAssign) {
        this.btnAssign = btnAssign;
    }

    public boolean isBtnReportOutside() {
        return btnReportOutside;
    }

    public void setBtnReportOutside(boolean btnReportOutside) {
        this.btnReportOutside = btnReportOutside;
    }

    public boolean isBtnReport() {
        return btnReport;
    }

    public void setBtnReport(boolean btnReport) {
        this.btnReport = btnReport;
    }

    public boolean isBtnTrace() {
        return btnTrace;
    }

    public void setBtnTrace(boolean btnTrace) {
        this.btnTrace = btnTrace;
    }

    public boolean isExec() {
        return isExec;
    }

    /**
     * Assigns without "this" because the parameter name exec differs from the field name isExec.
     */
    public void setExec(boolean exec) {
        isExec = exec;
    }

    public RespSuperviseItem getSupervise() {
        return supervise;
    }

    public void setSupervise(RespSuperviseItem supervise) {
        this.supervise = supervise;
    }

    public RespLastSuperviseOperator getLastSuperviseOperator() {
        return lastSuperviseOperator;
    }

    public void setLastSuperviseOperator(RespLastSuperviseOperator lastSuperviseOperator) {
        this.lastSuperviseOperator = lastSuperviseOperator;
    }

    /**
     * Returns the stored reference, so changes made to the returned danger object are visible
     * through this detail object.
     */
    public RespSuperviseDanger getDanger() {
        return danger;
    }

    public void setDanger(RespSuperviseDanger danger) {
        this.danger = danger;
    }
}
