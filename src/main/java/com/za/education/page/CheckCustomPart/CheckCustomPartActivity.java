/*
 * Shows the dangers of one check factor and lets the user edit each one in a separate screen.
 * initialize reads presenter.factor, so presenter.loadFactor must run before the toolbar title and
 * the list are set up. Tapping a row remembers its position and opens the editor with request code
 * 53000. onActivityResult puts the edited danger back in the list, stores the list on the factor
 * and posts a CHECK_CUSTOM_POINT event. The submit button closes the screen only when the
 * presenter finds no danger with haveRisk equal to 0.
 */
package com.za.education.page.CheckCustomPart;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.CheckTemplateDangerAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.CheckTemplateDanger;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;

@Route(path = "/check/custom/part")
public class CheckCustomPartActivity extends BaseActivity<CheckCustomPartContract.View, CheckCustomPartContract.Presenter>
        implements CheckCustomPartContract.View {
    public static final String TAG = "CheckCustomPartActivity";
    private CheckCustomPartPresenter presenter;

    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private RecyclerView recyclerView;
    private CheckTemplateDangerAdapter adapter;
    /**
     * -1 means no row has been tapped yet, so a result that arrives then does not replace any
     * entry.
     */
    private int selectedPosition = -1;

    @Override
    public CheckCustomPartContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new CheckCustomPartPresenter();
        }
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_check_custom_part;
    }

    @Override
    public void initialize() {
        // This reads the presenter field directly, so getPresenter must already have created it;
        // the factor must be loaded before its risk point and dangers are read below.
        presenter.loadFactor();

        mToolBarData.setTitle(presenter.factor.getRiskPoint());
        requestToolBar();

        adapter = new CheckTemplateDangerAdapter(activity, R.layout.act_check_custom_part_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        adapter.setData(presenter.factor.getDangers());
        adapter.setClickListener(itemClickListener);

        showBottomButton("提交", bottomButtonListener);
    }

    /**
     * The tapped row's view tag is passed on as the "danger" extra, and selectedPosition tells
     * onActivityResult which entry to replace.
     */
    private PositionClickListener itemClickListener = (position, view) -> {
        selectedPosition = position;
        openActivity("/check/custom/factor", 53000, false,
                "danger", view.getTag(), "mEdit", true);
    };

    // 提交按钮点击事件
    private View.OnClickListener bottomButtonListener = (v) -> onSubmitClick(v);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 53000:
                // The edited danger comes back from the editor under the same "danger" key it was
                // sent with.
                CheckTemplateDanger danger = intent.getParcelableExtra("danger");
                if (selectedPosition >= 0) {
                    adapter.dataList.set(selectedPosition, danger);
                }
                // The factor takes the adapter's whole list, so the posted event carries every
                // edit made so far.
                presenter.factor.setDangers(adapter.dataList);
                adapter.notifyDataSetChanged();

                // The flag becomes false at the first danger with checkStatus 0; for example,
                // statuses [1, 0, 1] give false, and an empty list gives true.
                boolean isChecked = true;
                for (CheckTemplateDanger item : adapter.dataList) {
                    if (item.getCheckStatus() == 0) {
                        isChecked = false;
                        break;
                    }
                }
                // Event CHECK_CUSTOM_POINT carries the updated factor and whether every danger is checked.
                sendEvent(new BaseEvent(BaseEvent.Action.CHECK_CUSTOM_POINT, presenter.factor, isChecked));
                break;
        }
    }

    private void onSubmitClick(View view) {
        // Submit checks each danger's haveRisk through the presenter, which is a different field
        // from the checkStatus test above.
        CheckTemplateDanger unchecked = presenter.findUnchecked(adapter.dataList);
        if (unchecked != null) {
            showToast("还有隐患未确认");
            return;
        }
        destoryActivity();
    }

    @Override
    public String getTagName() {
        return TAG;
    }

}
