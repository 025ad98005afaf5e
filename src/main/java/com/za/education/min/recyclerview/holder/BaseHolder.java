/*
 * Caches child views by id so repeated binds skip findViewById; setVisible builds on that cache.
 */
package com.za.education.min.recyclerview.holder;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;

public class BaseHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> viewCache = new SparseArray<>();

    public View itemView;

    public BaseHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    public BaseHolder setVisible(int resId, boolean enable) {
        // Uses GONE, so hidden views take no layout space; returns this for chaining.
        findView(resId).setVisibility(enable ? View.VISIBLE : View.GONE);
        return this;
    }

    public <T extends View> T findView(int id) {
        View itemView = viewCache.get(id);
        // A cached null reads back as absent, so an id with no view is searched again on each
        // call.
        if (itemView == null) {
            itemView = this.itemView.findViewById(id);
            viewCache.put(id, itemView);
        }
        return (T) itemView;
    }

    private final LinkedHashSet<Integer> childClickIds = new LinkedHashSet<>();
    private final LinkedHashSet<Integer> childLongClickIds = new LinkedHashSet<>();
}
