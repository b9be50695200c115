package com.huawei.pms.monitortemplate.common;

import com.huawei.pms.monitortemplate.data.common.TemplateOperationResult;
import com.huawei.pms.monitortemplate.data.datamonitortemplate.PerfMonitoringTemplateDetails;
import com.huawei.pms.monitortemplate.data.tcamonitortemplate.TCATemplateDetails;
import com.huawei.pms.monitortemplate.data.tcamonitortemplate.TCATemplateIndicatorInfo;
import com.huawei.pms.templatemanagement.controller.CommonTemplateController;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.resourcetree.ResSubTypeInfo;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateIndicatorInfo;
import com.swimap.iview.util.DebugTracer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * This is a utility class for data monitor and TCA monitor template functions.
 */
public class TemplateUtilityExt
{
    /**
     * This function converts the template indicator information list of per resource type list 
     * to data template indicator information  specific to each indicator in a list.
     * @param p_oTempIndiLst
     * @return
     */
    public static List<DataTemplateIndicatorInfo> convertToDataTemplate(final List<TemplateIndicatorInfo> p_oTempIndiLst){
        List<DataTemplateIndicatorInfo> oDataTempIndiLst = new ArrayList<DataTemplateIndicatorInfo>();
        
        if(null != p_oTempIndiLst)
        {
            for(TemplateIndicatorInfo oDataTemplateIndicatorInfo : p_oTempIndiLst)
            {
                // Every element must really be a DataTemplateIndicatorInfo, otherwise this cast
                // throws ClassCastException. The elements are the same objects; only the list is
                // new. A null input yields an empty list.
                oDataTempIndiLst.add((DataTemplateIndicatorInfo)oDataTemplateIndicatorInfo); 
            }
        }
        
        return oDataTempIndiLst;
    }
    
    
    /**
     * This function retrieves the template that corresponds to the resource type ID from the list of templates. 
     * If it can't find one, the function returns null
     * 
     * @param oTemplateLst         The input template list
     * @param templateResTypeId    The resource type Id that is to be searched for the template
     * @return                     The corresponding template with resource type Id being searched for
     */
    public static PerfMonitoringTemplateDetails findTemplateByResType(final List<PerfMonitoringTemplateDetails> oTemplateLst, 
            final int templateResTypeId){
        
        PerfMonitoringTemplateDetails oPerfMonitoringTemplateDetails = null;
        // The list must not be null. The first template with a matching resource type wins, and
        // null means none matched.
        for (PerfMonitoringTemplateDetails oTemplate : oTemplateLst)
        {
            if(oTemplate.getResTypeID() == templateResTypeId){
               oPerfMonitoringTemplateDetails = oTemplate;
               break;
            }
        }
        return oPerfMonitoringTemplateDetails;
    }
    
    
    /**
     * This function retrieves the template that corresponds to the resource type ID from the list of templates. 
     * If it can't find one, the function returns null
     * 
     * @param oTemplateLst         The input template list
     * @param templateResTypeId    The resource type Id that is to be searched for the template
     * @return                     The corresponding template with resource type Id being searched for
     */
    public static CommonTemplateCreateModel findCommonTemplateByResType(final List<CommonTemplateCreateModel> oTemplateLst, 
            final int templateResTypeId){
        
        // A null list is reported the same way as no match.
        if(oTemplateLst==null){
            return null;
        }
        
        CommonTemplateCreateModel oTCATemplateDetails = null;
        for (CommonTemplateCreateModel oTemplate : oTemplateLst)
        {
            if(oTemplate.getResTypeId() == templateResTypeId){
                oTCATemplateDetails = oTemplate;
               break;
            }
        }
        return oTCATemplateDetails;
    }
    
