/*
 * Shows emergency shelters on an AMap map, drawing point places as icon markers and area places as
 * filled polygons, and reloads them when the community filter or search keyword changes.
 * initialize sets up the toolbar, filter picker, search box and map, starts the community list
 * load and a first places query, then requests permission flag 2. The presenter stores each
 * successful result in areaData and calls back initSuccess, which clears the map and redraws it.
 * Marker icons arrive asynchronously through Glide and are cached by place id with a normal and an
 * enlarged selected variant. Tapping a marker or an area opens a detail dialog, and dismissing it
 * restores the normal look.
 */
package com.za.education.page.EmergencyPlace;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.util.CollectionUtil;
import com.common.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolygonOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.za.education.R;
import com.za.education.api.AppDataStore;
import com.za.education.base.BaseActivity;
import com.za.education.bean.AreaPublicDanger;
import com.za.education.bean.Common;
import com.za.education.bean.MapMarker;
import com.za.education.bean.PublicDanger;
import com.za.education.bean.SimpleItem;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.education.util.KeyboardUtils;
import com.za.education.util.MapNavigator;
import com.za.education.util.ResourceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 应急避难场所Activity
 */
@Route(path = "/post/emergency/place")
public class EmergencyPlaceActivity extends BaseActivity<EmergencyPlaceContract.EmergencyPlaceView, EmergencyPlaceContract.EmergencyPlacePresenter> implements EmergencyPlaceContract.EmergencyPlaceView {
    public static final String TAG = "EmergencyPlaceActivity";

