package com.za.education.bean.response;

public class RespMeet extends BasicResp {
}
