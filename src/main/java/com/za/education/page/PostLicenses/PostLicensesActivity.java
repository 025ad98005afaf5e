/*
 * Lets the user attach an image and a due date to each license row and reports the rows that are
 * complete. Tapping a row offers camera or album; the chosen image is uploaded through the
 * presenter, and the resulting URL is written into the row. A child view click opens a date
 * picker, a long click previews the image, and the touch listener clears the image after
 * confirmation. Every change goes through selectedLicense, updates the adapter row and sends
 * UPDATE_LICENSES with only the complete licenses.
 */
package com.za.education.page.PostLicenses;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.za.education.R;
import com.za.education.adapter.LicenseAdapter;
import com.za.education.base.TakePhotoActivity;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.License;
import com.za.education.bean.SimpleItem;
import com.za.education.listener.ItemViewListener;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;

import java.util.Calendar;

/**
 * 许可证信息
 */
@Route(path = "/service/postlicenses")
public class PostLicensesActivity extends TakePhotoActivity<PostLicensesContract.PostLicensesView, PostLicensesContract.PostLicensesPresenterBase>
        implements PostLicensesContract.PostLicensesView {
    public static final String TAG = "PostLicensesActivity";

    private PostLicensesPresenter presenter;

    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private RecyclerView recyclerView;
    private LicenseAdapter adapter;

    /**
     * Set by whichever listener fired last. The upload, date and delete callbacks all write to the
     * license held here at the moment they run.
     */
    private License selectedLicense;
    /**
     * Starts at the current time and keeps the last accepted date, so the picker opens there
     * unless the tapped license already has a due date.
     */
    private Calendar calendar = Calendar.getInstance();

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        // 初始化ToolBar
        mToolBarData.setTitle("许可证信息");
        requestToolBar();

        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new LicenseAdapter(this, R.layout.act_post_licenses_item);
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(imageSourceListener);
        adapter.setLongClickListener(previewListener);
        adapter.setChildClickListener(dateListener);
        adapter.setTouchListener(deleteListener);

        presenter.init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }

        // 19000 is the request code the camera route is opened with. Only the compressed path goes
        // on to upload.
        if (requestCode == 19000) {
            String compressPath = data.getStringExtra("CompressPath");
            String originalPath = data.getStringExtra("OriginPath");
            getImage(compressPath, originalPath);
        }
    }

    private PositionClickListener imageSourceListener = (position, view) -> showImageSourceDialog(position, view);

    private void showImageSourceDialog(int position, View view) {
        // The row is remembered before the picker opens, because the image arrives later through
        // onActivityResult or getImage.
        selectedLicense = (License) view.getTag();

        // Choices are matched by their value text, so any option other than the two checked below
        // does nothing.
        DialogHelper.showListPicker(this, presenter.simpleItems, (SimpleItem) null, new PositionClickListener() {
            @Override
            public void onClick(int position, View view) {
                SimpleItem tag = (SimpleItem) view.getTag();

                if (tag.getValue().equals("拍照")) {
                    // Opens the camera route for result code 19000 with a slide-in from the
                    // bottom. The result is read in onActivityResult.
                    openActivity("/service/prettyCamera",
                            19000,
                            R.anim.push_bottom_in,
                            0,
                            false);
                } else if (tag.getValue().equals("从相册选取")) {
                    selectPhoto();
                }
            }
        });

    }

    private PositionClickListener previewListener = (position, view) -> previewLicenseImage(position, view);

    private void previewLicenseImage(int position, View view) {
        selectedLicense = (License) view.getTag();
        showBigImage(view, selectedLicense.getLicenseUrl());
    }

    private PositionClickListener dateListener = (position, view) -> pickDueDate(position, view);

    private void pickDueDate(int position, View view) {
        selectedLicense = (License) view.getTag();

        // A due date of 0 or less counts as unset, so the calendar keeps its earlier value.
        if (selectedLicense.getDueDate() > 0) {
            calendar.setTimeInMillis(selectedLicense.getDueDate());
        }
        showDueDatePicker();
    }

    // 显示到期日期选择框
    private void showDueDatePicker() {
        DatePickerDialog dpd = DatePickerDialog.newInstance(dateSetListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        dpd.setVersion(DatePickerDialog.Version.VERSION_1);
        dpd.show(getSupportFragmentManager(), "Datepickerdialog");
    }

    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
            // nowTime is taken before earthTime, and earthTime keeps its own time of day. So
            // picking today gives earthTime at or after nowTime and passes; only earlier days are
            // rejected.
            Calendar nowTime = Calendar.getInstance();
            Calendar earthTime = Calendar.getInstance();
            earthTime.set(year, monthOfYear, dayOfMonth);
            if (earthTime.getTimeInMillis() < nowTime.getTimeInMillis()) {
                showToast("成立时间小于超过今天");
                return;
            }

            // Only an accepted date is kept, so the next picker opens on it.
            calendar = earthTime;

            selectedLicense.setDueDate(earthTime.getTimeInMillis());
            adapter.updateLicense(selectedLicense);

            // Event UPDATE_LICENSES carries only the licenses that have both an image URL and a due date
            // greater than 0.
            sendEvent(new BaseEvent(BaseEvent.Action.UPDATE_LICENSES, presenter.filledLicenses()));
        }

    };

    private ItemViewListener deleteListener = new ItemViewListener() {
        @Override
        public void onItemView(int position, View view) {
            selectedLicense = (License) view.getTag();
            // A license with no image has nothing to delete, so no dialog appears.
            if (StringUtils.isEmpty(selectedLicense.getLicenseUrl())) return;

            DialogHelper.showAlert(activity,
                    "删除许可证",
                    "你确定要删除吗？",
                    "删除",
                    (dialog, which) -> confirmDelete(dialog, which));
        }

        private void confirmDelete(DialogInterface dialog, int which) {
            // The row stays and only its URL is emptied, which drops it from filledLicenses.
            selectedLicense.setLicenseUrl("");
            adapter.updateLicense(selectedLicense);

            sendEvent(new BaseEvent(BaseEvent.Action.UPDATE_LICENSES, presenter.filledLicenses()));
        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_rightNav) {
            openActivity("/service/postEquipment");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_post_licenses;
    }

    @Override
    public PostLicensesContract.PostLicensesPresenterBase getPresenter() {
        // The presenter is created on the first call and reused afterwards. The presenter field is
        // only assigned here.
        if (presenter == null) {
            presenter = new PostLicensesPresenter();
        }
        return presenter;
    }

    @Override
    public void initSuccess() {
        // The presenter calls this only when its license list is non-empty.
        adapter.setData(presenter.licenses);
    }

    @Override
    public void uploadFileSuccess() {
        // The presenter sets uploadUrl just before calling back here.
        selectedLicense.setLicenseUrl(presenter.uploadUrl);
        adapter.updateLicense(selectedLicense);

        sendEvent(new BaseEvent(BaseEvent.Action.UPDATE_LICENSES, presenter.filledLicenses()));
    }

    @Override
    public void getImage(String compressedPath, String originalPath) {
        // The path list is cleared first, so the upload, and the URL later taken from index 0,
        // involve only this one image.
        presenter.imagePaths.clear();
        presenter.imagePaths.add(compressedPath);
        presenter.uploadImages("license");
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
