/*
 * Shows a hazard that is waiting for rectification and lets the user record the outcome.
 * initialize starts the presenter, which loads the detail and calls initSuccess to fill the
 * read-only fields. The status picker then switches between two sections: a rectified one with
 * after photos and measure fields revealed by checkboxes, and a not-rectified one with a handling
 * method, an optional deadline, a reason and attached photos. Confirm checks the chosen section,
 * copies the matching photo list into presenter.imagePaths and asks the presenter to upload. When
 * the upload finishes, the presenter calls uploadFilesSuccess, which builds the ReqDangerDetail
 * and submits it.
 */
package com.za.education.page.DangerWaitDetail;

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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.util.CollectionUtil;
import com.common.util.DateFormat;
import com.common.util.StringUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.za.education.R;
import com.za.education.base.BaseActivity;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.request.ReqDangerDetail;
import com.za.education.listener.ViewClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.education.widget.AutoSplitTextView;
import com.za.education.widget.CardItem;
import com.za.education.widget.PhotosView;

import java.util.Calendar;

@Route(path = "/danger/wait/detail")
public class DangerWaitActivity extends BaseActivity<DangerWaitContract.DangerWaitView, DangerWaitContract.DangerWaitBasePresenter> implements DangerWaitContract.DangerWaitView {
    public static final String TAG = "DangerWaitActivity";

    /**
     * Created lazily by getPresenter. initialize and the listeners use this field directly, so
     * getPresenter has to run before them.
     */
    private DangerWaitPresenter presenter;

