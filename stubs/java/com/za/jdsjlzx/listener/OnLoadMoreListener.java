// Stand-in for the app maker's LRecyclerView fork com.za.jdsjlzx (not served): the older load-more callback name.
package com.za.jdsjlzx.listener;

public interface OnLoadMoreListener extends com.za.jdsjlzx.interfaces.OnLoadMoreListener {
}
