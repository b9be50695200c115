/*
 * Handles a jump request from another module by opening the quick-create-instance flow for the
 * resources the request carries. A lazily created single instance receives the request, checks the
 * server and the view, and fills in each resource's type id. It then groups the resources into one
 * create model per type, marks and selects the matching node in the resource type tree, and opens
 * the quick-create dialog. The request, the tree data, the chosen type id and the resource list
 * stay in fields between calls, and setToNULL releases them.
 */
package com.huawei.pms.monitorconfiguration.view.instance;

import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.common.util.JumpToCreateInstanceReq;
import com.huawei.pms.common.util.JumpUtil;
import com.huawei.pms.mainmodule.PerfMenuItemHandler;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.datamodel.QuickCreateModel;
import com.huawei.pms.monitorconfiguration.datamodel.QuickInstanceCreateModelPerResType;
import com.huawei.pms.monitorconfiguration.datamodel.ResTypeTDTInfo;
import com.huawei.pms.monitortemplate.common.TemplateUtil;
import com.huawei.pms.slipview.PopupMenuOperation;
import com.huawei.pms.slipview.PopupMenuUtil;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.PDTListener;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.PerfResourceMainTypeAndSubTypes;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.resourcetree.PerfXmlReaderandWriter;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingUtilities;

/**
 * This class will be use to listen the jump request from the other module to start
 * the quickCreateInstance of the monitorconfiguration
 *
 */
