/*
 * Request to delete the groups listed in groupInfos on behalf of the user in userId.
 */
package com.huawei.pmsutility.common.asngen.groupmgmt;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

//删除组的请求
@NiClass
public class AsnDeleteGrpReq extends BaseFStruct {
	/**
	 * Has no initializer, so it stays null until setUserId is called, unlike the list below, which
	 * starts empty.
	 */
	private BigInteger userId; // 用户ID
	private AsnGroupInfoLst groupInfos = new AsnGroupInfoLst(); // 为需要操作的组对象成员
	
	public AsnDeleteGrpReq() {
		super();
	}

	public AsnDeleteGrpReq(AsnDeleteGrpReq arg) {
		super();
		copy(arg);
	}

	public BigInteger getUserId() {
		return userId;
	}

	public void setUserId(BigInteger userId) {
		this.userId = userId;
	}

	public AsnGroupInfoLst getGroupInfos() {
		return groupInfos;
	}

	public void setGroupInfos(AsnGroupInfoLst groupInfos) {
		this.groupInfos = groupInfos;
	}
}
