package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnQueryTopNRsp extends BaseFStruct {
	/**
	 * Both fields start as empty objects, so a response from the no-arg constructor holds no null
	 * until a setter passes one.
	 */
	private AsnTopNLogicIdList logicIDList = new AsnTopNLogicIdList();
	private AsnErrorResponse errorResponse = new AsnErrorResponse();

	public AsnQueryTopNRsp() {
	}

	/**
	 * AsnQueryTopNRsp 拷贝构造方法
	 *
	 * @param arg
	 *            arg
	 **/
	public AsnQueryTopNRsp(final AsnQueryTopNRsp arg) {
		// 使用参数arg拷贝构造自身属性
		this.copy(arg);
	}

	/**
	 * logicIDList
	 * 
	 * @return the logicIDList
	 */
	public AsnTopNLogicIdList getLogicIDList() {
		return logicIDList;
	}

	/**
	 * @param logicIDList
	 *            the logicIDList to set
	 */
	public void setLogicIDList(AsnTopNLogicIdList logicIDList) {
		// Stores the given list itself without copying; later changes to it show through this
		// response.
		this.logicIDList = logicIDList;
	}

	/**
	 * errorResponse
	 * 
	 * @return the errorResponse
	 */
	public AsnErrorResponse getErrorResponse() {
		return errorResponse;
	}

	/**
	 * @param errorResponse
	 *            the errorResponse to set
	 */
	public void setErrorResponse(AsnErrorResponse errorResponse) {
		this.errorResponse = errorResponse;
	}
	

}
