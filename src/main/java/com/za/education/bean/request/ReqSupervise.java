/*
 * Request body for one step of a supervision. It bundles the supervise id, the execution type and
 * whichever nested part that step fills: the distribution, the correction result, the summary
 * report, an approval, a rejection remark or the parent report. fastjson writes fields without
 * @JSONField under their Java property names, such as superviseId and execType, while reportParent
 * is renamed to report_parent. The class has only the implicit constructor, so a request is built
 * through setters and unset parts stay null.
 */
package com.za.education.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

public class ReqSupervise extends BasicReq {
    //督查执行
    /**
     * 督查ID
     */
    private Integer superviseId;
    /**
     * 督查分配
     */
    private ReqSuperviseDistribution superviseDistribution;
    /**
     * 执行类型
     */
    private String execType;
    /**
     * 督查整改结果
     */
    private ReqSuperviseResult superviseResult;
    /**
     * 总结
     */
    private ReqReportSupervise report;

    /**
     * ReqApproval and the other nested request types are written as nested JSON objects under
     * their own keys.
     */
    private ReqApproval approval;
    //驳回的备注
    private String destructionRemark;
    @JSONField(name = "report_parent")
    private ReqReportParent reportParent;

    public ReqReportParent getReportParent() {
        return reportParent;
    }

    public void setReportParent(ReqReportParent reportParent) {
        this.reportParent = reportParent;
    }

    public ReqApproval getApproval() {
        return approval;
    }

    public void setApproval(ReqApproval approval) {
        this.approval = approval;
    }

    public ReqSuperviseResult getSuperviseResult() {
        return superviseResult;
    }

    public void setSuperviseResult(ReqSuperviseResult superviseResult) {
        this.superviseResult = superviseResult;
    }

    public String getDestructionRemark() {
        return destructionRemark;
    }

    public void setDestructionRemark(String destructionRemark) {
        this.destructionRemark = destructionRemark;
    }

    public ReqReportSupervise getReport() {
        return report;
    }

    public void setReport(ReqReportSupervise report) {
        this.report = report;
    }

    public String getExecType() {
        return execType;
    }

    public void setExecType(String execType) {
        this.execType = execType;
    }

    public Integer getSuperviseId() {
        return superviseId;
    }

    public void setSuperviseId(Integer superviseId) {
        this.superviseId = superviseId;
    }

    public ReqSuperviseDistribution getSuperviseDistribution() {
        return superviseDistribution;
    }

    public void setSuperviseDistribution(ReqSuperviseDistribution superviseDistribution) {
        this.superviseDistribution = superviseDistribution;
    }
}
