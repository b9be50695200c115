/*
 * Converts between the monitor-configuration client models (StResource, MonitorInstanceModel, SLA
 * policy info, filter conditions) and the ASN request and response objects exchanged with the
 * server, as a set of static helpers. Request builders read a model, turn strings into bytes with
 * PMSUtil.stringConvertBytes and numbers into BigInteger, and return a new ASN object. Response
 * readers walk an ASN list and build model objects, copying most optional fields only when they
 * are non-null. Resource conversion also looks up SLA parameter models in SLADataModelMap and
 * writes a destination address from the resource's extended attributes into them. For some
 * resources it adds a DSCP suffix taken from the first selected template's TOS parameter.
 * getLinkInfoFromASN fills two static maps, link id to parent VPN id and VPN id to member links,
 * which other code reads through the getters, so what they hold depends on the latest calls.
 */
package com.huawei.pms.monitorconfiguration.controller;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewStruct;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonFilterCondition;
import com.huawei.network.qasn.m_q_pms_server_collector.AsnSetPmsPeriod;
import com.huawei.network.qasn.m_q_pms_server_collector.AsnSetPmsPeriodList;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.CreateMonitorInstReqInfo;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceCommonUtil;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceModel;
import com.huawei.pms.monitorconfiguration.common.MonitorStatusReq;
import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.datamodel.MemberColumnInfo;
import com.huawei.pms.monitorconfiguration.datamodel.MemberInstanceDetail;
import com.huawei.pms.monitorconfiguration.datamodel.SLAParameterPolicyInfo;
import com.huawei.pms.sla.datamodel.SLADataModelMap;
import com.huawei.pms.sla.util.SlaAsnUtil;
import com.huawei.pms.templatemanagement.controller.CommonTemplateController;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pms.templatemanagement.data.CommonTemplateListDetail;
import com.huawei.pms.topoviewmanagement.model.TopoViewMonitorFilterCondition;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.TOSConstants;
import com.huawei.pmsutility.common.asngen.common.AsnColumnNameInfo;
import com.huawei.pmsutility.common.asngen.common.AsnColumnNameInfoList;
import com.huawei.pmsutility.common.asngen.common.AsnGetMemberColumnNameInfo;
import com.huawei.pmsutility.common.asngen.common.AsnGetMemberColumnNameInfoList;
import com.huawei.pmsutility.common.asngen.common.AsnGetMemberColumnNameInfoResp;
import com.huawei.pmsutility.common.asngen.common.AsnPMSIntList;
import com.huawei.pmsutility.common.asngen.common.AsnPMSNameAndValueString;
import com.huawei.pmsutility.common.asngen.common.AsnPMSNameAndValueStringList;
import com.huawei.pmsutility.common.asngen.common.AsnResStyleType;
import com.huawei.pmsutility.common.asngen.common.AsnTestPathTypeSLAParamLst;
import com.huawei.pmsutility.common.asngen.common.instance.AsnMemberInstanceDetail;
import com.huawei.pmsutility.common.asngen.common.instance.AsnMemberInstanceDetailLst;
import com.huawei.pmsutility.common.asngen.common.instance.AsnPmsPeriod;
import com.huawei.pmsutility.common.asngen.common.resource.AsnPerfResource;
import com.huawei.pmsutility.common.asngen.common.resource.AsnResMemberList;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnEnumGroupType;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnGroupInfo;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnGroupInfoLst;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnGetEnabledTestPathTypeLst;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnIDType;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnLinkMemberDetails;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnLinkMemberInfoLst;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnTemplateType;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnVpnResInfoLst;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnVpnResourceInfo;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnBulkModifyReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnChangeMemberInstanceStatusReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnGetInstanceDetailsReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnModifyMonitorInstanceReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnMonitorInstOperReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.sla.AsnDeleteSLAParaPolicyInfo;
import com.huawei.pmsutility.common.asngen.monitorconfig.sla.AsnDeleteSLAParaPolicyInfoLst;
import com.huawei.pmsutility.common.asngen.monitorconfig.sla.AsnDeleteSLAParaPolicyInfoReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.sla.AsnGetDefaultSLAMibParaReq;
import com.huawei.pmsutility.common.asngen.topoviewmgmt.AsnTableFilterConditionList;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfAttributeInfo;
import com.huawei.pmsutility.group.model.GroupInfoModel;
import com.huawei.pmsutility.monitorconfiguration.common.ColumnNameInfo;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;
import com.huawei.pmsutility.sla.model.SLAMibParamAttr;
import com.huawei.pmsutility.sla.model.SLAPara;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds only static members, and its two static maps are the only state kept from one call to the
 * next.
 */
public class MonitorCfgAsnUtil
{
    /**
     * Extended attribute keys copied, in this order, into the default-SLA request for resource
     * types 1044 and 691044; a key is sent only when the resource has a non-empty value for it.
     */
    private static final String[] PE_LINK_EXT_ATTR_LIST = {"SRC_IP", "DST_IP_V4"};
    /**
     * Initial capacity for lists and maps built here; it only sizes the first allocation and does
     * not limit how many entries they hold.
     */
    private static final int INITIAL_CAPACITY = 10;
	/**
	 * Initial capacity used by the column-name list converters; like INITIAL_CAPACITY it sizes the
	 * first allocation only.
	 */
	private static final int INITIAL_CAPACITY1 = 10;
	private static final int DEST_IP_MIB_ID = 4;
	/**
	 * Maps each link resource id to the id of the VPN it belongs to. getLinkInfoFromASN adds to it
	 * without clearing it first, so entries from earlier calls remain and a repeated link id takes
	 * the latest VPN id. Every caller shares it through the static getter and setter.
	 */
	private static HashMap<String, String> m_LinkIdVPNId = new HashMap<String, String>(INITIAL_CAPACITY);
    /**
     * Maps a VPN resource id to the member link resources found under it; getLinkInfoFromASN
     * replaces the whole map on each call, so it reflects only the latest response.
     */
    private static HashMap<String, ArrayList<StResource>> m_VPNLinkmap = new HashMap<String, ArrayList<StResource>>(0);
    
    /**
     * Build the request for deleting SLA parameter policies.
     * 
     * @param oPolicyTempLst
     *            SLAParameterPolicyInfo list, may be null
     * @return AsnDeleteSLAParaPolicyInfoReq
     */
    public static AsnDeleteSLAParaPolicyInfoReq getAsnDeleteSLAParaPolicyInfoReq(
            final List<SLAParameterPolicyInfo> oPolicyTempLst)
    {
        // Each policy adds its template identifier as a BigInteger, in list order. A null list
        // leaves the request with no ids added, and a duplicate identifier is sent as many times
        // as it appears.
        AsnDeleteSLAParaPolicyInfoReq oAsnDeleteSLAParaPolicyInfoReq = new AsnDeleteSLAParaPolicyInfoReq();
        if (null != oPolicyTempLst)
        {
            for (SLAParameterPolicyInfo element : oPolicyTempLst)
            {
                oAsnDeleteSLAParaPolicyInfoReq.getSlaParaPolicyIdLst()
                        .add(BigInteger.valueOf(element.getTemplateIdentifier()));
            }
        }
        return oAsnDeleteSLAParaPolicyInfoReq;
    }
    
    /**
     * This function is used to build request for SetMonitorInstanceStatus
     * Operation.
     * 
     * @param aResTypeId
     *            Resourcetype Instance Id
     * @param aResStyleId
     *            ResourceStyle Id
     * @param statusReq
     *            MonitorStatusReq for request parameters
     * @param m_iUseId
     *            operation user id
     * @param oSliderViewStruct
     *            slider view struct
     * @return AsnMonitorInstOperReq This returns request object for
     *         SetMonitorInstanceStatus operation
     * @throws PerfException
     *             declared for callers
     */
    public static AsnMonitorInstOperReq getAsnMonitorInstOperReq(final int aResTypeId,
                        final int aResStyleId, final MonitorStatusReq statusReq, final int m_iUseId,
                        SliderViewStruct oSliderViewStruct) throws PerfException
    {
        // Every field comes from the arguments; oSliderViewStruct and statusReq must not be null
        // because their getters are called without checks.
        AsnMonitorInstOperReq oAsnMonitorInstOperReq = new AsnMonitorInstOperReq();
        // Set Operation user
        oAsnMonitorInstOperReq.setUserID(BigInteger.valueOf(m_iUseId));
        // set slider view struct
        AsnSViewStruct oAsnSViewStruct = new AsnSViewStruct();
        oAsnSViewStruct.setSequence(BigInteger.valueOf(oSliderViewStruct
                .getISequence()));
        oAsnSViewStruct.setViewId(BigInteger.valueOf(oSliderViewStruct
                .getIViewID()));
        oAsnMonitorInstOperReq.setSlViewInfo(oAsnSViewStruct);
        // Set rownumbers list
        oAsnMonitorInstOperReq.setRowNumList(fillIdsToAsn(statusReq
                .getMonitorIds()));
        // style
        oAsnMonitorInstOperReq.getResStyle().setValue(aResStyleId);
        // set res Instance id
        oAsnMonitorInstOperReq.setResType(BigInteger.valueOf(aResTypeId));
        return oAsnMonitorInstOperReq;
    }
    
