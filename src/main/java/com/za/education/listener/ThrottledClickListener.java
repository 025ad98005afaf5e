/*
 * Forwards a click to onSafeClick only when more than 1000 ms have passed since the last forwarded
 * click.
 */
package com.za.education.listener;

import android.view.View;

/**
 * 防抖，防止快速点击
 */
public abstract class ThrottledClickListener implements View.OnClickListener {
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // Dropped clicks leave the time unchanged: with a last click at 5000, clicks at 5800 and
        // 6000 are dropped and one at 6001 passes.
        if (currentTime - lastClickTime > 1000) {
            lastClickTime = currentTime;
            onSafeClick(v);
        }
    }

    public abstract void onSafeClick(View v);
}
