/*
 * Shows one hazard record for viewing or editing and returns the edited record to the caller. The
 * presenter first loads the record, the edit flag and the danger-level options. initialize() then
 * copies them into the form and sets fields, checkboxes, the switch and the photo add buttons to
 * editable or read-only. Photo taps go through a permission request to a camera screen (request
 * 19000), and danger-type picks come back from request 51000; both results arrive in
 * onActivityResult. The presenter's imagePaths and extraPaths lists are shared state that the
 * activity changes whenever photos are added or removed. The toolbar's right button calls
 * submit(), which validates the form, serializes the rectification measures and finishes with the
 * updated record.
 */
package com.za.education.page.CheckOther;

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
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.util.CollectionUtil;
import com.common.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.base.BaseActivity;
import com.za.education.bean.DangerType;
import com.za.education.bean.SimpleItem;
import com.za.education.listener.ViewClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.education.widget.CardItem;
import com.za.education.widget.PhotosView;
import com.za.education.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened through this router path; the record and edit flag arrive in the bundle that the
 * presenter reads as "mCheckOther" and "mEdit".
 */
@Route(path = "/check/other/add")
public class CheckOtherActivity extends BaseActivity<CheckOtherContract.CheckOtherView, CheckOtherContract.CheckOtherPresenter> implements CheckOtherContract.CheckOtherView {

