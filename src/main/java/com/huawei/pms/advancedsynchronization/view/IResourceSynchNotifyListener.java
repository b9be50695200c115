package com.huawei.pms.advancedsynchronization.view;

import com.huawei.pms.advancedsynchronization.model.PerfSynchResourceInfo;

import java.util.List;

/**
 * Defines methods which are used to pass the resource synch result on to a listener.<br>
 */

public interface IResourceSynchNotifyListener
{
	/**
	 * This method will update the synch result for the given resources.
	 * @param tableSynchStatusList <code>List</code> which contains {@code PerfSynchResourceInfo}
	 */

	public void updateResourceSynchResult(List<PerfSynchResourceInfo> tableSynchStatusList);
}
