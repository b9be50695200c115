/*
 * Static helpers for a dialog that builds one template across several resource types. They keep
 * caller-owned structures in step: selected indicators keyed by resource type id, per-type tab
 * panels (IResTabListener), per-type CompositeNELevelTemplateInfo, and a PerfCheckNode tree shown
 * in a JTree. The class holds no fields, so every method reads or changes only the maps, nodes and
 * widgets passed in. Selections are seeded from template members, pruned on delete and copied into
 * the composite info. Tree and tab state are then synced from those maps, and the auto checkbox is
 * set from the template's auto flag and the operation type.
 */
package com.huawei.pms.templatemanagement.common;

import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.indiselection.controller.IndicatorSelctionControler;
import com.huawei.pms.monitortemplate.controller.datamonitortemplate.PerfDataMonitorTemplateMgmtController;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pms.templatemanagement.data.filterdata.AttributeFilterData;
import com.huawei.pms.templatemanagement.data.filterdata.CompositeNELevelTemplateInfo;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCheckNode;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.PerfResourceMainTypeAndSubTypes;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.monitortemplate.common.PerfIndicatorSelectionEvent;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

public class DeviceSeriesTemplateHelper {

    /**
     * Searches the member templates recursively for a template of the given
     * resource type that has indicators configured.
     */
    public static boolean doesTemplateExistsForResType(int subTypeId, CommonTemplateCreateModel templaterDetails) {

        boolean canAdd = false;

        if(null != templaterDetails && null != templaterDetails.getMultiMemberTemplateList())
        {
            for (CommonTemplateCreateModel template : templaterDetails.getMultiMemberTemplateList()) {
                // A member only counts when its type matches and its indicator config list is
                // non-empty; otherwise the search descends into that member's own members
                // depth-first. For example, a type 5 member with no config does not end the search
                // for type 5, because its children are checked next.
                if(template.getResTypeId() == subTypeId && !template.getIndiConfigList().isEmpty()) {
                    canAdd = true;
                    break;
                }
                else {
                    canAdd = doesTemplateExistsForResType(subTypeId,template);
                    if(canAdd)
                    {
                        break;
                    }
                }

            }
        }

        return canAdd;
    }

    /**
     * Returns true when the main type has a non-empty list in selectedIndiMap, or else when any
     * sub-type node does, searched depth-first and stopping at the first hit. For example, main
     * type 10 with no entry and sub-type 11 mapped to two indicators gives true. Null arguments or
     * no sub-types give false.
     */
    public static  boolean checkIfIndicatorSelected(PerfResourceMainTypeAndSubTypes typeAndSubTypes,
                                                    Map<Integer, List<PerfIndicatorInfo>> selectedIndiMap) {
        if(typeAndSubTypes != null && selectedIndiMap != null) {
            if (null != selectedIndiMap.get(typeAndSubTypes.getMainType().getNodeTypeId()) && 0 < selectedIndiMap.get(
                    typeAndSubTypes.getMainType().getNodeTypeId()).size())
                return true;
            else {
                boolean isChildPresent = false;

                if(null != typeAndSubTypes.getListSubTypeNodes() && 0 < typeAndSubTypes.getListSubTypeNodes().size()) {
                    for (int i = 0; i < typeAndSubTypes.getListSubTypeNodes().size(); i++) {
                        isChildPresent = checkIfIndicatorSelected(
                                typeAndSubTypes.getListSubTypeNodes().get(i),
                                selectedIndiMap);
                        if (isChildPresent)
                            return isChildPresent;
                    }
                }
                else
                {
                    return false;
                }
                return isChildPresent;
            }
        }
        return false;
    }

    public static ResourceTypeInfo getResTypeInfo(int resTypeId)
    {
        ResourceTypeInfo resTypeInfo=null;
                try {
                      PerfCommonController controller = PerfCommonController.getInstance();
                      // A PerfException is only traced, so the method returns null and callers
                      // must handle a missing type.
                      resTypeInfo = controller.getResourceTypeInfo(resTypeId);
                } catch (PerfException e) {
                    DebugTracer.trace(e);
                }
        return resTypeInfo;

    }

