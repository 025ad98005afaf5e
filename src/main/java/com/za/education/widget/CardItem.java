/*
 * Builds a form row in code. It is a vertical container holding a horizontal row (label, value
 * area with TextView, EditText and ImageView, and an arrow) above a divider line. inputMode and
 * canClick are the shared state behind refreshView, which chooses the visible value view, the
 * arrow and the clickable/enabled state. Any setter that changes them calls refreshView. setText
 * writes both value views, and getText reads whichever one the mode shows. Validation runs in two
 * steps: checkInput stores the outcome in valid and errorText, and isValid/getErrorText only read
 * it, so checkInput must run first.
 */
package com.za.education.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.za.education.R;
import com.za.education.bean.SimpleItem;
import com.za.education.util.ImageLoader;
import com.za.education.util.ResourceUtil;
import com.za.education.util.validation.Validator;

import java.util.ArrayList;
import java.util.List;

/**
 * 表单中的一行：左侧标签，右侧取值。
 * 取值方式由setEditInputType决定：1 输入，2 只显示，3 点击选择（带箭头），4 只显示可点击（如电话）。
 * 布局里没有指定时，带android:onClick的为3，其余为1。标签取android:hint，初始值取android:text。
 * 选择的结果以SimpleItem放在tag里。
 */
public class CardItem extends LinearLayout {

    private TextView labelText;
    private LinearLayout valueLayout;
    private TextView valueText;
    private EditText valueEdit;
    private ImageView imageView;
    private ImageView arrowView;
    private View lineView;

    /**
     * 1 shows the EditText; any other value shows the TextView, and only 3 also shows the arrow.
     */
    private int inputMode;
    private boolean canClick = true;
    /**
     * Non-null marks the row as required for checkInput. It can come from XML or from
     * setRequiredErrorMsg.
     */
    private String requiredErrorMsg;
    private final List<Validator> validators = new ArrayList<>();
    /**
     * Starts true, so isValid reports true until checkInput finds an error.
     */
    private boolean valid = true;
    private String errorText;

    public CardItem(Context context) {
        this(context, null);
    }

