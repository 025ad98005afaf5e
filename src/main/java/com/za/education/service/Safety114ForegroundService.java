/*
 * Runs as a foreground service with an ongoing notification on the Safety114_Foreground channel.
 * Each onStartCommand rebuilds the notification, creating the channel first on API 26 and later.
 * It sets a tap action that opens HomeActivity, posts the notification with id 17, and promotes
 * the service with startForeground under the same id. onDestroy leaves the foreground and removes
 * that notification.
 */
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
import androidx.core.app.NotificationCompat;

import com.za.education.R;
import com.za.education.page.Home.HomeActivity;

public class Safety114ForegroundService extends Service {
    private static final String LOG_TAG = "Safety114ForegroundService";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding throws, so the service can only be used by starting it.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "Safety114_Foreground");
        mBuilder.setContentTitle((CharSequence) "掌安教育");
        mBuilder.setContentText("安全尽在指掌之间(请勿清除)");
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo));
        mBuilder.setSmallIcon(R.mipmap.ic_logo);
        mBuilder.setColor(getResources().getColor(R.color.colorPrimary));
        mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText("安全尽在指掌之间(请勿清除)"));
        mBuilder.setWhen(System.currentTimeMillis());
        mBuilder.setOngoing(true);
        mBuilder.setPriority(1);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Despite its name, this holds the channel's user-visible name; the channel id is the
            // literal Safety114_Foreground, which matches the builder.
            String channelID = getResources().getString(R.string.notification_channel_default);
            NotificationChannel channel = new NotificationChannel("Safety114_Foreground"
                    , channelID, NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
        }

        // Request code 0 and an identical Intent each time mean repeated starts get back the same
        // PendingIntent to HomeActivity.
        PendingIntent viewPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, HomeActivity.class), 0);
        mBuilder.setContentIntent(viewPendingIntent);

        Notification notification = mBuilder.build();
        notification.flags = notification.flags | 32;

        manager.notify(17, notification);
        // Uses the same id 17 as notify, so promoting the service reuses the notification already
        // posted instead of adding a second one.
        startForeground(17, notification);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing true also removes notification 17.
        stopForeground(true);
    }
}
