/*
 * Wraps the user message endpoints: a paged message list, a message count and one message's
 * detail. Each is a Single that runs on the IO scheduler and is observed on the Android main
 * thread.
 */
package com.za.education.api;

import com.lzy.okgo.model.HttpMethod;
import com.za.education.bean.Tag;
import com.za.education.base.RequestBodyFactory;
import com.za.education.bean.request.BasicReq;
import com.za.education.bean.request.ReqMessages;
import com.za.education.bean.response.BasicRespList;
import com.za.education.bean.response.RespMessage;
import com.za.education.bean.response.RespMessageCount;
import com.za.education.util.ApiClient;
import com.za.education.util.JsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class MessageApi extends RequestBodyFactory {

    public Single<BasicRespList> listUsersMessages(int pageIndex, int pageSize, int userId, boolean isRead) {
        ReqMessages req = new ReqMessages(pageIndex, pageSize, userId, isRead);
        // This call uses a longer request overload. Besides the JSON body, it passes a
        // JSON-serialised Tag built from the endpoint path and userId, plus an empty string. The
        // Tag depends on userId, so listings for different users pass different values.
        return ApiClient.request(buildRequestBody(HttpMethod.POST, "api/message/listUsersMessage", req), JsonUtils.toJson(new Tag("api/message/listUsersMessage", userId)), "", JsonUtils.toJson(req), BasicRespList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 获得消息数量
    public Single<RespMessageCount> countMessages() {
        // Passes null where the other GETs in these APIs pass an empty string.
        return ApiClient.request(buildRequestBody(HttpMethod.GET, "api/message/countUsersMessage", new BasicReq()), null, RespMessageCount.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 获得消息详情
    public Single<RespMessage> getMessage(String uuid) {
        // The uuid is prefixed with "/" here, in the same way as EmergencyApi's show calls.
        return ApiClient.request(buildRequestBody(HttpMethod.GET, "api/message/showUsersMessage", new BasicReq()), "/" + uuid, "", RespMessage.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
