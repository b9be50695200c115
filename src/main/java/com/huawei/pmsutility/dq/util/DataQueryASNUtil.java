/*
 * Translates data-query model objects into ASN request objects, and ASN responses back into model
 * objects, then applies static threshold checks to the queried performance values.
 * getResourceListReqAsn, with getAsnTopoNodeList, and getAsnResInfo build outgoing requests.
 * getDataQueryIndictorInfos turns an indicator group response into a flat indicator list, and
 * parseGetTCAAsnResponse turns a threshold response into a map keyed by logic ID.
 * updatePerfDataList takes that map and flags each value that comparePerformance finds past a
 * trigger. It skips indicators listed for dynamic TCA, whose settings are read from user
 * configuration once and kept in a static field shared by every caller.
 */
package com.huawei.pmsutility.dq.util;

import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfErrorCodes;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.common.AsnIndiInfo;
import com.huawei.pmsutility.common.asngen.common.resource.AsnResInfoForIndiList;
import com.huawei.pmsutility.common.asngen.common.resource.AsnResInfoForIndicator;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnGroupInfo;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnGroupInfoLst;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AnsResTypeFilterInfo;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnTopoNode;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnTopoNodeList;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnExternalAttr;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnGetResourceListReq;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnIndiGroupInfoResp;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnIndiInfoList;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnIndicatorGroup;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnIndicatorGroupInfoList;
import com.huawei.pmsutility.common.asngen.monitortmpl.tca.AsnThresholdInfo;
import com.huawei.pmsutility.common.asngen.thresholdinfo.AsnGetResIndiThresholdInfoListResp;
import com.huawei.pmsutility.common.asngen.thresholdinfo.AsnIndiResThresholdInfo;
import com.huawei.pmsutility.common.asngen.thresholdinfo.AsnIndiThresholdInfo;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.UserCfgUtil;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQResourceBasicInfo;
import com.huawei.pmsutility.dataquery.datamodel.PerfDataQueryIndicatorInfo;
import com.huawei.pmsutility.dataquery.datamodel.PerfQueryData;
import com.huawei.pmsutility.dataquery.datamodel.PerformanceData;
import com.huawei.pmsutility.dq.model.DynamicThresholdParam;
import com.huawei.pmsutility.dq.model.IndicatorConditionInfo;
import com.huawei.pmsutility.dq.model.PerformanceValue;
import com.huawei.pmsutility.dq.model.ResTypeFilterInfo;
import com.huawei.pmsutility.dq.model.ResTypeInfo;
import com.huawei.pmsutility.dq.model.ResourceQueryInfo;
import com.huawei.pmsutility.dq.model.ResourceTCADetails;
import com.huawei.pmsutility.dq.model.TopoNode;
import com.huawei.pmsutility.group.model.GroupInfoModel;
import com.huawei.pmsutility.group.util.GroupASNUtil;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.ThresholdInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.IndicatorGroupInfo;
import com.swimap.external.sm.adapter.message.EmfSecurityInterface;
import com.swimap.iview.framework.Main;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class provides all the utility methods required.
 * 
 */
public class DataQueryASNUtil
{
    /**
     * Cache for getDynamicThresholdParam. It stays null until the first successful call fills it,
     * and is never reset here, so configuration changes made after that call are not seen by this
     * class.
     */
    private static DynamicThresholdParam dynamicThresholdParam = null;
    
    /**
     * Fully qualified class name, passed as the trace source to DebugTracer by updatePerfDataList
     * and comparePerformance.
     */
    private static final String DATA_QUERY_ASN_UTIL = "com.huawei.pmsutility.dq.util.DataQueryASNUtil";
    
