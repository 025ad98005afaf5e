/*
 * Wraps the early-warning endpoints under the earl-warning/cvt/v1 prefix as RxJava Singles that
 * subscribe on the io scheduler and emit on the Android main thread. Requests are built the same
 * way as the other API classes. Two calls pass an extra converter object to ApiClient.request:
 * ListResponseConvert for the message list and WarningContactResponseConvert for the
 * mobile-connect check, each built for the same response class it is paired with.
 */
package com.za.education.api;

import com.lzy.okgo.model.HttpMethod;
import com.za.education.base.RequestBodyFactory;
import com.za.education.bean.ListResponseConvert;
import com.za.education.bean.WarningContactResponseConvert;
import com.za.education.bean.WarningDetail;
import com.za.education.bean.request.BasicReq;
import com.za.education.bean.request.ReqBody;
import com.za.education.bean.request.ReqMessageCount;
import com.za.education.bean.request.ReqOneClickAlarm;
import com.za.education.bean.request.ReqSetMsgRead;
import com.za.education.bean.request.ReqWarningDetail;
import com.za.education.bean.request.ReqWarnings;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.BasicRespList;
import com.za.education.bean.response.RespMessageCount;
import com.za.education.util.ApiClient;
import com.za.education.util.JsonUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WarningApi extends RequestBodyFactory {
    public Single<BasicRespList> listMessages(ReqWarnings reqWarnings) {
        ReqBody body = buildRequestBody(HttpMethod.POST, "earl-warning/cvt/v1/msg/list", reqWarnings);
        // The converter is constructed with BasicRespList.class, the same class given as the third
        // argument, so both must be changed together.
        return ApiClient.request(body, JsonUtils.toJson(reqWarnings), BasicRespList.class, new ListResponseConvert(BasicRespList.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<WarningDetail> getWarningDetail(int id) {
        // The id is wrapped in ReqWarningDetail and posted as JSON, and the reply is read straight
        // into the WarningDetail bean rather than a Resp wrapper.
        ReqWarningDetail detail = new ReqWarningDetail(id);
        ReqBody body = buildRequestBody(HttpMethod.POST, "earl-warning/cvt/v1/warning/show", detail);
        return ApiClient.request(body, JsonUtils.toJson(detail), WarningDetail.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<BasicResp> checkMobileConnect() {
        ReqBody body = buildRequestBody(HttpMethod.GET, "earl-warning/cvt/v1/warning/mobile_connet", new BasicReq());
        // A GET with no parameters, paired with WarningContactResponseConvert built for BasicResp.
        return ApiClient.request(body, "", BasicResp.class, new WarningContactResponseConvert(BasicResp.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<BasicResp> sendOneClickAlarm(ReqOneClickAlarm req) {
        ReqBody body = buildRequestBody(HttpMethod.POST, "earl-warning/cvt/v1/warning/app_send", req);
        return ApiClient.request(body, JsonUtils.toJson(req), BasicResp.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<RespMessageCount> getUnreadCount() {
        // The ReqMessageCount comes from its no-argument constructor and is sent as is, so the
        // request carries no values set here.
        ReqMessageCount req = new ReqMessageCount();
        ReqBody body = buildRequestBody(HttpMethod.POST, "earl-warning/cvt/v1/msg/no_read_count", req);
        return ApiClient.request(body, JsonUtils.toJson(req), RespMessageCount.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<BasicResp> setMessageRead(ReqSetMsgRead read) {
        // Posts the ReqSetMsgRead as JSON and reads back only a BasicResp.
        ReqBody body = buildRequestBody(HttpMethod.POST, "earl-warning/cvt/v1/msg/set-read", read);
        return ApiClient.request(body, JsonUtils.toJson(read), BasicResp.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
