/*
 * Ordered list of raw byte-array strings for framework encoding; the copy constructor starts
 * empty, then fills itself through the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.common;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPMSStringList extends BaseFStructList<byte[]> {

    private static final long serialVersionUID = 6201648787737324380L;
    public AsnPMSStringList()
	{
		super();
	}
	public AsnPMSStringList(AsnPMSStringList arg)
	{
		super();
		copy(arg);
	}
}
