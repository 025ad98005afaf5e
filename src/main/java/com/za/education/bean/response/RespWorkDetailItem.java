package com.za.education.bean.response;

public class RespWorkDetailItem extends BasicResp {
}