    @AnnotationsUtil.ViewInject(viewId = R.id.tv_riskPart)
    private AutoSplitTextView riskPartView;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_riskPoint)
    private AutoSplitTextView riskPointView;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_riskDesc)
    private AutoSplitTextView riskDescView;

    @AnnotationsUtil.ViewInject(viewId = R.id.tv_riskRemark)
    private TextView riskRemarkView;

    //整改前图片
    @AnnotationsUtil.ViewInject(viewId = R.id.v_beforePhotos)
    private PhotosView beforePhotos;

    /**
     * Rectified section, shown by toggleCorrectSection when the status is 已整改; noneCorrectLayout
     * is its counterpart.
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_correctAfter)
    private LinearLayout correctAfterLayout;
    //整改状态
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_status)
    private CardItem statusItem;
    //未整改
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_none_correct)
    private LinearLayout noneCorrectLayout;
    //未整改处理
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_method)
    private CardItem methodItem;
    //整改截至日期
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_date)
    private CardItem dateItem;
    //整改后附带图片
    @AnnotationsUtil.ViewInject(viewId = R.id.v_afterPhotos)
    private PhotosView afterPhotos;
    //未整改附带图片
    @AnnotationsUtil.ViewInject(viewId = R.id.v_attachPhotos)
    private PhotosView attachPhotos;
    //未整改理由
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_measure)
    private EditText measureEdit;

    /**
     * Measure sections, each shown or hidden by its checkbox; buildMeasuresText reads only the
     * visible ones.
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_technology)
    private LinearLayout technologyLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_manage)
    private LinearLayout manageLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_education)
    private LinearLayout educationLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_defend)
    private LinearLayout defendLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_dispose)
    private LinearLayout disposeLayout;

    /**
     * Inputs for the five measures, read by buildMeasuresText in the order project, manage, train,
     * dispose, protection.
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.et_project)
    private EditText projectEdit;
    @AnnotationsUtil.ViewInject(viewId = R.id.et_manage)
    private EditText manageEdit;
    @AnnotationsUtil.ViewInject(viewId = R.id.et_train)
    private EditText trainEdit;
    @AnnotationsUtil.ViewInject(viewId = R.id.et_dispose)
    private EditText disposeEdit;
    @AnnotationsUtil.ViewInject(viewId = R.id.et_protection)
    private EditText protectionEdit;

    /**
     * Checkboxes that toggle the matching section through checkListener, wired in
     * bindCheckListeners.
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.cb_technology)
    private CheckBox technologyCheck;
    @AnnotationsUtil.ViewInject(viewId = R.id.cb_manage)
    private CheckBox manageCheck;
    @AnnotationsUtil.ViewInject(viewId = R.id.cb_education)
    private CheckBox educationCheck;
    @AnnotationsUtil.ViewInject(viewId = R.id.cb_dispose)
    private CheckBox disposeCheck;
    @AnnotationsUtil.ViewInject(viewId = R.id.cb_defend)
    private CheckBox defendCheck;


    @Override
    public int getLayoutId() {
        return R.layout.act_danger_wait;
    }

    @Override
    public String getTagName() {
        return TAG;
    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setScroll(true);
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public DangerWaitContract.DangerWaitBasePresenter getPresenter() {
        if (presenter == null)
            presenter = new DangerWaitPresenter();
        return presenter;
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("整改情况");
        mToolBarData.setNavigationRightText("整改记录");
        requestToolBar();
        // Reads the passed item and starts the detail load; initSuccess runs later, when the load
        // returns.
        presenter.init();

        showBottomButton("确认", confirmListener);

        // Only the two editable grids get an add tile; the before grid only displays photos.
        afterPhotos.addAddButton(R.drawable.ic_add);
        attachPhotos.addAddButton(R.drawable.ic_add);
        // All three grids share itemClickListener, where a tile with an empty tag starts the
        // camera flow.
        beforePhotos.setOnItemClickListener(itemClickListener);
        afterPhotos.setOnItemClickListener(itemClickListener);
        attachPhotos.setOnItemClickListener(itemClickListener);
        afterPhotos.setOnRemoveClickListener(afterRemoveListener);
        attachPhotos.setOnRemoveClickListener(attachRemoveListener);

        bindCheckListeners();
    }

    /**
     * A tile without a path tag asks for permission 1, which leads to the camera with request code
     * 19000. A tagged tile is shown enlarged.
     */
    View.OnClickListener itemClickListener = view -> {
        if (StringUtils.isEmpty((String) view.getTag())) {
            requestPermission(1);
        } else {
            showBigImage(view, (String) view.getTag());
        }
    };

    /**
     * Asks for confirmation, then removes an attached photo from both the grid and
     * presenter.attachImages. presenter.imagePaths is left as is because confirm rebuilds it.
     */
    ViewClickListener attachRemoveListener = new ViewClickListener() {
        @Override
        public void onViewClick(View view) {
            final String tag = (String) view.getTag();
            DialogHelper.showAlert(activity, "删除照片", "确定要删除该照片吗？", "删除", (dialog, which)
                    -> removeImage(tag, dialog, which));
        }

        private void removeImage(String path, DialogInterface dialog, int which) {
            attachPhotos.removePhoto(path);
            presenter.attachImages.remove(path);
        }
    };

    /**
     * Same as attachRemoveListener, but for the rectified photos in afterImages.
     */
    ViewClickListener afterRemoveListener = new ViewClickListener() {
        @Override
        public void onViewClick(View view) {
            final String tag = (String) view.getTag();
            DialogHelper.showAlert(activity, "删除照片", "确定要删除该照片吗？", "删除", (dialog, which)
                    -> removeImage(tag, dialog, which));
        }

        private void removeImage(String path, DialogInterface dialog, int which) {
            afterPhotos.removePhoto(path);
            presenter.afterImages.remove(path);
        }
    };


    /**
     * Checks the chosen branch in order and stops at the first missing input with a toast. 已整改
     * needs at least one after photo and non-empty visible measures. 未整改 needs a handling method,
     * a deadline when the method is 延期, and a reason; its photos are optional. imagePaths is
     * cleared and refilled from the branch's own list, so photos taken under the other status are
     * not uploaded.
     */
    private View.OnClickListener confirmListener = view -> {
        if (StringUtils.isEmpty(statusItem.getTagValue())) {
            showToast("请选择整改状态");
            return;
        }
         if ("已整改".equals(statusItem.getTagValue())) {
            if (CollectionUtil.isEmpty(presenter.afterImages)) {
                showToast("请上传照片");
                return;
            }
            // An empty string means no measure section is visible, or buildMeasuresText already
            // reported an empty visible field.
            if (StringUtils.isEmpty(buildMeasuresText())) {
                showToast("请输入整改措施");
                return;
            }
            presenter.imagePaths.clear();
            presenter.imagePaths.addAll(presenter.afterImages);
        } else if ("未整改".equals(statusItem.getTagValue())) {
            if (StringUtils.isEmpty(methodItem.getTagValue())) {
                showToast("请选择未整改处理");
                return;
            }
            if ("延期".equals(methodItem.getTagValue())) {
                if (StringUtils.isEmpty(dateItem.getText().toString())) {
                    showToast("请选择整改截止日期");
                    return;
                }
            }
            if (StringUtils.isEmpty(measureEdit.getText().toString())) {
                showToast("请输入未整改理由");
                return;
            }
            presenter.imagePaths.clear();
            presenter.imagePaths.addAll(presenter.attachImages);
        }
        // Completion returns through the presenter's onImagesUploaded into uploadFilesSuccess.
        presenter.uploadImages("review");
    };

    /**
     * Joins each visible measure as label:text; in section order. As soon as a visible field is
     * empty, it shows a toast and returns an empty string. ASCII colons and semicolons in the
     * user's text become full-width so they can't be taken for separators: project "a:b" with
     * manage "c" gives 工程技术:a：b;管理措施:c;. It runs once during confirm and again in
     * uploadFilesSuccess to fill the request.
     */
    private String buildMeasuresText() {
        StringBuilder builder = new StringBuilder();
        if (technologyLayout.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(projectEdit.getText().toString())) {
                showToast("请输入工程技术的整改措施");
                return "";
            }
            builder.append("工程技术:").append(projectEdit.getText().toString().replace(":", "："). replace(";", "；")).append(";");
        }
        if (manageLayout.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(manageEdit.getText().toString())) {
                showToast("请输入管理措施的整改措施");
                return "";
            }
            builder.append("管理措施:").append(manageEdit.getText().toString().replace(":", "："). replace(";", "；")).append(";");
        }
        if (educationLayout.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(trainEdit.getText().toString())) {
                showToast("请输入培训教育的整改措施");
                return "";
            }
            builder.append("培训教育:").append(trainEdit.getText().toString().replace(":", "："). replace(";", "；")).append(";");
        }
        if (disposeLayout.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(disposeEdit.getText().toString())) {
                showToast("请输入应急处置的整改措施");
                return "";
            }
            builder.append("应急处置:").append(disposeEdit.getText().toString().replace(":", "："). replace(";", "；")).append(";");
        }
        if (defendLayout.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(protectionEdit.getText().toString())) {
                showToast("请输入个体防护的整改措施");
                return "";
            }
            builder.append("个体防护:").append(protectionEdit.getText().toString().replace(":", "："). replace(";", "；")).append(";");
        }
        return builder.toString();
    }


    /**
     * Fills the read-only fields from the loaded detail; the before grid is set only when there
     * are images.
     */
    @Override
    public void initSuccess() {
        riskPartView.setMText(presenter.dangerDetail.getRiskPart());
        riskPointView.setMText(presenter.dangerDetail.getRiskPoint());
        riskDescView.setMText(presenter.dangerDetail.getRiskFactor());
        riskRemarkView.setText(presenter.dangerDetail.getRemark());
        if (presenter.dangerDetail.getBeforeImages() != null && !CollectionUtil.isEmpty(presenter.dangerDetail.getBeforeImages())) {
            beforePhotos.setPhotos(presenter.dangerDetail.getBeforeImages());
        }
    }


    /**
     * Permission request 1 comes only from itemClickListener. Once it is granted, the camera page
     * opens with request code 19000, which onActivityResult handles.
     */
    @Override
    public void handlePermissionResult(int requestCode, boolean granted) {
        super.handlePermissionResult(requestCode, granted);
        if (requestCode == 1 && granted)
            openActivity("/service/prettyCamera", 19000, R.anim.push_bottom_in, 0, false);
    }

    /**
     * Cancelled results are ignored. The CompressPath from a camera result goes into imagePaths
     * and into the list for the current status: afterImages for 已整改, attachImages otherwise.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 19000) {
            String path = data.getStringExtra("CompressPath");
            presenter.imagePaths.add(path);

            if (statusItem.getCurrentTag().getValue().equals("已整改")) {
                presenter.afterImages.add(path);
                afterPhotos.addPhotoView(path, true);
            } else {
                presenter.attachImages.add(path);
                attachPhotos.addPhotoView(path, true);
            }
        }
    }


    /**
     * The right nav opens the record list for the item's id. The two cards open list pickers
     * preselected with their current tag, and the date card opens the date picker.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rl_rightNav:
                openActivity("/correct/record", false, "dangerId", presenter.correctDangers.getId());
                break;
            case R.id.edt_status:
                DialogHelper.showListPicker(this, presenter.statusOptions, statusItem.getCurrentTag(), this::onStatusPicked);
                break;
            case R.id.edt_method:
                DialogHelper.showListPicker(this, presenter.methodOptions, methodItem.getCurrentTag(), this::onMethodPicked);
                break;
            case R.id.edt_date:
                showDatePicker();
                break;
        }
    }

    /**
     * Stores the picked status, then shows the section that matches it.
     */
    private void onStatusPicked(int position, View view) {
        SimpleItem item = (SimpleItem) view.getTag();
        bindOption(statusItem, item);
        toggleCorrectSection();
    }

    /**
     * Stores the picked handling method, then shows or hides the deadline card.
     */
    private void onMethodPicked(int position, View view) {
        SimpleItem item = (SimpleItem) view.getTag();
        bindOption(methodItem, item);
        toggleDelaySection();
    }

    /**
     * After each status pick, exactly one of the two sections is visible.
     */
    private void toggleCorrectSection() {
        if (statusItem.getCurrentTag().getValue().equals("已整改")) {
            //已整改,整改措施
            correctAfterLayout.setVisibility(View.VISIBLE);
            noneCorrectLayout.setVisibility(View.GONE);
        } else {
            correctAfterLayout.setVisibility(View.GONE);
            noneCorrectLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The deadline card is visible only when the method is 延期.
     */
    private void toggleDelaySection() {
        if (methodItem.getCurrentTag().getValue().equals("延期")) {
            dateItem.setVisibility(View.VISIBLE);
        } else {
            dateItem.setVisibility(View.GONE);
        }
    }

    CompoundButton.OnCheckedChangeListener checkListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            int id = compoundButton.getId();
            // isPressed is true only for a user touch, so checked changes made from code do not
            // toggle sections.
            if (!compoundButton.isPressed()) {
                return;
            }
            switch (id) {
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
                default:
                    break;
            }
            //向下滚动
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    mFxRelativeLayout.getMyScrollView().fullScroll(View.FOCUS_DOWN);
                }
            });
        }
    };

    private void bindCheckListeners() {
        defendCheck.setOnCheckedChangeListener(checkListener);
        disposeCheck.setOnCheckedChangeListener(checkListener);
        educationCheck.setOnCheckedChangeListener(checkListener);
        manageCheck.setOnCheckedChangeListener(checkListener);
        technologyCheck.setOnCheckedChangeListener(checkListener);
    }

    /**
     * Shows the item's value and keeps the item itself as the view's tag.
     */
    private void bindOption(CardItem itemView, SimpleItem item) {
        itemView.setText(item.getValue());
        itemView.setTag(item);
    }

    /**
     * Last accepted deadline. It starts at now and sets the picker's initial date.
     */
    private Calendar calendar = Calendar.getInstance();

    private void showDatePicker() {
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                dateRangeListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1);
        datePickerDialog.show(this.getSupportFragmentManager(), "Datepickerdialog");
    }


    private DatePickerDialog.OnDateSetListener dateRangeListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
            Calendar currentTime = Calendar.getInstance();
            Calendar maxTime = Calendar.getInstance();
            //整改截止日期不能超过一个月
            maxTime.add(Calendar.MONTH, 1);
            Calendar userTime = (Calendar) currentTime.clone();
            userTime.set(year, monthOfYear, dayOfMonth);

            if (userTime.getTimeInMillis() <= currentTime.getTimeInMillis()) {
                showToast("截至时间必须超过今天");
                return;
            } else if (userTime.getTimeInMillis() > maxTime.getTimeInMillis()) {
                showToast("整改截止日期不能超过一个月");
                return;
            }
            // The accepted date is kept so the picker reopens on it. It is then shown in
            // DATE_FORMAT as the card's text and tag.
            calendar = userTime;
            bindOption(dateItem, new SimpleItem(DateFormat.format(calendar.getTimeInMillis(), DateFormat.DATE_FORMAT.toPattern())));
        }
    };

    /**
     * Builds the request once the photos are uploaded. For 已整改 it sends the paths as after images,
     * with the measures text and the status. Otherwise it sends them as annexes with the deadline,
     * the reason and the handling method as status: 销号 becomes 已销号, and other methods such as 延期
     * pass unchanged.
     */
    @Override
    public void uploadFilesSuccess() {
        ReqDangerDetail req = new ReqDangerDetail();
        if (statusItem.getTagValue().equals("已整改")) {
            req.setAfterImages(presenter.imagePaths);
            req.setEmend(buildMeasuresText());
            req.setStatus(statusItem.getTagValue());
        } else {
            req.setListAnnex(presenter.imagePaths);
            req.setNextDeadline(dateItem.getTagValue());
            req.setRemark(measureEdit.getText().toString());
            req.setStatus(methodItem.getTagValue().equals("销号") ? "已" + methodItem.getTagValue() : methodItem.getTagValue());
        }
        req.setDangerId(presenter.dangerDetail.getId());
        presenter.submitDanger(req);
    }
}
