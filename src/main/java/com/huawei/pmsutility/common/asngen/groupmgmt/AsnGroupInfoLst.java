/*
 * Framework list of AsnGroupInfo entries.
 */
package com.huawei.pmsutility.common.asngen.groupmgmt;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

// 组对象链表
@NiClass
public class AsnGroupInfoLst extends BaseFStructList<AsnGroupInfo> {
	/**
	 * Java serialization checks this id when reading, so changing it rejects data written under
	 * the old value.
	 */
	private static final long serialVersionUID = -7508935862556800330L;

	public AsnGroupInfoLst() {
		super();
	}

	public AsnGroupInfoLst(AsnGroupInfoLst arg) {
		super();
		copy(arg);
	}
}
