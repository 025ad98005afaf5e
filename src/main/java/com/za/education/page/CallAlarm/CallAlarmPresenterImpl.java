/*
 * Fetches the on-duty contact list and hands control back to the view once it is parsed.
 */
package com.za.education.page.CallAlarm;

import com.za.education.api.WarningApi;
import com.za.education.bean.ContactUser;
import com.za.education.bean.response.BasicResp;
import com.za.education.util.JsonUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 【一键报警】
 */
public class CallAlarmPresenterImpl extends CallAlarmContract.CallAlarmPresenter {
    /**
     * Package-visible so CallAlarmActivity can read it; each successful load replaces it with a
     * new list.
     */
    List<ContactUser> contacts = new ArrayList<>();
    private WarningApi contactRepository = new WarningApi();

    /**
     * 加载值班人员信息
     */
    public void loadContacts() {
        view.showLoadingDialog();

        contactRepository
            .checkMobileConnect()
            .doOnSuccess(new Consumer<BasicResp>() {
                @Override
                public void accept(BasicResp resp) throws Exception {
                    onContactsLoaded(resp);
                }
            })
            .subscribe(createObserver());
    }

    /**
     * The loading dialog is dismissed whatever the response says. A failed response leaves
     * contacts unchanged and never calls initSuccess, so no call is attempted.
     */
    private void onContactsLoaded(BasicResp resp) throws Exception {
        view.dismissLoadingDialog();

        if (resp.isSuccess()) {
            contacts = JsonUtils.parseArray(resp.getData(), ContactUser.class);
            view.initSuccess();
        }
    }
}
