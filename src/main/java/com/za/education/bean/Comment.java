/*
 * Wraps a RespComment's writer and reply target as User objects and carries them, with a display
 * type, as a Parcelable. The response constructor leaves type at 0, and callers set it with
 * setType. writeToParcel and the Parcel constructor handle type, user and replyUser in that order.
 * Both users go through User's own parcel code.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespComment;

/**
 * A comment row; type says how the row is shown (see Reply.Type).
 */
public class Comment implements Parcelable {
    private int type;
    private User user;
    private User replyUser;

    public Comment() {
    }

    /**
     * A missing writer or reply user stays null.
     */
    public Comment(RespComment comment) {
        if (comment.getUser() != null) {
            user = new User(comment.getUser());
        }
        if (comment.getReplyUser() != null) {
            replyUser = new User(comment.getReplyUser());
        }
    }

    protected Comment(Parcel in) {
        type = in.readInt();
        // Nested parcelables need User's class loader to be found on read. A null written for a
        // missing user reads back as null.
        user = in.readParcelable(User.class.getClassLoader());
        replyUser = in.readParcelable(User.class.getClassLoader());
    }

    public void setType(int type) {
        this.type = type;
    }

    public User getUser() {
        return user;
    }

    public User getReplyUser() {
        return replyUser;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeParcelable(user, flags);
        dest.writeParcelable(replyUser, flags);
    }

    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel in) {
            return new Comment(in);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };
}
