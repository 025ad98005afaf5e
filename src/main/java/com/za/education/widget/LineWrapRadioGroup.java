/*
 * Arranges child views, usually radio buttons, left to right and starts a new row when the next
 * child, margins included, would pass the available width. onMeasure and onLayout apply the same
 * wrap test in the same child order. onMeasure adds up row heights and keeps the widest row.
 * onLayout places each child at a running left/top cursor. Every child must carry
 * MarginLayoutParams, because both methods cast to it.
 */
package com.za.education.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

/**
 * 可换行的RadioGroup
 */

public class LineWrapRadioGroup extends RadioGroup {
    public LineWrapRadioGroup(Context context) {
        super(context);
    }

    public LineWrapRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        //获得它的父容器为它设置的测量模式和大小

        int width = 0;
        int height = 0;
        // Children are measured first so their getMeasuredWidth/Height are valid in the loop
        // below.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        //记录每一行的宽度，width不断取最大宽度
        int lineWidth = 0;
        //每一行的高度，累加至height
        int lineHeight = 0;

        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child
                    .getLayoutParams();
            //子元素的宽高
            int childWidth = child.getMeasuredWidth() + lp.leftMargin
                    + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin
                    + lp.bottomMargin;
            //计算如果加上当前这个子元素后总宽度会是多少
            if (lineWidth + childWidth + getPaddingLeft() + getPaddingRight()
                    > sizeWidth) {
                //实际宽度取较大值
                width = Math.max(lineWidth, width);
                //累加至LineHeight
                height += lineHeight;
                // The current child opens the new row. For example, with sizeWidth 300, horizontal
                // padding 20, a row already 200 wide and a child 100 wide, 200+100+20=320>300
                // wraps: width becomes max(200, width), height gains the old row height, and the
                // new row is 100 wide. A first child wider than the row also takes this branch and
                // closes an empty row of height 0.
                lineWidth = childWidth;
                //取最大高度
                lineHeight = childHeight;
                Log.v("RadioGroup", "maxHeight:"+String.valueOf(height)+"---maxWidth:"+String.valueOf(width));
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            //如果是最后一个，则取当前行宽度、高度
            if (i == cCount - 1) {
                //取最大宽度
                width = Math.max(lineWidth, width);
                // The last row is never closed by a wrap, so it is added here. With no children
                // the loop does not run and the size is padding only.
                height += lineHeight;
            }
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        // EXACTLY returns the parent's size. Any other mode returns the content size, and under
        // AT_MOST it is not clamped to the offered size.
        setMeasuredDimension((modeWidth == MeasureSpec.EXACTLY) ? sizeWidth
                : width, (modeHeight == MeasureSpec.EXACTLY) ? sizeHeight
                : height);
    }

    /**
     * Wraps against r - l, the width actually assigned, rather than the measure spec size used in
     * onMeasure.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cCount = getChildCount();
        int currentLeft = getPaddingLeft();
        int currentTop = getPaddingTop();
        //行高
        int lineHeight = 0;
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child
                    .getLayoutParams();
            //如果需要换行
            if (currentLeft + child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin
                    + getPaddingRight() > (r - l)) {
                currentLeft = getPaddingLeft();
                currentTop += lineHeight;
                //新的行高为当前行的第一个View的高度
                lineHeight = getChildAt(i).getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            } else {
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight()
                        + lp.topMargin + lp.bottomMargin);
            }
            int left = currentLeft + lp.leftMargin;
            int top = currentTop + lp.topMargin;
            int right = left + child.getMeasuredWidth();
            int bottom = top + child.getMeasuredHeight();
            child.layout(left, top, right, bottom);
            // The cursor moves past the child's full margin box, so the next child's left margin
            // adds to this child's right margin.
            currentLeft += lp.leftMargin + child.getMeasuredWidth() + lp.rightMargin;

        }
    }
}
