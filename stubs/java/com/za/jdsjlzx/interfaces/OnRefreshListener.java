// Stand-in for the app maker's LRecyclerView fork com.za.jdsjlzx (not served): pull-to-refresh callback.
package com.za.jdsjlzx.interfaces;

public interface OnRefreshListener {

    void onRefresh();
}
