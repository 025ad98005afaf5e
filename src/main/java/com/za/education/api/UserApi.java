/*
 * Wraps the account, session, settings and user-lookup endpoints as RxJava Singles that subscribe
 * on the io scheduler and emit on the Android main thread. Each call has the inherited
 * buildRequestBody make a ReqBody from method, path and bean. ApiClient.request then sends it with
 * a JSON body, an empty string or query parameters, and reads the reply into the named response
 * class. Serialization is mixed: login, register, both approvals and saveSetting use fastjson's
 * JSON.toJSONString, the others JsonUtils.toJson. clearSession is the one synchronous method and
 * calls no endpoint.
 */
package com.za.education.api;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.za.education.base.RequestBodyFactory;
import com.za.education.bean.request.BasicReq;
import com.za.education.bean.request.ReqBody;
import com.za.education.bean.request.ReqEnterpriseApprove;
import com.za.education.bean.request.ReqExpertApprove;
import com.za.education.bean.request.ReqFeedback;
import com.za.education.bean.request.ReqHeartBeat;
import com.za.education.bean.request.ReqLogin;
import com.za.education.bean.request.ReqOTP;
import com.za.education.bean.request.ReqPassword;
import com.za.education.bean.request.ReqRankUser;
import com.za.education.bean.request.ReqRegister;
import com.za.education.bean.request.ReqSetting;
import com.za.education.bean.request.ReqSuperviseUser;
import com.za.education.bean.request.ReqTreePeople;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.BasicRespList;
import com.za.education.bean.response.RespImUser;
import com.za.education.bean.response.RespLogin;
import com.za.education.bean.response.RespOTP;
import com.za.education.bean.response.RespRegister;
import com.za.education.bean.response.RespSystemUser;
import com.za.education.bean.response.RespUser;
import com.za.education.util.ApiClient;
import com.za.education.util.JsonUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserApi extends RequestBodyFactory {

    /**
     * The reply is parsed as RespLogin; resetPassword and changePassword parse their replies into
     * the same type.
     */
    public Single<RespLogin> login(ReqLogin body) {
        ReqBody requestBody = buildRequestBody(HttpMethod.POST, "api/auth/login", body);
        return ApiClient
                .request(requestBody, JSON.toJSONString(body), RespLogin.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts the register bean as fastjson JSON and reads a RespRegister.
     */
    public Single<RespRegister> register(ReqRegister register) {
        ReqBody body = buildRequestBody(HttpMethod.POST, "api/auth/register", register);
        return ApiClient.request(body, JSON.toJSONString(register), RespRegister.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<BasicResp> approveEnterprise(ReqEnterpriseApprove req) {
        // The enterprise approval lives under the api prefix, while approveExpert below posts to
        // the ask-api prefix.
        ReqBody body = buildRequestBody(HttpMethod.POST, "api/user/company/approve", req);
        return ApiClient.request(body, JSON.toJSONString(req), BasicResp.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<BasicResp> approveExpert(ReqExpertApprove req) {
        ReqBody body = buildRequestBody(HttpMethod.POST, "ask-api/expert", req);
        return ApiClient.request(body, JSON.toJSONString(req), BasicResp.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Serialized with JsonUtils rather than fastjson, unlike login and register above.
     */
    public Single<RespOTP> getOtp(ReqOTP req) {
        ReqBody body = buildRequestBody(HttpMethod.POST, "api/auth/vcode", req);
        return ApiClient.request(body, JsonUtils.toJson(req), RespOTP.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<RespLogin> resetPassword(ReqPassword req) {
        // Shares ReqPassword with changePassword; reset uses the auth path, while change uses the
        // user path.
        ReqBody body = buildRequestBody(HttpMethod.POST, "api/auth/reset", req);
        return ApiClient.request(body, JsonUtils.toJson(req), RespLogin.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<RespLogin> changePassword(ReqPassword req) {
        ReqBody body = buildRequestBody(HttpMethod.POST, "api/user/password/change", req);
        return ApiClient.request(body, JsonUtils.toJson(req), RespLogin.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<RespUser> getUser() {
        // The empty BasicReq only feeds buildRequestBody; nothing else is sent besides the empty
        // string.
        BasicReq body = new BasicReq();
        ReqBody requestBody = buildRequestBody(HttpMethod.GET, "api/user", body);
        return ApiClient
                .request(requestBody, "", RespUser.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<RespImUser> registerIm() {
        BasicReq body = new BasicReq();
        // Same empty GET shape as getUser; the reply is read into RespImUser.
        ReqBody requestBody = buildRequestBody(HttpMethod.GET, "api/part/im/register", body);
        return ApiClient
                .request(requestBody, "", RespImUser.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<BasicResp> logout() {
        BasicReq body = new BasicReq();
        // Posts with an empty string body and does not call clearSession, so callers that want
        // local state cleared must call it separately.
        ReqBody requestBody = buildRequestBody(HttpMethod.POST, "api/user/logout", body);
        return ApiClient
                .request(requestBody, "", BasicResp.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void clearSession() {
        // Runs on the calling thread and returns nothing; it only calls clearUser on the
        // AppDataStore singleton.
        AppDataStore.getInstance().clearUser();
    }

    public Single<BasicResp> heartbeat(Double longitude, Double latitude) {
        // Longitude comes first, then latitude, in the constructor. The boxed Double arguments let
        // null through to the bean unchanged.
        ReqHeartBeat body = new ReqHeartBeat(longitude, latitude);
        ReqBody requestBody = buildRequestBody(HttpMethod.POST, "api/user/heartbeat", body);
        return ApiClient
                .request(requestBody, JsonUtils.toJson(body), BasicResp.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<BasicResp> feedback(String content, String phone) {
        // Content precedes phone in the ReqFeedback constructor, so swapping call arguments would
        // swap the fields silently.
        ReqFeedback body = new ReqFeedback(content, phone);
        ReqBody requestBody = buildRequestBody(HttpMethod.POST, "api/feedback", body);
        return ApiClient
                .request(requestBody, JsonUtils.toJson(body), BasicResp.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<BasicResp> saveSetting(ReqSetting body) {
        ReqBody requestBody = buildRequestBody(HttpMethod.POST, "api/user/setting", body);
        // Posts the settings bean as fastjson JSON and reads a BasicResp.
        return ApiClient.request(requestBody, JSON.toJSONString(body), BasicResp.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<BasicResp> getRecheckIssueUsers() {
        BasicReq body = new BasicReq();
        // A parameterless GET whose list of users comes back untyped in BasicResp.
        ReqBody requestBody = buildRequestBody(HttpMethod.GET, "api/user/getRecheckIssueUsers", body);
        return ApiClient.request(requestBody, "", BasicResp.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<RespSystemUser> getSystemUsers() {
        BasicReq body = new BasicReq();
        // Same shape as getRecheckIssueUsers, but parsed into RespSystemUser.
        ReqBody requestBody = buildRequestBody(HttpMethod.GET, "api/user/sysuser", body);
        return ApiClient.request(requestBody, "", RespSystemUser.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<BasicResp> getSuperviseUsers(ReqSuperviseUser req) {
        BasicReq body = new BasicReq();

        HttpParams params = new HttpParams();

        // Each filter is added only when greater than zero, so 0 means "no filter". For example,
        // communityId 3, type 0 and systemId 5 send only communityId=3 and systemId=5.
        if (req.getCommunityId() > 0) {
            params.put("communityId", req.getCommunityId());
        }

        if (req.getType() > 0) {
            params.put("type", req.getType());
        }

        if (req.getSystemId() > 0) {
            params.put("systemId", req.getSystemId());
        }

        ReqBody requestBody = buildRequestBody(HttpMethod.GET, "api/supervise/user", body);
        // Uses the overload with two empty strings before the params, so the filters travel only
        // as query parameters and the ReqSuperviseUser itself is not serialized.
        return ApiClient.request(requestBody,"", "", params, BasicResp.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取人员排序
     */
    public Single<BasicResp> rankUsers(ReqRankUser req) {
        // Posts the ReqRankUser as JSON; the ranking comes back untyped in BasicResp.
        ReqBody requestBody = buildRequestBody(HttpMethod.POST, "api/user/rankUsers", req);
        return ApiClient.request(requestBody, JsonUtils.toJson(req), BasicResp.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<BasicResp> getOrgTree() {
        // Uses the admin path prefix rather than api.
        ReqBody requestBody = buildRequestBody(HttpMethod.GET, "admin/place/orgTree", new BasicReq());
        return ApiClient.request(requestBody, "", BasicResp.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<BasicRespList> listPlaceUsers(ReqTreePeople people) {
        // Returns a BasicRespList, the list wrapper, unlike the single-object replies above.
        ReqBody body = buildRequestBody(HttpMethod.POST, "admin/place/listPlaceUser", people);
        return ApiClient.request(body, JsonUtils.toJson(people), BasicRespList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<BasicResp> getSchools() {
        // A parameterless GET whose schools come back untyped in BasicResp.
        ReqBody body = buildRequestBody(HttpMethod.GET, "api/org/schools", new BasicReq());
        return ApiClient.request(body, "", BasicResp.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
