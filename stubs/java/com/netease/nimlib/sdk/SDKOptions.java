// Stand-in for NetEase NIM's SDKOptions (not served): the fields the app sets.
package com.netease.nimlib.sdk;

public class SDKOptions {
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public String sdkStorageRootPath;
    public String databaseEncryptKey;
    public boolean preloadAttach;
    public int thumbnailSize;
    // The app only assigns null to these two.
    public Object userInfoProvider;
    public Object messageNotifierCustomization;
}
