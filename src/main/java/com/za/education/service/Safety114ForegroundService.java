package com.za.education.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.za.education.R;
import com.za.education.page.Home.HomeActivity;

public class Safety114ForegroundService extends Service {
    private static final String LOG_TAG = "Safety114ForegroundService";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so only start requests reach this service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        androidx.core.app.NotificationCompat.c mBuilder = new androidx.core.app.NotificationCompat.c(this, "Safety114_Foreground");
        mBuilder.a((CharSequence) "掌安教育");
        mBuilder.b("安全尽在指掌之间(请勿清除)");
        mBuilder.a(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo));
        mBuilder.a(R.mipmap.ic_logo);
        mBuilder.d(getResources().getColor(R.color.colorPrimary));
        mBuilder.a(new androidx.core.app.NotificationCompat.b().a("安全尽在指掌之间(请勿清除)"));
        mBuilder.a(System.currentTimeMillis());
        mBuilder.a(true);
        mBuilder.c(1);

        // Channels exist only from API 26 on. The id here must equal the builder's
        // "Safety114_Foreground". The resource string is only the channel's visible name.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String channelID = getResources().getString(R.string.notification_channel_default);
            NotificationChannel channel = new NotificationChannel("Safety114_Foreground"
                    , channelID, NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
        }

        // Tapping the notification opens HomeActivity.
        PendingIntent viewPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, HomeActivity.class), 0);
        mBuilder.a(viewPendingIntent);

        Notification notification = mBuilder.b();
        notification.flags = notification.flags | 32;

        // notify and startForeground share id 17, so they refer to one notification rather than
        // posting two.
        manager.notify(17, notification);
        startForeground(17, notification);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This removes the id 17 notification when the service is destroyed.
        stopForeground(true);
    }
}
