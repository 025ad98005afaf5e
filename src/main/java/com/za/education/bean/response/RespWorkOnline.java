package com.za.education.bean.response;

/**
 * Answer of saving or finishing an online work.
 */
public class RespWorkOnline extends BasicResp {
}
