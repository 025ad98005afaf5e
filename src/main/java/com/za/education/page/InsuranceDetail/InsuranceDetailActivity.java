/*
 * Read-only policy page. initialize locks every card item and asks the presenter to load the
 * policy. Once the presenter has stored it, initInsuranceSuccess copies its fields into the eight
 * items. The presenter field is filled by getPresenter and stays the same object for the page's
 * lifetime.
 */
package com.za.education.page.InsuranceDetail;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.base.BaseActivity;
import com.za.education.bean.Insurance;
import com.za.education.util.AnnotationsUtil;
import com.za.education.widget.CardItem;

/**
 * 保单详情，只读
 */
@Route(path = "/service/insuranceDetail")
public class InsuranceDetailActivity extends BaseActivity<InsuranceDetailContract.View, InsuranceDetailContract.Presenter>
        implements InsuranceDetailContract.View {

    public static final String TAG = "InsuranceDetailActivity";

    /**
     * Created lazily in getPresenter. initialize and initInsuranceSuccess use it directly, so they
     * rely on getPresenter having run first.
     */
    private InsuranceDetailPresenter presenter;

    @AnnotationsUtil.ViewInject(viewId = R.id.edt_placeName)
    private CardItem placeItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_applyTime)
    private CardItem applyTimeItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_insuranceCategory)
    private CardItem categoryItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_employeeCategory)
    private CardItem employeeCategoryItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_employeeNum)
    private CardItem employeeNumItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_totalAmount)
    private CardItem totalAmountItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_iotScheme)
    private CardItem iotItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_remark)
    private CardItem remarkItem;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so the colour is in place ahead of the base class's own
        // setup.
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("保单详情");
        requestToolBar();
        // Every item gets the same input type, since nothing on this page is edited.
        for (CardItem item : new CardItem[]{placeItem, applyTimeItem, categoryItem, employeeCategoryItem, employeeNumItem, totalAmountItem, iotItem, remarkItem}) {
            item.setEditInputType(2);
        }
        // The result comes back later, either through initInsuranceSuccess or through an error
        // view from the presenter.
        presenter.loadInsurance();
    }

    @Override
    public void initInsuranceSuccess() {
        // The presenter assigns this field just before calling back, so it is set here.
        Insurance insurance = presenter.insurance;
        placeItem.setText(insurance.getPlaceName());
        applyTimeItem.setText(insurance.getApplyTime());
        categoryItem.setText(insurance.getInsuranceCategoryName());
        employeeCategoryItem.setText(insurance.getEmployeeCategoryName());
        // Numeric fields are turned into text with String.valueOf.
        employeeNumItem.setText(String.valueOf(insurance.getEmployeeNum()));
        totalAmountItem.setText(String.valueOf(insurance.getTotalMoney()));
        iotItem.setText(insurance.getIotSchemeName());
        remarkItem.setText(insurance.getRemarks());
    }

    @Override
    public InsuranceDetailContract.Presenter getPresenter() {
        // Builds the presenter once and returns the same instance on every later call.
        if (presenter == null) {
            presenter = new InsuranceDetailPresenter();
        }
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_insurance_detail;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
