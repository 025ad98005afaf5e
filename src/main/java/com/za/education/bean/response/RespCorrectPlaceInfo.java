package com.za.education.bean.response;

public class RespCorrectPlaceInfo extends BasicResp {
}
