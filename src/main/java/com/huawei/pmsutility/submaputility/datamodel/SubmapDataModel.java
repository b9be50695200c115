package com.huawei.pmsutility.submaputility.datamodel;

import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.external.topo.adapter.message.EmfTopoInterface;
import com.swimap.external.topo.data.EmfTopoNodeInfo;
import com.swimap.external.topo.data.EmfTopoSubmapInfo;
import com.swimap.iview.framework.Main;
import com.swimap.iview.framework.modulemanagement.ModuleManagementException;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import org.eclipse.collections.impl.map.mutable.primitive.IntObjectHashMap;

/**
 * This is singleton class to hold submap and device data read from Topo
 */

public class SubmapDataModel implements IPMSObjectDeallocator
{

    /**
     * Created lazily in getInstance and dropped by setToNULL.
     */
    private static SubmapDataModel oSubMapDataModel = null;

    private SubmapInfo oRootSubMapInfo = null;

    /**
     * SubmapDataModel constructor
     */
    private SubmapDataModel()
    {
        DebugTracer.trace(1, getClass().getName(), "SubmapDataModel",
                "Entering the SubmapDataModel() constructor");
        init();
        DebugTracer.trace(1, getClass().getName(), "SubmapDataModel",
                "Exiting  the SubmapDataModel()");
    }

    /**
     * Method used to get SubmapDataModel instance on first call null instance
     * created
     * 
     * @return SubmapDataModel
     */
    public static synchronized SubmapDataModel getInstance()
    {

        // The first call creates the instance and registers it with the destructor, which later
        // calls setToNULL; synchronized so concurrent first calls build only one instance.
        if (null == oSubMapDataModel)
        {
            oSubMapDataModel = new SubmapDataModel();
            PMSObjectDestructor.getInstance().addObjectToDestructor(oSubMapDataModel);
        }
        return oSubMapDataModel;
    }

    /**
     * setNull
     */
    private static synchronized void setNull()
    {
        // setting null, on subsequent getInstance call a new instance is created
        oSubMapDataModel = null;
    }

    /**
     * init
     */
    private void init()
    {

    }

    /**
     * This method is used to get root submap if submap list is null
     * 
     * @return SubmapInfo
     */
    public SubmapInfo getRootSubMapInfo()
    {

        // Created lazily once per instance and reused until setToNULL; this is the fallback for
        // devices with no known submap.
        if (null == oRootSubMapInfo)
        {
            oRootSubMapInfo = new SubmapInfo();
            oRootSubMapInfo.setSubMapIdentifier("S102");
            oRootSubMapInfo.setSubMapName(PerfResourceMgr.getInstance().getResString("PHYSICAL_SUBMAP_NAME"));
        }
        return oRootSubMapInfo;
    }

    /**
     * This method is used to get the list of submaps for device id from the passed model map
     * 
     *
     * @param map
     * @param devId
     * @return
     */
    public List<SubmapInfo> getSubmapInfoListByDevId(Map<String, Object> map, int devId) {
        // Expects a map shaped like getData's: "DEV_SUBMAP" maps device id to submap ids and
        // "SUBMAP_INFO" maps submap id to SubmapInfo. Ids with no SubmapInfo are skipped.
        List<SubmapInfo> submapInfoList = new ArrayList<>(0);
        List<String> submapIdList = null;
        Object devidSubmap = map.get("DEV_SUBMAP");
        IntObjectHashMap<List<String>> devidSubmapIdListMap = null;
        if (devidSubmap instanceof IntObjectHashMap) {
            devidSubmapIdListMap = (IntObjectHashMap<List<String>>) devidSubmap;
        }

        Map<String, SubmapInfo> subMapIdInfoMap = (Map<String, SubmapInfo>) map.get("SUBMAP_INFO");
        if (devidSubmapIdListMap != null)
            submapIdList = devidSubmapIdListMap.get(devId);
        if (submapIdList != null) {
            for (String subMap : submapIdList) {
                SubmapInfo submapInfo = subMapIdInfoMap.get(subMap);
                if (submapInfo != null) {
                    submapInfoList.add(submapInfo);
                }
            }
        }
        // Never returns an empty list: a device with no resolvable submap is reported under the
        // root submap.
        if (submapInfoList.isEmpty()) {
            submapInfoList.add(this.getRootSubMapInfo());
        }
        return submapInfoList;
    }

