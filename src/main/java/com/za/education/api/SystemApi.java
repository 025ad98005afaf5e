package com.za.education.api;

import com.lzy.okgo.model.HttpMethod;
import com.za.education.base.RequestBodyFactory;
import com.za.education.bean.request.BasicReq;
import com.za.education.bean.response.BasicResp;
import com.za.education.util.ApiClient;

import io.reactivex.t;

public class SystemApi extends RequestBodyFactory {
    /**
     * A plain GET with an empty BasicReq and an empty string, so the path alone defines the
     * request.
     */
    public t<BasicResp> getChildren() {
        return ApiClient.request(buildRequestBody(HttpMethod.GET, "api/system/children", new BasicReq()), "", BasicResp.class)
                .b(io.reactivex.f.a.b())
                .a(io.reactivex.android.b.a.a());
    }
}
