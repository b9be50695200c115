package com.huawei.pmsutility.common.asngen.monitorconfig.instance;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnGetMemberInstanceDetailsReq extends BaseFStruct{
	/**
	 * instanceId has no default and is null until set. instanceType is optional, with tag 2 and
	 * tag class 0, and stays null when not given.
	 */
	private BigInteger    instanceId;          //-- AsnMonitorInstId
	@Optional(value = 2, tagClass = 0)
	private BigInteger    instanceType;       //-- OPTIONAL Asninteger
	/**
	 * @param arg
	 */
	public AsnGetMemberInstanceDetailsReq(AsnGetMemberInstanceDetailsReq arg) {
		super();
		// Fills this object from arg through the inherited copy.
		this.copy(arg);
	}
	
	/**
	 * @return the instanceId
	 */
	public BigInteger getInstanceId() {
		return instanceId;
	}


	/**
	 * @return the instanceType
	 */
	public BigInteger getInstanceType() {
		return instanceType;
	}


	/**
	 * @param instanceId the instanceId to set
	 */
	public void setInstanceId(BigInteger instanceId) {
		this.instanceId = instanceId;
	}


	/**
	 * @param instanceType the instanceType to set
	 */
	public void setInstanceType(BigInteger instanceType) {
		this.instanceType = instanceType;
	}


	public AsnGetMemberInstanceDetailsReq() {
		super();
	}

}
