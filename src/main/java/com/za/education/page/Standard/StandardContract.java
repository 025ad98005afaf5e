/*
 * Pairs the category screen's view, which adds only an initSuccess callback, with its abstract
 * presenter base.
 */
package com.za.education.page.Standard;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface StandardContract {

  interface StandardView extends BaseView {

    void initSuccess();
  }

  abstract class StandardBasePresenter extends BasePresenter<StandardView> {

  }

}
