/*
 * Text view that renders an HTML string as styled text through Html.fromHtml when setRichText is
 * called.
 */
package com.za.education.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 显示带HTML标记的文字
 */
public class RichText extends AppCompatTextView {

    public RichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRichText(String text) {
        setText(Html.fromHtml(text));
    }
}
