/*
 * Edits area, covered area and an underground-garage flag for a school building. The values are
 * filled from a BuildingSchool the caller passes in and returned as the result under the
 * "BuildingSchool" key. The two area fields are parsed from text on save and on back, while the
 * garage flag is written to the model as soon as a choice is made in a list picker. The presenter
 * owns the object and its load-time clone, and back compares the two before asking to leave in
 * edit mode.
 */
package com.za.education.page.PostBuildingSchool;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.common.util.RandomUtil;
import com.common.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.base.BaseActivity;
import com.za.education.bean.SimpleItem;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.education.util.ResourceUtil;
import com.za.education.widget.CardItem;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/post/building/school")
public class PostBuildingSchoolActivity extends BaseActivity<PostBuildingSchoolContract.PostBuildingSchoolView, PostBuildingSchoolContract.PostBuildingSchoolBasePresenter> implements PostBuildingSchoolContract.PostBuildingSchoolView {

    public static final String TAG = "PostBuildingSchoolActivity";

    @AnnotationsUtil.ViewInject(viewId = R.id.edt_area)
    private CardItem areaInput;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_covered)
    private CardItem coveredAreaInput;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_danger)
    private CardItem dangerInput;

    private PostBuildingSchoolPresenter presenter;
    private boolean isEdit;

    private List<CardItem> cardItems = new ArrayList<>();
    private List<CardItem> editableCardItems = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        setScroll(true, ResourceUtil.getDimenPixelRes(R.dimen.dimen_75dp));
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        // init runs first because the toolbar title below is looked up in the dictionary it loads;
        // before init, dictionary is null.
        presenter.init();

        mToolBarData.setTitle(presenter.dictionary.get("info_building_school"));
        requestToolBar();

        showBottomButton("确定", saveClickListener);

        // Must come before setCanEdit, whose loop walks the list built here.
        buildCardLists();

        isEdit = getBundle().getBoolean("IsEdit");

        setCanEdit(isEdit);
    }

    private void buildCardLists() {

        cardItems.add(areaInput);
        cardItems.add(coveredAreaInput);
        cardItems.add(dangerInput);

        editableCardItems.addAll(cardItems);
    }


    /**
     * Values come from String.valueOf, underGarageItem or the picked option; the text is trimmed
     * by subZeroAndDot and the item is kept as the field's tag.
     */
    private void setItemValue(CardItem item, SimpleItem options) {
        item.setText(subZeroAndDot(options.getValue()));
        item.setTag(options);
    }
    /**
     * Only the two areas are parsed here, because the garage flag is already in the model from
     * onDangerSelected. Area is parsed before covered area, so if the covered text fails to parse,
     * the area has already been written.
     */
    private void syncFormToModel() {

        presenter.building.setBuildingArea(!StringUtils.isEmpty(areaInput.getText()) ? Double.parseDouble(areaInput.getText()) : 0);
        presenter.building.setCoveredArea(!StringUtils.isEmpty(coveredAreaInput.getText()) ? Double.parseDouble(coveredAreaInput.getText()) : 0);
    }

    /**
     * Same trimming as on the building page: "35.50" becomes "35.5" and "200.0" becomes "200";
     * text without a dot after its first character, such as 有 or 无, is unchanged.
     */
    public static String subZeroAndDot(String s) {
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.edt_danger:
                // The picker gets the has-options list and the field's current tag; its callback
                // receives the clicked row view.
                DialogHelper.showListPicker(this, presenter.items, dangerInput.getCurrentTag(), (position, view) -> onDangerSelected(position, view));
                break;
        }
    }

    /**
     * The chosen SimpleItem is read from the row view's tag. Only the value 有 sets the flag to 1,
     * and any other value stores 0. The item then becomes the field's text and tag, matching what
     * underGarageItem produces on load.
     */
    private void onDangerSelected(int position, View v) {

        SimpleItem sign = ((SimpleItem)v.getTag());
        if ("有".equals(sign.getValue())) {
            presenter.building.setIsUnderGarage(1);
        } else {
            presenter.building.setIsUnderGarage(0);
        }

        setItemValue(dangerInput, sign);
    }

    private View.OnClickListener saveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Failed validation leaves the page open; on success the areas are copied into the
            // model, which is returned with RESULT_OK.
            if (validateCardItemForm(cardItems)) {
                syncFormToModel();

                Intent intent = new Intent();
                intent.putExtra("BuildingSchool", presenter.building);
                destoryActivity(Activity.RESULT_OK, intent);
            }
        }
    };

    /* ********************* START Extension Methods ********************* */

    @Override
    public PostBuildingSchoolContract.PostBuildingSchoolBasePresenter getPresenter() {

        // Created lazily on the first call; the field stays null until then.
        if (presenter == null) {
            presenter = new PostBuildingSchoolPresenter();
        }

        return presenter;
    }

    @Override
    public void initValueToView() {

        setItemValue(areaInput, new SimpleItem(String.valueOf(presenter.building.getBuildingArea())));
        setItemValue(coveredAreaInput, new SimpleItem(String.valueOf(presenter.building.getCoveredArea())));
        // The garage field is rebuilt from the stored flag rather than from text: 0 shows 无 and
        // any other value shows 有.
        setItemValue(dangerInput, presenter.underGarageItem());
    }

    /* ********************* END Extension Methods ********************* */

    public void setDefaultValue() {
        // Only the area field is filled with random data.
        areaInput.setText(String.valueOf(RandomUtil.randomInt()));
    }

    /**
     * Toggles clickability of the three fields and hides the save button when editing is off.
     */
    public void setCanEdit(boolean editable) {

        for(CardItem item: editableCardItems) {
            item.setCanClick(editable);
        }
        mFxRelativeLayout.getRlBottomButton().setVisibility(editable ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumed so that the hardware back key takes the same modified check as back().
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void back() {
        //有修改的时候返回给出提示
        boolean modified;
        try {
            syncFormToModel();
            modified = presenter.isModified();
        } catch (NumberFormatException e) {
            // When parsing fails, the form counts as modified, so an entry that cannot be compared
            // still triggers the prompt.
            modified = true;
        }
        // The prompt appears only in edit mode when the building differs from its load-time
        // snapshot, or when an area field holds text that is not a number.
        if(modified && isEdit) {
            // Confirming closes the page with the no-argument destoryActivity, without returning
            // data.
            DialogHelper.showAlert(this,"温馨提示", "退出将会丢失已有数据，确定退出吗？", "确定", (DialogInterface.OnClickListener) (dialog, which) -> onLeaveConfirm(dialog, which));
        } else {
            destoryActivity();
        }
    }

    private void onLeaveConfirm(DialogInterface dialog, int which) {
        destoryActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_post_building_school;
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    @Override
    public void initSuccess() {
    }
}
