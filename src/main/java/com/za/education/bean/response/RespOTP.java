/*
 * Declares no members; any content it holds is inherited from BasicResp.
 */
package com.za.education.bean.response;

public class RespOTP extends BasicResp {
}
