package com.za.education.bean.response;

public class RespProfessionCategory extends BasicResp {
}
