// Stand-in for OkGo 3 (not served): turns an okhttp response into the result object.
package com.lzy.okgo.convert;

public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;
}