public class QuickCreateInstanceJumpListener implements PDTListener<JumpToCreateInstanceReq>,
        IPMSObjectDeallocator {

    /**
     * Created on the first getInstance call; getInstance does no locking, so the first call is
     * expected on one thread.
     */
    private static QuickCreateInstanceJumpListener m_createInstanceJumpListener = null;
    private JumpToCreateInstanceReq m_jumpToCreateInstanceReq = null;
    /**
     * Type id picked by the QuickCreateModel during the last jump; checkNodeinTree and
     * setSelectionIfNodeFound compare tree nodes against this field, not against a parameter.
     */
    private int m_resTypeID;
    /**
     * Resource type tree loaded by getMainTypeAndSubType, then marked by checkNodeinTree and
     * passed to updateTree.
     */
    private List<PerfResourceMainTypeAndSubTypes> m_perfResourceMainTypeAndSubTypes;
    /**
     * Same list object the last request returned from getResourceList; the type ids written into
     * its elements stay visible through this field.
     */
    private ArrayList<StResource> resourceList;

    private QuickCreateInstanceJumpListener() {

    }

    public static QuickCreateInstanceJumpListener getInstance() {
        if (null == m_createInstanceJumpListener) {
            m_createInstanceJumpListener = new QuickCreateInstanceJumpListener();
        }
        return m_createInstanceJumpListener;
    }

    /**
     * When called from another thread, the same list is re-posted to the event dispatch thread and
     * this call returns at once, so everything below runs on that thread.
     */
    @Override
    public void handleInternalInfo(List<JumpToCreateInstanceReq> aVec) {
        // The jump opens Swing windows, so it is handled on the event dispatch thread, as
        // MonitorConfigJumpListener hands on its jumps.
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(() -> handleInternalInfo(aVec));
            return;
        }

        // Another create-instance operation is taken to be open here, so the user is told and the
        // request is dropped without touching any flags.
        if (PMSFrameworkUtil.isModuleVisible(112)) {
            CommonUtility.showInformationDlg(null,
                    PerfResourceMgr.getInstance().getResString("INSTANCE_CREATION_IN_PROGRESS"));
            return;
        }
        DebugTracer.trace(1, getClass().getName(),
                "handleInternalInfo", "Enter handleInternalInfo");
        // Verify backend connection status, if not, do NOT call rest of the calls
        try {
            // If the server check fails, the error is shown and nothing else runs; no flags have
            // been set yet, so none need resetting.
            PerfHandShakeManager.getInstance().verifyServerStatus();
        } catch (PerfException e1) {
            CommonUtility.showErrorMsgDlg(e1.getMessage(), -1);
            return;
        }
        // Both jump flags are set before any view is opened; each early return below clears them
        // again.
        PerfModule.getInstance().setJumpToCreateInstance(true);
        PMSFrameworkUtil.setIsJumpToMonitorConfig(true);
        // -1 means no resource type view is available, and the jump stops with an error dialog.
        final int resTypeIndex = JumpUtil.getInstance().getResourceTypeViewIndex();
        if (-1 == resTypeIndex) {
            DebugTracer.trace("Failed to get the resource type view index, Jump is not possible");
            CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance()
                    .getResString("OPERATION_NOT_POSSIBLE_RESTYPE_VIEW_ERROR"),
                    -1);
            PerfModule.getInstance().setJumpToCreateInstance(false);
            PMSFrameworkUtil.setIsJumpToMonitorConfig(false);
            return;
        }
        // Only the first request in the list is used; any further entries are ignored.
        m_jumpToCreateInstanceReq = aVec.get(0);
        final ArrayList<StResource> l_StResourceList
                = m_jumpToCreateInstanceReq.getResourceList();
        DebugTracer.trace(1, getClass().getName(),
                "handleInternalInfo():",
                "Printing Resource Count " + (l_StResourceList == null ? 0 : l_StResourceList.size()));
        // A null list is traced as a count of 0 and falls into the else branch, just like an empty
        // one.
        resourceList = l_StResourceList;
        if (resourceList != null
                && 0 < resourceList.size()) {
            // The view index is recorded before monitorConfiguration opens the view, so that view
            // is presumably the one shown.
            PerfMenuItemHandler.getInstance().setLastSelectedView(resTypeIndex);
            final PerfMenuItemHandler l_PerfMenuItemHandler =
                    PerfMenuItemHandler.getInstance();

            // A return of -1 means the monitor configuration view could not be opened, so the jump
            // is cancelled and both flags are cleared.
            final int handvalue = l_PerfMenuItemHandler.monitorConfiguration();
            if (-1 == handvalue) {
                DebugTracer.trace(1, getClass().getName(),
                        "PerfMenuItemHandler.monitorConfiguration()", "failed");
                PerfModule.getInstance().setJumpToCreateInstance(false);
                PMSFrameworkUtil.setIsJumpToMonitorConfig(false);
                return;
            }

            try {
                // Fills m_perfResourceMainTypeAndSubTypes, which checkNodeinTree and updateTree
                // read below.
                getMainTypeAndSubType();
                int resSubTypeID = -1;
                // Each resource gets its type id from its main type, sub type, TDT name, NE id and
                // resource id; a PerfException here skips straight to the catch block.
                for (StResource eachResource : resourceList) {
                    resSubTypeID = PerfCommonController.getInstance().
                            getResTypeIDFromMainTypeSubTypeAndTDTName(
                                    eachResource.getMainType(),
                                    eachResource.getSubType(),
                                    eachResource.getTDTName(),
                                    eachResource.getNeID(),
                                    eachResource.getResID());
                    eachResource.setResTypeID(resSubTypeID);
                }
                traceFirstResourceFromJump(l_StResourceList);
                // Grouping resolves type ids again, per distinct ResTypeTDTInfo key, and builds
                // the models from those ids rather than from the ids set on the resources above.
                final HashMap<Integer, QuickInstanceCreateModelPerResType> resTypeResourceModel =
                        getStResourceByStRes(l_StResourceList);
                final QuickCreateModel quickCreateModel = new QuickCreateModel();
                quickCreateModel.setMapResTypeCreateModel(resTypeResourceModel);
                // Which type the model picks from the grouped map is decided inside
                // QuickCreateModel.
                m_resTypeID = quickCreateModel.getResTypeToSelect();
                // This reads m_resTypeID as assigned just above.
                checkNodeinTree(m_perfResourceMainTypeAndSubTypes);
                PerfResourceTypeTreePanel.getInstance().updateTree(m_perfResourceMainTypeAndSubTypes);
                // A type id of 0 or below skips node selection and the popup type id, but
                // quickCreate below still runs with that id.
                if (m_resTypeID > 0) {
                    if (!PerfResourceTypeTreePanel.getInstance().setTheNodeSelectionByResourceTypeID(m_resTypeID)) {
                        DebugTracer.trace(1,
                                getClass().getName(),
                                "handleInternalInfo",
                                "Exception exception, No such Resource Type found in PerfResourceTypeTreePanel, please check if \"select top 10 * from PMS_RESTYPE_TREE "
                                        + "where NODE_ID = " + m_resTypeID
                                        + "\" have any result");
                    }
                    PopupMenuOperation.getInstance(1).setResTypeId(m_resTypeID);
                }

                PopupMenuUtil.quickCreate(quickCreateModel , m_resTypeID);
            } catch (final PerfException e) {
                DebugTracer.trace(1, getClass().getName(),
                        "handleInternalInfo", e.getMessage());
                CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                        PerfResourceMgr.getInstance().getResString(e.getMessage()),
                        e.getErrorCode());
            }
            // Runs after success and after a caught PerfException, but it clears only the
            // create-instance flag; the monitor-config jump flag set earlier stays set on this
            // path.
            PerfModule.getInstance().setJumpToCreateInstance(false);
            DebugTracer.trace(1, getClass().getName(),
                    "handleInternalInfo", "Exit handleInternalInfo");
        } else {
            // Reached when the request has no resources or a null list; both jump flags are
            // cleared because no view was opened.
            CommonUtility.showInformationDlg(null,
                    PerfResourceMgr.getInstance().getResString("PLEASE_SELECT_ONE_UNMONITOR_RESOURCE"));
            PerfModule.getInstance().setJumpToCreateInstance(false);
            PMSFrameworkUtil.setIsJumpToMonitorConfig(false);
        }
    }

    /**
     * If the saved selection cannot be read from XML, the error is only traced and
     * getResourceTypes is called with null ids. Exceptions from getResourceTypes itself reach the
     * caller.
     */
    private void getMainTypeAndSubType() throws PerfException {

        List<Integer> l_selectedResTypeIds = null;

        try {
            final PerfXmlReaderandWriter m_xmlReadWriter =
                    PerfXmlReaderandWriter.getInstance();
            l_selectedResTypeIds = m_xmlReadWriter.getSelectedResourceTypeIdsFromXML();
        } catch (final PerfException ex) {
            DebugTracer.trace(1, "PerfResourceTypeSettingDlg",
                    "getSelectedResourceTypes", ex.getMessage());
        }
        m_perfResourceMainTypeAndSubTypes =
                PerfCommonController.getInstance().getResourceTypes(l_selectedResTypeIds);
    }

    /**
     * Groups the resources by their resource type and builds one create model per
     * resource type; resources without a valid resource type are skipped.
     */
    private HashMap<Integer, QuickInstanceCreateModelPerResType> getStResourceByStRes(
            ArrayList<StResource> l_StResourceList)
            throws PerfException {
        // First pass: resources whose ResTypeTDTInfo keys are equal by that type's equals and
        // hashCode share one list, in their input order.
        final HashMap<ResTypeTDTInfo, List<StResource>> mapResTypeTDTInfo =
                new HashMap<ResTypeTDTInfo, List<StResource>>();
        final HashMap<Integer, QuickInstanceCreateModelPerResType> mapResTypeCreateModel =
                new HashMap<Integer, QuickInstanceCreateModelPerResType>();

        for (StResource stResource : l_StResourceList) {
            final ResTypeTDTInfo resTypeTDTInfo = TemplateUtil.getResTypeTDTInfo(stResource);
            List<StResource> resList = mapResTypeTDTInfo.get(resTypeTDTInfo);
            if (resList == null) {
                resList = new ArrayList<>();
                mapResTypeTDTInfo.put(resTypeTDTInfo, resList);
            }
            resList.add(stResource);
        }

        final Set<ResTypeTDTInfo> resTypeTDTList = mapResTypeTDTInfo.keySet();
        // Writes a type id into each distinct key, so the lookup runs once per key, not once per
        // resource.
        populateResTypeId(resTypeTDTList);

        final Set<Map.Entry<ResTypeTDTInfo, List<StResource>>> entrySet = mapResTypeTDTInfo.entrySet();
        // Second pass: different keys can resolve to the same type id, so their lists are merged
        // into one model. For example, keys A and B both resolving to 5 and key C to -1 give {5:
        // model with A's and B's resources}, and C's resources are dropped.
        for (Map.Entry<ResTypeTDTInfo, List<StResource>> entry : entrySet) {
            QuickInstanceCreateModelPerResType createModel = null;
            int resTypeId = entry.getKey().getResType();
            if (resTypeId > 0) {
                createModel = mapResTypeCreateModel.get(resTypeId);
                if (createModel == null) {
                    createModel = new QuickInstanceCreateModelPerResType();
                    createModel.setResType(resTypeId);
                    mapResTypeCreateModel.put(resTypeId, createModel);
                }
                List<StResource> resList = createModel.getResourceList();
                if (resList == null) {
                    resList = new ArrayList<>();
                    createModel.setResourceList(resList);
                }
                resList.addAll(entry.getValue());
            }
        }
        return mapResTypeCreateModel;
    }

    private void populateResTypeId(Set<ResTypeTDTInfo> resTypeTDTList) {
        for (ResTypeTDTInfo resTypeTDTInfo : resTypeTDTList) {
            getResTypeByResTypeTDTInfo(resTypeTDTInfo);
        }
    }

    /**
     * A null key is left untouched; a failed lookup stores -1, which makes getStResourceByStRes
     * skip that group.
     */
    private void getResTypeByResTypeTDTInfo(ResTypeTDTInfo resTypeTDTInfo) {
        if (resTypeTDTInfo != null) {
            int resTypeID = -1;
            try {
                resTypeID = PerfCommonController.getInstance().getResTypeIDFromMainTypeSubTypeAndTDTName(
                        resTypeTDTInfo.getMainType(),
                        resTypeTDTInfo.getSubType(),
                        resTypeTDTInfo.getTdtName(),
                        resTypeTDTInfo.getNeID(),
                        resTypeTDTInfo.getResID());
            } catch (final PerfException e) {
                DebugTracer.trace(e);
            }
            resTypeTDTInfo.setResType(resTypeID);
        }
    }

    /**
     * handleInternalInfo calls this only after checking the list is non-empty, so get(0) has an
     * element; only the first resource is traced.
     */
    private void traceFirstResourceFromJump(ArrayList<StResource> l_StResourceList) {
        if (l_StResourceList != null) {
            DebugTracer.trace(1, getClass().getName(),
                    "CreateInstanceJumpData", "ResourceID="
                            + l_StResourceList.get(0).getResID());
            DebugTracer.trace(1, getClass().getName(),
                    "CreateInstanceJumpData", "ResourceName="
                            + l_StResourceList.get(0).getResName());
            DebugTracer.trace(1, getClass().getName(),
                    "CreateInstanceJumpData", "mainType="
                            + l_StResourceList.get(0).getMainType());
            DebugTracer.trace(1, getClass().getName(),
                    "CreateInstanceJumpData", "SubType="
                            + l_StResourceList.get(0).getSubType());
            DebugTracer.trace(1, getClass().getName(),
                    "CreateInstanceJumpData", "TDTName="
                            + l_StResourceList.get(0).getTDTName());
        }
    }

    /**
     * @return the m_jumpToCreateInstanceReq
     */
    public JumpToCreateInstanceReq getJumpToCreateInstanceReq() {
        return m_jumpToCreateInstanceReq;
    }

    /**
     * @param oJumpToCreateInstanceReq
     *        the m_jumpToCreateInstanceReq to set
     */
    public void setJumpToCreateInstanceReq(
            JumpToCreateInstanceReq oJumpToCreateInstanceReq) {
        this.m_jumpToCreateInstanceReq = oJumpToCreateInstanceReq;
    }

    /**
     * @return the ResTypeID
     */
    public int getResTypeIDVal() {
        // Type id chosen by the most recent jump, or whatever setResTypeIdnt stored last.
        return m_resTypeID;
    }

    /**
     * @param typeID
     *        the ResTypeID to set
     */
    public void setResTypeIdnt(int typeID) {
        // Changing this value changes which node checkNodeinTree and setSelectionIfNodeFound match
        // on their next run.
        this.m_resTypeID = typeID;
    }

    /**
     * Marks the tree node (up to three levels deep) whose type id matches the
     * current resource type, together with its parent, as selected.
     */
    private void checkNodeinTree(
            final List<PerfResourceMainTypeAndSubTypes> l_PerfResourceMainTypeAndSubTypes) {

        if (l_PerfResourceMainTypeAndSubTypes == null) {
            return;
        }
        boolean m_found = false;

        // The search goes at most three levels deep; m_found ends the outer loops once any level
        // matches, so only the first match in traversal order is marked.
        for (int i = 0, iSize = l_PerfResourceMainTypeAndSubTypes.size(); i < iSize &&
                !m_found; i++) {

            DebugTracer.trace(1, getClass().getName(), "1 level node=",
                    l_PerfResourceMainTypeAndSubTypes.get(i).getMainType().getTreeNodeName()
                            .toString() + "="+l_PerfResourceMainTypeAndSubTypes.get(i).getMainType().getNodeTypeId());

            // A match at the top level marks only that node, because it has no parent in this
            // list.
            if (l_PerfResourceMainTypeAndSubTypes.get(i).getMainType().getNodeTypeId()
                    == m_resTypeID) {
                l_PerfResourceMainTypeAndSubTypes.get(i).getMainType().setSelected(true);
                l_PerfResourceMainTypeAndSubTypes.get(i).getMainType().setDisPlayProperty(7);
                m_found = true;
                break;
            }

            final List<PerfResourceMainTypeAndSubTypes> l_subTypes =
                    l_PerfResourceMainTypeAndSubTypes.get(i).getSubTypes();
            final int iSubTypeListSize = l_subTypes.size();
            for (int j = 0; j < iSubTypeListSize && !m_found; j++) {
                DebugTracer.trace(1, getClass().getName(), "2 level node=",
                        l_subTypes.get(j).getMainType().getTreeNodeName().toString() + "="+l_subTypes.get(j).getMainType().getNodeTypeId());

                // A second-level match marks the second-level node and its top-level parent.
                if (l_subTypes.get(j).getMainType().getNodeTypeId() == m_resTypeID) {
                    setSelectionIfNodeFound(l_PerfResourceMainTypeAndSubTypes.get(i)
                            .getMainType(), l_subTypes.get(j).getMainType());
                    m_found = true;
                    break;
                }

                final int iSubTypesSize = l_subTypes.get(j).getSubTypes().size();
                // The break inside this loop leaves only the third-level loop; the m_found
                // conditions on the two outer loops end the rest of the search.
                for (int k = 0; k < iSubTypesSize; k++) {
                    final PerfResourceMainTypeAndSubTypes oPerfResourceMainTypeAndSubTypes =
                            l_subTypes.get(j).getSubTypes().get(k);
                    if (oPerfResourceMainTypeAndSubTypes.getMainType().getNodeTypeId() == m_resTypeID) {
                        setSelectionIfNodeFound(l_PerfResourceMainTypeAndSubTypes.get(i)
                                .getMainType(), oPerfResourceMainTypeAndSubTypes.getMainType());
                        // The third-level node is passed twice, once with each ancestor, so the
                        // top-level, second-level and third-level nodes all end up marked.
                        setSelectionIfNodeFound(l_subTypes.get(j).getMainType(),
                                l_subTypes.get(j).getSubTypes().get(k).getMainType());
                        m_found = true;
                        break;
                    }
                }

            }
        }
    }

    /**
     * The child's id is checked against m_resTypeID again, and the parent is marked only when the
     * child matches; callers ignore the returned boolean.
     */
    private boolean setSelectionIfNodeFound(PerfResourceTypeTreeNode aParentNode,
            PerfResourceTypeTreeNode aChildNode) {
        // aParentNode is not checked for null, so callers pass a node taken from the tree itself.
        if (aChildNode != null && aChildNode.getNodeTypeId() == m_resTypeID) {
            aChildNode.setSelected(true);
            aChildNode.setDisPlayProperty(7);

            aParentNode.setSelected(true);
            aParentNode.setDisPlayProperty(7);

            return true;
        }
        return false;
    }

    /**
     * clear() empties the list objects themselves, not just these references, so any other holder
     * of the same lists sees them empty afterwards.
     */
    @Override
    public void setToNULL() {
        setJumpToCreateInstanceReq(null);
        if (m_perfResourceMainTypeAndSubTypes != null) {
            m_perfResourceMainTypeAndSubTypes.clear();
            m_perfResourceMainTypeAndSubTypes = null;
        }
        if (resourceList != null) {
            // resourceList is the list obtained from the request's getResourceList, so clearing it
            // also empties that list for any code that still holds it.
            resourceList.clear();
            resourceList = null;
        }
    }

    public ArrayList<StResource> getResourceList() {
        return resourceList;
    }

    public void setResourceList(ArrayList<StResource> resourceList) {
        this.resourceList = resourceList;
    }
}
