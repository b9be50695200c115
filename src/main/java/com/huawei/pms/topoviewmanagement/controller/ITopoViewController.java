/*
 * Declares the topology-view controller operations: reading and saving a user's resource-type
 * tree, looking up subnet templates by resource type, modifying instance attribute values,
 * fetching instances for selected rows, finding unmonitored resources for a device list under a
 * filter, resolving a template ID from submap IDs, and detaching a listener. Every operation
 * except removeListener declares PerfException.
 */
package com.huawei.pms.topoviewmanagement.controller;

import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressRecv;
import com.huawei.pms.templatemanagement.data.CommonTemplateListDetail;
import com.huawei.pms.topoviewmanagement.model.PerfMonitorInstanceInfo;
import com.huawei.pms.topoviewmanagement.model.PerfUnMonitorResourceDetails;
import com.huawei.pms.topoviewmanagement.model.TopoViewMonitorFilterCondition;
import com.huawei.pms.topoviewmanagement.view.subnetdefaulttmpl.PerfSubnetNode;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.submaputility.datamodel.DeviceInfo;

import java.util.List;
import java.util.Map;

public interface ITopoViewController
{
	List<PerfResourceTypeTreeNode> getDefaultResourceTypeByUserID(int userID) throws PerfException;

	void updateResTypeDetailsByUserID(List<PerfResourceTypeTreeNode> resourcetypeList, int userID) throws PerfException;

	Map<String, CommonTemplateListDetail> subnetTemplateDetailsByResType(int resTypeID) throws PerfException;

	void setSubnetTemplateDetails(PerfSubnetNode subnetLink, int userID) throws PerfException;

	/**
	 * Takes an InstanceProgressRecv alongside the instances; removeListener takes the same
	 * listener type together with a resource type ID.
	 */
	void modifyUpdatedInstanceAttrValue(List<PerfMonitorInstanceInfo> instances, SliderViewStruct sliderViewStruct,
			ResourceTypeInfo selResType, InstanceProgressRecv aInstanceProgressRecv) throws PerfException;

	/**
	 * The selected rows are passed as an int index array together with a resource type ID and an
	 * order flag.
	 */
	List<PerfMonitorInstanceInfo> getModiFyInstanceDetailsByRowID(int[] arrResSelectedAllRows, int resTypeID,
			SliderViewStruct sliderViewStruct, boolean isOrderModify) throws PerfException;

	// Un-Monitored view
	PerfUnMonitorResourceDetails getUnMonitorResourceByResTypeID(int resTypeID, List<DeviceInfo> deviceList,
			TopoViewMonitorFilterCondition topoViewMonitorFilterCondition) throws PerfException;

	/**
	 * Maps a whole list of submap IDs and one resource type to a single int template ID.
	 */
	int getTemplateIDBySubmapID(List<String> aArrSubmapID, int resTypeID) throws PerfException;

	void removeListener(int aResTypeID, InstanceProgressRecv aInstanceProgressRecvListener);

}
