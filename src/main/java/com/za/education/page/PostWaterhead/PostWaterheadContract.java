/*
 * Declares the view callbacks that PostWaterheadPresenter drives: photo and field setup, the
 * upload, submit and save results, and a status refresh.
 */
package com.za.education.page.PostWaterhead;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface PostWaterheadContract {
	abstract class PostWaterheadBasePresenter extends BasePresenter<PostWaterheadView> {
	}

	interface PostWaterheadView extends BaseView {

		void initPhotos();

		void initValueToView();

		void uploadFilesSuccess();

		void setDataStatus();

		void submitSuccess();

		void saveSuccess();

	}

}
