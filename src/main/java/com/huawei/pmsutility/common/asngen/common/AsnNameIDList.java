/*
 * Ordered list of AsnNameID entries for framework encoding; the copy constructor starts empty,
 * then fills itself through the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.common;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNameIDList extends BaseFStructList<AsnNameID> {

    private static final long serialVersionUID = 8867739250029469875L;
    public AsnNameIDList()
	{
		super();
	}
	public AsnNameIDList(AsnNameIDList arg)
	{
		super();
		copy(arg);
	}
}
