/*
 * Holds the single-cart form state: the SchoolCart, whether it is new or edited, which photo group
 * gets the next image, the two photo path lists and the photo source options. init must run before
 * the view reads any of these. sendCartEvent picks its event from the mode set there.
 */
package com.za.education.page.PostCart;

import com.za.education.api.ConfigOptions;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.SchoolCart;
import com.za.education.bean.SimpleItem;

import java.util.ArrayList;
import java.util.List;

public class PostCartPresenter extends PostCartContract.PostCartPresenterBase {

    private ConfigOptions repository;

    protected SchoolCart cart;
    /**
     * 1 for a new cart, 2 when a SchoolCart came in the bundle.
     */
    protected int mode;
    /**
     * 1 sends the next image to licencePaths and 2 to linePaths, as PostCartActivity.getImage
     * checks.
     */
    protected int photoTarget = 1;

    protected List<String> licencePaths = new ArrayList<>();
    protected List<String> linePaths = new ArrayList<>();

    /**
     * The rows shown in the photo source picker.
     */
    public List<SimpleItem> simpleItems;

    public PostCartPresenter() {
        repository = new ConfigOptions();
    }

    public void init() {
        simpleItems = repository.getPhotoSourceOptions();
        // This local shadows the field; only the branches below assign this.cart.
        SchoolCart cart = view.getBundle().getParcelable("SchoolCart");

        if (cart == null) {
            mode = 1;
            this.cart = new SchoolCart();
        } else {
            mode =2 ;
            this.cart = cart;
            // The incoming cart's lists replace the empty defaults before the view is filled.
            this.licencePaths = cart.getListLicence();
            this.linePaths = cart.getListLineImage();
            view.initValueToViewFromServer();
        }
    }

    /**
     * Sends ADD_CART_SCHOOL for a new cart and UPDATE_CART_SCHOOL for an edited one. The list page inserts the first at the
     * top and replaces the selected row with the second.
     */
    public void sendCartEvent() {
        if (mode == 1){
            view.sendEvent(new BaseEvent(BaseEvent.Action.ADD_CART_SCHOOL,cart));
        }else {
            view.sendEvent(new BaseEvent(BaseEvent.Action.UPDATE_CART_SCHOOL,cart));
        }
    }

}
