/*
 * Lists the child departments and people of one org-tree node, passed in the intent as "OrgTree",
 * and lets the user drill into a child or phone a person. Only getPresenter assigns the presenter
 * field, which initialize and onSuccessView then read directly. initialize calls presenter.init,
 * which reads the node and starts the people request, so the toolbar title can be taken from the
 * node straight after. The presenter calls onSuccessView once people have loaded. Tapping a person
 * stores them and asks for permission code 5, and handlePermissionResult then places the call.
 */
package com.za.education.page.SchoolBookDetail;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.util.CollectionUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.OrgTreeAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.bean.OrgTree;
import com.za.education.bean.OrgTreePeople;
import com.za.education.util.AnnotationsUtil;

@Route(path = "/school/book/detail")
public class SchoolBookDetailActivity extends BaseActivity<SchoolBookDetailContract.SchoolBookDetailView, SchoolBookDetailContract.SchoolBookDetailBasePresenter> implements SchoolBookDetailContract.SchoolBookDetailView {

    /**
     * Created on the first getPresenter call and reused after that.
     */
    private SchoolBookDetailPresenter presenter;
    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private RecyclerView recyclerView;
    private OrgTreeAdapter adapter;
    /**
     * Person from the last tap, kept because the call happens only later, when the permission
     * result arrives.
     */
    private OrgTreePeople selectedPeople;
    private String tagName;

    public SchoolBookDetailActivity() {
        this.tagName = "SchoolBookDetailActivity";
    }

    @Override
    public SchoolBookDetailContract.SchoolBookDetailBasePresenter getPresenter() {
        if (this.presenter == null) {
            this.presenter = new SchoolBookDetailPresenter();
        }
        return this.presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_school_book_detail_ativity;
    }

    @Override
    public String getTagName() {
        return this.tagName;
    }

    @Override
    public void onSuccessView() {
        // The error view appears only when CollectionUtil.isEmpty holds for both the child groups and the people.
        // Otherwise the adapter gets both lists.
        if (CollectionUtil.isEmpty(this.presenter.orgTree.getRespOrgTrees())
                && CollectionUtil.isEmpty(presenter.peopleList)) {
            this.showErrView("部门无成员");
        } else {
            this.adapter = new OrgTreeAdapter(this.activity, this.presenter.orgTree.getRespOrgTrees(), this.presenter.peopleList);
            this.recyclerView.setAdapter(this.adapter);
            this.adapter.setOnItemClickListener(new OrgTreeAdapter.OrgTreeClickListener() {
                @Override
                public void onGroupClick(OrgTree tree) {
                    // Reopens this same route with the tapped group as the "OrgTree" extra, so
                    // each level of nesting gets its own screen.
                    SchoolBookDetailActivity.this.openActivity("/school/book/detail",
                            false, "OrgTree", tree);
                }

                @Override
                public void onPeopleClick(OrgTreePeople organizationTreePeopleBean) {
                    SchoolBookDetailActivity.this.selectedPeople = organizationTreePeopleBean;
                    SchoolBookDetailActivity.this.requestPermission(5);
                }
            });
        }
    }

    @Override
    public void initialize() {
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        this.presenter.init();
        this.mToolBarData.setTitle(this.presenter.orgTree.getOrgName());
        this.requestToolBar();
    }

    @Override
    public void handlePermissionResult(int requestCode, boolean result) {
        super.handlePermissionResult(requestCode, result);
        // 5 matches the code passed to requestPermission on a person tap; other codes get only the
        // base handling above.
        if (requestCode == 5) {
            if (result) {
                this.callPhone(this.selectedPeople.getMobile());
            } else {
                this.showToast("通话权限已被禁用，请在应用权限管理中开启");
            }
        }
    }

    public void callPhone(String phoneNumber) {
        // ACTION_CALL dials at once instead of opening the dialer, which is why call permission is
        // asked for first. Example: a mobile of 12345 becomes the URI tel:12345.
        Intent intent = new Intent("android.intent.action.CALL");
        intent.setData(Uri.parse("tel:" + phoneNumber));
        this.startActivity(intent);
    }
}
