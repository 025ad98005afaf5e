// Stand-in for Tencent XG's XGPushConfig (not served): there are no vendor push channels here.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {

    public static void enableOtherPush(Context context, boolean enable) {
    }
}
