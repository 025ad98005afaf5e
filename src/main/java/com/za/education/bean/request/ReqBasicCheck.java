/*
 * Base body for inspection requests. It holds place_id, plan_id and a scope chosen from the
 * current user's type, and it is extended by the change-place and preview requests.
 */
package com.za.education.bean.request;

import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.api.AppDataStore;

public class ReqBasicCheck extends BasicReq implements Parcelable {
    @JSONField(name = "place_id") private Integer placeId;
    @JSONField(name = "plan_id") private Integer planId;
    @JSONField(name = "scope") private Integer scope;


    /**
     * Every constructor funnels into the two-argument one, so scope is set whatever ids are
     * passed.
     */
    public ReqBasicCheck() {
        this(null, null);
    }

    public ReqBasicCheck(final Integer placeId) {
        this(placeId, null);
    }

    /**
     * placeId and planId may be null. A "PARENT_CHECK" user gets Scope.DISTRICT (1) and any other
     * user gets Scope.STREET (0). The stored user must exist, because getUser() is dereferenced
     * directly.
     */
    public ReqBasicCheck(final Integer placeId, final Integer planId) {
        setPlaceId(placeId);
        setPlanId(planId);
        if ("PARENT_CHECK".equals(AppDataStore.getInstance().getUser().getUserType())){
            setScope(Scope.DISTRICT);
        }else {
            setScope(Scope.STREET);
        }
    }

    public Integer getPlaceId() {
        return placeId;
    }

    public void setPlaceId(Integer placeId) {
        this.placeId = placeId;
    }

    public Integer getPlanId() {
        return planId;
    }

    public void setPlanId(Integer planId) {
        this.planId = planId;
    }

    public Integer getScope() {
        return scope;
    }

    public void setScope(Integer scope) {
        this.scope = scope;
    }

    /**
     * These values match the raw 1 and 0 used for scope in ReqAddCheckPlace and ReqCheckSpot.
     */
    public interface  Scope{
        int STREET = 0;// 街道的巡查
        int DISTRICT = 1;// 学区的巡查
    }
}
