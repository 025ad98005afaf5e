/*
 * Shows the school address book as one list of the root node's sub-departments and its people. The
 * data comes from the host ContactsActivity's presenter once initSchoolBookSuccess is forwarded.
 * Tapping a department opens the detail route with that node. Tapping a person stores them and
 * requests permission code 5, and the call is placed with their mobile number only when that code
 * comes back granted.
 */
package com.za.education.page.Contacts;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.util.CollectionUtil;
import com.za.education.R;
import com.za.education.adapter.OrgTreeAdapter;
import com.za.education.base.BaseFragment;
import com.za.education.bean.OrgTree;
import com.za.education.bean.OrgTreePeople;
import com.za.education.util.AnnotationsUtil;

/**
 * 学校通讯录
 *
 */

public class SchoolBookFragment extends BaseFragment {

    private ContactsPresenter presenter;

    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private RecyclerView recyclerView;

    private OrgTreeAdapter adapter;
    private OrgTreePeople selectedPeople;

    /**
     *  [创建新实例]
     */
    public static SchoolBookFragment newInstance() {
        SchoolBookFragment fragment = new SchoolBookFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fmt_school_book;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // Requires the host to be ContactsActivity. The presenter is only read later, in
        // showOrgTree.
        presenter = ((ContactsActivity) activity).mContactsPresenter;
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    }

    /**
     *  [展示异常]
     */
    public void showError(String err) {
        activity.showErrView(err);
    }

    /**
     *  [展示学校通讯录]
     */
    public void showOrgTree() {
        // If both the groups and the people are empty there is nothing to list, so a toast
        // replaces the list and no adapter is set.
        if (CollectionUtil.isEmpty(presenter.rootTree.getRespOrgTrees()) && CollectionUtil.isEmpty(presenter.schoolBookPeople)) {
            showToast("部门无成员");
            return;
        }
        // A new adapter is built on each call from the presenter's current lists.
        adapter = new OrgTreeAdapter(activity, presenter.rootTree.getRespOrgTrees(), presenter.schoolBookPeople);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OrgTreeAdapter.OrgTreeClickListener() {
            @Override
            public void onGroupClick(OrgTree groupItem) {
                // The tapped node is handed to openActivity under the key "OrgTree" for the detail
                // screen.
                activity.openActivity("/school/book/detail",false,"OrgTree",groupItem);
            }

            @Override
            public void onPeopleClick(OrgTreePeople child) {
                selectedPeople = child;
                requestPermission(5);
            }
        });
    }

    @Override
    public void onPermissionResult(int requestCode, boolean isOpen) {
        super.onPermissionResult(requestCode, isOpen);
        // 5 pairs with requestPermission(5) in onPeopleClick.
        if (requestCode == 5) {
            if (isOpen) {
                callPhone(selectedPeople.getMobile());
            } else {
                activity.showToast("通话权限已被禁用，请在应用权限管理中开启");
            }
        }
    }

    /**
     * 拨打电话
     *
     * @param phoneNum 电话号码
     */
    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }
}
