/*
 * Request for a group list whose only content is the user ID, which stays null until setUserId is
 * called.
 */
package com.huawei.pmsutility.common.asngen.groupmgmt;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

// 获取组列表的请求
@NiClass
public class AsnGetGroupListReq extends BaseFStruct {
	private BigInteger userId; // 用户ID

	public AsnGetGroupListReq() {
		super();
	}

	public AsnGetGroupListReq(AsnGetGroupListReq arg) {
		super();
		copy(arg);
	}

	public BigInteger getUserId() {
		return userId;
	}

	public void setUserId(BigInteger userId) {
		this.userId = userId;
	}
	
}
