// Stand-in for OkGo 3 (not served): POST and PUT requests with a JSON or form body.
package com.lzy.okgo.request.base;

import com.lzy.okgo.model.HttpMethod;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BodyRequest<T> extends Request<T, BodyRequest<T>> {
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");

    private String json;

    public BodyRequest(HttpMethod method, String url) {
        super(method, url);
    }

    public BodyRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }

    /** A JSON body when upJson was given; otherwise the params as a form. */
    @Override
    protected okhttp3.Request generateRequest(okhttp3.Request.Builder builder) {
        RequestBody body;
        if (json != null) {
            body = RequestBody.create(MEDIA_TYPE_JSON, json);
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (String key : params.urlParamsMap.keySet()) {
                for (String value : params.urlParamsMap.get(key)) {
                    form.add(key, value);
                }
            }
            body = form.build();
        }
        return builder.url(url).method(method.name(), body).build();
    }
}
