// Stand-in for OkGo 3 (not served): GET and DELETE requests, params in the query string.
package com.lzy.okgo.request.base;

import com.lzy.okgo.model.HttpMethod;

public class NoBodyRequest<T> extends Request<T, NoBodyRequest<T>> {

    public NoBodyRequest(HttpMethod method, String url) {
        super(method, url);
    }

    @Override
    protected okhttp3.Request generateRequest(okhttp3.Request.Builder builder) {
        return builder.url(urlWithParams()).method(method.name(), null).build();
    }
}
