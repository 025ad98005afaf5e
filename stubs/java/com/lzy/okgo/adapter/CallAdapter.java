// Stand-in for OkGo 3 (not served): turns a Call into another form (e.g. an Rx Single).
package com.lzy.okgo.adapter;

public interface CallAdapter<T, R> {
    R adapt(Call<T> call, AdapterParam param);
}
