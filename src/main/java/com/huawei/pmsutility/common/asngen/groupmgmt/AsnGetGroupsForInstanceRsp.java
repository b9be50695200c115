/*
 * Response listing the groups an instance belongs to, in the same AsnGroupInfoLst form that the
 * group list response uses, plus an error structure.
 */
package com.huawei.pmsutility.common.asngen.groupmgmt;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

//获取实例所属组的响应
@NiClass
public class AsnGetGroupsForInstanceRsp extends BaseFStruct {
	private AsnGroupInfoLst groupLst = new AsnGroupInfoLst(); // 组列表
	private AsnErrorResponse errorResponse = new AsnErrorResponse(); // 错误信息

	public AsnGetGroupsForInstanceRsp() {
		super();
	}

	public AsnGetGroupsForInstanceRsp(AsnGetGroupsForInstanceRsp arg) {
		super();
		// Both fields are already empty instances when the inherited copy(arg) runs, because field
		// initializers run right after super().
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
