// Stand-in for OkGo 3 (not served): runs a request synchronously over okhttp and converts the answer.
package com.lzy.okgo.adapter;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;

public class Call<T> {
    private final Request<T, ?> request;

    public Call(Request<T, ?> request) {
        this.request = request;
    }

    public Request getRequest() {
        return request;
    }

    /**
     * Each execute makes a new okhttp call. I/O failures are retried up to the global retry count;
     * a non-2xx status becomes an HttpException, otherwise the converter's result or error is
     * returned.
     */
    public Response<T> execute() {
        okhttp3.Call rawCall = null;
        okhttp3.Response rawResponse = null;
        try {
            int retries = OkGo.getInstance().getRetryCount();
            while (true) {
                rawCall = OkGo.getInstance().getOkHttpClient().newCall(request.generateRequest());
                try {
                    rawResponse = rawCall.execute();
                    break;
                } catch (IOException e) {
                    if (retries-- <= 0) {
                        throw e;
                    }
                }
            }
            if (!rawResponse.isSuccessful()) {
                Response<T> error = Response.error(false, rawCall, rawResponse, null);
                return Response.error(false, rawCall, rawResponse, new HttpException(error));
            }
            T body = request.getConverter().convertResponse(rawResponse);
            return Response.success(false, body, rawCall, rawResponse);
        } catch (Throwable e) {
            return Response.error(false, rawCall, rawResponse, e);
        } finally {
            if (rawResponse != null) {
                rawResponse.close();
            }
        }
    }
}
