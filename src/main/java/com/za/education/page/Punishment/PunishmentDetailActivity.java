/*
 * Shows one punishment record, which the presenter reads from the "Punishment" bundle entry. The
 * reason goes in a text view, and the organization, date and instrument number go in card items
 * that are made non-clickable. A tap on edt_instrument opens the instrument file when the record
 * has a URL.
 */
package com.za.education.page.Punishment;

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

@Route(path = "/service/punishmentdetail")
public class PunishmentDetailActivity extends BaseActivity<PunishmentContract.PunishmentView, PunishmentContract.PunishmentPresenter>
        implements PunishmentContract.PunishmentView {

    public static final String TAG = "PunishmentDetailActivity";

    @AnnotationsUtil.ViewInject(viewId = R.id.tv_reason)
    private TextView reasonView;

    @AnnotationsUtil.ViewInject(viewId = R.id.edt_organization)
    private CardItem organizationItem;

    @AnnotationsUtil.ViewInject(viewId = R.id.edt_date)
    private CardItem dateItem;

    @AnnotationsUtil.ViewInject(viewId = R.id.edt_instrumentNo)
    private CardItem instrumentNoItem;

    private PunishmentPresenterImpl presenter;

    /**
     * Groups the three cards so initialize can turn off clicking for all of them in one loop.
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
        mToolBarData.setTitle("处罚详情");
        requestToolBar();

        // init calls initSuccess synchronously, so the fields are filled before the cards are made
        // non-clickable.
        presenter.init();

        cardItems.add(organizationItem);
        cardItems.add(dateItem);
        cardItems.add(instrumentNoItem);

        for(CardItem card : cardItems) {
            card.setCanClick(false);
        }
    }

    /**
     * For the instrument view, a null or empty URL shows a toast and stops; otherwise the file
     * viewer is opened with the URL under "DocUrl".
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if(id == R.id.edt_instrument){
            if(StringUtils.isEmpty(presenter.punishment.getInstrumentUrl())){
                showToast("无相关证书文件");
                return;
            }

            openActivity("/service/fileDiaplay", false,
                    "DocUrl", presenter.punishment.getInstrumentUrl());
        }

    }

    @Override
    public PunishmentContract.PunishmentPresenter getPresenter() {
        if(presenter == null)
            presenter = new PunishmentPresenterImpl();

        return presenter;
    }

    /**
     * Reads the record stored by presenter.init; the date comes from getFormatPunishDate, not from
     * the raw date.
     */
    @Override
    public void initSuccess() {
        reasonView.setText(presenter.punishment.getReason());
        organizationItem.setText(presenter.punishment.getOrganization());
        dateItem.setText(presenter.punishment.getFormatPunishDate());
        instrumentNoItem.setText(presenter.punishment.getInstrumentNo());
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_punishment_detail;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
