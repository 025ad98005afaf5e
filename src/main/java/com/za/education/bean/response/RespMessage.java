package com.za.education.bean.response;

public class RespMessage extends BasicResp {
}
