/*
 * Ordered list of BigInteger resource type IDs, which AsnGetMemResTypeIDByInstIDResp holds as
 * lstResTypeId.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.instance;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * @see AsnGetMemResTypeIDByInstIDResp
 */
@NiClass
public class AsnGetMemResTypeIDByInstIDRespSeqOf extends
		BaseFStructList<BigInteger> {

	/**
	 * Fixed so that serialized forms of this list stay compatible.
	 */
	private static final long serialVersionUID = 5638890794477174742L;

	public AsnGetMemResTypeIDByInstIDRespSeqOf() {
		super();
	}
	
	/**
	 * @param arg
	 */
	public AsnGetMemResTypeIDByInstIDRespSeqOf(
			AsnGetMemResTypeIDByInstIDRespSeqOf arg) {
		super();
		this.copy(arg);
	}

	
	
}
