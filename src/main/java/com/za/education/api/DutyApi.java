/*
 * Posts duty delay and duty report requests. Both build a ReqDutyDelay, which describes the POST
 * through buildRequestBody and is also serialised with JsonUtils as the body. Each runs on the IO
 * scheduler and returns the parsed BasicResp on the Android main thread.
 */
package com.za.education.api;

import com.lzy.okgo.model.HttpMethod;
import com.za.education.base.RequestBodyFactory;
import com.za.education.bean.request.ReqDutyDelay;
import com.za.education.bean.response.BasicResp;
import com.za.education.util.ApiClient;
import com.za.education.util.JsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class DutyApi extends RequestBodyFactory {

    public Single<BasicResp> delayDuty(Long dutyId,
                                  String dutyTimeRegion,
                                  Integer auditorId,
                                  Integer placeId,
                                  Integer status) {
        // All five arguments are passed to ReqDutyDelay in parameter order.
        ReqDutyDelay reqDelay = new ReqDutyDelay(dutyId, dutyTimeRegion, auditorId, placeId, status);
        return ApiClient.request(buildRequestBody(HttpMethod.POST, "api/duty/delay", reqDelay), JsonUtils.toJson(reqDelay), BasicResp.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<BasicResp> reportDuty(Integer id,
                                   Integer placeId,
                                   Integer reportStatus) {
        // Reporting reuses ReqDutyDelay through a shorter constructor that takes only id, placeId
        // and reportStatus.
        ReqDutyDelay reqReport = new ReqDutyDelay(id, placeId, reportStatus);
        return ApiClient.request(buildRequestBody(HttpMethod.POST, "api/duty/report", reqReport), JsonUtils.toJson(reqReport), BasicResp.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
