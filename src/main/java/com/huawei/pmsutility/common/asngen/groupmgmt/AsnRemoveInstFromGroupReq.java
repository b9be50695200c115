/*
 * Request to remove a list of instances from one group for a user. Unlike the add request, it
 * names a single AsnGroupInfo rather than a list of groups.
 */
package com.huawei.pmsutility.common.asngen.groupmgmt;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

//从某组中移除实例的请求
@NiClass
public class AsnRemoveInstFromGroupReq extends BaseFStruct {
	
	private BigInteger userId; // 用户ID
	private AsnGroupInfo groupInfo = new AsnGroupInfo();// 组对象信息
	/**
	 * Starts empty; callers either add the instances to remove to the list returned by
	 * getInstanceLst or pass a whole list to setInstanceLst.
	 */
	private AsnInstanceInfoLst instanceLst = new AsnInstanceInfoLst(); // 移除的实例列表
	
	public AsnRemoveInstFromGroupReq() {
		super();
	}

	public AsnRemoveInstFromGroupReq(AsnRemoveInstFromGroupReq arg) {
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

	public AsnInstanceInfoLst getInstanceLst() {
		return instanceLst;
	}

	public void setInstanceLst(AsnInstanceInfoLst instanceLst) {
		this.instanceLst = instanceLst;
	}
	
}
