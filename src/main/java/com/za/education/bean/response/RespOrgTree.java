package com.za.education.bean.response;

public class RespOrgTree extends BasicResp {
}
