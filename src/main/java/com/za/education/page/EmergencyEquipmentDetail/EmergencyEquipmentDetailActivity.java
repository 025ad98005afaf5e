/*
 * Displays one emergency equipment record read-only and lets the user call its phone number.
 * initialize sets the title, then the presenter reads the record from the bundle and calls back
 * initValueToView. That callback writes nine fields into CardItem rows, each with its SimpleItem
 * as tag. Tapping the phone row asks for permission under request code 5. The result handler dials
 * with ACTION_CALL when permission is granted and shows a toast when it is not.
 */
package com.za.education.page.EmergencyEquipmentDetail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.base.BaseActivity;
import com.za.education.bean.SimpleItem;
import com.za.education.util.AnnotationsUtil;
import com.za.education.widget.CardItem;

@Route(path = "/service/emergencyequipmentdetail")
public class EmergencyEquipmentDetailActivity extends BaseActivity<EmergencyEquipmentDetailContract.EmergencyEquipmentDetailView, EmergencyEquipmentDetailContract.EmergencyEquipmentDetailBasePresenter>
        implements EmergencyEquipmentDetailContract.EmergencyEquipmentDetailView {

    public static final String TAG ="EmergencyEquipmentDetailActivity";
    private EmergencyEquipmentDetailPresenterImpl presenter;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_name) private CardItem nameItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_model) private CardItem modelItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_count) private CardItem countItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_unit) private CardItem unitItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_purpose) private CardItem purposeItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_purchaseDate) private CardItem purchaseDateItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_company) private CardItem companyItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_manager) private CardItem managerItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_phone) private CardItem phoneItem;


    @Override
    public int getLayoutId() {
        return R.layout.act_emergency_equipment_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("应急物资装备");
        requestToolBar();
        // Sets presenter.equipment, which initValueToView and the phone call both read.
        presenter.loadEquipment();
    }

    @Override
    public void onClick(View v) {
        // The base class handles the tap first, and then the phone row is handled here.
        super.onClick(v);
        switch (v.getId()){
            case R.id.edt_phone:
                // Code 5 ties this request to the matching case in handlePermissionResult, so the
                // two values must stay equal.
                requestPermission(5);
                break;
        }
    }

    @Override
    public void handlePermissionResult(int requestCode, boolean granted) {
        super.handlePermissionResult(requestCode, granted);
        switch (requestCode){
            case 5:
                if(granted) {
                        // The number comes from the record itself, not from the text shown in the
                        // row.
                        callPhone(presenter.equipment.getPhone());
                    }else{
                    showToast("通话权限已被禁用，请在应用权限管理中开启");
                }
                break;
        }
    }


    public void callPhone(String phoneNumber) {
        // ACTION_CALL places the call directly instead of opening the dialer, which is why the
        // call permission is requested first.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:"+phoneNumber));
        startActivity(intent);
    }


    public void initSuccess() {

    }

    @Override
    public EmergencyEquipmentDetailContract.EmergencyEquipmentDetailBasePresenter getPresenter() {
        if(presenter==null) presenter = new EmergencyEquipmentDetailPresenterImpl();
        return presenter;
    }

    private void bindCardItem(CardItem item, SimpleItem simpleItem) {
        // Keeping the SimpleItem as the view's tag lets other code recover the bound value from
        // the row.
        item.setText(simpleItem.getValue());
        item.setTag(simpleItem);
    }


    @Override
    public void initValueToView() {
        bindCardItem(nameItem, new SimpleItem(presenter.equipment.getName()));
        bindCardItem(modelItem, new SimpleItem(presenter.equipment.getFormatModel()));
        bindCardItem(countItem, new SimpleItem(String.valueOf(presenter.equipment.getAmount())));
        bindCardItem(unitItem, new SimpleItem(presenter.equipment.getUnit()));
        bindCardItem(purposeItem, new SimpleItem(presenter.equipment.getFormatPurpose()));
        bindCardItem(purchaseDateItem, new SimpleItem(presenter.equipment.getFormatPurchaseTime()));
        bindCardItem(companyItem,new SimpleItem(presenter.equipment.getCompany()));
        bindCardItem(managerItem, new SimpleItem(presenter.equipment.getManager()));
        bindCardItem(phoneItem, new SimpleItem(presenter.equipment.getPhone()));
    }
}
