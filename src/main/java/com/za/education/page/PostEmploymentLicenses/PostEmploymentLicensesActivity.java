/*
 * Lists the post licenses passed in the bundle and keeps the adapter and the presenter's list in
 * step as licenses are added through events or deleted through a confirm dialog. The presenter
 * loads the list and toggles the empty view; the activity owns the adapter and reacts to item
 * callbacks. A bundle action of 2 opens the add form right away, and in edit mode a right toolbar
 * button opens it too; a confirmed form reaches this page as an ADD_EMPLOYMENT_LICENSES event.
 */
package com.za.education.page.PostEmploymentLicenses;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.EmploymentLicenseAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.EmploymentLicense;
import com.za.education.listener.ItemViewListener;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;

/**
 * List of post licenses. Adds arrive as event ADD_EMPLOYMENT_LICENSES from PostEmploymentLicenseActivity; a deletion
 * is announced as event REMOVE_EMPLOYMENT_LICENSES with the removed position.
 */
@Route(path = "/service/postemploymentlicenses")
public class PostEmploymentLicensesActivity extends BaseActivity<PostEmploymentLicensesContract.PostEmploymentLicensesView,
        PostEmploymentLicensesContract.PostEmploymentLicensesPresenterBase>
        implements PostEmploymentLicensesContract.PostEmploymentLicensesView {

    public static final String TAG = PostEmploymentLicensesActivity.class.getSimpleName();

    private PostEmploymentLicensesPresenter presenter;

    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private RecyclerView recyclerView;

    /**
     * Bundle value "PostEmploymentAction", 1 by default; only 2 changes behaviour.
     */
    private int action;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
        // Read after super.onCreate, so getBundle is used once the base setup has run.
        action = getBundle().getInt("PostEmploymentAction", 1);
        if (action == 2)
            openActivity("/service/postEmploymentLicense");
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_list;
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("上岗证信息");
        // The add button exists only in edit mode.
        if (getBundle().getBoolean("IsEdit"))
            mToolBarData.setNavigationRightText("添加");
        requestToolBar();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new EmploymentLicenseAdapter(this, R.layout.act_post_employment_licenses_item);
        // Click shows a toast hint, long click shows the license image enlarged, and the touch
        // callback opens the delete prompt.
        adapter.setClickListener(hintClickListener);
        adapter.setLongClickListener(imageClickListener);
        adapter.setTouchListener(deleteListener);
        recyclerView.setAdapter(adapter);

        presenter.init();
    }

    private EmploymentLicenseAdapter adapter;
    private PositionClickListener hintClickListener = (position, view) -> showLongPressHint(position, view);
    private PositionClickListener imageClickListener = new PositionClickListener() {
        @Override
        public void onClick(int position, View view) {
            // Each item view carries its EmploymentLicense as its tag.
            EmploymentLicense license = (EmploymentLicense) view.getTag();
            showBigImage(view, license.getLicenseUrl());
        }
    };
    private ItemViewListener deleteListener = new ItemViewListener() {
        @Override
        public void onItemView(int position, View view) {
            EmploymentLicense license = (EmploymentLicense) view.getTag();

            DialogHelper.showAlert(activity, "删除上岗证", "你确定要删除" + license.getName() + "吗？", "删除",
                    (dialog, which) -> deleteLicense(license, position, dialog, which));
        }

        private void deleteLicense(EmploymentLicense license, int position,
                                   DialogInterface dialog, int which) {
            // The license is removed from both the adapter and the presenter list, then the empty
            // view is refreshed; the event carries the position captured when the item was
            // touched.
            adapter.removeItem(license);
            presenter.licenses.remove(license);
            presenter.refreshEmptyView();
            sendEvent(new BaseEvent(BaseEvent.Action.REMOVE_EMPLOYMENT_LICENSES, position));
        }
    };

    private void showLongPressHint(int position, View view) {
        showToast("长按可删除");
    }

    @Override
    protected void handleEvent(BaseEvent event) {
        super.handleEvent(event);

        if (event.getAction() == BaseEvent.Action.ADD_EMPLOYMENT_LICENSES) {
            EmploymentLicense license = (EmploymentLicense) event.getObject();
            // Licenses added through the form are always marked editable, whatever IsEdit says.
            license.setEdit(true);
            adapter.addItem(license);
            // Kept in step with the adapter so that refreshEmptyView sees the new count.
            presenter.licenses.add((EmploymentLicense) event.getObject());
            presenter.refreshEmptyView();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        // rl_rightNav is the toolbar text set in initialize when IsEdit is true.
        if (view.getId() == R.id.rl_rightNav) {
            openActivity("/service/postEmploymentLicense");
        }
    }

    @Override
    public PostEmploymentLicensesContract.PostEmploymentLicensesPresenterBase getPresenter() {
        if (presenter == null)
            presenter = new PostEmploymentLicensesPresenter();

        return presenter;
    }

    @Override
    public void initSuccess() {
        // Hands the adapter the presenter's list, which init has loaded before calling this.
        adapter.setData(presenter.licenses);
    }
}
