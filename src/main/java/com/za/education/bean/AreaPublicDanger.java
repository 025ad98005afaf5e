/*
 * Carries two lists of PublicDanger entries, listPoint and listScope, which are set and read as
 * whole lists; each getter returns the stored list, which is null until it is set.
 */
package com.za.education.bean;

import com.za.education.bean.response.BasicResp;

import java.util.List;

/**
 * 公共隐患
 */

public class AreaPublicDanger extends BasicResp {

    private List<PublicDanger> listPoint;
    private List<PublicDanger> listScope;

    public List<PublicDanger> getListPoint() {
        return listPoint;
    }

    public void setListPoint(List<PublicDanger> listPoint) {
        this.listPoint = listPoint;
    }

    public List<PublicDanger> getListScope() {
        return listScope;
    }

    public void setListScope(List<PublicDanger> listScope) {
        this.listScope = listScope;
    }
}
