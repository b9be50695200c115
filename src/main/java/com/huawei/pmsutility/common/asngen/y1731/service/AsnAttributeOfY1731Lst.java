/*
 * A typed list of AsnAttributeOfY1731 entries. The copy constructor fills a new list from another
 * one through the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.y1731.service;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnAttributeOfY1731Lst extends BaseFStructList<AsnAttributeOfY1731>
{
	private static final long serialVersionUID = 984032233690033573L;

	public AsnAttributeOfY1731Lst()
	{
		
	}
	
	public AsnAttributeOfY1731Lst(AsnAttributeOfY1731Lst arg)
	{
		copy(arg);
	}
	
}
