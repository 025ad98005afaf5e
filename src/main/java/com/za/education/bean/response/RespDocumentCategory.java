package com.za.education.bean.response;

public class RespDocumentCategory extends BasicResp {
}
