/*
 * Builds a popup for editing one work item in code: a content field and a tappable line listing
 * the chosen executors. The popup does not pick executors itself. A tap hands the current list to
 * WorkItemListener.onItemExecute, and the page sends the picked users back through setUsers, which
 * also redraws the names. Confirm requires non-blank content and a non-empty user list, then
 * builds a SaveWorkItem and passes it to setItemData without dismissing. setWorkItem pre-fills
 * both fields, and show places the popup with the stored gravity.
 */
package com.za.education.popupWindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.za.education.R;
import com.za.education.bean.SaveWorkItem;
import com.za.education.bean.User;
import com.za.education.listener.WorkItemListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑一条工作项：工作内容和执行人
 */
public class WorkItemPopupWindow extends PopupWindow {

    private final Activity activity;
    private final EditText contentEdit;
    private final TextView usersText;
    /**
     * This is never null: it starts empty, and setUsers replaces null with a new empty list.
     */
    private List<User> users = new ArrayList<>();
    private WorkItemListener workItemListener;
    /**
     * This is read inside the posted runnable in show, so it must be set before that runnable
     * executes.
     */
    private int gravity = Gravity.CENTER;

    public WorkItemPopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        int padding = dp(20);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(activity);
        title.setText("工作项");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(Color.BLACK);
        content.addView(title);

        contentEdit = new EditText(activity);
        // The ids come from the app's resources, so these views can be found by id inside the
        // content view.
        contentEdit.setId(R.id.edt_content);
        contentEdit.setHint("请输入工作内容");
        contentEdit.setMinLines(2);
        contentEdit.setGravity(Gravity.TOP);
        content.addView(contentEdit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 点击后由页面选择执行人，结果经setUsers回到这里
        usersText = new TextView(activity);
        usersText.setId(R.id.tv_users);
        usersText.setHint("请选择执行人");
        usersText.setPadding(0, dp(12), 0, dp(12));
        usersText.setOnClickListener(v -> {
            if (workItemListener != null) {
                // The current list, possibly empty, is passed so the picker can show who is
                // already selected.
                workItemListener.onItemExecute(users);
            }
        });
        content.addView(usersText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setGravity(Gravity.RIGHT);
        TextView cancel = new TextView(activity);
        cancel.setText("取消");
        cancel.setPadding(padding, dp(12), padding, 0);
        // Cancel only dismisses; the listener is not told.
        cancel.setOnClickListener(v -> dismiss());
        TextView confirm = new TextView(activity);
        confirm.setText("确定");
        confirm.setPadding(padding, dp(12), 0, 0);
        confirm.setOnClickListener(this::onConfirm);
        buttons.addView(cancel);
        buttons.addView(confirm);
        content.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(content);
        // The width is 85% of the screen width, for example 918 px on a 1080 px screen.
        setWidth((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.85f));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }

    private void onConfirm(View v) {
        // 每条工作项须有内容和至少一个执行人（列表只显示第一个执行人）
        if (contentEdit.getText().toString().trim().isEmpty() || users.isEmpty()) {
            // When both fields are empty, the executor message wins, because users.isEmpty() is
            // checked first in the ternary.
            Toast.makeText(activity, users.isEmpty() ? "请选择执行人" : "请输入工作内容", Toast.LENGTH_SHORT).show();
            return;
        }
        SaveWorkItem item = new SaveWorkItem();
        // The trimmed content is saved, so surrounding spaces are dropped.
        item.setContent(contentEdit.getText().toString().trim());
        item.setUsers(users);
        if (workItemListener != null) {
            // Without a listener, confirm builds the item and discards it. The popup stays open
            // either way, so the listener must dismiss it.
            workItemListener.setItemData(item);
        }
    }

    public void setWorkItemListener(WorkItemListener workItemListener) {
        this.workItemListener = workItemListener;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setWorkItem(SaveWorkItem item) {
        // getContent is passed to setText as it is; setUsers then handles a null user list.
        contentEdit.setText(item.getContent());
        setUsers(item.getUsers());
    }

    public void setUsers(List<User> users) {
        // The caller's list itself is kept, not a copy, so later changes to it by the caller show
        // up in confirm and in the next onItemExecute.
        this.users = users == null ? new ArrayList<>() : users;
        StringBuilder names = new StringBuilder();
        for (User user : this.users) {
            // A separator goes before every name except the first; for example, users A, B, C show
            // as "A、B、C". An empty list clears the text, so the hint shows again.
            if (names.length() > 0) {
                names.append("、");
            }
            names.append(user.getName());
        }
        usersText.setText(names);
    }

    public void show() {
        View parent = activity.getWindow().getDecorView();
        // post defers showAtLocation until the decor view is attached and reads gravity at that
        // moment.
        parent.post(() -> showAtLocation(parent, gravity, 0, 0));
    }
}
