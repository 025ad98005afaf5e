package com.za.education.bean.response;

public class RespEmergencyNotice extends BasicResp {
}
