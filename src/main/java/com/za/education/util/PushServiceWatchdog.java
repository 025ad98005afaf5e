/*
 * Checks whether the push intent service is running. If it is not, it tears down both push
 * services and their processes, then re-registers them with the push SDK's PushManager.
 */
package com.za.education.util;

import android.content.Intent;

import com.bosphere.filelogger.FL;
import com.common.util.DateUtil;
import com.igexin.sdk.PushManager;
import com.za.education.Safety114Application;
import com.za.education.service.Safety114IntentService;
import com.za.education.service.Safety114PushService;

/**
 * 用于检测push服务进程是否运行，若无则重新启动
 */

public class PushServiceWatchdog {

    /**
     * 监测推送服务进程存活
     */
    public static void restartPushIfDead() {
        //检测“推送服务”进程状态
        FL.d(DateUtil.getCurrentTime() + "==" + (ServiceManager.isServiceRunning("com.za.education.service.Safety114IntentService") ? "push运行中\n" : "push死了\n"));
        // Only the intent service's class name is checked, not the push service's.
        if (!ServiceManager.isServiceRunning("com.za.education.service.Safety114IntentService")) {
            FL.d(DateUtil.getCurrentTime() + "==推送服务已死，正在重新启动\n");
            Safety114Application.getInstance().stopService(new Intent(Safety114Application.getInstance(), Safety114PushService.class));
            Safety114Application.getInstance().stopService(new Intent(Safety114Application.getInstance(), Safety114IntentService.class));
            // Each service is stopped before its process is killed.
            ServiceManager.killProcess("com.za.education.service.Safety114PushService");
            ServiceManager.killProcess("com.za.education.service.Safety114IntentService");
            // Initialization and registration come after the stop and kill steps, and the push
            // service is initialized before the intent service is registered.
            PushManager.getInstance().initialize(Safety114Application.getInstance(), Safety114PushService.class);
            PushManager.getInstance().registerPushIntentService(Safety114Application.getInstance(), Safety114IntentService.class);
        }
    }
}
