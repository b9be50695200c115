/*
 * Fetches indicator-selection data for monitor templates through synchronous request/reply
 * messages sent with PerfCommunicateMgmt, and converts the Asn reply objects into client models.
 * Each public loader builds a request (one AsnResourceType, a list of them, or an indicator id
 * list), sends it, turns a non-zero error code in the reply into a PerfException, and then passes
 * the reply to converters. getIndicatorListFromIndicatorGroupInfoResp is the shared step that
 * flattens indicator groups into one TemplateIndicatorInfo per indicator and drops indicators that
 * are kept only for certain resource types. Three of the loaders also read the node selected in
 * PerfResourceTypeTreePanel, so their result depends on UI state at call time. The class keeps no
 * fields and every method is static.
 */
package com.huawei.pms.indiselection.controller;

import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.common.util.IPFPMUtil;
import com.huawei.pms.indiselection.model.IndicatorRoleAttribute;
import com.huawei.pms.indiselection.model.IndicatorRoleUserConfigAttr;
import com.huawei.pms.templatemanagement.data.filterdata.AttributeFilterData;
import com.huawei.pms.templatemanagement.view.NELevelTemplateUtility;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.common.AsnIndiInfo;
import com.huawei.pmsutility.common.asngen.common.resource.AsnGetFilterForNeTmplByResTypeIdResp;
import com.huawei.pmsutility.common.asngen.common.resource.AsnResourceType;
import com.huawei.pmsutility.common.asngen.common.resource.AsnResourceTypeList;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnIndiGroupInfoResp;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnIndiInfoList;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnIndicatorGroup;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnIndicatorGroupInfoList;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnResTypeConfigInfo;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnResTypeListConfigInfo;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnResTypeListConfigInfoResp;
import com.huawei.pmsutility.common.asngen.slaparam.AsnIndiGrpTestPathMap;
import com.huawei.pmsutility.common.asngen.slaparam.AsnIndiGrpTestPathMapLst;
import com.huawei.pmsutility.common.asngen.slaparam.AsnIndiGrpTestPathMapReq;
import com.huawei.pmsutility.common.asngen.slaparam.AsnIndiGrpTestPathMapRsp;
import com.huawei.pmsutility.common.asngen.y1731.service.AsnAttributeOfY1731;
import com.huawei.pmsutility.common.asngen.y1731.service.AsnAttributeOfY1731Lst;
import com.huawei.pmsutility.common.asngen.y1731.service.AsnAttributeOfY1731LstResp;
import com.huawei.pmsutility.common.asngen.y1731.service.AsnIndiGrpRestrictionInfo;
import com.huawei.pmsutility.common.asngen.y1731.service.AsnIndiGrpRestrictionInfoLst;
import com.huawei.pmsutility.common.asngen.y1731.service.AsnIndiGrpRestrictionInfoResp;
import com.huawei.pmsutility.common.asngen.y1731.service.AsnIndiGrpRestrictionPair;
import com.huawei.pmsutility.common.asngen.y1731.service.AsnIndiGrpRestrictionPairLst;
import com.huawei.pmsutility.common.asngen.y1731.service.AsnIndicatorIDLstReq;
import com.huawei.pmsutility.common.asngen.y1731.service.AsnSelectedIndicatorID;
import com.huawei.pmsutility.common.asngen.y1731.service.AsnSelectedIndicatorIDLst;
import com.huawei.pmsutility.common.asngen.y1731.service.AsnUserConfigAttributeOfY1731;
import com.huawei.pmsutility.common.asngen.y1731.service.AsnUserConfigAttributeOfY1731Lst;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.indiselection.model.IndiGrpEnableDisableRestrictionInfo;
import com.huawei.pmsutility.indiselection.model.IndiGrpRestrictionPair;
import com.huawei.pmsutility.indiselection.model.ResTypeIndiGrpRestrictionInfo;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateResModel;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.IndicatorGroupInfo;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;

/**
 * Stateless holder of static loaders and converters; callers use its methods without creating an
 * instance.
 */
public class IndicatorSelctionControler {

    /**
     * used to get the indicators based on the selected resource type.
     * 
     * @param int
     *            aResourceTypeID
     * @return DataTemplateResModel
     * @throws PerfException
     */

    

