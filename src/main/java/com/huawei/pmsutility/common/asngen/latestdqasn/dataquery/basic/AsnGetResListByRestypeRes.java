/*
 * Response structure that pairs a resource info list with an error response, marked for the
 * framework's NiClass handling; both fields start as fresh instances, so a default-constructed
 * response holds no null members.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnResourceInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsnGetResListByRestypeRes extends BaseFStruct {
	
	private AsnResourceInfoList resInfoList = new AsnResourceInfoList();
	
	private AsnErrorResponse errorResponse = new AsnErrorResponse();
	
	public AsnGetResListByRestypeRes(){
		//default constructor
	}
	
	public AsnGetResListByRestypeRes(AsnGetResListByRestypeRes arg){
    	// Runs after the field initializers, so any field the inherited copy leaves unset keeps
    	// its fresh default instance.
    	this.copy(arg);
    }

	/**
	 * @return the resInfoList
	 */
	public AsnResourceInfoList getResInfoList() {
		// Returns the live reference, not a copy, so changes made through it alter this response.
		return resInfoList;
	}

	/**
	 * @param resInfoList the resInfoList to set
	 */
	public void setResInfoList(AsnResourceInfoList resInfoList) {
		// Stores the given reference as is; null is accepted and replaces the default instance.
		this.resInfoList = resInfoList;
	}

	/**
	 * @return the errorResponse
	 */
	public AsnErrorResponse getErrorResponse() {
		return errorResponse;
	}

	/**
	 * @param errorResponse the errorResponse to set
	 */
	public void setErrorResponse(AsnErrorResponse errorResponse) {
		this.errorResponse = errorResponse;
	}
	
}
