/*
 * A reply carrying a list of AsnResourceTree nodes with an AsnErrorResponse. Both fields start as
 * new instances, so a fresh reply has an empty node list and a default error response rather than
 * nulls.
 */
package com.huawei.pmsutility.common.asngen.common.resource;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnResourceTreeResp extends BaseFStruct {

	/**
	 * Nodes are held in a flat list; parent-child links come only from each node's parentNodeID.
	 */
	private AsnResourceTreeList resourceTreeInfoList = new AsnResourceTreeList();

	private AsnErrorResponse errorResponse = new AsnErrorResponse();

	/**
	 * 默认构造函数
	 */
	public AsnResourceTreeResp() {
	}

	/**
	 * 利用一个AsnResourceTreeResp实例构造一个AsnResourceTreeResp实例
	 * 
	 * @param asnResourceTreeResp
	 *            源AsnResourceTreeResp实例
	 */
	public AsnResourceTreeResp(AsnResourceTreeResp asnResourceTreeResp) {
		copy(asnResourceTreeResp);
	}

	public AsnResourceTreeList getResourceTreeInfoList() {
		return resourceTreeInfoList;
	}

	public void setResourceTreeInfoList(
			AsnResourceTreeList resourceTreeInfoList) {
		this.resourceTreeInfoList = resourceTreeInfoList;
	}

	public AsnErrorResponse getErrorResponse() {
		// Returns the held response object, so changes made through the result change this reply.
		return errorResponse;
	}

	public void setErrorResponse(AsnErrorResponse errorResponse) {
		this.errorResponse = errorResponse;
	}

}
