// Stand-in for NetEase NIM's AuthService (not served): login succeeds with the LoginInfo given and records the account.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;

public class AuthService {

    private String loginAccount;

    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        loginAccount = info.getAccount();
        return new InvocationFuture<>(info, 200);
    }

    public String getLoginAccount() {
        return loginAccount;
    }
}
