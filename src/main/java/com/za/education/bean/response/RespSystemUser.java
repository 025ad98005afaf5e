package com.za.education.bean.response;

/**
 * A system user (user/sysuser); the answer's data is a list of these.
 */
public class RespSystemUser extends BasicResp {
}
