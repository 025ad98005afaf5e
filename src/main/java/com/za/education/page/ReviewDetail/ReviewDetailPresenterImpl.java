/*
 * Loads the review screen's state from the view's bundle: the status and action option lists, the
 * DangerPart stored under "CheckItem" and the "IsEdit" flag. It then asks the view to render.
 */
package com.za.education.page.ReviewDetail;

import com.common.util.CollectionUtil;
import com.za.education.api.CheckApi;
import com.za.education.api.ConfigOptions;
import com.za.education.bean.DangerPart;
import com.za.education.bean.SimpleItem;

import java.util.List;

public class ReviewDetailPresenterImpl extends ReviewDetailContract.ReviewDetailPresenter {

    protected List<SimpleItem> actionOptions;
    protected List<SimpleItem> correctTypeOptions;
    protected boolean editable;

    private ConfigOptions dangerDataSource = new ConfigOptions();
    private CheckApi dictDataSource = new CheckApi();
    protected DangerPart dangerPart;


    public ReviewDetailPresenterImpl() {
    }

    public void init() {
        correctTypeOptions = dangerDataSource.getRectifiedStatusOptions();
        actionOptions = dangerDataSource.getExtensionOptions();

        dangerPart = view.getBundle().getParcelable("CheckItem");
        editable = view.getBundle().getBoolean("IsEdit");

        // Existing after images seed imagePaths, so they count toward the photo check on submit
        // and are sent again in the result.
        if (!CollectionUtil.isEmpty(dangerPart.getAfterImages()))
            imagePaths = dangerPart.getAfterImages();

        view.initValueToView();
    }

    @Override
    public void onImagesUploaded() {
        view.dismissLoadingDialog();
        view.uploadFilesSuccess();
    }
}
