package com.huawei.pmsutility.common.asngen.pqmtestmatrix;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class ASNInstanceWindowTestMatrixDataReq extends BaseFStruct
{
	/**
	 * Starts as an empty sequence, so getResourceIDLst is non-null unless a setter stores null;
	 * the setter keeps the caller's list itself.
	 */
	private ASNResourceIDSeq resourceIDLst = new ASNResourceIDSeq();
	/**
	 * The numeric fields stay null until set, and no range is checked here.
	 */
	private BigInteger granularity;
	private BigInteger indicatorID;
	private BigInteger resourceTypeID;
	
	/**
	 *default constructor
	 *
	 */
	public ASNInstanceWindowTestMatrixDataReq()
	{
	}

	/**
	 *copy constructor
	 *
	 */
	public ASNInstanceWindowTestMatrixDataReq(ASNInstanceWindowTestMatrixDataReq arg)
	{
		// The resource list exists before copy(arg) runs, because field initializers precede the
		// constructor body.
		copy(arg);
	}

	/**
	 *Getter function for resourceIDLst
	 *
	 */
	public ASNResourceIDSeq getResourceIDLst()
	{
		return resourceIDLst;
	}

	/**
	 *Getter function for granularity
	 *
	 */
	public BigInteger getGranularity()
	{
		return granularity;
	}

	/**
	 *Getter function for indicatorID
	 *
	 */
	public BigInteger getIndicatorID()
	{
		return indicatorID;
	}

	/**
	 *Getter function for resourceTypeID
	 *
	 */
	public BigInteger getResourceTypeID()
	{
		return resourceTypeID;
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
	 *Setter function for granularity
	 *
	 */
	public void setGranularity(BigInteger granularity)
	{
		this.granularity = granularity;
	}

	/**
	 *Setter function for indicatorID
	 *
	 */
	public void setIndicatorID(BigInteger indicatorID)
	{
		this.indicatorID = indicatorID;
	}

	/**
	 *Setter function for resourceTypeID
	 *
	 */
	public void setResourceTypeID(BigInteger resourceTypeID)
	{
		this.resourceTypeID = resourceTypeID;
	}


};
