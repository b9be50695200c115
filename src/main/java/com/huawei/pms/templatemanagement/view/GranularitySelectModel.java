/*
 * Holds the granularities offered for selection and the granularity the user picked.
 * populateGranList merges lists in without duplicates, judged by equals via contains, and
 * isValidGranularity checks a chosen model's value against the merged list.
 */
package com.huawei.pms.templatemanagement.view;

import com.huawei.pms.common.util.StGranularity;
import com.huawei.pmsutility.customperiod.data.GranularityModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class represent the model which is used to at User Interface of granularity selection.
 */
public class GranularitySelectModel {

	private List<StGranularity> listOfAllGrans = new ArrayList<>(0);

	private GranularityModel selectedGranularity = null;

	/**
	 * Method name: populateGranList
	 * @param listOfGran
	 */
	public void populateGranList(final List<StGranularity> listOfGran) {
		// Appends each granularity not already present, keeping order; a null argument is ignored.
		// Example: [A] merged with [A, B, B] gives [A, B].
		if (null != listOfAllGrans && null != listOfGran) {
			Iterator<StGranularity> iter = listOfGran.iterator();
			while (iter.hasNext()) {
				StGranularity tempGran = iter.next();
				if (!listOfAllGrans.contains(tempGran)) {
					listOfAllGrans.add(tempGran);
				}
			}
		}
	}

	/**
	 * Returns the live list, so callers' changes affect this model.
	 */
	public List<StGranularity> getListOfGrans() {
		return listOfAllGrans;
	}

	/**
	 * Method name: isValidGranularity
	 * @param granValue
	 * @return
	 */
	public boolean isValidGranularity(final GranularityModel granValue) {
		// Linear scan comparing each granValue with the model's value using ==; granValue must be
		// non-null whenever the list is non-empty.
		boolean isThere = false;
		if (null != listOfAllGrans) {
			for (int i = 0; i < listOfAllGrans.size(); i++) {
				StGranularity l_SelectedItem = listOfAllGrans.get(i);

				if (l_SelectedItem.getGranValue() == granValue.getValue()) {
					isThere = true;
					break;
				}
			}
		}
		return isThere;
	}

	public GranularityModel getSelectedGranularity() {
		return selectedGranularity;
	}

	public void setSelectedGranularity(final GranularityModel selectedGranularity) {
		// Stored as given, with no check against the list; isValidGranularity must be called
		// separately.
		this.selectedGranularity = selectedGranularity;
	}
}
