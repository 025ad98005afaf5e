/*
 * Shows the punishment records passed in the bundle as a list, and a tap opens the detail page for
 * the tapped record. The adapter is built and attached in initialize before presenter.init runs,
 * because init calls initSuccess at once, which fills the adapter.
 */
package com.za.education.page.Punishment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.PunishmentAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;

@Route(path = "/service/punishment")
public class PunishmentActivity extends BaseActivity<PunishmentContract.PunishmentView, PunishmentContract.PunishmentPresenter>
        implements PunishmentContract.PunishmentView {

    public static final String TAG = "PunishmentActivity";
    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private RecyclerView recyclerView;

    private PunishmentAdapter adapter;
    private PunishmentPresenterImpl presenter;

    /**
     * Assigned in the constructor so the listener exists when initialize hands it to the adapter.
     */
    public PunishmentActivity() {
        itemClickListener = ( position,  v) -> onItemClick( position,  v);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("行政处罚台账");
        requestToolBar();

        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, 1, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);

        // Must be created before presenter.init below, because init calls initSuccess
        // synchronously and initSuccess calls adapter.setData.
        adapter = new PunishmentAdapter(this, R.layout.act_punishment_item);
        adapter.setClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);

        presenter.init();
    }

    PositionClickListener itemClickListener;

    /**
     * The tapped view's tag holds its record; it is passed to openActivity under "Punishment", the
     * key PunishmentPresenterImpl reads on the detail page.
     */
    private void onItemClick(final int position, final View v) {
        openActivity("/service/punishmentDetail", false, "Punishment", v.getTag());
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();


    }

    @Override
    public PunishmentContract.PunishmentPresenter getPresenter() {
        if(presenter == null)
            presenter = new PunishmentPresenterImpl();

        return presenter;
    }

    /**
     * Hands the presenter's "Punishments" list to the adapter.
     */
    @Override
    public void initSuccess() {
        adapter.setData(presenter.punishments);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_list;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