    /**
     * This method is used to get the list of submaps for device id
     * @param devId
     * @return
     */
    public List<String> getSubmapIdForDeviceId(int devId) {
        // Each call reads Topo again.
        Map<String, Object> devMap = getDevInfoListFromTopo();
        IntObjectHashMap<List<String>> devidSubmapIdListMap = (IntObjectHashMap<List<String>>) devMap.get("DEV_SUBMAP");
        // Clearing only empties this throwaway map; the IntObjectHashMap read above stays intact.
        devMap.clear();
        // no data when Topo is not available
        if (null == devidSubmapIdListMap) {
            return null;
        }
        // Null also when the device id has no entry.
        return devidSubmapIdListMap.get(devId);

    }

    /**
     * This method is used to get submap info for the given submap id
     * 
     * @param strSubMapId
     * @return SubmapInfo
     */
    public SubmapInfo getSubmapInfoBySubmapId(String strSubMapId) {
        // Each call re-reads Topo; the two-argument overload looks up in data already fetched.
        Map<String, Object> oMap = this.getDevInfoListFromTopo();
        SubmapInfo oSubmapInfo = this.getSubmapInfoBySubmapId(oMap, strSubMapId);
        return oSubmapInfo;
    }

    /**
     * This method is used to get submap info for the given submap id
     * 
     * @param oMap
     * @param strSubMapId
     * @return SubmapInfo
     */

    public SubmapInfo getSubmapInfoBySubmapId(Map<String, Object> oMap, String strSubMapId)
    {

        SubmapInfo oSubmapInfo = null;
        Map<String, SubmapInfo> oSubMapIdInfoMap = (Map<String, SubmapInfo>) oMap.get("SUBMAP_INFO");

        // A null id, or a map without "SUBMAP_INFO" as when Topo was unavailable, gives null.
        if (null != strSubMapId && null != oSubMapIdInfoMap)
        {
            oSubmapInfo = oSubMapIdInfoMap.get(strSubMapId);

        }

        return oSubmapInfo;

    }

    /**
     * This method is used to get submap info list
     * 
     * @param oMap
     * @return List<SubmapInfo>
     */
    public List<SubmapInfo> getSubmapInfoList(Map<String, Object> oMap)
    {

        List<SubmapInfo> oSubmapInfoList = new ArrayList<SubmapInfo>(2);

        // A null map triggers a fresh Topo read.
        if (null == oMap)
        {
            oMap = this.getDevInfoListFromTopo();
            
        }

        // Get the submap infolist
        Map<String, SubmapInfo> oSubMap = (Map<String, SubmapInfo>) oMap.get("SUBMAP_INFO");

        // With no submap data the list is empty; otherwise order follows the Hashtable's iteration
        // order, which is unspecified.
        if (null != oSubMap)
        {
            Set<Map.Entry<String, SubmapInfo>> submapInfoEntrySet = oSubMap.entrySet();
            Iterator<Map.Entry<String, SubmapInfo>> oItr = submapInfoEntrySet.iterator();

            while (oItr.hasNext())
            {
                Map.Entry<String, SubmapInfo> oEntryObje = oItr.next();

                oSubmapInfoList.add(oEntryObje.getValue());

            }

        }

        return oSubmapInfoList;

    }

    /**
     * Reached through the destructor registration. Clears the static reference so the next
     * getInstance builds a new model, and drops the cached root submap.
     */
    @Override
    public void setToNULL()
    {

        // singleton instance set to null
        setNull();

        // set oRootSubMapInfo to null
        oRootSubMapInfo = null;

    }

