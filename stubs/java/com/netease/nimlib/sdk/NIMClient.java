// Stand-in for NetEase NIM's NIMClient (not served): services held in memory; host hooks below.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avsignalling.SignallingService;
import com.netease.nimlib.sdk.avsignalling.SignallingServiceObserver;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Host hooks (the start program and tests call these; there is no IM server here):
 * - NIMClient.putUserInfo(account, name, avatar): registers an IM user that UserService answers with.
 * - NIMClient.deliverSignallingEvent(event): hands a signalling event (InvitedEvent, JOIN, REJECT,
 *   ControlEvent, CLOSE ...) to every registered online observer, and makes its channel known to
 *   SignallingService so the app can join it.
 * - NIMClient.getLoginAccount(): the account of the last login.
 * - NIMClient.getService(SignallingService.class).getCalls(): what the app asked the signalling service.
 * - AVChatManager.getInstance().getCalls() / deliverUserJoined / deliverUserLeave (see there).
 * Callbacks reach the app on the main looper, as the real SDK's do.
 */
public class NIMClient {

    private static final Map<Class<?>, Object> services = new HashMap<>();

    /**
     * A non-null LoginInfo logs in at once, like the SDK's auto login.
     */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        if (info != null) {
            getService(AuthService.class).login(info);
        }
    }

    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            try {
                service = clazz.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("no service " + clazz, e);
            }
            services.put(clazz, service);
        }
        return clazz.cast(service);
    }

    /**
     * No IM messages arrive here, so there is nothing to notify about.
     */
    public static void toggleNotification(boolean on) {
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
    }

    // ---- host hooks ----

    public static void putUserInfo(String account, String name, String avatar) {
        getService(UserService.class).putUserInfo(new NimUserInfo(account, name, avatar));
    }

    public static void deliverSignallingEvent(ChannelCommonEvent event) {
        getService(SignallingService.class).addChannel(event.getChannelBaseInfo());
        getService(SignallingServiceObserver.class).deliver(event);
    }

    public static String getLoginAccount() {
        return getService(AuthService.class).getLoginAccount();
    }
}