    /**
     * Fill list of integer to ASN bucket
     * 
     * @param a_IdList
     *            List of integers
     * @return AsnPMSIntList
     */
    private static AsnPMSIntList fillIdsToAsn(final List<Integer> a_IdList)
    {
        // Converts each Integer to a BigInteger in iteration order; the list must not be null, and
        // a null element would fail on longValue. An empty list gives an empty AsnPMSIntList. Both
        // getAsnMonitorInstOperReq and getAsnBulkModifyReq use this for their row number lists.
        AsnPMSIntList idList = new AsnPMSIntList();
        BigInteger id = null;
        Iterator<Integer> l_Itr = a_IdList.iterator();
        while (l_Itr.hasNext())
        {
            Integer integer = l_Itr.next();
            // BigInteger.valueOf keeps a negative id negative; no range check is made.
            id = BigInteger.valueOf(integer.longValue());
            idList.add(id);
        }
        return idList;
    }
    
    /**
     * getAsnPerfResource
     * 
     * @param resInfo
     *            StResource
     * @param aMonitorInstances
     *            CreateMonitorInstReqInfo
     * 
     * @return AsnPerfResource
     */
    public static AsnPerfResource getAsnPerfResource(final StResource resInfo,
                    final CreateMonitorInstReqInfo aMonitorInstances)
    {
        // Starts from the plain conversion, so id, name, types and extended attributes are already
        // set. resInfo must not be null here because its getters are called directly after this
        // line.
        AsnPerfResource l_asnRes = getAsnPerfResource(resInfo);
        // get the mapping with SLA
        if (null != resInfo.getResID())
        {
            // The SLA models for this resource id are looked up, and the destination address from
            // the resource's attributes is written into them before the conversion below, so the
            // converted SLA list can carry that address.
            Map<Integer, ISLAMIBParaDataModel> m_testIdMap = SLADataModelMap
                            .getInstance().
                            getSLAMibDataModel(resInfo.getResID());
            fillSLAParaForTestPathFromExtAttr(resInfo, m_testIdMap);
            // tempFlag comes from MonitorCfgUtil.checkMainTypeAndSubType and, together with a TDT
            // name of exactly CMF, selects the DSCP renaming below; the name comparison is
            // case-sensitive.
            boolean tempFlag = MonitorCfgUtil.checkMainTypeAndSubType(resInfo);
            l_asnRes.setSlaParaLst(SlaAsnUtil
                    .getSLAParaList(m_testIdMap));
            if ((null != resInfo.getTDTName())
                                    && (resInfo.getTDTName().equals("CMF"))
                                    && (tempFlag))
            {
                // val stays empty when no request info is given, which gives a name such as
                // LinkA:DSCP() and an id ending in a colon.
                String val = "";
                
                if (null != aMonitorInstances)
                {
                    // getDummyTOS reads the TOS parameter of the first selected template; it
                    // returns null when there is no template or a lookup failed.
                    val = getDummyTOS(aMonitorInstances);
                    if (null == val)
                    {
                        val = "";
                    }
                    // A null value becomes "". A blank value is used as returned; any other value is
                    // mapped through getDisplayValue.
                    if (!val.trim().isEmpty())
                    {
                        val = getDisplayValue(val);
                    }
                }                
                
                // Example: resource name LinkA, id R1 and a TOS value 46 give the name
                // LinkA:DSCP(d) and the id R1:d, where d is the display text that TOSConstants
                // holds for 46; a non-numeric TOS value is used unchanged as d. Both replace the
                // values set by the one-argument overload.
                String resName = resInfo.getResName() + ":" + "DSCP" + "("
                                        + val + ")";
                l_asnRes.setResName(PMSUtil.stringConvertBytes(resName));
                String resID = resInfo.getResID() + ":" + val;
                l_asnRes.setResID(PMSUtil.stringConvertBytes(resID));
            }
        }
        return l_asnRes;
    }
    
