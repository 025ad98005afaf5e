/*
 * Base activity that every screen extends: on creation it checks the process state kept by
 * ForegroundTracker, and only in the normal state does it wrap the subclass layout in an
 * FxRelativeLayout (toolbar, progress, error, shadow and bottom views). It then registers with
 * ActivityStack, injects views, subscribes to RxBus events, binds the presenter and finally calls
 * initialize. Navigation goes through RouterHelper behind a one-shot lock that onResume reopens,
 * and closing goes through RouterHelper with a configurable exit animation. It also routes push
 * notifications and emergency alerts, funnels permission results into one hook, validates card
 * forms and runs a date-range picker. onDestroy undoes the presenter binding, the event
 * subscription and the stack entry.
 */
package com.za.education.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.common.util.ScreenUtils;
import com.common.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.za.education.ActivityStack;
import com.za.education.ForegroundTracker;
import com.za.education.R;
import com.za.education.api.AppDataStore;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.CheckPlace;
import com.za.education.bean.Message;
import com.za.education.bean.NotificationBody;
import com.za.education.bean.NotificationParam;
import com.za.education.bean.ReviewItems;
import com.za.education.bean.ToolBarData;
import com.za.education.bean.WorkManage;
import com.za.education.listener.ThrottledClickListener;
import com.za.education.page.BigImage.BigImageActivity;
import com.za.education.page.Home.HomeActivity;
import com.za.education.permissions.PermissionHelper;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.AudioPlayer;
import com.za.education.util.DialogHelper;
import com.za.education.util.GpsUtil;
import com.za.education.util.JsonUtils;
import com.za.education.util.KeyboardUtils;
import com.za.education.util.PermissionRequester;
import com.za.education.util.ResourceUtil;
import com.za.education.util.RouterHelper;
import com.za.education.util.RxBus;
import com.za.education.util.ServiceManager;
import com.za.education.widget.CardEditText;
import com.za.education.widget.CardItem;
import com.za.education.widget.FxRelativeLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Activity基类
 *
 */
public abstract class BaseActivity<V, T extends BasePresenter<V>> extends AppCompatActivity implements PermissionHelper.PermissionCallback {

    /**
     * Replaced by getTagName() in initContentView. handleEvent and handleNotifyMessage compare it
     * with the name ActivityStack reports for the top activity and with the literals
     * "SplashActivity" and "HomeActivity".
     */
    private String tagName = "BaseActivity";

    /**
     * Created in registerEvent and disposed in unRegisterEvent from onDestroy; each activity holds
     * at most one.
     */
    private Disposable eventSubscription;

    protected Activity activity;
    protected LayoutInflater layoutInflater;
    /**
     * Set once from getIntent() during initContentView; onNewIntent does not replace it.
     */
    protected Intent launchIntent;   //本次启动的源

    /**
     * Passed as the flag argument of AnnotationsUtil.injectViews; like the layout setters, it must
     * be set before super.onCreate to be seen.
     */
    protected boolean annotationEnabled = false;

    /**
     * Read only once, when getView builds the root in initContentView.
     */
    private boolean showToolBar = true;

    /**
     * Edits to this object are not shown until requestToolBar pushes the whole object to the
     * layout.
     */
    public ToolBarData mToolBarData = new ToolBarData();

    /**
     * Exit animation used by destoryActivity and destoryAllActivities; setBackAnim replaces it.
     */
    private int backAnim = com.za.education.R.anim.slide_out_right;

    public FxRelativeLayout mFxRelativeLayout;
    /**
     * Both come from setScroll and are forwarded to addContentView as needScroll and offsetTop.
     */
    protected boolean scrollable;
    protected int scrollOffset;
    /**
     * Color resource id; zero means unset, and when set it wins over backgroundResId.
     */
    private int backgroundColor;
    private int backgroundResId;

    /**
     * Cleared by openActivity so a second tap cannot launch twice. It is set again only by
     * onResume or toController.
     */
    protected boolean activityOpenable = true; // 页面跳转开关

    private float touchX;//触屏事件X值
    private float touchY;//触屏事件Y值

    public AnnotationsUtil mAnnotationsUtil;

