package com.za.education.bean.response;

public class RespCheckPlan extends BasicResp {
}