    /**
     * Builds the ASN request for getting the resource list.
     * 
     * @param a_ResourceQueryInfo
     * @return the ASN resource list request
     * 
     */
    public static AsnGetResourceListReq getResourceListReqAsn(ResourceQueryInfo a_ResourceQueryInfo)
    {
        // The search string is first set to the converted empty string, so the request still
        // carries a search string when a_ResourceQueryInfo is null.
        AsnGetResourceListReq asnGetResourceListReq = new AsnGetResourceListReq();
        asnGetResourceListReq.setStrSearchString(PMSUtil.stringConvertBytes(""));
        try
        {
            // The user ID comes from the security module, looked up by name through the
            // framework's module manager.
            EmfSecurityInterface securityInterface = (EmfSecurityInterface) Main.instance()
                    .getModuleManager().getLocalReference("com.swimap.adapter.message.sm");
            asnGetResourceListReq.setUserId(BigInteger.valueOf(securityInterface.getUserID()));
        }
        catch(Exception ex)
        {
            // Any failure to reach the security module, whatever the exception type, falls back to
            // user ID 10 and only traces the problem, so building the request never fails here.
            asnGetResourceListReq.setUserId(BigInteger.valueOf(10));
            DebugTracer.trace(1, "getResourceListReqAsn",
                    "getResourceListReqAsn()", new StringBuffer("module does not exist, moduleName=")
                            .append("com.swimap.adapter.message.sm").toString());
        }
        // With null query info the request keeps only the default search string, the user ID and
        // the paging values set at the end.
        if(null != a_ResourceQueryInfo)
        {
            // This overwrites the default search string with the resource name.
            asnGetResourceListReq.setStrSearchString(PMSUtil.stringConvertBytes(a_ResourceQueryInfo
                    .getResourceName()));
            asnGetResourceListReq.setExact(a_ResourceQueryInfo.isExactMatch());
            asnGetResourceListReq.getFeatureType().setValue(a_ResourceQueryInfo.getFeatureType());
            asnGetResourceListReq.setShowAllInNE(a_ResourceQueryInfo.isShowAllInNEInstances());
            asnGetResourceListReq.getSearchType().setValue(a_ResourceQueryInfo.getSearchType());
            asnGetResourceListReq.getSearchMode().setValue(a_ResourceQueryInfo.getSearchMode());
            List<TopoNode> alTopoNodes = a_ResourceQueryInfo.getTopoNodeList();
            // A null topology list is replaced by a list holding one null entry.
            // getAsnTopoNodeList skips null nodes, so in that case the request gets an empty
            // topology node list rather than none.
            if(alTopoNodes == null)
            {
                alTopoNodes = new ArrayList<TopoNode>();
                alTopoNodes.add(null);
            }
            asnGetResourceListReq.setTopoNodeLst(getAsnTopoNodeList(alTopoNodes));
            // The group list is created only when at least one group is given, so with no groups
            // the request keeps whatever group info its constructor set.
            if (null != a_ResourceQueryInfo.getGroupLst()
                    && !a_ResourceQueryInfo.getGroupLst().isEmpty())
            {
                List<GroupInfoModel> groups = a_ResourceQueryInfo.getGroupLst();
                asnGetResourceListReq.setGroupInfo(new AsnGroupInfoLst());
                AsnGroupInfo asnGroupInfo;
                for (GroupInfoModel model : groups)
                {
                    asnGroupInfo = GroupASNUtil.getAsnGroupInfo(model);
                    // Each group is converted along with its parent group from the model, and that
                    // parent is attached as the ASN group's parent.
                    asnGroupInfo.setParent(GroupASNUtil.getAsnGroupInfo(model.getParentGroupInfo()));
                    asnGetResourceListReq.getGroupInfo().add(asnGroupInfo);
                }
            }
            List<ResTypeFilterInfo> l_ResFilterInfoLst = a_ResourceQueryInfo.getResFilterInfo();
            AnsResTypeFilterInfo l_AnsResTypeFilterInfo = null;
            AsnExternalAttr l_AsnExternalAttr = null;
            // The nested filters are flattened: every ResTypeInfo in every ResTypeFilterInfo
            // becomes its own AnsResTypeFilterInfo in the request's resource type list. For
            // example, two filters holding 2 and 3 types give 5 entries.
            if(null != l_ResFilterInfoLst && l_ResFilterInfoLst.size() > 0)
            {
                for(ResTypeFilterInfo l_ResTypeFilterInfo : l_ResFilterInfoLst)
                {
                    List<ResTypeInfo> l_ResTypeInfoLst = l_ResTypeFilterInfo.getResTypeInfoLst();
                    if(null != l_ResTypeInfoLst && l_ResTypeInfoLst.size() > 0)
                    {
                        for(ResTypeInfo l_ResTypeInfo : l_ResTypeInfoLst)
                        {
                            l_AnsResTypeFilterInfo = new AnsResTypeFilterInfo();
                            l_AnsResTypeFilterInfo.setResTypeID(BigInteger.valueOf(l_ResTypeInfo
                                    .getResourceTypeId()));
                            List<StExtAttrParam> l_StExtAttrParamLst = l_ResTypeInfo
                                    .getExtAttrParamLst();
                            if(null != l_StExtAttrParamLst && l_StExtAttrParamLst.size() > 0)
                            {
                                for(StExtAttrParam l_IExtAttrParam : l_StExtAttrParamLst)
                                {
                                    l_AsnExternalAttr = new AsnExternalAttr();
                                    // Attribute names and values are encoded as UTF-8 bytes
                                    // directly, not through PMSUtil.stringConvertBytes as the
                                    // other strings in this method are.
                                    l_AsnExternalAttr.setStrAttributeName(l_IExtAttrParam
                                            .getAttrKey().getBytes(StandardCharsets.UTF_8));
                                    l_AsnExternalAttr.setStrAttributeValue(l_IExtAttrParam
                                            .getAttrValue().getBytes(StandardCharsets.UTF_8));
                                    l_AnsResTypeFilterInfo.getExternalAttrlst().add(
                                            l_AsnExternalAttr);
                                }
                            }
                            // The filter entry is added whether or not it received any external
                            // attributes, so a type with no attributes still filters by type ID
                            // alone.
                            asnGetResourceListReq.getResTypeInfo().add(l_AnsResTypeFilterInfo);
                        }
                    }
                }
            }
        }
        // Every request asks for the first page, with page size 80, start row 0 and total size 0,
        // whether or not query info was given.
        asnGetResourceListReq.getPagingInfo().setPageSize(BigInteger.valueOf(80));
        asnGetResourceListReq.getPagingInfo().setStartRow(BigInteger.valueOf(0));
        asnGetResourceListReq.getPagingInfo().setTotalSize(BigInteger.valueOf(0));
        return asnGetResourceListReq;
    }
    
