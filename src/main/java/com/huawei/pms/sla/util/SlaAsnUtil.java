/*
 * Converts SLA parameters, performance resources and menu-query data between the ASN message
 * classes and the client models (SLAPara, StResource, MenuQueryResp). Outgoing resources go
 * through getAsnPerfResource, which fetches the resource's SLA data models from the
 * SLADataModelMap singleton. It then runs them through getSLAParaList(Map), getAsnSLAParaList and
 * filterMepOrMacAttr to get per-test-path-type parameter lists. Incoming resources and parameters
 * are rebuilt by getStResource, which is recursive, and by getSLAParaList(AsnSLAAttrParaLst). Menu
 * requests resolve their condition tokens from the parent panel's components and the resource's
 * extended attributes. The class keeps no state of its own, but several methods change the SLAPara
 * and StExtAttrParam objects they are given.
 */
package com.huawei.pms.sla.util;

import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.datamodel.MenuQueryResp;
import com.huawei.pms.sla.datamodel.ISLAParentPanel;
import com.huawei.pms.sla.datamodel.SLADataModelMap;
import com.huawei.pms.sla.datamodel.SrcDestDevId;
import com.huawei.pms.sla.view.ISLAComponent;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.common.AsnPMSNameAndValueString;
import com.huawei.pmsutility.common.asngen.common.AsnPMSNameAndValueStringList;
import com.huawei.pmsutility.common.asngen.common.AsnPMSStringList;
import com.huawei.pmsutility.common.asngen.common.AsnSLAPara;
import com.huawei.pmsutility.common.asngen.common.AsnSLAParaList;
import com.huawei.pmsutility.common.asngen.common.AsnTestPathTypeSLAParam;
import com.huawei.pmsutility.common.asngen.common.AsnTestPathTypeSLAParamLst;
import com.huawei.pmsutility.common.asngen.common.resource.AsnPerfResource;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnConditionList;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnMenuCondition;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnQueryMenuReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnQueryMenuResp;
import com.huawei.pmsutility.common.asngen.monitorconfig.sla.AsnGetSLAParaTemplateInfoReq;
import com.huawei.pmsutility.common.asngen.slaparam.AsnSLAAttrPara;
import com.huawei.pmsutility.common.asngen.slaparam.AsnSLAAttrParaLst;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;
import com.huawei.pmsutility.sla.model.SLAMibParamAttr;
import com.huawei.pmsutility.sla.model.SLAPara;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SlaAsnUtil {
    /**
     * Attribute ids that filterMepOrMacAttr looks up with findSALPara: the value of the remote
     * address type attribute decides which of the MAC address and MEP id attributes is blanked
     * before sending.
     */
    private final static int REMOTE_ADDR_TYPE_ATTR = 458;
    private final static int MAC_ADDR_ATTR = 459;
    private final static int MEP_ID_ATTR = 460;
    /**
     * String values of the remote address type attribute, compared with equals against
     * getAttributeValue; any other value leaves both the MAC and MEP attributes untouched.
     */
    private final static String MAC_ENUM = "1";
    private final static String MEP_ID_ENUM = "2";
    /**
     * 
     * @param slaParaLst
     *            ASN SLA attribute parameter list
     * @return List<SLAPara> slaParaList
     */

    public static List<SLAPara> getSLAParaList(AsnSLAAttrParaLst slaParaLst)
    {
        // Always returns a non-null list, which is empty when the ASN list is null. Value and
        // default are both filled from the same strValue bytes, so each decoded parameter starts
        // out equal to its default.
        List<SLAPara> slaParaList = new ArrayList<SLAPara>(10);
        if (null != slaParaLst)
        {
            int iSize = slaParaLst.size();
            for (int i = 0; i < iSize; i++)
            {
                SLAPara oSLAPara = new SLAPara();
                AsnSLAAttrPara oAsnSLAPara = slaParaLst.get(i);
                // BigInteger.intValue keeps only the low 32 bits, so an attribute id outside the
                // int range would be stored as a wrapped number.
                oSLAPara.setAttributeId(oAsnSLAPara.getAttrID().intValue());
                oSLAPara.setAttributeValue(PMSUtil.bytesConvertString(oAsnSLAPara.getStrValue()));
                oSLAPara.setDefaultAttributeValue(PMSUtil.bytesConvertString(oAsnSLAPara.getStrValue()));
                oSLAPara.setAttributeName(PMSUtil.bytesConvertString(oAsnSLAPara.getStrName()));
                slaParaList.add(oSLAPara);
            }
        }
        return slaParaList;
    }

    /**
     * 
     * @param slaParaTestIdMap
     *            SLA parameters per test path type id
     * @return AsnTestPathTypeSLAParamLst oAsnTestPathTypeSLAParamLst
     */

    public static AsnTestPathTypeSLAParamLst getAsnSLAParaListWithOutDefaultValue(Map<Integer, List<SLAPara>> slaParaTestIdMap)
    {
        // Returns null for a null map. Otherwise each map entry produces exactly one
        // AsnTestPathTypeSLAParam keyed by the entry's test path type id, even when the entry's
        // list is null.
        AsnTestPathTypeSLAParamLst oAsnTestPathTypeSLAParamLst = null;

        if (null != slaParaTestIdMap)
        {
            oAsnTestPathTypeSLAParamLst = new AsnTestPathTypeSLAParamLst();
            AsnTestPathTypeSLAParam oAsnTestPathTypeSLAParam = null;
            AsnSLAParaList oAsnSLAParaLst = null;
            Set<Map.Entry<Integer, List<SLAPara>>> entrySet = slaParaTestIdMap.entrySet();
            Iterator<Map.Entry<Integer, List<SLAPara>>> itr = entrySet.iterator();
            while (itr.hasNext())
            {
                Map.Entry<Integer, List<SLAPara>> entry = itr.next();
                List<SLAPara> slaParaLst = entry.getValue();
                // Reset for every entry so that a null list for this entry yields a null
                // slaParaLst rather than the list built for the previous entry.
                oAsnSLAParaLst = null;
                if (null != slaParaLst)
                {

                    // Filtering blanks values on the caller's own SLAPara objects before they are
                    // encoded, so the cleared MAC or MEP values stay cleared in the caller's map
                    // afterwards.
                    filterMepOrMacAttr(slaParaLst);
                    oAsnSLAParaLst = new AsnSLAParaList();
                    int iSize = slaParaLst.size();
                    for (int i = 0; i < iSize; i++)
                    {
                        AsnSLAPara oAsnSLAPara = new AsnSLAPara();
                        SLAPara oSLAPara = slaParaLst.get(i);
                        oAsnSLAPara.setAttributeId(BigInteger.valueOf(oSLAPara.getAttributeId()));
                        // Encodes getAttributeValue, whereas getAsnSLAParaList encodes
                        // getAttributeValueExt for the same field.
                        oAsnSLAPara.setAttributeValue(PMSUtil.stringConvertBytes(oSLAPara.getAttributeValue()));
                        oAsnSLAPara.setAttributeName(PMSUtil.stringConvertBytes(oSLAPara.getAttributeName()));
                        oAsnSLAParaLst.addElement(oAsnSLAPara);
                    }
                }
                int iPathId = entry.getKey().intValue();
                oAsnTestPathTypeSLAParam = new AsnTestPathTypeSLAParam();
                oAsnTestPathTypeSLAParam.setTestPathTypeId(BigInteger.valueOf(iPathId));
                oAsnTestPathTypeSLAParam.setSlaParaLst(oAsnSLAParaLst);
                oAsnTestPathTypeSLAParamLst.add(oAsnTestPathTypeSLAParam);
            }
        }
        return oAsnTestPathTypeSLAParamLst;
    }

    /**
     * 
     * @param slaParaLst
     *            SLA parameter list
     * @return AsnSLAParaList oAsnSLAParaLst
     */

    public static AsnSLAParaList getAsnSLAParaList(List<SLAPara> slaParaLst)
    {
        // Returns null for a null list; otherwise every parameter is encoded in list order after
        // the MAC/MEP filter has been applied in place.
        AsnSLAParaList oAsnSLAParaLst = null;
        if (null != slaParaLst)
        {
            oAsnSLAParaLst = new AsnSLAParaList();
            int iSize = slaParaLst.size();

            // Taking the size before filtering is harmless because filterMepOrMacAttr only blanks
            // values and never adds or removes list elements.
            filterMepOrMacAttr(slaParaLst);

            for (int i = 0; i < iSize; i++)
            {
                AsnSLAPara oAsnSLAPara = new AsnSLAPara();
                SLAPara oSLAPara = slaParaLst.get(i);
                oAsnSLAPara.setAttributeId(BigInteger.valueOf(oSLAPara.getAttributeId()));
                // The value sent is getAttributeValueExt, not getAttributeValue;
                // filterMepOrMacAttr clears the latter, so the blanking reaches the message only
                // as far as SLAPara ties the two together.
                oAsnSLAPara.setAttributeValue(PMSUtil.stringConvertBytes(oSLAPara.getAttributeValueExt()));
                oAsnSLAPara.setAttributeName(PMSUtil.stringConvertBytes(oSLAPara.getAttributeName()));
                oAsnSLAParaLst.addElement(oAsnSLAPara);
            }
        }
        return oAsnSLAParaLst;
    }

    /**
     * Keeps only the address form chosen by the remote address type attribute. Example: if
     * attribute 458 holds "2", attribute 459 gets "" as both value and default; if 458 holds "1",
     * attribute 460 is blanked the same way. If 458 is absent or holds anything else, nothing
     * changes. Only the first parameter with each id is affected.
     */
    private static void filterMepOrMacAttr(List<SLAPara> slaParaLst)
    {
        SLAPara rmAddType = findSALPara(slaParaLst, REMOTE_ADDR_TYPE_ATTR);
        if (null != rmAddType)
        {
            if (MEP_ID_ENUM.equals(rmAddType.getAttributeValue()))
            {
                SLAPara macAdddress = findSALPara(slaParaLst, MAC_ADDR_ATTR);
                if (null != macAdddress)
                {
                    macAdddress.setDefaultAttributeValue("");
                    macAdddress.setAttributeValue("");
                }
            }
            else if (MAC_ENUM.equals(rmAddType.getAttributeValue()))
            {
                SLAPara mepId = findSALPara(slaParaLst, MEP_ID_ATTR);
                if (null != mepId)
                {
                    mepId.setDefaultAttributeValue("");
                    mepId.setAttributeValue("");
                }
                SLAPara macAdddress = findSALPara(slaParaLst, MAC_ADDR_ATTR);
                if (null != macAdddress)
                {
                    macAdddress.setAttributeValue(macAdddress.getAttributeValue());
                }
            }
        }
    }

    /**
     * Returns the first parameter with the given attribute id, or null.
     * 
     * @param slaParaLst
     * @param attrId
     */

    private static SLAPara findSALPara(List<SLAPara> slaParaLst, int attrId)
    {
        SLAPara slaPara = null;
        // Linear scan in list order; with duplicate ids the break ensures later duplicates are
        // never returned.
        for (SLAPara sla : slaParaLst)
        {
            if (attrId == sla.getAttributeId())
            {
                slaPara = sla;
                break;
            }
        }
        return slaPara;
    }

    /**
     * 
     * @param oAsnPMSNameAndValueStringList
     *            oAsnPMSNameAndValueStringList
     * @return ArrayList<StExtAttrParam> oExtAttrParaList
     */

    private static ArrayList<StExtAttrParam> getStExtAttrParam(AsnPMSNameAndValueStringList oAsnPMSNameAndValueStringList)
    {
        // The caller must pass a non-null list; getStResource checks this before calling. Entries
        // keep their ASN order, and each name and value is decoded from bytes.
        ArrayList<StExtAttrParam> oExtAttrParaList = new ArrayList<StExtAttrParam>(10);
        int iSize = oAsnPMSNameAndValueStringList.size();
        for (int i = 0; i < iSize; i++)
        {
            StExtAttrParam oStExtAttrParam = new StExtAttrParam();
            AsnPMSNameAndValueString oAsnPMSNameAndValueString = oAsnPMSNameAndValueStringList.get(i);
            oStExtAttrParam.setAttrKey(PMSUtil.bytesConvertString(oAsnPMSNameAndValueString.getName()));
            oStExtAttrParam.setAttrValue(PMSUtil.bytesConvertString(oAsnPMSNameAndValueString.getValue()));
            oExtAttrParaList.add(oStExtAttrParam);
        }
        return oExtAttrParaList;
    }

    /**
     * 
     * @param linkResInfo
     *            ASN resource
     * @return StResource oStResource
     */

    public static StResource getStResource(AsnPerfResource linkResInfo)
    {
        // Each optional ASN field is copied only when present, so absent fields keep whatever
        // defaults StResource has. The NE id is read without a null check, so the ASN resource
        // must always carry one.
        StResource oStResource = new StResource();

        oStResource.setNeID(linkResInfo.getNeID().intValue());

        if (null != linkResInfo.getResID())
        {
            oStResource.setResID(PMSUtil.bytesConvertString(linkResInfo.getResID()));
        }

        if (null != linkResInfo.getResName())
        {
            oStResource.setResName(PMSUtil.bytesConvertString(linkResInfo.getResName()));
        }
        if (null != linkResInfo.getResExtAttrList())
        {
            ArrayList<StExtAttrParam> stExtAttrParam = getStExtAttrParam(linkResInfo.getResExtAttrList());
            oStResource.setExtAttrParamList(stExtAttrParam);
        }
        if (null != linkResInfo.getResMemList())
        {
            int iSize = linkResInfo.getResMemList().size();
            ArrayList<StResource> oResMember = new ArrayList<StResource>(0);
            for (int i = 0; i < iSize; i++)
            {
                AsnPerfResource memberResInfo = linkResInfo.getResMemList().get(i);
                // Recursion converts each member completely, including its own members and its own
                // resource type lookup.
                oResMember.add(getStResource(memberResInfo));
            }
            oStResource.setResMember(oResMember);
        }
        if (null != linkResInfo.getMainTypeID())
        {
            oStResource.setMainType(linkResInfo.getMainTypeID().intValue());
        }
        if (null != linkResInfo.getSubTypeID())
        {
            oStResource.setSubType(linkResInfo.getSubTypeID().intValue());
        }
        if (null != linkResInfo.getTdtName())
        {
            oStResource.setTDTName(PMSUtil.bytesConvertString(linkResInfo.getTdtName()));
        }
        if (null != linkResInfo.getIsMonitored())
        {
            oStResource.setIsMonitorValue(linkResInfo.getIsMonitored().getValue());
        }

        // The type id lookup must run last because it reads the main type, sub type and TDT name
        // set above; if the lookup throws PerfException, the resource is marked with -1 instead of
        // failing the conversion.
        try
        {
        	oStResource.setResTypeID(PerfCommonController.getInstance().getResTypeIDFromMainTypeSubTypeAndTDTName(oStResource));
		}
        catch (PerfException e)
        {
        	oStResource.setResTypeID(-1);
		}

        return oStResource;
    }

    /**
     * 
     * @param aStExtPara
     *            aStExtPara
     * @return AsnPMSNameAndValueStringList l_asnExtAtrr
     */

    public static AsnPMSNameAndValueStringList getAsnNameValueList(List<StExtAttrParam> aStExtPara)
    {
        // Returns null, not an empty ASN list, for a null or empty input, so resources without
        // extended attributes are sent with a null attribute list.
        if ((null == aStExtPara) || (0 == aStExtPara.size()))
        {
            return null;
        }

        AsnPMSNameAndValueStringList l_asnExtAtrr = new AsnPMSNameAndValueStringList();
        List<StExtAttrParam> l_extAttrList = aStExtPara;
        AsnPMSNameAndValueString l_asnNameValue = null;

        for (int i = 0; i < l_extAttrList.size(); i++)
        {
            l_asnNameValue = new AsnPMSNameAndValueString();
            l_asnNameValue.setName(PMSUtil.stringConvertBytes(l_extAttrList.get(i).getAttrKey()));

            // A null value is replaced with "" on the caller's own StExtAttrParam, so the change
            // remains visible after encoding.
            if (null == l_extAttrList.get(i).getAttrValue())
            {
                l_extAttrList.get(i).setAttrValue("");
            }

            l_asnNameValue.setValue(PMSUtil.stringConvertBytes(l_extAttrList.get(i).getAttrValue()));
            l_asnExtAtrr.add(l_asnNameValue);
        }

        return l_asnExtAtrr;
    }

    /**
     * 
     * @param resInfo
     *            resInfo
     * @return AsnPerfResource l_asnRes
     */

    public static AsnPerfResource getAsnPerfResource(StResource resInfo)
    {
        // The SLA data models are fetched by the unmodified resource id, before any CMF rewriting
        // below. Resource id, name, NE id and main/sub types are always encoded, while the TDT
        // name is set only when present.
        AsnPerfResource l_asnRes = new AsnPerfResource();
        StResource l_stRes = resInfo;
        l_asnRes.setResID(PMSUtil.stringConvertBytes(l_stRes.getResID()));
        l_asnRes.setResName(PMSUtil.stringConvertBytes(l_stRes.getResName()));
        l_asnRes.setNeID(BigInteger.valueOf(l_stRes.getNeID()));

        l_asnRes.setMainTypeID(BigInteger.valueOf(l_stRes.getMainType()));
        l_asnRes.setSubTypeID(BigInteger.valueOf(l_stRes.getSubType()));

        List<StExtAttrParam> l_extParaList = l_stRes.getExtAttrParamList();

        AsnPMSNameAndValueStringList l_nameValueList = getAsnNameValueList(l_extParaList);

        l_asnRes.setResExtAttrList(l_nameValueList);

        Map<Integer, ISLAMIBParaDataModel> m_testIdMap = SLADataModelMap.getInstance()
                .getSLAMibDataModel(l_stRes.getResID());

        // This call changes the shared data model objects: it clears defaults of edit-mode 3
        // parameters and blanks MAC/MEP values.
        l_asnRes.setSlaParaLst(getSLAParaList(m_testIdMap));

        // For the "CMF" TDT, the name and id get the TOS value appended. Example: name "Link1", id
        // "R1" and TOS value "46" give "Link1:DSCP(46)" and "R1:46". If no TOS parameter is found,
        // the results are "Link1:DSCP()" and "R1:".
        if(null != resInfo.getTDTName() && resInfo.getTDTName().equals("CMF"))
        {
            String val = getTOSValue(m_testIdMap);
            String resName = l_stRes.getResName() + ":" + "DSCP" + "(" + val + ")";
            l_asnRes.setResName(PMSUtil.stringConvertBytes(resName));

            String resID = l_stRes.getResID() + ":" + val;
            l_asnRes.setResID(PMSUtil.stringConvertBytes(resID));
        }

        if (null != l_stRes.getTDTName())
        {
            l_asnRes.setTdtName(PMSUtil.stringConvertBytes(l_stRes.getTDTName()));
        }

        return l_asnRes;
    }

    /**
     * Returns "" for a null map or when no parameter name starts with "TOS". The break only leaves
     * the inner loop, so the first TOS match in each data model overwrites the previous one, and
     * the value from the last data model in the map's iteration order wins.
     */
    private static String getTOSValue(Map<Integer, ISLAMIBParaDataModel> m_testIdMap)
    {
        String tosValue = "";
        if(null == m_testIdMap)
        {
            return tosValue;
        }
        Set<Map.Entry<Integer, ISLAMIBParaDataModel>> entrySet = m_testIdMap.entrySet();
        Iterator<Map.Entry<Integer, ISLAMIBParaDataModel>> itr = entrySet.iterator();
        while (itr.hasNext())
        {
            Map.Entry<Integer, ISLAMIBParaDataModel> entry = itr.next();
            ISLAMIBParaDataModel oDatamodel = entry.getValue();
            List<SLAPara> l_slaParaList = oDatamodel.getSLAParaList();

            if (null != l_slaParaList)
            {
                int iSize = l_slaParaList.size();
                for (int i = 0; i < iSize; i++)
                {
                    SLAPara oSLAPara = l_slaParaList.get(i);
                    if (oSLAPara.getAttributeName().startsWith("TOS"))
                    {
                        tosValue = oSLAPara.getAttributeValue();
                        break;
                    }
                }
            }

        }
        return tosValue;
    }

    /**
     * Plain field copy into a template-info request; both the resource and the source/destination
     * id holder must be non-null because they are read directly.
     */
    public static AsnGetSLAParaTemplateInfoReq getAsnGetSLAParaTemplateInfoReq(int iUserId, int templateId ,
            int resourceTypeID , SrcDestDevId oSrcDestDevId, StResource oStResource)
    {
        AsnGetSLAParaTemplateInfoReq oAsnGetSLAParaTemplateInfoReq = new AsnGetSLAParaTemplateInfoReq();

        oAsnGetSLAParaTemplateInfoReq.setUserID(BigInteger.valueOf(iUserId));
        oAsnGetSLAParaTemplateInfoReq.setTemplateId(BigInteger.valueOf(templateId));

        oAsnGetSLAParaTemplateInfoReq.setResID(PMSUtil.stringConvertBytes(oStResource.getResID()));
        oAsnGetSLAParaTemplateInfoReq.setResourceTypeID(BigInteger.valueOf(resourceTypeID));
        oAsnGetSLAParaTemplateInfoReq.setTdtName(PMSUtil.stringConvertBytes(oStResource.getTDTName()));
        oAsnGetSLAParaTemplateInfoReq.setMainTypeID(BigInteger.valueOf(oStResource.getMainType()));
        oAsnGetSLAParaTemplateInfoReq.setSubTypeID(BigInteger.valueOf(oStResource.getSubType()));
        oAsnGetSLAParaTemplateInfoReq.setSrcDevID(BigInteger.valueOf(oSrcDestDevId.getSrcDevId()));
        oAsnGetSLAParaTemplateInfoReq.setDesDevID(BigInteger.valueOf(oSrcDestDevId.getDestDevId()));

        return oAsnGetSLAParaTemplateInfoReq;
    }
    
    /**
     * 
     * @param m_testIdMap
     * @return
     */
    
    public static AsnTestPathTypeSLAParamLst getSLAParaList(Map<Integer, ISLAMIBParaDataModel> m_testIdMap) {

        // Returns null for a null map. For each test path type, this collects the SLAPara of every
        // MIB attribute into a fresh list and encodes it with getAsnSLAParaList, which also
        // applies the MAC/MEP filter. The output keeps the map's iteration order.
        if (null == m_testIdMap) {
            return null;
        }
        AsnTestPathTypeSLAParamLst oAsnTestPathTypeSLAParamLst = new AsnTestPathTypeSLAParamLst();
        AsnTestPathTypeSLAParam oAsnTestPathTypeSLAParam = null;
        Set<Map.Entry<Integer, ISLAMIBParaDataModel>> entrySet = m_testIdMap.entrySet();
        Iterator<Map.Entry<Integer, ISLAMIBParaDataModel>> itr = entrySet.iterator();
        Map.Entry<Integer, ISLAMIBParaDataModel> entry = null;
        while (itr.hasNext()) {
            oAsnTestPathTypeSLAParam = new AsnTestPathTypeSLAParam();
            entry = itr.next();
            ISLAMIBParaDataModel oDatamodel = entry.getValue();
            List<SLAPara> l_slaParaList = new ArrayList<SLAPara>();
            List<SLAMibParamAttr> allSLAParaAttribute = oDatamodel.getAllSLAParaAttribute();
            SLAMibParamAttr mibParamAttr = null;
            for (Iterator<SLAMibParamAttr> iterator = allSLAParaAttribute.iterator(); iterator.hasNext();) {
                mibParamAttr = iterator.next();
                // SRC_IP attributes are included only when their value is neither "..." nor "".
                // Such values are traced and left out of the message entirely, rather than being
                // sent blank.
                if (mibParamAttr.getResKeyName().equals("SRC_IP") &&
                		!mibParamAttr.getSLAPara().getAttributeValue().equals("...") && !mibParamAttr.getSLAPara().getAttributeValue().equals(""))
                {
                	l_slaParaList.add(mibParamAttr.getSLAPara());	
                }
                else if(mibParamAttr.getResKeyName().equals("SRC_IP") &&
                		(mibParamAttr.getSLAPara().getAttributeValue().equals("...") || mibParamAttr.getSLAPara().getAttributeValue().equals("")))
                {
                	DebugTracer.trace(1, "", "getSLAParaList", "The " + mibParamAttr.getAttrID() + " : "
							+mibParamAttr.getName()+" has the SRC_IP"+mibParamAttr.getSLAPara().getAttributeValue() );
                }
                else {
                    // Edit-mode 3 parameters have their default cleared on the shared data model
                    // object before being added, so the change persists after this call.
                    if (3 == mibParamAttr.getEditMode() && null!=mibParamAttr.getSLAPara()) {
                        mibParamAttr.getSLAPara().setDefaultAttributeValue(""); // Default value is cleared for edit mode 3 params
                    }
                    l_slaParaList.add(mibParamAttr.getSLAPara());
                }
            }
            oAsnTestPathTypeSLAParam.setTestPathTypeId(BigInteger.valueOf(entry.getKey()));
            oAsnTestPathTypeSLAParam.setSlaParaLst(getAsnSLAParaList(l_slaParaList));
            oAsnTestPathTypeSLAParamLst.add(oAsnTestPathTypeSLAParam);

        }
       
        return oAsnTestPathTypeSLAParamLst;
    }

    /**
     * To get Asn data for Menu Query Req
     * 
     * @param iUserId
     * @param oConditionList
     * @param strCurrValue
     * @param strAppName
     * @param oISLAParentPanel
     * @param iKey
     * @return
     */
    public static AsnQueryMenuReq getQueryMenuReq(int iUserId, List<String> oConditionList, String strCurrValue,
            String strAppName,ISLAParentPanel oISLAParentPanel,Integer iKey)
    {
        // The resource type sent is the panel's type identifier, and the TDT name comes from the
        // panel's resource; the condition tokens are resolved by getConditionList.
        AsnQueryMenuReq oAsnQueryMenuReq = new AsnQueryMenuReq();
        oAsnQueryMenuReq.setUserID(BigInteger.valueOf(iUserId));
        oAsnQueryMenuReq.setStrCurValue(PMSUtil.stringConvertBytes(strCurrValue));
        oAsnQueryMenuReq.setStrName(PMSUtil.stringConvertBytes(strAppName));
        oAsnQueryMenuReq.setLstCondition(getConditionList(oConditionList, oISLAParentPanel,iKey));
        oAsnQueryMenuReq.setResTypeId(BigInteger.valueOf(oISLAParentPanel.getResTypeIdntfr()));
        oAsnQueryMenuReq.setTdtName(PMSUtil.stringConvertBytes(oISLAParentPanel.getStResource().getTDTName()));
        return oAsnQueryMenuReq;
    }

    /**
     * 
     * @param iUserId
     * @param oConditionList
     * @param strCurrValue
     * @param strAppName
     * @param oISLAParentPanel
     * @param iKey
     * @return
     */
    public static AsnQueryMenuReq getQueryMenuReqForInterface(int iUserId, List<String> oConditionList,
            String strCurrValue, String strAppName, ISLAParentPanel oISLAParentPanel, Integer iKey)
    {
        AsnQueryMenuReq oAsnQueryMenuReq = new AsnQueryMenuReq();
        oAsnQueryMenuReq.setUserID(BigInteger.valueOf(iUserId));
        oAsnQueryMenuReq.setStrCurValue(PMSUtil.stringConvertBytes(strCurrValue));
        oAsnQueryMenuReq.setStrName(PMSUtil.stringConvertBytes(strAppName));
        oAsnQueryMenuReq.setLstCondition(getConditionList(oConditionList, oISLAParentPanel, iKey));
 
        // Unlike getQueryMenuReq, the resTypeId field carries the resource's NE id unless the
        // panel's type identifier is 7500. Example: with identifier 7500 the field is 7500; with
        // 1200 and NE id 35 it is 35.
        if(7500!=oISLAParentPanel.getResTypeIdntfr() )
        {
            oAsnQueryMenuReq.setResTypeId(BigInteger.valueOf(oISLAParentPanel.getStResource().getNeID()));
        }
        else
        {
            oAsnQueryMenuReq.setResTypeId(BigInteger.valueOf(oISLAParentPanel.getResTypeIdntfr()));
        }
        oAsnQueryMenuReq.setTdtName(PMSUtil.stringConvertBytes(oISLAParentPanel.getStResource().getTDTName()));
        return oAsnQueryMenuReq;
    }

    /**
     * 
     * @param oConditionList
     * @param oISLAParentPanel
     * @param iKey
     * @return
     */
    private static AsnConditionList getConditionList(List<String> oConditionList, ISLAParentPanel oISLAParentPanel, Integer iKey)
    {
        // Each non-empty token becomes one name/value condition, and empty tokens are dropped.
        // "@DEVID" takes the NE id, and the three interface and destination tokens come from
        // extended attributes through getStrExtAttrValue. Any other "@" token must be "@" followed
        // by an integer attribute id. Other strings are sent as both name and value, and the list
        // order is kept.
        StResource oStResource = oISLAParentPanel.getStResource();
        AsnConditionList oAsnConditionList = new AsnConditionList();
        String condition = "";
        AsnMenuCondition oAsnMenuCondition = null;
        for (int i = 0; i < oConditionList.size(); i++)
        {
            oAsnMenuCondition = new AsnMenuCondition();
            condition = oConditionList.get(i);
            if (!"".equals(condition))
            {
                if (condition.equals("@DEVID"))
                {
                    oAsnMenuCondition.setStrName(PMSUtil.stringConvertBytes("@DEVID"));
                    oAsnMenuCondition.setStrValue(PMSUtil.stringConvertBytes(String.valueOf(oStResource.getNeID())));
                }
                else if (condition.equals("@DESTINATION_NE_ID"))
                {
                    oAsnMenuCondition.setStrName(PMSUtil.stringConvertBytes("@DESTINATION_NE_ID"));
                    oAsnMenuCondition.setStrValue(PMSUtil.stringConvertBytes(getStrExtAttrValue("@DESTINATION_NE_ID", oStResource)));
                    
                }
                else if(condition.equals("@SRC_INTERFACE_NAME"))
                {
                	oAsnMenuCondition.setStrName(PMSUtil.stringConvertBytes("@SRC_INTERFACE_NAME"));
                    oAsnMenuCondition.setStrValue(PMSUtil.stringConvertBytes(getStrExtAttrValue("@SRC_INTERFACE_NAME", oStResource)));
                }
                else if(condition.equals("@DEST_INTERFACE_NAME"))
                {
                	oAsnMenuCondition.setStrName(PMSUtil.stringConvertBytes("@DEST_INTERFACE_NAME"));
                    oAsnMenuCondition.setStrValue(PMSUtil.stringConvertBytes(getStrExtAttrValue("@DEST_INTERFACE_NAME", oStResource)));
                }
                else if (String.valueOf(condition.charAt(0)).equals("@"))
                {
                    // The text after "@" must parse as an int, or Integer.parseInt throws
                    // NumberFormatException. Example: "@12" looks up the component for attribute
                    // 12 under iKey, and its current value is sent, or "" when the panel has no
                    // such component.
                    int attrID = Integer.parseInt(condition.substring(1));
                
                    ISLAComponent oSlaComponent = oISLAParentPanel.getComponent(iKey, attrID);
                    String strValue = "";
                    if(null!=oSlaComponent)
                    {
                      strValue = oSlaComponent.getDataModel().getSLAPara().getAttributeValue();
                    }
                    oAsnMenuCondition.setStrName(PMSUtil.stringConvertBytes(condition));
                    oAsnMenuCondition.setStrValue(PMSUtil.stringConvertBytes(strValue));
                }
                else
                {
                    oAsnMenuCondition.setStrName(PMSUtil.stringConvertBytes(condition));
                    oAsnMenuCondition.setStrValue(PMSUtil.stringConvertBytes(condition));
                }
                oAsnConditionList.add(oAsnMenuCondition);
            }
        }
        return oAsnConditionList;
    }

    /**
     * Looks up the extended attribute named by strName without its leading
     * character; returns strName itself when no value is found.
     * 
     * @param strName
     * @param oStResource
     */
    public static String getStrExtAttrValue(String strName, StResource oStResource)
    {
    	// Null or empty names are returned unchanged. Otherwise the first character is dropped and
    	// the first extended attribute with that key wins. Example: "@DESTINATION_NE_ID" is looked
    	// up as "DESTINATION_NE_ID"; a value "17" returns "17". A missing key, or a match with a
    	// null value, returns "@DESTINATION_NE_ID".
    	if(null == strName || strName.isEmpty())
    	{
    		return strName;
    	}
    	String strAttrName = strName.substring(1);
        // The resource's extended attribute list must be non-null here, because its size is read
        // without a check.
        List<StExtAttrParam> StExtAttrParamList = oStResource.getExtAttrParamList();
        StExtAttrParam oStExtAttrParam = null;
        String strParamValue = null;
        for(int i = 0; i < StExtAttrParamList.size(); i++)
        {
            oStExtAttrParam = StExtAttrParamList.get(i);
            if(oStExtAttrParam.getAttrKey().equals(strAttrName))
            {
            	strParamValue = oStExtAttrParam.getAttrValue();
            	break;
            }
        }
        if(null != strParamValue)
        {
        	return strParamValue;
        }
        else
        {
        	return strName;
        }
    }

    /**
     * The dialog title and column names are translated through PerfResourceMgr resource strings,
     * while the item values are only decoded from bytes. The column and value arrays are sized
     * separately from their own ASN lists, so their lengths need not match.
     */
    public static MenuQueryResp getQueryMenuRes(AsnQueryMenuResp oAsnQueryMenuResp)
    {
        MenuQueryResp oMenuQueryResp = new MenuQueryResp();
        String strTitle = PMSUtil.bytesConvertString(oAsnQueryMenuResp.getStrName());
        oMenuQueryResp.setDialogName(PerfResourceMgr.getInstance().getResString(strTitle));
        String l_parentDialogName = "";
        // The parent name is set only when the response carries one, so MenuQueryResp keeps its
        // own default otherwise.
        if (null != oAsnQueryMenuResp.getStrParent())
        {
            l_parentDialogName = PMSUtil.bytesConvertString(oAsnQueryMenuResp.getStrParent());
        }
        if (null != oAsnQueryMenuResp.getStrParent() && null != l_parentDialogName)
        {
            oMenuQueryResp.setParentName(PMSUtil.bytesConvertString(oAsnQueryMenuResp.getStrParent()));
        }
        AsnPMSStringList oAsnPMSStringList = oAsnQueryMenuResp.getLstMenuName();
        String[] l_strColumnNames = new String[oAsnPMSStringList.size()];
        String columnName = "";
        for (int i = 0; i < oAsnPMSStringList.size(); i++)
        {
            columnName = PMSUtil.bytesConvertString(oAsnPMSStringList.get(i));
            l_strColumnNames[i] = PerfResourceMgr.getInstance().getResString(columnName);
        }
        oMenuQueryResp.setColumnNames(l_strColumnNames);

        oAsnPMSStringList = oAsnQueryMenuResp.getLstItemValue();
        String[] l_strValues = new String[oAsnPMSStringList.size()];
        for (int i = 0; i < oAsnPMSStringList.size(); i++)
        {
            l_strValues[i] = PMSUtil.bytesConvertString(oAsnPMSStringList.get(i));
        }
        oMenuQueryResp.setValues(l_strValues);
        return oMenuQueryResp;
    }

    /**
     * Builds the key of an SLA from the source device id, the destination id
     * and the resource id.
     * 
     * @param iSourceDevId
     * @param iDestinationId
     * @param strResID
     * @return
     */
    public String getSLAParamKey(int iSourceDevId, int iDestinationId, String strResID)
    {
        // Instance method, unlike the rest of the class. Example: source 3, destination 7 and
        // resource "R1" give "3_7_R1".
        return iSourceDevId + "_" + iDestinationId + "_" + strResID;
    }
}
