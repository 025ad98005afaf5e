/*
 * Supervision list queries in two forms. listSupervises posts the ReqSupervision as JSON with a
 * Tag built from its type, while listSupervisesByPage reads the same request type into query
 * params for a GET. Both Singles run on the io scheduler and emit on the Android main thread.
 */
package com.za.education.api;

import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.common.util.StringUtils;
import com.za.education.base.RequestBodyFactory;
import com.za.education.bean.Tag;
import com.za.education.bean.request.BasicReq;
import com.za.education.bean.request.ReqBody;
import com.za.education.bean.request.ReqSupervision;
import com.za.education.bean.response.BasicRespList;
import com.za.education.util.ApiClient;
import com.za.education.util.JsonUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class SuperviseApi extends RequestBodyFactory {
    public Single<BasicRespList> listSupervises(ReqSupervision body) {
        ReqBody reqBody = buildRequestBody(HttpMethod.POST, "api/v2/supervise/list", body);
        // The same path and Tag as CheckApi.listSupervisions; the Tag's flag names the list.
        return ApiClient.request(reqBody, JsonUtils.toJson(new Tag("api/v2/supervise/list", body.getType())), "",
                JsonUtils.toJson(body), BasicRespList.class)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Single<BasicRespList> listSupervisesByPage(ReqSupervision body) {
        HttpParams httpParams = new HttpParams();
        // Page index and size are always sent, whatever their values, while every other filter is
        // optional.
        httpParams.put("page_index", body.getPageIndex());
        httpParams.put("page_size", body.getPageSize());
        // Times are added only when not null, and the system id only when above 0, so 0 means no
        // system filter.
        if (body.getStartTime() != null) {
            httpParams.put("start_time", body.getStartTime());
        }
        if (body.getEndTime() != null) {
            httpParams.put("end_time", body.getEndTime());
        }
        if (body.getSystemId() > 0) {
            httpParams.put("system_id", body.getSystemId());
        }
        // Status and query are left out when StringUtils.isEmpty reports them as empty. A status
        // of "" with a query of "pump" sends only query=pump of the two.
        if (!StringUtils.isEmpty(body.getStatus())) {
            httpParams.put("status", body.getStatus());
        }
        if (!StringUtils.isEmpty(body.getQuery())) {
            httpParams.put("query", body.getQuery());
        }
        // The ReqBody comes from an empty BasicReq, so this GET carries its filters only through
        // httpParams.
        ReqBody reqBody = buildRequestBody(HttpMethod.GET, "api/supervises", new BasicReq());
        return ApiClient.request(reqBody, "", httpParams, BasicRespList.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
