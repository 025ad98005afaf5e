/*
 * Passes a report id, replyId, reCommentUserId and content unchanged to ReqComment's four-argument
 * constructor.
 */
package com.za.education.bean.request;

import android.os.Parcelable;

public class ReqReReply extends ReqComment implements Parcelable {

    public ReqReReply(int reportId, int replyId, int reCommentUserId, String content) {
        super(reportId, replyId, reCommentUserId, content);
    }

}
