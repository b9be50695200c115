package com.huawei.pmsutility.common.asngen.pms_server_collector;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnTestMonitorCollectionRsp extends BaseFStruct
{
	/**
	 * Starts as an empty instance, so getPmTestData returns non-null unless setPmTestData(null)
	 * was called.
	 */
	private AsnPMTestData pmTestData = new AsnPMTestData();
	/**
	 * These numeric fields have no default and stay null until set; BigInteger puts no size bound
	 * on them.
	 */
	private BigInteger result;
	private BigInteger progress;
	private BigInteger listenerID;
	
	/**
	 *default constructor
	 *
	 */
	public AsnTestMonitorCollectionRsp()
	{
	}

	/**
	 *copy constructor
	 *
	 */
	public AsnTestMonitorCollectionRsp(AsnTestMonitorCollectionRsp arg)
	{
		// pmTestData has already been created by its initializer when this runs.
		copy(arg);
	}

	/**
	 *Getter function for pmTestData
	 *
	 */
	public AsnPMTestData getPmTestData()
	{
		return pmTestData;
	}

	/**
	 *Getter function for result
	 *
	 */
	public BigInteger getResult()
	{
		return result;
	}

	/**
	 *Getter function for progress
	 *
	 */
	public BigInteger getProgress()
	{
		return progress;
	}

	/**
	 *Getter function for listenerID
	 *
	 */
	public BigInteger getListenerID()
	{
		return listenerID;
	}

	/**
	 *Setter function for pmTestData
	 *
	 */
	public void setPmTestData(AsnPMTestData pmTestData)
	{
		this.pmTestData = pmTestData;
	}

	/**
	 *Setter function for result
	 *
	 */
	public void setResult(BigInteger result)
	{
		this.result = result;
	}

	/**
	 *Setter function for progress
	 *
	 */
	public void setProgress(BigInteger progress)
	{
		this.progress = progress;
	}

	/**
	 *Setter function for listenerID
	 *
	 */
	public void setListenerID(BigInteger listenerID)
	{
		this.listenerID = listenerID;
	}

};
