package com.za.education.bean.request;

public class ReqPublicPlace extends BasicReq {
}
