/*
 * Loads and holds the data behind both contacts tabs. loadData picks requests by user type using
 * the same rule the activity uses for tabs. rankUsers fills allUsers, and a successful org tree
 * request builds the tree and then requests the school's people. Results land in public or
 * protected lists, which the fragments read directly after the matching view callback fires.
 * Searching filters allUsers in memory, and failures are routed to the view by request tag.
 */
package com.za.education.page.Contacts;

import com.common.util.CollectionUtil;
import com.common.util.StringUtils;
import com.za.education.api.AppDataStore;
import com.za.education.api.UserApi;
import com.za.education.bean.OrgTree;
import com.za.education.bean.OrgTreePeople;
import com.za.education.bean.User;
import com.za.education.bean.request.ReqRankUser;
import com.za.education.bean.request.ReqTreePeople;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.BasicRespList;
import com.za.education.bean.response.RespOrgTree;
import com.za.education.bean.response.RespOrgTreePeople;
import com.za.education.bean.response.RespUser;
import com.za.education.util.JsonUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ContactsPresenter extends ContactsMvp.ContactsPresenterBase {

    //  人员api
    private UserApi contactsApi = new UserApi();

    //  所有人员数据
    public List<User> allUsers = new ArrayList<>();
    //  联系人搜索结果
    public List<User> searchResults = new ArrayList<>();

    //  学校通讯录相关数据
    protected List<OrgTree> orgTrees = new ArrayList<>();
    protected List<OrgTree> childTrees = new ArrayList<>();
    protected OrgTree rootTree = new OrgTree();
    protected List<OrgTreePeople> schoolBookPeople = new ArrayList<>();

    /**
     * 按用户类型加载通讯录数据
     */
    public void loadData() {
        if (!AppDataStore.getInstance().getUser().isPlaceUser() ||
                AppDataStore.getInstance().getUser().checkPermission("system:org:place")) {
            loadUsers("");
        }

        if (AppDataStore.getInstance().getUser().isPlaceUser()) {
            loadOrgTree();
        }
    }

    /**
     * 加载人员信息
     */
    public void loadUsers(String str) {
        ReqRankUser reqRankUser = new ReqRankUser();
        reqRankUser.setIsAll(1);

        contactsApi.rankUsers(reqRankUser)
                .doOnSuccess((Consumer<BasicResp>) this::onUsersLoaded)
                .subscribe(createObserver());
    }

    /**
     * [加载人员信息数据成功]
     */
    private void onUsersLoaded(BasicResp resp) throws Exception {
        if (resp.isSuccess()) {
            // Cleared before refilling so a repeated load replaces rather than appends. A failed
            // response leaves the previous list and sends no callback from here.
            allUsers.clear();
            List<RespUser> list = JsonUtils.parseArray(resp.getData(), RespUser.class);
            for (RespUser bean : list) {
                allUsers.add(new User(bean));
            }
            view.initContactsSuccess();
        }
    }

    /**
     * 搜索人员信息
     *
     * @param filter 过滤条件
     */
    public void searchUsers(String filter) {
        searchResults.clear();

        // With nothing loaded, the results stay empty and the view is not notified.
        if (CollectionUtil.isEmpty(allUsers)) return;

        if (StringUtils.isEmpty(filter)) {
            searchResults.addAll(allUsers);
        } else {
            for (User user : allUsers) {
                // Matching is a plain case-sensitive substring test on name, department or
                // position, and empty fields are skipped. Example: filter 教务 keeps a user whose
                // department is 教务处, even if the name does not contain it.
                if ((!StringUtils.isEmpty(user.getName()) && user.getName().contains(filter))
                        || (!StringUtils.isEmpty(user.getDepartment()) && user.getDepartment().contains(filter))
                        || (!StringUtils.isEmpty(user.getPosition()) && user.getPosition().contains(filter))
                        ) {
                    searchResults.add(user);
                }
            }
        }
        view.searchContactSuccess();
    }

    /**
     * 获取学校组织架构
     */
    public void loadOrgTree() {
        contactsApi.getOrgTree()
                .doOnSuccess((Consumer<BasicResp>) this::onOrgTreeLoaded)
                .subscribe(createObserver());
    }

    /**
     * 获取学校组织架构成功
     */
    private void onOrgTreeLoaded(BasicResp resp) throws Exception {
        if (resp.isSuccess()) {
            List<RespOrgTree> list = JsonUtils.parseArray(resp.getData(), RespOrgTree.class);
            buildOrgTree(list);
            // The people request needs rootTree's id, so it is issued only after the tree is
            // built.
            loadSchoolBook();
        }
    }

    /**
     * 构建学校组织架构
     */
    private void buildOrgTree(List<RespOrgTree> list) {
        for (RespOrgTree respTree : list) {
            orgTrees.add(new OrgTree(respTree));
        }
        // The first parsed node becomes the root, and its children become the displayed groups. On
        // an empty list, rootTree stays the default instance created with the field. These lists
        // are appended to, not cleared, on each load.
        if (!CollectionUtil.isEmpty(orgTrees)) {
            rootTree = orgTrees.get(0);
            childTrees.addAll(rootTree.getRespOrgTrees());
        }
    }

    /**
     * 获取学校通讯录人员
     */
    private void loadSchoolBook() {
        ReqTreePeople reqTreePeople = new ReqTreePeople(1, 99999, rootTree.getId());
        contactsApi.listPlaceUsers(reqTreePeople)
                .doOnSuccess((Consumer<BasicRespList>) this::onSchoolBookLoaded)
                .subscribe(createObserver());
    }

    /**
     * 获取学校通讯录人员成功
     */
    private void onSchoolBookLoaded(BasicRespList resp) throws Exception {
        // The progress bar is dismissed before the success check, so it closes on a failed
        // response too.
        view.dismissProgressBar();
        if (resp.isSuccess()) {
            List<RespOrgTreePeople> list = JsonUtils.parseArray(resp.getList(), RespOrgTreePeople.class);
            buildSchoolBook(list);
            view.initSchoolBookSuccess();
        }
    }

    /**
     * 构建学校通讯录人员列表
     */
    private void buildSchoolBook(List<RespOrgTreePeople> list) {
        for (RespOrgTreePeople bean : list) {
            schoolBookPeople.add(new OrgTreePeople(bean));
        }
    }

    @Override
    public void onRequestFailed(String tag, String message) {
        super.onRequestFailed(tag, message);
        // Only the user-list and org-tree tags reach the view; other tags get only the base
        // handling.
        if ("api/user/rankUsers".equals(tag)) {
            view.initContactsFail(message);
        } else if ("admin/place/orgTree".equals(tag)) {
            view.initSchoolBookFail(message);
        }

    }
}