    /**
     * Converts the topo nodes into an ASN topo node list, skipping null nodes.
     * 
     * @param alTopoNodes
     * @return the ASN topo node list
     * 
     */
    private static AsnTopoNodeList getAsnTopoNodeList(List<TopoNode> alTopoNodes)
    {
        // The method always returns a list object, even for null input, which yields an empty
        // list.
        AsnTopoNodeList asnTopoNodeList = new AsnTopoNodeList();
        AsnTopoNode asnTopoNode = null;
        if(alTopoNodes != null)
        {
            for (TopoNode topoNode : alTopoNodes)
            {
                if (null != topoNode)
                {
                    asnTopoNode = new AsnTopoNode();
                    // Each non-null node maps to one ASN node carrying only its device type ID and
                    // device name, and the input order is kept.
                    asnTopoNode.setDevTypeId(BigInteger.valueOf(topoNode.getDeviceTypeIdentifier()));
                    asnTopoNode.setStrDeviceName(PMSUtil.stringConvertBytes(topoNode.getDeviceName()));
                    asnTopoNodeList.add(asnTopoNode);
                }
            }
        }
        return asnTopoNodeList;
    }
    
    /**
     *
     * @param l_AsnIndiGroupInfoResp
     * @return
     * 
     *         This functions will take the indicator groups and return all indicator as ArrayList of PerfDataQueryIndicatorInfo
     * 
     */
    public static ArrayList<PerfDataQueryIndicatorInfo> 
    					getDataQueryIndictorInfos(AsnIndiGroupInfoResp l_AsnIndiGroupInfoResp)
    {
        // The result holds one entry per matched indicator, groups in response order and
        // indicators in each group's order. An empty or null group list gives an empty list.
        ArrayList<PerfDataQueryIndicatorInfo> l_PerfDataIndicatorList = new ArrayList<PerfDataQueryIndicatorInfo>(
                10);
        AsnIndicatorGroupInfoList l_IndicatorList = l_AsnIndiGroupInfoResp.getIndiGroupInfoList();
        AsnIndicatorGroup l_indigroup = null;
        AsnIndiInfoList l_IndiList = null;
        AsnIndiInfo l_indicatorInfo = null;
        AsnIndiInfo l_tempindicatorInfo = null;
        ArrayList<String> l_sortIndiList;
        
        if ((null != l_IndicatorList) && (0 < l_IndicatorList.size()))
        {

            int iSize = l_IndicatorList.size();

            String strGrpName = null, strGrpDesc = null;
            // Groups are taken in the response's order, each once.
            for (int k = 0; k < iSize; k++)
            {
                l_indigroup = l_IndicatorList.get(k);
                // Null group entries are skipped without error.
                if(null != l_indigroup)
                {
	                strGrpName = PMSUtil.bytesConvertString(l_indigroup.getIndiGroupName());
	                strGrpDesc = PMSUtil.bytesConvertString(l_indigroup.getDescription());
	                int iGrpId = l_indigroup.getIndiGroupID().intValue();
	                // A missing period support status defaults to 0.
	                int periodSupportStatus = 0;
	                if (l_indigroup.getPeriodSupportStatus() != null)
	                {
	                    periodSupportStatus = l_indigroup.getPeriodSupportStatus().intValue();
	                }
	
	                // Indicator group 5213 is skipped
	                if (iGrpId == 5213)
	                {
	                    continue;
	                }
	                l_IndiList = l_indigroup.getIndicatorList();
	                if ((null != l_IndiList) && (0 < l_IndiList.size()))
	                {
	                    int iIndiSize = l_IndiList.size();
	                    // The names are collected in the list's own order and are not sorted. The
	                    // loops below therefore emit indicators in their original order.
	                    l_sortIndiList = new ArrayList<String>(iIndiSize);
	
	                    for (int m = 0; m < iIndiSize; m++)
	                    {
	                        l_tempindicatorInfo = l_IndiList.get(m);
	                        l_sortIndiList.add(PMSUtil.bytesConvertString(l_tempindicatorInfo
	                                .getIndiName()));
	                    }
	
	                    // For each collected name, the first indicator still in the list with that
	                    // name is converted and then removed from the response's own indicator
	                    // list. Removal makes duplicate names match successive entries; for
	                    // example, names [a, a] yield both "a" indicators once each. As a side
	                    // effect, the caller's response object loses those indicators.
	                    for (int n = 0; n < l_sortIndiList.size(); n++)
	                    {
	                        for (int j = 0; j < l_IndiList.size(); j++)
	                        {
	                            l_indicatorInfo = l_IndiList.get(j);
	
	                            if (PMSUtil.bytesConvertString(l_indicatorInfo.getIndiName()).equals(
	                                    l_sortIndiList.get(n)))
	                            {
	                                l_PerfDataIndicatorList.add(getDataQueryIndicatorInfo(
	                                        l_indicatorInfo, iGrpId, strGrpName, strGrpDesc, periodSupportStatus));
	                                l_IndiList.remove(j);
	                                break;
	                            }
	                        }
	                    }
	                }
                }
            }
        }
        return l_PerfDataIndicatorList;
    }
    
