/*
 * Bundles check and hazard counts with a RespDangerPlace for fastjson, and extends BasicResp. Its
 * keys are camelCase and match the field names, except epPlace, which fills place. All three
 * counts are boxed Integers, so each stays null when its key is absent, and callers must check for
 * null before unboxing.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

public class RespDanger extends BasicResp {
	@JSONField(name = "checkCount")
	private Integer checkCount;
	
	@JSONField(name = "totalDangerNum")
	private Integer totalDangerNum;
	
	@JSONField(name = "dangerNotNum")
	private Integer dangerNotNum;
	
	@JSONField(name = "epPlace")
	private RespDangerPlace place;

	public Integer getTotalDangerNum() {
		return totalDangerNum;
	}

	public void setTotalDangerNum(Integer totalDangerNum) {
		this.totalDangerNum = totalDangerNum;
	}

	public Integer getDangerNotNum() {
		return dangerNotNum;
	}

	public void setDangerNotNum(Integer dangerNotNum) {
		this.dangerNotNum = dangerNotNum;
	}

	public RespDangerPlace getPlace() {
		return place;
	}

	public void setPlace(RespDangerPlace place) {
		this.place = place;
	}

	public Integer getCheckCount() {
		return checkCount;
	}

	public void setCheckCount(Integer checkCount) {
		this.checkCount = checkCount;
	}
}
