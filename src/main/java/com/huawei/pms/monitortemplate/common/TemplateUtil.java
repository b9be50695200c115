/*
 * Static helpers for monitoring templates. They cast indicator lists between the generic
 * TemplateIndicatorInfo type and its data and TCA subtypes, and look up templates and indicators
 * by resource type ID or indicator ID. They also merge a user's selection into the full indicator
 * list, and build a backup of a saved template. For the backup, getBackUpTemplate changes the
 * existing template in place, adding member resource types that appear only in the modified
 * template and setting member IDs to -1. createBackUpTempate then stores a given template under a
 * time-stamped name through CommonTemplateController. The class has no fields, so each call works
 * only on its arguments.
 */
package com.huawei.pms.monitortemplate.common;

import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.datamodel.ResTypeTDTInfo;
import com.huawei.pms.monitortemplate.data.common.TemplateOperationResult;
import com.huawei.pms.monitortemplate.data.datamonitortemplate.PerfMonitoringTemplateDetails;
import com.huawei.pms.monitortemplate.data.tcamonitortemplate.TCATemplateDetails;
import com.huawei.pms.monitortemplate.data.tcamonitortemplate.TCATemplateIndicatorInfo;
import com.huawei.pms.templatemanagement.controller.CommonTemplateController;
import com.huawei.pms.templatemanagement.data.CommonIndicatorConfiguration;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pms.templatemanagement.data.DefaultTempResModel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.resourcetree.ResSubTypeInfo;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.IndicatorGroupInfo;
import com.swimap.iview.util.DebugTracer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class TemplateUtil
{
    
    static public List<DataTemplateIndicatorInfo> convertToDataTemplate(
            List<TemplateIndicatorInfo> input)
    {
    
        // The cast keeps each element as the same object. An element of another subtype throws
        // ClassCastException, a null element is added as null, and null input gives an empty list.
        List<DataTemplateIndicatorInfo> oDataTempIndiLst = new ArrayList<DataTemplateIndicatorInfo>();
        if (null != input)
        {
            for (TemplateIndicatorInfo dataTemplateIndicatorInfo : input)
            {
                oDataTempIndiLst.add((DataTemplateIndicatorInfo)dataTemplateIndicatorInfo);
            }
        }
        return oDataTempIndiLst;
    }

    /**
     * Function to convert DataTemplate Indicators to Template Indicator list
     * @param List<DataTemplateIndicatorInfo>
     * @return List<TemplateIndicatorInfo>
     */
    static public List<TemplateIndicatorInfo> convertDataToTemplate(
            List<DataTemplateIndicatorInfo> input)
    {
    
        // No cast is needed because every DataTemplateIndicatorInfo is a TemplateIndicatorInfo.
        // The result is a new list, so adding to or removing from it leaves the input list
        // unchanged.
        List<TemplateIndicatorInfo> oTempIndiLst = new ArrayList<TemplateIndicatorInfo>();
        if (null != input)
        {
            for (TemplateIndicatorInfo dataTemplateIndicatorInfo : input)
            {
                oTempIndiLst.add(dataTemplateIndicatorInfo);
            }
        }
        return oTempIndiLst;
    }

    /**
     * Function to convert Template Indicators to tca Template Indicator list
     * @param List<TemplateIndicatorInfo>
     * @return List<TCATemplateIndicatorInfo>
     */
    static public List<TCATemplateIndicatorInfo> convertToTCATemplate(
            List<TemplateIndicatorInfo> oInput)
    {
    
        // Each element must be a TCATemplateIndicatorInfo or null, or the cast throws
        // ClassCastException. Null input yields an empty list rather than null.
        List<TCATemplateIndicatorInfo> oTCATempIndiLst = new ArrayList<TCATemplateIndicatorInfo>();
        if (null != oInput)
        {
            for (TemplateIndicatorInfo oTemplateIndicatorInfo : oInput)
            {
                oTCATempIndiLst.add((TCATemplateIndicatorInfo)oTemplateIndicatorInfo);
            }
        }
        return oTCATempIndiLst;
    }

    /**
     * Function to convert tca Template Indicators to Template Indicator list
     * @param List<TCATemplateIndicatorInfo>
     * @return List<TemplateIndicatorInfo> 
     */
    static public List<TemplateIndicatorInfo> convertTCAToTemplate(
            List<TCATemplateIndicatorInfo> oInput)
    {
    
        // This widens the element type into a new list. The same element objects are shared with
        // the input.
        List<TemplateIndicatorInfo> oTempIndiLst = new ArrayList<TemplateIndicatorInfo>();
        if (null != oInput)
        {
            for (TemplateIndicatorInfo dataTemplateIndicatorInfo : oInput)
            {
                oTempIndiLst.add(dataTemplateIndicatorInfo);
            }
        }
        return oTempIndiLst;
    }

    public static PerfMonitoringTemplateDetails findTemplateByResType(
            List<PerfMonitoringTemplateDetails> aoTemplateLst, int aiTemplateResTypeID)
    {
    
        // This is a linear search where the first template with a matching resource type wins; for
        // example, resource types 3, 7, 7 searched for 7 return the second entry. The result is
        // null when nothing matches, and a null list throws NullPointerException in the loop.
        PerfMonitoringTemplateDetails oPerfMonitoringTemplateDetails = null;

        int iResTypeID = 0;
        for (PerfMonitoringTemplateDetails oTemplate : aoTemplateLst)
        {
            iResTypeID = oTemplate.getResTypeID();
            if (iResTypeID == aiTemplateResTypeID)
            {
                oPerfMonitoringTemplateDetails = oTemplate;
                break;
            }
        }

        return oPerfMonitoringTemplateDetails;
    }

    /**
     * Function to find Template Indicators by Res Type.
     */
    public static TCATemplateDetails findTCATemplateByResType(
            ArrayList<TCATemplateDetails> aoTemplateLst, int aiTemplateResTypeID)
    {
    
        // This uses the same first-match search as findTemplateByResType. A null list is not
        // guarded here and fails in the loop.
        TCATemplateDetails oTCATemplateDetails = null;

        int iResTypeID = 0;
        for (TCATemplateDetails oTemplate : aoTemplateLst)
        {
            iResTypeID = oTemplate.getResTypeID();
            if (iResTypeID == aiTemplateResTypeID)
            {
                oTCATemplateDetails = oTemplate;
                break;
            }
        }

        return oTCATemplateDetails;
    }

    public static CommonTemplateCreateModel findCommonTemplateByResType(
            List<CommonTemplateCreateModel> aoTemplateLst, int aiTemplateResTypeID)
    {
    
        // Unlike the two searches above, a null list is accepted and simply yields no match.
        if (aoTemplateLst == null)
        {
            return null;
        }
        CommonTemplateCreateModel oTCATemplateDetail = null;

        int iResTypeID = 0;
        for (CommonTemplateCreateModel oTemplate : aoTemplateLst)
        {
            iResTypeID = oTemplate.getResTypeId();
            if (iResTypeID == aiTemplateResTypeID)
            {
                oTCATemplateDetail = oTemplate;
                break;
            }
        }

        return oTCATemplateDetail;
    }

    /**
     * The merge happens only when the operation type is 1 and a selection exists. In every other
     * case the selection list is returned as given, which may be null.
     */
    public static List<TemplateIndicatorInfo> updateDataTemplateSelection(int iOperationType,
            List<TemplateIndicatorInfo> oAllIndicatorLst, List<TemplateIndicatorInfo> selectedIndiList)
    {
    
        // operation type 1: edit template
        if (null != selectedIndiList && iOperationType == 1)
        {
            // Matching entries of the full list are changed in place. Selected indicators with no
            // counterpart in the full list are skipped.
            TemplateIndicatorInfo oFindIndicator = null;
            int iID = 0;
            for (TemplateIndicatorInfo oTemplateIndicatorInfo : selectedIndiList)
            {
                iID = oTemplateIndicatorInfo.getIndicatorInfo().getIndiID();
                oFindIndicator = findIndicator(oAllIndicatorLst, iID);
                if (null != oFindIndicator)
                {
                    ((DataTemplateIndicatorInfo)oFindIndicator).setMonitor(true);
                    // Thresholds are copied only for trend-monitored selections. A selection
                    // without trend monitoring leaves the full-list entry's trend flag and
                    // thresholds as they were.
                    if (((DataTemplateIndicatorInfo)oTemplateIndicatorInfo).isTrendMonitor())
                    { // if indicator trendmonitor true, update thresholds info for trendmonitor.

                        ((DataTemplateIndicatorInfo)oFindIndicator).setTrendMonitor(true);
                        ((DataTemplateIndicatorInfo)oFindIndicator)
                                .setHighThresholdInfo(((DataTemplateIndicatorInfo)oTemplateIndicatorInfo)
                                        .getHighThresholdInfo());
                        ((DataTemplateIndicatorInfo)oFindIndicator)
                                .setLowThresholdInfo(((DataTemplateIndicatorInfo)oTemplateIndicatorInfo)
                                        .getLowThresholdInfo());
                    }
                }
            }
            // The whole list is returned, so unselected indicators stay in it alongside the
            // updated ones. Both lists must hold DataTemplateIndicatorInfo objects, or the casts
            // above throw.
            return oAllIndicatorLst;
        }
        return selectedIndiList;
    }

    /**
     * This does a linear search by indicator ID, where the first match wins and null means no
     * match. Every element must have a non-null indicator info.
     */
    private static TemplateIndicatorInfo findIndicator(List<TemplateIndicatorInfo> indicatorLst, int iID)
    {
    
        TemplateIndicatorInfo oTemplateIndicatorInfo = null;
        int iIndiID = 0;
        for (TemplateIndicatorInfo oTemp : indicatorLst)
        {
            iIndiID = oTemp.getIndicatorInfo().getIndiID();
            if (iID == iIndiID)
            {
                oTemplateIndicatorInfo = oTemp;
                break;
            }
        }
        return oTemplateIndicatorInfo;
    }

    public static List<TemplateIndicatorInfo> updateTCATemplateSelection(
            List<TemplateIndicatorInfo> allIndicatorLst,
            List<TemplateIndicatorInfo> selectedIndiList, int iOperationType)
    {
    
        TemplateIndicatorInfo oTemplateIndiInfo = null;
        TemplateIndicatorInfo findIndicator = null;
        int iIndicatorID = 0;
        // The copy runs for every operation type, and selectedIndiList must not be null. Matching
        // full-list entries take the selection's thresholds, indicator info and group fields.
        for (TemplateIndicatorInfo iTeIndiInfo : selectedIndiList)
        {
            oTemplateIndiInfo = iTeIndiInfo;
            iIndicatorID = oTemplateIndiInfo.getIndicatorInfo().getIndiID();
            findIndicator = findIndicator(allIndicatorLst, iIndicatorID);
            if (null != findIndicator)
            {
                ((TCATemplateIndicatorInfo)findIndicator)
                        .setHighThresholdInfo(((TCATemplateIndicatorInfo)oTemplateIndiInfo)
                                .getHighThresholdInfo());
                findIndicator.setIndicatorInfo(oTemplateIndiInfo.getIndicatorInfo());

                findIndicator.setIndiGroupDescription(oTemplateIndiInfo.getIndiGroupDescription());
                findIndicator.setIndiGroupID(oTemplateIndiInfo.getIndiGroupID());
                findIndicator.setIndiGroupName(oTemplateIndiInfo.getIndiGroupName());

                ((TCATemplateIndicatorInfo)findIndicator).setLowThresholdInfo(((TCATemplateIndicatorInfo)oTemplateIndiInfo)
                        .getLowThresholdInfo());
            }
        }
        // operation types 1 and 0: edit and add template
        if (1 == iOperationType
                || 0 == iOperationType)
            return allIndicatorLst;
        // Operation types 0 and 1 get the updated full list; any other type, for example 2, gets
        // the selection back unchanged.
        return selectedIndiList;
    }

    public static List<TemplateIndicatorInfo> convertToTemplateIndicatorInfo(
            List<CommonIndicatorConfiguration> indiConfigList)
    {
    
        // A null input is traced and answered with an empty list, so callers never receive null.
        if (null == indiConfigList)
        {
            DebugTracer.trace(1, "convertToTemplateIndicatorInfo", ":",
                    "indiConfigList is null!");
            return new ArrayList<TemplateIndicatorInfo>(0);
        }
        // The list is presized to the input count, since exactly one entry is produced per
        // configuration.
        List<TemplateIndicatorInfo> tempList = new ArrayList<TemplateIndicatorInfo>(
                indiConfigList.size());
        TemplateIndicatorInfo temIndi;
        IndicatorGroupInfo groupInf;
        for (CommonIndicatorConfiguration IndicatorInfo : indiConfigList)
        {
            // Each configuration becomes a new entry marked as selected. Its group ID, name and
            // description are taken from the configuration's indicator info, which must be
            // non-null.
            temIndi = new TemplateIndicatorInfo();
            temIndi.setIndicatorInfo(IndicatorInfo.getIndiInfo());
            temIndi.setIndiGroupDescription(IndicatorInfo.getIndiInfo().getIndiGroupDescription());
            temIndi.setIndiGroupID(IndicatorInfo.getIndiInfo().getIndiGrpId());
            temIndi.setIndiGroupName(IndicatorInfo.getIndiInfo().getIndiGrpName());
            temIndi.setSelected(true);
            // The group object repeats the group fields just set on the entry, and also carries
            // the indicator's period support status.
            groupInf = new IndicatorGroupInfo();
            groupInf.setIndicatorGrpDesc(temIndi.getIndiGroupDescription());
            groupInf.setIndicatorGrpId(temIndi.getIndiGroupID());
            groupInf.setIndicatorGrpName(temIndi.getIndiGroupName());
            groupInf.setPeriodSupportStatus(IndicatorInfo.getIndiInfo().getPeriodSupportStatus());
            temIndi.setIndiGrpInfo(groupInf);
            tempList.add(temIndi);
        }
        return tempList;
    }

    public static GranularityModel getCommoGran(HashMap<Integer, GranularityModel> gMap,
            List<Integer> selIds)
    {
    
        // This returns the granularity shared by every selected resource type, or null if they
        // differ. For example, ids [4, 9] with 4 and 9 both mapped to equal models give the model
        // of 4. If 9 is unmapped or maps to a different model, the result is null.
        GranularityModel gran = null;
        GranularityModel oTempGran = null;
        int count = 0;
        boolean isSame = true;
        if (gMap != null && selIds != null)
        {
            for (Integer iRestype : selIds)
            {
                gran = gMap.get(iRestype);
                // The first id only seeds the comparison value. Each later id must map to a
                // non-null model equal to the previous one.
                if (count >= 1)
                {
                    if (gran == null)
                    {
                        isSame = false;
                        break;
                    }
                    else if (!gran.equals(oTempGran))
                    {
                        isSame = false;
                        break;
                    }
                }
                oTempGran = gran;
                count++;
            }
        }
        // Any mismatch discards the seed. Empty ids or a null map also give null, while a single
        // id gives its mapped value, which may itself be null.
        if (!isSame) oTempGran = null;
        return oTempGran;
    }

    /**
     * check If PTN Resource types   .
     */
    public static boolean checkIfPTN(ResourceTypeInfo resourceTypeInfo)
    {
    
        // A null type is not PTN. Otherwise the result is true when the TDT name list contains any
        // one of the three names; that list must be non-null.
        if (null == resourceTypeInfo) return false;
        return resourceTypeInfo.getTdtNameList().contains("TRANSMIT")
                || resourceTypeInfo.getTdtNameList().contains("IP-PTN")
                || resourceTypeInfo.getTdtNameList().contains("TRANSMISSION");
    }

    /**
     * Function to convert Perf Indicators to Common Indicator list
     * @param List<PerfIndicatorInfo>
     * @return List<CommonIndicatorConfiguration>
     */
    static public List<CommonIndicatorConfiguration> convertToCommon(List<PerfIndicatorInfo> input)
    {
    
        // Each PerfIndicatorInfo is wrapped in a new configuration that has only its indicator
        // info set. Null input yields an empty list.
        List<CommonIndicatorConfiguration> oDataTempIndiLst = new ArrayList<CommonIndicatorConfiguration>();
        CommonIndicatorConfiguration newIndi;
        if (null != input)
        {
            for (PerfIndicatorInfo dataTemplateIndicatorInfo : input)
            {
                newIndi = new CommonIndicatorConfiguration();
                newIndi.setIndiInfo(dataTemplateIndicatorInfo);
                oDataTempIndiLst.add(newIndi);
            }
        }
        return oDataTempIndiLst;
    }

    /**
     * methods to collect indicator group,used by indicator config wizard ui and backend service
     */
    public static List<Integer> getIndicatorGrp(List<CommonIndicatorConfiguration> addedIndicators)
    {
    
        List<Integer> list = new ArrayList<Integer>();
        // The set removes duplicate group IDs; for example, groups 5, 5 and 3 produce two entries.
        // The output order follows HashSet iteration and is not the input order. Each
        // configuration's indicator info must be non-null.
        Set<Integer> indiGrpSet = new HashSet<Integer>();
        if (addedIndicators != null)
        {
            for (Iterator iter = addedIndicators.iterator(); iter.hasNext();)
            {
                CommonIndicatorConfiguration commonIndicatorConfiguration = (CommonIndicatorConfiguration)iter.next();
                indiGrpSet.add(commonIndicatorConfiguration.getIndiInfo().getIndiGrpId());
            }
            for (Iterator iterTemp = indiGrpSet.iterator(); iterTemp.hasNext();)
                list.add((Integer)iterTemp.next());
        }
        return list;
    }

    /**
     * methods to collect indicator group,used by indicator config wizard ui and backend service
     */
    public static List<Integer> getIndicatorGrpList(List<PerfIndicatorInfo> deletedIndicators)
    {
    
        // This removes duplicates like getIndicatorGrp, but reads the group ID straight from each
        // PerfIndicatorInfo. Null input gives an empty list.
        Set<Integer> indiGrpSet = new HashSet<Integer>();
        List<Integer> list = new ArrayList<Integer>();
        if (deletedIndicators != null)
        {
            for (Iterator iter = deletedIndicators.iterator(); iter.hasNext();)
            {
                PerfIndicatorInfo commonIndicatorConfiguration = (PerfIndicatorInfo)iter.next();
                indiGrpSet.add(commonIndicatorConfiguration.getIndiGrpId());
            }
            for (Iterator iterTemp = indiGrpSet.iterator(); iterTemp.hasNext();)
                list.add((Integer)iterTemp.next());
        }
        return list;
    }

    /**
     * method to update the given template with the backUp of currently saved template.
     */
    public static CommonTemplateCreateModel getBackUpTemplate(
            CommonTemplateCreateModel modifiedTemplate, CommonTemplateCreateModel existingTemplate)
    {
    
        //add the resource types of the modified template that the existing template does not contain yet.
        updateNewAddedResTypes(existingTemplate, modifiedTemplate);
        //reset the member template ids to -1.
        updateTemplateIds(existingTemplate);
        //mark the backup template as not default.
        if (null != existingTemplate) existingTemplate.setDefault(-1);
        // The existing template is changed in place and returned, and is null if it was null. The
        // merge runs before the ID reset, so members added from the modified template also end up
        // with template ID -1.
        return existingTemplate;
    }

    /**
     * This recurses depth first through the member tree and sets each member's ID to -1. The
     * root's own ID is left alone, and a null member list ends that branch.
     */
    private static void updateTemplateIds(CommonTemplateCreateModel template)
    {
    
        if (template == null) return;

        List<CommonTemplateCreateModel> templateList = template.getMultiMemberTemplateList();
        if (templateList != null)
        {
            for (CommonTemplateCreateModel commonTemplateCreateModel : templateList)
            {
                commonTemplateCreateModel.setTemplateID(-1);
                updateTemplateIds(commonTemplateCreateModel);
            }
        }
    }

    private static void updateNewAddedResTypes(CommonTemplateCreateModel aexistingTemplate,
            CommonTemplateCreateModel amodifiedTemplate)
    {
    
        // Nothing is merged unless both templates and both member lists are non-null.
        if (aexistingTemplate == null || amodifiedTemplate == null) return;

        List<CommonTemplateCreateModel> existingMemberList = aexistingTemplate.getMultiMemberTemplateList();
        List<CommonTemplateCreateModel> modifiedMemberList = amodifiedTemplate.getMultiMemberTemplateList();
        if (existingMemberList != null && modifiedMemberList != null)
        {
            for (CommonTemplateCreateModel modifiedMemberTemplate : modifiedMemberList)
            {
                // Membership is decided by CommonTemplateCreateModel.equals. Members found there
                // are not added again, although composite ones are searched one level deeper.
                if (!existingMemberList.contains(modifiedMemberTemplate))
                {
                    //add the given object to the list
                    addOrUpdate(existingMemberList, modifiedMemberTemplate);
                }
                else
                {
                    // resource style type 5: composite
                    if (null != modifiedMemberTemplate.getResTypeInfo()
                            && modifiedMemberTemplate.getResTypeInfo().getResStyleType() == 5)
                    {
                        // Because contains() just succeeded, this finds the existing equal node.
                        // The recursion then merges the composite's own members into that node.
                        CommonTemplateCreateModel existingCompositeNode = getCompositeNode(
                                existingMemberList, modifiedMemberTemplate);
                        updateNewAddedResTypes(existingCompositeNode, modifiedMemberTemplate);
                    }
                }
            }
        }
    }

    /**
     * When several existing nodes are equal, the last one wins because the loop never breaks. If
     * none matches, a new empty model is returned, so callers never get null.
     */
    private static CommonTemplateCreateModel getCompositeNode(
            List<CommonTemplateCreateModel> existingMemberList,
            CommonTemplateCreateModel modifiedMemberTemplate)
    {
    
        CommonTemplateCreateModel compositeNode = new CommonTemplateCreateModel();

        for (CommonTemplateCreateModel currentNode : existingMemberList)
        {
            if (currentNode.equals(modifiedMemberTemplate))
            {
                compositeNode = currentNode;
            }
        }
        return compositeNode;
    }

    private static void addOrUpdate(List<CommonTemplateCreateModel> oldlist,
            CommonTemplateCreateModel newModel)
    {
    
        int counter = 0;
        int indexToBeUpdated = -1;
        List<CommonIndicatorConfiguration> indiList;
        // Models without any selected indicators are never added to the old list.
        if (isIndicatorSelected(newModel))
        {
            for (Iterator oldListIterator = oldlist.iterator(); oldListIterator.hasNext();)
            {
                CommonTemplateCreateModel commonTemplateCreateModel = (CommonTemplateCreateModel)oldListIterator.next();
                // counter counts the entries skipped before the first one with the same resource
                // type, so it ends as that entry's index.
                if (commonTemplateCreateModel.getResTypeId() != newModel.getResTypeId())
                {
                    counter++;
                    continue;
                }
                else
                {
                    // This list belongs to newModel, so newModel itself gains the old entry's
                    // missing indicators. The list must be non-null.
                    indiList = newModel.getIndiConfigList();

                    for (CommonIndicatorConfiguration indicator : commonTemplateCreateModel.getIndiConfigList())
                    {
                        if (!indiList.contains(indicator))
                        {
                            indiList.add(indicator);
                        }
                    }
                    //now the new model holds all the indiConfigs of both models; replace the old entry
                    //at the same index to retain the ordering of the resources.
                    oldListIterator.remove();
                    indexToBeUpdated = counter;
                    break;
                }
            }
            // For example, old list [A(res 1), B(res 2), C(res 3)] and new res 2 gives counter 1,
            // and B's slot becomes the copy, producing [A, copy, C]. With no match the copy is
            // appended. A copyObject() result is stored rather than newModel itself.
            if (indexToBeUpdated > -1) oldlist.add(indexToBeUpdated, newModel.copyObject());
            else
                oldlist.add(newModel.copyObject());
        }
    }

    public static int createBackUpTempate(String templateName,
            CommonTemplateCreateModel tempDetails)
    {
    
        CommonTemplateController templateController;
        String strTemplateName = null;
        // The formatter is created per call, so no SimpleDateFormat instance is shared between
        // threads. The pattern always yields 14 characters.
        SimpleDateFormat formater = new SimpleDateFormat("MMddyyyyHHmmss");
        String lTimestamp = formater.format(new Long(System.currentTimeMillis()));
        //append the given template name with date-time stamp.
        strTemplateName = templateName + lTimestamp;
        //check if string Length is Exceeding the Range.if true - allocate half of the length of template name.
        if (256 < strTemplateName.length())
        {
            // The name is halved once. For example, a 250-character name gives 264 characters, so
            // it is cut to 125 and ends as 125 + 14 = 139.
            templateName = templateName.substring(0, templateName.length() / 2);
            strTemplateName = templateName + lTimestamp;
        }
        try
        {
            // A null template is rejected only after the name has been built, and no controller is
            // created.
            if (null == tempDetails)
            {
                return -1;
            }
            tempDetails.setTemplateName(strTemplateName);
            // ID -1 and auto value 5 are set before the create call. The stored ID returned by the
            // controller is then written back into the caller's model.
            tempDetails.setTemplateID(-1);
            // backupTemplate auto = 5
            tempDetails.setAuto(5);
            templateController = new CommonTemplateController();
            TemplateOperationResult oTemplateOperationResult = templateController.createTemplate(
                    tempDetails);
            tempDetails.setTemplateID(oTemplateOperationResult.getTemplateID());
            return oTemplateOperationResult.getTemplateID();
        }
        catch (PerfException e)
        {
            DebugTracer.trace(1, "createBackUpTempate",
                    "Failed to Create Back Up Template:", e.getMessage());
            // Only PerfException is caught and mapped to -1; any other exception propagates to the
            // caller.
            return -1;
        }
    }

    public static boolean isIndicatorSelected(CommonTemplateCreateModel modifiedMemberTemplate)
    {
    
        boolean retValue = false;
        if (modifiedMemberTemplate == null)
        {
            return retValue;
        }
        int resTypeId = modifiedMemberTemplate.getResTypeId();
        // For a composite type, the check looks one level down only: any direct member with
        // selected indicators is enough, and a null member list means false. Other types use the
        // model's own flag.
        boolean isComposite = PMSUtil.isComposite(resTypeId);
        if (isComposite)
        {
            if (modifiedMemberTemplate.getMultiMemberTemplateList() != null)
            {
                for (Iterator iterator = modifiedMemberTemplate.getMultiMemberTemplateList()
                        .iterator(); iterator.hasNext();)
                {
                    CommonTemplateCreateModel template = (CommonTemplateCreateModel)iterator.next();
                    if (template.isIndicatorsSelected())
                    {
                        retValue = true;
                        break;
                    }
                }
            }
        }
        else
        {
            retValue = modifiedMemberTemplate.isIndicatorsSelected();
        }
        return retValue;
    }

    public static ResTypeTDTInfo getResTypeTDTInfo(StResource resource)
    {
    
        // A new object is always returned. A null resource yields one with only default field
        // values.
        ResTypeTDTInfo resTypeTDTINfo = new ResTypeTDTInfo();

        if (resource != null)
        {
            {
                resTypeTDTINfo.setMainType(resource.getMainType());
                resTypeTDTINfo.setSubType(resource.getSubType());
                resTypeTDTINfo.setTdtName(resource.getTDTName());
                resTypeTDTINfo.setNeID(resource.getNeID());
                resTypeTDTINfo.setResID(resource.getResID());
            }
        }

        return resTypeTDTINfo;
    }

    public static PerfResourceTypeTreeNode getTreeNodeInfo(ResSubTypeInfo l_ResSubTypeInfo,
            int aNodeId, int aParNodeId)
    {
    
        // The node ID also serves as the node index, and node type and display property are fixed
        // at 1 and 7. The sub type info must be non-null.
        PerfResourceTypeTreeNode l_PerfResourceTypeTreeNode = new PerfResourceTypeTreeNode();
        l_PerfResourceTypeTreeNode.setNodeId(aNodeId);
        l_PerfResourceTypeTreeNode.setNodeIndex(aNodeId);
        l_PerfResourceTypeTreeNode.setNodeType(1);
        l_PerfResourceTypeTreeNode.setNodeTypeId(l_ResSubTypeInfo.getSubTypeId());
        l_PerfResourceTypeTreeNode.setParentNodeId(aParNodeId);
        l_PerfResourceTypeTreeNode.setTreeNodeName(l_ResSubTypeInfo.getSubTypeName());
        l_PerfResourceTypeTreeNode.setDisPlayProperty(7);
        return l_PerfResourceTypeTreeNode;
    }

    /**
     * Function to check Default Template status.
     * @param resTypeID
     */
    public static DefaultTempResModel getTemplateDefaultStatus(int resTypeID)
    {
    
        List<DefaultTempResModel> isExistList = null;
        DefaultTempResModel templateStatus = null;
        // A PerfException is traced and treated as no result, so the method then returns null.
        try
        {
            CommonTemplateController templateController = new CommonTemplateController();
            isExistList = templateController.isDefTemplateExists(resTypeID);
        }
        catch (PerfException e1)
        {
            DebugTracer.trace(1, "checkDefTemplateExists",
                    "checkDefTemplateExists", e1.getMessage());
        }
        if (isExistList != null)
        {
            // The controller's list may hold several entries, so only the first whose resource
            // type equals the argument is returned. The result is null when none matches.
            for (DefaultTempResModel isDefaultTempExistsResp : isExistList)
            {
                if (isDefaultTempExistsResp.getResTypeId() == resTypeID) return isDefaultTempExistsResp;
            }
        }
        return templateStatus;
    }
}
