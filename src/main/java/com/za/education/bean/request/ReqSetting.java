/*
 * Request body for updating the user's settings: push id, avatar, nickname and expert
 * introduction. Every constructor reads the push id from the AppDataStore singleton, so the
 * request holds the value stored when it was built.
 */
package com.za.education.bean.request;

import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.api.AppDataStore;
import com.za.education.bean.User;

public class ReqSetting extends BasicReq implements Parcelable {

    @JSONField(name = "push_id")
    private String pushId;
    @JSONField(name = "avatar")
    private String avatar;
    @JSONField(name = "nickname")
    private String nickname;
    @JSONField(name = "expert_introduction")
    private String introduction;

    /**
     * Delegates with a null avatar, so the request carries the stored push id and profile but no
     * avatar.
     */
    public ReqSetting() {
        this(null);
    }

    public ReqSetting(String avatar) {
        setPushId(AppDataStore.getInstance().getPushId());
        setAvatar(avatar);
        // Nickname and introduction are copied from the stored user so that they are sent
        // unchanged; with no stored user they stay null.
        User user = AppDataStore.getInstance().getUser();
        if (null != user) {
            setNickname(user.getNickname());
            setIntroduction(user.getExpertIntroduction());
        }
    }

    /**
     * Takes the profile values from the caller instead of from the stored user.
     */
    public ReqSetting(String avatar, String nickname, String introduction) {
        setPushId(AppDataStore.getInstance().getPushId());
        this.avatar = avatar;
        this.nickname = nickname;
        this.introduction = introduction;
    }

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

}
