/*
 * Shows a task plan's places grouped by category in an expandable list, filtered by place type,
 * jurisdiction and a search keyword. In edit mode, tapping a group or child toggles selection.
 * Each toggle is mirrored into the presenter's selectedPlaces list and into this activity's own
 * map keyed by category name, and the right toolbar button returns that map's non-empty categories
 * with RESULT_OK. Outside edit mode, tapping an eligible place opens the danger page for it.
 * getPresenter must have created the presenter before initialize runs, because initialize and
 * every listener read the presenter's fields directly.
 */
package com.za.education.page.TaskPlanPlaces;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.util.CollectionUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.TaskPlanPlaceAdapter;
import com.za.education.api.AppDataStore;
import com.za.education.base.BaseActivity;
import com.za.education.bean.Place;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.TaskPlanPlace;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.education.widget.AnimatedExpandableListView;
import com.za.education.widget.CardItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/task/planplaces")
public class TaskPlanPlacesActivity extends BaseActivity<TaskPlanPlacesContract.View, TaskPlanPlacesContract.Presenter> implements TaskPlanPlacesContract.View {
    /**
     * Created lazily in getPresenter; its editMode, typeItems, communityItems, task and
     * taskPlanPlaces fields are read directly by this activity.
     */
    private TaskPlanPlacesPresenter presenter;
    public static final String TAG = "TaskPlanPlacesActivity";

