/*
 * Loads the risk-analysis dashboard by sending statistics requests one after another and handing
 * each result to the view. loadData shows the progress bar. For PARENT_CHECK users it first
 * fetches child systems to build the street picker, and only then calls prepareRequest with no
 * filters. Other users go straight to prepareRequest. prepareRequest stores the shared
 * ReqStatistic and starts loadStatistics, which chains seven calls through flatMap. In that chain
 * each parse step saves its data, notifies the view and returns the next request. A failed
 * response becomes Single.error, which stops the chain, and onRequestFailed then shows the error
 * view.
 */
package com.za.education.page.Analyse;

import android.graphics.Color;

import com.common.util.CollectionUtil;
import com.common.util.DateUtil;
import com.common.util.StringUtils;
import com.za.education.api.AppDataStore;
import com.za.education.api.StatisticsApi;
import com.za.education.api.SystemApi;
import com.za.education.bean.AccidentTypeStatistic;
import com.za.education.bean.CommunityRiskStatistic;
import com.za.education.bean.NetException;
import com.za.education.bean.RiskDanger;
import com.za.education.bean.RiskLevelStatistic;
import com.za.education.bean.RiskPart;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.TimeRiskStatistic;
import com.za.education.bean.TotalStatistic;
import com.za.education.bean.request.ReqStatistic;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.RespSystem;
import com.za.education.bean.response.RespTotalStatistic;
import com.za.education.util.JsonUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RiskAnalysePresenter extends AnalyseContract.AnalysePresenter {

    /**
     * Network sources: systemRepository supplies the street list, and statisticRepository serves
     * all seven statistics calls.
     */
    private SystemApi systemRepository;
    private StatisticsApi statisticRepository;

    /**
     * Results of each chain step, read by the view after the matching init callback;
     * totalStatistic, communityRisks and timeRisks stay null until their first successful
     * response.
     */
    protected TotalStatistic totalStatistic;
    protected List<CommunityRiskStatistic> communityRisks;
    protected List<TimeRiskStatistic> timeRisks;
    protected List<AccidentTypeStatistic> accidentTypes;
    protected List<RiskLevelStatistic> riskLevels;
    protected List<RiskPart> riskParts;
    protected List<RiskDanger> riskDangers;

    /**
     * Built by prepareRequest and read by every step of loadStatistics, so it must be assigned
     * before the chain starts.
     */
    private ReqStatistic request;
    /**
     * Street picker entries: an all-streets item without an id, then one item per named system,
     * then a cancel item of type 2.
     */
    public List<SimpleItem> systemItems;

    private int pageSize = 8;
    /**
     * Most result lists start empty so the view can read them before any load finishes.
     */
    public RiskAnalysePresenter() {
        systemRepository = new SystemApi();
        statisticRepository = new StatisticsApi();

        accidentTypes = new ArrayList<>();
        riskLevels = new ArrayList<>();
        riskParts = new ArrayList<>();
        riskDangers = new ArrayList<>();
        systemItems = new ArrayList<>();
    }

    public void loadData() {
        view.showProgressBar();
        if ("PARENT_CHECK".equals(AppDataStore.getInstance().getUser().getUserType()))
            loadSystems();
        else
            prepareRequest(null, null, null);
    }

    /**
     * An empty or null date means that bound is left off, so prepareRequest(null, null, null) asks
     * for unfiltered statistics across all streets and dates.
     */
    public void prepareRequest(Integer systemId, String startDate, String endDate) {
        // The street and the picked days (yyyy-MM-dd) filter every statistics call
        request = new ReqStatistic(systemId,
                StringUtils.isEmpty(startDate) ? null : DateUtil.parse(startDate, DateUtil.DATE),
                StringUtils.isEmpty(endDate) ? null : DateUtil.parse(endDate, DateUtil.DATE));
        loadStatistics();
    }

    public void loadSystems() {
        systemRepository.getChildren().doOnSuccess((Consumer<BasicResp>) resp -> parseSystems(resp))
                .subscribe(createObserver());
    }

    /**
     * Runs as the doOnSuccess of loadSystems; if the response is not a success, no statistics
     * request follows.
     */
    private void parseSystems(BasicResp resp) throws Exception {
        view.dismissLoadingDialog();
        view.dismissProgressBar();

        if (resp.isSuccess()) {
            systemItems.clear();
            systemItems.add(new SimpleItem("全部街道"));

            List<RespSystem> systems = JsonUtils.parseArray(resp.getData(), RespSystem.class);
            if (!CollectionUtil.isEmpty(systems)) {
                for (RespSystem respSystem : systems) {
                    // Systems without an enterprise name are skipped, so they never appear in the
                    // picker.
                    if (respSystem.getEnterpriseName() == null) continue;
                    systemItems.add(new SimpleItem(respSystem.getId(), respSystem.getEnterpriseName()));
                }
                // The cancel item is added only when the server returned systems; with an empty
                // list the picker holds just the all-streets entry.
                systemItems.add(new SimpleItem("取消", 2));
            }
            prepareRequest(null, null, null);
        }
    }

    /**
     * Shows the reload prompt after the base class handles the failure.
     */
    @Override
    public void onRequestFailed(String tag, String message) {
        super.onRequestFailed(tag, message);

        view.showErrView("请求失败，请重新加载");
    }

    // Each step parses its response and then issues the next statistics request
    protected void loadStatistics() {
        view.showProgressBar();

        // Call order is subitems, statistics center, monthly, danger levels, risk parts, risk
        // points, accident types, and each step's request is issued only after the previous
        // response is parsed.
        statisticRepository.getSubitems(request)
                .flatMap(resp -> parseCommunities(resp))
                .flatMap(resp -> parseTotalStatistic(resp))
                .flatMap(resp -> parseTimeRisks(resp))
                .flatMap(resp -> parseRiskLevels(resp))
                .flatMap(resp -> parseRiskParts(resp))
                .flatMap(resp -> parseRiskDangers(resp))
                .doOnSuccess((Consumer<BasicResp>) resp -> parseAccidentTypes(resp))
                .subscribe(createObserver());
    }

    /**
     * The view is told only when the list is non-empty, but the chain still moves on to the
     * statistics center either way.
     */
    private SingleSource<RespTotalStatistic> parseCommunities(BasicResp resp) throws Exception {
        if (resp.isSuccess()) {
            communityRisks = JsonUtils.parseArray(resp.getData(), CommunityRiskStatistic.class);
            if (!CollectionUtil.isEmpty(communityRisks))
                view.initCommunitySuccess();
            return statisticRepository.getStatisticsCenter(request);
        }
        // Returning an error here skips every later step, so charts filled by earlier steps stay
        // as they were.
        return Single.error(NetException.serverException("admin/sns/subitem", resp.getMessage()));
    }

    private SingleSource<BasicResp> parseTotalStatistic(RespTotalStatistic resp) throws Exception {
        if (resp.isSuccess()) {
            totalStatistic = new TotalStatistic(resp);
            view.initTotalStatisticSuccess();
            return statisticRepository.getMonthlyStatistics(request);
        }
        return Single.error(NetException.serverException("admin/sns/snsCenterJyj", resp.getMessage()));
    }

    /**
     * The progress bar is dismissed here, after the third response, whether or not it succeeded.
     */
    private SingleSource<BasicResp> parseTimeRisks(BasicResp resp) throws Exception {
        view.dismissProgressBar();

        if (resp.isSuccess()) {
            timeRisks = JsonUtils.parseArray(resp.getData(), TimeRiskStatistic.class);
            if (!CollectionUtil.isEmpty(timeRisks))
                view.initMonthlyRiskSuccess();
            return statisticRepository.getDangerLevels(request);
        }
        return Single.error(NetException.serverException("admin/sns/monthly", resp.getMessage()));
    }

    private SingleSource<BasicResp> parseRiskLevels(BasicResp resp) throws Exception {
        if (resp.isSuccess()) {
            riskLevels = JsonUtils.parseArray(resp.getData(), RiskLevelStatistic.class);
            if (!CollectionUtil.isEmpty(riskLevels))
                view.initRiskLevelSuccess();
            return statisticRepository.getRiskParts(request);
        }
        return Single.error(NetException.serverException("admin/sns/dangerLevel", resp.getMessage()));
    }

    private SingleSource<BasicResp> parseRiskParts(BasicResp resp) throws Exception {
        if (resp.isSuccess()) {
            riskParts = JsonUtils.parseArray(resp.getData(), RiskPart.class);
            if (!CollectionUtil.isEmpty(riskParts))
                view.initRiskPartSuccess();
            return statisticRepository.getRiskPoints(request);
        }
        return Single.error(NetException.serverException("admin/sns/snsRiskPart", resp.getMessage()));
    }

    private SingleSource<BasicResp> parseRiskDangers(BasicResp resp) throws Exception {
        if (resp.isSuccess()) {
            riskDangers = JsonUtils.parseArray(resp.getData(), RiskDanger.class);
            if (!CollectionUtil.isEmpty(riskDangers)) {
                // Risk points are reversed in place before the view reads them, so the view gets
                // them in the opposite of server order.
                Collections.reverse(riskDangers);
                view.initRiskDangerSuccess();
            }
            return statisticRepository.getAccidentTypes(request);
        }
        return Single.error(NetException.serverException("admin/sns/snsRiskPoint", resp.getMessage()));
    }

    /**
     * Final step, run in doOnSuccess, so it starts no further request; accidentTypes is cleared
     * and refilled in place rather than replaced like the other lists.
     */
    private void parseAccidentTypes(BasicResp resp) throws Exception {
        view.dismissProgressBar();

        if (resp.isSuccess()) {
            accidentTypes.clear();
            List<AccidentTypeStatistic> temps = JsonUtils.parseArray(resp.getData(), AccidentTypeStatistic.class);
            // Ordering comes from the comparator that AccidentTypeStatistic itself implements.
            Collections.sort(temps, new AccidentTypeStatistic());
            int i = 0;
            // Only the first five accident types are shown, each with its own color
            for (AccidentTypeStatistic temp : temps) {
                // With seven types returned, indices 0 to 4 are kept with their colors and the
                // last two after sorting are dropped.
                if (i >= 5) break;
                accidentTypes.add(new AccidentTypeStatistic(temp.getName(), temp.getCount(), colorForIndex(i)));
                i++;
            }
            if (!CollectionUtil.isEmpty(accidentTypes))
                view.initAccidentSuccess();
        }
    }

    /**
     * Indices 0 to 3 each get a distinct fixed color, and index 4 and above all share the default
     * color.
     */
    private int colorForIndex(int i) {
        switch (i) {
            case 0:
                return Color.parseColor("#fb0011");
            case 1:
                return Color.parseColor("#f6724c");
            case 2:
                return Color.parseColor("#fdca39");
            case 3:
                return Color.parseColor("#2e9ff9");
            default:
                return Color.parseColor("#7140f8");
        }
    }
}
