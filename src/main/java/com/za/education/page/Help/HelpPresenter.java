/*
 * Fetches the help entries and keeps them in helpList for the page to read. init starts one
 * request, and on a successful response the list is replaced and the view is told through
 * initSuccess.
 */
package com.za.education.page.Help;

import com.za.education.api.ConfigOptions;
import com.za.education.bean.Help;
import com.za.education.bean.response.BasicResp;
import com.za.education.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class HelpPresenter extends HelpContract.HelpPresenterBase{
    private ConfigOptions repository = new ConfigOptions();
    //数据
    public List<Help> helpList = new ArrayList<>();

    public void init() {
        loadHelp();
    }

    private void loadHelp() {
        view.showProgressBar();
        repository.fetchMovieCase().doOnSuccess( (response) -> {
                    handleHelpResponse(response);
                })
                .subscribe(createObserver());
    }

    private void handleHelpResponse(BasicResp response) throws Exception {
        // The progress bar is dismissed before the success check, so it also closes for a failed
        // response.
        view.dismissProgressBar();
        if(response.isSuccess()){
            helpList = JsonUtils.parseArray(response.getData(),Help.class);
            view.initSuccess();
        }
    }
}
