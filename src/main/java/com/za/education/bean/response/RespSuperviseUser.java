package com.za.education.bean.response;

public class RespSuperviseUser extends BasicResp {
}
