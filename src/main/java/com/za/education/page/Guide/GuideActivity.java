/*
 * Shows three intro pages in a ViewPager with three dot indicators. The dot for the current page
 * is disabled and the others are enabled. The user reaches login either with the go button or by
 * dragging on the last page without the pager settling. The toolbar is hidden, and the presenter
 * is an empty placeholder created lazily.
 */
package com.za.education.page.Guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.ViewPagerAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.util.AnnotationsUtil;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/service/guide")
public class GuideActivity extends BaseActivity<GuideContract.GuideView, GuideContract.GuidePresenter> implements GuideContract.GuideView {
    @AnnotationsUtil.ViewInject(viewId = R.id.viewpager)
    private ViewPager viewPager;
    public static final String TAG = "GuideActivity";
    private ViewPagerAdapter pagerAdapter;
    private List<View> pages;
    @AnnotationsUtil.ViewInject(viewId = R.id.iv_firstDot)
    private ImageView firstDot;
    @AnnotationsUtil.ViewInject(viewId = R.id.iv_secondDot)
    private ImageView secondDot;
    @AnnotationsUtil.ViewInject(viewId = R.id.iv_thirdDot)
    private ImageView thirdDot;
    private GuidePresenterImpl presenter;
    /**
     * Filled in page order, so a dot's index equals its page position.
     */
    private List<ImageView> dots = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.act_guide;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the toolbar setting is in place while the base activity is
        // created.
        setShowToolBar(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        viewPager.addOnPageChangeListener(pageChangeListener);
        pages = new ArrayList<>();
        dots.add(firstDot);
        dots.add(secondDot);
        dots.add(thirdDot);

        initPager();
        // Marks the first dot explicitly, so the indicator is right before any page change is
        // reported.
        updateDots(0);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_go:
                openLogin();
                break;
        }
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    public void initSuccess() {

    }

    private void initPager() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent, so each page is a standalone view handed to the adapter.
        pages.add(inflater.inflate(R.layout.act_guide_first_pager, null));
        pages.add(inflater.inflate(R.layout.act_guide_second_pager, null));
        pages.add(inflater.inflate(R.layout.act_guide_thrid_pager, null));

        pagerAdapter = new ViewPagerAdapter();
        pagerAdapter.setViews(pages);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
    }

    private void openLogin() {
        openActivity("/user/login", true);
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        int currentPage = 0;
        // Reset to false when a drag starts and set to true by settling or after an idle state, so
        // false at idle means a drag ended without settling.
        boolean userDragged = false;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            updateDots(position);
            setCurrentPage(position);
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Leaving the last page by a drag that does not settle opens the login page
            switch (state) {
                // A new drag clears the flag, so only what happens after this drag decides whether
                // login opens.
                case ViewPager.SCROLL_STATE_DRAGGING:
                    userDragged = false;
                    break;

                case ViewPager.SCROLL_STATE_IDLE:
                    // With three pages, the last index is 2. Trace on page 2: DRAGGING sets false,
                    // and going straight to IDLE opens login; if SETTLING comes first, it sets
                    // true and nothing opens.
                    if (viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1 && !userDragged) {
                        openLogin();
                    }

                    // Set after every idle so that a later idle without a new drag cannot open
                    // login again.
                    userDragged = true;
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:
                    userDragged = true;
                    break;
            }
        }

    };

    /**
     * Any position outside 0 to 2 leaves all three dots enabled.
     */
    private void updateDots(int position) {
        for (int i = 0; i < dots.size(); i++) {
            if (i == position) {
                dots.get(i).setEnabled(false);
            } else {
                dots.get(i).setEnabled(true);
            }
        }
    }

    @Override
    public GuideContract.GuidePresenter getPresenter() {
        if (presenter == null) {
            presenter = new GuidePresenterImpl();
        }
        return presenter;
    }
}
