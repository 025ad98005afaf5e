package com.za.education.bean.response;

public class RespAuthMenuItem extends BasicResp {
}
