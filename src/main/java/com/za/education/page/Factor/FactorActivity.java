/*
 * Shows one hazard check item for a check place and lets the user say whether the hazard exists,
 * pick its level, attach before and after photos and write rectification measures by category,
 * then hands the answers back to the caller as result extras. The presenter loads the template,
 * the place, the level options and the two photo path lists, and the activity changes those lists
 * directly as photos are added or removed. initialize builds the screen from the template and
 * picks an editable or a read-only mode from the place's check status. Photo capture runs as a
 * permission request, then the camera route, then onActivityResult, with photoTarget remembering
 * which list gets the picture. Measures travel as one encoded string, built by collectMeasures and
 * parsed back by restoreMeasures.
 */
package com.za.education.page.Factor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.util.CollectionUtil;
import com.common.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.base.BaseActivity;
import com.za.education.bean.CheckPlace;
import com.za.education.bean.SimpleItem;
import com.za.education.listener.ViewClickListener;
import com.za.education.util.AnnotationsUtil.ViewInject;
import com.za.education.util.DialogHelper;
import com.za.education.util.ResourceUtil;
import com.za.education.widget.AutoSplitTextView;
import com.za.education.widget.CardItem;
import com.za.education.widget.PhotosView;
import com.za.education.widget.SwitchButton;

