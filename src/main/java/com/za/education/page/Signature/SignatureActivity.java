/*
 * Captures a handwritten signature, writes it as a PNG to a cache path, and hands that path to the
 * presenter for upload. The save button writes the image, and saveSignature confirms the file
 * exists before it calls uploadImages. When the presenter reports completion through
 * uploadFileSuccess, the screen closes with RESULT_OK and returns presenter.signatureUrl under
 * "SignatureUrl".
 */
package com.za.education.page.Signature;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.util.FileUtil;
import com.common.util.IdGenerator;
import com.venusic.handwrite.view.HandWriteView;
import com.za.education.R;
import com.za.education.base.BaseActivity;
import com.za.education.config.AppConfig;
import com.za.education.util.AnnotationsUtil;

import java.io.IOException;

@Route(path = "/service/signature")
public class SignatureActivity extends BaseActivity<SignatureContract.SignatureView, SignatureContract.SignatureBasePresenter> implements SignatureContract.SignatureView {
    public static final String TAG = "SignatureActivity";
    @AnnotationsUtil.ViewInject(viewId = R.id.signature_pad)
    private HandWriteView signaturePad;
    private String savePath;
    private SignaturePresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.act_signature;
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("签名");
        requestToolBar();
        // The file name comes from IdGenerator.nextId(), so each opening of the screen gets its
        // own path, and repeated save taps on one screen overwrite the same file.
        savePath = AppConfig.CachePaths.appCacheDir + IdGenerator.nextId() + ".png";
    }

    public void initSuccess() {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_clear:
                signaturePad.clear();
                break;
            case R.id.btn_save:

                // Nothing is written or uploaded until the pad reports a signature; otherwise only
                // a prompt toast is shown.
                if (signaturePad.isSign()) {
                    try {
                        // The presenter's path list is emptied first so this one path is the only
                        // upload, and onImagesUploaded later reads it back at index 0.
                        presenter.imagePaths.clear();
                        presenter.imagePaths.add(savePath);

                        retryCount = 0;
                        signaturePad.save(savePath);
                        saveSignature(savePath);
                    } catch (IOException e) {
                        e.printStackTrace();
                        showToast("签名保存失败，请检查文件写入权限");
                    }
                } else {
                    showToast("请签字");
                }
                break;
        }
    }

    /**
     * Shared by every save tap on this screen and reset at the start of each tap.
     */
    int retryCount = 0;

    // Writes the signature again until the file exists, then hands it to the presenter
    private void saveSignature(String savePath) {
        // Trace: onClick writes once with retryCount 0. Each pass that finds no file raises the
        // count and writes again. After retries 1 to 4, the call with retryCount 4 stops here with
        // the failure toast, for five writes in all.
        if(retryCount > 3){
            showToast("签名保存失败，请检查文件写入权限");
            return;
        }
        if(!FileUtil.exists(savePath)){
            try {
                retryCount++;
                signaturePad.save(savePath);
                saveSignature(savePath);
            } catch (IOException e) {
                e.printStackTrace();
                showToast("签名保存失败，请检查文件写入权限");
            }
        }else{
            presenter.uploadImages("signature");
        }
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    @Override
    public SignatureContract.SignatureBasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new SignaturePresenter();
        }
        return presenter;
    }


    @Override
    public void uploadFileSuccess() {
        Intent intent = new Intent();
        intent.putExtra("SignatureUrl", presenter.signatureUrl);
        destoryActivity(Activity.RESULT_OK, intent);
    }
}
