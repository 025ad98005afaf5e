/*
 * Holds the headers, tag object and HTTP method for an okgo request. All three are fixed in the
 * constructor and exposed only through getters.
 */
package com.za.education.bean.request;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;

/**
 * There are no setters, so changing any value means building a new ReqBody.
 */
public class ReqBody {
    private HttpHeaders httpHeaders;
    private Object tag;
    private HttpMethod method;

    public ReqBody(HttpHeaders httpHeaders, Object tag, HttpMethod method) {
        this.httpHeaders = httpHeaders;
        this.tag = tag;
        this.method = method;
    }

    public HttpHeaders getHttpHeaders() {
        return httpHeaders;
    }

    public Object getTag() {
        return tag;
    }

    public HttpMethod getMethod() {
        return method;
    }
}
