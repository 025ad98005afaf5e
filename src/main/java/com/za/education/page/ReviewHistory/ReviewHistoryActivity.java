/*
 * Shows the review history of one hazard as a read-only list. initialize sets up the list and asks
 * the presenter to load, and the presenter calls initValueToView back once a successful response
 * has been parsed into its reviewList. Taps on an item's document fields open the file display
 * route with a URL taken from the record stored in the tapped view's tag. Photo taps come back
 * through checkPhoto and are shown enlarged.
 */
package com.za.education.page.ReviewHistory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.utils.CollectionUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.ReviewHistoryAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.bean.ReviewHistory;
import com.za.education.listener.PhotoCheckListener;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.jdsjlzx.recyclerview.LRecyclerView;
import com.za.jdsjlzx.recyclerview.LRecyclerViewAdapter;

@Route(path = "/service/review/history")
public class ReviewHistoryActivity extends BaseActivity<ReviewHistoryContract.ReviewHistoryView, ReviewHistoryContract.ReviewHistoryPresenter> implements PhotoCheckListener, ReviewHistoryContract.ReviewHistoryView {
    public static final String TAG = "ReviewHistoryActivity";
    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private LRecyclerView recyclerView;
    @AnnotationsUtil.ViewInject(viewId = R.id.view_loading)
    private LinearLayout loadingView;
    @AnnotationsUtil.ViewInject(viewId = R.id.view_empty)
    private LinearLayout emptyView;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_error)
    private TextView errorText;
    /**
     * Assigned only inside getPresenter, so that method must have run before initialize calls
     * presenter.init() or the call fails on null.
     */
    private ReviewHistoryPresenterImpl presenter;
    private ReviewHistoryAdapter adapter;
    private LRecyclerViewAdapter wrapperAdapter;
    /**
     * The position argument is not used; onItemClick reads the record from the clicked view's tag
     * instead.
     */
    private PositionClickListener itemClickListener = (position, view) -> onItemClick(position, view);

    @Override
    public ReviewHistoryContract.ReviewHistoryPresenter getPresenter() {
        if (presenter == null) {
            presenter = new ReviewHistoryPresenterImpl();
        }
        return presenter;
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("隐患记录");
        requestToolBar();
        initRecyclerView();
        presenter.init();
    }

    /**
     * The list loads once, so pull-to-refresh and load-more are both switched off. The recycler
     * view is given the wrapping LRecyclerViewAdapter, while data and listeners go to the inner
     * adapter.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ReviewHistoryAdapter(activity, R.layout.act_review_danger_adapter);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        adapter.setClickListener(itemClickListener);
        adapter.setPhotoListener(this);

        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setMore(false);
        recyclerView.setAdapter(wrapperAdapter);
    }

    /**
     * Runs only after the presenter has replaced reviewList with the parsed response. The adapter
     * therefore reads the new list here, not the empty list the presenter starts with.
     */
    @Override
    public void initValueToView() {
        loadingView.setVisibility(View.GONE);
        adapter.setData(presenter.reviewList);
        // The empty view is attached only when there are no records, together with the "no data"
        // message; a non-empty list leaves it unset.
        if (CollectionUtil.isEmpty(presenter.reviewList)) {
            errorText.setText("暂无数据");
            recyclerView.setEmptyView(emptyView);
        }
    }

    private void onItemClick(int position, View view) {
        // The adapter is expected to store the row's ReviewHistory as the clicked view's tag; any
        // other tag type fails this cast.
        ReviewHistory data = (ReviewHistory) view.getTag();
        switch (view.getId()) {
            // The deadline field opens the re-check document and the record field opens the
            // original check document, both without sharing. Other view ids fall through and do
            // nothing.
            case R.id.tv_deadline:
                openActivity("/service/fileDiaplay", false, "DocUrl", data.getReCheckCnstrumentUrl(), "Share", false);
                break;
            case R.id.tv_record:
                openActivity("/service/fileDiaplay", false, "DocUrl", data.getCheckCnstrumentUrl(), "Share", false);
                break;
        }
    }

    @Override
    public void checkPhoto(View view, String imageUrl) {
        showBigImage(view, imageUrl);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_review_history;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
