/*
 * Ordered list of AsnOperValue entries for framework encoding; the copy constructor starts empty,
 * then fills itself through the inherited copy method.
 */
package com.huawei.pmsutility.common.asngen.common;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnOperTypeValueLst extends BaseFStructList<AsnOperValue> {

    private static final long serialVersionUID = 8946488661270650867L;
    
    public AsnOperTypeValueLst()
	{
		super();
	}
    
	public AsnOperTypeValueLst(AsnOperTypeValueLst arg)
	{
		super();
		copy(arg);
	}
}
