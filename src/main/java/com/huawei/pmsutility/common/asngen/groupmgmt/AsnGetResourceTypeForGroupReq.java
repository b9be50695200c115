/*
 * Request for the resource types of one group, carrying the user ID and the group's details.
 */
package com.huawei.pmsutility.common.asngen.groupmgmt;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

// 获取组资源类型的请求
@NiClass
public class AsnGetResourceTypeForGroupReq extends BaseFStruct {
	private BigInteger userId; // 用户ID
	/**
	 * Created empty, so callers can fill getGroupInfo in place instead of replacing it with
	 * setGroupInfo.
	 */
	private AsnGroupInfo groupInfo = new AsnGroupInfo(); // 组对象信息

	public AsnGetResourceTypeForGroupReq() {
		super();
	}

	public AsnGetResourceTypeForGroupReq(AsnGetResourceTypeForGroupReq arg) {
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
