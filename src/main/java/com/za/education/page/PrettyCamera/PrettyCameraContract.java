/*
 * Declares the camera screens' view and presenter pair, which add nothing to their base types.
 */
package com.za.education.page.PrettyCamera;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface PrettyCameraContract {
	abstract class PrettyCameraBasePresenter extends BasePresenter<PrettyCameraView> {
	}

	interface PrettyCameraView extends BaseView {

	}
}
