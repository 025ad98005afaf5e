/*
 * Lets the user pick between one and five accident types from a list and returns them under
 * "types". The presenter marks the initial selection from the bundle before the list is shown, and
 * each tap toggles one item in the adapter.
 */
package com.za.education.page.CheckDangerType;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.util.CollectionUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.DangerTypeAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.bean.DangerType;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;

@Route(path = "/check/danger/type")
public class CheckDangerTypeActivity extends BaseActivity<CheckDangerTypeContract.View, CheckDangerTypeContract.Presenter>
        implements CheckDangerTypeContract.View {

    public static final String TAG = "CheckOtherActivity";
    private CheckDangerTypePresenter presenter;

    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private RecyclerView recyclerView;
    private DangerTypeAdapter adapter;

    @Override
    public CheckDangerTypeContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new CheckDangerTypePresenter();
        }
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_check_danger_type;
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("事故类型");
        mToolBarData.setNavigationRightText("确定");
        requestToolBar();

        presenter.loadDangerTypes();
        adapter = new DangerTypeAdapter(activity, R.layout.act_danger_type_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(itemClickListener);
        adapter.setData(presenter.dangerTypes);
    }

    private PositionClickListener itemClickListener = (position, view) -> onItemClick(position, view);

    private void onItemClick(int p, View v) {
        // 支持选择1-5项
        if (adapter.getSelectedCount() >= 5 && !((DangerType) v.getTag()).isSelected()) {
            showToast("事故类型不能超过5项");
            return;
        }
        adapter.toggleSelection((DangerType) v.getTag());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_rightNav:
                // Confirming with nothing selected shows a toast and keeps the screen open.
                if (CollectionUtil.isEmpty(adapter.getSelectedItems())) {
                    showToast("请选择一个事故类型");
                    return;
                }
                Intent intent = new Intent();
                // The result uses the same "types" key that the presenter reads the initial
                // selection from.
                intent.putExtra("types", adapter.getSelectedItems());
                destoryActivity(RESULT_OK, intent);
                break;
        }
    }

    @Override
    public String getTagName() {
        return TAG;
    }

}
