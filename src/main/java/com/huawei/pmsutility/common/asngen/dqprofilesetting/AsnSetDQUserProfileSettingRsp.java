/*
 * Reply structure for saving profile settings. It holds only an error response.
 */
package com.huawei.pmsutility.common.asngen.dqprofilesetting;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSetDQUserProfileSettingRsp extends BaseFStruct {

	/**
	 * Starts as a new object, so getErrorResponse returns non-null unless a setter passes null.
	 */
	private AsnErrorResponse errorResponse =new AsnErrorResponse();

	
	public AsnSetDQUserProfileSettingRsp() {
		super();
	}
	
	public AsnSetDQUserProfileSettingRsp(AsnSetDQUserProfileSettingRsp arg) {
		copy(arg);
	}

	public AsnErrorResponse getErrorResponse() {
		return errorResponse;
	}

	public void setErrorResponse(AsnErrorResponse errorResponse) {
		this.errorResponse = errorResponse;
	}
	
}
