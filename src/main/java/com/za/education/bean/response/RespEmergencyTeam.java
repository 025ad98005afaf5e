package com.za.education.bean.response;

public class RespEmergencyTeam extends BasicResp {
}
