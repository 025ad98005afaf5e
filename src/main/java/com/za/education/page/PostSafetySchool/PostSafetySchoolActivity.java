/*
 * Shows and edits a school's safety record: principal, vice principal and security contacts with
 * phone numbers, plus student, class, teacher, security and other head counts. The presenter loads
 * its labels and the record from the launching bundle, then fills the cards through
 * initValueToView. The toolbar title comes from those labels, so init runs first. Confirm
 * validates all eleven cards, copies them into presenter.safetySchool and returns the record under
 * SafetySchool, while back copies the same way and asks before discarding edits. Tapping any of
 * the three phone cards stores its number, requests a permission and dials once it is granted.
 */
package com.za.education.page.PostSafetySchool;

import android.annotation.SuppressLint;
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

@Route(path = "/post/safety/school")
public class PostSafetySchoolActivity extends BaseActivity<PostSafetySchoolContract.PostSafetySchoolView, PostSafetySchoolContract.PostSafetySchoolPresenterBase> implements PostSafetySchoolContract.PostSafetySchoolView {
    public static final String TAG = "PostSafetySchoolActivity";
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_principal)
    private CardItem principal;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_principalMobile)
    private CardItem principalMobile;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_vice_principal_name)
    private CardItem vicePrincipalName;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_vice_principal_mobile)
    private CardItem vicePrincipalMobile;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_safetyName)
    private CardItem securityName;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_safetyMobile)
    private CardItem securityMobile;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_studentCount)
    private CardItem studentCount;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_classCount)
    private CardItem classCount;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_teacherCount)
    private CardItem teacherCount;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_securityCount)
    private CardItem securityCount;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_otherCount)
    private CardItem otherCount;

    /**
     * Assigned only in getPresenter, which must therefore have been called before initialize uses
     * this field.
     */
    private PostSafetySchoolPresenter presenter;
    /**
     * Copy of the IsEdit extra; back checks it so a read-only page closes without the discard
     * prompt.
     */
    private boolean editable;

    /**
     * items is the list that confirm validates, and allItems is the list that setCanEdit toggles.
     * After buildCardLists both hold the same eleven fields.
     */
    private List<CardItem> items = new ArrayList<>();
    private List<CardItem> allItems = new ArrayList<>();

    /**
     * Reachable only in edit mode, because setCanEdit hides the bottom button otherwise. A failed
     * validation copies nothing and keeps the page open.
     */
    private View.OnClickListener confirmListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (validateCardItemForm(items)) {
                syncFormToModel();
                Intent intent = new Intent();
                // Uses the same SafetySchool key that the presenter's init reads, so the record
                // can be passed back in for a later edit.
                intent.putExtra("SafetySchool", presenter.safetySchool);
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
        // init must run before the title line, because presenter.labels stays null until init
        // loads it.
        presenter.init();

        mToolBarData.setTitle(presenter.labels.get("info_security_school"));
        requestToolBar();

        showBottomButton("确定", confirmListener);
        // The lists must exist before setCanEdit walks allItems, or no card would have its
        // clickability set.
        buildCardLists();
        editable = getBundle().getBoolean("IsEdit");
        setCanEdit(editable);
        // Unlike the workplace page, read-only mode here keeps three phone cards dialable,
        // including the vice principal's.
        if (!editable) {
            // read-only mode: phone fields stay clickable so the number can be dialed
            securityMobile.setEditInputType(4);
            securityMobile.setCanClick(true);
            securityMobile.refreshView();
            principalMobile.setEditInputType(4);
            principalMobile.setCanClick(true);
            principalMobile.refreshView();
            vicePrincipalMobile.setEditInputType(4);
            vicePrincipalMobile.setCanClick(true);
            vicePrincipalMobile.refreshView();
        }
    }

    /**
     * Adds the eleven cards in form order, which is the order confirm validates them in.
     */
    private void buildCardLists() {
        items.add(principal);
        items.add(principalMobile);
        items.add(vicePrincipalName);
        items.add(vicePrincipalMobile);
        items.add(securityName);
        items.add(securityMobile);
        items.add(studentCount);
        items.add(classCount);
        items.add(teacherCount);
        items.add(securityCount);
        items.add(otherCount);

        allItems.addAll(items);
    }

    /**
     * Copies card text into presenter.safetySchool. The vice principal cards feed the
     * SecurityPrincipal setters, and the security cards feed the Security setters. Empty text
     * becomes null for names and phones and 0 for counts: an empty class card stores 0, and "30"
     * stores 30. A non-empty count card must hold integer text for Integer.parseInt.
     */
    private void syncFormToModel() {
        presenter.safetySchool.setOtherNum(StringUtils.isEmpty(otherCount.getText()) ? 0 : Integer.parseInt(otherCount.getText()));
        presenter.safetySchool.setPrincipal(StringUtils.isEmpty(principal.getText()) ? null : principal.getText());
        presenter.safetySchool.setPrincipalMobile(StringUtils.isEmpty(principalMobile.getText()) ? null : principalMobile.getText());
        presenter.safetySchool.setSecurityPrincipalMobile(StringUtils.isEmpty(vicePrincipalMobile.getText()) ? null : vicePrincipalMobile.getText());
        presenter.safetySchool.setSecurityPrincipalName(StringUtils.isEmpty(vicePrincipalName.getText()) ? null : vicePrincipalName.getText());
        presenter.safetySchool.setSecurityName(StringUtils.isEmpty(securityName.getText()) ? null : securityName.getText());
        presenter.safetySchool.setSecurityMobile(StringUtils.isEmpty(securityMobile.getText()) ? null : securityMobile.getText());
        presenter.safetySchool.setTeacherNum(StringUtils.isEmpty(teacherCount.getText()) ? 0 : Integer.parseInt(teacherCount.getText()));
        presenter.safetySchool.setSecurityerNum(StringUtils.isEmpty(securityCount.getText()) ? 0 : Integer.parseInt(securityCount.getText()));
        presenter.safetySchool.setClassNum(StringUtils.isEmpty(classCount.getText()) ? 0 : Integer.parseInt(classCount.getText()));
        presenter.safetySchool.setStudentNum(StringUtils.isEmpty(studentCount.getText()) ? 0 : Integer.parseInt(studentCount.getText()));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Each case saves the tapped card's number before requesting permission 5, because the
        // call happens later in handlePermissionResult.
        switch (v.getId()) {
            case R.id.edt_principalMobile:
                phoneNumber = principalMobile.getText();
                requestPermission(5);
                break;

            case R.id.edt_vice_principal_mobile:
                phoneNumber = vicePrincipalMobile.getText();
                requestPermission(5);
                break;

            case R.id.edt_safetyMobile:
                phoneNumber = securityMobile.getText();
                requestPermission(5);
                break;
        }
    }

    /**
     * Shows the value and keeps the SimpleItem as the card's tag.
     */
    private void bindItemValue(CardItem item, SimpleItem simpleItem) {
        item.setText(simpleItem.getValue());
        item.setTag(simpleItem);
    }

    @Override
    public PostSafetySchoolContract.PostSafetySchoolPresenterBase getPresenter() {
        // Creates the presenter on the first call and returns the same instance afterwards; the
        // presenter field is set only here.
        if (presenter == null) {
            presenter = new PostSafetySchoolPresenter();
        }
        return presenter;
    }

    @Override
    public void initSuccess() {
    }

    /**
     * The presenter's init calls this only when a SafetySchool extra was given. Counts pass
     * through String.valueOf, so a stored 0 shows as "0".
     */
    @Override
    public void initValueToView() {
        bindItemValue(principal, new SimpleItem(presenter.safetySchool.getPrincipal()));
        bindItemValue(securityName, new SimpleItem(presenter.safetySchool.getSecurityName()));
        bindItemValue(securityMobile, new SimpleItem(presenter.safetySchool.getSecurityMobile()));
        bindItemValue(principalMobile, new SimpleItem(presenter.safetySchool.getPrincipalMobile()));
        bindItemValue(vicePrincipalMobile, new SimpleItem(presenter.safetySchool.getSecurityPrincipalMobile()));
        bindItemValue(vicePrincipalName, new SimpleItem(presenter.safetySchool.getSecurityPrincipalName()));
        bindItemValue(teacherCount, new SimpleItem(String.valueOf(presenter.safetySchool.getTeacherNum())));
        bindItemValue(otherCount, new SimpleItem(String.valueOf(presenter.safetySchool.getOtherNum())));
        bindItemValue(securityCount, new SimpleItem(String.valueOf(presenter.safetySchool.getSecurityerNum())));
        bindItemValue(classCount, new SimpleItem(String.valueOf(presenter.safetySchool.getClassNum())));
        bindItemValue(studentCount, new SimpleItem(String.valueOf(presenter.safetySchool.getStudentNum())));
    }

    /**
     * Fills eight of the eleven cards with sample values. The student, class and security count
     * cards keep their current text.
     */
    public void setDefaultValue() {
        principal.setText(MockDataUtil.getName());
        principalMobile.setText(MockDataUtil.getMobile());
        securityName.setText(MockDataUtil.getName());
        securityMobile.setText(MockDataUtil.getMobile());
        vicePrincipalName.setText(MockDataUtil.getName());
        vicePrincipalMobile.setText(MockDataUtil.getMobile());
        teacherCount.setText(String.valueOf(MockDataUtil.getCount()));
        otherCount.setText(String.valueOf(MockDataUtil.getCount()));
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
        // Syncing first makes isModified compare the on-screen values with the clone taken in
        // init. The & evaluates both sides, but the prompt needs both to be true.
        syncFormToModel();
        if (presenter.isModified() & editable) {
            DialogHelper.showAlert(this, "温馨提示", "退出将会丢失已有数据，确认退出吗？", "确定", (dlg, which) -> onExitConfirmed(dlg, which));
        } else {
            destoryActivity();
        }
    }

    /**
     * Pressing the dialog's confirm button leaves without returning a result.
     */
    private void onExitConfirmed(DialogInterface dlg, int which) {
        destoryActivity();
    }

    /**
     * Holds the last tapped phone number until the permission result arrives, and keeps it
     * afterwards.
     */
    private String phoneNumber;

    @Override
    public void handlePermissionResult(int requestCode, boolean granted) {
        super.handlePermissionResult(requestCode, granted);
        // Only request 5, the code used in onClick, can start a call. An empty stored number is
        // skipped even when the permission is granted.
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
     * Lint's missing-permission check is suppressed because this method is reached only from the
     * granted branch of handlePermissionResult. ACTION_CALL dials without opening the dialer.
     */
    @SuppressLint("MissingPermission")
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
        return R.layout.act_post_safety_school;
    }


}
