/*
 * Image view that animates from the on-screen bounds of a source image to its own full laid-out
 * size. setOriginalInfo stores those bounds. transformIn marks a transform as pending and requests
 * layout, and onLayout runs the animation once the view has a size.
 */
package com.za.education.widget;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 查看大图：从原图在屏幕上的位置和大小放大到全屏
 */
public class SmoothImageView extends AppCompatImageView {

    private int originalWidth;
    private int originalHeight;
    private int originalX;
    private int originalY;
    private boolean transformPending;

    public SmoothImageView(Context context) {
        super(context);
    }

    /**
     * 原图的宽高和在屏幕上的位置
     */
    public void setOriginalInfo(int width, int height, int locationX, int locationY) {
        this.originalWidth = width;
        this.originalHeight = height;
        this.originalX = locationX;
        this.originalY = locationY;
    }

    /**
     * 放大进入，在布局完成后开始
     */
    public void transformIn() {
        transformPending = true;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // This waits for a layout with a nonzero size, and the pending flag stays set until then.
        if (!transformPending || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        transformPending = false;
        if (originalWidth == 0 || originalHeight == 0) {
            return;
        }
        setPivotX(0);
        setPivotY(0);
        // With the pivot at the top-left, the scale is source size over view size. For example,
        // 270/1080 gives 0.25, so the view starts over the source rectangle.
        setScaleX((float) originalWidth / getWidth());
        setScaleY((float) originalHeight / getHeight());
        setTranslationX(originalX);
        setTranslationY(originalY);
        animate().scaleX(1).scaleY(1).translationX(0).translationY(0).setDuration(300).start();
    }
}
