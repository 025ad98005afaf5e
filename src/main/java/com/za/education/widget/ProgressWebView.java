/*
 * WebView that overlays a thin horizontal progress bar at its top and passes page titles to an
 * optional listener. The constructor wires a plain WebViewClient and a WebChromeClient whose
 * callbacks drive the bar and the title listener. setCallbackEvent can be called at any time,
 * because the title callback reads the field each time a title arrives.
 */
package com.za.education.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * 顶部带加载进度条的WebView，页面标题通过CallbackEvent回传
 */
public class ProgressWebView extends WebView {

    public interface CallbackEvent {
        void onTitle(String title);
    }

    private final ProgressBar progressBar;
    private CallbackEvent callbackEvent;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        // The bar is a child view 6 pixels high and as wide as the WebView.
        addView(progressBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6));
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar is hidden once progress reaches 100 and shown again for any lower value
                // reported later.
                progressBar.setVisibility(newProgress >= 100 ? GONE : VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (callbackEvent != null) {
                    callbackEvent.onTitle(title);
                }
            }
        });
    }

    public void setCallbackEvent(CallbackEvent callbackEvent) {
        this.callbackEvent = callbackEvent;
    }
}
