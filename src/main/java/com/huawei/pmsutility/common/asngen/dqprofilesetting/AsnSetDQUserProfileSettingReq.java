/*
 * Request structure for saving a user's profile settings. It carries the user id, the profile
 * module id, the display-setting entries and the indicator list. Its reply is
 * AsnSetDQUserProfileSettingRsp, which holds only an error response.
 */
package com.huawei.pmsutility.common.asngen.dqprofilesetting;

import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnIndicatorList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnSetDQUserProfileSettingReq extends BaseFStruct {

    /**
     * No initializer, so it is null until setUserId is called. The three fields below start as new
     * empty objects.
     */
    private BigInteger userId;
    
    private AsnProfileModuleId moduleId =new AsnProfileModuleId(); 
    
    private AsnDisplaySettingList dispSettingList =new AsnDisplaySettingList();
    
    private AsnIndicatorList indiList = new AsnIndicatorList();
	
	public AsnSetDQUserProfileSettingReq() {
		super();
	}
	
	/**
	 * Field initializers run before copy(arg), so the module id and both lists are already
	 * non-null when the copy starts.
	 */
	public AsnSetDQUserProfileSettingReq(AsnSetDQUserProfileSettingReq arg) {
		copy(arg);
	}

	public BigInteger getUserId() {
		return userId;
	}

	public void setUserId(BigInteger userId) {
		this.userId = userId;
	}

	public AsnProfileModuleId getModuleId() {
		return moduleId;
	}

	public void setModuleId(AsnProfileModuleId moduleId) {
		this.moduleId = moduleId;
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

	
	
}
