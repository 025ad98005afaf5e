/*
 * Collects a new deadline, a reason and optional photos for an extension request, then returns
 * them to the calling screen as an activity result. initialize reads the mode and asks the
 * presenter for any earlier values; the presenter also holds the image path list that this screen
 * edits. Tapping the add tile leads through a permission request to a camera screen, and the path
 * it returns is added to that list. Submitting checks the date card and the remark, then has the
 * presenter upload the images. Once the upload is done, uploadFilesSuccess closes the screen and
 * returns the collected values.
 */
package com.za.education.page.Extension;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.common.utils.CollectionUtil;
import com.common.utils.DateUtil;
import com.common.utils.StringUtils;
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

@Route(path = "/service/extension")
public class ExtensionActivity extends BaseActivity<ExtensionContract.ExtensionView, ExtensionContract.ExtensionPresenter> implements ExtensionContract.ExtensionView {

    public static final String TAG = "ExtensionActivity";

    @AnnotationsUtil.ViewInject(viewId = R.id.edt_date)
    private CardItem dateItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_remark)
    private LinearLayout remarkLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_remark)
    private EditText remarkInput;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_photos)
    private LinearLayout photosLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.v_line)
    private LinearLayout dividerLine;
    @AnnotationsUtil.ViewInject(viewId = R.id.v_photos)
    private PhotosView photosView;

    /**
     * Read from the bundle key Mode, defaulting to 1; the value 2 changes the title and hides the
     * photo section and its divider.
     */
    private int mode;
    private ExtensionPresenterImpl presenter;
    /**
     * Holds the chosen deadline; it starts at the current moment, is replaced only by a date that
     * passes the checks in dateSetListener, and its millis become the Date result.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Cards checked by validateCardItemForm on submit; only the date card is ever added.
     */
    private List<CardItem> cardItems = new ArrayList<>();


    @Override
    public ExtensionContract.ExtensionPresenter getPresenter() {
        if (null == presenter) {
            presenter = new ExtensionPresenterImpl();
        }
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_extension;
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("延期整改");
        mode = getBundle().getInt("Mode", 1);
        // Mode 2 has no photo section, so the remark block takes the bottom-rounded background
        // that ends the form.
        if (mode == 2) {
            mToolBarData.setTitle("延期督办");
            photosLayout.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
            remarkLayout.setBackgroundResource(R.drawable.bg_white_with_bottom_corner);

        }
        showBottomButton("确认延期", bottomClickListener);
        requestToolBar();
        presenter.init();


        // The add tile has an empty tag; every other tile carries its photo path as the tag.
        photosView.setOnItemClickListener(view -> onPhotoClick(view));
        photosView.setOnRemoveClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                String photoCode = (String) view.getTag();
                DialogHelper.showAlert(activity,
                        "删除照片",
                        "确定要删除该照片吗？",
                        "删除", (dialog, which) -> removePhoto(photoCode, dialog, which));
            }

            private void removePhoto(String photoCode, DialogInterface dialogInterface, int i) {
                photosView.removePhoto(photoCode);
                // The path must also leave the presenter's list, since that list is what gets
                // uploaded and returned as Images.
                presenter.imagePaths.remove(photoCode);
            }
        });
        if (!CollectionUtil.isEmpty(presenter.imagePaths)) {
            photosView.addPhotos(presenter.imagePaths, true);
        }
        // With five or more restored photos no add tile is shown.
        if (presenter.imagePaths.size() < 5) {
            photosView.addAddButton(R.drawable.ic_add);
        }

        // A stored value of 0 means no earlier date was passed, so the card stays blank and the
        // calendar stays at now.
        if (presenter.extensionDate > 0) {
            calendar.setTimeInMillis(presenter.extensionDate);
            bindCardItem(dateItem, new SimpleItem(DateUtil.format(calendar.getTimeInMillis(), DateUtil.DATE_FORMAT.toPattern())));
        }
        remarkInput.setText(presenter.delayRemark);

        cardItems.add(dateItem);

    }

    private void onPhotoClick(View v) {
        // An empty tag marks the add tile: it asks for permission with request code 1, which
        // handlePermissionResult turns into the camera screen.
        if (StringUtils.isEmpty((String) v.getTag())) {
            requestPermission(1);
        } else {
            showBigImage(v, (String) v.getTag());
        }
    }

    private void onSubmitClick(View v) {
        if (!validateCardItemForm(cardItems)) {
            return;
        }
        if (StringUtils.isEmpty(remarkInput.getText().toString())) {
            showToast("请输入延期理由");
            return;
        }
        // This call returns before the upload is done; the presenter's onImagesUploaded later
        // calls uploadFilesSuccess.
        presenter.uploadImages("correct_extension");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // 19000 matches the request code passed to openActivity once the camera permission is
        // granted.
        if (requestCode == 19000) {
            String imgPath = data.getStringExtra("CompressPath");
            presenter.imagePaths.add(imgPath);
            photosView.addPhoto(imgPath);
        }
    }

    @Override
    public void handlePermissionResult(int requestCode, boolean isAgree) {
        super.handlePermissionResult(requestCode, isAgree);
        // Only request code 1, sent by onPhotoClick, opens the camera, and only if permission was
        // granted.
        if (requestCode != 1 || !isAgree) {
            return;
        }
        openActivity("/service/prettyCamera", 19000, R.anim.push_bottom_in, 0, false);
    }

    private View.OnClickListener bottomClickListener = (v) -> {
        onSubmitClick(v);
    };

    private void showDatePicker() {
        DatePickerDialog dialog = DatePickerDialog.newInstance(dateSetListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        dialog.setVersion(DatePickerDialog.Version.VERSION_1);
        dialog.show(getSupportFragmentManager(), "Datepickerdialog");
    }

    private void bindCardItem(CardItem cardItem, SimpleItem item) {
        cardItem.setText(item.getValue());
        cardItem.setTag(item);
    }

    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
            Calendar now = Calendar.getInstance();
            Calendar max = Calendar.getInstance();
            max.add(Calendar.MONTH, 1);

            // selected copies now, so it keeps the current time of day. Picking today gives the
            // same millis as now and is rejected, and picking tomorrow passes. Picking the same
            // day next month lands just before max, because max was read a moment later, so it is
            // accepted.
            Calendar selected = (Calendar) now.clone();
            selected.set(year, monthOfYear, dayOfMonth);
            if (selected.getTimeInMillis() <= now.getTimeInMillis()) {
                showToast("截至时间必须超过今天");
                return;
            }
            if (selected.getTimeInMillis() > max.getTimeInMillis()) {
                showToast("限期整改截止日期不能超过一个月");
                return;
            }
            calendar = selected;
            bindCardItem(dateItem, new SimpleItem(DateUtil.format(calendar.getTimeInMillis(), DateUtil.DATE_FORMAT.toPattern())));
        }
    };


    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only the date card opens the picker; every click also reaches the base class first.
        if (view.getId() == R.id.edt_date) {
            showDatePicker();
        }
    }

    @Override
    public void uploadFilesSuccess() {
        Intent data = new Intent();
        // Date is the millis of the last accepted calendar; Images is the presenter's list after
        // any additions and removals.
        data.putExtra("Date", calendar.getTimeInMillis());
        data.putExtra("Remark", remarkInput.getText().toString());
        data.putStringArrayListExtra("Images", presenter.imagePaths);
        destoryActivity(RESULT_OK, data);
    }

    public void initSuccess() {

    }

}
