// Stand-in for NetEase NIM's UserService (not served): answers from the users the host registered (NIMClient.putUserInfo).
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserService {

    private final Map<String, NimUserInfo> users = new HashMap<>();

    /**
     * An account nobody registered gets its account as name.
     */
    public NimUserInfo getUserInfo(String account) {
        NimUserInfo user = users.get(account);
        return user != null ? user : new NimUserInfo(account, account, null);
    }

    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        List<NimUserInfo> result = new ArrayList<>();
        for (String account : accounts) {
            result.add(getUserInfo(account));
        }
        return new InvocationFuture<>(result, 200);
    }

    public void putUserInfo(NimUserInfo user) {
        users.put(user.getAccount(), user);
    }
}
