/*
 * Builds a page's view tree in code: a vertical main column for content and a bottom bar, an
 * optional 48 dp toolbar pinned above it with a 1 px line, and full-size overlay layers for
 * loading, errors and dimming. Callers assemble it piecemeal; addToolBar should run before the
 * overlay init methods, because overlayParams only leaves room for the toolbar once it exists, and
 * addContentView before initBottomView, so the bar lands after the content in the column. Toolbar
 * clicks go through dispatchClick to the hosting BaseActivity, while setToolBar refreshes the bar
 * from a ToolBarData. The show and hide methods assume the matching init method ran first.
 */
package com.za.education.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.za.education.R;
import com.za.education.base.BaseActivity;
import com.za.education.bean.ToolBarData;
import com.za.education.listener.ThrottledClickListener;

/**
 * 页面根布局：顶部工具栏、内容（可滚动）、底部栏，以及加载、错误和遮罩层。
 * 工具栏上的点击交给所在BaseActivity的onClick。
 */
public class FxRelativeLayout extends RelativeLayout {

    /**
     * 内容和底部栏自上而下排列在工具栏以下；加载、错误和遮罩层盖在工具栏以下
     */
    private final LinearLayout mainLayout;

    /**
     * Null until addToolBar runs; setToolBar and overlayParams check it to tell whether a toolbar
     * exists.
     */
    private FrameLayout toolBar;
    private ImageView backIcon;
    private ImageView exitIcon;
    private TextView titleText;
    private LinearLayout searchBox;
    private EditText searchEdit;
    private RelativeLayout rightNav;
    private TextView rightText;
    private View rightTip;
    private ImageView rightIcon;
    private ImageView rightIconTwo;
    private View bottomLine;

    /**
     * Either the caller's view or the scroll wrapper around it, whichever was added to the main
     * column.
     */
    private View contentView;
    /**
     * Stays null unless addContentView was asked to scroll, which is what hasScrollView reports.
     */
    private MyScrollView scrollView;

    private LinearLayout progressView;
    private TextView progressText;
    private LinearLayout errorView;
    private ImageView errorImage;
    private TextView errorText;
    private View shadowView;
    private LinearLayout bottomView;
    private RelativeLayout rlBottomButton;
    private Button bottomButton;

    /**
     * The main column is added first so that later children, such as the toolbar and overlays,
     * draw above it.
     */
    public FxRelativeLayout(Context context) {
        super(context);
        mainLayout = new LinearLayout(context);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        addView(mainLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Converts dp to pixels for the current density, truncating toward zero, e.g. 48 dp at density
     * 2.75 gives 132 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Clicks are ignored when the context is not a BaseActivity.
     */
    private void dispatchClick(View v) {
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).onClick(v);
        }
    }

    /**
     * Shared builder for toolbar icons: the fixed id lets the receiving onClick tell icons apart,
     * with 10 dp padding around a centred image and click forwarding.
     */
    private ImageView createIcon(int id) {
        ImageView icon = new ImageView(getContext());
        icon.setId(id);
        icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        icon.setPadding(dp(10), dp(10), dp(10), dp(10));
        icon.setOnClickListener(this::dispatchClick);
        return icon;
    }

    /**
     * 顶部工具栏：返回、关闭、标题或搜索框、右侧文字和图标
     */
    public void addToolBar() {
        toolBar = new FrameLayout(getContext());

        LinearLayout left = new LinearLayout(getContext());
        left.setGravity(Gravity.CENTER_VERTICAL);
        // The back icon's image comes from ToolBarData in setToolBar, while the close icon's image
        // is fixed here.
        backIcon = createIcon(R.id.iv_back);
        exitIcon = createIcon(R.id.iv_exit);
        exitIcon.setImageResource(R.drawable.ic_close);
        left.addView(backIcon, new LinearLayout.LayoutParams(dp(44), dp(48)));
        left.addView(exitIcon, new LinearLayout.LayoutParams(dp(44), dp(48)));
        // Left and right groups are anchored to the bar's edges inside a FrameLayout, with the
        // title or search box centred over them.
        toolBar.addView(left, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.LEFT));

