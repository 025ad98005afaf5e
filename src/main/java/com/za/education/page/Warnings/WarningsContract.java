/*
 * Pairs the warnings screen's callbacks for refresh and load-more outcomes with an abstract
 * presenter base typed to that view.
 */
package com.za.education.page.Warnings;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface WarningsContract
{
    public interface WarningsView extends BaseView {
        void refreshSuccess();

        void loadMoreSuccess();

        void loadMoreFail();

        void refreshFail(String errorMessage);
    }

    public abstract class WarningsBasePresenter extends BasePresenter<WarningsView> {

    }
}
