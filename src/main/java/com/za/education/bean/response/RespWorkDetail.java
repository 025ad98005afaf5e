package com.za.education.bean.response;

public class RespWorkDetail extends BasicResp {
}
