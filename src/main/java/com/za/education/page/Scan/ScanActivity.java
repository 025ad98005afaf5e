/*
 * Camera screen that reads QR codes, either live or from a picked photo, and routes on their
 * content. Text containing "uniq_code" or "id" is cut down to the value after the first "=" of its
 * query and sent to the presenter for authorisation; any other text opens in the web view page.
 * When the presenter reports success, authSuccess branches on the result type: it opens a post
 * page, asks about a random check, opens the place code page, or shows the returned tips and
 * closes. The camera runs between onStart and onStop.
 */
package com.za.education.page.Scan;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvevio.zxinglibrary.ZXingView;
import com.dorvevio.zxinglibrary.qrcode.BarcodeType;
import com.dorvevio.zxinglibrary.qrcode.QRCodeView;
import com.za.education.R;
import com.za.education.base.TakePhotoActivity;
import com.za.education.util.AnnotationsUtil.ViewInject;
import com.za.education.util.AudioPlayer;
import com.za.education.util.DialogHelper;

@Route(path = "/service/scan")
public class ScanActivity extends TakePhotoActivity<ScanContract.ScanView, ScanContract.ScanPresenter> implements QRCodeView.Delegate, ScanContract.ScanView {
    private ScanPresenterImpl mPresenter;
    @ViewInject(viewId = R.id.zxing_view)
    private ZXingView zXingView;
    @ViewInject(viewId = R.id.flash_light_view)
    private ImageView flashLightImageView;

    @Override
    public ScanContract.ScanPresenter getPresenter() {
        // Each call builds a new presenter, so mPresenter is whatever the last call returned;
        // initialize depends on this having run first.
        mPresenter = new ScanPresenterImpl();
        return mPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_scan;
    }

    @Override
    public String getTagName() {
        return logTag;
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("扫一扫");
        requestToolBar();
        mPresenter.init();
        zXingView.setDelegate(this);
        zXingView.changeToScanQRCodeStyle();
        // Restricts decoding to two-dimensional barcode types.
        zXingView.setType(BarcodeType.TWO_DIMENSION, null);
    }

    /**
     * Field initialisers run at construction, so this tag is set before getTagName or the error
     * log read it, even though it is declared below them.
     */
    private String logTag = "ScanActivity";

    @Override
    protected void onStop() {
        // Stopping here pairs with startCamera in onStart, so the camera is released whenever the
        // screen is hidden.
        zXingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zXingView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }


    @Override
    public void onScanQRCodeSuccess(String result) {
        if (TextUtils.isEmpty(result)) {
            showToast("二维码无效");
            return;
        }

        // the code is taken from the value of the first query parameter
        if (result.contains("uniq_code") || result.contains("id")) {
            // The beep plays as soon as either substring appears, before the format is checked, so
            // text that is rejected below also beeps.
            AudioPlayer.play(activity, "didi.mp3", false, false);
            String[] ss = result.split("\\?");
            String kv = ss.length > 1 ? ss[1] : "";
            String[] kvs = kv.split("=");
            if (kvs.length < 2) {
                showToast("二维码无效");
                return;
            }
            String uniq_code = kvs[1];
            mPresenter.authQRCode(uniq_code);
        } else {
            // Any other non-empty scan is treated as a link and passed to the web view page under
            // "LinkUrl".
            openActivity("/service/webview", true, "LinkUrl", result);
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(logTag, "打开相机出错");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.flash_light_view:
                // The torch state is kept on the presenter and flips on each tap, and the icon
                // follows it.
                mPresenter.flashLightOn = !mPresenter.flashLightOn;
                if (mPresenter.flashLightOn) {
                    zXingView.openFlashlight();
                    flashLightImageView.setImageResource(R.mipmap.icon_open);
                } else {
                    flashLightImageView.setImageResource(R.mipmap.icon_close);
                    zXingView.closeFlashlight();
                }
                break;
            case R.id.photo_view:
                // A picked photo arrives in getImage, where zXingView.decodeQRCode is run on its
                // path.
                selectPhoto();
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        zXingView.startCamera();
        // Scanning and its frame restart each time the screen becomes visible again, after onStop
        // stopped the camera.
        zXingView.startSpotAndShowRect();
    }

    @Override
    public void getImage(String path, String thumbPath) {
        super.getImage(path, thumbPath);
        zXingView.decodeQRCode(path);
    }

    @Override
    public void authSuccess() {
        // placeCodeSystem was set by the presenter just before this call. Type 1 opens the post
        // page with the unique code and PagerRole 1; type 2 asks whether to run a random check on
        // the named place; type 12 passes the whole object to the place code page; any other type
        // shows its tips and closes.
        if (mPresenter.placeCodeSystem.getResultType() == 1) {
            openActivity("/service/post", true, "uniqCode", mPresenter.placeCodeSystem.getPlaceCodeInfo().getUniqCode(), "PagerRole", 1);
        } else if (mPresenter.placeCodeSystem.getResultType() == 2) {
            DialogHelper.showAlert(ScanActivity.this, "温馨提示",
                    "是否对（" + mPresenter.placeCodeSystem.getPlaceCodeInfo().getPlaceName() + "）进行随机排查？", "否", this::onRandomCheckDeclined,
                    "是",  this::onRandomCheckConfirmed);
        } else if(mPresenter.placeCodeSystem.getResultType() == 12){
            openActivity("/place/placeCodeInfo", true, "placeCode", mPresenter.placeCodeSystem);
        } else {
            showToast(mPresenter.placeCodeSystem.getTips());
            destoryActivity();
        }
    }

    /**
     * Declining the random check closes the scanner instead of returning to scanning.
     */
    private void onRandomCheckDeclined(DialogInterface dialog, int which){
        destoryActivity();
    }

    private void onRandomCheckConfirmed(DialogInterface dialog, int which){
        // Confirming starts the presenter's chain of creating a check place and then loading tasks
        // for the scanned place's id.
        mPresenter.loadCheckPlace(mPresenter.placeCodeSystem.getPlaceCodeInfo().getId());
    }

    @Override
    public void authError() {
        // Both a rejected code and a failed auth request end up here and close the scanner.
        destoryActivity();
    }
}
