/*
 * Paged query for spot checks that adds a scope derived from the user's type to ReqBasicList's
 * paging fields.
 */
package com.za.education.bean.request;

import android.os.Parcelable;

import com.za.education.api.AppDataStore;

public class ReqCheckSpot extends ReqBasicList implements Parcelable{

    int scope;
    public ReqCheckSpot() {
    }

    /**
     * A "PARENT_CHECK" user gives scope 1 and any other user gives 0. The stored user must exist.
     */
    public ReqCheckSpot(Integer page, Integer limit) {
        super(page, limit);
        if ("PARENT_CHECK".equals(AppDataStore.getInstance().getUser().getUserType())){
            setScope(1);
        }else {
            setScope(0);
        }
    }

    public int getScope() {
        return scope;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

}
