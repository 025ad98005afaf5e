/*
 * Lists the school vehicles passed in through the SchoolCart extra and keeps that list in step
 * with PostCartActivity through events. Tapping a row opens the detail page with that cart. The
 * detail page answers with ADD_CART_SCHOOL or UPDATE_CART_SCHOOL, and handleEvent applies it to
 * both presenter.carts and the adapter. Deleting and the toolbar add text exist only when IsEdit
 * is true, and changes are sent back out as REMOVE_SCHOOL_CART and UPDATE_CARTS events.
 */
package com.za.education.page.PostCarts;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.SchoolCartAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.SchoolCart;
import com.za.education.listener.ItemViewListener;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;

@Route(path = "/post/cart/list")
public class PostCartsActivity extends BaseActivity<PostCartsContract.PostCartsView, PostCartsContract.PostCartsPresenterBase> implements PostCartsContract
        .PostCartsView {
    public static final String TAG = "PostCartsActivity";

    private PostCartsPresenter presenter;

    /**
     * Read from PostCartAction, default 1; 2 opens the detail page straight away.
     */
    private int pageAction;

    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private RecyclerView recyclerView;

    private SchoolCartAdapter adapter;

    /**
     * Row last opened, so that a UPDATE_CART_SCHOOL event replaces that entry.
     */
    private int selectedPosition;

    private PositionClickListener itemClickListener = (position, view) -> {
        onItemClick(position, view);
    };

    /**
     * Attached only in edit mode. The row's tag holds its SchoolCart, whose number appears in the
     * confirm message.
     */
    private ItemViewListener itemRemoveListener = new ItemViewListener() {
        @Override
        public void onItemView(int position, View view) {
            SchoolCart data = (SchoolCart) view.getTag();
            DialogHelper.showAlert(PostCartsActivity.this.activity,
                    "删除车辆信息",
                    "你确定要删除" + data.getCarNo() + "吗？",
                    "删除",
                    (dialog, which) -> onRemoveConfirmed(data, position, dialog, which));
        }

        // Removes the cart from the adapter and the presenter list, updates the empty message, and
        // then sends REMOVE_SCHOOL_CART with the removed row's position.
        private void onRemoveConfirmed(SchoolCart data, int position, DialogInterface dialog, int which) {
            adapter.removeItem(data);
            presenter.carts.remove(data);
            presenter.refreshEmptyView();
            sendEvent(new BaseEvent(BaseEvent.Action.REMOVE_SCHOOL_CART,position));
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The detail page gets no SchoolCart extra here, so its presenter starts a new cart.
        pageAction = getBundle().getInt("PostCartAction", 1);
        if (pageAction == 2) {
            openActivity("/post/cart/detail");
        }
    }

    @Override
    public PostCartsContract.PostCartsPresenterBase getPresenter() {
        if (presenter == null) {
            presenter = new PostCartsPresenter();
        }
        return presenter;
    }

    @Override
    public void initialize() {

        // Must come first. presenter.init calls initSuccess, which needs the adapter to
        // exist.
        initRecyclerView();

        presenter.init();

        mToolBarData.setTitle("校车录入");

        // Only edit mode gets the add text in the toolbar.
        if (getBundle().getBoolean("IsEdit")) {
            mToolBarData.setNavigationRightText("添加");
        }
        requestToolBar();
    }

    private void initRecyclerView() {
        // One span in vertical orientation (RecyclerView.VERTICAL is 1), not reversed, so the rows
        // stack in a single column.
        GridLayoutManager manager = new GridLayoutManager(this, 1, 1, false);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(animator);
        recyclerView.setLayoutManager(manager);
        adapter = new SchoolCartAdapter(activity, R.layout.act_post_school_cart_item);
        adapter.setClickListener(itemClickListener);
        if (getBundle().getBoolean("IsEdit")) {
            adapter.setTouchListener(itemRemoveListener);
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * The index is stored so that a later UPDATE_CART_SCHOOL replaces this row. The row's tag is
     * the SchoolCart handed to the detail page, together with the current edit flag.
     */
    private void onItemClick(int position, View view) {
        selectedPosition = position;
        openActivity("/post/cart/detail", false,
                "SchoolCart", view.getTag(),
                "IsEdit", getBundle().getBoolean("IsEdit"));
    }

    @Override
    public void initSuccess() {
        adapter.setData(presenter.carts);
    }

    @Override
    protected void handleEvent(BaseEvent event) {
        super.handleEvent(event);
        // A new cart goes in at index 0, and the empty message is refreshed because the list may
        // have been empty.
        if (event.getAction() == BaseEvent.Action.ADD_CART_SCHOOL) {
            SchoolCart cart = (SchoolCart) event.getObject();
            presenter.carts.add(0, cart);
            adapter.setData(presenter.carts);
            presenter.refreshEmptyView();
        } else if (event.getAction() == BaseEvent.Action.UPDATE_CART_SCHOOL) {
            // Replaces the row at selectedPosition in both the presenter list and the adapter
            // list, then redraws every row.
            SchoolCart data = (SchoolCart) event.getObject();
            presenter.carts.set(selectedPosition, data);
            adapter.dataList.set(selectedPosition, data);
            adapter.notifyDataSetChanged();
            // Posted to this thread's Handler, so UPDATE_CARTS is sent with the whole list only
            // after the current event has been handled.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    sendEvent(new BaseEvent(BaseEvent.Action.UPDATE_CARTS,presenter.carts));
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Opens the detail page without a cart, so it creates a new one.
            case R.id.rl_rightNav:
                openActivity("/post/cart/detail");
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_list;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
