/*
 * Takes jump requests from other modules and opens monitor configuration with the requested
 * resource's type preselected in the resource-type tree. handleInternalInfo first checks the
 * server status, then runs handleJump on the Swing event thread. handleJump uses the first request
 * and its first resource. It opens the view through the menu handler, loads the user's saved type
 * IDs, maps the resource to a type ID in resTypeID, and marks matching nodes with checkNodeinTree.
 * It then refreshes and selects the tree node. During the jump, the jump flags in PerfModule and
 * PMSFrameworkUtil are true.
 */
package com.huawei.pms.monitorconfiguration.view;

import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.common.util.JumpToMonitorConfigQueryReq;
import com.huawei.pms.mainmodule.PerfMenuItemHandler;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.StResource;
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

import javax.swing.SwingUtilities;

public class MonitorConfigJumpListener implements PDTListener<JumpToMonitorConfigQueryReq> {
    /**
     * Created on the first getInstance call and reused afterwards, so the fields below persist
     * from one jump to the next.
     */
    private static MonitorConfigJumpListener m_MonitorConfigJumpListener = null;
    private JumpToMonitorConfigQueryReq m_JumpToMonitorConfigQueryReq = null;
    /**
     * Target type for tree matching; handleJump overwrites it for each jump, and checkNodeinTree
     * and setSelectionIfNodeFound read it.
     */
    private int resTypeID;

    private List<PerfResourceMainTypeAndSubTypes> m_PerfResourceMainTypeAndSubTypes;

    private ArrayList<StResource> m_ResourceList;

    private MonitorConfigJumpListener() {
    }

    public static MonitorConfigJumpListener getInstance() {
        if (null == m_MonitorConfigJumpListener) {
            m_MonitorConfigJumpListener = new MonitorConfigJumpListener();
        }
        return m_MonitorConfigJumpListener;
    }