    /**
     * 
     * @param asnIndicatorInfo
     * @param iGrpId
     * @param strGrpName
     * @param strGrpDesc
     * @param periodSupportStatus
     * @return
     * 
     *         This methods will translate ASN AsnindiInfo to PerfDataQueryIndicatorInfo *
     */
    public static PerfDataQueryIndicatorInfo getDataQueryIndicatorInfo(
            AsnIndiInfo asnIndicatorInfo, int iGrpId, String strGrpName, String strGrpDesc, int  periodSupportStatus)
    {
        // The indicator ID, data type, name, description and unit are copied from the ASN object.
        // The group ID and name are stored both on the indicator and on a separate group info
        // object that also carries the description and period support status.
        PerfDataQueryIndicatorInfo l_DataqueryIndiInfo = new PerfDataQueryIndicatorInfo();
        PerfIndicatorInfo l_indiInfo = new PerfIndicatorInfo();
        l_indiInfo.setIndiID(asnIndicatorInfo.getIndiID().intValue());
        l_indiInfo.setDataType(asnIndicatorInfo.getDataType().intValue());
        l_indiInfo.setIndiName(PMSUtil.bytesConvertString(asnIndicatorInfo.getIndiName())); 
        l_indiInfo.setIndidescription(PMSUtil.bytesConvertString(asnIndicatorInfo.getDescription()));
        l_indiInfo.setIndiUnit(PMSUtil.bytesConvertString(asnIndicatorInfo.getIndiUnit()));
        l_DataqueryIndiInfo.setIndicatorInfo(l_indiInfo);
        // The operator is always reset to 0 for a freshly converted indicator.
        l_DataqueryIndiInfo.setOperator(0);
        l_indiInfo.setIndiGrpId(iGrpId);
        l_indiInfo.setIndiGrpName(strGrpName);
        
        IndicatorGroupInfo oGrpInfo = new IndicatorGroupInfo(iGrpId, strGrpName, strGrpDesc);
        oGrpInfo.setPeriodSupportStatus(periodSupportStatus);
        l_DataqueryIndiInfo.setIndicatorGrpInfo(oGrpInfo);
        return l_DataqueryIndiInfo;
    }
    