    /**
     * getAsnPerfResource
     * 
     * @param resInfo
     *            StResource
     * 
     * @return AsnPerfResource
     */
    public static AsnPerfResource getAsnPerfResource(final StResource resInfo)
    {
        // A null resInfo yields an AsnPerfResource with no field set. Id, name and TDT name are
        // copied only when non-null. NE id, main type and sub type are always copied, and the
        // extended attribute list is passed to SlaAsnUtil.getAsnNameValueList as returned.
        AsnPerfResource l_asnRes = new AsnPerfResource();
        if (null != resInfo)
        {
            if (null != resInfo.getResID())
            {
                // Text goes to the ASN side as bytes through PMSUtil.stringConvertBytes; the
                // request builders in this class use the same conversion for their text fields.
                l_asnRes.setResID(PMSUtil.stringConvertBytes(resInfo.getResID()));                
            }
            if (null != resInfo.getResName())
            {
                l_asnRes.setResName(PMSUtil.stringConvertBytes(resInfo.getResName()));                
            }
            l_asnRes.setNeID(BigInteger.valueOf(resInfo.getNeID()));
            l_asnRes
                    .setMainTypeID(BigInteger.valueOf(resInfo.getMainType()));
            l_asnRes.setSubTypeID(BigInteger.valueOf(resInfo.getSubType()));
            List<StExtAttrParam> l_extParaList = resInfo.getExtAttrParamList();
            AsnPMSNameAndValueStringList l_nameValueList = SlaAsnUtil
                    .getAsnNameValueList(l_extParaList);
            l_asnRes.setResExtAttrList(l_nameValueList);
            if (null != resInfo.getTDTName())
            {
                l_asnRes.setTdtName(PMSUtil.stringConvertBytes(resInfo
                                .getTDTName()));
            }
        }
        return l_asnRes;
    }
    /**
     * getAsnPerfResourceWithMembers
     * 
     * @param resInfo
     *            StResource
     * 
     * @return AsnPerfResource
     */
    public static AsnPerfResource getAsnPerfResourceWithMembers(
                    final StResource resInfo)
    {
        // Builds the parent with the plain conversion, which accepts null, then adds SLA
        // parameters and members. Unlike the two-argument overload, no DSCP renaming is done here.
        AsnPerfResource l_asnRes = getAsnPerfResource(resInfo);
        if (null != resInfo)
        {
            // get the mapping with SLA and get the SLA parameters
            if (null != resInfo.getResID())
            {
                // Same order as for a single resource: the destination address is written into the
                // SLA models before they are converted.
                Map<Integer, ISLAMIBParaDataModel> m_testIdMap = SLADataModelMap
                        .getInstance().getSLAMibDataModel(
                                resInfo.getResID());
                fillSLAParaForTestPathFromExtAttr(resInfo, m_testIdMap);
                l_asnRes.setSlaParaLst(SlaAsnUtil
                        .getSLAParaList(m_testIdMap));
            }
            // The member list is set only when the resource has at least one member, so a null or
            // empty member list leaves it unset by this method.
            if ((null != resInfo.getResMember())
                                    && (resInfo.getResMember().size() > 0))
            {
                AsnResMemberList l_AsnMemberPerfResourceList = new AsnResMemberList();
                List<StResource> memberResList = resInfo.getResMember();
                // Members are converted one level deep: each member gets its own SLA parameters,
                // but members of a member are not converted.
                for (int i = 0; i < memberResList.size(); i++)
                {
                    StResource memberRes = memberResList.get(i);
                    // Each element of the member list must be non-null, since its id is read right
                    // after this conversion.
                    AsnPerfResource l_asnResMember = getAsnPerfResource(memberRes);
                    // get the mapping with SLA and fill the sla parameters
                    if (null != memberRes.getResID())
                    {
                        Map<Integer, ISLAMIBParaDataModel> m_testIdMap = SLADataModelMap
                                .getInstance().getSLAMibDataModel(
                                        memberRes.getResID());
                        fillSLAParaForTestPathFromExtAttr(memberRes, m_testIdMap);
                        l_asnResMember.setSlaParaLst(SlaAsnUtil
                                .getSLAParaList(m_testIdMap));
                    }
                    l_AsnMemberPerfResourceList.add(l_asnResMember);
                }
                l_asnRes.setResMemList(l_AsnMemberPerfResourceList);
            }
        }
        return l_asnRes;
    }
    /**
     * This method is to get the DSCP value
     * @param aMonitorInstances CreateMonitorInstReqInfo 
     * @return TOS value
     */
    private static String getDummyTOS(CreateMonitorInstReqInfo aMonitorInstances)
            {
        // Only the first entry in the request's template details is used, and any further
        // templates are ignored. The steps are: resolve the resource style for the request's
        // resource type, load that template for the style, ask the configuration controller which
        // test paths the template enables, and read the TOS parameter from the template's SLA
        // models for those test paths.
        CommonTemplateController l_TmplCntrl = null;
        int resType = -1;
        try
        {
            // The style type from PerfCommonController is what getMonitoringTemplateByTemplateID
            // needs alongside the template id.
            resType = PerfCommonController.getInstance().
                    getResourceTypeInfo(aMonitorInstances
                            .getResType()).getResStyleType();
            Iterator iterator = aMonitorInstances
                    .getTemplateDetails().iterator();
            CommonTemplateListDetail tempDet = null;
            if (iterator.hasNext())
            {
                tempDet = (CommonTemplateListDetail) iterator
                        .next();
                // A new CommonTemplateController is created on each call.
                l_TmplCntrl = new CommonTemplateController();
                final CommonTemplateCreateModel l_commonTempDetails = l_TmplCntrl
                        .getMonitoringTemplateByTemplateID(tempDet
                                .getTemplateID(), resType);
                // The enabled-test-path query takes a list, so the single template id is wrapped
                // in a one-element list.
                List<Integer> templateId = new ArrayList<Integer>(0);
                templateId.add(tempDet.getTemplateID());
                List<Integer> enabledList = getEnabledTestPaths(aMonitorInstances
                        .getResType(), templateId);
               return getTOSValue(l_commonTempDetails.getResTypeSlaModelMap(), enabledList);
            }
            
        }
        catch (PerfException e)
        {
            // A PerfException from any lookup is traced, and the method falls through to return
            // null, which the caller turns into an empty value.
            DebugTracer.trace(e);
        }
        // Also reached when the request has no template details.
        return null;
    }
    /**
     * This method is to get the TOS value
     * @param m_testIdMap Sla Parameters map
     * @param enList enabled testpaths
     * @return TOS value
     */
    private static String getTOSValue(Map<Integer, ISLAMIBParaDataModel> m_testIdMap, List<Integer> enList)
    {
        // Walks the enabled test paths in order, and for each one that has a model takes the first
        // SLA parameter whose attribute name starts with TOS. A later test path with a TOS
        // parameter overwrites the value from an earlier one, so the last match wins. A null map
        // or no match gives the empty string.
        String tosValue = "";
        if (null == m_testIdMap)
        {
            return tosValue;
        }
        
        // enList must not be null when the map is non-null, since it is iterated directly.
        for (Integer is : enList)
        {
            ISLAMIBParaDataModel oDatamodel = m_testIdMap
                    .get(is);
            if (null != oDatamodel)
            {
                // The model's SLA parameter list must not be null, and each parameter needs a
                // non-null name and value, as they are read without checks.
                List<SLAPara> l_slaParaList = oDatamodel.getSLAParaList();
                int iSize = l_slaParaList.size();
                for (int i = 0; i < iSize; i++)
                {
                    SLAPara oSLAPara = l_slaParaList.get(i);
                    // Only the first TOS parameter of a model is read, because the break below
                    // leaves the parameter loop.
                    if (oSLAPara.getAttributeName().startsWith("TOS"))
                    {
                        String paraValue = oSLAPara.getAttributeValue();
                        // A value with angle brackets keeps only the text after the first closing
                        // bracket: for <x>46, startPos is 0, endPos is 2 and substring(3) gives
                        // 46. If there is an opening bracket but no closing one, nothing is taken
                        // and the earlier tosValue stays.
                        if (paraValue.contains("<"))
                        {
                            int startPos = paraValue.indexOf("<");
                            int endPos = paraValue.indexOf(">");
                            if (-1 != startPos && -1 != endPos)
                            {
                                // When nothing follows the closing bracket the result is the empty
                                // string.
                                tosValue = paraValue.substring(endPos+1);
                                if (0 == tosValue.length())
                                {
                                    tosValue = "";
                                }
                            }
                        }
                        else
                        {
                            // A value without an opening bracket is used as it stands, so 46 stays
                            // 46.
                            tosValue = paraValue;
                        }
                        break;
                    }
                }
            }
        }
        return tosValue;
    }
    /**
     * This method gets the value from extended attribute and fill them to the
     * SLA parameter values.
     * @param resInfo resourcet object
     * @param m_testIdMap SLA parameters list with test-path type
     */
    private static void fillSLAParaForTestPathFromExtAttr(final StResource resInfo,
            Map<Integer, ISLAMIBParaDataModel> m_testIdMap)
    {
        // Reads the resource's column values as a name-to-value map. A null column map or a null
        // SLA map leaves the models untouched.
        Map<String, String> colKeyValueMap = MonitorInstanceCommonUtil
        .getInstance().getColumnValueByStRes(resInfo);
        if (null == colKeyValueMap)
        {
            return;
        }
        if (null == m_testIdMap)
        {
            return;
        }
        // Fill the destination ip address into sla parameters
        String destValue = colKeyValueMap
                .get("DST_IP_V4");
        if (destValue != null && destValue.length() == 0)
        {
            destValue = colKeyValueMap
                .get("DST_IP_V6");
        }
        // With no usable address, none of the models change.
        if (null == destValue || destValue.length() == 0)
        {
            return;
        }
        Set<Map.Entry<Integer, ISLAMIBParaDataModel>> entrySet = m_testIdMap
                .entrySet();
        Iterator<Map.Entry<Integer, ISLAMIBParaDataModel>> itr = entrySet
                .iterator();
        Map.Entry<Integer, ISLAMIBParaDataModel> entry = null;
        // Every test path model in the map is visited. In each, the first parameter with MIB type
        // 4 and edit mode 5 receives the address, set on the SLAMibParamAttr objects that
        // getAllSLAParaAttribute returns.
        while (itr.hasNext())
        {
            entry = itr.next();
            ISLAMIBParaDataModel oDatamodel = entry
                    .getValue();
            // A model with a null attribute list is skipped.
            List<SLAMibParamAttr> l_slaMibParamList = oDatamodel
                    .getAllSLAParaAttribute();
            if (null != l_slaMibParamList)
            {
                int iSize = l_slaMibParamList.size();
                for (int i = 0; i < iSize; i++)
                {
                    SLAMibParamAttr oSLAPara = l_slaMibParamList
                            .get(i);
                    // Both conditions must hold, and the loop stops at the first such parameter,
                    // so later matching parameters in the same model keep their values.
                    if ((4 == oSLAPara.getMibType())
                                            && (oSLAPara
                                                    .getEditMode() == 5))
                    {
                        oSLAPara.setValue(destValue);
                        break;
                    }
                }
            }
        }
    }
    
