/*
 * Wraps the check, recheck, supervise and danger-handling endpoints as RxJava Singles. Each method
 * builds a ReqBody through the inherited buildRequestBody from an HTTP method, a path and a
 * request object. It then hands that ReqBody to ApiClient.request together with extra strings,
 * query params or a JSON body, choosing the overload that fits the endpoint. POST methods
 * serialize their request object with JsonUtils.toJson. GET and DELETE methods pass an empty
 * BasicReq and carry their data as an id string or as HttpParams. Every returned Single subscribes
 * on the io scheduler and delivers on the Android main thread, and the class declares no fields.
 */
package com.za.education.api;

import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.za.education.base.RequestBodyFactory;
import com.za.education.bean.Tag;
import com.za.education.bean.request.BasicReq;
import com.za.education.bean.request.ReqAddCheckPlace;
import com.za.education.bean.request.ReqBasicCheck;
import com.za.education.bean.request.ReqBasicList;
import com.za.education.bean.request.ReqBody;
import com.za.education.bean.request.ReqCheckDanger;
import com.za.education.bean.request.ReqCheckResult;
import com.za.education.bean.request.ReqCheckSpot;
import com.za.education.bean.request.ReqCorrectCondition;
import com.za.education.bean.request.ReqDangerDetail;
import com.za.education.bean.request.ReqDangers;
import com.za.education.bean.request.ReqDispatchReview;
import com.za.education.bean.request.ReqReviewItems;
import com.za.education.bean.request.ReqReviewList;
import com.za.education.bean.request.ReqReviewPreview;
import com.za.education.bean.request.ReqSupervise;
import com.za.education.bean.request.ReqSupervision;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.BasicRespList;
import com.za.education.bean.response.RespCheckPlace;
import com.za.education.bean.response.RespCheckRecord;
import com.za.education.bean.response.RespCheckRecordResult;
import com.za.education.bean.response.RespCorrectPlaceInfo;
import com.za.education.bean.response.RespDanger;
import com.za.education.bean.response.RespDangerDetail;
import com.za.education.bean.response.RespDangerList;
import com.za.education.bean.response.RespPlaceHistory;
import com.za.education.bean.response.RespQRCode;
import com.za.education.bean.response.RespReviewDetail;
import com.za.education.bean.response.RespReviewItemsDetail;
import com.za.education.bean.response.RespSaveReview;
import com.za.education.bean.response.RespSuperviseDetail;
import com.za.education.bean.response.RespTemplate;
import com.za.education.util.ApiClient;
import com.za.education.util.JsonUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class CheckApi extends RequestBodyFactory {
    /**
     * 预览表格
     */
    public Single<BasicResp> previewInstrument(ReqCheckResult body) {
        // The same ReqCheckResult feeds buildRequestBody and, serialized, the JSON string passed
        // to ApiClient. finishCheckSubmit sends this type to finishSubmit and reads a
        // RespCheckRecordResult instead of a plain BasicResp.
        ReqBody reqBody = buildRequestBody(HttpMethod.POST, "api/v3/check/instrumentPreview", body);
        return ApiClient.request(reqBody, JsonUtils.toJson(body), BasicResp.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 完成检查
     */
    public Single<RespCheckRecordResult> finishCheckSubmit(ReqCheckResult body) {
        ReqBody reqBody = buildRequestBody(HttpMethod.POST, "api/v3/check/finishSubmit", body);
        return ApiClient.request(reqBody, JsonUtils.toJson(body), RespCheckRecordResult.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 创建临时检查
     */
    public Single<RespCheckPlace> createRandomCheckPlace(int placeId) {
        // Only the place id is wrapped, and that one object feeds both buildRequestBody and the
        // JSON string, so the two cannot differ.
        ReqAddCheckPlace reqAddCheckPlace = new ReqAddCheckPlace(placeId);
        ReqBody reqBody = buildRequestBody(HttpMethod.POST, "api/check/random", reqAddCheckPlace);
        return ApiClient.request(reqBody, JsonUtils.toJson(reqAddCheckPlace), RespCheckPlace.class)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取检查任务模板
     */
    public Single<RespTemplate> getPlaceTemplate(int checkId) {
        BasicReq basicReq = new BasicReq();
        // The path ends in a slash and the check id goes to ApiClient as a separate string, so
        // checkId 42 is sent as "42". The empty BasicReq only satisfies buildRequestBody.
        ReqBody reqBody = buildRequestBody(HttpMethod.GET, "api/v3/check/place/template/", basicReq);
        return ApiClient.request(reqBody, String.valueOf(checkId), "", RespTemplate.class)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取预设任务详情
     */
    public Single<BasicResp> getPlanTask(int id) {
        BasicReq basicReq = new BasicReq();
        // This uses the same id-string form as getPlaceTemplate. deletePlanTask reuses this exact
        // path with HttpMethod.DELETE, so the two calls differ only in method.
        ReqBody reqBody = buildRequestBody(HttpMethod.GET, "api/check/tasks/plan/", basicReq);
        return ApiClient.request(reqBody, String.valueOf(id), "", BasicResp.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 保存检查记录
     */
    public Single<BasicResp> saveCheckResult(ReqCheckDanger body) {
        // Saves a round of results as a ReqCheckDanger JSON body. Unlike finishCheckSubmit, it
        // posts to saveResult and returns only a BasicResp.
        ReqBody reqBody = buildRequestBody(HttpMethod.POST, "api/v3/check/saveResult", body);
        return ApiClient.request(reqBody, JsonUtils.toJson(body), BasicResp.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取检查日程
     */
    public Single<RespCheckRecord> getCheckSchedule(ReqBasicCheck body) {
        // The place and plan ids travel as the query params place_id and plan_id rather than in a
        // body. startCheck sends the same ReqBasicCheck type as JSON instead.
        HttpParams httpParams = new HttpParams();
        httpParams.put("place_id", body.getPlaceId());
        httpParams.put("plan_id", body.getPlanId());
        BasicReq basicReq = new BasicReq();
        ReqBody reqBody = buildRequestBody(HttpMethod.GET, "api/v3/check/schedule", basicReq);
        return ApiClient.request(reqBody, "", httpParams, RespCheckRecord.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取推荐的抽查场所
     */
    public Single<BasicRespList> getRandomTasks(int pageIndex, int pageSize) {
        // Paging values go into the POST body, not the query, so pageIndex 1 and pageSize 20 are
        // serialized inside the ReqCheckSpot.
        ReqCheckSpot body = new ReqCheckSpot(pageIndex, pageSize);
        ReqBody reqBody = buildRequestBody(HttpMethod.POST, "api/check/tasks/random", body);
        // This overload takes a JSON Tag built from the same path string, then an empty string,
        // then the body JSON. getPlanTasks uses the same shape for its own path.
        return ApiClient.request(reqBody, JsonUtils.toJson(new Tag("api/check/tasks/random")),
                "", JsonUtils.toJson(body), BasicRespList.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取任务计划列表
     */
    public Single<BasicRespList> getPlanTasks(int pageIndex, int pageSize) {
        ReqBasicList body = new ReqBasicList(pageIndex, pageSize);
        ReqBody reqBody = buildRequestBody(HttpMethod.POST, "api/check/tasks/plan", body);
        return ApiClient.request(reqBody, JsonUtils.toJson(new Tag("api/check/tasks/plan")),
                "", JsonUtils.toJson(body), BasicRespList.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除预设任务
     */
    public Single<BasicResp> deletePlanTask(int id) {
        BasicReq basicReq = new BasicReq();
        // String.valueOf turns the int id into the id string, so id 7 is sent as "7" beside the
        // slash-ended path.
        ReqBody reqBody = buildRequestBody(HttpMethod.DELETE, "api/check/tasks/plan/", basicReq);
        return ApiClient.request(reqBody, String.valueOf(id), "", BasicResp.class)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 开始检查接口
     */
    public Single<BasicResp> startCheck(int placeId, int planId) {
        // Both ids are wrapped once and that one object is serialized, so the ids in the ReqBody
        // and in the JSON always match.
        ReqBasicCheck req = new ReqBasicCheck(placeId, planId);
        ReqBody reqBody = buildRequestBody(HttpMethod.POST, "api/check/start", req);
        return ApiClient.request(reqBody, JsonUtils.toJson(req), BasicResp.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 复查场所列表接口
     */
    public Single<BasicRespList> listReviewPlaces(ReqReviewList body) {
        // The whole ReqReviewList is sent as the JSON body, and the reply is read as a
        // BasicRespList.
        ReqBody reqBody = buildRequestBody(HttpMethod.POST, "api/recheck/listPlace", body);
        return ApiClient.request(reqBody, JsonUtils.toJson(body), BasicRespList.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 复查场所详情接口
     */
    public Single<RespReviewDetail> getReviewDetail(int placeId) {
        // The place id goes out as the query param placeId even though the path ends in a slash
        // and the id string is empty. This is the reverse of getPlanTask's form.
        HttpParams httpParams = new HttpParams();
        httpParams.put("placeId", placeId);
        BasicReq basicReq = new BasicReq();
        ReqBody reqBody = buildRequestBody(HttpMethod.GET, "api/recheck/showPlace/", basicReq);
        // This five-argument overload takes two strings before the params, and both are empty
        // here.
        return ApiClient.request(reqBody, "", "", httpParams, RespReviewDetail.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 复查保存接口
     */
    public Single<RespSaveReview> saveReview(ReqReviewPreview body) {
        ReqBody reqBody = buildRequestBody(HttpMethod.POST, "api/recheck/saveRecheck", body);
        return ApiClient.request(reqBody, JsonUtils.toJson(body), RespSaveReview.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取复查场所历史列表接口
     */
    public Single<RespPlaceHistory> getPlaceHistory(Integer placeId, int pageIndex, int pageSize) {
        // placeId is an Integer while the paging values are ints. All three are put as the query
        // params placeId, page_index and page_size.
        HttpParams httpParams = new HttpParams();
        httpParams.put("placeId", placeId);
        httpParams.put("page_index", pageIndex);
        httpParams.put("page_size", pageSize);
        BasicReq basicReq = new BasicReq();
        ReqBody reqBody = buildRequestBody(HttpMethod.GET, "api/recheck/place/history/", basicReq);
        return ApiClient.request(reqBody, "", "", httpParams, RespPlaceHistory.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 指派复查场所
     */
    public Single<BasicResp> dispatchReview(ReqDispatchReview body) {
        // The review is dispatched with a GET, so ReqDispatchReview is never serialized. Only its
        // place id and recheck user id are read, and the latter is sent under the key
        // operatorUserId.
        HttpParams httpParams = new HttpParams();
        httpParams.put("placeId", body.getPlaceId());
        httpParams.put("operatorUserId", body.getRecheckUserId());
        BasicReq basicReq = new BasicReq();
        ReqBody reqBody = buildRequestBody(HttpMethod.GET, "api/recheck/recheckDispense", basicReq);
        return ApiClient.request(reqBody, "", "", httpParams, BasicResp.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 复查事项列表
     */
    public Single<BasicRespList> listReviewItems(ReqReviewItems body) {
        ReqBody reqBody = buildRequestBody(HttpMethod.POST, "api/recheck/recheckHisList", body);
        return ApiClient.request(reqBody, JsonUtils.toJson(body), BasicRespList.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 复查事项详情
     */
    public Single<RespReviewItemsDetail> getReviewItemsDetail(String placeId) {
        // The caller's String placeId is passed through unchanged as the id string, with no
        // String.valueOf step as in the int-based methods.
        BasicReq basicReq = new BasicReq();
        ReqBody reqBody = buildRequestBody(HttpMethod.GET, "api/recheck/recheckHisShow/", basicReq);
        return ApiClient.request(reqBody, placeId, "", RespReviewItemsDetail.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 巡检发送短信验证码接口
     */
    public Single<RespCheckPlace> sendSms(Integer id) {
        BasicReq basicReq = new BasicReq();
        ReqBody reqBody = buildRequestBody(HttpMethod.GET, "api/check2/sendSms", basicReq);
        // The path has no trailing slash, and the string handed over is "/" + id. For id 5 that is
        // "/5", and string concatenation turns a null Integer into "/null".
        return ApiClient.request(reqBody, "/" + id, "", RespCheckPlace.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 复查预览
     */
    public Single<BasicResp> previewReviewInstrument(ReqReviewPreview body) {
        // Unlike previewInstrument, the JSON body goes in the second string argument, after an
        // empty string.
        ReqBody reqBody = buildRequestBody(HttpMethod.POST, "api/recheck/instrumentPreview", body);
        return ApiClient.request(reqBody, "", JsonUtils.toJson(body), BasicResp.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 二维码验证
     */
    public Single<RespQRCode> getQrCodeAuth(String streamUrl) {
        // The scanned value is sent unchanged as the query param uniqCode, whatever the parameter
        // is called here.
        HttpParams httpParams = new HttpParams();
        httpParams.put("uniqCode", streamUrl);
        BasicReq basicReq = new BasicReq();
        ReqBody reqBody = buildRequestBody(HttpMethod.GET, "api/que/qrcode/auth", basicReq);
        return ApiClient.request(reqBody, "", httpParams, RespQRCode.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取风险管控列表
     */
    public Single<RespDanger> getSnsDanger(String uniqCode, Integer checkType, String year, String quarter, String month) {
        // year, quarter and month are Strings and checkType is an Integer. Each is sent under its
        // own name as a query param beside uniqCode.
        HttpParams httpParams = new HttpParams();
        httpParams.put("uniqCode", uniqCode);
        httpParams.put("checkType", checkType);
        httpParams.put("year", year);
        httpParams.put("quarter", quarter);
        httpParams.put("month", month);
        BasicReq basicReq = new BasicReq();
        ReqBody reqBody = buildRequestBody(HttpMethod.GET, "api/que/sns", basicReq);
        // Unlike most GETs here, the path string itself is passed again as the first string
        // argument. listDangers does the same.
        return ApiClient.request(reqBody, "api/que/sns", "", httpParams, RespDanger.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 风险反馈列表
     */
    public Single<RespDangerList> listDangers(Integer placeId, String checkType) {
        // checkType is a String here but an Integer in getSnsDanger. Both are sent under the key
        // checkType.
        HttpParams httpParams = new HttpParams();
        httpParams.put("placeId", placeId);
        httpParams.put("checkType", checkType);
        BasicReq basicReq = new BasicReq();
        ReqBody reqBody = buildRequestBody(HttpMethod.GET, "api/que/listDanger", basicReq);
        return ApiClient.request(reqBody, "api/que/listDanger", "", httpParams, RespDangerList.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取督办的详情接口
     */
    public Single<RespSuperviseDetail> getSuperviseDetail(int body) {
        BasicReq basicReq = new BasicReq();
        ReqBody reqBody = buildRequestBody(HttpMethod.GET, "api/v2/supervise/show/", basicReq);
        // The int parameter named body is the supervise id. String.valueOf makes it the id string
        // for the slash-ended v2 path.
        return ApiClient.request(reqBody, String.valueOf(body), "", RespSuperviseDetail.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 督办反馈
     */
    public Single<BasicResp> execSupervise(ReqSupervise body) {
        ReqBody reqBody = buildRequestBody(HttpMethod.POST, "api/v2/supervise/exec/", body);
        // The ReqSupervise JSON goes in the second string argument after an empty string, as in
        // previewReviewInstrument. The POST path keeps its trailing slash.
        return ApiClient.request(reqBody, "", JsonUtils.toJson(body), BasicResp.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取督办的反馈历史
     */
    public Single<BasicResp> getSuperviseHistories(int superviseId) {
        BasicReq basicReq = new BasicReq();
        ReqBody reqBody = buildRequestBody(HttpMethod.GET, "api/supervise/", basicReq);
        // The id is placed before a fixed suffix, so superviseId 12 yields "12/histories" beside
        // the slash-ended path.
        return ApiClient.request(reqBody, superviseId + "/histories", "", BasicResp.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 督办列表
     */
    public Single<BasicRespList> listSupervisions(ReqSupervision body) {
        ReqBody reqBody = buildRequestBody(HttpMethod.POST, "api/v2/supervise/list", body);
        // The Tag's flag, the request's type, tells the waiting list from the past one.
        return ApiClient.request(reqBody, JsonUtils.toJson(new Tag("api/v2/supervise/list", body.getType())), "",
                JsonUtils.toJson(body), BasicRespList.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 超期未处理列表
     */
    public Single<BasicRespList> listCorrectPlaces(ReqCorrectCondition body) {
        // The whole ReqCorrectCondition is serialized as the body, and no paging or filter is
        // added here.
        ReqBody reqBody = buildRequestBody(HttpMethod.POST, "api/danger/handle/placeList", body);
        return ApiClient.request(reqBody, JsonUtils.toJson(body), BasicRespList.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 超期检查或复查场所信息
     */
    public Single<RespCorrectPlaceInfo> getCorrectPlaceInfo(Integer placeId) {
        BasicReq basicReq = new BasicReq();
        ReqBody reqBody = buildRequestBody(HttpMethod.GET, "api/danger/handle/showPlaceHandle", basicReq);
        // The params are built after the ReqBody, but buildRequestBody never receives them, so
        // this order has no effect. The place id is sent as place_id.
        HttpParams httpParams = new HttpParams();
        httpParams.put("place_id", placeId);
        return ApiClient.request(reqBody, "", httpParams, RespCorrectPlaceInfo.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 三级二级检查或复查整改列表
     */
    public Single<BasicRespList> listHandledDangers(ReqDangers body) {
        ReqBody reqBody = buildRequestBody(HttpMethod.POST, "api/danger/handle/listHandDanger", body);
        // The Tag pairs the path with body.getFlag(), so requests with different flags carry
        // different tag strings even though they share the path.
        return ApiClient.request(reqBody, JsonUtils.toJson(new Tag("api/danger/handle/listHandDanger",
                body.getFlag())), "", JsonUtils.toJson(body), BasicRespList.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取销号详情的接口
     */
    public Single<RespDangerDetail> getHandledDangerDetail(Integer dangerId) {
        BasicReq basicReq = new BasicReq();
        ReqBody reqBody = buildRequestBody(HttpMethod.GET, "api/danger/handle/showHandDanger", basicReq);
        // The path lacks a trailing slash and the string is "/" + dangerId, so dangerId 9 gives
        // "/9".
        return ApiClient.request(reqBody, "/" + dangerId, "", RespDangerDetail.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 检查或复查整改接口
     */
    public Single<BasicResp> handleDanger(ReqDangerDetail body) {
        // Posts the ReqDangerDetail as JSON, and the reply is read only as a BasicResp.
        ReqBody reqBody = buildRequestBody(HttpMethod.POST, "api/danger/handle/handleDanger", body);
        return ApiClient.request(reqBody, JsonUtils.toJson(body), BasicResp.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 风险详情
     */
    public Single<BasicResp> getDangerHistory(Integer dangerId) {
        BasicReq basicReq = new BasicReq();
        ReqBody reqBody = buildRequestBody(HttpMethod.GET, "api/v2/danger/history/", basicReq);
        // dangerId is an Integer, and String.valueOf of a null Integer yields "null", so a missing
        // id is still sent as text.
        return ApiClient.request(reqBody, String.valueOf(dangerId), "", BasicResp.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 检查/复查历史接口
     */
    public Single<BasicResp> getDangerHandleHistory(Integer placeId) {
        BasicReq basicReq = new BasicReq();
        ReqBody reqBody = buildRequestBody(HttpMethod.GET, "api/danger/handle/dangerHistory", basicReq);
        // This uses the same "/"-prefixed form as getHandledDangerDetail, here with the place id,
        // so placeId 3 gives "/3".
        return ApiClient.request(reqBody, "/" + placeId, "", BasicResp.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 通知检查场所
     */
    public Single<BasicResp> notifyCheckPlace(int placeId, int taskPlanId) {
        BasicReq basicReq = new BasicReq();
        // Both ids are query params, place_id and task_plan_id. notifyReviewPlace sends only
        // place_id, to the recheck path.
        HttpParams httpParams = new HttpParams();
        httpParams.put("place_id", placeId);
        httpParams.put("task_plan_id", taskPlanId);
        ReqBody reqBody = buildRequestBody(HttpMethod.GET, "api/check2/notifyPlace", basicReq);
        return ApiClient.request(reqBody, "", "", httpParams, BasicResp.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 通知复查场所
     */
    public Single<BasicResp> notifyReviewPlace(int placeId) {
        BasicReq basicReq = new BasicReq();
        HttpParams httpParams = new HttpParams();
        httpParams.put("place_id", placeId);
        ReqBody reqBody = buildRequestBody(HttpMethod.GET, "api/recheck/notifyPlace", basicReq);
        return ApiClient.request(reqBody, "", "", httpParams, BasicResp.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

}
