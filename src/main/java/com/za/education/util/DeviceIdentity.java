/*
 * Provides a random per-install identifier kept under the "Identity" preference key, and a helper
 * that hashes a formatted line built from an action, time, tag and sign.
 */
package com.za.education.util;

import com.common.utils.HashUtils;
import com.common.utils.StringUtils;

import java.util.UUID;

public class DeviceIdentity {

    public static String formatLog(String action, Long time, String tag, String sign) {
        // For tag "T", action "a", sign "s" and time 5, the hashed text is "T ==> a withs@5". A
        // null argument appears as "null".
        String dig = tag + " ==> " + action + " with" + sign + "@" + time;
        return HashUtils.hash(dig);
    }

    // Returns the stored identity, creating and saving a random one on first use
    public static String getIdentity() {
        PreferenceStore store = PreferenceStore.getInstance();
        String identity = store.getString("Identity", "");
        if (StringUtils.isEmpty(identity)) {
            identity = UUID.randomUUID().toString();
            store.putString("Identity", identity);
        }
        return identity;
    }
}
