/*
 * Reply structure for reading profile settings: the user id, the display-setting entries, the
 * indicator list and an error response. Its user id, display settings and indicators match the
 * fields of AsnSetDQUserProfileSettingReq, which has a module id in place of the error response
 * here.
 */
package com.huawei.pmsutility.common.asngen.dqprofilesetting;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnIndicatorList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetDQUserProfileSettingRsp extends BaseFStruct {

    /**
     * No initializer, so it is null until setUserId is called, even on a reply built by the no-arg
     * constructor.
     */
    private BigInteger userId;
    
    /**
     * These three fields start as new objects, so a newly built reply carries empty lists and a
     * default error response instead of nulls.
     */
    private AsnDisplaySettingList dispSettingList =new AsnDisplaySettingList();
    private AsnIndicatorList indiList =new AsnIndicatorList();
    private AsnErrorResponse errorResponse =new AsnErrorResponse();

	
	public AsnGetDQUserProfileSettingRsp() {
		super(); 
	}
	
	/**
	 * Field initializers run before copy(arg), so the copy starts from fresh lists and a fresh
	 * error response.
	 */
	public AsnGetDQUserProfileSettingRsp(AsnGetDQUserProfileSettingRsp arg) {
		copy(arg);
	}

	public BigInteger getUserId() {
		return userId;
	}

	public void setUserId(BigInteger userId) {
		this.userId = userId;
	}

	public AsnDisplaySettingList getDispSettingList() {
		return dispSettingList;
	}

	public void setDispSettingList(AsnDisplaySettingList dispSettingList) {
		this.dispSettingList = dispSettingList;
	}

	public AsnIndicatorList getIndiList() {
		return indiList;
	}

	public void setIndiList(AsnIndicatorList indiList) {
		this.indiList = indiList;
	}

	public AsnErrorResponse getErrorResponse() {
		return errorResponse;
	}

	public void setErrorResponse(AsnErrorResponse errorResponse) {
		this.errorResponse = errorResponse;
	}
	
}
