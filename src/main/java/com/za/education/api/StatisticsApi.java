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
import com.za.education.util.JsonUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * Statistics queries. Every call here is a GET built from an empty BasicReq, except
 * getAccidentTypes, which passes its ReqStatistic.
 */
public class StatisticsApi extends RequestBodyFactory {
    /**
     * 安全投入列表接口
     */
    public Single<BasicResp> getSubitems() {
        BasicReq basicReq = new BasicReq();
        ReqBody reqBody = buildRequestBody(HttpMethod.GET, "admin/sns/subitem", basicReq);
        return ApiClient.request(reqBody, "", BasicResp.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 统计中心支出和入账型接口
     */
    public Single<RespTotalStatistic> getStatisticsCenter() {
        BasicReq basicReq = new BasicReq();
        ReqBody reqBody = buildRequestBody(HttpMethod.GET, "admin/sns/snsCenterJyj", basicReq);
        // Only this call parses into RespTotalStatistic; the other calls in this class use the
        // generic BasicResp.
        return ApiClient.request(reqBody, "", RespTotalStatistic.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 事故统计类型列表接口
     */
    public Single<BasicResp> getAccidentTypes(ReqStatistic body) {
        // The same ReqStatistic is given to buildRequestBody and serialized as the JSON argument,
        // so both carry identical fields.
        ReqBody reqBody = buildRequestBody(HttpMethod.GET, "admin/sns/snsAccidentType", body);
        return ApiClient.request(reqBody, JsonUtils.toJson(body), BasicResp.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 安全投入情况按月统计接口
     */
    public Single<BasicResp> getMonthlyStatistics() {
        BasicReq basicReq = new BasicReq();
        ReqBody reqBody = buildRequestBody(HttpMethod.GET, "admin/sns/monthly", basicReq);
        return ApiClient.request(reqBody, "", BasicResp.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 风险等级接口
     */
    public Single<BasicResp> getDangerLevels() {
        BasicReq basicReq = new BasicReq();
        ReqBody reqBody = buildRequestBody(HttpMethod.GET, "admin/sns/dangerLevel", basicReq);
        return ApiClient.request(reqBody, "", BasicResp.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 风险部位接口
     */
    public Single<BasicResp> getRiskParts() {
        BasicReq basicReq = new BasicReq();
        HttpParams httpParams = new HttpParams();
        // The limit is fixed at 5 on every call, and callers cannot pass a different value.
        httpParams.put("limit", 5);
        ReqBody reqBody = buildRequestBody(HttpMethod.GET, "admin/sns/snsRiskPart", basicReq);
        return ApiClient.request(reqBody, "", httpParams, BasicResp.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 风险点接口
     */
    public Single<BasicResp> getRiskPoints() {
        BasicReq basicReq = new BasicReq();
        HttpParams httpParams = new HttpParams();
        httpParams.put("limit", 5);
        // This uses the same fixed limit of 5 as getRiskParts, so change both together if the
        // sizes must match.
        ReqBody reqBody = buildRequestBody(HttpMethod.GET, "admin/sns/snsRiskPoint", basicReq);
        return ApiClient.request(reqBody, "", httpParams, BasicResp.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
