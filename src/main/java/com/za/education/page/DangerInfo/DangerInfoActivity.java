/*
 * Shows a checklist of hazardous-chemical types and, in edit mode, returns the user's choice to
 * the caller. Each SimpleItem's id holds its selection state, 1 for selected and 0 otherwise. The
 * presenter sets these ids from the incoming extras, and row clicks flip them. On confirm, the
 * checked values go back as a "dangerType" string list with RESULT_OK.
 */
package com.za.education.page.DangerInfo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.util.CollectionUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.SimpleItemAdapter4;
import com.za.education.base.BaseActivity;
import com.za.education.bean.SimpleItem;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;

import java.util.ArrayList;

@Route(path = "/place/post/info")
public class DangerInfoActivity extends BaseActivity<DangerInfoContract.DangerInfoView, DangerInfoContract.DangerInfoPresenter> implements DangerInfoContract.DangerInfoView {
    private DangerInfoPresenterImpl presenter;
    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private RecyclerView recyclerView;

    private SimpleItemAdapter4 adapter;

    /**
     * 当前界面名称标记
     */
    private String tagName = "DangerInfoActivity";

    /**
     * Created once and then reused, so every caller gets the same presenter instance.
     */
    @Override
    public DangerInfoContract.DangerInfoPresenter getPresenter() {
        if (presenter == null) {
            presenter = new DangerInfoPresenterImpl();
        }
        return presenter;
    }

    @Override
    public String getTagName() {
        return tagName;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_danger_info;
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("危险化学品信息");
        requestToolBar();
        // Must run before initRecyclerView, which reads dangerList and isEdit from the presenter.
        presenter.init();
        initRecyclerView();

        // The confirm button exists only in edit mode; otherwise the screen is read-only.
        if (presenter.isEdit) {
            showBottomButton("确定", confirmListener);
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new SimpleItemAdapter4(this, R.layout.act_danger_info_item);
        recyclerView.setAdapter(adapter);
        adapter.addData(presenter.dangerList);
        // Rows respond to taps only in edit mode.
        if (presenter.isEdit) {
            adapter.setClickListener(itemClickListener);
        }
    }

    /**
     * Flips the tapped item's id: 0 becomes 1, and any other value becomes 0. The whole list is
     * then redrawn.
     */
    PositionClickListener itemClickListener = new PositionClickListener() {
        @Override
        public void onClick(int position, View view) {
            SimpleItem si = (SimpleItem)view.getTag();
            si.setId(si.getId() == 0 ? 1 : 0);
            adapter.notifyDataSetChanged();
        }
    };

    private View.OnClickListener confirmListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // selectedTypes is rebuilt from scratch, so items that were unchecked drop out.
            presenter.selectedTypes.clear();
            for (SimpleItem si : adapter.dataList) {
                if (si.getId() == 1) {
                    presenter.selectedTypes.add(si.getValue());
                }
            }
            // With nothing checked, a toast is shown and the activity stays open.
            if (CollectionUtil.isEmpty(presenter.selectedTypes)) {
                showToast("请选择危险化学品信息");
                return;
            }
            Intent intent = new Intent();
            // The cast holds because init leaves selectedTypes as either the bundle's ArrayList or
            // a new ArrayList.
            intent.putStringArrayListExtra("dangerType", (ArrayList<String>)presenter.selectedTypes);
            destoryActivity(Activity.RESULT_OK, intent);
        }
    };
}
