package com.za.education.bean.response;

public class RespRiskLevel extends BasicResp {
}
