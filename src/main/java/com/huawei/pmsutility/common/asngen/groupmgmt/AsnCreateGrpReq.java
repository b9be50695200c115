/*
 * Request to create one group for a user, holding the user ID and the group's details.
 */
package com.huawei.pmsutility.common.asngen.groupmgmt;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

//创建组的请求
@NiClass
public class AsnCreateGrpReq extends BaseFStruct {
	private BigInteger userId; // 用户ID
	/**
	 * Starts as an empty AsnGroupInfo, so getGroupInfo returns non-null until a setter passes
	 * null.
	 */
	private AsnGroupInfo groupInfo = new AsnGroupInfo(); // 组对象信息
	
	public AsnCreateGrpReq() {
		super();
	}

	public AsnCreateGrpReq(AsnCreateGrpReq arg) {
		super();
		copy(arg);
	}

	public BigInteger getUserId() {
		return userId;
	}

	public void setUserId(BigInteger userId) {
		this.userId = userId;
	}

	public AsnGroupInfo getGroupInfo() {
		return groupInfo;
	}

	public void setGroupInfo(AsnGroupInfo groupInfo) {
		this.groupInfo = groupInfo;
	}

}
