package com.za.education.widget;
// SKELETON
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
public class ProgressWebView extends WebView {
    public ProgressWebView(Context context, AttributeSet attrs) { super(context, attrs); }
}
