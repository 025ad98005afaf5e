/*
 * After the images upload, hides the loading dialog, keeps the first imagePaths entry as
 * signatureUrl and notifies the view.
 */
package com.za.education.page.Signature;

public class SignaturePresenter extends SignatureContract.SignatureBasePresenter {
    protected String signatureUrl;

    @Override
    public void onImagesUploaded() {
        view.dismissLoadingDialog();
        signatureUrl = imagePaths.get(0);
        view.uploadFileSuccess();
    }
}
