/*
 * Shows one emergency notice that the presenter loads from the id in the launch bundle, then
 * offers map navigation to the notice's position. initialize starts the presenter, and the
 * presenter later calls initValueToView, which fills the content text, the date card and the
 * recipient card. In mode 1, when the notice reports a true position, a bottom button starts
 * navigation, either through the stored preferred map app or, when none is stored, through a
 * picker whose chosen row selects the MapNavigator call. Clicking the recipient card opens a
 * read-only list of the receiving users.
 */
package com.za.education.page.EmergencyNoticeDetail;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.common.util.CollectionUtil;
import com.common.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.api.AppDataStore;
import com.za.education.base.BaseActivity;
import com.za.education.bean.SimpleItem;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.education.util.MapNavigator;
import com.za.education.util.ResourceUtil;
import com.za.education.widget.AutoSplitTextView;
import com.za.education.widget.CardItem;

@Route(path = "/service/emergencynoticedetail")
public class EmergencyNoticeDetailActivity extends BaseActivity<EmergencyNoticeDetailContract.EmergencyNoticeDetailView,
        EmergencyNoticeDetailContract.EmergencyNoticeDetailPresenter> implements EmergencyNoticeDetailContract.EmergencyNoticeDetailView {

    /**
     * Assigned only in getPresenter, lazily; initialize, onClick, initValueToView and the
     * navigation handlers all dereference it and read its notice, mode and store fields directly.
     */
    private EmergencyNoticeDetailPresenterImpl detailPresenter;
    public static final String TAG = "EmergencyNoticeDetailActivity";

    @AnnotationsUtil.ViewInject(viewId = R.id.edt_pubObject)
    private CardItem pubObjectItem;

    @AnnotationsUtil.ViewInject(viewId = R.id.edt_date)
    private CardItem dateItem;

    @AnnotationsUtil.ViewInject(viewId = R.id.tv_content)
    private AutoSplitTextView contentText;

    /**
     * Attached to the bottom button only when initValueToView decides to show it.
     */
    private View.OnClickListener navClickListener = v -> onNavigateClick(v);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("应急通知");
        // The load is asynchronous, so detailPresenter.notice is not yet available here; it is
        // only read once initValueToView is called back.
        detailPresenter.init();
        requestToolBar();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.edt_pubObject:
                // IsEdit false opens the object list as read-only, and the list passed is the
                // loaded notice's receive users.
                openActivity("/service/pubObjects", false, "PageTitle", "通知对象", "TaskObjects", detailPresenter.notice.getReceiveUsers(), "IsEdit", false);
                break;
        }
    }

    @Override
    public EmergencyNoticeDetailContract.EmergencyNoticeDetailPresenter getPresenter() {
        if (detailPresenter == null) detailPresenter = new EmergencyNoticeDetailPresenterImpl();
        return detailPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_emergency_notice_detail;
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    /**
     * Puts the item's value on the card and keeps the SimpleItem as the card's tag, so it can be
     * read back from the view.
     */
    private void bindCardItem(CardItem cardItem, SimpleItem item) {
        cardItem.setText(item.getValue());
        cardItem.setTag(item);
    }

    public void initSuccess() {
    }

    /**
     * Called by the presenter only after a successful response, so notice is set whenever this
     * runs.
     */
    @Override
    public void initValueToView() {
        // The notices list passes Mode 1 for received notices and 2 for sent ones, and the
        // presenter defaults to 2, so only received notices that have a true position get the
        // navigation button.
        if (detailPresenter.mode == 1 && detailPresenter.notice.isTruePosition()) {
            showBottomButton("一键导航", navClickListener);
        }
        contentText.setMText(detailPresenter.notice.getContent());
        contentText.setTextColor(ResourceUtil.getColorRes(R.color.colorTextHint));
        // The recipient card is hidden when the notice has no receive users.
        pubObjectItem.setVisibility(CollectionUtil.isEmpty(detailPresenter.notice.getReceiveUsers()) ? View.GONE : View.VISIBLE);
        bindCardItem(dateItem, new SimpleItem(detailPresenter.notice.getCreateTime()));
    }

    /**
     * A stored map preference navigates straight away; when it is empty, the picker lists
     * store.getMapAppOptions and hands the chosen row to onMapChosen, and nothing here stores that
     * choice.
     */
    private void onNavigateClick(View view) {
        String preferredMap = AppDataStore.getInstance().getMapLocation();
        if (StringUtils.isEmpty(preferredMap)) {
            DialogHelper.showPicker(this, detailPresenter.store.getMapAppOptions(), "选择地图", (pos, view1) -> onMapChosen(pos, view1));
            return;
        }
        MapNavigator.navigate(activity, preferredMap, detailPresenter.notice.getLongitude(), detailPresenter.notice.getLatitude(), detailPresenter.notice.getLocation());
    }

    /**
     * The row's tag is a SimpleItem whose own tag is the string passed on to the navigator;
     * positions 0, 1 and 2 pick the three navigator methods, which take location and coordinates
     * in differing argument orders, and any other position does nothing.
     */
    private void onMapChosen(int pos, View view) {
        SimpleItem option = (SimpleItem) view.getTag();
        switch (pos) {
            case 0:
                MapNavigator.navigateAmap(activity, detailPresenter.notice.getLongitude(), detailPresenter.notice.getLatitude(), detailPresenter.notice.getLocation(), (String) option.getTag());
                break;
            case 1:
                MapNavigator.navigateBaiduMap(activity, detailPresenter.notice.getLongitude(), detailPresenter.notice.getLatitude(), (String) option.getTag(), detailPresenter.notice.getLocation());
                break;
            case 2:
                MapNavigator.navigateQqMap(activity, detailPresenter.notice.getLocation(), detailPresenter.notice.getLongitude(), detailPresenter.notice.getLatitude(), (String) option.getTag());
                break;
        }
    }
}
