/*
 * Holds the Business being edited, its start snapshot and the picker option lists, and runs the
 * screen's network steps. init loads the options, reads an optional Business from the view's
 * bundle to choose new or edit mode, and calls back into the view. A license photo upload feeds
 * recognizeLicense, which replaces the model with recognised data and asks the view to rebind.
 * checkDuplicate decides whether the view asks for confirmation or submits directly.
 */
package com.za.education.page.PostBusiness;

import android.os.Bundle;

import com.za.education.api.CollectionApi;
import com.za.education.api.ConfigOptions;
import com.za.education.api.OcrApi;
import com.za.education.bean.Business;
import com.za.education.bean.IDCard;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.request.ReqCollectionDupoicate;
import com.za.education.bean.response.RespBusiness;
import com.za.education.bean.response.RespCollectionDupoicate;

import io.reactivex.functions.Consumer;

import java.util.List;

public class PostBusinessPresenter extends PostBusinessContract.BasePostBusinessPresenter {
    /**
     * MODE_NEW is chosen when the bundle has no Business, MODE_EDIT when one is passed in.
     */
    public static final int MODE_NEW = 1;
    public static final int MODE_EDIT = 2;
    protected Business business;
    /**
     * Copy taken by takeSnapshot; isBusinessChanged compares against it, so it must be set before
     * that check.
     */
    protected Business originalBusiness;
    /**
     * Set only by recognizeLicense; read by the view's new-mode binding.
     */
    protected IDCard idCard;
    public int mode = MODE_NEW;
    protected List<SimpleItem> ideTypeItems, licenseTypeItems, orgTypeItems, durationItems;
    protected ConfigOptions dataRepository = new ConfigOptions();
    private OcrApi licenseRecognizer = new OcrApi();
    private CollectionApi duplicateChecker = new CollectionApi();

    /**
     * Option lists load first because initSuccess leads to showTakeError, which looks up
     * licenseTypeItems. In edit mode initValueToView runs after initSuccess, since that rebuild
     * clears the credit code.
     */
    public void init() {
        licenseTypeItems = dataRepository.getBusinessLicenseTypeOptions();
        orgTypeItems = dataRepository.getEnterpriseTypeOptions();
        durationItems = dataRepository.getPhotoSourceOptions();
        ideTypeItems = dataRepository.getYesNoOptions();
        Bundle bundle = view.getBundle();
        Business business = bundle.getParcelable("Business");
        if (business == null) {
            mode = MODE_NEW;
            this.business = new Business();
            this.business.setLicenseType("事业单位法人证书");
            view.initSuccess();
        } else {
            mode = MODE_EDIT;
            this.business = business;
            view.initSuccess();
            view.initValueToView();
        }
    }

    protected void takeSnapshot() {
        originalBusiness = business.clone();
    }

    /**
     * Returns the first option whose value equals the name, or null when none matches, including
     * for a null name.
     */
    public SimpleItem findLicenseItemByName(String licenseType) {
        for (SimpleItem item : licenseTypeItems) {
            if (item.getValue().equals(licenseType)) {
                return item;
            }
        }
        return null;
    }

    public SimpleItem findCurrentLicenseItem() {
        for (SimpleItem item : licenseTypeItems) {
            if (item.getValue().equals(business.getLicenseType())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Uses the first entry of imagePaths as the license URL; the view keeps just one path there
     * before uploading.
     */
    @Override
    public void onImagesUploaded() {
        business.setLicenseUrl(imagePaths.get(0));
        view.uploadFileSuccess();
    }

    /**
     * On success the model is replaced by one built from the response, so fields typed before
     * recognition are lost from the model until the form is synced again.
     */
    public void recognizeLicense(String path, String type) {
        view.showLoadingDialog("正在识别");
        licenseRecognizer.recognizeBusinessLicense(path, type).doOnSuccess((Consumer<RespBusiness>) business -> {
            view.dismissLoadingDialog();
            this.business = new Business(business);
            // A new record's form reads the recognised legal person and credit code from idCard.
            idCard = new IDCard();
            idCard.setIdeName(business.getLegalPerson());
            idCard.setIdeNo(business.getCreditCode());
            view.initValueToView();
        }).subscribe(createObserver());
    }

    /**
     * Requires takeSnapshot to have run; equality is decided by Business.equals.
     */
    protected boolean isBusinessChanged() {
        return !originalBusiness.equals(business);
    }

    public void checkDuplicate(String placeName, String businessName, String juridicalPerson) {
        view.showLoadingDialog();
        ReqCollectionDupoicate req = new ReqCollectionDupoicate(placeName, businessName, juridicalPerson);
        duplicateChecker.checkDuplicate(req).doOnSuccess((Consumer<RespCollectionDupoicate>) dupoicate -> {
            view.dismissLoadingDialog();
            // Only a successful response that also flags a duplicate leads to the confirmation;
            // every other success goes straight to submit.
            if (dupoicate.isSuccess() && dupoicate.isDuplicate()) {
                view.collectionDuplicateSuccess();
            } else {
                view.submit();
            }
        }).subscribe(createObserver());
    }
}
