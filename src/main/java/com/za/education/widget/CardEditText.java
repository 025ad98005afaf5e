/*
 * Builds a labelled input card from an inflated layout holding an optional icon, a clear-button
 * edit text, a right-hand slot, an error row and an underline that shows only while the field has
 * focus. All constructors go through initView, which reads the CardView XML attributes to set the
 * hint, the input mode, the icon, an extra length limit and the enabled state, and wires the focus
 * and text listeners. The input-mode code decides the keyboard, the filters and how getText cleans
 * the value. Validation is handed to an InputValidator wrapped around the inner edit text, and the
 * displayed text is kept across state save and restore by SavedState.
 */
package com.za.education.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.util.StringUtils;
import com.za.education.R;
import com.za.education.util.ResourceUtil;
import com.za.education.util.InputFilters.RangeInputFilter;
import com.za.education.util.InputFilters.RegexInputFilter;
import com.za.education.util.validation.Validator;

import java.util.Arrays;

/**
 * 卡片编辑框
 */

public class CardEditText extends LinearLayout implements  View.OnFocusChangeListener {

    private int iconResId;
    private ImageView icon;
    private ClearEditText editText;
    private LinearLayout rightContainer;
    private LinearLayout errorContainer;
    private TextView errorMsg;
    private View underline;

    private InputValidator validator;
    private InputMethodManager inputMethodManager;

    private int viewWidth;
    boolean focusChanged = false;
    /**
     * Mode code last passed to setEditTextType; getText reads it to decide whether to strip
     * spaces.
     */
    private int inputType;

    public CardEditText(Context context) {
        super(context);
        initView(context, null);
    }

