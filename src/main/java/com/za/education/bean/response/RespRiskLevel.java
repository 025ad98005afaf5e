package com.za.education.bean.response;

/**
 * One risk level of the risk level statistic.
 */
public class RespRiskLevel extends BasicResp {
}
