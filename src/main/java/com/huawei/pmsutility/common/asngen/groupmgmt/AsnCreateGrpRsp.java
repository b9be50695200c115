/*
 * Response to a group creation, pairing the resulting group details with an error structure; both
 * are created empty at construction.
 */
package com.huawei.pmsutility.common.asngen.groupmgmt;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

// 创建组的响应
@NiClass
public class AsnCreateGrpRsp extends BaseFStruct {
	private AsnGroupInfo groupInfo = new AsnGroupInfo(); // 组对象信息
	private AsnErrorResponse errorResponse = new AsnErrorResponse(); // 错误信息

	public AsnCreateGrpRsp() {
		super();
	}

	public AsnCreateGrpRsp(AsnCreateGrpRsp arg) {
		super();
		copy(arg);
	}

	public AsnGroupInfo getGroupInfo() {
		return groupInfo;
	}

	/**
	 * Stores the caller's reference, not a copy, so later changes to that object show up in this
	 * response.
	 */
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