    /**
     * This function will get the list of indicator list(all indicators) and selected indicator list.
     * by traversing the selected indicator list , and comparing each indicators indicator ID.
     * if it matches with indicator ID of any indicator present in the indicator list(All indicators) , then corresponding 
     * fields of all indicator list will be set.
     * 
     * Ex: 1. If isTrendMonitor is set in one selected indicator(selectedIndiList) , then corresponding indicator in 
     * AllIndicatorList is also set with isTrendMonitor. Similarly the threshold fields are also set.
     * 
     * 2. If isTrendMonitor is not set in a selected indicator present in selectedIndiList, then only the 
     * isMonitor field of the corresponding indicator is set.
     * 
     * The update is only done for operation type 1; otherwise the selected indicator list is returned unchanged.
     * 
     * @param iOperationType operation type
     * @param allIndicatorLst indicator list containing all indicators belonging to a resource type
     * @param selectedIndiList indicator list  containing all selected indicators from user configuration.
     * @return List<TemplateIndicatorInfo>. updated indicator list.
     */
    public static List<TemplateIndicatorInfo> updateDataTemplateSelection(int iOperationType,
     final List<TemplateIndicatorInfo> allIndicatorLst, final List<TemplateIndicatorInfo> selectedIndiList)
    {
        if(null != selectedIndiList)
        {
           // Any operation type other than 1 returns selectedIndiList untouched and leaves
           // allIndicatorLst unchanged. A null selectedIndiList is returned as null for every
           // type.
           if(iOperationType == 1 )
           {
            for(TemplateIndicatorInfo oTemplateIndicatorInfo : selectedIndiList)
            {
                // A selected indicator whose ID is absent from allIndicatorLst is dropped from the
                // result. If IDs repeat in allIndicatorLst, only the first match is updated.
                final TemplateIndicatorInfo findIndicator = findIndicator(allIndicatorLst, oTemplateIndicatorInfo.getIndicatorInfo().getIndiID());
                
                if(null != findIndicator)
                {
                    ((DataTemplateIndicatorInfo)findIndicator).setMonitor(true);
                    // Without trend monitoring only the monitor flag is set. A trend flag or
                    // thresholds already on the matched indicator are left as they were and are
                    // never cleared here.
                    if(((DataTemplateIndicatorInfo)oTemplateIndicatorInfo).isTrendMonitor())
                    {
                        ((DataTemplateIndicatorInfo)findIndicator).setTrendMonitor(true);
                        ((DataTemplateIndicatorInfo)findIndicator).setHighThresholdInfo(((DataTemplateIndicatorInfo)oTemplateIndicatorInfo).getHighThresholdInfo());
                        ((DataTemplateIndicatorInfo)findIndicator).setLowThresholdInfo(((DataTemplateIndicatorInfo)oTemplateIndicatorInfo).getLowThresholdInfo());
                    }
                }
            }    
              // The elements of allIndicatorLst are updated in place and that same list is
              // returned, so callers already holding it see the changes.
              return allIndicatorLst;
            }
        }
             return selectedIndiList;
        }
    /**
     * This function will create a tree node for the given sub type info.
     * 
     * @param l_ResSubTypeInfo resource sub type info
     * @param aNodeId node id
     * @param aParNodeId parent node id
     * @return tree node 
     */
    public static PerfResourceTypeTreeNode getTreeNodeInfo(ResSubTypeInfo l_ResSubTypeInfo, int aNodeId,
        int aParNodeId)
    {
        PerfResourceTypeTreeNode l_PerfResourceTypeTreeNode = new PerfResourceTypeTreeNode();
        l_PerfResourceTypeTreeNode.setNodeId(aNodeId);
        // The node index is set to the same value as the node ID.
        l_PerfResourceTypeTreeNode.setNodeIndex(aNodeId);
        l_PerfResourceTypeTreeNode.setNodeType(1);
        l_PerfResourceTypeTreeNode.setNodeTypeId(l_ResSubTypeInfo.getSubTypeId());
        l_PerfResourceTypeTreeNode.setParentNodeId(aParNodeId);
        l_PerfResourceTypeTreeNode.setTreeNodeName(l_ResSubTypeInfo.getSubTypeName());
        l_PerfResourceTypeTreeNode.setDisPlayProperty(7);
        return l_PerfResourceTypeTreeNode;
    }   
    
    /**
     * This function will retrieve indicator information indicator ID specified.
     * 
     * @param indicatorLst indicator list
     * @param indicatorID indicator ID
     * @return TemplateIndicatorInfo template information
     */
    private static TemplateIndicatorInfo findIndicator(final List<TemplateIndicatorInfo> indicatorLst, final int indicatorID)
    { 
        TemplateIndicatorInfo oTemplateIndicatorInfo = null;
        // indicatorLst must be non-null and each element must have indicator info. The first match
        // is returned, and null when none matches.
        for (TemplateIndicatorInfo oTemp : indicatorLst)
        {
            if (indicatorID == oTemp.getIndicatorInfo().getIndiID())
            {
                oTemplateIndicatorInfo = oTemp;
                break;
            }
        }
        return oTemplateIndicatorInfo;
    }
    
    
    /**
     * This function converts the template indicator information list of per resource type list 
     * to TCA template indicator information  specific to each indicator in a list.
     * @param p_oTempIndiLst
     * @return
     */
    public static List<TCATemplateIndicatorInfo> convertToTCATemplate(final List<TemplateIndicatorInfo> p_oTempIndiLst){
        List<TCATemplateIndicatorInfo> oTCATempIndiLst = new ArrayList<TCATemplateIndicatorInfo>();
        
        if(null != p_oTempIndiLst)
        {
            for(TemplateIndicatorInfo oTemplateIndicatorInfo : p_oTempIndiLst)
            {
                // Every element must really be a TCATemplateIndicatorInfo, otherwise the cast
                // throws. A null input yields an empty list.
                oTCATempIndiLst.add((TCATemplateIndicatorInfo)oTemplateIndicatorInfo); 
            }
        }
        
        return oTCATempIndiLst;
    }
    
