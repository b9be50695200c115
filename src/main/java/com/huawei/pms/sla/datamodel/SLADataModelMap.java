/*
 * Static, lazily created cache of SLA parameter models, kept in two maps of test path ID to model.
 * One map is keyed by resource ID and the other by SrcDestDevId.toString(). getSLAData clears both
 * maps, then replaces the second with one batch result from ConfigurationMgmtControllerImpl.
 * getSLAMibDataModel reads the device-pair map first, fetches a single entry from the server on a
 * miss and caches it, then files the same map under the resource ID if that key is absent.
 */
package com.huawei.pms.sla.datamodel;

import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.monitorconfig.sla.AsnGetDefaultSLAMibParaReq;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;

import java.util.HashMap;
import java.util.Map;

public class SLADataModelMap implements ISLADataModelMap {
    private static ISLADataModelMap m_oInstance = null;
    /**
     * Resource ID to its test path map; filled by addSLAMibDataModel or the first device-pair
     * lookup for a resource.
     */
    private static Map<String, Map<Integer, ISLAMIBParaDataModel>> m_oMapTable = null;
    /**
     * Keyed by SrcDestDevId.toString(), so only the two device IDs and the resource ID decide a
     * hit.
     */
    private static Map<String, Map<Integer, ISLAMIBParaDataModel>> m_oSrcDestDevIDMap = null;

    private SLADataModelMap() {
        setOmapTable(new HashMap<String, Map<Integer, ISLAMIBParaDataModel>>());
        setOsrcDestDevIDMap(new HashMap<String, Map<Integer, ISLAMIBParaDataModel>>(0));
    }

    private static void setOsrcDestDevIDMap(Map<String, Map<Integer, ISLAMIBParaDataModel>> osrcDestDevIDMap) {
        m_oSrcDestDevIDMap = osrcDestDevIDMap;
    }

    private static void setOmapTable(Map<String, Map<Integer, ISLAMIBParaDataModel>> mapTable) {
        m_oMapTable = mapTable;
    }

    public static ISLADataModelMap getInstance() {
        if (null == m_oInstance) {
            m_oInstance = new SLADataModelMap();
        }
        return m_oInstance;
    }
    public void getSLAData(int resTypeId,Map<String,AsnGetDefaultSLAMibParaReq> oLinkInfoMap){

        // A null or empty request map returns at once and leaves both caches untouched.
        if(null==oLinkInfoMap || 0 == oLinkInfoMap.size()) return;
        
        // Clears the resource-ID map as well, so entries added through addSLAMibDataModel are
        // dropped.
        clearHashMap();
        
        setOsrcDestDevIDMap(ConfigurationMgmtControllerImpl.getInstance().getDefaultSLAByBatch(resTypeId, oLinkInfoMap));

    }

    public void addSLAMibDataModel(String strResValue, Map<Integer, ISLAMIBParaDataModel> oTestPathIdMap) {
        m_oMapTable.put(strResValue, oTestPathIdMap);
    }

    public Map<Integer, ISLAMIBParaDataModel> getSLAMibDataModel(String strResValue) {
        return m_oMapTable.get(strResValue);
    }

    public Map<Integer, ISLAMIBParaDataModel> getSLAMibDataModel(StResource oRes, int iResTypeId, SrcDestDevId oSrcDestId) {
        // A null key becomes a default instance (device IDs 0, resource ID null), so all null-key
        // calls share one cache entry.
        if(null == oSrcDestId){
            oSrcDestId = new SrcDestDevId();
        }

        Map<Integer, ISLAMIBParaDataModel> oRetVal = m_oSrcDestDevIDMap.get(oSrcDestId.toString());
        
        if(null == oRetVal){
            oRetVal = getSlaParamFromServer(oRes, iResTypeId, oSrcDestId);
            if (null == oRetVal) {
                return new HashMap<Integer, ISLAMIBParaDataModel>();
            }
             
             // The copy carries the three fields toString uses, so its string key matches the
             // lookup above; the copied IP addresses do not change the key.
             SrcDestDevId mapKey = new SrcDestDevId();
             mapKey.setDestDevId(oSrcDestId.getDestDevId());
             mapKey.setSrcDevId(oSrcDestId.getSrcDevId());
             mapKey.setResId(oSrcDestId.getResId());
             mapKey.setSrcIpAddress(oSrcDestId.getSrcIpAddress());
             mapKey.setDestIpAddress(oSrcDestId.getDestIpAddress());
            m_oSrcDestDevIDMap.put(mapKey.toString(), oRetVal);
        }
       
        // oRes is dereferenced on both the cached and the fetched path, so it must be non-null.
        String strResValue = oRes.getResID();
        Map<Integer, ISLAMIBParaDataModel> oResIDVal = m_oMapTable.get(strResValue);
        // The same map instance is then held by both caches, so a change made to it through one
        // map also shows in the other.
        if(null==oResIDVal){
            addSLAMibDataModel(strResValue, oRetVal);
        }

        return oRetVal;
    }

    public void clearHashMap() {
        m_oMapTable.clear();
        m_oSrcDestDevIDMap.clear();
    }

    public void removeFromDataModel(String strResValue) {
        // Only the resource-ID entry goes; the device-pair entry stays, so the next
        // getSLAMibDataModel call files that cached map under the resource ID again.
        m_oMapTable.remove(strResValue);

    }

    /**
     * On PerfException this returns null, and the caller returns an empty map without caching it.
     */
    private Map<Integer, ISLAMIBParaDataModel> getSlaParamFromServer(StResource oRes, int iResTypeId,
            SrcDestDevId oSrcDestId) {
        Map<Integer, ISLAMIBParaDataModel> otestIdModelMap;
        try {
            otestIdModelMap = ConfigurationMgmtControllerImpl.getInstance()
                    .getDefaultSlaParam(oRes, iResTypeId, oSrcDestId);
        }
        catch (PerfException e) {
            otestIdModelMap = null;
        }
        return otestIdModelMap;
    }

}
