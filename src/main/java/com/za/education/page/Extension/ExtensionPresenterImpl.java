package com.za.education.page.Extension;

public class ExtensionPresenterImpl extends ExtensionContract.ExtensionPresenter {


    /**
     * Boxed, but init always sets it, using 0 when the bundle has no value.
     */
    protected Long extensionDate;
    protected String delayRemark;

    /**
     * Loads the caller's earlier values so the form can be filled before it is shown.
     */
    public void init() {
        extensionDate = view.getBundle().getLong("extensionDate", 0L);
        delayRemark = view.getBundle().getString("delayRemark", "");
        // TaskDetail passes no delayImages: the base's empty list is kept then.
        if (view.getBundle().getStringArrayList("delayImages") != null) imagePaths = view.getBundle().getStringArrayList("delayImages");
    }


    @Override
    public void onImagesUploaded() {
        view.dismissLoadingDialog();
        // In these files, this is the only place the success callback is called.
        view.uploadFilesSuccess();
    }
}
