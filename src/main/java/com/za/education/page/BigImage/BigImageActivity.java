/*
 * Shows one image full screen, growing out of a rectangle on the launching screen. initialize
 * reads the start rectangle and the URL from the intent, builds a SmoothImageView in code and
 * makes it the whole content view. A tap on the image or the back key closes the screen with
 * window transitions turned off. The presenter is created lazily and holds no logic.
 */
package com.za.education.page.BigImage;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.base.BaseActivity;
import com.za.education.util.ImageLoader;
import com.za.education.widget.SmoothImageView;

@Route(path = "/service/bigimage")
public class BigImageActivity extends BaseActivity<BigImageContract.BigImageView, BigImageContract.BigImagePresenter> implements BigImageContract.BigImageView {
    public static final String TAG = "BigImageActivity";

    private BigImagePresenterImpl presenter;
    /**
     * Start rectangle of the image as passed in the intent extras; each one is 0 when its extra is
     * missing.
     */
    private int locationX, locationY, width, height;
    private SmoothImageView imageView;
    private String imageUrl;

    private int placeholderRes = R.mipmap.ic_logo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowToolBar(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        locationX = getIntent().getIntExtra("LocationX", 0);
        locationY = getIntent().getIntExtra("LocationY", 0);
        width = getIntent().getIntExtra("Width", 0);
        height = getIntent().getIntExtra("Height", 0);
        // ImageUrl has no default, so imageUrl is null when the extra is absent, and it is handed
        // to ImageLoader as it is.
        imageUrl = getIntent().getStringExtra("ImageUrl");

        imageView = new SmoothImageView(this);
        // The original size and position go in before transformIn is called to start the enter
        // transition.
        imageView.setOriginalInfo(width, height, locationX, locationY);
        imageView.transformIn();
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoader.loadImage(imageUrl, imageView);
        // setContentView replaces whatever content the activity had, leaving the image view as its
        // only content.
        setContentView(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                destoryActivity();
                // Passing 0 for both animations drops the default window transition when this
                // screen closes.
                overridePendingTransition(0, 0);
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {

        }
    }

    public void initSuccess() {
    }

    @Override
    public BigImageContract.BigImagePresenter getPresenter() {
        if (presenter == null) {
            presenter = new BigImagePresenterImpl();
        }
        return presenter;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here and consumed by returning true, so it closes without a window
        // animation, just as a tap on the image does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(0, 0);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_about;
    }

    @Override
    public String getTagName() {
        return TAG;
    }

}
