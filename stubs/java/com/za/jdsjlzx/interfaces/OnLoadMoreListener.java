// Stand-in for the app maker's LRecyclerView fork com.za.jdsjlzx (not served): load-more callback.
package com.za.jdsjlzx.interfaces;

public interface OnLoadMoreListener {

    void onLoadMore();
}
