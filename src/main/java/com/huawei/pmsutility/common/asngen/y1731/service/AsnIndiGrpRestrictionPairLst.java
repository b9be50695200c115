/*
 * A typed list of AsnIndiGrpRestrictionPair entries. The copy constructor fills a new list from
 * another one through the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.y1731.service;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnIndiGrpRestrictionPairLst extends BaseFStructList<AsnIndiGrpRestrictionPair>
{
	private static final long serialVersionUID = -388203789552551514L;

	public AsnIndiGrpRestrictionPairLst()
	{
		
	}

	public AsnIndiGrpRestrictionPairLst(AsnIndiGrpRestrictionPairLst arg)
	{
		copy(arg);
	}
	
}
