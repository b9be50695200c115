/*
 * Ordered list of resource type ids. Its elements are plain BigInteger values, not structures;
 * AsnGetDQUserProfileSettingReq carries it.
 */
package com.huawei.pmsutility.common.asngen.dqprofilesetting;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnResTypeIDList extends BaseFStructList<BigInteger> {

	/**
	 * Serialization version identifier for this list class.
	 */
	private static final long serialVersionUID = 6867110896136408180L;

	public AsnResTypeIDList() {
		super();
	}
	
	public AsnResTypeIDList(AsnResTypeIDList arg) {
		copy(arg);
	}

}
