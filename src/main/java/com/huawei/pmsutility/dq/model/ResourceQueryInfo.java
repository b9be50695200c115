package com.huawei.pmsutility.dq.model;

import com.huawei.pmsutility.group.model.GroupInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Search criteria for a resource query. ResourceListQuery reads the name and the advanced-settings
 * flag to decide whether to query at all.
 */
public class ResourceQueryInfo
{
    public static final int SIMPLE = 0;
    public static final int COMPOSITE = 1;
    public static final int BOTH = 2;
    private String strResourceName;
    private boolean bIsExactMatch;
    private int searchType;
    private int searchMode;
    private List<GroupInfoModel> groupLst;
    private List<ResTypeFilterInfo> resFilterInfo;
    private List<TopoNode> alTopoNodes;
    private boolean showAllInNEInstances;
    /**
     * When this is false and the resource name is an empty, non-null string, ResourceListQuery
     * skips the query.
     */
    private boolean isAdvancedSettingsSelected = false;
    private int featureType;
    private boolean isCompareRequest = false;

    /**
     * Default constructor
     */
    public ResourceQueryInfo()
    {
        // A new instance starts with searchType SIMPLE and featureType set to the DATAQUERY
        // ordinal. Because the ordinal is stored, reordering FeatureType changes the stored value.
        this.searchType = SIMPLE;
        this.featureType = FeatureType.DATAQUERY.ordinal();
    }

    public final boolean isShowAllInNEInstances()
    {
        return showAllInNEInstances;
    }

    /**
     * @param showAllInNEInstances the showAllInNEInstances to set
     */
    public final void setShowAllInNEInstances(boolean showAllInNEInstances)
    {
        this.showAllInNEInstances = showAllInNEInstances;
    }

    /**
     * @return the strResourceName
     */
    public String getResourceName()
    {
        return strResourceName;
    }

    /**
     * @param resourceName the resource name to set
     */
    public void setResourceName(String resourceName)
    {
        this.strResourceName = resourceName;
    }

    /**
     * @return the IsExactMatch
     */
    public boolean isExactMatch()
    {
        return bIsExactMatch;
    }

    /**
     * @param isExactMatch the IsExactMatch to set
     */
    public void setExactMatch(boolean isExactMatch)
    {
        this.bIsExactMatch = isExactMatch;
    }

    /**
     * @return the topo node list
     */
    public List<TopoNode> getTopoNodeList()
    {
        return alTopoNodes;
    }

    /**
     * @param alTopoNodes the topo node list to set
     */
    public void setTopoNodeList(ArrayList<TopoNode> alTopoNodes)
    {
        // The reference is stored as given, so later changes to the caller's list show through
        // getTopoNodeList.
        this.alTopoNodes = alTopoNodes;
    }

    /**
     * @return the isAdvancedSettingsSelected
     */
    public boolean isAdvancedSettingsSelected()
    {
        return isAdvancedSettingsSelected;
    }

    /**
     * @param selected the isAdvancedSettingsSelected to set
     */
    public void setAdvancedSettingsSelected(boolean selected)
    {
        this.isAdvancedSettingsSelected = selected;
    }

    /**
     * @return the isCompareRequest
     */
    public boolean isCompareRequest()
    {
        return isCompareRequest;
    }

    /**
     * @param isCompareRequest the isCompareRequest to set
     */
    public void setCompareRequest(boolean isCompareRequest)
    {
        this.isCompareRequest = isCompareRequest;
    }

    /**
     * Clears the group, filter and topo node lists.
     */
    public void setToNull()
    {
        // The lists are emptied in place, not set to null. The setters keep the caller's
        // reference, so a list passed in by a caller is emptied too. Null lists are skipped.
        if (null != groupLst)
        {
            groupLst.clear();
        }

        if (null != resFilterInfo)
        {
            resFilterInfo.clear();
        }

        if (null != alTopoNodes)
        {
            alTopoNodes.clear();
        }
    }

    /**
     * search type
     * 
     * @return the searchType
     */
    public int getSearchType()
    {
        return searchType;
    }

    /**
     * @param searchType the searchType to set
     */
    public void setSearchType(int searchType)
    {
        this.searchType = searchType;
    }

    /**
     * @return the searchMode
     */
    public int getSearchMode()
    {
        return searchMode;
    }

    /**
     * search mode
     * 
     * @param searchMode the searchMode to set
     */
    public void setSearchMode(int searchMode)
    {
        this.searchMode = searchMode;
    }

    /**
     * group list
     * 
     * @return the groupLst
     */
    public List<GroupInfoModel> getGroupLst()
    {
        return groupLst;
    }

    /**
     * @param groupLst the groupLst to set
     */
    public void setGroupLst(List<GroupInfoModel> groupLst)
    {
        this.groupLst = groupLst;
    }

    /**
     * Search Filter
     * 
     * @return the resFilterInfo
     */
    public List<ResTypeFilterInfo> getResFilterInfo()
    {
        return resFilterInfo;
    }

    /**
     * @param resFilterInfo the resFilterInfo to set
     */
    public void setResFilterInfo(List<ResTypeFilterInfo> resFilterInfo)
    {
        this.resFilterInfo = resFilterInfo;
    }

    /**
     * Feature type
     * 
     * @return the featureType
     */
    public int getFeatureType()
    {
        return featureType;
    }

    /**
     * Feature type
     * 
     * @param featureType the featureType to set
     */
    public void setFeatureType(int featureType)
    {
        // The constructor stores a FeatureType ordinal here, so values set later are compared
        // against those ordinals.
        this.featureType = featureType;
    }
}
