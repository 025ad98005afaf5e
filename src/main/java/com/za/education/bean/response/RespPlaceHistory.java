package com.za.education.bean.response;

public class RespPlaceHistory extends BasicResp {
}
