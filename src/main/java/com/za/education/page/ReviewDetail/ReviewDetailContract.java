/*
 * Pairs the review screen with its presenter: the presenter calls initValueToView once the record
 * is loaded, and uploadFilesSuccess after the images upload.
 */
package com.za.education.page.ReviewDetail;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface ReviewDetailContract {

    abstract class ReviewDetailPresenter extends BasePresenter<ReviewDetailView> {
    }

    public interface ReviewDetailView extends BaseView {

        void initValueToView();

        void uploadFilesSuccess();
    }


}
