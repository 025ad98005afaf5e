/*
 * Pairs the document detail screen's view, which adds only an initSuccess callback, with its
 * abstract presenter base.
 */
package com.za.education.page.StandardDetail;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface StandardDetailContract {

  interface StandardDetailView extends BaseView {

    void initSuccess();
  }

  abstract class StandardDetailBasePresenter extends BasePresenter<StandardDetailView> {

  }

}
