// Stand-in for OkGo 3 (not served): requests over okhttp 3.12.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.request.base.BodyRequest;
import com.lzy.okgo.request.base.NoBodyRequest;

import okhttp3.OkHttpClient;

/**
 * Global settings (client, cache mode, retry count) and the request factories.
 */
public class OkGo {
    private static final OkGo INSTANCE = new OkGo();

    private Application context;
    private OkHttpClient okHttpClient;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private long cacheTime = -1L;
    private int retryCount;

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> NoBodyRequest<T> get(String url) {
        return new NoBodyRequest<>(HttpMethod.GET, url);
    }

    public static <T> BodyRequest<T> post(String url) {
        return new BodyRequest<>(HttpMethod.POST, url);
    }

    public static <T> BodyRequest<T> put(String url) {
        return new BodyRequest<>(HttpMethod.PUT, url);
    }

    public static <T> NoBodyRequest<T> delete(String url) {
        return new NoBodyRequest<>(HttpMethod.DELETE, url);
    }

    public OkGo init(Application app) {
        context = app;
        return this;
    }

    public OkGo setOkHttpClient(OkHttpClient client) {
        okHttpClient = client;
        return this;
    }

    public OkGo setCacheMode(CacheMode mode) {
        cacheMode = mode;
        return this;
    }

    public OkGo setCacheTime(long time) {
        cacheTime = time;
        return this;
    }

    /**
     * A negative count is accepted here, whereas OkGo throws IllegalArgumentException;
     * Call.execute then makes a single attempt.
     */
    public OkGo setRetryCount(int count) {
        retryCount = count;
        return this;
    }

    /** A default client is made when init() was never called. */
    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    public int getRetryCount() {
        return retryCount;
    }
}
