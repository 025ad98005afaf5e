/*
 * Shows one inspection hazard record for viewing or editing and returns the edited record to the
 * caller as an activity result. The presenter loads the record, the edit flag and the existing
 * photo paths from the launching bundle, and initialize fills the form from them. The switches,
 * check boxes and photo grids then keep the views and the presenter's photo lists in step. Adding
 * a photo is a round trip: a tap records which grid asked, a granted permission opens the camera
 * screen, and onActivityResult files the returned path using that record. The right toolbar button
 * validates the form, serializes the measures and returns the record.
 */
package com.za.education.page.CheckCustomFactor;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.util.CollectionUtil;
import com.common.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.base.BaseActivity;
import com.za.education.listener.ViewClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.education.widget.PhotosView;
import com.za.education.widget.SwitchButton;

/**
 * Reached through the router path below; the caller supplies the "danger" parcelable and the
 * optional "mEdit" flag that the presenter reads.
 */
@Route(path = "/check/custom/factor")
public class CheckCustomFactorActivity extends BaseActivity<CheckCustomFactorContract.CheckCustomFactorView, CheckCustomFactorContract.CheckCustomFactorPresenterBase> implements CheckCustomFactorContract.CheckCustomFactorView {

    public static final String TAG = "CheckCustomFactorActivity";

