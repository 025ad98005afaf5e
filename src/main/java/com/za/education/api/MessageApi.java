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

public class MessageApi extends RequestBodyFactory {

    public io.reactivex.t<BasicRespList> listUsersMessages(int pageIndex, int pageSize, int userId, boolean isRead) {
        ReqMessages req = new ReqMessages(pageIndex, pageSize, userId, isRead);
        return ApiClient.request(buildRequestBody(HttpMethod.POST, "api/message/listUsersMessage", req), JsonUtils.toJson(new Tag("api/message/listUsersMessage", userId)), "", JsonUtils.toJson(req), BasicRespList.class)
                .b(io.reactivex.f.a.b())
                .a(AndroidSchedulers.mainThread());
    }

    // 获得消息数量
    public io.reactivex.t<RespMessageCount> countMessages() {
        return ApiClient.request(buildRequestBody(HttpMethod.GET, "api/message/countUsersMessage", new BasicReq()), null, RespMessageCount.class)
                .b(io.reactivex.f.a.b())
                .a(AndroidSchedulers.mainThread());
    }

    // 获得消息详情
    public io.reactivex.t<RespMessage> getMessage(String uuid) {
        return ApiClient.request(buildRequestBody(HttpMethod.GET, "api/message/showUsersMessage", new BasicReq()), "/" + uuid, "", RespMessage.class)
                .b(io.reactivex.f.a.b())
                .a(AndroidSchedulers.mainThread());
    }
}
