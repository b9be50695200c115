/*
 * A reply carrying one resource type id together with an AsnErrorResponse that holds the operation
 * result.
 */
package com.huawei.pmsutility.common.asngen.common.resource;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnResTypeResponse extends BaseFStruct {

	/**
	 * Has no default, so it stays null if the reply never sets it.
	 */
	private BigInteger resTypeID;

	/**
	 * Built up front, so getOperResult returns a non-null object on a new reply unless
	 * setOperResult is later passed null.
	 */
	private AsnErrorResponse operResult = new AsnErrorResponse();

	/**
	 * 默认构造函数
	 */
	public AsnResTypeResponse() {
	}

	/**
	 * 利用一个AsnResTypeResponse实例构造一个AsnResTypeResponse实例
	 * 
	 * @param asnResTypeResponse
	 *            源AsnResTypeResponse实例
	 */
	public AsnResTypeResponse(AsnResTypeResponse asnResTypeResponse) {
		copy(asnResTypeResponse);
	}

	/**
	 * Returns the id as stored, which may be null when it was never set.
	 */
	public BigInteger getResTypeID() {
		return resTypeID;
	}

	public void setResTypeID(BigInteger resTypeID) {
		this.resTypeID = resTypeID;
	}

	public AsnErrorResponse getOperResult() {
		return operResult;
	}

	public void setOperResult(AsnErrorResponse operResult) {
		this.operResult = operResult;
	}

}
