/*
 * Concrete footer that points LoadMoreView at the nim_simple_load_more layout and its three view
 * ids; the end id is a real resource, so isLoadEndEnabled returns the stored flag.
 */
package com.za.education.min.recyclerview.loadmore;

import com.za.education.R;

public final class SimpleLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.nim_simple_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
