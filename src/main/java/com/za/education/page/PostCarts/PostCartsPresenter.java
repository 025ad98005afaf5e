/*
 * Holds the vehicle list for the list page. init takes the SchoolCart list from the bundle, marks
 * every cart with the page's IsEdit flag and hands the list to the view. It then shows or hides
 * the empty message, which refreshEmptyView also redoes after each add or removal.
 */
package com.za.education.page.PostCarts;

import com.common.util.CollectionUtil;
import com.za.education.bean.SchoolCart;

import java.util.ArrayList;
import java.util.List;

public class PostCartsPresenter extends PostCartsContract.PostCartsPresenterBase {

    protected List<SchoolCart> carts = new ArrayList<>();

    public void init() {
        this.carts = view.getBundle().getParcelableArrayList("SchoolCart");
        for (SchoolCart cart : carts) {
            cart.setEdit(view.getBundle().getBoolean("IsEdit"));
        }
        view.initSuccess();
        refreshEmptyView();
    }

    public void refreshEmptyView() {
        if (CollectionUtil.isEmpty(carts)) {
            view.showErrView("您还没有添加校车信息");
        } else {
            view.hideErrView();
        }
    }
}
