package com.za.education.bean.response;

public class RespMeetUser extends BasicResp {
}