    /**
     * 
     * @param oSelectedResList
     * @return
     * 
     *         This method will return AsnResInfoForIndicatorList
     */
    public static AsnResInfoForIndiList getAsnResInfo(List<PerfDQResourceBasicInfo> oSelectedResList)
    {
        // The traces "1", "2" and "3" mark progress through the method.
        DebugTracer.trace(1, "DataQueryASNUtil",
                "getAsnResInfo", "1");
        AsnResInfoForIndicator oAsnResInfo = null;
        AsnResInfoForIndiList oAsnResInfoList = new AsnResInfoForIndiList();
        DebugTracer.trace(1, "DataQueryASNUtil",
                "getAsnResInfo", "2");
        // The list must not be null, and each resource contributes only its name and logic ID,
        // kept in input order.
        for (PerfDQResourceBasicInfo oResDetails : oSelectedResList)
        {
            oAsnResInfo = new AsnResInfoForIndicator();
            oAsnResInfo.setResourceName(PMSUtil.stringConvertBytes(oResDetails.getResourceName()));
            oAsnResInfo.setLogicId(BigInteger.valueOf(oResDetails.getLogicId()));
            oAsnResInfoList.add(oAsnResInfo);
        }

        DebugTracer.trace(1, "DataQueryASNUtil",
                "getAsnResInfo", "3");
        return oAsnResInfoList;
    }
    
    /**
     *
     * @param oAsnGetResIndiThresholdInfoListResp
     * @return
     * @throws PerfException
     *             <br>
     *             <strong> This method parses Asn response message's
     *             AsnGetResIndiThresholdInfoListResp values and update to
     *             resource tca details map</strong>
     */
    public static Map<Integer, List<ResourceTCADetails>> 
    parseGetTCAAsnResponse(AsnGetResIndiThresholdInfoListResp oAsnGetResIndiThresholdInfoListResp) throws PerfException
    {
        DebugTracer.trace(1, "DataQueryASNUtil",
        "parseGetTCAAsnResponse", "Starting to Parse TCA ASN response parseGetTCAAsnResponse");
        PerfResourceMgr resMgr = PerfResourceMgr.getInstance();
        int iErrorCode;
        String errorMsg;
        
        AsnIndiResThresholdInfo oAsnIndiResThresholdInfo;
        AsnIndiThresholdInfo oAsnIndiThresholdInfo;
        AsnThresholdInfo oAsnThresholdInfo;
        
        Map<Integer, List<ResourceTCADetails>> oResTCADetails = new HashMap<Integer, List<ResourceTCADetails>>(0);
        ResourceTCADetails templateDetails;
        ThresholdInfo oThresholdInfo;
        
        // Entries are read in response order. The first entry with a non-zero error code aborts
        // the whole parse, so no partial map is returned.
        for  (Object indiResThresholdInfoListObject : oAsnGetResIndiThresholdInfoListResp.getIndiResThresholdInfoList())
        {
            oAsnIndiResThresholdInfo = (AsnIndiResThresholdInfo)indiResThresholdInfoListObject;
            iErrorCode = oAsnIndiResThresholdInfo.getErrorResponse().getErrorCode().intValue();
            if (0 != iErrorCode)
            {
                DebugTracer.trace(1, "DataQueryASNUtil",
                "parseGetTCAAsnResponse", PerfErrorCodes.getErrorMsg(iErrorCode));
                // The exception takes the entry's code, and its description is looked up from
                // the same entry's error code.
                errorMsg = ErrorCodeReader.getInstance().getErrorDesc(oAsnIndiResThresholdInfo.getErrorResponse().getErrorCode());
                throw new PerfException(iErrorCode,errorMsg);
            }
            
            // Each resource entry yields one list holding one ResourceTCADetails per indicator.
            // Each of those collects all of that indicator's thresholds in response order.
            List<ResourceTCADetails> templateDetailsList = new ArrayList<ResourceTCADetails>(0);
            for (Object indiThresholdInfoObject : oAsnIndiResThresholdInfo.getIndiThresholdInfoList())
            {
                oAsnIndiThresholdInfo = (AsnIndiThresholdInfo)indiThresholdInfoObject;
                templateDetails = new ResourceTCADetails();
                templateDetails.setIndiID(oAsnIndiThresholdInfo.getIndiID().intValue());
                templateDetails.setIndiGrpId(oAsnIndiThresholdInfo.getIndiGroupID().intValue());
                for (Object thresholdInfoObject : oAsnIndiThresholdInfo.getThresholdInfoList())
                {
	                oAsnThresholdInfo =  (AsnThresholdInfo) thresholdInfoObject;
	                // The high flag given to the constructor decides the comparison direction used
	                // later by comparePerformance.
	                oThresholdInfo = new ThresholdInfo(oAsnThresholdInfo.isHigh());
	                oThresholdInfo.setM_isMonitor(oAsnThresholdInfo.isMonitor());
	                // Alarm levels 1 to 4 map to the localized strings for Critical, Major, Minor
	                // and Warning. Any other value gets the localized "Alarm_Type_Not_Set" text.
	                switch(oAsnThresholdInfo.getEnAlarmLevel().getValue())
	                {
	                    case 1:
	                        oThresholdInfo.setM_AlarmLevel(PerfResourceMgr.getInstance()
	                                                       .getResString("Critical"));
	                        break;
	                    case 2:
	                        oThresholdInfo.setM_AlarmLevel(PerfResourceMgr.getInstance()
	                                                       .getResString("Major"));
	                        break;
	                    case 3:
	                        oThresholdInfo.setM_AlarmLevel(PerfResourceMgr.getInstance()
	                                                       .getResString("Minor"));
	                        break;
	                    case 4:
	                        oThresholdInfo.setM_AlarmLevel(PerfResourceMgr.getInstance()
	                                                       .getResString("Warning"));
	                        break;
	                    default:
	                        oThresholdInfo.setM_AlarmLevel(resMgr.getResString("Alarm_Type_Not_Set"));
	                }
	                // Clear and trigger values are kept as strings. They are parsed only at
	                // comparison time, according to the indicator's data type.
	                oThresholdInfo.setM_clearValue(PMSUtil.bytesConvertString(oAsnThresholdInfo.getClearValue()));
	                oThresholdInfo.setM_triggerValue(PMSUtil.bytesConvertString(oAsnThresholdInfo.getTriggerValue()));
                    
	                templateDetails.getTcaDetails().add(oThresholdInfo);
                }
                templateDetailsList.add(templateDetails);
            }
            // The map is keyed by logic ID, so if two entries share a logic ID, the later entry's
            // list replaces the earlier one.
            oResTCADetails.put(oAsnIndiResThresholdInfo.getLogicID().intValue(), templateDetailsList);
        }
        DebugTracer.trace(1, "DataQueryASNUtil",
        "parseGetTCAAsnResponse", "End of Parse TCA ASN response parseGetTCAAsnResponse");
        return oResTCADetails;
    }
    
