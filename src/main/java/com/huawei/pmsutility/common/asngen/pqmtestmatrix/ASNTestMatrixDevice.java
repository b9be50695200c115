package com.huawei.pmsutility.common.asngen.pqmtestmatrix;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class ASNTestMatrixDevice extends BaseFStruct
{
	/**
	 * All three fields stay null until set, and nothing here requires any of them.
	 */
	private byte[] resourceID;
	private byte[] sourceDevice;
	/**
	 * Getters return and setters keep the caller's arrays themselves, so later edits to them
	 * change this entry.
	 */
	private byte[] destinationDevice;
	
	/**
	 *default constructor
	 *
	 */
	public ASNTestMatrixDevice()
	{
	}

	/**
	 *copy constructor
	 *
	 */
	public ASNTestMatrixDevice(ASNTestMatrixDevice arg)
	{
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
	 *Getter function for sourceDevice
	 *
	 */
	public byte[] getSourceDevice()
	{
		return sourceDevice;
	}

	/**
	 *Getter function for destinationDevice
	 *
	 */
	public byte[] getDestinationDevice()
	{
		return destinationDevice;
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
	 *Setter function for sourceDevice
	 *
	 */
	public void setSourceDevice(byte[] sourceDevice)
	{
		this.sourceDevice = sourceDevice;
	}

	/**
	 *Setter function for destinationDevice
	 *
	 */
	public void setDestinationDevice(byte[] destinationDevice)
	{
		this.destinationDevice = destinationDevice;
	}


};