    public CardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public CardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * The icon and edit text are taken by child position 0 and 1 of the main container, so
     * reordering the layout breaks these casts.
     */
    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_card_edit_text, this);
        LinearLayout mainContainer = (LinearLayout) findViewById(R.id.ll_container);
        icon = (ImageView) mainContainer.getChildAt(0);
        editText = (ClearEditText) mainContainer.getChildAt(1);
        rightContainer = (LinearLayout) findViewById(R.id.ll_right_container);
        errorContainer = (LinearLayout) findViewById(R.id.ll_error_container);
        errorMsg = (TextView) findViewById(R.id.tv_error_msg);
        underline = findViewById(R.id.iv_underline);

        editText.setOnFocusChangeListener(this);

        validator = new InputValidator(editText, attrs, context);
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        // With no attributes, as from the one-argument constructor, no hint, mode, icon, length
        // limit, error-clearing watcher or clear-button setting is applied.
        if(attrs != null){
            TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.CardView);
            String hint = arr.getString(R.styleable.CardView_hintText);
            inputType = arr.getInt(R.styleable.CardView_inputTypeEdt, 0);
            if(!StringUtils.isEmpty(hint)){
                editText.setHint(hint);
            }

            // This runs before the maxLength step because most modes replace the whole filter
            // array; appending afterwards keeps both the mode filters and the length limit.
            setEditTextType(inputType);

            // The default of -1 fails the greater-than-zero test, so the icon stays as the layout
            // declares it when no icon is given.
            iconResId = arr.getResourceId(R.styleable.CardView_iconId, -1);
            if(iconResId > 0){
                icon.setVisibility(View.VISIBLE);
                icon.setImageDrawable(ResourceUtil.getDrawableRes(iconResId));
            }
            // A maxLength of 0 means no extra limit; otherwise a LengthFilter is appended, so in
            // mode 5 with maxLength 10 both the 16 and the 10 limits apply and the lower one wins.
            int maxLength = arr.getInt(R.styleable.CardView_maxLength, 0);
            if (maxLength != 0) {
                InputFilter[] inputFilters = editText.getFilters();
                int length = inputFilters.length;
                inputFilters = Arrays.copyOf(inputFilters, length +1);
                inputFilters[length] = new InputFilter.LengthFilter(maxLength);
                editText.setFilters(inputFilters);
            }

            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Any edit hides a showing error and switches the underline back to its
                    // checked colour; the visibility check avoids redoing this on every keystroke.
                    if(errorContainer.getVisibility() != GONE){
                        errorContainer.setVisibility(GONE);
                        underline.setBackgroundColor(getResources().getColor(R.color.colorEdtUnderlineChecked));
                    }
                }
            });

            editText.setShowClearButton(arr.getBoolean(R.styleable.CardView_showClearButton, true));
            boolean enabled = arr.getBoolean(R.styleable.CardView_enableText, true);
            setEnabled(enabled);

            arr.recycle();
        }
    }

    /**
     * Each listed mode replaces the filter array with a new one, so calling this after
     * construction drops any maxLength filter that initView appended.
     */
    public void setEditTextType(int inputType) {
        this.inputType = inputType;
        switch (inputType) {
            case 1:
                // letters and digits only
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                InputFilter[] filters = new InputFilter[] {
                        new RegexInputFilter("^[a-zA-Z0-9]+$")
                };
                editText.setFilters(filters);
                break;
            case 2:
                // printable ASCII characters only
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                filters = new InputFilter[] {
                        new RangeInputFilter(
                                ' ', '~')
                };
                editText.setFilters(filters);
                break;
            // Password mode: no suggestions, masked characters, at most 16 characters.
            case 5:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                filters = new InputFilter[] {
                        new InputFilter.LengthFilter(16)
                };
                editText.setFilters(filters);
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
            // Length 13 counts the spaces as well as the digits; the key listener allows only
            // digits and space, and the watcher handles the grouping.
            case 6:
                // digits grouped with spaces
                filters = new InputFilter[] {
                        new InputFilter.LengthFilter(13)
                };
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                editText.setFilters(filters);
                editText.setKeyListener(DigitsKeyListener.getInstance("0123456789 "));
                editText.addTextChangedListener(new DigitSpacingWatcher(editText, 0));
                break;
            // Numeric keyboard, digits only, at most 6 characters.
            case 7:
                filters = new InputFilter[] {new InputFilter.LengthFilter(6)};
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                editText.setFilters(filters);
                editText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                break;
            // Unknown codes, including the 0 default from XML, give plain text and leave the
            // filters unchanged.
            default:
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    public void setText(String text){
        editText.setText(text);
        // Moves the cursor to the end of the new text.
        editText.setSelection(editText.getText().length());
    }

    /**
     * Only the inner edit text changes; turning off touch focus keeps a disabled card from taking
     * focus by touch.
     */
    @Override
    public void setEnabled(boolean enabled){
        editText.setEnabled(enabled);
        editText.setFocusableInTouchMode(enabled);
    }


    /**
     * In mode 6 every space is removed, so "1234 5678" returns "12345678"; other modes only trim
     * the ends.
     */
    public String getText(){
        if (editText.getText().length() > 0 && (inputType == 6)) {
            return editText.getText().toString().replace(" ", "");
        } else {
            return editText.getText().toString().trim();
        }
    }

    /**
     * Returns the text exactly as shown, spaces included, which is what the saved state stores.
     */
    public String getDisplayText(){
        return editText.getText().toString();
    }

    /**
     * Sets focusChanged on every focus event and shows the underline only while focused.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        focusChanged = true;
        if (hasFocus) {
            underline.setVisibility(View.VISIBLE);
        } else {
            underline.setVisibility(GONE);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        viewWidth = w;
    }

    /**
     * The result comes from the rules held by the validator, which addRule fills.
     */
    public boolean isValid(){
         return validator.validate();
    }

    public ClearEditText getEditText(){
        return editText;
    }

    public String getErrorText(){
        return validator.getErrorText();
    }

    /**
     * Clears the right-hand slot before adding, so it holds one view at a time.
     */
    public void setRightView(View v){
        rightContainer.setVisibility(View.VISIBLE);
        rightContainer.removeAllViews();
        rightContainer.addView(v);
    }

    public void addRule(Validator rule) throws IllegalArgumentException {
        validator.addRule(rule);
    }

    /**
     * Saves the displayed text so a restore puts back the same spacing the user saw.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.text = getDisplayText();
        return savedState;
    }

    /**
     * A state from another class is passed through unchanged; only SavedState carries text to put
     * back.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if(state instanceof SavedState){
            SavedState savedState = (SavedState) state;
            super.onRestoreInstanceState(savedState.getSuperState());
            editText.setText(savedState.text);
        }else{
            super.onRestoreInstanceState(state);
        }
    }

    /**
     * Adds the edit text's displayed text to the base view state.
     */
    private static class SavedState extends BaseSavedState {
        private String text;

        SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Reads fields in the order writeToParcel writes them: base state, then text.
         */
        private SavedState(Parcel in) {
            super(in);
            text = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(text);
        }

        //required field that makes Parcelables from a Parcel
        public static final Creator<SavedState> CREATOR =
                new Creator<SavedState>() {
                    // Builds a state from a parcel through the private constructor.
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
    }
}
