package com.za.education.bean.response;

public class RespWorkOnline extends BasicResp {
}
