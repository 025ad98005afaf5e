/*
 * Shows the correction history of one danger as a single unpaged list, and previews a record's
 * attachments as images when its row is tapped. initialize sets up the list, then the presenter
 * reads "dangerId" from the bundle and requests the history. The presenter reports back through
 * initSuccess or initFail, and the activity binds the presenter's records list directly.
 */
package com.za.education.page.CorrectRecord;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.util.CollectionUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.previewlibrary.GPreviewBuilder;
import com.za.education.R;
import com.za.education.adapter.CorrectRecordAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.bean.CorrectRecord;
import com.za.education.bean.ImageViewInfo;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.jdsjlzx.recyclerview.LRecyclerView;
import com.za.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under the router path "/correct/record".
 */
@Route(path = "/correct/record")
public class CorrectRecordActivity extends BaseActivity<CorrectRecordContract.CorrectRecordView, CorrectRecordContract.CorrectRecordPresenterBase>
        implements CorrectRecordContract.CorrectRecordView {
    public static final String TAG = "DangerDetailActivity";

    /**
     * Assigned only by getPresenter; initialize calls loadData on it without a null check.
     */
    private CorrectRecordPresenter presenter;
    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private LRecyclerView recyclerView;
    @AnnotationsUtil.ViewInject(viewId = R.id.view_empty)
    private LinearLayout emptyView;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_error)
    private TextView errorText;
    @AnnotationsUtil.ViewInject(viewId = R.id.view_loading)
    private LinearLayout loadingView;
    private CorrectRecordAdapter adapter;
    private LRecyclerViewAdapter wrapAdapter;

    /**
     * The row view's tag carries the CorrectRecord. A record with no attachments shows a toast and
     * stops. Otherwise each attachment string becomes an ImageViewInfo, and the preview opens on
     * the first one with a numeric indicator, single fling and drag enabled.
     */
    PositionClickListener itemClickListener = new PositionClickListener() {
        @Override
        public void onClick(int position, View view) {
            CorrectRecord record = (CorrectRecord) view.getTag();
            if (CollectionUtil.isEmpty(record.getListAnnex())) {
                showToast("暂无附件");
                return;
            }
            ArrayList<ImageViewInfo> list = new ArrayList<>();
            List<String> annex = record.getListAnnex();
            for (int i = 0; i < annex.size(); i++) {
                list.add(new ImageViewInfo(annex.get(i)));
            }
            GPreviewBuilder.from(activity)
                    .setData(list)
                    .setCurrentIndex(0)
                    .setSingleFling(true)
                    .setDrag(true)
                    .setType(GPreviewBuilder.IndicatorType.Number)
                    .start();
        }
    };

    @Override
    public CorrectRecordContract.CorrectRecordPresenterBase getPresenter() {
        if (presenter == null) {
            presenter = new CorrectRecordPresenter();
        }
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_correct_record;
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("整改记录");
        requestToolBar();

        initRecyclerView();
        presenter.loadData();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);

        // The wrapper adapter is needed for LRecyclerView even though its header and footer
        // features are disabled below.
        adapter = new CorrectRecordAdapter(activity, R.layout.act_correct_record_item);
        adapter.setClickListener(itemClickListener);
        wrapAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setFooterViewHint("拼命加载中...", "没有更多通知啦", "网络不给力啊，点击再试一次吧");
        recyclerView.setAdapter(wrapAdapter);
        // Pull-to-refresh and load-more are both off, since the whole history arrives in one
        // request.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
    }

    /**
     * Hides the loading view and binds the presenter's records; an empty list switches to the
     * empty view with a message.
     */
    @Override
    public void initSuccess() {
        loadingView.setVisibility(View.GONE);
        adapter.setData(presenter.records);
        //空页面判断
        if (CollectionUtil.isEmpty(presenter.records)) {
            errorText.setText("没有数据");
            recyclerView.setEmptyView(emptyView);
        }
    }

    /**
     * Shows the failure message in the empty view after hiding the loading view.
     */
    @Override
    public void initFail(String msg) {
        loadingView.setVisibility(View.GONE);
        errorText.setText(msg);
        recyclerView.setEmptyView(emptyView);
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
