/*
 * Runs AMap POI searches for MapActivity, each limited to the city of the last stored location and
 * returning up to 30 items per page. searchNearby queries by type around the camera target and
 * pages results into PoiItemAdapter, tracking the newest query so older responses are dropped.
 * searchByKeyword fetches page 1 by text and replaces the PoiSearchAdapter contents. Results
 * arrive asynchronously on the listeners, the only places the lists change.
 */
package com.za.education.page.Map;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.za.education.adapter.PoiItemAdapter;
import com.za.education.adapter.PoiSearchAdapter;
import com.za.education.api.AppDataStore;
import com.za.education.bean.LocationInfo;
import com.za.education.page.Map.MapContract.MapPresenter;
import com.za.jdsjlzx.recyclerview.LRecyclerView;

import java.util.ArrayList;

public class MapPresenterImpl extends MapPresenter {

    /**
     * Identity of the newest nearby query; a response is applied only while its own query is still
     * this one. Example: the camera settles twice, creating queries A then B. If A's results
     * arrive after B was created, the check fails and A's results are discarded.
     */
    private PoiSearch.Query latestNearbyQuery;

    protected void searchNearby(
            CameraPosition cameraPosition,
            int distance,
            final PoiItemAdapter adapter,
            final int pageIndex,
            String keywordFilter,
            final LRecyclerView recyclerView) {

        LocationInfo locationInfo = AppDataStore.getInstance().getLastLocation();
        String locationCity = locationInfo.getCity();

        // Empty search text with the filter as the type makes this a search by category only;
        // setCityLimit keeps results inside locationCity.
        final PoiSearch.Query nearbyPoiQuery = new PoiSearch.Query("", keywordFilter, locationCity);
        latestNearbyQuery = nearbyPoiQuery;
        PoiSearch poiSearch = new PoiSearch(
                getView().getContext(),
                nearbyPoiQuery
        );
        nearbyPoiQuery.setCityLimit(true);
        // 设置每页最多返回多少条poiItem
        nearbyPoiQuery.setPageSize(30);
        // 设置查询页码
        nearbyPoiQuery.setPageNum(pageIndex);
        // 设置查询回调
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }

            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // Only code 1000 for the latest nearby query changes the list; anything else
                // leaves it as it was.
                if (i == 1000 && nearbyPoiQuery == latestNearbyQuery) {
                    if (poiResult != null && poiResult.getQuery() != null) {
                        ArrayList<PoiItem> poiItems = poiResult.getPois();
                        poiResult.getSearchSuggestionKeywords();
                        // setMore is true only while pageIndex is below pageCount. With 3 pages it
                        // is true on pages 1 and 2 and false on page 3.
                        recyclerView.setMore((pageIndex < poiResult.getPageCount()));
                        // 设置行列表adapter
                        if (poiItems != null && poiItems.size() > 0 && adapter != null) {
                            // Page 1 replaces the list and later pages append. An empty or null
                            // page leaves the list untouched, even on page 1.
                            if (pageIndex == 1) adapter.clear();
                            adapter.addData(poiItems);
                        }
                    }
                }
            }
        });
        // 设置周边搜索的中心点以及区域
        poiSearch.setBound(
                new PoiSearch.SearchBound(
                        new LatLonPoint(
                                cameraPosition.target.latitude, cameraPosition.target.longitude
                        ),
                        2000, true
                )
        );
        // 开始搜索
        poiSearch.searchPOIAsyn();
    }

    protected void searchByKeyword(
            final PoiSearchAdapter adapter,
            String keywordFilter, String keyword) {
        // There is no newest-query check here, so overlapping keyword queries update the list in
        // the order their responses arrive.
        LocationInfo locationInfo = AppDataStore.getInstance().getLastLocation();
        String locationCity = locationInfo.getCity();

        // 第二个参数 - 查询类型
        PoiSearch.Query searchQuery = new PoiSearch.Query(keyword, "", locationCity);
        PoiSearch poiSearch = new PoiSearch(
                getView().getContext(),
                searchQuery
        );
        searchQuery.setCityLimit(true);
        // 设置每页最多返回多少条poiItem
        searchQuery.setPageSize(30);
        // 设置查询页码
        searchQuery.setPageNum(1);
        // 设置查询回调
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }

            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                if (i == 1000) {
                    if (poiResult != null && poiResult.getQuery() != null) {
                        ArrayList<PoiItem> poiItems = poiResult.getPois();
                        poiResult.getSearchSuggestionKeywords();
                        // 设置行列表adapter
                        if (poiItems != null && poiItems.size() > 0 && adapter != null) {
                            // Each successful non-empty result replaces the whole search list; an
                            // empty result keeps the previous entries.
                            adapter.clear();
                            adapter.addData(poiItems);
                        }
                    }
                }
            }
        });
        // 开始搜索
        poiSearch.searchPOIAsyn();
    }
}
