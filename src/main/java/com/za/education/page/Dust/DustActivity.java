/*
 * Shows the dust type options as a checklist and, in edit mode, returns the checked values to the
 * caller. initialize has the presenter load the options and the earlier choices from the bundle,
 * then binds them. Each item's id also serves as its checked flag: 1 is checked and 0 is not. Taps
 * flip that flag, and the confirm button gathers the values with id 1 into a "dust" string list
 * returned with RESULT_OK. Without edit mode there is no click listener and no button, so the list
 * is read-only.
 */
package com.za.education.page.Dust;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.util.CollectionUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.SimpleItemCheckAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.bean.SimpleItem;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;

import java.util.ArrayList;

@Route(path = "/place/post/dust")
public class DustActivity extends BaseActivity<DustContract.DustView, DustContract.DustBasePresenter>
        implements DustContract.DustView{

    private String tagName  ="DustActivity";
    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view) private RecyclerView recyclerView ;
    private SimpleItemCheckAdapter adapter;

    /**
     * Assigned only in getPresenter; initialize and the listeners read it directly.
     */
    private DustPresenterImpl presenter;

    @Override
    public DustContract.DustBasePresenter getPresenter() {
        if(presenter==null) presenter = new DustPresenterImpl();
        return presenter;
    }

    @Override
    public String getTagName() {
        return tagName;
    }


    @Override
    public void initialize() {
        mToolBarData.setTitle("粉尘涉爆");
        requestToolBar();

        // Must run before initRecyclerView, which reads dustItems and isEdit.
        presenter.initData();
        initRecyclerView();
        if(presenter.isEdit){
            showBottomButton("确定", onConfirmClickListener);
        }
    }



    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL,false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new SimpleItemCheckAdapter(this, R.layout.act_dust_item);
        recyclerView.setAdapter(adapter);
        // Items are added after the presenter has marked them, so their ids already show the
        // bundle's choices.
        adapter.addData(presenter.dustItems);
        if(presenter.isEdit) adapter.setClickListener(onItemClickListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_dust;
    }

    PositionClickListener onItemClickListener = new PositionClickListener() {
        @Override
        public void onClick(int position, View view) {
            // toggle the selection flag stored in the item id
            SimpleItem item = (SimpleItem) view.getTag();
            item.setId((item.getId()==0)?1:0);
            adapter.notifyDataSetChanged();
        }
    };

    private View.OnClickListener onConfirmClickListener =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Cleared first so that repeated confirms rebuild the list from the current flags
            // instead of adding duplicates.
            presenter.selectedDusts.clear();
            for (SimpleItem item : adapter.dataList) {
                if(item.getId()==1)
                    presenter.selectedDusts.add(item.getValue());
            }
            // With nothing checked, the screen stays open and shows a toast instead of returning
            // an empty list.
            if(CollectionUtil.isEmpty(presenter.selectedDusts)) {
                showToast("请选择粉尘涉爆类型");
                return;
            }
            Intent intent =new Intent();
            // The cast holds because every assignment of selectedDusts in the presenter produces
            // an ArrayList.
            intent.putStringArrayListExtra("dust", (ArrayList) presenter.selectedDusts);
            destoryActivity(RESULT_OK,intent);
        }
    };

}
