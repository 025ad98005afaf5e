/*
 * Adapter base in which every row inflates the same layoutId into a BaseViewHolder, and
 * onBindViewHolder hands the row's item from dataList to the subclass's bindItem. The adapter owns
 * dataList. Every mutator changes it and then calls notifyDataSetChanged. The listener fields are
 * only stored here, and subclasses wire them to row views.
 */
package com.za.education.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.za.education.R;
import com.za.education.adapter.BaseViewHolder;
import com.za.education.listener.ItemViewListener;
import com.za.education.listener.PositionClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView适配器基类：每行用同一个布局，子类在bindItem里绑定数据。
 * 适配器持有自己的列表，setData/addData复制传入的数据。
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context context;
    protected int layoutId;
    /**
     * Public, so code that edits it directly must call notifyDataSetChanged itself.
     */
    public List<T> dataList = new ArrayList<>();

    /**
     * These listeners stay null until set, so subclasses must check before invoking them.
     */
    protected PositionClickListener clickListener;
    protected PositionClickListener longClickListener;
    protected PositionClickListener childClickListener;
    protected ItemViewListener touchListener;

    public BaseRecyclerAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    /**
     * 未指定布局时使用简单的单行文字布局
     */
    public BaseRecyclerAdapter(Context context) {
        this(context, R.layout.view_simple_item);
    }

    /**
     * 绑定一行数据
     */
    public abstract void bindItem(BaseViewHolder holder, int position, T item);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new BaseViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        bindItem(holder, position, dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public T getItem(int position) {
        return dataList.get(position);
    }

    /**
     * 替换全部数据，null视为空列表
     */
    public void setData(List<T> list) {
        // Clearing first makes this a full replace; a null list leaves the adapter empty.
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        // Every change redraws all rows rather than sending ranged notifications.
        notifyDataSetChanged();
    }

    /**
     * 追加一页数据
     */
    public void addData(List<T> list) {
        // A null page still triggers a refresh.
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        dataList.add(item);
        notifyDataSetChanged();
    }

    public void addItemFirst(T item) {
        // Inserting at index 0 shifts every existing position up by one.
        dataList.add(0, item);
        notifyDataSetChanged();
    }

    public void removeItem(T item) {
        // Removes the first element equal to item; if none matches, nothing is removed but the
        // list is still refreshed.
        dataList.remove(item);
        notifyDataSetChanged();
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

    public void setClickListener(PositionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLongClickListener(PositionClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setChildClickListener(PositionClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    public void setTouchListener(ItemViewListener touchListener) {
        this.touchListener = touchListener;
    }
}
