/*
 * Response pairing a sequence of ASNTestMatrixDevice entries with an AsnErrorResponse; it has the
 * same shape as ASNTestMatrixDataResp but lists devices instead of data rows.
 */
package com.huawei.pmsutility.common.asngen.pqmtestmatrix;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class ASNTestMatrixGetDeviceResp extends BaseFStruct
{
	/**
	 * Built empty with the object, so getTestMatrixDevSeq is non-null until setTestMatrixDevSeq is
	 * given null.
	 */
	private ASNTestMatrixDeviceSeq testMatrixDevSeq = new ASNTestMatrixDeviceSeq();
	private AsnErrorResponse response = new AsnErrorResponse();
	
	/**
	 *default constructor
	 *
	 */
	public ASNTestMatrixGetDeviceResp()
	{
	}

	/**
	 *copy constructor
	 *
	 */
	public ASNTestMatrixGetDeviceResp(ASNTestMatrixGetDeviceResp arg)
	{
		copy(arg);
	}

	/**
	 *Getter function for testMatrixDevSeq
	 *
	 */
	public ASNTestMatrixDeviceSeq getTestMatrixDevSeq()
	{
		return testMatrixDevSeq;
	}

	/**
	 *Getter function for response
	 *
	 */
	public AsnErrorResponse getResponse()
	{
		return response;
	}

	/**
	 *Setter function for testMatrixDevSeq
	 *
	 */
	public void setTestMatrixDevSeq(ASNTestMatrixDeviceSeq testMatrixDevSeq)
	{
		this.testMatrixDevSeq = testMatrixDevSeq;
	}

	/**
	 *Setter function for response
	 *
	 */
	public void setResponse(AsnErrorResponse response)
	{
		// Stores the reference as passed; later changes to the caller's object are seen here, and
		// null is accepted.
		this.response = response;
	}


};
