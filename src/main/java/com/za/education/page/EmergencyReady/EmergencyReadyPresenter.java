/*
 * Loads three independent paged lists, for emergency teams, equipment and plans, from EmergencyApi
 * and keeps their state for the readiness screen's fragments. Each list has a page counter, a
 * server total, an accumulated list, a list holding only the latest page, and a mode flag. A load
 * call resets or advances its page; its success handler parses the page into the new… list and
 * calls the refresh or load-more success callback, and onRequestFailed routes failures by request
 * tag. The fragments read the lists and totals directly and merge the latest page themselves.
 */
package com.za.education.page.EmergencyReady;

import com.common.util.CollectionUtil;
import com.za.education.api.EmergencyApi;
import com.za.education.bean.EmergencyEquipment;
import com.za.education.bean.EmergencyPlan;
import com.za.education.bean.EmergencyTeam;
import com.za.education.bean.response.BasicRespList;
import com.za.education.bean.response.RespEmergencyEquipment;
import com.za.education.bean.response.RespEmergencyPlan;
import com.za.education.bean.response.RespEmergencyTeam;
import com.za.education.config.AppConfig;
import com.za.education.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 应急准备
 */
public class EmergencyReadyPresenter extends EmergencyReadyContract.EmergencyReadyPresenterBase {

    private EmergencyApi service = new EmergencyApi();
    protected int teamPage;
    private int equipmentPage;
    private int planPage;

    protected int teamTotal;
    protected int equipmentTotal;
    protected int planTotal;

    protected List<EmergencyTeam> teams = new ArrayList<>();
    protected List<EmergencyTeam> newTeams = new ArrayList<>();
    /**
     * These flags keep the mode of the latest request so onRequestFailed can route a failure. With
     * overlapping requests, only the latest mode counts.
     */
    protected boolean teamRefresh = true;

    /**
     * equipments is cleared here on refresh and refilled by EmergencyEquipmentListFragment from
     * newEquipments; newEquipments holds only the last parsed page.
     */
    protected List<EmergencyEquipment> equipments = new ArrayList<>();
    protected List<EmergencyEquipment> newEquipments = new ArrayList<>();
    private boolean equipmentRefresh = true;

    protected List<EmergencyPlan> plans = new ArrayList<>();
    protected List<EmergencyPlan> newPlans = new ArrayList<>();
    private boolean planRefresh = true;


    public EmergencyReadyPresenter() {
    }

    /**
     * Fires all three first-page requests at once, without the dialog and with a null keyword.
     */
    public void init() {
        loadTeams(false, true, null);
        loadEquipments(false, true, null);
        loadPlans(false, true, null);
    }


    public void loadTeams(boolean showLoading, boolean refresh, String keyword){
        this.teamRefresh = refresh;
        if (showLoading) {
            view.showLoadingDialog();
        }
        // A refresh empties the list and resets the counter to 0, so the pre-increment below
        // requests page 1; each load-more after that asks for page 2, then page 3.
        if (refresh) {
            teams.clear();
            teamPage = 0;
        }

        // The handler gets the refresh value captured for this request, while failures read the
        // teamRefresh field, which a newer call may already have changed.
        service.listTeams(++teamPage, AppConfig.pageSize, keyword)
            .doOnSuccess(list -> onTeamsResponse(refresh, list))
            .subscribe(createObserver());
    }

    private void onTeamsResponse(boolean refresh, BasicRespList list) throws Exception{
        // The dialog is dismissed on every response, whether it was shown or not. A response whose
        // isSuccess is false stops here with no view callback.
        view.dismissLoadingDialog();
        if (list.isSuccess()) {
            parseTeams(list);
            if (refresh) {
                view.refreshEmergencyTeamsSuccess();
            } else {
                view.loadMoreEmergencyTeamsSuccess();
            }
        }
    }