    /**
     * Get default sla parameters request
     * 
     * @param oResource
     *            StResource
     * @param iResourceType
     *            resource Type
     * @param iSourceDevId
     *            source device id
     * @param iDestDevId
     *            Destination device Id
     * @return default request for testpath list
     */
    public static AsnGetDefaultSLAMibParaReq getGetDefaultSLAReq(
            final StResource oResource, final int iResourceType,
                    final int iSourceDevId, final int iDestDevId)
    {
        // oResource must not be null, and its resource id is converted without a null check; the
        // TDT name is the only optional text field. The user id is taken from PerfModule rather
        // than from an argument.
        AsnGetDefaultSLAMibParaReq oAsnGetDefaultSLAMibParaReq = new AsnGetDefaultSLAMibParaReq();
        // Fill User id from PerfModule class
        oAsnGetDefaultSLAMibParaReq.setUserID(BigInteger.valueOf(PerfModule.getUserId()));
        if (null != oResource.getTDTName())
        {
            oAsnGetDefaultSLAMibParaReq.setTdtName(PMSUtil
                    .stringConvertBytes(oResource.getTDTName()));
        }
        // set resource id
        oAsnGetDefaultSLAMibParaReq.setResID(PMSUtil
                .stringConvertBytes(oResource.getResID()));
        // set main type and sub type
        oAsnGetDefaultSLAMibParaReq.setMainTypeID(BigInteger
                .valueOf(oResource.getMainType()));
        oAsnGetDefaultSLAMibParaReq.setSubTypeID(BigInteger
                .valueOf(oResource.getSubType()));
        // set rqesource type id (create instance id)
        oAsnGetDefaultSLAMibParaReq.setResTypeId(BigInteger
                .valueOf(iResourceType));
        // set destination device id
        oAsnGetDefaultSLAMibParaReq.setDestDevId(BigInteger
                .valueOf(iDestDevId));
        // set source device id
        oAsnGetDefaultSLAMibParaReq.setSrcDevId(BigInteger
                .valueOf(iSourceDevId));
        // Only resource types 1044 and 691044 carry the SRC_IP and DST_IP_V4 extended attributes.
        // For them the list is set even when both values are missing or empty, and is then empty.
        // Example: SRC_IP present and DST_IP_V4 empty sends one name-value pair.
        if ((1044 == iResourceType)
                || (691044 == iResourceType))
            
        {
            AsnPMSNameAndValueStringList resExtAttrList = new AsnPMSNameAndValueStringList();
            AsnPMSNameAndValueString nameAndValue = null;
            String extAttrValue = null;
            for (String extAttrName : PE_LINK_EXT_ATTR_LIST)
            {
                // A null or empty value for the key leaves that key out of the list.
                extAttrValue = oResource.getAttributeValueByAttrKey(extAttrName);
                if (null != extAttrValue && !extAttrValue.isEmpty())
                {
                    nameAndValue  = new AsnPMSNameAndValueString();
                    nameAndValue.setName(PMSUtil.stringConvertBytes(extAttrName));
                    nameAndValue.setValue(PMSUtil.stringConvertBytes(extAttrValue));
                    resExtAttrList.add(nameAndValue);
                }
            }
            oAsnGetDefaultSLAMibParaReq.setResExtAttrList(resExtAttrList);
        }
        return oAsnGetDefaultSLAMibParaReq;
   }
    
    /**
     * This function is to get the column name information from
     * AsnColumnNameInfoList to List<ColumnNameInfo>
     * 
     * @param columnNameInfoList
     *            AsnColumnNameInfoList
     * @return List<ColumnNameInfo>
     */
    public static List<ColumnNameInfo> getColumnNameInfoLst(
            final AsnColumnNameInfoList columnNameInfoList)
    {
        // Converts each ASN column entry in order through ColumnNameInfo.populateColumnInfo; the
        // list must not be null, and an empty list gives an empty result.
        ColumnNameInfo oColumnNameInfo;
        List<ColumnNameInfo> oColNameLst = new ArrayList<ColumnNameInfo>(
                MonitorCfgAsnUtil.INITIAL_CAPACITY1);
        int iSize = columnNameInfoList.size();
        for (int i = 0; i < iSize; i++)
        {
            AsnColumnNameInfo oAsnColumnNameInfo = columnNameInfoList.get(i);
            oColumnNameInfo = new ColumnNameInfo();
            oColumnNameInfo.populateColumnInfo(oAsnColumnNameInfo);
            oColNameLst.add(oColumnNameInfo);
        }
        return oColNameLst;
    }
    
    /**
     * getMemberColumnNameInfoLst
     * 
     * @param oAsnGetMemberColumnNameInfoResp
     *            : AsnGetMemberColumnNameInfoResp
     * @return : List<MemberColumnInfo>
     */
    public static List<MemberColumnInfo> getMemberColumnNameInfoLst(
                    final AsnGetMemberColumnNameInfoResp oAsnGetMemberColumnNameInfoResp)
    {
        // Builds one MemberColumnInfo per response entry and reuses getColumnNameInfoLst for its
        // columns. Each entry's resource type id must be non-null, because intValue is called on
        // it directly.
        List<MemberColumnInfo> MemberColumnInfoList = new ArrayList<MemberColumnInfo>(
                        MonitorCfgAsnUtil.INITIAL_CAPACITY1);
        MemberColumnInfo l_MemberColumnInfo = null;
        AsnGetMemberColumnNameInfoList l_AsnGetMemberColumnNameInfoList = oAsnGetMemberColumnNameInfoResp
                        .getMemberColumnNameInfoList();
        AsnGetMemberColumnNameInfo l_AsnGetMemberColumnNameInfo = null;
        for (int i = 0; i < l_AsnGetMemberColumnNameInfoList.size(); i++)
        {
            l_AsnGetMemberColumnNameInfo = l_AsnGetMemberColumnNameInfoList
                            .get(i);
            l_MemberColumnInfo = new MemberColumnInfo();
            l_MemberColumnInfo.setColNameInfoList(getColumnNameInfoLst(l_AsnGetMemberColumnNameInfo
                            .getColumnNameInfoList()));
            // BigInteger.intValue keeps only the low 32 bits, so a resource type id beyond the int
            // range would not survive this narrowing.
            l_MemberColumnInfo.setResTypeIDVal(l_AsnGetMemberColumnNameInfo
                            .getResTypeID().intValue());
            MemberColumnInfoList.add(l_MemberColumnInfo);
        }
        return MemberColumnInfoList;
    }
    
    /**
     * Get asn request for instancedetails
     * 
     * @param rowNumber
     *            row number
     * @param resType
     *            resource type
     * @param viewStruct
     *            slider view struct
     * @param instanceID
     *            instance id
     * @param oTemp
     *            filter condition
     * @return AsnGetInstanceDetailsReq
     */
    
