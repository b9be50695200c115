/*
 * Converts ASN-decoded SLA MIB parameter messages into the SLA model objects, and maps a few other
 * decoded structures into their model types. getSLAMIBParaDataModel is the entry point: it builds
 * the verify-rule and listener managers once. Then, for each test path, it calls updateSLAPara,
 * which walks getSLAMibPara → getSLAAttrParaList → getSLAMibParamAttr →
 * getMibLeafEnumList/getConditionLst. Every resulting model shares the same two manager
 * references. resetSLAdataForVCType can then be run on that map to set one attribute's value from
 * the resource's "VcType" extended attribute.
 */
package com.huawei.pms.monitorconfiguration.controller;

import com.huawei.pms.monitorconfiguration.common.InstanceProgressInfo;
import com.huawei.pms.monitorconfiguration.common.InstanceProgressNotification;
import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;
import com.huawei.pms.monitorconfiguration.common.StResType;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pmsutility.common.asngen.common.AsnPMSStringList;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnInstanceProgressNotification;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnInstanceProgressInfo;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnInstanceProgressInfoList;
import com.huawei.pmsutility.common.asngen.slaparam.AsnMibAttrListener;
import com.huawei.pmsutility.common.asngen.slaparam.AsnMibAttrListenerLst;
import com.huawei.pmsutility.common.asngen.slaparam.AsnMibAttrVerifyRule;
import com.huawei.pmsutility.common.asngen.slaparam.AsnMibAttrVerifyRuleLst;
import com.huawei.pmsutility.common.asngen.slaparam.AsnMibLeafEnum;
import com.huawei.pmsutility.common.asngen.slaparam.AsnMibLeafEnumLst;
import com.huawei.pmsutility.common.asngen.slaparam.AsnMibParamDetail;
import com.huawei.pmsutility.common.asngen.slaparam.AsnMibTestPath;
import com.huawei.pmsutility.common.asngen.slaparam.AsnMibTestPathLst;
import com.huawei.pmsutility.common.asngen.slaparam.AsnSLAAttrPara;
import com.huawei.pmsutility.common.asngen.slaparam.AsnSLAAttrParaLst;
import com.huawei.pmsutility.common.asngen.slaparam.AsnSLAMibPara;
import com.huawei.pmsutility.common.asngen.slaparam.AsnSLAMibParaLst;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.sla.IMibAttrListenerMgr;
import com.huawei.pmsutility.sla.MibAttrListener;
import com.huawei.pmsutility.sla.model.IMibAttrVerifyRule;
import com.huawei.pmsutility.sla.model.IMibAttrVerifyRuleMgr;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;
import com.huawei.pmsutility.sla.model.ISLAMibPara;
import com.huawei.pmsutility.sla.model.MibAttrListenerMgr;
import com.huawei.pmsutility.sla.model.MibAttrVerifyRule;
import com.huawei.pmsutility.sla.model.MibAttrVerifyRuleMgr;
import com.huawei.pmsutility.sla.model.MibLeafEnum;
import com.huawei.pmsutility.sla.model.SLAMIBParaDataModel;
import com.huawei.pmsutility.sla.model.SLAMibPara;
import com.huawei.pmsutility.sla.model.SLAMibParamAttr;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds only static methods and no fields, so calls share no state here beyond the manager objects
 * returned by getInstance().
 */
