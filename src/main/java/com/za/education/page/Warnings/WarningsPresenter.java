/*
 * Fetches warnings one page at a time and reports each outcome through the view callbacks.
 * requestWarnings records the request mode, resets paging on a refresh and subscribes to
 * WarningApi.listMessages. A successful response fills totalCount and newWarnings before the
 * matching view callback runs, while failures are routed through onRequestFailed.
 */
package com.za.education.page.Warnings;

import com.za.education.api.ConfigOptions;
import com.za.education.api.WarningApi;
import com.za.education.bean.Warning;
import com.za.education.bean.request.ReqWarnings;
import com.za.education.bean.response.BasicRespList;
import com.za.education.config.AppConfig;
import com.za.education.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class WarningsPresenter extends WarningsContract.WarningsBasePresenter{

    private ConfigOptions dataModel = new ConfigOptions();
    private WarningApi warningRepository = new WarningApi();

    /**
     * 列表数据
     */
    public List<Warning> warnings = new ArrayList<>();

    /**
     * 下一页数据
     */
    public List<Warning> newWarnings = new ArrayList<>();

    /**
     * 页码
     */
    public int pageNumber;

    /**
     * 总数
     */
    public int totalCount;

    /**
     * 当前请求是否为下拉刷新
     */
    private boolean refreshing = true;

    public void init(){

        requestWarnings(true, true);
    }

    /**
     * 请求预警列表
     */
    public void requestWarnings(final boolean isFresh, boolean isblocking){

        // Kept so that onRequestFailed can send a failure to the refresh callback or the load-more
        // callback.
        this.refreshing = isFresh;
        if (isFresh) {
            warnings.clear();
            pageNumber = 0;
        }

        if (isblocking) {
            view.showProgressBar();
        }

        // Pre-increment makes the first page 1: a refresh resets pageNumber to 0 and requests page
        // 1, and the next load-more requests page 2.
        ReqWarnings request = new ReqWarnings(++pageNumber, AppConfig.pageSize);

        warningRepository.listMessages(request).doOnSuccess(resp -> onWarningsResponse(isFresh, resp))
            .subscribe(createObserver());
    }

    private void onWarningsResponse(boolean isFresh, BasicRespList resp) throws Exception {

        view.dismissLoadingDialog();
        view.dismissProgressBar();

        // When the response does not report success, neither view callback is made here.
        if(resp.isSuccess()){
            parseWarnings(resp);

            if (isFresh) {
                view.refreshSuccess();
            }else{
                view.loadMoreSuccess();
            }
        }
    }

    @Override
    public void onRequestFailed(String tag, String message){
        // The mode comes from the latest requestWarnings call, not from the request that failed.
        if (this.refreshing){
            view.refreshFail(message);
        }else{
            view.loadMoreFail();
        }
    }

    private void parseWarnings(BasicRespList resp) {

        // The activity compares this server-side total with the number of items shown to decide
        // whether more pages exist.
        totalCount = resp.getTotalCount();

        newWarnings.clear();
        newWarnings = JsonUtils.parseArray(resp.getList(), Warning.class);
    }

}
