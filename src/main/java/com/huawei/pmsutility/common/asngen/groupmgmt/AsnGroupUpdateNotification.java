/*
 * Notification that a group changed, carrying the operation as an AsnEnumGroupOperationType, the
 * affected group's details and an error structure. All three start as empty instances, so a
 * freshly built notification reads as ADD, because the operation's value defaults to 0.
 */
package com.huawei.pmsutility.common.asngen.groupmgmt;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

// 组更新变化的通知
@NiClass
public class AsnGroupUpdateNotification extends BaseFStruct {
	private AsnEnumGroupOperationType enumOperation = new AsnEnumGroupOperationType(); // 组操作类型
	private AsnGroupInfo groupInfo = new AsnGroupInfo(); // 组对象信息
	private AsnErrorResponse errorResponse = new AsnErrorResponse(); // 错误信息

	public AsnGroupUpdateNotification() {
		super();
	}

	public AsnGroupUpdateNotification(AsnGroupUpdateNotification arg) {
		super();
		copy(arg);
	}

	public AsnEnumGroupOperationType getEnumOperation() {
		return enumOperation;
	}

	/**
	 * Stores the given object itself, so passing null here makes getEnumOperation return null.
	 */
	public void setEnumOperation(AsnEnumGroupOperationType enumOperation) {
		this.enumOperation = enumOperation;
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