    /**
     * This is asynchronous notification specific function used to listen the jump event from the othermodules.This particular function listens to the query jump from the other module
     * 
     * @param aVec
     *            is the data that has been promoted by other modules
     */
    public void handleInternalInfo(final List<JumpToMonitorConfigQueryReq> aVec) {
        DebugTracer.trace(1, this.getClass().getName(), "handleInternalInfo",
                "Enter handleInternalInfo");
        try {
            // The server check comes before any UI work; on failure an error dialog is shown and
            // the method returns without touching the jump flags.
            PerfHandShakeManager.getInstance().verifyServerStatus();
        } catch (PerfException e1) {
            CommonUtility.showErrorMsgDlg(e1.getMessage(), e1.getErrorCode());
            return;
        }
        // handleJump works on Swing components. Off the event thread it is queued with
        // invokeLater, and this method returns before the jump is processed.
        if (SwingUtilities.isEventDispatchThread()) {
            handleJump(aVec);
        } else {
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    // Inside the Runnable, this.getClass() names the anonymous inner class, not
                    // the listener, so these traces carry that class name.
                    DebugTracer.trace(1, this.getClass().getName(),
                            "handleInternalInfo ", "PMS Thread --> Enter handle jump thread");
                    handleJump(aVec);
                    DebugTracer.trace(1, this.getClass().getName(),
                            "handleInternalInfo ", "PMS Thread --> Exit handle jump thread");
                }
            });
        }
    }

    public JumpToMonitorConfigQueryReq getM_JumpToMonitorConfigReq() {
        return m_JumpToMonitorConfigQueryReq;
    }

    public void setM_JumpToMonitorConfigReq(JumpToMonitorConfigQueryReq jumpToMonitorConfigReq) {
        this.m_JumpToMonitorConfigQueryReq = jumpToMonitorConfigReq;
    }

    public int getResTypeIDVal() {
        return resTypeID;
    }

    /**
     * Searches three levels (main types, their subtypes, and those subtypes' children) for the
     * first node whose type ID equals resTypeID. It marks that node selected, along with every
     * ancestor on its path. m_found together with the breaks stops all three loops once a match is
     * marked.
     */
    private void checkNodeinTree(List<PerfResourceMainTypeAndSubTypes> l_PerfResourceMainTypeAndSubTypes) {
        boolean m_found = false;
        int iSize = l_PerfResourceMainTypeAndSubTypes.size();

        for (int i = 0; i < iSize && !m_found; i++) {

            DebugTracer.trace(1, this.getClass().getName(), "1 level node=",
                    l_PerfResourceMainTypeAndSubTypes.get(i).getMainType().getTreeNodeName().toString() + "="
                            + l_PerfResourceMainTypeAndSubTypes.get(i).getMainType().getNodeTypeId());

            // A top-level match has no parent, so only that node is marked.
            if ((l_PerfResourceMainTypeAndSubTypes.get(i)).getMainType().getNodeTypeId() == resTypeID) {

                (l_PerfResourceMainTypeAndSubTypes.get(i)).getMainType().setSelected(true);
                (l_PerfResourceMainTypeAndSubTypes.get(i)).getMainType().setDisPlayProperty(7);
                m_found = true;
                break;
            } else {
                List<PerfResourceMainTypeAndSubTypes> l_subTypes = (l_PerfResourceMainTypeAndSubTypes.get(i))
                        .getSubTypes();

                int iSubTypeListSize = l_subTypes.size();
                for (int j = 0; j < iSubTypeListSize && !m_found; j++) {
                    DebugTracer.trace(1, this.getClass().getName(), "2 level node=",
                            l_subTypes.get(j).getMainType().getTreeNodeName().toString() + "="
                                    + l_subTypes.get(j).getMainType().getNodeTypeId());

                    if (l_subTypes.get(j).getMainType().getNodeTypeId() == resTypeID) {
                        setSelectionIfNodeFound(l_PerfResourceMainTypeAndSubTypes.get(i).getMainType(), l_subTypes
                                .get(j).getMainType());

                        m_found = true;
                        break;
                    }

                    // The third level is searched only when the second-level node itself did not
                    // match; the break below exits just the k loop, and m_found then ends the j
                    // and i loops.
                    int iSubTypeSize = l_subTypes.get(j).getSubTypes().size();

                    for (int k = 0; k < iSubTypeSize; k++) {
                        PerfResourceMainTypeAndSubTypes oPerfResourceMainTypeAndSubTypes = l_subTypes
                                .get(j).getSubTypes().get(k);
                        if (oPerfResourceMainTypeAndSubTypes.getMainType().getNodeTypeId() == resTypeID) {

                            // The first call marks the top-level ancestor and the match; the
                            // second marks the middle node, so a third-level hit selects the whole
                            // path.
                            setSelectionIfNodeFound(l_PerfResourceMainTypeAndSubTypes.get(i).getMainType(),
                                    oPerfResourceMainTypeAndSubTypes.getMainType());

                            setSelectionIfNodeFound(l_subTypes.get(j).getMainType(),
                                    l_subTypes.get(j).getSubTypes().get(k)
                                            .getMainType());

                            m_found = true;
                            break;
                        }
                    }
                }

            }

        }

    }

    /**
     * Marks parent and child only when the child's type ID equals resTypeID and reports whether it
     * did; the callers above have already checked this, and ignore the result.
     */
    private boolean setSelectionIfNodeFound(PerfResourceTypeTreeNode aParentNode, PerfResourceTypeTreeNode aChildNode) {
        if (aChildNode.getNodeTypeId() == resTypeID) {
            aChildNode.setSelected(true);
            aChildNode.setDisPlayProperty(7);
            aParentNode.setSelected(true);
            aParentNode.setDisPlayProperty(7);
            return true;
        }

        return false;
    }

    /**
     * If reading the XML throws PerfException, the error is traced and the empty list created here
     * is returned instead.
     */
    private List<Integer> getUserSavedResTypeList() {
        List<Integer> m_selectedResTypeIds = new ArrayList<Integer>(1);
        try {
            PerfXmlReaderandWriter m_xmlReadWriter = PerfXmlReaderandWriter.getInstance();
            m_selectedResTypeIds = m_xmlReadWriter.getSelectedResourceTypeIdsFromXML();
        } catch (PerfException ex) {
            DebugTracer.trace(1, "PerfResourceTypeSettingDlg",
                    "getSelectedResourceTypes", ex.getMessage());
        }
        return m_selectedResTypeIds;
    }

    /**
     * Gets the type ID from the controller using main type, subtype, TDT name, NE ID and resource
     * ID. The TDT name is compared only after both numeric checks pass, because && short-circuits.
     */
    private int getResTypeFromResInfo(StResource stResource) throws PerfException {
        int resType = PerfCommonController.getInstance().getResTypeIDFromMainTypeSubTypeAndTDTName(
                stResource.getMainType(), stResource.getSubType(), stResource.getTDTName(), stResource.getNeID(),
                stResource.getResID());
        // main type 6 with sub type 21117 and TDT name Router maps to resource type 1005
        if ((stResource.getMainType() == 6) && (stResource.getSubType() == 21117)
                && (stResource.getTDTName().equals("Router"))) {
            resType = 1005;
        }

        return resType;

    }

    /**
     * Only the first request and its first resource are used; an empty list fails at get(0) before
     * the try block is reached.
     */
    private void handleJump(List<JumpToMonitorConfigQueryReq> jumpReqList) {
        int handvalue;
        List<Integer> selectedResTypeIdList;
        // Both flags are set before monitorConfiguration() runs, so they are already true during
        // that call.
        PerfModule.getInstance().setJumpToMonitorConfig(true);
        PMSFrameworkUtil.setIsJumpToMonitorConfig(true);
        m_JumpToMonitorConfigQueryReq = jumpReqList.get(0);
        // Res info
        ArrayList<StResource> stResourceList = m_JumpToMonitorConfigQueryReq.getResourceList();
        // Kept so getM_ResourceList can hand the jumped resources to other code after the jump.
        m_ResourceList = stResourceList;
        traceJumpResList(stResourceList);
        PerfMenuItemHandler perfMenuItemHandler = PerfMenuItemHandler.getInstance();
        handvalue = perfMenuItemHandler.monitorConfiguration();
        // A return of -1 ends the jump here: flags are cleared and the tree is left untouched.
        if (handvalue == -1) {
            PerfModule.getInstance().setJumpToMonitorConfig(false);
            PMSFrameworkUtil.setIsJumpToMonitorConfig(false);
            return;
        }

        try {

            selectedResTypeIdList = getUserSavedResTypeList();

            m_PerfResourceMainTypeAndSubTypes = PerfCommonController.getInstance().getResourceTypes(
                    selectedResTypeIdList);

            // Stored in the field before checkNodeinTree, because the tree matching reads
            // resTypeID rather than taking a parameter.
            resTypeID = getResTypeFromResInfo(stResourceList.get(0));

            // A null or empty type list skips node marking, but it is still passed to updateTree
            // below.
            if ((m_PerfResourceMainTypeAndSubTypes != null) && !m_PerfResourceMainTypeAndSubTypes.isEmpty()) {
                checkNodeinTree(m_PerfResourceMainTypeAndSubTypes);
            }
            // update the tree panel with selected nodes and resource types...
            PerfResourceTypeTreePanel.getInstance().updateTree(m_PerfResourceMainTypeAndSubTypes);

            // If no node matches, the result is only traced; the user sees no message.
            if (!PerfResourceTypeTreePanel.getInstance().setTheNodeSelectionByResourceTypeID(resTypeID)) {
                String traceMsg = "Exception exception, No such Resource Type found in PerfResourceTypeTreePanel";
                DebugTracer.trace(1, this.getClass().getName(), "handleInternalInfo", traceMsg);

            }
        } catch (PerfException e) {
            DebugTracer.trace(1, this.getClass().getName(), "handleInternalInfo",
                    e.getMessage());
            // The exception message is used as a resource key to look up the dialog text, and the
            // dialog is parented to the desktop pane's first component.
            CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0),
                    PerfResourceMgr.getInstance().getResString(e.getMessage()), e.getErrorCode());
            PerfModule.getInstance().setJumpToMonitorConfig(false);
            PMSFrameworkUtil.setIsJumpToMonitorConfig(false);
            return;
        } finally {
            // The finally block clears the flags whenever the try block is entered, unchecked
            // exceptions included; the resets in the catch and after the block set the same
            // values.
            PerfModule.getInstance().setJumpToMonitorConfig(false);
            PMSFrameworkUtil.setIsJumpToMonitorConfig(false);
        }
        PerfModule.getInstance().setJumpToMonitorConfig(false);
        PMSFrameworkUtil.setIsJumpToMonitorConfig(false);
        DebugTracer.trace(1, this.getClass().getName(), "handleInternalInfo",
                "Exit handleInternalInfo");

    }

    // for logs
    private void traceJumpResList(ArrayList<StResource> l_StResourceList) {
        // Logs only the first resource's fields, so an empty list throws here.
        DebugTracer.trace(1, this.getClass().getName(), "MonitorConfigJumpData",
                "ResourceID=" + l_StResourceList.get(0).getResID());
        DebugTracer.trace(1, this.getClass().getName(), "MonitorConfigJumpData",
                "ResourceName=" + l_StResourceList.get(0).getResName());
        DebugTracer.trace(1, this.getClass().getName(), "MonitorConfigJumpData",
                "mainType=" + l_StResourceList.get(0).getMainType());
        DebugTracer.trace(1, this.getClass().getName(), "MonitorConfigJumpData",
                "SubType=" + l_StResourceList.get(0).getSubType());
        DebugTracer.trace(1, this.getClass().getName(), "MonitorConfigJumpData",
                "TDTName=" + l_StResourceList.get(0).getTDTName());

    }

    /**
     * @param resTypeID
     *            the resTypeID to set
     */
    public void setResTypeID(int resTypeID) {
        // Replaces the type used for matching, until handleJump overwrites it on the next jump.
        this.resTypeID = resTypeID;
    }

    /**
     * @return the m_ResourceList
     */
    public ArrayList<StResource> getM_ResourceList() {
        return m_ResourceList;
    }

    /**
     * @param mResourceList
     *            the m_ResourceList to set
     */
    public void setM_ResourceList(ArrayList<StResource> mResourceList) {
        m_ResourceList = mResourceList;
    }
}
