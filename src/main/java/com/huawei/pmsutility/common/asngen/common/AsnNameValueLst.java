/*
 * Ordered list of AsnNameValue entries for framework encoding; the copy constructor starts empty,
 * then fills itself through the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.common;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNameValueLst extends BaseFStructList<AsnNameValue> {

    private static final long serialVersionUID = -680754442614974029L;
    public AsnNameValueLst()
	{
		super();
	}
	public AsnNameValueLst(AsnNameValueLst arg)
	{
		super();
		copy(arg);
	}
}