    /**
     * Still null while registerEvent and initData run, and stays null when onCreate skips
     * initContentView.
     */
    public T mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Content is built only for state 2. For -1 the home screen is started instead, and for 1
        // or any other value nothing is built, so mFxRelativeLayout and mPresenter remain null.
        super.onCreate(savedInstanceState);
        // 监听系统被杀死事件
        int state = ForegroundTracker.getInstance().getCurrentState();
        switch (state) {
            case -1:
                Log.e(tagName, "STATUS_FORCE_KILLED");
                startHomeActivity();
                break;
            case 1:
                // 此时用户被踢下线
                Log.e(tagName, "STATUS_KICK_OUT");
                break;
            case 2:
                // 此时进程正常
                Log.e(tagName, "STATUS_NORMAL");
                initContentView();
                break;
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * After the activity is recreated the pager shows the fragments that the fragment manager
     * restored, so a page keeps the restored fragment of fragment's class, else fragment.
     */
    @SuppressWarnings("unchecked")
    protected <F extends Fragment> F restored(F fragment) {
        // Matches on exact runtime class, not subtypes; when several restored fragments share a
        // class, the first one in the manager's list is returned.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f.getClass() == fragment.getClass()) {
                return (F) f;
            }
        }
        return fragment;
    }

    protected void startHomeActivity() {
        Intent intent = new Intent(this, HomeActivity.class);
        // The extra value is only passed along here; HomeActivity decides what it means.
        intent.putExtra("key_home_action", 12);
        startActivity(intent);
    }

    /**
     * Setters such as setShowToolBar, setScroll and setBackgroundColor only take effect if a
     * subclass calls them before super.onCreate, because they are read once here while the root
     * layout is built.
     */
    private void initContentView() {
        // Acts on whatever child sits at index 0 of android.R.id.content at this moment, and does
        // nothing when there is none.
        BaseActivity.setFitsSystemWindows(this, true);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        activity = this;
        // After the light-status-bar flag above, ImmersionBar sets the status bar color and asks
        // for a non-dark font.
        ImmersionBar.with(this).statusBarColor(R.color.lightorangered).statusBarDarkFont(false).init();
        // Done before registerEvent so event handling already compares against the subclass's
        // name.
        tagName = getTagName();

        layoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent means the root element's layout_ attributes are not applied
        // at this point; FxRelativeLayout decides how the view is laid out.
        View view = layoutInflater.inflate(getLayoutId(), null);
        mFxRelativeLayout = getView(view, showToolBar, scrollable, scrollOffset);
        // Precedence is color, then drawable, then the default snow color. For example,
        // setBackgroundResource(R.drawable.x) with no color gives the drawable, and setting both
        // gives the color.
        if (backgroundColor != 0) {
            this.mFxRelativeLayout.setBackgroundColor(ResourceUtil.getColorRes(backgroundColor));
        } else {
            if (backgroundResId != 0) {
                this.mFxRelativeLayout.setBackgroundResource(backgroundResId);
            } else {
                mFxRelativeLayout.setBackgroundColor(ResourceUtil.getColorRes(R.color.snow));
            }
        }
        setContentView(mFxRelativeLayout);
        // Called after setContentView so the root is attached when it takes focus.
        requestRootFocus();

        // Paired with removeActivity in onDestroy.
        ActivityStack.getInstance().push(BaseActivity.this);
        mAnnotationsUtil = new AnnotationsUtil();
        // Gets the inflated subclass layout rather than the wrapper built by getView.
        mAnnotationsUtil.injectViews(this, view, annotationEnabled);

        if (getIntent() != null) {
            setLaunchIntent(getIntent());
        }

        // Order matters: events are subscribed and initData runs before the presenter exists, and
        // initialize runs only after attachView.
        registerEvent();
        initData();

        mPresenter = getPresenter();
        //绑定View层
        mPresenter.attachView((V) this);
        initialize();
    }

    /**
     * 初始化页面；在Presenter绑定之后调用
     */
    public abstract void initialize();

    /**
     * 初始化数据
     */
    protected void initData() {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // DOWN records raw screen coordinates. On UP, when the content scrolls, the coordinates
        // stored by the scroll view are used instead. The keyboard hides only when UP lands
        // exactly on those coordinates: down (120.0, 300.0) and up (120.0, 300.0) hides it, while
        // up at 121.0 does not.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (mFxRelativeLayout.hasScrollView()) {
                    touchX = mFxRelativeLayout.getMyScrollView().getTouchX();
                    touchY = mFxRelativeLayout.getMyScrollView().getTouchY();
                }
                if ((event.getRawX() == touchX) && (event.getRawY() == touchY)) {
                    KeyboardUtils.hideKeyboard(this);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                this.touchX = event.getRawX();
                this.touchY = event.getRawY();
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Takes a color resource id, resolved later through ResourceUtil.getColorRes, not a packed
     * ARGB value.
     */
    protected void setBackgroundColor(int resId) {
        this.backgroundColor = resId;
    }

    protected void setBackgroundResource(int resId) {
        this.backgroundResId = resId;
    }

    public static void setFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        ViewGroup mContentView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        View mChildView = mContentView.getChildAt(0);
        if (mChildView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            mChildView.setFitsSystemWindows(fitSystemWindows);
        }
    }


    /**
     * 加载布局
     *
     * @return contentView
     */
    public abstract int getLayoutId();

    /**
     * With showToolBar false only the toolbar is skipped. The progress, error, shadow and bottom
     * views are set up in either case, and the show and hide methods below rely on them.
     */
    public FxRelativeLayout getView(View contentView, boolean showToolBar, boolean needScroll, int offsetTop) {
        FxRelativeLayout fxRelativeLayout = new FxRelativeLayout(this);
        if (showToolBar) {
            fxRelativeLayout.addToolBar();
        }
        fxRelativeLayout.addContentView(contentView, needScroll, offsetTop);
        fxRelativeLayout.initProgressView();
        fxRelativeLayout.initErrorView();
        fxRelativeLayout.initShadowView();
        fxRelativeLayout.initBottomView();
        return fxRelativeLayout;
    }

    /**
     * Needs mFxRelativeLayout, so it is usable only after initContentView.
     */
    public void requestToolBar() {
        this.mFxRelativeLayout.setToolBar(mToolBarData);
    }

    public void hideRightNav() {
        // An empty text is how the right navigation item is hidden.
        this.mToolBarData.setNavigationRightText("");
        requestToolBar();
    }

    public void hideBottomLineNav() {
        this.mToolBarData.setBottomLineEnable(false);
        requestToolBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens navigation whenever this screen comes back to the front, for example after a
        // launched page is closed.
        activityOpenable = true;
    }

    protected boolean isActivityOpenable() {
        return activityOpenable;
    }

    protected void lockActivityOpen() {
        activityOpenable = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }


    /**
     * 点击事件
     *
     * @param v View
     */
    public void onClick(View v) {
        // 隐藏软键盘
        KeyboardUtils.hideKeyboard(this);

        // The keyboard is hidden for every click. Subclasses that override onClick must call super
        // to keep the iv_back and iv_exit handling.
        switch (v.getId()) {
            case com.za.education.R.id.iv_back:
            case R.id.iv_exit:
                back();
                break;
        }
    }

    public void back() {
        // The toolbar back button and the hardware back key (onKeyDown) both end here, so they
        // share the same exit animation.
        destoryActivity();
    }

    protected void setLaunchIntent(Intent intent) {
        launchIntent = intent;
    }

    public void addBottomBar(View bottomBar) {
        this.mFxRelativeLayout.addBottomBar(bottomBar);
    }

    public void showBottomButton(String text, View.OnClickListener onClickListener) {
        this.mFxRelativeLayout.showBottomButton(text, onClickListener);
    }

    public void setBottomButtonText(String strText) {
        this.mFxRelativeLayout.setBootomButtonText(strText);
    }

    public void setShowToolBar(boolean showToolBar) {
        this.showToolBar = showToolBar;
    }

    public void setScroll(boolean need) {
        // Offset 0 means the scrolling content starts right at the top edge.
        setScroll(need, 0);
    }

    public void setScroll(boolean needScroll, int offsetTop) {
        this.scrollable = needScroll;
        this.scrollOffset = offsetTop;
    }

    @Override
    public Resources getResources() {
        // Every call resets the configuration to defaults, which sets fontScale to 1.0, so text
        // sizes ignore the system font-size setting. On failure the stack trace is printed and the
        // unchanged resources are returned.
        Resources resources = super.getResources();
        try {
            Configuration config = new Configuration();
            config.setToDefaults();
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resources;
    }

    public void showToast(String content) {
        ToastUtils.show(content);
    }

    public void showToast(int content) {
        ToastUtils.show(ResourceUtil.getStringRes(content));
    }

    public void showLoadingDialog() {
        // Uses the shared all_loading string as the default message.
        showLoadingDialog(getString(com.za.education.R.string.all_loading));
    }

    public void showLoadingDialog(String message) {
        DialogHelper.showLoading(this, message);
    }

    public void showLoadingDialog(String message, boolean cancel) {
        DialogHelper.showLoading(this, message, cancel);
    }

    public void dismissLoadingDialog() {
        DialogHelper.dismissLoading();
    }

    public void showProgressBar() {
        // An in-layout progress view kept by the root layout, separate from the modal loading
        // dialog that DialogHelper shows.
        mFxRelativeLayout.showProgressBar();
    }

    public void showProgressBar(String message) {
        mFxRelativeLayout.showProgressBar(message);
    }


    public void dismissProgressBar() {
        mFxRelativeLayout.dismissProgressBar();
    }


    public void showErrView(int drawable_id, String text) {
        mFxRelativeLayout.showErrView(drawable_id, text);
    }

    public void showErrView(String text) {
        // Uses R.drawable.ic_error as the default image.
        showErrView(R.drawable.ic_error, text);
    }

    public void hideErrView() {
        mFxRelativeLayout.hideErrView();
    }


    /**
     * 页面跳转入口
     *
     * @param path
     */
    public void openActivity(String path) {
        // Every overload funnels into the seven-argument version, passing zero for whichever of
        // requestCode, animations and flags it omits.
        openActivity(path, 0, 0, 0, false);
    }

    public void openActivity(String path, int enterAnim, int exitAnim, boolean finish) {
        openActivity(path, 0, enterAnim, exitAnim, finish);
    }

    public void openActivity(String path, boolean finish) {
        openActivity(path, 0, 0, 0, finish);
    }

    public void openActivity(String path, int requestCode) {
        openActivity(path, requestCode, 0, 0, false);
    }

    public void openActivity(String path, boolean finish, Object... values) {
        openActivity(path, 0, 0, 0, finish, values);
    }

    public void openActivity(String path, int requestCode, boolean finish, Object... values) {
        openActivity(path, requestCode, 0, 0, finish, values);
    }

    public void openActivity(String path, int enterAnim, int exitAnim, boolean finish, Object... values) {
        openActivity(path, 0, enterAnim, exitAnim, finish, values);
    }

    public void openActivity(String path, int requestCode, int enterAnim, int exitAnim, boolean finish, Object... values) {
        openActivity(path, requestCode, enterAnim, exitAnim, 0, finish, values);
    }

    /**
     * 页面跳转最终实现
     *
     * @param path        路由path
     * @param requestCode 请求码
     * @param enterAnim   入场动画
     * @param exitAnim    退场动画
     * @param finish      是否关闭当前页面
     * @param values      全量参数
     * @param flags       Intent flags
     */
    public void openActivity(String path, int requestCode, int enterAnim, int exitAnim, int flags, boolean finish, Object... values) {
        // A second call before onResume or toController reopens the lock is silently dropped.
        if (!isActivityOpenable()) {
            return;
        }
        lockActivityOpen();
        // Starts with this activity's own extras as alternating key and value entries, then
        // appends the caller's values, which must also alternate key and value, as in
        // "CheckPlace", placeObject.
        List<Object> bundleParams = buildBundleParams();
        if (values != null && values.length > 0) {
            for (Object o : values) {
                bundleParams.add(o);
            }
        }
        // The three literal booleans are fixed positional arguments of RouterHelper.navigate.
        RouterHelper.getInstance().navigate(this, path, requestCode, false, false, true,
                enterAnim, exitAnim, finish, bundleParams, flags);
    }

    public void openActivitys(Intent[] intents) {
        // The new batch starts before this activity finishes, and uses the push-left pair of
        // animations instead of backAnim.
        startActivities(intents);
        destoryActivity();
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    public void destoryActivity() {
        // Finishing goes through RouterHelper. The pending transition then uses no enter animation
        // and backAnim as the exit.
        RouterHelper.getInstance().finishActivity(BaseActivity.this);
        overridePendingTransition(0, this.backAnim);
    }

    public void destoryActivity(Class<?> activityClass) {
        // Closes activities of the given class through RouterHelper, with no transition override.
        RouterHelper.getInstance().finishActivityOfClass(activityClass);
    }

    public void destoryAllActivities() {
        RouterHelper.getInstance().finishAllActivities();
        overridePendingTransition(0, this.backAnim);
    }


    public void destoryActivity(int resultCode) {
        destoryActivity(resultCode, new Intent());
    }

    public void destoryActivity(int resultCode, Intent data) {
        // setResult must come before finish so the caller receives resultCode and data.
        setResult(resultCode, data);
        RouterHelper.getInstance().finishActivity(BaseActivity.this);
        overridePendingTransition(0, this.backAnim);
    }

    public Bundle getBundle() {
        // Returns an empty Bundle instead of null. Intent.getExtras hands back a copy, so changes
        // to the result do not reach the intent.
        Bundle bundle = getIntent().getExtras();
        return bundle == null ? new Bundle() : bundle;
    }


    /**
     * 获取tag名称
     */
    public abstract String getTagName();


    /**
     * 获取Context实例
     */
    public Context getContext() {
        return this;
    }

    /**
     * 发送事件
     *
     * @param event
     */
    public void sendEvent(BaseEvent event) {
        // Delivered through RxBus to the subscriptions made in registerEvent, which can include
        // this activity itself.
        RxBus.getInstance().post(event);
    }

    /**
     * Declared throws Exception so it fits the RxJava Consumer used in registerEvent.
     */
    private void dispatchEvent(BaseEvent event) throws Exception {
        handleEvent(event);
    }

    /**
     * 注册事件
     */
    public void registerEvent() {
        // Subscribes to every BaseEvent; handleEvent decides which actions matter.
        eventSubscription = RxBus.getInstance().observeEvents(BaseEvent.class)
                .subscribe(event -> dispatchEvent(event));
    }

    /**
     * 取消事件注册
     */
    public void unRegisterEvent() {
        if (null != eventSubscription && !eventSubscription.isDisposed()) {
            eventSubscription.dispose();
        }
    }

    /**
     * 处理事件
     *
     * @param event
     */
    protected void handleEvent(BaseEvent event) {
        // For CLICK_NOTIFICATION the payload is a JSON string. For PUSH_WHISTLED every subscribed
        // activity receives the event, but only the one whose tagName equals the top name
        // continues. With Home under Detail, only Detail shows the dialog.
        if (event.getAction() == BaseEvent.Action.CLICK_NOTIFICATION) {
            handleNotifyMessage((String) event.getObject());
        } else if (event.getAction() == BaseEvent.Action.PUSH_WHISTLED) {
            //当前栈顶的activity
            String topActivityName = ActivityStack.getInstance().getTopActivityName();
            if (!tagName.equals(topActivityName)) {
                return;
            }
            // The splash screen never shows the emergency dialog, even when it is on top.
            if ("SplashActivity".equals(tagName)) {
                return;
            }
            showEmergencyDialog();
        }
    }


    /**
     * 处理紧急通知推送
     */
    public void showEmergencyDialog() {
        //通知体
        String notificationJson = AppDataStore.getInstance().getNotificationBody();
        // Cleared before parsing so a body is shown at most once; a later event with nothing
        // stored returns at the empty check.
        AppDataStore.getInstance().clearNotificationBody();
        if (StringUtils.isEmpty(notificationJson)) {
            return;
        }

        NotificationBody body = JsonUtils.parseObject(notificationJson, NotificationBody.class);
        // Only levels above 5 raise the alert: level 6 shows the dialog, level 5 returns.
        if (body.getLevel() <= 5) {
            return;
        }
        DialogHelper.showAlert(this, "紧急提醒", body.getContent(), "关闭提醒", false, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                stopAudio();
                //跳转到详情页
                String routerPath = RouterHelper.pathForKey(body.getRouterPath());
                // The target activity is opened only if a class resolves and no instance is
                // already in the stack. openActivity still honours the navigation lock.
                Class<?> clazz = RouterHelper.pathToClass(routerPath);
                if (clazz != null && !ActivityStack.getInstance().containsActivity(clazz)) {
                    openActivity(routerPath);
                }
            }
        });
    }

    public void stopAudio() {
        // Dismisses the alert dialog as well as stopping playback.
        DialogHelper.dismissAlert();
        AudioPlayer.stop();
    }

    /**
     * 处理通知消息
     */
    protected void handleNotifyMessage(String json) {
        // Runs before parsing, so any emergency alert and its audio stop even when the JSON is
        // empty.
        stopAudio();
        DialogHelper.forceDismissAlert();
        //数据解析
        NotificationBody body = StringUtils.isEmpty(json) ? null : JsonUtils.parseObject(json, NotificationBody.class);
        if (body == null) {
            return;
        }
        String topActivityName = ActivityStack.getInstance().getTopActivityName();
        //只有主页跳转消息通知
        if (!tagName.equals("HomeActivity")) {
            return;
        }
        //在同一个页面,测试tagName与路由key相同
        if (RouterHelper.pathForActivity(tagName).equals(RouterHelper.pathForKey(body.getRouterPath()))) {
            dispatchParamters(body.getParmeters());
        } else {
            //不是同一个页面
            String path = RouterHelper.pathForKey(body.getRouterPath());
            if (StringUtils.isEmpty(path)) {
                return;
            }
            Class<?> clzz = RouterHelper.pathToClass(path);
            if (ActivityStack.getInstance().containsActivity(clzz)) {
                ActivityStack.getInstance().finishActivitiesAbove(clzz);
            } else {
                handleNotification(body.getParmeters().getMessageId());
            }
        }
    }

    /**
     * Hook with no default behavior; receives the message id when the target page is not open.
     */
    public void handleNotification(String messageId) {

    }

    /**
     * 子类实现来自通知消息的参数派发
     */
    public void dispatchParamters(NotificationParam param) {

    }

    /**
     * Flattens the extras into alternating entries; extras {"id": 5} become ["id", 5].
     */
    private List<Object> buildBundleParams() {
        List<Object> list = new ArrayList<>();
        if (getBundle() != null) {
            for (String key : getBundle().keySet()) {
                list.add(key);
                list.add(getBundle().get(key));
            }
        }
        return list;
    }

    public void showShadowView() {
        mFxRelativeLayout.showShadowView();
    }

    public void hideShadowView() {
        mFxRelativeLayout.hideShadowView();
    }

    public void setShadowViewMarginTop(int value) {
        mFxRelativeLayout.setShadowViewMarginTop(value);
    }

    public void setShadowViewAlpha(float alpha) {
        this.mFxRelativeLayout.setShadowViewAlpha(alpha);
    }

    public void setOnShadownViewClick(ThrottledClickListener onclickListener) {
        this.mFxRelativeLayout.setOnShadownViewClick(onclickListener);
    }

    /**
     * This listener overrides only onGranted, so requests made through requestPermission report
     * grants to handlePermissionResult here.
     */
    PermissionRequester.PermissionCallback permissionCallback = new PermissionRequester.PermissionCallback() {
        @Override
        public void onGranted(int requestCode) {
            handlePermissionResult(requestCode, true);
        }
    };

    public void requestPermission(int requestCode) {
        PermissionRequester.getInstance().requestPermission(this, requestCode, permissionCallback);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // System results go to PermissionHelper, which calls back onPermissionsGranted or
        // onPermissionsDenied below; both paths end in handlePermissionResult.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        handlePermissionResult(requestCode, false);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        handlePermissionResult(requestCode, true);
    }

    /**
     * Single hook for subclasses; granted tells which way the request went.
     */
    public void handlePermissionResult(int requestCode, boolean granted) {

    }

    protected void requestRootFocus() {
        // The root takes focus itself so an input field in the content does not get initial focus.
        mFxRelativeLayout.setFocusable(true);
        mFxRelativeLayout.setFocusableInTouchMode(true);
        mFxRelativeLayout.requestFocus();
    }

    public void setBackAnim(int animId) {
        this.backAnim = animId;
    }

    /**
     * 校验CardEditText输入框是否合法
     *
     * @param cardEdtTextFormList
     * @return false if form illegal
     */
    public boolean validateCardEdtTextForm(List<CardEditText> cardEdtTextFormList) {
        // Stops at the first invalid field and shows only its error. For [valid, invalid, invalid]
        // one toast appears, for the second field. An empty list returns true.
        boolean valid = true;
        for (CardEditText ce : cardEdtTextFormList) {
            if (!ce.isValid()) {
                showToast(ce.getErrorText());
                valid = false;
                break;
            }
        }
        return valid;
    }

    /**
     * 校验CardItem输入项是否合法
     *
     * @param cardItemFormList
     * @return false if form illegal
     */
    public boolean validateCardItemForm(List<CardItem> cardItemFormList) {
        boolean valid = true;
        for (CardItem ce : cardItemFormList) {
            // Unlike CardEditText, each CardItem must run checkInput before isValid reflects its
            // current input.
            ce.checkInput();

            if (!ce.isValid()) {
                showToast(ce.getErrorText());
                valid = false;
                break;
            }
        }
        return valid;
    }

    public void refreshFromPushMsg() {

    }

    /**
     * 定位gps是否开启
     */

    protected void checkGpsEnabled() {
        // The location service starts only when GPS is on. Otherwise the alert sends the user to
        // settings, and nothing here checks again on return, so this method must be called again
        // to start the service.
        boolean enable = GpsUtil.isGpsEnabled(this);
        if (enable) {
            ServiceManager.startLocService(this);
        } else {
            DialogHelper.showAlert(this, "定位服务", "手机没有开启定位，请打开GPS定位", "确定", false, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    GpsUtil.openGpsSettings(BaseActivity.this);
                }
            });
        }
    }

    /**
     * 获取presenter
     */
    public abstract T getPresenter();


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here, so onBackPressed and its fragment back-stack handling do
        // not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            destoryActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    public void showBigImage(View view, String imageUrl) {
        if (StringUtils.isEmpty(imageUrl)) return;
        Intent intent = new Intent();
        // The suffix test is case-sensitive. Video goes to the player route through the
        // enterAnim/exitAnim overload, with push_bottom_in as enter and extras VideoPath and Mode
        // 2.
        if (imageUrl.endsWith(".mp4")) {
            openActivity("/video/videoPlayer", R.anim.push_bottom_in, 0, false, "VideoPath", imageUrl, "Mode", Integer.valueOf(2));
        } else {
            intent.setClass(getContext(), BigImageActivity.class);
            int location[] = new int[2];
            //获取当前view在屏幕上的位置
            view.getLocationOnScreen(location);
            intent.putExtra("LocationX", location[0]);
            // The Y extra adds the status bar height to the on-screen position: a view at y=400
            // with a 72px status bar gives 472.
            intent.putExtra("LocationY", location[1] + ScreenUtils.getStatusBarHeight(getContext()));
            intent.putExtra("Width", view.getWidth());
            intent.putExtra("Height", view.getHeight());
            intent.putExtra("ImageUrl", imageUrl);
            getContext().startActivity(intent);
        }

        ((Activity) getContext()).overridePendingTransition(0, 0);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides any soft keyboard left open when the screen goes to the background.
        KeyboardUtils.hideKeyboard(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers activities created without content, where mPresenter was never
        // set.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        releaseResources();
        unRegisterEvent();
        // a page closed by the back key leaves the stack too, so its top and size stay true
        ActivityStack.getInstance().removeActivity(this);
    }


    protected void releaseResources() {
        //释放3rd资源
    }

    public void toController(String type, Message message) {

        // Reopens the navigation lock first, so a message tap navigates even if an earlier open is
        // still pending.
        activityOpenable = true;

        // Maps the message type to a route; a type that matches no branch opens nothing. For
        // "warning" with notifyId 42, the target gets messageId "42".
        if (type.equals("recheck")) {
            openActivity("/check/review/reviews");

        } else if (type.equals("check_result")) {
            openActivity("/service/checkRecord", false, "CheckPlace", new CheckPlace(message.getParams().getPlaceId(), message.getParams().getPlanId()));
        } else if (type.equals("disaster")) {
            openActivity("/service/emergencyReportDetail", false, "PagerRole", Integer.valueOf(0), "Mode", Integer.valueOf(1), "messageId", String.valueOf(message.getParams().getDisasterId()));
        } else if (type.equals("notice")) {
            openActivity("/service/emergencyNoticeDetail", false, "PagerRole", Integer.valueOf(0), "messageId", String.valueOf(message.getParams().getNoticeId()));
        } else if (type.equals("warning")) {
            openActivity("/service/emergencyWarningDetail", false, "messageId", String.valueOf(message.getParams().getNotifyId()));
        } else if (type.equals("recheck_his")) {
            openActivity("/check/review/items", false, "ReviewItems", new ReviewItems(message.getParams().getRecheckHisId()));
        } else if (type.equals("recheck_report") || type.equals("supervise")) {
            openActivity("/check/supervision/supervisions");

        } else if (type.equals("my_task")) {
            openActivity("/task/check/taskManagement");
        } else if (type.equals("work_online_item")) {
            openActivity("/online/task/work");

        } else if (type.equals("work_online")) {
            openActivity("/new/work/detail", false, "WorkManage", new WorkManage(message.getParams().getOnlineId()));

        } else if (type.equals("Handle_danger")) {
            openActivity("/danger/correct", false, "placeId", message.getParams().getPlaceId());
        } else if (type.equals("Handle_danger")) {
            openActivity("/danger/correct");
        }

    }

    /**
     * 时间选择器
     */

    public void showRangeDatePickerDialog() {

        // The default range is the last 15 days up to today, set only on the first open. Later
        // opens start from the last selection, since the listener stores it before validating.
        if (mStartCalendar == null) {
            mStartCalendar = Calendar.getInstance();
            mStartCalendar.add(Calendar.DATE, -15);
        }
        if (mEndCalendar == null) {
            mEndCalendar = Calendar.getInstance();
        }
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                dateRangeListener,
                mStartCalendar.get(Calendar.YEAR), mStartCalendar.get(Calendar.MONTH),
                mStartCalendar.get(Calendar.DAY_OF_MONTH), mEndCalendar.get(Calendar.YEAR),
                mEndCalendar.get(Calendar.MONTH), mEndCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setOnDismissListener(dateDismissListener);
        // Uses the framework Activity.getFragmentManager rather than the support manager that
        // restored() queries.
        datePickerDialog.show(getFragmentManager(), "Datepickerdialog");

    }

    public Calendar mStartCalendar;
    public Calendar mEndCalendar;

    protected void onDateRangeSelected() {

    }

    private DatePickerDialog.OnDateSetListener dateRangeListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePickerDialog view, int year_start, int monthOfYear_start, int dayOfMonth_start, int year_end, int monthOfYear_end, int dayOfMonth_end) {
            // Both calendars are clones of now with only the date changed, so each keeps the
            // current time of day. That is why a start of today passes the first check.
            Calendar c = Calendar.getInstance();
            mStartCalendar = (Calendar) c.clone();
            mStartCalendar.set(year_start, monthOfYear_start, dayOfMonth_start);
            mEndCalendar = (Calendar) c.clone();
            mEndCalendar.set(year_end, monthOfYear_end, dayOfMonth_end);

            if (mStartCalendar.getTimeInMillis() > c.getTimeInMillis()) {
                showToast("开始日期不能超过今天");
                return;
            }

            if (mEndCalendar.getTimeInMillis() > c.getTimeInMillis()) {
                showToast("结束日期不能超过今天");
                return;
            }


            // Equal dates give equal millis and are rejected; start and end both set to today
            // shows the end-date toast.
            if (mEndCalendar.getTimeInMillis() <= mStartCalendar.getTimeInMillis()) {
                showToast("结束日期必须超过起始日期");
                return;
            }

            // Reached only when all three checks pass; month values are zero-based as in Calendar.
            onDateRangeSelected();
        }
    };

    protected void onDatePickerDismissed() {

    }

    private DialogInterface.OnDismissListener dateDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            // Forwards any dismissal of the picker to the subclass hook.
            onDatePickerDismissed();

        }
    };

}
