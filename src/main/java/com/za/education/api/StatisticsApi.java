/*
 * Statistics requests for the admin/sns paths. Each public method pairs a ReqBody from
 * buildRequestBody with query params that the private params helper builds from the caller's
 * ReqStatistic. The helper creates a new HttpParams on each call, so the two risk methods can add
 * their own limit without affecting other requests. Each Single runs on the io scheduler and emits
 * on the Android main thread.
 */
package com.za.education.api;

import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.za.education.base.RequestBodyFactory;
import com.za.education.bean.request.BasicReq;
import com.za.education.bean.request.ReqBody;
import com.za.education.bean.request.ReqStatistic;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.RespTotalStatistic;
import com.za.education.util.ApiClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * Statistics queries. Every call here is a GET that sends the filter of its ReqStatistic (system
 * and time range) as query parameters.
 */
public class StatisticsApi extends RequestBodyFactory {
    /**
     * The filter's system and time range; a GET carries no body.
     */
    private HttpParams params(ReqStatistic req) {
        HttpParams params = new HttpParams();
        // Each field is added only when it is not null. systemId 3 with both times null gives only
        // system_id=3, and an all-null filter gives no keys.
        if (req.getSystemId() != null) {
            params.put("system_id", req.getSystemId());
        }
        if (req.getStartTime() != null) {
            params.put("start_time", req.getStartTime());
        }
        if (req.getEndTime() != null) {
            params.put("end_time", req.getEndTime());
        }
        return params;
    }

    /**
     * 安全投入列表接口
     */
    public Single<BasicResp> getSubitems(ReqStatistic req) {
        // The empty BasicReq only feeds buildRequestBody; the filter reaches the request only
        // through params(req).
        BasicReq basicReq = new BasicReq();
        ReqBody reqBody = buildRequestBody(HttpMethod.GET, "admin/sns/subitem", basicReq);
        return ApiClient.request(reqBody, "", params(req), BasicResp.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 统计中心支出和入账型接口
     */
    public Single<RespTotalStatistic> getStatisticsCenter(ReqStatistic req) {
        BasicReq basicReq = new BasicReq();
        ReqBody reqBody = buildRequestBody(HttpMethod.GET, "admin/sns/snsCenterJyj", basicReq);
        // This follows the same pattern, but the reply is read as RespTotalStatistic rather than a
        // plain BasicResp.
        return ApiClient.request(reqBody, "", params(req), RespTotalStatistic.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 事故统计类型列表接口
     */
    public Single<BasicResp> getAccidentTypes(ReqStatistic body) {
        // Here the ReqStatistic itself is passed to buildRequestBody instead of an empty BasicReq,
        // and it is also turned into the query params.
        ReqBody reqBody = buildRequestBody(HttpMethod.GET, "admin/sns/snsAccidentType", body);
        return ApiClient.request(reqBody, "", params(body), BasicResp.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 安全投入情况按月统计接口
     */
    public Single<BasicResp> getMonthlyStatistics(ReqStatistic req) {
        BasicReq basicReq = new BasicReq();
        ReqBody reqBody = buildRequestBody(HttpMethod.GET, "admin/sns/monthly", basicReq);
        return ApiClient.request(reqBody, "", params(req), BasicResp.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 风险等级接口
     */
    public Single<BasicResp> getDangerLevels(ReqStatistic req) {
        BasicReq basicReq = new BasicReq();
        ReqBody reqBody = buildRequestBody(HttpMethod.GET, "admin/sns/dangerLevel", basicReq);
        return ApiClient.request(reqBody, "", params(req), BasicResp.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 风险部位接口
     */
    public Single<BasicResp> getRiskParts(ReqStatistic req) {
        BasicReq basicReq = new BasicReq();
        HttpParams httpParams = params(req);
        // limit 5 is added after the filter keys. Because params returns a new object, this key
        // stays local to this request.
        httpParams.put("limit", 5);
        ReqBody reqBody = buildRequestBody(HttpMethod.GET, "admin/sns/snsRiskPart", basicReq);
        return ApiClient.request(reqBody, "", httpParams, BasicResp.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 风险点接口
     */
    public Single<BasicResp> getRiskPoints(ReqStatistic req) {
        BasicReq basicReq = new BasicReq();
        HttpParams httpParams = params(req);
        // This adds the same limit of 5 as getRiskParts, for the risk point path.
        httpParams.put("limit", 5);
        ReqBody reqBody = buildRequestBody(HttpMethod.GET, "admin/sns/snsRiskPoint", basicReq);
        return ApiClient.request(reqBody, "", httpParams, BasicResp.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
