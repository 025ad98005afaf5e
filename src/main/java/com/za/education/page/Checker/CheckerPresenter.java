/*
 * Fetches users from UserApi, turns each into a Checker, moves the logged-in user to the front and
 * marks the ids passed in the bundle, then calls back initSuccess. The display list is
 * selectedCheckers: all checkers in edit mode, only the preselected ones otherwise. search filters
 * that list by name and getSelectedNames summarises the flagged entries; the activity also writes
 * checkers back on submit.
 */
package com.za.education.page.Checker;

import com.common.util.CollectionUtil;
import com.common.util.StringUtils;
import com.za.education.api.AppDataStore;
import com.za.education.api.ConfigOptions;
import com.za.education.api.TaskApi;
import com.za.education.api.UserApi;
import com.za.education.bean.Checker;
import com.za.education.bean.request.ReqRankUser;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.RespChecker;
import com.za.education.util.JsonUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择检查人员
 */
public class CheckerPresenter extends CheckerContract.CheckerPresenterBase {
    private TaskApi userRepository = new TaskApi();
    private ConfigOptions checkerRepository = new ConfigOptions();
    private UserApi rankRepository = new UserApi();

    /**
     * Every checker from the server, in arranged order; the activity replaces it with the
     * adapter's copy on submit.
     */
    protected List<Checker> checkers = new ArrayList<>();
    /**
     * The list shown and searched; it holds every checker in edit mode, otherwise only those whose
     * ids were preselected.
     */
    protected List<Checker> selectedCheckers = new ArrayList<>();
    protected List<Checker> searchResults = new ArrayList<>();
    /**
     * Ids arrive as strings, so each checker id is compared via String.valueOf.
     */
    protected List<String> checkerIds = new ArrayList<>();
    protected boolean isEdit;

    public void loadData() {
        checkerIds = view.getBundle().getStringArrayList("Checkers");
        isEdit = view.getBundle().getBoolean("IsEdit", false);

        loadCheckers();
    }

    /**
     * Example: loaded [A(1), B(2), Me(3)] with ids ["2"] becomes [Me, A, B]; outside edit mode
     * selectedCheckers is [B], in edit mode it is [Me, A, B] with only B flagged.
     */
    public void arrangeCheckers() {
        Checker user = findCurrentUserChecker(checkers);
        if (user != null) {
            checkers.remove(user);
            checkers.add(0, user);
        }
        if (!isEdit) {
            for (Checker checker : checkers) {
                if (checkerIds.contains(String.valueOf(checker.getId()))) {
                    checker.setSelected(true);
                    selectedCheckers.add(checker);
                }
            }
        } else {
            for (Checker checker : checkers) {
                if (checkerIds.contains(String.valueOf(checker.getId()))) {
                    checker.setSelected(true);
                }
                selectedCheckers.add(checker); // 全部加到其中
            }
        }
        view.initSuccess();
    }

    private Checker findCurrentUserChecker(List<Checker> checkers) {
        // The current user is matched by display name, and the first match wins.
        for (Checker checker : checkers) {
            if (checker.getName().equals(AppDataStore.getInstance().getUser().getName()))
                return checker;
        }
        return null;
    }

    public void search(String name) {
        searchResults.clear();
        // With nothing to show, it returns without calling searchSuccess, so the view keeps its
        // list.
        if (CollectionUtil.isEmpty(selectedCheckers)) {
            return;
        }
        // An empty query restores the full display list; otherwise a case-sensitive substring
        // match on the name is used and unnamed checkers are skipped.
        if (StringUtils.isEmpty(name)) {
            searchResults.addAll(selectedCheckers);
        } else {
            for (Checker checker : selectedCheckers) {
                if (!StringUtils.isEmpty(checker.getName())
                        && checker.getName().contains(name)) {
                    searchResults.add(checker);
                }
            }
        }
        view.searchSuccess();
    }

    public String getSelectedNames() {
        StringBuffer stringBuffer = new StringBuffer();
        // Only flagged entries are joined; e.g. A and C flagged gives "A，C" after the trailing
        // full-width comma is cut off.
        for (Checker checker : selectedCheckers) {
            if (checker.isSelected()) {
                stringBuffer.append(checker.getName() + "，");
            }
        }
        return !StringUtils.isEmpty(stringBuffer.toString())
                ? stringBuffer.substring(0, stringBuffer.length() - 1)
                : "";
    }

    public void loadCheckers() {
        view.showProgressBar();
        ReqRankUser rank = new ReqRankUser();
        rank.setIsUp(2);
        rank.setIsThis(1);
        // The response is handled in doOnSuccess before the shared observer from createObserver
        // receives it.
        rankRepository.rankUsers(rank)
                .doOnSuccess((Consumer<BasicResp>) resp -> onCheckersResponse(resp))
                .subscribe(createObserver());
    }

    private void onCheckersResponse(BasicResp basicResp) throws Exception {
        // The progress bar is dismissed whether or not the response reports success; an
        // unsuccessful one leaves the lists untouched.
        view.dismissProgressBar();
        if (basicResp.isSuccess()) {
            List<RespChecker> list = JsonUtils.parseArray(basicResp.getData(), RespChecker.class);
            onCheckersLoaded(list);
        }
    }

    /**
     * Each response item is wrapped as a Checker and appended, then arranged and handed to the
     * view.
     */
    private void onCheckersLoaded(List<RespChecker> list) {
        for (RespChecker respChecker : list) {
            checkers.add(new Checker(respChecker));
        }
        arrangeCheckers();
    }

}
