package com.za.education.bean;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/**
 * One tile of a team video call. The fields are read and set directly by the call screen.
 */
public class TeamAVChatItem {

    /**
     * 1 for a member tile.
     */
    public int type;
    public String teamId;
    public String account;
    public NimUserInfo userInfo;
    /**
     * 0 waiting, 1 in the call, 2 no answer, 3 hung up.
     */
    public int state;
    public boolean videoLive;
    public boolean isPresenter;
    public boolean isCloseMic;
    public boolean isBigMax;
    public int volume;

    public TeamAVChatItem(String teamId, String account) {
        this.teamId = teamId;
        this.account = account;
    }

    public TeamAVChatItem(String teamId, String account, NimUserInfo userInfo) {
        this(teamId, account);
        this.userInfo = userInfo;
    }

    public TeamAVChatItem(int type, String teamId, String account, NimUserInfo userInfo) {
        this(teamId, account, userInfo);
        this.type = type;
    }
}
