package com.huawei.pmsutility.common.resourcetree;

import com.huawei.pmsutility.common.util.LogUtility;

import java.util.ArrayList;
import java.util.List;

/***************************************************************************
 * <PRE>
 * FILE NAME   : ResourceUtil.java
 * DESCRIPTION : This class holds common resource tree operation methods.
 * </PRE>
 ***************************************************************************/
public class ResourceUtil {
    /**
     * Description : Set's Selected nodes of the Resource Tree.
     * 
     * @param perfResourceMainTypeAndSubTypes
     *            Resource Types
     * @param aSelectedResTypeIds
     *            List representing Selected Res. Types
     */
    public static void setSelectedNodes(List<PerfResourceMainTypeAndSubTypes> perfResourceMainTypeAndSubTypes,
            List<Integer> aSelectedResTypeIds) {
        String methodName = "setSelectedNodes";
        LogUtility.logResponseValues("ResourceUtil", methodName, "Entering");

        // Every top-level tree is walked with the same ID list. An empty list selects every node
        // in every tree.
        for (PerfResourceMainTypeAndSubTypes perfResourceMainTypeAndSubType : perfResourceMainTypeAndSubTypes) {
            setSelectionRecur(perfResourceMainTypeAndSubType, aSelectedResTypeIds);
        }
        LogUtility.logResponseValues("ResourceUtil", methodName, "Exiting");
    }

    /***********************************************************************************
     * Description : Recursively sets selection for the resource nodes.
     * 
     * @param parentNode
     *            Parent node
     * @param selectedResTypeIds
     *            Selected Resource type Ids
     ******************************************************************************************/
    private static void setSelectionRecur(PerfResourceMainTypeAndSubTypes parentNode,
            List<Integer> selectedResTypeIds) {
        int l_selResTypeIdsSize = selectedResTypeIds.size();
        // Selection is only ever switched on here. Nodes not in the list keep whatever selection
        // they already had. An empty ID list matches every node.
        if (selectedResTypeIds.contains(parentNode.getMainType().getNodeId()) || 0 == l_selResTypeIdsSize) {
            parentNode.getMainType().setSelected(true);
        }
        // Nodes with null or empty subtypes end the recursion. Each parent is marked before its
        // children.
        if (parentNode.getSubTypes() != null && parentNode.getSubTypes().size() != 0) {
            for (PerfResourceMainTypeAndSubTypes perfResourceMainTypeAndSubType : parentNode.getSubTypes()) {
                setSelectionRecur(perfResourceMainTypeAndSubType, selectedResTypeIds);
            }
        } else {
            return;
        }
    }

    /***************************************************************************
     * Description : Appends the TDT information from Child to Parent. After
     * this, we can identify whether for a particular node, common TDTs are
     * there or not.
     * 
     * @param mainTypesSubTypes
     *            main and sub types
     ***************************************************************************/
    public static void appendTdTInfoFromChildToParent(List<PerfResourceMainTypeAndSubTypes> mainTypesSubTypes) {
        String methodName = "appendTdTInfoFromChildToParent";
        LogUtility.logResponseValues("ResourceUtil", methodName, "Entering");

        // Each top-level tree is merged on its own, so TDT names never pass between top-level
        // entries.
        for (PerfResourceMainTypeAndSubTypes perfResourceMainTypeAndSubTypes : mainTypesSubTypes) {
            appendRecur(perfResourceMainTypeAndSubTypes);
        }
        LogUtility.logResponseValues("ResourceUtil", methodName, "Exiting");
    }

    /*************************************************************************************************
     * Description : This is the parent method, that starts the TDT info append
     * operation from child to parent.
     * 
     * @param parentNode
     *            parent node
     *************************************************************************************************/
    private static void appendRecur(PerfResourceMainTypeAndSubTypes parentNode) {
        String methodName = "appendRecur";
        LogUtility.logResponseValues("ResourceUtil", methodName, "Entering");

        // A child that has its own children is merged bottom-up first, so its list already holds
        // its descendants' names when it is added to this parent. Swapping the two calls would
        // leave grandchild names out of this level.
        List<PerfResourceMainTypeAndSubTypes> childNodes = parentNode.getSubTypes();
        if (childNodes != null) {
            for (PerfResourceMainTypeAndSubTypes childNode : childNodes) {
                if (childNode.getSubTypes() != null && childNode.getSubTypes().size() != 0) {
                    appendRecur(childNode);
                    appendTDTInfoForChildToParent(parentNode.getMainType(), childNode.getMainType());
                } else {
                    appendTDTInfoForChildToParent(parentNode.getMainType(), childNode.getMainType());
                }
            }
        }
        LogUtility.logResponseValues("ResourceUtil", methodName, "Exiting");
    }

    /*********************************************************************************************************
     * Method Name : appendTDTInfoForChildToParent Description : This method
     * apends TDT info from Child resource to Parent resource.
     * 
     * @param mainNode
     *            main node
     * 
     * @param subNode
     *            sub node
     *********************************************************************************************************/
    private static void appendTDTInfoForChildToParent(PerfResourceTypeTreeNode mainNode, PerfResourceTypeTreeNode subNode) {
        String methodName = "appendTDTInfoForChildToParent";
        LogUtility.logResponseValues("ResourceUtil", methodName, "Entering");

        List<String> main_tdtNameList = mainNode.getM_tdtNameList();
        List<String> sub_tdtNameList = subNode.getM_tdtNameList();

        // Nothing to merge when neither node has TDT names.
        if (main_tdtNameList == null && sub_tdtNameList == null) {
            return;
        }

        if (main_tdtNameList == null) {
            main_tdtNameList = new ArrayList<String>(5);
            mainNode.setM_tdtNameList(main_tdtNameList);
        }
        // Adds child names in their order and skips any already present. Example: parent [A, B]
        // and child [B, C] leave the parent with [A, B, C]. Duplicates already in the parent are
        // kept.
        if (sub_tdtNameList != null) {
            for (String subTDTName : sub_tdtNameList) {
                if (!main_tdtNameList.contains(subTDTName)) {
                    main_tdtNameList.add(subTDTName);
                }
            }
        }

        LogUtility.logResponseValues("ResourceUtil", methodName, "Exiting");
    }
}
