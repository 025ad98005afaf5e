/*
 * Draws a vertical text list with the selected item centered at full size; neighbours shrink and
 * fade with distance through calcScale. Dragging changes scrollOffset, and once it passes half a
 * row spacing (smallFontSize*2.8) the selection moves one row and the offset is pulled back by one
 * row. In loop mode the list itself is rotated and selectedIndex stays fixed; otherwise
 * selectedIndex changes instead. On release, a Timer task posts to scrollHandler every 10 ms,
 * which steps the offset toward zero and reports the selected text when it arrives.
 */
package com.za.education.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.za.education.R;
import com.za.education.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 可滚动的Picker
 */
public class PickerView extends View {

    public interface OnSelectListener {
        void onSelect(String text);
    }

    private List<String> items;

    private Paint selectedPaint;
    private Paint unselectedPaint;

    private int viewWidth;
    private int viewHeight;

    private float largeFontSize = ResourceUtil.getDimenPixelRes(R.dimen.font_size_large);
    private float smallFontSize = ResourceUtil.getDimenPixelRes(R.dimen.font_size_small);
    /**
     * Alpha range for unselected items, from 120 far from center up to 255 at center.
     */
    private float maxAlpha = 255;
    private float minAlpha = 120;
    private int normalColor = 0x777777;
    private int lightColor = 0x999999;
    /**
     * Vertical drag distance in pixels, positive when the content moves down; it stays within
     * about half a row while dragging.
     */
    private float scrollOffset = 0;
    private float lastTouchY;
    /**
     * Drawing waits until onMeasure has stored the view size.
     */
    private boolean measured = false;
    private boolean canScroll = true;  // 是否可滚动
    private boolean isLoop = true;
    private int selectedIndex; // 当前被选中的选项的下标号
    private Timer timer; // 计时器，用于松手后的回弹
    private ScrollTask scrollTask;

    private OnSelectListener onSelectListener;  // 选中当前的条目

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    /**
     * Called once the release animation settles, passing the text currently at selectedIndex.
     */
    private void notifySelected() {
        if (this.onSelectListener != null) {
            this.onSelectListener.onSelect(items.get(selectedIndex));
        }
    }

    /**
     * Runs on the Timer thread and only posts a message, so offset changes and invalidate happen
     * on the thread that owns scrollHandler.
     */
    class ScrollTask extends TimerTask {
        Handler handler;

