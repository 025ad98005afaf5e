/*
 * Shows one hazard record read-only: instrument number, status, operator, creation date, checking
 * institution and a free-text description. It reuses DangerPresenter, whose init, given a Danger
 * in the launching bundle, calls initSuccess at once. initSuccess then copies the record's fields
 * into the cards.
 */
package com.za.education.page.Danger;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.base.BaseActivity;
import com.za.education.util.AnnotationsUtil.ViewInject;
import com.za.education.util.ResourceUtil;
import com.za.education.widget.CardItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Callers reach this page through the router path given here and pass the record under the key
 * Danger.
 */
@Route(path = "/service/dangerdetail")
public class DangerDetailActivity extends BaseActivity<DangerContract.DangerView, DangerContract.DangerPresenterBase>
        implements DangerContract.DangerView {

    public static final String TAG = "DangerDetailActivity";

    @ViewInject(viewId = R.id.edt_instrumentNo)
    private CardItem instrumentNoItem;

    @ViewInject(viewId = R.id.edt_status)
    private CardItem statusItem;

    @ViewInject(viewId = R.id.edt_operator)
    private CardItem operatorItem;

    @ViewInject(viewId = R.id.edt_date)
    private CardItem dateItem;

    @ViewInject(viewId = R.id.edt_institution)
    private CardItem institutionItem;

    @ViewInject(viewId = R.id.tv_desc)
    private TextView descView;

    private DangerPresenter presenter;
    /**
     * Collects the five card rows so that all of them can be switched to non-clickable in one
     * loop.
     */
    private List<CardItem> cardItems = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setScroll(true, ResourceUtil.getDimenPixelRes(R.dimen.bottom_edge_distance));
        setBackgroundColor(R.color.colorCardPagerBg);

        super.onCreate(savedInstanceState);
    }


    @Override
    public void initialize() {

        mToolBarData.setTitle("隐患详情");
        requestToolBar();

        // initSuccess renders presenter.danger, which only the bundle supplies.
        presenter.init();

        cardItems.add(instrumentNoItem);
        cardItems.add(statusItem);
        cardItems.add(operatorItem);
        cardItems.add(dateItem);
        cardItems.add(institutionItem);

        // Turning off clicks leaves each card as a display-only field.
        for (CardItem cardItem : cardItems) {
            cardItem.setCanClick(false);
        }


    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {

        }

    }

    /**
     * Lazily creates and caches the presenter. initialize and initSuccess read the cached field,
     * so this must have run before either of them.
     */
    @Override
    public DangerContract.DangerPresenterBase getPresenter() {
        if (presenter == null) {
            presenter = new DangerPresenter();
        }
        return presenter;
    }

    /**
     * Expects presenter.danger to be set. Each card takes one field of it, and the description
     * goes to the separate TextView.
     */
    @Override
    public void initSuccess() {
        instrumentNoItem.setText(presenter.danger.getInstrumentNo());
        descView.setText(presenter.danger.getDescription());
        statusItem.setText(presenter.danger.getStatus());
        operatorItem.setText(presenter.danger.getOperator());
        dateItem.setText(presenter.danger.getFormatCreateTime());
        institutionItem.setText(presenter.danger.getCheckInstitution());
    }



    @Override
    public int getLayoutId() {
        return R.layout.act_danger_detail;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
