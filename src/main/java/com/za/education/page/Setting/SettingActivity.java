/*
 * Shows the settings screen: a yes/no photo option, cache size with a clear action, version and
 * update check, and an about link. Clicks are forwarded to SettingPresenterImpl, which stores a
 * found update in updateInfo and calls update; this activity turns that into a confirm dialog that
 * starts the download service. Download progress arrives as UPDATING events and is shown only
 * while the activity is resumed. The photo choice is written straight to AppDataStore.
 */
package com.za.education.page.Setting;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.utils.SDCardUtils;
import com.za.education.R;
import com.za.education.api.AppDataStore;
import com.za.education.base.BaseActivity;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.SimpleItem;
import com.za.education.service.Safety114UpdateService;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.education.util.ServiceManager;
import com.za.education.widget.CardItem;

@Route(path = "/service/setting")
public class SettingActivity extends BaseActivity<SettingContract.SettingView, SettingContract.SettingPresenter>
        implements SettingContract.SettingView {
    public static final String TAG = "SettingActivity";

    @AnnotationsUtil.ViewInject(viewId = R.id.edt_photo)
    private CardItem photoItem;

    @AnnotationsUtil.ViewInject(viewId = R.id.edt_cleanCache)
    private CardItem cacheItem;

    @AnnotationsUtil.ViewInject(viewId = R.id.edt_checkUpdate)
    private CardItem versionItem;

    private SettingPresenterImpl presenter;
    /**
     * Set in onResume and cleared in onPause so progress dialogs are not shown while the screen is
     * in the background.
     */
    private boolean isResumed = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_setting;
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    @Override
    public SettingContract.SettingPresenter getPresenter() {
        if (presenter == null) {
            presenter = new SettingPresenterImpl();
        }
        return presenter;
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("设置");
        requestToolBar();

        String photoStatus = AppDataStore.getInstance().getPhotoStatus();
        photoItem.setText(photoStatus);
        // The value is also kept as a SimpleItem tag so the picker can preselect it through
        // getCurrentTag.
        photoItem.setTag(new SimpleItem(photoStatus));  // 使用对象进行保存

        presenter.init();
        showCacheSize();

        versionItem.setText("v1.0.6");
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.isResumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.isResumed = false;
    }

    @Override
    protected void handleEvent(BaseEvent baseEvent) {
        super.handleEvent(baseEvent);

        if (baseEvent.getAction() == BaseEvent.Action.UPDATING) {
            // Progress is ignored while paused, but UPDATING_FINISHED dismisses the dialog in any
            // state; the event object is cast to int and shown as a percentage.
            if (!isResumed) return;

            int downloading = (int) baseEvent.getObject();
            showLoadingDialog("正在升级，已下载:" + downloading + "%", false);
        } else if (baseEvent.getAction() == BaseEvent.Action.UPDATING_FINISHED) {
            dismissLoadingDialog();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.edt_cleanCache:
                DialogHelper.showAlert(this, "温馨提示", "确定要清除缓存吗?", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.clearCache();
                    }
                });
                break;
            case R.id.edt_checkUpdate:
                // false makes checkUpdate show a loading dialog and report when no newer version
                // exists.
                presenter.checkUpdate(false);
                break;
            case R.id.edt_photo:
                DialogHelper.showListPicker(this, presenter.repository.getYesNoOptions(),
                        photoItem.getCurrentTag(), (position, view) -> onPhotoSelected(position, view));
                break;
            case R.id.edt_about:
                openActivity("/service/about");
                break;
        }
    }

    private void onPhotoSelected(int position, View itemView) {
        // The picked row's tag is the SimpleItem; it becomes the new tag so the next picker opens
        // on it, and its value is saved for the whole app.
        SimpleItem selected = (SimpleItem) itemView.getTag();
        photoItem.setText(selected.getValue());
        photoItem.setTag(selected);

        AppDataStore.getInstance().setPhotoStatus(selected.getValue());
    }

    @Override
    public void update() {
        // While the update service's static flag says a download is running, no second dialog is
        // shown.
        if (Safety114UpdateService.downloading) {
            showToast("正在更新");
            return;
        }

        // !isEnforce is passed as the dialog flag, so an enforced update gets false.
        DialogHelper.showAlert(this, "发现新版本" + presenter.updateInfo.getVersion(),
                presenter.updateInfo.getDescription(), "更新", !presenter.updateInfo.isEnforce(),
        (di, which) -> onUpdateConfirmed(di, which));
    }

    private void onUpdateConfirmed(DialogInterface dialog, int which) {
        // The download needs external storage; the file name is the app name followed by the
        // version, and the hash and enforce flag go to the service.
        if (SDCardUtils.isAvailable()) {
            ServiceManager.startUpdate(
                    this,
                    presenter.updateInfo.getDownloadUrl(),
                    getString(R.string.safety114_name) + presenter.updateInfo.getVersion(),
                    presenter.updateInfo.getHash(),
                    presenter.updateInfo.isEnforce()
            );
        } else {
            showToast(getString(R.string.none_sdcard));
        }
    }

    private void showCacheSize() {
        // The exact string "0.00KB" means nothing to clear and disables the item; any other size
        // is shown as text. This runs again after a clear, so a now-empty cache disables the item.
        if ("0.00KB".equals(presenter.getCacheSize())) {
            cacheItem.setText("无需清理");
            cacheItem.setCanClick(false);
        } else {
            cacheItem.setText(presenter.getCacheSize());
        }
    }

    @Override
    public void cleanCacheSuccess() {
        showCacheSize();
    }

    public void initSuccess() {
    }
}
