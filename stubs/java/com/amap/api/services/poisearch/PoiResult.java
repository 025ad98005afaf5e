// Stand-in for AMap's PoiResult (search SDK kept out with the map SDK): one page of a search.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiResult {
    private final PoiSearch.Query query;
    private final ArrayList<PoiItem> pois;
    private final int pageCount;

    PoiResult(PoiSearch.Query query, ArrayList<PoiItem> pois, int pageCount) {
        this.query = query;
        this.pois = pois;
        this.pageCount = pageCount;
    }

    public PoiSearch.Query getQuery() {
        return query;
    }

    public ArrayList<PoiItem> getPois() {
        return pois;
    }

    /**
     * No suggestion service here: always empty.
     */
    public List<String> getSearchSuggestionKeywords() {
        return new ArrayList<>();
    }

    public int getPageCount() {
        return pageCount;
    }
}
