/*
 * Shows a searchable, type-filtered list of documents that is paged in from the server, and opens
 * a tapped document in a viewer. The activity only gathers input and draws results. Every load
 * goes through loadInstruments, which reads the search box and passes it to the presenter. The
 * presenter answers through refreshInstrumentsSuccess, loadMoreInstrumentsSuccess, refreshFail or
 * loadMoreFail. Those callbacks read the presenter's shared state: the accumulated list, the
 * latest page and the total count, while the activity writes the chosen type id into the
 * presenter.
 */
package com.za.education.page.Instrument;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.util.CollectionUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.InstrumentListAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.bean.InstrumentList;
import com.za.education.bean.SimpleItem;
import com.za.education.config.AppConfig;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.education.util.KeyboardUtils;
import com.za.jdsjlzx.interfaces.OnLoadMoreListener;
import com.za.jdsjlzx.interfaces.OnRefreshListener;
import com.za.jdsjlzx.recyclerview.LRecyclerView;
import com.za.jdsjlzx.recyclerview.LRecyclerViewAdapter;

@Route(path = "/instrument/list")
public class InstrumentActivity extends BaseActivity<InstrumentContract.InstrumentView, InstrumentContract.InstrumentBasePresenter>
    implements InstrumentContract.InstrumentView{
    public static final String TAG = "InstrumentActivity";
    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private LRecyclerView recyclerView;
    @AnnotationsUtil.ViewInject(viewId = R.id.view_empty)
    private LinearLayout emptyView;
    @AnnotationsUtil.ViewInject(viewId = R.id.view_loading)
    private LinearLayout loadingView;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_filterSource)
    private TextView filterSourceText;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_search)
    private EditText searchEdit;
    @AnnotationsUtil.ViewInject(viewId = R.id.iv_filterSourceArrow)
    private ImageView filterSourceArrow;
    private TextView errorText;
    private InstrumentPresenter presenter;
    private SimpleItem selectedType;
    private InstrumentListAdapter listAdapter;
    private LRecyclerViewAdapter headerAdapter;
    private PositionClickListener itemClickListener = (position, v) -> InstrumentActivity.this.onDocumentClick(position, v);

    TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> InstrumentActivity.this.onEditorAction(v, actionId, event);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public InstrumentContract.InstrumentBasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new InstrumentPresenter();
        }
        return presenter;
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("查收文书");
        requestToolBar();

        // A label-only item passed to the type picker as the current choice until the user picks a
        // type.
        selectedType = new SimpleItem("文书类型");
        // The error label sits inside the empty view, so it is looked up there rather than
        // injected, and emptyView must already be injected.
        errorText = emptyView.findViewById(R.id.tv_error);
        initContentView();

        // Types are loaded before the first request so the picker has options. The first load
        // passes showDialog false, and the success and failure callbacks hide loadingView.
        presenter.init();
        loadInstruments(true, false);
    }

    private void initContentView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(linearLayoutManager);
        listAdapter = new InstrumentListAdapter(activity, R.layout.act_instrument_list_item, false);
        listAdapter.setClickListener(itemClickListener);
        headerAdapter = new LRecyclerViewAdapter(listAdapter);
        recyclerView.setFooterViewHint("拼命加载中...", "没有更多数据啦",
                "网络不给力啊，点击再试一次吧");
        recyclerView.setAdapter(headerAdapter);
        recyclerView.setOnRefreshListener(refreshListener);
        recyclerView.setOnLoadMoreListener(loadMoreListener);
        searchEdit.setOnEditorActionListener(editorActionListener);
    }

    /**
     * Only the keyboard search action reloads from page one with a dialog and hides the keyboard.
     * Returning true consumes that action, and any other action returns false.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            loadInstruments(true, true);
            KeyboardUtils.hideKeyboard(activity);
            return true;
        }
        return false;
    }

    private void onDocumentClick(int position, View v) {
        // The adapter is expected to tag each item view with its InstrumentList, and position is
        // not used. The viewer route gets the document URL with Share false.
        InstrumentList documentDTO = (InstrumentList) v.getTag();
        openActivity("/service/fileDiaplay", false, "DocUrl", documentDTO.getInstrumentUrl(), "Share", false);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_filterSource:
                // The arrow points up while the picker is open and goes back down on either
                // selection or dismissal, so both paths restore it.
                filterSourceArrow.setImageResource(R.drawable.ic_arrow_up);
                DialogHelper.showListPicker(this, presenter.types, selectedType,
                    (position, view) -> onTypeSelected(position, view),
                    dialogInterface -> onTypePopupDismiss(dialogInterface));
                break;
        }
    }

    private void onTypeSelected(int position, View view) {
        // The tapped row's tag holds the chosen item. Ids above zero become the type filter, and
        // an id of 0 or -1 gives null, so no type filter is sent. The list then reloads from page
        // one with a dialog.
        selectedType = (SimpleItem) view.getTag();
        filterSourceText.setText(selectedType.getValue());
        filterSourceArrow.setImageResource(R.drawable.ic_arrow_down);
        presenter.typeId = selectedType.getId() > 0 ? selectedType.getId() : null;
        loadInstruments(true, true);
    }

    private void onTypePopupDismiss(DialogInterface dialogInterface) {
        filterSourceArrow.setImageResource(R.drawable.ic_arrow_down);
    }

    private void loadInstruments(boolean isRefresh, boolean showDialog) {
        // Read on every call, so refresh and load-more both use the current text, even text typed
        // without pressing search.
        String keyword = searchEdit.getText().toString();
        presenter.requestInstruments(isRefresh, showDialog, keyword);
    }

    /**
     * Pull-to-refresh restarts at page one without a dialog, using the current keyword and type.
     */
    OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadInstruments(true, false);
        }
    };

    /**
     * Asks for the next page with the same current keyword and type.
     */
    OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            loadInstruments(false, false);
        }
    };

    @Override
    public void refreshInstrumentsSuccess() {
        loadingView.setVisibility(View.GONE);
        // On refresh the presenter cleared instruments before sending the request, so after this
        // addAll it holds just the first page. The empty view is set only when that list is empty.
        presenter.instruments.addAll(presenter.newInstruments);
        listAdapter.setData(presenter.instruments);
        if (CollectionUtil.isEmpty(presenter.instruments)) {
            errorText.setText("暂无数据");
            recyclerView.setEmptyView(emptyView);
        }
        recyclerView.refreshComplete(AppConfig.pageSize);
        // More pages remain while the adapter holds fewer rows than the server total. For example,
        // 10 rows out of a total of 25 leaves load-more on, and 25 of 25 turns it off.
        recyclerView.setMore(listAdapter.dataList.size() < presenter.totalCount);
    }

    @Override
    public void loadMoreInstrumentsSuccess() {
        // Only the adapter is appended here, not presenter.instruments, so the count compared with
        // totalCount is the adapter's growing list.
        listAdapter.addData(presenter.newInstruments);
        recyclerView.setMore(listAdapter.dataList.size() < presenter.totalCount);
    }

    @Override
    public void loadMoreFail() {
        // Ends the footer's loading state, and setMore(false) stops further load-more until a
        // successful refresh calls setMore again.
        recyclerView.refreshComplete(AppConfig.pageSize);
        recyclerView.setMore(false);
    }

    @Override
    public void refreshFail(String error) {
        // Puts the failure message in the empty view's error label and ends the refresh animation.
        loadingView.setVisibility(View.GONE);
        errorText.setText(error);
        recyclerView.setEmptyView(emptyView);
        recyclerView.refreshComplete(AppConfig.pageSize);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_instrument;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
