package com.za.education.bean.response;

public class RespCorrectRecord extends BasicResp {
}
