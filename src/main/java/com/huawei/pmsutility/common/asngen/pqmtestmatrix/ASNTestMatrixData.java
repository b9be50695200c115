package com.huawei.pmsutility.common.asngen.pqmtestmatrix;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class ASNTestMatrixData extends BaseFStruct
{
	/**
	 * The byte arrays are stored and returned as the same objects, so callers that modify them
	 * change this entry.
	 */
	private byte[] resourceID;
	/**
	 * All three fields stay null until set.
	 */
	private BigInteger indicatorID;
	private byte[] indicatorValue;
	
	/**
	 *default constructor
	 *
	 */
	public ASNTestMatrixData()
	{
	}

	/**
	 *copy constructor
	 *
	 */
	public ASNTestMatrixData(ASNTestMatrixData arg)
	{
		// copy(arg) starts from an all-null object.
		copy(arg);
	}

	/**
	 *Getter function for resourceID
	 *
	 */
	public byte[] getResourceID()
	{
		return resourceID;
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
	 *Getter function for indicatorValue
	 *
	 */
	public byte[] getIndicatorValue()
	{
		return indicatorValue;
	}

	/**
	 *Setter function for resourceID
	 *
	 */
	public void setResourceID(byte[] resourceID)
	{
		this.resourceID = resourceID;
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
	 *Setter function for indicatorValue
	 *
	 */
	public void setIndicatorValue(byte[] indicatorValue)
	{
		this.indicatorValue = indicatorValue;
	}


};
