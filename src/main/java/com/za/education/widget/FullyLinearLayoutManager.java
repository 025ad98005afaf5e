/*
 * A LinearLayoutManager that, unless both sizes are exact, measures the adapter items itself so
 * the RecyclerView can wrap its content, for example inside a scrolling parent. onMeasure fetches
 * each item view from the recycler and measures it through measureChild with no limit along the
 * scroll axis. It sums the sizes along that axis, takes the first item's size across it, and stops
 * once a bounded size is reached. Results pass through the shared childSize array, and
 * measureChild marks each item's layout params through a cached reflective field before and after
 * measuring.
 */
package com.za.education.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

/**
 * 手动覆写 onMeasure()，按子View的实际尺寸测量
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    private int defaultSize;
    private int orientation;
    private boolean measureDisabled;
    private Rect decorRect = new Rect();
    private RecyclerView recyclerView;
    /**
     * Size of the last item measured; when an item is not measured, the previous value is counted
     * again, starting from the seed set by initChildSize.
     */
    private int[] childSize = new int[2];

    /**
     * Shared by all instances after the first lookup; reflectionEnabled is static too, so one
     * failure stops the marking for every instance.
     */
    private static Field privateFlagField;

    private static boolean reflectionEnabled = true;

    // 超出当前状态数量的子View不做测量
    private void skipChild(int position) {

    }

    public static int makeUnspecifiedSpec() {
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    protected FullyLinearLayoutManager() {
        super(null);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        boolean widthExact = widthMode == View.MeasureSpec.EXACTLY;
        boolean heightExact = heightMode == View.MeasureSpec.EXACTLY;

        // 宽高是否有尺寸限制
        widthMode = (widthMode != View.MeasureSpec.UNSPECIFIED) ? 1 : 0;
        heightMode = (heightMode != View.MeasureSpec.UNSPECIFIED) ? 1 : 0;

        // 不限制尺寸的测量规格
        int unspecifiedSpec = FullyLinearLayoutManager.makeUnspecifiedSpec();
        // With both axes exact the later code would return the offered sizes anyway, so the
        // superclass measures instead.
        if (widthExact && heightExact) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }

        boolean vertical = (getOrientation() == VERTICAL);
        initChildSize(widthSize, heightSize, vertical);
        // Clears the recycler's scrap views before item views are fetched for measuring.
        recycler.clear();

        int stateItemCount = state.getItemCount();
        int adapterItemCount = getItemCount();
        int width = 0;
        int height = 0;

        // 只测量会呈现的Item
        for (int i = 0; i < adapterItemCount; i++) {
            if (vertical) {
                if (!measureDisabled) {
                    if (i < stateItemCount) {
                        this.measureChild(recycler, i, widthSize, unspecifiedSpec, childSize);
                    } else {
                        this.skipChild(i);
                    }
                }
                height += childSize[1];
                if (i == 0) {
                    width = childSize[0];
                }
                // Early stop, e.g. a vertical list in a 500 px AT_MOST height with 200 px items:
                // after three items the height is 600 >= 500, the loop ends, and the height is
                // later clamped to 500.
                if (heightMode != 0 && height >= heightSize) {
                    break;
                }
            } else {
                if (!measureDisabled) {
                    if (i < stateItemCount) {
                        this.measureChild(recycler, i, unspecifiedSpec, heightSize, childSize);
                    } else {
                        this.skipChild(i);
                    }
                }
                width += childSize[0];
                if (i == 0) {
                    height = childSize[1];
                }
                if (widthMode != 0 && width >= widthSize) {
                    break;
                }
            }
        }

        // An exact axis takes the offered size; any other axis adds the padding and, if bounded,
        // is clamped to the bound.
        if (widthExact) {
            width = widthSize;
        } else {
            width += getPaddingLeft() + getPaddingRight();
            if (widthMode != 0) {
                width = Math.min(width, widthSize);
            }
        }

        if (heightExact) {
            height = heightSize;
        } else {
            height += getPaddingTop() + getPaddingBottom();
            if (heightMode != 0) {
                height = Math.min(height, heightSize);
            }
        }

        setMeasuredDimension(width, height);

        // 根据内容是否填满可用尺寸设置越界滚动模式
        if (recyclerView != null) {
            if (orientation == VERTICAL) {
                if ((!vertical || (heightMode != 0 && height >= heightSize)) && (vertical
                                                                                 || (widthMode != 0 && width >= widthSize))) {
                    ViewCompat.setOverScrollMode(recyclerView, View.OVER_SCROLL_ALWAYS);
                } else {
                    ViewCompat.setOverScrollMode(recyclerView, View.OVER_SCROLL_NEVER);
                }
            }
        }

    }

    /**
     * 设置子View宽高
     */
    private void initChildSize(int widthSize, int heightSize, boolean vertical) {
        // Seeds childSize only while it is all zero, on the first measure or after setOrientation
        // reset it: the full offered size across the scroll axis and defaultSize along it.
        if (this.childSize[0] == 0 && this.childSize[1] == 0) {
            if (vertical) {
                this.childSize[0] = widthSize;
                this.childSize[1] = this.defaultSize;
            } else {
                this.childSize[0] = this.defaultSize;
                this.childSize[1] = heightSize;
            }

        }
    }

    // 方向改变时重置子View尺寸
    @Override
    public void setOrientation(int orientation) {
        // The null check matters because the superclass constructor can call this override before
        // childSize's initializer has run.
        if (this.childSize != null) {
            // A real change of axis zeroes childSize so that initChildSize seeds it again for the
            // new axis.
            if (getOrientation() != orientation) {
                this.childSize[0] = 0;
                this.childSize[1] = 0;
            }
        }
        super.setOrientation(orientation);
    }

    /**
     * 测量子View宽高，结果写入outMeasurement
     */
    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] outMeasurement) {
        View child;
        try {
            // A position the recycler cannot supply leaves outMeasurement untouched, so onMeasure
            // counts the previous size again.
            child = recycler.getViewForPosition(position);
        } catch (IndexOutOfBoundsException e) {
            return;
        }

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

        int hPadding = this.getPaddingLeft() + getPaddingRight();
        int vPadding = this.getPaddingTop() + getPaddingBottom();
        int hMargin = params.leftMargin + params.rightMargin;
        int vMargin = params.topMargin + params.bottomMargin;

        FullyLinearLayoutManager.markLayoutParamsValid(params);

        this.calculateItemDecorationsForChild(child, this.decorRect);
        int hDecoration = getRightDecorationWidth(child) + getLeftDecorationWidth(child);
        int vDecoration = getTopDecorationHeight(child) + getBottomDecorationHeight(child);

        // On a scrollable axis the child is left unconstrained unless it asks for a fixed size; on
        // the other axis it is fitted to the given size less padding, margins and decoration
        // insets.
        int childWidthSpec = getChildMeasureSpec(widthSpec, hPadding + hMargin + hDecoration, params.width, canScrollHorizontally());
        int childHeightSpec = getChildMeasureSpec(heightSpec, vPadding + vMargin + vDecoration, params.height, canScrollVertically());
        child.measure(childWidthSpec, childHeightSpec);

        // The stored sizes include decoration insets and margins, so onMeasure can add them up
        // directly.
        outMeasurement[0] = (getDecoratedMeasuredWidth(child) + params.leftMargin + params.rightMargin);
        outMeasurement[1] = (getDecoratedMeasuredHeight(child) + params.bottomMargin + params.topMargin);

        FullyLinearLayoutManager.markLayoutParamsValid(params);

        // The view goes back to the recycler so the layout pass can reuse it.
        recycler.recycleView(child);
    }

    /**
     * Looks up the declared field named "e" on RecyclerView.LayoutParams once and sets it to true
     * on params; a missing or inaccessible field turns the attempt off for good.
     */
    private static void markLayoutParamsValid(RecyclerView.LayoutParams params) {
        if (reflectionEnabled) {
            try {
                if (privateFlagField == null) {
                    privateFlagField = RecyclerView.LayoutParams.class.getDeclaredField("e");
                    privateFlagField.setAccessible(true);
                }

                privateFlagField.set(params, true);
            } catch (NoSuchFieldException e) {
                FullyLinearLayoutManager.disableReflection();
            } catch (IllegalAccessException e) {
                FullyLinearLayoutManager.disableReflection();
            }
        }

    }

    // 反射失败后不再尝试
    private static void disableReflection() {
        reflectionEnabled = false;
    }

}
