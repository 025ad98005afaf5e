/*
 * Shows a single-column list of EquipmentSchool records from the bundle and keeps it in step with
 * the /post/equipment/add page. The presenter owns both the list and a label map. The toolbar
 * title comes from that map, so it can only be set after the presenter's init. Each route opened
 * from here carries the IsEdit flag along. Added, updated and removed items arrive or leave as
 * events; this activity edits the presenter's list in place and mirrors each change in the
 * adapter.
 */
package com.za.education.page.PostEquipmentsSchool;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.EquipmentSchoolAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.EquipmentSchool;
import com.za.education.listener.ItemViewListener;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;

@Route(path = "/post/equipments/school")
public class PostEquipmentsSchoolActivity extends BaseActivity<PostEquipmentsSchoolContract.PostEquipmentsSchoolView, PostEquipmentsSchoolContract.PostEquipmentsSchoolPresenterBase>
        implements PostEquipmentsSchoolContract.PostEquipmentsSchoolView {
    public static final String TAG = "PostEquipmentsSchoolActivity";

    private PostEquipmentsSchoolPresenter presenter;

    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private RecyclerView recyclerView;
    private EquipmentSchoolAdapter adapter;

    private int action;
    private int selectedPosition;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
        // Defaults to 1. With 2, the add page opens straight from onCreate, with IsEdit passed on.
        action = getBundle().getInt("PostEquipmentAction", 1);
        if (action == 2)
            openActivity("/post/equipment/add", false,
                    "IsEdit",
                    getBundle().getBoolean("IsEdit"));
    }

    @Override
    public void initialize() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new EquipmentSchoolAdapter(this, R.layout.act_post_equipments_item);
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(itemClickListener);
        adapter.setTouchListener(deleteListener);

        // init fills the labels and the list, then calls initSuccess, which needs the adapter
        // built above. The toolbar below needs the labels, so this call must sit between the two.
        presenter.init();

        // Map.get returns null when that key is absent.
        mToolBarData.setTitle(presenter.labels.get("info_equipment_school"));
        // The add text appears only in edit mode. onClick turns its click into opening the add
        // page.
        if (getBundle().getBoolean("IsEdit")) {
            mToolBarData.setNavigationRightText("添加");
        }
        requestToolBar();
    }

    private PositionClickListener itemClickListener = (position, view) -> editEquipment(position, view);

    private void editEquipment(int position, View view) {
        // Keep the tapped row so that a later event UPDATE_EQUIPMENT_SCHOOL replaces the same position in both the
        // presenter list and the adapter.
        selectedPosition = position;
        // Passes the row's tag under the key EquipmentSchool, together with the current IsEdit
        // flag.
        openActivity("/post/equipment/add", false,
                "EquipmentSchool", view.getTag(),
                "IsEdit", getBundle().getBoolean("IsEdit"));
    }

    @Override
    protected void handleEvent(BaseEvent event) {
        super.handleEvent(event);

        // Event ADD_EQUIPMENT_SCHOOL brings a new EquipmentSchool. It goes to the front of the list, the adapter
        // is refreshed, and the empty hint is checked again.
        if (event.getAction() == BaseEvent.Action.ADD_EQUIPMENT_SCHOOL) {
            EquipmentSchool equipment = (EquipmentSchool) event.getObject();
            presenter.equipments.add(0, equipment);
            adapter.setData(presenter.equipments);

            presenter.refreshEmptyView();
        } else if (event.getAction() == BaseEvent.Action.UPDATE_EQUIPMENT_SCHOOL) {
            EquipmentSchool equipment = (EquipmentSchool) event.getObject();
            // The list and the adapter both change at selectedPosition. For example, tapping row 2
            // and then saving replaces index 2 in each.
            presenter.equipments.set(selectedPosition, equipment);
            adapter.replaceItem(selectedPosition, equipment);

            // After the change, the whole list is broadcast again as UPDATE_EQUIPMENTS_SCHOOL.
            sendEvent(new BaseEvent(BaseEvent.Action.UPDATE_EQUIPMENTS_SCHOOL, presenter.equipments));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.rl_rightNav) {
            openActivity("/post/equipment/add", false,
                    "IsEdit",
                    getBundle().getBoolean("IsEdit"));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_list;
    }

    @Override
    public PostEquipmentsSchoolContract.PostEquipmentsSchoolPresenterBase getPresenter() {
        // The presenter is created on the first call and the same instance is returned afterwards.
        // The presenter field is only assigned here.
        if (presenter == null) {
            presenter = new PostEquipmentsSchoolPresenter();
        }
        return presenter;
    }

    @Override
    public void initSuccess() {
        // Hands the presenter's own list object to the adapter, so the later in-place edits refer
        // to the same list.
        adapter.setData(presenter.equipments);
    }

    private ItemViewListener deleteListener = new ItemViewListener() {
        @Override
        public void onItemView(int position, View view) {
            // 只有角色为 1 时才允许删除
            if (1 != getBundle().getInt("PagerRole"))
                return;

            // The row's item is captured now because the removal runs later, in the dialog
            // callback.
            final EquipmentSchool tag = (EquipmentSchool) view.getTag();
            DialogHelper.showAlert(activity,
                    "删除特准设备",
                    "你确定要删除吗？",
                    "删除",
                    (dialog, which) -> removeSchoolEquipment(tag, position, dialog, which));
        }

        private void removeSchoolEquipment(EquipmentSchool tag, int position, DialogInterface dialog, int which) {
            // The item is removed by object from both the adapter and the list, while the event
            // below carries the touched position.
            adapter.removeItem(tag);
            presenter.equipments.remove(tag);

            // The empty hint is checked again, so removing the last row shows it.
            presenter.refreshEmptyView();

            sendEvent(new BaseEvent(BaseEvent.Action.REMOVE_EQUIPMENT_SCHOOL, position));
        }
    };

    @Override
    public String getTagName() {
        return TAG;
    }
}
