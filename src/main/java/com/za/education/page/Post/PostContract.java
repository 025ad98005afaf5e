package com.za.education.page.Post;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

/**
 * Links the archive-entry view and PostPresenter.
 */
public interface PostContract {
    abstract class PostPresenterBase extends BasePresenter<PostView> {

    }

    interface PostView extends BaseView {

        /**
         * Called after every status change. The view reads PostPresenter.dataStatus.
         */
        void setDataStatus();

        void saveSuccess();

        /**
         * Called once a submitted archive is accepted, with its id and share image URL.
         */
        void submitSuccess(int id, String shareUrl);

        /**
         * Called after the archive detail loads from the server.
         */
        void initValueFromServerToView();

        /**
         * Called when a locally saved draft (status -1) is restored.
         */
        void initValueFromLocalToView();

        /**
         * Called only by non-silent community loads that return at least one community.
         */
        void getCommunitiesSuccess();

        /**
         * Called from PostPresenter.onImagesUploaded.
         */
        void uploadFilesSuccess();

        /**
         * Called from PostPresenter.onRequestFailed.
         */
        void initDataFail();
    }
}