    @AnnotationsUtil.ViewInject(viewId = R.id.amap_area)
    private MapView mapView;
    @AnnotationsUtil.ViewInject(viewId = R.id.rl_search)
    private RelativeLayout searchLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_filterSource)
    private LinearLayout filterSourceLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_filterSource)
    private TextView filterSourceText;
    @AnnotationsUtil.ViewInject(viewId = R.id.iv_filterSourceArrow)
    private ImageView filterSourceArrow;
    @AnnotationsUtil.ViewInject(viewId = R.id.filter_line)
    private View filterLine;

    @AnnotationsUtil.ViewInject(viewId = R.id.edt_search)
    private EditText searchEdit;

    private AMap aMap;

    private EmergencyPlacePresenterImpl presenter;
    private SimpleItem selectedFilter;
    /**
     * Icon options cached by place id. An entry is added only after Glide delivers the bitmap and
     * is never removed here, so a place that was seen once keeps its options across reloads.
     */
    private Map<Integer, MapMarker> markers = new HashMap<>();

    /**
     * Factor applied to the icon's width and height for the selected variant. For example, a 40px
     * icon becomes 60px.
     */
    private float markerScale = (float) 1.5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView needs each lifecycle call forwarded to it; onResume, onPause, onDestroy and
        // onSaveInstanceState below do the same.
        mapView.onCreate(savedInstanceState);


    }

    @Override
    public EmergencyPlaceContract.EmergencyPlacePresenter getPresenter() {
        // Creates the presenter on first call. Other methods read the presenter field directly, so
        // it must have been created through this call before they run.
        return presenter == null ? (presenter = new EmergencyPlacePresenterImpl()) : presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_emergency_place;
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("应急避难场所");
        requestToolBar();
        presenter.init();
        // The starting id -1 is passed by searchPlaces as the community id, and loadPlaces treats
        // 0 or below as all communities.
        selectedFilter = new SimpleItem(-1, "全部设施");
        searchLayout.setVisibility(View.VISIBLE);

        filterSourceLayout.setVisibility(View.VISIBLE);
        filterLine.setVisibility(View.VISIBLE);

        filterSourceText.setText("全部辖区");
        filterSourceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterSourceArrow.setImageResource(R.drawable.ic_arrow_up);
                // The arrow points up while the picker is open. A choice or a dismissal turns it
                // back down. The items come from the presenter's filterItems, which
                // handleCommunities fills.
                DialogHelper.showListPicker(activity, presenter.filterItems, selectedFilter, this::onFilterChoice, this::onFilterDismiss);
            }

            private void onFilterChoice(int position, View view) {
                // The picked item is read from the row view's tag rather than by position. A new
                // query then runs with its id and the current keyword.
                selectedFilter = (SimpleItem) view.getTag();
                filterSourceText.setText(selectedFilter.getValue());
                filterSourceArrow.setImageResource(R.drawable.ic_arrow_down);

                searchPlaces();
            }

            private void onFilterDismiss(DialogInterface dialog) {
                filterSourceArrow.setImageResource(R.drawable.ic_arrow_down);
            }
        });
        searchEdit.setOnEditorActionListener(editorActionListener);

        // The map is configured only once per instance, even if initialize runs again. The final
        // view is zoom 12 centred on the last stored location, because the later camera moves
        // override the earlier zoom to 14.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
            aMap.getUiSettings().setTiltGesturesEnabled(false);

            aMap.setOnMapClickListener(mapClickListener);
            aMap.setOnMarkerClickListener(markerClickListener);

            LatLng lastLatLng = new LatLng(AppDataStore.getInstance().getLastLocation().getLatitude(), AppDataStore.getInstance().getLastLocation().getLongitude());
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(lastLatLng));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
        }


        // The first query uses filter -1 and whatever the search box holds. The permission result
        // arrives later in handlePermissionResult.
        searchPlaces();
        requestPermission(2);
    }

    TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
        // Only the keyboard's search action starts a query. Returning false for other actions
        // leaves them to the editor's default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideKeyboard(activity);
            searchPlaces();
            return true;
        }

        return false;
    };


    @Override
    public void handlePermissionResult(int permissionFlag, boolean result) {
        // Flag 2 is the request made at the end of initialize. A refusal closes the screen, and a
        // grant redraws the map.
        if (permissionFlag == 2) {
            if (result) {
                refreshMap();
            } else {
                destoryActivity();
            }
        }
    }

    void refreshMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();

        myLocationStyle.myLocationType(1);// 定位一次，且将视角移动到地图中心点。
        aMap.setMyLocationStyle(myLocationStyle);
        // The location layer stays off, and any overlays already drawn are cleared and redrawn
        // from the places loaded so far.
        aMap.setMyLocationEnabled(false);
        aMap.clear();
        // areaData stays null until the first successful places response, so nothing is drawn
        // before then.
        if (presenter.areaData != null) {
            addPointMarkers();
            addScopePolygons();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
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
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);

    }

    /**
     * Called by the presenter after each successful places load, and by the map click handler
     * after an area's alpha changes. Clearing also drops any selected marker, so every marker
     * comes back in its normal state.
     */
    public void initSuccess() {
        aMap.clear();
        addPointMarkers();
        addScopePolygons();
    }

    private void addPointMarkers() {
        AreaPublicDanger areaData = presenter.areaData;
        if (!CollectionUtil.isEmpty(areaData.getListPoint())) {
            for (PublicDanger entity : areaData.getListPoint()) {
                addMarker(entity);
            }
        }
    }

    private void addScopePolygons() {

        AreaPublicDanger areaData = presenter.areaData;
        if (!CollectionUtil.isEmpty(areaData.getListScope())) {
            for (PublicDanger entity : areaData.getListScope()) {
                addPolygon(entity);
            }
        }

    }

    private void addPolygon(PublicDanger entity) {
        PolygonOptions option = new PolygonOptions();
        // Vertices come from getFormatPoints. The stroke is a fixed 1dp colour and the fill
        // follows the entity's result level.
        option.addAll(entity.getFormatPoints());
        option.strokeWidth(ResourceUtil.getDimenRes(R.dimen.dimen_1dp)).strokeColor(android.graphics.Color.parseColor("#96F11111")).fillColor(entity.getResultLevelColor());

        aMap.addPolygon(option);
    }

    private void addMarker(PublicDanger entity) {
        // There are two paths. A cached place is added at once unless it is already on screen;
        // otherwise its icon is fetched first and the marker is added in the Glide callback.
        MapMarker mapMarker = markers.get(entity.getId());
        if (mapMarker != null) {
            if (!hasMarker(entity.getId())) {
                Marker marker = aMap.addMarker(mapMarker.getMarker());
                marker.setObject(entity);
            }
        } else {
            String url = entity.getCategoryIcon();

            // The bitmap can arrive after the map was cleared or reloaded, which is why the
            // callback checks the current data before adding.
            Glide.with(activity).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // The same layout is inflated twice: once for the normal icon and once for the
                    // selected icon, whose image view is enlarged.
                    RelativeLayout drawer = (RelativeLayout) LayoutInflater.from(EmergencyPlaceActivity.this).inflate(R.layout.act_area_marker_waterhead, null);
                    ((ImageView) drawer.findViewById(R.id.iv_marker)).setImageBitmap(resource);
                    RelativeLayout drawerSelected = (RelativeLayout) LayoutInflater.from(EmergencyPlaceActivity.this).inflate(R.layout.act_area_marker_waterhead, null);
                    ImageView img = (ImageView) drawerSelected.findViewById(R.id.iv_marker);
                    img.setImageBitmap(resource);

                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) img.getLayoutParams();
                    // The float product is truncated back to int by the compound assignment. For
                    // example, 45 × 1.5 = 67.5 becomes 67.
                    params.width *= markerScale;
                    params.height *= markerScale;
                    img.requestLayout();


                    // Both options share the same position; only the icon differs.
                    MarkerOptions markerOption = createMarkerOptions(new LatLng(entity.getLatitude(), entity.getLongitude()), createBitmapDescriptor(drawer));
                    MarkerOptions selectedMarkerOption = createMarkerOptions(new LatLng(entity.getLatitude(), entity.getLongitude()), createBitmapDescriptor(drawerSelected));
                    MapMarker _mapMarker = new MapMarker(markerOption, selectedMarkerOption, entity);
                    // The entry is cached before the marker is added, so later redraws of this
                    // place take the fast path without reloading.
                    markers.put(entity.getId(), _mapMarker);
                    // The marker is added only if the place is still in the current point list and
                    // not already shown, because the data may have changed while the icon was
                    // loading.
                    List<PublicDanger> current = presenter.areaData == null ? null : presenter.areaData.getListPoint();
                    if (current != null && current.contains(entity) && !hasMarker(entity.getId())) {
                        Marker marker = aMap.addMarker(_mapMarker.getMarker());
                        marker.setObject(entity);
                    }
                }


                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }

    }

    /**
     * Recentres on the tapped marker and swaps it for its selected version. It then loads the
     * detail and opens a dialog whose dismissal restores the normal icon. Returning true marks the
     * click as consumed by this handler.
     */
    private AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            aMap.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()), null);
            PublicDanger entity = (PublicDanger) marker.getObject();

            // The tapped marker is removed before resetSelectedMarker runs, so the reset only
            // affects a previously selected marker. The cache entry always exists, because every
            // marker on screen was built from one.
            removeMarker(entity.getId());
            MapMarker mapMarker = markers.get(entity.getId());
            resetSelectedMarker();
            Marker _marker = aMap.addMarker(mapMarker.getSelectedMarker());
            // The selected flag on the entity is how resetSelectedMarker later finds this marker.
            entity.setSelected(true);
            _marker.setObject(entity);

            presenter.loadDetail(entity.getId());
            // The dialog opens before the detail arrives. initDetailSuccess fills it in later.
            DialogHelper.showCommon(EmergencyPlaceActivity.this, dialog -> {
                resetSelectedMarker();
            });
            return true;
        }
    };

    private void resetSelectedMarker() {
        // Scans only the markers currently on screen and restores the first selected one. Only one
        // is expected, because a click resets the previous selection before selecting. The local
        // list shadows the field, hence this.markers below.
        List<Marker> markers = aMap.getMapScreenMarkers();

        if (CollectionUtil.isEmpty(markers)) {
            return;
        }
        for (Marker marker : markers) {
            PublicDanger entity = (PublicDanger) marker.getObject();
            if (entity.isSelected()) {
                removeMarker(entity.getId());
                int degree = entity.getFormatPoints().size();

                // get Marker from cached map list
                MapMarker mapMarker = this.markers.get(entity.getId());
                entity.setSelected(false);
                Marker _marker = aMap.addMarker(mapMarker.getMarker());

                _marker.setObject(entity);
                break;
            }
        }
    }

    /**
     * Removes the first on-screen marker whose entity has this id. Ids that are not on screen are
     * ignored.
     */
    private void removeMarker(int pointId) {
        List<Marker> markers = aMap.getMapScreenMarkers();

        for (Marker marker : markers) {
            PublicDanger entity = (PublicDanger) marker.getObject();
            if (entity != null && entity.getId() == pointId) {
                marker.remove();

                break;
            }
        }
    }

    /**
     * Returns true if any on-screen marker carries this id. This prevents duplicate markers when a
     * place is drawn more than once.
     */
    private boolean hasMarker(int pointId) {
        List<Marker> markers = aMap.getMapScreenMarkers();

        for (Marker marker : markers) {
            PublicDanger entity = (PublicDanger) marker.getObject();
            if (entity != null && entity.getId() == pointId) {

                return true;
            }
        }

        return false;
    }

    /**
     * Hit-tests the areas with polygonCon. The first area that contains the point gets alpha "e6",
     * the map is redrawn and its detail is loaded. Dismissing the dialog sets that area back to
     * "96" and redraws. Taps outside every area do nothing.
     */
    AMap.OnMapClickListener mapClickListener = new AMap.OnMapClickListener() {
        @Override
        public void onMapClick(LatLng latLng) {
            PublicDanger selectedEntity = null;

            for (PublicDanger entity : presenter.areaData.getListScope()) {
                boolean inside = entity.polygonCon(aMap, latLng);
                if (inside) {
                    entity.setAlpha("e6");
                    selectedEntity = entity;
                    break;
                }
            }

            if (selectedEntity != null) {
                initSuccess();
                presenter.loadDetail(selectedEntity.getId());
                DialogHelper.showCommon(EmergencyPlaceActivity.this, dialog -> {
                    for (PublicDanger entity : presenter.areaData.getListScope()) {
                        if (entity.getAlpha().equals("e6")) {
                            entity.setAlpha("96");
                            break;
                        }
                    }


                    initSuccess();
                });
            }


        }
    };

    /**
     * Turns an off-screen view into a marker icon. The view was inflated without a parent and
     * never laid out, so it is given wrap_content params, measured unbounded and laid out at its
     * measured size before its drawing cache is captured.
     */
    private BitmapDescriptor createBitmapDescriptor(View screenPrintView) {
        screenPrintView.destroyDrawingCache();
        screenPrintView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        screenPrintView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        screenPrintView.layout(0, 0, screenPrintView.getMeasuredWidth(), screenPrintView.getMeasuredHeight());
        screenPrintView.setDrawingCacheEnabled(true);
        return BitmapDescriptorFactory.fromBitmap(screenPrintView.getDrawingCache());
    }

    private MarkerOptions createMarkerOptions(LatLng latLng, BitmapDescriptor icon) {
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);

        markerOption.draggable(false);
        markerOption.icon(icon);
        // A non-flat marker faces the screen instead of lying on the map surface.
        markerOption.setFlat(false);

        return markerOption;
    }

    @Override
    public void initDetailSuccess() {
        // Fills the dialog opened by a marker or area tap with the detail the presenter just
        // stored.
        DialogHelper.updateCommon(presenter.selectedCommon);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The detail and navigation rows carry their data in view tags. The detail row opens
            // the post page with that tag and action 4.
            case R.id.ll_detail:
                openActivity("/service/postWaterhead", false, "Waterhead", v.getTag(), "PostAction", 4);
                break;

            case R.id.ll_nav:
                Common entity = ((Common) v.getTag());
                String defaultApp = AppDataStore.getInstance().getMapLocation();
                // A stored default map app is used directly. Otherwise a picker offers apps, and
                // positions 0, 1 and 2 call the three navigate methods in that order, each passing
                // the item's tag.
                if (!StringUtils.isEmpty(defaultApp)) {
                    MapNavigator.navigate(activity, defaultApp, entity.getPlaceInfo().getLongitude(), entity.getPlaceInfo().getLatitude(), entity.getAddress());
                } else {
                    DialogHelper.showPicker(this, presenter.layerRepository.getMapAppOptions(), "选择地图", (position, view) -> {
                        SimpleItem app = (SimpleItem) view.getTag();
                        if (position == 0) {
                            MapNavigator.navigateAmap(activity, entity.getPlaceInfo().getLongitude(), entity.getPlaceInfo().getLatitude(), entity.getAddress(), (String) app.getTag());
                        } else if (position == 1) {
                            MapNavigator.navigateBaiduMap(activity, entity.getPlaceInfo().getLongitude(), entity.getPlaceInfo().getLatitude(), (String) app.getTag(), entity.getAddress());
                        } else if (position == 2) {
                            MapNavigator.navigateQqMap(activity, entity.getAddress(), entity.getPlaceInfo().getLongitude(), entity.getPlaceInfo().getLatitude(), (String) app.getTag());
                        }
                    });
                }
                break;
        }
    }


    /**
     * Sends the current filter id and the raw search text. Results come back through the
     * presenter's handlePlaces and then initSuccess.
     */
    private void searchPlaces() {
        presenter.loadPlaces(selectedFilter.getId(), searchEdit.getText().toString());
    }


}
