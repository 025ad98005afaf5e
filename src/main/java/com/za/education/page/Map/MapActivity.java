/*
 * Map screen for picking a point of interest. The map opens on the last stored location, and
 * whenever the camera stops moving the presenter lists nearby POIs page by page in the main list.
 * Tapping the toolbar search box switches to a keyword mode that hides the map layout and shows a
 * second list, updated as the text changes. Choosing an item in either list finishes with
 * RESULT_OK and the PoiItem under the extra item. pageIndex and cameraPosition are shared by the
 * camera listener, the load-more listener and searchNearbyPois.
 */
package com.za.education.page.Map;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.za.education.R;
import com.za.education.adapter.PoiItemAdapter;
import com.za.education.adapter.PoiSearchAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.bean.LocationInfo;
import com.za.education.api.AppDataStore;
import com.za.education.listener.PositionClickListener;
import com.za.education.page.Map.MapContract.MapPresenter;
import com.za.education.page.Map.MapContract.MapView2;
import com.za.education.util.AnnotationsUtil;
import com.za.jdsjlzx.listener.OnLoadMoreListener;
import com.za.jdsjlzx.recyclerview.LRecyclerView;
import com.za.jdsjlzx.recyclerview.LRecyclerViewAdapter;

@Route(path = "/service/map")
public class MapActivity extends BaseActivity<MapView2, MapPresenter>
        implements MapView2 {

    public static final String TAG = MapActivity.class.getSimpleName();

    @AnnotationsUtil.ViewInject(viewId = R.id.map_view)
    private MapView mapView;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_root)
    private LinearLayout rootLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.rc_map)
    private LRecyclerView poiRecyclerView;
    @AnnotationsUtil.ViewInject(viewId = R.id.rv_search)
    private RecyclerView searchRecyclerView;

    private AMap aMap;      // 地图对象

    private PoiItemAdapter poiAdapter;
    private PoiSearchAdapter searchAdapter;
    private LRecyclerViewAdapter poiWrapperAdapter;

    /**
     * 1-based page of the nearby search. The camera listener resets it to 1 and load-more
     * increments it, which tells the presenter whether to clear the list or append to it.
     */
    private int pageIndex = 1;

    /**
     * Last settled camera, set in onCameraChangeFinish. searchNearbyPois uses its target as the
     * search centre, so it must be set before any nearby search or load-more runs.
     */
    private CameraPosition cameraPosition;

    private MapPresenterImpl presenter;

    /**
     * Passed to the nearby POI query as its type argument, with entries separated by |.
     */
    private String keywordFilter = "汽车服务|汽车销售|//汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|//住宿服务"
            +"|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|//金融保险服务|公司企业|地名地址信息|公共设施";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // MapView needs the activity's lifecycle forwarded to it. Each override calls the matching
        // map method after super, and onCreate hands over the saved state so the map can restore
        // itself.
        super.onCreate(savedInstanceState);
        // 调用地图的创建初始化
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public MapPresenter getPresenter() {
        if (presenter == null) presenter = new MapPresenterImpl();
        return presenter;
    }

    @Override
    public void initialize() {
        // 设置标题栏
        mToolBarData.setTitle("");
        // The third argument is false here and on cancel, and true only when onClick enters search
        // mode.
        mToolBarData.setShowSearchBox(true, searchTextWatcher, false);
        requestToolBar();
        // 初始化map视图
        initMap();
        // 配置列表适配器
        poiAdapter = new PoiItemAdapter(activity);
        poiRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        poiRecyclerView.addItemDecoration(new DividerItemDecoration(activity, 1));
        poiWrapperAdapter = new LRecyclerViewAdapter(poiAdapter);
        poiRecyclerView.setFooterViewHint(
                "拼命加载中...",
                "没有更多数据啦",
                "网络不给力啊，点击再试一次吧"
        );
        poiRecyclerView.setAdapter(poiWrapperAdapter);
        poiRecyclerView.setOnLoadMoreListener(loadMoreListener);
        // With pull refresh off, the list reloads only from camera moves and load-more.
        poiRecyclerView.setPullRefreshEnabled(false);
        // 配置地址搜索适配器
        searchAdapter = new PoiSearchAdapter(activity);
        searchRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        searchRecyclerView.addItemDecoration(new DividerItemDecoration(activity, 1));
        searchRecyclerView.setAdapter(searchAdapter);

        // Both listeners cast the clicked view's tag to PoiItem and send that item back as the
        // result.
        searchAdapter.setClickListener(new PositionClickListener() {
            @Override
            public void onClick(int position, View view) {
                PoiItem poiItem = (PoiItem) view.getTag();
                returnPoiResult(poiItem);
            }
        });
        poiAdapter.setClickListener(new PositionClickListener() {
            @Override
            public void onClick(int position, View view) {
                PoiItem poiItem = (PoiItem) view.getTag();
                returnPoiResult(poiItem);
            }
        });
    }


    private void initMap() {
        // The map is fetched only once. It is then centred at zoom 18 on the last stored location
        // before the change listener is attached.
        if (aMap == null) aMap = mapView.getMap();
        // 移除缩放控件
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // 关闭地图Tilt手势
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        // 设置logo位置
        aMap.getUiSettings().setLogoPosition(2);

        // Requires AppDataStore to hold a last location. Its city is also the city both presenter
        // searches limit results to.
        LocationInfo locationInfo = AppDataStore.getInstance().getLastLocation();
        LatLng location = new LatLng(
                locationInfo.getLatitude(),
                locationInfo.getLongitude()
        );
        // 设置地图中心点位置
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 18));
        // 设置地图changed监听
        aMap.setOnCameraChangeListener(cameraChangeListener);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // 设置搜索框样式
            case R.id.edt_search:
                // Runs only while the box is not focusable, so a tap during search mode does
                // nothing. The toolbar is rebuilt with a cancel label, focus and the keyboard go
                // to the box, and the map layout is swapped for an emptied search list.
                if (!v.isFocusable()) {
                    mToolBarData.setShowSearchBox(true, searchTextWatcher, true);
                    mToolBarData.setNavigationRightText("取消");
                    requestToolBar();
                    v.requestFocus();
                    InputMethodManager imm =
                            (InputMethodManager) v.getContext()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(v, 0);

                    rootLayout.setVisibility(View.GONE);
                    searchRecyclerView.setVisibility(View.VISIBLE);
                    searchAdapter.clear();
                }
                break;

            // 取消搜索
            case R.id.rl_rightNav:
                // Cancel reverses search mode: the box returns to its earlier state, the right nav
                // is hidden, and the map layout comes back while the search list is cleared and
                // hidden.
                mToolBarData.setShowSearchBox(true, searchTextWatcher, false);
                hideRightNav();

                rootLayout.setVisibility(View.VISIBLE);
                searchRecyclerView.setVisibility(View.GONE);
                searchAdapter.clear();
                break;
        }
    }

    /**
     * Requests one page of nearby POIs around the last settled camera, using the presenter field
     * that getPresenter creates. Results land in poiAdapter, and the more-pages state goes to
     * poiRecyclerView.
     */
    private void searchNearbyPois() {
        this.presenter.searchNearby(
                cameraPosition, 2000, poiAdapter,
                this.pageIndex, this.keywordFilter, poiRecyclerView
        );
    }


    /**
     * Finishes through destoryActivity with RESULT_OK and the chosen item, for the caller's
     * onActivityResult.
     */
    private void returnPoiResult(PoiItem poiItem) {
        Intent intent = new Intent();
        intent.putExtra("item", poiItem);
        destoryActivity(RESULT_OK, intent);
    }


    @Override
    public int getLayoutId() { return R.layout.act_map; }

    @Override
    public String getTagName() { return TAG; }

    public void initSuccess() {}


    OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Example: after the first page, the next load-more sets pageIndex to 2, so the
            // presenter appends instead of clearing.
            pageIndex++;
            searchNearbyPois();
        }
    };


    TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text, including a cleared box, sends no query and leaves the last results in
            // the search list.
            if (TextUtils.isEmpty(s)) return;
            presenter.searchByKeyword(searchAdapter, keywordFilter, s.toString());
        }
    };

    // 视图发生移动并结束时触发
    private AMap.OnCameraChangeListener cameraChangeListener = new AMap.OnCameraChangeListener() {
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {}

        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {
            // Each settled camera move restarts paging; page 1 makes the presenter clear
            // poiAdapter before adding new results.
            MapActivity.this.cameraPosition = cameraPosition;
            pageIndex = 1;
            searchNearbyPois();
        }
    };
}
