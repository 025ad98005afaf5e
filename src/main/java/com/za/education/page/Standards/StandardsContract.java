/*
 * Pairs the document list view, with callbacks for a first page and a further page's success or
 * failure, with its presenter base.
 */
package com.za.education.page.Standards;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface StandardsContract {

  interface StandardsView extends BaseView {

    void initSuccess();

    void loadMoreSuccess();

    void loadMoreFail(String errMessage);

  }

  abstract class StandardsBasePresenter extends BasePresenter<StandardsView> {

  }

}