    static AsnGetInstanceDetailsReq getAsnGetInstanceDetailsReq(
            final int rowNumber, final int resType,
                    final SliderViewStruct viewStruct, final Integer instanceID,
                    final TopoViewMonitorFilterCondition oTemp)
    {
        // Package-private. Row number, resource type and view struct are always sent, and
        // viewStruct must be non-null; the instance id is set only when one is given.
        AsnGetInstanceDetailsReq oAsnGetInstanceDetailsReq = new AsnGetInstanceDetailsReq();
        oAsnGetInstanceDetailsReq.setRowNumber(BigInteger.valueOf(rowNumber));
        oAsnGetInstanceDetailsReq.setResType(BigInteger.valueOf(resType));
        // set slider view struct
        AsnSViewStruct l_AsnViewStruct = new AsnSViewStruct();
        l_AsnViewStruct.setSequence(BigInteger.valueOf(viewStruct
                .getISequence()));
        l_AsnViewStruct.setViewId(BigInteger.valueOf(viewStruct.getIViewID()));
        oAsnGetInstanceDetailsReq.setSlViewInfo(l_AsnViewStruct);
        // set resource instance id
        if (instanceID != null)
        {
            oAsnGetInstanceDetailsReq.setInstanceID(BigInteger
                    .valueOf(instanceID.intValue()));
        }
        // set filter condition
        AsnTableFilterConditionList filterList = new AsnTableFilterConditionList();
        AsnTableFilterConditionList filterListInResult = new AsnTableFilterConditionList();
        // Filters are built twice from the same condition: once for the main filter list, and once
        // with the flag true for filtering within a previous result. When oTemp is null, neither
        // list is set on the request.
        if (null != oTemp)
        {
            List<AsnTableCommonFilterCondition> filters = MonitorInstanceCommonUtil
                    .getQueryConditionList(oTemp, false);
            if (null != filters)
            {
                for (int i = 0; i < filters.size(); i++)
                {
                    filterList.add(filters
                            .get(i));
                }
            }
            List<AsnTableCommonFilterCondition> filterResult = MonitorInstanceCommonUtil
                    .getQueryConditionList(oTemp, true);
            if (null != filterResult)
            {
                for (int i = 0; i < filterResult.size(); i++)
                {
                    filterListInResult.add(filterResult
                            .get(i));
                }
            }
            // With no main filters but some in-result filters, the in-result filters are moved to
            // the main list and the in-result list is emptied. Example: 0 main and 2 in-result
            // conditions become 2 main and 0 in-result, while 1 main and 2 in-result stay as they
            // are.
            if ((0 == filterList.size()) && (0 != filterListInResult.size()))
            {
                filterList.addAll(filterListInResult);
                filterListInResult.clear();
            }
            oAsnGetInstanceDetailsReq.setFilterLst(filterList);
            oAsnGetInstanceDetailsReq.setFilterInResultLst(filterListInResult);
        }
        return oAsnGetInstanceDetailsReq;
    }
    
    
    /**
     * Convert asn memebr list to List<MemberInstnceDetail>
     * @param memberLst AsnMemberInstanceDetailLst
     * @return List<MemberInstnceDetail>
     */
    static List<MemberInstanceDetail> getMemberLst(final AsnMemberInstanceDetailLst memberLst)
    {
        // Package-private. Converts each ASN member in order, copying each optional field only
        // when it is non-null, so a missing field keeps the MemberInstanceDetail default. The list
        // must not be null.
        List<MemberInstanceDetail> oMemberList = new ArrayList<MemberInstanceDetail>(
                        MonitorCfgAsnUtil.INITIAL_CAPACITY);
        int iSize = memberLst.size();
        for (int i = 0; i < iSize; i++) 
        {
            AsnMemberInstanceDetail oAsnMemberInstanceDetail = memberLst
                    .get(i);
            MemberInstanceDetail oMemberInstanceDetail = new MemberInstanceDetail();
            if (null != oAsnMemberInstanceDetail.getInstanceID())
            {
                oMemberInstanceDetail.setMemberInstanceID(oAsnMemberInstanceDetail
                        .getInstanceID().intValue());
            }
            if (null != oAsnMemberInstanceDetail.getInstanceName())
            {
                oMemberInstanceDetail.setInstanceName(PMSUtil
                        .bytesConvertString(oAsnMemberInstanceDetail
                                .getInstanceName()));
            }
            if (null != oAsnMemberInstanceDetail.getMonitorStatus())
            {
                oMemberInstanceDetail.setMonitorStatus(oAsnMemberInstanceDetail
                        .getMonitorStatus().intValue());
            }
            if (null != oAsnMemberInstanceDetail.getTrendStatus())
            {
                oMemberInstanceDetail.setTrendStatus(oAsnMemberInstanceDetail
                        .getTrendStatus().intValue());
            }
            if (null != oAsnMemberInstanceDetail.getResName())
            {
                oMemberInstanceDetail.setResName(PMSUtil
                        .bytesConvertString(oAsnMemberInstanceDetail
                                .getResName()));
            }
            // Extended attributes become key-value pairs in list order; name and value bytes are
            // converted without null checks. The list is set only when the ASN list is present,
            // and an empty ASN list gives an empty list.
            if (null != oAsnMemberInstanceDetail.getExtAttrLst())
            {
                int iNumElements = oAsnMemberInstanceDetail.getExtAttrLst()
                        .size();
                List<StExtAttrParam> oStExtAttrParamLst = new ArrayList<StExtAttrParam>(
                        MonitorCfgAsnUtil.INITIAL_CAPACITY);
                for (int iParam = 0; iParam < iNumElements; iParam++)
                {
                    StExtAttrParam oStAttrParam = new StExtAttrParam();
                    oStAttrParam.setAttrKey(PMSUtil
                            .bytesConvertString((oAsnMemberInstanceDetail
                                            .getExtAttrLst().get(iParam))
                                            .getName()));
                    oStAttrParam.setAttrValue(PMSUtil
                            .bytesConvertString((oAsnMemberInstanceDetail
                                            .getExtAttrLst().get(iParam))
                                            .getValue()));
                    oStExtAttrParamLst.add(oStAttrParam);
                }
                oMemberInstanceDetail.setExtAttrLst(oStExtAttrParamLst);
            }
            if (null != oAsnMemberInstanceDetail.getResTypeId())
            {
                oMemberInstanceDetail.setResTypeId(oAsnMemberInstanceDetail
                        .getResTypeId().intValue());
            }
            if (null != oAsnMemberInstanceDetail.getResID())
            {
                oMemberInstanceDetail.setResId(PMSUtil
                        .bytesConvertString(oAsnMemberInstanceDetail.getResID()));
            }
            oMemberList.add(oMemberInstanceDetail);
        }
        return oMemberList;
    }
    
    
    /**
     * Get asn request for change member instance status
     * @param instanceIdLst instance id list
     * @param resTypeID resource type id
     * @return AsnChangeMemberInstanceStatusReq
     */
    static AsnChangeMemberInstanceStatusReq getAsnChangeMemberInstanceStatusReq(
            final List<Integer> instanceIdLst, final int resTypeID)
    {
        // Package-private. The resource style comes from the resource type lookup. If that lookup
        // throws a PerfException, it is traced and the request is still built without a style, but
        // with the instance ids and the resource type id.
        ResourceTypeInfo resTypeInfo = null;
        AsnChangeMemberInstanceStatusReq oAsnChangeMemberInstanceStatusReq = new AsnChangeMemberInstanceStatusReq();
        try
        {
            resTypeInfo = PerfCommonController.getInstance().
                    getResourceTypeInfo(resTypeID);
            // set resource style id
            oAsnChangeMemberInstanceStatusReq.setEnResStyle(new AsnResStyleType(
                    resTypeInfo.getResStyleType()));
        }
        catch (PerfException e)
        {
            DebugTracer.trace(e);
        }
        // set instance id list
        AsnPMSIntList oAsnPMSIntList = new AsnPMSIntList();
        // Each Integer is unboxed, so the list must not hold null elements; the order of ids is
        // kept.
        int iInstance = 0;
        int iSize = instanceIdLst.size();
        for (int index = 0; index < iSize; index++)
        {
            iInstance = instanceIdLst.get(index);
            oAsnPMSIntList.add(BigInteger.valueOf(iInstance));
        }
        oAsnChangeMemberInstanceStatusReq.setInstanceIdLst(oAsnPMSIntList);
        oAsnChangeMemberInstanceStatusReq.setResourceTypeId(BigInteger
                .valueOf(resTypeID));
        return oAsnChangeMemberInstanceStatusReq;
    }
    
    
    /**
     * Update asn response to model object
     * @param deleteSLAParaPolicyInfoLst deleted Policy info from asn response
     * @param policyTempLst SLAParameterPolicyInfo list
     */
    static void updateAsnDeleteSLAParaPolicyInfoResp(
            final AsnDeleteSLAParaPolicyInfoLst deleteSLAParaPolicyInfoLst,
                    final List<SLAParameterPolicyInfo> policyTempLst)
    {
        // Package-private. Copies each response entry's result back onto the input policy with the
        // same template id, found by a linear search, so the work grows with the product of both
        // list sizes. A response entry with no matching policy is skipped.
        SLAParameterPolicyInfo oSLAParameterPolicyInfo = null;
        int iSize = deleteSLAParaPolicyInfoLst.size();
        for (int i = 0; i < iSize; i++)
        {
            AsnDeleteSLAParaPolicyInfo oAsnDeleteSLAParaPolicyInfo = deleteSLAParaPolicyInfoLst
                    .get(i);
            // Get the sla paramterid
            int iTemplateId = oAsnDeleteSLAParaPolicyInfo.getSlaTemplateID()
                    .intValue();
            // get sla paramterinfo from model object
            oSLAParameterPolicyInfo = getSLAParameterPolicyInfo(policyTempLst,
                    iTemplateId);
            if (oSLAParameterPolicyInfo != null)
            {
                // The operation result must be non-null for every matched entry, since its error
                // code is read directly. The message is copied only when a reason is present.
                oSLAParameterPolicyInfo.setErrorCode(oAsnDeleteSLAParaPolicyInfo
                        .getOperResult().getErrorCode().intValue());
                if (null != oAsnDeleteSLAParaPolicyInfo.getOperResult()
                        .getReason())
                {
                    oSLAParameterPolicyInfo
                            .setErrorCodeMsg(PMSUtil
                                    .bytesConvertString(oAsnDeleteSLAParaPolicyInfo
                                            .getOperResult().getReason()));
                }
            }
        }
    }
    
