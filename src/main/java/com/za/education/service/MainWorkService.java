/*
 * Runs as a started, unbound service whose every start command (re)starts Safety114LocService.
 */
package com.za.education.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 守护进程拉起的常驻服务：保持定位服务运行
 */
public class MainWorkService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startService(new Intent(this, Safety114LocService.class));
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onStartCommand and starts the location service again.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }
}
