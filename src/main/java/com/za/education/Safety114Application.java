/*
 * Sets up the app's services when Android creates the Application, branching on which process is
 * starting. The IM client is initialised first, in every process, with login info and options
 * built from AppDataStore. Only the main process, the one named like the package, gets the full
 * setup: AppContext and call invites, foreground tracking, base URL, cache directories, routing,
 * database, HTTP client, logging, crash reporting, web core, WeChat, push, file logging, toasts
 * and image preview. The ':watch' process only sets DaemonEnv.mWorkServiceClass. attachBaseContext
 * installs MultiDex before onCreate runs.
 */
package com.za.education;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.apkfuns.logutils.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.shihoo.daemon.DaemonEnv;
import com.tencent.android.otherPush.StubAppUtils;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.toolkit.util.FileUtils;
import com.toolkit.util.ProcessUtils;
import com.za.education.R;
import com.za.education.api.AppDataStore;
import com.za.education.config.AppConfig;
import com.za.education.min.CallInviteManager;
import com.za.education.min.model.CallModel;
import com.za.education.min.util.DensityUtils;
import com.za.education.page.Home.HomeActivity;
import com.za.education.service.MainWorkService;
import com.za.education.util.LogUtil;
import com.za.education.util.RouterHelper;
import com.za.education.widget.PreviewImageLoader;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.litepal.LitePal;

public class Safety114Application extends Application {
    private static final String TAG = "wsh-daemon";
    /**
     * Set at the start of onCreate, so getInstance returns null before then.
     */
    private static Safety114Application instance = null;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Runs before the process-name check, so it happens in every process. buildLoginInfo
        // returns null when no user, phone or token is stored.
        NIMClient.init(getApplicationContext(), buildLoginInfo(), buildSdkOptions());

        String processName = ProcessUtils.getProcessName(getApplicationContext());
        // If the process name cannot be read, all further setup is skipped.
        if (processName == null) {
            return;
        }