    /**
     * Get SLAParameterPolicyInfo model object from list
     * @param policyTempLst SLAParameterPolicyInfo list
     * @param templateId SLA parameter template id
     * @return SLAParameterPolicyInfo
     */
    private static SLAParameterPolicyInfo getSLAParameterPolicyInfo(
            final List<SLAParameterPolicyInfo> policyTempLst, final int templateId)
    {
        // Returns the first policy whose template identifier equals templateId, or null when none
        // does; with duplicate identifiers, only the first policy ever receives results.
        SLAParameterPolicyInfo parameterPolicyInfo = null;
        for (Object element : policyTempLst)
        {
            SLAParameterPolicyInfo oTempPolicy = (SLAParameterPolicyInfo) element;
            if (templateId == oTempPolicy.getTemplateIdentifier())
            {
                parameterPolicyInfo = oTempPolicy;
                break;
            }
        }
        return parameterPolicyInfo;
    }
    
    
    /**
     * This method is to adapt the stResource to AsnPerfResource and populate it in AsnVpnResInfoLst
     * 
     * @param aVPNList
     *            : ArrayList<StResource> VPN resource list
     * @return : AsnVpnResInfoLst: Asn object
     */
    public static AsnVpnResInfoLst populateVPNdetails(
            final List<StResource> aVPNList)
    {
        // Copies types, id, name and TDT name of each VPN in list order with no null checks, so
        // every text field must be set; an empty list gives an empty ASN list.
        AsnVpnResInfoLst l_AsnVpnResInfoLst = new AsnVpnResInfoLst();
        AsnVpnResourceInfo l_AsnVpnResourceInfo = null;
        for (int i = 0; i < aVPNList.size(); i++)
        {
            l_AsnVpnResourceInfo = new AsnVpnResourceInfo();
            l_AsnVpnResourceInfo.setMainTypeID(BigInteger.valueOf(aVPNList.get(i).getMainType()));
            l_AsnVpnResourceInfo.setSubTypeID(BigInteger.valueOf(aVPNList.get(i).getSubType()));
            l_AsnVpnResourceInfo.setResID(PMSUtil.stringConvertBytes(aVPNList.get(i).getResID()));
            l_AsnVpnResourceInfo.setResourceName(PMSUtil.stringConvertBytes(aVPNList.get(i).getResName()));
            l_AsnVpnResourceInfo.setTdtName(PMSUtil.stringConvertBytes(aVPNList.get(i).getTDTName()));
            l_AsnVpnResInfoLst.add(l_AsnVpnResourceInfo);
        }
        return l_AsnVpnResInfoLst;
    }
    
   /**
     * This method is to get the link info from ASN
     * @param lstLinkMemberDetailsList :AsnLinkMemberInfoLst
     * @return  : ArrayList<StResource>
     */
    public static ArrayList<StResource> getLinkInfoFromASN(final AsnLinkMemberInfoLst lstLinkMemberDetailsList)
    {
        // Flattens every link under every VPN entry into one returned list in response order.
        // While doing so it records each link's parent VPN id and, for each VPN id, its links. The
        // VPN-to-links map is replaced at the start of each call, but the link-to-VPN map keeps
        // its earlier entries.
        ArrayList<StResource> stResources = new ArrayList<StResource>(MonitorCfgAsnUtil.INITIAL_CAPACITY);
        m_VPNLinkmap = new HashMap<String, ArrayList<StResource>>(MonitorCfgAsnUtil.INITIAL_CAPACITY);
        ArrayList<StResource> listOfMemberResources = null;
        ArrayList<StResource> memberLinkList = null;
        AsnLinkMemberDetails asnLinkMemberDetails = null;
        AsnPerfResource asnPerfResource = null;
        StResource stResource = null;
        for (AsnLinkMemberDetails linkMemberDetails : lstLinkMemberDetailsList)
        {
            asnLinkMemberDetails = linkMemberDetails;
            // A new list for each entry, so that entry's links can either be stored as the VPN's
            // list or appended to a list already stored.
            memberLinkList = new ArrayList<StResource>(INITIAL_CAPACITY);

            for (int j = 0; j < asnLinkMemberDetails.getLsTDTResTypeList()
                    .size(); j++)
            {
                asnPerfResource = asnLinkMemberDetails
                        .getLsTDTResTypeList().get(j);
                // The same converted StResource object goes into both the returned list and the
                // per-VPN list.
                stResource = SlaAsnUtil.getStResource(asnPerfResource);
                stResources.add(stResource);
                memberLinkList.add(stResource);
                //This Link belongs to which VPN
                m_LinkIdVPNId.put(stResource.getResID(),
                            PMSUtil.bytesConvertString(asnLinkMemberDetails
                                        .getParentVpnResId()));
            }
            // This list stores the Member Links which are associated with the
			// VPN instances
            listOfMemberResources = m_VPNLinkmap
                    .get(PMSUtil.bytesConvertString(asnLinkMemberDetails
                            .getParentVpnResId()));// getting corresponding memberlink for each
                                                    // instance
            if (null != listOfMemberResources)
            {
                // updating the memebrlist if VPN is already presnt.
                listOfMemberResources.addAll(memberLinkList);
            }
            else
            {
                // adding the linkmembers into m_VPNLinkmap.
                m_VPNLinkmap.put(PMSUtil.bytesConvertString(asnLinkMemberDetails
                                        .getParentVpnResId()), memberLinkList);
            }
        }
        // Entries that share a parent VPN id have their links merged under that id: entries with 2
        // links and 1 link for the same VPN give one map entry with 3 links, and the returned list
        // also holds 3.
        return stResources;
    }
    
    /**
     * This method is to populate the AsnGetEnabledTestPathTypeLst object with resource type and template id
     * @param resTypeId ResourceType
     * @param selTempList TemplateId
     * @return AsnGetEnabledTestPathTypeLst object
     */
    public static AsnGetEnabledTestPathTypeLst populateEnabledTestPathAsnLst
                        (final int resTypeId, final List<Integer> selTempList)
    {
        // Template ids are sent in iteration order; null elements cannot be unboxed, and an empty
        // list sends an empty id list.
        AsnGetEnabledTestPathTypeLst oAsnGetEnabledTestPathTypeLst =
            new AsnGetEnabledTestPathTypeLst();
        oAsnGetEnabledTestPathTypeLst.setResType(BigInteger.valueOf(resTypeId));
        AsnPMSIntList oAsnPMSIntList = new AsnPMSIntList();
        
        Iterator<Integer> itr = selTempList.iterator();
        while (itr.hasNext())
        {
            Integer tempId = itr.next();
            oAsnPMSIntList.add(BigInteger.valueOf(tempId.intValue()));
        }
        oAsnGetEnabledTestPathTypeLst.setLstSelectedTmplID(oAsnPMSIntList);
        return oAsnGetEnabledTestPathTypeLst;
    }
    
    /**
     * This method is to get the enabled testpaths
     * @param resTypeID resource type
     * @param templates SLA parameter template ids
     * @return enabled testpaths
     * @throws PerfException Exception
     */
    private static List<Integer> getEnabledTestPaths(final int resTypeID,
            final List<Integer> templates) throws PerfException
    {
        // Returns whatever the controller returns, null included. A PerfException is traced and
        // rethrown as a new PerfException that keeps only the message, without the original
        // exception as its cause.
        List<Integer> m_enabledTestPaths = null;
        IConfigurationMgmtController m_controller;
        try
        {
            m_controller = ConfigurationMgmtControllerImpl.getInstance();
            m_enabledTestPaths = m_controller.getEnabledTestPathTypeLst(
                    resTypeID, templates);
        }
        catch (PerfException e)
        {
            DebugTracer.trace(1, "", "getEnabledTestPaths",
                    "getEnabledTestPaths failed");
            throw new PerfException(e.getMessage());
        }
        return m_enabledTestPaths;
    }
    
