/*
 * Reply structure for the indicator-by-resource request. It holds one indicator entry per resource
 * plus an error response.
 */
package com.huawei.pmsutility.common.asngen.dqprofilesetting;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetIndicatorByResResp extends BaseFStruct {

	/**
	 * Both fields start as new objects, so a reply built with the no-arg constructor returns an
	 * empty list and a default error response.
	 */
	private AsnResIndicatorList resIndicatorList = new AsnResIndicatorList();	
	private AsnErrorResponse errorResponse =new AsnErrorResponse();

	
	public AsnGetIndicatorByResResp() {
		super();
	}
	
	public AsnGetIndicatorByResResp(AsnGetIndicatorByResResp arg) {
		copy(arg);
	}

	public AsnResIndicatorList getResIndicatorList() {
		return resIndicatorList;
	}

	public void setResIndicatorList(AsnResIndicatorList resIndicatorList) {
		this.resIndicatorList = resIndicatorList;
	}

	public AsnErrorResponse getErrorResponse() {
		return errorResponse;
	}

	public void setErrorResponse(AsnErrorResponse errorResponse) {
		this.errorResponse = errorResponse;
	}

	
}