    /**
     * This function converts the tca template indicator information list of per resource type list 
     * to template indicator information  specific to each indicator in a list.
     * @param input
     * @return oTempIndiLst
     */
    public static List<TemplateIndicatorInfo> convertTCAToTemplate(final List<TCATemplateIndicatorInfo> input){
        List<TemplateIndicatorInfo> oTempIndiLst = new ArrayList<TemplateIndicatorInfo>();
        if(null != input)
        {
            // A List<TCATemplateIndicatorInfo> cannot be used where a List<TemplateIndicatorInfo>
            // is expected, so the elements are moved into a new list of the wider type. No cast is
            // needed because each element already is a TemplateIndicatorInfo.
            for(TemplateIndicatorInfo oDataTemplateIndicatorInfo : input)
            {
                oTempIndiLst.add(oDataTemplateIndicatorInfo); 
            }
        }
        return oTempIndiLst;
    }
    
    /**
     * This function retrieves the template that corresponds to the resource type ID from the list of templates. 
     * If it can't find one, the function returns null
     * 
     * @param oTemplateLst         The input template list
     * @param templateResTypeId    The resource type Id that is to be searched for the template
     * @return                     The corresponding template with resource type Id being searched for
     */
    public static TCATemplateDetails findTCATemplateByResType(final List<TCATemplateDetails> oTemplateLst, 
            final int templateResTypeId){
        
        TCATemplateDetails oTCATemplateDetails = null;
        // The list must not be null. The first matching template wins, and null means none
        // matched.
        for (TCATemplateDetails oTemplate : oTemplateLst)
        {
            if(oTemplate.getResTypeID() == templateResTypeId){
                oTCATemplateDetails = oTemplate;
               break;
            }
        }
        return oTCATemplateDetails;
    }
    
