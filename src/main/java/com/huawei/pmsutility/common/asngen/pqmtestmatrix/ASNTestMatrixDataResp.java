/*
 * Response carrying a sequence of ASNTestMatrixData results together with an AsnErrorResponse
 * status; both parts are created empty and handed out by reference.
 */
package com.huawei.pmsutility.common.asngen.pqmtestmatrix;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class ASNTestMatrixDataResp extends BaseFStruct
{
	/**
	 * Initialised empty so callers can read or append results without a null check;
	 * setTestMatrixResultSeq can still store null here.
	 */
	private ASNTestMatrixDataSeq testMatrixResultSeq = new ASNTestMatrixDataSeq();
	private AsnErrorResponse response = new AsnErrorResponse();
	
	/**
	 *default constructor
	 *
	 */
	public ASNTestMatrixDataResp()
	{
	}

	/**
	 *copy constructor
	 *
	 */
	public ASNTestMatrixDataResp(ASNTestMatrixDataResp arg)
	{
		copy(arg);
	}

	/**
	 *Getter function for testMatrixResultSeq
	 *
	 */
	public ASNTestMatrixDataSeq getTestMatrixResultSeq()
	{
		// Returns the live sequence, not a copy, so changes made by the caller show up in this
		// response.
		return testMatrixResultSeq;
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
	 *Setter function for testMatrixResultSeq
	 *
	 */
	public void setTestMatrixResultSeq(ASNTestMatrixDataSeq testMatrixResultSeq)
	{
		this.testMatrixResultSeq = testMatrixResultSeq;
	}

	/**
	 *Setter function for response
	 *
	 */
	public void setResponse(AsnErrorResponse response)
	{
		this.response = response;
	}


};
