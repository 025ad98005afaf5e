/*
 * Draws a circular capture button and turns touches into three callbacks: a single tap, the start
 * of a long press, and the release after that press. onTouchEvent feeds every event to a
 * GestureDetectorCompat, and its callbacks share the pressed flag with the touch switch.
 * onLongPress sets that flag only after setSupportLongClick(true), and only a press that set it
 * leads to onRelease on lift or cancel. onDraw reads the flag to choose between the idle look and
 * the pressed look, which is scaled by 1.2 with a smaller inner circle and an arc over the ring.
 * Sizes are taken from the view's current size on each draw.
 */
package com.za.education.widget;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.MotionEventCompat;

import com.za.education.R;

public class TakePhotoButton extends View {

    private int buttonColor; // outer color
    private int progressColor; // progress color
    private int innerCircleColor; // inner color

    /**
     * the duration of one progress
     */
    private int progressDuration;

    private float viewWidth;
    private float viewHeight;
    private float innerRadius; // inner radius
    private float outerRadius; // outer radius
    private float ringPadding; // the padding between the progress
    private Paint fillPaint = new Paint();
    private boolean supportLongClick; //support long click
    private Paint progressPaint = new Paint();
    private Paint innerPaint = new Paint();
    /**
     * Arc length in degrees drawn from startAngle; -90 puts the start at the top, since Canvas
     * angles grow clockwise from the 3 o'clock direction.
     */
    private float sweepAngle; // the arc angle of progress
    private float startAngle = -90f;   // start angle
    private float minAngle = 0f; // min angle
    private float maxAngle = 360f; //max angle
    private AnimatorSet animatorSet; //animator sets

    /**
     * Set by onLongPress and cleared on down, single tap, up and cancel; it picks the drawing in
     * onDraw and decides whether a lift fires onRelease.
     */
    private boolean pressed; //if it is pressed
    private GestureDetectorCompat gestureDetector;
    private OnProgressTouchListener touchListener;

    /**
     * There is no Context-only constructor; creating the view in code needs an AttributeSet
     * argument, which may be null.
     */
    public TakePhotoButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TakePhotoButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Colors and duration are read by index in the styleable array, falling back to the given
        // defaults when an attribute is absent; recycle must come after the last read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TakePhotoButton);
        buttonColor = typedArray.getColor(2, Color.parseColor("#E0E0E0"));
        innerCircleColor = typedArray.getColor(0, Color.WHITE); //the default is white
        progressColor = typedArray.getColor(4, Color.GREEN); //the default is green
        progressDuration = typedArray.getInteger(1, 10); //the default is 10
        typedArray.recycle();
        gestureDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only once the tap can no longer become a double tap, so it arrives a short
                // delay after the lift.
                pressed = false;
                if (touchListener != null) {
                    touchListener.onSingleTap(TakePhotoButton.this);
                }
                return super.onSingleTapConfirmed(e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Without long-click support pressed stays false, so the later lift fires no
                // onRelease.
                if (!supportLongClick) {
                    return;
                }
                pressed = true;
                // Redraws in the pressed look.
                postInvalidate();
                if (touchListener != null) {
                    touchListener.onLongPressStart(TakePhotoButton.this);
                }
            }
        });
        gestureDetector.setIsLongpressEnabled(true);
    }

    /**
     * For a 200 px square: ringPadding 20, outerRadius 200 / 2.4 ≈ 83.3, innerRadius ≈ 63.3.
     */
    private void updateDimensions() {
        viewWidth = getWidth();
        viewHeight = getHeight();
        ringPadding = viewWidth * 0.1f;
        outerRadius = (float) (Math.min(viewWidth, viewHeight) / 2.4);
        innerRadius = outerRadius - ringPadding;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Reports a square of the smaller requested side; e.g. 300 by 200 gives 200 by 200.
        if (width > height) {
            setMeasuredDimension(height, height);
        } else {
            setMeasuredDimension(width, width);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Recomputing on every draw keeps the radii in step with any size change.
        updateDimensions();

        fillPaint.setAntiAlias(true);
        fillPaint.setColor(buttonColor);

        //this is for scale animator and make sure the circle will not be cut
        if (pressed) {
            setMinimumWidth((int) (viewWidth * 1.2));
            // Scaling by 1.2 turns the ≈83.3 outer radius of a 200 px view into 100, exactly half
            // the width, so the grown circle still fits; the pivot uses viewWidth for both axes,
            // which is the centre when the view is square.
            canvas.scale(1.2f, 1.2f, viewWidth / 2f, viewWidth / 2f);
        } else {
            setMinimumWidth((int) viewWidth);
        }

        canvas.drawCircle(viewWidth / 2, viewHeight / 2, outerRadius, fillPaint);

        innerPaint.setAntiAlias(true);
        innerPaint.setColor(innerCircleColor);


        if (pressed) {
            // The pressed inner circle is half of innerRadius, ≈31.7 for 200 px.
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, innerRadius / 2, innerPaint);
            progressPaint.setAntiAlias(true);
            progressPaint.setColor(progressColor);
            progressPaint.setStyle(Paint.Style.STROKE);
            progressPaint.setStrokeWidth(ringPadding / 2); //the progress's width is half of the padding

            // For 200 px the oval runs from 20 to 180, so the arc sits at radius 80 with a 10 px
            // stroke, near the outer edge.
            canvas.drawArc(new RectF(0 + ringPadding, 0 + ringPadding,
                            viewWidth - ringPadding, viewHeight - ringPadding),
                    startAngle, sweepAngle, false, progressPaint);
            // Returning skips the full-size inner circle used for the idle look.
            return;
        }

        canvas.drawCircle(viewWidth / 2, viewHeight / 2, innerRadius, innerPaint);

    }

    //cancelAnimation
    public void cancelAnimation() {
        // Only a running set is ended; end jumps its animations to their final values.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.end();
        }
    }

    //handle touch
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first so taps and long presses are recognised; returning
        // true below keeps the view receiving the rest of the gesture.
        gestureDetector.onTouchEvent(event);
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN:
                // A new touch clears any pressed state left from before.
                pressed = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a press marked by onLongPress fires onRelease; a tap's lift arrives here
                // with pressed false, and the animation is ended only when a listener is set.
                if (pressed) {
                    pressed = false;
                    postInvalidate();
                    if (touchListener != null) {
                        cancelAnimation();
                        touchListener.onRelease(TakePhotoButton.this);
                    }
                }
                break;
        }
        return true;
    }


    /**
     * the interface for progress callback
     *
     * @param touchListener touch listener
     */
    public void setOnProgressTouchListener(OnProgressTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * if support long click
     *
     * @param supportLongClick support long click
     */
    public void setSupportLongClick(boolean supportLongClick) {
        // Read inside onLongPress, so a change applies from the next long press.
        this.supportLongClick = supportLongClick;
    }

    /**
     * The listener to start longClick and single click
     */
    public interface OnProgressTouchListener {
        /**
         * called when single tap
         *
         * @param button button
         */
        void onSingleTap(TakePhotoButton button);

        /**
         * called when long press starts
         *
         * @param button button
         */
        void onLongPressStart(TakePhotoButton button);

        /**
         * called when release button
         *
         * @param button button
         */
        void onRelease(TakePhotoButton button);
    }
}
