/*
 * Request built from a list of byte-array resource IDs and a resource type number, kept as a
 * BaseFStruct with plain getters and setters.
 */
package com.huawei.pmsutility.common.asngen.pqmtestmatrix;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class ASNInstanceWindowTestMatrixGetDeviceReq extends BaseFStruct
{
	/**
	 * Starts as an empty list, so getResourceIDLst returns a usable list until a setter replaces
	 * it, even with null.
	 */
	private ASNResourceIDSeq resourceIDLst = new ASNResourceIDSeq();
	private BigInteger resTypeID;
	
	/**
	 *default constructor
	 *
	 */
	public ASNInstanceWindowTestMatrixGetDeviceReq()
	{
	}

	/**
	 *copy constructor
	 *
	 */
	public ASNInstanceWindowTestMatrixGetDeviceReq(ASNInstanceWindowTestMatrixGetDeviceReq arg)
	{
		copy(arg);
	}

	/**
	 *Getter function for resourceIDLst
	 *
	 */
	public ASNResourceIDSeq getResourceIDLst()
	{
		// Returns the stored list itself, so adding IDs to it changes this request.
		return resourceIDLst;
	}

	/**
	 *Getter function for resTypeID
	 *
	 */
	public BigInteger getResTypeID()
	{
		return resTypeID;
	}

	/**
	 *Setter function for resourceIDLst
	 *
	 */
	public void setResourceIDLst(ASNResourceIDSeq resourceIDLst)
	{
		this.resourceIDLst = resourceIDLst;
	}

	/**
	 *Setter function for resTypeID
	 *
	 */
	public void setResTypeID(BigInteger resTypeID)
	{
		this.resTypeID = resTypeID;
	}


};
