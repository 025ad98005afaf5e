package com.za.education.bean.response;

public class RespSystemUser extends BasicResp {
}