    public static final String TAG = "CheckOtherActivity";
    @AnnotationsUtil.ViewInject(viewId = R.id.cb_manage)
    private CheckBox cbManage;
    @AnnotationsUtil.ViewInject(viewId = R.id.cb_education)
    private CheckBox cbEducation;
    @AnnotationsUtil.ViewInject(viewId = R.id.cb_dispose)
    private CheckBox cbDispose;
    @AnnotationsUtil.ViewInject(viewId = R.id.cb_defend)
    private CheckBox cbDefend;
    @AnnotationsUtil.ViewInject(viewId = R.id.et_project)
    private EditText etProject;
    @AnnotationsUtil.ViewInject(viewId = R.id.et_manage)
    private EditText etManage;
    @AnnotationsUtil.ViewInject(viewId = R.id.et_train)
    private EditText etTrain;
    @AnnotationsUtil.ViewInject(viewId = R.id.et_dispose)
    private EditText etDispose;
    @AnnotationsUtil.ViewInject(viewId = R.id.et_protection)
    private EditText etProtection;
    /**
     * Created lazily in getPresenter(); initialize() reads this field directly, so getPresenter()
     * must have run before it.
     */
    private CheckOtherPresenterImpl presenter;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_modify)
    private LinearLayout llModify;
    @AnnotationsUtil.ViewInject(viewId = R.id.v_photos)
    private PhotosView photosView;
    @AnnotationsUtil.ViewInject(viewId = R.id.modify_photos)
    private PhotosView modifyPhotosView;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_danger)
    private EditText edtDanger;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_danger_level)
    private CardItem dangerLevelItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_part)
    private CardItem partItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_remark)
    private EditText remarkEdit;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_danger_type)
    private CardItem dangerTypeItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_modify_status)
    private TextView modifyStatus;
    @AnnotationsUtil.ViewInject(viewId = R.id.switch_modify)
    private SwitchButton modifySwitch;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_technology)
    private LinearLayout llTechnology;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_manage)
    private LinearLayout llManage;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_education)
    private LinearLayout llEducation;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_defend)
    private LinearLayout llDefend;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_dispose)
    private LinearLayout llDispose;
    @AnnotationsUtil.ViewInject(viewId = R.id.cb_technology)
    private CheckBox cbTechnology;
    /**
     * Cards passed to validateCardItemForm on submit; filled once in initialize() with the part,
     * danger type and danger level cards.
     */
    private List<CardItem> cardItems = new ArrayList<>();
    /**
     * Current danger level, taken from the stored record or the picker; saveAndFinish stores its
     * id on the record.
     */
    private SimpleItem selectedDangerLevel;
    // 1 = evidence photos, 2 = photos after rectification
    private int photoType = 0;

    /**
     * Outcome of the most recent buildEmend run; submit reads it right after calling buildEmend.
     */
    private boolean valid = true;
    /**
     * Reused buffer for the serialized measures; buildEmend clears it on each run and
     * saveAndFinish saves its contents.
     */
    private StringBuilder emendBuilder = new StringBuilder();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setScroll(true);
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public CheckOtherContract.CheckOtherPresenter getPresenter() {
        if (presenter == null) {
            presenter = new CheckOtherPresenterImpl();
        }
        return presenter;
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("添加隐患");
        requestToolBar();

        // Must run first, because every later step reads checkOther, dangerLevels, edit and the
        // photo lists that loadData fills.
        presenter.loadData();
        modifySwitch.setOnCheckedChangeListener(modifySwitchListener);

        cardItems.add(partItem);
        cardItems.add(dangerTypeItem);
        cardItems.add(dangerLevelItem);

        partItem.setText(presenter.checkOther.getRiskPart());
        edtDanger.setText(presenter.checkOther.getRiskFactor());
        dangerTypeItem.setText(presenter.checkOther.getFormatDangerType());
        if (presenter.checkOther.getDangerLevel() != null) {
            // Stored levels are 1-based positions in dangerLevels, so a stored level of 2 selects
            // dangerLevels.get(1).
            selectedDangerLevel = presenter.dangerLevels.get(presenter.checkOther.getDangerLevel() - 1);
            bindDangerLevel(dangerLevelItem, selectedDangerLevel);
        }
        if (!StringUtils.isEmpty(presenter.checkOther.getRemark())) {
            remarkEdit.setText(presenter.checkOther.getRemark());
        }


        // Edit mode shows the switch and enables the remark. Read-only mode shows the yes/no text
        // instead and puts a placeholder into an empty remark.
        if (presenter.edit) {
            modifyStatus.setVisibility(View.GONE);
            modifySwitch.setVisibility(View.VISIBLE);
            remarkEdit.setEnabled(true);
        } else {
            modifyStatus.setVisibility(View.VISIBLE);
            modifySwitch.setVisibility(View.GONE);
            remarkEdit.setEnabled(false);
            if (StringUtils.isEmpty(presenter.checkOther.getRemark())) {
                remarkEdit.setText("无隐患补充说明");
            }
        }
        // Listeners are attached before parseEmend checks boxes in code. The listener ignores
        // those changes because the box is not pressed, so parseEmend opens the matching sections
        // itself.
        initMeasureChecks();
        if (!StringUtils.isEmpty(presenter.checkOther.getEmend())) {
            parseEmend(presenter.checkOther.getEmend());
        }
        // Runs after parseEmend so that in read-only mode the placeholder goes only into fields
        // that are still empty after parsing.
        setRectifyEnabled(presenter.edit);

        if (!CollectionUtil.isEmpty(presenter.imagePaths)) {
            photosView.addPhotos(presenter.imagePaths, presenter.edit);
        }

        // The switch starts from whether after-rectification photos exist: with none it shows "否"
        // (no) and the section is hidden; with any it shows "是" (yes) and the photos.
        if (CollectionUtil.isEmpty(presenter.extraPaths)) {
            modifyStatus.setText("否");
            modifySwitch.setChecked(false);
            llModify.setVisibility(View.GONE);
        } else {
            modifyStatus.setText("是");
            modifySwitch.setChecked(true);
            llModify.setVisibility(View.VISIBLE);
            modifyPhotosView.addPhotos(presenter.extraPaths, presenter.edit);
        }
        // Only edit mode gets add buttons and the right toolbar text; that toolbar button leads to
        // submit() through onClick.
        if (presenter.edit) {
            photosView.addAddButton(R.drawable.ic_add);
            modifyPhotosView.addAddButton(R.drawable.ic_add);
            mToolBarData.setNavigationRightText("确定");
            requestToolBar();
        }
        photosView.setOnItemClickListener(view -> onPhotoClick(view));
        modifyPhotosView.setOnItemClickListener(view -> onModifyPhotoClick(view));

        // Each photo's tag holds its path. After confirmation the path is removed from both the
        // view and the presenter list, so the list submitted later matches what is shown.
        photosView.setOnRemoveClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                String path = (String) view.getTag();
                DialogHelper.showAlert(activity, "删除照片", "确定要删除该照片吗？",
                        "删除", (DialogInterface.OnClickListener) (di, i) -> onRemoveConfirmed(path, di, i));
            }

            private void onRemoveConfirmed(String path, DialogInterface di, int i) {
                photosView.removePhoto(path);
                presenter.imagePaths.remove(path);
            }
        });
        modifyPhotosView.setOnRemoveClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                String path = (String) view.getTag();
                DialogHelper.showAlert(activity, "删除照片", "确定要删除该照片吗？",
                        "删除", (DialogInterface.OnClickListener) (di, i) -> onRemoveConfirmed(path, di, i));

            }

            private void onRemoveConfirmed(String path, DialogInterface di, int i) {
                modifyPhotosView.removePhoto(path);
                presenter.extraPaths.remove(path);
            }
        });
    }

    /**
     * An empty tag marks the add button. photoType is set before the permission request so the
     * later camera result goes into the evidence list. A tag with a path opens the full image.
     */
    private void onPhotoClick(View view) {
        if (StringUtils.isEmpty((String) view.getTag())) {
            photoType = 1;
            requestPermission(1);
        } else {
            showBigImage(view, (String) view.getTag());
        }
    }

    /**
     * Same as onPhotoClick, but photoType 2 sends the camera result to the after-rectification
     * list.
     */
    private void onModifyPhotoClick(View view) {
        if (StringUtils.isEmpty((String) view.getTag())) {
            photoType = 2;
            requestPermission(1);
        } else {
            showBigImage(view, (String) view.getTag());
        }
    }

    /**
     * Shows the level's text and keeps the SimpleItem itself as the card's tag.
     */
    private void bindDangerLevel(CardItem card, SimpleItem item) {
        card.setText(item.getValue());
        card.setTag(item);
    }

    /**
     * Only a fully granted request 1 opens the camera screen for result 19000; a denial does
     * nothing more here.
     */
    @Override
    public void handlePermissionResult(int requestCode, boolean allGranted) {
        super.handlePermissionResult(requestCode, allGranted);
        if (requestCode == 1 && allGranted) {
            openActivity("/service/prettyCamera", 19000, R.anim.push_bottom_in, 0, false);
        }
    }


    /**
     * Turning the switch off discards every after-rectification photo and resets the view to a
     * single add button; turning it on only reveals the section.
     */
    private SwitchButton.OnSwitchCheckedListener modifySwitchListener = new SwitchButton.OnSwitchCheckedListener() {
        @Override
        public void onCheckedChanged(SwitchButton button, boolean isChecked) {
            if (isChecked) {
                llModify.setVisibility(View.VISIBLE);
            } else {
                presenter.extraPaths.clear();
                modifyPhotosView.removeAllViews();
                modifyPhotosView.addAddButton(R.drawable.ic_add);
                llModify.setVisibility(View.GONE);
            }
        }
    };

    private void initMeasureChecks() {
        cbDefend.setClickable(presenter.edit);
        cbDispose.setClickable(presenter.edit);
        cbEducation.setClickable(presenter.edit);
        cbManage.setClickable(presenter.edit);
        cbTechnology.setClickable(presenter.edit);

        cbDefend.setOnCheckedChangeListener(checkedChangeListener);
        cbDispose.setOnCheckedChangeListener(checkedChangeListener);
        cbEducation.setOnCheckedChangeListener(checkedChangeListener);
        cbManage.setOnCheckedChangeListener(checkedChangeListener);
        cbTechnology.setOnCheckedChangeListener(checkedChangeListener);

    }

    /**
     * Handles measure checkboxes: each one shows or hides its own section.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // isPressed is false for setChecked calls made in code, such as those in parseEmend,
            // so only user taps toggle sections here.
            if (!buttonView.isPressed()) {
                return;
            }
            switch (buttonView.getId()) {

                case R.id.cb_technology:
                    llTechnology.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    break;
                case R.id.cb_dispose:
                    llDispose.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    break;
                case R.id.cb_manage:
                    llManage.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    break;
                case R.id.cb_education:
                    llEducation.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    break;
                case R.id.cb_defend:
                    llDefend.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    break;
                default:
                    break;
            }
            // The scroll is posted so it runs after the visibility change has been laid out and
            // can reach the new bottom.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    mFxRelativeLayout.getMyScrollView().fullScroll(View.FOCUS_DOWN);
                }
            });
        }
    };

    // Entries are "category:text", separated by ';'
    private void parseEmend(String value) {
        // Example: "工程技术:A;管理措施:B;" checks the technology and management boxes and puts A into
        // etProject and B into etManage. split drops the trailing empty entry, and unknown
        // categories are skipped. buildEmend turns ':' and ';' inside the text into full-width
        // forms so this split stays correct.
        String[] lights = value.split(";");
        for (int i = 0; i < lights.length; i++) {
            String[] emend = lights[i].split(":");
            if ("工程技术".equals(emend[0])) {
                etProject.setText(emend[1]);
                cbTechnology.setChecked(true);
                llTechnology.setVisibility(View.VISIBLE);
            } else if ("管理措施".equals(emend[0])) {
                etManage.setText(emend[1]);
                cbManage.setChecked(true);
                llManage.setVisibility(View.VISIBLE);
            } else if ("培训教育".equals(emend[0])) {
                etTrain.setText(emend[1]);
                cbEducation.setChecked(true);
                llEducation.setVisibility(View.VISIBLE);
            } else if ("应急处置".equals(emend[0])) {
                etDispose.setText(emend[1]);
                cbDispose.setChecked(true);
                llDispose.setVisibility(View.VISIBLE);
            } else if ("个体防护".equals(emend[0])) {
                etProtection.setText(emend[1]);
                cbDefend.setChecked(true);
                llDefend.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * In read-only mode every empty measure field gets the placeholder, including fields whose
     * sections stay hidden.
     */
    private void setRectifyEnabled(boolean enabled) {
        etProtection.setEnabled(enabled);
        etProject.setEnabled(enabled);
        etDispose.setEnabled(enabled);
        etManage.setEnabled(enabled);
        etTrain.setEnabled(enabled);
        if (!enabled) {
            if (TextUtils.isEmpty(etProtection.getText().toString())) {
                etProtection.setText("无整改措施说明");
            }
            if (TextUtils.isEmpty(etProject.getText().toString())) {
                etProject.setText("无整改措施说明");
            }
            if (TextUtils.isEmpty(etDispose.getText().toString())) {
                etDispose.setText("无整改措施说明");
            }
            if (TextUtils.isEmpty(etManage.getText().toString())) {
                etManage.setText("无整改措施说明");
            }
            if (TextUtils.isEmpty(etTrain.getText().toString())) {
                etTrain.setText("无整改措施说明");
            }
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The right toolbar button submits. The level card opens a picker preselected with the
        // current level. The type card opens the type screen with the current accidentType under
        // "types".
        switch (v.getId()) {
            case R.id.rl_rightNav:
                submit();
                break;
            case R.id.edt_danger_level:
                DialogHelper.showListPicker(activity, presenter.dangerLevels,
                        selectedDangerLevel, (position, view) -> onDangerLevelSelected(position, view));
                break;
            case R.id.edt_danger_type:
                //隐患类型
                openActivity("/check/danger/type", 51000, false, "types", presenter.checkOther.getAccidentType());
                break;
            default:
                break;
        }
    }

    /**
     * The picked row's tag holds its SimpleItem, and that item becomes the new level.
     */
    private void onDangerLevelSelected(int position, View v) {
        selectedDangerLevel = (SimpleItem) v.getTag();
        bindDangerLevel(dangerLevelItem, selectedDangerLevel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the form unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Titles are joined with commas into accidentType. The card shows the first title, with
        // "等" appended when there are several: [A, B, C] stores "A,B,C" and shows "A等". An empty
        // list changes nothing.
        if (requestCode == 51000) {
            ArrayList<DangerType> list = data.getParcelableArrayListExtra("types");
            if (CollectionUtil.isEmpty(list)) {
                return;
            }
            StringBuilder sb = new StringBuilder();
            for (DangerType item : list) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(item.getTitle());
            }
            presenter.checkOther.setAccidentType(sb.toString());
            dangerTypeItem.setText(list.size() > 1 ? list.get(0).getTitle() + "等" : list.get(0).getTitle());
        } else if (requestCode == 19000) {
            String imagePath = data.getStringExtra("CompressPath");
            if (photoType == 1) {
                presenter.imagePaths.add(imagePath);
                photosView.addPhoto(imagePath);
            } else {
                presenter.extraPaths.add(imagePath);
                modifyPhotosView.addPhoto(imagePath);
            }

        }
    }


    /**
     * Visits the visible measure sections in a fixed order and appends "category:text;" for each
     * one, with half-width ':' and ';' in the text made full-width. Example: a visible technology
     * section with text "a:b" gives "工程技术:a：b;". The first visible section with empty text sets
     * valid to false, shows a toast and returns, leaving a partial buffer. If no section is
     * visible, the buffer stays empty and valid stays true.
     */
    private boolean buildEmend() {
        valid = true;
        emendBuilder.setLength(0);
        if (llTechnology.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(etProject.getText().toString())) {
                valid = false;
                showToast("请输入工程技术的整改措施");
                return valid;
            } else {
                emendBuilder.append("工程技术").append(":").append(etProject.getText().toString()
                        .replace(":", "：")
                        .replace(";", "；")).append(";");
            }
        }
        if (llManage.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(etManage.getText().toString())) {
                valid = false;
                showToast("请输入管理措施的整改措施");
                return valid;
            } else {
                emendBuilder.append("管理措施").append(":").append(etManage.getText().toString()
                        .replace(":", "：")
                        .replace(";", "；")).append(";");
            }
        }
        if (llEducation.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(etTrain.getText().toString())) {
                valid = false;
                showToast("请输入培训教育的整改措施");
                return valid;
            } else {
                emendBuilder.append("培训教育").append(":").append(etTrain.getText().toString()
                        .replace(":", "：")
                        .replace(";", "；")).append(";");
            }
        }
        if (llDispose.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(etDispose.getText().toString())) {
                valid = false;
                showToast("请输入应急处置的整改措施");
                return valid;
            } else {
                emendBuilder.append("应急处置").append(":").append(etDispose.getText().toString()
                        .replace(":", "：")
                        .replace(";", "；")).append(";");
            }
        }
        if (llDefend.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(etProtection.getText().toString())) {
                valid = false;
                showToast("请输入个体防护的整改措施");
                return valid;
            } else {
                emendBuilder.append("个体防护").append(":").append(etProtection.getText().toString()
                        .replace(":", "：")
                        .replace(";", "；")).append(";");
            }
        }
        return valid;
    }

    /**
     * Checks in order: description, cards, evidence photos, after photos when the switch is on,
     * then measures. The first failure shows its toast and stops the submit.
     */
    private void submit() {
        if (StringUtils.isEmpty(edtDanger.getText().toString())) {
            showToast("请输入隐患描述");
            return;
        }
        if (!validateCardItemForm(cardItems)) {
            return;
        }
        if (CollectionUtil.isEmpty(presenter.imagePaths)) {
            showToast("请上传取证照片");
            return;
        }
        if (modifySwitch.isChecked() && CollectionUtil.isEmpty(presenter.extraPaths)) {
            showToast("请上传整改后的照片");
            return;
        }
        // The return value is ignored here; the result is read from valid and emendBuilder
        // instead.
        buildEmend();
        // Measures are required only when rectification is switched on; with it off, an empty
        // measures string is accepted.
        if (modifySwitch.isChecked() && StringUtils.isEmpty(emendBuilder.toString())) {
            showToast("请填写整改措施说明");
            return;
        }
        // When buildEmend fails, its own toast has already been shown.
        if (valid) {
            saveAndFinish();
        }
    }

    /**
     * Copies the form back into the record. haveRisk is always 1, and haveEmend is 1 or -1
     * depending on the switch. The record is returned under "checkOther" with RESULT_OK.
     */
    private void saveAndFinish() {
        presenter.checkOther.setEmend(emendBuilder.toString());
        presenter.checkOther.setRiskPart(partItem.getText().toString());
        presenter.checkOther.setRiskFactor(edtDanger.getText().toString());
        // The presenter's photo lists are stored on the record as they are, including any removals
        // made in this screen.
        presenter.checkOther.setAfterImages(presenter.extraPaths);
        presenter.checkOther.setBeforeImages(presenter.imagePaths);
        presenter.checkOther.setHaveRisk(1);
        presenter.checkOther.setHaveEmend(modifySwitch.isChecked() ? 1 : -1);
        presenter.checkOther.setRemark(remarkEdit.getText().toString());
        presenter.checkOther.setDangerLevel(selectedDangerLevel.getId());
        Intent data = new Intent();
        data.putExtra("checkOther", presenter.checkOther);
        destoryActivity(RESULT_OK, data);
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_check_other;
    }

    @Override
    public String getTagName() {
        return TAG;
    }


}
