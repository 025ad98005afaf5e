/*
 * Map queries for grids, people, places and emergency shelters, each sent as a GET whose ReqBody
 * comes from an empty BasicReq. Filters go out as HttpParams, and optional filters are added only
 * when they hold a value, so an unset filter sends no key. Each Single runs on the io scheduler
 * and emits on the Android main thread.
 */
package com.za.education.api;

import com.common.util.StringUtils;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.za.education.base.RequestBodyFactory;
import com.za.education.bean.AreaPlace;
import com.za.education.bean.AreaPublicDanger;
import com.za.education.bean.request.BasicReq;
import com.za.education.bean.request.ReqBody;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.BasicRespList;
import com.za.education.util.ApiClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class MapApi extends RequestBodyFactory {
    /**
     * 获取网格列表
     */
    public Single<BasicRespList> getGriddingList() {
        BasicReq basicReq = new BasicReq();
        ReqBody reqBody = buildRequestBody(HttpMethod.GET, "api/map/gridding", basicReq);
        // No filters at all: this overload takes only an empty extra string, and the reply is read
        // as a list.
        return ApiClient.request(reqBody, "", BasicRespList.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取二级网格列表
     */
    public Single<BasicResp> getParentGridding() {
        BasicReq basicReq = new BasicReq();
        // An empty HttpParams is still passed, which selects the params overload with no query
        // keys.
        HttpParams httpParams = new HttpParams();
        ReqBody reqBody = buildRequestBody(HttpMethod.GET, "api/map/parent/gridding", basicReq);
        return ApiClient.request(reqBody, "", httpParams, BasicResp.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 网格人列表接口
     */
    public Single<BasicResp> getPeople(String name) {
        HttpParams httpParams = new HttpParams();
        // A name that StringUtils.isEmpty reports as empty is left out, so no name key is sent.
        if (!StringUtils.isEmpty(name)) {
            httpParams.put("name", name);
        }
        BasicReq basicReq = new BasicReq();
        ReqBody reqBody = buildRequestBody(HttpMethod.GET, "api/map/people", basicReq);
        return ApiClient.request(reqBody, "", httpParams, BasicResp.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 地图获取场所列表接口
     */
    public Single<BasicResp> getPlaces(double maxLatitude, double maxLongitude, double minLatitude, double minLongitude,
                                  int communityId, int systemId, int categoryId, String riskLevel, String placeName) {
        HttpParams httpParams = new HttpParams();
        // The four bounds of the visible area are always sent. A view from latitude 30.1 to 30.3
        // sends min_latitude 30.1 and max_latitude 30.3.
        httpParams.put("max_latitude", maxLatitude);
        httpParams.put("max_longitude", maxLongitude);
        httpParams.put("min_latitude", minLatitude);
        httpParams.put("min_longitude", minLongitude);
        // Ids of 0 or below mean no filter and are left out. The same rule applies to the
        // community, system and category ids.
        if (communityId > 0) {
            httpParams.put("community_id", communityId);
        }
        if (systemId > 0) {
            httpParams.put("system_id", systemId);
        }
        if (categoryId > 0) {
            httpParams.put("category_id", categoryId);
        }
        // Text filters are added only when StringUtils.isEmpty says they are not empty. The risk
        // level goes out as risk_danger_level and the name as place_name.
        if (!StringUtils.isEmpty(riskLevel)) {
            httpParams.put("risk_danger_level", riskLevel);
        }
        if (!StringUtils.isEmpty(placeName)) {
            httpParams.put("place_name", placeName);
        }
        BasicReq basicReq = new BasicReq();
        ReqBody reqBody = buildRequestBody(HttpMethod.GET, "api/map/place/", basicReq);
        return ApiClient.request(reqBody, "", httpParams, BasicResp.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 地图获取应急避难场所：点位与范围，按辖区与名称筛选
     */
    public Single<AreaPublicDanger> getEmergencyPlaces(int communityId, String name) {
        HttpParams httpParams = new HttpParams();
        // The same optional rule as getPlaces applies, so community 0 together with an empty name
        // sends an empty param set.
        if (communityId > 0) {
            httpParams.put("community_id", communityId);
        }
        if (!StringUtils.isEmpty(name)) {
            httpParams.put("name", name);
        }
        ReqBody reqBody = buildRequestBody(HttpMethod.GET, "api/map/emergency/place", new BasicReq());
        return ApiClient.request(reqBody, "", httpParams, AreaPublicDanger.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取区域场所
     */
    public Single<AreaPlace> getAreaPlace(int areaId) {
        BasicReq basicReq = new BasicReq();
        // This uses the same path as getPlaces, but the area id goes out as the id string with no
        // query params. The reply is typed as AreaPlace.
        ReqBody reqBody = buildRequestBody(HttpMethod.GET, "api/map/place/", basicReq);
        return ApiClient.request(reqBody, String.valueOf(areaId), "", AreaPlace.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
