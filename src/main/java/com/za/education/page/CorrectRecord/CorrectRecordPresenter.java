/*
 * Loads the correction history for the danger id passed in the screen bundle. Each entry is turned
 * into a CorrectRecord and appended to records, then initSuccess is called; a failed history
 * request calls initFail with its message.
 */
package com.za.education.page.CorrectRecord;

import com.za.education.api.CheckApi;
import com.za.education.bean.CorrectRecord;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.RespCorrectRecord;
import com.za.education.util.JsonUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CorrectRecordPresenter extends CorrectRecordContract.CorrectRecordPresenterBase {
    private CheckApi dangerRepository = new CheckApi();

    public List<CorrectRecord> records = new ArrayList<>();
    private Integer dangerId;

    public void loadData() {
        // A missing "dangerId" yields 0, and that value is still sent.
        dangerId = view.getBundle().getInt("dangerId", 0);
        loadHistory();
    }

    private void loadHistory() {
        dangerRepository.getDangerHandleHistory(dangerId)
                .doOnSuccess((Consumer<BasicResp>) response -> onHistoryLoaded(response))
                .subscribe(createObserver());
    }

    /**
     * Entries are appended to records rather than replacing them. An unsuccessful response calls
     * neither view method.
     */
    private void onHistoryLoaded(BasicResp response) throws Exception {
        if (response.isSuccess()) {
            List<RespCorrectRecord> data = JsonUtils.parseArray(response.getData(), RespCorrectRecord.class);
            for (RespCorrectRecord resp : data) {
                records.add(new CorrectRecord(resp));
            }
            view.initSuccess();
        }
    }

    @Override
    public void onRequestFailed(String tag, String message) {
        super.onRequestFailed(tag, message);

        // Only the history call's failure is reported, with its message shown.
        if (tag.equals("api/danger/handle/dangerHistory")) {
            view.initFail(message);
        }
    }
}
