package com.huawei.cmf.slipwindow.slip;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Compare the two row object, which is defined by the user. Row object must be
 * orderable.
 */
public class SvRowDataComparator implements Comparator<SvRowData> , Serializable{

	private static final long serialVersionUID = -5972458403679726498L;

	/**
	 * the order type of Comparator
	 */
	protected boolean bIsAscending;

	/**
	 * Constructor
	 * 
	 * @param isAscending
	 *            boolean
	 */
	public SvRowDataComparator(boolean isAscending) {
		bIsAscending = isAscending;
	}

	/**
	 * compare
	 * 
	 * @param oFirstObject
	 *            Object
	 * @param oSecondObject
	 *            Object
	 * @return int
	 */
	public int compare(SvRowData oFirstObject, SvRowData oSecondObject) {
		// A null on either side compares as equal, so a null row never throws here and keeps no
		// defined place in the sort.
		if (null == oFirstObject || null == oSecondObject) {
			return 0;
		}

		SvRowData fObj = oFirstObject;
		SvRowData sObj = oSecondObject;

		int icomp = fObj.compareTo(sObj);
		// Descending order negates the row's own ordering; for example, a compareTo result of 3
		// becomes -3.
		return bIsAscending ? icomp : icomp * -1;
	}
}
