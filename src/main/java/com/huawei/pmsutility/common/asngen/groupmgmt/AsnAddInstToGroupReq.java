/*
 * Request to append a list of instances to a list of groups for one user. It holds the user ID and
 * both lists, and it can be built empty or from another request.
 */
package com.huawei.pmsutility.common.asngen.groupmgmt;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

// 添加实例给某个组地请求
@NiClass
public class AsnAddInstToGroupReq extends BaseFStruct {
	private BigInteger userId; // 用户ID
	
	private AsnGroupInfoLst groupInfos = new AsnGroupInfoLst(); // 组对象列表	
	private AsnInstanceInfoLst instanceLst = new AsnInstanceInfoLst(); // 追加的实例列表
	
	public AsnAddInstToGroupReq() {
		super();
	}

	public AsnAddInstToGroupReq(AsnAddInstToGroupReq arg) {
		super();
		// Field initializers have already run when super() returns, so the inherited copy starts
		// from two empty lists.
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

	public AsnInstanceInfoLst getInstanceLst() {
		return instanceLst;
	}

	public void setInstanceLst(AsnInstanceInfoLst instanceLst) {
		this.instanceLst = instanceLst;
	}
}
