/*
 * Backs the insurance order screen. init loads the option lists from ConfigOptions, reads the
 * current user's enterprise and the bundle's Mode, and in mode 2 fetches a stored order by its
 * InsuranceId. submitOrder sends the chosen values with the enterprise's place id through
 * InsuranceApi.addInsurance; on success it broadcasts event 769 and closes the screen.
 * loadConfigItems refills feeItems from the server for a given insurance id. Each request handles
 * success through doOnSuccess and reports errors through the shared observer from createObserver.
 */
package com.za.education.page.InsuranceOrder;

import android.os.Bundle;

import com.za.education.api.AppDataStore;
import com.za.education.api.ConfigOptions;
import com.za.education.api.InsuranceApi;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.Enterprise;
import com.za.education.bean.Insurance;
import com.za.education.bean.InsuranceConfigItem;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.RespInsurance;
import com.za.education.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class InsuranceOrderPresenter extends InsuranceOrderContract.Presenter {
	private ConfigOptions dataStore = new ConfigOptions();
	private InsuranceApi orderRepository = new InsuranceApi();
	
	protected List<SimpleItem> typeItems;
	protected List<SimpleItem> periodItems;
	protected List<SimpleItem> coverItems;
	protected List<SimpleItem> feeItems;
	protected List<SimpleItem> unitItems;
	protected List<SimpleItem> paymentItems;
	
	public Enterprise enterprise;
	public Insurance insurance;
	public int mode;

	public void init() {
		typeItems = dataStore.getYesNoOptions();
		periodItems = dataStore.getInsuranceCategoryOptions();
		coverItems = dataStore.getEmployeeInsuranceOptions();
		// feeItems starts empty and is filled only by onConfigLoaded, so it stays empty until
		// loadConfigItems has succeeded.
		feeItems = new ArrayList<>();
		unitItems = dataStore.getInsuranceNormOptions();
		paymentItems = dataStore.getIotSchemeOptions();
		
		enterprise = AppDataStore.getInstance().getUser().getEnterprise();
		// Mode 1 creates a new order, mode 2 shows an existing one
		mode = view.getBundle().getInt("Mode", 1);
		if(mode == 2) {
			loadInsurance();
		}
	}
	
	public void submitOrder(Integer typeValue, Integer periodValue, Integer coverValue, Integer feeValue, 
			Integer unitValue, Integer paymentValue, Float priceValue, Float amountValue, Float rateValue, 
			Float discountValue, Integer quantityValue, Integer safetyOfficer, String remark) {
		// The check runs before the loading dialog, so a user without an enterprise gets a toast
		// and no request is sent.
		if (enterprise == null) {
			view.showToast("当前用户没有企业");
			return;
		}
		
		view.showLoadingDialog();
		orderRepository
				.addInsurance(
						null,
						enterprise.getPlaceId(),
						typeValue,
						periodValue,
						coverValue,
						feeValue, 
						unitValue,
						paymentValue, 
						priceValue,
						amountValue,
						rateValue,
						discountValue,
						quantityValue,
						safetyOfficer,
						remark)
				.doOnSuccess(resp -> onSubmitResult(resp))
				.subscribe(createObserver());
	}

	private void onSubmitResult(BasicResp resp) throws Exception {
		view.dismissLoadingDialog();
		if (resp.isSuccess()) {
			view.showToast("投保成功");
			// Action 769 is the event InsurancesActivity listens for to reload its list from page
			// one.
			view.sendEvent(new BaseEvent(769));
			view.destoryActivity();
		}
	}

	public void loadInsurance() {
		Bundle bundle = view.getBundle();
		// getInt returns 0 when the bundle has no InsuranceId.
		int insuranceId = bundle.getInt("InsuranceId");
		orderRepository
				.getInsurance(insuranceId)
				.doOnSuccess(insurance -> onInsuranceLoaded(insurance))
				.subscribe(createObserver());
	}

	private void onInsuranceLoaded(RespInsurance insurance) throws Exception {
		view.dismissLoadingDialog();
		if (insurance.isSuccess()) {
			// Only a successful response replaces insurance; on failure the field keeps its old
			// value and the view is not told.
			this.insurance = new Insurance(insurance);
			view.initInsuranceSuccess();
		}
	}

	public void loadConfigItems(int insuranceId) {
		view.showLoadingDialog();
		orderRepository
				.getEmployeeInsuranceAmount(insuranceId)
				.doOnSuccess(resp -> onConfigLoaded(resp))
				.subscribe(createObserver());
	}

	private void onConfigLoaded(BasicResp resp) throws Exception {
		view.dismissLoadingDialog();
		if (resp.isSuccess()) {
			// The list is cleared only on success, so a failed reload keeps the previous fee
			// options. Example: fees 10, -1 and 20 give two entries plus the trailing one, three
			// in all.
			feeItems.clear();
			List<InsuranceConfigItem> configItems = JsonUtils.parseArray(resp.getData(), InsuranceConfigItem.class);
			for (InsuranceConfigItem item: configItems) {
				// Negative fees are not offered as options
				if(item.getFee() < 0)
					continue;
				feeItems.add(new SimpleItem(item.getId(), item.getFee() + item.getUnit(), item));
			}
			// A fixed last entry with the value 2 is appended after the server options on every
			// successful load.
			feeItems.add(new SimpleItem("取消", 2));
		}
	}

}
