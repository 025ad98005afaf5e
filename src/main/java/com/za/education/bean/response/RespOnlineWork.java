package com.za.education.bean.response;

public class RespOnlineWork extends BasicResp {
}
