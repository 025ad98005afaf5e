/*
 * Insurance order form backed by InsuranceOrderPresenter. initialize first makes sure the
 * insurance configuration is in AppDataStore, then initForm lets the presenter set its mode and
 * option lists. In mode 2 every item is locked and filled by initInsuranceSuccess. Otherwise, taps
 * open list pickers and each picked SimpleItem is kept as the item's tag; submit turns tags into
 * ids and text into numbers for presenter.submitOrder. Choosing an employee category clears the
 * amount and asks the presenter for that category's items.
 */
package com.za.education.page.InsuranceOrder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.api.AppDataStore;
import com.za.education.api.ConfigOptions;
import com.za.education.base.BaseActivity;
import com.za.education.bean.InsuranceConfig;
import com.za.education.bean.Insurance;
import com.za.education.bean.SimpleItem;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.education.widget.CardItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 投保页：选择险种、雇员类别与保额、限额标准和物联网方案，填写人数和资产后提交；
 * Mode 2 只显示已有订单。
 */
@Route(path = "/service/insuranceOrder")
public class InsuranceOrderActivity extends BaseActivity<InsuranceOrderContract.View, InsuranceOrderContract.Presenter>
        implements InsuranceOrderContract.View {

    public static final String TAG = "InsuranceOrderActivity";

    /**
     * Created lazily in getPresenter. The code below reads its mode and option lists directly.
     */
    private InsuranceOrderPresenter presenter;

    @AnnotationsUtil.ViewInject(viewId = R.id.edt_insuranceCategory)
    private CardItem categoryItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_employeeCategory)
    private CardItem employeeCategoryItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_employeeAmount)
    private CardItem employeeAmountItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_employeeNum)
    private CardItem employeeNumItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_jobInjury)
    private CardItem jobInjuryItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_propertyLoss)
    private CardItem propertyLossItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_fixedAmount)
    private CardItem fixedAmountItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_flowAmount)
    private CardItem flowAmountItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_depositAmount)
    private CardItem depositAmountItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_totalAmount)
    private CardItem totalAmountItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_insuranceNorm)
    private CardItem normItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_iotScheme)
    private CardItem iotItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_remark)
    private CardItem remarkItem;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Scrolling and the background are set before super.onCreate, ahead of the base class's
        // setup.
        setScroll(true);
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("投保");
        requestToolBar();
        // Both paths end in initForm, so the form is built only after the configuration check.
        if (AppDataStore.getInstance().getInsuranceConfig() == null) {
            // 未经保险首页打开时，先加载选项所需的保险配置
            new ConfigOptions().fetchInsuranceConfig()
                    .doOnSuccess(resp -> {
                        // A failed fetch stores nothing but still builds the form.
                        if (resp.isSuccess()) {
                            AppDataStore.getInstance().setInsuranceConfig(new InsuranceConfig(resp));
                        }
                        initForm();
                    })
                    .subscribe(presenter.createObserver());
            // Without this return, initForm would run twice: once now and once after the fetch.
            return;
        }
        initForm();
    }

    private void initForm() {
        // init must run first, because mode is read right after it.
        presenter.init();
        if (presenter.mode == 2) {
            // 查看已有订单，initInsuranceSuccess填入内容
            showLoadingDialog();
            // All thirteen items are locked, and no submit button is added in this mode.
            for (CardItem item : allItems()) {
                item.setEditInputType(2);
            }
            return;
        }
        // Only these five items take typed numbers; numberOf later parses their text.
        for (CardItem item : Arrays.asList(employeeNumItem, fixedAmountItem, flowAmountItem, depositAmountItem, totalAmountItem)) {
            item.setEditTextType(4);
            item.setHint("请输入");
        }
        // Only these three items get required-field messages here.
        categoryItem.setRequiredErrorMsg("请选择投保险种");
        employeeCategoryItem.setRequiredErrorMsg("请选择雇员类别");
        employeeNumItem.setRequiredErrorMsg("请输入雇员人数");
        showBottomButton("提交", v -> submit());
    }

    /**
     * Fixed list of all thirteen items, used for locking in view mode and for validation on
     * submit.
     */
    private List<CardItem> allItems() {
        return Arrays.asList(categoryItem, employeeCategoryItem, employeeAmountItem, employeeNumItem, jobInjuryItem,
                propertyLossItem, fixedAmountItem, flowAmountItem, depositAmountItem, totalAmountItem, normItem, iotItem, remarkItem);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // In view mode taps are ignored after the base handler runs, so nothing can be re-picked.
        if (presenter.mode == 2) {
            return;
        }
        switch (v.getId()) {
            case R.id.edt_insuranceCategory:
                pick(categoryItem, presenter.periodItems);
                break;
            case R.id.edt_employeeCategory:
                pick(employeeCategoryItem, presenter.coverItems);
                break;
            case R.id.edt_employeeAmount:
                pick(employeeAmountItem, presenter.feeItems);
                break;
            // Job injury and property loss share the same typeItems list.
            case R.id.edt_jobInjury:
                pick(jobInjuryItem, presenter.typeItems);
                break;
            case R.id.edt_propertyLoss:
                pick(propertyLossItem, presenter.typeItems);
                break;
            case R.id.edt_insuranceNorm:
                pick(normItem, presenter.unitItems);
                break;
            case R.id.edt_iotScheme:
                pick(iotItem, presenter.paymentItems);
                break;
        }
    }

    /**
     * 选项列表以"取消"（action 2）结尾，选中它不改变当前值
     */
    private void pick(CardItem cardItem, List<SimpleItem> items) {
        // The current tag is passed so the picker knows the present choice.
        DialogHelper.showListPicker(this, items, cardItem.getCurrentTag(), (position, view) -> {
            SimpleItem item = (SimpleItem) view.getTag();
            if (item.getAction() == 2) {
                return;
            }
            // The picked item is stored as the tag, which idOf and answerOf read on submit.
            cardItem.setText(item.getValue());
            cardItem.setTag(item);
            // 雇员保额随雇员类别加载
            if (cardItem == employeeCategoryItem) {
                // Cleared so that an amount chosen for the previous category cannot be submitted
                // with the new one.
                employeeAmountItem.clearValue();
                presenter.loadConfigItems(item.getId());
            }
        });
    }

    private void submit() {
        // A mutable copy of allItems is handed to the form check.
        if (!validateCardItemForm(new ArrayList<>(allItems()))) {
            return;
        }
        // Untouched pickers submit null ids, and blank numeric fields submit null. The employee
        // count is parsed as a Float and then truncated, so "12" gives 12 and "12.7" also gives
        // 12.
        presenter.submitOrder(idOf(categoryItem), idOf(employeeCategoryItem), idOf(employeeAmountItem),
                numberOf(employeeNumItem) == null ? null : numberOf(employeeNumItem).intValue(),
                answerOf(jobInjuryItem), answerOf(propertyLossItem),
                numberOf(fixedAmountItem), numberOf(flowAmountItem), numberOf(depositAmountItem), numberOf(totalAmountItem),
                idOf(normItem), idOf(iotItem), remarkItem.getText());
    }

    /**
     * null when the item has no picked tag.
     */
    private Integer idOf(CardItem item) {
        return item.getCurrentTag() == null ? null : item.getCurrentTag().getId();
    }

    /**
     * 是/否选项的答案在status里：是为1，否为0
     */
    private Integer answerOf(CardItem item) {
        return item.getCurrentTag() == null ? null : item.getCurrentTag().getStatus();
    }

    /**
     * Blank text gives null. Text that Float.valueOf cannot parse throws NumberFormatException.
     */
    private Float numberOf(CardItem item) {
        return TextUtils.isEmpty(item.getText()) ? null : Float.valueOf(item.getText());
    }

    @Override
    public void initInsuranceSuccess() {
        // Fills every item from the loaded order, with numeric fields going through
        // String.valueOf.
        Insurance insurance = presenter.insurance;
        categoryItem.setText(insurance.getInsuranceCategoryName());
        employeeCategoryItem.setText(insurance.getEmployeeCategoryName());
        employeeAmountItem.setText(String.valueOf(insurance.getEmployeeInsuranceAmount()));
        employeeNumItem.setText(String.valueOf(insurance.getEmployeeNum()));
        jobInjuryItem.setText(insurance.getFormatIsJobInjury());
        propertyLossItem.setText(insurance.getFormatIsPropertyInjury());
        fixedAmountItem.setText(String.valueOf(insurance.getFixedAssetsAmount()));
        flowAmountItem.setText(String.valueOf(insurance.getFlowAssetsAmount()));
        depositAmountItem.setText(String.valueOf(insurance.getDepositAmount()));
        totalAmountItem.setText(String.valueOf(insurance.getTotalMoney()));
        normItem.setText(String.valueOf(insurance.getInsuranceNormAmount()));
        iotItem.setText(insurance.getIotSchemeName());
        remarkItem.setText(insurance.getRemarks());
    }

    @Override
    public InsuranceOrderContract.Presenter getPresenter() {
        // Built once and reused on every later call.
        if (presenter == null) {
            presenter = new InsuranceOrderPresenter();
        }
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_insurance_order;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