    /**
     * Values come out in the map's iteration order. The entry keyed -1 is left out and every other
     * tab is kept.
     */
    public static List<IResTabListener> getTemplateTabList(Map<Integer, IResTabListener> oTemplateTabMap) {
        List<IResTabListener> listofPanels = new ArrayList<>();

        if(oTemplateTabMap != null) {
            Set<Map.Entry<Integer, IResTabListener>> entrySet = oTemplateTabMap.entrySet();

            Iterator<Map.Entry<Integer, IResTabListener>> itrator = entrySet.iterator();

            while (itrator.hasNext()) {
                Map.Entry<Integer, IResTabListener> eachTab = itrator.next();
                if(-1 != eachTab.getKey()) {
                    listofPanels.add(eachTab.getValue());
                }
            }
        }
        return listofPanels;
    }



    /**
     * Only direct children of the root are checked, for the one whose main type id equals the
     * event's selected resource id. That node and its main type get both selected flags set to
     * true if that type's tab has at least one selected indicator, and to false otherwise. The
     * first match ends the scan, and nothing changes when no child matches.
     */
    public static void notifyEventForDeviceSeries(PerfIndicatorSelectionEvent eventObj,PerfCheckNode m_rootNode,Map<Integer, IResTabListener> oTemplateTabMap){
        if(null != eventObj && null != m_rootNode && null != oTemplateTabMap)
        {
            int childCount = m_rootNode.getChildCount();
            int selectedId = eventObj.getSelectedResId();
            PerfCheckNode oChildNode;
            for(int index = 0 ; index < childCount;index++){
                oChildNode = (PerfCheckNode)m_rootNode.getChildAt(index);
                if(oChildNode.getUserObject() instanceof PerfResourceMainTypeAndSubTypes){
                    PerfResourceMainTypeAndSubTypes perfMain = (PerfResourceMainTypeAndSubTypes) oChildNode.getUserObject();
                    if(isAnyNodeSelected(perfMain.getMainType().getNodeTypeId(),oTemplateTabMap)&&perfMain.getMainType().getNodeTypeId()==selectedId){
                        oChildNode.setSelected(true);
                        perfMain.getMainType().setSelected(true);
                        perfMain.getMainType().setIndicatorSelected(true);
                        return;
                    }else if(!isAnyNodeSelected(perfMain.getMainType().getNodeTypeId(),oTemplateTabMap)&&perfMain.getMainType().getNodeTypeId()==selectedId){
                        oChildNode.setSelected(false);
                        perfMain.getMainType().setSelected(false);
                        perfMain.getMainType().setIndicatorSelected(false);
                        return;
                    }
                }
            }
        }
    }

    /**
     * True only when the map holds a tab for the id and that tab's getSelectedIndicators list is
     * non-null and non-empty. A missing tab, a null list or an empty list all give false.
     */
    private static boolean isAnyNodeSelected(int selectResId,Map<Integer, IResTabListener> oTemplateTabMap){
        boolean isAnyNodeSelected = false;
        int count = 0;
        if(oTemplateTabMap != null) {
            IResTabListener jcomp = oTemplateTabMap.get(selectResId);
            if (null != jcomp) {
                List<PerfIndicatorInfo> selectedIndiList = jcomp.getSelectedIndicators();
                if (null != selectedIndiList) {
                    count = selectedIndiList.size();
                    if (count > 0) {
                        isAnyNodeSelected = true;
                    }
                }
            }
        }
        return isAnyNodeSelected;
    }

    /**
     * Uses the node currently selected in the shared resource type tree panel and asks the
     * template controller whether a matching template exists, with role id -1. On PerfException
     * the error text is shown and the box, if given, is unchecked. When a template exists, only an
     * information dialog is shown and the box is left as it is.
     */
    public static void checkIfAutoNeedToBeSupported(JCheckBox autoCheckBox) {
        boolean isExist = false;
        try {
            int roleId = -1;
            int resTypeID=PerfResourceTypeTreePanel.getInstance().getTheSelectedNode().getNodeTypeId();
            isExist = PerfDataMonitorTemplateMgmtController.getInstance().isExistTemplate(resTypeID,2,roleId);
        } catch (PerfException e1) {
            DebugTracer.trace(1, "DeviceSeriesTemplateRefactor::checkIfAutoNeedToBeSupported","check template is exist", e1.getMessage());
            CommonUtility.showErrorMsgDlg(e1.getMessage(), -1);
            if (autoCheckBox != null) {
                autoCheckBox.setSelected(false);
            }
        }
        if (isExist) {
            String msg = PerfResourceMgr.getInstance().getResString("AUTO_TEMPLATE_SNE");
            CommonUtility.showInformationDlg(msg);
        }
    }

