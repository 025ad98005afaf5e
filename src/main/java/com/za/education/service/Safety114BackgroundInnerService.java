package com.za.education.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class Safety114BackgroundInnerService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        keepAliveBriefly();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * The service enters the foreground with notification id 18 and leaves it again at once.
     * stopForeground(true) also removes that notification.
     */
    private void keepAliveBriefly() {
        startForeground(18, new Notification());
        stopSelf();
        stopForeground(true);
    }
}
