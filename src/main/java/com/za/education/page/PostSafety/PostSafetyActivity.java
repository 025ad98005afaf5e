/*
 * Shows and edits a workplace's safety-management record: two contact names with phone numbers,
 * three head counts and an insurance choice. The presenter reads the record from the launching
 * bundle and calls initValueToView to fill the cards. initialize then locks or unlocks the cards
 * from the IsEdit flag. Confirm validates the cards, copies them into presenter.safety and
 * finishes with that record as the result, while back copies the same way and asks before leaving
 * an edited form. Tapping a phone card stores its number, requests a permission and dials once the
 * permission is granted.
 */
package com.za.education.page.PostSafety;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.common.util.MockDataUtil;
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

@Route(path = "/service/postsafety")
public class PostSafetyActivity extends BaseActivity<PostSafetyContract.PostSafetyView, PostSafetyContract.PostSafetyPresenterBase> implements PostSafetyContract.PostSafetyView {
    public static final String TAG = "PostSafetyActivity";
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_mainName)
    private CardItem mainName;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_mainMobile)
    private CardItem mainMobile;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_safetyName)
    private CardItem safetyName;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_safetyMobile)
    private CardItem safetyMobile;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_employeesCount)
    private CardItem employeesCount;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_workInjuryInsuranceCount)
    private CardItem workInjuryInsuranceCount;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_accidentInsuranceCount)
    private CardItem accidentInsuranceCount;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_insurance)
    private CardItem insurance;

    /**
     * Assigned only in getPresenter, so getPresenter must have been called before initialize reads
     * this field.
     */
    private PostSafetyPresenter presenter;
    /**
     * Copy of the IsEdit extra; back uses it so a read-only page never shows the discard prompt.
     */
    private boolean editable;

    /**
     * items is the list that confirm validates, and allItems is the list that setCanEdit toggles.
     * After buildCardLists both hold the same eight fields.
     */
    private List<CardItem> items = new ArrayList<>();
    private List<CardItem> allItems = new ArrayList<>();

    /**
     * Reachable only in edit mode, because setCanEdit hides the bottom button otherwise. If
     * validation fails, nothing is copied and the page stays open.
     */
    private View.OnClickListener confirmListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (validateCardItemForm(items)) {
                syncFormToModel();

                Intent intent = new Intent();
                // Uses the same Safety key that the presenter's init reads, so a returned record
                // can be passed back in for a later edit.
                intent.putExtra("Safety", presenter.safety);

                destoryActivity(Activity.RESULT_OK, intent);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        setScroll(true, ResourceUtil.getDimenPixelRes(R.dimen.dimen_75dp));
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("安全管理信息");
        requestToolBar();

        showBottomButton("确定", confirmListener);
        // When a Safety extra is present, init fills the cards through initValueToView, so the
        // injected card fields must already exist at this point.
        presenter.init();

        // The lists must be built before setCanEdit, which walks allItems; with an empty list no
        // card would have its clickability set.
        buildCardLists();
        editable = getBundle().getBoolean("IsEdit");
        setCanEdit(editable);
        if (!editable) {
            // read-only mode: phone fields stay clickable so the number can be dialed
            safetyMobile.setEditInputType(4);
            safetyMobile.setCanClick(true);
            safetyMobile.refreshView();
            mainMobile.setEditInputType(4);
            mainMobile.setCanClick(true);
            mainMobile.refreshView();
        }
    }

    /**
     * Adds the eight cards in form order, which is the order confirm validates them in.
     */
    private void buildCardLists() {
        items.add(mainName);
        items.add(mainMobile);
        items.add(safetyName);
        items.add(safetyMobile);
        items.add(employeesCount);
        items.add(workInjuryInsuranceCount);
        items.add(accidentInsuranceCount);
        items.add(insurance);

        allItems.addAll(items);
    }

    /**
     * Copies card text back into presenter.safety. Empty text becomes null for names and phones
     * and 0 for counts: an empty employees card stores 0, and "12" stores 12. A non-empty count
     * card must hold integer text for Integer.parseInt. The insurance flags are not read here
     * because onInsuranceSelected sets them directly.
     */
    private void syncFormToModel() {
        presenter.safety.setMainName(StringUtils.isEmpty(mainName.getText()) ? null : mainName.getText());
        presenter.safety.setMainMobile(StringUtils.isEmpty(mainMobile.getText()) ? null : mainMobile.getText());
        presenter.safety.setSafetyName(StringUtils.isEmpty(safetyName.getText()) ? null : safetyName.getText());
        presenter.safety.setSafetyMobile(StringUtils.isEmpty(safetyMobile.getText()) ? null : safetyMobile.getText());
        presenter.safety.setEmployeesCount(StringUtils.isEmpty(employeesCount.getText()) ? 0 : Integer.parseInt(employeesCount.getText()));
        presenter.safety.setWorkInjuryInsuranceCount(StringUtils.isEmpty(workInjuryInsuranceCount.getText()) ? 0 : Integer.parseInt(workInjuryInsuranceCount.getText()));
        presenter.safety.setAccidentInsuranceCount(StringUtils.isEmpty(accidentInsuranceCount.getText()) ? 0 : Integer.parseInt(accidentInsuranceCount.getText()));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Each phone case saves the number in phoneNumber before requesting permission 5, because
        // the call is placed later in handlePermissionResult.
        switch (v.getId()) {
            case R.id.edt_insurance:
                // The card's current tag preselects the picker entry, and the chosen SimpleItem
                // comes back as the tag of the picker's view.
                DialogHelper.showPicker(this, presenter.items, insurance.getCurrentTag(), (index, v2) -> onInsuranceSelected(index, v2));
                break;

            case R.id.edt_mainMobile:
                phoneNumber = mainMobile.getText();
                requestPermission(5);
                break;

            case R.id.edt_safetyMobile:
                phoneNumber = safetyMobile.getText();
                requestPermission(5);
                break;
        }
    }

    /**
     * Maps the picked label to three flags. 雇主责任险 gives liability 1, employers 1 and
     * safety-production 0, while 安全生产责任险 gives 1, 0, 1. insuranceItem reverses this mapping when
     * the page is reloaded.
     */
    private void onInsuranceSelected(int index, View v) {
        SimpleItem item = (SimpleItem) v.getTag();
        if ("雇主责任险".equals(item.getValue())) {
            presenter.safety.setLiabilityInsurance(1);
            presenter.safety.setEmployersInsurance(1);
            presenter.safety.setSafetyProductionInsurance(0);
        } else if ("安全生产责任险".equals(item.getValue())) {
            presenter.safety.setLiabilityInsurance(1);
            presenter.safety.setEmployersInsurance(0);
            presenter.safety.setSafetyProductionInsurance(1);
        } else {
            // Any other choice, such as "未购买", clears only the liability flag and the two type
            // flags keep their old values. insuranceItem checks liability first, so the
            // label still reads "未购买".
            presenter.safety.setLiabilityInsurance(0);
        }
        bindItemValue(insurance, item);
    }

    /**
     * Shows the value and keeps the SimpleItem as the card's tag, which the insurance picker later
     * reads as the current choice.
     */
    private void bindItemValue(CardItem item, SimpleItem simpleItem) {
        item.setText(simpleItem.getValue());
        item.setTag(simpleItem);
    }

    @Override
    public PostSafetyContract.PostSafetyPresenterBase getPresenter() {
        // Creates the presenter on the first call and returns the same instance afterwards, the
        // one the activity uses through its presenter field.
        if (presenter == null) {
            presenter = new PostSafetyPresenter();
        }
        return presenter;
    }

    @Override
    public void initSuccess() {
    }

    /**
     * The presenter's init calls this only when a Safety extra was given. Counts pass through
     * String.valueOf, so a stored 0 shows as "0" rather than as an empty card.
     */
    @Override
    public void initValueToView() {
        bindItemValue(mainName, new SimpleItem(presenter.safety.getMainName()));
        bindItemValue(mainMobile, new SimpleItem(presenter.safety.getMainMobile()));
        bindItemValue(safetyName, new SimpleItem(presenter.safety.getSafetyName()));
        bindItemValue(safetyMobile, new SimpleItem(presenter.safety.getSafetyMobile()));
        bindItemValue(employeesCount, new SimpleItem(String.valueOf(presenter.safety.getEmployeesCount())));
        bindItemValue(workInjuryInsuranceCount, new SimpleItem(String.valueOf(presenter.safety.getWorkInjuryInsuranceCount())));
        bindItemValue(accidentInsuranceCount, new SimpleItem(String.valueOf(presenter.safety.getAccidentInsuranceCount())));
        bindItemValue(insurance, presenter.insuranceItem());
    }

    /**
     * Fills seven cards with sample values from MockDataUtil and leaves the insurance card
     * unchanged.
     */
    public void setDefaultValue() {
        mainName.setText(MockDataUtil.getName());
        mainMobile.setText(MockDataUtil.getMobile());
        safetyName.setText(MockDataUtil.getName());
        safetyMobile.setText(MockDataUtil.getMobile());
        employeesCount.setText(String.valueOf(MockDataUtil.getCount()));
        workInjuryInsuranceCount.setText(String.valueOf(MockDataUtil.getCount()));
        accidentInsuranceCount.setText(String.valueOf(MockDataUtil.getCount()));
    }

    /**
     * Sets clickability on every card in allItems and shows the confirm button only when editing.
     */
    public void setCanEdit(boolean edit) {
        for (CardItem item : allItems) {
            item.setCanClick(edit);
        }
        mFxRelativeLayout.getRlBottomButton().setVisibility(edit ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so back() alone decides whether the exit prompt
        // appears.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void back() {
        // The form is synced first, so isModified compares what is on screen with the clone taken
        // in init. With the non-short-circuit &, isModified is evaluated even when editable is
        // false, but the prompt appears only when both are true.
        syncFormToModel();
        if (presenter.isModified() & editable) {
            DialogHelper.showAlert(this, "温馨提示", "退出将会丢失已有数据，确认退出吗？", "确定", (dlg, which) -> onExitConfirmed(dlg, which));
        } else {
            destoryActivity();
        }
    }

    /**
     * Pressing the dialog's confirm button leaves the page without returning a result.
     */
    private void onExitConfirmed(DialogInterface dlg, int which) {
        destoryActivity();
    }

    /**
     * Holds the number from the last tapped phone card until the permission result arrives. It is
     * not cleared afterwards.
     */
    private String phoneNumber;

    @Override
    public void handlePermissionResult(int requestCode, boolean granted) {
        super.handlePermissionResult(requestCode, granted);
        // Only results for request 5, the code used in onClick, can lead to a call. An empty
        // stored number is ignored even when the permission is granted.
        if (requestCode == 5) {
            if (granted) {
                if (!TextUtils.isEmpty(phoneNumber)) {
                    callPhone(phoneNumber);
                }
            } else {
                showToast("通话权限已被禁用，请在应用权限管理中开启");
            }
        }
    }

    /**
     * ACTION_CALL places the call directly instead of opening the dialer, which is why this runs
     * only after the permission grant above.
     */
    public void callPhone(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_post_safety;
    }


}
