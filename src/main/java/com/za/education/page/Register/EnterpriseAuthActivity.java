/*
 * Collects certification details for a company or an expert before registration. initialize reads
 * "UserType" and shows and labels only the items for that type. onNext validates them, builds an
 * EnterpriseApproveInfo or ExpertApproveInfo, and opens the register route with it. The licence
 * photo comes from a camera screen reached through a permission request and a result code, and its
 * path is kept in photoPath. The RegisterView callbacks are left empty.
 */
package com.za.education.page.Register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.base.BaseActivity;
import com.za.education.bean.ApproveInfo;
import com.za.education.bean.EnterpriseApproveInfo;
import com.za.education.bean.ExpertApproveInfo;
import com.za.education.util.AnnotationsUtil;
import com.za.education.widget.CardItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 企业/专家认证资料：填写后带着认证信息进入注册页
 */
@Route(path = "/service/enterprise/auth")
public class EnterpriseAuthActivity extends BaseActivity<RegisterContract.RegisterView, RegisterContract.Presenter>
        implements RegisterContract.RegisterView {
    public static final String TAG = "EnterpriseAuthActivity";
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_name)
    private CardItem nameItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_enterpriseName)
    private CardItem enterpriseNameItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_creditCode)
    private CardItem creditCodeItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_position)
    private CardItem positionItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_idCard)
    private CardItem idCardItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_education)
    private CardItem educationItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_business)
    private CardItem businessItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_title)
    private CardItem titleItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_license)
    private CardItem licenseItem;
    private RegisterPresenter presenter;
    /**
     * Anything other than "COMPANY" is treated as an expert.
     */
    private String userType;
    // 证照照片的本地路径，注册后由RegisterPresenter上传
    private String photoPath = "";
    /**
     * Filled once in initialize, in the same order as the labels.
     */
    private List<CardItem> formItems = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        // Defaults to "COMPANY" when the bundle has no "UserType".
        userType = getBundle().getString("UserType", "COMPANY");
        boolean company = "COMPANY".equals(userType);
        mToolBarData.setTitle(company ? "企业认证" : "专家认证");
        requestToolBar();
        showBottomButton("下一步", v -> onNext());

        // 企业填写企业名称、信用代码和职务，专家填写身份证号、学历、近期业务和职称
        formItems.add(nameItem);
        formItems.addAll(Arrays.asList(company ? new CardItem[]{enterpriseNameItem, creditCodeItem, positionItem}
                : new CardItem[]{idCardItem, educationItem, businessItem, titleItem}));
        // The licence item always comes last, after the type-specific items.
        formItems.add(licenseItem);
        // Each label array matches formItems in length and order: five entries for a company and
        // six for an expert.
        String[] labels = company ? new String[]{"姓名", "企业名称", "信用代码", "职务", "营业执照"}
                : new String[]{"姓名", "身份证号", "学历", "近期业务", "职称", "专家证书"};
        // Only the listed items are made visible; the other type's items keep the layout's
        // visibility.
        for (int i = 0; i < formItems.size(); i++) {
            formItems.get(i).setVisibility(View.VISIBLE);
            formItems.get(i).setLabelText(labels[i]);
            // The last index is the photo, so its message starts with "请拍摄" while the rest start
            // with "请输入". For a company, index 4 gives "请拍摄营业执照" and index 1 gives "请输入企业名称".
            formItems.get(i).setRequiredErrorMsg((i == labels.length - 1 ? "请拍摄" : "请输入") + labels[i]);
        }
    }

    private void onNext() {
        if (!validateCardItemForm(formItems)) {
            return;
        }
        ApproveInfo info;
        // Uses the same userType test as initialize, so it reads only the items that were shown.
        if ("COMPANY".equals(userType)) {
            info = new EnterpriseApproveInfo(nameItem.getText(), nameItem.getText(), enterpriseNameItem.getText(),
                    creditCodeItem.getText(), positionItem.getText(), photoPath);
        } else {
            // The photo path is wrapped in a one-element list for the expert info.
            info = new ExpertApproveInfo(nameItem.getText(), nameItem.getText(), 0, idCardItem.getText(), educationItem.getText(),
                    businessItem.getText(), null, titleItem.getText(), new ArrayList<>(), new ArrayList<>(Collections.singletonList(photoPath)));
        }
        // The info is passed under a key named after its type, alongside the user type.
        openActivity("/user/register", false, "UserType", userType,
                "COMPANY".equals(userType) ? "EnterpriseApproveInfo" : "ExpertApproveInfo", info);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // A tap on the licence item starts a permission request with code 1.
        if (view.getId() == R.id.edt_license) {
            requestPermission(1);
        }
    }

    @Override
    public void handlePermissionResult(int requestCode, boolean isAgree) {
        super.handlePermissionResult(requestCode, isAgree);
        // Only a granted request 1 opens the camera, using request code 19000, which
        // onActivityResult checks.
        if (requestCode == 1 && isAgree) {
            openActivity("/service/prettyCamera", 19000, R.anim.push_bottom_in, 0, false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 19000 && resultCode == RESULT_OK) {
            // The compressed photo path replaces photoPath and also fills the licence item's text,
            // so that item is no longer empty when onNext validates.
            photoPath = data.getStringExtra("CompressPath");
            licenseItem.setText(photoPath);
            licenseItem.setImage(photoPath);
        }
    }

    @Override
    public RegisterContract.Presenter getPresenter() {
        // Built once and reused.
        if (presenter == null) {
            presenter = new RegisterPresenter();
        }
        return presenter;
    }

    /**
     * Required by RegisterView; this page does nothing in these callbacks.
     */
    @Override
    public void initSuccess() {

    }

    @Override
    public void registerSuccess() {

    }

    @Override
    public void getOTPFail() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_enterprise_auth;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
