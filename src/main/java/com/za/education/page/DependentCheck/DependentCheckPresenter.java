/*
 * Loads danger summaries and lists for the four check tabs and keeps the results in per-tab fields
 * that the view's fragments read directly. init copies placeId, uniqCode and position from the
 * view's bundle and must run before any load. loadDangerList requests the summary for a type and
 * period. On a successful response it chains requestDangerList for that type and stores the
 * summary, and the list callback stores the parsed list and tells the view which tab is ready.
 * requestType remembers the type last requested so that onRequestFailed can send a failure to the
 * right tab.
 */
package com.za.education.page.DependentCheck;

import com.za.education.api.CheckApi;
import com.za.education.bean.DangerList;
import com.za.education.bean.PatrolDanger;
import com.za.education.bean.response.RespDanger;
import com.za.education.bean.response.RespDangerList;
import com.za.education.util.JsonUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

public class DependentCheckPresenter extends DependentCheckContract.DependentCheckPresenterBase {
    protected Integer placeId;
    protected List<DangerList> dependentList;
    protected List<DangerList> industryList;
    protected List<DangerList> patrolList;
    protected List<DangerList> companyList;
    protected PatrolDanger dependentDanger;
    protected PatrolDanger industryDanger;
    protected PatrolDanger patrolDanger;
    protected PatrolDanger companyDanger;
    /**
     * Start tab index read from the bundle; the activity copies it before adding the first
     * fragment.
     */
    protected int position;
    private String uniqCode;
    private CheckApi repository = new CheckApi();
    // 1:属地 2:行业 3:巡查 4:企业
    private int requestType = 1;

    public void init() {
        placeId = view.getBundle().getInt("placeId");
        uniqCode = view.getBundle().getString("uniqCode");
        position = view.getBundle().getInt("position");
    }

    public void loadDangerList(boolean isClick,final Integer dangerType, String year,String quarter, String month) {
        // Only user-started loads show the dialog. It is dismissed when the list request succeeds.
        if (isClick) {
            view.showLoadingDialog();
        }
        // Saved so onRequestFailed knows which tab to notify.
        requestType = dangerType;

        repository.getSnsDanger(uniqCode, dangerType, year,quarter, month)
                .doOnSuccess((Consumer<RespDanger>) response -> {
                    // An unsuccessful response stores nothing and does not request the list.
                    if (response.isSuccess()) {
                        requestDangerList(dangerType);
                        // Types 1 to 4 fill the dependent, industry, patrol and company summaries.
                        // Any other type still requests its list but stores no summary.
                        if (dangerType == 1) {
                            dependentDanger = new PatrolDanger(response);
                        } else if (dangerType == 2) {
                            industryDanger = new PatrolDanger(response);
                        } else if (dangerType == 3) {
                            patrolDanger = new PatrolDanger(response);
                        } else if (dangerType == 4) {
                            companyDanger = new PatrolDanger(response);
                        }
                    }
                })
                .doOnError((Consumer<Throwable>) throwable -> requestType = dangerType)
                .subscribe(this.<RespDanger>createObserver());
    }

    private void requestDangerList(final Integer dangerType){
        // The list is requested by placeId and by the type as a string, without the year, quarter
        // or month sent with the summary request.
        repository.listDangers(placeId, String.valueOf(dangerType))
                .doOnSuccess((Consumer<RespDangerList>) response -> {
                    view.dismissLoadingDialog();
                    // Parses the response data into DangerList items for the type's slot, then
                    // calls the matching view callback, which the activity passes to that tab's
                    // fragment.
                    if (dangerType == 1) {
                        dependentList = JsonUtils.parseArray(response.getData(), DangerList.class);
                        view.initDependentToValue();
                    } else if (dangerType == 2) {
                        industryList = JsonUtils.parseArray(response.getData(), DangerList.class);
                        view.initIndustryToValue();
                    } else if (dangerType == 3) {
                        patrolList = JsonUtils.parseArray(response.getData(), DangerList.class);
                        view.initPatrolToValue();
                    } else if (dangerType == 4) {
                        companyList = JsonUtils.parseArray(response.getData(), DangerList.class);
                        view.initCompanyToValue();
                    }
                })
                .subscribe(this.<RespDangerList>createObserver());
    }

    @Override
    public void onRequestFailed(String tag, String message) {
        super.onRequestFailed(tag, message);
        // Only failures of this tag are reported to a tab; the request type decides which one.
        if ("api/que/sns".equals(tag)) {
            if (requestType == 1) {
                view.initDependentError(message);
            } else if (requestType == 2) {
                view.initIndustryError(message);
            } else if (requestType == 3) {
                view.initPatrolError(message);
            } else if(requestType == 4){
                view.initCompanyError(message);
            }
        }
    }
}