    public static DataTemplateResModel getIndicatorListforResourceType(final int aResourceTypeID,
            final boolean isDeviceSeries) throws PerfException {
        // Builds a request for one resource type, optionally flagged as a device-series template.
        // It returns a model holding three things: the flattened indicator list filtered for the
        // selected tree node, the SLA path map built from the reply's MIB parameters, and the
        // attribute filter list. The send call fills the reply object in place. That is why the
        // object is created before the try block and is read only after the error code check
        // passes.
        DebugTracer.trace(1, "IndicatorSelctionControler", "getIndicatorListforResourceType",
                "Enter getIndicatorListforResourceType");

        AsnResourceType oAsnResourceType = new AsnResourceType();
        oAsnResourceType.setResTypeID(BigInteger.valueOf(aResourceTypeID));
        // if monitor template belongs to Deviceseries
        if (isDeviceSeries) {
            oAsnResourceType.setIsNETmpl(BigInteger.valueOf(1));
        }
        AsnIndiGroupInfoResp oAsnIndiGroupInfoResponse = new AsnIndiGroupInfoResp();
        try {
            // Blocks until the reply arrives and decodes it into oAsnIndiGroupInfoResponse. The
            // first getMSGHead argument is the command code that selects this query. Every request
            // in this class passes the same second and third arguments.
            PerfCommunicateMgmt.getInstance().sendSynMsgToDmWoWaitCursor(
                PerfCommunicateMgmt.getInstance().getMSGHead('\u7e13',
                    '\u0bc2', (byte) 5), oAsnResourceType,
                    oAsnIndiGroupInfoResponse);
            // A non-zero code is turned into a PerfException whose message is the localized
            // description looked up for that code. Only a zero code lets the reply's lists be read
            // below.
            if (oAsnIndiGroupInfoResponse.getErrorResponse().getErrorCode().intValue() != 0L) {
                String strErrorMsg =
                    ErrorCodeReader.getInstance().getErrorDesc(oAsnIndiGroupInfoResponse.getErrorResponse()
                            .getErrorCode());
                throw new PerfException(oAsnIndiGroupInfoResponse.getErrorResponse().getErrorCode().intValue(),
                    PerfResourceMgr.getInstance().getResString(strErrorMsg));
            }

        }
        catch (PerfException e) {
            // The exception thrown just above also lands here. It is rebuilt from its message
            // alone with the single-argument constructor, after one more pass through
            // getResString, so the error code given above is not passed to the new exception.
            DebugTracer.trace(e);
            throw new PerfException(PerfResourceMgr.getInstance().getResString(e.getMessage()));
        }
        catch (Exception e) {
            // Any other exception from the send or the checks is wrapped, so callers of this
            // method only have to handle PerfException.
            DebugTracer.trace(e);
            throw new PerfException(e.getMessage());
        }

        DataTemplateResModel oDataTemplateResModel = new DataTemplateResModel();
        oDataTemplateResModel.setResType(aResourceTypeID);

        // Groups are flattened before node filtering. The per-resource-type indicator drops happen
        // inside the converter, using the same id that went into the request.
        ArrayList<TemplateIndicatorInfo> oIndGrpList =
            getIndicatorListFromIndicatorGroupInfoResp(oAsnIndiGroupInfoResponse.getIndiGroupInfoList(), aResourceTypeID);
        // Reads the node currently selected in the resource type tree, so the filtering depends on
        // the user's selection when this runs. The call chain needs a selected node to reach
        // getNodeTypeId.
        int iNodeTypeID = PerfResourceTypeTreePanel.getInstance().getTheSelectedNode().getNodeTypeId();
        // The return value of filterIndicatorGrp is not used and the list itself is passed in. Any
        // filtering must therefore change oIndGrpList in place before the list is stored in the
        // model.
        CommonUtility.filterIndicatorGrp(oIndGrpList, iNodeTypeID, aResourceTypeID);
        // The SLA path map comes from the reply's MIB parameter info through CommonUtility,
        // independently of the indicator filtering above.
        oDataTemplateResModel.setSlaPathMap(CommonUtility.getSLAMIBParaDataModel(oAsnIndiGroupInfoResponse
                .getMibParamInfo()));
        oDataTemplateResModel.setIndicatorGrpLst(oIndGrpList);
        List<AttributeFilterData> attributeFilterList =
            NELevelTemplateUtility.getAttributeFilterList(oAsnIndiGroupInfoResponse.getFilterList());
        oDataTemplateResModel.setAttributeFilterList(attributeFilterList);

        DebugTracer.trace(1, "IndicatorSelctionControler", "getIndicatorListforResourceType",
            "Exit getIndicatorListforResourceType");
        return oDataTemplateResModel;
    }

    /**
     * This method is used to read the DataTemplateResModel based on the
     * selected ResourceType
     * 
     * @param int
     * @return DataTemplateResModel
     * @throws PerfException
     */
    public static DataTemplateResModel getKPIIndicatorListByResourceType(final int aResourceTypeID)
        throws PerfException {
        DebugTracer.trace(1, "IndicatorSelctionControler", "getKPIIndicatorListByResourceType",
            "Enter getKPIIndicatorListByResourceType");
        // Follows the same request/reply and error flow as the first loader, but with its own
        // command code. It has no device-series flag, no tree-node filter and no attribute filter
        // list, and instead applies a fixed rule for group 852.
        AsnResourceType l_AsnResourceType = new AsnResourceType();
        l_AsnResourceType.setResTypeID(BigInteger.valueOf(aResourceTypeID));

        AsnIndiGroupInfoResp oAsnIndiGroupInfoResponse = new AsnIndiGroupInfoResp();
        try {
            PerfCommunicateMgmt.getInstance().sendSynMsgToDmWoWaitCursor(
                PerfCommunicateMgmt.getInstance().getMSGHead('\u88e2',
                    '\u0bc2', (byte) 5), l_AsnResourceType,
                    oAsnIndiGroupInfoResponse);
            if (oAsnIndiGroupInfoResponse.getErrorResponse().getErrorCode().intValue() != 0L) {
                String l_errorMsg =
                    ErrorCodeReader.getInstance().getErrorDesc(oAsnIndiGroupInfoResponse.getErrorResponse()
                            .getErrorCode());
                throw new PerfException(oAsnIndiGroupInfoResponse.getErrorResponse().getErrorCode().intValue(),
                    PerfResourceMgr.getInstance().getResString(l_errorMsg));
            }
        }
        catch (PerfException e) {
            DebugTracer.trace(e);
            throw new PerfException(PerfResourceMgr.getInstance().getResString(e.getMessage()));
        }
        catch (Exception e) {
            DebugTracer.trace(e);
            throw new PerfException(e.getMessage());
        }

        DataTemplateResModel oDataTemplateResModel = new DataTemplateResModel();
        oDataTemplateResModel.setResType(aResourceTypeID);
        ArrayList<TemplateIndicatorInfo> oIndGrpList =
            getIndicatorListFromIndicatorGroupInfoResp(oAsnIndiGroupInfoResponse.getIndiGroupInfoList(), aResourceTypeID);

        // Indicator group 852 is only kept for resource type 1033
        for (TemplateIndicatorInfo indi : oIndGrpList) {
            // For example, with resource type 1033 nothing is removed; with any other type, the
            // first entry whose group id is 852 is taken out.
            if ((aResourceTypeID != 1033) && (indi.getIndicatorGrpInfo().getIndicatorGrpId() == 852)) {
                // Removing from a list inside a for-each only works here because of the break
                // right after it. Continuing the loop would make the list iterator throw
                // ConcurrentModificationException on its next step.
                oIndGrpList.remove(indi);
                break;
            }
        }

        oDataTemplateResModel.setSlaPathMap(CommonUtility.getSLAMIBParaDataModel(oAsnIndiGroupInfoResponse
                .getMibParamInfo()));
        oDataTemplateResModel.setIndicatorGrpLst(oIndGrpList);

        DebugTracer.trace(1, "IndicatorSelctionControler", "getKPIIndicatorListByResourceType",
            "Exit getKPIIndicatorListByResourceType");
        return oDataTemplateResModel;
    }

