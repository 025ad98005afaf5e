/*
 * Shows one place's hazard check: a header with the place's details, then one tab per enabled
 * check method (standard, custom, other). Each tab is a fragment that shares the public
 * presenter's point and factor lists and its checkStatus. initialize loads the presenter data,
 * fills the header and builds the tabs in that order. initCheckTemplateSuccess then redraws the
 * bottom buttons from checkStatus and refreshes every fragment that was created. Results from
 * child screens and bus events move items between the presenter's unchecked and checked lists,
 * refresh the matching fragment and often save a draft, while clicks this class does not handle go
 * to the selected tab.
 */
package com.za.education.page.CheckDetail;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.common.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.za.education.R;
import com.za.education.adapter.TabPagerAdapter;
import com.za.education.api.AppDataStore;
import com.za.education.base.BaseActivity;
import com.za.education.base.BaseFragment;
import com.za.education.bean.Archives;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.CheckOther;
import com.za.education.bean.CheckTemplateFactor;
import com.za.education.bean.CheckTemplatePoint;
import com.za.education.bean.Place;
import com.za.education.bean.SimpleItem;
import com.za.education.config.AppConfig.ActionLabels;
import com.za.education.listener.PositionClickListener;
import com.za.education.listener.ThrottledClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.education.util.MapNavigator;
import com.za.education.widget.SmartScrollView;
import com.za.education.wxapi.CardPageTransformer;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/service/checkdetail")
public class CheckDetailActivity extends BaseActivity<CheckDetailContract.CheckDetailView, CheckDetailContract.CheckDetailBasePresenter>
        implements CheckDetailContract.CheckDetailView, SmartScrollView.ScrollStateListener {

    public static final String TAG = "CheckDetailActivity";

    /**
     * Request codes used when opening child screens; onActivityResult matches results against
     * them, and CustomCheckFragment uses REQUEST_ADD_CUSTOM and REQUEST_MODIFY_CUSTOM_ITEM when it
     * opens its own screens.
     */
    public static final int REQUEST_CHECK_RISK = 8000;

    public static final int REQUEST_ADD_CUSTOM = 54000;

    public static final int REQUEST_MODIFY_CUSTOM_ITEM = 52000;

    public static final int REQUEST_MODIFY_OTHER_ITEM = 49000;

    @AnnotationsUtil.ViewInject(viewId = R.id.tv_placeName)
    private TextView tvPlaceName;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_placeType)
    private TextView tvPlaceType;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_placeAddress)
    private TextView tvPlaceAddress;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_type)
    private TextView tvType;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_address)
    private TextView tvAddress;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_area)
    private TextView tvArea;

    public CheckDetailPresenter mCheckDetailPresenter;

    @AnnotationsUtil.ViewInject(viewId = R.id.ll_submit)
    private LinearLayout llSubmit;
    @AnnotationsUtil.ViewInject(viewId = R.id.btn_left)
    private Button btnLeft;
    @AnnotationsUtil.ViewInject(viewId = R.id.btn_right)
    private Button btnRight;

    @AnnotationsUtil.ViewInject(viewId = R.id.ll_check_time)
    private LinearLayout llCheckTime;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_check_time)
    private TextView tvCheckTime;

    @AnnotationsUtil.ViewInject(viewId = R.id.table_layout)
    private SlidingTabLayout tableLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.view_pager)
    private ViewPager viewPager;

    private CheckStandardFragment standardFragment;
    private CheckOtherFragment otherFragment;
    private CustomCheckFragment customFragment;
    private BaseFragment currentFragment;
    /**
     * Holds the contact number picked in the contact dialog until the call permission result
     * arrives in handlePermissionResult.
     */
    private String callPhoneNumber;


    /**
     * Values are stored as view tags on the bottom buttons; checkButtonListener acts only on
     * CONFIRM and CHECK, so the other values do nothing there.
     */
    public enum ButtonAction {
        WAIT, CONFIRM, DRAFT, CHECK, RECORD, CORRECT
    }

    private final ArrayList<BaseFragment> fragments = new ArrayList<>();
    private final List<String> fragmentTitles = new ArrayList<>();
    /**
     * Reads the action from the tag that initCheckTemplateSuccess last put on the clicked button,
     * so the same button behaves differently in each phase.
     */
    private ThrottledClickListener checkButtonListener = new ThrottledClickListener() {
        @Override
        public void onSafeClick(View view) {
            ButtonAction action = (ButtonAction) view.getTag();
            // CONFIRM moves from the confirm phase (-1) to the checking phase (0). Saved statuses
            // are restored for each enabled method, and needReset is cleared, before the redraw so
            // the fragments show the restored state; after that the draft is saved.
            if (action == ButtonAction.CONFIRM) {
                mCheckDetailPresenter.checkStatus = 0;
                if (mCheckDetailPresenter.hasStandardMethod()) {
                    mCheckDetailPresenter.restorePointStatus();
                }
                if (mCheckDetailPresenter.hasCustomMethod()) {
                    mCheckDetailPresenter.restoreFactorStatus();
                }
                mCheckDetailPresenter.needReset = false;
                initCheckTemplateSuccess();
                mCheckDetailPresenter.saveDraft();
            } else if (action == ButtonAction.CHECK) {
                // Mode 3 shows a confirmation dialog before uploading; every other mode uploads as
                // soon as the same checks pass.
                if (mCheckDetailPresenter.mode == 3) {
                    // Checks run in order: at least one item must exist, then every standard point
                    // must be checked, then every custom factor. The first check that fails shows
                    // a toast built from that method's display title and stops the submit.
                    if (!mCheckDetailPresenter.hasAnyItems()) {
                        showToast("请选择一个检查项进行检查");
                        return;
                    }
                    //检查验证
                    if (mCheckDetailPresenter.hasStandardMethod() && !mCheckDetailPresenter.isAllPointsChecked()) {
                        showToast(mCheckDetailPresenter.checkRepository.getShowConfig().getCheckMethodStandard() + "还有部位未检查，不能提交");
                    } else if (mCheckDetailPresenter.hasCustomMethod() && !mCheckDetailPresenter.isAllFactorsChecked()) {
                        showToast(mCheckDetailPresenter.checkRepository.getShowConfig().getCheckMethodCustom() + "还有部位未检查，不能提交");
                    } else {
                        DialogHelper.showAlert(activity, "温馨提示", "确认本次检查工作已全部完成",
                                "继续检查", (dialogInterface, i) -> dismissAlertDialog(dialogInterface, i),
                                "确定完成", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Only the "确定完成" choice starts the image upload; "继续检查"
                                        // just closes the dialog.
                                        mCheckDetailPresenter.prepareImageUpload();
                                    }
                                });
                    }
                } else {
                    if (!mCheckDetailPresenter.hasAnyItems()) {
                        showToast("请选择一个检查项进行检查");
                        return;
                    }
                    if (mCheckDetailPresenter.hasStandardMethod() && !mCheckDetailPresenter.isAllPointsChecked()) {
                        showToast(mCheckDetailPresenter.checkRepository.getShowConfig().getCheckMethodStandard() + "还有部位未检查，不能提交");
                    } else if (mCheckDetailPresenter.hasCustomMethod() && !mCheckDetailPresenter.isAllFactorsChecked()) {
                        showToast(mCheckDetailPresenter.checkRepository.getShowConfig().getCheckMethodCustom() + "还有部位未检查，不能提交");
                    } else {
                        mCheckDetailPresenter.prepareImageUpload();
                    }
                }
            }
        }

        // Used by the "继续检查" button to close the alert with no other effect.
        private void dismissAlertDialog(DialogInterface dialogInterface, int i) {
            DialogHelper.dismissAlert();
        }
    };


    @Override
    public void initialize() {
        mToolBarData.setTitle("隐患排查");
        requestToolBar();
        // loadData must run first because the next lines read checkPlace from the presenter.
        mCheckDetailPresenter.loadData();
        tvPlaceName.setText(mCheckDetailPresenter.checkPlace.getName());
        tvPlaceType.setText(mCheckDetailPresenter.checkPlace.getCategory());
        tvPlaceAddress.setText(mCheckDetailPresenter.checkPlace.getAddress());

        // Only btnRight gets this listener, so only CONFIRM and CHECK taps are handled here.
        btnRight.setOnClickListener(checkButtonListener);
        createFragments();
        setupViewPager();
        // Defaults the click target to the first tab so forwarding works before any swipe. With no
        // method enabled it stays null and dispatcherClickListener ignores the click.
        if (fragments.size() > 0) currentFragment = fragments.get(0);
        initPlaceLabels();

    }

    private void initPlaceLabels() {
        // Both labels are the configured place term from AppDataStore followed by a fixed suffix.
        tvType.setText(AppDataStore.getInstance().getPlaceName() + "类型");
        tvAddress.setText(AppDataStore.getInstance().getPlaceName() + "地址");

    }

    /**
     * Titles and fragments are appended together, so index i in fragmentTitles is the title of the
     * fragment at index i in fragments, in the order standard, custom, other.
     */
    private void createFragments() {
        //标准法
        if (mCheckDetailPresenter.hasStandardMethod()) {
            fragmentTitles.add(mCheckDetailPresenter.checkRepository.getShowConfig().getCheckMethodStandard());
            standardFragment = restored(CheckStandardFragment.newInstance());
            fragments.add(standardFragment);
        }
        //自定义法
        if (mCheckDetailPresenter.hasCustomMethod()) {
            fragmentTitles.add(mCheckDetailPresenter.checkRepository.getShowConfig().getCheckMethodCustom());
            customFragment = restored(CustomCheckFragment.newInstance());
            fragments.add(customFragment);
        }
        //其他
        if (mCheckDetailPresenter.hasOtherMethod()) {
            fragmentTitles.add(mCheckDetailPresenter.checkRepository.getShowConfig().getCheckMethodOther());
            otherFragment = restored(CheckOtherFragment.newInstance());
            fragments.add(otherFragment);
        }

    }

    private void setupViewPager() {
        String[] titleArray = fragmentTitles.toArray(new String[fragmentTitles.size()]);
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),
                fragments, titleArray);
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the tab count, so no tab's fragment is torn down while off screen, and
        // the refresh calls made from this activity reach their views.
        viewPager.setOffscreenPageLimit(fragmentTitles.size());
        viewPager.setPageTransformer(true, new CardPageTransformer(activity));
        tableLayout.setViewPager(viewPager, titleArray);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentFragment on the selected page so forwarded clicks reach the visible
                // tab.
                currentFragment = fragments.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initCheckTemplateSuccess() {
        mToolBarData.setNavigationRightText("信息不符");
        tvArea.setText(mCheckDetailPresenter.checkRecord.getPlace().getCommunityName());
        // The last-check-time row appears only when the record carries a non-empty time.
        if (!StringUtils.isEmpty(mCheckDetailPresenter.checkRecord.getLatelyCheckTime())) {
            llCheckTime.setVisibility(View.VISIBLE);
            tvCheckTime.setText(mCheckDetailPresenter.checkRecord.getLatelyCheckTime());
        } else {
            llCheckTime.setVisibility(View.GONE);
        }
        // Both buttons are hidden first. A checkStatus of -1 shows only the confirm button, 0
        // shows draft and finish, and any other value leaves both hidden.
        llSubmit.setVisibility(View.VISIBLE);
        btnLeft.setVisibility(View.GONE);
        btnRight.setVisibility(View.GONE);
        if (mCheckDetailPresenter.checkStatus == -1) {
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setText("部位已确认，开始检查");
            btnRight.setTag(ButtonAction.CONFIRM);
        } else if (mCheckDetailPresenter.checkStatus == 0) {
            btnLeft.setVisibility(View.VISIBLE);
            btnLeft.setText("保存草稿");
            btnLeft.setTag(ButtonAction.DRAFT);
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setText("检查完毕");
            btnRight.setTag(ButtonAction.CHECK);
        }
        requestToolBar();
        // Each fragment is null-checked because createFragments builds only the ones whose method
        // is enabled.
        if (standardFragment != null) {
            standardFragment.refresh();
        }
        if (otherFragment != null) {
            otherFragment.refresh();
        }
        if (customFragment != null) {
            customFragment.refreshFactorList();
        }
    }

    @Override

    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; past this point data is used without a null check.
        if (resultCode != RESULT_OK) return;

        // Returned points are matched by id against uncheckedPoints. Example: unchecked ids 1,2,3
        // and returned 2 (template type 2) and 3 (another type): point 2 goes to the front of
        // checkedPoints, point 3 to its end, both get status 1, and uncheckedPoints keeps only 1.
        if (requestCode == REQUEST_CHECK_RISK) {
            List<CheckTemplatePoint> array = data.getParcelableArrayListExtra("CheckItems");
            List<CheckTemplatePoint> removeUnchecked = new ArrayList<>();
            List<CheckTemplatePoint> checkedStandard = new ArrayList<>();
            List<CheckTemplatePoint> checkedSelfCheck = new ArrayList<>();
            for (CheckTemplatePoint unchecked : mCheckDetailPresenter.uncheckedPoints) {
                // The inner scan stops at the first id match, so only the returned points visited
                // up to that match get their selection cleared on each pass.
                for (CheckTemplatePoint checked : array) {
                    //重置选择中状态
                    checked.setSelected(false);
                    if (unchecked.getId() == checked.getId()) {
                        removeUnchecked.add(unchecked);
                        checked.setStatus(1);
                        if (checked.getTemplateType() == 2) {
                            checkedStandard.add(checked);
                        } else {
                            checkedSelfCheck.add(checked);
                        }
                        break;
                    }
                }
            }
            // The last entry of checkedPoints is dropped before the new points go in; addAll at
            // index 0 puts standard-template points ahead of the existing ones.
            mCheckDetailPresenter.checkedPoints.remove(mCheckDetailPresenter.checkedPoints.size() - 1);
            mCheckDetailPresenter.checkedPoints.addAll(0, checkedStandard);
            mCheckDetailPresenter.checkedPoints.addAll(checkedSelfCheck);
            mCheckDetailPresenter.uncheckedPoints.removeAll(removeUnchecked);
            mCheckDetailPresenter.updatePointStatus(checkedStandard);
            mCheckDetailPresenter.updatePointStatus(checkedSelfCheck);
            // Only the standard tab is refreshed, which assumes it was created.
            standardFragment.refresh();
        } else if (requestCode == REQUEST_ADD_CUSTOM) {
            List<CheckTemplateFactor> mFactors = data.getParcelableArrayListExtra("mFactors");
            List<CheckTemplateFactor> removeUnchecked = new ArrayList<>();
            List<CheckTemplateFactor> checked = new ArrayList<>();
            for (CheckTemplateFactor unchecked : mCheckDetailPresenter.uncheckedFactors) {
                for (CheckTemplateFactor factor : mFactors) {
                    //重置选择中状态
                    factor.setSelected(false);
                    if (unchecked.getId() == factor.getId()) {
                        removeUnchecked.add(unchecked);
                        factor.setStatus(1);
                        checked.add(factor);
                        break;
                    }
                }
            }
            mCheckDetailPresenter.checkedFactors.remove(mCheckDetailPresenter.checkedFactors.size() - 1);
            mCheckDetailPresenter.checkedFactors.addAll(checked);
            mCheckDetailPresenter.uncheckedFactors.removeAll(removeUnchecked);
            mCheckDetailPresenter.updateFactorStatus(checked);
            customFragment.refreshFactorList();
        } else if (requestCode == REQUEST_MODIFY_OTHER_ITEM) {
            CheckOther item = data.getParcelableExtra("checkOther");
            // A result without a CheckOther is ignored; otherwise the other tab stores and redraws
            // the item and the draft is saved.
            if (item == null) return;
            otherFragment.saveItem(item);
            otherFragment.refresh();
            mCheckDetailPresenter.saveDraft();
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The toolbar's right text ("信息不符") opens a picker over simpleItems, and the chosen
            // item is handled in onOtherActionSelected.
            case R.id.rl_rightNav: {
                DialogHelper.showListPicker(this, mCheckDetailPresenter.simpleItems, null,
                        this::onOtherActionSelected);
            }
            break;
            case R.id.tv_connect: {
                // With no contacts nothing opens. Picking a contact stores its tag as the phone
                // number and requests permission 5; the call itself is placed in
                // handlePermissionResult.
                if (mCheckDetailPresenter.connectItems.size() == 0) return;
                DialogHelper.showChoice(this, mCheckDetailPresenter.connectItems, "单位联系人", new PositionClickListener() {
                    @Override
                    public void onClick(int position, View view) {
                        DialogHelper.dismissChoice();
                        SimpleItem item = (SimpleItem) view.getTag();
                        callPhoneNumber = (String) item.getTag();
                        requestPermission(5);
                    }
                });
            }
            break;
            case R.id.tv_placeAddress: {
                // A non-empty map value from AppDataStore means navigation starts directly with
                // that value; otherwise the user chooses a map app, and onMapActionSelected
                // handles the choice.
                String value = AppDataStore.getInstance().getMapLocation();
                if (!StringUtils.isEmpty(value)) {
                    MapNavigator.navigate(activity, value,
                            mCheckDetailPresenter.checkRecord.getPlace().getLongitude(),
                            mCheckDetailPresenter.checkRecord.getPlace().getLatitude(),
                            mCheckDetailPresenter.checkRecord.getPlace().getBusinessAddress());
                    return;
                }
                DialogHelper.showPicker(this, mCheckDetailPresenter.checkRepository.getMapAppOptions(), "选择地图",
                        this::onMapActionSelected);
            }
            break;
            default:
                // Any view id not handled above goes to the selected tab.
                dispatcherClickListener(v);
        }
    }

    private void onOtherActionSelected(int position, View view) {
        SimpleItem item = (SimpleItem) view.getTag();
        // The add label opens the post screen with PostAction 1. The rename label opens it with
        // PostAction 2 and an Archives built from the place: status 0, the place id as collection
        // id, and a new Place made from checkPlace.
        if (ActionLabels.addLabel.equals(item.getValue())) {
            openActivity("/service/post", false, "PagerRole", 1,
                    "PostAction", 1);
        } else if (ActionLabels.renameLabel.equals(item.getValue())) { //修改名称
            Archives archives = new Archives();
            archives.setStatus(0);
            archives.setCollectionId(mCheckDetailPresenter.checkPlace.getPlaceId());
            archives.setPlace(new Place(mCheckDetailPresenter.checkPlace));
            openActivity("/service/post", false, "PagerRole", 1,
                    "PostAction", 2, "Archives", archives);
        }
    }

    private void onMapActionSelected(int position, View view) {
        // The chosen item's tag is cast to String and passed to whichever navigator runs.
        SimpleItem item = (SimpleItem) view.getTag();
        // Positions 0, 1 and 2 must follow the order of checkRepository.getMapAppOptions(). Each
        // navigator takes its arguments in a different order.
        if (position == 0) {
            MapNavigator.navigateAmap(activity, mCheckDetailPresenter.checkRecord.getPlace().getLongitude(),
                    mCheckDetailPresenter.checkRecord.getPlace().getLatitude(),
                    mCheckDetailPresenter.checkRecord.getPlace().getBusinessAddress(), (String) item.getTag());
        } else if (position == 1) {
            MapNavigator.navigateBaiduMap(activity, mCheckDetailPresenter.checkRecord.getPlace().getLongitude(),
                    mCheckDetailPresenter.checkRecord.getPlace().getLatitude(),
                    (String) item.getTag(),
                    mCheckDetailPresenter.checkRecord.getPlace().getBusinessAddress());
        } else if (position == 2) {
            MapNavigator.navigateQqMap(activity,
                    mCheckDetailPresenter.checkRecord.getPlace().getBusinessAddress(),
                    mCheckDetailPresenter.checkRecord.getPlace().getLongitude(),
                    mCheckDetailPresenter.checkRecord.getPlace().getLatitude(),
                    (String) item.getTag());
        }
    }

    /**
     * 将点击事件分发给当前页的fragment
     */
    public void dispatcherClickListener(View v) {
        // The type of the selected page picks which stored fragment field receives the click.
        if (currentFragment instanceof CheckStandardFragment) {
            standardFragment.onClick(v);
        } else if (currentFragment instanceof CheckOtherFragment) {
            otherFragment.onClick(v);
        } else if (currentFragment instanceof CustomCheckFragment) {
            customFragment.onClick(v);
        }
    }

    @Override
    protected void handleEvent(BaseEvent event) {
        super.handleEvent(event);
        // Action RENAME_PLACE sends REFRESH_CHECK_LIST and then closes this screen.
        if (event.getAction() == BaseEvent.Action.RENAME_PLACE) {
            sendEvent(new BaseEvent(BaseEvent.Action.REFRESH_CHECK_LIST));
            destoryActivity();
        } else if (event.getAction() == BaseEvent.Action.REFRESH_CHECK_DETAIL) {
            // Reloads the check template in the presenter.
            mCheckDetailPresenter.loadTemplate();
        } else if (event.getAction() == BaseEvent.Action.CHECK_POINT) {
            // CHECK_POINT carries the item list at index 0 and the checked flag at index 1. They
            // are saved into the standard tab, which is redrawn before the draft is saved.
            boolean checked = (boolean) event.getParams()[1];
            ArrayList array = (ArrayList) event.getParams()[0];
            standardFragment.saveFactors(array, checked);
            standardFragment.refresh();
            mCheckDetailPresenter.saveDraft();
        } else if (event.getAction() == BaseEvent.Action.CHECK_CUSTOM_POINT) {
            // CHECK_CUSTOM_POINT carries a CheckTemplateFactor at index 0 and the checked flag at
            // index 1, which go to the custom tab in the same way.
            boolean checked = (boolean) event.getParams()[1];
            CheckTemplateFactor factor = (CheckTemplateFactor) event.getParams()[0];
            customFragment.setFactorChecked(factor, checked);
            customFragment.refreshFactorList();
            mCheckDetailPresenter.saveDraft();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and handled by back() instead of the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Scroll callbacks required by ScrollStateListener; they do nothing.
     */
    @Override
    public void onScrolledToTop() {

    }

    @Override
    public void onScrolledToBottom() {

    }

    @Override
    public void handlePermissionResult(int permission, boolean granted) {
        super.handlePermissionResult(permission, granted);
        // Code 5 matches the requestPermission(5) made from the contact dialog. An empty stored
        // number places no call, and a denial shows a toast.
        if (permission == 5) {
            if (granted) {
                if (!TextUtils.isEmpty(callPhoneNumber)) callPhone(callPhoneNumber);
            } else showToast("通话权限已被禁用，请在应用权限管理中开启");
        }
    }

    /**
     * ACTION_CALL dials at once without the dialer's confirmation step. In this class it is called
     * only after permission 5 is granted.
     */
    @SuppressLint("MissingPermission")
    public void callPhone(String tel) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + tel);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_check_detail;
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    /**
     * Creates the presenter on first request and keeps it in the public field that the fragments
     * read from the host activity.
     */
    @Override
    public CheckDetailContract.CheckDetailBasePresenter getPresenter() {
        if (mCheckDetailPresenter == null) {
            mCheckDetailPresenter = new CheckDetailPresenter();
        }
        return mCheckDetailPresenter;
    }
}
