package com.za.education.bean.response;

public class RespExpertMessage extends BasicResp {
}
