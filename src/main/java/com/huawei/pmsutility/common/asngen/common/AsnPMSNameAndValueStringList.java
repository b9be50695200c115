/*
 * Ordered list of AsnPMSNameAndValueString entries for framework encoding; the copy constructor
 * starts empty, then fills itself from arg through the inherited copy method.
 */
package com.huawei.pmsutility.common.asngen.common;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPMSNameAndValueStringList extends
    BaseFStructList<AsnPMSNameAndValueString> {

    private static final long serialVersionUID = -6500133749426988970L;
    
    public AsnPMSNameAndValueStringList()
	{
		super();
	}
    
	public AsnPMSNameAndValueStringList(AsnPMSNameAndValueStringList arg)
	{
		super();
		copy(arg);
	}
}
