package com.huawei.pmsutility.common.garbage;

/**
 * <p>
 * interface will provide functions 1. in order to clear memory once the objects are dropped take reference of
 * IPMSObjectDeallocator objects 2. after take reference it will clear object using user defined function
 */

public interface IPMSObjectDestructor
{

	/**
	 * object which are need to de allocate.
	 * 
	 * @param object
	 *            object need to deallocate
	 */
	public void addObjectToDestructor(IPMSObjectDeallocator object);

	/**
	 * destructor will destroy all the object taken reference of.
	 */
	public void removeAllObjects();

	/**
	 * 
	 * @param object
	 *            object need to remove
	 */
	public void remove(IPMSObjectDeallocator object);

}
