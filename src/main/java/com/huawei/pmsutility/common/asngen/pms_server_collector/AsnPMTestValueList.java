/*
 * Typed list of AsnIndiValue entries, used as the value list inside AsnPMTestData; it adds only
 * constructors and a serialization identifier to BaseFStructList.
 */
package com.huawei.pmsutility.common.asngen.pms_server_collector;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPMTestValueList extends BaseFStructList<AsnIndiValue>
{
	private static final long serialVersionUID = 7783174102616607569L;

	/**
	 *default constructor
	 */
	public AsnPMTestValueList()
	{
	}

	/**
	 *copy constructor
	 *
	 */
	public AsnPMTestValueList(AsnPMTestValueList arg)
	{
		copy(arg);
	}

};
