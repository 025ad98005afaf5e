/*
 * Shows the list of supporting facilities passed in through the bundle under "Attributes", and
 * sends the list back as a PUBLIC_ATTRIBUTE event. The presenter loads and holds the list. The
 * activity applies each add, edit or delete to both the presenter's list and the adapter, so the
 * two stay matched by position. Adding and editing go through a popup window whose agree and close
 * callbacks come back here, and deleting goes through a confirm dialog. The bundle flags "IsEdit"
 * and "PagerRole" decide which of these actions are offered.
 */
package com.za.education.page.PostWaterOther;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.PublicAttributeAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.PublicAttribute;
import com.za.education.listener.ItemViewListener;
import com.za.education.listener.PositionClickListener;
import com.za.education.listener.PublicAttributeAgreementListener;
import com.za.education.page.PostWaterOther.PostWaterOtherContract.PostWaterOtherBasePresenter;
import com.za.education.page.PostWaterOther.PostWaterOtherContract.PostWaterOtherView;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.education.widget.PostWaterOtherPopupWindow;

/**
 * ARouter opens this activity through this path.
 */
@Route(path = "/post/water/other")
public class PostWaterOtherActivity extends BaseActivity<PostWaterOtherView, PostWaterOtherBasePresenter> implements PublicAttributeAgreementListener, PostWaterOtherView {

    public static final String TAG = "PostWaterOtherActivity";

    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private RecyclerView recyclerView;

    /**
     * Creates the presenter on first call and returns the same instance afterwards, so the
     * activity and the base class share one presenter.
     */
    @Override
    public PostWaterOtherBasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new PostWaterOtherPresenter();
        }
        return presenter;
    }

    /**
     * Typed as the concrete presenter so the activity can reach init, refreshEmptyView and the
     * attributes list directly.
     */
    private PostWaterOtherPresenter presenter;

    @Override
    public void initialize() {
        mToolBarData.setTitle("配套设施");
        // The add text on the right side of the toolbar is set only in edit mode.
        if (getBundle().getBoolean("IsEdit")) {
            mToolBarData.setNavigationRightText("添加");
        }
        requestToolBar();
        // Falls back to 1 when the bundle has no "PostAttributeAction".
        attributeAction = getBundle().getInt("PostAttributeAction", 1);
        // Loads the list from the bundle before initRecyclerView hands it to the adapter. Swapping
        // the two would give the adapter a list not yet loaded.
        presenter.init();
        initRecyclerView();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Opens the popup without a position or attribute, unlike showEditPopup, which passes
        // both.
        if (v.getId() == R.id.rl_rightNav) {
            popupWindow = new PostWaterOtherPopupWindow(activity, getBundle().getBoolean("IsEdit"));
            popupWindow.setListener(this);
            popupWindow.showPopup();
        }
    }

    private int attributeAction;

    private PublicAttributeAdapter adapter;
    /**
     * 初始化界面数据
     */
    private void initRecyclerView() {
        // A span count of 1 with vertical orientation (1) and no reversal gives a single-column
        // list.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 1, 1, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PublicAttributeAdapter(this, R.layout.act_post_equipments_item, getBundle().getBoolean("IsEdit"));
        recyclerView.setAdapter(adapter);
        // Hands over the list that presenter.init loaded from the bundle.
        adapter.addData(presenter.attributes);
        adapter.setTouchListener(deleteListener);
        adapter.setLongClickListener(editListener);
    }

    /**
     * A long press on an item opens the popup to edit that item.
     */
    private PositionClickListener editListener = (position, view) -> showEditPopup(position, view);

    private void showEditPopup(int position, View view) {
        // The adapter's item view carries its PublicAttribute as the view tag.
        PublicAttribute attribute = (PublicAttribute) view.getTag();
        popupWindow = new PostWaterOtherPopupWindow(activity, position, attribute, getBundle().getBoolean("IsEdit"));
        popupWindow.setListener(this);
        popupWindow.showPopup();
    }

    private ItemViewListener deleteListener = new ItemViewListener() {
        @Override
        public void onItemView(int position, View view) {
            // Only PagerRole 1 may delete; a missing key reads as 0, so deletion is ignored in
            // that case.
            if (1 != getBundle().getInt("PagerRole")) {
                return;
            }
            final PublicAttribute attribute = (PublicAttribute)view.getTag();
            DialogHelper.showAlert(activity, "删除配套设施", "你确定要删除吗？", "删除", (dialog, which) -> removeAttribute(attribute, dialog, which));
        }

        // Removes by object from both the adapter and the presenter list, so their positions stay
        // in step for later edits.
        private void removeAttribute(PublicAttribute attribute, DialogInterface dialog, int which) {
            adapter.removeItem(attribute);
            presenter.attributes.remove(attribute);
        }
    };

    private PostWaterOtherPopupWindow popupWindow;

    /** #########################################################################################
     *
     * 自定义事件
     *
     * #########################################################################################
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In edit mode the back key goes through back() so the edited list is sent, and returning
        // true consumes the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && getBundle().getBoolean("IsEdit")) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void back() {
        super.back();
        // Event PUBLIC_ATTRIBUTE carries the current list to whoever listens for it.
        sendEvent(new BaseEvent(BaseEvent.Action.PUBLIC_ATTRIBUTE, presenter.attributes));
        destoryActivity();
    }

    /** #########################################################################################
     *
     * 事件监听
     *
     * #########################################################################################
     */

    @Override
    public void close() {
        // Only dismisses the popup; the list is left unchanged.
        popupWindow.dismissPopup();
    }

    @Override
    public void agree(int position, PublicAttribute attribute) {
        popupWindow.dismissPopup();
        // A position of 0 or more replaces that index in both lists, e.g. 2 replaces the third
        // item; otherwise the attribute is appended and the empty view is refreshed, since the
        // list may have gone from zero items to one.
        if (position >= 0) {
            presenter.attributes.set(position, attribute);
            adapter.replaceItem(position, attribute);
        } else {
            presenter.attributes.add(attribute);
            adapter.addItem(attribute);
            presenter.refreshEmptyView();
        }
        // Each accepted add or edit sends the current list right away, not only on back.
        sendEvent(new BaseEvent(BaseEvent.Action.PUBLIC_ATTRIBUTE, presenter.attributes));
    }

    /** #########################################################################################
     *
     * 获取布局文件和TAG
     *
     * #########################################################################################
     */
    @Override
    public int getLayoutId() {
        return R.layout.act_post_water_other;
    }

    @Override
    public String getTagName() {
        return TAG;
    }

}
