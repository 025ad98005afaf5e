/*
 * Calls the check API for the scan screen and keeps the decoded place code and the torch state,
 * both of which the screen reads. authQRCode sends the scanned code; on a successful response it
 * stores a PlaceCodeSystem before calling authSuccess. loadCheckPlace runs two requests in
 * sequence, creating a random check place and then fetching random tasks. The first task parsed
 * from that second response opens the check detail page.
 */
package com.za.education.page.Scan;

import com.common.util.CollectionUtil;
import com.za.education.api.CheckApi;
import com.za.education.bean.CheckPlace;
import com.za.education.bean.PlaceCodeSystem;
import com.za.education.bean.response.BasicRespList;
import com.za.education.bean.response.RespCheckPlace;
import com.za.education.bean.response.RespQRCode;
import com.za.education.util.JsonUtils;

import java.util.List;

public class ScanPresenterImpl extends ScanContract.ScanPresenter {
    private CheckApi dataSource;
    protected PlaceCodeSystem placeCodeSystem;
    protected boolean flashLightOn = false;

    public ScanPresenterImpl() {
        dataSource = new CheckApi();
    }

    public void init() {

    }

    public void authQRCode(String code) {
        view.showLoadingDialog();
        // onQRAuthResult dismisses the loading dialog for any response it receives, whether
        // successful or not.
        dataSource.getQrCodeAuth(code).doOnSuccess(this::onQRAuthResult)
                .subscribe(createObserver());
    }

    private void onQRAuthResult(RespQRCode qrCode) throws Exception {
        view.dismissLoadingDialog();
        if (qrCode.isSuccess()) {
            // placeCodeSystem must be set before authSuccess, which reads it right away.
            placeCodeSystem = new PlaceCodeSystem(qrCode);
            view.authSuccess();
        } else
            view.authError();
    }

    @Override
    public void onRequestFailed(String tag, String message) {
        super.onRequestFailed(tag, message);
        // Only failures tagged with the QR auth path close the scanner; failures of the other two
        // requests get only the base handling.
        if ("api/que/qrcode/auth".equals(tag)) {
            view.authError();
        }
    }

    public void loadCheckPlace(int id) {
        view.showLoadingDialog();
        this.dataSource.createRandomCheckPlace(id)
                .doOnSuccess(this::onCheckPlaceResult)
                .subscribe(createObserver());
    }

    private void onCheckPlaceResult(RespCheckPlace data) throws Exception {
        // Only a successful creation goes on to fetch tasks; the dialog opened in loadCheckPlace
        // is dismissed in onPlaceListResult.
        if (data.isSuccess()) {
            loadRandomTasks();
        }
    }

    private void loadRandomTasks() {
        dataSource.getRandomTasks(1, 1)
                .doOnSuccess(this::onPlaceListResult)
                .subscribe(createObserver());
    }

    private void onPlaceListResult(BasicRespList data) throws Exception {
        view.dismissLoadingDialog();
        if (data.isSuccess()) {
            // The list is parsed from the generic response into RespCheckPlace entries, and only
            // the first one is used.
            List<RespCheckPlace> checkPlaces = JsonUtils.parseArray(data.getList(), RespCheckPlace.class);
            // An empty or missing list opens nothing and leaves the scan screen as it is.
            if (!CollectionUtil.isEmpty(checkPlaces)) {
                RespCheckPlace checkPlace = checkPlaces.get(0);
                CheckPlace place = new CheckPlace(checkPlace);
                view.openActivity("/service/checkDetail", true, "CheckPlace", place);
            }
        }
    }
}
