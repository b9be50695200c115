/*
 * Request for the groups that hold one instance, identified by the AsnInstanceInfo it carries,
 * sent on behalf of the user in userId.
 */
package com.huawei.pmsutility.common.asngen.groupmgmt;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

// 获取实例所属组的请求
@NiClass
public class AsnGetGroupsForInstanceReq extends BaseFStruct {
	private BigInteger userId; // 用户ID
	/**
	 * Starts as an empty AsnInstanceInfo whose ID fields are all null until filled in.
	 */
	private AsnInstanceInfo instanceInfo = new AsnInstanceInfo(); // 实例信息

	public AsnGetGroupsForInstanceReq() {
		super();
	}

	public AsnGetGroupsForInstanceReq(AsnGetGroupsForInstanceReq arg) {
		super();
		copy(arg);
	}

	public BigInteger getUserId() {
		return userId;
	}

	public void setUserId(BigInteger userId) {
		this.userId = userId;
	}

	public AsnInstanceInfo getInstanceInfo() {
		return instanceInfo;
	}

	public void setInstanceInfo(AsnInstanceInfo instanceInfo) {
		this.instanceInfo = instanceInfo;
	}

}
