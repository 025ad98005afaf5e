/*
 * Loads the current enterprise's insurance orders page by page through InsuranceApi and keeps the
 * paging state for InsurancesActivity. Each response fills pageInsurances and totalCount before
 * the matching view callback runs, and that callback reads them.
 */
package com.za.education.page.Insurances;

import com.common.util.CollectionUtil;
import com.za.education.api.AppDataStore;
import com.za.education.api.InsuranceApi;
import com.za.education.bean.Enterprise;
import com.za.education.bean.Insurance;
import com.za.education.bean.response.BasicRespList;
import com.za.education.bean.response.RespInsurance;
import com.za.education.config.AppConfig;
import com.za.education.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class InsurancesPresenter extends InsurancesContract.Presenter {
	private InsuranceApi repository = new InsuranceApi();

	public List<Insurance> insurances = new ArrayList<>();
	public List<Insurance> pageInsurances = new ArrayList<>();
	public int currentPage;
	public int totalCount;

	private Enterprise enterprise;

	/**
	 * Records which kind of load is running, so onRequestFailed can pick the matching failure
	 * callback.
	 */
	private boolean isRefresh = true;
	public void init() {
		enterprise = AppDataStore.getInstance().getUser().getEnterprise();
		if (enterprise == null) {
			view.showErrView("当前用户没有企业");
			return;
		}
		
		loadInsurances(true, false);
	}

	public void loadInsurances(boolean refresh, boolean progressBar) {
		isRefresh = refresh;
		if(refresh) {
			insurances.clear();
			// Resetting to 0 makes the pre-increment below request page 1.
			currentPage = 0;
		}

		if(progressBar) {
			view.showProgressBar();
		}
		// currentPage is advanced before the request is sent, and a failed request does not roll
		// it back.
		repository
				.listInsurances(++currentPage, AppConfig.pageSize, enterprise.getPlaceId(), null)
				.doOnSuccess(list -> onLoadResult(refresh, list))
				.subscribe(createObserver());
	}

	private void onLoadResult(boolean refresh, BasicRespList respList) throws Exception {
		view.dismissLoadingDialog();
		view.dismissProgressBar();
		if (respList.isSuccess()) {
			parseInsurances(respList);
			if (refresh)
				view.refreshInsurancesSuccess();
			else
				view.loadMoreInsurancesSuccess();
		}
	}

	private void parseInsurances(BasicRespList respList) {
		totalCount = respList.getTotalCount();
		// Cleared on every response, so an empty or missing list leaves no rows from the previous
		// page.
		pageInsurances.clear();

		List<RespInsurance> items = JsonUtils.parseArray(respList.getList(), RespInsurance.class);
		if(CollectionUtil.isEmpty(items))
			return;
		for (RespInsurance itemBean: items) {
			Insurance purchase = new Insurance(itemBean);
			pageInsurances.add(purchase);
		}
	}

	// A failed request is reported to the callback of the running load
	@Override
	public void onRequestFailed(String tag, String message) {
		if (isRefresh)
			view.refreshInsurancesFail(message);
		else
			view.loadMoreInsurancesFail();
	}
}
