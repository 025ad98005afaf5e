/*
 * Fetches a place's check history one page at a time and notifies the view. A refresh clears the
 * accumulated list and resets the page counter, so the request goes out for page 1, and each
 * load-more asks for the following page. On a successful response it replaces newHistories with
 * that page, records the server total, and calls the view callback that matches the request kind.
 */
package com.za.education.page.PlaceHistory;

import android.os.Bundle;

import com.za.education.api.CheckApi;
import com.za.education.bean.PlaceHistory;
import com.za.education.bean.PlaceHistoryList;
import com.za.education.bean.response.RespPlaceHistory;
import com.za.education.config.AppConfig;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PlaceHistoryPresenter extends PlaceHistoryContract.PlaceHistoryBasePresenter {

    protected Integer placeId;
    protected CheckApi placeApi = new CheckApi();
    protected List<PlaceHistoryList> histories = new ArrayList<>();
    protected List<PlaceHistoryList> newHistories = new ArrayList<>();
    protected int total;
    private int pageNum;
    protected boolean refreshing;

    public void init() {
        Bundle bundle = view.getBundle();
        // Falls back to 0 when the bundle has no "placeId".
        placeId = bundle.getInt("placeId", 0);
    }


    protected void requestPage(boolean refreshing) {
        this.refreshing = refreshing;

        // A refresh starts over: the list is emptied and the counter is reset so the pre-increment
        // below asks for page 1.
        if (refreshing) {
            histories.clear();
            pageNum = 0;
        }

        // The counter is pre-incremented, so after a refresh the pages requested are 1, then 2, 3
        // and so on for each load-more, each sized by AppConfig.pageSize.
        placeApi.getPlaceHistory(placeId, ++pageNum, AppConfig.pageSize)
                .doOnSuccess((Consumer<RespPlaceHistory>) (history) -> {
                    onHistoryResponse(refreshing, history);
                })
                .subscribe(createObserver());
    }

    private void onHistoryResponse(boolean refreshing, RespPlaceHistory data) throws Exception {
        PlaceHistory placeHistory;
        // A response that is not successful changes nothing and triggers no view callback.
        if (data.isSuccess()) {
            placeHistory = new PlaceHistory(data);
            // The list is cleared first, so newHistories always holds only the latest page that
            // the view consumes.
            newHistories.clear();
            total = placeHistory.getTotal();
            newHistories.addAll(placeHistory.getHistoryLists());

            // Uses the refreshing value captured for this request, not the field, to pick the
            // callback.
            if (refreshing) {
                view.refreshPlaceHistorySuccess();
            } else {
                view.loadMorePlaceHistorySuccess();
            }
        }
    }

}
