// Stand-in for AMap's PoiSearch (search SDK kept out with the map SDK): searches the POIs the host provides.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Host hook: PoiSearch.HOST_POIS holds the POIs there are. A search keeps those whose title or
 * snippet has the keyword, whose typeDes has one of the '|'-separated categories, in the city when
 * the query is limited to it, and within the bound's radius (nearest first when asked); it answers
 * one page (pages start at 1) with code 1000 on the main looper.
 */
public class PoiSearch {

    public static final List<PoiItem> HOST_POIS = new ArrayList<>();

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private boolean cityLimit;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /**
     * The context is ignored in this stub; no request goes to AMap's search service, and only the
     * items in HOST_POIS are searched.
     */
    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /**
     * AMap runs this search over the network on a background thread; in this stub the filtering,
     * sorting and paging run at once on the calling thread, and only the listener call is posted
     * to the main looper. The listener is read when that post runs, so one set just after this
     * call still gets the result.
     */
    public void searchPOIAsyn() {
        final List<PoiItem> found = new ArrayList<>();
        for (PoiItem item : HOST_POIS) {
            if (!TextUtils.isEmpty(query.query) && !contains(item.getTitle(), query.query) && !contains(item.getSnippet(), query.query)) continue;
            if (!TextUtils.isEmpty(query.category) && !inCategory(item.getTypeDes(), query.category)) continue;
            if (query.cityLimit && !TextUtils.isEmpty(query.city) && !contains(item.getCityName(), query.city)) continue;
            if (bound != null && distance(bound.center, item.getLatLonPoint()) > bound.radius) continue;
            found.add(item);
        }
        if (bound != null && bound.distanceSort) {
            found.sort((a, b) -> Float.compare(distance(bound.center, a.getLatLonPoint()), distance(bound.center, b.getLatLonPoint())));
        }
        int from = Math.min((query.pageNum - 1) * query.pageSize, found.size());
        int to = Math.min(from + query.pageSize, found.size());
        final PoiResult result = new PoiResult(query, new ArrayList<>(found.subList(from, to)),
                (found.size() + query.pageSize - 1) / query.pageSize);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onPoiSearched(result, 1000);
        });
    }

    private static boolean contains(String text, String part) {
        return text != null && text.contains(part);
    }

    private static boolean inCategory(String typeDes, String categories) {
        for (String category : categories.split("\\|")) {
            if (!category.isEmpty() && contains(typeDes, category)) return true;
        }
        return false;
    }

    private static float distance(LatLonPoint a, LatLonPoint b) {
        float[] result = new float[1];
        Location.distanceBetween(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude(), result);
        return result[0];
    }
}
