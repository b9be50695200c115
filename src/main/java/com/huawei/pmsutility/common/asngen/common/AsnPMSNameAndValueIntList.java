/*
 * Ordered list of AsnPMSNameAndValueInt entries for framework encoding; the copy constructor
 * starts empty, then fills itself through the inherited copy method.
 */
package com.huawei.pmsutility.common.asngen.common;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPMSNameAndValueIntList extends BaseFStructList<AsnPMSNameAndValueInt> {

    private static final long serialVersionUID = -4891939731917306187L;
    public AsnPMSNameAndValueIntList()
	{
		super();
	}
	public AsnPMSNameAndValueIntList(AsnPMSNameAndValueIntList arg)
	{
		super();
		copy(arg);
	}
}
