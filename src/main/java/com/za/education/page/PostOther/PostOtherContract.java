/*
 * Pairs the other-information view, which redraws its cards on request, with its presenter base
 * type.
 */
package com.za.education.page.PostOther;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface PostOtherContract {

    interface PostOtherView extends BaseView {
        void updateStatus();
    }

    abstract class PostOtherPresenterBase extends BasePresenter<PostOtherView> {

    }
}
