/*
 * Framework list of AsnGroupLevelStatus entries, carried by the group delete response.
 */
package com.huawei.pmsutility.common.asngen.groupmgmt;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

// 组操作状态链表
@NiClass
public class AsnGroupLevelStatusLst extends BaseFStructList<AsnGroupLevelStatus> {
	/**
	 * Fixed serialization id; changing it breaks the reading of data written under the old value.
	 */
	private static final long serialVersionUID = 1985932701926429802L;

	public AsnGroupLevelStatusLst() {
		super();
	}

	public AsnGroupLevelStatusLst(AsnGroupLevelStatusLst arg) {
		super();
		copy(arg);
	}
}
