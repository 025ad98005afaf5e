/*
 * Runs the data-collection form for one public water facility record, used both to create a record
 * and to view or edit an existing one. The presenter holds the shared state: the waterhead record,
 * its custom public fields, photo paths, chosen product, category and community, and coordinates.
 * initialize wires the fixed cards and photo grid, initValueToView copies the record into the
 * cards, and setCanEdit and setDataStatus switch between read-only and editable layouts. Saving
 * reads the cards back into the record and calls saveWaterhead directly. Submitting validates,
 * uploads images first, and sends the record from uploadFilesSuccess.
 */
package com.za.education.page.PostWaterhead;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.util.CollectionUtil;
import com.common.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.services.core.PoiItem;
import com.za.education.R;
import com.za.education.api.AppDataStore;
import com.za.education.base.BasePresenter;
import com.za.education.base.TakePhotoActivity;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.PublicField;
import com.za.education.bean.PublicWaterPlaceInfo;
import com.za.education.bean.SimpleItem;
import com.za.education.listener.SimpleItemListener;
import com.za.education.listener.ViewClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.education.widget.CardItem;
import com.za.education.widget.PhotosView;

import java.util.ArrayList;
import java.util.List;

/**
 * Other screens open this activity by this route path; the same path-based opening is used here
 * for the map, camera and attribute screens.
 */
