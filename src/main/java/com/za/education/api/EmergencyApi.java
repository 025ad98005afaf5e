/*
 * Wraps the emergency endpoints: admin lists of teams, equipment and plans; user lists of
 * warnings, disasters and notices; sending disasters and notices; and fetching one notice,
 * disaster or warning. List and send calls POST a request object that is passed to
 * buildRequestBody and also serialised as the JSON body. Show calls GET with an empty BasicReq and
 * pass "/" + id separately. Every method subscribes on the IO scheduler, observes on the Android
 * main thread and keeps no state.
 */
package com.za.education.api;

import com.lzy.okgo.model.HttpMethod;
import com.za.education.base.RequestBodyFactory;
import com.za.education.bean.request.BasicReq;
import com.za.education.bean.request.ReqBasicList;
import com.za.education.bean.request.ReqEmergency;
import com.za.education.bean.request.ReqEmergencyTeamList;
import com.za.education.bean.request.ReqSendNotice;
import com.za.education.bean.request.ReqSendReport;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.BasicRespList;
import com.za.education.bean.response.RespEmergencyNotice;
import com.za.education.bean.response.RespEmergencyReport;
import com.za.education.bean.response.RespEmergencyWarning;
import com.za.education.util.ApiClient;
import com.za.education.util.JsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class EmergencyApi extends RequestBodyFactory {

    // emergency controller

    public Single<BasicRespList> listTeams(int pageIndex, int pageSize, String query) {
        // The team, equipment and plan lists sit under the admin/ prefix and take a search query.
        // The team list uses its own ReqEmergencyTeamList; the other two use ReqBasicList.
        ReqEmergencyTeamList req = new ReqEmergencyTeamList(pageIndex, pageSize, query);
        return ApiClient.request(buildRequestBody(HttpMethod.POST, "admin/emergency/listTeam", req), JsonUtils.toJson(req), BasicRespList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<BasicRespList> listEquipments(int pageIndex, int pageSize, String query) {
        // This is the same three-argument ReqBasicList that listPlans uses, differing only in
        // path.
        ReqBasicList req = new ReqBasicList(pageIndex, pageSize, query);
        return ApiClient.request(buildRequestBody(HttpMethod.POST, "admin/emergency/listEquipment", req), JsonUtils.toJson(req), BasicRespList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    public Single<BasicRespList> listPlans(int pageIndex, int pageSize, String query) {
        ReqBasicList req = new ReqBasicList(pageIndex, pageSize,query);
        return ApiClient.request(buildRequestBody(HttpMethod.POST, "admin/emergency/listPlan", req), JsonUtils.toJson(req), BasicRespList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Single<BasicRespList> listWarnings(int pageIndex, int pageSize) {
        // Warnings, received disasters and received notices take only paging, through the
        // two-argument ReqBasicList.
        ReqBasicList req = new ReqBasicList(pageIndex, pageSize);
        return ApiClient.request(buildRequestBody(HttpMethod.POST, "api/emergency/listWarning", req), JsonUtils.toJson(req), BasicRespList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<BasicRespList> listReceivedDisasters(int pageIndex, int pageSize) {
        ReqBasicList req = new ReqBasicList(pageIndex, pageSize);
        return ApiClient.request(buildRequestBody(HttpMethod.POST, "api/emergency/listReceiveDisaster", req), JsonUtils.toJson(req), BasicRespList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<BasicRespList> listSentDisasters(int pageIndex, int pageSize, int type) {
        // Sent disasters add a type filter through ReqEmergency, passed straight from the caller.
        ReqEmergency req = new ReqEmergency(pageIndex, pageSize, type);
        return ApiClient.request(buildRequestBody(HttpMethod.POST, "api/emergency/listSendDisaster", req), JsonUtils.toJson(req), BasicRespList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The caller supplies the whole ReqSendReport; this method adds nothing to it.
     */
    public Single<BasicResp> sendDisaster(ReqSendReport req) {
        return ApiClient.request(buildRequestBody(HttpMethod.POST, "api/emergency/sendDisaster", req), JsonUtils.toJson(req), BasicResp.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<BasicRespList> listSentNotices(int pageIndex, int pageSize) {
        // Sent notices use the same ReqEmergency shape, but with the type fixed at 1.
        ReqEmergency req = new ReqEmergency(pageIndex, pageSize, 1);
        return ApiClient.request(buildRequestBody(HttpMethod.POST, "api/emergency/listSendNotice", req), JsonUtils.toJson(req), BasicRespList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<BasicRespList> listReceivedNotices(int pageIndex, int pageSize) {
        ReqBasicList req = new ReqBasicList(pageIndex, pageSize);
        return ApiClient.request(buildRequestBody(HttpMethod.POST, "api/emergency/listReceiveNotice", req), JsonUtils.toJson(req), BasicRespList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Like sendDisaster, this posts the caller's object unchanged and parses only a BasicResp.
     */
    public Single<BasicResp> sendNotice(ReqSendNotice req) {
        return ApiClient.request(buildRequestBody(HttpMethod.POST, "api/emergency/sendNotice", req), JsonUtils.toJson(req), BasicResp.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<RespEmergencyNotice> getNotice(String id) {
        // The path here starts with "/", while the two show calls below use paths without one. In
        // all three, the id is passed as "/" + id, followed by an empty string.
        return ApiClient.request(buildRequestBody(HttpMethod.GET, "/api/emergency/showNotice", new BasicReq()), "/" + id, "", RespEmergencyNotice.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<RespEmergencyReport> getDisaster(String id) {
        // This has the same shape as getNotice; the reply is parsed as RespEmergencyReport.
        return ApiClient.request(buildRequestBody(HttpMethod.GET, "api/emergency/showDisaster", new BasicReq()), "/" + id, "", RespEmergencyReport.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<RespEmergencyWarning> getWarning(String id) {
        // The warning detail is fetched the same way and parsed as RespEmergencyWarning.
        return ApiClient.request(buildRequestBody(HttpMethod.GET, "api/emergency/showWarning", new BasicReq()), "/" + id, "", RespEmergencyWarning.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
