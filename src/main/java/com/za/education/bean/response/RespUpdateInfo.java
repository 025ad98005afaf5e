package com.za.education.bean.response;

public class RespUpdateInfo extends BasicResp {
}
