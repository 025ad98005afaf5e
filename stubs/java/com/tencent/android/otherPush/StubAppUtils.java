// Stand-in for Tencent XG's StubAppUtils (not served): vendor push channels need nothing attached here.
package com.tencent.android.otherPush;

import android.content.Context;

public class StubAppUtils {

    public static void attachBaseContext(Context context) {
    }
}
