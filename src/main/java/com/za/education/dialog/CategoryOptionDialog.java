/*
 * Shows a bottom-anchored two-column picker: the left list holds the map's keys as categories, and
 * the right list holds the options mapped to the current category. The constructor stores its
 * arguments and then builds everything in setupViews, so every field must be set before that call.
 * A category tap swaps the right list's data in place and does not report to the listener. Only an
 * option tap calls onItemAction, passing the current category along. The click handlers update
 * selectedCategory and selectedOption, and later taps are compared against them.
 */
package com.za.education.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.util.CollectionUtil;
import com.za.education.R;
import com.za.education.adapter.SimpleItemSingleAdapter;
import com.za.education.bean.SimpleItem;
import com.za.education.listener.SimpleItemListener;
import com.za.education.util.ResourceUtil;
import com.za.education.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 展开/合并列表 dialog
 *
 */
public class CategoryOptionDialog extends Dialog {

    private Context context;
    private TextView titleView;
    private ImageView closeButton;
    private RecyclerView categoryView;
    private RecyclerView optionView;
    private SimpleItemListener listener;
    /**
     * Each key is a category, and its value is the option list shown on the right when that key is
     * current; the order of the left list follows this map's iteration order.
     */
    private Map<SimpleItem, List<SimpleItem>> categoryMap;
    /**
     * The current category, compared by getId, so two distinct objects with the same id count as
     * the same category.
     */
    private SimpleItem selectedCategory;
    /**
     * The last chosen option; only an option tap sets it, and it is kept when the category
     * changes.
     */
    private SimpleItem selectedOption;
    private String title;
    private DialogInterface.OnDismissListener dismissListener;

    public CategoryOptionDialog(Context context, Map<SimpleItem, List<SimpleItem>> category,
                                SimpleItem selectedCategory,
                                SimpleItem selectedOption, String title,
                                SimpleItemListener listener,
                                DialogInterface.OnDismissListener dismissListener) {
        super(context, R.style.DialogTheme);
        this.context = context;

        Activity activity = (context instanceof Activity) ? (Activity) context : null;
        if (activity != null) {
            setOwnerActivity(activity);
        }

        this.categoryMap = category;
        this.selectedCategory = selectedCategory;
        this.selectedOption = selectedOption;
        this.title = title;
        this.dismissListener = dismissListener;
        this.listener = listener;

        setupViews();
    }

    private void setupViews() {
        Window window = getWindow();
        // The layout is inflated before setContentView so its child views can be looked up on it
        // below.
        View view = LayoutInflater.from(context).inflate(R.layout.dlg_expendable_list, null);
        setContentView(view);
        if (dismissListener != null) {
            setOnDismissListener(dismissListener);
        }
        setCancelable(true);

        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is the full screen width in pixels and height is a fixed dimension, so with bottom
        // gravity the dialog sits as a sheet along the bottom edge; the transparent window
        // background lets the layout's own background show.
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        lp.height = ResourceUtil.getDimenPixelRes(R.dimen.dimen_400dp);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(lp);

        titleView = view.findViewById(R.id.tv_title);
        closeButton = view.findViewById(R.id.iv_close);
        titleView.setText(title);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon does not dismiss the dialog; it only reports onCancel, which
                // leaves closing to the listener.
                listener.onCancel();
            }
        });

        categoryView = view.findViewById(R.id.rv_categories);
        GridLayoutManager manager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        categoryView.setItemAnimator(new DefaultItemAnimator());
        categoryView.addItemDecoration(new DividerDecoration(context, 0));
        categoryView.setLayoutManager(manager);

        SimpleItemSingleAdapter categoryAdapter = new SimpleItemSingleAdapter(context, selectedCategory);
        categoryView.setAdapter(categoryAdapter);
        // Copies the keys into a list so that a tapped position can be mapped back to a key in
        // onCategoryClick.
        List<SimpleItem> categories = new ArrayList<>(categoryMap.keySet());
        categoryAdapter.setData(categories);
        if (selectedCategory != null) {
            // Counts positions until an id matches; for ids 5, 7 and 9 and a selected id of 9, the
            // loop stops at 2 and the list scrolls there.
            int scroll = 0;
            for (SimpleItem category : categories) {
                if (category.getId() == selectedCategory.getId()) {
                    break;
                }
                scroll++;
            }
            categoryView.scrollToPosition(scroll);
        }

        optionView = view.findViewById(R.id.rv_options);
        GridLayoutManager optionManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        optionView.setItemAnimator(new DefaultItemAnimator());
        optionView.addItemDecoration(new DividerDecoration(context, 0));
        optionView.setLayoutManager(optionManager);

        SimpleItemSingleAdapter optionAdapter = new SimpleItemSingleAdapter(context, selectedOption);
        optionView.setAdapter(optionAdapter);
        // With no selected category the first key's options are shown, so in that case the map
        // needs at least one key; Map.get gives null when selectedCategory is not itself a key,
        // and the emptiness check below guards the scroll against that.
        List<SimpleItem> options = categoryMap.get(selectedCategory == null ? categories.get(0) : selectedCategory);
        optionAdapter.setData(options);
        if (selectedOption != null && !CollectionUtil.isEmpty(options)) {
            int scroll = 0;
            for (SimpleItem option : options) {
                if (option.getId() == selectedOption.getId()) {
                    break;
                }
                scroll++;
            }
            optionView.scrollToPosition(scroll);
        }

        // The handlers capture the adapters and the category list, so they reach them without
        // fields.
        categoryAdapter.setClickListener((position, v) -> {
            // 设置右侧选项为当前分类
            onCategoryClick(categoryAdapter, optionAdapter, categories, position, v);
        });

        optionAdapter.setClickListener((position, v) -> {
            onOptionClick(optionAdapter, position, v);
        });

    }

    private void onCategoryClick(SimpleItemSingleAdapter categoryAdapter, SimpleItemSingleAdapter optionAdapter, List<SimpleItem> categories, int position, View view) {
        SimpleItem category = (SimpleItem) view.getTag();
        // Tapping the category that is already current does nothing, so the option list and its
        // scroll position stay as they are.
        if (selectedCategory != null && selectedCategory.getId() == category.getId()) {
            return;
        }
        // 如果 选中的为空 则滚动到第一个位置
        if (selectedOption == null) {
            // With no option chosen yet, the new option list starts at its top; once an option has
            // been chosen, the scroll position is left unchanged.
            optionView.scrollToPosition(0);
        }
        selectedCategory = category;
        categoryAdapter.setSelectedItem(selectedCategory);
        // Options are looked up by the tapped position in the copied key list, not by the tag, so
        // adapter positions must match that list's order.
        optionAdapter.setData(categoryMap.get(categories.get(position)));
    }

    private void onOptionClick(SimpleItemSingleAdapter optionAdapter, int position, View view) {
        // The tapped option comes from the row's tag; the position passed on is its index in the
        // current option list.
        selectedOption = (SimpleItem) view.getTag();
        optionAdapter.setSelectedItem(selectedOption);
        // selectedCategory is still null here if none was given at construction and no category
        // has been tapped.
        listener.onItemAction(position, view, selectedCategory);
    }
}
