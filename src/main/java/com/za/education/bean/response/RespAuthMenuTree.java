package com.za.education.bean.response;

public class RespAuthMenuTree extends BasicResp {
}
