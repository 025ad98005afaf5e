/*
 * Process-wide store for app state kept in PreferenceStore: the logged-in user, IM account, server
 * config, insurance config, permission menus, location, notification settings, assorted flags,
 * plus cache-directory cleanup. Object values share one pattern. A getter returns its field, and
 * only while that field is null does it parse the JSON saved under a fixed key into it. A setter
 * ignores null, then updates the field and writes the JSON back, so later reads come from memory.
 * Simple flags and strings go straight to preferences on each call. Location saving and cache
 * clearing run on the RxJava io scheduler and report back on the Android main thread.
 */
package com.za.education.api;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.common.utils.CollectionUtil;
import com.common.utils.FileUtils;
import com.common.utils.StringUtils;
import com.za.education.bean.Advert;
import com.za.education.bean.AuthMenu;
import com.za.education.bean.AuthMenuItem;
import com.za.education.bean.AuthMenuTree;
import com.za.education.bean.Config;
import com.za.education.bean.ImUser;
import com.za.education.bean.InsuranceConfig;
import com.za.education.bean.LocationInfo;
import com.za.education.bean.NotificationBody;
import com.za.education.bean.PublicFacility;
import com.za.education.bean.PublicField;
import com.za.education.bean.ShowConfig;
import com.za.education.bean.User;
import com.za.education.config.AppConfig.CachePaths;
import com.za.education.listener.ToggleListener;
import com.za.education.util.JsonUtils;
import com.za.education.util.PreferenceStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Callers reach the one shared instance through getInstance, since the constructor is private.
 */
public class AppDataStore {
    private static AppDataStore instance = null;
    /**
     * Cached copies of stored JSON objects; null means not loaded yet or never stored, so the
     * getters keep retrying the preference read until a value exists.
     */
    private User user;
    private ImUser imUser;
    private Config config;
    private InsuranceConfig insuranceConfig;
    private AuthMenu authMenu;

    private AppDataStore() {
    }

    /**
     * Creates the instance lazily; the second null check inside the class lock stops two threads
     * that both saw null from each building one.
     */
    public static AppDataStore getInstance() {
        if (AppDataStore.instance == null) {
            synchronized (AppDataStore.class) {
                if (AppDataStore.instance == null) {
                    AppDataStore.instance = new AppDataStore();
                }
            }
        }
        return AppDataStore.instance;
    }

    public User getUser() {
        if (user == null) {
            // An empty default means nothing is stored; the field then stays null and null is
            // returned.
            String json = PreferenceStore.getInstance().getString("UserInfo", "");
            if (!StringUtils.isEmpty(json)) {
                user = JsonUtils.parseObject(json, User.class);
            }
        }
        return user;
    }

    public ImUser getImUser() {
        if (imUser == null) {
            String json = PreferenceStore.getInstance().getString("IMUserInfo", "");
            if (!StringUtils.isEmpty(json)) {
                imUser = JsonUtils.parseObject(json, ImUser.class);
            }
        }
        return imUser;
    }

    public void clearUser() {
        // Loads the stored user so the record is kept but its token is blanked and its login flag
        // cleared, then writes it back; with no stored user, setUser(null) returns without writing
        // anything.
        user = getUser();
        if (user != null) {
            user.setToken("");
            user.setLogin(false);
        }
        setUser(user);
    }

    public void setPushId(String pushId) {
        PreferenceStore.getInstance().putString("PushId", pushId);
    }

    public boolean isFirstRun() {
        return PreferenceStore.getInstance().getBoolean("FirstRun", true);
    }

    public void setFirstRun(boolean isFirst) {
        PreferenceStore.getInstance().putBoolean("FirstRun", isFirst);
    }

    public void setLastVersion(int version) {
        PreferenceStore.getInstance().putInt("LastVersion", version);
    }

    public String getPushId() {
        return PreferenceStore.getInstance().getString("PushId", "");
    }

