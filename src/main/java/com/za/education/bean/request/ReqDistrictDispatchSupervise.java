/*
 * Request body that dispatches a supervision item to a department, with an operator id and a
 * correction deadline. The record id stays on the object for the caller but is kept out of the
 * JSON body.
 */
package com.za.education.bean.request;

import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class ReqDistrictDispatchSupervise extends BasicReq implements Parcelable {

    /**
     * Not written by fastjson; only department, operator and correct_deadline reach the body.
     */
    @JSONField(serialize = false)
    private int id;

    public ReqDistrictDispatchSupervise() {
    }

    public ReqDistrictDispatchSupervise(int id, String department, int operator, long correctDeadline) {
        this.id = id;
        this.department = department;
        this.operator = operator;
        this.correctDeadline = correctDeadline;
    }

    @JSONField(name = "department")
    private String department;

    @JSONField(name = "operator")
    private int operator;

    /**
     * A long with no unit conversion here; the value is sent exactly as it was passed to the
     * constructor or setter.
     */
    @JSONField(name = "correct_deadline")
    private long correctDeadline;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public int getOperator() {
        return operator;
    }

    public void setOperator(int operator) {
        this.operator = operator;
    }

    public long getCorrectDeadline() {
        return correctDeadline;
    }

    public void setCorrectDeadline(long correctDeadline) {
        this.correctDeadline = correctDeadline;
    }
}
