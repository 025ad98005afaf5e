package com.za.education.bean.response;

/**
 * Answer of api/collection/collectUnit.
 */
public class RespPostData extends BasicResp {
}