@Route(path = "/service/postwaterhead")
public class PostWaterheadActivity extends TakePhotoActivity<PostWaterheadContract.PostWaterheadView
        , PostWaterheadContract.PostWaterheadBasePresenter> implements PostWaterheadContract.PostWaterheadView{

    /**
     * Returned by getTagName.
     */
    public static final String TAG = "PostWaterheadActivity";

    /**
     * Created lazily by getPresenter. Every other method reads this field directly, so
     * getPresenter must have run before initialize or any click handler.
     */
    private PostWaterheadPresenter presenter;
    /**
     * Read from the launch bundle in onCreate. It matters only in setCanEdit, where role 1 adds an
     * "编辑" (edit) toolbar action when the form is read-only.
     */
    private int pagerRole;

    /**
     * Holds the cards generated by buildCustomFieldCards. collectCustomFieldValues and
     * validateCustomFields cast each child to CardItem and its tag to SimpleItem, so nothing else
     * may be added here.
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_customField)
    private LinearLayout customFieldLayout;
    // 公共设施
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_public)
    private CardItem publicFacilityItem;
    // 设施地址
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_address)
    private CardItem addressItem;
    // 设施名称
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_name)
    private CardItem nameItem;
    // 小区
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_community)
    private CardItem communityItem;
    // 管理单位
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_business)
    private CardItem businessItem;
    // 联系人
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_contactPerson)
    private CardItem contactPersonItem;
    // 联系电话
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_contactPhone)
    private CardItem contactPhoneItem;
    // 安全员
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_safetyPerson)
    private CardItem safetyPersonItem;
    // 安全员电话
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_safetyPhone)
    private CardItem safetyPhoneItem;


    /**
     * Photo grid. The remove listener reads each photo view's tag as the image path, and an empty
     * tag marks the add button.
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.v_photos)
    private PhotosView photosView;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_photosHint)
    private TextView photosHintView;
    // 扩展信息
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_extend)
    private CardItem extendItem;
    /**
     * Shows "有" (has) or "无" (none) depending on whether the record carries extra attributes.
     * Tapping it either asks which applies or opens the attribute list.
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_other)
    private CardItem otherItem;

    /**
     * Container for the save and submit buttons. It is shown or hidden by both setDataStatus and
     * setCanEdit.
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_submit)
    private LinearLayout submitLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.btn_save)
    private Button saveButton;
    @AnnotationsUtil.ViewInject(viewId = R.id.btn_submit)
    private Button submitButton;

    /**
     * The four cards that validateCardItemForm must accept before a submit.
     */
    private List<CardItem> validateItems = new ArrayList<>();
    /**
     * Every fixed card whose clickability setCanEdit toggles. This is the six contact and location
     * cards plus the four in validateItems.
     */
    private List<CardItem> editableItems = new ArrayList<>();

    /**
     * Starts true so a fresh form is editable. It is read whenever custom cards are built, when
     * photos are laid out, for otherItem's clickability, and as the IsEdit extra passed to the
     * attribute screen.
     */
    private boolean canEdit = true;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate, so pagerRole is already set for anything that super.onCreate
        // triggers.
        pagerRole = getBundle().getInt("PagerRole");
        super.onCreate(savedInstanceState);
    }

    @Override
    public PostWaterheadContract.PostWaterheadBasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new PostWaterheadPresenter();
        }
        return presenter;
    }

    @Override
    public void initialize() {
        // postAction, isNewWaterhead and waterhead are read below, after init has run. postAction
        // 4 gives the title "详细信息" (details); every other value gives "数据采集" (data collection).
        presenter.init();
        if (presenter.postAction == 4) {
            mToolBarData.setTitle("详细信息");
        } else {
            mToolBarData.setTitle("数据采集");
        }
        requestToolBar();
        // Fills validateItems and editableItems before any setCanEdit call can iterate them.
        buildCardLists();
        photosView.addAddButton(R.drawable.ic_add);
        photosView.setOnItemClickListener(this::onPhotoItemClick);
        // Removal happens only after the confirm dialog. It drops the path from
        // presenter.imagePaths and from the grid, so a later submit uploads only the remaining
        // photos.
        photosView.setOnRemoveClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                String path = (String)view.getTag();
                DialogHelper.showAlert(activity, "删除照片", "确定要删除该照片吗？", "删除", (dialog, which) -> removeSelectedPhoto(path, dialog, which));
            }
            private void removeSelectedPhoto(String path, DialogInterface dialog, int which) {
                presenter.imagePaths.remove(path);
                photosView.removePhoto(path);
            }
        });

        // For a new record with no stored address, the address card is prefilled with the last
        // known location text. Its coordinates go into presenter.placeInfo, which fillSubmitData
        // later copies into the record.
        if (presenter.isNewWaterhead && StringUtils.isEmpty(presenter.waterhead.getAddress())) {
            bindItem(addressItem, new SimpleItem(AppDataStore.getInstance().getLastLocation().getSimpleLocation()));
            presenter.placeInfo.setLatitude(AppDataStore.getInstance().getLastLocation().getLatitude());
            presenter.placeInfo.setLongitude(AppDataStore.getInstance().getLastLocation().getLongitude());
        }
    }

    /**
     * Tapping the add button has an empty tag and asks for permission type 1, which leads to the
     * photo-source picker in handlePermissionResult. Tapping a real photo opens it full size.
     */
    private void onPhotoItemClick(View view) {
        if (StringUtils.isEmpty((String)view.getTag())) {
            requestPermission(1);
        } else {
            showBigImage(view, (String)view.getTag());
        }
    }

    private void buildCardLists() {
        // Only validateItems is cleared here. The six optional cards are added first and the four
        // validated ones are appended, giving ten entries in editableItems.
        validateItems.clear();
        validateItems.add(publicFacilityItem);
        validateItems.add(nameItem);
        validateItems.add(addressItem);
        validateItems.add(otherItem);

        editableItems.add(safetyPersonItem);
        editableItems.add(safetyPhoneItem);
        editableItems.add(communityItem);
        editableItems.add(businessItem);
        editableItems.add(contactPersonItem);
        editableItems.add(contactPhoneItem);

        editableItems.addAll(validateItems);
    }

    // Builds one card per custom public field
    private void buildCustomFieldCards() {
        // Hides the extension section when there are no custom fields. The layout is emptied
        // either way, so calling this method again replaces the cards instead of adding
        // duplicates.
        if (CollectionUtil.isEmpty(presenter.publicFields)) {
            extendItem.setVisibility(View.GONE);
        }
        customFieldLayout.removeAllViews();
        if (!CollectionUtil.isEmpty(presenter.publicFields)) {
            extendItem.setVisibility(View.VISIBLE);
            for (int i = 0; i < presenter.publicFields.size(); i++) {
                CardItem item = new CardItem(activity);
                item.setLabelText(presenter.publicFields.get(i).getFieldName());
                item.setHint("请输入");
                // This PublicField tag is temporary. bindItem below overwrites it with a
                // SimpleItem, which is the type every later reader of the tag expects.
                item.setTag(presenter.publicFields.get(i));
                String originValue = "无";

                // Type 1 is plain text input. Type 2 is numeric and defaults to "0". Type 3 is a
                // picker that opens selectClickListener. Any other type keeps the plain defaults
                // with hint "请输入" (please enter).
                if (presenter.publicFields.get(i).getFieldType() == 1) {
                    item.setEditInputType(1);
                } else if (presenter.publicFields.get(i).getFieldType() == 2) {
                    item.setEditInputType(1);
                    item.setEditTextType(4);
                    originValue = "0";
                } else if (presenter.publicFields.get(i).getFieldType() == 3) {
                    item.setHint("请选择");
                    item.setEditInputType(3);
                    item.setOnClickListener(selectClickListener);
                }

                // Hides the divider under the last card only. With three fields, only the card at
                // index 2 loses its line.
                if (i == presenter.publicFields.size() - 1) {
                    item.setLineVisibility(false);
                }

                int id = presenter.publicFields.get(i).getId();
                // Chooses the displayed value. A stored value always wins. When there is no value,
                // a new record shows an empty card, while an existing record shows "无", or "0" for
                // type 2. collectCustomFieldValues maps "无" back to null but keeps "0".
                if (StringUtils.isEmpty(presenter.publicFields.get(i).getValue())) {
                    if (presenter.isNewWaterhead) {
                        originValue = "";
                    }
                } else {
                    originValue = presenter.publicFields.get(i).getValue();
                }
                // isRequired is stored as the SimpleItem status, and validateCustomFields treats
                // status 1 as required.
                int isVerify = presenter.publicFields.get(i).getIsRequired();

                SimpleItem simpleItem = new SimpleItem(id, originValue, 0, isVerify);
                bindItem(item, simpleItem);
                // Each card copies canEdit when it is built, which is why setCanEdit rebuilds the
                // cards after changing the flag.
                item.setCanClick(canEdit);

                customFieldLayout.addView(item);
            }
        }
    }

    /**
     * The card keeps the SimpleItem as its tag so later handlers can recover the id and status
     * from the view alone. The text is only what is displayed.
     */
    private void bindItem(CardItem item, SimpleItem simpleItem) {
        item.setText(simpleItem.getValue());
        item.setTag(simpleItem);
    }


    /**
     * Linear search by field id. It returns "" when no field matches, and splitting "" yields one
     * empty option, so the picker then shows a blank entry plus cancel.
     */
    private String getSelectsById(int fieldId) {
        for (int i = 0; i < presenter.publicFields.size(); i++) {
            if (presenter.publicFields.get(i).getId() == fieldId) {
                return presenter.publicFields.get(i).getSelects();
            }
        }
        return "";
    }

    private View.OnClickListener selectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SimpleItem simpleItem = (SimpleItem) v.getTag();
            String selects = getSelectsById(simpleItem.getId());
            // The field's selects string is comma separated. For example, "A,B" gives options A
            // and B, each carrying the field id, followed by "取消" (cancel) built with status 2.
            String[] splits = selects.split(",");

            List<SimpleItem> selectItems = new ArrayList<>();
            for (String split: splits) {
                SimpleItem selectItem = new SimpleItem(simpleItem.getId(), split);
                selectItems.add(selectItem);
            }
            SimpleItem cancelItem = new SimpleItem("取消", 2);
            selectItems.add(cancelItem);

            DialogHelper.showListPicker(activity, selectItems, simpleItem, (position, view) -> onSelectItem(v, position, view));
        }
        private void onSelectItem(View v, int position, View pickedView) {
            // Binds the picked option onto the tapped card. The option carries the field id, so
            // collectCustomFieldValues can still match the card to its PublicField.
            SimpleItem simpleItem = (SimpleItem)pickedView.getTag();
            bindItem((CardItem) v, simpleItem);
        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.edt_public:
                // Without a category map there is nothing to pick, so a toast says no public
                // facility is configured.
                if (presenter.categoryMap == null) {
                    showToast("暂未配置公共设施");
                    return;
                }

                // A record with a nonzero id only lets the user change the category within its
                // product, using unusedItems from initValueToView. A new record uses a two-level
                // cascade that picks the product and the category together.
                if (presenter.waterhead.getId() != 0) {
                    DialogHelper.showListPicker(activity, presenter.unusedItems, presenter.selectedCategory, this::onPublicFacilitySelected);
                } else {
                    DialogHelper.showCascade(activity, presenter.categoryMap, presenter.selectedProduct, presenter.selectedCategory, "公共设施", new SimpleItemListener() {
                        @Override
                        public void onCancel() {
                        }
                        @Override
                        public void onItemAction(int position, View view, SimpleItem item) {
                            presenter.selectedProduct = item;
                            SimpleItem category = (SimpleItem)view.getTag();
                            // The picked product's status is its index into publicFacilities. The
                            // custom fields and cards are replaced only when that index changes,
                            // and any values typed into the old custom cards are discarded.
                            if (presenter.pageIndex != item.getStatus()) {
                                presenter.pageIndex = item.getStatus();
                                presenter.publicFields.clear();
                                presenter.publicFields.addAll(presenter.publicFacilities.get(presenter.pageIndex).getPublicFields());
                                buildCustomFieldCards();
                            }
                            presenter.selectedCategory = category;
                            bindItem(publicFacilityItem, category);
                        }
                    });
                }
                break;
            case R.id.edt_address:
                // Permission type 2 leads to the map picker, whose result arrives under request
                // code 40000.
                requestPermission(2);
                break;
            case R.id.edt_community:
                DialogHelper.showListPicker(this, presenter.communityItems(), communityItem.getCurrentTag(), this::onCommunitySelected);
                break;
            case R.id.edt_other:
                // When nothing has been chosen yet, the user is asked whether extra attributes
                // exist. Once otherItem has a value, the attribute list opens directly with the
                // current attributes and edit flag.
                if (StringUtils.isEmpty(otherItem.getTagValue())) {
                    DialogHelper.showListPicker(this, presenter.categoryItems, otherItem.getCurrentTag(), this::onAttributeSelected);
                } else {
                    openActivity("/post/water/other", false, "Attributes"
                            , presenter.waterhead.getListAttribute(), "IsEdit", canEdit);
                }
                break;
            case R.id.btn_submit:
                // Submit checks run in this order: required fixed cards, then at least two photos,
                // then required custom fields. For example, one photo stops here with the toast
                // even if every field is filled. Status 1 marks the record as submitted.
                if (!validateCardItemForm(validateItems)) return;
                if (CollectionUtil.isEmpty(presenter.imagePaths) || presenter.imagePaths.size() < 2) {
                    showToast("请至少上传两张照片");
                    return;
                }
                if (!validateCustomFields()) {
                    showToast("请完善扩展信息");
                    return;
                }
                presenter.waterhead.setStatus(1);
                submit();
                break;
            case R.id.btn_save:
                // Saving needs only a category and a name. The record is stored with status -1 and
                // sent without uploading images.
                if (presenter.selectedCategory == null) {
                    showToast("请选择公共设施类型");
                    return;
                }
                if (StringUtils.isEmpty(nameItem.getText())) {
                    showToast("请输入设施名称");
                    return;
                }
                collectCustomFieldValues();
                fillSubmitData();
                presenter.waterhead.setStatus(-1);
                // Restores the id captured in initValueToView, so the save goes out with the id
                // the record was loaded with.
                if (presenter.uploadedId > 0) {
                    presenter.waterhead.setId(presenter.uploadedId);
                }
                presenter.saveWaterhead();
                break;
            case R.id.rl_rightNav:
                // Handles the right toolbar action ("编辑", edit). It switches to edit mode, lays
                // the photos out again with the add button, and hides the action.
                setCanEdit(true);
                initPhotos();
                hideRightNav();
                buildCustomFieldCards();
                break;
        }
    }

    private void onPublicFacilitySelected(int position, View view) {
        // Used only for existing records. The product stays the same and only the category
        // changes.
        presenter.selectedCategory = ((SimpleItem)view.getTag());
        bindItem(publicFacilityItem, presenter.selectedCategory);
    }

    private void onCommunitySelected(int position, View view) {
        SimpleItem simpleItem = (SimpleItem) view.getTag();
        presenter.selectedCommunity = simpleItem;
        bindItem(communityItem, simpleItem);
    }

    /**
     * Answering "有" (has) opens the attribute screen with PostAttributeAction 2. Any other answer
     * binds "无". The attribute list is replaced through handleEvent on PUBLIC_ATTRIBUTE.
     */
    private void onAttributeSelected(int position, View view) {
        boolean hasChildren = "有".equals(((SimpleItem)view.getTag()).getValue());
        if (hasChildren) {
            openActivity("/post/water/other", false, "Attributes"
                    , presenter.waterhead.getListAttribute(), "PostAttributeAction"
                    , 2, "IsEdit", canEdit);
        } else {
            bindItem(otherItem, new SimpleItem("无"));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_post_waterhead;
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    @Override
    public void setDataStatus() {
        // SUBMIT_SAVE shows both buttons. SUBMIT shows the submit button and sets its text to "提交"
        // (submit) only when it was hidden, and it leaves the save button alone. DONE makes the
        // form read-only and hides the whole button area.
        if (presenter.dataStatus == PostWaterheadPresenter.DataStatus.SUBMIT_SAVE) {
            if (submitLayout.getVisibility() != View.VISIBLE) {
                submitLayout.setVisibility(View.VISIBLE);
            }
            if (submitButton.getVisibility() != View.VISIBLE) {
                submitButton.setVisibility(View.VISIBLE);
            }
            if (saveButton.getVisibility() != View.VISIBLE) {
                saveButton.setVisibility(View.VISIBLE);
            }
        } else if (presenter.dataStatus == PostWaterheadPresenter.DataStatus.SUBMIT) {
            if (submitLayout.getVisibility() != View.VISIBLE) {
                submitLayout.setVisibility(View.VISIBLE);
            }
            if (submitButton.getVisibility() != View.VISIBLE) {
                submitButton.setVisibility(View.VISIBLE);
                submitButton.setText("提交");
            }
        } else if (presenter.dataStatus == PostWaterheadPresenter.DataStatus.DONE) {
            setCanEdit(false);
            if (submitLayout.getVisibility() != View.GONE) {
                submitLayout.setVisibility(View.GONE);
            }
            if (submitButton.getVisibility() != View.GONE) {
                submitButton.setVisibility(View.GONE);
            }
            if (saveButton.getVisibility() != View.GONE) {
                saveButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initPhotos() {
        // There are four layouts. No photos and editable shows only the add button. No photos and
        // read-only shows the hint text instead of the grid. With photos, editable mode adds
        // removable photos plus the add button, while read-only mode just shows them.
        if (CollectionUtil.isEmpty(presenter.imagePaths)) {
            if (canEdit) {
                photosHintView.setVisibility(View.GONE);
                photosView.setVisibility(View.VISIBLE);
                photosView.addAddButton(R.drawable.ic_add);
            } else {
                photosHintView.setVisibility(View.VISIBLE);
                photosView.setVisibility(View.GONE);
            }

        } else {
            photosHintView.setVisibility(View.GONE);
            photosView.setVisibility(View.VISIBLE);
            if (canEdit) {
                photosView.addPhotos(presenter.imagePaths, true);
                photosView.addAddButton(R.drawable.ic_add);
            } else {
                photosView.setPhotos(presenter.imagePaths);
            }
        }
    }

    @Override
    public void saveSuccess() {
        // The event carries the saved record and the product name. selectedProduct must be
        // non-null here, as it already had to be in fillSubmitData.
        sendEvent(new BaseEvent(BaseEvent.Action.SAVE_WATERHEAD, presenter.waterhead, presenter.selectedProduct.getValue()));
        destoryActivity();
    }

    @Override
    public void submitSuccess() {
        // After a submit, a refresh event for the product is sent and the shared custom field
        // values are reset before closing.
        sendEvent(new BaseEvent(BaseEvent.Action.GET_WATERHEADS, presenter.selectedProduct.getValue()));
        AppDataStore.getInstance().resetPublicFieldValues();
        destoryActivity();
    }


    public void submit() {
        // This only starts the image upload. The record itself is sent from uploadFilesSuccess,
        // once presenter.imagePaths holds the uploaded paths.
        presenter.uploadImages("task");
        if (presenter.postAction == 1) {
            // The id is cleared only after uploadImages returns, and only when postAction
            // is 1.
            presenter.waterhead.setId(null);
        }
    }

    private void fillSubmitData() {
        // Copies the cards into the record. selectedCategory and selectedProduct must already be
        // set, or the lines below throw. The community is copied only when its card shows text.
        presenter.waterhead.setAddress(addressItem.getText());
        presenter.waterhead.setPhone(AppDataStore.getInstance().getUser().getPhone());
        presenter.waterhead.setCategoryId(presenter.selectedCategory.getId());
        presenter.waterhead.setCategoryName(presenter.selectedCategory.getValue());
        presenter.waterhead.setProductId(presenter.selectedProduct.getId());
        presenter.waterhead.setProduct(presenter.selectedProduct.getValue());
        if (!StringUtils.isEmpty(communityItem.getText())) {
            presenter.waterhead.setCommunityId(presenter.selectedCommunity.getId());
            presenter.waterhead.setCommunityName(presenter.selectedCommunity.getValue());
        }

        // The first photo path becomes the cover image. With no photos, the previous cover is left
        // unchanged.
        if (presenter.imagePaths.size() > 0) {
            presenter.waterhead.setCoverImg(presenter.imagePaths.get(0));
        }
        presenter.waterhead.setName(nameItem.getText());
        presenter.waterhead.setListAttribute(presenter.waterhead.getListAttribute());
        presenter.waterhead.setListField(presenter.publicFields);

        PublicWaterPlaceInfo placeInfo = new PublicWaterPlaceInfo();
        // A new place-info object replaces the old one. The old place's id is carried over only
        // when the old placeId is set, so the record must already have a place info.
        placeInfo.setPlaceId(presenter.waterhead.getPlaceInfo().getPlaceId() == null ? null : presenter.waterhead.getPlaceInfo().getId());
        placeInfo.setLatitude(presenter.placeInfo.getLatitude());
        placeInfo.setLongitude(presenter.placeInfo.getLongitude());
        placeInfo.setListImages(presenter.imagePaths);
        // The placeholder "无" and empty text are both sent as null, so initValueToView's "无"
        // display for an existing record does not end up stored as a real value. For example,
        // contact phone "无" becomes null.
        placeInfo.setMainMobile("无".equals(contactPhoneItem.getText()) || StringUtils.isEmpty(contactPhoneItem.getText()) ? null : contactPhoneItem.getText());
        placeInfo.setMainName("无".equals(contactPersonItem.getText()) || StringUtils.isEmpty(contactPersonItem.getText()) ? null : contactPersonItem.getText());
        placeInfo.setManagementUnit("无".equals(businessItem.getText()) || StringUtils.isEmpty(businessItem.getText()) ? null : businessItem.getText());

        placeInfo.setSecurityMobile("无".equals(safetyPhoneItem.getText()) || StringUtils.isEmpty(safetyPhoneItem.getText()) ? null : safetyPhoneItem.getText());
        placeInfo.setSecurityName("无".equals(safetyPersonItem.getText()) || StringUtils.isEmpty(safetyPersonItem.getText()) ? null : safetyPersonItem.getText());
        presenter.waterhead.setPlaceInfo(placeInfo);
    }

    private void collectCustomFieldValues() {
        // Matches each custom card to its PublicField by the id in the card's SimpleItem tag and
        // writes the text back. "无" or empty becomes null, while "0" is kept.
        int cnt = customFieldLayout.getChildCount();
        for (int i = 0; i < cnt; i++) {
            CardItem cardItem = (CardItem)this.customFieldLayout.getChildAt(i);
            SimpleItem simpleItem = (SimpleItem) cardItem.getTag();
            for (PublicField item: presenter.publicFields) {
                if (item.getId() == simpleItem.getId()) {
                    item.setValue("无".equals(cardItem.getText()) || StringUtils.isEmpty(cardItem.getText()) ? null : cardItem.getText());
                }
            }
        }
    }

    private boolean validateCustomFields() {
        // Stops at the first required custom card that is empty. Optional cards are never checked.
        int cnt = customFieldLayout.getChildCount();
        for (int i = 0; i < cnt; i++) {
            CardItem cardItem = (CardItem)this.customFieldLayout.getChildAt(i);
            SimpleItem simpleItem = (SimpleItem) cardItem.getTag();
            // A card fails only when its text is empty and its status is 1, which is the
            // isRequired value stored by buildCustomFieldCards. A prefilled "无" or "0" counts as
            // filled.
            if (StringUtils.isEmpty(cardItem.getText()) && simpleItem.getStatus() == 1) return false;
        }
        return true;
    }

    @Override
    public void handlePermissionResult(int type, boolean hasPermission) {
        super.handlePermissionResult(type, hasPermission);
        // Type 1 shows a source picker built from productItems, where "拍照" (take a photo) opens
        // the camera and "从相册选取" (choose from album) opens the gallery. Type 2 opens the map
        // picker.
        if (type == 1 && hasPermission) {
            DialogHelper.showListPicker(this, presenter.productItems, null, (index, view) -> onPhotoSourceSelected(index, view));
        }
        if (type == 2 && hasPermission) {
            openActivity("/service/map", 40000);
        }
    }

    private void onPhotoSourceSelected(int position, View view) {
        SimpleItem simpleItem = (SimpleItem)view.getTag();
        // Any other picked value, such as a cancel entry, does nothing.
        if (simpleItem.getValue().equals("拍照")) {
            openActivity("/service/prettyCamera", 19000, R.anim.push_bottom_in
                    , 0, false);
        } else if (simpleItem.getValue().equals("从相册选取")) {
            selectPhoto();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results return early, so the extras below are read only on RESULT_OK.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 19000) {
            // The camera screen returns both a compressed and an original path, and only the
            // compressed one is kept by getImage.
            String compressImagePath = data.getStringExtra("CompressPath");
            String originImagePath = data.getStringExtra("OriginPath");
            getImage(compressImagePath, originImagePath);
        }
        if (requestCode == 40000) {
            PoiItem pii = data.getParcelableExtra("item");
            if (pii != null) {
                // The address is the province, city, district and snippet joined with no
                // separators. The coordinates go into presenter.placeInfo for fillSubmitData.
                String address = pii.getProvinceName();
                address += pii.getCityName();
                address += pii.getAdName();
                address += pii.getSnippet();
                addressItem.setText(address);
                presenter.placeInfo.setLatitude(pii.getLatLonPoint().getLatitude());
                presenter.placeInfo.setLongitude(pii.getLatLonPoint().getLongitude());
            }
        }
    }

    @Override
    protected void handleEvent(BaseEvent event) {
        super.handleEvent(event);
        // Replaces the record's attributes with the list sent back by the attribute screen and
        // updates otherItem to "有" or "无".
        if (event.getAction() == BaseEvent.Action.PUBLIC_ATTRIBUTE) {
            ArrayList attributes = (ArrayList) event.getObject();
            presenter.waterhead.setListAttribute(attributes);
            refreshOtherAttribute();
        }
    }

    private void refreshOtherAttribute() {
        if (CollectionUtil.isEmpty(presenter.waterhead.getListAttribute())) {
            bindItem(otherItem, new SimpleItem("无"));
        } else {
            bindItem(otherItem, new SimpleItem("有"));
        }
    }

    @Override
    public void initValueToView() {
        if (presenter.waterhead != null) {
            // Limits the category picker for an existing record to the options of its stored
            // product name. The loaded id is kept in uploadedId for later saves.
            presenter.unusedItems = presenter.dataManager.getPublicCategoryOptionsByName(
                    presenter.waterhead.getProduct());
            presenter.uploadedId = presenter.waterhead.getId();
        }
        if (!StringUtils.isEmpty(presenter.waterhead.getCategoryName())) {
            bindItem(publicFacilityItem, new SimpleItem(presenter.waterhead.getCategoryId(), presenter.waterhead.getCategoryName()));
        }
        if (!StringUtils.isEmpty(presenter.waterhead.getName())) {
            bindItem(nameItem, new SimpleItem(presenter.waterhead.getName()));
        }
        if (!StringUtils.isEmpty(presenter.waterhead.getAddress())) {
            bindItem(addressItem, new SimpleItem(presenter.waterhead.getAddress()));
            // Coordinates are copied only when the record also has an address, so a record with
            // coordinates but no address leaves presenter.placeInfo untouched.
            if (presenter.waterhead.getPlaceInfo() != null) {
                presenter.placeInfo.setLatitude(presenter.waterhead.getPlaceInfo().getLatitude());
                presenter.placeInfo.setLongitude(presenter.waterhead.getPlaceInfo().getLongitude());
            }
        }
        if (!StringUtils.isEmpty(presenter.waterhead.getCommunityName())) {
            bindItem(communityItem, new SimpleItem(presenter.waterhead.getId(), presenter.waterhead.getCommunityName()));
        }
        if (presenter.waterhead.getPlaceInfo() != null) {
            // An empty contact field shows blank on a new record and "无" on an existing one, and
            // fillSubmitData turns "无" back into null.
            bindItem(businessItem, new SimpleItem(StringUtils.isEmpty(presenter.waterhead.getPlaceInfo().getManagementUnit()) ?
                    (presenter.isNewWaterhead ? "" : "无") : presenter.waterhead.getPlaceInfo().getManagementUnit()));
            bindItem(contactPersonItem, new SimpleItem(StringUtils.isEmpty(presenter.waterhead.getPlaceInfo().getMainName()) ?
                    (presenter.isNewWaterhead ? "" : "无") : presenter.waterhead.getPlaceInfo().getMainName()));
            bindItem(contactPhoneItem, new SimpleItem(StringUtils.isEmpty(presenter.waterhead.getPlaceInfo().getMainMobile()) ?
                    (presenter.isNewWaterhead ? "" : "无") : presenter.waterhead.getPlaceInfo().getMainMobile()));
            bindItem(safetyPersonItem, new SimpleItem(StringUtils.isEmpty(presenter.waterhead.getPlaceInfo().getSecurityName()) ?
                    (presenter.isNewWaterhead ? "" : "无") : presenter.waterhead.getPlaceInfo().getSecurityName()));
            bindItem(safetyPhoneItem, new SimpleItem(StringUtils.isEmpty(presenter.waterhead.getPlaceInfo().getSecurityMobile()) ?
                    (presenter.isNewWaterhead ? "" : "无") : presenter.waterhead.getPlaceInfo().getSecurityMobile()));
        }
        bindItem(otherItem, new SimpleItem(CollectionUtil.isEmpty(presenter.waterhead.getListAttribute()) ? "无" : "有"));
        // The attribute card stays tappable in read-only mode when attributes exist, so they can
        // still be viewed.
        otherItem.setCanClick(!CollectionUtil.isEmpty(presenter.waterhead.getListAttribute()) || canEdit);

        // The record's own field list replaces the presenter's fields before the cards are rebuilt
        // from it.
        presenter.publicFields.clear();
        presenter.publicFields.addAll(presenter.waterhead.getListField());

        buildCustomFieldCards();
    }

    @Override
    public void getImage(String compressPath, String originPath) {
        // Each new photo path is added to presenter.imagePaths, to the record's place-info image
        // list and to the grid, so the record must already have a place info.
        presenter.imagePaths.add(compressPath);
        presenter.waterhead.getPlaceInfo().getListImages().add(compressPath);
        photosView.addPhoto(compressPath);
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
        // canEdit is stored before buildCustomFieldCards runs below, because each rebuilt custom card
        // copies it.
        for (CardItem item: editableItems) {
            item.setCanClick(canEdit);
        }
        // For role 1, read-only mode shows the "编辑" (edit) toolbar action. Editable mode puts the
        // presenter in the SUBMIT state.
        if (pagerRole == 1) {
            if (!canEdit) {
                mToolBarData.setNavigationRightText("编辑");
                requestToolBar();
            } else {
                presenter.setStatus(PostWaterheadPresenter.DataStatus.SUBMIT);
            }

        }
        submitLayout.setVisibility(canEdit ? View.VISIBLE : View.GONE);
        buildCustomFieldCards();
    }

    @Override
    public void uploadFilesSuccess() {
        // Custom values are written into publicFields first, then fillSubmitData attaches that
        // list and the photo paths to the record before it is sent.
        collectCustomFieldValues();
        fillSubmitData();
        presenter.uploadWaterhead();
    }
}
