/*
 * Starts and stops the app's update, location and foreground services through Intents kept in
 * static fields between calls. It also asks the system ActivityManager which services are running
 * and kills background processes. The location and foreground services are stopped through their
 * remembered Intent before being started again. A stop therefore acts only after an earlier start
 * in the same process.
 */
package com.za.education.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.za.education.Safety114Application;
import com.za.education.service.Safety114ForegroundService;
import com.za.education.service.Safety114LocService;
import com.za.education.service.Safety114UpdateService;

import java.util.List;

public class ServiceManager {
    static Intent updateIntent;
    static Intent locIntent;
    static Intent foregroundIntent;

    /**
     * Each call replaces the stored update Intent and passes the download details as extras under
     * the keys "url", "appName", "md5hash" and "isEnforce".
     */
    public static void startUpdate(Context context, String downloadUrl, String appName
            , String md5hash, boolean isEnforce) {
        updateIntent = new Intent(context, Safety114UpdateService.class);
        updateIntent.putExtra("url", downloadUrl);
        updateIntent.putExtra("appName", appName);
        updateIntent.putExtra("md5hash", md5hash);
        updateIntent.putExtra("isEnforce", isEnforce);
        context.startService(updateIntent);
    }

    public static void startLocService(Context context) {
        // Stopping first means a second call restarts the service with a new Intent instead of
        // starting it twice.
        stopLocService(context);
        locIntent = new Intent(context, Safety114LocService.class);
        context.startService(locIntent);
    }

    public static void stopLocService(Context context) {
        // Before the first start the field is null, so stopping does nothing.
        if (locIntent != null) {
            context.stopService(locIntent);
        }
    }

    public static void startForegroundService(Context context) {
        stopForegroundService(context);
        foregroundIntent = new Intent(context, Safety114ForegroundService.class);
        context.startService(foregroundIntent);
    }

    public static void stopForegroundService(Context context) {
        if (foregroundIntent != null) {
            context.stopService(foregroundIntent);
        }
    }


    /**
     * The name is compared with each running service's fully qualified class name, such as
     * "com.za.education.service.Safety114LocService". Integer.MAX_VALUE asks the system for every
     * running service.
     */
    public static boolean isServiceRunning(String serviceName) {
        ActivityManager mActivityManager = (ActivityManager) Safety114Application
                .getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> myList = mActivityManager
                .getRunningServices(Integer.MAX_VALUE);
        // An empty list means no match is possible, so the answer is false.
        if (myList.size() <= 0) {
            return false;
        }
        boolean isRunning = false;
        for (int i = 0; i < myList.size(); i++) {
            String mName = myList.get(i).service.getClassName().toString();
            if (serviceName.equals(mName)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }



    public static void killProcess(String processName) {
        ActivityManager am = (ActivityManager)
                Safety114Application.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        // Asks the system to kill background processes for the given name, using the application
        // context from Safety114Application.
        am.killBackgroundProcesses(processName);
    }

}