    private void parseTeams(BasicRespList list){
        // The total is stored even when the page is empty, so the fragments' more check compares
        // against the latest count.
        teamTotal = list.getTotal();
        newTeams.clear();
        // A null or empty parse result leaves newTeams empty.
        List<RespEmergencyTeam> respTeams = JsonUtils.parseArray(list.getList(), RespEmergencyTeam.class);
        if (!CollectionUtil.isEmpty(respTeams)) {
            for (RespEmergencyTeam resp : respTeams) {
                EmergencyTeam item = new EmergencyTeam(resp);
                newTeams.add(item);
            }
        }
    }



    public void loadEquipments(boolean showLoading, boolean refresh, String keyword){
        this.equipmentRefresh = refresh;
        if (showLoading) {
            view.showLoadingDialog();
        }
        if (refresh) {
            equipments.clear();
            equipmentPage = 0;
        }

        // Same paging as teams: page 1 on refresh, otherwise the next page, with the keyword
        // passed through as given.
        service.listEquipments(++equipmentPage, AppConfig.pageSize, keyword)
            .doOnSuccess(list -> onEquipmentsResponse(refresh, list))
            .subscribe(createObserver());
    }

    private void onEquipmentsResponse(boolean refresh, BasicRespList list) throws Exception{
        view.dismissLoadingDialog();
        if (list.isSuccess()) {
            parseEquipments(list);
            if (refresh) {
                view.refreshEmergencyEquipmentsSuccess();
            } else {
                view.loadMoreEmergencyEquipmentsSuccess();
            }
        }
    }

    private void parseEquipments(BasicRespList list){
        equipmentTotal = list.getTotal();
        newEquipments.clear();
        List<RespEmergencyEquipment> respEquipments = JsonUtils.parseArray(list.getList(), RespEmergencyEquipment.class);
        if (!CollectionUtil.isEmpty(respEquipments)) {
            for (RespEmergencyEquipment resp : respEquipments) {
                EmergencyEquipment item = new EmergencyEquipment(resp);
                newEquipments.add(item);
            }
        }
    }



    public void loadPlans(boolean showLoading, boolean refresh, String keyword){
        this.planRefresh = refresh;
        if (showLoading) {
            view.showLoadingDialog();
        }
        if (refresh) {
            plans.clear();
            planPage = 0;
        }

        service.listPlans(++planPage, AppConfig.pageSize, keyword)
            .doOnSuccess(list -> onPlansResponse(refresh, list))
            .subscribe(createObserver());
    }

    private void onPlansResponse(boolean refresh, BasicRespList list) throws Exception{
        view.dismissLoadingDialog();
        if (list.isSuccess()) {
            parsePlans(list);
            if (refresh) {
                view.refreshEmergencyPlansSuccess();
            } else {
                view.loadMoreEmergencyPlansSuccess();
            }
        }
    }

    private void parsePlans(BasicRespList list){
        planTotal = list.getTotal();
        newPlans.clear();
        List<RespEmergencyPlan> respPlans = JsonUtils.parseArray(list.getList(), RespEmergencyPlan.class);
        if (!CollectionUtil.isEmpty(respPlans)) {
            for (RespEmergencyPlan resp : respPlans) {
                EmergencyPlan item = new EmergencyPlan(resp);
                newPlans.add(item);
            }
        }
    }


    @Override
    public void onRequestFailed(String tag, String message){
        // The base handling runs first. Then the tag picks one of the three list endpoints, and
        // that list's current mode flag picks a refresh or a load-more failure; any other tag gets
        // only the base handling.
        super.onRequestFailed(tag, message);
        if ("admin/emergency/listTeam".equals(tag)) {
            if (teamRefresh) {
                view.refreshEmergencyTeamsFail(message);
            } else {
                view.loadMoreEmergencyTeamsFail();
            }
        } else if ("admin/emergency/listEquipment".equals(tag)) {
            if (equipmentRefresh) {
                view.refreshEmergencyEquipmentsFail(message);
            } else {
                view.loadMoreEmergencyEquipmentsFail();
            }
        } else if ("admin/emergency/listPlan".equals(tag)) {
            if (planRefresh) {
                view.refreshEmergencyPlansFail(message);
            } else {
                view.loadMoreEmergencyPlansFail();
            }
        }
    }

}
