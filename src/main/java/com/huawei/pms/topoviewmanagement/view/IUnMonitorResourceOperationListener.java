/*
 * Callback for adding or deleting a batch of resources of one type, flagged by whether they are
 * monitored.
 */
package com.huawei.pms.topoviewmanagement.view;

import com.huawei.pms.monitorconfiguration.common.StResource;

import java.util.List;

public interface IUnMonitorResourceOperationListener
{
	void addResource(int resType, List<StResource> resDataList, boolean isMonitor);
	
	void deleteResourc(int resType, List<StResource> resDataList, boolean isMonitor);	
}
