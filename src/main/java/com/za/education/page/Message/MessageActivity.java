/*
 * Paged message list. initialize wires a pull-to-refresh LRecyclerView to MessageAdapter and
 * starts the first load with a progress bar. Refresh and load-more both call
 * presenter.loadMessages, and the presenter answers through the success and fail callbacks. Those
 * callbacks update the adapter, stop the refresh indicator and use totalCount to decide whether
 * more pages remain. Tapping a message asks the presenter to open it; the page navigates only when
 * the message carries params.
 */
package com.za.education.page.Message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.MessageAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.bean.Message;
import com.za.education.config.AppConfig;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.jdsjlzx.interfaces.OnLoadMoreListener;
import com.za.jdsjlzx.interfaces.OnRefreshListener;
import com.za.jdsjlzx.recyclerview.LRecyclerView;
import com.za.jdsjlzx.recyclerview.LRecyclerViewAdapter;

/**
 * 我的消息：下拉刷新、上拉加载，点击打开消息对应的页面
 */
@Route(path = "/service/message")
public class MessageActivity extends BaseActivity<MessageContract.MessageView, MessageContract.MessageBasePresenter>
        implements MessageContract.MessageView {

    public static final String TAG = "MessageActivity";

    private MessagePresenter presenter;

    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private LRecyclerView recyclerView;
    @AnnotationsUtil.ViewInject(viewId = R.id.view_empty)
    private LinearLayout emptyView;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_error)
    private TextView errorText;

    private MessageAdapter adapter;

    @Override
    public void initialize() {
        mToolBarData.setTitle("我的消息");
        requestToolBar();

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new MessageAdapter(this, R.layout.act_message_item, false, 1);
        adapter.setClickListener(itemClickListener);
        recyclerView.setFooterViewHint("拼命加载中...", "没有更多消息啦", "网络不给力啊，点击再试一次吧");
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        recyclerView.setOnRefreshListener(refreshListener);
        recyclerView.setOnLoadMoreListener(loadMoreListener);

        // The first load is a refresh that also shows the progress bar; later refreshes come from
        // the pull gesture and show no bar.
        presenter.loadMessages(true, true);
    }

    /**
     * 有参数的消息打开对应页面，与首页点击推送的处理相同
     */
    private PositionClickListener itemClickListener = (position, view) -> {
        // The row's tag holds its Message.
        presenter.openMessage((Message) view.getTag());
    };

    @Override
    public void openMessageSuccess(Message message) {
        // A message without params is still sent to the server through openMessage, but no page
        // opens.
        if (message.getParams() != null) {
            toController(message.getController(), message);
        }
    }

    @Override
    public void refreshSuccess() {
        // presenter.messages was emptied when the refresh began, so after this it holds just the
        // new first page.
        presenter.messages.addAll(presenter.newMessages);
        adapter.setData(presenter.messages);
        // An empty first page swaps in the empty view with a fixed text.
        if (presenter.messages.isEmpty()) {
            errorText.setText("暂无消息");
            recyclerView.setEmptyView(emptyView);
        }
        recyclerView.refreshComplete(AppConfig.pageSize);
        // More pages remain while fewer rows are shown than the server total. With 20 of 45 shown
        // it stays on; with 45 of 45 it turns off.
        recyclerView.setMore(adapter.dataList.size() < presenter.totalCount);
    }

    @Override
    public void loadMoreSuccess() {
        // Appends the page to the adapter's list, which the setMore check below counts.
        adapter.addData(presenter.newMessages);
        recyclerView.refreshComplete(AppConfig.pageSize);
        recyclerView.setMore(adapter.dataList.size() < presenter.totalCount);
    }

    @Override
    public void loadMoreFail() {
        recyclerView.refreshComplete(AppConfig.pageSize);
        // A failed page turns off further loading.
        recyclerView.setMore(false);
    }

    @Override
    public void refreshFail(String errorMessage) {
        // Shows the error text in the empty view; rows already in the adapter are not cleared
        // here.
        errorText.setText(errorMessage);
        recyclerView.setEmptyView(emptyView);
        recyclerView.refreshComplete(AppConfig.pageSize);
    }

    /**
     * A pull refresh reloads from page 1 without the progress bar.
     */
    private OnRefreshListener refreshListener = () -> presenter.loadMessages(true, false);

    /**
     * Load-more requests the next page without clearing the list.
     */
    private OnLoadMoreListener loadMoreListener = () -> presenter.loadMessages(false, false);

    @Override
    public MessageContract.MessageBasePresenter getPresenter() {
        // Built once and reused.
        if (presenter == null) {
            presenter = new MessagePresenter();
        }
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_message;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
