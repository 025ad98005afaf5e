/*
 * Passes a report id, reCommentUserId and content unchanged to ReqComment's three-argument
 * constructor.
 */
package com.za.education.bean.request;

import android.os.Parcelable;

public class ReqReply extends ReqComment implements Parcelable {

    public ReqReply(int reportId, int reCommentUserId, String content) {
        super(reportId, reCommentUserId, content);
    }

}