        public ScrollTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            this.handler.sendMessage(handler.obtainMessage());
        }
    }

    public void setData(List<String> data) {
        // The list passed in is stored as is, and loop mode rotates it in place.
        this.items = data;
        // Starts the selection at a quarter of the list; 12 items give index 3.
        this.selectedIndex = items.size() / 4;
        invalidate();
    }

    /**
     * In loop mode the list is rotated until the chosen item sits at size/2. Example: with 10
     * items and index 8, p = 5-8 = -3, so three moveFirstToEnd calls bring the item from 8 to 5
     * and the index follows.
     */
    public void setSelected(int index) {
        this.selectedIndex = index;
        if (isLoop) {
            int p = items.size() / 2 - selectedIndex;
            if (p < 0) {
                for (int i = 0; i < -p; i++) {
                    moveFirstToEnd();
                    this.selectedIndex--;
                }
            } else if (p > 0) {
                for (int i = 0; i < p; i++) {
                    moveLastToFront();
                    this.selectedIndex++;
                }
            }
        }
        invalidate();
    }

    /**
     * Selects the first match only; if the text is not found, nothing changes.
     */
    public void setSelected(String text) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).equals(text)) {
                setSelected(i);
                break;
            }
        }
    }

    /**
     * Does nothing outside loop mode, so the non-loop drag paths change selectedIndex instead.
     */
    private void moveFirstToEnd() {
        if (isLoop) {
            String first = items.get(0);
            items.remove(0);
            items.add(first);
        }
    }

    private void moveLastToFront() {
        if (isLoop) {
            String last = items.get(items.size() - 1);
            items.remove(items.size() - 1);
            items.add(0, last);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.viewHeight = this.getMeasuredHeight();
        this.viewWidth = this.getMeasuredWidth();

        this.measured = true;
        invalidate();
    }

    /**
     * Only this attribute-taking constructor exists, so the view is built with attrs. Attribute
     * index 0 sets isLoop.
     */
    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.PickerView);
        isLoop = ta.getBoolean(0, isLoop);
        ta.recycle();
        init();
    }

    private void init() {
        this.timer = new Timer();
        items = new ArrayList<>();

        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setColor(getResources().getColor(R.color.black));

        unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unselectedPaint.setStyle(Paint.Style.FILL);
        unselectedPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDetachedFromWindow cancels the timer, and a cancelled java.util.Timer cannot schedule
        // again, so a fresh one is made on reattach.
        if (this.timer == null) {
            this.timer = new Timer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (this.scrollTask != null) {
            this.scrollTask.cancel();
            this.scrollTask = null;
        }
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before the first measure or while the list is empty.
        if (measured && !items.isEmpty()) {
            drawItems(canvas);
        }
    }

    /**
     * Item触碰变化大小
     * @param canvas 画布
     */
    private void drawItems(Canvas canvas) {
        // Items scale to zero at a quarter of the view height from center.
        float scale = calcScale(viewHeight / 4.0f, this.scrollOffset);
        this.selectedPaint.setTextSize(this.smallFontSize + (largeFontSize - smallFontSize) * scale);
        float x = (float) (viewWidth / 2.0);
        float y = (float) (viewHeight / 2.0 + this.scrollOffset);
        Paint.FontMetricsInt fmi = this.selectedPaint.getFontMetricsInt();
        // Subtracting the midpoint of the font's top and bottom centers the text vertically on y.
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText(items.get(selectedIndex), x, baseline, this.selectedPaint);
        // Every item above and below is drawn; those beyond the radius get scale 0, so they use
        // the small font and minimum alpha.
        for (int i = 1; (selectedIndex - i) >= 0; i++) {
            drawItem(canvas, i, -1);
        }
        for (int i = 1; (selectedIndex + i) < items.size(); i++) {
            drawItem(canvas, i, 1);
        }
    }

    private void drawItem(Canvas canvas, int i, int factor) {
        float smallFontSpacing = this.smallFontSize * 2.8f;
        // Example: smallFontSize 30 gives a spacing of 84. For the item just above (i=1, factor
        // -1) with scrollOffset 20, offset = 84-20 = 64, so y sits 64 px above center; dragging
        // down pulls that item toward the center.
        float offset = smallFontSpacing * i + this.scrollOffset * factor;
        float scale = this.calcScale(this.viewHeight / 4.0f, offset);
        this.unselectedPaint.setTextSize(this.smallFontSize + (largeFontSize - smallFontSize) * scale);
        this.unselectedPaint.setAlpha(((int) (minAlpha + (maxAlpha - minAlpha) * scale)));

        float y = (float) (viewHeight / 2.0 + offset * factor);
        Paint.FontMetricsInt fmi = this.unselectedPaint.getFontMetricsInt();
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText(items.get(this.selectedIndex + (i * factor)), (float) (this.viewWidth / 2.0), baseline, this.unselectedPaint);
    }

    /**
     * 根据偏移计算item的缩放比例
     *
     * @param radius 缩放为0时的偏移
     * @param offset 当前偏移
     */
    private float calcScale(float radius, float offset) {
        // The scale is 1 at the center, 0.75 at half the radius, and 0 at the radius or beyond.
        float f = (float) (1.0D - Math.pow(offset / radius, 2.0D));
        return f < 0.0F ? 0.0F : f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.handleTouchDown(event);
                break;
            case MotionEvent.ACTION_UP:
                this.handleTouchUp(event);
                break;
            case MotionEvent.ACTION_MOVE: {
                this.scrollOffset += event.getY() - lastTouchY;
                // With a spacing of 84 the threshold is 42. An offset of 45 shifts the selection
                // by one row and becomes 45-84 = -39, so the drawn text does not jump.
                if (this.scrollOffset > smallFontSize * 2.8f / 2) {
                    // A non-looping list stops at its first item, but the finger position is still
                    // tracked.
                    if (!isLoop && this.selectedIndex == 0) {
                        lastTouchY = event.getY();
                        invalidate();
                        return true;
                    }
                    if (!isLoop) {
                        this.selectedIndex--;
                    }
                    moveLastToFront();
                    this.scrollOffset = this.scrollOffset - smallFontSize * 2.8f;
                } else if (this.scrollOffset < smallFontSize * -2.8f / 2) {
                    // The last index ends the drag in both modes.
                    if (this.selectedIndex == items.size() - 1) {
                        lastTouchY = event.getY();
                        invalidate();
                        return true;
                    }
                    if (!isLoop) {
                        this.selectedIndex++;
                    }
                    moveFirstToEnd();
                    this.scrollOffset = this.scrollOffset + smallFontSize * 2.8f;
                }
                lastTouchY = event.getY();
                invalidate();
                break;
            }

        }
        // Returning true keeps the MOVE and UP events of the gesture coming here.
        return true;
    }

    private void handleTouchDown(MotionEvent event) {
        // 停止回弹并记录按下位置
        if (this.scrollTask != null) {
            this.scrollTask.cancel();
            this.scrollTask = null;
        }
        this.lastTouchY = event.getY();
    }

    private void handleTouchUp(MotionEvent event) {
        // With no offset left there is nothing to animate, and no selection is reported.
        if (Math.abs(this.scrollOffset) < 0.0001) {
            this.scrollOffset = 0;
            return;
        }
        if (this.scrollTask != null) {
            this.scrollTask.cancel();
            this.scrollTask = null;
        }
        this.scrollTask = new ScrollTask(this.scrollHandler);
        // Starts at once and repeats every 10 ms until scrollHandler cancels it.
        this.timer.schedule(scrollTask, 0, 10);
    }

    Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Example: an offset of 35 steps to 25, 15 and 5, then snaps to 0 because it is under
            // 10. notifySelected runs only while a task is still set, so a release reports once.
            if (Math.abs(PickerView.this.scrollOffset) < 10.0f) {
                PickerView.this.scrollOffset = 0;
                if (PickerView.this.scrollTask != null) {
                    PickerView.this.scrollTask.cancel();
                    PickerView.this.scrollTask = null;
                    PickerView.this.notifySelected();
                }
            } else {
                PickerView.this.scrollOffset -= PickerView.this.scrollOffset / Math.abs(PickerView.this.scrollOffset) * 10;
            }
            PickerView.this.invalidate();
        }
    };

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When scrolling is disabled, every touch event is refused, not just drags.
        if (canScroll) return super.dispatchTouchEvent(ev);
        else return false;
    }

    /**
     * Changing the mode does not re-rotate a list that is already loaded.
     */
    public void setIsLoop(boolean loop) {
        this.isLoop = loop;
    }
}
