package com.za.education.bean.response;

public class RespComment extends BasicResp {
}
