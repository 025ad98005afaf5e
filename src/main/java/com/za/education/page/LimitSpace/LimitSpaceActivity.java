/*
 * Lists the space type options, each marked selected or not from the limitSpace extra. When the
 * IsEdit extra is true, the user can toggle the marks and return the choice. LimitSpacePresenter
 * prepares the items and their marks. This class shows them and, when the bottom button is
 * pressed, gathers the marked values back into the presenter.
 */
package com.za.education.page.LimitSpace;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.util.CollectionUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.CheckableItemAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.bean.SimpleItem;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;

import java.util.ArrayList;

@Route(path = "/place/post/limitspace")
public class LimitSpaceActivity extends BaseActivity<LimitSpaceContract.View2, LimitSpaceContract.Presenter> implements LimitSpaceContract.View2 {
    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private RecyclerView recyclerView;

    private LimitSpacePresenter presenter;
    private CheckableItemAdapter adapter;

    private String tagName = "LimitSpaceActivity";

    @Override
    public LimitSpaceContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter =  new LimitSpacePresenter();
        }
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_limit_space;
    }

    @Override
    public String getTagName() {
        return tagName;
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("有限空间");

        requestToolBar();
        // Must run before initRecyclerView and the isEdit check, since it fills items and isEdit.
        presenter.init();
        initRecyclerView();

        if(presenter.isEdit)
            showBottomButton("确定", doneClickListener);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CheckableItemAdapter(this, R.layout.act_limit_space_item);
        recyclerView.setAdapter(adapter);
        // The adapter gets the presenter's item objects, so toggling an id here changes the same
        // objects the presenter marked.
        adapter.addData(presenter.items);

        // Without IsEdit no click listener is set, so the list is read-only and no bottom button
        // appears.
        if(presenter.isEdit)
            adapter.setClickListener(itemClickListener);
    }

    // The item id holds the selection state: 1 selected, 0 not selected
    PositionClickListener itemClickListener = new PositionClickListener() {
        @Override
        public void onClick(int position, View view) {
            SimpleItem simpleItem = (SimpleItem)view.getTag();
            int id = simpleItem.getId() == 0 ? 1 : 0;
            simpleItem.setId(id);
            // The whole list is refreshed so the changed mark is redrawn.
            adapter.notifyDataSetChanged();
        }
    };

    private View.OnClickListener doneClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Rebuilt from scratch on each press, in list order, so earlier selections never
            // linger.
            presenter.selectedValues.clear();
            for (SimpleItem item: adapter.dataList) {
                if(item.getId() == 1)
                    presenter.selectedValues.add(item.getValue());
            }

            if(CollectionUtil.isEmpty(presenter.selectedValues)) {
                showToast("请选择有限空间类型");
                return;
            }

            Intent intent = new Intent();
            // The raw cast holds because selectedValues is always an ArrayList, either from the
            // bundle or created in init.
            intent.putStringArrayListExtra("limitSpace", (ArrayList)presenter.selectedValues);
            // RESULT_OK with the intent hands the values back to the screen that started this one.
            destoryActivity(Activity.RESULT_OK, intent);
        }
    };
}