    /**
     * getDevInfoListFromTopo
     * 
     * @return Map<String, Object>
     */
    private Map<String, Object> getDevInfoListFromTopo()
    {

        // Builds a new snapshot on each call. With no Topo module or no tree model the map is
        // empty; otherwise it holds "DEV_INFO", "DEV_SUBMAP" and "SUBMAP_INFO".
        DebugTracer.trace(1, getClass().getName(), "SubmapDataModel",
                "Entering the getDevInfoListFromTopo");
        
        EmfTopoInterface topoInterface = this.getTopoInterface();
        
        if (topoInterface == null) {
            return new HashMap<>();
        }
        
        int[] viewIdForTopo = { 101 };
        // Only the first model in the returned array is read.
        DefaultTreeModel[] treeModel = topoInterface.getTopoTreeModel(viewIdForTopo);

        DefaultTreeModel treeNode = treeModel[0];

        // create this Map to collect the data and return them
        Map<String, Object> map = new HashMap<String, Object>();

        int mapInitialCapacity = 4;
        int listInitialCapacity = 16;

        if (treeNode != null)
        {
            DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode) treeNode.getRoot();

            // this is the ultimate place holder for Device info from Topo
            List<DeviceInfo> deviceInfoList = new ArrayList<DeviceInfo>(listInitialCapacity);

            // this is the place holder for Device Id and its corresponding sub maps
            IntObjectHashMap<List<String>> devidSubmapIdListMap = new IntObjectHashMap<>(mapInitialCapacity);

            // A Hashtable rejects null keys, so submap product FDNs and node parent ids looked up
            // here must be non-null.
            Map<String, SubmapInfo> subMapIdInfoMap = new Hashtable<String, SubmapInfo>(mapInitialCapacity);
            // collecting data from Topo Cache

            Enumeration<?> oenum = rootNode.breadthFirstEnumeration();

            while (oenum.hasMoreElements())
            {
                Object nextElement = oenum.nextElement();
                if (nextElement instanceof DefaultMutableTreeNode)
                {
                    DefaultMutableTreeNode onode = (DefaultMutableTreeNode) nextElement;
                    Object treeNodeObject = onode.getUserObject();
                    if (treeNodeObject instanceof EmfTopoNodeInfo)
                    {
                        EmfTopoNodeInfo topoNodeInfo = (EmfTopoNodeInfo) treeNodeObject;

                        // getting submapinfo to which Node belongs
                        String strSubMapId = topoNodeInfo.parentID;

                        // Only submaps already reached by this breadth-first walk are in the map,
                        // so a node's submap must come before the node in the enumeration.
                        SubmapInfo subMapInfo = subMapIdInfoMap.get(strSubMapId);

                        this.populateDeviceInfoInToModel(deviceInfoList, devidSubmapIdListMap, subMapInfo,
                                topoNodeInfo);
                    }
                    else if (treeNodeObject instanceof EmfTopoSubmapInfo)
                    {
                        EmfTopoSubmapInfo topoNodeInfo = (EmfTopoSubmapInfo) treeNodeObject;

                        this.populateSubMapInfoInToModel(subMapIdInfoMap, topoNodeInfo);

                    }

                }

            }
            
            // setting the above data to map and return
            map.put("DEV_INFO", deviceInfoList);
            map.put("DEV_SUBMAP", devidSubmapIdListMap);
            map.put("SUBMAP_INFO", subMapIdInfoMap);

        }

        DebugTracer.trace(1, getClass().getName(), "SubmapDataModel", "Exit the getDevInfoListFromTopo");

