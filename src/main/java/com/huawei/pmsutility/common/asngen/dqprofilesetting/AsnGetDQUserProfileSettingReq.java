/*
 * Request structure for reading a user's profile settings. It carries the user id, the profile
 * module id and a list of resource type ids.
 */
package com.huawei.pmsutility.common.asngen.dqprofilesetting;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetDQUserProfileSettingReq extends BaseFStruct {

    /**
     * Has no initializer, so it stays null until setUserId is called. The module id and resource
     * type list below instead start as new empty objects.
     */
    private BigInteger userId;
    
    private AsnProfileModuleId moduleId =new AsnProfileModuleId(); 

    private AsnResTypeIDList resourceTypeIDList = new AsnResTypeIDList();	
	
	public AsnGetDQUserProfileSettingReq() {
		super();
	}
	
	/**
	 * Field initializers run before copy(arg), so the two object fields are already non-null when
	 * the copy begins.
	 */
	public AsnGetDQUserProfileSettingReq(AsnGetDQUserProfileSettingReq arg) {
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

	public AsnResTypeIDList getResourceTypeIDList() {
		return resourceTypeIDList;
	}

	public void setResourceTypeIDList(AsnResTypeIDList resourceTypeIDList) {
		this.resourceTypeIDList = resourceTypeIDList;
	}
	
}
