// Stand-in for OkGo 3 (not served): a request being built (url, tag, headers, params, converter).
package com.lzy.okgo.request.base;

import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

import okhttp3.HttpUrl;

public abstract class Request<T, R extends Request> {
    protected final HttpMethod method;
    protected final String url;
    protected Object tag;
    protected final HttpHeaders headers = new HttpHeaders();
    protected final HttpParams params = new HttpParams();
    protected Converter<T> converter;

    protected Request(HttpMethod method, String url) {
        this.method = method;
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public Object getTag() {
        return tag;
    }

    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R converter(Converter<T> converter) {
        this.converter = converter;
        return (R) this;
    }

    /**
     * OkGo checks here that a converter was set; this stub returns null, and Call.execute then
     * reports the resulting exception as an error Response.
     */
    public Converter<T> getConverter() {
        return converter;
    }

    public <E> E adapt(CallAdapter<T, E> adapter) {
        return adapter.adapt(new Call<T>(this), null);
    }

    /** Builds the okhttp request: headers, the tag, and the method's body (if any). */
    public okhttp3.Request generateRequest() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().tag(tag);
        for (String name : headers.getNames()) {
            builder.header(name, headers.get(name));
        }
        return generateRequest(builder);
    }

    protected abstract okhttp3.Request generateRequest(okhttp3.Request.Builder builder);

    /** The url with every param appended to its query string. */
    protected String urlWithParams() {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (String key : params.urlParamsMap.keySet()) {
            List<String> values = params.urlParamsMap.get(key);
            for (String value : values) {
                urlBuilder.addQueryParameter(key, value);
            }
        }
        return urlBuilder.build().toString();
    }
}
