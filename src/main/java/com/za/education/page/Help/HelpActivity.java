/*
 * Shows a one-column list of help videos and opens the video player for a tapped item. initialize
 * sets up the list and its adapter, then asks the presenter to load. The presenter calls back
 * initSuccess, which hands its parsed list to the adapter. getPresenter creates the presenter
 * lazily and keeps it in the same field that initialize and initSuccess read.
 */
package com.za.education.page.Help;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.HelpAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.bean.Help;
import com.za.education.listener.PositionClickListener;
import com.za.education.page.Help.HelpContract.HelpPresenterBase;
import com.za.education.page.Help.HelpContract.HelpView;
import com.za.education.util.AnnotationsUtil;

@Route(path = "/service/help")
public class HelpActivity extends BaseActivity<HelpView,HelpPresenterBase> implements HelpView {

    public static final String TAG = "HelpActivity";
    //view

    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private RecyclerView recyclerView;


    //data

    private HelpAdapter adapter;
    private HelpPresenter presenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The background colour is set before the base onCreate runs.
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_list;
    }


    @Override
    public void initialize() {
        mToolBarData.setTitle("使用指南");
        requestToolBar();
        // A GridLayoutManager with a span count of 1 lays the items out as a single vertical
        // column.
        GridLayoutManager mGridManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(mGridManager);
        adapter = new HelpAdapter(this, R.layout.view_simple_item);
        adapter.setClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);
        // Loading starts only after the adapter is attached, because initSuccess writes straight
        // into the adapter.
        presenter.init();
    }

    PositionClickListener itemClickListener = (pos, view) -> openVideo(pos,view);

    private void openVideo(int pos,View view) {
        // The clicked view's tag must hold the Help item, and the list position is not used. Any
        // other tag type throws ClassCastException.
        Help help = (Help) view.getTag();
        // Slides the player in from the bottom with no exit animation, passing the item's URL, its
        // name as the title, and mode 3.
        openActivity("/video/videoPlayer", R.anim.push_bottom_in, 0, false, "VideoPath",help.getUrl(),"title",help.getName(),"Mode",3);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {


        }
    }


    @Override
    public HelpPresenterBase getPresenter() {
        if(presenter == null)
        {
            presenter=new HelpPresenter();
        }
        return presenter;
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    @Override
    public void initSuccess() {
            // Reads helpList after the presenter has replaced it with the parsed response.
            adapter.setData(presenter.helpList);
    }
}
