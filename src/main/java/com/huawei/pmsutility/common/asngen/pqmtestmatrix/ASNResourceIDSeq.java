/*
 * List whose elements are raw byte arrays, one per resource ID; both instance-window requests in
 * this package hold it as resourceIDLst.
 */
package com.huawei.pmsutility.common.asngen.pqmtestmatrix;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class ASNResourceIDSeq extends BaseFStructList<byte[]>
{
	private static final long serialVersionUID = -3988933811466241836L;

	/**
	 *default constructor
	 */
	public ASNResourceIDSeq()
	{
	}

	/**
	 *copy constructor
	 *
	 */
	public ASNResourceIDSeq(ASNResourceIDSeq arg)
	{
		copy(arg);
	}

};
