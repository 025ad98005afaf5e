package com.za.education.bean.response;

public class RespEmergencyEquipment extends BasicResp {
}
