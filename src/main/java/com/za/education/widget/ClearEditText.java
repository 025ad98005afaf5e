/*
 * EditText that paints its own clear icon, and in password mode an eye toggle, onto the canvas
 * after the text, then maps finger-up positions back onto those icons. initAttributes reads the
 * styled attributes and bitmaps once. Every onDraw runs drawClearIcon, which recomputes icon
 * positions and rewrites the right padding so text stops short of the icons. onTouchEvent repeats
 * the same geometry to choose between clearing and toggling. After each text change, an optional
 * OnTextChangedListener is notified, and dispatchEnabled can switch off all touch handling.
 */
package com.za.education.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatEditText;

import com.za.education.R;
import com.za.education.util.ResourceUtil;

/**
 * Description: 带清除button的EditText
 */
public class ClearEditText extends AppCompatEditText {

  /**
   * Kept so getDrawableCompat can resolve drawables against this context's theme.
   */
  private Context context;
  private Bitmap closeEyeBitmap;
  private Bitmap openEyeBitmap;
  /**
   * Eye bitmap currently drawn and measured; it starts as the open eye and swaps on each toggle
   * tap.
   */
  private Bitmap currentBitmap;

  //清除button与眼睛图标的外边距
  private int clearIconMargin = dp2px(3);
  private int iconMargin = dp2px(3);
  /**
   * 是否设置了清除button
   */
  private boolean showClearButton;
  /**
   * 自定义清除button的Bitmap对象
   */
  private Bitmap clearBitmap;

  /**
   * When false, dispatchTouchEvent returns false, so neither typing focus nor icon taps reach the
   * view.
   */
  boolean dispatchEnabled = true;
  /**
   * 文本变化监听
   */
  private TextWatcher textWatcher = new TextWatcher() {
    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override public void afterTextChanged(Editable s) {
      // Only afterTextChanged is forwarded, and only when a listener has been set.
      if(textChangedListener == null) return;
      textChangedListener.onAfterTextChanged();
    }
  };
  private Paint paint;
  private int paddingRight;
  /**
   * 当前EditText是否为可以显示密码自理类型
   */
  private boolean passwordMode;
  /**
   * 密码是否可见
   */
  private boolean passwordVisible = false;

  public ClearEditText(Context context) {
    super(context);
    initAttributes(context, null);
  }

