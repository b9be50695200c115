/*
 * A typed list of AsnIndiGrpRestrictionInfo entries, one per resource type. The copy constructor
 * fills a new list from another one through the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.y1731.service;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnIndiGrpRestrictionInfoLst extends BaseFStructList<AsnIndiGrpRestrictionInfo>
{
	private static final long serialVersionUID = 3596605839206242309L;
	

	public AsnIndiGrpRestrictionInfoLst()
	{
		
	}

	public AsnIndiGrpRestrictionInfoLst(AsnIndiGrpRestrictionInfoLst arg)
	{
		copy(arg);
	}
	
}
