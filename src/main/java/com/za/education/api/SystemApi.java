/*
 * A single GET for the system children list, built from an empty BasicReq with an empty string
 * body, run on the io scheduler and delivered on the Android main thread.
 */
package com.za.education.api;

import com.lzy.okgo.model.HttpMethod;
import com.za.education.base.RequestBodyFactory;
import com.za.education.bean.request.BasicReq;
import com.za.education.bean.response.BasicResp;
import com.za.education.util.ApiClient;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SystemApi extends RequestBodyFactory {
    public Single<BasicResp> getChildren() {
        return ApiClient.request(buildRequestBody(HttpMethod.GET, "api/system/children", new BasicReq()), "", BasicResp.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
