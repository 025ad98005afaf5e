package com.za.education.bean.response;

public class RespInstrumentType extends BasicResp {
}
