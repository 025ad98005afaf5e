/*
 * Client calls for collection records, archives, communities, hazards and public-place info. Each
 * method hands ApiClient.request a descriptor from the inherited buildRequestBody (HTTP method,
 * path, request object), plus a JSON body, id text or query parameters, and the response class to
 * parse into. Every Single subscribes on the io scheduler and delivers on the Android main thread,
 * so callers can update views directly in their handlers.
 */
package com.za.education.api;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.common.utils.StringUtils;
import com.za.education.base.RequestBodyFactory;
import com.za.education.bean.request.BasicReq;
import com.za.education.bean.request.ReqArchives;
import com.za.education.bean.request.ReqArchivesList;
import com.za.education.bean.request.ReqBasicList;
import com.za.education.bean.request.ReqCollectionDupoicate;
import com.za.education.bean.request.ReqPublicPlace;
import com.za.education.bean.request.ReqTaskPlaceList;
import com.za.education.bean.request.ReqWaterheadList;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.BasicRespList;
import com.za.education.bean.response.RespArchivesDetail;
import com.za.education.bean.response.RespCollectionDupoicate;
import com.za.education.bean.response.RespCommon;
import com.za.education.bean.response.RespCommunity;
import com.za.education.bean.response.RespPostData;
import com.za.education.util.ApiClient;
import com.za.education.util.JsonUtils;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class CollectionApi extends RequestBodyFactory {
    public Single<BasicRespList> checkCollectionList(ReqBasicList req) {
        // Posts req serialized by fastjson, and the same object also feeds the descriptor.
        return ApiClient.request(buildRequestBody(HttpMethod.POST, "api/collection/list/check", req), JSON.toJSONString(req), BasicRespList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<BasicRespList> getCollectionList(ReqArchivesList req) {
        return ApiClient.request(buildRequestBody(HttpMethod.POST, "api/collection/list", req), JSON.toJSONString(req), BasicRespList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<RespCommunity> getCommunities() {
        // A GET with a fresh empty BasicReq and an empty string, so nothing varies between calls.
        BasicReq req = new BasicReq();
        return ApiClient.request(buildRequestBody(HttpMethod.GET, "api/collection/communities/", req), "", RespCommunity.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<RespArchivesDetail> getArchiveDetail(int archiveId, boolean comingTask) {
        HttpParams params = new HttpParams();
        // comingTask goes as the "archive" parameter, and the id as text in the string argument of
        // the four-argument form; e.g. id 42 with true sends "42" and archive=true.
        params.put("archive", comingTask);
        return ApiClient.request(buildRequestBody(HttpMethod.GET, "api/collection/", new BasicReq()), String.valueOf(archiveId), params, RespArchivesDetail.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<BasicResp> getTaskPlaceList(ReqTaskPlaceList req) {
        return ApiClient.request(buildRequestBody(HttpMethod.POST, "api/collection/list/task", req), JSON.toJSONString(req), BasicResp.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<BasicResp> getDangerList(int placeId, int taskId, String riskPart) {
        // Each filter is sent only when set, meaning ids above zero and a non-empty riskPart. E.g.
        // placeId 0, taskId 5 and a null riskPart send only task_id=5, and with all filters unset
        // no parameters are sent.
        HttpParams params = new HttpParams();
        if (placeId > 0)
            params.put("place_id", placeId);
        if (taskId > 0)
            params.put("task_id", taskId);
        if (!StringUtils.isEmpty(riskPart)) {
            params.put("risk_part", riskPart);
        }
        return ApiClient.request(buildRequestBody(HttpMethod.GET, "api/archive/danger", new BasicReq()), "", params, BasicResp.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<RespCollectionDupoicate> checkDuplicate(ReqCollectionDupoicate req) {
        return ApiClient.request(buildRequestBody(HttpMethod.POST, "api/collection/duplicate", req), JSON.toJSONString(req), RespCollectionDupoicate.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<BasicRespList> getInfoPfList(ReqWaterheadList req) {
        // Unlike the other posts, the descriptor is built from an empty BasicReq, and the body is
        // serialized with JsonUtils rather than directly with fastjson.
        return ApiClient.request(buildRequestBody(HttpMethod.POST, "api/infopf/list", new BasicReq()), JsonUtils.toJson(req), BasicRespList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<RespCommon> getInfoPfDetail(int id) {
        // The id is appended as "/" + id in the string argument, e.g. 7 gives "/7", with an empty
        // fourth argument.
        return ApiClient.request(buildRequestBody(HttpMethod.GET, "api/infopf/show", new BasicReq()), "/" + id, "", RespCommon.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<BasicResp> collectInfoPf(ReqPublicPlace req) {
        return ApiClient.request(buildRequestBody(HttpMethod.POST, "api/infopf/collect", req), JSON.toJSONString(req), BasicResp.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<RespPostData> submitCollectUnit(ReqArchives req) {
        // Parses the reply into RespPostData, unlike the BasicResp of collectInfoPf.
        return ApiClient.request(buildRequestBody(HttpMethod.POST, "api/collection/collectUnit", req), JSON.toJSONString(req), RespPostData.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