    /**
     * 
     * @param pqData
     * @param oResTCADetails
     * 
     *         <br>
     *         <strong> This method would update the Performance value in
     *         performance data list by comparing it with the threshold
     *         information</strong>
     */
    public static void updatePerfDataList(PerfQueryData pqData,
            Map<Integer, List<ResourceTCADetails>> oResTCADetails)
    {
        // The method changes pqData in place and returns nothing. Logic IDs in the map with no
        // matching performance data are traced and skipped.
        for (Map.Entry<Integer, List<ResourceTCADetails>> oneResTCA : oResTCADetails.entrySet())
        {
            int iLogicId = oneResTCA.getKey().intValue();
            List<ResourceTCADetails> templateDetailsList = oneResTCA.getValue();
            List<PerformanceData> needProcessPerfLst = new ArrayList<PerformanceData>();
            for (PerformanceData perfData : pqData.getPerfDataList())
            {
                // Rows marked as dummy-inserted are never checked against thresholds.
                if (iLogicId == perfData.getLogicId() && !perfData.isDummyPerfDataInserted())
                {
                    needProcessPerfLst.add(perfData);
                }
            }
            if(needProcessPerfLst.isEmpty())
            {
                String traceMsg = new String("Cannot find PerformanceData for logic ID "
                        + iLogicId + ", and just continue");
                DebugTracer.trace(1, DATA_QUERY_ASN_UTIL,
                        "updatePerfDataList", traceMsg);
                continue;
            }
            
            int iIndexOfIndiInList = 0;
            PerfIndicatorInfo indicator;
            int iIndiID;
            PerformanceValue value;
            PerformanceData perfData;
            // This reads the cached dynamic TCA settings, loading them from configuration on the
            // first call.
            DynamicThresholdParam dynamicParam = getDynamicThresholdParam();
             
            for (ResourceTCADetails tcaData : templateDetailsList)
            {
                for (IndicatorConditionInfo dqIndiInfo : pqData.getIndicatorList())
                {
                    indicator = dqIndiInfo.getIndicator();
                    iIndiID = indicator.getIndiID();
                    // Only the query indicator whose ID matches this threshold entry is processed.
                    // Indicators in the query with no threshold entry are left untouched.
                    if(tcaData.getIndiID() != iIndiID)
					{
						continue;
					}
                    
                	// Indicators handled by dynamic TCA are skipped; only static TCA is applied here
                	if(dynamicParam.isSupportDynamicTCA()
								&& dynamicParam.getIndicatorList().contains(iIndiID))
					{
						continue;
					}

                    for (Object perfDataObject : needProcessPerfLst)
                    {
                        perfData = (PerformanceData) perfDataObject;
                        // The value's position in each row's value list is taken to be the
                        // indicator's position in the query's indicator list. For example, the
                        // third indicator reads the third value of every row.
                        iIndexOfIndiInList = pqData.getIndicatorList().indexOf(dqIndiInfo);
                        value = perfData.getPerValueList().get(iIndexOfIndiInList);
                         
                        // Every threshold is checked in order, and each match overwrites the
                        // stored threshold, so the last matching threshold wins. The exception
                        // flag is only ever set here, never cleared.
                        for (ThresholdInfo thresholdInfo : tcaData.getTcaDetails())
                        {
                            if(comparePerformance(value, thresholdInfo, indicator))
                            {
                                value.setExceptionData(true);
                                value.setThresholdInfo(thresholdInfo);
                            }
                        }
                            
                    }
                }
            }
        }
    }
    
