package com.za.education.bean.response;

public class RespEmergencyWarning extends BasicResp {
}