    /**
     * It is used to update selection of Indicators based on selected indicator list.
     * @param allIndicatorLst list of indicators
     * @param selectedIndiList selected Indicators list
     * @param iOperationType- operation type
     * @return List<TemplateIndicatorInfo> all indicator list for operation types 0 and 1, otherwise the selected indicator list.
     * 
     */
    public static List<TemplateIndicatorInfo> updateTCATemplateSelection(
             List<TemplateIndicatorInfo> allIndicatorLst,
             List<TemplateIndicatorInfo> selectedIndiList, 
             int iOperationType) {
        // selectedIndiList must be non-null here, unlike in updateDataTemplateSelection. Both
        // lists must hold TCATemplateIndicatorInfo, or the casts below throw ClassCastException.
        for (TemplateIndicatorInfo oTemplateIndicatorInfo : selectedIndiList) {
            TemplateIndicatorInfo findIndicator = findIndicator(allIndicatorLst, oTemplateIndicatorInfo.getIndicatorInfo().getIndiID());
            if (null != findIndicator) {
                // setting all the fields information of selected indicator list 
                ((TCATemplateIndicatorInfo)findIndicator).setHighThresholdInfo(((TCATemplateIndicatorInfo) oTemplateIndicatorInfo).getHighThresholdInfo());
                // This replaces the matched indicator's info object with the selected one's, so
                // afterwards both entries share that object.
                findIndicator.setIndicatorInfo(oTemplateIndicatorInfo.getIndicatorInfo());
                findIndicator.setIndiGroupDescription(oTemplateIndicatorInfo.getIndiGroupDescription());
                findIndicator.setIndiGroupID(oTemplateIndicatorInfo.getIndiGroupID());
                findIndicator.setIndiGroupName(oTemplateIndicatorInfo.getIndiGroupName());
                ((TCATemplateIndicatorInfo)findIndicator).setLowThresholdInfo(((TCATemplateIndicatorInfo) oTemplateIndicatorInfo).getLowThresholdInfo());
              } 
        }  
      // The copy loop above runs for every operation type, so elements of allIndicatorLst are
      // changed even when the selected list is returned here instead. Only types 1 and 0 hand back
      // the updated full list.
      if(1==iOperationType || 0==iOperationType){
    	//update list of indicators
        return allIndicatorLst;
      }else{
        // user has selected default template.
    	return selectedIndiList;  
      }
    }
    /**
     * This function will check if the resource type belongs to PTN resource type
     * @param resourceTypeInfo
     * @return
     */
    public static boolean checkIfPTN(ResourceTypeInfo resourceTypeInfo)
    {
        
        // A null resource type counts as not PTN; the name list itself must be non-null.
        if(null == resourceTypeInfo)
            return false;
        
        // Any one of the three exact names is enough.
        return (resourceTypeInfo.getTdtNameList().contains("TRANSMIT") || resourceTypeInfo.getTdtNameList().contains("IP-PTN")
                           || resourceTypeInfo.getTdtNameList().contains("TRANSMISSION"));
    }
    
    
    /**
     * This function will get the list of indicator list(All indicators) 
     * by traversing the list all indicators, and add the indicator group ID in list from each indicator.
     * Each indicator group ID is added only once.
     * 
     * @param deletedIndicators indicator list  containing all  indicators.
     * @return List<Integer> contains list of indicator group id.
     */
    public static List<Integer> getIndicatorGrpList(List<PerfIndicatorInfo> deletedIndicators) {
        Set<Integer> indiGrpSet=new HashSet<Integer>();
        List<Integer> list = new ArrayList<Integer>();
        // A null input gives an empty list.
        if (deletedIndicators != null) {
         Iterator<PerfIndicatorInfo> iter = deletedIndicators.iterator();
         while (iter.hasNext()) {
            PerfIndicatorInfo commonIndicatorConfiguration = iter.next();
            // The set keeps each group ID once. The result follows HashSet iteration order, not
            // input order.
            indiGrpSet.add(commonIndicatorConfiguration.getIndiGrpId());
         }    
         Iterator<Integer> iterTemp = indiGrpSet.iterator();
         while(iterTemp.hasNext()) {
            list.add(iterTemp.next());
         }
        }
        return list;
    }

    /**
     * This function will received the Template name and Template details.
     * To Create Backup Template, some time stamp will be appended to given template name.
     * in case the resulting name length is greater than 256, the given template name is cut to half its length
     * @param p_templateName
     * @param tempDetails
     * @return Template ID created for Backup Template
     */
    public static int createBackUpTempate(String p_templateName, CommonTemplateCreateModel tempDetails)
    {
        String l_templateName = null;
        // A new formatter is built per call because SimpleDateFormat is not thread-safe; it uses
        // the default time zone. The pattern always yields 14 digits appended straight to the
        // name.
        final SimpleDateFormat formater = new SimpleDateFormat("MMddyyyyHHmmss");
        // format(Object) accepts the long millisecond value as a Number.
        String lTimestamp = formater.format(System.currentTimeMillis());
        l_templateName = p_templateName + lTimestamp;
        
        // For example, a 250-character name plus the 14-character timestamp gives 264 characters,
        // so the name is cut to 125 and the result has 139.
        if ( 256 < l_templateName.length() )
        {
            p_templateName = p_templateName.substring(0, p_templateName.length() / 2);
            l_templateName = p_templateName + lTimestamp;
        }
        
        try
        {
            // A null model returns -1 without contacting the controller, and the name built above
            // is discarded.
            if (null == tempDetails)
                return -1;
            // The caller's model is modified in place. Its name, ID and auto value are overwritten
            // before the create call and stay overwritten if that call throws.
            tempDetails.setTemplateName(l_templateName);
            tempDetails.setTemplateID(-1);
            tempDetails.setAuto(5);
            TemplateOperationResult l_TemplateOperationResult = new CommonTemplateController().createTemplate(tempDetails);

            // On success the passed model carries the new template's ID, which is the same value
            // that is returned.
            tempDetails.setTemplateID(l_TemplateOperationResult.getTemplateID());
            return l_TemplateOperationResult.getTemplateID();
        }
        catch (PerfException e)
        {
            DebugTracer.trace(1, "createBackUpTempate", "Failed to Create Back Up Template:",e.getMessage());
            // -1 is returned both for a null model and for a failed create, so callers cannot tell
            // the two apart.
            return -1;
        }

    }    

}
