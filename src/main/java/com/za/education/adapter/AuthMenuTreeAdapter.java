/*
 * Shows menu groups in a RecyclerView: each group row has a title and a GridView whose cells come
 * from a nested AuthMenuItemAdapter built over the group's sub-entries. The adapter also sizes the
 * content area so that the last group is at least columnHeight pixels tall while every other group
 * wraps its content. Because holders are recycled, both sizing branches are needed to undo a
 * height left over from an earlier bind.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.za.education.R;
import com.za.education.bean.AuthMenuTree;

import java.util.List;

public class AuthMenuTreeAdapter extends RecyclerView.Adapter<AuthMenuTreeAdapter.AuthMenuHolder> {

    private Context context;

    private List<AuthMenuTree> menus;

    /**
     * Minimum height, in pixels, given to the last group's content area.
     */
    private int columnHeight;


    public AuthMenuTreeAdapter(Context context, List<AuthMenuTree> menus, int columnHeight) {
        this.context = context;
        this.menus = menus;
        this.columnHeight = columnHeight;
    }

    @Override
    @NonNull
    public AuthMenuHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with the parent for layout params but not attached, since RecyclerView attaches
        // the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.act_men_item, viewGroup, false);
        return new AuthMenuHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AuthMenuHolder holder, final int position) {
        holder.titleView.setText(menus.get(position).getResName());
        // A new nested adapter is created on every bind, so the grid always reflects the sub-entry
        // list of this position.
        AuthMenuItemAdapter itemAdapter = new AuthMenuItemAdapter(context, menus.get(position).getSubRes());
        holder.gridView.setAdapter(itemAdapter);
        // the last group is stretched to at least the given height
        if (position == menus.size() - 1 && holder.contentView.getHeight() < columnHeight) {
            // Example: with columnHeight 800 and a current content height of 500, the last group's
            // content is set to exactly 800; if it is already 800 or more, neither branch runs and
            // the current params are kept.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.height = columnHeight;
            holder.contentView.setLayoutParams(params);
        } else if (position != menus.size() - 1) {
            // A holder reused from the last position may still carry the fixed height, so every
            // other position is reset to WRAP_CONTENT.
            ViewGroup.LayoutParams params = holder.contentView.getLayoutParams();
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            holder.contentView.setLayoutParams(params);
        }
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }


    public static class AuthMenuHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private GridView gridView;
        private View contentView;

        public AuthMenuHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            gridView = (GridView) itemView.findViewById(R.id.grid_view);
            contentView = itemView.findViewById(R.id.ll_item);
        }
    }


}