    /**
     * get display value from the TOSConstants
     * 
     * @param value
     *            TOS value
     * @return display value of TOS
     */
    private static String getDisplayValue(final String value)
    {
        // Parses the value as an integer and looks it up in the TOSConstants map. A number returns
        // the mapped display text, or null if the map has no entry for it. A non-numeric value
        // such as abc is traced and returned unchanged. Because parseInt rejects surrounding
        // spaces, a value like " 46" is also returned unchanged.
        String newValue = null;
        Map<Integer, String> m_mapTOSValue = TOSConstants.getTOSMap();
        try
        {
            newValue = m_mapTOSValue.get(Integer.parseInt(value));
        }
        catch (NumberFormatException e)
        {
            DebugTracer.trace(e);
            newValue = value;
        }
        return newValue;
    }
    
    /**
     * This method is to build request for operation BulkModify.
     * 
     * @param aResTypeId
     *            Resourcetype Instance Id.
     * @param aTemplateId
     *            Template Id.
     * @param statusReq
     *            MonitorStatusReq for request parameters.
     * @param userId
     *            User Id.
     * @param oSliderViewStruct
     *            slider view struct.
     * @return AsnBulkModifyReq This returns request object for BulkModify operation.
     * @throws PerfException
     *             declared for callers.
     */
    public static AsnBulkModifyReq getAsnBulkModifyReq(final int aResTypeId,
            final int aTemplateId, final MonitorStatusReq statusReq, final int userId,
            final SliderViewStruct oSliderViewStruct) throws PerfException
    {
        // Same shape as getAsnMonitorInstOperReq, but it carries a template id and no resource
        // style; statusReq and oSliderViewStruct must not be null.
        AsnBulkModifyReq oAsnBulkModifyReq = new AsnBulkModifyReq();
        // Set Operation user.
        oAsnBulkModifyReq.setUserID(BigInteger.valueOf(userId));
        // Set Resource Type.
        oAsnBulkModifyReq.setResType(BigInteger.valueOf(aResTypeId));
        // Set Template Id.
        oAsnBulkModifyReq.setTemplId(BigInteger.valueOf(aTemplateId));
        // Set slider view struct.
        AsnSViewStruct oAsnSViewStruct = new AsnSViewStruct();
        oAsnSViewStruct.setSequence(BigInteger.valueOf(oSliderViewStruct
                .getISequence()));
        oAsnSViewStruct.setViewId(BigInteger.valueOf(oSliderViewStruct.getIViewID()));
        oAsnBulkModifyReq.setSlViewInfo(oAsnSViewStruct);
        // Set rownumbers list.
        oAsnBulkModifyReq.setRowNumberLst(fillIdsToAsn(statusReq.getMonitorIds()));
        return oAsnBulkModifyReq;
    }
    
    /**
     * Populate to monitor instance details to asn modify monitor instance
     * request object
     * 
     * @param aMonitorInst
     *            MonitorInstanceModel
     * @return AsnModifyMonitorInstanceReq
     */
    public static AsnModifyMonitorInstanceReq populateModifyMemberInstanceASNReq(final MonitorInstanceModel aMonitorInst)
    {
        // Builds the modify request for a member instance. Name and remarks are sent only when
        // non-null, view info only when a slider struct exists, and the instance id with id type
        // value 1. Unlike populateModifyInstanceASNReq, it sends remarks but no template id,
        // template type, dates or collection period.
        AsnModifyMonitorInstanceReq l_modifyRequest = new AsnModifyMonitorInstanceReq();
        if (null != aMonitorInst.getInstanceName())
            {
            l_modifyRequest.setInstanceName(PMSUtil.stringConvertBytes(aMonitorInst.getInstanceName()));
        }
        if (null != aMonitorInst.getRemarks())
        {
            l_modifyRequest.setRemarks(PMSUtil.stringConvertBytes(aMonitorInst.getRemarks()));
        }
        
        AsnSViewStruct l_asnViewInfo = new AsnSViewStruct();
        // Without a slider struct, the request carries no view info at all rather than an empty
        // struct.
        if (null != aMonitorInst.getSliderViewStruct())
        {
            l_asnViewInfo.setSequence(BigInteger
                    .valueOf(aMonitorInst.getSliderViewStruct().getISequence()));
            l_asnViewInfo.setViewId(BigInteger
                    .valueOf(aMonitorInst.getSliderViewStruct().getIViewID()));
            l_modifyRequest.setSlViewInfo(l_asnViewInfo);
        }
        
        // The user id comes from PerfModule, not from the model.
        l_modifyRequest.setUserID(BigInteger.valueOf(PerfModule.getUserId()));
        // set resource instance id type
        AsnIDType l_asnIdType = new AsnIDType();
        // The fixed id type value 1 is paired with the model's instance id, the same way as in
        // populateModifyInstanceASNReq.
        l_asnIdType.setValue(1);
        l_modifyRequest.setId(BigInteger.valueOf(aMonitorInst.getInstanceID()));
        l_modifyRequest.setIdType(l_asnIdType);
        // set resource style id
        AsnResStyleType l_asnResStyleType = new AsnResStyleType();
        l_asnResStyleType.setValue(aMonitorInst.getResStyleType());
        l_modifyRequest.setResStyle(l_asnResStyleType);
        
        l_modifyRequest.setScheduleId(BigInteger.valueOf(aMonitorInst
                .getScheduleID()));
        
        // SlaAsnUtil builds the SLA list without default values, and the list is attached only
        // when the result is non-null.
        AsnTestPathTypeSLAParamLst l_slaParaList = SlaAsnUtil
        .getAsnSLAParaListWithOutDefaultValue(aMonitorInst.getSlaParaMap());
        if (null != l_slaParaList)
        {
            l_modifyRequest.setSlaParaLst(l_slaParaList);
        }
        List<GroupInfoModel> oGroupInfoLst = aMonitorInst
        .getSelectedGroupList();
        // The group list is always set, and is empty when the model has no selected groups; each
        // group is sent with group type value 1.
        AsnGroupInfoLst oGroupLst = new AsnGroupInfoLst();
        AsnGroupInfo oAsnGroupinfo = null;
        if (null != oGroupInfoLst)
        {
            for (GroupInfoModel aGroupInfoModel : oGroupInfoLst)
            {
                oAsnGroupinfo = new AsnGroupInfo();
                oAsnGroupinfo.setGroupId(BigInteger.valueOf(aGroupInfoModel
                        .getGroupId()));
                oAsnGroupinfo.setGroupName(PMSUtil
                        .stringConvertBytes(aGroupInfoModel.getGroupName()));
                oAsnGroupinfo.setEnumGroupType(new AsnEnumGroupType(
                        1));
                oAsnGroupinfo.setLayer(BigInteger.valueOf(aGroupInfoModel
                        .getLayer()));
                oAsnGroupinfo.setLayerCode(PMSUtil
                        .stringConvertBytes(aGroupInfoModel.getLayerCode()));
                oGroupLst.add(oAsnGroupinfo);
            }
        }
        l_modifyRequest.setGroupLst(oGroupLst);
        
        // Extended attributes are sent only when the model's list is non-null, and each name and
        // value is converted without a null check.
        if (null != aMonitorInst.getAttrList())
        {
            // Get the member extended attribute
            AsnPMSNameAndValueStringList asnAttrList = new AsnPMSNameAndValueStringList();
            for (PerfAttributeInfo attr : aMonitorInst.getAttrList())
            {
                AsnPMSNameAndValueString asnAttr = new AsnPMSNameAndValueString();
                asnAttr.setName(PMSUtil.stringConvertBytes(attr.getAttrName()));
                asnAttr.setValue(PMSUtil.stringConvertBytes(attr.getAttrValue()));
                asnAttrList.add(asnAttr);
            }
            l_modifyRequest.setResExtAttrList(asnAttrList);
        }
        
        return l_modifyRequest;
    }
    /**
     * Populate to monitor instance details to asn modify monitor instance
     * request object
     * 
     * @param oMonitorInst
     *            MonitorInstanceModel
     * @return AsnModifyMonitorInstanceReq
     */
    static AsnModifyMonitorInstanceReq populateModifyInstanceASNReq(
            final MonitorInstanceModel oMonitorInst)
    {
        // Package-private. Builds the full modify request: everything
        // populateModifyMemberInstanceASNReq sends except remarks, plus template id, start and end
        // dates, template type and, when set, the collection period.
        AsnModifyMonitorInstanceReq oModifyInst = new AsnModifyMonitorInstanceReq();
        AsnSViewStruct oAsnViewInfo = new AsnSViewStruct();
        if (null != oMonitorInst.getInstanceName())
        {
            oModifyInst.setInstanceName(PMSUtil.stringConvertBytes(oMonitorInst
                    .getInstanceName()));
        }
        // fill slider view struct
        if (null != oMonitorInst.getSliderViewStruct())
        {
            // Without a slider struct, no view info is sent.
            oAsnViewInfo.setSequence(BigInteger
                    .valueOf(oMonitorInst.getSliderViewStruct().getISequence()));
            oAsnViewInfo.setViewId(BigInteger
                    .valueOf(oMonitorInst.getSliderViewStruct().getIViewID()));
            oModifyInst.setSlViewInfo(oAsnViewInfo);
        }
        // set operation user id from PerfModule class.
        oModifyInst.setUserID(BigInteger.valueOf(PerfModule.getUserId()));
        // set resource instance id type
        AsnIDType oAsnIdType = new AsnIDType();
        oAsnIdType.setValue(1);
        oModifyInst.setId(BigInteger.valueOf(oMonitorInst.getInstanceID()));
        oModifyInst.setIdType(oAsnIdType);
        // set schedular id
        oModifyInst
                .setScheduleId(BigInteger.valueOf(oMonitorInst.getScheduleID()));
        // set template id
        oModifyInst.setTemplateId(BigInteger.valueOf(oMonitorInst
                .getTemplateIdntfier()));
        // Start and end dates are passed through as the model holds them, without conversion.
        oModifyInst.setStartDate(oMonitorInst.getStartDate());
        oModifyInst.setEndDate(oMonitorInst.getEndDate());
        // set template type
        AsnTemplateType oAsnTemplateType = new AsnTemplateType();
        oAsnTemplateType.setValue(oMonitorInst.getTmplType());
        oModifyInst.setTmplType(oAsnTemplateType);
        // set resource style id
        AsnResStyleType oAsnResStyleType = new AsnResStyleType();
        oAsnResStyleType.setValue(oMonitorInst.getResStyleType());
        oModifyInst.setResStyle(oAsnResStyleType);
        // The collection period is sent only when a granularity is set; the granularity value
        // becomes the period value, and its type becomes the period id.
        if (null != oMonitorInst.getGranularity())
        {
            AsnPmsPeriod oAsnPmsPeriod = new AsnPmsPeriod();
            // set granularity period value
            oAsnPmsPeriod.setPeriodValue(BigInteger.valueOf(oMonitorInst
                    .getGranularity().getValue()));
            // set granularity id type
            oAsnPmsPeriod.setPeriodId(BigInteger.valueOf(oMonitorInst
                    .getGranularity().getType()));
            oModifyInst.setCollectPeriod(oAsnPmsPeriod);
        }
        AsnTestPathTypeSLAParamLst oSlaParaList = SlaAsnUtil
                .getAsnSLAParaListWithOutDefaultValue(oMonitorInst
                        .getSlaParaMap());
        if (null != oSlaParaList)
        {
            oModifyInst.setSlaParaLst(oSlaParaList);
        }
        // Groups and extended attributes are built exactly as in
        // populateModifyMemberInstanceASNReq.
        List<GroupInfoModel> oGroupInfoLst = oMonitorInst
                .getSelectedGroupList();
        AsnGroupInfoLst oGroupLst = new AsnGroupInfoLst();
        AsnGroupInfo oAsnGroupinfo = null;
        if (null != oGroupInfoLst)
        {
            for (GroupInfoModel aGroupInfoModel : oGroupInfoLst)
            {
                oAsnGroupinfo = new AsnGroupInfo();
                oAsnGroupinfo.setGroupId(BigInteger.valueOf(aGroupInfoModel
                        .getGroupId()));
                oAsnGroupinfo.setGroupName(PMSUtil
                        .stringConvertBytes(aGroupInfoModel.getGroupName()));
                oAsnGroupinfo.setEnumGroupType(new AsnEnumGroupType(
                        1));
                oAsnGroupinfo.setLayer(BigInteger.valueOf(aGroupInfoModel
                        .getLayer()));
                oAsnGroupinfo.setLayerCode(PMSUtil
                        .stringConvertBytes(aGroupInfoModel.getLayerCode()));
                oGroupLst.add(oAsnGroupinfo);
            }
        }
        oModifyInst.setGroupLst(oGroupLst);
        
        if (null != oMonitorInst.getAttrList())
        {
            // Get the member extended attribute
            AsnPMSNameAndValueStringList asnAttrList = new AsnPMSNameAndValueStringList();
            for (PerfAttributeInfo attr : oMonitorInst.getAttrList())
            {
                AsnPMSNameAndValueString asnAttr = new AsnPMSNameAndValueString();
                asnAttr.setName(PMSUtil.stringConvertBytes(attr.getAttrName()));
                asnAttr.setValue(PMSUtil.stringConvertBytes(attr.getAttrValue()));
                asnAttrList.add(asnAttr);
            }
            oModifyInst.setResExtAttrList(asnAttrList);
        }
        
        return oModifyInst;
    }
    
