/*
 * List of ASNTestMatrixData rows, each a resource ID, indicator ID and indicator value; it is the
 * result sequence of ASNTestMatrixDataResp.
 */
package com.huawei.pmsutility.common.asngen.pqmtestmatrix;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class ASNTestMatrixDataSeq extends BaseFStructList<ASNTestMatrixData>
{
	private static final long serialVersionUID = 8397542625911235604L;

	/**
	 *default constructor
	 */
	public ASNTestMatrixDataSeq()
	{
	}

	/**
	 *copy constructor
	 *
	 */
	public ASNTestMatrixDataSeq(ASNTestMatrixDataSeq arg)
	{
		copy(arg);
	}

};
