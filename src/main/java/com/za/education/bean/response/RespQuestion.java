package com.za.education.bean.response;

public class RespQuestion extends BasicResp {
}
