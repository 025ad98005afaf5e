/*
 * Shows the details of one warning. initialize starts the presenter, which reads the "Warning"
 * parcelable from the bundle, loads its WarningDetail and then calls initSuccess. initSuccess
 * copies fields from presenter.warningDetail into card items and text views, and card items are
 * only written when their value is not null. The place type label is built from AppDataStore's
 * place name followed by "类型".
 */
package com.za.education.page.WarningDetail;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.api.AppDataStore;
import com.za.education.base.BaseActivity;
import com.za.education.bean.SimpleItem;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.ResourceUtil;
import com.za.education.widget.AutoSplitTextView;
import com.za.education.widget.CardItem;

@Route(path = "/service/warningdetail")
public class WarningDetailActivity extends BaseActivity<WarningDetailContract.WarningDetailView, WarningDetailContract.WarningDetailPresenterBase>
        implements WarningDetailContract.WarningDetailView {

    public static final String TAG = "WarningDetailActivity";

    private WarningDetailPresenter presenter;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_deviceName)
    private CardItem deviceNameItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_devicePosition)
    private AutoSplitTextView devicePositionText;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_placeName)
    private TextView placeNameText;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_deviceNo)
    private CardItem deviceNoItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_businessName)
    private CardItem businessNameItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_placeType)
    private CardItem placeTypeItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_businessAddress)
    private CardItem businessAddressItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_warningTime)
    private TextView warningTimeText;

    @Override
    public void initialize() {
        this.mToolBarData.setTitle("警情详情");
        this.requestToolBar();
        presenter.init();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The right toolbar item has no action on this screen beyond the base class handling.
            case R.id.rl_rightNav:
                break;
            default:
                break;
        }
    }

    @Override
    public WarningDetailContract.WarningDetailPresenterBase getPresenter() {
        if (null == presenter) {
            presenter = new WarningDetailPresenter();
        }
        return presenter;
    }

    @Override
    public void initSuccess() {
        // Read only after the presenter has stored warningDetail from a successful response.
        setItemValue(deviceNameItem, new SimpleItem(presenter.warningDetail.getFormatCameFromName()));
        setItemValue(deviceNoItem, new SimpleItem(presenter.warningDetail.getDeviceNo()));
        // The warning remarks are shown in the position text view and drawn in the hint colour.
        devicePositionText.setMText(presenter.warningDetail.getWarningRemarks());
        devicePositionText.setTextColor(ResourceUtil.getColorRes(R.color.colorTextHint));
        placeNameText.setText(presenter.warningDetail.getPlaceName());
        setItemValue(businessNameItem, new SimpleItem(presenter.warningDetail.getBusinessName()));
        setItemValue(placeTypeItem, new SimpleItem(presenter.warningDetail.getPlaceType()));
        setItemValue(businessAddressItem, new SimpleItem(presenter.warningDetail.getPlaceAddress()));
        warningTimeText.setText(presenter.warningDetail.getForamtWarningTime());
        // The label is AppDataStore's place name with "类型" appended, so a place name "X" gives the
        // label "X类型".
        placeTypeItem.setLabelText(AppDataStore.getInstance().getPlaceName() + "类型");
    }

    /**
     * A null value skips both setText and setTag, so the item keeps its layout text and any
     * earlier tag; an empty string is not null and is still written.
     */
    private void setItemValue(CardItem item, SimpleItem simpleItem) {
        if (simpleItem.getValue() == null) {
            return;
        }
        item.setText(simpleItem.getValue());
        // The SimpleItem is kept as the view's tag alongside the shown text.
        item.setTag(simpleItem);
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_warning_detail;
    }
}
