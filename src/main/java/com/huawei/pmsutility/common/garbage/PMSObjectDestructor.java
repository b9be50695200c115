package com.huawei.pmsutility.common.garbage;

import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton that collects deallocators so they can be released together. removeAllObjects also
 * drops the singleton, so the next getInstance creates a new, empty one.
 */
public class PMSObjectDestructor implements IPMSObjectDestructor
{

	private static IPMSObjectDestructor m_oSingletonObjectDestructor = new PMSObjectDestructor();

	private List<IPMSObjectDeallocator> oObjectList;

	private PMSObjectDestructor()
	{
		oObjectList = new ArrayList<IPMSObjectDeallocator>(32);
	}

	/**
	 * Create single instance for object.
	 * 
	 * @return Object
	 */
	public static synchronized IPMSObjectDestructor getInstance()
	{

		if (null == m_oSingletonObjectDestructor)
		{
			m_oSingletonObjectDestructor = new PMSObjectDestructor();
		}
		return m_oSingletonObjectDestructor;
	}

	/** To destroy the instance of the class object */
	private static synchronized void setNull()
	{
		m_oSingletonObjectDestructor = null;
	}

	/**
	 * destructor will destroy all the object taken reference of.
	 */
	@Override
	public void removeAllObjects()
	{
		// Null entries are skipped. An exception from one setToNULL is traced and does not stop
		// the rest from being released. A copy is walked, as a setToNULL may remove entries.
		for (IPMSObjectDeallocator oObjectDeAllocater : new ArrayList<IPMSObjectDeallocator>(oObjectList))
		{
			try
			{
				if (null != oObjectDeAllocater)
				{
					oObjectDeAllocater.setToNULL();
				}
			}
			catch (Exception oException)
			{
				DebugTracer.trace("Exception while cleaning all Object ");
				DebugTracer.trace(oException);
			}
		}
		oObjectList.clear();
		// Any reference to this instance that is still held keeps working, but on an empty list
		// that is no longer the shared one.
		setNull();
	}

	/**
	 * object which are need to destroy.
	 * 
	 * @param singletonObject
	 *            object need to deallocate
	 */
	@Override
	public void addObjectToDestructor(IPMSObjectDeallocator singletonObject)
	{
		oObjectList.add(singletonObject);
	}

	/**
	 * 
	 * @param singletonObject
	 *            object need to remove
	 */
	@Override
	public void remove(IPMSObjectDeallocator singletonObject)
	{
		oObjectList.remove(singletonObject);

	}

}
