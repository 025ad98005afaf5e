package com.za.education.bean.response;

public class RespFirstSuperviseOperator extends BasicResp {
}
