/*
 * Holds the paging and refresh parameters of one sliding-view query (start row, row count, current
 * row, query flag, sorting columns and refresh row ids) and turns them into an AsnQueryCommon for
 * sending. Package code changes the fields through the protected setters, through
 * setQueryProperties, which treats NO_CHANGE as "keep the current value", or through
 * initialAsnQueryCommon, which restores the defaults. Sorting columns are kept but are not copied
 * into the ASN structure here.
 */
package com.huawei.cmf.slipwindow.slip;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnQueryCommon;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnQueryCommonSeqOf;
import com.huawei.cmf.slipwindow.basic.BasicTableColumn;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Query parameters of a sliding view request, convertible to
 * {@link AsnQueryCommon}.
 */
public class SvQueryCommonData {

	/**
	 * NONE CURRENT ROW
	 */
	public static final int NO_CURRENT                          = -1;

    /**
     * INIT_QUERY has the same value, -1, as NO_CURRENT and ALL_COUNT, so the defaults below all
     * match these markers.
     */
    public static final int INIT_QUERY = -1;

	/**
	 * QUERY ALL
	 */
	public static final int ALL_COUNT                           = -1;

	/**
	 * Value for no change
	 */
	public final static int NO_CHANGE                           = -2;

	private int             iStartRow                           = INIT_QUERY;
	private int             iRowCount                           = -1;
	private int             iCurrentRow                         = -1;
	/**
	 * The query flag starts at 3, and initialAsnQueryCommon restores that same value.
	 */
	private int             iQueryFlag                          = 3;

	private ArrayList<BasicTableColumn> mSortTableColumn        = null;
	/**
	 * Never null: the setter and the reset clear and refill this same list in place instead of
	 * replacing it.
	 */
	private ArrayList<BigInteger>       refreshRowList          = new ArrayList<BigInteger>();

	/**
	 * transfer local format to asn format
	 * 
	 * @return AsnQueryCommon
	 */
	public AsnQueryCommon getAsnQueryCommon() {
		AsnQueryCommon asnCommon = new AsnQueryCommon();

		// Each int is widened into a BigInteger unchanged, so a default of -1 is sent as -1.
		asnCommon.setStartRow(BigInteger.valueOf(iStartRow));
		asnCommon.setRowCount(BigInteger.valueOf(iRowCount));
		asnCommon.setCurrentRow(BigInteger.valueOf(iCurrentRow));
		asnCommon.getIsQuery().setValue(iQueryFlag);
		// The total count is always sent as 0 from here.
		asnCommon.setTotalCount(BigInteger.valueOf(0));
		// An empty refresh list is sent as a null row list, not as an empty sequence; for example,
		// the ids [5, 9] become a sequence of two entries.
		if (!refreshRowList.isEmpty()) {
			AsnQueryCommonSeqOf asnQuerySeqOf = new AsnQueryCommonSeqOf();
			int iSize = refreshRowList.size();
			int i;
			for (i = 0; i < iSize; i++) {
				asnQuerySeqOf.add(refreshRowList.get(i));
			}
			asnCommon.setRowList(asnQuerySeqOf);
		} else {
			asnCommon.setRowList(null);
		}

		return asnCommon;
	}

	public int getCurrentRow() {
		return iCurrentRow;
	}

	protected void setCurrentRow(int currentRow) {
		iCurrentRow = currentRow;
	}

	public int getQueryFlag() {
		return iQueryFlag;
	}

	protected void setQueryFlag(int queryFlag) {
		iQueryFlag = queryFlag;
	}

	/**
	 * Returns the live list, so a caller that adds to it changes what the next getAsnQueryCommon
	 * sends.
	 */
	public List<BigInteger> getRefreshRowList() {
		return refreshRowList;
	}

	/**
	 * set the row list which you want refresh.
	 * 
	 * @param refreshRowList
	 */
	protected void setRefreshRowList(ArrayList<? extends Number> refreshRowList) {
		// A null argument keeps the previous list, while an empty list clears it.
		if (null == refreshRowList) {
			return;
		}
		this.refreshRowList.clear();

		for (int i = 0; i < refreshRowList.size(); i++) {
			Object obj = refreshRowList.get(i);
			// Null elements are skipped. Values go through their decimal text:
			// Integer 42 gives 42, while a Double 1.5 throws NumberFormatException.
			if (obj instanceof Number) {
				this.refreshRowList
						.add(new BigInteger((obj.toString())));

			}
		}

	}

	public int getRowCount() {
		return iRowCount;
	}

	protected void setRowCount(int rowCount) {
		iRowCount = rowCount;
	}

	public ArrayList<BasicTableColumn> getSortingColumns() {
		return mSortTableColumn;
	}

	/**
	 * Stores the caller's list itself, so later changes to that list show up here.
	 */
	protected void setSortingColumns(ArrayList<BasicTableColumn> columnsInfo) {
		mSortTableColumn = columnsInfo;
	}

	public int getStartRow() {
		return iStartRow;
	}

	protected void setStartRow(int startRow) {
		iStartRow = startRow;
	}

	/**
	 * Resets to the same values as the field initializers and empties the refresh list; the
	 * sorting columns stay untouched.
	 */
	protected void initialAsnQueryCommon() {
		iStartRow = INIT_QUERY;
		iRowCount = -1;
		iCurrentRow = -1;
		iQueryFlag = 3;
		refreshRowList.clear();
	}

	/**
	 * set different properties.
	 * @param iStartRow
	 * @param iRowCount
	 * @param iCurrentRow
	 * @param iQueryFlag
	 */
	protected void setQueryProperties(int iStartRow, int iRowCount,
			int iCurrentRow, int iQueryFlag) {
		// Each argument equal to NO_CHANGE (-2) leaves its field as is. For example,
		// setQueryProperties(NO_CHANGE, 50, NO_CHANGE, NO_CHANGE) only sets the row count to 50,
		// while passing -1 writes -1.
		if (SvQueryCommonData.NO_CHANGE != iStartRow) {
			this.iStartRow = iStartRow;
		}

		if (SvQueryCommonData.NO_CHANGE != iRowCount) {
			this.iRowCount = iRowCount;
		}
		
		if (SvQueryCommonData.NO_CHANGE != iCurrentRow) {
			this.iCurrentRow = iCurrentRow;
		}
		
        if (SvQueryCommonData.NO_CHANGE != iQueryFlag) {
            this.iQueryFlag = iQueryFlag;
		}
	}

}
