// Stand-in for ImagePreview's GPreviewActivity (not served): shows the images full screen in a pager, each loaded by ZoomMediaLoader's loader.
package com.previewlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;

public class GPreviewActivity extends Activity {

    static final String EXTRA_IMAGES = "imagePaths";
    static final String EXTRA_POSITION = "position";
    static final String EXTRA_SINGLE_FLING = "isSingleFling";
    static final String EXTRA_DRAG = "isDrag";
    static final String EXTRA_TYPE = "type";

    private ArrayList<IThumbViewInfo> images;
    private TextView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        images = getIntent().getParcelableArrayListExtra(EXTRA_IMAGES);
        if (images == null) {
            images = new ArrayList<>();
        }
        final boolean singleFling = getIntent().getBooleanExtra(EXTRA_SINGLE_FLING, false);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A plain ImageView with no pinch zoom, unlike the library's preview pages, which
                // can be zoomed.
                ImageView imageView = new ImageView(GPreviewActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (singleFling) {
                    imageView.setOnClickListener(v -> finish());
                }
                container.addView(imageView);
                ZoomMediaLoader.getInstance().getLoader()
                        .displayImage(GPreviewActivity.this, images.get(position).getUrl(), imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        root.addView(pager);

        // With no type set, no indicator appears here; the library also offers a dot indicator.
        if (getIntent().getSerializableExtra(EXTRA_TYPE) == GPreviewBuilder.IndicatorType.Number) {
            indicator = new TextView(this);
            indicator.setTextColor(Color.WHITE);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            lp.bottomMargin = 48;
            root.addView(indicator, lp);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        setContentView(root);

        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        pager.setCurrentItem(position, false);
        showIndicator(position);
    }

    private void showIndicator(int position) {
        if (indicator != null) {
            indicator.setText((position + 1) + "/" + images.size());
        }
    }
}
