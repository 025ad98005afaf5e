/*
 * Abstract binder that fills a holder of type V from one item of type K, for an adapter of type T
 * reachable through getAdapter.
 */
package com.za.education.min.recyclerview.holder;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemBinder<T extends RecyclerView.Adapter, V extends BaseHolder, K> {

    /**
     * RecyclerView Adapter
     */
    private T adapter;

    public T getAdapter() {
        return adapter;
    }

    /**
     * bind item view and data
     */
    public abstract void bind(V holder, K item, int poi, boolean miss);
}
