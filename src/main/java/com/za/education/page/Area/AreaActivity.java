/*
 * Shows a map screen with four modes, AREA polygons, PLACE markers, PEOPLE markers and WATERHEAD
 * markers; the bottom tabs in onClick switch between them, and the active one is kept in
 * currentMode. The presenter loads the data and calls back into the init...Success methods, which
 * clear the map and then draw polygons or add markers. The polygon and marker helpers check
 * currentMode, so results that arrive for a mode that is no longer active draw nothing. Each
 * marker is built once per id as a normal and an enlarged selected MarkerOptions pair and cached
 * in a map. Selecting a marker swaps the on-map marker to the other half of its pair and sets a
 * selected flag on the object stored in the marker. Filter choices, search text and the area level
 * feed the presenter's requests.
 */
package com.za.education.page.Area;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.util.CollectionUtil;
import com.common.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolygonOptions;
import com.za.education.R;
import com.za.education.api.AppDataStore;
import com.za.education.base.BaseActivity;
import com.za.education.bean.AreaPlace;
import com.za.education.bean.Common;
import com.za.education.bean.CommunityArea;
import com.za.education.bean.DistrictArea;
import com.za.education.bean.MapMarker;
import com.za.education.bean.PublicCategory;
import com.za.education.bean.PublicDanger;
import com.za.education.bean.PublicFacility;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.User;
import com.za.education.page.Area.AreaContract.AreaBasePresenter;
import com.za.education.page.Area.AreaContract.AreaView;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.education.util.ImageLoader;
import com.za.education.util.MapNavigator;
import com.za.education.util.ResourceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Routed under /service/area; the activity is the view for AreaPresenter and also handles every
 * button tap, map tap and marker tap on this screen.
 */
@Route(path = "/service/area")
public class AreaActivity extends BaseActivity<AreaView, AreaBasePresenter> implements AreaView {

    /**
     * Returned by getTagName.
     */
    public static final String TAG = "AreaActivity";

