/*
 * Request naming one parent monitor instance, whose member resources' type IDs are wanted; the
 * answer is an AsnGetMemResTypeIDByInstIDResp.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.instance;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 用于获取指定实例ID下，成员资源的资源类型ID集合。
 * 
 * AsnGetMemResTypeIDByInstIDReq ::= SEQUENCE{
 * 		parentInstID AsnMonitorInstId
 * }
 */
@NiClass
public class AsnGetMemResTypeIDByInstIDReq extends BaseFStruct{
	/**
	 * The only member, null until set; it is the sole value the request carries.
	 */
	private BigInteger parentInstID;

	public AsnGetMemResTypeIDByInstIDReq() {
		super();
	}
	
	/**
	 * @param arg
	 */
	public AsnGetMemResTypeIDByInstIDReq(AsnGetMemResTypeIDByInstIDReq arg) {
		super();
		this.copy(arg);
	}

	/**
	 * @return the parentInstID
	 */
	public BigInteger getParentInstID() {
		return parentInstID;
	}

	/**
	 * @param parentInstID the parentInstID to set
	 */
	public void setParentInstID(BigInteger parentInstID) {
		this.parentInstID = parentInstID;
	}

	

}
