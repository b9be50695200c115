/*
 * A typed list of AsnSelectedIndicatorID entries. The copy constructor fills a new list from
 * another one through the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.y1731.service;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSelectedIndicatorIDLst extends BaseFStructList<AsnSelectedIndicatorID>
{
	private static final long serialVersionUID = 3602302123974358371L;

	public AsnSelectedIndicatorIDLst()
	{
		
	}
	
	public AsnSelectedIndicatorIDLst(AsnSelectedIndicatorIDLst arg)
	{
		copy(arg);
	}
	
}
