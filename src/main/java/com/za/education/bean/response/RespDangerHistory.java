/*
 * Declares no fields of its own, so it carries only what BasicResp provides.
 */
package com.za.education.bean.response;

public class RespDangerHistory extends BasicResp {
}
