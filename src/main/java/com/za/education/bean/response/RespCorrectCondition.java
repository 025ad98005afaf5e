/*
 * Holds a hazard-rectification summary row for JSON exchange through fastjson, and extends
 * BasicResp. Counts, ids and names are plain fields bound to snake_case keys. Each of the three
 * Date fields has a raw getter and a getFormat getter. The formatting getters pass the Date's
 * milliseconds to DateUtil.format with DateUtil.DATE_PATTERN, or return an empty string when the
 * Date is null, so display code needs no null check.
 */
package com.za.education.bean.response;

import com.common.util.DateUtil;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

/**
 * 隐患整改情况统计
 */
public class RespCorrectCondition extends BasicResp{
	// 未接单隐患项
	@JSONField(name = "no_danger_num")
	private int noDangerNum;

	// 执行中隐患项
	@JSONField(name = "exec_danger_num")
	private int execDangerNum;


	/**
	 * Both hazard counts above and this id are primitive ints, so a key missing from the JSON
	 * leaves them at 0 rather than null.
	 */
	@JSONField(name = "id")
	private int id;

	// 商家/工程名称
	@JSONField(name = "business_name")
	private String businessName;

	// 点位名称
	@JSONField(name = "place_name")
	private String placeName;

	/**
	 * This field is bound to business_address and stored as received. Nothing combines it with
	 * businessName or placeName.
	 */
	@JSONField(name = "business_address")
	private String businessAddress;

	// 所属园区id
	@JSONField(name = "community_id")
	private int communityId;

	// 所属园区或街道
	@JSONField(name = "community_name")
	private String communityName;

	// 所属分类
	@JSONField(name = "category_id")
	private int categoryId;

	// 业务区域id
	@JSONField(name = "system_id")
	private int systemId;

	// 一级分类
	@JSONField(name = "top_category")
	private String topCategory;

	// 二级分类
	@JSONField(name = "second_category")
	private String secondCategory;

	// 负责人
	@JSONField(name = "principal")
	private String principal;

	// 负责人电话
	@JSONField(name = "principal_mobile")
	private String principalMobile;

	// 最迟整改时间
	@JSONField(name = "min_correct_deadline")
	private Date minCorrectDeadline;

	/**
	 * createTime and updateTime are Date fields like minCorrectDeadline, and each is paired with a
	 * getFormat getter below.
	 */
	@JSONField(name = "create_time")
	private Date createTime;

	@JSONField(name = "update_time")
	private Date updateTime;

	public int getExecDangerNum() {
		return execDangerNum;
	}

	public void setExecDangerNum(int execDangerNum) {
		this.execDangerNum = execDangerNum;
	}

	public String getBusinessAddress() {
		return businessAddress;
	}

	public void setBusinessAddress(String businessAddress) {
		this.businessAddress = businessAddress;
	}

	public String getBusinessName() {
		return businessName;
	}

	public void setBusinessName(String businessName) {
		this.businessName = businessName;
	}

	public int getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public int getCommunityId() {
		return communityId;
	}

	public void setCommunityId(int communityId) {
		this.communityId = communityId;
	}

	public String getCommunityName() {
		return communityName;
	}

	public void setCommunityName(String communityName) {
		this.communityName = communityName;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Date getMinCorrectDeadline() {
		return minCorrectDeadline;
	}

	/**
	 * This getter returns an empty string rather than null when no deadline is set. Otherwise it
	 * formats the epoch milliseconds from getTime() with DateUtil.DATE_PATTERN. For example, a
	 * null field gives "", and any set Date gives its DateUtil rendering.
	 */
	public String getFormatMinCorrectDeadline() {
		if (minCorrectDeadline == null) {
			return "";
		}
		return DateUtil.format(minCorrectDeadline.getTime(),
				DateUtil.DATE_PATTERN);
	}

	public void setMinCorrectDeadline(Date minCorrectDeadline) {
		this.minCorrectDeadline = minCorrectDeadline;
	}

	public int getNoDangerNum() {
		return noDangerNum;
	}

	public void setNoDangerNum(int noDangerNum) {
		this.noDangerNum = noDangerNum;
	}

	public String getPlaceName() {
		return placeName;
	}

	public void setPlaceName(String placeName) {
		this.placeName = placeName;
	}

	public String getPrincipal() {
		return principal;
	}

	public void setPrincipal(String principal) {
		this.principal = principal;
	}

	public String getPrincipalMobile() {
		return principalMobile;
	}

	public void setPrincipalMobile(String principalMobile) {
		this.principalMobile = principalMobile;
	}

	public String getSecondCategory() {
		return secondCategory;
	}

	public void setSecondCategory(String secondCategory) {
		this.secondCategory = secondCategory;
	}

	public int getSystemId() {
		return systemId;
	}

	public void setSystemId(int systemId) {
		this.systemId = systemId;
	}

	public String getTopCategory() {
		return topCategory;
	}

	public void setTopCategory(String topCategory) {
		this.topCategory = topCategory;
	}

	public Date getCreateTime() {
		return createTime;
	}

	/**
	 * This applies the same null-to-empty rule as getFormatMinCorrectDeadline to createTime. The
	 * raw getCreateTime above still returns null in that case.
	 */
	public String getFormatCreateTime() {
		if (createTime == null) {
			return "";
		}
		return DateUtil
				.format(createTime.getTime(), DateUtil.DATE_PATTERN);
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	/**
	 * Formats updateTime with the same pattern. Only this string form hides a null; getUpdateTime
	 * does not.
	 */
	public String getFormatUpdateTime() {
		if (updateTime == null) {
			return "";
		}
		return DateUtil.format(updateTime.getTime(),
				DateUtil.DATE_PATTERN);
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

}
