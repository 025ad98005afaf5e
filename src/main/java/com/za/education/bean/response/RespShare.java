package com.za.education.bean.response;

public class RespShare extends BasicResp {
}
