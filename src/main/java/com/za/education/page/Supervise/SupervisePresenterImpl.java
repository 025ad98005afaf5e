/*
 * Backs the supervision form. init fills the method and result picker lists from ConfigOptions and
 * reads CheckItem and IsEdit from the view's bundle. onImagesUploaded closes the loading dialog
 * and then tells the view the upload is done, which triggers the screen to return its result.
 */
package com.za.education.page.Supervise;

import com.za.education.api.ConfigOptions;
import com.za.education.bean.CheckItem;
import com.za.education.bean.SimpleItem;

import java.util.List;

/**
 * 主要功能：督办
 */
public class SupervisePresenterImpl
        extends SuperviseContract.SupervisePresenter {
    /**
     * 沟通方式选项
     **/
    protected List<SimpleItem> methodOptions;
    /**
     * 督办结果选项
     **/
    protected List<SimpleItem> resultOptions;
    protected CheckItem checkItem;
    protected boolean isEdit;
    private ConfigOptions model = new ConfigOptions();

    public void init() {
        methodOptions = model.getNegotiationOptions();
        // The result picker is filled from getAdministrativePenaltyOptions.
        resultOptions = model.getAdministrativePenaltyOptions();
        checkItem = (CheckItem) view.getBundle().getParcelable("CheckItem");
        isEdit = view.getBundle().getBoolean("IsEdit");
    }

    @Override
    public void onImagesUploaded() {
        // Dismissed before uploadFilesSuccess, because that call closes the activity.
        view.dismissLoadingDialog();
        view.uploadFilesSuccess();
    }
}
