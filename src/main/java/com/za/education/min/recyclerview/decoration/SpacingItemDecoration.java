/*
 * Adds spacing around RecyclerView items by filling each item's offset rect in getItemOffsets,
 * choosing the math by layout manager. Grids and staggered grids share setOffsets, which splits
 * the horizontal spacing across columns; linear layouts get equal side spacing and vertical
 * spacing between rows. includeEdge decides whether the outer edges also get spacing.
 */
package com.za.education.min.recyclerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing = 0; //item间横向距离
    private int verticalSpacing = 0;  //Item间竖向距离
    private boolean includeEdge = false; //是否包含边距

    public SpacingItemDecoration(int spacing, int verticalSpacing, boolean includeEdge) {
        this.spacing = spacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(rect, view, parent, state);
        int position = parent.getChildAdapterPosition(view); //即为index
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount(); //RecyclerView每行的item个数
            // Column is the position modulo spanCount, which matches the layout when every item
            // takes one span.
            int column = position % spanCount; //当前item为第几个
            setOffsets(rect, position, column, spanCount);
        } else if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            int spanCount = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getSpanCount();
            // Staggered items are placed by the layout, so the column comes from the span index in
            // their layout params rather than from position.
            int column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            setOffsets(rect, position, column, spanCount);
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            //通过左右边距
            rect.left = rect.right = spacing;
            //然后上下边距
            //如果上下需要边距则全部添加
            if (includeEdge) {
                if (position == 0) {
                    rect.top = verticalSpacing;
                }
                rect.bottom = verticalSpacing;
            } else {
                if (position > 0) {
                    rect.top = verticalSpacing;
                }
            }
        }
    }

    private void setOffsets(Rect rect, int position, int column, int spanCount) {
        if (includeEdge) { //包括边距
            // Each item's left plus its left neighbour's right always adds up to spacing; with
            // spacing 30 and 3 spans, integer division gives left/right 30/10, 20/20 and 10/30 for
            // columns 0, 1 and 2.
            rect.left = this.spacing * (spanCount - column) / spanCount; //左边边距
            rect.right = this.spacing * (column + 1) / spanCount; //右边边距
            if (position < spanCount) { //顶部需要添加边距
                rect.top = verticalSpacing;
            }
            rect.bottom = verticalSpacing; //底部边距都添加
        } else {
            // Without edges the outer sides get zero: spacing 30 and 3 spans give 0/20, 10/10 and
            // 20/0, still 30 between neighbours.
            rect.left = this.spacing * column / spanCount;
            rect.right = this.spacing * (spanCount - 1 - column) / spanCount; //右边边距
            if (position >= spanCount) {
                rect.top = verticalSpacing;
            }
        }
    }
}
