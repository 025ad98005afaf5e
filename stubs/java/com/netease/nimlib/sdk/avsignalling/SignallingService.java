// Stand-in for NetEase NIM's SignallingService (not served): channels and members kept in memory, calls recorded for the host.
package com.netease.nimlib.sdk.avsignalling;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class SignallingService {

    /**
     * The SDK's code for a channel that does not exist.
     */
    private static final int CHANNEL_NOT_EXIST = 10404;

    private final Map<String, ChannelBaseInfo> channels = new HashMap<>();
    private final Map<String, Set<String>> members = new HashMap<>();
    private final List<String> calls = new ArrayList<>();

    /**
     * Type, name and ext are ignored and no server is asked, whereas the SDK's created channel
     * carries them.
     */
    public InvocationFuture<ChannelBaseInfo> create(ChannelType type, String channelName, String ext) {
        ChannelBaseInfo info = new ChannelBaseInfo(UUID.randomUUID().toString().replace("-", ""));
        addChannel(info);
        calls.add("create " + info.getChannelId());
        return new InvocationFuture<>(info, 200);
    }

    /**
     * Uid and custom info are dropped, so the result lists no members, unlike the SDK's
     * ChannelFullInfo.
     */
    public InvocationFuture<ChannelFullInfo> join(String channelId, long uid, String customInfo, boolean offlineEnabled) {
        calls.add("join " + channelId);
        ChannelBaseInfo info = channels.get(channelId);
        if (info == null) return new InvocationFuture<>(null, CHANNEL_NOT_EXIST);
        members.get(channelId).add(NIMClient.getLoginAccount());
        return new InvocationFuture<>(new ChannelFullInfo(info), 200);
    }

    /**
     * Only recorded: no invitation reaches the account, unlike the SDK, and the code only says
     * whether the channel is known.
     */
    public InvocationFuture<Void> invite(InviteParamBuilder param) {
        calls.add("invite " + param.getChannelId() + " " + param.getAccount());
        return answer(param.getChannelId());
    }

    public InvocationFuture<Void> sendControl(String channelId, String account, String customInfo) {
        calls.add("control " + channelId + " " + account + " " + customInfo);
        return answer(channelId);
    }

    public InvocationFuture<Void> leave(String channelId, boolean offlineEnabled, String customInfo) {
        calls.add("leave " + channelId);
        if (members.containsKey(channelId)) members.get(channelId).remove(NIMClient.getLoginAccount());
        return answer(channelId);
    }

    public InvocationFuture<Void> rejectInvite(InviteParamBuilder param) {
        calls.add("reject " + param.getChannelId() + " " + param.getAccount());
        return answer(param.getChannelId());
    }

    private InvocationFuture<Void> answer(String channelId) {
        return new InvocationFuture<>(null, channels.containsKey(channelId) ? 200 : CHANNEL_NOT_EXIST);
    }

    /**
     * Makes a channel known, e.g. one the host invites the app to.
     */
    public void addChannel(ChannelBaseInfo info) {
        if (info == null || channels.containsKey(info.getChannelId())) return;
        channels.put(info.getChannelId(), info);
        members.put(info.getChannelId(), new LinkedHashSet<>());
    }

    /**
     * What the app asked, in order, e.g. "invite <channelId> <account>", for the host.
     */
    public List<String> getCalls() {
        return calls;
    }
}
