/*
 * Response structure for a linked-device query: two device lists, named left and right, plus an
 * error response. All three fields are created when the object is built. A new response therefore
 * holds two empty lists and a default error object, not nulls.
 */
package com.huawei.pmsutility.common.asngen.plugincommon;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetLinkDevListResp extends BaseFStruct{

	private AsnDevDetailInfoList leftDevInfoList = new AsnDevDetailInfoList();
	
	private AsnDevDetailInfoList rightDevInfoList= new AsnDevDetailInfoList();
	
	private AsnErrorResponse errorResponse= new AsnErrorResponse();
	
	public AsnGetLinkDevListResp(){
		
	}
	
	public AsnGetLinkDevListResp(AsnGetLinkDevListResp arg){
		this.copy(arg);
	}

	public AsnDevDetailInfoList getLeftDevInfoList() {
		return leftDevInfoList;
	}

	public AsnDevDetailInfoList getRightDevInfoList() {
		return rightDevInfoList;
	}

	public AsnErrorResponse getErrorResponse() {
		return errorResponse;
	}

	/**
	 * Setters replace the whole object, so passing null here leaves a null where the constructor
	 * had placed an empty list.
	 */
	public void setLeftDevInfoList(AsnDevDetailInfoList leftDevInfoList) {
		this.leftDevInfoList = leftDevInfoList;
	}

	public void setRightDevInfoList(AsnDevDetailInfoList rightDevInfoList) {
		this.rightDevInfoList = rightDevInfoList;
	}

	public void setErrorResponse(AsnErrorResponse errorResponse) {
		this.errorResponse = errorResponse;
	}
	
	
}
