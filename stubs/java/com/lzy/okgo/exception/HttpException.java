// Stand-in for OkGo 3 (not served): an HTTP-level failure, carrying the response when there is one.
package com.lzy.okgo.exception;

import com.lzy.okgo.model.Response;

public class HttpException extends RuntimeException {
    private transient Response<?> response;

    public HttpException(String message) {
        super(message);
    }

    public HttpException(Response<?> response) {
        super("HTTP " + response.code() + " " + response.message());
        this.response = response;
    }

    public static HttpException COMMON(String message) {
        return new HttpException(message);
    }

    public Response<?> response() {
        return response;
    }
}
