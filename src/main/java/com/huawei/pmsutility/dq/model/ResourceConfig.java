package com.huawei.pmsutility.dq.model;

import com.huawei.pmsutility.customperiod.data.GranularityModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Class containing all the Resource Information.
 */
public class ResourceConfig implements IResourceConfig
{
    /**
     * Sorted map of all available resources, grouped by resource type.
     */
    private Map<ResTypeInfo, List<IResourceInfo>> resInfoTable = null;

    /**
     * Hash table for resource to Group list of resources.
     */
    private Map<IResourceInfo, List<GranularityModel>> resGranListTable = null;

    /**
     * External resource information by logic ID.
     */
    private Map<Integer, List<Object>> hmExternalResInfo = null;

    /*
     * create a HashMap which maintains the mapping between resID and number of
     * NA data records for the resource.
     */
    private Map<String, Integer> hmNaDataRecordsForResource = null;

    /**
     * List that ignores null and duplicate elements.
     */
    static class InnerArrayList<IResourceInfo> extends ArrayList<IResourceInfo>
    {
        private static final long serialVersionUID = -4300951126766124641L;

        /**
         * Duplicates are found with contains, which scans the list and uses equals. For
         * ResourceInfo, equals compares logic IDs, so a second resource with an existing logic ID
         * is dropped and the first one is kept.
         */
        @Override
        public boolean add(IResourceInfo resInfo)
        {
            if (null == resInfo)
            {
                return false;
            }
            if (super.contains(resInfo))
            {
                return false;
            }
            return super.add(resInfo);
        }
    }

    /**
     * Constructor which initializes all the data stores.
     */
    public ResourceConfig()
    {
        // Groups are kept in ascending type ID. Infos with equal IDs share one entry. A null type
        // key throws NullPointerException under natural ordering.
        resInfoTable = new TreeMap<ResTypeInfo, List<IResourceInfo>>();
        // Hashtable rejects null keys and values.
        resGranListTable = new Hashtable<IResourceInfo, List<GranularityModel>>();
        hmExternalResInfo = new HashMap<Integer, List<Object>>();
        hmNaDataRecordsForResource = new HashMap<String, Integer>();
    }

    /**
     * This method makes sure that none of the resources get over written.
     */
    @Override
    public void addResource(IResourceInfo resInfo)
    {
        if (null != resInfo)
        {
            List<IResourceInfo> list = resInfoTable.get(resInfo.getResTypeInfo());
            // The list is created for the first resource of a type. That resource's ResTypeInfo
            // becomes the key, and later instances with the same ID join the same list.
            if (null == list)
            {
                list = new InnerArrayList<IResourceInfo>();
                resInfoTable.put(resInfo.getResTypeInfo(), list);
            }
            list.add(resInfo);
        }
    }

    /**
     * This method gets all the available resources.
     */
    @Override
    public List<IResourceInfo> getAllResourceInfo()
    {
        List<IResourceInfo> resList = new ArrayList<IResourceInfo>();

        // The result follows type-ID order, with each group in insertion order. The returned list
        // is new, but its elements are shared.
        Collection<List<IResourceInfo>> r = resInfoTable.values();

        for (List<IResourceInfo> resourceInfoList : r)
        {
            resList.addAll(resourceInfoList);
        }
        return resList;
    }

    /**
     * Adds the resources of tmpResList whose resource style is not 5 to resList.
     * 
     * @param resList
     * @param tmpResList
     */

    private void getValidResourceListForSave(List<IResourceInfo> resList, List<IResourceInfo> tmpResList)
    {
        if (null != tmpResList)
        {
            for (IResourceInfo resourceInfo : tmpResList)
            {
                // Needs a non-null ResTypeInfo. Entries added through addResource are never null.
                if (resourceInfo.getResTypeInfo().getResStyle() != 5)
                {
                    resList.add(resourceInfo);
                }

            }
        }
    }

    @Override
    public List<IResourceInfo> getResourceForSaveInfo()
    {
        List<IResourceInfo> resList = new ArrayList<IResourceInfo>();
        Collection<List<IResourceInfo>> r = resInfoTable.values();
        for (List<IResourceInfo> tmpResList : r)
        {
            getValidResourceListForSave(resList, tmpResList);
        }

        return resList;
    }

    /**
     * This method removes the given resource.
     */
    @Override
    public void removeResource(IResourceInfo resInfo)
    {
        // resInfo must not be null. Removal matches by equals, so for ResourceInfo any element
        // with the same logic ID is removed. The group is found by the current type, so a type
        // changed after adding misses the group.
        List<IResourceInfo> oResList = resInfoTable.get(resInfo.getResTypeInfo());
        if (null != oResList)
        {
            oResList.remove(resInfo);
        }
        // Drops empty groups so a type with no resources does not stay as a key.
        if (null != oResList && oResList.isEmpty())
        {
            resInfoTable.remove(resInfo.getResTypeInfo());
        }
    }

