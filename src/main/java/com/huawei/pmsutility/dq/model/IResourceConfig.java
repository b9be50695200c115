package com.huawei.pmsutility.dq.model;

import com.huawei.pmsutility.customperiod.data.GranularityModel;

import java.util.List;
import java.util.Map;

/**
 * Holds the resources of a query in two forms: as IResourceInfo, and as untyped external resources
 * keyed by resource type id. It also holds granularity lists and per-name record counts.
 */
public interface IResourceConfig {
	
	/*
	 * Return the list of all the resources
	 * which have been added to the config.
	 */
	public List<IResourceInfo> getAllResourceInfo();
	
	/*
	 * Get Resource List for given resource type.
	 */
	public List<IResourceInfo> getResourceInfoByResType(ResTypeInfo resTypeInfo);
	
	/*
	 * add list of IResourceInfo 
	 */
	public void setResourceInfo(List<IResourceInfo> resourceInfoLst);
	
	/*
	 * Add a resource to the config
	 */
	public void addResource(IResourceInfo resource);
	
	/*
	 * Returns a resource which has given 'logicId'
	 */
	public IResourceInfo getResInfoByLogicId(int logicId);
	
	/*
	 * Removes a given resource from the config
	 */
	public void removeResource(IResourceInfo resource);
	
	/*
	 * Removes all the resources from the config 
	 * just clears the config.
	 */
	public void removeAllResource();
	
	/*
	 * Returns all the resources in the config irrespective
	 * of their resource type.
	 */
	public Map<ResTypeInfo, List<IResourceInfo>> getResourcesByResType();
	
	/*
	 * This method is used for setting the list of granularities
	 * for each resource, which is used for creating the ResourceChooser.  
	 */
	public void setGranListByResourceInfo(Map<IResourceInfo,List<GranularityModel>> granListByResInfo);
	
	/**
	 * This method returns the list of granularities for the given
	 * resource.
	 */
	public List<GranularityModel> getGranularityListByResourceInfo(IResourceInfo resourceInfo);
	
	/**
	 * External resources are plain Objects grouped under an int resource type id, kept apart from
	 * the IResourceInfo lists.
	 */
	public void addExternalResourceInfo(int iResTypeId, List<Object> resourceInfo);
	
	public String getInterfaceDescription(int customid);
	
	public boolean isMember(int customid);

	/**
	 * @return the externalResourcesByResType
	 */
	public Map<Integer, List<Object>> getExternalResourceInfoByResType();

	/**
	 * @param externalResourceInfoByResType the external resources by resource type to add
	 */
	public void addExternalResourceInfoByResType(
			Map<Integer, List<Object>> externalResourceInfoByResType);
	
	/**
	 * Keyed by the resource instance name string, not by IResourceInfo.
	 */
	public void addNADataRecordsForResources(String resInstName, Integer iNADataRecords);
	
	/**
	 * The boxed Integer return lets an implementation answer null. Unboxing it directly would then
	 * throw.
	 */
	public Integer getNADataRecordsForResources(String resInstName);

	/**
	 * @return the resourceForSaveInfo
	 */
	public List<IResourceInfo> getResourceForSaveInfo();
	
	public void setToNull();
	
}