        return map;

    }

    /**
     * populateDeviceInfoInToModel
     * 
     * @param oDeviceInfoList
     * @param oDevidSubmapIdListMap
     * @param oSubMapInfo
     * @param oNodeData
     */
    private void populateDeviceInfoInToModel(List<DeviceInfo> oDeviceInfoList,
            IntObjectHashMap<List<String>> oDevidSubmapIdListMap, SubmapInfo oSubMapInfo, EmfTopoNodeInfo oNodeData)
    {

        if (null != oNodeData)
        {
            DeviceInfo oDevinfo = new DeviceInfo();
            oDevinfo.setDeviceName(oNodeData.label);
            oDevinfo.setDeviceID(oNodeData.getDevID());
            // The device type must parse as an int, or NumberFormatException propagates out of the
            // whole Topo read.
            oDevinfo.setDeviceTypeID(Integer.parseInt(oNodeData.getDevType()));
            oDevinfo.setDeviceIP(oNodeData.ip);
            oDevinfo.setSubmapId(oSubMapInfo.getSubMapIdentifier());
            oDevinfo.setStrSubmapName(oSubMapInfo.getSubMapName());

            /**
             * If version ID is other than integer, exception will be thrown
             */
            try
            {
                oDevinfo.setDevTypeVerID(Integer.parseInt(oNodeData.devVer));
            }

            catch (NumberFormatException oExp)
            {
                DebugTracer.trace(1, "SubmapDataModel", "populateDeviceInfoInToModel()",
                        oExp.getMessage());

                // A non-numeric version falls back to the device id.
                oDevinfo.setDevTypeVerID(oNodeData.getDevID());
            }

            List<DeviceInfo> deviceInfos = new ArrayList<DeviceInfo>(1);
            deviceInfos.add(oDevinfo);

            // for an optical NE ("ONE" in fdn) also take the devices under it
            if (oNodeData.productFdn.contains("ONE"))
                deviceInfos.addAll(CommonUtility.getNesUnderOpticalNe(oDevinfo));

            // Each device is registered on the submap and in the shared list, and mapped to its
            // own submap id.
            for (DeviceInfo deviceInfo : deviceInfos) {
                int deviceId = deviceInfo.getDeviceID();
                oSubMapInfo.addDeviceIdToLst(deviceId);
                oSubMapInfo.addDeviceInfo(deviceInfo);
                oDeviceInfoList.add(deviceInfo);

                List<String> submapIdList = oDevidSubmapIdListMap.get(deviceId);
                if (submapIdList == null) {
                    submapIdList = new ArrayList<>(1);
                    submapIdList.add(deviceInfo.getSubmapId());
                    oDevidSubmapIdListMap.put(deviceId, submapIdList);
                } else {
                    // A device reached through several submaps keeps one list entry per distinct
                    // submap id, in the order first seen.
                    if (!submapIdList.contains(deviceInfo.getSubmapId())) {
                        submapIdList.add(deviceInfo.getSubmapId());
                    }
                }
            }
        }

    }

    /**
     * populateSubMapInfoInToModel
     * 
     * @param oSubMapIdInfoMap
     * @param oTopoNodeInfo
     */
    private void populateSubMapInfoInToModel(Map<String, SubmapInfo> oSubMapIdInfoMap,
            EmfTopoSubmapInfo oTopoNodeInfo)
    {

        // Submaps are keyed by product FDN; a repeat keeps its first SubmapInfo and only re-adds
        // the parent link.
        SubmapInfo oSubMapInfo = oSubMapIdInfoMap.get(oTopoNodeInfo.productFdn);

        if (null == oSubMapInfo)
        {
            // create a new subMap object here
            oSubMapInfo = new SubmapInfo();

            // populate values
            oSubMapInfo.setSubMapIdentifier(oTopoNodeInfo.productFdn);
            oSubMapInfo.setParentSubMapID(oTopoNodeInfo.parentID);
            oSubMapInfo.setSubMapName(oTopoNodeInfo.label);
            oSubMapInfo.setSubMapTypeID(oTopoNodeInfo.typeId);

            // Store list to map
            oSubMapIdInfoMap.put(oSubMapInfo.getSubMapIdentifier(), oSubMapInfo);
        }

        // Add to parent SubMap

        if (null != oTopoNodeInfo.parentID)
        {
            if (!"".equals(oTopoNodeInfo.parentID))
            {
                // If the parent has not been collected yet the link is skipped; a null or empty
                // parent id means no parent.
                SubmapInfo oParentSubmap = oSubMapIdInfoMap.get(oTopoNodeInfo.parentID);
                if (null != oParentSubmap)
                {
                    oParentSubmap.addChildSubMapidToLst(oTopoNodeInfo.productFdn);
                }

            }

        }

    }

    /**
     * getTopoInterface
     * 
     * @return EmfTopoInterface
     */
    private EmfTopoInterface getTopoInterface()
    {

        EmfTopoInterface oTopoReference = null;
        try
        {
            // Null when the module lookup throws, which callers treat as no Topo data.
            oTopoReference = (EmfTopoInterface) Main.instance().getModuleManager()
                    .getLocalReference("com.swimap.adapter.message.tm");

        }
        catch (ModuleManagementException ex)
        {
            DebugTracer.trace(1, "SubmapDataModel", "getTopoInterface()",
                    new StringBuffer("module does not exist, moduleName=").append("com.swimap.adapter.message.sm")
                            .toString());
            DebugTracer.trace(ex);
        }
        return oTopoReference;

    }
    
    public List<DeviceInfo> getODeviceInfoList()
    {
        // initiate Topo call and read the data needed
        Map<String, Object> oMap = this.getDevInfoListFromTopo();  
        // Clearing the outer map leaves the returned list usable; null when Topo gave no data.
        List<DeviceInfo> oDeviceInfoList=(List<DeviceInfo>) oMap.get("DEV_INFO");
        oMap.clear();
        return oDeviceInfoList;
    }
    
    public Map<String, SubmapInfo> getSubmapInfoMap()
    {
        // initiate Topo call and read the data needed
        Map<String, Object> oMap = this.getDevInfoListFromTopo();
        // Clearing the outer map leaves the returned map usable; null when Topo gave no data.
        Map<String, SubmapInfo> oSubMapIdInfoMap = (Map<String, SubmapInfo>) oMap.get("SUBMAP_INFO");
        oMap.clear();
        return oSubMapIdInfoMap;
    }
    /**
     * Returns the whole snapshot for reuse with the map-taking lookups.
     */
    public Map<String, Object> getData()
    {
        // initiate Topo call and read the data needed
        Map<String, Object> oMap = this.getDevInfoListFromTopo();
        return oMap;
    }

}
