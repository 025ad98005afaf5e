// Stand-in for the app maker's banner library com.dorvevio.advertising (not served): the items and views of a Banner's pages.
package com.dorvevio.advertising.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T, VH extends RecyclerView.ViewHolder> {
    private final List<T> datas;

    public BaseBannerAdapter(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public abstract VH createViewHolder(ViewGroup parent, int viewType);

    public abstract void bindBanner(VH holder, T data, int position, int size);

    public int getItemCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }
}
