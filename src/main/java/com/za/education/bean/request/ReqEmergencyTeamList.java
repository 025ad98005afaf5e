package com.za.education.bean.request;

/**
 * Page of emergency teams, filtered by the search text.
 */
public class ReqEmergencyTeamList extends ReqBasicList {

    public ReqEmergencyTeamList(int pageIndex, int pageSize, String query) {
        super(pageIndex, pageSize, query);
    }
}
