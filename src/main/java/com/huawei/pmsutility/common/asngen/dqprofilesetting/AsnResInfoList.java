/*
 * Ordered list of AsnResInfo entries, carried by AsnGetIndicatorByResReq.
 */
package com.huawei.pmsutility.common.asngen.dqprofilesetting;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnResInfoList extends BaseFStructList<AsnResInfo> {

	/**
	 * Serialization version identifier for this list class.
	 */
	private static final long serialVersionUID = -7251566676870577597L;

	public AsnResInfoList() {
		super();
	}
	
	public AsnResInfoList(AsnResInfoList arg) {
		copy(arg);
	}

}
