package com.huawei.pmsutility.common.asngen.pqmtestmatrix;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class ASNGroupTestMatrixDataReq extends BaseFStruct
{
	/**
	 * All four fields start null, and nothing here checks that they are set or within any range.
	 */
	private BigInteger granularity;
	private BigInteger indicatorID;
	/**
	 * The accessors here are getGroupId/setGroupId, while the device request uses
	 * getGroupID/setGroupID.
	 */
	private BigInteger groupId;
	private BigInteger resTypeID;
	
	/**
	 *default constructor
	 *
	 */
	public ASNGroupTestMatrixDataReq()
	{
	}

	/**
	 *copy constructor
	 *
	 */
	public ASNGroupTestMatrixDataReq(ASNGroupTestMatrixDataReq arg)
	{
		// No field is initialized, so copy(arg) starts from an all-null object.
		copy(arg);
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
	 *Getter function for groupId
	 *
	 */
	public BigInteger getGroupId()
	{
		return groupId;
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
	 *Setter function for groupId
	 *
	 */
	public void setGroupId(BigInteger groupId)
	{
		this.groupId = groupId;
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