    /**
     * used to get the indicators based on the Resource type and role.
     * 
     * @param int
     *            resTypeId
     * @param int roleId
     * @return DataTemplateResModel
     * @throws PerfException
     */
    

    public static DataTemplateResModel getIndicatorListforResourceType(final int resTypeId, final int roleId)
        throws PerfException {
        // Keyed by device role instead of the device-series flag. Otherwise it builds the same
        // model as the boolean overload, including tree-node filtering, the SLA path map and the
        // attribute filter list.
        DebugTracer.trace(1, "IndicatorSelctionControler", "getIndicatorListforResourceType",
            "Enter getIndicatorListforResourceType");
        AsnResourceType l_AsnResourceType = new AsnResourceType();
        l_AsnResourceType.setResTypeID(BigInteger.valueOf(resTypeId));
        // A negative roleId leaves the role unset, so the query is made for the resource type
        // alone; 0 and above are sent as the role.
        if (roleId >= 0) {
            l_AsnResourceType.setDeviceRole(BigInteger.valueOf(roleId));
        }

        AsnIndiGroupInfoResp oAsnIndiGroupInfoResponse = new AsnIndiGroupInfoResp();
        // The command code is kept in an int and cast to char for getMSGHead. The value is below
        // 65536, so the cast leaves it unchanged.
        int m_commandCode = 33132;
        try {
            PerfCommunicateMgmt.getInstance().sendSynMsgToDmWoWaitCursor(
                PerfCommunicateMgmt.getInstance().getMSGHead((char) m_commandCode, '\u0bc2',
                    (byte) 5), l_AsnResourceType, oAsnIndiGroupInfoResponse);
            if (oAsnIndiGroupInfoResponse.getErrorResponse().getErrorCode().intValue() != 0L) {
                String l_errorMsg =
                    ErrorCodeReader.getInstance().getErrorDesc(oAsnIndiGroupInfoResponse.getErrorResponse()
                            .getErrorCode());
                throw new PerfException(oAsnIndiGroupInfoResponse.getErrorResponse().getErrorCode().intValue(),
                    PerfResourceMgr.getInstance().getResString(l_errorMsg));
            }

        }
        catch (PerfException e) {
            DebugTracer.trace(e);
            throw new PerfException(PerfResourceMgr.getInstance().getResString(e.getMessage()));
        }
        catch (Exception e) {
            DebugTracer.trace(e);
            throw new PerfException(e.getMessage());
        }

        DataTemplateResModel oDataTemplateResModel = new DataTemplateResModel();
        oDataTemplateResModel.setResType(resTypeId);

        ArrayList<TemplateIndicatorInfo> oIndGrpList =
            getIndicatorListFromIndicatorGroupInfoResp(oAsnIndiGroupInfoResponse.getIndiGroupInfoList(), resTypeId);
        // Same dependency on the tree selection as in the boolean overload.
        int iNodeTypeID = PerfResourceTypeTreePanel.getInstance().getTheSelectedNode().getNodeTypeId();
        CommonUtility.filterIndicatorGrp(oIndGrpList, iNodeTypeID, resTypeId);
        oDataTemplateResModel.setSlaPathMap(CommonUtility.getSLAMIBParaDataModel(oAsnIndiGroupInfoResponse
                .getMibParamInfo()));
        oDataTemplateResModel.setIndicatorGrpLst(oIndGrpList);
        List<AttributeFilterData> attributeFilterList =
            NELevelTemplateUtility.getAttributeFilterList(oAsnIndiGroupInfoResponse.getFilterList());
        oDataTemplateResModel.setAttributeFilterList(attributeFilterList);

        DebugTracer.trace(1, "IndicatorSelctionControler", "getIndicatorListforResourceType",
            "Exit getIndicatorListforResourceType");
        return oDataTemplateResModel;
    }

    /**
     * @param iResTypeId
     * @return map of test path type id to indicator group ids
     */
    public static HashMap<Integer, List<Integer>> getIndiGrpTestPathMap(int iResTypeId) {
        // Returns the test path type to indicator group mapping for one resource type. Unlike the
        // loaders above, a PerfException here is logged and answered with an empty map, so callers
        // see an empty map both on failure and when no mapping exists. Only PerfException is
        // caught, so any other exception reaches the caller.
        DebugTracer.trace(1, "IndicatorSelctionControler", "getTestPathIndiGrpMap", "Enter getTestPathIndiGrpMap");
        AsnIndiGrpTestPathMapReq oAsnReq = new AsnIndiGrpTestPathMapReq();
        oAsnReq.setResTypeId(BigInteger.valueOf(iResTypeId));
        AsnIndiGrpTestPathMapRsp oAsnRsp = new AsnIndiGrpTestPathMapRsp();
        try {
            PerfCommunicateMgmt.getInstance().sendSynMsgToDm(
                PerfCommunicateMgmt.getInstance().getMSGHead('\u801f',
                    '\u0bc2', (byte) 5), oAsnReq, oAsnRsp);
            if (oAsnRsp.getResponse().getErrorCode().intValue() != 0L) {
                String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(oAsnRsp.getResponse().getErrorCode());
                throw new PerfException(oAsnRsp.getResponse().getErrorCode().intValue(),
                    PerfResourceMgr.getInstance().getResString(l_errorMsg));
            }

        }
        catch (PerfException e) {
            DebugTracer.trace("exception occured at PerfDataMonitorTemplateMgmtController .getTestPathIndiGrpMap");
            return new HashMap<Integer, List<Integer>>(0);
        }
        return getMapFromAsn(oAsnRsp.getIndiGrpTestPathMapLst());
    }

