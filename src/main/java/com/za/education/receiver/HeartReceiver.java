/*
 * Handles broadcasts whose action is com.za.education.HEART_BROADCAST by calling
 * PushServiceWatchdog.restartPushIfDead; any other action is ignored.
 */
package com.za.education.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.za.education.util.PushServiceWatchdog;

public class HeartReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.za.education.HEART_BROADCAST".equals(intent.getAction())) {
            PushServiceWatchdog.restartPushIfDead();
        }
    }
}
