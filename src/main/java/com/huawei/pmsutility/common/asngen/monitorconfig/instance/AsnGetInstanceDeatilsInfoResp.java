/*
 * Carries the answer to an instance-details query: a list of monitor instance records plus an
 * error response. Both start as empty objects, so the getters return something usable before
 * anything is set. No encoding code is written here; the class relies on its @NiClass annotation
 * and its BaseFStruct superclass.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.instance;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetInstanceDeatilsInfoResp extends BaseFStruct{
	private AsnMonitorInstanceInfoList instanceInfoList = new AsnMonitorInstanceInfoList();
	private AsnErrorResponse errorResponse = new AsnErrorResponse();

	public AsnGetInstanceDeatilsInfoResp() {
		super();
	}
	
	/**
	 * @param arg
	 */
	public AsnGetInstanceDeatilsInfoResp(AsnGetInstanceDeatilsInfoResp arg) {
		super();
		// All field transfer is handed to the inherited copy method, so whether nested objects are
		// shared or duplicated depends on that method.
		this.copy(arg);
	}

	/**
	 * @return the instanceInfoList
	 */
	public AsnMonitorInstanceInfoList getInstanceInfoList() {
		return instanceInfoList;
	}
	/**
	 * @return the errorResponse
	 */
	public AsnErrorResponse getErrorResponse() {
		return errorResponse;
	}
	/**
	 * @param instanceInfoList the instanceInfoList to set
	 */
	public void setInstanceInfoList(AsnMonitorInstanceInfoList instanceInfoList) {
		// Stores the given reference as is, including null, in place of the default empty list.
		this.instanceInfoList = instanceInfoList;
	}
	/**
	 * @param errorResponse the errorResponse to set
	 */
	public void setErrorResponse(AsnErrorResponse errorResponse) {
		this.errorResponse = errorResponse;
	}
	
	

}
