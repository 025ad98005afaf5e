package com.za.education.bean.response;

public class RespOrgTreePeople extends BasicResp {
}
