/*
 * Sends an uploaded image URL to the server's license OCR path and returns the parsed fields. Both
 * methods post a ReqOCR of url and type to that same path on the io scheduler and deliver on the
 * main thread. The type selects the license kind, and each method selects its response class.
 */
package com.za.education.api;

import com.lzy.okgo.model.HttpMethod;
import com.za.education.base.RequestBodyFactory;
import com.za.education.bean.request.ReqOCR;
import com.za.education.bean.response.RespBusiness;
import com.za.education.bean.response.RespEquipment;
import com.za.education.util.ApiClient;
import com.za.education.util.JsonUtils;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * @Description ocr api
 */
public class OcrApi extends RequestBodyFactory {
    public Single<RespBusiness> recognizeBusinessLicense(String url, String type) {
        ReqOCR ocr = new ReqOCR(url, type);
        return ApiClient.request(buildRequestBody(HttpMethod.POST, "api/file/ocr/license", ocr), JsonUtils.toJson(ocr), RespBusiness.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<RespEquipment> recognizeEquipmentLicense(String url) {
        // Fixes the type to "equipment_license" and parses into RespEquipment instead of
        // RespBusiness.
        ReqOCR ocr = new ReqOCR(url, "equipment_license");
        return ApiClient.request(buildRequestBody(HttpMethod.POST, "api/file/ocr/license", ocr), JsonUtils.toJson(ocr), RespEquipment.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
