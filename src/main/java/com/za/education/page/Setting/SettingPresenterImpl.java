/*
 * Fetches upgrade info, clears the cache and reports its size for SettingActivity; a found update
 * is kept in updateInfo, which the activity reads when its update callback runs.
 */
package com.za.education.page.Setting;

import com.common.utils.StringUtils;
import com.za.education.api.AppDataStore;
import com.za.education.api.ConfigOptions;
import com.za.education.bean.UpdateInfo;
import com.za.education.bean.response.RespUpdateInfo;
import com.za.education.listener.ToggleListener;

public class SettingPresenterImpl extends SettingContract.SettingPresenter {

    protected ConfigOptions repository = new ConfigOptions();
    protected UpdateInfo updateInfo;

    public void checkUpdate(boolean isInit) {
        // isInit true skips the loading dialog here and the latest-version toast later, so such a
        // check shows nothing when no update exists.
        if (!isInit) {
            view.showLoadingDialog();
        }

        repository.fetchUpgradeInfo()
                .doOnSuccess((RespUpdateInfo respUpdateInfo) -> onUpdateInfo(isInit, respUpdateInfo))
                .subscribe(createObserver());
    }

    private void onUpdateInfo(boolean isInit, RespUpdateInfo respUpdateInfo) throws Exception {
        view.dismissLoadingDialog();

        // An update is offered only for a successful response with a non-empty download URL;
        // anything else counts as up to date.
        if (respUpdateInfo.isSuccess() && !StringUtils.isEmpty(respUpdateInfo.getDownloadUrl())) {
            updateInfo = new UpdateInfo(respUpdateInfo);
            view.update();
        } else {
            if (!isInit) {
                view.showToast("已经是最新版本");
            }
        }
    }

    public void init() {

    }

    public void clearCache() {
        view.showLoadingDialog();
        AppDataStore.getInstance().clearCache(new ToggleListener() {
            @Override
            public void onToggle(boolean isSuccess) {
                // The dialog is dismissed on both outcomes; a failure shows an error view instead
                // of refreshing the cache size.
                view.dismissLoadingDialog();
                if (isSuccess) {
                    view.showToast("清除成功");
                    view.cleanCacheSuccess();
                } else {
                    view.showErrView("清除失败");
                }
            }
        });
    }

    public String getCacheSize() {
        return AppDataStore.getInstance().getCacheSize();
    }
}
