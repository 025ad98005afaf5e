/*
 * Shows a single-column list of Equipment records handed in through the bundle and keeps it in
 * step with an edit page reached by route. The presenter owns the list, and this activity changes
 * that same list before updating the adapter, so the two must always change together. Row taps
 * open the edit page, and the adapter's touch listener deletes a row after a confirm dialog.
 * Results come back as events handled in handleEvent, and updates and removals are broadcast again
 * as events of their own.
 */
package com.za.education.page.PostEquipments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.EquipmentAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.Equipment;
import com.za.education.listener.ItemViewListener;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;

/**
 * 特种设备使用信息
 */
@Route(path = "/service/postequipments")
public class PostEquipmentsActivity extends BaseActivity<PostEquipmentsContract.PostEquipmentsView, PostEquipmentsContract.PostEquipmentsPresenterBase>
        implements PostEquipmentsContract.PostEquipmentsView {
    public static final String TAG = "PostEquipmentsActivity";

    private PostEquipmentsPresenter presenter;

    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private RecyclerView recyclerView;
    private EquipmentAdapter adapter;

    private int action;
    private int selectedPosition;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
        // Defaults to 1. The value 2 makes onCreate open the edit page at once, on top of this
        // list.
        action = getBundle().getInt("PostEquipmentAction", 1);
        if (action == 2)
            openActivity("/service/postEquipment");
    }

    @Override
    public void initialize() {
        // 初始化ToolBar
        mToolBarData.setTitle("特种设备使用信息");
        // The right-hand text appears only in edit mode. Its click is handled in onClick, which
        // opens the edit page without an Equipment.
        if (getBundle().getBoolean("IsEdit")) {
            mToolBarData.setNavigationRightText("添加");
        }
        requestToolBar();


        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives the same IsEdit flag the toolbar was set up with.
        adapter = new EquipmentAdapter(this, R.layout.act_post_equipments_item, getBundle().getBoolean("IsEdit"));
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(itemClickListener);
        adapter.setTouchListener(deleteListener);

        // This call must come after the adapter is built, because init calls back initSuccess,
        // which hands the list to the adapter.
        presenter.init();
    }

    private PositionClickListener itemClickListener = (position, view) -> editEquipment(position, view);

    /**
     * Keep the tapped row so that a later event UPDATE_EQUIPMENT replaces the same position in both the
     * presenter list and the adapter.
     */
    private void editEquipment(int position, View view) {
        selectedPosition = position;
        // The row's view tag is passed under the key Equipment. The delete path reads the same tag
        // as an Equipment.
        openActivity("/service/postEquipment", false, "Equipment", view.getTag());
    }

    @Override
    protected void handleEvent(BaseEvent event) {
        super.handleEvent(event);

        // Event ADD_EQUIPMENT brings a new Equipment. It goes to the front of the list, the adapter gets the
        // whole list again, and the empty hint is checked again.
        if (event.getAction() == BaseEvent.Action.ADD_EQUIPMENT) {
            Equipment equipment = (Equipment) event.getObject();
            presenter.equipments.add(0, equipment);
            adapter.setData(presenter.equipments);

            presenter.refreshEmptyView();
        } else if (event.getAction() == BaseEvent.Action.UPDATE_EQUIPMENT) {
            Equipment equipment = (Equipment) event.getObject();
            // The replace is by index in both places. For example, tapping row 3 and then saving
            // writes index 3 in the list and in the adapter.
            presenter.equipments.set(selectedPosition, equipment);
            adapter.replaceItem(selectedPosition, equipment);

            // After the change, the whole list is broadcast again under a different action,
            // UPDATE_EQUIPMENTS.
            sendEvent(new BaseEvent(BaseEvent.Action.UPDATE_EQUIPMENTS, presenter.equipments));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.rl_rightNav) {
            openActivity("/service/postEquipment");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_list;
    }

    @Override
    public PostEquipmentsContract.PostEquipmentsPresenterBase getPresenter() {
        // The presenter is created on the first call and reused afterwards. This is the only place
        // the presenter field is assigned.
        if (presenter == null) {
            presenter = new PostEquipmentsPresenter();
        }
        return presenter;
    }

    @Override
    public void initSuccess() {
        // The presenter calls this back from init whether the list is empty or not, so the adapter
        // always starts with the presenter's own list.
        adapter.setData(presenter.equipments);
    }

    private ItemViewListener deleteListener = new ItemViewListener() {
        @Override
        public void onItemView(int position, View view) {
            // 只有角色为 1 时才允许删除
            if (1 != getBundle().getInt("PagerRole"))
                return;

            // The row's Equipment is captured now because the removal runs later, in the dialog
            // callback.
            final Equipment tag = (Equipment) view.getTag();
            DialogHelper.showAlert(activity,
                    "删除特准设备",
                    "你确定要删除吗？",
                    "删除",
                    (dialog, which) -> removeEquipment(tag, position, dialog, which));
        }

        private void removeEquipment(Equipment tag, int position, DialogInterface dialog, int which) {
            // The item is removed by object from the adapter and from the list. The event sent
            // below reports the touched position instead.
            adapter.removeItem(tag);
            presenter.equipments.remove(tag);

            // The empty hint is checked again, so deleting the last row shows it.
            presenter.refreshEmptyView();

            sendEvent(new BaseEvent(BaseEvent.Action.REMOVE_EQUIPMENT, position));
        }
    };

    @Override
    public String getTagName() {
        return TAG;
    }
}