    /**
     * Removes the deleted indicators from the selection of the given resource type.
     */
    public static void deleteIndicatorFromMap(int resTypeID, List<PerfIndicatorInfo> deletedIndicators, Map<Integer,List<PerfIndicatorInfo>> selectedIndiMap, Map<Integer,CompositeNELevelTemplateInfo> m_neLevelTemplateInfoMap){

        // removeAll changes the list stored in selectedIndiMap in place, matching entries by
        // equals. That same pruned list is then set as the composite info's selection. If
        // selectedIndiMap is null, the selection set there is null.
        List<PerfIndicatorInfo> IndiInfoLst = null;

        if (null != selectedIndiMap) {
            IndiInfoLst = selectedIndiMap.get(resTypeID);
            if (null != IndiInfoLst && deletedIndicators != null) {
                IndiInfoLst.removeAll(deletedIndicators);
            }
        }

        if (null != m_neLevelTemplateInfoMap) {
            // An entry for this type is expected to be present already, for example one put there
            // by populateFilterForComposite, since it is used without a null check.
            CompositeNELevelTemplateInfo compositeIndiInfo = m_neLevelTemplateInfoMap.get(resTypeID);
            compositeIndiInfo.setSelectedIndicators(IndiInfoLst);
            List<TemplateIndicatorInfo> indiInfoList = compositeIndiInfo.getIndicatorlst();

            // Template indicators are unchecked only when this type had a selection list; an entry
            // is unchecked when its indicator info is among the deleted ones.
            if (null != IndiInfoLst && deletedIndicators!=null) {
                for (TemplateIndicatorInfo indiInfo : indiInfoList) {
                    if (deletedIndicators.contains(indiInfo.getIndicatorInfo())) {
                        indiInfo.setSelected(false);
                    }
                }
            }
        }
    }

    /**
     * Removes the deleted indicators from the selection of the given sub resource type.
     */
    public static void deleteIndicatorFromMap(List<PerfIndicatorInfo> deletedIndicators, Map<Integer, List<PerfIndicatorInfo>> selectedIndiMap, Map<Integer, CompositeNELevelTemplateInfo> m_neLevelTemplateInfoMap, int selecSubRestypeID) {

        // Same steps as the other overload, keyed by the sub-type id. Here unchecking depends on
        // the template's indicator list being present rather than on the selection list.
        List<PerfIndicatorInfo> IndiInfoLst = null;

        if (null != selectedIndiMap) {
            IndiInfoLst = selectedIndiMap.get(selecSubRestypeID);
            if (null != IndiInfoLst && deletedIndicators != null) {
                IndiInfoLst.removeAll(deletedIndicators);
            }
        }

        if (null != m_neLevelTemplateInfoMap) {
            CompositeNELevelTemplateInfo compositeIndiInfo = m_neLevelTemplateInfoMap.get(selecSubRestypeID);
            compositeIndiInfo.setSelectedIndicators(IndiInfoLst);
            List<TemplateIndicatorInfo> indiInfoList = compositeIndiInfo.getIndicatorlst();

            if (null != indiInfoList && deletedIndicators != null) {
                for (TemplateIndicatorInfo indiInfo : indiInfoList) {
                    if (deletedIndicators.contains(indiInfo.getIndicatorInfo())) {
                        indiInfo.setSelected(false);
                    }
                }
            }
        }
    }

    /**
     * For every non-null tab, the simple-indicator sub-panels are cleared when their resource type
     * is absent from selectedIndiMap. A null tab map leaves everything untouched.
     */
    public static void removeIndiFromPanel(Map<Integer, IResTabListener> m_oTemplateTabMap, Map<Integer, List<PerfIndicatorInfo>> selectedIndiMap) {
    	Optional.ofNullable(m_oTemplateTabMap)
			.ifPresent(templateTabMap -> templateTabMap.values()
					.forEach(resTabListener -> Optional.ofNullable(resTabListener).ifPresent(tabPanel -> {
						List<IResTabListener> tabList = tabPanel.getSimpleIndiComponent();
						removeIndicatorsForTabList(selectedIndiMap, tabList);
					})));
    }

    private static void removeIndicatorsForTabList(Map<Integer, List<PerfIndicatorInfo>> selectedIndiMap,
			List<IResTabListener> tabList) {
		if (tabList != null) {
			for (IResTabListener resTabListener : tabList) {
				int resId = resTabListener.getResourceInfo().getResTypeID();
				// A sub-panel is cleared only when its type has no key at all; a key with an empty
				// list keeps its indicators. A null selectedIndiMap clears nothing.
				if (null != selectedIndiMap && !selectedIndiMap.containsKey(resId)) {
					resTabListener.removeAllIndicator();
				}
			}
		}
	}

