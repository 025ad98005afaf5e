/*
 * Shows the places passed in the intent under "schools" with their dangers, and narrows them by a
 * type picker, a category picker and a search box. The presenter holds the lists and the active
 * filters. Each picker choice or text edit calls presenter.filterPlaces, which fills
 * filteredPlaces and calls back searchSuccess to rebind the adapter. presenter.init calls
 * initSuccess before returning, so the adapter exists before the search watcher is attached.
 * Tapping a row opens the part detail screen for that row's plan part and place id.
 */
package com.za.education.page.SchoolDanger;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.PlaceCheckDangersAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.bean.PlaceCheckDangers;
import com.za.education.bean.SimpleItem;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;

@Route(path = "/task/school/danger")
public class SchoolDangerActivity extends BaseActivity<SchoolDangerContract.SchoolDangerView, SchoolDangerContract.SchoolDangerBasePresenter>
        implements SchoolDangerContract.SchoolDangerView {

    private SchoolDangerPresenter presenter;
    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private RecyclerView recyclerView;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_filterType)
    private TextView filterTypeText;
    @AnnotationsUtil.ViewInject(viewId = R.id.iv_filterTypeArrow)
    private ImageView filterTypeArrow;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_filterCategory)
    private TextView filterCategoryText;
    @AnnotationsUtil.ViewInject(viewId = R.id.iv_filterCategoryArrow)
    private ImageView filterCategoryArrow;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_search)
    private EditText searchEdit;
    private SimpleItem selectedType;
    private SimpleItem selectedCategory;
    private PlaceCheckDangersAdapter adapter;
    private String tagName;
    /**
     * Built in a field initializer, before the constructor body runs, so it is ready when
     * initSuccess hands it to the adapter.
     */
    private PositionClickListener itemClickListener = (position, v) -> onItemClick(position, v);

    public SchoolDangerActivity() {
        this.tagName = "SchoolDangerActivity";
    }

    @Override
    public SchoolDangerContract.SchoolDangerBasePresenter getPresenter() {
        if (this.presenter == null) {
            this.presenter = new SchoolDangerPresenter();
        }
        return this.presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_danger;
    }

    @Override
    public String getTagName() {
        return this.tagName;
    }

    @Override
    public void initialize() {
        this.mToolBarData.setTitle(this.getBundle().getString("title"));
        this.requestToolBar();
        // init calls initSuccess synchronously, so the adapter is attached here, before the layout
        // manager below is set.
        this.presenter.init();
        // Span count 1 with vertical orientation (1) and no reversal gives a single-column list.
        final GridLayoutManager linearLayout = new GridLayoutManager(this, 1, 1, false);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setLayoutManager(linearLayout);
        this.searchEdit.addTextChangedListener(this.searchWatcher);
    }

    @Override
    public void initSuccess() {
        this.adapter = new PlaceCheckDangersAdapter(this.activity, R.layout.act_task_school_danger_item);
        adapter.setClickListener(this.itemClickListener);
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.setData(this.presenter.places);
    }

    public void initFail() {

    }

    private void onItemClick(final int position, final View v) {
        // The row view's tag carries its PlaceCheckDangers, so position is not used.
        final PlaceCheckDangers model = (PlaceCheckDangers) v.getTag();
        this.openActivity("/part/detail", false, "parts", model.getTaskPlanPart(), "placeId", model.getPlaceId());
    }

    /**
     * Only afterTextChanged acts: each edit reruns the whole filter with the current text and with
     * the type and category already chosen.
     */
    TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        }

        @Override
        public void afterTextChanged(final Editable s) {
            SchoolDangerActivity.this.presenter.filterPlaces(s.toString());
        }
    };

    @Override
    public void searchSuccess() {
        // Shows the filtered list; the initial bind in initSuccess shows the full places list
        // instead.
        this.adapter.setData(this.presenter.filteredPlaces);
    }

    @Override
    public void onClick(final View v) {
        super.onClick(v);
        final int id = v.getId();
        switch (id) {
            // Each picker flips its arrow up while open; both the select handler and the dismiss
            // handler flip it back down.
            case R.id.ll_filterCategory: {
                this.filterCategoryArrow.setImageResource(R.drawable.ic_arrow_up);
                // The category picker draws from filterConditionItems, with selectedCategory
                // passed as the current choice.
                DialogHelper.showListPicker(this.activity,
                        this.presenter.filterConditionItems,
                        this.selectedCategory,
                        (position, view) -> onCategorySelected(position, view),
                        (dialog) -> onCategoryDismissed(dialog));
                break;
            }
            case R.id.ll_type: {
                this.filterTypeArrow.setImageResource(R.drawable.ic_arrow_up);
                DialogHelper.showListPicker(this.activity, this.presenter.filterTypeItems,
                        this.selectedType,
                        (position, view) -> onTypeSelected(position, view),
                        (dialog) -> onTypeDismissed(dialog));
                break;

            }
        }
    }

    private void onTypeSelected(final int position, final View view) {
        this.selectedType = (SimpleItem) view.getTag();
        // An item with id 0 or below clears the type filter, yet its value still becomes the label
        // text. Example: an item with id 3 and value "A" sets typeFilter to "A", while id 0 sets
        // it to "". The filter is then rerun with the current search text.
        if (this.selectedType.getId() > 0) {
            this.presenter.typeFilter = this.selectedType.getValue();
        } else {
            this.presenter.typeFilter = "";
        }
        this.filterTypeText.setText(this.selectedType.getValue());
        this.presenter.filterPlaces(this.searchEdit.getText().toString());
        this.filterTypeArrow.setImageResource(R.drawable.ic_arrow_down);
    }

    /**
     * Dismissal without a choice only resets the arrow; the filters stay as they were.
     */
    private void onTypeDismissed(final DialogInterface dialog) {
        this.filterTypeArrow.setImageResource(R.drawable.ic_arrow_down);
    }

    private void onCategorySelected(final int position, final View view) {
        this.selectedCategory = (SimpleItem) view.getTag();
        // Same rule as the type picker: an id above 0 sets categoryFilter to the item's value, and
        // anything else clears it.
        if (this.selectedCategory.getId() > 0) {
            this.presenter.categoryFilter = this.selectedCategory.getValue();
        } else {
            this.presenter.categoryFilter = "";
        }
        this.filterCategoryText.setText(this.selectedCategory.getValue());
        this.presenter.filterPlaces(this.searchEdit.getText().toString());
        this.filterCategoryArrow.setImageResource(R.drawable.ic_arrow_down);
    }

    private void onCategoryDismissed(final DialogInterface s) {
        this.filterCategoryArrow.setImageResource(R.drawable.ic_arrow_down);
    }
}
