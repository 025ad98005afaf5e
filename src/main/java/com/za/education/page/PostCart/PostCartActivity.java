/*
 * Shows one school-vehicle form with five text fields and two photo groups (a licence and a route
 * board), and turns it into a SchoolCart on submit. PostCartPresenter owns the cart, the two photo
 * path lists and photoTarget, and the activity reads and writes those fields directly. A new photo
 * starts with a tap on an empty tile and goes through requestPermission(1) and the source picker
 * to the camera page, whose result reaches getImage. getImage then picks the target list by
 * photoTarget. When IsEdit is false the form is shown without the submit button, add tiles or
 * clickable fields.
 */
package com.za.education.page.PostCart;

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
import com.za.education.base.TakePhotoActivity;
import com.za.education.bean.SimpleItem;
import com.za.education.listener.ViewClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.education.util.ResourceUtil;
import com.za.education.widget.CardItem;
import com.za.education.widget.PhotosView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@Route(path = "/post/cart/detail")
public class PostCartActivity extends TakePhotoActivity<PostCartContract.PostCartView, PostCartContract.PostCartPresenterBase> implements PostCartContract.PostCartView {
    public static final String TAG = "PostCartActivity";

    private PostCartPresenter presenter;

    /**
     * Every form field, checked by validateCardItemForm on submit. It is filled once by
     * buildCardLists.
     */
    private List<CardItem> cardItems = new ArrayList<>();
    /**
     * The fields whose clickability follows the edit flag in setCanEdit; it holds the same five
     * items as cardItems.
     */
    private List<CardItem> editableItems = new ArrayList<>();
    /**
     * Read from the IsEdit extra; false makes the page read-only.
     */
    private boolean isEdit;
    /**
     * The day the date picker opens on; it starts at the current time and is replaced by each
     * chosen date.
     */
    private Calendar verifyCalendar = Calendar.getInstance();

