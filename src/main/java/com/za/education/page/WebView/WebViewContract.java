/*
 * Binds the web view screen to its presenter type; neither side adds members beyond its base.
 */
package com.za.education.page.WebView;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface WebViewContract
{
    public interface WebViewView extends BaseView {

    }

    public abstract class WebViewBasePresenter extends BasePresenter<WebViewView> {

    }
}
