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

public class EmergencyApi extends RequestBodyFactory {

    // emergency controller

    public io.reactivex.t<BasicRespList> listTeams(int pageIndex, int pageSize, String query) {
        ReqEmergencyTeamList req = new ReqEmergencyTeamList(pageIndex, pageSize, query);
        return ApiClient.request(buildRequestBody(HttpMethod.POST, "admin/emergency/listTeam", req), JsonUtils.toJson(req), BasicRespList.class)
                .b(io.reactivex.f.a.b())
                .a(AndroidSchedulers.mainThread());
    }

    public io.reactivex.t<BasicRespList> listEquipments(int pageIndex, int pageSize, String query) {
        ReqBasicList req = new ReqBasicList(pageIndex, pageSize, query);
        return ApiClient.request(buildRequestBody(HttpMethod.POST, "admin/emergency/listEquipment", req), JsonUtils.toJson(req), BasicRespList.class)
                .b(io.reactivex.f.a.b())
                .a(AndroidSchedulers.mainThread());

    }

    public io.reactivex.t<BasicRespList> listPlans(int pageIndex, int pageSize, String query) {
        ReqBasicList req = new ReqBasicList(pageIndex, pageSize,query);
        return ApiClient.request(buildRequestBody(HttpMethod.POST, "admin/emergency/listPlan", req), JsonUtils.toJson(req), BasicRespList.class)
                .b(io.reactivex.f.a.b())
                .a(AndroidSchedulers.mainThread());
    }


    public io.reactivex.t<BasicRespList> listWarnings(int pageIndex, int pageSize) {
        ReqBasicList req = new ReqBasicList(pageIndex, pageSize);
        return ApiClient.request(buildRequestBody(HttpMethod.POST, "api/emergency/listWarning", req), JsonUtils.toJson(req), BasicRespList.class)
                .b(io.reactivex.f.a.b())
                .a(AndroidSchedulers.mainThread());
    }

    public io.reactivex.t<BasicRespList> listReceivedDisasters(int pageIndex, int pageSize) {
        ReqBasicList req = new ReqBasicList(pageIndex, pageSize);
        return ApiClient.request(buildRequestBody(HttpMethod.POST, "api/emergency/listReceiveDisaster", req), JsonUtils.toJson(req), BasicRespList.class)
                .b(io.reactivex.f.a.b())
                .a(AndroidSchedulers.mainThread());
    }

    public io.reactivex.t<BasicRespList> listSentDisasters(int pageIndex, int pageSize, int type) {
        ReqEmergency req = new ReqEmergency(pageIndex, pageSize, type);
        return ApiClient.request(buildRequestBody(HttpMethod.POST, "api/emergency/listSendDisaster", req), JsonUtils.toJson(req), BasicRespList.class)
                .b(io.reactivex.f.a.b())
                .a(AndroidSchedulers.mainThread());
    }

    public io.reactivex.t<BasicResp> sendDisaster(ReqSendReport req) {
        return ApiClient.request(buildRequestBody(HttpMethod.POST, "api/emergency/sendDisaster", req), JsonUtils.toJson(req), BasicResp.class)
                .b(io.reactivex.f.a.b())
                .a(AndroidSchedulers.mainThread());
    }

    public io.reactivex.t<BasicRespList> listSentNotices(int pageIndex, int pageSize) {
        ReqEmergency req = new ReqEmergency(pageIndex, pageSize, 1);
        return ApiClient.request(buildRequestBody(HttpMethod.POST, "api/emergency/listSendNotice", req), JsonUtils.toJson(req), BasicRespList.class)
                .b(io.reactivex.f.a.b())
                .a(AndroidSchedulers.mainThread());
    }

    public io.reactivex.t<BasicRespList> listReceivedNotices(int pageIndex, int pageSize) {
        ReqBasicList req = new ReqBasicList(pageIndex, pageSize);
        return ApiClient.request(buildRequestBody(HttpMethod.POST, "api/emergency/listReceiveNotice", req), JsonUtils.toJson(req), BasicRespList.class)
                .b(io.reactivex.f.a.b())
                .a(AndroidSchedulers.mainThread());
    }

    public io.reactivex.t<BasicResp> sendNotice(ReqSendNotice req) {
        return ApiClient.request(buildRequestBody(HttpMethod.POST, "api/emergency/sendNotice", req), JsonUtils.toJson(req), BasicResp.class)
                .b(io.reactivex.f.a.b())
                .a(AndroidSchedulers.mainThread());
    }

    public io.reactivex.t<RespEmergencyNotice> getNotice(String id) {
        return ApiClient.request(buildRequestBody(HttpMethod.GET, "/api/emergency/showNotice", new BasicReq()), "/" + id, "", RespEmergencyNotice.class)
                .b(io.reactivex.f.a.b())
                .a(AndroidSchedulers.mainThread());
    }

    public io.reactivex.t<RespEmergencyReport> getDisaster(String id) {
        return ApiClient.request(buildRequestBody(HttpMethod.GET, "api/emergency/showDisaster", new BasicReq()), "/" + id, "", RespEmergencyReport.class)
                .b(io.reactivex.f.a.b())
                .a(AndroidSchedulers.mainThread());
    }

    public io.reactivex.t<RespEmergencyWarning> getWarning(String id) {
        return ApiClient.request(buildRequestBody(HttpMethod.GET, "api/emergency/showWarning", new BasicReq()), "/" + id, "", RespEmergencyWarning.class)
                .b(io.reactivex.f.a.b())
                .a(AndroidSchedulers.mainThread());
    }
}