    public void setUser(User user) {
        // Null is ignored, so this cannot erase the stored user; clearUser is how the login state
        // is dropped.
        if (user == null) {
            return;
        }
        this.user = user;
        PreferenceStore.getInstance().putString("UserInfo", JsonUtils.toJson(user));
    }

    public void setImUser(ImUser imUser) {
        if (imUser == null)
            return;
        this.imUser = imUser;
        PreferenceStore.getInstance().putString("IMUserInfo", JsonUtils.toJson(imUser));
    }

    public Config getConfig() {
        if (config == null) {
            String json = PreferenceStore.getInstance().getString("ConfigInfo", "");
            if (!StringUtils.isEmpty(json)) {
                config = JsonUtils.parseObject(json, Config.class);
            }
        }
        return config;
    }

    /**
     * 重置场所端的字段值
     */
    public void resetPublicFieldValues() {
        // Re-parses the saved config and replaces the cached one, so any in-memory edits are
        // dropped; field values are then cleared on that fresh copy only and are not written back
        // to preferences. Config must be non-null here, either stored or cached earlier.
        String json = PreferenceStore.getInstance().getString("ConfigInfo", "");
        if (!StringUtils.isEmpty(json)) {
            config = JsonUtils.parseObject(json, Config.class);
        }
        List<PublicFacility> publicFacilities = config.getPublicFacilities();
        if (CollectionUtil.isEmpty(publicFacilities))
            return;
        Iterator<PublicFacility> iterator = publicFacilities.iterator();
        while (iterator.hasNext()) {
            PublicFacility publicFacility = iterator.next();
            // Facilities without fields are skipped; every field of the rest gets a null value.
            if (CollectionUtil.isEmpty(publicFacility.getPublicFields())) {
                continue;
            }
            Iterator<PublicField> fieldIterator = publicFacility.getPublicFields().iterator();
            while (fieldIterator.hasNext()) {
                PublicField publicField = fieldIterator.next();
                publicField.setValue(null);
            }
        }
    }

    public void setConfig(Config config) {
        if (config == null)
            return;
        this.config = config;
        PreferenceStore.getInstance().putString("ConfigInfo", JsonUtils.toJson(config));
    }

    public void setAuthMenu(AuthMenu authMenu) {
        if (authMenu == null)
            return;
        this.authMenu = authMenu;
        PreferenceStore.getInstance().putString("ConfigMenu", JsonUtils.toJson(authMenu));
    }

    public List<AuthMenuItem> getTopMenus() {
        // Loads the menu lazily, the same way as getTreeMenus and getResNameByPath, and all three
        // share the cached authMenu.
        if (authMenu == null) {
            String json = PreferenceStore.getInstance().getString("ConfigMenu", "");
            if (!StringUtils.isEmpty(json)) {
                authMenu = JsonUtils.parseObject(json, AuthMenu.class);
            }
        }
        // With no top menu at all, the result is empty and the fixed trailing item is not added.
        if (authMenu == null || CollectionUtil.isEmpty(authMenu.getTopMenu())) {
            return new ArrayList<>();
        }

        List<AuthMenuItem> topMenus = new ArrayList<>();
        // i and len advance together, so len only caps the copy at eight entries; e.g. 10 stored
        // entries give 8 plus the fixed item, 9 in all, while 3 give 4.
        for (int i = 0, len = 0; i < authMenu.getTopMenu().size(); i++, len++) {
            if (len >= 8) {
                break;
            }
            topMenus.add(authMenu.getTopMenu().get(i));
        }
        AuthMenuItem item = new AuthMenuItem("工作台", "all");
        topMenus.add(item);
        return topMenus;
    }

    public List<AuthMenuTree> getTreeMenus() {
        if (authMenu == null) {
            String json = PreferenceStore.getInstance().getString("ConfigMenu", "");
            if (!StringUtils.isEmpty(json)) {
                authMenu = JsonUtils.parseObject(json, AuthMenu.class);
            }
        }
        // Returns the stored tree list, or a new empty list when the menu or its tree is absent.
        if (authMenu == null || CollectionUtil.isEmpty(authMenu.getTreeRes())) {
            return new ArrayList<>();
        }

        return authMenu.getTreeRes();
    }

