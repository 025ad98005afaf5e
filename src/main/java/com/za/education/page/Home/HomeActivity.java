/*
 * Runs the app's home screen, with its title, advert banner, menu grid and unread-message line,
 * and starts background services on entry. Network work goes through HomePresenter, which stores
 * each result in a field and then calls a HomeView callback here that reads that field, such as
 * update for updateInfo and initInstrumentDetail for instrumentDetail. A notification follows the
 * chain handleNotification, loadMessageDetailSuccess and, for instrument messages,
 * initInstrumentDetail. Bus events carry location fixes and update-download progress. The back key
 * sends the task to the home screen on a second press within two seconds.
 */
package com.za.education.page.Home;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.util.FileUtils;
import com.common.util.NetworkUtils;
import com.common.util.ScreenUtils;
import com.common.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.igexin.sdk.PushManager;
import com.dorvevio.advertising.Banner;
import com.shihoo.daemon.IntentWrapper;
import com.shihoo.daemon.WatchProcessPrefHelper;
import com.za.education.R;
import com.za.education.Safety114Application;
import com.za.education.adapter.AuthMenuAdapter;
import com.za.education.adapter.BannerAdapter;
import com.za.education.api.AppDataStore;
import com.za.education.base.BaseActivity;
import com.za.education.bean.Advert;
import com.za.education.bean.AuthMenuItem;
import com.za.education.bean.BannerData;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.LocationInfo;
import com.za.education.bean.Message;
import com.za.education.page.Splash.SplashActivity;
import com.za.education.service.MainWorkService;
import com.za.education.service.Safety114IntentService;
import com.za.education.service.Safety114PushService;
import com.za.education.service.Safety114UpdateService;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.ApkInstaller;
import com.za.education.util.DialogHelper;
import com.za.education.util.MenuItemRouter;
import com.za.education.util.NotificationHelper;
import com.za.education.util.ServiceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/service/home")
public class HomeActivity extends BaseActivity<HomeContract.HomeView, HomeContract.HomePresenterBase> implements AdapterView.OnItemClickListener, HomeContract.HomeView {

