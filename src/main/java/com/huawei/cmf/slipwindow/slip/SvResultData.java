/*
 * Carries the outcome of one data query: a status code, the fetched rows and a total count. A new
 * instance reports GET_DATA_FALSE, null rows and a count of 0 until the setters fill it.
 */
package com.huawei.cmf.slipwindow.slip;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnRowData;

import java.util.Vector;

public class SvResultData {
	public static final int GET_DATA_FALSE                      = -1;
	public static final int GET_DATA_SUCCESS                    = 0;

	/**
	 * GET DATA NO RIGHT
	 */
	public static final int GET_DATA_NO_RIGHT                   = -2;

	private int             iResult                             = GET_DATA_FALSE;
	/**
	 * Stays null until setVector, and getVector returns the stored reference itself.
	 */
	private Vector<AsnRowData>           vctResult              = null;
	private int             iTotalCount                         = 0;

	public int getResult() {
		return iResult;
	}

	public void setResult(int value) {
		iResult = value;
	}

	public Vector<AsnRowData> getVector() {
		return vctResult;
	}

	public void setVector(Vector<AsnRowData> value) {
		vctResult = value;
	}

	public int getITotalCount() {
		return iTotalCount;
	}

	public void setITotalCount(int totalCount) {
		iTotalCount = totalCount;
	}

}