    /**
     * Create the period request list for the given instance ids, with all
     * period values set to -1
     * 
     * @param oInstanceIdList
     *            instance id list
     * @return AsnSetPmsPeriodList request list for operation
     */
    static AsnSetPmsPeriodList populateASNReq(
            final List<Integer> oInstanceIdList)

    {
        // Package-private. Builds one entry per instance id, in order, with old period, period id
        // and new period all set to -1, and stores the instance id in the entry's neID field. An
        // empty list gives an empty ASN list, and the fields are assigned directly rather than
        // through setters.
        AsnSetPmsPeriodList oAsnSetPmsPeriodList = new AsnSetPmsPeriodList();
        AsnSetPmsPeriod oAsnSetPmsPeriod = null;
        Integer oInstID = null;
        for (Iterator<Integer> l_Itr = oInstanceIdList.iterator(); l_Itr
                .hasNext();)
        {
            
            oAsnSetPmsPeriod = new AsnSetPmsPeriod();
            oAsnSetPmsPeriod.iOldPeriodValue = BigInteger.valueOf(-1);
            oAsnSetPmsPeriod.iPeriodId = BigInteger.valueOf(-1);
            oAsnSetPmsPeriod.iNewPeriodValue = BigInteger.valueOf(-1);
            oInstID = l_Itr.next();
            oAsnSetPmsPeriod.neID = oInstID;
            oAsnSetPmsPeriodList.add(oAsnSetPmsPeriod);
        }
        return oAsnSetPmsPeriodList;
    }
    
    /**
     * @param aAsnExtAtrr
     *            AsnPMSNameAndValueStringList
     * @return ArrayList
     */
    
    public static ArrayList<StExtAttrParam> getStExtAttrList(
            final AsnPMSNameAndValueStringList aAsnExtAtrr)
    {
        // Delegates to PerfCommonController.getStExtAttrList with the list unchanged.
        return PerfCommonController.getStExtAttrList(aAsnExtAtrr);
    }
    /**
     * @return the m_VPNLinkmap
     */
    public static HashMap<String, ArrayList<StResource>> getM_VPNLinkmap()
    {
        // Returns the shared static map itself, so a caller's changes are seen by later readers
        // until the next getLinkInfoFromASN call replaces it.
        return m_VPNLinkmap;
    }
    /**
     * @param linkmap
     *            the m_VPNLinkmap to set
     */
    public static void setM_VPNLinkmap(final HashMap<String,
            ArrayList<StResource>> linkmap)
    {
        // Replaces the shared map; a later getLinkInfoFromASN call replaces it again.
        m_VPNLinkmap = linkmap;
    }
    
    /**
     * @return m_LinkIdVPNId
     */
    public static HashMap<String, String> getM_LinkIdVPNId()
    {
        // Returns the shared static map itself, which getLinkInfoFromASN keeps adding to.
        return m_LinkIdVPNId;
    }
    /**
     * @param linkIdVPNId
     *            the m_LinkIdVPNId to set
     */
    public static void setM_LinkIdVPNId(final HashMap<String,
            String> linkIdVPNId)
    {
        // Replaces the shared map; later getLinkInfoFromASN calls add their link-to-VPN entries to
        // the map given here.
        MonitorCfgAsnUtil.m_LinkIdVPNId = linkIdVPNId;
    }
}
