// Stand-in for NetEase NIM's StatusBarNotificationConfig (not served): the fields the app uses.
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
    public Class<?> notificationEntrance;
    public int notificationSmallIconId;
    public String notificationSound;
    public String downTimeBegin;
    public String downTimeEnd;
    public boolean downTimeToggle;
}
