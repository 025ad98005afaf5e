/*
 * Shows a bundled HTML page, either the privacy policy or the user agreement, inside a
 * ProgressWebView. initialize first sets up the web view, then reads the integer "type" extra from
 * the launching intent. A value of 1 picks the privacy title and privacy.html. Any other value
 * picks the agreement title and agreement.html, including a missing extra, which reads as 0. The
 * presenter is created on demand and adds no behaviour of its own.
 */
package com.za.education.page.Privacy;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.base.BaseActivity;
import com.za.education.util.AnnotationsUtil;
import com.za.education.widget.ProgressWebView;

@Route(path = "/login/privacy")
public class PrivacyActivity extends BaseActivity<PrivacyContract.PrivacyView, PrivacyContract.PrivacyPresenter> implements
        PrivacyContract.PrivacyView {

    public static final String TAG = "PrivacyActivity";

    /**
     * Bound by the ViewInject annotation to R.id.webview; initWebView uses it straight away, so it
     * has to be bound before initialize runs.
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.webview)
    protected ProgressWebView webView;

    private PrivacyPresenterImpl presenter;

    /**
     * Creates the presenter on the first call and hands back that same instance on every later
     * call.
     */
    @Override
    public PrivacyContract.PrivacyPresenter getPresenter() {
        if(presenter == null)
            presenter = new PrivacyPresenterImpl();

        return presenter;
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy;
    }

    /**
     * Sets display and loading options on the web view; initialize calls it before loadUrl so the
     * options are in place for the first page.
     */
    protected void initWebView() {
        //禁用缩放按钮
        webView.getSettings().setBuiltInZoomControls(false);
        //不显示垂直滚动条
        webView.setVerticalScrollBarEnabled(false);
        //不显示水平滚动条
        webView.setHorizontalScrollBarEnabled(false);
        //高版本解决允许webview访问cookie的问题
        CookieManager.getInstance().setAcceptCookie(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Uses a hardware layer from KitKat (API 19) on, and a software layer on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        }

        // setMixedContentMode only exists from API 21, hence the version check around it.
        if(Build.VERSION.SDK_INT >= 21){
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setDefaultTextEncodingName("utf-8");

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webView.setInitialScale(25); //初始缩放为25%


        webView.requestFocus();
    }

    @Override
    public void initialize() {
        initWebView();
        // A missing "type" extra yields 0, which falls into the user-agreement branches below.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 1){
            mToolBarData.setTitle("示例应用隐私政策");
        } else {
            mToolBarData.setTitle("示例应用用户协议");
        }
        requestToolBar();
        // The same type test chooses the asset file; any exception thrown while loading is only
        // printed to the stack trace.
        try {
            if (type == 1){
                webView.loadUrl("file:///android_asset/privacy.html");
            } else {
                webView.loadUrl("file:///android_asset/agreement.html");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
