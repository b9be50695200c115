package com.huawei.pmsutility.common.garbage;

/**
 * Garbage Collector for Performance desktop
 */
public interface IPMSObjectDeallocator
{

	/**
	 * set object to null, relinquish all resources held by the object
	 */
	public void setToNULL();
}
