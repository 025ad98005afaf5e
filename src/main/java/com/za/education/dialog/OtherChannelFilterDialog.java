/*
 * Shows a dimmed bottom sheet with a title, a close icon, a list and a submit button for picking
 * several values from items; each item's id serves as its checked flag, 1 for checked and 0 for
 * not. The starting checks come from selectedItem's tag, a JSON array of values. When isChecked is
 * false the list is display-only: no tap handler is set and submit is hidden. Otherwise taps
 * toggle items, choosing the value "无" clears the rest, reports it and closes, and submit reports
 * all checked values as a JSON array through textListener.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.common.util.CollectionUtil;
import com.common.util.ScreenUtils;
import com.common.util.StringUtils;
import com.za.education.R;
import com.za.education.adapter.SimpleItemAdapter2;
import com.za.education.bean.SimpleItem;
import com.za.education.listener.PositionClickListener;
import com.za.education.listener.TextListener;
import com.za.education.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class OtherChannelFilterDialog extends Dialog {

    /**
     * Both the "无" tap and submit reuse this list, and each clears it before filling, so earlier
     * results never carry into a report.
     */
    private List<String> selectValueList = new ArrayList<>();

    public OtherChannelFilterDialog(Context context, boolean isChecked, int themeResId, String title, TextListener textListener, List<SimpleItem> items, SimpleItem selectedItem, DialogInterface.OnDismissListener onDismissListener) {
        super(context, themeResId);

        Activity activity = (context instanceof Activity) ? (Activity) context : null;
        if (activity != null) {
            setOwnerActivity(activity);
        }
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.3f;

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);

        View view = LayoutInflater.from(context).inflate(R.layout.dlg_other_filter_channel, null);
        RecyclerView recyclerView = view.findViewById(R.id.rv_filter);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        Button btnSubmit = view.findViewById(R.id.btn_submit);

        tvTitle.setText(title);
        // The close icon dismisses the dialog directly, with no callback to textListener.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        if (!isChecked) {
            btnSubmit.setVisibility(View.GONE);
        } else {
            btnSubmit.setVisibility(View.VISIBLE);
        }
        // selectedItem must not be null because its tag is read; with an empty tag the items keep
        // whatever ids they already carry. For example, a tag of ["A","C"] over values A, B and C
        // gives ids 1, 0 and 1.
        if (!StringUtils.isEmpty((String) selectedItem.getTag())) {
            List<String> selectList = JsonUtils.parseArray((String) selectedItem.getTag(), String.class);
            for (SimpleItem selectItem : items) {
                if (selectList.contains(selectItem.getValue())) {
                    selectItem.setId(1);
                } else {
                    selectItem.setId(0);
                }
            }
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // isChecked is passed to the adapter as well; the tap handler below is installed only when
        // it is true.
        SimpleItemAdapter2 filterAdapter = new SimpleItemAdapter2(context, R.layout.dialog_danger_info_item, isChecked);
        if (isChecked) {
            filterAdapter.setClickListener(new PositionClickListener() {
                @Override
                public void onClick(int position, View v) {
                    SimpleItem simpleItem = (SimpleItem) v.getTag();
                    // Flips the tapped item's flag before the "无" check below.
                    if (simpleItem.getId() == 0) {
                        simpleItem.setId(1);
                    } else {
                        simpleItem.setId(0);
                    }

                    // Choosing "无" unchecks every item, itself included, then reports only ["无"]
                    // and closes without going through submit; any other tapped value must be
                    // non-null, since equals is called on it.
                    if (simpleItem.getValue().equals("无")) {
                        updateSelection(items, "");
                        selectValueList.clear();
                        selectValueList.add("无");
                        textListener.onText(JsonUtils.toJson(selectValueList));
                        dismiss();
                    } else {
                        // Picking any other value unchecks "无", so it never stays checked
                        // alongside real choices.
                        updateSelection(items, "无");
                    }
                    // Refreshes the whole list because updateSelection may change rows other than
                    // the tapped one.
                    filterAdapter.notifyDataSetChanged();
                }
            });
        }

        recyclerView.setAdapter(filterAdapter);

        filterAdapter.setData(items);


        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects checked values in list order; for A (1), B (0) and C (1) it reports
                // ["A","C"]. With nothing checked, a toast is shown and nothing is reported.
                // Submitting does not dismiss the dialog.
                selectValueList.clear();
                for (SimpleItem item : items) {
                    if (item.getId() == 1) {
                        selectValueList.add(item.getValue());
                    }
                }

                if (selectValueList.size() == 0) {
                    ToastUtils.showShort("请选择基本信息");
                    return;
                }

                String v_selectedValue = JsonUtils.toJson(selectValueList);
                textListener.onText(v_selectedValue);
            }
        });


        if (onDismissListener != null) {
            this.setOnDismissListener(onDismissListener);
        }
        setCancelable(true);

        // Sizes the list rather than the window. The cast requires the list's parent in the layout
        // to be a LinearLayout, and six or more items cap the list at six row heights so the rest
        // scroll.
        LinearLayout.LayoutParams recyclerViewLayoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        recyclerViewLayoutParams.width = ScreenUtils.getScreenWidth(context);
        if (!CollectionUtil.isEmpty(items) && items.size() >= 6) {
            recyclerViewLayoutParams.height = context.getResources().getDimensionPixelSize(R.dimen.view_height) * 6;
        }

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth(context);
        layoutParams.gravity = Gravity.BOTTOM;

        addContentView(view, layoutParams);
    }

    /**
     * 更新所有选项的选中状态
     */
    private void updateSelection(List<SimpleItem> items, String unselectText) {
        // An empty unselectText clears every item; otherwise only items whose value equals it are
        // cleared and the rest keep their flags. For "无" over 无 (1) and A (1), the result is 无 (0)
        // and A (1).
        for (SimpleItem item : items) {
            if (StringUtils.isEmpty(unselectText)) {
                item.setId(0);
            } else {
                if (item.getValue().equals(unselectText)) {
                    item.setId(0);
                }
            }
        }
    }

}