    @Override
    public void setResourceInfo(List<IResourceInfo> resLst)
    {
        // Replaces only the resources. Granularity, external info and NA counts are kept. resLst
        // must not be null, but null elements are skipped.
        this.removeAllResource();
        for (IResourceInfo resourceInfo : resLst)
        {
            this.addResource(resourceInfo);
        }
    }

    /**
     * This method is used to get the resources according to the resource type.
     */
    @Override
    public Map<ResTypeInfo, List<IResourceInfo>> getResourcesByResType()
    {
        // Returns the live map, so the caller's changes alter this store.
        return resInfoTable;
    }

    /**
     * This method removes all the resources.
     */
    @Override
    public void removeAllResource()
    {
        resInfoTable.clear();
    }

    /**
     * This method is used to get the resources according to the resource type.
     */
    @Override
    public List<IResourceInfo> getResourceInfoByResType(ResTypeInfo resTypeInfo)
    {
        List<IResourceInfo> oResList = resInfoTable.get(resTypeInfo);
        if (null == oResList)
        {
            // This empty list is not stored, so adding to it does not change the store.
            oResList = new ArrayList<IResourceInfo>();
        }
        return oResList;
    }

    /**
     * Find resource according to logic ID, returns null if none found.
     */
    @Override
    public IResourceInfo getResInfoByLogicId(int aLogicId)
    {
        // Scans every resource. The first match in type-ID order wins.
        List<IResourceInfo> allResourceInfo = getAllResourceInfo();

        int iSize = allResourceInfo.size();

        IResourceInfo resourceInfo = null;

        for (int i = 0; i < iSize; i++)
        {
            IResourceInfo candidate = allResourceInfo.get(i);
            if (aLogicId == candidate.getLogicId())
            {
                resourceInfo = candidate;
                break;
            }
        }
        return resourceInfo;
    }

    @Override
    public List<GranularityModel> getGranularityListByResourceInfo(IResourceInfo oResInfo)
    {
        // oResInfo must not be null, since Hashtable throws on null keys.
        List<GranularityModel> oGranList = resGranListTable.get(oResInfo);

        if (null == oGranList)
        {
            oGranList = new ArrayList<GranularityModel>();
        }
        return oGranList;
    }

    @Override
    public void setGranListByResourceInfo(Map<IResourceInfo, List<GranularityModel>> aResGranListTable)
    {
        // Merges the entries. Same keys are overwritten and the others are kept.
        resGranListTable.putAll(aResGranListTable);
    }

    @Override
    public void addExternalResourceInfo(int logicId, List<Object> alResInfo)
    {
        hmExternalResInfo.put(logicId, alResInfo);
    }

    /**
     * @return the first entry of the external resource info if it is a string,
     *         otherwise an empty string.
     */
    @Override
    public String getInterfaceDescription(int logicId)
    {
        // Index 0 of the external info is read as the description, and index 1 as the membership
        // flag in isMember.
        String description = "";
        if (hmExternalResInfo.get(logicId) != null)
        {
            List<Object> alResInfo = hmExternalResInfo.get(logicId);
            if (!alResInfo.isEmpty())
            {
                Object desc = alResInfo.get(0);
                if (desc instanceof String)
                {
                    description = desc.toString();
                }
            }
        }
        return description;
    }

    @Override
    public Map<Integer, List<Object>> getExternalResourceInfoByResType()
    {
        return hmExternalResInfo;
    }

    @Override
    public void addExternalResourceInfoByResType(Map<Integer, List<Object>> hmExternalResInfo)
    {
        // The parameter shadows the field, so the field is written through this. Entries for
        // existing logic IDs are replaced.
        Iterator<Map.Entry<Integer, List<Object>>> iterator = hmExternalResInfo.entrySet().iterator();

        while (iterator.hasNext())
        {
            Map.Entry<Integer, List<Object>> entry = iterator.next();
            Integer logicId = entry.getKey();
            this.hmExternalResInfo.put(logicId, entry.getValue());
        }

    }

    /**
     * @return the second entry of the external resource info if it is a
     *         boolean, otherwise false.
     */
    @Override
    public boolean isMember(int logicId)
    {
        boolean isMember = false;
        if (hmExternalResInfo.get(logicId) != null)
        {
            List<Object> alResInfo = hmExternalResInfo.get(logicId);
            if (alResInfo != null && alResInfo.size() > 1)
            {
                if (alResInfo.get(1) instanceof Boolean)
                {
                    isMember = (Boolean) alResInfo.get(1);
                }
            }
        }
        return isMember;
    }

    @Override
    public void addNADataRecordsForResources(String resId, Integer records)
    {
        hmNaDataRecordsForResource.put(resId, records);
    }

    @Override
    public Integer getNADataRecordsForResources(String resId)
    {
        // Returns null when no count was recorded for resId.
        return hmNaDataRecordsForResource.get(resId);
    }

    /**
     * Clears the granularity data.
     */
    @Override
    public void setToNull()
    {
        // Only the granularity table is cleared. Resources, external info and NA counts stay.
        if (null != resGranListTable)
        {
            resGranListTable.clear();
        }

    }

}
