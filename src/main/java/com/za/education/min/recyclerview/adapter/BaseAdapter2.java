/*
 * Maps each item to a view type through typeOf, inflates the layout registered for that type, and
 * binds through an ItemBinder kept for each item. Binders are created by reflection on an item's
 * first bind and stored under the string viewType:key. The same binder is then reused whenever
 * that item is bound again, even into a different holder. Subclasses must call addItemType for
 * every type that typeOf can return before the list is shown.
 */
package com.za.education.min.recyclerview.adapter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.za.education.min.recyclerview.holder.BaseHolder;
import com.za.education.min.recyclerview.holder.ItemBinder;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 多类型列表适配器：每种类型注册一个布局和一个ItemBinder类，
 * 每个条目（按keyOf区分）有自己的ItemBinder实例，可用getBinder取回。
 */
public abstract class BaseAdapter2<T> extends RecyclerView.Adapter<BaseHolder> {

    private final RecyclerView recyclerView;
    private final List<T> items;
    private final SparseIntArray layouts = new SparseIntArray();
    private final SparseArray<Class<? extends ItemBinder>> binderClasses = new SparseArray<>();
    /**
     * Keys look like "2:15" for view type 2 and item key 15, and two items with the same type and
     * key share one binder.
     */
    private final Map<String, ItemBinder> binders = new HashMap<>();

    public BaseAdapter2(RecyclerView recyclerView, List<T> items) {
        this.recyclerView = recyclerView;
        // The caller's list is kept, not copied, so addItem and removeItem change it, and changes
        // made outside need a notify call.
        this.items = items;
    }

    protected abstract String keyOf(Object item);

    protected abstract int typeOf(Object item);

    protected void addItemType(int viewType, int layoutId, Class<? extends ItemBinder> binderClass) {
        layouts.put(viewType, layoutId);
        binderClasses.put(viewType, binderClass);
    }

    public ItemBinder getBinder(int viewType, String key) {
        // Builds the same viewType:key string as onBindViewHolder, so it returns null until that
        // item has been bound once.
        return binders.get(viewType + ":" + key);
    }

    @Override
    public int getItemViewType(int position) {
        return typeOf(items.get(position));
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An unregistered viewType gives layout id 0 from the SparseIntArray, and inflating that
        // fails.
        return new BaseHolder(LayoutInflater.from(parent.getContext()).inflate(layouts.get(viewType), parent, false));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        T item = items.get(position);
        int viewType = typeOf(item);
        String key = viewType + ":" + keyOf(item);
        ItemBinder binder = binders.get(key);
        if (binder == null) {
            // Created on this item's first bind, then stored so that later binds reuse its state.
            binder = createBinder(viewType);
            binders.put(key, binder);
        }
        binder.bind(holder, item, position, false);
    }

    private ItemBinder createBinder(int viewType) {
        try {
            // newInstance needs an accessible no-argument constructor. An unregistered type gives
            // a null class and so a NullPointerException, which the catch turns into an
            // IllegalStateException like any other failure here.
            ItemBinder binder = binderClasses.get(viewType).newInstance();
            // ItemBinder只提供getAdapter，这里把所属适配器放进去
            Field field = ItemBinder.class.getDeclaredField("adapter");
            field.setAccessible(true);
            field.set(binder, this);
            return binder;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public int getCount() {
        return items.size();
    }

    public List<T> getItems() {
        return items;
    }

    public void addItem(int position, T item) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    public void refreshRange(int start, int count) {
        notifyItemRangeChanged(start, count);
    }
}
