/*
 * Fetches one policy by the "InsuranceId" bundle value and keeps it in insurance. It then tells
 * the view either to show the policy or to show the server's error message.
 */
package com.za.education.page.InsuranceDetail;

import com.za.education.api.InsuranceApi;
import com.za.education.bean.Insurance;
import com.za.education.bean.response.RespInsurance;

/**
 * 按"InsuranceId"加载保单
 */
public class InsuranceDetailPresenter extends InsuranceDetailContract.Presenter {

    private InsuranceApi insuranceApi = new InsuranceApi();

    public Insurance insurance;

    public void loadInsurance() {
        view.showProgressBar();
        // Bundle.getInt yields 0 when the key is absent, so a missing id requests policy 0.
        insuranceApi.getInsurance(view.getBundle().getInt("InsuranceId"))
                .doOnSuccess(resp -> onInsuranceLoaded(resp))
                .subscribe(createObserver());
    }

    private void onInsuranceLoaded(RespInsurance resp) throws Exception {
        // Dismissed before branching, so the progress bar closes on both outcomes.
        view.dismissProgressBar();
        if (resp.isSuccess()) {
            // Must be assigned before initInsuranceSuccess, which reads this field.
            insurance = new Insurance(resp);
            view.initInsuranceSuccess();
        } else {
            view.showErrView(resp.getMessage());
        }
    }
}
