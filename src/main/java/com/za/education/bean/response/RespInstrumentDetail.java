package com.za.education.bean.response;

public class RespInstrumentDetail extends BasicResp {
}
