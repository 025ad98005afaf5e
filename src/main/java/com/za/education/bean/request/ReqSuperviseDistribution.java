/*
 * Nested part of a supervision request that assigns the work: the id of the user who carries it
 * out, the correction deadline as a string and an operator remark. With no @JSONField annotations,
 * fastjson writes the fields under their camelCase property names.
 */
package com.za.education.bean.request;

public class ReqSuperviseDistribution extends BasicReq {
    private Integer superviseUserId;
    private String correctDeadline;
    private String superviseOperatorRemark;

    public Integer getSuperviseUserId() {
        return superviseUserId;
    }

    public void setSuperviseUserId(Integer superviseUserId) {
        this.superviseUserId = superviseUserId;
    }

    public String getCorrectDeadline() {
        return correctDeadline;
    }

    public void setCorrectDeadline(String correctDeadline) {
        this.correctDeadline = correctDeadline;
    }

    public String getSuperviseOperatorRemark() {
        return superviseOperatorRemark;
    }

    public void setSuperviseOperatorRemark(String superviseOperatorRemark) {
        this.superviseOperatorRemark = superviseOperatorRemark;
    }
}
