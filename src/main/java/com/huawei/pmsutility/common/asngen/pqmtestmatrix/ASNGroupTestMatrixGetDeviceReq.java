package com.huawei.pmsutility.common.asngen.pqmtestmatrix;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class ASNGroupTestMatrixGetDeviceReq extends BaseFStruct
{
	/**
	 * Both fields start null and nothing checks them; note the capital D in getGroupID/setGroupID.
	 */
	private BigInteger groupID;
	private BigInteger resTypeID;
	
	/**
	 *default constructor
	 *
	 */
	public ASNGroupTestMatrixGetDeviceReq()
	{
	}

	/**
	 *copy constructor
	 *
	 */
	public ASNGroupTestMatrixGetDeviceReq(ASNGroupTestMatrixGetDeviceReq arg)
	{
		// copy(arg) starts from an all-null object.
		copy(arg);
	}

	/**
	 *Getter function for groupID
	 *
	 */
	public BigInteger getGroupID()
	{
		return groupID;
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
	 *Setter function for groupID
	 *
	 */
	public void setGroupID(BigInteger groupID)
	{
		this.groupID = groupID;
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
