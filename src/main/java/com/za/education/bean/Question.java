/*
 * Holds one question posted by a user, built either from a RespQuestion network response or from a
 * Parcel, and passed between Android components as a Parcelable. The RespQuestion constructor
 * copies the scalar fields, parses the covers JSON string into a list and wraps the nested user
 * and category in their own bean types. writeToParcel and the Parcel constructor must keep the
 * same field order. Follow state lives in two fields: followed holds a FollowStatus value and
 * follows holds a counter. The display helpers turn these into label text, and addFollows and
 * subtractFollows adjust the counter locally.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.util.DateUtil;
import com.common.util.StringUtils;
import com.za.education.bean.response.RespQuestion;
import com.za.education.util.JsonUtils;

import java.util.List;

/**
 * 问题
 */

public class Question implements Parcelable, Cloneable {

    private int id;
    /**
     * 发布的用户id
     */
    private int userId;
    /**
     * 专家id
     */
    private int expertId;
    /**
     * 问题类型id
     */
    private int categoryId;
    /**
     * 标题
     */
    private String title;
    private String body;
    /**
     * 是否被话题关注 0-关注 1-已关注
     */
    private int followed;
    /**
     * 话题关注数
     */
    private int follows;
    /**
     * 热度
     */
    private int heat;
    private int stick;
    /**
     * 被采纳解答数
     */
    private int adopts;
    /**
     * 回答数
     */
    private int answers;
    /**
     * 问题附带照片
     */
    private List<String> covers;
    /**
     * 状态
     */
    private int status;

    /**
     * Both times hold text that was already formatted by the response's getters, not numeric
     * timestamps; getCreateTimestamp parses createTime back into a number.
     */
    private String createTime;
    private String updateTime;

    private User user;
    private QuestionCategory category;

    public Question() {
    }

