/*
 * Every response type here extends this envelope, so each subclass also gets code, message and the
 * four status checks. The constants name the codes tested, and each check compares code to one of
 * them. For example, code 401 makes only isUnauthorized true, and a code outside the four, such as
 * 403, makes all four false.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The server's envelope {code, message, data}. data keeps the raw JSON text; ResponseConvert
 * parses it again into the subclass. tag is the request path, set on the client only.
 */
public class BasicResp {
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_REQUEST_FAIL = 400;
    public static final int CODE_UNAUTHORIZED = 401;
    public static final int CODE_SERVER_ERROR = 500;

    @JSONField(name = "code")
    private int code;
    @JSONField(name = "message")
    private String message;
    /**
     * Kept as a String instead of an object so the JSON is held as text until it is parsed into a
     * concrete type.
     */
    @JSONField(name = "data")
    private String data;
    /**
     * Excluded both ways, so neither parsing nor writing the envelope touches tag; it is set only
     * through setTag.
     */
    @JSONField(serialize = false, deserialize = false)
    private String tag;

    /**
     * serialize = false stops fastjson from writing this boolean getter out as a "success"
     * property; the other three checks use the same setting.
     */
    @JSONField(serialize = false)
    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    @JSONField(serialize = false)
    public boolean isRequestFail() {
        return code == CODE_REQUEST_FAIL;
    }

    @JSONField(serialize = false)
    public boolean isUnauthorized() {
        return code == CODE_UNAUTHORIZED;
    }

    @JSONField(serialize = false)
    public boolean isServerError() {
        return code == CODE_SERVER_ERROR;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
