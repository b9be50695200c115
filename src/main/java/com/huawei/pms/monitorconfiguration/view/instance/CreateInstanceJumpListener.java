/*
 * Drives a jump from elsewhere in the client into the create-instance flow of monitor
 * configuration. The single shared listener receives a request list and checks that no instance
 * creation is already visible and that the server answers. It then raises the jump flags on
 * PerfModule and PMSFrameworkUtil and opens the monitor configuration view. Next it reloads the
 * resource type tree, preselects the type derived from the first requested resource and triggers
 * the new-instance action. Each early return after the flags are raised clears them, and a finally
 * block clears them after the main work. The request, resource list, granularity list and resolved
 * type ID stay in fields, readable through the accessors, until the next request overwrites them.
 */
package com.huawei.pms.monitorconfiguration.view.instance;

import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.common.util.JumpToCreateInstanceReq;
import com.huawei.pms.common.util.JumpUtil;
import com.huawei.pms.common.util.StGranularity;
import com.huawei.pms.mainmodule.PerfMenuItemHandler;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.slipview.PopupMenuOperation;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.PDTListener;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.PerfResourceMainTypeAndSubTypes;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.resourcetree.PerfXmlReaderandWriter;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles requests to jump to the create instance operation.
 */
public class CreateInstanceJumpListener implements PDTListener<JumpToCreateInstanceReq> {
    /**
     * Lazily created shared instance; because every caller of getInstance gets this object, the
     * fields below carry over from one jump request to the next.
     */
    private static CreateInstanceJumpListener m_createInstanceJumpListener = null;
    private JumpToCreateInstanceReq m_jumpToCreateInstanceReq = null;
    // variable for res type id
    private int m_resTypeID;
    /**
     * Set to true only by setSelectionIfNodeFound, that is on a second- or third-level tree match;
     * a top-level match leaves it unchanged, and nothing here sets it back to false.
     */
    private boolean m_isFound = false;
    /**
     * Resource type tree loaded for the current jump; checkNodeinTree marks the matching node in
     * it before it is passed to the tree panel.
     */
    private List<PerfResourceMainTypeAndSubTypes> m_perfResourceMainTypeAndSubTypes;
    // variable for resource list
    private ArrayList<StResource> m_ResourceList;
    // variable for granularity list
    private ArrayList<StGranularity> m_lstGranularity;

    private CreateInstanceJumpListener() {
    }

    public static CreateInstanceJumpListener getInstance() {
        if (null == m_createInstanceJumpListener) {
            m_createInstanceJumpListener = new CreateInstanceJumpListener();
        }
        return m_createInstanceJumpListener;
    }

    /**
     * @param aVec
     *            List of message objects
     */
    @Override
    public void handleInternalInfo(List<JumpToCreateInstanceReq> aVec) {
        // if instance thread is running don't jump to create instance
        if (true == PMSFrameworkUtil.isModuleVisible(100)) {
            // Returns before any jump flag is set, so nothing needs resetting on this path.
            final String alreadyCreateInstance = PerfResourceMgr.getInstance().getResString("INSTANCE_CREATION_IN_PROGRESS");
            CommonUtility.showInformationDlg(null,alreadyCreateInstance);
            return;
        }
        DebugTracer.trace(1, this.getClass().getName(), "handleInternalInfo", "Enter handleInternalInfo");
        int resTypeIndex = -1;
        try {
            // A failed server check also returns before the jump flags are raised.
            PerfHandShakeManager.getInstance().verifyServerStatus();

        } catch (PerfException e1) {
            CommonUtility.showErrorMsgDlg(e1.getMessage(), e1.getErrorCode());
            return;
        }
        // Both jump flags stay raised while the monitor configuration view is opened and
        // populated; each return below must clear them again, and the finally block does so for
        // the main work.
        PerfModule.getInstance().setJumpToCreateInstance(true);

        PMSFrameworkUtil.setIsJumpToMonitorConfig(true);

        // To get the resource type view index at runtime
        resTypeIndex = JumpUtil.getInstance().getResourceTypeViewIndex();

        // The flags set above are cleared here by hand because this return lies outside the
        // try/finally.
        if (-1 == resTypeIndex) {
            PerfModule.getInstance().setJumpToCreateInstance(false);
            PMSFrameworkUtil.setIsJumpToMonitorConfig(false);
            DebugTracer.trace("Failed to get the resource type view index, Jump is not possible");
            CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance().getResString("OPERATION_NOT_POSSIBLE_RESTYPE_VIEW_ERROR"), -1);
            return;
        }

