/*
 * Fetches the insurance configuration and stores it in AppDataStore, where the order page reads
 * it. On failure the view only shows a toast and nothing is stored.
 */
package com.za.education.page.InsuranceHome;

import com.za.education.api.AppDataStore;
import com.za.education.api.ConfigOptions;
import com.za.education.bean.InsuranceConfig;
import com.za.education.bean.response.RespInsuranceConfig;

/**
 * 进入保险时加载保险配置（险种、雇员类别、限额、物联网方案），投保页的选项都来自它
 */
public class InsuranceHomePresenter extends InsuranceHomeContract.Presenter {

    private ConfigOptions configOptions = new ConfigOptions();

    public void loadConfig() {
        view.showProgressBar();
        configOptions.fetchInsuranceConfig()
                .doOnSuccess(resp -> onConfigLoaded(resp))
                .subscribe(createObserver());
    }

    private void onConfigLoaded(RespInsuranceConfig resp) throws Exception {
        // Closed before branching, so both outcomes hide it.
        view.dismissProgressBar();
        if (resp.isSuccess()) {
            // Replaces any configuration already stored, so each visit to this page refreshes it.
            AppDataStore.getInstance().setInsuranceConfig(new InsuranceConfig(resp));
        } else {
            view.showToast(resp.getMessage());
        }
    }
}
