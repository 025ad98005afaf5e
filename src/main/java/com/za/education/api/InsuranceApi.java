/*
 * Wraps the insurance endpoints: a paged list, a new application, one record's detail and employee
 * insured amounts. The list, detail and amount calls pass a response converter to
 * ApiClient.request alongside the target class, so their replies go through
 * InsurancesResponseConvert, InsurancesDetailResponseConvert or
 * InsuranceEmployeeAmountResponseConvert. Adding an application parses a plain BasicResp. All
 * calls run on the IO scheduler and deliver on the Android main thread.
 */
package com.za.education.api;

import com.lzy.okgo.model.HttpMethod;
import com.za.education.bean.InsuranceEmployeeAmountResponseConvert;
import com.za.education.bean.InsurancesDetailResponseConvert;
import com.za.education.bean.InsurancesResponseConvert;
import com.za.education.base.RequestBodyFactory;
import com.za.education.bean.request.BasicReq;
import com.za.education.bean.request.ReqInsurance;
import com.za.education.bean.request.ReqInsuranceDetail;
import com.za.education.bean.request.ReqInsurances;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.BasicRespList;
import com.za.education.bean.response.RespInsurance;
import com.za.education.util.ApiClient;
import com.za.education.util.JsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * 保险业务
 */
public class InsuranceApi extends RequestBodyFactory {

    // 获得保险列表
    public Single<BasicRespList> listInsurances(int pageIndex, int pageSize, int flag, Integer value) {
        // The public list always passes user 0, so no user id is set on this path. flag is
        // forwarded as the place filter.
        return queryInsurances(pageIndex, pageSize, flag, 0, value);
    }

    private Single<BasicRespList> queryInsurances(int pageIndex, int pageSize, int flag, int user, Integer value) {
        ReqInsurances req = new ReqInsurances(pageIndex, pageSize, value);
        // Zero or negative means no filter. For example, flag 5 sets placeId 5, while flag 0
        // leaves it unset.
        if (flag > 0) {
            req.setPlaceId(flag);
        }

        // The same rule applies to the user id. Since listInsurances passes 0, this branch is not
        // taken from it.
        if (user > 0) {
            req.setUserId(user);
        }

        return ApiClient.request(buildRequestBody(HttpMethod.POST, "earl-warning/cvt/v1/clic-accdor/list", req), JsonUtils.toJson(req), BasicRespList.class, new InsurancesResponseConvert(BasicRespList.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 添加保险申请
    public Single<BasicResp> addInsurance(Integer type,
                                     Integer category,
                                     Integer subtype,
                                     Integer level,
                                     Integer status,
                                     Integer owner,
                                     Integer region,
                                     Integer street,
                                     Float worth,
                                     Float fixed,
                                     Float move,
                                     Float stream,
                                     Integer employees,
                                     Integer places,
                                     String remark) {
        // The fifteen arguments go into ReqInsurance in parameter order, so reordering one side
        // means reordering the other.
        ReqInsurance req = new ReqInsurance(type, category, subtype, level, status, owner, region, street, worth, fixed, move, stream, employees, places, remark);
        return ApiClient.request(buildRequestBody(HttpMethod.POST, "earl-warning/cvt/v1/clic-apply/add", req), JsonUtils.toJson(req), BasicResp.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 获得保险细节
    public Single<RespInsurance> getInsurance(int id) {
        ReqInsuranceDetail req = new ReqInsuranceDetail(id);
        // Although it fetches one record, this is a POST with the id inside a ReqInsuranceDetail
        // JSON body, sent to a path ending in "/".
        return ApiClient.request(buildRequestBody(HttpMethod.POST, "earl-warning/cvt/v1/clic-accdor/show/", req), JsonUtils.toJson(req), RespInsurance.class, new InsurancesDetailResponseConvert(RespInsurance.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取员工保险金额信息
     */
    public Single<BasicResp> getEmployeeInsuranceAmount(int placeId) {
        // Unlike the detail call, this is a GET that passes the place id as a string after the
        // path, with no body.
        return ApiClient.request(buildRequestBody(HttpMethod.GET, "earl-warning/cvt/v1/clic-elbaoe/list/", new BasicReq()), String.valueOf(placeId), "", BasicResp.class, new InsuranceEmployeeAmountResponseConvert(BasicResp.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
