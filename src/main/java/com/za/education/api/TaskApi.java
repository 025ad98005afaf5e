/*
 * Wraps the task, task-plan and online-work HTTP endpoints as RxJava Singles. Each method first
 * has the inherited buildRequestBody turn an HTTP method, a relative path and a request bean into
 * a ReqBody. It then hands that ReqBody to one of the ApiClient.request overloads, along with a
 * JSON body, an id string or query parameters, and the class the reply is read into. Every
 * returned Single subscribes on the io scheduler and delivers on the Android main thread, so
 * subscribers may touch views in their callbacks. The class declares no fields, so calls share no
 * state here.
 */
package com.za.education.api;

import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.za.education.base.RequestBodyFactory;
import com.za.education.bean.Tag;
import com.za.education.bean.request.BasicReq;
import com.za.education.bean.request.ReqBasicList;
import com.za.education.bean.request.ReqBody;
import com.za.education.bean.request.ReqExecute;
import com.za.education.bean.request.ReqExecuteItem;
import com.za.education.bean.request.ReqForward;
import com.za.education.bean.request.ReqPlan;
import com.za.education.bean.request.ReqSaveWork;
import com.za.education.bean.request.ReqTask;
import com.za.education.bean.request.ReqTaskProcess;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.BasicRespList;
import com.za.education.bean.response.RespCheckPlace;
import com.za.education.bean.response.RespExecuteUser;
import com.za.education.bean.response.RespTask;
import com.za.education.bean.response.RespTaskPlan;
import com.za.education.bean.response.RespWorkDetail;
import com.za.education.bean.response.RespWorkOnline;
import com.za.education.util.ApiClient;
import com.za.education.util.JsonUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TaskApi extends RequestBodyFactory {

    /**
     * The same bean goes to buildRequestBody and, serialized by JsonUtils, as the body argument;
     * most POST methods in this class repeat that pairing, so a change to the bean affects both.
     */
    public Single<BasicResp> completeProcess(ReqTaskProcess body) {
        ReqBody requestBody = buildRequestBody(HttpMethod.POST, "api/process/processComplete", body);
        return ApiClient
                .request(requestBody, JsonUtils.toJson(body), BasicResp.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 接受任务
     */
    public Single<BasicResp> receiveTask(int messageID){
        // The id is not put in the BasicReq but passed as its own string argument, and the path
        // ends in a slash. For messageID 42 the argument is "42". getWorkDetail builds the same
        // shape itself with "/" + id for a path that has no trailing slash.
        ReqBody requestBody = buildRequestBody(HttpMethod.GET, "api/task/receive/", new BasicReq());
        return ApiClient.request(requestBody, String.valueOf(messageID),"",BasicResp.class) .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取任务执行明细
     */
    public Single<BasicResp> getTaskHistory(int messageID){
        // Same call shape as receiveTask, with only the path differing; the reply stays the
        // generic BasicResp, so callers read the history from its content.
        ReqBody requestBody = buildRequestBody(HttpMethod.GET, "api/task/getTaskHistory/", new BasicReq());
        return ApiClient.request(requestBody, String.valueOf(messageID),"",BasicResp.class) .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取任务计划列表
     * @param messageID  任务编号
     */
    public Single<BasicResp> getTaskPlanList(int messageID){
        // Keyed by the task's message id like the two calls above; the plan list also comes back
        // untyped in BasicResp.
        ReqBody requestBody = buildRequestBody(HttpMethod.GET, "api/task/taskPlanList/", new BasicReq());
        return ApiClient.request(requestBody, String.valueOf(messageID),"",BasicResp.class) .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 我发布的任务列表
     * @param userID        用户编号
     */
    public Single<RespTask> getMySend(int userID,int messageId){
        ReqBody requestBody = buildRequestBody(HttpMethod.GET, "api/task/getMySend/", new BasicReq());
        HttpParams params=new HttpParams();
        // message_id is added only when positive, so 0 or a negative id requests the whole list.
        // For example, (7, 0) sends user 7 with empty params, while (7, 15) adds message_id=15.
        if(messageId>0){
            params.put("message_id",messageId);
        }
        // This overload takes HttpParams in the place where the other id-only GET calls pass an
        // empty string, so an empty params object is passed when no filter was added.
        return ApiClient.request(requestBody, String.valueOf(userID),params,RespTask.class) .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * 我收到的任务列表
     * @param userID         用户编号
     */
    public Single<RespTask> getMyReceive(int userID){
        // No filter parameter here, unlike getMySend; only the user id is passed.
        ReqBody requestBody = buildRequestBody(HttpMethod.GET, "api/task/getMyReceive/", new BasicReq());
        return ApiClient.request(requestBody, String.valueOf(userID),"",RespTask.class) .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }



    /**
     * 获取检查点位元数据
     * @param taskID         任务ID
     */
    public Single<RespCheckPlace> getCheckPlaceTasks(int taskID, int placeId){
        // Unlike getMySend, neither id is checked. Both always go as query parameters, even when 0
        // or negative, and the id argument is empty.
        ReqBody requestBody = buildRequestBody(HttpMethod.GET, "api/check/tasks/plan/", new BasicReq());
        HttpParams params = new HttpParams();
        params.put("id", taskID);
        params.put("placeId", placeId);
        return ApiClient.request(requestBody, "", params, RespCheckPlace.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 转待办
     */
    public Single<BasicResp> turnTodo(ReqForward reqForward) {
        // Posts the whole ReqForward as JSON; forwardWork takes the same bean type but builds its
        // ReqBody differently.
        ReqBody body = buildRequestBody(HttpMethod.POST, "api/task/turnTodo", reqForward);
        return ApiClient.request(body, JsonUtils.toJson(reqForward), BasicResp.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<BasicRespList> listMyReceive(int page, int pageSize){
        // page and pageSize go into ReqBasicList without range checks, and the same bean is both
        // the ReqBody source and the JSON body.
        ReqBasicList list = new ReqBasicList(page, pageSize);
        ReqBody body = buildRequestBody(HttpMethod.POST, "api/task/listMyReceive", list);
        return ApiClient.request(body, JsonUtils.toJson(list), BasicRespList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<BasicRespList> listMySend(int page, int pageSize){
        // Identical to listMyReceive except for the path, so paging changes must be made in both.
        ReqBasicList list = new ReqBasicList(page, pageSize);
        ReqBody body = buildRequestBody(HttpMethod.POST, "api/task/listMySend", list);
        return ApiClient.request(body, JsonUtils.toJson(list), BasicRespList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<BasicResp> saveTask(ReqTask task) {
        ReqBody body = buildRequestBody(HttpMethod.POST, "/api/task/save", task);
        return ApiClient.request(body, JsonUtils.toJson(task), BasicResp.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 提交任务执行信息接口
     */
    public Single<RespWorkOnline> saveOnline(ReqSaveWork body) {
        // The reply is read into RespWorkOnline rather than BasicResp, so a caller gets the typed
        // result of the save.
        ReqBody requestBody = buildRequestBody(HttpMethod.POST, "api/workonline/saveOnline", body);
        return ApiClient.request(requestBody, JsonUtils.toJson(body), RespWorkOnline.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<BasicResp> getTaskPlanCheckObj(int messageID) {
        // Another id-only GET; the check objects come back untyped in BasicResp.
        ReqBody requestBody = buildRequestBody(HttpMethod.GET, "api/task/taskPlanCheckObj/", new BasicReq());
        return ApiClient.request(requestBody, String.valueOf(messageID),"",BasicResp.class) .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Single<RespTaskPlan> getTaskPlan(int taskOnlineId) {
        ReqBody requestBody = buildRequestBody(HttpMethod.GET, "api/task/taskPlanGet/", new BasicReq());
        // Keyed by taskOnlineId rather than a message id, and parsed into the typed RespTaskPlan;
        // saveTaskPlan posts the edited plan back.
        return ApiClient.request(requestBody, String.valueOf(taskOnlineId),"",RespTaskPlan.class) .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Single<BasicResp> saveTaskPlan(ReqPlan plan) {
        ReqBody body = buildRequestBody(HttpMethod.POST, "api/task/taskPlanSave", plan);
        return ApiClient.request(body, JsonUtils.toJson(plan), BasicResp.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses a five-argument overload. The second argument is the JSON of a Tag built from this path
     * and the bean's isSelf value, the third is empty, and the bean's JSON comes fourth.
     */
    public Single<BasicRespList> listWork(ReqExecuteItem item) {
        ReqBody requestBody = buildRequestBody(HttpMethod.POST, "api/workonline/workList", item);
        // The Tag's flag is isSelf, which tells the two lists' failures apart.
        return ApiClient.request(requestBody, JsonUtils.toJson(new Tag("api/workonline/workList", item.getIsSelf())), "",
                JsonUtils.toJson(item), BasicRespList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<BasicResp> submitWork(ReqExecute execute) {
        ReqBody body = buildRequestBody(HttpMethod.POST, "api/workonline/submit", execute);
        return ApiClient.request(body, JsonUtils.toJson(execute), BasicResp.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes no input: a POST with an empty BasicReq and an empty string body.
     */
    public Single<RespExecuteUser> listWorkOnlineUsers() {
        ReqBody body = buildRequestBody(HttpMethod.POST, "api/workonline/workOnlineUsers", new BasicReq());
        return ApiClient.request(body, "", RespExecuteUser.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<RespWorkDetail> getWorkDetail(Integer workId) {
        ReqBody body = buildRequestBody(HttpMethod.GET, "api/workonline/show", new BasicReq());
        // workId is a boxed Integer, so string concatenation turns null into "/null" instead of
        // throwing; for 8 the argument is "/8".
        return ApiClient.request(body, "/" + workId, "", RespWorkDetail.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<BasicResp> checkPart() {
        // A plain GET with no id or parameters, read into BasicResp.
        ReqBody body = buildRequestBody(HttpMethod.GET, "api/v3/check/part", new BasicReq());
        return ApiClient.request(body, "", BasicResp.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<BasicResp> getWorkForm(Integer taskId, String placeId) {
        ReqBody body = buildRequestBody(HttpMethod.GET, "api/workonline/form", new BasicReq());
        HttpParams params = new HttpParams();
        // intValue() unboxes taskId and throws NullPointerException when it is null, before any
        // request is made; placeId is put as the String it arrives as.
        params.put("taskId", taskId.intValue());
        params.put("placeId", placeId);
        return ApiClient.request(body, "", params, BasicResp.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<BasicResp> forwardWork(ReqForward forward) {
        // The ReqBody comes from an empty BasicReq. The forward bean reaches ApiClient only as
        // JSON in the third argument, after an empty string.
        ReqBody body = buildRequestBody(HttpMethod.POST, "api/workonline/forward", new BasicReq());
        return ApiClient.request(body, "", JsonUtils.toJson(forward), BasicResp.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
