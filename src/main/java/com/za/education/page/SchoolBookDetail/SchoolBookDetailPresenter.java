/*
 * Loads the people of one org-tree node for the detail screen. init reads the node from the view's
 * bundle, then loadPeople asks for that node's users. A successful response is parsed, wrapped
 * into peopleList and reported through onSuccessView. The activity reads orgTree and peopleList
 * directly.
 */
package com.za.education.page.SchoolBookDetail;

import com.za.education.api.UserApi;
import com.za.education.bean.OrgTree;
import com.za.education.bean.OrgTreePeople;
import com.za.education.bean.request.ReqTreePeople;
import com.za.education.bean.response.BasicRespList;
import com.za.education.bean.response.RespOrgTreePeople;
import com.za.education.util.JsonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SchoolBookDetailPresenter extends SchoolBookDetailContract.SchoolBookDetailBasePresenter {

    protected OrgTree orgTree;
    protected UserApi peopleRepository;
    protected List<OrgTreePeople> peopleList;

    public SchoolBookDetailPresenter() {
        this.peopleRepository = new UserApi();
        this.peopleList = new ArrayList();
    }


    public void init() {
        this.orgTree = (OrgTree) this.view.getBundle().getParcelable("OrgTree");
        this.loadPeople();
    }

    private void loadPeople() {
        this.view.showProgressBar();
        // Page 1 with size 99999 gets up to 99999 users of the node in one request.
        ReqTreePeople request = new ReqTreePeople(Integer.valueOf(1), Integer.valueOf(99999), this.orgTree.getId());
        this.peopleRepository.listPlaceUsers(request).doOnSuccess(list -> {
            this.onPeopleLoaded(list);
        }).subscribe(createObserver());
    }

    private void onPeopleLoaded(BasicRespList resp) throws Exception {
        // The progress bar goes away for any response, but only a successful one fills the list
        // and reaches the view.
        this.view.dismissProgressBar();
        if (resp.isSuccess()) {
            this.addPeople(JsonUtils.parseArray(resp.getList(), RespOrgTreePeople.class));
            this.view.onSuccessView();
        }
    }

    /**
     * Appends to peopleList rather than replacing it.
     */
    private void addPeople(List<RespOrgTreePeople> respTreePeoples) {
        Iterator iterator = respTreePeoples.iterator();
        while (iterator.hasNext()) {
            RespOrgTreePeople respTreePeople = (RespOrgTreePeople) iterator.next();
            this.peopleList.add(new OrgTreePeople(respTreePeople));
        }
    }


}
