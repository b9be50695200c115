/*
 * Response to a group list request, returning the groups in groupLst together with an error
 * structure.
 */
package com.huawei.pmsutility.common.asngen.groupmgmt;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

// 获取组列表的响应
@NiClass
public class AsnGetGroupListRsp extends BaseFStruct {
	/**
	 * Starts as an empty list; the getter returns the stored reference itself, so adding to it
	 * changes this response.
	 */
	private AsnGroupInfoLst groupLst = new AsnGroupInfoLst(); // 组列表
	private AsnErrorResponse errorResponse = new AsnErrorResponse(); // 错误信息

	public AsnGetGroupListRsp() {
		super();
	}

	public AsnGetGroupListRsp(AsnGetGroupListRsp arg) {
		super();
		copy(arg);
	}

	public AsnGroupInfoLst getGroupLst() {
		return groupLst;
	}

	public void setGroupLst(AsnGroupInfoLst groupLst) {
		this.groupLst = groupLst;
	}

	public AsnErrorResponse getErrorResponse() {
		return errorResponse;
	}

	public void setErrorResponse(AsnErrorResponse errorResponse) {
		this.errorResponse = errorResponse;
	}

}
