package com.za.education.bean.response;

public class RespApplyRoom extends BasicResp {
}
