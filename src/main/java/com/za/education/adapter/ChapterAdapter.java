/*
 * Renders chapters as rows of one rounded card and keeps single selection in each Chapter's own
 * selected flag. bindItem picks corners from the row's place in dataList, hides the divider on the
 * last row and colours the title by that flag. selectChapter rewrites the flag across the list and
 * redraws. indexOfChapter and findChapter look chapters up by id in the same dataList.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.common.util.StringUtils;
import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.Chapter;

public class ChapterAdapter extends BaseRecyclerAdapter<Chapter> {

    public ChapterAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, Chapter chapter) {
        //设置背景
        if (dataList.size() > 1) {
            // With several items the first row gets top corners, the last gets bottom corners and
            // the rest get none, so a 3-item list reads top, plain, bottom. A single item gets all
            // four corners.
            if (position == 0) {
                holder.setBackground(R.id.item, R.drawable.bg_view_with_top_conner_selector);
            } else if (position == dataList.size() - 1) {
                holder.setBackground(R.id.item, R.drawable.bg_view_with_bottom_conner_selector);
            } else {
                holder.setBackground(R.id.item, R.drawable.bg_view_selector);
            }
        } else {
            holder.setBackground(R.id.item, R.drawable.bg_view_with_conner_selector);
        }
        holder.setVisibility(R.id.v_line, position == dataList.size() - 1 ? View.GONE : View.VISIBLE);
        // A non-empty serial number is prefixed with a space, so serial "1.2" and title "Scope"
        // show "1.2 Scope". An empty serial shows the title alone.
        holder.setText(R.id.tv_title, (StringUtils.isEmpty(chapter.getSerialNo()) ? "" : chapter.getSerialNo() + " ") + chapter.getTitle());
        holder.setTextColor(R.id.tv_title, chapter.isSelected() ? R.color.orangered : R.color.colorTextNormal);

        holder.setClickListener(R.id.item, position, clickListener);
        holder.setTag(R.id.item, chapter);
    }

    /**
     * Every chapter whose id equals id is marked selected and all others are cleared. An id that
     * is not in the list therefore leaves nothing selected.
     */
    public void selectChapter(int id) {
        for (Chapter chapter : dataList) {
            chapter.setSelected(chapter.getId() == id);
        }
        notifyDataSetChanged();
    }

    public int indexOfChapter(int id) {
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getId() == id) {
                return i;
            }
        }
        // An unknown id yields 0, the same result as a match on the first row.
        return 0;
    }

    public Chapter findChapter(int id) {
        for (Chapter chapter : dataList) {
            if (chapter.getId() == id) {
                return chapter;
            }
        }
        // Returns null when no chapter has the id, so callers must check before use.
        return null;
    }
}
