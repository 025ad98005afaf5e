/*
 * Holds one notification shown to an expert and passes it between screens as a Parcelable. It is
 * built from the response type RespExpertMessage, and each nested answer, comment, question and
 * sender is wrapped in its own bean only when present. getFormatType and getFormatContent match
 * the type string against the Type constants and turn it into the action text shown to the user.
 * clone gives a shallow copy whose nested objects are shared with the original.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespExpertMessage;

public class ExpertMessage implements Parcelable, Cloneable {
    private int id;
    private int userId;
    private int refId;
    private int group;
    private Answer answer;
    private Comment comment;
    private Question question;
    private User who;
    private String type;
    private String createTime;
    private String updateTime;
    private int status;

    /**
     * Field order here must match writeToParcel one for one. The four nested beans are read with
     * their own class loaders, and each comes back null when it was written null.
     */
    protected ExpertMessage(Parcel in) {
        id = in.readInt();
        userId = in.readInt();
        refId = in.readInt();
        group = in.readInt();
        answer = in.readParcelable(Answer.class.getClassLoader());
        comment = in.readParcelable(Comment.class.getClassLoader());
        question = in.readParcelable(Question.class.getClassLoader());
        who = in.readParcelable(User.class.getClassLoader());
        type = in.readString();
        createTime = in.readString();
        updateTime = in.readString();
        status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(userId);
        dest.writeInt(refId);
        dest.writeInt(group);
        dest.writeParcelable(answer, flags);
        dest.writeParcelable(comment, flags);
        dest.writeParcelable(question, flags);
        dest.writeParcelable(who, flags);
        dest.writeString(type);
        dest.writeString(createTime);
        dest.writeString(updateTime);
        dest.writeInt(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ExpertMessage> CREATOR = new Creator<ExpertMessage>() {
        @Override
        public ExpertMessage createFromParcel(Parcel in) {
            return new ExpertMessage(in);
        }

        @Override
        public ExpertMessage[] newArray(int size) {
            return new ExpertMessage[size];
        }
    };

    public ExpertMessage() {
    }

    /**
     * Copies ids, group, type and status directly. Nested objects that the response leaves null
     * stay null here, so getAnswer, getComment, getQuestion and getWho may each return null. The
     * times come from the response's formatted getters, not raw values.
     */
    public ExpertMessage(RespExpertMessage message) {
        setId(message.getId());
        setUserId(message.getUserId());
        setRefId(message.getRefId());
        setGroup(message.getGroup());
        if (message.getAnswer() != null) {
            setAnswer(new Answer(message.getAnswer()));
        }
        if (message.getComment() != null) {
            setComment(new Comment(message.getComment()));
        }
        if (message.getQuestion() != null) {
            setQuestion(new Question(message.getQuestion()));
        }
        if (message.getWho() != null) {
            setWho(new User(message.getWho()));
        }
        setType(message.getType());
        setCreateTime(message.getFormatCreateTime());
        setUpdateTime(message.getFormatUpdateTime());
        setStatus(message.getStatus());
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getRefId() {
        return refId;
    }

    public void setRefId(int refId) {
        this.refId = refId;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public Answer getAnswer() {
        return answer;
    }

    public void setAnswer(Answer answer) {
        this.answer = answer;
    }

    public Comment getComment() {
        return comment;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public Question getQuestion() {
        return question;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    public User getWho() {
        return who;
    }

    public void setWho(User who) {
        this.who = who;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Maps type to a short action phrase. Adopted, liked and answered each have their own text,
     * both comment kinds share one phrase, and any other or null type yields an empty string.
     */
    public String getFormatType() {
        // The constant is the receiver, so a null type compares false instead of throwing.
        if (Type.AnswerAdopted.equals(type)) {
            return "采纳了你的解答";
        } else if (Type.AnswerLiked.equals(type)) {
            return "点赞了你的解答";
        } else if (Type.QuestionAnswered.equals(type)) {
            return "解答了你的问题";
        } else if (Type.AnswerCommented.equals(type) || Type.CommentCommented.equals(type)) {
            return "评论了你";
        } else if (Type.CommentReplied.equals(type)) {
            return "回复了你";
        }
        return "";
    }

    /**
     * Returns the same phrase as getFormatType for every type, including the empty string for an
     * unknown or null type.
     */
    public String getFormatContent() {
        if (Type.AnswerAdopted.equals(type)) {
            return "采纳了你的解答";
        } else if (Type.AnswerLiked.equals(type)) {
            return "点赞了你的解答";
        } else if (Type.QuestionAnswered.equals(type)) {
            return "解答了你的问题";
        } else if (Type.AnswerCommented.equals(type) || Type.CommentCommented.equals(type)) {
            return "评论了你";
        } else if (Type.CommentReplied.equals(type)) {
            return "回复了你";
        }
        return "";
    }

    /**
     * Object.clone copies fields one by one, so the copy shares the Answer, Comment, Question and
     * User instances with this message. Replace those objects rather than mutating them if the
     * original must stay unchanged.
     */
    @Override
    public ExpertMessage clone() {
        try {
            return (ExpertMessage) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * String values that the type field is compared against. Each is a noun:verb pair, and
     * getFormatType maps them to display phrases.
     */
    public interface Type {
        /**
         * 解答问题
         */
        String QuestionAnswered = "question:answered";
        /**
         * 采纳解答
         */
        String AnswerAdopted = "answer:adopted";
        /**
         * 点赞解答
         */
        String AnswerLiked = "answer:liked";
        /**
         * 评论解答
         */
        String AnswerCommented = "answer:commented";
        /**
         * 回复评论
         */
        String CommentReplied = "comment:replied";
        /**
         * 二级评论
         */
        String CommentCommented = "comment:commented";
    }
}