    @AnnotationsUtil.ViewInject(viewId = R.id.edt_cartNo)
    private CardItem carNoItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_cartModel)
    private CardItem carModelItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_cartFactory)
    private CardItem carFactoryItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_cartSeat)
    private CardItem seatItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_cartYear)
    private CardItem yearItem;

    @AnnotationsUtil.ViewInject(viewId = R.id.photo_licence)
    private PhotosView licencePhotos;
    @AnnotationsUtil.ViewInject(viewId = R.id.line_phone_view)
    private PhotosView linePhotos;

    /**
     * Submit handler, attached only in edit mode. The checks stop at the first failure: form
     * fields first, then at least one licence photo, then at least one route-board photo.
     */
    private View.OnClickListener submitListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!validateCardItemForm(cardItems)) {
                return;
            }
            if (CollectionUtil.isEmpty(presenter.licencePaths)) {
                showToast("请上传校车使用许可证照片");
                return;
            }
            if (CollectionUtil.isEmpty(presenter.linePaths)) {
                showToast("请上传线路牌照片");
                return;
            }
            // The form is copied into the cart before the event is built, and the event goes out
            // before the page closes.
            syncFormToModel();
            presenter.sendCartEvent();
            destoryActivity();
        }
    };

    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

            // monthOfYear is zero-based like Calendar.MONTH, so it is passed to set unchanged; the
            // time of day stays at the current time.
            Calendar calendar = Calendar.getInstance();
            calendar = Calendar.getInstance();
            calendar.set(year, monthOfYear, dayOfMonth);

            verifyCalendar = calendar;

            // The field shows the chosen day in DateUtil.dateFormat's pattern, and syncFormToModel
            // later stores that same text as the cart's verify date.
            setCardItemValue(yearItem, new SimpleItem(
                    DateUtil.formatMillis(verifyCalendar.getTimeInMillis(),
                            DateUtil.dateFormat.toPattern())));
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Both values are set before super.onCreate, so they are already stored when the base
        // onCreate runs.
        setBackgroundColor(R.color.colorCardPagerBg);
        setScroll(true, ResourceUtil.getDimenPixelRes(R.dimen.dimen_75dp));
        super.onCreate(savedInstanceState);
    }

    @Override
    public PostCartContract.PostCartPresenterBase getPresenter() {
        // Created on the first call; later calls return the same instance, which the rest of the
        // activity reads through the presenter field.
        if (presenter == null) {
            presenter = new PostCartPresenter();
        }
        return presenter;
    }

    /**
     * Loads the cart and photo lists from the bundle before anything reads presenter.licencePaths
     * or linePaths, because presenter.init replaces those lists for an existing cart.
     */
    @Override
    public void initialize() {
        mToolBarData.setTitle("校车录入");
        requestToolBar();

        // For an existing cart this already fills the fields through initValueToViewFromServer,
        // before the photo views are filled below.
        presenter.init();
        isEdit = getBundle().getBoolean("IsEdit");
        if (isEdit) {
            showBottomButton("确定", submitListener);
        }

        // Must run before setCanEdit, which walks the list built here.
        buildCardLists();

        if (!CollectionUtil.isEmpty(presenter.licencePaths)) {
            licencePhotos.addPhotos(presenter.licencePaths, isEdit);
        }
        if (!CollectionUtil.isEmpty(presenter.linePaths)) {
            linePhotos.addPhotos(presenter.linePaths, isEdit);
        }

        if (isEdit) {
            licencePhotos.addAddButton(R.drawable.ic_add);
            linePhotos.addAddButton(R.drawable.ic_add);
        }
        PostCartActivity activity = this;
        licencePhotos.setOnItemClickListener(view -> activity.onLicencePhotoClick(view));

        licencePhotos.setOnRemoveClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // The tile's tag is its photo path. It is captured now so that the confirm
                // callback removes that photo from both the view and presenter.licencePaths.
                String tag = (String) view.getTag();
                DialogHelper.showAlert(PostCartActivity.this.activity,
                        "删除照片",
                        "确定要删除该照片吗？",
                        "删除",
                        (dialog, which) -> onRemovePhotoConfirmed(tag, dialog, which));


            }

            private void onRemovePhotoConfirmed(String imgPath, DialogInterface dialog, int which) {
                licencePhotos.removePhoto(imgPath);
                presenter.licencePaths.remove(imgPath);
            }

        });

        linePhotos.setOnItemClickListener(view -> activity.onLineImageClick(view));

        linePhotos.setOnRemoveClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // Same as for licence photos, but the confirmed path is removed from
                // presenter.linePaths.
                String tag = (String) view.getTag();
                DialogHelper.showAlert(PostCartActivity.this.activity,
                        "删除照片",
                        "确定要删除该照片吗？",
                        "删除",
                        (dialog, which) -> onRemovePhotoConfirmed(tag, dialog, which));
            }

            private void onRemovePhotoConfirmed(String imgPath, DialogInterface dialog, int which) {
                linePhotos.removePhoto(imgPath);
                presenter.linePaths.remove(imgPath);
            }
        });

        // Copies the loaded values into the cart at once, so the cart matches the form even if
        // nothing is edited.
        syncFormToModel();

        setCanEdit(isEdit);
    }

    /**
     * An empty tag is treated as the add slot. photoTarget 1 makes getImage file the new image
     * under the licence list, and request code 1 leads to the source picker in
     * handlePermissionResult. Otherwise the tag is a path, and that photo is shown enlarged.
     */
    private void onLicencePhotoClick(View view) {
        if (StringUtils.isEmpty((String) view.getTag())) {
            presenter.photoTarget = 1;
            requestPermission(1);
        } else {
            showBigImage(view, (String) view.getTag());
        }
    }

    /**
     * Same as onLicencePhotoClick, but photoTarget 2 sends the new image to the route-board list.
     */
    private void onLineImageClick(View view) {
        if (StringUtils.isEmpty((String) view.getTag())) {
            presenter.photoTarget = 2;
            requestPermission(1);
        } else {
            showBigImage(view, (String) view.getTag());
        }
    }

    /**
     * Empty fields become null in the cart. The seat count is parsed, so "45" becomes the Integer
     * 45. The photo lists are handed over as they stand in the presenter.
     */
    private void syncFormToModel() {
        presenter.cart.setCarModel((!StringUtils.isEmpty(carModelItem.getText()))
                ? carModelItem.getText() : null);
        presenter.cart.setCarNo((!StringUtils.isEmpty(carNoItem.getText()))
                ? carNoItem.getText() : null);
        presenter.cart.setCarFactory((!StringUtils.isEmpty(carFactoryItem.getText()))
                ? carFactoryItem.getText() : null);
        presenter.cart.setVerifyDate((!StringUtils.isEmpty(yearItem.getText()))
                ? yearItem.getText() : null);
        presenter.cart.setSeatsNum((!StringUtils.isEmpty(seatItem.getText()))
                ? Integer.parseInt(seatItem.getText()) : null);
        presenter.cart.setListLineImage(presenter.linePaths);
        presenter.cart.setListLicence(presenter.licencePaths);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, whatever the request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 19000 is the request code that onPhotoActionClick passes when opening the camera page,
        // which returns both a compressed and an original path.
        switch (requestCode) {
            // result of the camera page
            case 19000:
                String compressPath = data.getStringExtra("CompressPath");
                String originPath = data.getStringExtra("OriginPath");
                getImage(compressPath, originPath);
                break;
        }
    }

    @Override
    public void handlePermissionResult(int code, boolean isGranted) {
        super.handlePermissionResult(code, isGranted);
        // Code 1 is the one both photo tiles request; if permission is denied, the page stays as
        // it is.
        if (code == 1) {
            if (isGranted) {
                PostCartActivity activity = this;
                DialogHelper.showListPicker(this, presenter.simpleItems, null,
                        (position, view) -> activity.onPhotoActionClick(position, view));
            }
        }
    }

    /**
     * The picked row's SimpleItem carries the action: 3 opens the camera page for a result with
     * code 19000, 4 calls selectPhoto, and any other action does nothing.
     */
    private void onPhotoActionClick(int position, View view) {
        SimpleItem item = (SimpleItem) view.getTag();
        if (item.getAction() == 3) {
            openActivity("/service/prettyCamera", 19000, R.anim
                    .push_bottom_in, 0, false);
        } else if (item.getAction() == 4) {
            selectPhoto();
        }
    }

    /**
     * Only the compressed path is kept. Any photoTarget other than 2, including the default 1,
     * adds to the licence list.
     */
    @Override
    public void getImage(String compressPath, String originPath) {
        super.getImage(compressPath, originPath);
        if (presenter.photoTarget == 2) {
            presenter.linePaths.add(compressPath);
            linePhotos.addPhoto(compressPath);
        } else {
            presenter.licencePaths.add(compressPath);
            licencePhotos.addPhoto(compressPath);
        }
    }

    /**
     * Called once from initialize; a second call would add each field again.
     */
    private void buildCardLists() {
        cardItems.add(carNoItem);
        cardItems.add(carModelItem);
        cardItems.add(carFactoryItem);
        cardItems.add(seatItem);
        cardItems.add(yearItem);
        editableItems.addAll(cardItems);
    }

    public void setCanEdit(boolean canEdit) {
        for (CardItem item : editableItems) {
            item.setCanClick(canEdit);
        }
    }

    @Override
    public void initValueToViewFromServer() {

        if (!StringUtils.isEmpty(presenter.cart.getCarNo())) {
            setCardItemValue(carNoItem, new SimpleItem(presenter.cart.getCarNo()));
        }
        if (!StringUtils.isEmpty(presenter.cart.getCarModel())) {
            setCardItemValue(carModelItem, new SimpleItem(presenter.cart.getCarModel()));
        }
        if (!StringUtils.isEmpty(presenter.cart.getCarFactory())) {
            setCardItemValue(carFactoryItem, new SimpleItem(presenter.cart.getCarFactory()));
        }
        if (presenter.cart.getSeatsNum() != null) {
            setCardItemValue(seatItem, new SimpleItem(String.valueOf(presenter.cart.getSeatsNum())));
        }
        if (!StringUtils.isEmpty(presenter.cart.getVerifyDate())) {
            setCardItemValue(yearItem, new SimpleItem(DateUtil.format(DateUtil.parse(presenter.cart
                    .getVerifyDate(), "yyyy-MM-dd"), "yyyy-MM-dd")));
        }
        if (!CollectionUtil.isEmpty(presenter.linePaths)) {
            linePhotos.setPhotos(presenter.linePaths);
        }
        if (!CollectionUtil.isEmpty(presenter.licencePaths)) {
            licencePhotos.setPhotos(presenter.licencePaths);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.edt_cartYear:
                showDatePicker();
                break;
        }
    }

    /**
     * The dialog opens on verifyCalendar's day, which is today until a date has been chosen.
     */
    private void showDatePicker() {
        final DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(dateSetListener,
                verifyCalendar.get(Calendar.YEAR),
                verifyCalendar.get(Calendar.MONTH),
                verifyCalendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1);

        datePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");
    }

    /**
     * The SimpleItem is kept as the view's tag next to its displayed value.
     */
    private void setCardItemValue(CardItem item, SimpleItem value) {
        item.setText(value.getValue());
        item.setTag(value);
    }

    public void initSuccess() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_post_cart;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
