/*
 * Represents one organisation node of a place and, through the children key, its sub organisations
 * as further RespOrgTree objects, so fastjson decodes the whole tree recursively in one pass. Each
 * node also carries supid, stored as sent; the class never checks it against the node that
 * actually contains it. A leaf has a null children list when the key is missing and an empty one
 * when it is an empty array.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * An organisation of a place with its sub organisations (admin/place/orgTree).
 */
public class RespOrgTree extends BasicResp {
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "org_name")
    private String orgName;
    @JSONField(name = "place_id")
    private int placeId;
    @JSONField(name = "supid")
    private int supid;
    /**
     * Stored as given; this class does not order children by it.
     */
    @JSONField(name = "sort")
    private int sort;
    @JSONField(name = "status")
    private int status;
    @JSONField(name = "create_time")
    private String createTime;
    @JSONField(name = "update_time")
    private String updateTime;
    /**
     * The JSON key is children while the Java accessors say respOrgTrees; changing the annotation
     * would stop sub organisations from decoding.
     */
    @JSONField(name = "children")
    private List<RespOrgTree> respOrgTrees;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public int getPlaceId() {
        return placeId;
    }

    public void setPlaceId(int placeId) {
        this.placeId = placeId;
    }

    public int getSupid() {
        return supid;
    }

    public void setSupid(int supid) {
        this.supid = supid;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public List<RespOrgTree> getRespOrgTrees() {
        return respOrgTrees;
    }

    public void setRespOrgTrees(List<RespOrgTree> respOrgTrees) {
        this.respOrgTrees = respOrgTrees;
    }
}