    public void setMapLocation(String location) {
        PreferenceStore.getInstance().putString("MapLocation", location);
    }

    public String getMapLocation() {
        return PreferenceStore.getInstance().getString("MapLocation", "");
    }

    public String getToken() {
        // The token is read from its own key, separate from the token held inside the stored User.
        return PreferenceStore.getInstance().getString("Token", "");
    }

    public boolean isStatusBarNotifyEnabled() {
        return PreferenceStore.getInstance().getBoolean("sb_notify_toggle", true);
    }

    public void setStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        saveStatusBarConfig("KEY_STATUS_BAR_NOTIFICATION_CONFIG", config);
    }

    /**
     * Only the three quiet-time fields are stored, as a JSON object under key; other fields of the
     * SDK config are not kept.
     */
    private void saveStatusBarConfig(String key, StatusBarNotificationConfig config) {
        JSONObject configObj = new JSONObject();
        try {
            configObj.put("downTimeBegin", config.downTimeBegin);
            configObj.put("downTimeEnd", config.downTimeEnd);
            configObj.put("downTimeToggle", config.downTimeToggle);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PreferenceStore.getInstance().putString(key, configObj.toString());
    }

    public StatusBarNotificationConfig getStatusBarNotificationConfig() {
        return loadStatusBarConfig("KEY_STATUS_BAR_NOTIFICATION_CONFIG");
    }

    /**
     * Returns null when the stored text parses to no object; otherwise a new config with the three
     * quiet-time fields copied over and the rest at the class defaults. A JSONException is printed
     * and the partly filled config returned.
     */
    private StatusBarNotificationConfig loadStatusBarConfig(String key) {
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        String json = PreferenceStore.getInstance().getString(key, "");

        try {
            JSONObject configObj = JSONObject.parseObject(json);
            if (configObj == null)
                return null;

            config.downTimeBegin = configObj.getString("downTimeBegin");
            config.downTimeEnd = configObj.getString("downTimeEnd");
            config.downTimeToggle = configObj.getBoolean("downTimeToggle");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return config;
    }

    public InsuranceConfig getInsuranceConfig() {
        if (insuranceConfig == null) {
            String json = PreferenceStore.getInstance().getString("InsuranceConfigInfo", "");
            if (!StringUtils.isEmpty(json)) {
                insuranceConfig = JsonUtils.parseObject(json, InsuranceConfig.class);
            }
        }
        return insuranceConfig;
    }

    public void setInsuranceConfig(InsuranceConfig insuranceConfig) {
        if (insuranceConfig == null)
            return;
        this.insuranceConfig = insuranceConfig;
        PreferenceStore.getInstance().putString("InsuranceConfigInfo", JsonUtils.toJson(insuranceConfig));
    }

    public void setServerBaseUrl(String url) {
        // Empty URLs are ignored, so the previously stored value, or the default in
        // getServerBaseUrl, stays in effect.
        if (StringUtils.isEmpty(url))
            return;
        PreferenceStore.getInstance().putString("ServerBaseUrl", url);
    }

    public void setKilled(boolean killed) {
        PreferenceStore.getInstance().putBoolean("Killed", killed);
    }

    public String getServerBaseUrl() {
        return PreferenceStore.getInstance().getString("ServerBaseUrl", "https://server.example/");
    }

    /**
     * 最后上报的位置
     */
    public LocationInfo getLastLocation() {
        // Not cached: each call re-reads the key, and with nothing stored it returns a location at
        // 0.0, 0.0 with empty strings.
        String lastAddress = PreferenceStore.getInstance().getString("LastAddress", "");
        LocationInfo location = new LocationInfo(0.0, 0.0, "", "", "");
        if (!StringUtils.isEmpty(lastAddress)) {
            location = JsonUtils.parseObject(lastAddress, LocationInfo.class);
        }
        return location;
    }

    /**
     * 设置最后的位置信息。
     */
    public void setLastLocation(LocationInfo loc) {
        // The write runs on the io scheduler; the success flag arrives on the main thread and is
        // discarded.
        Observable.create((Observable.OnSubscribe<Boolean>) emitter -> saveLocation(loc, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ret -> ignoreResult(ret));
    }

    private static void saveLocation(LocationInfo loc, Subscriber emitter) {
        String strLoc = JsonUtils.toJson(loc);
        // ret is the result of PreferenceStore's put, passed on to the subscriber.
        boolean ret = PreferenceStore.getInstance().putString("LastAddress", strLoc);
        emitter.onNext(ret);// 返回成功或者失败
        emitter.onCompleted();
    }

    /**
     * 版本变化后清除缓存，并记下当前版本
     */
    public void clearCache(int version) {
        // The stored version defaults to 0, so a first run with any nonzero version clears. E.g.
        // stored 0 and version 12: the cache is cleared, then 12 is saved once clearing completes,
        // whatever its result; a later call with 12 does nothing.
        if (PreferenceStore.getInstance().getInt("LastVersion", 0) != version) {
            clearCache(cleared -> setLastVersion(version));
        }
    }

    public void clearCache(ToggleListener listener) {
        // Deletes the cache directories on the io scheduler and calls listener.onToggle on the
        // main thread with true, or false if any step threw.
        Observable.create((Observable.OnSubscribe<Boolean>) emitter -> clearCacheFiles(emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ret -> notifyResult(listener, ret));
    }

    private static void clearCacheFiles(Subscriber emitter) {
        boolean ret = true;
        try {
            // Directory contents are removed before the directories themselves. A throw stops the
            // remaining deletions, leaves earlier ones done, and reports false.
            FileUtils.deleteFilesInDir(CachePaths.cacheDir);
            FileUtils.deleteFilesInDir(CachePaths.logDir);
            FileUtils.deleteFilesInDir(CachePaths.versionDir);
            FileUtils.deleteFilesInDir(CachePaths.appCacheDir);
            FileUtils.deleteFilesInDir(CachePaths.photosDir);

            FileUtils.deleteDir(CachePaths.cacheDir);
            FileUtils.deleteDir(CachePaths.logDir);
            FileUtils.deleteDir(CachePaths.versionDir);
            FileUtils.deleteDir(CachePaths.appCacheDir);
            FileUtils.deleteDir(CachePaths.photosDir);
        } catch (Exception ex) {
            ret = false;
            ex.printStackTrace();
        }
        emitter.onNext(ret);
        emitter.onCompleted();
    }

    private static void ignoreResult(Boolean ret) {
    }


    private static void notifyResult(ToggleListener listener, Boolean ret) {
        listener.onToggle(ret);
    }

    public String getCacheSize() {
        /*内部储存大小*/
        long cacheSize = FileUtils.getDirSize(new File(CachePaths.cacheDir));
        long logSize = FileUtils.getDirSize(new File(CachePaths.logDir));
        long versionSize = FileUtils.getDirSize(new File(CachePaths.versionDir));
        long appCacheSize = FileUtils.getDirSize(new File(CachePaths.appCacheDir));
        long photosSize = FileUtils.getDirSize(new File(CachePaths.photosDir));

        // Sums the sizes of the same five directories that clearCacheFiles removes and formats the
        // byte total for display.
        long totalSize = cacheSize + logSize + versionSize + appCacheSize + photosSize;
        return FileUtils.formatSize(totalSize);
    }

    public String getNotificationBody() {
        return PreferenceStore.getInstance().getString("NotificationBody", "");
    }

    public void setNotificationBody(NotificationBody body) {
        if (body == null)
            return;
        // Stored as JSON, while getNotificationBody hands back the raw string and
        // clearNotificationBody overwrites it with an empty one.
        PreferenceStore.getInstance().putString("NotificationBody", JsonUtils.toJson(body));
    }

    public void setAdverts(String ads) {
        if (ads == null)
            return;
        // Adverts are kept as raw JSON text; null is ignored, but an empty string is stored.
        PreferenceStore.getInstance().putString("Adverts", ads);
    }

    public List<Advert> getAdverts() {
        // Parses the stored text as an Advert array on every call; with nothing stored the result
        // is an empty list.
        List<Advert> lst = new ArrayList<>();
        String json = PreferenceStore.getInstance().getString("Adverts", "");
        if (!StringUtils.isEmpty(json)) {
            lst = JsonUtils.parseArray(json, Advert.class);
        }
        return lst;
    }

    public void clearNotificationBody() {
        PreferenceStore.getInstance().putString("NotificationBody", "");
    }

    public void setPrivacyAccepted() {
        PreferenceStore.getInstance().putBoolean("Privacy", true);
    }

    public boolean isPrivacyAccepted() {
        return PreferenceStore.getInstance().getBoolean("Privacy", false);
    }

    public void setPhotoStatus(String status) {
        PreferenceStore.getInstance().putString("PHOTO_STATUS", status);
    }

    public String getPhotoStatus() {
        return PreferenceStore.getInstance().getString("PHOTO_STATUS", "否");
    }

    public void setAppInstallUrl(String url) {
        PreferenceStore.getInstance().putString("AppInstallUrl", url);
    }

    public String getAppInstallUrl() {
        return PreferenceStore.getInstance().getString("AppInstallUrl", "");
    }

    public String getPlaceName() {
        // Needs a non-null cached config. Returns the configured collect place name only when the
        // show config's template equals "emergency_disaster_whjyj"; in any other case, including a
        // missing show config or template, it gives the fixed default label.
        Config config = AppDataStore.getInstance().getConfig();
        ShowConfig showConfig = config.getShowConfig();
        if (showConfig == null
                || StringUtils.isEmpty(showConfig.getEmergencyDisasterTpl())
                || !showConfig.getEmergencyDisasterTpl().equals("emergency_disaster_whjyj")) {
            return "场所";
        }

        return showConfig.getCollectPlaceName();
    }

    public String getDistrictName() {
        // Same template check as getPlaceName but with its own default label; when the template
        // matches, it returns the same collect place name.
        Config config = AppDataStore.getInstance().getConfig();
        ShowConfig showConfig = config.getShowConfig();
        if (showConfig == null
                || StringUtils.isEmpty(showConfig.getEmergencyDisasterTpl())
                || !showConfig.getEmergencyDisasterTpl().equals("emergency_disaster_whjyj")) {
            return "辖区";
        }

        return showConfig.getCollectPlaceName();
    }

    public void setReportTitle(String title) {
        PreferenceStore.getInstance().putString("Report_title", title);
    }

    public String getReportTitle() {
        return PreferenceStore.getInstance().getString("Report_title", "");
    }

    public String getResNameByPath(String path) {
        String name = "";
        if (authMenu == null) {
            String json = PreferenceStore.getInstance().getString("ConfigMenu", "");
            if (!StringUtils.isEmpty(json)) {
                authMenu = JsonUtils.parseObject(json, AuthMenu.class);
            }
        }
        if (authMenu == null || CollectionUtil.isEmpty(authMenu.getTreeRes())) {
            return name;
        }
        // Walks tree entries and their sub-items in order and takes the name of the first item
        // whose resPath ends with path. The outer loop stops only once a non-empty name is found,
        // so a match whose name is empty lets the search continue. No match or no tree gives an
        // empty string.
        List<AuthMenuTree> list = authMenu.getTreeRes();
        for (AuthMenuTree menuTree : list) {
            List<AuthMenuItem> subs = menuTree.getSubRes();
            for (AuthMenuItem item : subs) {
                if (item.getResPath().endsWith(path)) {
                    name = item.getResName();
                    break;
                }
            }
            if (!StringUtils.isEmpty(name)) {
                break;
            }
        }
        return name;
    }
}