    /**
     * Groups the flat list of (test path type, indicator group) entries by path type id. Each list
     * keeps reply order and duplicates are not removed. For example, entries (1,10), (1,11),
     * (2,10) give {1=[10,11], 2=[10]}. An empty reply list gives an empty map.
     */
    private static HashMap<Integer, List<Integer>> getMapFromAsn(AsnIndiGrpTestPathMapLst indiGrpTestPathMapLst) {
        AsnIndiGrpTestPathMap oIndiGrpTestPathMap = null;
        HashMap<Integer, List<Integer>> oMap = new HashMap<Integer, List<Integer>>(0);
        List<Integer> indigrpIdList = null;
        List<Integer> indiIdList = null;
        int iSize = indiGrpTestPathMapLst.size();
        int iPathId = -1;
        for (int index = 0; index < iSize; index++) {
            oIndiGrpTestPathMap = indiGrpTestPathMapLst.get(index);
            iPathId = oIndiGrpTestPathMap.getTestPathTypeId().intValue();
            if (oMap.containsKey(iPathId)) {
                // The list held in the map is changed in place, so an existing key needs no second
                // put.
                indigrpIdList = oMap.get(iPathId);
                indigrpIdList.add(oIndiGrpTestPathMap.getIndicatorGrp().intValue());

            }
            else {
                // A new path starts with a list of capacity 1, which grows as more groups for the
                // same path arrive.
                indiIdList = new ArrayList<Integer>(1);
                indiIdList.add(oIndiGrpTestPathMap.getIndicatorGrp().intValue());
                oMap.put(iPathId, indiIdList);
            }

        }
        return oMap;
    }

    /**
     * 
     * @param indiGroupInfoList
     * @param iResTypeId
     * @return
     */
    public static ArrayList<TemplateIndicatorInfo> getIndicatorListFromIndicatorGroupInfoResp(
            final AsnIndicatorGroupInfoList indiGroupInfoList, final int iResTypeId) {
        // Flattens the groups into one TemplateIndicatorInfo per indicator, ordered by group and
        // then by indicator within the group. Each entry repeats its group's id, name and
        // description, and all entries of a group share the single IndicatorGroupInfo object built
        // for it, so a change made through one entry is seen by the others. A group with no
        // indicators adds nothing, and an empty input gives an empty list.
        ArrayList<TemplateIndicatorInfo> l_IndicatorInfoList = new ArrayList<TemplateIndicatorInfo>(0);

        for (int i = 0; i < indiGroupInfoList.size(); i++) {
            AsnIndicatorGroup l_AsnIndicatorGroup = indiGroupInfoList.get(i);

            IndicatorGroupInfo group = new IndicatorGroupInfo();
            String lGroupName = PMSUtil.bytesConvertString(l_AsnIndicatorGroup.getIndiGroupName());
            int id = l_AsnIndicatorGroup.getIndiGroupID().intValue();
            // Group 5213 is skipped entirely for every resource type, and none of its indicators
            // are added.
            if (id == 5213) {
                continue;
            }
            group.setIndicatorGrpId(id);
            group.setIndicatorGrpName(lGroupName);

            List<BigInteger> listProtocol = new ArrayList<BigInteger>();
            // Protocols are copied only when the reply carries them; otherwise the group keeps
            // whatever protocol list IndicatorGroupInfo starts with.
            if (null != l_AsnIndicatorGroup.getProtocols()) {
                Enumeration<BigInteger> elem = l_AsnIndicatorGroup.getProtocols().elements();
                while (elem.hasMoreElements()) {
                    listProtocol.add(elem.nextElement());
                }
                group.setProtocols(listProtocol);
            }
            if (null != l_AsnIndicatorGroup.getDescription()) {
                group.setIndicatorGrpDesc(PMSUtil.bytesConvertString(l_AsnIndicatorGroup.getDescription()));
            }
            else {
                // An absent description becomes the empty string, so each entry's group
                // description below is copied from a non-null value.
                group.setIndicatorGrpDesc("");
            }
            if (null != l_AsnIndicatorGroup.getPeriodSupportStatus()) {
                group.setPeriodSupportStatus(l_AsnIndicatorGroup.getPeriodSupportStatus().intValue());
            }
            AsnIndiInfoList l_AsnDataMonitorIndiInfoList = l_AsnIndicatorGroup.getIndicatorList();

            for (int k = 0; k < l_AsnIndicatorGroup.getIndicatorList().size(); k++) {
                TemplateIndicatorInfo tempIndiInfo = new TemplateIndicatorInfo();
                tempIndiInfo.setIndiGroupID(id);
                tempIndiInfo.setIndiGroupName(lGroupName);
                tempIndiInfo.setIndiGroupDescription(group.getIndicatorGrpDesc());
                if (l_AsnIndicatorGroup.getPeriodSupportStatus() != null) {
                    group.setPeriodSupportStatus(l_AsnIndicatorGroup.getPeriodSupportStatus().intValue());
                }

                AsnIndiInfo l_AsnIndiInfo = l_AsnDataMonitorIndiInfoList.get(k);

                // indicator 803 of group 803 is only kept for resource type 1043
                if ((l_AsnIndiInfo.getIndiID().intValue() == 803)
                        && (l_AsnIndicatorGroup.getIndiGroupID().intValue() == 803)
                        && (1043 != iResTypeId)) {
                    // For example, with group 803 holding indicators 803 and 804 and resource type
                    // 1000, only indicator 804 produces an entry; with 1043 both do. The
                    // tempIndiInfo already created for a skipped indicator is simply dropped.
                    continue;
                }
                // indicator 802 of group 802 is only kept for resource type 1005
                if ((l_AsnIndiInfo.getIndiID().intValue() == 802)
                        && (l_AsnIndicatorGroup.getIndiGroupID().intValue() == 802)
                        && (1005 != iResTypeId)) {
                    continue;
                }

                PerfIndicatorInfo perfIndi = new PerfIndicatorInfo();
                perfIndi.setIndiID(l_AsnIndiInfo.getIndiID().intValue());
                perfIndi.setIndiName(PMSUtil.bytesConvertString(l_AsnIndiInfo.getIndiName()));
                perfIndi
                        .setIndidescription(PMSUtil.bytesConvertString(l_AsnIndiInfo.getDescription()));
                perfIndi.setIndiUnit(PMSUtil.bytesConvertString(l_AsnIndiInfo.getIndiUnit()));
                // Threshold type, rate-or-count, precision and data type are read without null
                // checks, so the reply must carry them for each indicator. Feature support, below,
                // is optional and is left at its default when absent.
                perfIndi.setThresholdType(l_AsnIndiInfo.getThresholdType().intValue());
                perfIndi.setRateOrCount(l_AsnIndiInfo.getRateORcount().intValue());
                perfIndi.setIndicatorPrecision(l_AsnIndiInfo.getPrecisionValue().intValue());
                perfIndi.setDataType(l_AsnIndiInfo.getDataType().intValue());
                if (null != l_AsnIndiInfo.getFeatureSupported()) {
                    perfIndi.setIsFeatureSupported(l_AsnIndiInfo.getFeatureSupported().intValue());
                }
                perfIndi.setIndiGrpId(id);
                perfIndi.setIndiGrpName(lGroupName);
                tempIndiInfo.setIndicatorInfo(perfIndi);
                tempIndiInfo.setIndiGrpInfo(group);
                l_IndicatorInfoList.add(tempIndiInfo);
            }
        }
        return l_IndicatorInfoList;
    }
    
