/*
 * Response to deleting groups, carrying a per-group status list alongside one overall error
 * structure.
 */
package com.huawei.pmsutility.common.asngen.groupmgmt;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

//删除组的响应
@NiClass
public class AsnDeletGrpRsp extends BaseFStruct {
	/**
	 * Each AsnGroupLevelStatus entry pairs a group with its own error, so results can differ per
	 * group; the list starts empty.
	 */
	private AsnGroupLevelStatusLst groupLevelError = new AsnGroupLevelStatusLst(); // 错误列表
	private AsnErrorResponse errorResponse = new AsnErrorResponse(); // 错误信息

	public AsnDeletGrpRsp() {
		super();
	}

	public AsnDeletGrpRsp(AsnDeletGrpRsp arg) {
		super();
		// Runs the inherited copy after both fields already hold empty instances.
		copy(arg);
	}

	public AsnGroupLevelStatusLst getGroupLevelError() {
		return groupLevelError;
	}

	public void setGroupLevelError(AsnGroupLevelStatusLst groupLevelError) {
		this.groupLevelError = groupLevelError;
	}

	public AsnErrorResponse getErrorResponse() {
		return errorResponse;
	}

	public void setErrorResponse(AsnErrorResponse errorResponse) {
		this.errorResponse = errorResponse;
	}

}
