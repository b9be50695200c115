/*
 * Result for a single group operation, pairing the group with the error structure for that group;
 * entries of this type fill AsnGroupLevelStatusLst.
 */
package com.huawei.pmsutility.common.asngen.groupmgmt;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

// 单个组的操作状态
@NiClass
public class AsnGroupLevelStatus extends BaseFStruct {
	private AsnGroupInfo groupInfo = new AsnGroupInfo(); // 组对象信息
	/**
	 * Created empty, like groupInfo, so a status built with the no-argument constructor already
	 * has both parts.
	 */
	private AsnErrorResponse errorResponse = new AsnErrorResponse(); // 错误信息

	public AsnGroupLevelStatus() {
		super();
	}

	public AsnGroupLevelStatus(AsnGroupLevelStatus arg) {
		super();
		copy(arg);
	}

	public AsnGroupInfo getGroupInfo() {
		return groupInfo;
	}

	public void setGroupInfo(AsnGroupInfo groupInfo) {
		this.groupInfo = groupInfo;
	}

	public AsnErrorResponse getErrorResponse() {
		return errorResponse;
	}

	public void setErrorResponse(AsnErrorResponse errorResponse) {
		this.errorResponse = errorResponse;
	}
}
