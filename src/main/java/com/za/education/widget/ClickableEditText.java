/*
 * EditText that keeps touch scrolling for itself while its text can scroll, and hands the gesture
 * back to the parent once scrolling reaches the top or bottom. onMeasure recomputes scrollable on
 * every pass. onScrollChanged sets atScrollEdge, and each ACTION_DOWN clears it. Once it is set,
 * the rest of that gesture is rewritten as ACTION_CANCEL, and setCanClick(false) drops all
 * touches.
 */
package com.za.education.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Description: 内容可滚动时拦截父容器触摸事件的EditText
 */
public class ClickableEditText extends AppCompatEditText {
  private boolean clickable = true,scrollable,atScrollEdge = false;
  /**
   * Largest vertical scroll offset, refreshed by isScrollable during each measure.
   */
  private int maxScrollY;

  public ClickableEditText(Context context) {
    super(context);
    initView();
  }

  public ClickableEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();

  }

  public ClickableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  public void setCanClick(boolean b) {
    clickable = b;
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    scrollable = isScrollable();
  }

  private void initView() {

  }

  @Override public boolean dispatchTouchEvent(MotionEvent ev) {
    if (clickable) {
      if (ev.getAction() == MotionEvent.ACTION_DOWN) {
        atScrollEdge = false;
      }
      if (atScrollEdge) {
        ev.setAction(MotionEvent.ACTION_CANCEL);
      }
      return super.dispatchTouchEvent(ev);
    } else {
      return false;
    }
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    boolean handled = super.onTouchEvent(event);
    if(scrollable){
      if (!atScrollEdge) {
        getParent().requestDisallowInterceptTouchEvent(true);
      }
    }else {
      getParent().requestDisallowInterceptTouchEvent(false);
    }
    return handled;
  }

  @Override protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
    if (t == maxScrollY || t == 0) {
      getParent().requestDisallowInterceptTouchEvent(false);
      atScrollEdge = true;
    }
  }

  private boolean isScrollable(){
    int scrollY = getScrollY();
    // Text layout height minus the visible content height. For example, 800 - (300 - 20 - 20) =
    // 540; zero means everything fits.
    maxScrollY = getLayout().getHeight() - (getMeasuredHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom());
    if(maxScrollY == 0){
      return false;
    }else if(scrollY > 0 || scrollY < maxScrollY - 1){
      return true;
    }else{
      return false;
    }
  }
}