    public CardItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        // The super constructor has already applied android:onClick/clickable from XML, so a row
        // declared with onClick starts as a select row (3).
        inputMode = isClickable() ? 3 : 1;
        if (attrs != null) {
            // 属性须按id升序：text在hint之前
            TypedArray arr = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
            CharSequence text = arr.getText(0);
            // Index 1 is hint, used here as the label.
            CharSequence label = arr.getText(1);
            arr.recycle();
            // 布局里的app:requiredErrorMsg：必填项为空时的提示
            TypedArray own = context.obtainStyledAttributes(attrs, R.styleable.CardItem);
            requiredErrorMsg = own.getString(R.styleable.CardItem_requiredErrorMsg);
            own.recycle();
            if (label != null) {
                labelText.setText(label);
            }
            if (text != null) {
                // Setting both value views now means the text shows whichever mode is applied
                // next.
                setText(text.toString());
            }
        }
        // Applies the initial mode and enabled state to the freshly built views.
        refreshView();
    }

    private int dp(float value) {
        // Truncates to int; for example, 15 dp at density 2.75 gives 41 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setMinimumHeight(dp(48));
        row.setPadding(dp(15), 0, dp(15), 0);

        labelText = new TextView(context);
        labelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        labelText.setTextColor(ResourceUtil.getColorRes(R.color.colorTextNormal));
        labelText.setPadding(0, 0, dp(10), 0);
        row.addView(labelText, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        valueLayout = new LinearLayout(context);
        valueLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        valueText = new TextView(context);
        valueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        valueText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        valueText.setTextColor(ResourceUtil.getColorRes(R.color.colorTextNormal));
        valueText.setHintTextColor(ResourceUtil.getColorRes(R.color.colorTextHint));
        valueText.setPadding(0, dp(12), 0, dp(12));
        // Width 0 with weight 1 lets the text take the space left beside the image. valueText and
        // valueEdit share a slot because refreshView keeps one of them GONE.
        valueLayout.addView(valueText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        valueEdit = new EditText(context);
        // Removing the background drops the EditText's underline so it matches the plain text.
        valueEdit.setBackground(null);
        valueEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        valueEdit.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        valueEdit.setTextColor(ResourceUtil.getColorRes(R.color.colorTextNormal));
        valueEdit.setHintTextColor(ResourceUtil.getColorRes(R.color.colorTextHint));
        valueEdit.setPadding(0, dp(12), 0, dp(12));
        valueLayout.addView(valueEdit, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setVisibility(GONE);
        valueLayout.addView(imageView, new LayoutParams(dp(40), dp(40)));
        row.addView(valueLayout, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        arrowView = new ImageView(context);
        arrowView.setImageResource(R.drawable.ic_arrow_down);
        // The down-arrow drawable rotated by -90° points right.
        arrowView.setRotation(-90);
        row.addView(arrowView, new LayoutParams(dp(16), dp(16)));
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        lineView = new View(context);
        lineView.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // The divider is 1 px high, not 1 dp, and indented 15 dp on the left.
        LayoutParams lineParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        lineParams.leftMargin = dp(15);
        addView(lineView, lineParams);
    }

    /**
     * 按取值方式和是否可用刷新控件
     */
    public void refreshView() {
        boolean edit = inputMode == 1;
        valueEdit.setVisibility(edit ? VISIBLE : GONE);
        valueText.setVisibility(edit ? GONE : VISIBLE);
        // In input mode the field is editable only while canClick is true.
        valueEdit.setEnabled(edit && canClick);
        // For example, mode 3 with canClick false hides the arrow but still shows the selected
        // text.
        arrowView.setVisibility(inputMode == 3 && canClick ? VISIBLE : GONE);
        if (!edit) {
            // Clickability is changed only for non-input modes, so an input row keeps the
            // clickable state it already had.
            setClickable(canClick);
        }
        setEnabled(canClick);
    }

    public void setEditInputType(int inputMode) {
        this.inputMode = inputMode;
        refreshView();
    }

    /**
     * 输入框键盘类型，4为小数
     */
    public void setEditTextType(int type) {
        if (type == 4) {
            // 4 allows digits and a decimal point; any other value resets the field to plain text.
            valueEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            valueEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    /**
     * 是否可操作：输入项可编辑，选择项可点击
     */
    public void setCanClick(boolean canClick) {
        // This also drives setEnabled on the whole row, so a false value disables both editing and
        // clicks.
        this.canClick = canClick;
        refreshView();
    }

    public void setReadOnlyStyle() {
        // Only the colour changes; editability and clicks still follow canClick.
        valueText.setTextColor(ResourceUtil.getColorRes(R.color.colorTextHint));
        valueEdit.setTextColor(ResourceUtil.getColorRes(R.color.colorTextHint));
    }

    public void setLabelText(String label) {
        labelText.setText(label);
    }

    public void setLabelWidth(int width) {
        // The label already has LayoutParams from initView. The width is in pixels, and
        // requestLayout applies it.
        labelText.getLayoutParams().width = width;
        labelText.requestLayout();
    }

    public void setHint(String hint) {
        // Both views get the hint, so it survives a mode change.
        valueText.setHint(hint);
        valueEdit.setHint(hint);
    }

    public void setText(String text) {
        valueText.setText(text);
        valueEdit.setText(text);
    }

    public String getText() {
        // Mode 1 reads what the user typed; every other mode reads the displayed text. The result
        // is trimmed, so "  " returns "".
        CharSequence text = inputMode == 1 ? valueEdit.getText() : valueText.getText();
        return text.toString().trim();
    }

    /**
     * 取值文字颜色
     *
     * @param colorId 颜色资源id
     */
    public void setTextColor(int colorId) {
        // Takes a colour resource id, not a colour value, resolved through ResourceUtil.
        valueText.setTextColor(ResourceUtil.getColorRes(colorId));
        valueEdit.setTextColor(ResourceUtil.getColorRes(colorId));
    }

    public void setBackgroundSrc(int resId) {
        setBackgroundResource(resId);
    }

    public void setLineVisibility(boolean visible) {
        lineView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setValueGravity(int gravity) {
        valueLayout.setGravity(gravity);
        valueText.setGravity(gravity);
        valueEdit.setGravity(gravity);
    }

    /**
     * 在取值区追加一个控件（如获取验证码按钮）
     */
    public void addValueView(View view) {
        // The view is appended after the image, at the right end of the value area.
        valueLayout.addView(view);
    }

    public EditText getEditText() {
        return valueEdit;
    }

    /**
     * 显示图片，showText为false时隐藏文字
     */
    public void setImage(String path, boolean showText) {
        // showText toggles only valueText. In input mode the EditText stays visible, and a later
        // refreshView shows valueText again in the other modes.
        imageView.setVisibility(VISIBLE);
        ImageLoader.loadImage(path, imageView);
        valueText.setVisibility(showText ? VISIBLE : GONE);
    }

    /**
     * 显示图片（地址或本地路径），隐藏文字
     */
    public void setImage(String path) {
        setImage(path, false);
    }

    public SimpleItem getCurrentTag() {
        // A tag that is not a SimpleItem is treated the same as no tag.
        return getTag() instanceof SimpleItem ? (SimpleItem) getTag() : null;
    }

    public String getTagValue() {
        SimpleItem item = getCurrentTag();
        // With no SimpleItem tag this returns "" (and getTagId returns -1), so callers can test
        // for "nothing selected".
        return item == null ? "" : item.getValue();
    }

    public int getTagId() {
        SimpleItem item = getCurrentTag();
        return item == null ? -1 : item.getId();
    }

    public void clearValue() {
        setText("");
        // Clearing the tag as well means getTagId returns -1 afterwards.
        setTag(null);
    }

    /**
     * 必填项，为空时以msg提示
     */
    public void setRequiredErrorMsg(String msg) {
        this.requiredErrorMsg = msg;
    }

    public void addValidator(Validator validator) {
        validators.add(validator);
    }

    public boolean hasValue() {
        // Based on the trimmed getText, so whitespace-only input counts as empty.
        return !TextUtils.isEmpty(getText());
    }

    /**
     * 提示未填写
     */
    public void showEmptyTip() {
        String msg = requiredErrorMsg != null ? requiredErrorMsg
                : (inputMode == 1 ? "请输入" : "请选择") + labelText.getText();
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 校验：必填项不能为空，输入项依次执行校验规则
     */
    public void checkInput() {
        // The result is reset first, so an error from an earlier run does not carry over once the
        // input passes.
        valid = true;
        errorText = null;
        // The required check comes first; when it fails, the validators are not run.
        if (requiredErrorMsg != null && !hasValue()) {
            valid = false;
            errorText = requiredErrorMsg;
            return;
        }
        for (Validator validator : validators) {
            // Validators run in the order added, and the first failure supplies errorText. They
            // always read the EditText, which in non-input modes holds the text last set through
            // setText.
            if (!validator.validate(valueEdit)) {
                valid = false;
                errorText = validator.getMessage();
                return;
            }
        }
    }

    public boolean isValid() {
        return valid;
    }

    public String getErrorText() {
        return errorText;
    }
}
