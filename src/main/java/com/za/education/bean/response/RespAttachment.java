package com.za.education.bean.response;

public class RespAttachment extends BasicResp {
}
