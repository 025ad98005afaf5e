/*
 * Edits the attributes of the building that holds a place: ten card fields are filled from a
 * Building the caller passes in, validated on save, and written back into that object, which is
 * returned as the activity result. The presenter owns the Building and a clone taken at load time,
 * and the activity reads and writes presenter.building directly. initialize uses the presenter
 * field, which only getPresenter assigns, so getPresenter must already have run. Leaving with the
 * back key syncs the form, compares it against the load-time clone and, in edit mode, asks before
 * discarding changes.
 */
package com.za.education.page.PostBuilding;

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
import com.za.education.util.validation.NotGreaterThanValidator;
import com.za.education.util.validation.YearValidator;
import com.za.education.widget.CardItem;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/service/postbuilding")
public class PostBuildingActivity extends BaseActivity<PostBuildingContract.PostBuildingView, PostBuildingContract.PostBuildingBasePresenter> implements PostBuildingContract.PostBuildingView {

    public static final String TAG = "PostBuildingActivity";

    @AnnotationsUtil.ViewInject(viewId = R.id.edt_area)
    private CardItem areaInput;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_upFloors)
    private CardItem upFloorsInput;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_downFloors)
    private CardItem downFloorsInput;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_capacityPeople)
    private CardItem capacityInput;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_activityPeople)
    private CardItem activityInput;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_buildingName)
    private CardItem buildingNameInput;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_builtYear)
    private CardItem builtYearInput;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_buildingArea)
    private CardItem buildingAreaInput;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_buildingHeight)
    private CardItem buildingHeightInput;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_totalBuildings)
    private CardItem totalBuildingsInput;

    private PostBuildingPresenter presenter;
    /**
     * Read from the "IsEdit" bundle flag; when false, the fields are not clickable, the save
     * button is hidden and back never prompts.
     */
    private boolean isEdit;

    /**
     * Fields handed to validateCardItemForm on save, in the order buildCardLists adds them.
     */
    private List<CardItem> cardItems = new ArrayList<>();
    /**
     * Fields whose clickability setCanEdit toggles; here it is a copy of cardItems taken after
     * that list is filled.
     */
    private List<CardItem> editableCardItems = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        setScroll(true, ResourceUtil.getDimenPixelRes(R.dimen.dimen_75dp));
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("所在建筑物属性");
        requestToolBar();

        showBottomButton("确定", saveClickListener);

        // The lists must be filled before setCanEdit runs below; otherwise its loop finds no items
        // and nothing is locked.
        buildCardLists();

        // init reads the "Building" extra, fills the fields through initValueToView when one was
        // passed, and takes the load-time snapshot.
        presenter.init();

        isEdit = getBundle().getBoolean("IsEdit");

        setCanEdit(isEdit);
    }

    private void buildCardLists() {

        cardItems.add(areaInput);
        cardItems.add(upFloorsInput);
        cardItems.add(downFloorsInput);
        cardItems.add(capacityInput);
        cardItems.add(activityInput);
        // The activity validator is given the capacity field's EditText, so it reads the capacity
        // text at validation time rather than a fixed value.
        activityInput.addValidator(new NotGreaterThanValidator(capacityInput.getEditText(), getString(R.string.invalid_building_people_compare)));
        cardItems.add(buildingNameInput);
        // The year is validated only on save; syncFormToModel stores it as text, with empty text
        // stored as null.
        builtYearInput.addValidator(new YearValidator(getString(R.string.invalid_building_years)));
        cardItems.add(builtYearInput);
        cardItems.add(buildingAreaInput);
        cardItems.add(buildingHeightInput);
        cardItems.add(totalBuildingsInput);

        editableCardItems.addAll(cardItems);
    }


    /**
     * Shows the value with trailing zeros trimmed, or empty text for null, and keeps the
     * SimpleItem as the field's tag. Example: an area of 120.0 arrives as "120.0" and shows as
     * "120"; a null building name shows as empty.
     */
    private void setItemValue(CardItem item, SimpleItem options) {
        item.setText(options.getValue() == null ? "" : subZeroAndDot(options.getValue()));
        item.setTag(options);
    }
    /**
     * Copies the form text into presenter.building: empty numeric fields become 0, and an empty
     * name or year becomes null. Fields parsed with Integer.parseInt throw NumberFormatException
     * on text such as "12.5"; the two area fields accept decimals.
     */
    private void syncFormToModel() {

        presenter.building.setArea(!StringUtils.isEmpty(areaInput.getText()) ? Double.parseDouble(areaInput.getText()) : 0);
        presenter.building.setUpFloors(!StringUtils.isEmpty(upFloorsInput.getText()) ? Integer.parseInt(upFloorsInput.getText()) : 0);
        presenter.building.setDownFloors(!StringUtils.isEmpty(downFloorsInput.getText()) ? Integer.parseInt(downFloorsInput.getText()) : 0);
        presenter.building.setCapacityPeople(!StringUtils.isEmpty(capacityInput.getText()) ? Integer.parseInt(capacityInput.getText()) : 0);
        presenter.building.setActivityPeople(!StringUtils.isEmpty(activityInput.getText()) ? Integer.parseInt(activityInput.getText()) : 0);
        presenter.building.setBuildingName(StringUtils.isEmpty(buildingNameInput.getText()) ? null : buildingNameInput.getText());
        presenter.building.setBuiltYear(!StringUtils.isEmpty(builtYearInput.getText()) ? builtYearInput.getText() : null);
        presenter.building.setBuildingArea(!StringUtils.isEmpty(buildingAreaInput.getText()) ? Double.parseDouble(buildingAreaInput.getText()) : 0);
        presenter.building.setBuildingHeight(!StringUtils.isEmpty(buildingHeightInput.getText()) ? Integer.parseInt(buildingHeightInput.getText()) : 0);
        presenter.building.setTotalBuildings(!StringUtils.isEmpty(totalBuildingsInput.getText()) ? Integer.parseInt(totalBuildingsInput.getText()) : 0);
    }

    /**
     * Removes trailing zeros after a decimal point, then a dangling point: "12.500" becomes "12.5"
     * and "120.0" becomes "120". The dot check stops integers such as "100" from losing their
     * zeros, and because the dot must be past index 0, ".50" is returned as is.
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

        }
    }

    /**
     * Only a form that passes validation is copied into the model and returned with RESULT_OK
     * under "Building", the same key the presenter reads on entry; on failure the page stays open.
     */
    private View.OnClickListener saveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (validateCardItemForm(cardItems)) {
                syncFormToModel();

                Intent intent = new Intent();
                intent.putExtra("Building", presenter.building);
                destoryActivity(Activity.RESULT_OK, intent);
            }
        }
    };

    /* ********************* START Extension Methods ********************* */

    @Override
    public PostBuildingContract.PostBuildingBasePresenter getPresenter() {

        // Created lazily on the first call; the field stays null until then.
        if (presenter == null) {
            presenter = new PostBuildingPresenter();
        }

        return presenter;
    }

    @Override
    public void initValueToView() {

        // Numbers go through String.valueOf, so a double area of 0 becomes "0.0" and shows as "0",
        // while int values show unchanged.
        setItemValue(areaInput, new SimpleItem(String.valueOf(presenter.building.getArea())));
        setItemValue(upFloorsInput, new SimpleItem(String.valueOf(presenter.building.getUpFloors())));
        setItemValue(downFloorsInput, new SimpleItem(String.valueOf(presenter.building.getDownFloors())));
        setItemValue(capacityInput, new SimpleItem(String.valueOf(presenter.building.getCapacityPeople())));
        setItemValue(activityInput, new SimpleItem(String.valueOf(presenter.building.getActivityPeople())));
        setItemValue(buildingNameInput, new SimpleItem(presenter.building.getBuildingName()));
        setItemValue(builtYearInput, new SimpleItem(presenter.building.getBuiltYear()));
        setItemValue(buildingAreaInput, new SimpleItem(String.valueOf(presenter.building.getBuildingArea())));
        setItemValue(buildingHeightInput, new SimpleItem(String.valueOf(presenter.building.getBuildingHeight())));
        setItemValue(totalBuildingsInput, new SimpleItem(String.valueOf(presenter.building.getTotalBuildings())));
    }

    @Override
    public void initSuccess() {
    }

    /* ********************* END Extension Methods ********************* */

    public void setDefaultValue() {
        // Fills every field with random data; the year is two random numbers joined as text, so 19
        // and 42 give "1942".
        areaInput.setText(String.valueOf(RandomUtil.randomInt()));
        upFloorsInput.setText(String.valueOf(RandomUtil.randomInt()));
        downFloorsInput.setText(String.valueOf(RandomUtil.randomInt()));
        capacityInput.setText(String.valueOf(RandomUtil.randomInt()));
        activityInput.setText(String.valueOf(RandomUtil.randomInt()));
        buildingNameInput.setText(RandomUtil.randomString() + RandomUtil.randomString() + RandomUtil.randomString());
        builtYearInput.setText(RandomUtil.randomInt(18, 20) +""+RandomUtil.randomInt(30, 50));
        buildingAreaInput.setText(String.valueOf(RandomUtil.randomInt()));
        buildingHeightInput.setText(String.valueOf(RandomUtil.randomInt()));
        totalBuildingsInput.setText(String.valueOf(RandomUtil.randomInt()));
    }

    /**
     * Toggles clickability of each field and hides the bottom save button (GONE, so it takes no
     * space) when editing is off.
     */
    public void setCanEdit(boolean editable) {

        for(CardItem item: editableCardItems) {
            item.setCanClick(editable);
        }
        mFxRelativeLayout.getRlBottomButton().setVisibility(editable ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here so that it goes through the same modified check as back().
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void back() {
        //有修改的时候返回给出提示
        syncFormToModel();
        // The comparison runs after syncFormToModel has written the form into the model, so
        // unsaved edits count as changes.
        if(presenter.isModified() && isEdit) {
            // Confirming closes the page through the no-argument destoryActivity, unlike save,
            // which passes RESULT_OK and the data.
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
        return R.layout.act_post_building;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
