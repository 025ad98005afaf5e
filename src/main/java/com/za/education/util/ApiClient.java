/*
 * Builds OkGo HTTP requests from a ReqBody and returns each as an RxJava Single whose failures
 * arrive as NetException. The request overloads build the URL from the stored server base URL plus
 * the request's tag, then add an optional raw suffix, and pass along the ReqBody's method and
 * headers. There are two execute paths. One sends an action string as a JSON body, and the other
 * attaches HttpParams. Both set a ResponseConvert that parses the reply into the requested
 * BasicResp subclass. Both then adapt the call through NetCallAdapter, which turns errors into
 * NetException by type and HTTP status.
 */
package com.za.education.util;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.AdapterParam;
import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.BodyRequest;
import com.lzy.okgo.request.base.Request;
import com.lzy.okrx2.adapter.SingleBody;
import com.za.education.R;
import com.za.education.api.AppDataStore;
import com.za.education.bean.NetException;
import com.za.education.bean.ResponseConvert;
import com.za.education.bean.request.ReqBody;
import com.za.education.bean.response.BasicResp;

import java.io.IOException;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;

public class ApiClient {


    /**
     * The ReqBody tag serves as the URL path after the base URL and as the OkGo request tag.
     * NetCallAdapter later uses that tag to label errors. The action string becomes the JSON body,
     * and the default converter parses into cls.
     */
    public static <T extends BasicResp> Single<T> request(ReqBody req, String action, Class<T> cls) {
        String url = AppDataStore.getInstance().getServerBaseUrl() + req.getTag();
        return execute(req.getMethod(), url, req.getTag(), action, cls,
                req.getHttpHeaders(), new ResponseConvert<T>(cls));
    }

    /**
     * Same as the basic overload, except the caller supplies the converter used to parse the
     * reply.
     */
    public static <T extends BasicResp> Single<T> request(ReqBody req, String action, Class<T> cls, ResponseConvert<T> respCnv) {
        String url = AppDataStore.getInstance().getServerBaseUrl() + req.getTag();
        return execute(req.getMethod(), url, req.getTag(), action, cls,
                req.getHttpHeaders(), respCnv);
    }

    /**
     * The params string is appended to the URL exactly as given, with no separator added. For
     * example, tag "list" and params "?page=2" give base + "list?page=2".
     */
    public static <T extends BasicResp> Single<T> request(ReqBody req, String params, String action, Class<T> cls) {
        String url = AppDataStore.getInstance().getServerBaseUrl() + req.getTag() + params;
        return execute(req.getMethod(), url, req.getTag(), action, cls,
                req.getHttpHeaders(), new ResponseConvert<T>(cls));
    }

    public static <T extends BasicResp> Single<T> request(ReqBody req, String params, String action, Class<T> cls, ResponseConvert<T> respCnv) {
        String url = AppDataStore.getInstance().getServerBaseUrl() + req.getTag() + params;
        return execute(req.getMethod(), url, req.getTag(), action, cls,
                req.getHttpHeaders(), respCnv);
    }

    /**
     * The separate tag object replaces req.getTag() as the request tag, so failures from this call
     * carry tag.toString() as their label.
     */
    public static <T extends BasicResp> Single<T> request(ReqBody req, Object tag, String params, String action, Class<T> cls) {
        String url = AppDataStore.getInstance().getServerBaseUrl() + req.getTag() + params;
        return execute(req.getMethod(), url, tag, action, cls,
                req.getHttpHeaders(), new ResponseConvert<T>(cls));
    }

    /**
     * Here action is a URL suffix and not a JSON body. The data travels as HttpParams instead, and
     * the default converter is used.
     */
    public static <T extends BasicResp> Single<T> request(ReqBody req, String action, HttpParams params, Class<T> cls) {
        String url = AppDataStore.getInstance().getServerBaseUrl() + req.getTag() + action;
        return execute(req.getMethod(), url, req.getTag(), params, cls,
                req.getHttpHeaders());
    }

    /**
     * Like the previous overload, but the given tag, not req.getTag(), labels the request and its
     * errors.
     */
    public static <T extends BasicResp> Single<T> request(ReqBody req, Object tag, String action, HttpParams params, Class<T> cls) {
        String url = AppDataStore.getInstance().getServerBaseUrl() + req.getTag() + action;
        return execute(req.getMethod(), url, tag, params, cls,
                req.getHttpHeaders());
    }