@Route(path = "/service/factor")
public class FactorActivity extends BaseActivity<FactorContract.FactorView, FactorContract.FactorPresenter>
        implements FactorContract.FactorView {

    /**
     * Returned by getTagName.
     */
    public static final String TAG = "FactorActivity";

    @ViewInject(viewId = R.id.tv_risk)
    private TextView riskText;
    @ViewInject(viewId = R.id.rl_risk)
    private RelativeLayout riskLayout;
    @ViewInject(viewId = R.id.ll_modify)
    private LinearLayout modifyLayout;
    @ViewInject(viewId = R.id.tv_status)
    private TextView statusText;
    @ViewInject(viewId = R.id.tv_modify_status)
    private TextView modifyStatusText;
    @ViewInject(viewId = R.id.tv_measure_hint)
    private TextView measureHintText;
    @ViewInject(viewId = R.id.switch_status)
    private SwitchButton statusSwitch;
    @ViewInject(viewId = R.id.edt_danger_level)
    private CardItem dangerLevelItem;
    @ViewInject(viewId = R.id.switch_modify)
    private SwitchButton modifySwitch;
    @ViewInject(viewId = R.id.v_photos)
    private PhotosView photosView;
    @ViewInject(viewId = R.id.modify_photos)
    private PhotosView modifyPhotosView;
    @ViewInject(viewId = R.id.ll_photos)
    private LinearLayout photosLayout;
    @ViewInject(viewId = R.id.edt_remark)
    private EditText remarkEdit;
    @ViewInject(viewId = R.id.edt_emend)
    private EditText emendEdit;

    @ViewInject(viewId = R.id.tv_accordingTo)
    private TextView accordingToText;
    @ViewInject(viewId = R.id.tv_accordingToNo)
    private TextView accordingToNoText;
    @ViewInject(viewId = R.id.tv_accordingToItem)
    private TextView accordingToItemText;
    @ViewInject(viewId = R.id.tv_checkContent)
    private AutoSplitTextView checkContentText;

    @ViewInject(viewId = R.id.ll_measure)
    private LinearLayout measureLayout;
    @ViewInject(viewId = R.id.ll_mend)
    private LinearLayout mendLayout;

    @ViewInject(viewId = R.id.ll_technology)
    private LinearLayout technologyLayout;
    @ViewInject(viewId = R.id.ll_manage)
    private LinearLayout manageLayout;
    @ViewInject(viewId = R.id.ll_education)
    private LinearLayout educationLayout;
    @ViewInject(viewId = R.id.ll_defend)
    private LinearLayout defendLayout;
    @ViewInject(viewId = R.id.ll_dispose)
    private LinearLayout disposeLayout;

    @ViewInject(viewId = R.id.et_project)
    private EditText projectEdit;
    @ViewInject(viewId = R.id.et_manage)
    private EditText manageEdit;
    @ViewInject(viewId = R.id.et_train)
    private EditText educationEdit;
    @ViewInject(viewId = R.id.et_dispose)
    private EditText disposeEdit;
    @ViewInject(viewId = R.id.et_protection)
    private EditText protectionEdit;

    @ViewInject(viewId = R.id.cb_technology)
    private CheckBox technologyCheck;
    @ViewInject(viewId = R.id.cb_manage)
    private CheckBox manageCheck;
    @ViewInject(viewId = R.id.cb_education)
    private CheckBox educationCheck;
    @ViewInject(viewId = R.id.cb_dispose)
    private CheckBox disposeCheck;
    @ViewInject(viewId = R.id.cb_defend)
    private CheckBox defendCheck;

    /**
     * The same instance that getPresenter creates; initialize, the listeners and returnResult read
     * and change its template, place and photo lists directly.
     */
    private FactorPresenterImpl presenter;
    /**
     * Null until a level is picked or restored from the template; returnResult then sends a
     * null DangerLevel.
     */
    private SimpleItem selectedItem;
    // 1: photos of the hazard, 2: photos after rectification
    private int photoTarget = 0;
    /**
     * Set to checkStatus == 0 in initialize; false makes the measure checkboxes unclickable and
     * disables the measure fields.
     */
    private boolean editable = true;
    /**
     * Built with no looper argument, so it posts to the thread that creates the activity; used to
     * delay scrolling until after layout.
     */
    private Handler mainHandler = new Handler();
    // Rectification measures as "category:text;" entries
    private StringBuilder measuresBuilder = new StringBuilder();
    /**
     * Result of the last collectMeasures run; onClick checks this flag rather than the method's
     * return value.
     */
    private boolean measuresValid = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setScroll(true);
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {

        mToolBarData.setTitle("确认隐患");
        requestToolBar();
        // Must run first, because every later step reads the template, place and level list that
        // init loads from the bundle.
        presenter.init();
        CheckPlace checkPlace = getBundle().getParcelable("CheckPlace");
        presenter.checkPlace = checkPlace;
        statusSwitch.setOnCheckedChangeListener(statusListener);
        modifySwitch.setOnCheckedChangeListener(modifyListener);
        riskText.setText(presenter.dangerTemplate.getRiskFactor());
        if(!StringUtils.isEmpty(presenter.dangerTemplate.getRemark())){
            remarkEdit.setText(presenter.dangerTemplate.getRemark());
        }
        // Check status 0 is the editable mode: switches replace the yes/no labels and the remark
        // stays editable. Any other status shows the saved answers read-only.
        if (presenter.checkPlace.getCheckStatus() == 0) {
            statusText.setVisibility(View.GONE);
            modifyStatusText.setVisibility(View.GONE);
            statusSwitch.setVisibility(View.VISIBLE);
            modifySwitch.setVisibility(View.VISIBLE);
            remarkEdit.setEnabled(true);
            editable = true;
        } else {
            statusText.setVisibility(View.VISIBLE);
            modifyStatusText.setVisibility(View.VISIBLE);
            statusSwitch.setVisibility(View.GONE);
            modifySwitch.setVisibility(View.GONE);
            remarkEdit.setEnabled(false);
            editable = false;
            if(StringUtils.isEmpty(presenter.dangerTemplate.getRemark())){
                // Read-only screens show a placeholder instead of an empty remark.
                remarkEdit.setText("无隐患补充说明");
            }
        }
        // The checkbox listeners are attached before restoreMeasures ticks boxes, but their
        // isPressed guard ignores those programmatic changes, so restoreMeasures sets each block's
        // visibility itself.
        initMeasureChecks();
        if(!StringUtils.isEmpty(presenter.dangerTemplate.getEmend())){
            restoreMeasures(presenter.dangerTemplate.getEmend());
        }
        // Runs after the restore so that, in read-only mode, only measure fields that are still
        // empty get the placeholder text.
        setEditable(editable);
        // A saved hazard (HaveRisk 1) opens the photo, measure and level sections and restores the
        // chosen level.
        if (presenter.dangerTemplate.getHaveRisk()!=null&&presenter.dangerTemplate.getHaveRisk() == 1) {
            statusText.setText("是");
            statusSwitch.setChecked(true);
            riskLayout.setBackgroundResource(R.drawable.bg_view_selector);
            photosLayout.setVisibility(View.VISIBLE);
            mendLayout.setVisibility(View.VISIBLE);
            dangerLevelItem.setVisibility(View.VISIBLE);
            if(presenter.dangerTemplate.getDangerLevel()!=null){
                // Levels are stored 1-based against a 0-based option list, so level 2 selects
                // dangerLevels.get(1). The stored value must lie between 1 and the list size, or
                // get throws.
                selectedItem = presenter.dangerLevels.get(presenter.dangerTemplate.getDangerLevel()-1);
                bindDangerLevel(dangerLevelItem, selectedItem);
            }

        } else {
            if(presenter.dangerTemplate.getHaveRisk()!=null && presenter.dangerTemplate.getHaveRisk() == 1){
                statusText.setText("是");
            } else {
                statusText.setText("否");
            }
            riskLayout.setBackgroundResource(R.drawable.bg_view_with_bottom_conner_selector);
            photosLayout.setVisibility(View.GONE);
            mendLayout.setVisibility(View.GONE);
            dangerLevelItem.setVisibility(View.GONE);
            statusSwitch.setChecked(false);
        }

        // Existing before and after photos come from the template through presenter.init.
        if (!CollectionUtil.isEmpty(presenter.imagePaths)) {
            photosView.addPhotos(presenter.imagePaths, editable);
        }
        // The rectification section opens exactly when after-photos already exist.
        if (!CollectionUtil.isEmpty(presenter.extraPaths)) {
            modifyStatusText.setText("是");
            modifySwitch.setChecked(true);
            modifyLayout.setVisibility(View.VISIBLE);
            modifyPhotosView.addPhotos(presenter.extraPaths, editable);
        } else {
            modifyStatusText.setText("否");
            modifySwitch.setChecked(false);
            modifyLayout.setVisibility(View.GONE);
        }
        // Only editable mode gets the trailing add tiles and the confirm text on the right of the
        // toolbar; requestToolBar is called again so that text appears.
        if (presenter.checkPlace.getCheckStatus() == 0) {
            photosView.addAddButton(R.drawable.ic_add);
            modifyPhotosView.addAddButton(R.drawable.ic_add);
            mToolBarData.setNavigationRightText("确定");
            requestToolBar();
        }

        // A tile with an empty tag is the add button, so remember the target list and ask for
        // permission with request 1. Any other tile's tag holds the photo path to enlarge.
        photosView.setOnItemClickListener(view -> {
            if (StringUtils.isEmpty((String) view.getTag())) {
                photoTarget = 1;
                requestPermission(1);
            } else {
                showBigImage(view, (String) view.getTag());
            }
        });
        modifyPhotosView.setOnItemClickListener(view -> {
            if (StringUtils.isEmpty((String) view.getTag())) {
                photoTarget = 2;
                requestPermission(1);
            } else {
                showBigImage(view, (String) view.getTag());
            }
        });
        // Removal asks for confirmation, then drops the path from both the grid and the presenter
        // list, so the returned Images match what is shown.
        photosView.setOnRemoveClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                String path = (String) v.getTag();
                DialogHelper.showAlert(FactorActivity.this.activity, "删除照片", "确定要删除该照片吗？", "删除",
                        (dialog, which) -> {
                            photosView.removePhoto(path);
                            presenter.imagePaths.remove(path);
                        });

            }
        });
        modifyPhotosView.setOnRemoveClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                String path = (String) v.getTag();
                DialogHelper.showAlert(FactorActivity.this.activity, "删除照片", "确定要删除该照片吗？", "删除",
                        (dialog, which) -> {
                            modifyPhotosView.removePhoto(path);
                            presenter.extraPaths.remove(path);
                        });

            }
        });
        // The template's reference and content fields are shown as text in both modes.
        accordingToText.setText(presenter.dangerTemplate.getAccordingTo());
        accordingToNoText.setText(presenter.dangerTemplate.getAccordingToNo());
        accordingToItemText.setText(presenter.dangerTemplate.getAccordingToItem());
        checkContentText.setMText(presenter.dangerTemplate.getCheckContent());
        checkContentText.setTextColor(ResourceUtil.getColorRes(R.color.colorTextHint));
    }


    /**
     * Makes the five measure checkboxes clickable only in editable mode and sends all of them to
     * checkListener, which tells them apart by view id.
     */
    private void initMeasureChecks() {
        defendCheck.setClickable(editable);
        disposeCheck.setClickable(editable);
        educationCheck.setClickable(editable);
        manageCheck.setClickable(editable);
        technologyCheck.setClickable(editable);
        defendCheck.setOnCheckedChangeListener(checkListener);
        disposeCheck.setOnCheckedChangeListener(checkListener);
        educationCheck.setOnCheckedChangeListener(checkListener);
        manageCheck.setOnCheckedChangeListener(checkListener);
        technologyCheck.setOnCheckedChangeListener(checkListener);
    }

    /**
     * Request 19000 is the camera route opened in handlePermissionResult. Its compressed image
     * path goes to the hazard list when photoTarget is 1 and to the rectification list otherwise,
     * updating both the presenter list and the grid. Results that are not RESULT_OK are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 19000:
                    String path = data.getStringExtra("CompressPath");
                    if (photoTarget == 1) {
                        presenter.imagePaths.add(path);
                        photosView.addPhoto(path);
                    } else {
                        presenter.extraPaths.add(path);
                        modifyPhotosView.addPhoto(path);
                    }

                    break;

            }
        }
    }

    /**
     * Request code 1 comes from the add tiles. The camera opens only when every permission was
     * granted; a denial does nothing here.
     */
    @Override
    public void handlePermissionResult(int requestCode, boolean isAllGranted) {
        super.handlePermissionResult(requestCode, isAllGranted);
        switch (requestCode) {
            case 1:
                if (isAllGranted) {
                    openActivity("/service/prettyCamera", 19000, R.anim.push_bottom_in, 0, false);
                }
                break;
        }
    }

    /**
     * Shows or hides the text block of the measure category whose checkbox changed.
     */
    CompoundButton.OnCheckedChangeListener checkListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only user taps get past this check. Programmatic setChecked calls, such as those in
            // restoreMeasures, leave the button unpressed and are ignored.
            if (!buttonView.isPressed())
                return;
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
            // Posted so the scroll runs after the visibility change has been laid out; scrolling
            // at once would still use the old content height.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mFxRelativeLayout.getMyScrollView().fullScroll(View.FOCUS_DOWN);
                }
            });
        }
    };

    /**
     * Turning the hazard switch on opens the hazard sections at once. Turning it off asks whether
     * it was a false report: confirming discards the hazard photos and resets the grid to only the
     * add tile, while cancelling switches it back on.
     */
    private SwitchButton.OnSwitchCheckedListener statusListener = new SwitchButton.OnSwitchCheckedListener() {

        @Override
        public void onCheckedChanged(SwitchButton view, boolean isChecked) {
            if (isChecked) {
                riskLayout.setBackgroundResource(R.drawable.bg_view_with_top_conner_selector);
                photosLayout.setVisibility(View.VISIBLE);
                dangerLevelItem.setVisibility(View.VISIBLE);
                mendLayout.setVisibility(View.VISIBLE);
            } else {
                DialogHelper.showAlert(FactorActivity.this, "温馨提示", "误报了吗？",
                        "确定误报",
                        (dialog, which) -> {
                            presenter.imagePaths.clear();
                            photosView.removeAllViews();
                            photosView.addAddButton(R.drawable.ic_add);
                            riskLayout.setBackgroundResource(R.drawable.bg_view_with_conner_selector);
                            photosLayout.setVisibility(View.GONE);
                            dangerLevelItem.setVisibility(View.GONE);
                            mendLayout.setVisibility(View.GONE);
                        },
                        "取消",
                        (dialog, which) -> {
                            statusSwitch.setChecked(true);
                        });

            }
        }
    };

    /**
     * Turning rectification off clears the after-photos from both the presenter and the grid at
     * once, with no confirmation, and leaves only the add tile.
     */
    private SwitchButton.OnSwitchCheckedListener modifyListener = new SwitchButton.OnSwitchCheckedListener() {

        @Override
        public void onCheckedChanged(SwitchButton view, boolean isChecked) {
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
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.edt_danger_level:
                DialogHelper.showListPicker(activity, presenter.dangerLevels, selectedItem, (position, v)->onDangerLevelSelected(position, v));
                break;
            // Confirm runs its checks in this order and stops at the first failure with a toast: a
            // level and hazard photos when a hazard is reported, after-photos when rectified, then
            // the measure text.
            case R.id.rl_rightNav:
                if (statusSwitch.isChecked() && StringUtils.isEmpty(dangerLevelItem.getTagValue())) {
                    showToast("请选择隐患等级");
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
                // Rebuilds measuresBuilder from the visible categories. An empty visible field
                // shows a toast and clears measuresValid, which blocks returnResult below. With
                // the switch off and no category open, the string is empty and the result is still
                // returned.
                collectMeasures();
                if (modifySwitch.isChecked() && StringUtils.isEmpty(measuresBuilder.toString())) {
                    showToast("请填写整改措施说明");
                    return;
                }
                if(measuresValid) {
                    returnResult();
                }
                break;
        }
    }

    /**
     * The picker's clicked view carries the chosen SimpleItem as its tag; it is kept for
     * returnResult and shown on the card.
     */
    private void onDangerLevelSelected(int position, View v) {
        selectedItem = (SimpleItem) v.getTag();
        bindDangerLevel(dangerLevelItem, selectedItem);
    }

    /**
     * Packs the answers into the result intent. Each switch becomes 1 or -1, Emend is the string
     * from the last collectMeasures run (empty if it never ran, as on the back path), and
     * DangerLevel is the selected item's id or null.
     */
    private void returnResult() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("Images", presenter.imagePaths);
        intent.putExtra("Remark", remarkEdit.getText().toString());
        intent.putExtra("HaveRisk", statusSwitch.isChecked() ? 1 : -1);
        intent.putExtra("HaveEmend", modifySwitch.isChecked() ? 1 : -1);
        intent.putExtra("Emend", measuresBuilder.toString());
        intent.putExtra("ModifyUrl", presenter.extraPaths);
        intent.putExtra("DangerLevel", selectedItem == null ? null :selectedItem.getId());
        destoryActivity(RESULT_OK, intent);
    }

    /**
     * Shows the item's text on the card and keeps the item as the card's tag.
     */
    private void bindDangerLevel(CardItem view, SimpleItem item) {
        view.setText(item.getValue());
        view.setTag(item);
    }


    public void initSuccess() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_factor;
    }

    /**
     * Created on the first call and reused, so the presenter field and later callers share one
     * instance.
     */
    @Override
    public FactorContract.FactorPresenter getPresenter() {
        if (presenter == null) {
            presenter = new FactorPresenterImpl();
        }
        return presenter;
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    /**
     * In editable mode, leaving with the hazard switch off counts as confirming no hazard and
     * returns a result after a dialog. With the switch on, a dialog warns that input will be lost
     * and closes without a result. Read-only screens close at once.
     */
    @Override
    public void back() {
        if (presenter.checkPlace.getCheckStatus() == 0) {
            if(!statusSwitch.isChecked()){
                DialogHelper.showAlert(this, "温馨提示", "是否确认无隐患？",
                        "确定",
                        (dialog, which) -> {

                            returnResult();

                        });
            } else {
                DialogHelper.showAlert(this, "温馨提示", "退出将会丢失数据，确认退出吗？",
                        "确定",
                        (dialog, which) -> {

                            destoryActivity();

                        });
            }

        } else {

            destoryActivity();
        }
    }

    /**
     * Sends the hardware back key through back() so its dialogs apply; returning true stops the
     * default finish.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Encodes each visible category as label:text; in a fixed order: technology, management,
     * training, emergency, protection. ASCII colons and semicolons in the text become full-width
     * ones so restoreMeasures can split the string back. For example, management text a:b;c gives
     * 管理措施:a：b；c; . It stops at the first visible empty field, leaving a partial builder and
     * measuresValid false.
     */
    private boolean collectMeasures() {
        measuresValid = true;
        measuresBuilder.setLength(0);
        if (technologyLayout.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(projectEdit.getText().toString())) {
                measuresValid=false;
                showToast("请输入工程技术的整改措施");
                return false;
            }
            measuresBuilder.append("工程技术:").append(projectEdit.getText().toString()
                    .replace(":","：")
                    .replace(";","；")).append(";");
        }
        if (manageLayout.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(manageEdit.getText().toString())) {
                measuresValid=false;
                showToast("请输入管理措施的整改措施");
                return false;
            }
            measuresBuilder.append("管理措施:").append(manageEdit.getText().toString()
                    .replace(":","：")
                    .replace(";","；")).append(";");
        }
        if (educationLayout.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(educationEdit.getText().toString())) {
                measuresValid=false;
                showToast("请输入培训教育的整改措施");
                return false;
            }
            measuresBuilder.append("培训教育:").append(educationEdit.getText().toString()
                    .replace(":","：")
                    .replace(";","；")).append(";");
        }
        if (disposeLayout.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(disposeEdit.getText().toString())) {
                measuresValid=false;
                showToast("请输入应急处置的整改措施");
                return false;
            }
            measuresBuilder.append("应急处置:").append(disposeEdit.getText().toString()
                    .replace(":","：")
                    .replace(";","；")).append(";");
        }
        if (defendLayout.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(protectionEdit.getText().toString())) {
                measuresValid=false;
                showToast("请输入个体防护的整改措施");
                return false;
            }
            measuresBuilder.append("个体防护:").append(protectionEdit.getText().toString()
                    .replace(":","：")
                    .replace(";","；")).append(";");
        }
        return measuresValid;
    }

    /**
     * Reverses collectMeasures: it splits entries on ';' and each entry on ':', and for a known
     * label it fills the text, ticks the box and opens the block itself. Entries with any other
     * label are skipped.
     */
    private void restoreMeasures(String emend){
        String measures[] = emend.split(";");
        for (int i=0; i<measures.length; i++){
            String item[] = measures[i].split(":");
            if("工程技术".equals(item[0])){
                projectEdit.setText(item[1]);
                technologyCheck.setChecked(true);
                technologyLayout.setVisibility(View.VISIBLE);
            }
            else  if("管理措施".equals(item[0])){
                manageEdit.setText(item[1]);
                manageCheck.setChecked(true);
                manageLayout.setVisibility(View.VISIBLE);
            }
            else  if("培训教育".equals(item[0])){
                educationEdit.setText(item[1]);
                educationCheck.setChecked(true);
                educationLayout.setVisibility(View.VISIBLE);
            }
            else  if("应急处置".equals(item[0])){
                disposeEdit.setText(item[1]);
                disposeCheck.setChecked(true);
                disposeLayout.setVisibility(View.VISIBLE);
            }
            else  if("个体防护".equals(item[0])){
                protectionEdit.setText(item[1]);
                defendCheck.setChecked(true);
                defendLayout.setVisibility(View.VISIBLE);
            }
        }

        // A read-only value with no ';' is not in the category format, so it is shown whole in the
        // single free-text field and the category blocks are hidden.
        if(!emend.contains(";")&&!editable){
            emendEdit.setVisibility(View.VISIBLE);
            measureLayout.setVisibility(View.GONE);
            measureHintText.setVisibility(View.GONE);
            emendEdit.setText(emend);
            if(StringUtils.isEmpty(emend)){
                emendEdit.setText("无整改措施说明");
            }
        } else {
            emendEdit.setVisibility(View.GONE);
            measureLayout.setVisibility(View.VISIBLE);
            measureHintText.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Enables or disables every measure field. When they are disabled, empty category fields get a
     * placeholder text; the free-text field is not filled here.
     */
    private void setEditable(boolean enable){

        protectionEdit.setEnabled(enable);
        projectEdit.setEnabled(enable);
        disposeEdit.setEnabled(enable);
        manageEdit.setEnabled(enable);
        educationEdit.setEnabled(enable);
        emendEdit.setEnabled(enable);
        if(!enable){
            if(TextUtils.isEmpty(protectionEdit.getText().toString())){
                protectionEdit.setText("无整改措施说明");
            }
            if(TextUtils.isEmpty(projectEdit.getText().toString())){
                projectEdit.setText("无整改措施说明");
            }
            if(TextUtils.isEmpty(disposeEdit.getText().toString())){
                disposeEdit.setText("无整改措施说明");
            }
            if(TextUtils.isEmpty(manageEdit.getText().toString())){
                manageEdit.setText("无整改措施说明");
            }
            if(TextUtils.isEmpty(educationEdit.getText().toString())){
                educationEdit.setText("无整改措施说明");
            }
        }
    }
}