    /**
     * A new entry is built and stored only when the type has no entry or its filter list is null.
     * The new entry replaces any existing one, and its other two constructor arguments are null.
     */
    public static void populateFilterForComposite(ResourceTypeInfo resTypeInfo,Map<Integer,CompositeNELevelTemplateInfo> m_neLevelTemplateInfoMap){

        if(resTypeInfo != null && m_neLevelTemplateInfoMap!=null) {
            CompositeNELevelTemplateInfo templateInfo = m_neLevelTemplateInfoMap.get(resTypeInfo.getResTypeID());
            if (templateInfo == null || templateInfo.getFilterList() == null) {
                List<AttributeFilterData> filterList = null;
                try {
                    filterList = IndicatorSelctionControler.getTemplateFilterListforResourceType(resTypeInfo.getResTypeID(), true);
                } catch (PerfException e) {
                    DebugTracer.trace(1, "DeviceSeriesTemplateHelper",
                            "populateFilterForComposite",
                            "Getting template filter information failted for res Type ID : " + resTypeInfo.getResTypeID());
                    DebugTracer.trace(e);
                }
                templateInfo = new CompositeNELevelTemplateInfo(null, filterList, null);
                m_neLevelTemplateInfoMap.put(resTypeInfo.getResTypeID(), templateInfo);
            }
        }
    }

    /**
     * The box is checked exactly when getAuto() is 1. Operation type 1 enables it and type 2
     * disables it. For any other operation type, an auto template still checks the box but leaves
     * its enabled state alone, and a non-auto template leaves the box unchanged. The box must be
     * non-null whenever templaterDetails is.
     */
    public static void initAutoState(CommonTemplateCreateModel templaterDetails,int operationType,JCheckBox autoCheckBox) {
        if(templaterDetails==null){
            return;
        }

        int isAutoTask = templaterDetails.getAuto();

        if (1 != isAutoTask) {
            if (operationType == 1) {
                autoCheckBox.setSelected(false);
                autoCheckBox.setEnabled(true);
            } else if (operationType == 2) {
                autoCheckBox.setSelected(false);
                autoCheckBox.setEnabled(false);
            }

        } else {
            autoCheckBox.setSelected(true);
            if (operationType == 1) {
                autoCheckBox.setEnabled(true);
            } else if (operationType == 2) {
                autoCheckBox.setEnabled(false);
            }
        }
    }

    /**
     * Nothing happens unless resInfo is non-null. For each direct member, its own members are
     * added first, then the member itself. A type is added only if it is not yet in the map and
     * its list is non-empty, so the first list seen wins. For example, a type 7 member with a
     * nested type 7 member keeps the nested list and skips its own.
     */
    public static void initIndicatorMapByTemplate(CommonTemplateCreateModel templaterDetails, Map<Integer, List<PerfIndicatorInfo>> selectedIndiMap,CommonTemplateCreateModel templaterDetails2,ResourceTypeInfo resInfo){
        if(null != resInfo)
            if(null != templaterDetails.getMultiMemberTemplateList())
            {
                for (CommonTemplateCreateModel template : templaterDetails.getMultiMemberTemplateList()) {
                    int resTypeID = template.getResTypeId();
                    List<PerfIndicatorInfo> indiInfoLst = template.getPerfIndicatorList();

                    DeviceSeriesTemplateHelper.updateMapForNested(template,selectedIndiMap);

                    if (!selectedIndiMap.containsKey(resTypeID) && indiInfoLst.size() > 0) {
                        selectedIndiMap.put(resTypeID,indiInfoLst);
                    }
                }
            }

    }

    /**
     * Covers only one level below parentTemplate, with the same rule: first non-empty list per
     * type wins and existing keys are never overwritten.
     */
    public static void updateMapForNested(CommonTemplateCreateModel parentTemplate,Map<Integer, List<PerfIndicatorInfo>> selectedIndiMap)
    {
        if(null != parentTemplate.getMultiMemberTemplateList())
        for (CommonTemplateCreateModel template : parentTemplate.getMultiMemberTemplateList()) {
            int resTypeID = template.getResTypeId();
            List<PerfIndicatorInfo> indiInfoLst = template.getPerfIndicatorList();
            if (!selectedIndiMap.containsKey(resTypeID) && indiInfoLst.size() > 0) {
                selectedIndiMap.put(resTypeID, indiInfoLst);
            }
        }
    }

