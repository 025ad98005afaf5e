/*
 * Shows one document chapter by chapter: a web view renders the selected chapter's HTML and a side
 * menu lists all chapters. initialize sizes and wires the menu, configures the web view and starts
 * StandardDetailPresenter, which loads the document and calls initSuccess. initSuccess fills the
 * menu and shows the chapter named by the presenter's chapterId, and a chapter tap changes
 * chapterId and reruns refreshChapter. showMenu and hideMenu slide the menu and its icon and keep
 * menuOpen in step for the icon's click handler.
 */
package com.za.education.page.StandardDetail;

import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.util.ScreenUtils;
import com.common.util.StringUtils;
import com.nineoldandroids.animation.ObjectAnimator;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.za.education.R;
import com.za.education.adapter.ChapterAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.bean.Chapter;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.ResourceUtil;
import com.za.education.util.ViewUtils;
import com.za.education.widget.AutoSplitTextView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

@Route(path = "/service/standarddetail")
public class StandardDetailActivity extends BaseActivity<StandardDetailContract.StandardDetailView, StandardDetailContract.StandardDetailBasePresenter>
    implements StandardDetailContract.StandardDetailView {

  public static final String TAG = "StandardDetailActivity";

  @AnnotationsUtil.ViewInject(viewId = R.id.rv_menu)
  private RecyclerView menuList;

  @AnnotationsUtil.ViewInject(viewId = R.id.iv_menu)
  private ImageView menuIcon;

  @AnnotationsUtil.ViewInject(viewId = R.id.tv_title)
  private AutoSplitTextView titleView;

  @AnnotationsUtil.ViewInject(viewId = R.id.webview)
  private WebView webView;

  @AnnotationsUtil.ViewInject(viewId = R.id.v_shadow)
  private View shadowView;

  /**
   * Set when an open or close animation starts, not when it ends, so a quick second tap toggles
   * against the intended state.
   */
  private boolean menuOpen;
  private ChapterAdapter menuAdapter;
  private StandardDetailPresenter presenter;


  /**
   * Both onCreate overloads set the white background before calling through to the base class.
   */
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    setBackgroundColor(R.color.white);
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
    setBackgroundColor(R.color.white);
    super.onCreate(savedInstanceState, persistentState);
  }

  @Override
  public void initialize() {
    mToolBarData.setTitle("法规标准数据库");
    requestToolBar();

    // Menu width is 60% of the screen width, truncated to an int: a 1080 px wide screen gives 648.
    // That value and its negative go to setMargins for the menu list.
    int drawerContentSize = (int) (ScreenUtils.getScreenWidth(this) * 0.6f);
    ViewUtils.setMargins(menuList, drawerContentSize, -drawerContentSize, 0);

    GridLayoutManager layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);

    menuList.setItemAnimator(new DefaultItemAnimator());
    menuList.setLayoutManager(layoutManager);

    // Chapter taps reach onChapterClick, which casts the clicked view's tag to Chapter, so the
    // adapter's item views must carry their Chapter as tag.
    menuAdapter = new ChapterAdapter(this, R.layout.act_standard_menu_item);
    menuList.setAdapter(menuAdapter);
    menuAdapter.setClickListener(menuItemClickListener);

    initWebView();

    presenter.init();
  }

  private void initWebView() {
    WebSettings webSettings = webView.getSettings();
    DisplayMetrics metrics = getResources().getDisplayMetrics();
    int density = metrics.densityDpi;
    // Default zoom follows screen density: high density uses FAR, medium uses MEDIUM, and every
    // other density, lower or higher, falls to CLOSE.
    if (density == DisplayMetrics.DENSITY_HIGH) {
      webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
    } else if (density == DisplayMetrics.DENSITY_MEDIUM) {
      webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
    } else {
      webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
    }
    webView.setVerticalScrollBarEnabled(false);
    webSettings.setJavaScriptEnabled(true);
    webSettings.setBlockNetworkImage(false);
    webSettings.setDefaultTextEncodingName("UTF-8");
    webView.setWebChromeClient(new WebChromeClient() {
    });

    // 设置支持缩放
    webSettings.setSupportZoom(true);
    webSettings.setCacheMode(2);
    // 支持内容重新布局
    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    // 支持缩放
    webSettings.setBuiltInZoomControls(true);
    // 隐藏webview缩放按钮
    webSettings.setDisplayZoomControls(false);
    // 不显示水平滚动条
    webView.setHorizontalScrollBarEnabled(false);
    // 不显示垂直滚动条
    webView.setVerticalScrollBarEnabled(false);
    // 设置不用系统浏览器打开,直接显示在当前Webview
    webView.setWebViewClient(new WebViewClient() {
      // 证书校验失败时取消加载
      @Override
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError ssError) {
        handler.cancel();
      }

      // 网页加载完毕
      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Makes the title view visible once a page has loaded; no code here hides it again.
        titleView.setVisibility(View.VISIBLE);
      }
    });

    webSettings.setDomStorageEnabled(false);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      webSettings.setMixedContentMode(0);
    }
  }

  private PositionClickListener menuItemClickListener = this::onChapterClick;

  private void onChapterClick(int position, View view) {
    // Closes the menu first, then switches the presenter's chapterId and redraws, so selection,
    // scroll position, title and content all follow the tapped chapter.
    hideMenu();
    Chapter tag = (Chapter) view.getTag();
    presenter.chapterId = tag.getId();
    refreshChapter();
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
      // Tapping the content area or the shadow behind the open menu closes the menu.
      case R.id.tv_content:
      case R.id.v_shadow:
        hideMenu();
        break;

      // Toggles on menuOpen; showMenu is the opening path.
      case R.id.iv_menu:
        if (menuOpen) {
          hideMenu();
        } else {
          showMenu();
        }
        break;
    }
  }

  private void showMenu() {
    // The shadow appears at once, while the menu and icon take 150 ms to slide.
    shadowView.setVisibility(View.VISIBLE);

    // translationX targets are absolute: opening moves the list to plus its width and closing to
    // minus its width, while the icon moves to plus the list width or back to 0.
    ObjectAnimator menuListAnimator = ObjectAnimator.ofFloat(menuList, "translationX", menuList.getWidth());
    menuListAnimator.setInterpolator(new DecelerateInterpolator());
    menuListAnimator.setDuration(150L);
    menuListAnimator.start();

    ObjectAnimator iconAnimator = ObjectAnimator.ofFloat(menuIcon, "translationX", menuList.getWidth());
    iconAnimator.setInterpolator(new AccelerateInterpolator());
    iconAnimator.setDuration(150L);
    iconAnimator.start();

    menuOpen = true;
  }

  private void hideMenu() {
    shadowView.setVisibility(View.GONE);

    ObjectAnimator menuListAnimator = ObjectAnimator.ofFloat(menuList, "translationX", -menuList.getWidth());
    menuListAnimator.setInterpolator(new AccelerateInterpolator());
    menuListAnimator.setDuration(150L);
    menuListAnimator.start();

    ObjectAnimator iconAnimator = ObjectAnimator.ofFloat(menuIcon, "translationX", 0);
    iconAnimator.setInterpolator(new AccelerateInterpolator());
    iconAnimator.setDuration(150L);
    iconAnimator.start();

    menuOpen = false;
  }

  @Override
  public StandardDetailContract.StandardDetailBasePresenter getPresenter() {
    if (presenter == null) {
      presenter = new StandardDetailPresenter();
    }
    return presenter;
  }

  @Override
  public void initSuccess() {
    // The menu must be filled before refreshChapter, which looks up chapterId through the adapter.
    menuAdapter.setData(presenter.document.getChapters());
    refreshChapter();
  }

  private void refreshChapter() {
    // All three lookups go through the adapter by chapter id, so the id from the bundle or a tap
    // must match a chapter in the loaded document.
    menuAdapter.selectChapter(presenter.chapterId);
    menuList.scrollToPosition(menuAdapter.indexOfChapter(presenter.chapterId));

    Chapter chapter = menuAdapter.findChapter(presenter.chapterId);
    // The title is updated only when non-empty, as serial number, a space, then the title: serial
    // 3.1 with title Scope shows "3.1 Scope". An empty title leaves the previous chapter's text in
    // place.
    if (!StringUtils.isEmpty(chapter.getTitle())) {
      titleView.setMText(chapter.getSerialNo() + " " + chapter.getTitle());
      titleView.setTextColor(ResourceUtil.getColorRes(R.color.colorTextNormal));
    }
    // Likewise, empty content leaves the previous chapter's page in the web view. The HTML is
    // loaded with no base URL, after the image widths are rewritten.
    if (!StringUtils.isEmpty(chapter.getContent())) {
      webView.loadDataWithBaseURL(null, getNewContent(chapter.getContent()), "text/html", "UTF-8", null);
    }
  }

  // Stretches every image to the full width; on a parse failure the original HTML is returned
  public static String getNewContent(String htmlText) {
    try {
      // Jsoup.parse builds a whole document, so the returned string carries html, head and body
      // wrappers even for a fragment. For example, <img src=a.png> comes back inside body as <img
      // src="a.png" width="100%" height="auto">.
      Document document = Jsoup.parse(htmlText);
      for (Element element : document.getElementsByTag("img")) {
        element.attr("width", "100%").attr("height", "auto");
      }
      htmlText = document.toString();
    } catch (Exception e) {
    }
    return htmlText;
  }

  @Override
  public int getLayoutId() {
    return R.layout.act_standard_detail;
  }

  @Override
  public String getTagName() {
    return TAG;
  }
}
