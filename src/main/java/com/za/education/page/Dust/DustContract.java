/*
 * Pairs the dust view interface, which adds nothing to BaseView, with an abstract presenter base
 * typed to it.
 */
package com.za.education.page.Dust;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface DustContract {
    interface DustView extends BaseView{


    }

    abstract class DustBasePresenter extends BasePresenter<DustContract.DustView> {
    }

}