        LinearLayout right = new LinearLayout(getContext());
        right.setGravity(Gravity.CENTER_VERTICAL);
        rightIconTwo = createIcon(R.id.iv_rightNav_two);
        rightIcon = createIcon(R.id.iv_rightNav);
        rightNav = new RelativeLayout(getContext());
        rightNav.setId(R.id.rl_rightNav);
        rightNav.setPadding(dp(12), 0, dp(12), 0);
        // The whole padded text area is the tap target for the right text, not just the glyphs.
        rightNav.setOnClickListener(this::dispatchClick);
        rightText = new TextView(getContext());
        rightText.setTextColor(Color.WHITE);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        LayoutParams rightTextParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rightTextParams.addRule(CENTER_VERTICAL);
        rightNav.addView(rightText, rightTextParams);
        rightTip = new View(getContext());
        rightTip.setBackgroundColor(Color.RED);
        // A 6 dp red dot pinned to the right edge of the text area, shown by setToolBar when the
        // data asks for a tip.
        LayoutParams tipParams = new LayoutParams(dp(6), dp(6));
        tipParams.addRule(ALIGN_PARENT_RIGHT);
        tipParams.topMargin = dp(10);
        rightNav.addView(rightTip, tipParams);
        right.addView(rightIconTwo, new LinearLayout.LayoutParams(dp(44), dp(48)));
        right.addView(rightIcon, new LinearLayout.LayoutParams(dp(44), dp(48)));
        right.addView(rightNav, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
        toolBar.addView(right, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT));

        titleText = new TextView(getContext());
        titleText.setTextColor(Color.WHITE);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleText.setSingleLine(true);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // The 88 dp side margins match the width of two 44 dp icons, keeping the centred title
        // clear of a pair of icons on either side; longer titles are cut with an ellipsis.
        titleParams.leftMargin = dp(88);
        titleParams.rightMargin = dp(88);
        toolBar.addView(titleText, titleParams);

