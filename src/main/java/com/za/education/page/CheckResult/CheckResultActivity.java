/*
 * Shows the result of a submitted check read-only: initialize has the presenter load the result
 * from the bundle, then copies its fields into the card items. The two document items become
 * clickable only when their URL is set, and onClick opens that URL in the web view page. The
 * bottom button only closes the page.
 */
package com.za.education.page.CheckResult;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.base.BaseActivity;
import com.za.education.bean.CheckRecordResult;
import com.za.education.util.AnnotationsUtil;
import com.za.education.widget.CardItem;

/**
 * 检查提交结果：检查时间、人员、文书和整改信息，文书可点开查看
 */
@Route(path = "/service/checkResult")
public class CheckResultActivity extends BaseActivity<CheckResultContract.View, CheckResultContract.Presenter>
        implements CheckResultContract.View {

    public static final String TAG = "CheckResultActivity";

    private CheckResultPresenter presenter;

    @AnnotationsUtil.ViewInject(viewId = R.id.edt_checkTime)
    private CardItem checkTimeItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_checker)
    private CardItem checkerItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_resultInstrument)
    private CardItem resultInstrumentItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_correctInstrument)
    private CardItem correctInstrumentItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_correctDeadline)
    private CardItem correctDeadlineItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_masterName)
    private CardItem masterNameItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_masterMobile)
    private CardItem masterMobileItem;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setScroll(true);
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("检查结果");
        requestToolBar();
        showBottomButton("完成", v -> destoryActivity());

        // 只显示，不可编辑
        for (CardItem item : new CardItem[]{checkTimeItem, checkerItem, correctDeadlineItem, masterNameItem, masterMobileItem}) {
            item.setEditInputType(2);
        }
        // loadResult must run before result is read; if the bundle has no checkResult entry,
        // result stays null and the next lines throw.
        presenter.loadResult();
        CheckRecordResult result = presenter.result;
        // Joins start and end around 至, so start A and end B read "A 至 B"; a null end shows as the
        // text null.
        checkTimeItem.setText(result.getCheckTimeStart() + " 至 " + result.getCheckTimeEnd());
        // Prefers the joined user names, so ["A","B"] becomes "A、B", and falls back to the raw
        // checkers value only when the name list is null; an empty list gives an empty string.
        checkerItem.setText(result.getCheckersUserName() == null ? result.getCheckers() : TextUtils.join("、", result.getCheckersUserName()));
        resultInstrumentItem.setText(result.getResultInstrumentNo());
        correctInstrumentItem.setText(result.getCorrectInstrumentNo());
        correctDeadlineItem.setText(result.getCorrectDeadline());
        masterNameItem.setText(result.getMasterName());
        masterMobileItem.setText(result.getMasterMobile());
        // Clicking is enabled only when the URL is non-empty; a null or "" URL leaves it off.
        resultInstrumentItem.setCanClick(!TextUtils.isEmpty(result.getResultInstrumentUrl()));
        correctInstrumentItem.setCanClick(!TextUtils.isEmpty(result.getCorrectInstrumentUrl()));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.edt_resultInstrument:
                openActivity("/service/webview", false, "documentUrl", presenter.result.getResultInstrumentUrl());
                break;
            case R.id.edt_correctInstrument:
                openActivity("/service/webview", false, "documentUrl", presenter.result.getCorrectInstrumentUrl());
                break;
        }
    }

    @Override
    public CheckResultContract.Presenter getPresenter() {
        // The presenter field is assigned only here, so initialize and onClick rely on
        // getPresenter having been called first.
        if (presenter == null) {
            presenter = new CheckResultPresenter();
        }
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_check_result;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
