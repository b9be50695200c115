package com.huawei.pms.realtimeperformance.model;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Page comparator for sorting pages by page number
 * 
 *
 */
public class RTPPageComparator implements Comparator<RTPResourcePageInfo>, Serializable {

	private static final long serialVersionUID = 533218768320144809L;

	/*
	 * Override for the compare method of the comparator
	 */
	@Override
	public int compare(RTPResourcePageInfo oPage1, RTPResourcePageInfo oPage2) {

		// Sorts ascending by page number. Explicit comparisons are used instead of subtraction,
		// which could overflow for extreme values. Equal page numbers compare as 0.
		int iPageNo1 = oPage1.getPageNumber();
		int iPageNo2 = oPage2.getPageNumber();

		if (iPageNo1 == iPageNo2) {
			return 0;
		} else if (iPageNo1 < iPageNo2) {
			return -1;
		} else {
			return 1;
		}
	}// compare
}