    /**  
     * used to get the template filter list based on the selected resource type.
     * 
     * @param int
     *            aResourceTypeID
     * @return List of AttributeFilterData
     * @throws PerfException
     */
    public static List<AttributeFilterData> getTemplateFilterListforResourceType(final int aResourceTypeID,
            final boolean isDeviceSeries) throws PerfException {
        
        // Asks only for the attribute filter list of one resource type, using the same
        // device-series flag rule as the first loader, and converts it with
        // NELevelTemplateUtility. No indicator data is read or returned.
        DebugTracer.trace(1, "IndicatorSelctionControler","getTemplateFilterListforResourceType","Enter getTemplateFilterListforResourceType");
        AsnResourceType l_AsnResourceType = new AsnResourceType();
        l_AsnResourceType.setResTypeID(BigInteger.valueOf(aResourceTypeID));
        if (isDeviceSeries) {
            l_AsnResourceType.setIsNETmpl(BigInteger.valueOf(1));
        }

        AsnGetFilterForNeTmplByResTypeIdResp oAsnFilterInfoResponse = new AsnGetFilterForNeTmplByResTypeIdResp();
        try {
            PerfCommunicateMgmt.getInstance().sendSynMsgToDmWoWaitCursor(
                PerfCommunicateMgmt.getInstance().getMSGHead('\ud30e',
                    '\u0bc2', (byte) 5), l_AsnResourceType,
                    oAsnFilterInfoResponse);
            if (oAsnFilterInfoResponse.getErrorResponse().getErrorCode().intValue() != 0L) {
                String l_errorMsg =
                    ErrorCodeReader.getInstance().getErrorDesc(oAsnFilterInfoResponse.getErrorResponse().getErrorCode());
                throw new PerfException(oAsnFilterInfoResponse.getErrorResponse().getErrorCode().intValue(),
                    PerfResourceMgr.getInstance().getResString(l_errorMsg));
            }

        }
        catch (PerfException e) {
            DebugTracer.trace(e);
            throw new PerfException(PerfResourceMgr.getInstance().getResString(e.getMessage()));
        }
        catch (Exception e) {
            DebugTracer.trace(e);
            throw new PerfException(e.getMessage());
        }

        List<AttributeFilterData> attributeFilterList =
            NELevelTemplateUtility.getAttributeFilterList(oAsnFilterInfoResponse.getFilterList());
        
        DebugTracer.trace(1, "IndicatorSelctionControler","getTemplateFilterListforResourceType","Exit getTemplateFilterListforResourceType");
        return attributeFilterList;
    }
    public static List<DataTemplateResModel> getIndicatorforResourceTypeList(
            final List<Integer> resTypeIdLst, final boolean isDeviceSeries) throws PerfException {

    	// Batch form of the boolean loader: one request carries all resource types, and the reply
    	// holds one config entry per type. Each entry goes through the same steps to become its
    	// own DataTemplateResModel. Models follow the reply's order, and each model's resource
    	// type comes from its reply entry, not from the input list. An empty input list still
    	// sends a request, with an empty list.
    	DebugTracer.trace(1, "IndicatorSelctionControler", "getIndicatorforResourceTypeList", "Enter getIndicatorforResourceTypeList");
    	AsnResourceTypeList l_AsnResourceTypeLst = new AsnResourceTypeList();
        for (int i = 0; i < resTypeIdLst.size(); i++) {
            AsnResourceType resType = new AsnResourceType();
            resType.setResTypeID(BigInteger.valueOf(resTypeIdLst.get(i)));
            // The device-series flag is applied to every type in the batch alike; it cannot be set
            // per type.
            if (isDeviceSeries) {
                resType.setIsNETmpl(BigInteger.valueOf(1));
            }
            l_AsnResourceTypeLst.add(resType);
        }
        AsnResTypeListConfigInfoResp oAsnResTypeListConfigInfoResp = new AsnResTypeListConfigInfoResp();
        try {
            PerfCommunicateMgmt.getInstance().sendSynMsgToDmWoWaitCursor(
                PerfCommunicateMgmt.getInstance().getMSGHead('\ud31d',
                    '\u0bc2', (byte) 5), l_AsnResourceTypeLst,
                    oAsnResTypeListConfigInfoResp);

            if (oAsnResTypeListConfigInfoResp.getErrorResponse().getErrorCode().intValue() != 0L) {
                String l_errorMsg =
                    ErrorCodeReader.getInstance().getErrorDesc(oAsnResTypeListConfigInfoResp.getErrorResponse().getErrorCode());
                throw new PerfException(oAsnResTypeListConfigInfoResp.getErrorResponse().getErrorCode().intValue(),
                    PerfResourceMgr.getInstance().getResString(l_errorMsg));
            }

        }
        catch (PerfException e) {
            DebugTracer.trace(e);
            throw new PerfException(PerfResourceMgr.getInstance().getResString(e.getMessage()));
        }
        catch (Exception e) {
            DebugTracer.trace(e);
            throw new PerfException(e.getMessage());
        }

        AsnResTypeListConfigInfo resTypeListConfigInfo = oAsnResTypeListConfigInfoResp.getResTypeListConfigInfo();
        // Sized to the number of reply entries, since exactly one model is added per entry.
        List<DataTemplateResModel> resTypeIndiList = new ArrayList<DataTemplateResModel>(
                resTypeListConfigInfo.size());

        // The reply list is iterated as raw Objects, so each element is cast; an element of
        // another type would throw ClassCastException.
        for (Object object : resTypeListConfigInfo) {
            AsnResTypeConfigInfo resTypeIndiInfo = (AsnResTypeConfigInfo) object;
            DataTemplateResModel oDataTemplateResModel = new DataTemplateResModel();
            int resType = resTypeIndiInfo.getResType().getResTypeID().intValue();
            oDataTemplateResModel.setResType(resType);
            ArrayList<TemplateIndicatorInfo> oIndGrpList = getIndicatorListFromIndicatorGroupInfoResp(
                    resTypeIndiInfo.getIndiGroupInfoList(), resType);
            // The selected node is read again on each pass, and its node type is used to filter
            // that resource type's list.
            int iNodeTypeID = PerfResourceTypeTreePanel.getInstance().getTheSelectedNode().getNodeTypeId();
            CommonUtility.filterIndicatorGrp(oIndGrpList, iNodeTypeID, resType);
            oDataTemplateResModel.setSlaPathMap(CommonUtility.getSLAMIBParaDataModel(resTypeIndiInfo.getMibParamInfo()));
            oDataTemplateResModel.setIndicatorGrpLst(oIndGrpList);
            List<AttributeFilterData> attributeFilterList = NELevelTemplateUtility
                    .getAttributeFilterList(resTypeIndiInfo.getFilterList());
            oDataTemplateResModel.setAttributeFilterList(attributeFilterList);
            resTypeIndiList.add(oDataTemplateResModel);

        }

        DebugTracer.trace(1, "IndicatorSelctionControler", "getIndicatorforResourceTypeList", "Exit getIndicatorforResourceTypeList");
        return resTypeIndiList;
    }

    
    public static IndiGrpEnableDisableRestrictionInfo getIndiGrpEnableDisableRestrictionInfo(int resTypeID) throws PerfException {
        // Fetches the limit on how many indicator groups may be selected, together with
        // restriction pairs of indicator groups listed per resource type. Only PerfException is
        // caught here, so other runtime exceptions reach the caller without being wrapped.
        DebugTracer.trace(1, "IndicatorSelctionControler","getIndiGrpEnableDisableRestrictionInfo", "Enter getIndiGrpEnableDisableRestrictionInfo");
        AsnResourceType l_AsnResourceType = new AsnResourceType();
        l_AsnResourceType.setResTypeID(BigInteger.valueOf(resTypeID));
        AsnIndiGrpRestrictionInfoResp asnIndiGrpRestrictionInfoResp = new AsnIndiGrpRestrictionInfoResp();
        try {
            PerfCommunicateMgmt.getInstance().sendSynMsgToDm(
                PerfCommunicateMgmt.getInstance().getMSGHead(54047,
                    '\u0bc2', (byte) 5), l_AsnResourceType,
                    asnIndiGrpRestrictionInfoResp);
            // The whole reply is logged before its error code is checked, so failed replies are
            // traced too.
            DebugTracer.trace(1, "IndicatorSelctionControler", "getIndiGrpEnableDisableRestrictionInfo", "asnIndiGrpRestrictionInfoResp :"+asnIndiGrpRestrictionInfoResp.toString());
            if (asnIndiGrpRestrictionInfoResp.getErrorResponse().getErrorCode().intValue() != 0L) {
                String l_errorMsg =
                    ErrorCodeReader.getInstance().getErrorDesc(asnIndiGrpRestrictionInfoResp.getErrorResponse().getErrorCode());
                throw new PerfException(asnIndiGrpRestrictionInfoResp.getErrorResponse().getErrorCode().intValue(),
                    PerfResourceMgr.getInstance().getResString(l_errorMsg));
            }

        }
        catch (PerfException e) {
            DebugTracer.trace(e);
            throw new PerfException(PerfResourceMgr.getInstance().getResString(e.getMessage()));
        }
        // Conversion is reached only after a zero error code, because the error path always
        // throws.
        IndiGrpEnableDisableRestrictionInfo restrictionInfo = populateRestrictionInfo(asnIndiGrpRestrictionInfoResp);
        
        DebugTracer.trace(1, "IndicatorSelctionControler","getIndiGrpEnableDisableRestrictionInfo", "Exit getIndiGrpEnableDisableRestrictionInfo");
        return restrictionInfo;
    }

