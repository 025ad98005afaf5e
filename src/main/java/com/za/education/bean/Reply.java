/*
 * Represents one row in a comment list. Type says whether the row is a comment, a header, a reply
 * or an empty placeholder, and comment keeps the comment that the row belongs to.
 */
package com.za.education.bean;

import com.za.education.bean.response.RespComment;

public class Reply extends Comment {

    /**
     * 回复对评论
     */
    private Comment comment;

    public Reply() {
        setType(Type.EMPTY);
    }

    public Reply(Comment comment, int type) {
        setComment(comment);
        setType(type);
    }

    /**
     * Rows built from a network comment are always marked REPLY, whatever the response contains.
     */
    public Reply(RespComment comment) {
        super(comment);
        setType(Type.REPLY);
    }

    /**
     * With no reply target, returns the plain nickname; otherwise returns an HTML fragment that
     * colours "A 回复 B". getUser() must be non-null on both paths.
     */
    public String getFormatReplyNickname() {
        return getReplyUser() == null
                ? getUser().getFormatNickname(true)
                : String.format("<body><font color=\"#333333\">%1s</font><font color=\"#666666\"> 回复 </font>  <font color=\"#666666\">%2s</font></body>", getUser().getFormatNickname(true), getReplyUser().getFormatNickname(true));
    }

    public Comment getComment() {
        return comment;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public interface Type {
        /**
         * 辖区评论内容
         */
        int COMMENT = 1;
        /**
         * 辖区评论内容头部
         */
        int HEADER = 2;
        /**
         * 辖区评论内容回复
         */
        int REPLY = 3;
        /**
         * 无内容
         */
        int EMPTY = 4;

    }
}
