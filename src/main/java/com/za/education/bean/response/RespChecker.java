package com.za.education.bean.response;

public class RespChecker extends BasicResp {
}