    @AnnotationsUtil.ViewInject(viewId = R.id.ll_top)
    private LinearLayout topLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_waterheadLegend)
    private LinearLayout waterheadLegendLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.amap_area)
    private MapView mapView;
    @AnnotationsUtil.ViewInject(viewId = R.id.iv_areaPeople)
    private ImageView peopleIcon;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_areaPeople)
    private TextView peopleText;
    @AnnotationsUtil.ViewInject(viewId = R.id.iv_areaPlace)
    private ImageView placeIcon;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_areaPlace)
    private TextView placeText;
    @AnnotationsUtil.ViewInject(viewId = R.id.iv_area)
    private ImageView areaIcon;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_area)
    private TextView areaText;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_waterhead)
    private TextView waterheadText;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_areaLevel)
    private LinearLayout areaLevelLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.iv_areaStreet)
    private ImageView streetIcon;
    @AnnotationsUtil.ViewInject(viewId = R.id.iv_areaCommunity)
    private ImageView communityIcon;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_filter)
    private LinearLayout filterLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_communityFilter)
    private LinearLayout communityFilterLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_filterCommunity)
    private TextView communityFilterText;
    @AnnotationsUtil.ViewInject(viewId = R.id.iv_filterCommunityArrow)
    private ImageView communityFilterArrow;
    @AnnotationsUtil.ViewInject(viewId = R.id.v_filterCommunityLine)
    private View communityFilterLine;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_systemFilter)
    private LinearLayout systemFilterLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_filterSystem)
    private TextView systemFilterText;
    @AnnotationsUtil.ViewInject(viewId = R.id.iv_filterSystemArrow)
    private ImageView systemFilterArrow;
    @AnnotationsUtil.ViewInject(viewId = R.id.v_filterSystemLine)
    private View systemFilterLine;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_typeFilter)
    private LinearLayout typeFilterLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_filterType)
    private TextView typeFilterText;
    @AnnotationsUtil.ViewInject(viewId = R.id.iv_filterTypeArrow)
    private ImageView typeFilterArrow;
    @AnnotationsUtil.ViewInject(viewId = R.id.v_filterTypeLine)
    private View typeFilterLine;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_riskLevelFilter)
    private LinearLayout riskFilterLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_filterRiskLevel)
    private TextView riskFilterText;
    @AnnotationsUtil.ViewInject(viewId = R.id.iv_filterRiskLevelArrow)
    private ImageView riskFilterArrow;
    @AnnotationsUtil.ViewInject(viewId = R.id.v_riskLevelLine)
    private View riskFilterLine;
    @AnnotationsUtil.ViewInject(viewId = R.id.view_shadow)
    private View shadowView;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_waterhead)
    private LinearLayout waterheadLayout;

    /**
     * Starts as AREA, so the first tap on the area tab only makes topLayout visible and returns.
     * Each tab sets the new mode at the end of its onClick case, after its load call has been
     * made.
     */
    private AreaMode currentMode = AreaMode.AREA; // 当前模式
    private int areaLevel;//区域级别，1街道2社区
    /**
     * Taken from mapView once in initialize; the null check there keeps the listeners and the
     * initial zoom from being applied twice.
     */
    private AMap aMap;
    private AreaPresenter presenter;
    /**
     * Marker option pairs keyed by user id, created the first time a user is shown and never
     * cleared in this class, so a cached pair keeps the position it was built with.
     */
    private Map<Integer, MapMarker> peopleMarkers = new HashMap<>();
    /**
     * Marker option pairs keyed by place id; addPlaceMarker reuses an entry instead of rebuilding
     * the bitmaps when a place comes back after a camera move.
     */
    private Map<Integer, MapMarker> placeMarkers = new HashMap<>();
    /**
     * Marker option pairs keyed by PublicDanger id, read when a WATERHEAD marker is tapped or
     * deselected.
     */
    private Map<Integer, MapMarker> waterheadMarkers = new HashMap<>();
    /**
     * Set on each PEOPLE marker tap and read when the phone permission result (request 5) arrives,
     * so that result always refers to the last tapped user.
     */
    private User selectedUser;
    private SimpleItem selectedDistrictItem; // 选中的辖区
    private SimpleItem selectedStreetItem; // 选中的街道
    private SimpleItem selectedTypeItem; // 选中的场所类型
    private SimpleItem selectedRiskItem; // 选中的风险等级
    /**
     * Group chosen by selectFirstFacility; its value is compared with PublicFacility.getProduct to
     * decide which legend rows showFacilityLegend builds.
     */
    private SimpleItem selectedFacilityGroup;
    private SimpleItem selectedFacility;
    /**
     * Search text last read from the toolbar for the place tab, written back into the search box
     * when that tab is reopened, so the place and people tabs each keep their own query.
     */
    private String placeSearchKey;
    private String peopleSearchKey;
    /**
     * Scale for the selected marker icon only: a 20 px icon becomes (int)(20 * 1.5) = 30 px, while
     * the normal icon keeps its layout size.
     */
    private float markerScale = 1.5f;

    /**
     * Map taps select areas only in AREA mode and clear the place selection in PLACE mode; in
     * PEOPLE and WATERHEAD modes a tap on empty map does nothing here.
     */
    AMap.OnMapClickListener mapClickListener = new AMap.OnMapClickListener() {

        @Override
        public void onMapClick(LatLng latLng) {
            if (currentMode == AreaMode.AREA) {
                if ("PARENT_CHECK".equals(AppDataStore.getInstance().getUser().getUserType())) {
                    // At street level (areaLevel 1) a hit on any community polygon selects the
                    // whole district that owns it. The district is highlighted by its system id
                    // and its dialog is shown.
                    if (areaLevel == 1) {
                        for (DistrictArea district : presenter.districtAreas) {
                            List<CommunityArea> areas = district.getItems();
                            for (CommunityArea communityArea : areas) {
                                if (communityArea.polygonCon(aMap, latLng))
                                    if (district.getSystem() != null) {
                                        drawDistrictAreas(district.getSystem().getId(), null);
                                        showDistrictDialog(district);
                                        // This break ends only the scan of the current district's
                                        // communities; the outer loop still tests the remaining
                                        // districts.
                                        break;
                                    }
                            }

                        }
                    } else if (areaLevel == 2) {
                        // At community level (areaLevel 2) the tapped community itself is
                        // highlighted, and the dialog lists the other communities of the same
                        // district.
                        for (DistrictArea district : presenter.districtAreas) {
                            List<CommunityArea> areas = district.getItems();
                            for (CommunityArea communityArea : areas) {
                                // Areas for which StringUtils.isEmpty holds on the community name cannot be
                                // selected by tapping.
                                if (communityArea.polygonCon(aMap, latLng) && !StringUtils.isEmpty(communityArea.getCommunityName())) {
                                    drawDistrictAreas(-1, communityArea);
                                    showCommunityDialog(communityArea, district.getItems());
                                    break;
                                }
                            }
                        }
                    }
                } else if ("CHECK".equals(AppDataStore.getInstance().getUser().getUserType())) {
                    // CHECK users have no district grouping: the hit test runs over the flat
                    // presenter.communityAreas list, and the first polygon that contains the point
                    // wins.
                    for (CommunityArea communityArea : presenter.communityAreas) {
                        if (communityArea.polygonCon(aMap, latLng) && !StringUtils.isEmpty(communityArea.getCommunityName())) {
                            drawCommunityAreas(communityArea, presenter.communityAreas);
                            showCommunityDialog(communityArea, presenter.communityAreas);
                            break;
                        }
                    }
                }
            }
            // This check comes after the AREA branch and does not depend on it; tapping empty map
            // restores the selected place marker to its normal icon.
            if (currentMode == AreaMode.PLACE) {
                deselectPlaceMarker();
            }
        }
    };

    /**
     * Only the keyboard's search action starts a search; returning true consumes it, and any other
     * action is left to the default handling.
     */
    TextView.OnEditorActionListener searchActionListener = (v, actionId, event) -> {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch();
            return true;
        }
        return false;
    };

    /**
     * When the dialog is dismissed, all of the given communities are redrawn with no target, which
     * drops the highlight set by the tap.
     */
    private void showCommunityDialog(CommunityArea communityArea, List<CommunityArea> items) {
        DialogHelper.showCommunity(this, communityArea, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                drawCommunityAreas(null, items);
            }
        });
    }

    /**
     * When the dialog is dismissed, -1 is passed as the target system id, so no district is
     * highlighted unless one has that id.
     */
    private void showDistrictDialog(DistrictArea districtArea) {
        DialogHelper.showDistrict(this, districtArea, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                drawDistrictAreas(-1, null);
            }
        });

    }

    /**
     * MapView needs the activity's lifecycle calls; this override and those for save, resume,
     * pause and destroy each forward one of them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView.onCreate(savedInstanceState);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * Sets up the screen in AREA mode. It picks the area level from the user type, creates
     * label-only filter items that later picker choices replace, configures the map once, requests
     * the districts and asks for the location permission.
     */
    @Override
    public void initialize() {
        mToolBarData.setTitle(AppDataStore.getInstance().getResNameByPath("appmenu_other_diagram"));
        requestToolBar();
        showProgressBar();
        // CHECK users are fixed to community level (areaLevel 2) and get no level switch; every
        // other user type starts at street level (areaLevel 1).
        if ("CHECK".equals(AppDataStore.getInstance().getUser().getUserType())) {
            areaLevel = 2;
            areaLevelLayout.setVisibility(View.GONE);
        } else {
            areaLevel = 1;
            areaLevelLayout.setVisibility(View.VISIBLE);
        }
        presenter.loadData();
        selectedDistrictItem = new SimpleItem("所属辖区");
        selectedStreetItem = new SimpleItem("所属街道");
        selectedTypeItem = new SimpleItem(AppDataStore.getInstance().getPlaceName() + "类型");
        selectedRiskItem = new SimpleItem("风险等级");
        // Reads presenter.groupedItems, so it runs after loadData.
        selectFirstFacility();
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
            aMap.setOnCameraChangeListener(cameraChangeListener);
            aMap.setOnMarkerClickListener(markerClickListener);
            aMap.setOnMapClickListener(mapClickListener);
            // Tilt gestures are turned off, so the camera stays top-down over the drawn polygons.
            aMap.getUiSettings().setTiltGesturesEnabled(false);
        }
        // Must come after selectFirstFacility, because showFacilityLegend reads selectedFacilityGroup.
        refreshFilterHeader();
        showFacilityLegend();
        // The result arrives through initDistrictAreaSuccess, which centres the map and draws the
        // districts.
        presenter.loadDistricts();
        // 定位权限
        requestPermission(2);
        // With no facility groups, the legend and the WATERHEAD tab are hidden, so that mode
        // cannot be entered from the tabs.
        if (presenter.groupedItems == null || presenter.groupedItems.size() <= 0) {
            waterheadLegendLayout.setVisibility(View.GONE);
            waterheadLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the first entry of presenter.groupedItems that has a non-null key and a non-null first
     * item, and stores both. If no entry qualifies, both fields keep their earlier values, which
     * are null on the first call.
     */
    protected void selectFirstFacility() {
        if (presenter.groupedItems != null && presenter.groupedItems.size() > 0) {
            for (Map.Entry<SimpleItem, List<SimpleItem>> item : presenter.groupedItems.entrySet()) {
                if (item.getKey() != null && item.getValue().size() > 0 && item.getValue().get(0) != null) {
                    selectedFacilityGroup = item.getKey();
                    selectedFacility = item.getValue().get(0);
                    break;
                }
            }
        }
    }

    /**
     * Rebuilds the legend strip from the config's public facilities. It does nothing when the
     * config has no facilities or no group has been selected.
     */
    private void showFacilityLegend() {
        List<PublicFacility> publicFacilities = AppDataStore.getInstance().getConfig().getPublicFacilities();
        if (CollectionUtil.isEmpty(publicFacilities) || selectedFacilityGroup == null)
            return;

        waterheadLegendLayout.removeAllViews();
        for (PublicFacility publicFacility : publicFacilities) {
            // Every facility whose product matches the selected group adds its categories, so two
            // matching facilities add two sets of rows. Each row is a 17 dp icon followed by the
            // category name.
            if (publicFacility.getProduct().equals(selectedFacilityGroup.getValue())) {
                if (CollectionUtil.isEmpty(publicFacility.getPublicCategories()))
                    continue;

                for (PublicCategory category : publicFacility.getPublicCategories()) {
                    LinearLayout legendLayout = new LinearLayout(activity);
                    legendLayout.setOrientation(LinearLayout.HORIZONTAL);
                    legendLayout.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams legendParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    legendParams.setMargins(ResourceUtil.getDimenPixelRes(R.dimen.tiny_edge_distance),
                            ResourceUtil.getDimenPixelRes(R.dimen.tiny_edge_distance),
                            ResourceUtil.getDimenPixelRes(R.dimen.tiny_edge_distance),
                            ResourceUtil.getDimenPixelRes(R.dimen.tiny_edge_distance));
                    legendLayout.setLayoutParams(legendParams);
                    //图标
                    ImageView iconView = new ImageView(activity);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            ResourceUtil.getDimenPixelRes(R.dimen.dimen_17dp),
                            ResourceUtil.getDimenPixelRes(R.dimen.dimen_17dp));
                    iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    ImageLoader.loadImage(category.getIcon(), iconView);
                    iconView.setLayoutParams(layoutParams);

                    TextView textView = new TextView(activity);
                    textView.setText(category.getCategoryName());
                    textView.setTextColor(ResourceUtil.getColorRes(R.color.colorTextHint));
                    LinearLayout.LayoutParams textviewLayoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    textviewLayoutParams.setMargins(ResourceUtil.getDimenPixelRes(R.dimen.small_edge_distance), 0, 0, 0);
                    textView.setLayoutParams(textviewLayoutParams);

                    legendLayout.addView(iconView);
                    legendLayout.addView(textView);
                    waterheadLegendLayout.addView(legendLayout);
                }
            }
        }
    }

    /**
     * Request 2 is the location permission asked for in initialize, and request 5 is the phone
     * permission asked for from the user dialog.
     */
    @Override
    public void handlePermissionResult(int requestCode, boolean isSuccess) {

        if (requestCode == 2) {
            if (isSuccess) {
                enableMyLocation();
            } else {
                // The screen cannot run without location, so a denial closes the activity.
                destoryActivity();
            }
        } else if (requestCode == 5) {
            if (isSuccess) {
                // Dials the user taken from the last tapped PEOPLE marker.
                callPhone(selectedUser.getPhone());
            } else {
                showToast("通话权限已被禁用，请在应用权限管理中开启");
            }
        }
    }

    /**
     * Turns on the location layer once location permission is granted. Areas drawn before the
     * permission result arrived stay on the map.
     */
    void enableMyLocation() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
    }

    /**
     * Turns a detached, inflated view into a marker icon. The view is measured with UNSPECIFIED
     * specs so it takes its natural size, laid out at the origin, and then captured from its
     * drawing cache.
     */
    private BitmapDescriptor viewToBitmapDescriptor(View view) {
        // Dropping any earlier cache makes sure the bitmap reflects the tint and size changes made
        // just before this call.
        view.destroyDrawingCache();
        view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.setDrawingCacheEnabled(true);
        return BitmapDescriptorFactory.fromBitmap(view.getDrawingCache());
    }

    /**
     * Only the end of a camera move is used: in PLACE mode it reloads the places for the new
     * viewport.
     */
    private AMap.OnCameraChangeListener cameraChangeListener = new AMap.OnCameraChangeListener() {
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {

        }

        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {
            // showMessage false keeps the existing markers (initPlaceSuccess clears only when it
            // is true); addPlaceMarker then skips places that already have a marker on screen.
            if (currentMode == AreaMode.PLACE) {
                loadPlacesInView(false);
            }
        }
    };

    /**
     * Centres the map on the tapped marker and opens the detail dialog for the active mode. The
     * tapped marker is replaced by its enlarged selected version, and that version is put back to
     * normal when the dialog closes.
     */
    private AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {

        @Override
        public boolean onMarkerClick(Marker marker) {
            aMap.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()), null);
            if (currentMode == AreaMode.PEOPLE) {
                selectedUser = (User) marker.getObject();
                // The tapped marker is removed first, so the deselect pass below cannot find it
                // and only restores a marker selected earlier.
                removePeopleMarker(selectedUser.getId());
                MapMarker mapMarker = peopleMarkers.get(selectedUser.getId());
                deselectPeopleMarker();
                Marker reusedMarker = aMap.addMarker(mapMarker.getSelectedMarker());
                // The flag is set after deselectPeopleMarker has run, so the new selection is not
                // undone at once; deselect passes find selected markers by this flag.
                selectedUser.setSelected(true);
                reusedMarker.setObject(selectedUser);
                DialogHelper.showUser(AreaActivity.this, selectedUser, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 通话权限
                        requestPermission(5);
                    }
                }, new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                        deselectPeopleMarker();
                    }
                });

            } else if (currentMode == AreaMode.PLACE) {
                // Same swap as for people, keyed by place id; the place detail request and the
                // dialog start together, and initPlaceDetailSuccess later fills the dialog through
                // DialogHelper.updatePlace.
                AreaPlace place = (AreaPlace) marker.getObject();
                removePlaceMarker(place.getPlaceId());
                MapMarker mapMarker = placeMarkers.get(place.getPlaceId());
                deselectPlaceMarker();
                Marker reusedMarker = aMap.addMarker(mapMarker.getSelectedMarker());
                place.setSelected(true);
                reusedMarker.setObject(place);
                presenter.loadPlaceDetail(place.getPlaceId());
                DialogHelper.showPlace(AreaActivity.this, new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                        deselectPlaceMarker();
                    }
                });

            } else if (currentMode == AreaMode.WATERHEAD) {
                // Same swap keyed by PublicDanger id; the detail dialog is shown through
                // DialogHelper.showCommon.
                PublicDanger publicDanger = (PublicDanger) marker.getObject();
                removeWaterheadMarker(publicDanger.getId());
                MapMarker mapMarker = waterheadMarkers.get(publicDanger.getId());
                deselectWaterheadMarker();
                Marker reusedMarker = aMap.addMarker(mapMarker.getSelectedMarker());
                publicDanger.setSelected(true);
                reusedMarker.setObject(publicDanger);
                presenter.loadWaterhead(publicDanger.getId());

                DialogHelper.showCommon(AreaActivity.this, new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                        deselectWaterheadMarker();
                    }
                });

            }
            // Returning true marks the click as handled by this listener.
            return true;
        }

    };

    /**
     * Puts the header in its AREA state: the level switch shows only for PARENT_CHECK users, the
     * filter bar and the search box are hidden, and the title is fixed. This also replaces the
     * title and level-switch visibility set earlier in initialize.
     */
    private void refreshFilterHeader() {
        areaLevelLayout.setVisibility("PARENT_CHECK".equals(AppDataStore.getInstance().getUser().getUserType()) ? View.VISIBLE : View.GONE);
        filterLayout.setVisibility(View.GONE);
        mToolBarData.setTitle("安全风险分布图");
        mToolBarData.setShowSearchBox(false, "请输入" + AppDataStore.getInstance().getPlaceName() + "名称搜索", searchActionListener);
        requestToolBar();
        typeFilterText.setText(AppDataStore.getInstance().getPlaceName() + "类型");
    }

    /**
     * Searches only in PLACE and PEOPLE modes. Both paths read the current search box text and
     * pass true, so the result replaces what is on the map.
     */
    private void performSearch() {
        if(currentMode == AreaMode.PLACE) {
            loadPlacesInView(true);
        } else if(currentMode == AreaMode.PEOPLE) {
            loadPeople(true);
        }
    }

    /**
     * Handles the tabs, the filters and the dialog buttons. Each tab case returns early when its
     * mode is already active; the layout changes above that check still run on every tap.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_search:
                performSearch();
                break;
            case R.id.ll_areaPeople:
                // The PEOPLE tab hides the top bar and the legend even when it returns early
                // below.
                topLayout.setVisibility(View.GONE);
                waterheadLegendLayout.setVisibility(View.GONE);
                if (currentMode == AreaMode.PEOPLE) {
                    return;
                }
                areaLevelLayout.setVisibility(View.GONE);
                filterLayout.setVisibility(View.GONE);
                mToolBarData.setTitle("");
                // The people query saved by loadPeople is restored into the search box before the
                // toolbar is redrawn.
                mToolBarData.setSearchKey(peopleSearchKey);
                if ("PARENT_CHECK".equals(AppDataStore.getInstance().getUser().getUserType())) {
                    mToolBarData.setShowSearchBox(true, "请输入姓名或所属街道搜索",
                            searchActionListener);
                } else {
                    mToolBarData.setShowSearchBox(true, "请输入姓名或所属辖区搜索",
                            searchActionListener);
                }
                requestToolBar();
                // The map is cleared before loading, so no markers or polygons from the previous
                // mode remain.
                aMap.clear();
                resetTabStyles();
                peopleIcon.setImageResource(R.drawable.ic_area_people_checked);
                peopleText.setTextColor(ResourceUtil.getColorRes(R.color.orangered));
                loadPeople(false);
                // currentMode changes only after loadPeople; people that reach addPeopleMarker
                // before this line are ignored by its mode check.
                currentMode = AreaMode.PEOPLE;
                break;
            case R.id.ll_areaPlace:
                // The PLACE tab shows the filter bar. PARENT_CHECK users filter by street
                // (systemFilter); all others filter by community (communityFilter).
                topLayout.setVisibility(View.VISIBLE);
                waterheadLegendLayout.setVisibility(View.GONE);
                if (currentMode == AreaMode.PLACE) {
                    return;
                }
                filterLayout.setVisibility(View.VISIBLE);
                typeFilterLayout.setVisibility(View.VISIBLE);
                typeFilterLine.setVisibility(View.VISIBLE);
                riskFilterLayout.setVisibility(View.VISIBLE);
                riskFilterLine.setVisibility(View.VISIBLE);
                mToolBarData.setTitle("");
                mToolBarData.setShowSearchBox(true, "请输入" + AppDataStore.getInstance().getPlaceName() + "名称搜索", searchActionListener);
                requestToolBar();
                mToolBarData.setSearchKey(placeSearchKey);
                if ("PARENT_CHECK".equals(AppDataStore.getInstance().getUser().getUserType())) {
                    areaLevelLayout.setVisibility(View.GONE);
                    communityFilterLayout.setVisibility(View.GONE);
                    communityFilterLine.setVisibility(View.GONE);
                    systemFilterLayout.setVisibility(View.VISIBLE);
                    systemFilterLine.setVisibility(View.VISIBLE);
                } else {
                    communityFilterLayout.setVisibility(View.VISIBLE);
                    communityFilterLine.setVisibility(View.VISIBLE);
                    systemFilterLayout.setVisibility(View.GONE);
                    systemFilterLine.setVisibility(View.GONE);
                }
                aMap.clear();
                resetTabStyles();
                placeIcon.setImageResource(R.drawable.ic_area_place_checked);
                placeText.setTextColor(ResourceUtil.getColorRes(R.color.orangered));
                // Loads the places in the current viewport without clearing; the map was already
                // cleared above.
                loadPlacesInView(false);
                currentMode = AreaMode.PLACE;
                break;
            case R.id.ll_area:
                topLayout.setVisibility(View.VISIBLE);
                waterheadLegendLayout.setVisibility(View.GONE);
                if (currentMode == AreaMode.AREA) {
                    return;
                }
                // Going back to AREA restores the header and requests the districts;
                // drawDistrictAreas can only draw once currentMode is AREA again.
                refreshFilterHeader();
                aMap.clear();
                resetTabStyles();
                areaIcon.setImageResource(R.drawable.ic_area_checked);
                areaText.setTextColor(ResourceUtil.getColorRes(R.color.orangered));
                presenter.loadDistricts();
                currentMode = AreaMode.AREA;
                getAreaData();
                break;
            case R.id.ll_areaStreet:
                // The level switch only changes how districts are coloured. drawDistrictAreas
                // clears the map and redraws with no highlight.
                if (areaLevel == 1) {
                    return;
                }
                areaLevel = 1;
                communityIcon.setImageResource(R.drawable.ic_unchecked);
                streetIcon.setImageResource(R.mipmap.ic_checked);
                drawDistrictAreas(-1, null);
                break;
            case R.id.ll_areaCommunity:
                if (areaLevel == 2) {
                    return;
                }
                areaLevel = 2;
                communityIcon.setImageResource(R.mipmap.ic_checked);
                streetIcon.setImageResource(R.drawable.ic_unchecked);
                drawDistrictAreas(-1, null);
                break;
            case R.id.ll_communityFilter:
                // Each filter shows its arrow pointing up while its picker is open. Picking an
                // item stores it, shows its value and reloads the viewport with showMessage true,
                // which clears the old markers. Closing the picker without a choice only resets
                // the arrow.
                communityFilterArrow.setImageResource(R.drawable.ic_arrow_up);
                DialogHelper.showListPicker(this, presenter.communityItems, selectedDistrictItem, (index, itemView) -> {
                    // The chosen SimpleItem is read from the row view's tag, not from the index.
                    selectedDistrictItem = (SimpleItem) itemView.getTag();
                    communityFilterText.setText(selectedDistrictItem.getValue());
                    communityFilterArrow.setImageResource(R.drawable.ic_arrow_down);
                    loadPlacesInView(true);
                }, dialog -> communityFilterArrow.setImageResource(R.drawable.ic_arrow_down));
                break;
            case R.id.ll_systemFilter:
                systemFilterArrow.setImageResource(R.drawable.ic_arrow_up);
                DialogHelper.showListPicker(this, presenter.streetItems, selectedStreetItem, (index, itemView) -> {
                    selectedStreetItem = (SimpleItem) itemView.getTag();
                    systemFilterText.setText(selectedStreetItem.getValue());
                    systemFilterArrow.setImageResource(R.drawable.ic_arrow_down);
                    shadowView.setVisibility(View.GONE);
                    loadPlacesInView(true);
                }, dialog -> systemFilterArrow.setImageResource(R.drawable.ic_arrow_down));
                break;
            case R.id.ll_typeFilter:
                typeFilterArrow.setImageResource(R.drawable.ic_arrow_up);
                DialogHelper.showListPicker(this, presenter.categoryItems, selectedTypeItem, (index, itemView) -> {
                    selectedTypeItem = (SimpleItem) itemView.getTag();
                    typeFilterText.setText(selectedTypeItem.getValue());
                    typeFilterArrow.setImageResource(R.drawable.ic_arrow_down);
                    shadowView.setVisibility(View.GONE);
                    loadPlacesInView(true);
                }, dialog -> typeFilterArrow.setImageResource(R.drawable.ic_arrow_down));
                break;
            case R.id.ll_riskLevelFilter:
                riskFilterArrow.setImageResource(R.drawable.ic_arrow_up);
                DialogHelper.showListPicker(this, presenter.riskLevelItems, selectedRiskItem, (index, itemView) -> {
                    selectedRiskItem = (SimpleItem) itemView.getTag();
                    riskFilterText.setText(selectedRiskItem.getValue());
                    riskFilterArrow.setImageResource(R.drawable.ic_arrow_down);
                    shadowView.setVisibility(View.GONE);
                    loadPlacesInView(true);
                }, dialog -> riskFilterArrow.setImageResource(R.drawable.ic_arrow_down));
                break;
            //隐患详情
            case R.id.ll_detail:
                // Opens the post screen with the tapped view's tag passed as "Waterhead" and 4
                // passed as "PostAction".
                openActivity("/service/postWaterhead", false, "Waterhead", view.getTag(), "PostAction", 4);
                break;
            //我要导航
            case R.id.ll_nav:
                // The tapped view carries the Common record whose place coordinates and address
                // are the navigation target.
                Common common = (Common) view.getTag();
                String mapLocation = AppDataStore.getInstance().getMapLocation();
                // When a map app location has been stored, navigation goes straight through
                // MapNavigator.navigate; otherwise the user picks an app first.
                if (!StringUtils.isEmpty(mapLocation)) {
                    MapNavigator.navigate(activity, mapLocation, common.getPlaceInfo().getLongitude(), common.getPlaceInfo().getLatitude(), common.getAddress());
                } else {
                    DialogHelper.showChoice(this, presenter.dictRepository.getMapAppOptions(), "选择地图", (index, itemView) -> {
                        SimpleItem mapItem = (SimpleItem) itemView.getTag();
                        // Index 0, 1 and 2 must match the order of getMapAppOptions. Each
                        // MapNavigator method takes its arguments in its own order, and the chosen
                        // item's tag is passed as a String.
                        if (index == 0) {
                            MapNavigator.navigateAmap(activity, common.getPlaceInfo().getLongitude(), common.getPlaceInfo().getLatitude(), common.getAddress(), (String) mapItem.getTag());
                        } else if (index == 1) {
                            MapNavigator.navigateBaiduMap(activity, common.getPlaceInfo().getLongitude(), common.getPlaceInfo().getLatitude(), (String) mapItem.getTag(), common.getAddress());
                        } else if (index == 2) {
                            MapNavigator.navigateQqMap(activity, common.getAddress(), common.getPlaceInfo().getLongitude(), common.getPlaceInfo().getLatitude(), (String) mapItem.getTag());
                        }
                    });
                }
                break;
        }
    }

    /**
     * 获取区域数据
     */
    public void getAreaData() {
        presenter.loadDistricts();
    }

    /**
     * 加载当前屏幕可视范围内的场所
     */
    private void loadPlacesInView(boolean showMessage) {
        // The map's top-left and bottom-right screen corners are projected to coordinates to get
        // the visible box.
        Point topLeftPoint = new Point((int) mapView.getX(), (int) mapView.getY());
        LatLng leftLatLng = aMap.getProjection().fromScreenLocation(topLeftPoint);
        Point bottomRightPoint = new Point((int) mapView.getX() + mapView.getWidth(), (int) mapView.getY() + mapView.getHeight());
        LatLng rightLatLng = aMap.getProjection().fromScreenLocation(bottomRightPoint);

        double minLatitude = leftLatLng.latitude;
        double minLongitude = leftLatLng.longitude;
        double maxLatitude = rightLatLng.latitude;
        double maxLongitude = rightLatLng.longitude;
        // Screen y grows downward, so the top-left corner usually has the larger latitude. For
        // example, top-left (30.30, 120.10) and bottom-right (30.20, 120.20) give min/max latitude
        // 30.20/30.30 and longitude 120.10/120.20. The presenter then gets (30.30, 120.20) as the
        // max corner and (30.20, 120.10) as the min corner.
        if (leftLatLng.latitude > rightLatLng.latitude) {
            minLatitude = rightLatLng.latitude;
            maxLatitude = leftLatLng.latitude;
        }
        if (leftLatLng.longitude > rightLatLng.longitude) {
            minLongitude = rightLatLng.longitude;
            maxLongitude = leftLatLng.longitude;
        }

        // Saved so the place tab can restore this text after a switch to the people tab.
        placeSearchKey = mFxRelativeLayout.getSearchBoxKey();
        // Until a picker choice is made, the filters pass the label-only items created in
        // initialize. The risk level is sent as the item's tag, not its id.
        presenter.loadPlaces(showMessage, new LatLng(maxLatitude, maxLongitude),
                new LatLng(minLatitude, minLongitude), selectedDistrictItem.getId(),
                selectedStreetItem.getId(), selectedTypeItem.getId(), (String) selectedRiskItem.getTag() ,placeSearchKey);
    }

    /**
     * Saves the search text for the people tab and requests users; isSearch is true for searches
     * and false when the tab is opened.
     */
    private void loadPeople(boolean isSearch) {
        peopleSearchKey = mFxRelativeLayout.getSearchBoxKey();
        presenter.loadUsers(isSearch, peopleSearchKey);
    }

    /**
     * Sets every tab to its unchecked look; the calling tab then highlights its own icon and text.
     * The WATERHEAD tab has only its text reset.
     */
    private void resetTabStyles() {
        peopleIcon.setImageResource(R.drawable.ic_area_people);
        peopleText.setTextColor(ResourceUtil.getColorRes(R.color.colorTextHint));
        placeIcon.setImageResource(R.drawable.ic_area_place);
        placeText.setTextColor(ResourceUtil.getColorRes(R.color.colorTextHint));
        areaIcon.setImageResource(R.drawable.ic_area);
        areaText.setTextColor(ResourceUtil.getColorRes(R.color.colorTextHint));
        waterheadText.setTextColor(ResourceUtil.getColorRes(R.color.colorTextHint));
    }

    /**
     * Adds one user marker in PEOPLE mode. The first time a user id is seen, it builds and caches
     * the normal and enlarged icon pair; later calls reuse the cached options.
     */
    private void addPeopleMarker(User user) {
        if (currentMode != AreaMode.PEOPLE) return;

        MapMarker mapMarker = peopleMarkers.get(user.getId());
        if (mapMarker != null) {
            aMap.addMarker(mapMarker.getMarker()).setObject(user);
        } else {
            // Two separate inflations are needed, because resizing the selected copy must not
            // change the normal icon.
            RelativeLayout markerLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.act_area_marker_people, null);
            RelativeLayout markerSelectedLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.act_area_marker_people, null);
            ImageView markerImageView = markerSelectedLayout.findViewById(R.id.iv_marker);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) markerImageView.getLayoutParams();
            // Only the selected copy's image is enlarged by markerScale before both layouts are
            // rendered to bitmaps.
            params.width = (int) (params.width * markerScale);
            params.height = (int) (params.height * markerScale);
            markerImageView.requestLayout();
            MarkerOptions marker = buildMarkerOptions(new LatLng(user.getLatitude(), user.getLongitude()),
                    viewToBitmapDescriptor(markerLayout));
            MarkerOptions selectedMarker = buildMarkerOptions(new LatLng(user.getLatitude(), user.getLongitude()),
                    viewToBitmapDescriptor(markerSelectedLayout));
            mapMarker = new MapMarker(marker, selectedMarker, user);
            peopleMarkers.put(user.getId(), mapMarker);
            aMap.addMarker(mapMarker.getMarker()).setObject(user);
        }
    }


    //检查结果
    private void tintEvaluationIcon(ImageView iconView, AreaPlace place) {
        // Places without an evaluation keep the layout's own icon colour. Color.parseColor throws
        // IllegalArgumentException for a colour string it cannot parse.
        if (place.getEvaluation() == null)
            return;
        int targetColor = Color.parseColor(place.getEvaluation().getColor());
        iconView.setColorFilter(targetColor);
    }

    /**
     * Like addPeopleMarker, but it skips a place that already has a marker on screen, because
     * camera-driven reloads add to the map without clearing it. Both icons are tinted with the
     * place's evaluation colour.
     */
    private void addPlaceMarker(AreaPlace place) {
        if (currentMode != AreaMode.PLACE) return;

        MapMarker mapMarker = placeMarkers.get(place.getPlaceId());
        if (mapMarker != null) {
            if (!hasPlaceMarker(place.getPlaceId())) {
                aMap.addMarker(mapMarker.getMarker()).setObject(place);
            }
        } else {
            RelativeLayout markerLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.act_area_marker_place, null);
            ImageView markerImageView = markerLayout.findViewById(R.id.iv_marker);
            tintEvaluationIcon(markerImageView, place);
            RelativeLayout markerSelectedLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.act_area_marker_place, null);
            ImageView markerSelectedImageView = markerSelectedLayout.findViewById(R.id.iv_marker);
            tintEvaluationIcon(markerSelectedImageView, place);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) markerSelectedImageView.getLayoutParams();
            params.width = (int) (params.width * markerScale);
            params.height = (int) (params.height * markerScale);
            markerSelectedImageView.requestLayout();
            MarkerOptions marker = buildMarkerOptions(new LatLng(place.getLatitude(), place.getLongitude()),
                    viewToBitmapDescriptor(markerLayout));
            MarkerOptions selectedMarker = buildMarkerOptions(new LatLng(place.getLatitude(), place.getLongitude()),
                    viewToBitmapDescriptor(markerSelectedLayout));
            mapMarker = new MapMarker(marker, selectedMarker, place);
            placeMarkers.put(place.getPlaceId(), mapMarker);
            aMap.addMarker(mapMarker.getMarker()).setObject(place);
        }
    }

    /**
     * Passes presenter.common to the open common dialog.
     */
    @Override
    public void initWaterheadDetailSuccess() {
        DialogHelper.updateCommon(presenter.common);
    }

    /**
     * ACTION_CALL dials without further confirmation and needs the phone permission, which is only
     * asked for through request 5 before this is reached.
     */
    @SuppressLint("MissingPermission")
    public void callPhone(String phone) {
        Intent phoneIntent = new Intent(Intent.ACTION_CALL);
        phoneIntent.setData(Uri.parse("tel:" + phone));
        startActivity(phoneIntent);
    }

    /**
     * Removes the first on-screen marker bound to this user id. The cast assumes every on-screen
     * marker carries a User, which holds while the map shows only PEOPLE markers.
     */
    private void removePeopleMarker(int userId) {
        for (Marker marker : aMap.getMapScreenMarkers()) {
            User markerUser = (User) marker.getObject();
            if (markerUser != null && markerUser.getId() == userId) {
                marker.remove();
                break;
            }
        }
    }

    /**
     * Finds the first on-screen marker whose User is flagged selected, clears the flag and puts
     * the normal icon back in its place. At most one marker is restored per call.
     */
    private void deselectPeopleMarker() {
        for (Marker marker : aMap.getMapScreenMarkers()) {
            User markerUser = (User) marker.getObject();
            if (markerUser == null || !markerUser.isSelected()) continue;
            removePeopleMarker(markerUser.getId());
            MapMarker mapMarker = peopleMarkers.get(markerUser.getId());
            markerUser.setSelected(false);
            aMap.addMarker(mapMarker.getMarker()).setObject(markerUser);
            break;
        }
    }

    /**
     * Looks only at markers returned by getMapScreenMarkers, matching on place id; the cast
     * assumes they all carry AreaPlace objects, as they do in PLACE mode.
     */
    private boolean hasPlaceMarker(int placeId) {
        for (Marker marker : aMap.getMapScreenMarkers()) {
            AreaPlace markerPlace = (AreaPlace) marker.getObject(); // 获取Marker对象的数据
            if (markerPlace != null && markerPlace.getPlaceId() == placeId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes the first on-screen marker for this place id.
     */
    private void removePlaceMarker(int placeId) {
        for (Marker marker : aMap.getMapScreenMarkers()) {
            AreaPlace markerPlace = (AreaPlace) marker.getObject(); // 获取Marker对象的数据
            if (markerPlace != null && markerPlace.getPlaceId() == placeId) {
                marker.remove();
                break;
            }
        }
    }

    /**
     * Restores the first selected place marker to its normal icon; an empty marker list returns
     * early.
     */
    private void deselectPlaceMarker() {
        List<Marker> markerList = aMap.getMapScreenMarkers();
        if (CollectionUtil.isEmpty(markerList))
            return;
        for (Marker marker : markerList) {
            AreaPlace markerPlace = (AreaPlace) marker.getObject(); // 获取Marker对象的数据
            if (markerPlace == null || !markerPlace.isSelected()) continue;
            removePlaceMarker(markerPlace.getPlaceId());
            MapMarker mapMarker = placeMarkers.get(markerPlace.getPlaceId());
            markerPlace.setSelected(false);
            aMap.addMarker(mapMarker.getMarker()).setObject(markerPlace);
            break;
        }
    }

    /**
     * Removes the first on-screen marker for this PublicDanger id.
     */
    private void removeWaterheadMarker(int itemId) {
        for (Marker marker : aMap.getMapScreenMarkers()) {
            PublicDanger markerDanger = (PublicDanger) marker.getObject(); // 获取Marker对象的数据
            if (markerDanger != null && markerDanger.getId() == itemId) {
                marker.remove();
                break;
            }
        }
    }

    /**
     * Restores the first selected WATERHEAD marker to its normal icon, using the cached pair from
     * waterheadMarkers.
     */
    private void deselectWaterheadMarker() {
        List<Marker> markerList = aMap.getMapScreenMarkers();
        if (CollectionUtil.isEmpty(markerList))
            return;
        for (Marker marker : markerList) {
            PublicDanger markerDanger = (PublicDanger) marker.getObject(); // 获取Marker对象的数据
            if (!markerDanger.isSelected()) continue;
            removeWaterheadMarker(markerDanger.getId());
            markerDanger.getFormatPoints().size();
            MapMarker mapMarker = waterheadMarkers.get(markerDanger.getId());
            markerDanger.setSelected(false);
            aMap.addMarker(mapMarker.getMarker()).setObject(markerDanger);
            break;

        }
    }

    /**
     * Common marker settings for every mode: fixed position, not draggable, standing upright
     * rather than lying flat on the map.
     */
    private MarkerOptions buildMarkerOptions(LatLng position, BitmapDescriptor icon) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(position);
        markerOptions.draggable(false); // 设置Marker不可拖动
        markerOptions.icon(icon);
        markerOptions.setFlat(false); // 设置marker不平贴地图
        return markerOptions;
    }

    /**
     * Handles the community list for CHECK users: it centres on the first community and draws them
     * all with no highlight.
     */
    @Override
    public void initAreaSuccess() {
        // Needs at least one community; get(0) throws on an empty list.
        CommunityArea area = presenter.communityAreas.get(0);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
        // The camera moves only when the area has points and a centre with latitude and longitude
        // above zero; otherwise it stays where it is at zoom 14.
        if (!CollectionUtil.isEmpty(area.getPoints()) && area.getCenterPointCoordinate().getLat() > 0 && area.getCenterPointCoordinate().getLng() > 0.0d) {
            LatLng centerpoint = new LatLng(area.getCenterPointCoordinate().getLat(), area.getCenterPointCoordinate().getLng());
            aMap.animateCamera(CameraUpdateFactory.newLatLng(centerpoint), null);
        }
        drawCommunityAreas(null, presenter.communityAreas);
    }

    /**
     * Redraws a flat community list, raising the opacity of the community whose name matches
     * targetArea. A null target gives no highlight.
     */
    private void drawCommunityAreas(CommunityArea targetArea, List<CommunityArea> areas) {
        // The map is cleared even when the list is empty, which leaves a blank map.
        aMap.clear();
        if (CollectionUtil.isEmpty(areas))
            return;
        for (CommunityArea communityArea : areas) {
            // Every area is reset to "96" before the name check, so only one highlight from the
            // latest call remains.
            communityArea.setOpacity("96");
            if (targetArea != null && communityArea.getCommunityName().equals(targetArea.getCommunityName())) {
                communityArea.setOpacity("e6");
            }
            drawCommunityPolygon(communityArea);
        }
    }

    /**
     * Handles the district list: it centres on the first community of the first district, when
     * that district has communities, and then draws every district without a highlight.
     */
    @Override
    public void initDistrictAreaSuccess() {
        // Needs at least one district; get(0) throws on an empty list.
        List<CommunityArea> areas = presenter.districtAreas.get(0).getItems();
        if (!CollectionUtil.isEmpty(areas)) {
            CommunityArea area = areas.get(0);
            aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
            LatLng centerpoint = new LatLng(area.getCenterPointCoordinate().getLat(), area.getCenterPointCoordinate().getLng());
            aMap.animateCamera(CameraUpdateFactory.newLatLng(centerpoint), null);
        }
        drawDistrictAreas(-1, null);
    }

    /**
     * Clears the map and draws every community of every district. At level 1 the fill comes from
     * the district, at level 2 from each community. The target picks the highlight: a district
     * system id at level 1, a community name at level 2.
     */
    private void drawDistrictAreas(int targetDistrictSystemId, CommunityArea targetArea) {
        aMap.clear();
        for (DistrictArea district : presenter.districtAreas) {
            List<CommunityArea> items = district.getItems();
            for (CommunityArea communityArea : items) {
                // At street level all communities of a district share the district's colour, so
                // the district reads as one block. Its evaluation opacity is raised when its
                // system id equals the target.
                if (areaLevel == 1) {
                    if(district.getEvaluation() != null) {
                        district.getEvaluation().setOpacity("96");
                        if (district.getSystem().getId() == targetDistrictSystemId) {
                            district.getEvaluation().setOpacity("e6");
                        }
                    }
                    drawCommunityPolygonWithColor(communityArea, district.getResultLevelColor());
                } else if (areaLevel == 2) {
                    communityArea.setOpacity("96");
                    if(targetArea != null && communityArea.getCommunityName().equals(targetArea.getCommunityName())) {
                        communityArea.setOpacity("e6");
                    }
                    drawCommunityPolygonWithColor(communityArea, communityArea.getResultLevelColor());
                }
            }
        }
    }

    /**
     * Draws nothing outside AREA mode. The fill is the area's own result-level colour, and the
     * stroke is 1 dp with a fixed colour.
     */
    private void drawCommunityPolygon(CommunityArea communityArea) {
        if (currentMode != AreaMode.AREA) return;
        PolygonOptions polygonOptions = new PolygonOptions();
        polygonOptions.addAll(communityArea.getFormatPoints());
        polygonOptions.strokeWidth(ResourceUtil.getDimenRes(R.dimen.dimen_1dp)).strokeColor(Color.parseColor("#96F11111")).fillColor(communityArea.getResultLevelColor());
        aMap.addPolygon(polygonOptions);
    }

    /**
     * Same as drawCommunityPolygon, except that the caller supplies the fill colour, such as a
     * district colour shared by all of its communities.
     */
    private void drawCommunityPolygonWithColor(CommunityArea communityArea, int color) {
        if (currentMode != AreaMode.AREA) return;
        PolygonOptions polygonOptions = new PolygonOptions();
        polygonOptions.addAll(communityArea.getFormatPoints());
        polygonOptions.strokeWidth(ResourceUtil.getDimenRes(R.dimen.dimen_1dp)).strokeColor(Color.parseColor("#96F11111")).fillColor(color);
        aMap.addPolygon(polygonOptions);
    }


    /**
     * Adds markers for presenter.placeList. A search or filter change (showMessage true) clears
     * the map first; a camera move keeps the existing markers and relies on the duplicate check in
     * addPlaceMarker.
     */
    @Override
    public void initPlaceSuccess(boolean showMessage) {
        if (showMessage) {
            aMap.clear();
        }
        if (CollectionUtil.isEmpty(presenter.placeList))
            return;

        for (AreaPlace place : presenter.placeList) {
            addPlaceMarker(place);
        }
    }

    @Override
    public void initPlaceDetailSuccess() {
        DialogHelper.updatePlace(presenter.place);
    }

    /**
     * Replaces every marker with one per loaded user; addPeopleMarker drops them all if the mode
     * is no longer PEOPLE.
     */
    @Override
    public void initPeopleSuccess() {
        aMap.clear();
        for (User user : presenter.users) {
            addPeopleMarker(user);
        }
    }

    /**
     * Only clears the map.
     */
    public void initWaterheadSuccess() {
        aMap.clear();
    }

    /**
     * Creates the presenter once and keeps it in the presenter field, which the listeners and
     * handlers in this class read directly.
     */
    @Override
    public AreaBasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new AreaPresenter();
        }
        return presenter;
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
    public int getLayoutId() {
        return R.layout.act_area;
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    /**
     * Modes that decide which tap handling, drawing and marker helpers are active; only one
     * applies at a time, through currentMode.
     */
    private enum AreaMode {
        AREA, PLACE, PEOPLE, WATERHEAD
    }
}
