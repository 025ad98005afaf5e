package com.za.education.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

/**
 * 九宫格控件
 */
public class NineGridView extends GridView {

    private final int spanCount = 3;  // 跨度

    public NineGridView(Context context) {
        super(context);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Width takes the full offered size under AT_MOST or EXACTLY and becomes 0 under
     * UNSPECIFIED. Height takes the offered size under EXACTLY and otherwise the height of
     * all rows, limited to the offered size under AT_MOST.
     * The size set by super.onMeasure is replaced by setMeasuredDimension.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? heightMeasureSpec
                : MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);

        int wsize = resolveWidth(widthMeasureSpec);
        int hsize = resolveHeight(heightMeasureSpec);

        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(wsize, hsize);
    }

    /**
     * 测量宽度
     *
     * @param widthMeasureSpec 宽度测量规格
     */
    private int resolveWidth(int widthMeasureSpec) {
        int result = 0;
        //解析宽度的测量模式和大小
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        if (wMode == MeasureSpec.AT_MOST || wMode == MeasureSpec.EXACTLY) {
            result = wSize;
        }
        return result;
    }

    /**
     * 测量高度
     *
     * @param heightMeasureSpec 高度测量规格
     */
    private int resolveHeight(int heightMeasureSpec) {
        int result = 0;
        //解析高度的测量模式和大小
        int wMode = MeasureSpec.getMode(heightMeasureSpec);
        int wSize = MeasureSpec.getSize(heightMeasureSpec);
        if (wMode == MeasureSpec.EXACTLY) {
            result = wSize;
        } else {
            result = getMeasuredHeight();
            if (wMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, wSize);
            }
        }
        return result;
    }

    /**
     * 拦截滑动事件，禁止自身滚动
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Swallowing every ACTION_MOVE keeps the grid from scrolling. DOWN and UP still go
        // through, so item clicks keep working.
        if(ev.getAction() == MotionEvent.ACTION_MOVE){
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
