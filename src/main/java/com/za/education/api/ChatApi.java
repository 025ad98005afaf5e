/*
 * Wraps the chat-room, meeting and support-account endpoints as RxJava Singles. Each method builds
 * a request description with the inherited buildRequestBody and hands it, with query parameters or
 * a JSON body, to ApiClient.request. The network call is subscribed on the IO scheduler and the
 * typed response is delivered on the Android main thread. The methods share no state, so they can
 * be called in any order.
 */
package com.za.education.api;

import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.za.education.base.RequestBodyFactory;
import com.za.education.bean.request.BasicReq;
import com.za.education.bean.request.ReqBasicList;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.BasicRespList;
import com.za.education.bean.response.RespApplyRoom;
import com.za.education.bean.response.RespCenterAccount;
import com.za.education.bean.response.RespMeet;
import com.za.education.util.ApiClient;
import com.za.education.util.JsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class ChatApi extends RequestBodyFactory {

    // 加入聊天室
    public Single<BasicResp> joinRoom(String cid) {

        // The room id travels as the cid query parameter of a GET, with an empty BasicReq as the
        // body placeholder.
        HttpParams params = new HttpParams();
        params.put("cid", cid);

        return ApiClient.request(buildRequestBody(HttpMethod.GET, "api/part/im/room/join", new BasicReq()), "", params, BasicResp.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 会议列表
    public Single<BasicRespList> listMeetings(int pageIndex, int pageSize) {
        // The third constructor argument is fixed to false for every meeting-list call. The
        // request object both describes the POST and is serialised by JsonUtils as its body.
        ReqBasicList req = new ReqBasicList(pageIndex, pageSize, false);
        return ApiClient.request(buildRequestBody(HttpMethod.POST, "api/emergency/meeting/myList", req), JsonUtils.toJson(req), BasicRespList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 会议信息
    public Single<RespMeet> getMeeting(String uuid) {
        // The path ends in a slash and the uuid is passed bare after it, whereas EmergencyApi's
        // show calls put the slash in front of the id themselves.
        return ApiClient.request(buildRequestBody(HttpMethod.GET, "api/emergency/meeting/show/", new BasicReq()), uuid, "", RespMeet.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //客服列表
    public Single<RespCenterAccount> listUsers() {
        // This has the same shape as joinRoom, but with no query parameters at all.
        return ApiClient.request(buildRequestBody(HttpMethod.GET, "api/part/im/users", new BasicReq()), "", RespCenterAccount.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 申请聊天室
    public Single<RespApplyRoom> applyRoom(String centerUserId) {
        // The target user's id goes in the centerUserId query parameter, and the reply is parsed
        // as RespApplyRoom.
        HttpParams params = new HttpParams();
        params.put("centerUserId", centerUserId);
        return ApiClient.request(buildRequestBody(HttpMethod.GET, "api/part/im/room/apply", new BasicReq()), "", params, RespApplyRoom.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