        searchBox = new LinearLayout(getContext());
        searchBox.setGravity(Gravity.CENTER_VERTICAL);
        searchBox.setBackgroundColor(Color.WHITE);
        searchEdit = new EditText(getContext());
        searchEdit.setId(R.id.edt_search);
        searchEdit.setBackground(null);
        searchEdit.setSingleLine(true);
        searchEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The keyboard shows a search action, which reaches the listener set from ToolBarData in
        // setToolBar.
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEdit.setPadding(dp(8), 0, dp(8), 0);
        // Zero width with weight 1 lets the field take whatever the 34 dp search icon leaves.
        searchBox.addView(searchEdit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        ImageView searchIcon = createIcon(R.id.iv_search);
        searchIcon.setImageResource(android.R.drawable.ic_menu_search);
        searchIcon.setPadding(dp(6), dp(6), dp(6), dp(6));
        searchBox.addView(searchIcon, new LinearLayout.LayoutParams(dp(34), ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout.LayoutParams searchParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(34), Gravity.CENTER_VERTICAL);
        searchParams.leftMargin = dp(88);
        searchParams.rightMargin = dp(88);
        toolBar.addView(searchBox, searchParams);

        // 工具栏放在内容之后加入，按id查找时先找到内容里的同名控件
        addView(toolBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        ((LayoutParams) mainLayout.getLayoutParams()).topMargin = dp(48) + 1;

        // The line sits at 48 dp, directly under the toolbar, and the main column's extra 1 px
        // margin keeps content from covering it.
        bottomLine = new View(getContext());
        bottomLine.setBackgroundColor(Color.parseColor("#DDDDDD"));
        LayoutParams lineParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        lineParams.topMargin = dp(48);
        addView(bottomLine, lineParams);

        // Applies default ToolBarData immediately so every toolbar view gets an initial image,
        // text and visibility.
        setToolBar(new ToolBarData());
    }

    /**
     * 按ToolBarData刷新工具栏
     */
    public void setToolBar(ToolBarData data) {
        // Before addToolBar there are no views to update, so the call is silently ignored.
        if (toolBar == null) {
            return;
        }
        toolBar.setBackgroundColor(data.getBackgroundColor());
        backIcon.setImageResource(data.getNavigationLeftIcon());
        // A zero resource id hides the icon, letting data switch the back button off.
        backIcon.setVisibility(data.getNavigationLeftIcon() != 0 ? VISIBLE : GONE);
        exitIcon.setVisibility(data.isShowExitIcon() ? VISIBLE : GONE);
        titleText.setText(data.getTitle());

        // 搜索框替代标题
        if (data.isShowSearchBox()) {
            // Title and search box are mutually exclusive; switching modes toggles both.
            titleText.setVisibility(GONE);
            searchBox.setVisibility(VISIBLE);
            searchEdit.setHint(data.getSearchHint());
            searchEdit.setEnabled(data.isEnable());
            // Set unconditionally, so data without a listener clears any previous one.
            searchEdit.setOnEditorActionListener(data.getOnEditorActionListener());
            if (data.getTextWatcher() != null) {
                // Removing before adding keeps repeated setToolBar calls with the same watcher
                // from registering it twice.
                searchEdit.removeTextChangedListener(data.getTextWatcher());
                searchEdit.addTextChangedListener(data.getTextWatcher());
            }
            // The clear runs before the key is applied, so data with both set ends up showing the
            // key; each setText here also fires any registered watcher.
            if (data.isClearSearchBox()) {
                searchEdit.setText("");
            }
            if (data.getSearchKey() != null) {
                searchEdit.setText(data.getSearchKey());
            }
        } else {
            titleText.setVisibility(VISIBLE);
            searchBox.setVisibility(GONE);
        }

        rightIcon.setImageResource(data.getNavigationRightIcon());
        rightIcon.setVisibility(data.getNavigationRightIcon() != 0 ? VISIBLE : GONE);
        rightIconTwo.setImageResource(data.getNavigationRightIconTwo());
        rightIconTwo.setVisibility(data.getNavigationRightIconTwo() != 0 ? VISIBLE : GONE);
        rightText.setText(data.getNavigationRightText());
        // The right text area is hidden when the text is null or empty, which also hides the tip
        // dot inside it.
        rightNav.setVisibility(TextUtils.isEmpty(data.getNavigationRightText()) ? GONE : VISIBLE);
        rightTip.setVisibility(data.isShowRightNavTip() ? VISIBLE : GONE);
        bottomLine.setVisibility(data.isBottomLineEnable() ? VISIBLE : GONE);
    }

    /**
     * 工具栏搜索框中的关键字
     */
    public String getSearchBoxKey() {
        // Returns an empty string when no toolbar was built; otherwise the text with surrounding
        // whitespace trimmed.
        return searchEdit == null ? "" : searchEdit.getText().toString().trim();
    }

    /**
     * 内容区在工具栏之下、底部栏之上
     *
     * @param needScroll 是否包在可滚动的容器里
     * @param offsetTop  距工具栏的距离(px)
     */
    public void addContentView(View view, boolean needScroll, int offsetTop) {
        // Zero height with weight 1 makes the content fill the column height left after the bottom
        // bar.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
        params.topMargin = offsetTop;
        if (needScroll) {
            scrollView = new MyScrollView(getContext());
            // fillViewport stretches short content to the full viewport height instead of leaving
            // it at its wrapped height.
            scrollView.setFillViewport(true);
            scrollView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            contentView = scrollView;
        } else {
            contentView = view;
        }
        // Each call appends to the column; with two calls the weighted views share the space.
        mainLayout.addView(contentView, params);
    }

    public boolean hasScrollView() {
        return scrollView != null;
    }

    public MyScrollView getMyScrollView() {
        return scrollView;
    }

    /**
     * 覆盖内容区的层，位于工具栏之下
     */
    private LayoutParams overlayParams() {
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The margin is only added if addToolBar has already run, so overlays created earlier
        // cover the toolbar.
        if (toolBar != null) {
            params.topMargin = dp(48) + 1;
        }
        return params;
    }

    public void initProgressView() {
        progressView = new LinearLayout(getContext());
        progressView.setOrientation(LinearLayout.VERTICAL);
        progressView.setGravity(Gravity.CENTER);
        // Clickable so taps on the layer are consumed and do not reach the content beneath.
        progressView.setClickable(true);
        progressView.addView(new ProgressBar(getContext()));
        progressText = new TextView(getContext());
        progressText.setPadding(0, dp(8), 0, 0);
        progressView.addView(progressText);
        progressView.setVisibility(GONE);
        // Starts hidden; showProgressBar needs this to have run, since it reads progressView
        // without a null check.
        addView(progressView, overlayParams());
    }

    public void showProgressBar() {
        // Uses the shared loading string as the default message.
        showProgressBar(getResources().getString(R.string.all_loading));
    }

    public void showProgressBar(String message) {
        progressText.setText(message);
        progressView.setVisibility(VISIBLE);
        // bringToFront moves the layer to the end of the child order so it draws above the other
        // overlays and the column.
        progressView.bringToFront();
    }

    public void dismissProgressBar() {
        progressView.setVisibility(GONE);
    }

    public void initErrorView() {
        errorView = new LinearLayout(getContext());
        errorView.setOrientation(LinearLayout.VERTICAL);
        errorView.setGravity(Gravity.CENTER);
        errorView.setClickable(true);
        errorImage = new ImageView(getContext());
        errorView.addView(errorImage);
        errorText = new TextView(getContext());
        errorText.setPadding(0, dp(10), 0, 0);
        errorView.addView(errorText);
        errorView.setVisibility(GONE);
        addView(errorView, overlayParams());
    }

    /**
     * Requires initErrorView to have run; the image and text are replaced on every call.
     */
    public void showErrView(int drawableId, String text) {
        errorImage.setImageResource(drawableId);
        errorText.setText(text);
        errorView.setVisibility(VISIBLE);
        errorView.bringToFront();
    }

    public void hideErrView() {
        errorView.setVisibility(GONE);
    }

    public void initShadowView() {
        shadowView = new View(getContext());
        shadowView.setBackgroundColor(Color.BLACK);
        // 40% opaque black dims whatever sits below the layer while still blocking taps on it.
        shadowView.setAlpha(0.4f);
        shadowView.setClickable(true);
        shadowView.setVisibility(GONE);
        addView(shadowView, overlayParams());
    }

    public void showShadowView() {
        shadowView.setVisibility(VISIBLE);
        shadowView.bringToFront();
    }

    public void hideShadowView() {
        shadowView.setVisibility(GONE);
    }

    /**
     * Replaces the top margin set by overlayParams, e.g. to leave more than the toolbar uncovered.
     */
    public void setShadowViewMarginTop(int value) {
        LayoutParams params = (LayoutParams) shadowView.getLayoutParams();
        params.topMargin = value;
        shadowView.setLayoutParams(params);
    }

    public void setShadowViewAlpha(float alpha) {
        shadowView.setAlpha(alpha);
    }

    /**
     * Taps on the dimmed area go to this listener; without one they are only swallowed.
     */
    public void setOnShadownViewClick(ThrottledClickListener listener) {
        shadowView.setOnClickListener(listener);
    }

    /**
     * 底部栏：可放自定义View或一个按钮，默认隐藏
     */
    public void initBottomView() {
        // The bar and its button row both start hidden, so an empty bar takes no height in the
        // column.
        bottomView = new LinearLayout(getContext());
        bottomView.setOrientation(LinearLayout.VERTICAL);
        bottomView.setVisibility(GONE);
        rlBottomButton = new RelativeLayout(getContext());
        rlBottomButton.setPadding(dp(15), dp(8), dp(15), dp(8));
        rlBottomButton.setVisibility(GONE);
        bottomButton = new Button(getContext());
        bottomButton.setTextColor(Color.WHITE);
        bottomButton.setBackgroundColor(getResources().getColor(R.color.orangered));
        rlBottomButton.addView(bottomButton, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
        bottomView.addView(rlBottomButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Appended to the main column, so it lands below whatever content was added before this
        // call.
        mainLayout.addView(bottomView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Custom views stack under the button row in call order, and adding any makes the bar visible.
     */
    public void addBottomBar(View view) {
        bottomView.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bottomView.setVisibility(VISIBLE);
    }

    /**
     * Shows both the button row and the bar, replacing any earlier click listener on the button.
     */
    public void showBottomButton(String text, OnClickListener onClickListener) {
        bottomButton.setText(text);
        bottomButton.setOnClickListener(onClickListener);
        rlBottomButton.setVisibility(VISIBLE);
        bottomView.setVisibility(VISIBLE);
    }

    public void setBootomButtonText(String text) {
        bottomButton.setText(text);
    }

    public RelativeLayout getRlBottomButton() {
        return rlBottomButton;
    }

    /**
     * 收起软键盘并清除焦点
     */
    public void hideSoftInput() {
        // Only a focused view inside this layout loses focus; the keyboard is then hidden through
        // this layout's window token.
        View focus = findFocus();
        if (focus != null) {
            focus.clearFocus();
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }
}
