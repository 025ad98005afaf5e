/*
 * Shows each risk part of a task as a CardItem row labelled with the part name. A part whose check
 * status is -1 gets an empty, disabled field with no click listener. Any other status shows the
 * part's hidden-danger count and forwards taps with the row position. The part is stored as the
 * field's tag so the click handler can read it.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.TaskPart;
import com.za.education.listener.PositionClickListener;
import com.za.education.widget.CardItem;

public class TaskPartAdapter extends BaseRecyclerAdapter<TaskPart> {

    public TaskPartAdapter(Context context, int layoutId, boolean editable) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, TaskPart part) {
        // Uses the same corner scheme as the other card lists: top corners on the first row,
        // bottom corners on the last and full corners when there is only one row.
        if (dataList.size() > 1) {
            if (position == 0) {
                holder.setBackground(R.id.item, R.drawable.bg_view_with_top_conner_selector);
            } else if (position == dataList.size() - 1) {
                holder.setBackground(R.id.item, R.drawable.bg_view_with_bottom_conner_selector);
            } else {
                holder.setBackground(R.id.item, R.drawable.bg_view_selector);
            }
        } else holder.setBackground(R.id.item, R.drawable.bg_view_with_conner_selector);
        CardItem partField = (CardItem) holder.findView(R.id.edt_part);
        holder.setVisibility(R.id.v_line, position == dataList.size() - 1 ? View.GONE : View.VISIBLE);
        partField.setLabelText(part.getRiskPart());
        // For any status other than -1 the count is appended to fixed text; for example, a danger
        // count of 2 shows "2条隐患".
        if (part.getCheckStatus() == -1) {
            partField.setEditInputType(2);
            partField.setText("");
        } else {
            partField.setEditInputType(3);
            partField.setText(part.getDangerCount() + "条隐患");
            partField.setTextColor(R.color.color_282828);
        }
        holder.setTag(R.id.edt_part, part);
        // The listener is cleared explicitly so a recycled row cannot keep the handler of a
        // clickable part bound earlier. The cast picks the PositionClickListener overload for the
        // null argument.
        if (part.getCheckStatus() == -1) {
            holder.setEnabled(R.id.edt_part, false);
            holder.setClickListener(R.id.edt_part, position, (PositionClickListener) null);
        } else {
            holder.setEnabled(R.id.edt_part, true);
            holder.setClickListener(R.id.edt_part, position, clickListener);
        }
    }
}