    /**
     * Current filter choices; the ids of both items are converted with Integer.valueOf on every
     * load, so each picker item must carry an id that converts to an integer.
     */
    private SimpleItem typeItem;
    private SimpleItem communityItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_filterType)
    private TextView filterTypeText;
    @AnnotationsUtil.ViewInject(viewId = R.id.iv_filterTypeArrow)
    private ImageView filterTypeArrow;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_filterCommunity)
    private TextView filterCommunityText;
    @AnnotationsUtil.ViewInject(viewId = R.id.iv_filterCommunityArrow)
    private ImageView filterCommunityArrow;

    @AnnotationsUtil.ViewInject (viewId = R.id.expand_list)
    private AnimatedExpandableListView expandableList;
    @AnnotationsUtil.ViewInject (viewId = R.id.view_empty)
    private LinearLayout emptyView;
    @AnnotationsUtil.ViewInject (viewId = R.id.tv_error)
    private TextView errorText;
    @AnnotationsUtil.ViewInject (viewId = R.id.view_shadow)
    private View shadowView;

    private TaskPlanPlaceAdapter adapter;
    private List<CardItem> cardItems = new ArrayList<>();
    /**
     * One entry per category name: a later update for the same category replaces the earlier one,
     * and entries whose place list is empty are dropped when the result is returned.
     */
    private HashMap<String, TaskPlanPlace> selectedPlaces = new HashMap<>();

    @Override
    protected void onCreate (@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize () {
        // Must run first: editMode, typeItems and the bundle-derived request fields used below are
        // set by presenter.init.
        presenter.init();
        mToolBarData.setShowSearchBox(true, "输入" + AppDataStore.getInstance().getPlaceName() + "名称搜索", editorActionListener);
        // The right button text is shown only in edit mode; its click (rl_rightNav) returns the
        // selection.
        mToolBarData.setNavigationRightText(presenter.editMode ? "确定" : "");
        requestToolBar();

        // Both filters start on their "all" items, matching the first item the presenter puts in
        // communityItems.
        typeItem = new SimpleItem("所有" + AppDataStore.getInstance().getPlaceName());
        communityItem = new SimpleItem("全部辖区");

        filterTypeText.setText(AppDataStore.getInstance().getPlaceName() + "类型");

        adapter = new TaskPlanPlaceAdapter(this, presenter.editMode);
        adapter.setClickListener (placeClickListener);
        expandableList.setAdapter(adapter);
        expandableList.setOnGroupClickListener(groupClickListener);
        expandableList.setOnChildClickListener(childClickListener);
        expandableList.setOnGroupCollapseListener(groupCollapseListener);
        expandableList.setOnGroupExpandListener(groupExpandListener);

        // The first load shows the inline progress bar; searches and filter changes later show the
        // loading dialog instead.
        loadPlaces(false, true);
    }

    private boolean onSearchEditorAction (TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action triggers a reload and is consumed; any other action
        // returns false so the default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            loadPlaces(true, false);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads the current filters and the search box text at call time; the result comes back
     * through initSuccess, not through a return value.
     */
    protected void loadPlaces (boolean showDialog, boolean showProgressBar) {
        presenter.fetchPlaces(showDialog, showProgressBar,
                Integer.valueOf(typeItem.getId()), Integer.valueOf(communityItem.getId()),
                mFxRelativeLayout.getSearchBoxKey());
    }

    @Override
    public void onClick (View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_search:
                loadPlaces(true, false);
                break;
            case R.id.ll_type:
                // The arrow points up while the picker is open; both the selection callback and
                // the dismiss callback set it back down.
                filterTypeArrow.setImageResource(com.za.education.R.drawable.ic_arrow_up);
                DialogHelper.showListPicker(this, presenter.typeItems, typeItem, (position, view) -> onTypeSelected(position, view), dialog -> onTypeDialogDismissed(dialog));
                break;
            case R.id.ll_filterCommunity:
                filterCommunityArrow.setImageResource(com.za.education.R.drawable.ic_arrow_up);
                DialogHelper.showListPicker(this, presenter.communityItems, communityItem, (position, view) -> onCommunitySelected(position, view), dialog -> onCommunityDialogDismissed(dialog));
                break;
            case R.id.rl_rightNav:
                // The result is put under the "TaskPlanPlaces" key, the same key presenter.init
                // reads, so launching the page again with this list restores the selection.
                ArrayList<TaskPlanPlace> taskPlanPlaces = getSelectedPlace();
                Intent intent = new Intent ();
                intent.putParcelableArrayListExtra("TaskPlanPlaces", taskPlanPlaces);
                destoryActivity(Activity.RESULT_OK, intent);
                break;
        }
    }

    private void onTypeSelected (int position, View view) {
        // The chosen item is taken from the row view's tag, not looked up by position.
        typeItem = (SimpleItem) view.getTag();
        filterTypeText.setText(typeItem.getValue());
        filterTypeArrow.setImageResource(com.za.education.R.drawable.ic_arrow_down);
        shadowView.setVisibility(View.GONE);

        loadPlaces(true, false);
    }

    private void onTypeDialogDismissed (DialogInterface dialog) {
        filterTypeArrow.setImageResource(com.za.education.R.drawable.ic_arrow_down);
    }

    private void onCommunitySelected (int position, View view) {
        communityItem = (SimpleItem) view.getTag();
        filterCommunityText.setText(communityItem.getValue());
        filterCommunityArrow.setImageResource(com.za.education.R.drawable.ic_arrow_down);
        shadowView.setVisibility(View.GONE);

        loadPlaces(true, false);
    }

    private void onCommunityDialogDismissed (DialogInterface dialog) {
        filterCommunityArrow.setImageResource(com.za.education.R.drawable.ic_arrow_down);
    }

    TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> onSearchEditorAction(v, actionId, event);

    /**
     * Group-level selection in edit mode. The adapter toggles first so the group's status is
     * already updated; togglePlace then reads that status (0 removes, anything else adds), and
     * updateSelectedPlace rebuilds the map entry from each place's selected flag.
     */
    PositionClickListener placeClickListener = new PositionClickListener () {
        @Override
        public void onClick (int position, View view) {
            if (presenter.editMode) {
                adapter.toggleGroupSelection(position);
                presenter.togglePlace(adapter.taskPlanPlaces.get(position));
                updateSelectedPlace(adapter.taskPlanPlaces.get(position));
            }
        }
    };

    View.OnClickListener clickListener = new View.OnClickListener () {
        @Override
        public void onClick (View v) {
            if (!validateCardItemForm(cardItems)) {

            }
        }
    };

    /**
     * Returning true suppresses the list's default expand or collapse so that only the animated
     * version runs.
     */
    ExpandableListView.OnGroupClickListener groupClickListener = new ExpandableListView.OnGroupClickListener () {

        @Override
        public boolean onGroupClick (ExpandableListView parent, View v, int groupPosition, long id) {
            if (expandableList.isGroupExpanded(groupPosition)) {
                expandableList.collapseGroupWithAnimation(groupPosition);
            } else {
                expandableList.expandGroupWithAnimation(groupPosition);
            }
            return true;
        }
    };

    /**
     * In edit mode a child tap toggles that place and then updates both selection stores for its
     * whole group. Otherwise the place opens only when checkStatus is 1 and its business status is
     * not "迁出". Returning false leaves the event unconsumed.
     */
    ExpandableListView.OnChildClickListener childClickListener = new ExpandableListView.OnChildClickListener () {
        @Override
        public boolean onChildClick (ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
            if (presenter.editMode) {
                adapter.toggleChildSelection(groupPosition, childPosition);
                presenter.togglePlace(adapter.taskPlanPlaces.get(groupPosition));
                updateSelectedPlace(adapter.taskPlanPlaces.get(groupPosition));
            } else {
                Place place = adapter.taskPlanPlaces.get(groupPosition).getPlaces().get(childPosition);
                if (place.getCheckStatus() == 1 && !"迁出".equals(place.getBusinessStatus())) {
                    openActivity("/service/danger", false, "PlaceId", place.getId(), "TaskId", presenter.task.getTaskId());
                }
            }
            return false;
        }
    };

    ExpandableListView.OnGroupCollapseListener groupCollapseListener = new ExpandableListView.OnGroupCollapseListener () {
        @Override
        public void onGroupCollapse (int groupPosition) {

        }
    };

    ExpandableListView.OnGroupExpandListener groupExpandListener = new ExpandableListView.OnGroupExpandListener () {
        @Override
        public void onGroupExpand (int groupPosition) {

        }
    };

    @Override
    public TaskPlanPlacesContract.Presenter getPresenter () {
        // Repeated calls return the same instance, so the base class and this activity share one
        // presenter.
        if (presenter == null) {
            presenter = new TaskPlanPlacesPresenter();
        }
        return presenter;
    }

    @Override
    public int getLayoutId () {
        return R.layout.act_task_plan_place;
    }

    @Override
    public String getTagName () {
        return TAG;
    }

    @Override
    public void initSuccess () {
        // A null or empty result shows the "no data" view and hides the list.
        if (CollectionUtil.isEmpty(presenter.taskPlanPlaces)) {
            errorText.setText("暂无数据");
            emptyView.setVisibility(View.VISIBLE);
            expandableList.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            expandableList.setVisibility(View.VISIBLE);
            // The map is seeded from the adapter's selected groups and is never cleared here, so
            // categories missing from a new result keep their earlier entries.
            adapter.setTaskPlanPlaces(presenter.taskPlanPlaces);
            for (TaskPlanPlace selectedPlace : adapter.getSelectedPlaces()) {
                selectedPlaces.put(selectedPlace.getCategoryName(), selectedPlace);
            }

        }
    }

    /**
     * Stores a fresh TaskPlanPlace holding only the currently selected places plus the group's
     * status and name. For example, a category with 3 places and 2 selected gets an entry with 2
     * places; with none selected the entry's list is empty and getSelectedPlace skips it.
     */
    private void updateSelectedPlace (TaskPlanPlace taskPlanPlace) {
        List<Place> places = new ArrayList<>();
        for (Place place : taskPlanPlace.getPlaces()) {
            if (place.isSelected()) {
                places.add(place);
            }
        }
        TaskPlanPlace selectedPlace = new TaskPlanPlace();
        selectedPlace.setStatus(taskPlanPlace.getStatus());
        selectedPlace.setCategoryName(taskPlanPlace.getCategoryName());
        selectedPlace.setPlaces(places);
        selectedPlaces.put(taskPlanPlace.getCategoryName(), selectedPlace);
    }

    /**
     * Order follows HashMap iteration, not the order of the list on screen.
     */
    public ArrayList<TaskPlanPlace> getSelectedPlace () {
        ArrayList<TaskPlanPlace> places = new ArrayList<>();
        for (Map.Entry<String, TaskPlanPlace> entry : selectedPlaces.entrySet()) {
            if (!CollectionUtil.isEmpty(entry.getValue().getPlaces())) {
                places.add(entry.getValue());
            }
        }
        return places;
    }
}
