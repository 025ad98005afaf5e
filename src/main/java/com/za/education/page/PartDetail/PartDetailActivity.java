/*
 * Lists the task parts passed in the launch bundle and opens the hazard screen for whichever part
 * is tapped. initialize sets up the toolbar and a single-column list and then asks the presenter
 * to load; the presenter calls back initSuccess with its parts, or initFail when the list is null
 * or empty. Each tap forwards the part's task id and risk part, together with the place id the
 * presenter read from the bundle. The presenter field is set only by getPresenter, so initialize
 * depends on that call having happened first.
 */
package com.za.education.page.PartDetail;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.TaskPartAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.bean.TaskPart;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;

/**
 * 检查部位列表
 */
@Route(path = "/part/detail")
public class PartDetailActivity extends BaseActivity<PartDetailContract.PartDetailView, PartDetailContract.PartDetailPresenterBase> implements PartDetailContract.PartDetailView {

    private String tagName = "PartDetailActivity";
    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private RecyclerView recyclerView;

    private PartDetailPresenter presenter;
    private TaskPartAdapter adapter;

    @Override
    public PartDetailContract.PartDetailPresenterBase getPresenter() {
        if (presenter == null) {
            presenter = new PartDetailPresenter();
        }
        return presenter;
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("检查部位");
        requestToolBar();
        // A one-span vertical grid lays items out as a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, LinearLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        presenter.init();
    }

    @Override
    public String getTagName() {
        return tagName;
    }

    @Override
    public void initFail() {
        showErrView("无检查部位");
    }

    @Override
    public void initSuccess() {
        // The adapter is built only once the presenter confirms there are parts, using the detail
        // item layout.
        adapter = new TaskPartAdapter(activity, R.layout.act_task_part_detail_item, false);
        recyclerView.setAdapter(adapter);
        adapter.setData(presenter.parts);
        // The listener is attached after setData, so it is in place before the user can tap.
        adapter.setClickListener(new PositionClickListener() {
            @Override
            public void onClick(int position, View view) {
                // The tapped part is taken from the item view's tag rather than resolved by
                // position.
                TaskPart part = (TaskPart) view.getTag();
                // After the path and the boolean flag, the arguments form key/value pairs: the
                // task id, the risk part and the place id from the bundle.
                openActivity("/service/danger", false, "TaskId", part.getTaskId()
                        , "risk_part", part.getRiskPart(), "placeId", presenter.placeId);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_part_detail;
    }
}
