package com.za.education.bean.response;

public class RespCenterUserList extends BasicResp {
}