    /**
     * @param asnIndiGrpRestrictionInfoResp
     * @return
     */
    private static IndiGrpEnableDisableRestrictionInfo populateRestrictionInfo(AsnIndiGrpRestrictionInfoResp asnIndiGrpRestrictionInfoResp) {
        // Copies the selection maximum and converts the nested restriction lists. The maximum is
        // read without a null check, so the reply must carry it.
        IndiGrpEnableDisableRestrictionInfo restrictionInfo = new IndiGrpEnableDisableRestrictionInfo();
        restrictionInfo.setIndiGrpSelectMax(asnIndiGrpRestrictionInfoResp.getIndiGrpSelectMax().intValue());
        List<ResTypeIndiGrpRestrictionInfo> resTypeRestrictionInfoLst = getResTypeRestrictionInfoLst(asnIndiGrpRestrictionInfoResp.getIndiGrpRestrictionInfoLst());
        restrictionInfo.setIndiGrpRestrictionLst(resTypeRestrictionInfoLst);
        return restrictionInfo;
    }

    private static List<ResTypeIndiGrpRestrictionInfo> getResTypeRestrictionInfoLst(
            AsnIndiGrpRestrictionInfoLst indiGrpRestrictionInfoLst) {
        // One ResTypeIndiGrpRestrictionInfo per reply entry, in reply order. An empty reply list
        // gives an empty result, and the initial capacity of 10 only affects sizing.
        List<ResTypeIndiGrpRestrictionInfo> resTypeRestrictionInfoLst = new ArrayList<ResTypeIndiGrpRestrictionInfo>(10);
        int listSize = indiGrpRestrictionInfoLst.size();
        for(int i=0;i<listSize;i++){
            AsnIndiGrpRestrictionInfo indiGrpRestrictionInfo = indiGrpRestrictionInfoLst.get(i);
            ResTypeIndiGrpRestrictionInfo resTypeIndiGrpRestrictionInfo = new ResTypeIndiGrpRestrictionInfo();
            resTypeIndiGrpRestrictionInfo.setResTypeID(indiGrpRestrictionInfo.getResTypeID().intValue());
            resTypeIndiGrpRestrictionInfo.setIndiGrpRestrictionPairLst(getRestrictionPariList(indiGrpRestrictionInfo.getIndiGrpRestrictionPairLst()));
            resTypeRestrictionInfoLst.add(resTypeIndiGrpRestrictionInfo);
        }
        return resTypeRestrictionInfoLst;
    }

