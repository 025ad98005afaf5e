/*
 * Carries the settings a toolbar view needs: the title, left and right navigation icons or text,
 * visibility flags, a background colour, and an optional search box with its hint, enabled flag
 * and callbacks. Callers fill it through setters and the setShowSearchBox overloads, and reset
 * restores the navigation and visibility part so one instance can be reused. getBackgroundColor
 * resolves a colour resource id and falls back to the app toolbar colour when none is set.
 */
package com.za.education.bean;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.za.education.R;
import com.za.education.util.ResourceUtil;

public class ToolBarData {

    /**
     * 是否开启 ToolBar 底部线条
     */
    private boolean bottomLineEnable;

    private String title;

    /**
     * 是否显示退出图标
     */
    private boolean isShowExitIcon;

    /**
     * 是否显示右侧导航提示
     */
    private boolean isShowRightNavTip;

    /**
     * 默认显示返回图标
     */
    private int navigationLeftIcon = R.drawable.ic_back;

    /**
     * 默认不显示 NavigationRight
     */
    private int navigationRightIcon;

    /**
     * Returns the second right icon's resource id, which is 0 unless set; reset leaves it
     * unchanged.
     */
    public int getNavigationRightIconTwo() {
        return navigationRightIconTwo;
    }

    public void setNavigationRightIconTwo(int navigationRightIconTwo) {
        this.navigationRightIconTwo = navigationRightIconTwo;
    }

    /**
     * 默认不显示 NavigationRight
     */
    private  int navigationRightIconTwo;

    /**
     * 默认不显示 NavigationRight
     */
    public String navigationRightText;

    /**
     * 是否显示搜索框
     */
    private boolean isShowSearchBox;

    /**
     * 搜索框提示语
     */
    private String searchHint;

    /**
     * 搜索框是否启用
     */
    private boolean enable;

    /**
     * 搜索框回车事件
     */
    private TextView.OnEditorActionListener onEditorActionListener;

    /**
     * 搜索框文本输入监听
     */
    private TextWatcher textWatcher;

    private String searchKey;

    /**
     * 是否清空搜索框
     */
    private boolean isClearSearchBox;

    private View.OnClickListener mOnClickListener;

    /**
     * Holds a colour resource id, not a colour value. 0 means unset and is replaced on the first
     * read by getBackgroundColor.
     */
    private int backgroundColor;

    public boolean isBottomLineEnable() {
        return bottomLineEnable;
    }

    public void setBottomLineEnable(boolean bottomLineEnable) {
        this.bottomLineEnable = bottomLineEnable;
    }

    public boolean isShowExitIcon() {
        return isShowExitIcon;
    }

    public void setShowExitIcon(boolean showExitIcon) {
        isShowExitIcon = showExitIcon;
    }

    public boolean isShowRightNavTip() {
        return isShowRightNavTip;
    }

    public void setShowRightNavTip(boolean showRightNavTip) {
        isShowRightNavTip = showRightNavTip;
    }

    public boolean isShowSearchBox() {
        return isShowSearchBox;
    }

    public boolean isClearSearchBox() {
        return isClearSearchBox;
    }

    public void setClearSearchBox(boolean clearSearchBox) {
        isClearSearchBox = clearSearchBox;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    /**
     * Each shorter overload fills in the missing arguments and ends in the five-argument form: the
     * fixed default hint, null for whichever callback was not given, and enable set to true unless
     * passed. Because all five fields are overwritten, a call with only a TextWatcher clears an
     * earlier OnEditorActionListener, and vice versa.
     */
    public void setShowSearchBox(boolean showSearchBox,
                                 TextView.OnEditorActionListener onEditorActionListener) {
        setShowSearchBox(showSearchBox, "请输入关键字", onEditorActionListener, null);
    }

    public void setShowSearchBox(boolean showSearchBox,
                                 TextView.OnEditorActionListener onEditorActionListener,
                                 boolean enable) {
        setShowSearchBox(showSearchBox, "请输入关键字", onEditorActionListener, null, enable);
    }

    public void setShowSearchBox(boolean showSearchBox, TextWatcher textWatcher) {
        setShowSearchBox(showSearchBox, "请输入关键字", null, textWatcher);
    }

    public void setShowSearchBox(boolean showSearchBox, TextWatcher textWatcher, boolean enable) {
        setShowSearchBox(showSearchBox, "请输入关键字", null, textWatcher, enable);
    }

    public void setShowSearchBox(boolean showSearchBox, String searchHint, TextView.OnEditorActionListener onEditorActionListener) {
        setShowSearchBox(showSearchBox, searchHint, onEditorActionListener, null);
    }

    public void setShowSearchBox(boolean showSearchBox, String searchHint, TextView.OnEditorActionListener onEditorActionListener, TextWatcher textWatcher) {
        setShowSearchBox(showSearchBox, searchHint, onEditorActionListener, textWatcher, true);
    }

    /**
     * Sets the five search-box fields together; searchKey and the clear flag are kept separately
     * and are not touched here.
     */
    public void setShowSearchBox(boolean showSearchBox, String searchHint, TextView.OnEditorActionListener onEditorActionListener, TextWatcher textWatcher, boolean enable) {
        this.isShowSearchBox = showSearchBox;
        this.searchHint = searchHint;
        this.onEditorActionListener = onEditorActionListener;
        this.textWatcher = textWatcher;
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getNavigationLeftIcon() {
        return navigationLeftIcon;
    }

    public void setNavigationLeftIcon(int navigationLeftIcon) {
        this.navigationLeftIcon = navigationLeftIcon;
    }

    public int getNavigationRightIcon() {
        return navigationRightIcon;
    }

    public void setNavigationRightIcon(int navigationRightIcon) {
        this.navigationRightIcon = navigationRightIcon;
    }

    public int getBackgroundColor() {
        // Writes the fallback into the field, so after the first call the field is no longer 0.
        // Calling setBackgroundColor(0) again brings back the default on the next read.
        if (backgroundColor == 0) {
            backgroundColor = R.color.app_toolbar_color;
        }

        // The stored value is passed to ResourceUtil.getColorRes, the same path the R.color
        // fallback takes, so setBackgroundColor should receive a colour resource id.
        return ResourceUtil.getColorRes(backgroundColor);
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getNavigationRightText() {
        return navigationRightText;
    }

    public void setNavigationRightText(String navigationRightText) {
        this.navigationRightText = navigationRightText;
    }

    public String getSearchHint() {
        return searchHint;
    }

    public void setSearchHint(String searchHint) {
        this.searchHint = searchHint;
    }

    public TextView.OnEditorActionListener getOnEditorActionListener() {
        return onEditorActionListener;
    }

    public TextWatcher getTextWatcher() {
        return textWatcher;
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    /**
     * Restores the title, both navigation icons, the right text, the exit icon, the right tip and
     * search-box visibility, and turns the bottom line on, although a new instance starts with it
     * off. The search hint, listeners, enable flag, search key, clear flag, second right icon,
     * click listener and background colour keep their values.
     */
    public void reset(){
        title = "";
        navigationLeftIcon = R.drawable.ic_back;
        navigationRightIcon = 0;
        navigationRightText = "";
        isShowExitIcon = false;
        isShowRightNavTip = false;
        isShowSearchBox = false;
        bottomLineEnable = true;
    }
}
