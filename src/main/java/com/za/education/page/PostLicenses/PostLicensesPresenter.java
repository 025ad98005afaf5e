/*
 * Builds the license list that the activity shows and edits, and derives from it the subset that
 * gets reported. In edit mode every configured license appears, prefilled from the bundle's
 * Licenses; otherwise only the bundle's licenses appear, with edit set to false. After an upload
 * it takes the first image path as uploadUrl and calls the view back.
 */
package com.za.education.page.PostLicenses;

import com.common.util.CollectionUtil;
import com.common.util.StringUtils;
import com.za.education.api.AppDataStore;
import com.za.education.api.ConfigOptions;
import com.za.education.bean.ConfigLicense;
import com.za.education.bean.License;
import com.za.education.bean.SimpleItem;

import java.util.ArrayList;
import java.util.List;

public class PostLicensesPresenter extends PostLicensesContract.PostLicensesPresenterBase {

    protected List<License> licenses;
    protected List<SimpleItem> simpleItems;

    protected String uploadUrl;
    private ConfigOptions dictionaryRepository = new ConfigOptions();

    public void init() {
        // These are the camera and album options the activity's picker shows.
        simpleItems = dictionaryRepository.getPhotoSourceOptions();
        boolean isEdit = view.getBundle().getBoolean("IsEdit");
        List<License> arguments = view.getBundle().getParcelableArrayList("Licenses");
        if (isEdit) {
            List<License> defaultLicenses = buildDefaultLicenses();
            for (License item : defaultLicenses) {
                // Each configured license takes its URL and due date from the first bundle entry
                // with the same id. For example, config ids 1, 2 and 3 with a bundle holding only
                // id 2 give three rows, with only row 2 filled.
                for (License arg : arguments) {
                    if (item.getLicenseId() == arg.getLicenseId()) {
                        item.setLicenseUrl(arg.getLicenseUrl());
                        item.setDueDate(arg.getDueDate());
                        break;
                    }
                }
                // This is set whether or not a match was found, so every row is editable in this
                // mode.
                item.setEdit(true);
            }
            licenses = defaultLicenses;
        } else {
            for (License item : arguments) {
                item.setEdit(false);
            }
            // The bundle's list is used as it is, so the activity edits those same objects.
            licenses = arguments;
        }

        // An empty list shows the no-license hint and skips initSuccess, so the adapter receives
        // no data.
        if (!CollectionUtil.isEmpty(licenses)) {
            view.initSuccess();
        } else {
            view.showErrView("无许可证");
        }
    }

    // 已有图片且设置了到期日期的许可证
    protected List<License> filledLicenses() {
        // A new list is built on each call, in display order. A row with an image but a due date
        // of 0 is left out.
        List<License> selected = new ArrayList<>();
        for (License item : licenses) {
            if (!StringUtils.isEmpty(item.getLicenseUrl()) && item.getDueDate() > 0) {
                selected.add(item);
            }
        }
        return selected;
    }

    /**
     * 构建许可证信息
     */
    public List<License> buildDefaultLicenses() {
        List<License> licenseList = new ArrayList<>();
        // Creates one License per configured entry, carrying only its id and name.
        for (ConfigLicense item : AppDataStore.getInstance().getConfig().getLicenses()) {
            License license = new License(item.getId(), item.getName());
            licenseList.add(license);
        }
        return licenseList;
    }

    @Override
    public void onImagesUploaded() {
        view.dismissLoadingDialog();
        // Takes the first entry, matching the single path the activity puts in before uploading.
        uploadUrl = imagePaths.get(0);
        view.uploadFileSuccess();
    }
}