    private static List<IndiGrpRestrictionPair> getRestrictionPariList(AsnIndiGrpRestrictionPairLst indiGrpRestrictionPairLst) {
        List<IndiGrpRestrictionPair> restrictionPariList = new ArrayList<IndiGrpRestrictionPair>(5);
        int asnListSize = indiGrpRestrictionPairLst.size();
        for(int i=0;i<asnListSize;i++){
            AsnIndiGrpRestrictionPair asnIndiGrpRestrictionPair = indiGrpRestrictionPairLst.get(i);
            // Each pair keeps its two indicator group ids in order, first then second. For
            // example, an entry with groups 4 and 7 becomes new IndiGrpRestrictionPair(4, 7).
            // Duplicate pairs are kept.
            IndiGrpRestrictionPair restrictionPair = new IndiGrpRestrictionPair(asnIndiGrpRestrictionPair.getIndiGrpFirst().intValue(), asnIndiGrpRestrictionPair.getInDiGrpSecond().intValue());
            restrictionPariList.add(restrictionPair);
        }
        return restrictionPariList;
    }
    public static List<IndicatorRoleAttribute> getIndicatorRoleDetails(List<Integer> indiIDLst) throws PerfException {
        // Looks up role attributes for a list of indicator ids. The request is built and logged
        // before sending. As with the restriction query, only PerfException is caught and
        // rewrapped.
        DebugTracer.trace(1, "IndicatorSelctionControler","getIndicatorRoleDetails", "Enter getIndicatorRoleDetails");
        AsnIndicatorIDLstReq asnIndicatorIDLstReq = getReqAsn(indiIDLst);
        AsnAttributeOfY1731LstResp asnAttributeOfY1731LstResp = new AsnAttributeOfY1731LstResp();
        try {
            DebugTracer.trace(1, "IndicatorSelctionControler", "getIndicatorRoleDetails", "asnIndicatorIDLstReq :"+asnIndicatorIDLstReq.toString());
            PerfCommunicateMgmt.getInstance().sendSynMsgToDm(
                PerfCommunicateMgmt.getInstance().getMSGHead(54048,
                    '\u0bc2', (byte) 5), asnIndicatorIDLstReq,
                    asnAttributeOfY1731LstResp);
            DebugTracer.trace(1, "IndicatorSelctionControler", "getIndicatorRoleDetails", "asnAttributeOfY1731LstResp :"+asnAttributeOfY1731LstResp.toString());
            if (asnAttributeOfY1731LstResp.getErrorResponse().getErrorCode().intValue() != 0L) {
                String l_errorMsg =
                    ErrorCodeReader.getInstance().getErrorDesc(asnAttributeOfY1731LstResp.getErrorResponse().getErrorCode());
                throw new PerfException(asnAttributeOfY1731LstResp.getErrorResponse().getErrorCode().intValue(),
                    PerfResourceMgr.getInstance().getResString(l_errorMsg));
            }

        }
        catch (PerfException e) {
            DebugTracer.trace(e);
            throw new PerfException(PerfResourceMgr.getInstance().getResString(e.getMessage()));
        }
        List<IndicatorRoleAttribute> indicatorRoleLst = populateIndiRoleLst(asnAttributeOfY1731LstResp.getAttributeOfY1731Lst());
        DebugTracer.trace(1, "IndicatorSelctionControler","getIndicatorRoleDetails", "Exit getIndicatorRoleDetails");
        return indicatorRoleLst;
    }

