package com.huawei.pmsutility.common.asngen.pms_server_collector;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnIndiValue extends BaseFStruct
{
	/**
	 * Both fields stay null until their setters run.
	 */
	private BigInteger indiID;
	/**
	 * Getter and setter share this array with callers, so editing its bytes elsewhere alters this
	 * value.
	 */
	private byte[] inidValue;
	
	/**
	 *default constructor
	 *
	 */
	public AsnIndiValue()
	{
	}

	/**
	 *copy constructor
	 *
	 */
	public AsnIndiValue(AsnIndiValue arg)
	{
		copy(arg);
	}

	/**
	 *Getter function for indiID
	 *
	 */
	public BigInteger getIndiID()
	{
		return indiID;
	}

	/**
	 *Getter function for inidValue
	 *
	 */
	public byte[] getInidValue()
	{
		return inidValue;
	}

	/**
	 *Setter function for indiID
	 *
	 */
	public void setIndiID(BigInteger indiID)
	{
		this.indiID = indiID;
	}

	/**
	 *Setter function for inidValue
	 *
	 */
	public void setInidValue(byte[] inidValue)
	{
		this.inidValue = inidValue;
	}

};
