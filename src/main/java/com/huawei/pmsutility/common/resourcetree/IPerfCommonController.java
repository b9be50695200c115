/*
 * Contract for querying performance resources, covering resource types, display details, resource
 * lists, subresources, template indicators and granularities. Every method declares PerfException
 * for failed lookups. Because it extends IPMSObjectDeallocator, implementers must also provide
 * that interface's deallocation method.
 */
package com.huawei.pmsutility.common.resourcetree;

import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dq.model.DisplayDetails;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.ResourceInfo;
import com.huawei.pmsutility.dq.model.ResourceQueryInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateResModel;

import java.util.List;
import java.util.Map;

public interface IPerfCommonController extends IPMSObjectDeallocator
{
    /**
     * Takes a list of resource type IDs, while the overload below takes no arguments; both return
     * the main types together with their subtypes.
     */
    public List<PerfResourceMainTypeAndSubTypes> getResourceTypes(List<Integer> resourceTypeIDList) throws PerfException;

    public List<PerfResourceMainTypeAndSubTypes> getResourceTypes() throws PerfException;

    public ResourceTypeInfo getResourceTypeInfo(int resourceType) throws PerfException;

    public DisplayDetails getDisplayDetails(int l_resId, int l_resType) throws PerfException;

    /**
     * Takes the table panel that shows the results together with the query.
     */
    public List<ResourceInfo> getResourceList(ResourceQueryInfo resourceQueryInfo, SvTablePanel svTablePanel) throws PerfException;

    public List<TemplateIndicatorInfo> getProfileSettingsIndiListByResId(int neID, int neTypeId, int groupID) throws PerfException;

    public List<IResourceInfo> getSubResourcesByResLogicId(int neResourceId) throws PerfException;

    public DataTemplateResModel getIndicatorListforResourceType(int l_resId, int templateId) throws PerfException;

    /**
     * The result maps each given resource to its own list of granularities.
     */
    public Map<IResourceInfo, List<GranularityModel>> getResGranularityList(List<IResourceInfo> resInfoList, int resId) throws PerfException;
    
}
