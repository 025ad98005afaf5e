/*
 * Lazily creates a single Handler on the main looper of the first context given, and returns it on
 * later calls; after that, the context argument is ignored.
 */
package com.za.education.min;

import android.content.Context;
import android.os.Handler;

/**
 * 分配Handler用
 */
public final class HandlerProvider {

    private static Handler mainHandler = null;

    public static final Handler getMainHandler(Context context) {
        if (mainHandler == null) {
            mainHandler = new Handler(context.getMainLooper());
        }

        return mainHandler;
    }
}
