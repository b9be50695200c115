/*
 * Ordered list of AsnRole entries for framework encoding; the copy constructor starts empty, then
 * fills itself through the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.common;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnRoleList extends BaseFStructList<AsnRole> {

    private static final long serialVersionUID = -5751100138980624701L;
    public AsnRoleList()
	{
		super();
	}
	public AsnRoleList(AsnRoleList arg)
	{
		super();
		copy(arg);
	}
}
