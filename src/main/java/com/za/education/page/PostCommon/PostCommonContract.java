/*
 * Defines the view callbacks the list presenter reports to and the abstract presenter base bound
 * to that view. Each callback carries the product id and tab position so the host can route
 * results.
 */
package com.za.education.page.PostCommon;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;
import com.za.education.bean.Common;

import java.util.List;

public interface PostCommonContract {
    public interface PostCommonView extends BaseView {
        void refreshCommonsSuccess(int productId, List<Common> data, int position, int total);

        void loadMoreCommonsSuccess(int productId, List<Common> data, int position, int total);
    }

    public static abstract class PostCommonPresenter extends BasePresenter<PostCommonView> {

    }
}
