/*
 * Read-only accident detail page: the presenter reads the Accident object from the launch bundle
 * and calls initSuccess, which fills the card rows and the reason text. The card items are
 * gathered into a list only to switch off clicking on all of them. The report button opens a
 * document viewer route when the accident has a report URL.
 */
package com.za.education.page.Accident;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.base.BaseActivity;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.ResourceUtil;
import com.za.education.widget.CardItem;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/service/accidentdetail")
public class AccidentDetailActivity extends BaseActivity<AccidentContract.AccidentView, AccidentContract.AccidentPresenterBase> implements AccidentContract.AccidentView {
    public static final String TAG = "AccidentDetailActivity";

    @AnnotationsUtil.ViewInject(viewId = R.id.edt_type)
    private CardItem typeItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_reason)
    private TextView reasonText;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_date)
    private CardItem dateItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_dead)
    private CardItem deadItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_seriousInjury)
    private CardItem seriousInjuryItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_minorInjury)
    private CardItem minorInjuryItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_loss)
    private CardItem lossItem;

    private List<CardItem> items = new ArrayList<>();

    private AccidentPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Turns scrolling on and passes the bottom_edge_distance dimension in pixels.
        setScroll(true, ResourceUtil.getDimenPixelRes(R.dimen.bottom_edge_distance));
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("事故详情");
        requestToolBar();

        // loadAccidents calls initSuccess before returning, so the cards already hold their text
        // when they are made unclickable below.
        presenter.loadAccidents();

        items.add(typeItem);
        items.add(dateItem);
        items.add(deadItem);
        items.add(seriousInjuryItem);
        items.add(minorInjuryItem);
        items.add(lossItem);

        // Each card is set unclickable so the page only displays values.
        for (CardItem item : items) {
            item.setCanClick(false);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.edt_report:
                // When StringUtils.isEmpty holds for the report url, a toast is shown and no page is opened.
                if (StringUtils.isEmpty(presenter.accident.getReportUrl())) {
                    showToast("无相关证书文件");
                    return;
                }
                // Forwards the report URL under the key DocUrl to the fileDiaplay route.
                openActivity("/service/fileDiaplay", false, "DocUrl", presenter.accident.getReportUrl());
                break;
        }

    }


    @Override
    public AccidentContract.AccidentPresenterBase getPresenter() {
        // Reuses AccidentPresenter from the list page; it reads both bundle keys, but only the
        // single accident is used here.
        if (presenter == null) {
            presenter = new AccidentPresenter();
        }
        return presenter;
    }

    @Override
    public void initSuccess() {
        // Counts of dead and injured go through the accident's formatted getters; type, reason,
        // date and loss are shown as their getters return them.
        typeItem.setText(presenter.accident.getType());
        reasonText.setText(presenter.accident.getReason());
        dateItem.setText(presenter.accident.getAccidentDate());
        deadItem.setText(presenter.accident.getFormatDead());
        seriousInjuryItem.setText(presenter.accident.getFormatSeriousInjury());
        minorInjuryItem.setText(presenter.accident.getFormatMinorInjury());
        lossItem.setText(presenter.accident.getLoss());
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_accident_detail;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
