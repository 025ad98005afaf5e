/*
 * Converts an OkGo HTTP response into a BasicResp subclass. The checks run in a fixed order: a
 * non-200 status, then an empty body, then the failure flags of the response envelope, each of
 * which throws. When the data field holds a JSON object, it is parsed again into T, and the
 * envelope's code, message and request tag are copied across. Subclasses can override
 * convertBefore to rewrite the raw data string first.
 */
package com.za.education.bean;

import com.common.util.StringUtils;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.exception.HttpException;
import com.za.education.bean.response.BasicResp;
import com.za.education.util.JsonUtils;

import java.net.HttpURLConnection;

import okhttp3.Response;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 通用转换器
 */

public class ResponseConvert<T extends BasicResp> implements Converter<T> {

    private Class<T> clazz;

    public ResponseConvert(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        if (response.code() != HttpURLConnection.HTTP_OK) {
            throw new HttpException(com.lzy.okgo.model.Response.error(false, null, response, HttpException.COMMON(response.message())));
        }
        // The request tag must be set and non-null, because it is used to label every exception
        // thrown below.
        String tag = response.request().tag().toString();
        String result = response.body().string();
        if (StringUtils.isEmpty(result)) {
            throw NetException.serverException(tag);
        }
        BasicResp basicResp = JsonUtils.parseObject(result, clazz);
        if (basicResp.isRequestFail()) {
            throw NetException.serverException(tag, basicResp.getMessage());
        }
        //服务内部错误
        if (basicResp.isServerError()) {
            throw NetException.serverException(tag, basicResp.getMessage());
        }
        //身份认证失败
        if (basicResp.isUnauthorized()) {
            throw NetException.authException(tag, basicResp.getMessage());
        }

        // A data value that is an array or a plain value is left in place, and the envelope itself
        // is returned with the data string unchanged.
        if (!StringUtils.isEmpty(basicResp.getData())) {
            String data = convertBefore(basicResp.getData());
            basicResp.setData(data);
            Object value = new JSONTokener(data).nextValue();
            if (value instanceof JSONObject) {
                T temp = JsonUtils.parseObject(data, clazz);
                temp.setCode(basicResp.getCode());
                temp.setMessage(basicResp.getMessage());
                temp.setTag(tag);
                basicResp = temp;
            }
        }
        return (T) basicResp;
    }

    /**
     * A hook that runs before data is stored and parsed; by default it returns the input
     * unchanged.
     */
    public String convertBefore(String data) {
        return data;
    }

}