    /**
     * covers stays null when the response's covers string is empty, and user and category stay
     * null when the response has none, so code that reads them must check for null.
     */
    public Question(RespQuestion question) {
        setId(question.getId());
        setUserId(question.getUserId());
        setExpertId(question.getExpertId());
        setCategoryId(question.getCategoryId());
        setTitle(question.getTitle());
        setBody(question.getBody());
        setFollowed(question.getFollowed());
        setFollows(question.getFollows());
        setHeat(question.getHeat());
        setStick(question.getStick());
        setAdopts(question.getAdopts());
        setAnswers(question.getAnswers());
        if (!StringUtils.isEmpty(question.getCovers())) {
            setCovers(JsonUtils.parseArray(question.getCovers(), String.class));
        }
        setStatus(question.getStatus());
        setCreateTime(question.getFormatCreateTime());
        setUpdateTime(question.getFormatUpdateTime());
        if (question.getUser() != null) {
            setUser(new User(question.getUser()));
        }
        if (question.getCategory() != null) {
            setCategory(new QuestionCategory(question.getCategory()));
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or reordering a field on
     * only one side shifts every later read, so for example reading body before title would swap
     * the two strings.
     */
    protected Question(Parcel in) {
        id = in.readInt();
        userId = in.readInt();
        expertId = in.readInt();
        categoryId = in.readInt();
        title = in.readString();
        body = in.readString();
        followed = in.readInt();
        follows = in.readInt();
        heat = in.readInt();
        stick = in.readInt();
        adopts = in.readInt();
        answers = in.readInt();
        // createStringArrayList returns null when a null list was written, so a question without
        // covers still has null covers after a round trip.
        covers = in.createStringArrayList();
        status = in.readInt();
        createTime = in.readString();
        updateTime = in.readString();
        // The class loader lets the Parcel find the nested type named in the stream; a null
        // written by writeParcelable is read back as null.
        user = in.readParcelable(User.class.getClassLoader());
        category = in.readParcelable(QuestionCategory.class.getClassLoader());
    }

    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel in) {
            return new Question(in);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };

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

    public int getExpertId() {
        return expertId;
    }

    public void setExpertId(int expertId) {
        this.expertId = expertId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public int getFollowed() {
        return followed;
    }

    /**
     * True only for FollowStatus.DONE (1); 0 and any other stored value count as not followed.
     */
    public boolean isFollowed() {
        return followed == FollowStatus.DONE;
    }

    /**
     * Returns the label of the next action the user can take: "取消关注" (unfollow) when already
     * followed, "关注" (follow) otherwise.
     */
    public String getFormatFollowed() {
        return followed == FollowStatus.DONE ? "取消关注" : "关注";
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }

    public int getFollows() {
        return follows;
    }

    /**
     * Puts a label and a space before the count, so 12 gives "关注 12".
     */
    public String getFormatFollows() {
        return "关注 " + follows;
    }

    /**
     * Changes only the local counter by one and leaves followed as it is; the flag is set
     * separately through setFollowed.
     */
    public void addFollows() {
        follows++;
    }

    /**
     * Decrements without a lower bound, so a call at 0 leaves -1.
     */
    public void subtractFollows() {
        follows--;
    }

    public void setFollows(int follows) {
        this.follows = follows;
    }

    public int getHeat() {
        return heat;
    }

    public void setHeat(int heat) {
        this.heat = heat;
    }

    public int getStick() {
        return stick;
    }

    public void setStick(int stick) {
        this.stick = stick;
    }

    public int getAdopts() {
        return adopts;
    }

    public void setAdopts(int adopts) {
        this.adopts = adopts;
    }

    public int getAnswers() {
        return answers;
    }

    /**
     * Follows the same pattern as getFormatFollows, so 3 answers gives "解答 3".
     */
    public String getFormatAnswers() {
        return "解答 " + answers;
    }

    public void setAnswers(int answers) {
        this.answers = answers;
    }

    public List<String> getCovers() {
        return covers;
    }

    public void setCovers(List<String> covers) {
        this.covers = covers;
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

    /**
     * Converts createTime to a long through DateUtil.toMillis, using the localized pattern of
     * DateUtil.DEFAULT_FORMAT, so createTime must follow that pattern.
     */
    public long getCreateTimestamp() {
        return DateUtil.toMillis(createTime, DateUtil.DEFAULT_FORMAT.toLocalizedPattern());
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

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public QuestionCategory getCategory() {
        return category;
    }

    public void setCategory(QuestionCategory category) {
        this.category = category;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order defines the stream layout that the Parcel constructor reads; keep both
        // methods in step whenever a field is added.
        dest.writeInt(id);
        dest.writeInt(userId);
        dest.writeInt(expertId);
        dest.writeInt(categoryId);
        dest.writeString(title);
        dest.writeString(body);
        dest.writeInt(followed);
        dest.writeInt(follows);
        dest.writeInt(heat);
        dest.writeInt(stick);
        dest.writeInt(adopts);
        dest.writeInt(answers);
        dest.writeStringList(covers);
        dest.writeInt(status);
        dest.writeString(createTime);
        dest.writeString(updateTime);
        // writeParcelable stores the class name ahead of the object, which is why the reader
        // passes a class loader.
        dest.writeParcelable(user, flags);
        dest.writeParcelable(category, flags);
    }


    /**
     * Object.clone copies field by field, so the copy shares the same covers list, User and
     * QuestionCategory objects with the original, and a change made through either one shows in
     * both.
     */
    @Override
    public Question clone() {
        try {
            return (Question) super.clone();
        } catch (CloneNotSupportedException e) {
            // This cannot be reached because the class implements Cloneable; the exception is
            // wrapped as unchecked so callers need no try block.
            throw new RuntimeException(e);
        }
    }

    /**
     * Values stored in followed; isFollowed and getFormatFollowed test only DONE.
     */
    public interface FollowStatus {
        /**
         * 未关注
         */
        int NONE = 0;
        /**
         * 已关注
         */
        int DONE = 1;
    }

}
