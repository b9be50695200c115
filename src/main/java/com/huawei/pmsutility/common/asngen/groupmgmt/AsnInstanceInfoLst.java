/*
 * Framework list of AsnInstanceInfo entries, used by the add and remove instance requests.
 */
package com.huawei.pmsutility.common.asngen.groupmgmt;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

// 实例信息链表
@NiClass
public class AsnInstanceInfoLst extends BaseFStructList<AsnInstanceInfo> {	
	/**
	 * Serialization id; keep it fixed so that stored data stays readable.
	 */
	private static final long serialVersionUID = 111093968842218547L;
	
	public AsnInstanceInfoLst() {
		super();
	}

	public AsnInstanceInfoLst(AsnInstanceInfoLst arg) {
		super();
		copy(arg);
	}
}
