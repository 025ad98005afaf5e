/*
 * Gathers string key constants, one per stored item such as the server address, user data or
 * configuration. The class holds no state and no methods.
 */
package com.za.education.bean;

/**
 * Changing any value here changes the key string itself, so anything saved earlier under the old
 * string is no longer found under the new one.
 */
public class StoreKey {

    /**
     * 应用安装地址
     */
    public static final String INSTALL_PATH = "AppInstallUrl";

    /**
     * 服务器地址
     */
    public static final String SERVER_BASE_URL = "ServerBaseUrl";

    /**
     * 首次运行
     */
    public static final String FIRST_RUN = "FirstRun";
    /**
     * 上次运行版本号
     */
    public static final String LAST_VERSION = "LastVersion";
    /**
     * 地图地址
     */
    public static final String NVI_MAP = "MapLocation";
    /**
     * 用户数据
     */
    public static final String USER_INFO = "UserInfo";
    /**
     * 通知栏
     */
    public static final String NotificationBody = "NotificationBody";

    public static final String KILLED = "Killed";

    public static final String IDENTITY = "Identity";
    /**
     * 隐私协议
     */
    public static final String SERVER_PRIVACY = "Privacy";
    /**
     * 配置信息
     */
    public static final String CONFIG_INFO = "ConfigInfo";

    public static final String INSURANCE_CONFIG_INFO = "InsuranceConfigInfo";
    /**
     * 上次选择的地址
     */
    public static final String LAST_ADDRESS = "LastAddress";
    /**
     * 状态栏通知配置
     */
    public static final String KEY_STATUS_BAR_NOTIFICATION_CONFIG = "KEY_STATUS_BAR_NOTIFICATION_CONFIG";
    /**
     * 配置菜单
     */
    public static final String CONFIG_MENU = "ConfigMenu";
    /**
     * 广告
     */
    public static final String ADVERTS = "Adverts";

    //存放用户的impush相关的信息
    public static final String IM_USER_INFO = "IMUserInfo";
    //存放用户的im_token
    public static final String USER_IM_TOKEN = "Token";
    //存放用户pushId
    public static final String PUSH_ID = "PushId";
    /**
     * 是否有图片
     */
    public static final String PHOTO_STATUS = "PHOTO_STATUS";

    /**
     * Keys are plain strings compared exactly, so the mixed case in Report_title is part of the
     * key.
     */
    public static final String REPORT_TITLE = "Report_title";

    /**
     * Its value is lowercase with underscores, unlike most neighbours, and lookups must match that
     * spelling exactly.
     */
    public static final String KEY_SB_NOTIFY_TOGGLE = "sb_notify_toggle";
    /**
     * 热点问题
     */
    public static final String HOT_QUESTIONS = "HOT_QUESTIONS";

    public static final String RECENT_INSTRUMENTS = "RecentInstruments";
}
