/*
 * Pairs an AsnTCATemplateInfo with an AsnErrorResponse in one BaseFStruct. Both fields start as
 * empty objects rather than null, so the getters return a usable object even when nothing has been
 * set.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl.tca;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnTCATemplateInfoResp extends BaseFStruct {

	private AsnTCATemplateInfo tcaTmplInfo = new AsnTCATemplateInfo();
	private AsnErrorResponse errorResponse = new AsnErrorResponse();
	
	public AsnTCATemplateInfoResp(){
		
	}
	
	/**
	 * The copy is done by the inherited copy method.
	 */
	public AsnTCATemplateInfoResp(AsnTCATemplateInfoResp arg){
		this.copy(arg);
	}

	public AsnTCATemplateInfo getTcaTmplInfo() {
		return tcaTmplInfo;
	}

	public AsnErrorResponse getErrorResponse() {
		return errorResponse;
	}

	public void setTcaTmplInfo(AsnTCATemplateInfo tcaTmplInfo) {
		this.tcaTmplInfo = tcaTmplInfo;
	}

	public void setErrorResponse(AsnErrorResponse errorResponse) {
		this.errorResponse = errorResponse;
	}
	
}
