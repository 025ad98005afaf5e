/*
 * Shows the random-check list with pull-to-refresh, load more, tap to open and a delete action on
 * each row. Like the plan tab, it takes the shared presenter from CheckActivity and requests pages
 * through loadRandoms. The activity calls it back to merge presenter.newRandoms into
 * presenter.randoms and update the adapter. Deleting asks for confirmation first. The presenter
 * then deletes the task and reloads from page 1, and that reload comes back here through
 * showRandoms.
 */
package com.za.education.page.Check;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.util.CollectionUtil;
import com.common.util.StringUtils;
import com.za.education.R;
import com.za.education.adapter.CheckPlaceAdapter3;
import com.za.education.base.BaseFragment;
import com.za.education.bean.CheckPlace;
import com.za.education.config.AppConfig;
import com.za.education.listener.ItemViewListener;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.jdsjlzx.interfaces.OnLoadMoreListener;
import com.za.jdsjlzx.interfaces.OnRefreshListener;
import com.za.jdsjlzx.recyclerview.LRecyclerView;
import com.za.jdsjlzx.recyclerview.LRecyclerViewAdapter;

/**
 * 随机排查结果列表界面
 */
public class CheckRandomsFragment extends BaseFragment {

    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private LRecyclerView recyclerView;
    @AnnotationsUtil.ViewInject(viewId = R.id.view_loading)
    private LinearLayout loadingView;
    @AnnotationsUtil.ViewInject(viewId = R.id.view_empty)
    private LinearLayout emptyView;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_error)
    private TextView errorText;

    private CheckPlaceAdapter3 itemAdapter;
    private LRecyclerViewAdapter lRecyclerAdapter;
    private CheckPresenterImpl presenter;

    public CheckRandomsFragment() {
        // Required empty public constructor
    }

    /**
     * 静态方法返回一个对象
     */
    public static CheckRandomsFragment newInstance() {
        // Always attaches an empty arguments Bundle, so getArguments is non-null for fragments
        // made this way.
        CheckRandomsFragment fragment = new CheckRandomsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * 条目点击事件
     */
    PositionClickListener itemClickListener = (position, view) -> {
        onItemClick(position, view);
    };

    /**
     * 条目删除事件
     */
    ItemViewListener deleteListener = new ItemViewListener() {
        @Override
        public void onItemView(final int position, final View view) {
            // Deletion runs only from the confirm button's handler.
            DialogHelper.showAlert(activity, "删除", "确认删除吗？",
                "确定", (DialogInterface.OnClickListener) (dialog, which) ->
                    confirmDelete(view, dialog, which));
        }

        private void confirmDelete(View view, DialogInterface dialog, int which) {
            // The row's tag must be the CheckPlace shown in that row, since its place and plan ids
            // drive the delete.
            CheckPlace rp = (CheckPlace) view.getTag();
            presenter.deletePlace(rp.getPlaceId(), rp.getPlanId());
        }
    };

    private void onItemClick(int position, View view) {
        // The tag must hold a CheckPlace. For example, status 1 with an empty instrument number
        // opens the record with mIsEdit true, while status 2 opens it with mIsEdit false.
        CheckPlace rp = (CheckPlace) view.getTag();
        // Status 0 opens the check screen. Any other status opens the record screen, which is
        // editable only for status 1 when StringUtils.isEmpty on the instrument number holds.
        if (rp.getCheckStatus() == 0) {
            //跳转到巡查界面
            activity.openActivity("/service/checkDetail", false, "CheckPlace", view.getTag());
        } else {
            //记录详情界面
            activity.openActivity("/service/checkRecord", false, "CheckPlace", rp, "mIsEdit",
                rp.getCheckStatus() == 1 && StringUtils.isEmpty(rp.getResultInstrumentNo()));
        }
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);

        itemAdapter = new CheckPlaceAdapter3(activity, R.layout.fmt_check_random_item);
        itemAdapter.setClickListener(itemClickListener);
        itemAdapter.setTouchListener(deleteListener);
        lRecyclerAdapter = new LRecyclerViewAdapter(itemAdapter);

        recyclerView.setFooterViewHint("拼命加载中...", "没有更多通知啦", "网络不给力啊，点击再试一次吧");
        recyclerView.setAdapter(lRecyclerAdapter);
        recyclerView.setOnRefreshListener(refreshListener);
        recyclerView.setOnLoadMoreListener(loadMoreListener);
        // Same cast as the plan tab, so this fragment works only inside CheckActivity.
        presenter = ((CheckActivity) activity).mCheckPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_simple_list_with_loading;
    }

    public void showRandoms() {
        //空数据显示
        loadingView.setVisibility(View.GONE);
        // On refresh the presenter has already cleared randoms, so after this it holds just page
        // 1; newRandoms is only the latest page.
        presenter.randoms.addAll(presenter.newRandoms);
        itemAdapter.setData(presenter.randoms);
        // An empty list shows the empty view with a no-records message instead of an error.
        if (CollectionUtil.isEmpty(presenter.randoms)) {
            errorText.setText("暂无检查记录");
            recyclerView.setEmptyView(emptyView);
        }
        // More pages remain while the rows shown are fewer than randomTotal; for example, 10 rows
        // out of 24 keeps load more on.
        recyclerView.refreshComplete(AppConfig.pageSize);
        //有更多数据
        recyclerView.setMore(itemAdapter.dataList.size() < presenter.randomTotal);
    }

    /**
     * Appends only the latest page to the adapter; called for pages after the first.
     */
    public void appendRandoms() {
        //更新数据
        itemAdapter.addData(presenter.newRandoms);
        //有更多数据
        recyclerView.setMore(itemAdapter.dataList.size() < presenter.randomTotal);
    }

    /**
     * A failed refresh shows the server's message in the empty view.
     */
    public void showError(String message) {
        loadingView.setVisibility(View.GONE);
        errorText.setText(message);
        recyclerView.setEmptyView(emptyView);
        recyclerView.refreshComplete(AppConfig.pageSize);
    }

    /**
     * Load more stays off after a failed page until a later success calls setMore again.
     */
    public void showLoadMoreFailed() {
        recyclerView.refreshComplete(AppConfig.pageSize);
        //没有更多数据
        recyclerView.setMore(false);
    }

    OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A refresh clears the presenter's randoms and starts again from page 1.
            presenter.loadRandoms(true);
        }
    };

    OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Passing false keeps the current list and requests the next page number.
            presenter.loadRandoms(false);
        }
    };
}
