/*
 * Wraps the instrument endpoints: a list filtered by time range and status, a list driven by a
 * caller-built filter, and one instrument's detail. Each call runs on the IO scheduler and reports
 * on the Android main thread. The list calls POST their request object as JSON; the detail call is
 * a GET with an empty BasicReq.
 */
package com.za.education.api;

import com.lzy.okgo.model.HttpMethod;
import com.za.education.base.RequestBodyFactory;
import com.za.education.bean.request.BasicReq;
import com.za.education.bean.request.ReqInstrument;
import com.za.education.bean.request.ReqInstrumentList;
import com.za.education.bean.response.BasicRespList;
import com.za.education.bean.response.RespInstrumentDetail;
import com.za.education.util.ApiClient;
import com.za.education.util.JsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

// 器材控制器
public class InstrumentApi extends RequestBodyFactory {

    // instrument controller

    public Single<BasicRespList> listInstruments(Integer pageIndex,
                                            Integer pageSize,
                                            Long startTime,
                                            Long endTime,
                                            Integer status) {
        // The boxed parameters let callers pass null time bounds or status. They are handed to
        // ReqInstrument unchanged.
        ReqInstrument req = new ReqInstrument(pageIndex, pageSize, startTime, endTime, status);
        return ApiClient.request(buildRequestBody(HttpMethod.POST, "api/instrument/list", req), JsonUtils.toJson(req), BasicRespList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The caller builds the whole ReqInstrumentList, so whatever filters it sets reach
     * listInstruments untouched.
     */
    public Single<BasicRespList> listInstrumentsByFilter(ReqInstrumentList req) {
        return ApiClient.request(buildRequestBody(HttpMethod.POST, "api/instrument/listInstruments", req), JsonUtils.toJson(req), BasicRespList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<RespInstrumentDetail> getInstrument(String uuid) {
        // As with ChatApi.getMeeting, the path ends in "/" and the uuid is passed bare, followed
        // by an empty string.
        return ApiClient.request(buildRequestBody(HttpMethod.GET, "api/instrument/showInstruments/", new BasicReq()), uuid, "", RespInstrumentDetail.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
