package com.za.education.chart;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.PieChart;

/**
 * Pie chart that draws its labels with PieLabelRenderer and keeps a parent view from taking over
 * drags.
 */
public class MyPieChart extends PieChart {

    PointF touchPoint = new PointF();

    @Override
    protected void init() {
        // The assignment to mRenderer comes after super.init(), so mRenderer ends up holding the
        // PieLabelRenderer whatever super.init() put there.
        super.init();
        mRenderer = new PieLabelRenderer(this, mAnimator, mViewPortHandler);
    }

    public MyPieChart(Context context) {
        super(context);
    }

    public MyPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyPieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down position is the reference point for the 5px move check below.
                touchPoint.x = event.getX();
                touchPoint.y = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // once the finger has moved more than 5px, keep the parent from taking over the gesture
                if ((Math.abs(event.getX() - touchPoint.x) > 5)
                        || (Math.abs(event.getY() - touchPoint.y) > 5)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        // Every event still goes to the chart. Only the parent's interception changes.
        return super.onTouchEvent(event);
    }
}
