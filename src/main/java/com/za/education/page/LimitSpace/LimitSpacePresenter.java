/*
 * Builds the space type options and marks each one by whether its value came in through the
 * limitSpace extra; it also reads IsEdit for the activity.
 */
package com.za.education.page.LimitSpace;

import com.za.education.api.ConfigOptions;
import com.za.education.bean.SimpleItem;

import java.util.ArrayList;
import java.util.List;

public class LimitSpacePresenter extends LimitSpaceContract.Presenter {
	protected ConfigOptions repository = new ConfigOptions();
	
	protected List<SimpleItem> items;
	protected List<String> selectedValues = new ArrayList<>();

	protected boolean isEdit;
	public void init() {
		items = repository.getFiniteSpaceTypeOptions();
		selectedValues = view.getBundle().getStringArrayList("limitSpace");
		isEdit = view.getBundle().getBoolean("IsEdit");

		// A missing extra becomes an empty list, so every item starts unmarked.
		if(selectedValues == null)
			selectedValues = new ArrayList<>();

		markSelectedItems();
	}

	// Marks each item selected (id 1) or not (id 0) by the values passed in
	private void markSelectedItems() {
		for (SimpleItem item: items) {
			if(selectedValues.contains(item.getValue()))
				item.setId(1);
			else
				item.setId(0);
		}
	}
}
