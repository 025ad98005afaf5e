/*
 * Shows one emergency report read-only, with buttons to send a notice about it and to navigate to
 * its location in a map app. getPresenter creates the presenter lazily; initialize configures the
 * card label from the bundle int "PagerRole" and calls presenter.init, which loads the report by
 * messageId. When the load succeeds, initValueToView fills every field from presenter.report.
 * PagerRole 1 shows the receiver names and a clickable "报送对象" card, and any other value shows the
 * creator under "报送人". Navigation uses the location from AppDataStore.getMapLocation() when it is
 * set, and otherwise asks the user to pick a map app.
 */
package com.za.education.page.EmergencyReportDetail;

import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.util.CollectionUtil;
import com.common.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.api.AppDataStore;
import com.za.education.base.BaseActivity;
import com.za.education.bean.SimpleItem;
import com.za.education.util.AnnotationsUtil.ViewInject;
import com.za.education.util.DialogHelper;
import com.za.education.util.MapNavigator;
import com.za.education.util.ResourceUtil;
import com.za.education.widget.AutoSplitTextView;
import com.za.education.widget.CardItem;
import com.za.education.widget.PhotosView;

@Route(path = "/service/emergencyreportdetail")
public class EmergencyReportDetailActivity extends BaseActivity<EmergencyReportDetailContract.EmergencyReportDetailView, EmergencyReportDetailContract.BaseEmergencyReportDetailPresenter>
        implements EmergencyReportDetailContract.EmergencyReportDetailView {
    public static final String TAG = "EmergencyReportDetailActivity";

    @ViewInject(viewId = R.id.tv_title)
    private AutoSplitTextView titleView;
    @ViewInject(viewId = R.id.tv_content)
    private  AutoSplitTextView contentView;
    @ViewInject(viewId = R.id.tv_photosHint)
    private TextView photosHintView;
    @ViewInject(viewId = R.id.v_object_line)
    private LinearLayout objectLine;
    @ViewInject(viewId = R.id.tv_push_object)
    private TextView pushObjectView;
    @ViewInject(viewId = R.id.v_photos)
    private PhotosView photosView;
    @ViewInject(viewId = R.id.tv_address)
    private AutoSplitTextView addressView;
    @ViewInject(viewId = R.id.edt_pubObject)
    private CardItem pubObjectItem;
    @ViewInject(viewId = R.id.edt_date)
    private CardItem dateItem;
    @ViewInject(viewId = R.id.ll_submit)
    private LinearLayout submitLayout;

    private EmergencyReportDetailPresenter presenter;

    @Override
    public void initialize() {
        mToolBarData.setTitle("紧急信息报送");
        photosView.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each photo item's tag holds its image path, which is passed on for the full-size
                // view.
                String imagePath = (String) v.getTag();
                showBigImage(v,imagePath);
            }
        });
        // PagerRole 1 makes the card clickable; both branches set the same numeric input type.
        if (getBundle().getInt("PagerRole") == 1) {
            pubObjectItem.setLabelText("报送对象");
            pubObjectItem.setCanClick(true);
            pubObjectItem.setEditInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            pubObjectItem.setLabelText("报送人");
            pubObjectItem.setCanClick(false);
            pubObjectItem.setEditInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // Starts the report load; the fields stay unfilled until initValueToView is called back.
        presenter.init();
        requestToolBar();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The map location is read on every click, before the switch, whichever button was
        // pressed.
        String mapLocation = AppDataStore.getInstance().getMapLocation();
        switch (v.getId()) {
            case R.id.edt_pubObject:
                getBundle().getInt("PagerRole");
                break;
            case R.id.btn_sendNotice:
                // presenter.report is null until the load succeeds, so the notice screen receives
                // whatever has been loaded by the time of the click.
                openActivity("/service/newEmergencyNotice", false,
                        "EmergencyReport", presenter.report);
                break;
            case R.id.btn_nav:
                // A non-empty stored location navigates directly without showing the picker.
                if (!StringUtils.isEmpty(mapLocation)) {
                    MapNavigator.navigate(activity, mapLocation,
                            presenter.report.getLongitude(),
                            presenter.report.getLatitude(),
                            presenter.report.getLocation());
                } else {
                    // The picker options come from ConfigOptions, and the chosen row is handled by
                    // onMapOptionClick.
                    DialogHelper.showPicker(this, presenter.reportModel.getMapAppOptions(), "选择地图",
                            this::onMapOptionClick);
                }
                break;
        }
    }

    /**
     * Position 0 uses navigateAmap, 1 navigateBaiduMap and 2 navigateQqMap, and any other position
     * does nothing. Each call takes the row's tag string, but the three navigators take the
     * location name and that string in different argument positions, so the order at each call
     * must be kept as written.
     */
    private void onMapOptionClick(int position, View view) {
        SimpleItem item = (SimpleItem) view.getTag();
        if (0 == position) {
            MapNavigator.navigateAmap(activity,
                    presenter.report.getLongitude(),
                    presenter.report.getLatitude(),
                    presenter.report.getLocation(),
                    (String) item.getTag());
        } else if (1 == position) {
            MapNavigator.navigateBaiduMap(activity,
                    presenter.report.getLongitude(),
                    presenter.report.getLatitude(),
                    (String) item.getTag(),
                    presenter.report.getLocation());
        } else if (2 == position) {
            MapNavigator.navigateQqMap(activity,
                    presenter.report.getLocation(),
                    presenter.report.getLongitude(),
                    presenter.report.getLatitude(),
                    (String) item.getTag());
        }
    }

    @Override
    public EmergencyReportDetailContract.BaseEmergencyReportDetailPresenter getPresenter() {
        // Lazy creation makes initialize, the click handlers and initValueToView share one
        // presenter instance.
        if (null == presenter) {
            presenter = new EmergencyReportDetailPresenter();
        }

        return presenter;
    }

    /**
     * The tag keeps the whole SimpleItem so later code can read it back from the card.
     */
    private void bindCardItem(CardItem cardItem, SimpleItem simpleItem) {
        cardItem.setText(simpleItem.getValue());
        cardItem.setTag(simpleItem);
    }

    @Override
    public void initValueToView() {
        // The submit area is shown only when the screen was opened in mode 1 and the report
        // reports a true position; otherwise its layout visibility is left unchanged.
        if (presenter.mode == 1 && null != presenter.report &&
                presenter.report.isTruePosition()) {
            submitLayout.setVisibility(View.VISIBLE);
        }
        titleView.setMText(presenter.report.getTitle());
        titleView.setTextColor(ResourceUtil.getColorRes(R.color.colorTextHint));
        contentView.setMText(presenter.report.getContent());
        contentView.setTextColor(ResourceUtil.getColorRes(R.color.colorTextHint));
        // With no attachments, the hint replaces the photo grid; otherwise the grid is shown and
        // given the attachments.
        if (CollectionUtil.isEmpty(presenter.report.getAnnexs())) {
            photosHintView.setVisibility(View.VISIBLE);
            photosView.setVisibility(View.GONE);
        } else {
            photosHintView.setVisibility(View.GONE);
            photosView.setVisibility(View.VISIBLE);
            photosView.setPhotos(presenter.report.getAnnexs());
        }
        // The same PagerRole value as in initialize chooses between showing receiver names and
        // showing the creator in the card.
        if (getBundle().getInt("PagerRole") == 1) {
            pushObjectView.setText(presenter.report.getReceiveNames());
            pushObjectView.setVisibility(View.VISIBLE);
            objectLine.setVisibility(View.VISIBLE);
            pubObjectItem.setLineVisibility(false);
        } else {
            pushObjectView.setVisibility(View.GONE);
            objectLine.setVisibility(View.GONE);
            pubObjectItem.setLineVisibility(true);
            // The creator name is wrapped in a SimpleItem so it binds the same way as the date
            // card.
            bindCardItem(pubObjectItem, new SimpleItem(presenter.report.getCreatorName()));
        }
        addressView.setMText(presenter.report.getLocation());
        addressView.setTextColor(ResourceUtil.getColorRes(R.color.colorTextHint));
        // The creation time is shown as the card text through the same SimpleItem binding.
        bindCardItem(dateItem, new SimpleItem(presenter.report.getCreateTime()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_emergency_report_detail;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
