package com.za.education.bean.request;

/**
 * Filter for the supervise user list. UserApi sends each value above 0 as a query parameter.
 */
public class ReqSuperviseUser extends BasicReq {
    private int communityId;
    private int type;
    private int systemId;

    public ReqSuperviseUser(int communityId, int type) {
        this.communityId = communityId;
        this.type = type;
    }

    public ReqSuperviseUser(int communityId, int type, int systemId) {
        this(communityId, type);
        this.systemId = systemId;
    }

    public int getCommunityId() {
        return communityId;
    }

    public int getType() {
        return type;
    }

    public int getSystemId() {
        return systemId;
    }
}
