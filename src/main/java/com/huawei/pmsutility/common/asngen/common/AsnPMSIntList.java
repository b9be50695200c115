/*
 * Ordered list of BigInteger values for framework encoding; the copy constructor starts empty,
 * then fills itself through the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.common;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPMSIntList extends BaseFStructList<BigInteger> {

    private static final long serialVersionUID = 1827240516921210007L;
    public AsnPMSIntList()
	{
		super();
	}
	public AsnPMSIntList(AsnPMSIntList arg)
	{
		super();
		copy(arg);
	}
}
