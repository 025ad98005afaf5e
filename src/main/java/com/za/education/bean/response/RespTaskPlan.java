package com.za.education.bean.response;

public class RespTaskPlan extends BasicResp {
}