    public static <T extends BasicResp> Single<T> execute(HttpMethod method, String url, Object tag, String action,
                                                          Class<T> cls, HttpHeaders headers, ResponseConvert<T> respCnv) {
        Request request = null;
        // Any method other than POST, PUT or DELETE, including null, falls through to a GET.
        if (method == HttpMethod.GET) {
            request = OkGo.get(url);
        } else if (method == HttpMethod.POST) {
            request = OkGo.post(url);
        } else if (method == HttpMethod.PUT) {
            request = OkGo.put(url);
        } else if (method == HttpMethod.DELETE) {
            request = OkGo.delete(url);
        } else {
            request = OkGo.get(url);
        }
        // The tag must be set before adapting, because NetCallAdapter reads it back from the
        // call's request when mapping a failure.
        request.tag(tag);
        // Only requests with a body carry the JSON payload
        if (request instanceof BodyRequest) {
            ((BodyRequest) request).upJson(action);
        }
        request.headers(headers);
        request.converter(respCnv);
        // adapt returns Object, so the raw cast restores the Single that NetCallAdapter builds.
        return (Single) request.adapt(new NetCallAdapter<T>());
    }

    public static <T extends BasicResp> Single<T> execute(HttpMethod method, String url, Object tag, HttpParams params,
                                                          Class<T> cls, HttpHeaders headers) {
        // Delegates with a fresh ResponseConvert for cls.
        return execute(method, url, tag, params, cls, headers, new ResponseConvert<T>(cls));
    }

    public static <T extends BasicResp> Single<T> execute(HttpMethod method, String url, Object tag, HttpParams params,
                                                          Class<T> cls, HttpHeaders headers, ResponseConvert<T> respCnv) {
        Request request = null;
        if (method == HttpMethod.GET) {
            request = OkGo.get(url);
        } else if (method == HttpMethod.POST) {
            request = OkGo.post(url);
        } else if (method == HttpMethod.PUT) {
            request = OkGo.put(url);
        } else if (method == HttpMethod.DELETE) {
            request = OkGo.delete(url);
        } else {
            request = OkGo.get(url);
        }
        request.tag(tag);
        // Unlike the JSON path, no body string is set here; only the params are attached.
        request.params(params);
        request.headers(headers);
        request.converter(respCnv);
        return (Single) request.adapt(new NetCallAdapter<T>());
    }

    /**
     * Wraps OkGo's SingleBody adapter so the emitted Single carries the converted body, and every
     * error is replaced by a NetException.
     */
    private static class NetCallAdapter<T> implements CallAdapter {

        @Override
        public Object adapt(Call call, AdapterParam param) {
            return adaptSingle(call, param);
        }

        public Single<T> adaptSingle(final Call<T> call, AdapterParam param) {
            // Every failure is mapped to a NetException tagged with the request
            return new SingleBody<T>().adapt(call, param)
                    .onErrorResumeNext(e -> onError(call, e));
        }

        private SingleSource onError(Call call, Throwable e) throws Exception {
            // The label is the request tag's toString, so it is the ReqBody tag unless an overload
            // passed its own tag.
            String tag = call.getRequest().getTag().toString();
            // A new Single that only errors replaces the failed one, so subscribers see the mapped
            // NetException instead of the raw throwable.
            return Single.create(emitter -> emitError(tag, e, emitter));
        }

        private void emitError(String tag, Throwable e, SingleEmitter emitter) throws Exception {
            emitter.onError(toNetException(tag, e));
        }

        /**
         * The checks run in order. An existing NetException passes through unchanged. An
         * HttpException is mapped by status before the broader IOException check. Anything else
         * becomes an unexpected error.
         */
        private NetException toNetException(String tag, Throwable appdomain)
                throws IOException {
            if (appdomain instanceof NetException) {
                return (NetException) appdomain;
            }
            if (appdomain instanceof HttpException) {
                HttpException httpEx = (HttpException) appdomain;
                Response response = httpEx.response();
                // With no response to read, the error is reported with the localized timeout text.
                if (response == null) {
                    return NetException.httpError(tag, ResourceUtil.getStringRes(R.string.error_timeout), httpEx);
                }
                int code = response.code();
                // For example, status 426 yields upgradeRequiredError with the server's status
                // message. Status 500 falls to default and yields httpError.
                switch (code) {
                    case 401:
                        return NetException.authException(tag, response.message());
                    case 426:
                        return NetException.upgradeRequiredError(tag, response.message(), httpEx);
                    default:
                        return NetException.httpError(tag, response.message(), httpEx);
                }
            }
            // Other I/O failures, such as a dropped connection, become network errors wrapping the
            // original exception.
            if (appdomain instanceof IOException) {
                return NetException.networkError(tag, (IOException) appdomain);
            }
            return NetException.unexpectedError(tag, appdomain);
        }
    }
}
