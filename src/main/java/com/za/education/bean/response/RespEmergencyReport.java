package com.za.education.bean.response;

public class RespEmergencyReport extends BasicResp {
}
