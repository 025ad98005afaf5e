/*
 * Previews a document whose URL arrives in the bundle. Only suffixes matching a fixed set of text
 * and office types are accepted; anything else shows an error. An accepted file is cached under a
 * path derived from its URL. If that file already exists it opens at once; otherwise it downloads
 * on a background thread, and handleEvent turns progress, finish and failure events into UI
 * updates. The right toolbar button shares the document. Company users send the cached file to a
 * WeChat chat. Other users get a dialog, chosen by the presenter's shareCode and loading fields,
 * showing either a loaded share URL or a QR code of the document URL.
 */
package com.za.education.page.FileDisplay;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.common.util.FileUtils;
import com.common.util.ScreenUtils;
import com.common.util.StringUtils;
import com.common.util.UrlUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvevio.pdf.PDFView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.za.education.R;
import com.za.education.api.AppDataStore;
import com.za.education.api.DownloadTask;
import com.za.education.config.AppConfig;
import com.za.education.base.BaseActivity;
import com.za.education.bean.BaseEvent;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.education.util.QrCodeEncoder;

import java.io.File;

/**
 * Description : 文档预览
 */
@Route(path = "/service/filediaplay")
public class FileDisplayActivity extends BaseActivity<FileDisplayContract.FileDisplayView, FileDisplayContract.FileDisplayPresenter> implements FileDisplayContract.FileDisplayView {

    private String docUrl;
    private DownloadTask downloader;
    /**
     * Cache file path, set only for accepted suffixes. It is both opened by the viewer and read by
     * the WeChat share.
     */
    private String localPath;
    public static final String TAG = "FileDisplayActivity";
    private IWXAPI wxApi;
    private String docNo;
    /**
     * Read with getInt, which yields 0 when the key is absent; onClick treats 0 as no place.
     */
    private Integer placeId;
    private FileDisplayPresenterImpl presenter;
    @AnnotationsUtil.ViewInject(viewId = R.id.documentReaderView)
    private PDFView documentView;


    @Override
    public int getLayoutId() {
        return R.layout.act_file_display;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the WeChat API object exists only once the base creation
        // has finished.
        initWxApi();
    }


    private void initWxApi() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    }

    private void shareToWeChat(String title) {
        // Checks that WeChat is installed before building any message, so nothing is read from
        // disk when it is missing.
        if (!wxApi.isWXAppInstalled()) {
            showToast("请安装微信再试");
            return;
        }
        WXFileObject wxFileObject = new WXFileObject();
        // Both the bytes and the path of the cached file are put into the file object.
        wxFileObject.fileData = FileUtils.readBytes(localPath);
        wxFileObject.filePath = localPath;

        WXMediaMessage msg = new WXMediaMessage(wxFileObject);
        msg.title = title;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request its own transaction tag.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("预览");
        requestToolBar();
        docUrl = getBundle().getString("DocUrl");
        docNo = getBundle().getString("DocNo");
        placeId = getBundle().getInt("placeId");
        String suffix = StringUtils.getSuffix(docUrl);

        // This is a substring test, so "docx" already passes on "doc" and "xlsx" on "xls"; an
        // empty or null-checked empty suffix falls to the error view.
        if (!StringUtils.isEmpty(suffix) && (suffix.contains("pdf") || suffix.contains("txt") || suffix.contains("doc") || suffix.contains("docx") || suffix.contains("xls") || suffix.contains("xlsx") || suffix.contains("ppt") || suffix.contains("pptx"))) {
            // The share button text appears only when the caller passes Share=true. Otherwise the
            // right text is empty.
            mToolBarData.setNavigationRightText(getBundle().getBoolean("Share",false) ? "分享" : "");
            requestToolBar();
            // Example: a pdf URL becomes cacheDir + toFileName(url) + ".pdf". The same URL always
            // maps to the same path, so a second visit finds the file and skips the download.
            localPath = AppConfig.CachePaths.cacheDir + UrlUtils.toFileName(docUrl) + "." + suffix;
            if (FileUtils.exists(localPath)) {
                showPdf(localPath);
            } else {
                showProgressBar("正在下载（已下载：0%)");
                downloader = new DownloadTask(this);
                // The download runs off the main thread. Its progress and result are handled in
                // handleEvent, not here.
                new Thread(this::downloadFile).start();
            }
        } else {
            showErrView("不支持该文档格式");
        }
    }

    private void downloadFile() {
        downloader.download(docUrl, localPath);
    }

    @Override
    protected void handleEvent(BaseEvent event) {
        super.handleEvent(event);
        // Events with action DOWNLOADING carry an Integer shown as a percent. Action DOWNLOAD_FINISHED closes the
        // progress bar and opens the file at localPath.
        if (event.getAction() == BaseEvent.Action.DOWNLOADING && event.getObject() != null) {
            showProgressBar("正在下载（已下载：" + ((Integer) event.getObject()) + "%）");
        } else if (event.getAction() == BaseEvent.Action.DOWNLOAD_FINISHED) {
            dismissProgressBar();
            showPdf(localPath);
        } else if (event.getAction() == BaseEvent.Action.DOWNLOAD_FAILED) {
            dismissProgressBar();
            showErrView("下载失败");
        }
    }

    /**
     * The same viewer is used for every accepted suffix. Any exception while loading is reported
     * as an unsupported format.
     */
    private void showPdf(String localPath) {
        try {
            documentView.fromFile(new File(localPath)).load();
        } catch (Exception e) {
            showErrView("不支持该文档格式");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_rightNav:
                // The constant comes first in the comparison, so a null user type goes to the
                // share-code branch instead of throwing.
                if ("COMPANY".equals(AppDataStore.getInstance().getUser().getUserType())){
                    shareToWeChat(StringUtils.getFileName(docUrl));
                }else{
                    // A request is made only when no code is cached, none was requested before,
                    // docNo is non-empty and placeId is non-zero. For example, with placeId 0 the
                    // else branch runs and, since shareCode is null, shows a QR code of docUrl.
                    if (presenter.shareCode == null && !presenter.loading && !TextUtils.isEmpty(docNo) && placeId!=0) {
                        presenter.loadShareCode(placeId, docNo);
                    } else {
                        showShareCode();
                    }
                }
                break;
        }
    }


    @Override
    public String getTagName() {
        return TAG;
    }

    @Override
    public FileDisplayContract.FileDisplayPresenter getPresenter() {
        if (presenter == null) {
            presenter = new FileDisplayPresenterImpl();
        }
        return presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initSuccess() {
        showShareCode();
    }

    public void showShareCode() {
        // The presenter only ever sets loading to true. After a successful load both conditions
        // hold and the share URL is shown; in every other case a QR code is shown.
        if (presenter.loading && presenter.shareCode != null) {
            DialogHelper.showShareUrl(this, presenter.shareCode.getUrl(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogHelper.dismissShare();
                }
            });
        } else {
            // 生成二维码
            Bitmap qrBitmap = QrCodeEncoder.createQrBitmap(docUrl, (int) (ScreenUtils.getScreenWidth(this) * 0.65f), (int) (ScreenUtils.getScreenWidth(this) * 0.65f));
            DialogHelper.showShareImage(this, qrBitmap, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogHelper.dismissShare();
                }
            });
        }
    }
}