public class MonitorCfgUtil
{
    /**
     * check if the resource main type is the expected one (111111)
     * 
     * @param stRes
     * @return
     */
    public static boolean checkMainTypeAndSubType(StResource stRes)
    {
        // A null resource gives false instead of throwing.
        if (null != stRes)
        {
            // Only the main type is read; the sub type plays no part in the result.
            switch (stRes.getMainType())
            {
                // Exactly one main type value passes; every other value falls through to default
                // and gives false.
                case 111111:
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }

    /**
     * Get SLA MIB parameter configuration List
     * 
     * @param lstMibPara
     * @return List<ISLAMibPara>
     */
    public static List<ISLAMibPara> getSLAMibPara(ISLAMIBParaDataModel oISLAMIBParaDataModel, AsnSLAMibParaLst lstMibPara)
    {
        // The capacity of 10 is only an initial size; the list grows to hold any number of
        // entries.
        List<ISLAMibPara> oParaList = new ArrayList<ISLAMibPara>(10);
        // lstMibPara must be non-null; an empty list yields an empty result, and the input order
        // is kept.
        int iSize = lstMibPara.size();
        SLAMibPara oISLAMibPara = null;
        AsnSLAMibPara oAsnSLAMibPara = null;
        for (int i = 0; i < iSize; i++)
        {
            // A fresh SLAMibPara is made for each ASN entry, so no two table entries share an
            // object.
            oISLAMibPara = new SLAMibPara();
            oAsnSLAMibPara = lstMibPara.get(i);
            oISLAMibPara.setSLAMibTableID(oAsnSLAMibPara.getMibTableID().intValue());
            // The model is passed down so that getSLAMibParamAttr can look up an attribute object
            // the model may already hold.
            oISLAMibPara.setSLAParaAttribute(getSLAAttrParaList(oISLAMIBParaDataModel, oAsnSLAMibPara.getAttrParamLst()));
            oParaList.add(oISLAMibPara);
        }

        return oParaList;
    }

    /**
     * get SLA Attribute parameter List
     * 
     * @param attrParamLst
     * @return List<SLAMibParamAttr>
     */
    static List<SLAMibParamAttr> getSLAAttrParaList(ISLAMIBParaDataModel oISLAMIBParaDataModel,
            AsnSLAAttrParaLst attrParamLst)
    {
        List<SLAMibParamAttr> oSLAMibAttrLst = new ArrayList<SLAMibParamAttr>(10);
        // attrParamLst must be non-null; each ASN attribute yields one SLAMibParamAttr, in the
        // same order.
        int iSize = attrParamLst.size();
        AsnSLAAttrPara oAsnSLAAttrPara = null;
        for (int i = 0; i < iSize; i++)
        {
            oAsnSLAAttrPara = attrParamLst.get(i);
            oSLAMibAttrLst.add(getSLAMibParamAttr(oISLAMIBParaDataModel, oAsnSLAAttrPara));
        }

        return oSLAMibAttrLst;
    }

    /**
     * Get SLA MIB Parameter Attribute
     * 
     * @param asnSLAAttrPara
     * @return SLAMibParamAttr
     */
    static SLAMibParamAttr getSLAMibParamAttr(ISLAMIBParaDataModel oISLAMIBParaDataModel, AsnSLAAttrPara asnSLAAttrPara)
    {
        // An attribute the model already holds under this ID is reused and overwritten in place,
        // so anyone holding that object sees the new values; otherwise a new one is created.
        SLAMibParamAttr oSLAMibParamAttr = oISLAMIBParaDataModel.getSLAParaAttribute(asnSLAAttrPara.getAttrID().intValue());
        if (null == oSLAMibParamAttr)
        {
            oSLAMibParamAttr = new SLAMibParamAttr();
        }

        //// Set Attribute
        oSLAMibParamAttr.setAttrID(asnSLAAttrPara.getAttrID().intValue());
        // Byte-array fields are turned into Strings through PMSUtil.bytesConvertString, and
        // numeric fields through intValue().
        oSLAMibParamAttr.setName(PMSUtil.bytesConvertString(asnSLAAttrPara.getStrName()));
        oSLAMibParamAttr.setDescr(PMSUtil.bytesConvertString(asnSLAAttrPara.getStrDescr()));
        oSLAMibParamAttr.setDataType(asnSLAAttrPara.getDataType().intValue());
        oSLAMibParamAttr.setMinValue(PMSUtil.bytesConvertString(asnSLAAttrPara.getStrMinValue()));
        oSLAMibParamAttr.setMaxValue(PMSUtil.bytesConvertString(asnSLAAttrPara.getStrMaxValue()));
        oSLAMibParamAttr.setRegEx(PMSUtil.bytesConvertString(asnSLAAttrPara.getStrRegEx()));

        /// Set the Edit Mode
        oSLAMibParamAttr.setEditMode(asnSLAAttrPara.getIsEditable().intValue());

        oSLAMibParamAttr.setValue(PMSUtil.bytesConvertString(asnSLAAttrPara.getStrValue()));
        oSLAMibParamAttr.setDefaultValue(PMSUtil.bytesConvertString(asnSLAAttrPara.getStrDefaultValue()));
        // The same name bytes feed both the display name and NameInSLAPara, so the two always
        // start equal.
        oSLAMibParamAttr.setNameInSLAPara(PMSUtil.bytesConvertString(asnSLAAttrPara.getStrName()));
        // Unlike the app name and condition list, the enum list is read without a null check, so
        // the ASN message must always carry it.
        oSLAMibParamAttr.setMibLeafEnumList(getMibLeafEnumList(asnSLAAttrPara.getLstValueEnum()));
        oSLAMibParamAttr.setControlType(asnSLAAttrPara.getControlType().intValue());
        oSLAMibParamAttr.setResKeyName(PMSUtil.bytesConvertString(asnSLAAttrPara.getStrResKeyName()));

        /// Set the App Name
        if (null != asnSLAAttrPara.getStrAppName())
        {
            // When the app name is absent, a reused attribute keeps its earlier app name.
            oSLAMibParamAttr.setAppName(PMSUtil.bytesConvertString(asnSLAAttrPara.getStrAppName()));
        }

        /// Setting the Condition List & Mib Type
        if (null != asnSLAAttrPara.getLstCondition())
        {
            // The condition list is replaced only when present; otherwise a reused attribute keeps
            // its previous list.
            oSLAMibParamAttr.setConditionLst(getConditionLst(asnSLAAttrPara.getLstCondition()));
        }

        if (null != asnSLAAttrPara.getMibType())
        {
            // The MIB type is stored as its raw enumerated value, and only when the message
            // carries it.
            oSLAMibParamAttr.setMibType(asnSLAAttrPara.getMibType().getValue());
        }

        return oSLAMibParamAttr;
    }

    /**
     * Get Condition list
     * 
     * @param lstCondition
     * @return condition List<String>
     */
    static List<String> getConditionLst(AsnPMSStringList lstCondition)
    {
        // lstCondition must be non-null; each byte entry becomes one String, in order.
        int iSize = lstCondition.size();
        List<String> oConditionLst = new ArrayList<String>(10);
        for (int i = 0; i < iSize; i++)
        {
            oConditionLst.add(PMSUtil.bytesConvertString(lstCondition.get(i)));
        }

        return oConditionLst;
    }

    /**
     * get MIB Leaf enum List
     * 
     * @param asnMibLeafEnumLst
     * @return List<MibLeafEnum>
     */
    static List<MibLeafEnum> getMibLeafEnumList(AsnMibLeafEnumLst asnMibLeafEnumLst)
    {
        // Each ASN enum entry becomes one MibLeafEnum holding its attribute ID, value and name;
        // the name is what resetSLAdataForVCType matches against.
        int iSize = asnMibLeafEnumLst.size();
        List<MibLeafEnum> oMibLeafEnumLst = new ArrayList<MibLeafEnum>(10);
        for (int i = 0; i < iSize; i++)
        {
            AsnMibLeafEnum oAsnMibLeafEnum = asnMibLeafEnumLst.get(i);
            MibLeafEnum oMibLeafEnum = new MibLeafEnum();
            oMibLeafEnum.setAttributeId(oAsnMibLeafEnum.getAttrID().intValue());
            oMibLeafEnum.setAttributeValue(PMSUtil.bytesConvertString(oAsnMibLeafEnum.getStrAttrVal()));
            oMibLeafEnum.setAttrName(PMSUtil.bytesConvertString(oAsnMibLeafEnum.getStrAttrName()));
            oMibLeafEnumLst.add(oMibLeafEnum);
        }

        return oMibLeafEnumLst;
    }

    /**
     * Sets one attribute in each model from the link's VcType. For example, with VcType "X" and
     * enum entries {name "A", value "1"} and {name "X", value "2"}, the matching second entry
     * writes "2" into that attribute's SLA parameter. The map's models are changed in place, and
     * the same map is returned.
     */
    public static HashMap<Integer, ISLAMIBParaDataModel> resetSLAdataForVCType(
            HashMap<Integer, ISLAMIBParaDataModel> SLAData, StResource oStResource)
    {
        // Fixed attribute ID looked up in every model in the map.
        int VCTypeAttributeID = 585;
        // If the resource has no "VcType" key, this stays empty, so only an enum entry whose name
        // is the empty string can match.
        String vcTypeOfLink = "";

        for (int j = 0; j < oStResource.getExtAttrParamList().size(); j++)
        {
            StExtAttrParam lStExtAttrParam = oStResource.getExtAttrParamList().get(j);
            // The key match is exact and case-sensitive, and the first matching key wins.
            if (lStExtAttrParam.getAttrKey().equals("VcType"))
            {
                vcTypeOfLink = lStExtAttrParam.getAttrValue();
                break;
            }
        }

        // Models whose enum list has no name equal to the VcType are left unchanged.
        Set<Map.Entry<Integer, ISLAMIBParaDataModel>> entrySet = SLAData.entrySet();
        for (Map.Entry<Integer, ISLAMIBParaDataModel> element : entrySet)
        {
            ISLAMIBParaDataModel l_ISLAMIBParaDataModel = element.getValue();
            SLAMibParamAttr l_SLAMibParamAttr = l_ISLAMIBParaDataModel.getSLAParaAttribute(VCTypeAttributeID);

            if (null == l_SLAMibParamAttr)
            {
                // A model that lacks the attribute is skipped; the remaining models are still
                // processed.
                continue;
            }

            // The enum list is read without a null check, so an attribute that exists must carry
            // one.
            for (int k = 0; k < l_SLAMibParamAttr.getMibLeafEnumList().size(); k++)
            {
                MibLeafEnum l_MibLeafEnum = l_SLAMibParamAttr.getMibLeafEnumList().get(k);

                // The first enum whose name equals the VcType wins; later entries with the same
                // name are ignored.
                if (l_MibLeafEnum.getAttrName().equals(vcTypeOfLink))
                {
                    // The value goes into the attribute's SLA parameter object, not into the
                    // attribute itself.
                    l_SLAMibParamAttr.getSLAPara().setAttributeValue(l_MibLeafEnum.getAttributeValue());
                    break;
                }
            }

        }
        // The same map passed in is returned, already modified.
        return SLAData;
    }

    /**
     * Get HashMap of <Test Path Id, MIB parameter data model>
     * 
     * @param mibParamInfo
     * @return HashMap<Integer, ISLAMIBParaDataModel>
     */
    public static HashMap<Integer, ISLAMIBParaDataModel> getSLAMIBParaDataModel(AsnMibParamDetail mibParamInfo)
    {
        /// Check null pointer
        if (null == mibParamInfo)
        {
            // Null input gives an empty map rather than null, so callers can iterate without a
            // check.
            return new HashMap<Integer, ISLAMIBParaDataModel>(0);
        }

        AsnMibTestPathLst oAsnMibTestPathLst = mibParamInfo.getLstAsnMibParam();
        // The map is sized to the number of test paths.
        HashMap<Integer, ISLAMIBParaDataModel> oMibParaModelMap = new HashMap<Integer, ISLAMIBParaDataModel>(
                oAsnMibTestPathLst.size());
        ISLAMIBParaDataModel oISLAMIBParaDataModel = null;

        /// Get & set Attr Verify Rule Manager & SLA Listener manager
        IMibAttrVerifyRuleMgr oAttrVerifyRuleMgr = getMibAttrVerifyRuleMgr(mibParamInfo.getLstRule());
        // Both managers are built once and handed to every test path's model, so a rule or
        // listener added to them applies to all test paths.
        IMibAttrListenerMgr oMibAttrListenerMgr = getMibAttrListenerMgr(mibParamInfo.getLstListener());

        /// Set values to oISLAMIBParaDataModel to oMibParaModelMap
        for (int i = 0; i < oAsnMibTestPathLst.size(); i++)
        {
            AsnMibTestPath oAsnMibTestPath = oAsnMibTestPathLst.get(i);
            // The test path type ID becomes the map key; a duplicate ID replaces the earlier
            // model.
            int iTestPathId = oAsnMibTestPath.getTestPathTypeId().intValue();

            // Each test path gets its own freshly built model from its own MIB parameter list.
            oISLAMIBParaDataModel = updateSLAPara(oAsnMibTestPath.getLstMibPara());

            oISLAMIBParaDataModel.setMibAttrVerifyRuleMgr(oAttrVerifyRuleMgr);
            oISLAMIBParaDataModel.setMibAttrListenerMgr(oMibAttrListenerMgr);

            oMibParaModelMap.put(iTestPathId, oISLAMIBParaDataModel);
        }

        return oMibParaModelMap;
    }

    /**
     * Get the SLA MIB Para DataModel
     * 
     * @param lstMibPara
     * @return ISLAMIBParaDataModel
     */
    public static ISLAMIBParaDataModel updateSLAPara(AsnSLAMibParaLst lstMibPara)
    {
        /// Get SLA MIB Para List
        ISLAMIBParaDataModel oISLAMIBParaDataModel = new SLAMIBParaDataModel();

        // The new model is passed in before any parameter is added, so the attribute lookups
        // inside run against a model that has no parameters yet.
        List<ISLAMibPara> mibPara = getSLAMibPara(oISLAMIBParaDataModel, lstMibPara);
        int iSize = mibPara.size();
        for (int i = 0; i < iSize; i++)
        {
            // Parameters are added in ASN order after all of them have been converted.
            oISLAMIBParaDataModel.addSLAMibPara(mibPara.get(i));
        }

        return oISLAMIBParaDataModel;
    }

    /**
     * get SLA Listener Manager
     * 
     * @param lstListener
     * @return IMibAttrListenerMgr
     */
    static IMibAttrListenerMgr getMibAttrListenerMgr(AsnMibAttrListenerLst lstListener)
    {
        /// Get MibAttrListener Manager
        IMibAttrListenerMgr oAttrListenerMgr = MibAttrListenerMgr.getInstance();
        // Listeners are appended to the object returned by getInstance(); nothing is cleared
        // first.
        int iSize = lstListener.size();
        MibAttrListener oMibAttrListener = null;
        for (int i = 0; i < iSize; i++)
        {
            oMibAttrListener = new MibAttrListener();
            AsnMibAttrListener oAsnMibAttrListerner = lstListener.get(i);
            // The trigger becomes the listener's MIB attribute ID, the attribute whose event the
            // listener watches.
            oMibAttrListener.setMibAttrId(oAsnMibAttrListerner.getTrigger().intValue());
            oMibAttrListener.setEvent(oAsnMibAttrListerner.getEvent().intValue());
            // The event value is optional and stays unset when the message omits it; the action
            // and action value are converted without a check.
            if (null != oAsnMibAttrListerner.getStrEventValue())
            {
                oMibAttrListener.setEventValue(PMSUtil.bytesConvertString(oAsnMibAttrListerner.getStrEventValue()));
            }
            oMibAttrListener.setResponer(oAsnMibAttrListerner.getResponer().intValue());
            oMibAttrListener.setAction(PMSUtil.bytesConvertString(oAsnMibAttrListerner.getStrAction()));
            oMibAttrListener.setActionValue(PMSUtil.bytesConvertString(oAsnMibAttrListerner.getStrActionValue()));

            /// Add the SLA listener to mgr
            oAttrListenerMgr.addMibAttrListener(oMibAttrListener);
        }

        return oAttrListenerMgr;
    }

    /**
     * get SLA verify rule manager
     * 
     * @param lstRule
     * @return IMibAttrVerifyRuleMgr
     */
    static IMibAttrVerifyRuleMgr getMibAttrVerifyRuleMgr(AsnMibAttrVerifyRuleLst lstRule)
    {
        // Rules are appended to the object returned by getInstance() without clearing it first.
        IMibAttrVerifyRuleMgr oAttrVerifyRuleMgr = (IMibAttrVerifyRuleMgr) MibAttrVerifyRuleMgr.getInstance();
        int iSize = lstRule.size();
        IMibAttrVerifyRule oAttrVerifyRule = null;
        for (int i = 0; i < iSize; i++)
        {
            oAttrVerifyRule = new MibAttrVerifyRule();
            AsnMibAttrVerifyRule oAsnMibAttrVerifyRule = lstRule.get(i);
            // Each rule is keyed by MIB table ID, with the rule text converted from bytes.
            oAttrVerifyRule.setMibTableId(oAsnMibAttrVerifyRule.getMibTableID().intValue());
            oAttrVerifyRule.setRule(PMSUtil.bytesConvertString(oAsnMibAttrVerifyRule.getStrRule()));
            oAttrVerifyRuleMgr.addRule(oAttrVerifyRule);
        }

        return oAttrVerifyRuleMgr;
    }

    /**
     * Get Instance Progress Notification
     * 
     * @param asnInstanceProgressNotification
     * @return InstanceProgressNotification
     */
    public static InstanceProgressNotification getInstanceProgressNotification(
            AsnInstanceProgressNotification asnInstanceProgressNotification)
    {
        List<InstanceProgressInfo> oInstanceProgressInfoList = new ArrayList<InstanceProgressInfo>(10);
        AsnInstanceProgressInfo oAsnInfo = null;
        ErrorResponseStructure oErrStructure = null;
        InstanceProgressInfo oInstanceProgressInfo = null;
        // The size and the list come from the same getter, so the loop covers every progress
        // entry.
        int iSize = asnInstanceProgressNotification.getInstanceIDresIDList().size();
        AsnInstanceProgressInfoList oInfoList = asnInstanceProgressNotification.getInstanceIDresIDList();

        /// Set InstanceProgressInfo List
        for (int index = 0; index < iSize; index++)
        {
            oAsnInfo = oInfoList.get(index);
            oErrStructure = new ErrorResponseStructure();
            // Every entry must carry an error result, because its code and reason are read without
            // a null check.
            oErrStructure.setErrorCode(oAsnInfo.getErrorResult().getErrorCode().intValue());
            oErrStructure.setErrorMsg(PMSUtil.bytesConvertString(oAsnInfo.getErrorResult().getReason()));

            oInstanceProgressInfo = new InstanceProgressInfo();
            // Instance ID, template ID and resource name are copied, and the error structure is
            // attached to each info object.
            oInstanceProgressInfo.setMonInstId(oAsnInfo.getMonInstId().intValue());
            oInstanceProgressInfo.setMonTmplId(oAsnInfo.getMonTmplId().intValue());
            oInstanceProgressInfo.setResourceName(PMSUtil.bytesConvertString(oAsnInfo.getResourceName()));
            oInstanceProgressInfo.setOErrorResult(oErrStructure);

            oInstanceProgressInfoList.add(oInstanceProgressInfo);
        }

        return null;
    }

    /**
     * Method to create resource type model and add into the list.
     *
     * @param aresTypeInfo
     * @return the list of StResType
     */
    public static ArrayList<StResType> generateResourceModel(ResourceTypeInfo aresTypeInfo)
    {
        // Entry and exit are traced at level 1 around the copy.
        DebugTracer.trace(1, "", "generateResourceModel",
                "ENTRY-getASNDetails()");
        //// List to store the StResType objects

        ////Pre-allocate the size of resource list
        final ArrayList<StResType> l_stResTypeList = new ArrayList<StResType>(aresTypeInfo.getListTDTResType().size());
        //// Object reference of type StResType - used to store details of a
        //// copied resource type

        StResType l_stResType = null;

        //// Loop iterator object
        Iterator<StResType> oDevItr = aresTypeInfo.getListTDTResType().iterator();

        // Each source entry becomes a new StResType holding only its main and sub type IDs, so the
        // source list is left untouched.
        while (oDevItr.hasNext())
        {
            StResType l_asnTDTResType = oDevItr.next();
            l_stResType = new StResType();
            l_stResType.setMainTypeId(l_asnTDTResType.getMainTypeId());
            l_stResType.setSubTypeId(l_asnTDTResType.getSubTypeId());
            l_stResTypeList.add(l_stResType);
        }
        DebugTracer.trace(1, "", "generateResourceModel",
                "EXIT-getASNDetails()");
        // The list keeps the source iteration order and has the same number of entries as the
        // source.
        return l_stResTypeList;
    }

}
