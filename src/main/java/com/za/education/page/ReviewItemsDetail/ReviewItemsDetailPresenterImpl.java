/*
 * Loads the full detail of one review record for ReviewItemsDetailActivity. init takes the
 * ReviewItems parcelable from the view's bundle and requests the detail by that item's id. A
 * successful response is wrapped in a ReviewItemsDetail, which the activity then reads directly
 * from the detail field. Because of that, detail must be assigned before onInitViewSuccess is
 * called.
 */
package com.za.education.page.ReviewItemsDetail;

import android.os.Bundle;

import com.za.education.api.CheckApi;
import com.za.education.api.ConfigOptions;
import com.za.education.bean.ReviewItems;
import com.za.education.bean.ReviewItemsDetail;
import com.za.education.bean.response.RespReviewItemsDetail;

import io.reactivex.functions.Consumer;

public class ReviewItemsDetailPresenterImpl extends ReviewItemsDetailContract.ReviewItemsDetailPresenter {
    /**
     * Stays null until a successful response arrives; the activity's document button checks for
     * this.
     */
    protected ReviewItemsDetail detail;
    private ReviewItems reviewItems;
    private CheckApi itemsRepository = new CheckApi();
    protected ConfigOptions detailRepository = new ConfigOptions();

    public void init() {
        Bundle bundle = view.getBundle();
        reviewItems = bundle.getParcelable("ReviewItems");
        loadDetail();
    }

    private void loadDetail() {
        view.showProgressBar();
        // The request takes the id as a string, so the numeric id from the parcelable is converted
        // with String.valueOf.
        itemsRepository.getReviewItemsDetail(String.valueOf(reviewItems.getId())).doOnSuccess((Consumer<RespReviewItemsDetail>) resp -> handleDetailResponse(resp)).subscribe(createObserver());
    }

    private void handleDetailResponse(RespReviewItemsDetail resp) throws Exception {
        // The progress bar is dismissed on every emitted response, but the view is only updated
        // when isSuccess is true.
        view.dismissProgressBar();
        if (resp.isSuccess()) {
            // Assigned before the view callback, because onInitViewSuccess reads every displayed
            // value from this field.
            detail = new ReviewItemsDetail(resp);
            view.onInitViewSuccess();
        }
    }
}
