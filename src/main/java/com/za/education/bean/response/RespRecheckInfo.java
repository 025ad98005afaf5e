package com.za.education.bean.response;

public class RespRecheckInfo extends BasicResp {
}
