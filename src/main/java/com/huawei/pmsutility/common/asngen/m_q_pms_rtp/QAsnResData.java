/*
 * Holds the result for one resource in a framework structure: its identifier, indicator group id
 * and period, an error response, a list of indicator values and a collection time. The identifier,
 * error response, value list and time start as fresh objects, while the indicator group id and
 * period start null.
 */
package com.huawei.pmsutility.common.asngen.m_q_pms_rtp;

import com.huawei.network.qasn.m_q_common.QAsnDateTimeType;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.q_pms_base.QAsnIndiValueList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class QAsnResData extends BaseFStruct {
	private QAsnUniResID resourceID = new QAsnUniResID();
	private BigInteger indiGrpID;
	private BigInteger period;
	/**
	 * A default result still carries an error response, whose error code is null and whose
	 * getErrMsg returns an empty array.
	 */
	private QAsnErrorResponse errorResponse = new QAsnErrorResponse();
	private QAsnIndiValueList indiValueList = new QAsnIndiValueList();
	private QAsnDateTimeType dataCollectionTime = new QAsnDateTimeType();

	public QAsnResData() {
		super();
	}

	public QAsnResData(QAsnResData arg) {
		super();
		this.copy(arg);
	}

	public QAsnUniResID getResourceID() {
		return resourceID;
	}

	public void setResourceID(QAsnUniResID resourceID) {
		this.resourceID = resourceID;
	}

	public BigInteger getIndiGrpID() {
		return indiGrpID;
	}

	public void setIndiGrpID(BigInteger indiGrpID) {
		this.indiGrpID = indiGrpID;
	}

	public BigInteger getPeriod() {
		return period;
	}

	public void setPeriod(BigInteger period) {
		this.period = period;
	}

	public QAsnErrorResponse getErrorResponse() {
		return errorResponse;
	}

	/**
	 * Stores the reference as given. Passing null replaces the default object, and later
	 * getErrorResponse calls then return null.
	 */
	public void setErrorResponse(QAsnErrorResponse errorResponse) {
		this.errorResponse = errorResponse;
	}

	public QAsnIndiValueList getIndiValueList() {
		return indiValueList;
	}

	public void setIndiValueList(QAsnIndiValueList indiValueList) {
		this.indiValueList = indiValueList;
	}

	public QAsnDateTimeType getDataCollectionTime() {
		return dataCollectionTime;
	}

	public void setDataCollectionTime(QAsnDateTimeType dataCollectionTime) {
		this.dataCollectionTime = dataCollectionTime;
	}

}
