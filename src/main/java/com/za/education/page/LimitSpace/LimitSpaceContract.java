/*
 * Marker contract for the space type picker: its view adds nothing to BaseView and its presenter
 * nothing to BasePresenter.
 */
package com.za.education.page.LimitSpace;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface LimitSpaceContract {
	interface View2 extends BaseView {

	}
	abstract class Presenter extends BasePresenter<View2> {
	}
}
