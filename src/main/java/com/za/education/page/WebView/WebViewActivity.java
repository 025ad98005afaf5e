/*
 * Displays one of three things chosen from the launch bundle, in this order of priority: a web
 * page from LinkUrl with its page title in the toolbar, an HTML string from Content, or a document
 * from documentUrl in a file reader. A document is taken from the app cache when present and
 * otherwise downloaded on a background thread. The DOWNLOADING, DOWNLOAD_FINISHED and
 * DOWNLOAD_FAILED events update the progress text, open the file or show an error.
 * downloadFinished links the download to onDestroy, which removes an incomplete file.
 */
package com.za.education.page.WebView;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;

import com.common.utils.FileNameUtils;
import com.common.utils.FileUtils;
import com.common.utils.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvevio.x5.file.FileReaderView;
import com.za.education.R;
import com.za.education.api.DownloadTask;
import com.za.education.base.BaseActivity;
import com.za.education.bean.BaseEvent;
import com.za.education.config.AppConfig;
import com.za.education.util.AnnotationsUtil;
import com.za.education.widget.ProgressWebView;

@Route(path = "/service/webview")
public class WebViewActivity extends BaseActivity<WebViewContract.WebViewView, WebViewContract.WebViewBasePresenter>
    implements WebViewContract.WebViewView {

    public static final String TAG = "WebViewActivity";

    @AnnotationsUtil.ViewInject(viewId = R.id.webview)
    protected ProgressWebView webView;

    @AnnotationsUtil.ViewInject(viewId = R.id.documentReaderView)
    protected FileReaderView documentReaderView;

    private String linkUrl;
    private String documentUrl;

    private WebViewPresenter presenter;

    private String documentPath;
    private DownloadTask documentDownloader;
    /**
     * Starts true so onDestroy deletes nothing unless a download was started; it is set false when
     * one begins and true again only on DOWNLOAD_FINISHED.
     */
    private boolean downloadFinished = true;

    @Override
    public void initialize() {

        // Settings are applied before any of the loads below, so the first content shown already
        // uses them.
        initWebView();
        this.linkUrl = getBundle().getString("LinkUrl");
        this.documentUrl = getBundle().getString("documentUrl");
        String content = getBundle().getString("Content");

        if (!StringUtils.isEmpty(linkUrl)) {
            webView.loadUrl(linkUrl);
            webView.setCallbackEvent(title -> {
                showTitle(title);
            });
        } else if (!StringUtils.isEmpty(content)) {
            mToolBarData.setTitle("文书预览");
            requestToolBar();
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        } else if (!StringUtils.isEmpty(documentUrl)) {

            // The web view is hidden in this branch; only the file reader shows the document.
            webView.setVisibility(View.GONE);
            documentReaderView.setVisibility(View.VISIBLE);
            mToolBarData.setTitle("文件预览");
            requestToolBar();

            final String extension = StringUtils.getExtension(documentUrl);
            // The cache file name is built from the URL and its extension, so the same URL maps to
            // the same file and a later visit skips the download.
            this.documentPath = AppConfig.CachePaths.appCacheDir + FileNameUtils.fromUrl(documentUrl) + "." + extension;

            if (FileUtils.exists(documentPath)){
                openDocument(documentPath);
            }else{
                downloadFinished = false;
                showProgressBar("正在下载（已下载：0%)");

                // Created before the thread starts because downloadDocument uses it from that
                // thread.
                documentDownloader = new DownloadTask(this);

                new Thread(() -> {
                    downloadDocument();
                }).start();
            }
        }
    }

    public void initSuccess(){

    }

    private void showTitle(String title) {
        mToolBarData.setTitle(title);
        requestToolBar();
    }

    private void downloadDocument() {

        documentDownloader.download(documentUrl, documentPath);
    }

    @Override
    protected void handleEvent(BaseEvent event) {
        super.handleEvent(event);
        if (event.getAction() == BaseEvent.Action.DOWNLOADING && event.getObject() != null) {

            // The payload is the percentage as an int; for example, 40 updates the progress text
            // to show 40%.
            int progress = (int) event.getObject();

            showProgressBar("正在下载（已下载：" + progress + "%）");

        } else if (event.getAction() == BaseEvent.Action.DOWNLOAD_FINISHED) {

            dismissProgressBar();
            downloadFinished = true;

            openDocument(documentPath);
        } else if (event.getAction() == BaseEvent.Action.DOWNLOAD_FAILED) {
            // downloadFinished stays false after a failure, so onDestroy deletes whatever partial
            // file was written.
            dismissProgressBar();
            showErrView("下载失败");
        }
    }

    private void openDocument(String documentPath){
        try{
            // Any exception thrown while displaying is turned into the unsupported-format error
            // view instead of escaping.
            this.documentReaderView.displayFile(documentPath);
        }catch (Exception e){
            showErrView("不支持该文档格式");
        }
    }

    /**
     * 初始化视图容器
     */
    @SuppressLint("SetJavaScriptEnabled")
    protected void initWebView() {
        // 关闭内置缩放控件
        webView.getSettings().setBuiltInZoomControls(false);
        // 设置垂直滚动条不显示
        webView.setVerticalScrollBarEnabled(false);
        // 设置水平滚动条不显示
        webView.setHorizontalScrollBarEnabled(false);

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // 以兼容模式加载混合内容
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // 编码格式
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // 启用JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        // 支持启用缩放
        webView.getSettings().setSupportZoom(true);
        // 设置是否显示缩放控制
        webView.getSettings().setBuiltInZoomControls(true);
        // 支持viewport
        webView.getSettings().setUseWideViewPort(true);
        // 按概览模式加载页面
        webView.getSettings().setLoadWithOverviewMode(true);
        // 设置布局算法，后一次设置生效
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 初始缩放比例
        webView.setInitialScale(25);
        // 获取焦点
        webView.requestFocus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (!downloadFinished) {
            // Only an unfinished download's file is removed, so a completed document stays cached
            // for later visits.
            FileUtils.delete(documentPath);
        }
        if(documentReaderView != null){
            // The reader is released even when this screen never used it for a document.
            documentReaderView.release();
        }
    }

    /**
     * 视图点击事件
     *
     * @param view 点击的那个view就是对应的view
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {}
    }

    @Override
    public WebViewContract.WebViewBasePresenter getPresenter() {

        if (presenter == null) {
            presenter = new WebViewPresenter();
        }
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_webview;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
