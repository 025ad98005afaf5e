package com.za.education.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.za.education.R;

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
     * stopForeground(true) also removes that notification. From API 26 on, the notification needs
     * a channel and a small icon: the foreground service's channel is used.
     */
    private void keepAliveBriefly() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(new NotificationChannel(
                    "Safety114_Foreground", getString(R.string.notification_channel_default), NotificationManager.IMPORTANCE_DEFAULT));
        }
        startForeground(18, new NotificationCompat.Builder(this, "Safety114_Foreground").setSmallIcon(R.mipmap.ic_logo).build());
        stopSelf();
        stopForeground(true);
    }
}