        // The main process is named exactly like the package; the other processes add a ':work' or
        // ':watch' suffix.
        if (processName.equals(getPackageName())) {
            /**
             * ************************************主进程***********************************************
             */
            Log.d(TAG, "启动主进程");
            // Fills AppContext and starts CallInviteManager before the other main-process steps.
            initCoreComponents();
            ForegroundTracker.init(this);

            //初始化应用配置
            initAppConfig();
            //初始化应用缓存目录
            createCacheDirs();
            // Relies on instance, which was assigned at the top of onCreate.
            RouterHelper.init(instance);
            //初始化数据库管理
            LitePal.initialize(this);
            //初始化日志管理
            LogUtil.setEnabled(false);

            setupOkGo();
            setupLogger();
            setupCrashReport();
            setupX5();
            setupWeChat();
            setupPush();
            setupFileLogger();
            com.hjq.toast.ToastUtils.init(instance);

            com.previewlibrary.ZoomMediaLoader.getInstance().init(new PreviewImageLoader());

        } else if ("com.za.education:work".equals(processName)) {
            /**
             * ************************************工作进程***********************************************
             */
            Log.d(TAG, "启动了工作进程");

        } else if ("com.za.education:watch".equals(processName)) {
            /**
             * ************************************看门狗进程***********************************************
             */
            DaemonEnv.mWorkServiceClass = MainWorkService.class;
            Log.d(TAG, "启动了看门狗进程");

        }
    }

    private void setupCrashReport() {
        // Marks the device as not a development device before the SDK is initialised with the
        // strategy below.
        CrashReport.setIsDevelopmentDevice(getApplicationContext(), false);
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        strategy.setAppPackageName("com.za.education");  // App的包名
        // The third argument turns on the crash SDK's debug mode; the strategy carries the package
        // name.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true, strategy);
    }

    private void setupFileLogger() {
        // Logs every level (minLevel 0) to files in logDir, which createCacheDirs has made by this
        // point. The next line disables it, so nothing is written until it is enabled again.
        com.bosphere.filelogger.FL.init(
                new com.bosphere.filelogger.FLConfig.Builder(this)
                        .minLevel(0)
                        .logToFile(true)
                        .dir(new File(AppConfig.CachePaths.logDir))
                        .retentionPolicy(1)
                        .build()
        );
        com.bosphere.filelogger.FL.setEnabled(false);
    }

    private void setupPush() {
        // Lets the push SDK use vendor push channels as well as its own.
        XGPushConfig.enableOtherPush(getApplicationContext(), true);

        // The registration result is only logged; a failure does not stop startup.
        XGPushManager.registerPush(this, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                LogUtils.d("TPush", "注册成功，设备token为：" + data);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                LogUtils.d("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
            }
        });
    }

    private void setupWeChat() {
        // The third argument asks the WeChat SDK to check the app signature, and registerApp then
        // binds the app id.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * 集成X5内核
     */
    private void setupX5() {
        // Only logs whether the X5 core loaded; the core-init callback does nothing.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean x5CoreLoaded) {
                LogUtils.d("initQbSDK", x5CoreLoaded);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };

        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    private void initAppConfig() {
        // Replaces the compiled-in default in AppConfig with the base URL stored in AppDataStore.
        AppConfig.apiBaseUrl = AppDataStore.getInstance().getServerBaseUrl();
    }
    
    private void setupLogger() {
        // Logging is turned off by configAllowLog(false); the prefix, borders and tag format apply
        // only once it is allowed again.
        LogUtils.getLogConfig()
                .configAllowLog(false)
                .configTagPrefix("Safety114")
                .configShowBorders(true)
                .configFormatTag("%d{HH:mm:ss:SSS} %t %c{-5}");
    }

    private void setupOkGo() {
        // Read, write and connect timeouts are each 60000 ms, that is 60 s.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //全局的读取超时时间
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS);
        //全局的写入超时时间
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);
        //全局的连接超时时间
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS);

        // Uses getInstance(), which onCreate set before this runs. Requests are not cached
        // (NO_CACHE, cache time -1) and are retried once.
        OkGo.getInstance().init(getInstance())
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1L)
                .setRetryCount(1);
    }

    private void initCoreComponents() {
        // 初始化AppContext
        AppContext.initialize(this);

        if (isMainProcess()) {
            CallInviteManager.init(new CallModel() {
            });
        }
    }

    private SDKOptions buildSdkOptions() {
        SDKOptions options = new SDKOptions();
        // Starts from the saved notification config, or a new one when none is stored. It then
        // sets entrance, icon and sound and saves the config back, so the stored copy always has
        // these three set.
        StatusBarNotificationConfig config = AppDataStore.getInstance().getStatusBarNotificationConfig();
        if (config == null) {
            config = new StatusBarNotificationConfig();
        }
        // load 应用的状态栏配置
        config.notificationEntrance = HomeActivity.class;
        config.notificationSmallIconId = R.mipmap.ic_logo;
        config.notificationSound = "android.resource://" + getPackageName() + "/raw/msg";
        options.statusBarNotificationConfig = config;
        AppDataStore.getInstance().setStatusBarNotificationConfig(config);
        // 配置保存图片，文件，log等数据的目录
        options.sdkStorageRootPath = getNimStoragePath();
        // 配置数据库加密秘钥
        options.databaseEncryptKey = "YOUR_DATABASE_ENCRYPT_KEY";
        // 配置是否需要预下载附件缩略图
        options.preloadAttach = true;
        // Half of DensityUtils.screenHeight, truncated to int: a height of 1920 gives 960.
        options.thumbnailSize = (int) (0.5 * DensityUtils.screenHeight);
        options.userInfoProvider = null;
        options.messageNotifierCustomization = null;
        return options;
    }

    private LoginInfo buildLoginInfo() {
        if (AppDataStore.getInstance().getUser() == null) return null;
        String account = AppDataStore.getInstance().getUser().getPhone();
        String token = AppDataStore.getInstance().getToken();
        LoginInfo info = null;
        // Both phone and token must be non-empty. Otherwise null is returned and AppContext's
        // account is not set.
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            // AppContext gets the phone lower-cased, while LoginInfo gets it as stored.
            AppContext.setUserAccount(account.toLowerCase());
            info = new LoginInfo(account, token);
        }
        return info;
    }

    void createCacheDirs() {
        // Runs before setupFileLogger, which points the file logger at logDir.
        FileUtils.createDir(AppConfig.CachePaths.cacheDir);
        FileUtils.createDir(AppConfig.CachePaths.logDir);
        FileUtils.createDir(AppConfig.CachePaths.versionDir);
        FileUtils.createDir(AppConfig.CachePaths.appCacheDir);
        FileUtils.createDir(AppConfig.CachePaths.photosDir);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Called before MultiDex.install, after the base context is attached.
        StubAppUtils.attachBaseContext(base);
        MultiDex.install(this);
    }

    public static Safety114Application getInstance() {
        return instance;
    }

    private String getNimStoragePath() {
        // Prefers the app's external files folder "nim". getExternalFilesDir returns null when
        // external storage is unavailable, and then the private internal dir "nim" (mode 0) is
        // used.
        File f = getExternalFilesDir("nim");
        File dir = f != null ? f : getDir("nim", 0);
        return dir.getAbsolutePath();
    }

    private boolean isMainProcess() {
        // False when the process name is null, because equals(null) is false.
        return getPackageName().equals(ProcessUtils.getProcessName(this));
    }
}
