/*
 * Groups the data for one recheck detail view: the place's RespPlaceInfo, a list of recheck
 * contacts with dates, and a list of danger trees, each under its own snake_case JSON key. It only
 * stores and returns these references, so callers can fill the parts in any order, and a part left
 * unset stays null.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/***
 * 复查详情
 */
public class RespReviewDetail extends BasicResp {

    /***
     * 企业信息
     */
    @JSONField(name = "place_info")
    private RespPlaceInfo placeInfo;

    /***
     * 复查联系人及复查日期
     */
    @JSONField(name = "recheck_contacts")
    private List<RespDangerConnect> recheckContacts;

    /***
     * 隐患树
     */
    @JSONField(name = "dangers_tree")
    private List<RespCheckDangerTree> dangerTrees;

    public List<RespDangerConnect> getRecheckContacts() {
        return recheckContacts;
    }

    public void setRecheckContacts(List<RespDangerConnect> recheckContacts) {
        this.recheckContacts = recheckContacts;
    }

    public List<RespCheckDangerTree> getDangerTrees() {
        return dangerTrees;
    }

    public void setDangerTrees(List<RespCheckDangerTree> dangerTrees) {
        this.dangerTrees = dangerTrees;
    }

    public RespPlaceInfo getPlaceInfo() {
        return placeInfo;
    }

    public void setPlaceInfo(RespPlaceInfo placeInfo) {
        this.placeInfo = placeInfo;
    }
}
