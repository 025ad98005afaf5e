/*
 * Fetches the banner configuration with one GET whose ReqBody is built from an empty BasicReq. The
 * returned Single does its network work on the RxJava io scheduler and emits its BasicResp on the
 * Android main thread.
 */
package com.za.education.api;

import com.lzy.okgo.model.HttpMethod;
import com.za.education.base.RequestBodyFactory;
import com.za.education.bean.request.BasicReq;
import com.za.education.bean.request.ReqBody;
import com.za.education.bean.response.BasicResp;
import com.za.education.util.ApiClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class BannerApi extends RequestBodyFactory {
    public Single<BasicResp> getBanners() {
        BasicReq basicReq = new BasicReq();
        ReqBody reqBody = buildRequestBody(HttpMethod.GET, "api/config/banner", basicReq);
        return ApiClient.request(reqBody, "", BasicResp.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