    /**
     *<strong> This method will perform the threshold compare operation </strong>
     *
     */
    public static boolean comparePerformance(PerformanceValue oPerformanceValue, ThresholdInfo thresholdInfo, PerfIndicatorInfo indicatorInfo)
    {
        // Null, empty, "NA" and "--" values are never treated as exceptions.
        String strPerfValue = oPerformanceValue.getStrPerfValue();
        if (null == strPerfValue || strPerfValue.length() == 0 || strPerfValue.equals("NA")
                || strPerfValue.equals("--"))
        {
            return false;
        }
        int dataType = indicatorInfo.getDataType();
        String strTriggerValue = thresholdInfo.getM_triggerValue();
        try
        {
            // A high threshold triggers when the value is strictly greater than the trigger, and a
            // low threshold when it is strictly less. Equal values never trigger: with trigger
            // "80", value "85" triggers a high threshold, but "80" does not.
            if (true == thresholdInfo.getM_isHigh())
            {
                // Data types 1 and 4 compare as int, types 2, 5 and 12 as float, and type 3 as
                // double. Any other type is traced and returns false.
                if (1 == dataType || 4 == dataType)
                {
                    // Integer parsing rejects decimals, so a value such as "85.5" for these types
                    // lands in the NumberFormatException handler and returns false.
                    Integer perfValue = Integer.parseInt(strPerfValue);
                    Integer triggerValue = Integer.parseInt(strTriggerValue);
                    return perfValue.intValue() > triggerValue.intValue();
                }
                else if (2 == dataType || 5 == dataType 
						|| 12 == dataType)
                {
                    Float perfValue = Float.valueOf(strPerfValue);
                    Float triggerValue = Float.valueOf(strTriggerValue);
                    return perfValue > triggerValue;
                }
                else if (3 == dataType)
                {
                    Double perfValue = Double.valueOf(strPerfValue);
                    Double triggerValue = Double.valueOf(strTriggerValue);
                    return perfValue > triggerValue;
                }
                else
                {
                    String message = new String("Unknow datatype " + dataType);
                    DebugTracer.trace(2, DATA_QUERY_ASN_UTIL,
                            "comparePerformance() and getM_isHigh", message);
                    return false;
                }
            } 
            else
            {
                // The low threshold branch repeats the same data type grouping as the high branch,
                // with the comparison reversed.
                if (1 == dataType || 4 == dataType)
                {
                    Integer perfValue = Integer.parseInt(strPerfValue);
                    Integer triggerValue = Integer.parseInt(strTriggerValue);
                    return perfValue.intValue() < triggerValue.intValue();
                }
                else if (2 == dataType || 5 == dataType 
						|| 12 == dataType)
                {
                    Float perfValue = Float.valueOf(strPerfValue);
                    Float triggerValue = Float.valueOf(strTriggerValue);
                    return perfValue < triggerValue;
                }
                else if (3 == dataType)
                {
                    Double perfValue = Double.valueOf(strPerfValue);
                    Double triggerValue = Double.valueOf(strTriggerValue);
                    return perfValue < triggerValue;
                }
                else
                {
                    String message = new String("Unknow datatype " + dataType);
                    DebugTracer.trace(2, DATA_QUERY_ASN_UTIL,
                            "comparePerformance() and not getM_isHigh", message);
                    return false;
                }
            }
        } catch (NumberFormatException e){
            String message = new String("NumberFormatException happens and dataType is "
                    + dataType + ", and strPerfValue is " + strPerfValue + ", and triggerValue is " + strTriggerValue);
            DebugTracer.trace(4, DATA_QUERY_ASN_UTIL,
                    "comparePerformance", message);
            DebugTracer.trace(e);
            return false;
        }
    }
    
