package com.za.education.bean.response;

public class RespCheckPlace extends BasicResp {
}
