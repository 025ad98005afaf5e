package com.za.education.bean.response;

public class RespMeetList extends BasicResp {
}
