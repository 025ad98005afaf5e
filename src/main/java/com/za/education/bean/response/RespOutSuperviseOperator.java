package com.za.education.bean.response;

public class RespOutSuperviseOperator extends BasicResp {
}
