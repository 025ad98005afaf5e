/*
 * Requests a share code for a document number and place through QrCodeApi. It keeps the result,
 * and a flag marking that a request was made, in fields the activity reads. It calls initSuccess
 * when a successful response arrives.
 */
package com.za.education.page.FileDisplay;

import com.za.education.api.QrCodeApi;
import com.za.education.bean.ShareCode;
import com.za.education.bean.request.ReqQRCode;
import com.za.education.bean.response.RespShare;

public class FileDisplayPresenterImpl extends FileDisplayContract.FileDisplayPresenter {
    private QrCodeApi shareCodeRepository = new QrCodeApi();
    /**
     * Null until a successful response. Protected so the activity in the same package can read it
     * directly.
     */
    protected ShareCode shareCode;
    protected boolean loading = false;

    //查看二维码
    public void loadShareCode(int placeId, String docNo) {
        // The loading dialog appears only on the first request, because loading is never set back
        // to false here.
        if (!loading) view.showLoadingDialog();
        loading = true;
        shareCodeRepository.getShareByQrCode(new ReqQRCode(docNo, placeId, "APPWS")).doOnSuccess(this::onShareCodeResult)
                .subscribe(createObserver());
    }

    private void onShareCodeResult(RespShare response) throws Exception {
        view.dismissLoadingDialog();
        // A failed response leaves shareCode null and does not call the view back.
        if (response.isSuccess()) {
            shareCode = new ShareCode(response);
            view.initSuccess();
        }
    }


}
