/*
 * Expandable list that watches its own scrolling and asks a listener for more rows when the last
 * item comes into view. Loading more must be enabled first. A loading flag blocks repeated
 * requests until setNoMore reports that a load has ended, and passing true there stops any further
 * requests.
 */
package com.za.education.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

/**
 * 滑到底部时加载更多的ExpandableListView
 */
public class SExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    public interface LoadingListener {
        void onLoadMore();
    }

    private LoadingListener mLoadingListener;
    private boolean loadingMoreEnabled;
    private boolean noMore;
    private boolean loading;

    public SExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        this.loadingMoreEnabled = enabled;
    }

    public void setmLoadingListener(LoadingListener listener) {
        this.mLoadingListener = listener;
    }

    /**
     * 一次加载结束时调用，noMore为true后不再加载
     */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        this.loading = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The list is at the bottom when the last visible position reaches the item count, e.g.
        // first visible 10 plus 5 visible >= 15 items. An empty list never counts as at the
        // bottom.
        boolean atBottom = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
        if (atBottom && loadingMoreEnabled && !noMore && !loading && mLoadingListener != null) {
            loading = true;
            mLoadingListener.onLoadMore();
        }
    }
}
