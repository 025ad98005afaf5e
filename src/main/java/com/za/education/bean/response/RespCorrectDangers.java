/*
 * Holds one hazard item with its check and rectification details for fastjson mapping, and extends
 * BasicResp. String fields carry people, risk descriptions and status text as received. Four Date
 * fields (correctDeadline, handleTime, checkDate and updateTime) each pair a raw getter with a
 * getFormat getter. Those formatting getters return an empty string for a null Date and otherwise
 * pass its milliseconds to DateUtil.format with DateUtil.DATE_PATTERN.
 */
package com.za.education.bean.response;

import com.common.util.DateUtil;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

public class RespCorrectDangers extends BasicResp{
	// 检查人
	@JSONField(name = "check_operator")
	private String checkOperator;

	// 隐患整改期限
	@JSONField(name = "correct_deadline")
	private Date correctDeadline;

	// 问题处理时间
	@JSONField(name = "handle_time")
	private Date handleTime;

	// 检查时间
	@JSONField(name = "check_date")
	private Date checkDate;

	/**
	 * id is a primitive int, so it reads 0 when the key is absent.
	 */
	@JSONField(name = "id")
	private int id;

	@JSONField(name = "update_time")
	private Date updateTime;

	/**
	 * This field is a boxed Integer, so a missing is_self stays null instead of 0, and unboxing it
	 * unchecked would throw NullPointerException. Its accessors are getmIsSelf and setmIsSelf,
	 * following the field's m prefix.
	 */
	@JSONField(name = "is_self")
	private Integer mIsSelf;
	//隐患检查子项
	@JSONField(name = "risk_part")
	private String riskPart;
	//隐患检查内容
	@JSONField(name = "risk_factor")
	private String riskFactor;
	//隐患项描述
	@JSONField(name = "risk_point")
	private String riskPoint;

	// 处理人
	@JSONField(name = "handle_user_name")
	private String handleUserName;

	// 最新整改状态
	@JSONField(name = "status")
	private String status;

	// 最新整改人
	@JSONField(name = "exec_user_name")
	private String execUserName;

	// 最新整改阶段
	@JSONField(name = "last_exec_status")
	private String lastExecStatus;

	/**
	 * status and lastExecStatus are free-text strings. No mapping to codes or check of allowed
	 * stages happens here.
	 */
	public String getLastExecStatus() {
		return lastExecStatus;
	}

	public void setLastExecStatus(String lastExecStatus) {
		this.lastExecStatus = lastExecStatus;
	}

	public String getExecUserName() {
		return execUserName;
	}

	public void setExecUserName(String execUserName) {
		this.execUserName = execUserName;
	}

	public Integer getmIsSelf() {
		return mIsSelf;
	}

	public void setmIsSelf(Integer mIsSelf) {
		this.mIsSelf = mIsSelf;
	}

	public String getCheckOperator() {
		return checkOperator;
	}

	public void setCheckOperator(String checkOperator) {
		this.checkOperator = checkOperator;
	}

	public Date getCorrectDeadline() {
		return correctDeadline;
	}

	/**
	 * A null deadline yields an empty string, so a list view can print the result directly. A set
	 * deadline is formatted from its milliseconds with DateUtil.DATE_PATTERN.
	 */
	public String getFormatCorrectDeadline() {
		if (correctDeadline == null) {
			return "";
		}
		return DateUtil.format(correctDeadline.getTime(),
				DateUtil.DATE_PATTERN);
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public String getFormatUpdateTime() {
		if (updateTime == null) {
			return "";
		}
		return DateUtil.format(updateTime.getTime(),
				DateUtil.DATE_PATTERN);
	}

	public String getHandleUserName() {
		return handleUserName;
	}

	public void setHandleUserName(String handleUserName) {
		this.handleUserName = handleUserName;
	}

	/**
	 * This is the setter for correctDeadline, declared apart from its getters. Setting null makes
	 * getFormatCorrectDeadline return "".
	 */
	public void setCorrectDeadline(Date correctDeadline) {
		this.correctDeadline = correctDeadline;
	}

	public Date getHandleTime() {
		return handleTime;
	}

	/**
	 * Uses the same null-to-empty rule and pattern for the time the problem was handled.
	 */
	public String getFormatHandleTime() {
		if (handleTime == null) {
			return "";
		}
		return DateUtil.format(handleTime.getTime(),
				DateUtil.DATE_PATTERN);
	}

	public void setHandleTime(Date handleTime) {
		this.handleTime = handleTime;
	}

	public Date getCheckDate() {
		return checkDate;
	}

	/**
	 * Uses the same rule for the check date. The raw getCheckDate still returns null when unset.
	 */
	public String getFormatCheckDate() {
		if (checkDate == null) {
			return "";
		}
		return DateUtil.format(checkDate.getTime(),
				DateUtil.DATE_PATTERN);
	}

	public void setCheckDate(Date checkDate) {
		this.checkDate = checkDate;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getRiskFactor() {
		return riskFactor;
	}

	public void setRiskFactor(String riskFactor) {
		this.riskFactor = riskFactor;
	}

	public String getRiskPart() {
		return riskPart;
	}

	public void setRiskPart(String riskPart) {
		this.riskPart = riskPart;
	}

	public String getRiskPoint() {
		return riskPoint;
	}

	public void setRiskPoint(String riskPoint) {
		this.riskPoint = riskPoint;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
