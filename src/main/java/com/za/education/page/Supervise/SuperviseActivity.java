/*
 * Collects one supervision record: communication method, due date, result and at least one
 * evidence photo, then hands it back to the calling screen. The cards are registered in
 * initialize, and presenter.init supplies the picker options. Taking a photo runs in three steps:
 * permission request 1, the camera route opened with request code 19000, then onActivityResult.
 * Each captured path is added both to the PhotosView and to presenter.imagePaths, and each removal
 * takes it out of both, so the two stay in step. Submitting validates the cards and the photo
 * list, then starts the upload. When the upload finishes, the presenter calls uploadFilesSuccess,
 * which returns the values as RESULT_OK extras.
 */
package com.za.education.page.Supervise;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.common.util.CollectionUtil;
import com.common.util.DateUtil;
import com.common.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.za.education.R;
import com.za.education.base.BaseActivity;
import com.za.education.bean.SimpleItem;
import com.za.education.listener.ViewClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.education.widget.CardItem;
import com.za.education.widget.PhotosView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 主要功能：监督指导
 */
@Route(path = "/check/supervise")
public class SuperviseActivity
        extends BaseActivity<SuperviseContract.SuperviseView, SuperviseContract.SupervisePresenter>
        implements SuperviseContract.SuperviseView {
    /**
     * 日志输出标志
     **/
    public static final String TAG = "SuperviseActivity";
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_method)
    private CardItem methodItem;

    @AnnotationsUtil.ViewInject(viewId = R.id.edt_date)
    private CardItem dateItem;

    @AnnotationsUtil.ViewInject(viewId = R.id.edt_result)
    private CardItem resultItem;

    @AnnotationsUtil.ViewInject(viewId = R.id.v_photos)
    private PhotosView photosView;

    private SupervisePresenterImpl presenter;

    /**
     * Holds the chosen due date. It starts as the moment the activity is created, which matches
     * the date card's initial text, and it seeds the picker each time the picker opens.
     */
    private Calendar selectedDate = Calendar.getInstance();
    /**
     * Only cards added here are checked by validateCardItemForm when the user submits.
     */
    private List<CardItem> cardItems = new ArrayList<>();

    /**
     * 选择日期的监听器
     **/
    private DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePickerDialog view, int year, int month, int date) {
            // The picked day keeps the current time of day, and it is created after now. So
            // picking today passes the check, while picking yesterday gives about 24 hours fewer
            // milliseconds and is rejected.
            Calendar now = Calendar.getInstance();
            Calendar selected = Calendar.getInstance();
            // Calendar months are zero-based, matching the month the picker passes in.
            selected.set(year, month, date);
            if (selected.getTimeInMillis() < now.getTimeInMillis()) {
                showToast("督办时间不能小于今天");
                return;
            }
            // Stored only after the check passes, so a rejected pick leaves the earlier date on
            // both the card and the returned result.
            selectedDate = selected;
            setCardValue(dateItem, new SimpleItem(DateUtil.formatMillis(selectedDate.getTimeInMillis(), DateUtil.DEFAULT_FORMAT.toPattern())));
        }
    };

    private View.OnClickListener clickListener = view -> onSubmitClick(view);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("提交督办");
        showBottomButton("提交督办", clickListener);
        requestToolBar();
        cardItems.add(methodItem);
        // The card shows today's date before the user picks anything, so a form left untouched
        // still carries a date.
        setCardValue(dateItem, new SimpleItem(DateUtil.formatNow(DateUtil.DEFAULT_FORMAT.toPattern())));
        cardItems.add(dateItem);
        cardItems.add(resultItem);
        photosView.addAddButton(R.drawable.ic_add);
        photosView.setOnItemClickListener(this::onPhotoClick);
        photosView.setOnRemoveClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(final View view) {
                // The photo's tag is used as the key for removal from both the PhotosView and
                // presenter.imagePaths.
                String tag = (String) view.getTag();
                DialogHelper.showAlert(activity, "删除照片", "确定要删除该照片吗？",
                        "删除", (dialog, which) -> confirmRemove(tag, dialog, which));
            }

            private void confirmRemove(String tag, DialogInterface dialog, int which) {
                photosView.removePhoto(tag);
                // Removing the path here keeps the submitted list the same as the photos on
                // screen.
                presenter.imagePaths.remove(tag);
            }
        });
        // Must run before any picker click, because the pickers read presenter.methodOptions and
        // presenter.resultOptions, which are filled here.
        presenter.init();
    }

    private void onPhotoClick(View view) {
        // an empty tag marks the add button
        if (StringUtils.isEmpty((String) view.getTag())) {
            // Request code 1 is the one handlePermissionResult checks before it opens the camera.
            requestPermission(1);
        } else {
            showBigImage(view, (String) view.getTag());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // 19000 is the request code passed to openActivity for the camera route. The result
        // carries the image path under the "CompressPath" extra.
        if (requestCode == 19000) {
            String imagePath = data.getStringExtra("CompressPath");
            presenter.imagePaths.add(imagePath);
            photosView.addPhoto(imagePath);
        }
    }

    @Override
    public void handlePermissionResult(int requestCode, boolean success) {
        super.handlePermissionResult(requestCode, success);
        if (requestCode == 1 && success) {
            openActivity("/service/prettyCamera", 19000, R.anim.push_bottom_in, 0, false);
        }
    }

    private void showDatePicker() {
        // The picker opens on the last accepted date, or on today if nothing has been picked yet.
        DatePickerDialog datePicker = DatePickerDialog.newInstance(dateListener, selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        datePicker.setVersion(DatePickerDialog.Version.VERSION_1);
        datePicker.show(getSupportFragmentManager(), "Datepickerdialog");
    }

    /**
     * 提交结果
     **/
    private void onSubmitClick(View view) {
        // Checks the three registered cards first. A photo-less form is only checked after the
        // cards pass.
        if (!validateCardItemForm(cardItems)) {
            return;
        }
        if (CollectionUtil.isEmpty(presenter.imagePaths)) {
            showToast("请上传单位佐证材料");
            return;
        }
        // On success the presenter's onImagesUploaded calls uploadFilesSuccess, which closes this
        // screen.
        presenter.uploadImages("supervision");
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.edt_date) {
            showDatePicker();
        } else if (id == R.id.edt_method) {
            //沟通方式
            DialogHelper.showPicker(this, presenter.methodOptions, methodItem.getCurrentTag(), this::onMethodSelected);

        } else if (id == R.id.edt_result) {
            //督办结果
            DialogHelper.showPicker(this, presenter.resultOptions, resultItem.getCurrentTag(), this::onResultSelected);

        }
    }

    private void onMethodSelected(int index, View view) {
        SimpleItem data = (SimpleItem) view.getTag();
        setCardValue(methodItem, data);
    }

    private void onResultSelected(int index, View view) {
        SimpleItem data = (SimpleItem) view.getTag();
        setCardValue(resultItem, data);
    }

    /**
     * Stores the whole SimpleItem as the card's tag; getCurrentTag and getTagValue read it back
     * later.
     */
    private void setCardValue(CardItem item, SimpleItem data) {
        item.setText(data.getValue());
        item.setTag(data);
    }

    @Override
    public SuperviseContract.SupervisePresenter getPresenter() {
        // Created lazily, and the field is reused, so initialize, the pickers and the submit step
        // all share one presenter and its imagePaths.
        if (presenter == null) {
            presenter = new SupervisePresenterImpl();
        }
        return presenter;
    }

    @Override
    public void uploadFilesSuccess() {
        Intent intent = new Intent();
        intent.putExtra("Method", methodItem.getTagValue());
        // Always sent as yyyy-MM-dd from selectedDate, whatever format the date card displays.
        intent.putExtra("Date", DateUtil.formatDate(selectedDate.getTime(), "yyyy-MM-dd"));
        intent.putExtra("Result", resultItem.getTagValue());
        intent.putExtra("Images", presenter.imagePaths);
        destoryActivity(RESULT_OK, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_supervise;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
