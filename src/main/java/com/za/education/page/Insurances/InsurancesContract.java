/*
 * Declares the four result callbacks the insurance list presenter calls on its view: refresh and
 * load-more, each on success or failure.
 */
package com.za.education.page.Insurances;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface InsurancesContract {
	interface View2 extends BaseView {
		void refreshInsurancesSuccess();
		void loadMoreInsurancesSuccess();

		void refreshInsurancesFail(String errMsg);
		void loadMoreInsurancesFail();
	}

	abstract class Presenter extends BasePresenter<View2> {
	}
}
