// Stand-in for shihoo DaemonLibrary's IntentWrapper (not served): no vendor battery whitelist here.
package com.shihoo.daemon;

import android.app.Activity;

public final class IntentWrapper {

    private IntentWrapper() {
    }

    /**
     * The library opens the vendors' power-saving whitelist screens with the reason shown.
     * No such screen exists on this host, so nothing is opened.
     */
    public static void whiteListMatters(Activity activity, String reason) {
    }
}