	/**
     * Function will return the Dynamic Threshold Parameter from dynamicThresholdParam,
     * reading it from the user configuration on first use.
     * 
     * @return dynamicParam, an instance of DynamicThresholdParam
     */
    public static DynamicThresholdParam getDynamicThresholdParam()
    {
        // Once a result is cached, every later call returns the same object without rereading
        // configuration.
        if (null != dynamicThresholdParam)
        {
            return dynamicThresholdParam;
        }
        DynamicThresholdParam dynamicParam = new DynamicThresholdParam();
                
        String cfgValue = UserCfgUtil.getUserCfgValue("PMS_AVERAGE_AND_DURATION");
        // Spaces are removed before the checks, so "5, 10" and "5,10" are treated the same.
        cfgValue = cfgValue.replace(" ", "");
        
		// Dynamic TCA is enabled only when the value is non-empty, is not "0,0", and contains
		// exactly one comma. For example, "5,10" enables it, while "5" or "5,10,15" leaves it off.
		if(!"0,0".equals(cfgValue) && !cfgValue.isEmpty()
			&& (-1 != cfgValue.indexOf(","))
			&& (cfgValue.indexOf(",") == cfgValue.lastIndexOf(",")))
        {
            dynamicParam.setSupportDynamicTCA(true);
            
            // The indicator list is set even when the indicator configuration turns out empty, so
            // callers get an empty list rather than null in that case.
            List<Integer> indiList = new ArrayList<Integer>();
            String dynamicTCAIndiListStr = UserCfgUtil.getUserCfgValue("PMS_SUPPORT_DYNAMIC_TCA_INDICATOR_LIST");
            if(!"".equals(dynamicTCAIndiListStr))
            {
                String[] indicatorArr = dynamicTCAIndiListStr.split(",");
                int vaildIndiNum = 0;
                for(String indicatorIdStr : indicatorArr)
                {
                    // Items are trimmed before parsing, and blank items are skipped,
                    // so "101,,102" gives [101, 102]. A non-numeric item throws
                    // NumberFormatException out of this method, and nothing is cached.
                    if(!"".equals(indicatorIdStr.trim()))
                    {
                        indiList.add(Integer.parseInt(indicatorIdStr.trim()));
                        // Parsing stops after 30 non-blank IDs; any later IDs in the configuration
                        // are ignored.
                        if(30 == ++vaildIndiNum)
                        {
                            break;
                        }
                    }
                }
            }
			else
			{
				DebugTracer.trace(1, "DataQueryASNUtil",
	                              "getDynamicThresholdParam",
	                              "The conf of PMS_SUPPORT_DYNAMIC_TCA_INDICATOR_LIST is empty, "
									  + "it means no support dynamic TCA indicators.");
                // With no indicator list configured, support is switched back off even though the
                // average and duration value enabled it.
                dynamicParam.setSupportDynamicTCA(false);
            }
            dynamicParam.setIndicatorList(indiList);
        }
		else
        {
            dynamicParam.setSupportDynamicTCA(false);
        }
        // Caching happens only on a normal return, so a method call that throws leaves the cache
        // null, and the next call tries again.
        dynamicThresholdParam = dynamicParam;
        return dynamicParam;
    }
  
}
