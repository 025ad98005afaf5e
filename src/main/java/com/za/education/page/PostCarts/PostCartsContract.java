/*
 * Declares the list view's initSuccess callback, which PostCartsPresenter.init calls once the
 * carts are loaded, plus the presenter base type.
 */
package com.za.education.page.PostCarts;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface PostCartsContract {
    interface PostCartsView extends BaseView {

        void initSuccess();

    }

    abstract class PostCartsPresenterBase extends BasePresenter<PostCartsContract.PostCartsView> {
    }
}