    public static final String TAG = "HomeActivity";
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_title)
    private TextView titleView;//标题

    @AnnotationsUtil.ViewInject(viewId = R.id.tv_message)
    private TextView messageView;//系统消息

    @AnnotationsUtil.ViewInject(viewId = R.id.banner)
    private Banner banner;//广告栏

    @AnnotationsUtil.ViewInject(viewId = R.id.grid_view)
    private GridView gridView;

    public HomePresenter mHomePresenter;

    /**
     * True only between onResume and onPause. Download progress dialogs are shown only while it is
     * true.
     */
    private boolean isResumed = false;
    /**
     * Time in milliseconds of the last back press that showed the exit toast, or -1 before the
     * first one.
     */
    private long lastBackPressTime = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The toolbar is switched off before the base onCreate runs.
        setShowToolBar(false);
        super.onCreate(savedInstanceState);
        if (!NotificationHelper.isNotificationEnabled(this)) {
            DialogHelper.showAlert(this, "温馨提示", "请打开手机通知", "去设置", (dialog, which) -> {
                openNotificationSettings(dialog, which);
            });
        }
        // Runs silently, so no loading dialog appears and no toast is shown when there is no newer
        // version.
        checkForUpdate();
    }

    private void openNotificationSettings(DialogInterface dialog, int which) {
        NotificationHelper.openSettings(this);
    }

    private void checkForUpdate() {
        // Skips the check while an update download is already running, and also when the presenter
        // has not been created yet.
        if (Safety114UpdateService.downloading || mHomePresenter == null) return;
        mHomePresenter.checkUpdate(true);
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_home;
    }

    @Override
    public void initialize() {
        // Uses mHomePresenter without a null check, so the presenter must already exist through
        // getPresenter when initialize runs.
        mHomePresenter.init();
        String title = AppDataStore.getInstance().getUser().getAppName();
        // Falls back to the fixed home title when the user's app name is empty.
        titleView.setText(StringUtils.isEmpty(title)?"首页":title);
        //初始化个推
        PushManager.getInstance().initialize(this.getApplicationContext(), Safety114PushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), Safety114IntentService.class);
        ServiceManager.startLocService(this);
        ServiceManager.startForegroundService(this);
        // The whitelist prompt appears only on the first run. The flag is cleared before the
        // prompt, so it does not come back on later starts.
        if (AppDataStore.getInstance().isFirstRun()) {
            AppDataStore.getInstance().setFirstRun(false);
            IntentWrapper.whiteListMatters(this, "轨迹跟踪服务的持续运行");
        }
        WatchProcessPrefHelper.setIsStartSDaemon(this, true);
        com.shihoo.daemon.DaemonEnv.startServiceSafely(this, MainWorkService.class, false);
        // Removes any file left at the stored install path.
        if (FileUtils.exists(AppDataStore.getInstance().getAppInstallUrl())) {
            FileUtils.deleteFile(AppDataStore.getInstance().getAppInstallUrl());
        }
        // A fully transparent selector hides the grid's press highlight.
        gridView.setSelector(new ColorDrawable(0x00000000));
        initBannerView();
        initMenu();
        initPlaceholder();
    }

    private void initBannerView() {
        // 设置Banner的高度为屏幕高度的30%
        int bannerHeight = (int) (ScreenUtils.getScreenHeight(activity) * 0.3f);
        // Builds one banner entry per stored advert, in the same order. With no adverts the banner
        // gets an empty list.
        List<BannerData> list = new ArrayList<>();
        for (Advert advert : AppDataStore.getInstance().getAdverts()) {
            list.add(new BannerData(advert.getImage()));
        }
        // The height is written into the existing layout params object. The cast requires the
        // banner's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        params.height = bannerHeight;
        // Auto-play advances every 5000 ms.
        banner.setDelayTime(5000L);
        banner.setBannerAdapter(new BannerAdapter(list));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Auto-play stops when the page is hidden and restarts in onResume.
        banner.stopAutoPlay();
    }

    private void initMenu() {
        final List<AuthMenuItem> menuItems = AppDataStore.getInstance().getTopMenus();
        AuthMenuAdapter homeMenuAdapter = new AuthMenuAdapter(activity, gridView, menuItems);
        gridView.setOnItemClickListener(this);
        gridView.setAdapter(homeMenuAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        // The unread count is reloaded on every resume, so the message line is refreshed each time
        // the page returns to the front.
        mHomePresenter.loadMessageCount();
        banner.startAutoPlay();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_menu:
                openActivity("/home/mine", R.anim.slide_in_left, R.anim.slide_out_right, false);
                break;
            case R.id.ll_message:
                openActivity("/service/message");
                break;
        }
    }

    @Override
    public HomeContract.HomePresenterBase getPresenter() {
        if (mHomePresenter == null) {
            mHomePresenter = new HomePresenter();
        }
        return mHomePresenter;
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onBackPressed() {
        // Back presses never finish this activity directly. exit either shows a toast or sends the
        // task behind the home screen.
        exit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed here by returning true. It is handled 300 ms later on this
            // thread's looper through onBackPressed.
            Handler handler = new Handler();
            handler.postDelayed(this::finishOnBack, 300);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void finishOnBack() {
        onBackPressed();
    }

    public void exit() {
        //连续按两次推到后台
        if (lastBackPressTime != -1 && System.currentTimeMillis() - lastBackPressTime < 2000) {
            // The HOME intent is started from the application context, which needs
            // FLAG_ACTIVITY_NEW_TASK. This activity is not finished and stays behind the launcher.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            Safety114Application.getInstance().startActivity(intent);
        } else {
            showToast(getString(R.string.pm_app_exit));
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked entry is read back from the adapter as an AuthMenuItem, and MenuItemRouter
        // decides where it leads.
        AuthMenuItem item = (AuthMenuItem) parent.getItemAtPosition(position);
        MenuItemRouter.routeMenuItem(item, this);
    }

    @Override
    public void getMessageCountSuccess() {
        showMessageRedDot();
    }

    public void showMessageRedDot() {
        try {
            // Any exception while reading the count, such as messageCount not yet being set, is
            // printed and leaves the text unchanged.
            if (mHomePresenter.messageCount.getNoReadMessageCount() > 0) {
                messageView.setText("您有新的消息");
            } else {
                messageView.setText("暂无新的消息");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void handleEvent(BaseEvent event) {
        super.handleEvent(event);
        // Action LOCATION carries an AMapLocation; a null location is never uploaded.
        if (event.getAction() == BaseEvent.Action.LOCATION) {
            AMapLocation location = (AMapLocation) event.getObject();
            LocationInfo lastLocationInfo = AppDataStore.getInstance().getLastLocation();
            // Uploads when no last location is stored, or when either coordinate differs exactly
            // from the stored one. For example, a stored 30.5/120.1 and a fix of 30.5/120.1 is
            // skipped, while 30.5/120.2 is uploaded.
            if (location != null && (lastLocationInfo == null
                    || (lastLocationInfo.getLatitude() != location.getLatitude()
                    || lastLocationInfo.getLongitude() != location.getLongitude()))) {
                mHomePresenter.uploadLocation(location.getLatitude(), location.getLongitude());
            }
        } else if (event.getAction() == BaseEvent.Action.UPDATING) {
            // Progress is dropped while the page is not resumed, so no dialog opens over a page in
            // the background.
            if (!this.isResumed) {
                return;
            }
            // The event object must be an Integer percentage; for example, 42 shows 42% in a
            // dialog opened with false.
            showLoadingDialog("正在升级，已下载:" + (int) event.getObject() + "%", false);
        } else if (event.getAction() == BaseEvent.Action.UPDATING_FINISHED) {
            // The dialog closes first, and install runs only when a File was delivered. A finish
            // event with a null object just closes the dialog.
            dismissLoadingDialog();
            if (event.getObject() != null) {
                ApkInstaller.install(this, (File) event.getObject());
            }
        }
    }

    private void initPlaceholder() {
    }

    @Override
    public void update() {
        // While a download is already running, a toast is shown instead of the dialog, so a second
        // download is not started from here.
        if (Safety114UpdateService.downloading) {
            showToast("正在更新");
            return;
        }
        // The boolean passed is !isEnforce(), so an enforced update gets false there. The dialog's
        // button starts the download.
        DialogHelper.showAlert(this, "发现新版本" + mHomePresenter.updateInfo.getVersion(), mHomePresenter.updateInfo.getDescription(), "更新", !mHomePresenter.updateInfo.isEnforce(),
                (dialog, which) -> startUpdateDownload(dialog, which));
    }

    private void startUpdateDownload(DialogInterface dialog, int which) {
        // The download starts only when external storage is available. The title is the app name
        // with the version appended, and the hash and enforce flag go to the update service.
        if (NetworkUtils.isSdcardAvailable()) {
            showToast("正在更新");
            ServiceManager.startUpdate(this,
                    mHomePresenter.updateInfo.getDownloadUrl(),
                    getString(R.string.safety114_name) + mHomePresenter.updateInfo.getVersion(),
                    mHomePresenter.updateInfo.getHash(),
                    mHomePresenter.updateInfo.isEnforce());
        } else {
            showToast(getString(R.string.none_sdcard));
        }
    }

    @Override
    protected void startHomeActivity() {
        // Opens SplashActivity and finishes this page.
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }

    @Override
    public void handleNotification(String doctorId) {
        // The parameter is passed to loadMessageDetail as the message id, and the result comes
        // back in loadMessageDetailSuccess.
        mHomePresenter.loadMessageDetail(doctorId);
    }

    @Override
    public void loadMessageDetailSuccess(Message message) {
        // "instrument" messages with params open the instrument document. Other messages open the
        // message list when they have no params, and their controller page otherwise.
        if (message.getController().equals("instrument") && message.getParams() != null) {
            // The instrument id is turned into a String for the request. The document opens later
            // from initInstrumentDetail.
            mHomePresenter.loadInstrumentDetail(String.valueOf(message.getParams().getInstrumentId()));
        } else {
            if (message.getParams() == null) {
                openActivity("/service/message");
            } else {
                toController(message.getController(), message);
            }
        }

    }

    @Override
    public void initInstrumentDetail() {
        // Opens the document display page with the URL that the presenter stored in
        // instrumentDetail.
        openActivity("/service/fileDiaplay", false, "DocUrl", mHomePresenter.instrumentDetail.getInstrumentUrl());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // banner is null-checked before it is released.
        if (banner != null) {
            banner.releaseBanner();
        }
    }
}
