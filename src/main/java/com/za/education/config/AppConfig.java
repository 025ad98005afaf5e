/*
 * Holds app-wide settings as static values: API and share addresses, paging, retry and selection
 * limits, home menu keys, labels built from the stored place name, and storage paths. apiBaseUrl
 * is a mutable default that the Application replaces at startup from stored settings.
 */
package com.za.education.config;

import com.toolkit.util.FileUtils;
import com.za.education.api.AppDataStore;

import java.util.ArrayList;
import java.util.List;

public class AppConfig {

    /**
     * 接口基础地址
     */
    public static String apiBaseUrl = "https://edu.api.service.example/";
    public static String shareUrl = "https://a.app.qq.com/o/simple.jsp?pkgname=com.za.education";
    public static String packageName = "com.za.education";
    public static int pageSize = 20;
    public static int maxRetryCount = 2;
    public static int maxSelectCount = 5;
    /**
     * Builds a new list on each call, always in this fixed order.
     */
    public static List<String> getMenuKeys() {
        List<String> keys = new ArrayList<>();
        keys.add("appmenu_instrument");
        keys.add("appmenu_safety_handle");
        keys.add("appmenu_safety_self_check");
        keys.add("appmenu_other_analytics");
        return keys;
    }

    /**
     * Interface fields are implicitly static final, so the place name is read from AppDataStore
     * once, when the interface is first initialised. Later changes to it do not reach these
     * labels.
     */
    public interface ActionLabels {
        String addLabel = "新增" + AppDataStore.getInstance().getPlaceName();
        String moveOutLabel = AppDataStore.getInstance().getPlaceName() + "迁出";
        String renameLabel = AppDataStore.getInstance().getPlaceName() + "更名";
    }

    public interface AllLabels {
        String allLabel = "全部" + AppDataStore.getInstance().getPlaceName();
    }

    public static class CachePaths {
        /**
         * Each path is resolved once through FileUtils.toStoragePath when CachePaths is first
         * loaded.
         */
        public final static String cacheDir = FileUtils.toStoragePath("/safety114/cache/");
        public final static String logDir = FileUtils.toStoragePath("/safety114/log/");
        public final static String versionDir = FileUtils.toStoragePath("/safety114/version/");
        /**
         * Built from packageName when CachePaths loads; appCacheDir and photosDir sit under this
         * app-private files folder.
         */
        public final static String appFilesDir = "/data/data/" + packageName + "/files/";
        public final static String appCacheDir = appFilesDir + "cache/";
        public final static String photosDir = appFilesDir + "photos/";
    }
}
