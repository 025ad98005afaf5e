/*
 * Tests push handling and background services through the Host harness and Robolectric shadows:
 * delivered messages become notifications, an emergency level raises an alert, a broadcast re-arms
 * the push service, and the home page starts the foreground notification and work services. Other
 * tests cover the update download, the XG push receiver with its watchdog, the per-process daemon
 * setup, and an inner service that stops itself. Host output is captured in printed so logged
 * intents can be asserted, and notifications are read from the shadow NotificationManager.
 */
package com.za.education.page;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.za.education.host.Host;
import com.za.education.page.Home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pushed messages, the emergency alert, the push watchdog and the app update. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Host output is collected here with autoflush, so started intents can be found in it.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host(new PrintStream(printed, true, "UTF-8"));
    }

    @After
    public void tearDown() {
        host.close();
    }

    private List<Notification> notifications() {
        // Every notification posted so far, read from Robolectric's shadow of the manager.
        return shadowOf((NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void pushedMessageNotifiesAndItsTapOpensTheMessagesPage() throws Exception {
        host.startLoggedIn("13800000001");
        // The push carries level 4 and a router path, so it becomes a notification that opens a
        // page when tapped.
        host.push("{\"title\":\"新任务\",\"content\":\"您收到新任务\",\"level\":4,\"router_path\":\"my_task\",\"parameters\":{\"message_id\":\"1\"}}");
        Notification n = null;
        // Keeps the last notification with the pushed title; n stays null if none matches.
        for (Notification each : notifications()) {
            n = "新任务".equals(shadowOf(each).getContentTitle().toString()) ? each : n;
        }
        assertTrue(notifications().toString(), n != null);

        // Firing the content intent stands in for the user's tap; the page it opens is not the
        // home page.
        n.contentIntent.send();
        host.settle();
        assertFalse(host.screen(), host.current() instanceof HomeActivity);

        // with every page closed, the tap starts the app again from the splash screen
        while (host.current() != null) {
            host.current().finish();
            host.settle();
        }
        n.contentIntent.send();
        // A longer settle gives the splash screen time to start, and possibly to pass on to home.
        host.settle(2000);
        assertTrue(host.screen(), host.screen().contains("SplashActivity") || host.current() instanceof HomeActivity);
    }

    @Test
    public void emergencyLevelRaisesTheAlertAndLowerLevelsDoNot() throws Exception {
        host.startLoggedIn("13800000001");
        // a page left with the back key no longer counts as the top one
        host.open("/service/analyse");
        host.back();
        host.push("{\"title\":\"通知\",\"content\":\"例行通知\",\"level\":5}");
        // Level 5 raises no alert: either no dialog is showing or it lacks the emergency title.
        assertTrue(host.screen(), host.showingDialog() == null || !host.screen().contains("紧急提醒"));

        // Level 6 is the emergency level here, so this push raises the alert dialog with its
        // content.
        host.push("{\"title\":\"紧急\",\"content\":\"化工园区发生泄漏\",\"level\":6,\"router_path\":\"disaster\"}");
        assertTrue(host.screen(), host.screen().contains("紧急提醒") && host.screen().contains("化工园区发生泄漏"));
        // Closing the alert follows the push's disaster route to the emergency reports page.
        host.dialog("关闭提醒");
        // closing the alert opens the emergency reports its key names
        assertEquals("EmergencyReportsActivity", host.current().getClass().getSimpleName());
    }

    @Test
    public void heartBroadcastReArmsThePushService() throws Exception {
        host.startLoggedIn("13800000001");
        // After this broadcast, a push still arrives: exactly one more notification than before.
        host.app.sendBroadcast(new Intent("com.za.education.HEART_BROADCAST"));
        host.settle();
        int before = notifications().size();
        host.push("{\"title\":\"复查\",\"content\":\"请复查\",\"level\":3}");
        assertEquals(before + 1, notifications().size());
    }

    @Test
    public void homeStartsTheForegroundNotificationAndTheWorkServiceThatKeepsLocating() throws Exception {
        host.startLoggedIn("13800000001");
        // the host runs the services the app started, as Android does
        assertTrue(host.service(com.za.education.service.Safety114ForegroundService.class) != null);
        // The foreground service posts its notification under id 17, whose text is checked.
        Notification n = shadowOf((NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(17);
        assertEquals("安全尽在指掌之间(请勿清除)", shadowOf(n).getContentText().toString());
        // the start prints it as it comes
        String screen = host.screen();
        // The host prints each notification as it is posted, as title and text separated by a bar.
        assertTrue(screen, screen.contains("-- notification: 掌安教育 | 安全尽在指掌之间(请勿清除)"));

        assertTrue(host.service(com.za.education.service.MainWorkService.class) != null);
        assertTrue(host.service(com.za.education.service.Safety114LocService.class) != null);
    }

    @Test
    public void newVersionDownloadsFromTheBackendAndOpensTheInstaller() throws Exception {
        // The backend is set to offer version code 68 before login, so the start shows the new
        // version dialog.
        host.upgrade(68);
        host.startLoggedIn("13800000001");
        assertTrue(host.screen(), host.screen().contains("发现新版本1.6.8"));
        host.dialog("更新");

        // the host runs the update service, which downloads into the device's storage
        for (int i = 0; i < 20 && !printed.toString("UTF-8").contains("[intent] android.intent.action.VIEW"); i++) {
            host.settle();
        }
        // The downloaded file reaches the installer through the app's file provider as a content
        // URI.
        assertTrue(printed.toString("UTF-8"), printed.toString("UTF-8")
                .contains("[intent] android.intent.action.VIEW content://com.za.education.fileprovider/"));
    }

    @Test
    public void xgRegistrationArmsTheWatchdogAndANotificationClickClearsTheShade() throws Exception {
        host.startLoggedIn("13800000001");
        host.push("{\"title\":\"复查\",\"content\":\"请复查\",\"level\":3}");
        assertFalse(notifications().isEmpty());
        // Delivers a successful registration, result code 0, to the app's XG receiver.
        com.tencent.android.tpush.XGPushManager.deliverRegisterResult(host.app,
                host.receiver(com.tencent.android.tpush.XGPushBaseReceiver.class), 0);
        // Drains services stopped earlier, so the next one read can only come from the watchdog.
        while (shadowOf(host.app).getNextStoppedService() != null) {
            // services stopped before
        }
        // every 5 s the watchdog finds the Getui service dead and starts it again
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertEquals(com.za.education.service.Safety114PushService.class.getName(),
                shadowOf(host.app).getNextStoppedService().getComponent().getClassName());

        // A pass-through message with custom content; the receiver logs the value it reads for
        // key.
        com.tencent.android.tpush.XGPushManager.deliverTextMessage(host.app,
                host.receiver(com.tencent.android.tpush.XGPushBaseReceiver.class), "通知", "透传", "{\"key\":\"k1\"}");
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("TPushReceiver").toString().contains("get custom value:k1"));
        // A notification click clears every notification and shows a toast.
        com.tencent.android.tpush.XGPushManager.deliverNotificationClicked(host.app,
                host.receiver(com.tencent.android.tpush.XGPushBaseReceiver.class), 0, "通知", "内容", "");
        host.settle();
        assertTrue(notifications().isEmpty());
        assertTrue(host.toast(), host.toast().startsWith("广播接收到通知被点击"));
    }

    @Test
    public void workAndWatchProcessesRunOnlyTheirOwnSetup() throws Exception {
        // Cleared first, so the check below shows that the watch process setup itself sets the
        // work service class.
        com.shihoo.daemon.DaemonEnv.mWorkServiceClass = null;
        host.startProcess(":watch");
        // the watch process keeps the work service alive
        assertEquals(com.za.education.service.MainWorkService.class, com.shihoo.daemon.DaemonEnv.mWorkServiceClass);
        // Each process start logs under the daemon tag; after both, exactly three messages in this
        // order must be logged.
        host.startProcess(":work");
        StringBuilder started = new StringBuilder();
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogsForTag("wsh-daemon")) {
            started.append(item.msg).append(';');
        }
        assertEquals("启动主进程;启动了看门狗进程;启动了工作进程;", started.toString());
    }

    @Test
    public void backgroundInnerServiceComesForwardAndStopsAtOnce() throws Exception {
        // Android runs the service when it is started (nothing in the app starts it)
        org.robolectric.android.controller.ServiceController<com.za.education.service.Safety114BackgroundInnerService> service =
                Robolectric.buildService(com.za.education.service.Safety114BackgroundInnerService.class).create().startCommand(0, 1);
        // The service stops itself and leaves the foreground at once, so no notification remains.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertTrue(shadowOf(service.get()).isForegroundStopped());
        assertTrue(notifications().isEmpty());
        // from API 26 on, a foreground notification needs a channel
        android.app.NotificationManager manager = service.get().getSystemService(android.app.NotificationManager.class);
        // The channel must still exist after the service stops, since it was created for the
        // foreground start.
        assertTrue(manager.getNotificationChannel("Safety114_Foreground") != null);
    }
}
