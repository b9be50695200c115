/*
 * Carries an error code and an optional error message of raw bytes, keeping the stored message
 * apart from callers' arrays.
 */
package com.huawei.pmsutility.common.asngen.m_q_pms_rtp;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class QAsnErrorResponse extends BaseFStruct {
	private BigInteger errorCode;
	/**
	 * Starts null until set. The getter then returns a fresh empty array on each call rather than
	 * null.
	 */
	@Optional(value = 0, tagClass = 2)  
	private byte[] errMsg;


	// Defensive copies; a null message is treated as an empty one.
	public byte[] getErrMsg() {
		return errMsg == null ? new byte[0] : errMsg.clone();
	}

	/**
	 * Example: setErrMsg(null) stores a zero-length array, and editing an array after passing it
	 * in leaves the stored copy unchanged.
	 */
	public void setErrMsg(byte[] errMsg) {
		this.errMsg = errMsg == null ? new byte[0] : errMsg.clone();
	}

	public QAsnErrorResponse() {
		super();
	}

	public QAsnErrorResponse(QAsnErrorResponse arg) {
		super();
		this.copy(arg);
	}

	public BigInteger getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(BigInteger errorCode) {
		this.errorCode = errorCode;
	}

}