        PerfMenuItemHandler.getInstance().setLastSelectedView(resTypeIndex);
        // Only the first request is used, so callers must pass a list with at least one element.
        m_jumpToCreateInstanceReq = aVec.get(0);

        ArrayList<StResource> lstResourceList = m_jumpToCreateInstanceReq.getResourceList();
        DebugTracer.trace(1, this.getClass().getName(), "handleInternalInfo():",
                "Printing Resource Count " + String.valueOf(lstResourceList == null ? 0 : lstResourceList.size()));

        m_ResourceList = lstResourceList;

        ArrayList<StGranularity> lstGranularity = m_jumpToCreateInstanceReq.getLstGranularity();
        m_lstGranularity = lstGranularity;

        PerfMenuItemHandler perfMenuItemHandler = PerfMenuItemHandler.getInstance();

        // Opens the monitor configuration view; -1 signals failure and ends the jump with the
        // flags cleared.
        int handvalue = perfMenuItemHandler.monitorConfiguration();
        if (-1 == handvalue) {
            PerfModule.getInstance().setJumpToCreateInstance(false);
            PMSFrameworkUtil.setIsJumpToMonitorConfig(false);
            DebugTracer.trace(1, this.getClass().getName(), "PerfMenuItemHandler.monitorConfiguration()", "failed");
            return;
        }
        try {
            List<Integer> selectedResTypeIdList = null;

            try {
                PerfXmlReaderandWriter xmlReadWriter = PerfXmlReaderandWriter.getInstance();

                // If reading the XML fails, the error is only traced and null is passed on to
                // getResourceTypes.
                selectedResTypeIdList = xmlReadWriter.getSelectedResourceTypeIdsFromXML();
            } catch (PerfException ex) {
                DebugTracer.trace(1, "PerfResourceTypeSettingDlg", "getSelectedResourceTypes", ex.getMessage());
            }

            m_perfResourceMainTypeAndSubTypes = PerfCommonController.getInstance().getResourceTypes(selectedResTypeIdList);

            if (null != lstResourceList) {

                // Only the first resource decides the type to preselect; if the list is null or
                // this element is null, m_resTypeID keeps whatever value it held before, possibly
                // from an earlier jump.
                StResource stResource = lstResourceList.get(0);
                if (null != stResource) {

                    traceMessage("ResourceID=".concat(stResource.getResID()));
                    traceMessage("ResourceName=".concat(stResource.getResName()));

                    traceMessage("mainType=" + stResource.getMainType());
                    traceMessage("SubType=" + stResource.getSubType());
                    traceMessage("TDTName=".concat(stResource.getTDTName()));

                    // The ID resolved here from main type, sub type, TDT name, NE ID and resource
                    // ID is the one used by the tree search, the tree panel selection and the
                    // new-instance action.
                    m_resTypeID = PerfCommonController.getInstance().getResTypeIDFromMainTypeSubTypeAndTDTName(stResource.getMainType(),
                            stResource.getSubType(), stResource.getTDTName(), stResource.getNeID(), stResource.getResID());
                }
            }

            if (null != m_perfResourceMainTypeAndSubTypes && !m_perfResourceMainTypeAndSubTypes.isEmpty()) {
                checkNodeinTree(m_perfResourceMainTypeAndSubTypes);
            }
            PerfResourceTypeTreePanel.getInstance().updateTree(m_perfResourceMainTypeAndSubTypes);

            // A false result is only traced; the new-instance action still runs with the same type
            // ID.
            if (false == PerfResourceTypeTreePanel.getInstance().setTheNodeSelectionByResourceTypeID(m_resTypeID)) {
                DebugTracer.trace(1, this.getClass().getName(), "handleInternalInfo",
                        "Exception exception, No such Resource Type found in PerfResourceTypeTreePanel");
            }
            PopupMenuOperation.getInstance(1).setResTypeId(m_resTypeID);
            PopupMenuOperation.getInstance(1).newAction();
        } catch (PerfException e) {
            DebugTracer.trace(1, this.getClass().getName(), "handleInternalInfo", e.getMessage());
            // The exception message is used as a resource key for the dialog text, which is
            // parented to the first component of the desktop pane.
            CommonUtility.showErrorMsgDlg(
                    FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0),
                    PerfResourceMgr.getInstance().getResString(e.getMessage()), e.getErrorCode());
        } catch (Exception e) {
            // Any other exception, including one from an empty resource list, is only traced and
            // no dialog is shown.
            DebugTracer.trace(1, this.getClass().getName(), "handleInternalInfo", e.getMessage());
        } finally {
            // Runs after success or after either catch, so the jump flags are cleared once the
            // main work ends, however it ends.
            PerfModule.getInstance().setJumpToCreateInstance(false);
            PMSFrameworkUtil.setIsJumpToMonitorConfig(false);
        }
        DebugTracer.trace(1, this.getClass().getName(), "handleInternalInfo", "Exit handleInternalInfo");
    }

    private void traceMessage(String traceMsg) {
        String methodName = "CreateInstanceJumpData";
        String className = this.getClass().getName();
        DebugTracer.trace(1, className, methodName, traceMsg);
    }

    /**
     * Returns the object of JumpToCreateInstanceReq
     *
     * @return Returns the m_jumpToCreateInstanceReq.
     */
    public JumpToCreateInstanceReq getJumpToCreateInstanceReq() {
        return m_jumpToCreateInstanceReq;
    }

    /**
     * Sets the object of JumpToCreateInstanceReq
     *
     * @param oJumpToCreateInstanceReq
     *            The m_jumpToCreateInstanceReq to set.
     */
    public void setJumpToCreateInstanceReq(JumpToCreateInstanceReq oJumpToCreateInstanceReq) {
        m_jumpToCreateInstanceReq = oJumpToCreateInstanceReq;
    }

    /**
     * Get the resource type ID Value from this Handler
     *
     * @return resource type value
     */
    public int getResTypeIDVal() {
        return this.m_resTypeID;
    }

    /**
     * Sets the object of Resource type ID
     *
     * @param typeID
     *            The m_resTypeID to set.
     */
    public void setResTypeIdnt(int typeID) {
        this.m_resTypeID = typeID;
    }

    /**
     * Searches up to three levels of the type tree for a node whose type ID equals m_resTypeID and
     * stops at the first match. A top-level match selects just that node, and a second-level match
     * selects it and its parent. A third-level match selects the grandchild with both its
     * ancestors. Example: with m_resTypeID 42 found under child B of top node A, nodes A, B and 42
     * are all selected and given display property 7. Deeper levels are not searched.
     */
    private void checkNodeinTree(List<PerfResourceMainTypeAndSubTypes> l_PerfResourceMainTypeAndSubTypes) {

        // Local stop flag for all three loops, separate from the m_isFound field.
        boolean m_found = false;
        int iSize = l_PerfResourceMainTypeAndSubTypes.size();
        for (int i = 0; i < iSize && !m_found; i++) {

            DebugTracer.trace(1, this.getClass().getName(), "1 level node=",
                    l_PerfResourceMainTypeAndSubTypes.get(i).getMainType().getTreeNodeName().toString() + "="
                            + l_PerfResourceMainTypeAndSubTypes.get(i).getMainType().getNodeTypeId());

            // A top-level match is marked directly rather than through setSelectionIfNodeFound, so
            // m_isFound is not set for it.
            if (l_PerfResourceMainTypeAndSubTypes.get(i).getMainType().getNodeTypeId() == m_resTypeID) {
                l_PerfResourceMainTypeAndSubTypes.get(i).getMainType().setSelected(true);
                l_PerfResourceMainTypeAndSubTypes.get(i).getMainType().setDisPlayProperty(7);
                m_found = true;
                break;
            }
            List<PerfResourceMainTypeAndSubTypes> l_subTypes = l_PerfResourceMainTypeAndSubTypes.get(i).getSubTypes();
            int iSubTypeListSize = l_subTypes.size();

            for (int j = 0; j < iSubTypeListSize && !m_found; j++) {
                DebugTracer.trace(1, this.getClass().getName(), "2 level node=",
                        l_subTypes.get(j).getMainType().getTreeNodeName().toString() + "="
                                + l_subTypes.get(j).getMainType().getNodeTypeId());

                if (l_subTypes.get(j).getMainType().getNodeTypeId() == m_resTypeID) {
                    setSelectionIfNodeFound(l_PerfResourceMainTypeAndSubTypes.get(i).getMainType(),
                            l_subTypes.get(j).getMainType());
                    m_found = true;
                    break;
                }

                int iSubTypesSize = l_subTypes.get(j).getSubTypes().size();
                for (int k = 0; k < iSubTypesSize; k++) {
                    PerfResourceMainTypeAndSubTypes oPerfResourceMainTypeAndSubTypes = l_subTypes.get(j).getSubTypes().get(k);

                    if (oPerfResourceMainTypeAndSubTypes.getMainType().getNodeTypeId() == m_resTypeID) {
                        // The two calls mark the top-level and second-level ancestors; the
                        // grandchild is marked twice with the same values.
                        setSelectionIfNodeFound(l_PerfResourceMainTypeAndSubTypes.get(i).getMainType(),
                                oPerfResourceMainTypeAndSubTypes.getMainType());
                        setSelectionIfNodeFound(l_subTypes.get(j).getMainType(),
                                l_subTypes.get(j).getSubTypes().get(k).getMainType());
                        m_found = true;
                        // This break only leaves the innermost loop; m_found then ends the two
                        // outer loops through their conditions.
                        break;
                    }
                }
            }
        }
    }

    /**
     * Selects the parent and child nodes in the resource tree if the child node matches the resource type ID
     *
     * @param aParentNode
     *            Parent node
     * @param aChildNode
     *            Child Node
     *
     * @return true if the child node matches the resource type ID
     */
    private boolean setSelectionIfNodeFound(PerfResourceTypeTreeNode aParentNode, PerfResourceTypeTreeNode aChildNode) {
        // Both nodes are marked only when the child's ID matches; the parent's own ID is not
        // checked.
        if (aChildNode.getNodeTypeId() == m_resTypeID) {
            m_isFound = true;
            aChildNode.setSelected(true);
            aChildNode.setDisPlayProperty(7);
            aParentNode.setSelected(true);
            aParentNode.setDisPlayProperty(7);
            return true;
        }
        return false;
    }

    public ArrayList<StGranularity> getLstGranularity() {
        return m_lstGranularity;
    }

    public void setLstGranularity(ArrayList<StGranularity> granularity) {
        this.m_lstGranularity = granularity;
    }

    /**
     * True once any second- or third-level match has occurred since this shared instance was
     * created.
     */
    public boolean isFound() {
        return m_isFound;
    }

    /**
     * @return the resourceList
     */
    public ArrayList<StResource> getM_ResourceList() {
        return this.m_ResourceList;
    }

    /**
     * @param resourceList
     *            the resourceList to set
     */
    public void setM_ResourceList(ArrayList<StResource> resourceList) {
        this.m_ResourceList = resourceList;
    }
}
