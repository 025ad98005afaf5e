/*
 * Fetches share data for a scanned QR code by posting the request on the io scheduler and
 * delivering the result on the Android main thread.
 */
package com.za.education.api;

import com.lzy.okgo.model.HttpMethod;
import com.za.education.base.RequestBodyFactory;
import com.za.education.bean.request.ReqQRCode;
import com.za.education.bean.response.RespShare;
import com.za.education.util.ApiClient;
import com.za.education.util.JsonUtils;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * @Description 二维码api
 */
public class QrCodeApi extends RequestBodyFactory {
    public Single<RespShare> getShareByQrCode(ReqQRCode req) {
        // Uses the four-argument request form, with an empty string and then the JSON of req.
        return ApiClient.request(buildRequestBody(HttpMethod.POST, "api/check2/share/qrcode", req), "", JsonUtils.toJson(req), RespShare.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
