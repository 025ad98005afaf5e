/*
 * Presenter for the web view screen; it adds no behavior to its base.
 */
package com.za.education.page.WebView;

public class WebViewPresenter extends WebViewContract.WebViewBasePresenter{

}
