/*
 * Ordered list of AsnResIndicator entries, carried by AsnGetIndicatorByResResp.
 */
package com.huawei.pmsutility.common.asngen.dqprofilesetting;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnResIndicatorList extends BaseFStructList<AsnResIndicator> {

	/**
	 * Serialization version identifier for this list class.
	 */
	private static final long serialVersionUID = -2769682584164567444L;

	public AsnResIndicatorList() {
		super();
	}

	public AsnResIndicatorList(AsnResIndicatorList arg) {
		copy(arg);
	}

}