    /**
     *
     * @return true if any device selection done
     */
    public static boolean initResourceTypeSelection(PerfCheckNode m_rootNode, JTree resTypeTree, int funnyResType){
        // Checks only direct children of the root. The first child whose main type id equals
        // funnyResType is selected in the JTree and its main type is marked selected, returning
        // true. A value of -1 never matches, and with no match the result is false and nothing
        // changes.
        boolean selected = false;
        if(null != m_rootNode)
        {
            int childCount = m_rootNode.getChildCount();
            PerfCheckNode oChildNode;
            for(int index = 0 ; index < childCount;index++){
                oChildNode = (PerfCheckNode)m_rootNode.getChildAt(index);
                if(oChildNode.getUserObject() instanceof PerfResourceMainTypeAndSubTypes){
                    PerfResourceMainTypeAndSubTypes perfMain = (PerfResourceMainTypeAndSubTypes) oChildNode.getUserObject();
                    if(perfMain.getMainType().getNodeTypeId()==funnyResType && funnyResType != -1){

                        TreePath path = new TreePath(oChildNode.getPath());
                        resTypeTree.setSelectionPath(path);
                        perfMain.getMainType().setSelected(true);
                        selected = true;
                        return selected;
                    }
                }
            }
       }
        return selected;
    }

    /**
     * Walks the tree depth-first. A non-leaf returns the first child result that is not -1, so
     * only leaves are ever selected. For example, a root with leaves of type 3 and 5 and a
     * selected node of type 5 gives -1 from the first leaf, then selects the second leaf's path
     * and returns 5. Every user object reached is cast to PerfResourceMainTypeAndSubTypes, and -1
     * means no leaf matched.
     */
    public static int setSelectedNode(PerfCheckNode rootNode, PerfCheckNode selectedNode,JTree resTypeTree)
    {
        int resType = -1;
        PerfResourceMainTypeAndSubTypes selectedObject = (PerfResourceMainTypeAndSubTypes)selectedNode.getUserObject();
    	if(!rootNode.isLeaf())
        {
    		int childCount  = rootNode.getChildCount();
    		for(int i = 0; i<childCount;i++){
    			PerfCheckNode currentNode = (PerfCheckNode)rootNode.getChildAt(i);
                resType = setSelectedNode(currentNode, selectedNode,resTypeTree);
                if(resType != -1) {
                    return resType;
                }
            }
    		return resType; 
    	}
				
        	PerfResourceMainTypeAndSubTypes currentObject = (PerfResourceMainTypeAndSubTypes)rootNode.getUserObject();
        	int currentresType = currentObject.getMainType().getNodeTypeId();
        	int selresType = selectedObject.getMainType().getNodeTypeId();
        	// A leaf matches when its user object equals the selected one, or when both main type
        	// ids are equal and not -1.
        	if(currentObject.equals(selectedObject) || (currentresType == selresType && selresType!=-1) ){
                try {
                    // The type id is assigned before the path is selected, so it is still returned
                    // if setSelectionPath throws and the exception is traced.
                    resType = currentresType;
	        		TreePath path = new TreePath(rootNode.getPath());
	             	resTypeTree.setSelectionPath(path);
            	} catch (Exception e){
            		DebugTracer.trace(e.getMessage());
            	}
        	}
		return resType;
    }

/**
 * Replaces the composite info's selection with the list held for this type in selectedIndiMap. It
 * sets null when that map is null or has no key for the type. An entry for the type is expected in
 * m_neLevelTemplateInfoMap.
 */
public static void addSelectedIndicatorInResourceIndiMap(int resTypeID, Map<Integer, List<PerfIndicatorInfo>> selectedIndiMap, Map<Integer,CompositeNELevelTemplateInfo> m_neLevelTemplateInfoMap){

    List<PerfIndicatorInfo> IndiInfoLst = null;
    if(null!=selectedIndiMap) {
        IndiInfoLst = selectedIndiMap.get(resTypeID);
    }
    if(null!=m_neLevelTemplateInfoMap) {
        CompositeNELevelTemplateInfo compositeIndiInfo = m_neLevelTemplateInfoMap.get(resTypeID);
        compositeIndiInfo.setSelectedIndicators(IndiInfoLst);
    }
    }
}
