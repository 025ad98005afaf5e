/*
 * Places children left to right and wraps to a new row when the next child would pass the right
 * padding edge, like words in a paragraph. onMeasure measures the children; measureFlow then
 * computes each child's rectangle, stores it as the child's tag and returns the content width and
 * height. onLayout only reads those tags back. Measuring must therefore happen before layout, and
 * any tag a caller puts on a child is overwritten.
 */
package com.za.education.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first because measureFlow reads their measured sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int selfWidthModel = MeasureSpec.getMode(widthMeasureSpec);
        int selfHeightModel = MeasureSpec.getMode(heightMeasureSpec);
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec);

        // 子元素可用的空间
        int flowLayoutAvailableWidth = selfWidth - getPaddingRight();

        // The left padding is not subtracted because measureFlow starts each row at
        // getPaddingLeft(), so its wrap test compares right edges against this bound.
        Map<String, Integer> map = measureFlow(flowLayoutAvailableWidth);
        int selfRealWidth;
        int selfRealHeight;
        // An UNSPECIFIED width reports 0; an UNSPECIFIED height, as in a scrolling parent, wraps
        // the children.
        if (selfWidthModel == MeasureSpec.EXACTLY) {
            selfRealWidth = selfWidth;
        } else {
            if (selfWidthModel == MeasureSpec.AT_MOST) {
                // AT_MOST uses the summed row width when everything fits on one row, or the full
                // available width once any row wrapped.
                selfRealWidth = map.get("allChildWidth");
            } else {
                selfRealWidth = 0;
            }
        }
        if (selfHeightModel == MeasureSpec.EXACTLY) {
            selfRealHeight = selfHeight;
        } else {
            // An AT_MOST height also takes the content height as is, without clamping it to the
            // offered size.
            selfRealHeight = map.get("allChildHeight");
        }
        setMeasuredDimension(selfRealWidth, selfRealHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            // The rects are relative to this layout, the coordinate space child.layout() expects,
            // so l and t are not added.
            Rect childRect = (Rect) getChildAt(i).getTag();
            childView.layout(childRect.left, childRect.top, childRect.right, childRect.bottom);
        }
    }

    /**
     * Children get margin layout parameters, which measureFlow reads, whether inflated from XML or
     * added without them.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Returning false for plain LayoutParams makes addView convert them through
     * generateLayoutParams(LayoutParams), so the cast in measureFlow holds.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /**
     * 测量flowLayout中元素的位置
     */
    private Map<String, Integer> measureFlow(int flowLayoutAvailableWidth) {
        // 计算出元素开始摆放的坐标位置
        int childLeft = getPaddingLeft();
        int childTop = getPaddingTop();
        // 标志位，为false时表示已经换过行
        boolean isNewLine = true;
        // 行高
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();
            // 获得子元素的布局参数中的margin参数，所以子元素必须以ViewGroup.MarginLayoutParams传入
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) childView.getLayoutParams();
            // 每个子元素真实的宽高
            int realChildWidth = marginLayoutParams.leftMargin + marginLayoutParams.rightMargin + childWidth;
            int realChildHeight = marginLayoutParams.topMargin + marginLayoutParams.bottomMargin + childHeight;
            // 判断，如果该子元素的左坐标加上真实的宽度大于可用宽度，变换坐标起始点，设置折行标识符
            if (childLeft + realChildWidth > flowLayoutAvailableWidth) {
                childLeft = getPaddingLeft();
                childTop += lineHeight;
                lineHeight = realChildHeight;
                isNewLine = false;
            }
            // 此时一行的高度应该取为行中最高元素的高度
            lineHeight = Math.max(lineHeight, realChildHeight);

            // 根据摆放的起始点设置子元素位置,设置完位置后左坐标位置右移
            childLeft += realChildWidth;
            // 设置子view的tag保存屏幕位置，在onLayout中利用tag来定位子view
            childView.setTag(new Rect(childLeft - realChildWidth + marginLayoutParams.leftMargin, childTop + marginLayoutParams.topMargin, childLeft - marginLayoutParams.rightMargin, childTop + realChildHeight - marginLayoutParams.bottomMargin));
        }
        Map<String, Integer> map = new HashMap<>();
        // The unwrapped width includes the left padding, since childLeft started there, but not
        // the right padding.
        if (isNewLine) {
            map.put("allChildWidth", childLeft);
        } else {
            map.put("allChildWidth", flowLayoutAvailableWidth);
        }
        // The top padding is already in childTop; adding the last row's height and the bottom
        // padding gives the total.
        map.put("allChildHeight", childTop + lineHeight + getPaddingBottom());
        return map;
    }

}