    @AnnotationsUtil.ViewInject(viewId = R.id.v_photos)
    private PhotosView photosView;
    @AnnotationsUtil.ViewInject(viewId = R.id.modify_photos)
    private PhotosView modifyPhotosView;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_photos)
    private LinearLayout photosLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_mend)
    private LinearLayout mendLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_danger)
    private EditText dangerEdit;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_remark)
    private EditText remarkEdit;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_modify_status)
    private TextView modifyStatusText;
    @AnnotationsUtil.ViewInject(viewId = R.id.switch_modify)
    private SwitchButton modifySwitch;
    @AnnotationsUtil.ViewInject(viewId = R.id.rl_risk)
    private RelativeLayout riskLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_status)
    private TextView statusText;
    @AnnotationsUtil.ViewInject(viewId = R.id.switch_status)
    private SwitchButton statusSwitch;
    @AnnotationsUtil.ViewInject(viewId = R.id.cb_technology)
    private CheckBox technologyCheckBox;
    @AnnotationsUtil.ViewInject(viewId = R.id.cb_manage)
    private CheckBox manageCheckBox;
    @AnnotationsUtil.ViewInject(viewId = R.id.cb_education)
    private CheckBox educationCheckBox;
    @AnnotationsUtil.ViewInject(viewId = R.id.cb_dispose)
    private CheckBox disposeCheckBox;
    @AnnotationsUtil.ViewInject(viewId = R.id.cb_defend)
    private CheckBox defendCheckBox;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_technology)
    private LinearLayout technologyLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.et_project)
    private EditText projectEdit;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_manage)
    private LinearLayout manageLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_modify)
    private LinearLayout modifyLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.et_manage)
    private EditText manageEdit;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_education)
    private LinearLayout educationLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.et_train)
    private EditText trainEdit;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_defend)
    private LinearLayout defendLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.et_protection)
    private EditText protectionEdit;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_dispose)
    private LinearLayout disposeLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.et_dispose)
    private EditText disposeEdit;
    /**
     * Records which photo grid asked for the camera: 1 for the before-photo grid, 2 for the
     * after-rectification grid, and 0 until either is tapped. It has to last from the tap to
     * onActivityResult, because that callback does not say which grid started it.
     */
    private int pendingPhotoSource = 0;
    /**
     * Reset at the start of every buildMeasures run. submit reads it afterwards instead of the
     * method's return value.
     */
    private boolean isInputValid = true;
    /**
     * Reused across submits: buildMeasures clears it first, and returnResult stores its text as
     * the record's measures string.
     */
    private StringBuilder measuresBuilder = new StringBuilder();
    private CheckCustomFactorPresenter presenter;
    /**
     * Turning rectification off discards every after-photo, from both the presenter list and the
     * grid, and rebuilds the grid with only its add button. A later submit therefore returns no
     * stale after-images.
     */
    private SwitchButton.OnSwitchCheckedListener modifySwitchListener = new SwitchButton.OnSwitchCheckedListener() {

        @Override
        public void onCheckedChanged(SwitchButton button, boolean isChecked) {
            if (isChecked) {
                modifyLayout.setVisibility(View.VISIBLE);
            } else {
                presenter.extraPaths.clear();
                modifyPhotosView.removeAllViews();
                modifyPhotosView.addAddButton(R.drawable.ic_add);
                modifyLayout.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setScroll(true);
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }


    @Override
    public CheckCustomFactorContract.CheckCustomFactorPresenterBase getPresenter() {
        // Created lazily and cached, so every call returns the same presenter instance whose
        // fields this activity reads directly.
        if (presenter == null) {
            presenter = new CheckCustomFactorPresenter();
        }
        return presenter;
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("确认隐患");
        mToolBarData.setNavigationRightText("确定");
        requestToolBar();
        // Must run before any access to presenter.danger or the photo lists below, because
        // loadData is what fills them from the bundle.
        presenter.loadData();
        statusSwitch.setOnCheckedChangeListener(statusSwitchListener);
        modifySwitch.setOnCheckedChangeListener(modifySwitchListener);
        dangerEdit.setText(presenter.danger.getRiskFactor());
        if (!StringUtils.isEmpty(presenter.danger.getRemark())) {
            remarkEdit.setText(presenter.danger.getRemark());
        }
        // Edit mode shows the switches and hides their read-only text twins. Read-only mode does
        // the reverse and also locks the remark field.
        if (presenter.editMode) {
            statusText.setVisibility(View.GONE);
            modifyStatusText.setVisibility(View.GONE);
            statusSwitch.setVisibility(View.VISIBLE);
            modifySwitch.setVisibility(View.VISIBLE);
            remarkEdit.setEnabled(true);
        } else {
            statusText.setVisibility(View.VISIBLE);
            modifyStatusText.setVisibility(View.VISIBLE);
            statusSwitch.setVisibility(View.GONE);
            modifySwitch.setVisibility(View.GONE);
            remarkEdit.setEnabled(false);
            if (StringUtils.isEmpty(presenter.danger.getRemark())) {
                remarkEdit.setText("无隐患补充说明");
            }
        }

        // The listeners are attached before fillMeasures ticks boxes in code. The listener's
        // isPressed guard ignores those changes, which is why fillMeasures shows each matching
        // layout itself.
        initMeasureChecks();
        if (!StringUtils.isEmpty(presenter.danger.getEmend())) {
            fillMeasures(presenter.danger.getEmend());
        }
        // Runs after fillMeasures, so in read-only mode only the measure fields that are still
        // empty get the placeholder text.
        setInputsEnabled(presenter.editMode);

        // haveRisk is a nullable integer and only the value 1 counts as a hazard. Null or any
        // other value takes the no-hazard branch, which hides the photo and measure sections.
        if (presenter.danger.getHaveRisk() != null && 1 == presenter.danger.getHaveRisk()) {
            statusText.setText("是");
            statusSwitch.setChecked(true);
            riskLayout.setBackgroundResource(R.drawable.bg_view_selector);
            photosLayout.setVisibility(View.VISIBLE);
            mendLayout.setVisibility(View.VISIBLE);
        } else {
            if (presenter.danger.getHaveRisk() != null && 1 == presenter.danger.getHaveRisk()) {
                statusText.setText("是");
            } else {
                statusText.setText("否");
            }
            riskLayout.setBackgroundResource(R.drawable.bg_view_with_bottom_conner_selector);
            photosLayout.setVisibility(View.GONE);
            mendLayout.setVisibility(View.GONE);
            statusSwitch.setChecked(false);

        }
        if (!CollectionUtil.isEmpty(presenter.imagePaths)) {
            photosView.addPhotos(presenter.imagePaths, presenter.editMode);
        }
        // The rectification switch state comes from whether after-photos exist, not from a stored
        // flag: an empty or null list shows it as off.
        if (CollectionUtil.isEmpty(presenter.extraPaths)) {
            modifyStatusText.setText("否");
            modifySwitch.setChecked(false);
            modifyLayout.setVisibility(View.GONE);
        } else {
            modifyStatusText.setText("是");
            modifySwitch.setChecked(true);
            modifyLayout.setVisibility(View.VISIBLE);
            modifyPhotosView.addPhotos(presenter.extraPaths, presenter.editMode);
        }
        // Add buttons are appended after the existing photos only in edit mode, so read-only mode
        // offers no way to start the camera.
        if (presenter.editMode) {
            photosView.addAddButton(R.drawable.ic_add);
            modifyPhotosView.addAddButton(R.drawable.ic_add);
            mToolBarData.setNavigationRightText("确定");
            requestToolBar();
        }
        photosView.setOnItemClickListener(v -> onBeforePhotoClick(v));
        modifyPhotosView.setOnItemClickListener(v -> onAfterPhotoClick(v));
        // Deleting asks for confirmation first. The view's tag carries the photo path, which is
        // removed from both the grid and the presenter's list so that the returned record matches
        // what is shown.
        photosView.setOnRemoveClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                String tag = (String) view.getTag();
                DialogHelper.showAlert(CheckCustomFactorActivity.this.activity, "删除照片", "确定要删除该照片吗？", "删除",
                        (DialogInterface.OnClickListener) (dialog, which) -> onDeleteConfirmed(tag, dialog, which));
            }

            private void onDeleteConfirmed(String path, DialogInterface dialog, int which) {
                photosView.removePhoto(path);
                presenter.imagePaths.remove(path);
            }
        });
        // Same confirmation flow for after-rectification photos, keeping extraPaths in step with
        // the second grid.
        modifyPhotosView.setOnRemoveClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                String tag = (String) view.getTag();
                DialogHelper.showAlert(CheckCustomFactorActivity.this.activity, "删除照片", "确定要删除该照片吗？", "删除",
                        (DialogInterface.OnClickListener) (dialog, which) -> onDeleteConfirmed(tag, dialog, which));
            }

            private void onDeleteConfirmed(String path, DialogInterface dialog, int which) {
                modifyPhotosView.removePhoto(path);
                presenter.extraPaths.remove(path);
            }
        });

    }

    private void onBeforePhotoClick(View view) {
        // When StringUtils.isEmpty holds for the tag, the tap starts the camera flow. Otherwise the tag is used as
        // the path to show enlarged.
        if (StringUtils.isEmpty((String) view.getTag())) {
            // Recorded before the permission request, because the camera result arrives in a later
            // callback.
            pendingPhotoSource = 1;
            requestPermission(1);
        } else {
            showBigImage(view, (String) view.getTag());
        }
    }

    /**
     * Counterpart of onBeforePhotoClick for the after-rectification grid; it differs only in
     * marking source 2.
     */
    private void onAfterPhotoClick(View view) {
        if (StringUtils.isEmpty((String) view.getTag())) {
            pendingPhotoSource = 2;
            requestPermission(1);
        } else {
            showBigImage(view, (String) view.getTag());
        }
    }

    @Override
    public void handlePermissionResult(int requestCode, boolean granted) {
        super.handlePermissionResult(requestCode, granted);
        // Both photo taps use request code 1. Only a granted result opens the camera route, and
        // its result comes back under request code 19000.
        if (requestCode == 1 && granted) {
            openActivity("/service/prettyCamera", 19000, R.anim.push_bottom_in, 0, false);
        }
    }


    CompoundButton.OnCheckedChangeListener checkBoxListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // isPressed is true only while the user is touching the box, so setChecked calls made
            // in code, such as those in fillMeasures, skip this handler.
            if (!buttonView.isPressed()) {
                return;
            }
            switch (buttonView.getId()) {
                case R.id.cb_technology:
                    technologyLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    break;
                case R.id.cb_manage:
                    manageLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    break;
                case R.id.cb_education:
                    educationLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    break;
                case R.id.cb_dispose:
                    disposeLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    break;
                case R.id.cb_defend:
                    defendLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    break;
            }
            // Posted so the scroll runs after the newly shown or hidden layout has been laid out;
            // scrolling at once would use the old content height.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    mFxRelativeLayout.getMyScrollView().fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
        }
    };
    /**
     * Turning the hazard switch on reveals the photo and measure sections. Turning it off first
     * asks whether the hazard was a false report before anything is discarded.
     */
    private SwitchButton.OnSwitchCheckedListener statusSwitchListener = new SwitchButton.OnSwitchCheckedListener() {
        @Override
        public void onCheckedChanged(SwitchButton button, boolean isChecked) {
            if (isChecked) {
                riskLayout.setBackgroundResource(R.drawable.bg_view_with_top_conner_selector);
                photosLayout.setVisibility(View.VISIBLE);
                mendLayout.setVisibility(View.VISIBLE);
            } else {
                DialogHelper.showAlert(CheckCustomFactorActivity.this, "温馨提示", "误报了吗？", "确定误报",
                        (dialog, which) -> onMisreportConfirmed(dialog, which), "取消",
                        (dialog, which) -> onMisreportCancelled(dialog, which));
            }
        }

        // Confirming clears every before-photo and rebuilds the grid with only its add button,
        // then hides both sections; the switch stays off.
        private void onMisreportConfirmed(DialogInterface dialog, int which) {
            presenter.imagePaths.clear();
            photosView.removeAllViews();
            photosView.addAddButton(R.drawable.ic_add);
            riskLayout.setBackgroundResource(R.drawable.bg_view_with_conner_selector);
            photosLayout.setVisibility(View.GONE);
            mendLayout.setVisibility(View.GONE);
        }

        // Cancelling turns the switch back on, so the hazard state and its photos are kept.
        private void onMisreportCancelled(DialogInterface dialog, int which) {
            statusSwitch.setChecked(true);
        }
    };

    /**
     * In read-only mode the check boxes can't be clicked, so only fillMeasures can tick them
     * there.
     */
    private void initMeasureChecks() {
        defendCheckBox.setClickable(presenter.editMode);
        disposeCheckBox.setClickable(presenter.editMode);
        educationCheckBox.setClickable(presenter.editMode);
        manageCheckBox.setClickable(presenter.editMode);
        technologyCheckBox.setClickable(presenter.editMode);
        defendCheckBox.setOnCheckedChangeListener(checkBoxListener);
        disposeCheckBox.setOnCheckedChangeListener(checkBoxListener);
        educationCheckBox.setOnCheckedChangeListener(checkBoxListener);
        manageCheckBox.setOnCheckedChangeListener(checkBoxListener);
        technologyCheckBox.setOnCheckedChangeListener(checkBoxListener);
    }


    /**
     * Parses the format that buildMeasures writes: each segment ends in ";" and holds a category
     * label, then ":", then the text. For example, "A:fix;B:train;" (A and B standing for two of
     * the five labels) splits into two segments. Each segment is split on ":" into label and text,
     * and the matching field gets the text while its box and layout are shown. Segments with an
     * unknown label are ignored, and Java's split drops the empty piece after the final ";".
     */
    private void fillMeasures(String measures) {
        String[] strings = measures.split(";");
        for (int i = 0; i < strings.length; i++) {
            String[] items = strings[i].split(":");
            if ("工程技术".equals(items[0])) {
                projectEdit.setText(items[1]);
                technologyCheckBox.setChecked(true);
                technologyLayout.setVisibility(View.VISIBLE);
            } else if ("管理措施".equals(items[0])) {
                manageEdit.setText(items[1]);
                manageCheckBox.setChecked(true);
                manageLayout.setVisibility(View.VISIBLE);
            } else if ("培训教育".equals(items[0])) {
                trainEdit.setText(items[1]);
                educationCheckBox.setChecked(true);
                educationLayout.setVisibility(View.VISIBLE);
            } else if ("应急处置".equals(items[0])) {
                disposeEdit.setText(items[1]);
                disposeCheckBox.setChecked(true);
                disposeLayout.setVisibility(View.VISIBLE);
            } else if ("个体防护".equals(items[0])) {
                protectionEdit.setText(items[1]);
                defendCheckBox.setChecked(true);
                defendLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Enables or disables the five measure fields together. When disabling, any field that is
     * still empty gets placeholder text, so the read-only view shows no blank boxes.
     */
    private void setInputsEnabled(boolean mode) {
        protectionEdit.setEnabled(mode);
        projectEdit.setEnabled(mode);
        disposeEdit.setEnabled(mode);
        manageEdit.setEnabled(mode);
        trainEdit.setEnabled(mode);
        if (!mode) {
            if (TextUtils.isEmpty(protectionEdit.getText().toString())) {
                protectionEdit.setText("无整改措施说明");
            }
            if (TextUtils.isEmpty(projectEdit.getText().toString())) {
                projectEdit.setText("无整改措施说明");
            }
            if (TextUtils.isEmpty(disposeEdit.getText().toString())) {
                disposeEdit.setText("无整改措施说明");
            }
            if (TextUtils.isEmpty(manageEdit.getText().toString())) {
                manageEdit.setText("无整改措施说明");
            }
            if (TextUtils.isEmpty(trainEdit.getText().toString())) {
                trainEdit.setText("无整改措施说明");
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // rl_rightNav is the right toolbar button labelled in initialize; every other click is
        // left to the base class.
        if (v.getId() == R.id.rl_rightNav) {
            submit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results are dropped, and pendingPhotoSource keeps its value.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 19000) {
            // The camera screen returns the photo's file path under "CompressPath".
            String path = intent.getStringExtra("CompressPath");
            // Source 1 files the path under the before-photos; any other value, including 2, files
            // it under the after-rectification photos.
            if (pendingPhotoSource == 1) {
                presenter.imagePaths.add(path);
                photosView.addPhoto(path);
            } else {
                presenter.extraPaths.add(path);
                modifyPhotosView.addPhoto(path);
            }
        }
    }

    /**
     * Builds the measures string from every visible category in a fixed order. It stops at the
     * first visible category whose text is empty and shows a toast for it. Visibility, not the
     * check box state, decides what is included. Each entry is label, ":", text, ";", with ASCII
     * ":" and ";" in the text swapped for their full-width forms so fillMeasures can split it
     * back. For example, the text "a:b;c" is written as "a：b；c;" after the label.
     */
    private boolean buildMeasures() {
        isInputValid = true;
        measuresBuilder.setLength(0);
        if (technologyLayout.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(projectEdit.getText().toString())) {
                isInputValid = false;
                showToast("请输入工程技术的整改措施");
                return isInputValid;
            } else {
                measuresBuilder.append("工程技术").append(":")
                        .append(projectEdit.getText().toString().replace(":", "：").replace(";", "；")).append(";");
            }
        }
        if (manageLayout.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(manageEdit.getText().toString())) {
                isInputValid = false;
                showToast("请输入管理措施的整改措施");
                return isInputValid;
            } else {
                measuresBuilder.append("管理措施").append(":")
                        .append(manageEdit.getText().toString().replace(":", "：").replace(";", "；")).append(";");
            }
        }
        if (educationLayout.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(trainEdit.getText().toString())) {
                isInputValid = false;
                showToast("请输入培训教育的整改措施");
                return isInputValid;
            } else {
                measuresBuilder.append("培训教育").append(":")
                        .append(trainEdit.getText().toString().replace(":", "：").replace(";", "；")).append(";");
            }
        }
        if (disposeLayout.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(disposeEdit.getText().toString())) {
                isInputValid = false;
                showToast("请输入应急处置的整改措施");
                return isInputValid;
            } else {
                measuresBuilder.append("应急处置").append(":")
                        .append(disposeEdit.getText().toString().replace(":", "：").replace(";", "；")).append(";");
            }
        }

        if (defendLayout.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(protectionEdit.getText().toString())) {
                isInputValid = false;
                showToast("请输入个体防护的整改措施");
                return isInputValid;
            } else {
                measuresBuilder.append("个体防护").append(":")
                        .append(protectionEdit.getText().toString().replace(":", "：").replace(";", "；")).append(";");
            }
        }
        return isInputValid;
    }

    /**
     * The checks run in order, and each failure shows one toast and stops: a description must be
     * present, before-photos are needed when the hazard switch is on, after-photos when
     * rectification is on, and then the measures built by buildMeasures are checked.
     */
    private void submit() {
        if (StringUtils.isEmpty(dangerEdit.getText().toString())) {
            showToast("请输入隐患描述");
            return;
        }
        if (statusSwitch.isChecked() && CollectionUtil.isEmpty(presenter.imagePaths)) {
            showToast("请上传照片");
            return;
        }
        if (modifySwitch.isChecked() && CollectionUtil.isEmpty(presenter.extraPaths)) {
            showToast("请上传整改后的照片");
            return;
        }
        buildMeasures();
        // With rectification on, an empty builder blocks submission, so at least one measure
        // category has to be visible and filled.
        if (modifySwitch.isChecked() && StringUtils.isEmpty(measuresBuilder.toString())) {
            showToast("请填写整改措施说明");
            return;
        }
        // Relies on the field that buildMeasures set, so a visible measure left empty stops
        // submission here.
        if (isInputValid) {
            returnResult();
        }
    }

    /**
     * Writes the form back into the presenter's record: each switch maps to 1 for on and -1 for
     * off, and the check status is set to 1. The whole record then goes back under the "danger"
     * extra with RESULT_OK, the same key the presenter reads it from.
     */
    private void returnResult() {
        presenter.danger.setEmend(measuresBuilder.toString());
        presenter.danger.setRiskFactor(dangerEdit.getText().toString());
        presenter.danger.setAfterImages(presenter.extraPaths);
        presenter.danger.setBeforeImages(presenter.imagePaths);
        presenter.danger.setHaveRisk(statusSwitch.isChecked() ? 1 : -1);
        presenter.danger.setHaveEmend(modifySwitch.isChecked() ? 1 : -1);
        presenter.danger.setRemark(remarkEdit.getText().toString());
        presenter.danger.setCheckStatus(1);
        Intent intent = new Intent();
        intent.putExtra("danger", presenter.danger);
        destoryActivity(Activity.RESULT_OK, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_check_custom_factor;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
