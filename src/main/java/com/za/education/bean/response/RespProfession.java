package com.za.education.bean.response;

public class RespProfession extends BasicResp {
}
