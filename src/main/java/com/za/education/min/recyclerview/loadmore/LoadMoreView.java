/*
 * Drives the footer of a load-more list: a numeric status picks which of three child views,
 * loading, failed or ended, is shown in a BaseHolder. Subclasses supply the layout and the view
 * ids; updateViews reads the status set through setStatus and toggles the views through the
 * holder's cache.
 */
package com.za.education.min.recyclerview.loadmore;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.za.education.min.recyclerview.holder.BaseHolder;

public abstract class LoadMoreView {

    private int status = 1;
    private boolean loadEndEnabled = false;

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * 刷新加载状态
     */
    public void updateViews(BaseHolder holder) {
        // Status 1 and unknown values leave the views as they are; 2 shows loading, 3 failure and
        // 4 end, hiding the other two each time.
        switch (status) {
            case 1:
                break;
            case 2:
                setLoadingVisible(holder, true);
                setLoadFailVisible(holder, false);
                setLoadEndVisible(holder, false);
                break;
            case 3:
                setLoadingVisible(holder, false);
                setLoadFailVisible(holder, true);
                setLoadEndVisible(holder, false);
                break;
            case 4:
                setLoadingVisible(holder, false);
                setLoadFailVisible(holder, false);
                setLoadEndVisible(holder, true);
                break;
            default:
                break;
        }
    }

    //是否显示加载中
    private void setLoadingVisible(BaseHolder holder, boolean visible) {
        holder.setVisible(getLoadingViewId(), visible);
    }

    //是否显示加载失败
    private void setLoadFailVisible(BaseHolder holder, boolean visible) {
        holder.setVisible(getLoadFailViewId(), visible);
    }

    //是否显示加载结束
    private void setLoadEndVisible(BaseHolder holder, boolean visible) {
        int loadEndViewId = getLoadEndViewId();
        // An id of 0 means the subclass has no end view, so it is skipped rather than looked up.
        if (loadEndViewId != 0) {
            holder.setVisible(loadEndViewId, visible);
        }
    }

    //没有加载结束视图时始终返回 true
    public final boolean isLoadEndEnabled() {
        // With no end view this reports true; otherwise it returns the stored flag, which starts
        // false.
        if (getLoadEndViewId() == 0) {
            return true;
        }
        return loadEndEnabled;
    }

    @LayoutRes
    public abstract int getLayoutId();

    @IdRes
    protected abstract int getLoadingViewId();

    @IdRes
    protected abstract int getLoadFailViewId();

    @IdRes
    protected abstract int getLoadEndViewId();
}