    /**
     * @param oAsnAttributeOfY1731Lst
     * @return
     */
    public static List<IndicatorRoleAttribute> populateIndiRoleLst(AsnAttributeOfY1731Lst oAsnAttributeOfY1731Lst) {
        // Builds one IndicatorRoleAttribute per reply entry, in order. Role id and priority are
        // read without null checks; role type is set only when present. The user-configurable
        // attributes are converted by getUserConfigAttrLst and their rules by IPFPMUtil.
        List<IndicatorRoleAttribute> oIndicatorRoleLst = new ArrayList<IndicatorRoleAttribute>(10);
        int asnAttrListSize = oAsnAttributeOfY1731Lst.size();
        for (int i = 0; i < asnAttrListSize; i++) {
            AsnAttributeOfY1731 oAsnAttributeOfY1731 = oAsnAttributeOfY1731Lst.get(i);
            IndicatorRoleAttribute oIndiRoleAttr = new IndicatorRoleAttribute();
            oIndiRoleAttr.setIndicatorRoleID(oAsnAttributeOfY1731.getIndicatorRoleID().intValue());
            if(null!=oAsnAttributeOfY1731.getRoleType()){
                oIndiRoleAttr.setRoleType(oAsnAttributeOfY1731.getRoleType().intValue());
            }
            oIndiRoleAttr.setPriority(oAsnAttributeOfY1731.getPriority().intValue());
            if(null!=oAsnAttributeOfY1731.getRoleType()){
                oIndiRoleAttr.setRoleType(oAsnAttributeOfY1731.getRoleType().intValue());
            }
            oIndiRoleAttr.setUserConfigAttrLst(getUserConfigAttrLst(oAsnAttributeOfY1731.getUserConfigAttributeLst()));
            oIndiRoleAttr.setUserConfigAttrRuleLst(IPFPMUtil.getUserConfigAttrRuleList(oAsnAttributeOfY1731.getUserConfigAttributeRuleLst()));
            oIndicatorRoleLst.add(oIndiRoleAttr);
        }
        return oIndicatorRoleLst;
    }

    private static List<IndicatorRoleUserConfigAttr> getUserConfigAttrLst(
            AsnUserConfigAttributeOfY1731Lst oAsnUserConfigAttributeLst) {
        // Converts each attribute's id and its byte-encoded name, option and value into strings,
        // keeping reply order; an empty input gives an empty list.
        List<IndicatorRoleUserConfigAttr> oUserConfigAttrLst = new ArrayList<IndicatorRoleUserConfigAttr>(2);
        AsnUserConfigAttributeOfY1731 oAsnUserCfgAttrOfY1731 = null;
        IndicatorRoleUserConfigAttr oUserConfigAttr = null;
        int iAsnConfigAttrLstSize = oAsnUserConfigAttributeLst.size();
        for(int i=0;i<iAsnConfigAttrLstSize;i++){
            oAsnUserCfgAttrOfY1731 = oAsnUserConfigAttributeLst.get(i);
            oUserConfigAttr = new IndicatorRoleUserConfigAttr();
            oUserConfigAttr.setAttributeID(oAsnUserCfgAttrOfY1731.getAttributeID().intValue());
            oUserConfigAttr.setAttributeName(PMSUtil.bytesConvertString(oAsnUserCfgAttrOfY1731.getAttributeName()));
            oUserConfigAttr.setAttributeOption(PMSUtil.bytesConvertString(oAsnUserCfgAttrOfY1731.getAttributeOption()));
            oUserConfigAttr.setAttributeValue(PMSUtil.bytesConvertString(oAsnUserCfgAttrOfY1731.getAttributeValue()));
            oUserConfigAttrLst.add(oUserConfigAttr);
        }
        return oUserConfigAttrLst;
    }

    /**
     * @param oIndiIDLst
     */
    private static AsnIndicatorIDLstReq getReqAsn(List<Integer> oIndiIDLst) {
        // Wraps each id in its own AsnSelectedIndicatorID, keeping list order; for example, [3, 5]
        // becomes a request list of two entries with ids 3 and 5. Each element must be non-null,
        // because BigInteger.valueOf takes a long and unboxing a null Integer throws
        // NullPointerException. An empty list gives a request with an empty id list.
        AsnIndicatorIDLstReq oAsnIndicatorIDLstReq = new AsnIndicatorIDLstReq();
        AsnSelectedIndicatorIDLst oAsnIndiIDLst = new AsnSelectedIndicatorIDLst();
        AsnSelectedIndicatorID oAsnIndiID = null;
        for(Integer indiID : oIndiIDLst){
            oAsnIndiID = new AsnSelectedIndicatorID();
            oAsnIndiID.setIndicatorID(BigInteger.valueOf(indiID));
            oAsnIndiIDLst.add(oAsnIndiID);
        }
        oAsnIndicatorIDLstReq.setIndicatorIDLst(oAsnIndiIDLst);
        return oAsnIndicatorIDLstReq;
    }   
}
