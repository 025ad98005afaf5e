package com.za.education.bean.response;

public class RespChapter extends BasicResp {
}
