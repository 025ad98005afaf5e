/*
 * Declares the single-cart view callback that pushes a loaded cart into the form, plus the
 * presenter base type.
 */
package com.za.education.page.PostCart;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface PostCartContract {
    interface PostCartView extends BaseView {

        void initValueToViewFromServer();

    }

    abstract class PostCartPresenterBase extends BasePresenter<PostCartContract.PostCartView> {
    }
}