  public ClearEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    initAttributes(context, attrs);
  }

  public ClearEditText(Context context, AttributeSet attrs,
      int defStyle) {
    super(context, attrs, defStyle);
    initAttributes(context, attrs);
  }

  /**
   * 初始化数据
   *
   * @param context
   * @param attrs
   */
  private void initAttributes(Context context, AttributeSet attrs) {
    this.context = context;
    //设置文本变化监听
    addTextChangedListener(textWatcher);
    TypedArray typedArray =
        context.obtainStyledAttributes(attrs, R.styleable.ClearEditText);
    // Attributes are read by index: 3 password mode, 4 show clear, 0 clear icon, 2 open eye, 1
    // closed eye. These must match the declaration order of the ClearEditText styleable.
    passwordMode = typedArray.getBoolean(3, false);
    showClearButton = typedArray.getBoolean(4, true);
    //密码类型初始为明文显示
    if (passwordMode) {
      // The text starts plain while passwordVisible is false, so the first eye tap takes the false
      // branch in onTouchEvent and masks the text.
      setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    }
    //获取自定义清除button的id
    int clearId = typedArray.getResourceId(0,
        R.drawable.ic_edt_del);
    int openEyeId = typedArray.getResourceId(2,
        R.drawable.ic_open_eye);
    int closeEyeId = typedArray.getResourceId(1,
        R.drawable.ic_close_eye);
    typedArray.recycle();
    // The casts require bitmap drawables; a drawable of another kind throws ClassCastException
    // here.
    clearBitmap = ((BitmapDrawable) getDrawableCompat(clearId)).getBitmap();
    openEyeBitmap = ((BitmapDrawable) getDrawableCompat(openEyeId)).getBitmap();
    closeEyeBitmap = ((BitmapDrawable) getDrawableCompat(closeEyeId)).getBitmap();
    currentBitmap = openEyeBitmap;

    paint = new Paint();
    paint.setAntiAlias(true);
    paddingRight = getPaddingRight();
  }

  @Override public boolean dispatchTouchEvent(MotionEvent ev) {
    return dispatchEnabled ? super.dispatchTouchEvent(ev) : false;
  }

  public void setDispatchEventAble(boolean dispatchEnabled) {
    this.dispatchEnabled = dispatchEnabled;
  }

  /**
   * 绘制清除图标
   *
   * @param canvas
   */
  private void drawClearIcon(Canvas canvas) {
    // Icons are anchored to the right edge and bottom-aligned above a small edge distance. For a
    // 600 px width, 40 px icon and 9 px margin, clearX = 600 - 40 - 18 = 542.
    int clearX = getMeasuredWidth()
        - clearBitmap.getWidth()
        - clearIconMargin * 2;
    int openEyeX = getMeasuredWidth()
        - currentBitmap.getWidth()
        - iconMargin * 2;

    int clearY = getMeasuredHeight() - clearBitmap.getHeight() - ResourceUtil.getDimenPixelRes(R.dimen.small_edge_distance);
    int openEyeY = getMeasuredHeight() - currentBitmap.getHeight() - ResourceUtil.getDimenPixelRes(R.dimen.small_edge_distance);

    String text = getText().toString();
    //获取文本的长度
    Paint p = getPaint();
    float currentWidth = p.measureText(text);
    if (passwordMode) {
      // Reserves room for both icons. With 40 px icons and a 9 px margin: (600 - 542) + 40 + 36 +
      // 40 = 174 px of right padding.
      int paddingForIcons =
          getMeasuredWidth() - clearX + currentBitmap.getWidth() + iconMargin * 4 + clearBitmap.getWidth();;
      setPadding(getPaddingLeft(), getPaddingTop(), paddingForIcons, getPaddingBottom());
      drawIcon(canvas, currentBitmap, openEyeX, openEyeY, true);

      int clearDrawX;
      // When the text is wider than the space between the paddings, the clear icon is placed just
      // past the text's measured width instead of in its fixed slot.
      if (getPaddingLeft() + currentWidth + getPaddingRight() >= getMeasuredWidth()) {
        clearDrawX = (int) (currentWidth + clearBitmap.getWidth());
      } else {
        // Otherwise the clear icon sits left of the eye by one eye width plus four margins.
        clearDrawX = clearX - (currentBitmap.getWidth() + iconMargin * 4);
      }
      // drawIcon draws at x = -width when the view is unfocused or empty, which puts the icon off
      // the left edge.
      drawIcon(canvas, clearBitmap, clearDrawX, clearY, hasFocus() && getText().length() > 0);
    } else {
      if (showClearButton) {

        // Without password mode, only the clear icon's width plus its two margins and another icon
        // width are reserved.
        int paddingForIcons =
            getMeasuredWidth() - clearX + clearBitmap.getWidth();;
        setPadding(getPaddingLeft(), getPaddingTop(), paddingForIcons, getPaddingBottom());

        /**
         * 如果当前输入的文本宽度加上默认的右边距 大于输入框的宽度，那么就需要调整位置，防止清除button右移到屏幕外，无法显示
         */
        if (this.getTransformationMethod() != null)
          if (this.getTransformationMethod()
              .getClass()
              .getName()
              .equals(new PasswordMaskTransformation().getClass().getName())) {

            // Measure masked password string width
            StringBuffer masked = new StringBuffer();
            // Masked text is measured as one asterisk per character, so the overflow test below
            // uses the width actually shown.
            for (int i = 0; i < text.length(); i++) masked.append("*");
            currentWidth = p.measureText(masked.toString());
          }

        int clearDrawX;
        if (getPaddingLeft() + currentWidth + getPaddingRight() >= getMeasuredWidth())
          clearDrawX = (int) (currentWidth + clearBitmap.getWidth());
        else clearDrawX = clearX;

        drawIcon(canvas, clearBitmap, clearDrawX, clearY, hasFocus() && getText().length() > 0);
      }
    }
  }

  /**
   * 绘制清除button的位置
   *
   * @param canvas
   * @param bitmap
   * @param clearX
   * @param clearY
   * @param toDraw
   */
  private void drawIcon(Canvas canvas, Bitmap bitmap, int clearX, int clearY, boolean toDraw) {
    // Hiding is done by drawing off-canvas at -width rather than skipping the draw call.
    canvas.drawBitmap(bitmap, toDraw ? clearX : -bitmap.getWidth(), clearY,
        paint);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // save and restore keep icon drawing from leaving state on the canvas shared with the text
    // drawing.
    canvas.save();
    drawClearIcon(canvas);
    canvas.restore();
  }

  /**
   * 用于控制是否展示清除button
   *
   * @param showClearButton
   */
  public void setShowClearButton(boolean showClearButton) {
    this.showClearButton = showClearButton;
  }

  /**
   * Acts only on ACTION_UP and always passes the event to super, so focus and cursor handling
   * still happen.
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    /**
     * this is where the delete button should work and erase all the
     * text in the edittext
     */
    if (event.getAction() == MotionEvent.ACTION_UP) {
      if (passwordMode) {
        // The icon area spans from clearX to the right edge. Its left half clears the text and the
        // rest toggles visibility. With a 600 px width, 40 px icons and a 9 px margin: clearX =
        // 600 - 40 - 18 - 40 - 36 = 466, the midpoint is 533, taps from 466 to 532 clear, and 533
        // and up toggle.
        int clearX = getMeasuredWidth()
                - clearBitmap.getWidth()
                - clearIconMargin * 2
                - currentBitmap.getWidth()
                - iconMargin * 4;
        if (event.getX() >= clearX) {
          if (event.getX() < (clearX + getMeasuredWidth()) / 2.0F) {
            // Clearing also drops any error. It happens only while the clear icon is shown.
            if (hasFocus()) {
              setError(null);
              setText("");
            }
          } else {
            if (passwordVisible) {
              currentBitmap = openEyeBitmap;
              setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else{
              currentBitmap = closeEyeBitmap;
              setTransformationMethod(new PasswordMaskTransformation());
            }
            passwordVisible = !passwordVisible;
            // Redraws so the new eye bitmap appears.
            postInvalidate();
            CharSequence text = getText();
            if (text instanceof Spannable) {
              Spannable spanText = (Spannable) text;
              // Changing the transformation can move the cursor, so it is put back at the end of
              // the text.
              Selection.setSelection(spanText, text.length());
            }

          }
        }
      } else if(showClearButton){
        // Without password mode, any focused tap from clearX rightwards clears the text and its
        // error.
        int clearX = getMeasuredWidth()
                - clearBitmap.getWidth()
                - clearIconMargin * 2;
        if (event.getX() >= clearX && hasFocus()) {
          setError(null);
          setText("");
        }
      }
    }
    return super.onTouchEvent(event);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  private Drawable getDrawableCompat(@DrawableRes int resId) {
    // API 21 itself still takes the older, theme-less call.
    if(Build.VERSION.SDK_INT > 21){
      return getResources().getDrawable(resId, context.getTheme());
    }else{
      return getResources().getDrawable(resId);
    }
  }

  /**
   * 像素转换
   *
   * @param dp
   * @return
   */
  public int dp2px(float dp) {
    // Adds 0.5 before truncating to round to the nearest pixel: 3 dp at density 2.75 gives 8.25 +
    // 0.5 = 8.75, which becomes 8.
    final float scale = getResources().getDisplayMetrics().density;
    return (int) (dp * scale + 0.5f);
  }

  private OnTextChangedListener textChangedListener;

  public void setOnTextWatcherListner(OnTextChangedListener textChangedListener) {
    this.textChangedListener = textChangedListener;
  }

  public interface OnTextChangedListener {
    void onAfterTextChanged();
  }
}
