/*
 * List of ASNTestMatrixDevice entries, each a resource ID with source and destination device
 * bytes; ASNTestMatrixGetDeviceResp carries it as its device sequence.
 */
package com.huawei.pmsutility.common.asngen.pqmtestmatrix;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class ASNTestMatrixDeviceSeq extends BaseFStructList<ASNTestMatrixDevice>
{
	private static final long serialVersionUID = -6376738531283731719L;

	/**
	 *default constructor
	 */
	public ASNTestMatrixDeviceSeq()
	{
	}

	/**
	 *copy constructor
	 *
	 */
	public ASNTestMatrixDeviceSeq(ASNTestMatrixDeviceSeq arg)
	{
		copy(arg);
	}

};
