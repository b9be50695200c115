/*
 * Builds one monitor-configuration window from a query panel, an instance table and a button
 * panel, and ties periodic background work to the window's lifecycle. getInstance builds the frame
 * once and registers it with the object destructor. The constructor lays out the panels and
 * subscribes a progress receiver to message 35041. Activation restarts the resource statistics
 * checker and the status checker of the last selected view, then refreshes the split layout;
 * deactivation stops them on the event thread. Closing runs setToNULL, which shuts down executors,
 * drops the listener, calls nullify on the panel classes and finally clears the static instance,
 * so the next getInstance builds a new frame.
 */
package com.huawei.pms.monitorconfiguration.common;

import com.huawei.cmf.slipwindow.slip.SvTablePanelFactory;
import com.huawei.pms.common.multifilter.view.IPerfMultiQueryPanel;
import com.huawei.pms.common.resourcestatistics.controller.ResourceStatController;
import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.common.resourcetree.ResourceTypeViewFactory;
import com.huawei.pms.common.view.PerfResourceInstanceMgmtButtonPanel;
import com.huawei.pms.groupmgmt.view.GroupInstanceButtonPanel;
import com.huawei.pms.groupmgmt.view.GroupInstanceDetailsTablePanel;
import com.huawei.pms.groupmgmt.view.PerfGroupMgmtMultiQueryPanel;
import com.huawei.pms.mainmodule.PerfMenuItemHandler;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressRecv;
import com.huawei.pms.monitorconfiguration.view.PerfMonitorConfigMultiQueryPanel;
import com.huawei.pms.monitorconfiguration.view.instance.MonitorInstanceButtonPanel;
import com.huawei.pms.monitorconfiguration.view.instance.PerfInstanceDetailsTablePanel;
import com.huawei.pms.slipview.SlipPanel;
import com.huawei.pms.topoviewmanagement.view.PerfResourceMgmtTopoViewPanel;
import com.huawei.pms.topoviewmanagement.view.PerfTopoViewMgmtButtonPanel;
import com.huawei.pms.topoviewmanagement.view.PerfTopoViewMultiQueryPanel;
import com.huawei.pms.topoviewmanagement.view.PerfTopoViewResMgmtTabbedPanel;
import com.huawei.pms.topoviewmanagement.view.PerfTopoViewResTypeButtonPanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.util.PerfBaseFrame;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.util.DebugTracer;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

public class PerfMonitorConfigFrame extends PerfBaseFrame implements IPMSObjectDeallocator {
    private static final long serialVersionUID = -7863428552329757170L;
    /**
     * Set by getInstance and cleared by setNull at the end of setToNULL; while it is null the next
     * getInstance call builds a fresh frame.
     */
    private static PerfMonitorConfigFrame m_PerfMonitorConfigFrame;
    private PerfInstanceDetailsTablePanel m_oMainTablePanel;
    /**
     * Becomes true once jbInit has laid out the panels, and false again at the end of setToNULL.
     */
    private boolean bOpenWnd = false;
    private IPerfMultiQueryPanel m_querypanel = null;
    private PerfResourceInstanceMgmtButtonPanel m_ButtonPanel = null;
    /**
     * Receiver registered under message 35041; null whenever no receiver is registered, which lets
     * removeMessageListener run more than once.
     */
    private InstanceProgressRecv instanceProgressRecv = null;

    private PerfMonitorConfigFrame() {
        jbInit();
        addMessageListener();
    }

    /**
     * @return the single frame instance, created on first use
     */
    public static PerfMonitorConfigFrame getInstance() {
        // Creation is lazy and unguarded by a lock; the destructor registration made here is
        // undone in setNull.
        if (null == m_PerfMonitorConfigFrame) {
            m_PerfMonitorConfigFrame = new PerfMonitorConfigFrame();
            PMSObjectDestructor.getInstance().addObjectToDestructor(m_PerfMonitorConfigFrame);
        }

        return m_PerfMonitorConfigFrame;
    }

    private static void setNull() {
        if (m_PerfMonitorConfigFrame != null) {
            PMSObjectDestructor.getInstance().remove(m_PerfMonitorConfigFrame);
            m_PerfMonitorConfigFrame.removeAll();
            m_PerfMonitorConfigFrame = null;
        }
    }

    private void removeMessageListener() {
        // Unregisters from the communication manager, then detaches the receiver's own listeners
        // and drops it; a second call finds null and does nothing.
        if (null != instanceProgressRecv) {
            PerfCommunicateMgmt.getInstance().removeMessageListener(35041,
                instanceProgressRecv);
            instanceProgressRecv.removeListener();
            instanceProgressRecv.removeUnMonitorListener();

            instanceProgressRecv = null;
        }
    }

    private void addMessageListener() {
        // Clearing first means that calling this again replaces the receiver instead of leaving
        // two registered for the same message.
        removeMessageListener();
        instanceProgressRecv = new InstanceProgressRecv();
        PerfCommunicateMgmt.getInstance().addMessageListener(35041, instanceProgressRecv);
    }

    private void jbInit() {
        DebugTracer.trace(1, this.getClass().getName(), "jbInit", "Entering jbInit");

        // The three panels come from their own getInstance methods; setToNULL later calls
        // setToNull on these fields and nullify on their classes.
        m_ButtonPanel = MonitorInstanceButtonPanel.getInstance();
        m_querypanel = PerfTopoViewMultiQueryPanel.getInstance();
        m_oMainTablePanel = PerfInstanceDetailsTablePanel.getInstance();
        m_oMainTablePanel.setPreferredSize(new Dimension(780, 516));
        reinitialize();
        addQueryPanel((JComponent) m_querypanel);
        // Goes through the override below, which also stores the table panel back into
        // m_oMainTablePanel.
        addResultPanel(m_oMainTablePanel);
        addButtonPanel(m_ButtonPanel);

        bOpenWnd = true;
        setTitle(PerfResourceMgr.getInstance().getResString("MONITOR_CONFIG_TITLE"));
        DebugTracer.trace(1, this.getClass().getName(), "jbInit", "Exiting jbInit");
    }

    @Override
    public void addResultPanel(JComponent resPanel) {
        super.addResultPanel(resPanel);

        // Only a PerfInstanceDetailsTablePanel replaces the stored table; any other component is
        // added to the frame but leaves m_oMainTablePanel unchanged.
        if (resPanel instanceof PerfInstanceDetailsTablePanel) {
            m_oMainTablePanel = (PerfInstanceDetailsTablePanel) resPanel;
        }
    }

    /**
     * @return Returns the bOpenWnd.
     */
    public boolean isBOpenWnd() {
        return bOpenWnd;
    }

    @Override
    public void windowClosed() {
        DebugTracer.trace(1, this.getClass().getName(), "windowClosed", "enter windowClosed");
        // Teardown is queued on the event thread and runs after windowClosed has returned, so the
        // close tracing finishes first.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                // remove objects and classes associated with this frame only
                setToNULL();

                // Both checks only notify objects that already exist instead of asking getInstance
                // for one.
                if (PerfMenuItemHandler.isInstanceExists()) {
                    PerfMenuItemHandler.getInstance().monitorInstanceWindowclosed();
                }

                if (ResourceStatController.isInstanceExists()) {
                    ResourceStatController.getController().setToNULL();
                }
            }
        });

        DebugTracer.trace(1, this.getClass().getName(), "windowClosed", "Exiting windowClosed");
    }

    public void windowDeactivated()
    {
        // Sets the deactivated flag before anything else; refreshPanel clears it again on the next
        // activation that selects a resource type.
        setFrameDeactivated(true);
        DebugTracer.trace(1, this.getClass().getName(), "windowDeactivated", "Entry windowDeactivated");
        PerfModule perfModuleInstance = PerfModule.getInstance();

        if (null != perfModuleInstance) {
            perfModuleInstance.setJumpToMonitorConfig(false);
        }

        // The checkers are stopped later on the event thread, by WindowDeactivatedRun.
        SwingUtilities.invokeLater(new WindowDeactivatedRun());

        DebugTracer.trace(1, this.getClass().getName(), "windowDeactivated", "Exit windowDeactivated");
    }

    /**
     * Stops periodic work while the window is inactive. The TCA executor for module 1 and the
     * one of the view that activation started are stopped.
     */
    static class WindowDeactivatedRun implements Runnable {
        @Override
        public void run() {
            if (PerfMenuItemHandler.isInstanceExists()) {
                PerfMenuItemHandler.getInstance().monitorInstWindowDeActivated();
                // TCAThreadExecutor.getInstance creates an executor for a module id it has not
                // seen. Such an executor has no task yet, so deactivating it cancels nothing.
                TCAThreadExecutor.getInstance(PerfMenuItemHandler.getInstance().getLastSelectedView()).deActivateTCAStatusChecker();
            }

            TCAThreadExecutor.getInstance(1).deActivateTCAStatusChecker();
            ResourceStatController.getController().deActivateResourceStatisticsUpdater();
        }
    }

    public void windowActivated()
    {
        DebugTracer.trace(1, this.getClass().getName(), "windowActivated", "Enter windowActivated");
        onWindowActivate();
        DebugTracer.trace(1, this.getClass().getName(), "windowActivated", "Exiting windowActivated");
    }

    /**
     * When a save-all is running, first reselects the last viewed tree node. It then starts the
     * statistics checker and the view's status checker and reads the selected resource type. It
     * stops early if the module is closed or jumping to data query; otherwise it refreshes the
     * layout only when a resource type was found.
     */
    private void onWindowActivate() {
        if (PerfModule.getInstance().isSaveAllInProgress()) {
            DefaultMutableTreeNode oLastViewedNode = null;
            oLastViewedNode = PerfModule.getInstance().getiLastResViewedInSave();

            if (null != oLastViewedNode) {
                try {
                    PerfResourceTypeTreePanel.getInstance().setSelectedNode(oLastViewedNode);
                    DebugTracer.trace("Setting of lastview node in case of saveAllInProgress done successfully");
                } catch (PerfException e) {
                    DebugTracer.trace("Exception in setting the last viewed node during save all operations");
                }
            }
        }

        PerfModule perfModuleInstance = PerfModule.getInstance();

        if (null == perfModuleInstance) {
            return;
        }

        ResourceStatController.getController().activateResourceStatisticsChecker();

        PerfResourceTypeTreeNode oNode = null;

        // Any failure here leaves oNode null, so the panel is not refreshed but the statistics
        // checker already started stays running.
        try {
            if (PerfMenuItemHandler.isInstanceExists()) {
                PerfMenuItemHandler.getInstance().monitorInstWindowActivated();
                TCAThreadExecutor.getInstance(PerfMenuItemHandler.getInstance().getLastSelectedView()).activateTCAStatusChecker();
                oNode = ResourceTypeViewFactory.getInstance().getSelectedResourceType(-1);
            }
        } catch (PerfException e) {
            DebugTracer.trace(e);
        } catch (Exception exp) {
            DebugTracer.trace(exp);
        }

        if (PerfModule.getInstance().isClosed() || PerfModule.getInstance().isJumpToDataQuery()) {
            return;
        }

        if (oNode != null) {
            // refreshPanel changes Swing components, so it runs at once on the event thread and is
            // queued there from any other thread.
            if (SwingUtilities.isEventDispatchThread()) {
                refreshPanel();
            } else {
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        DebugTracer.trace(1, getClass().getName(), "onWindowActivate ",
                            "PMS Thread --> Enter refreshPanel thread");
                        refreshPanel();
                        DebugTracer.trace(1, getClass().getName(), "onWindowActivate ",
                            "PMS Thread --> refreshPanel thread");
                    }
                });
            }
        }
    }

    private void refreshPanel()
    {
        try {
            // Divider placed at 304 pixels. Since the flag reset follows inside the same try, a
            // failure in the layout calls leaves the frame marked deactivated.
            getSplitPanel().setDividerLocation(304);
            getSplitPanel().updateUI();
            setFrameDeactivated(false);
        } catch (Exception e) {
            DebugTracer.trace(e);
        }

    }

    /**
     * Modules 1, 0 and 2 are each stopped and shut down, then the map is cleared so that later
     * getInstance calls build executors with new thread pools instead of returning shut-down ones.
     */
    private void clearTCARefreshThread() {
        clearTCARefreshThreadByModule(1);
        clearTCARefreshThreadByModule(0);
        clearTCARefreshThreadByModule(2);
        TCAThreadExecutor.clearThreadExecutor();
    }

    private void clearTCARefreshThreadByModule(int moduleId) {
        // An executor missing for this id is created here, so clearing an unused module builds a
        // pool and shuts it down at once.
        TCAThreadExecutor instance = TCAThreadExecutor.getInstance(moduleId);
        instance.deActivateTCAStatusChecker();
        instance.shutdown();
    }

    /**
     * The order matters: timers and the message listener stop first and panels are released after
     * that. setNull comes last, so getInstance keeps returning this frame until the release is
     * complete.
     */
    public void setToNULL() {
        clearTCARefreshThread();
        removeMessageListener();

        if (ResourceTypeViewFactory.isInstanceExists()) {
            ResourceTypeViewFactory.getInstance().setNULLbyModuleID(-1);
        }

        if (null != m_ButtonPanel) {
            m_ButtonPanel.setToNull();
            m_ButtonPanel = null;
        }

        if (null != m_oMainTablePanel) {
            m_oMainTablePanel.setToNull();
            m_oMainTablePanel = null;
        }

        if (null != m_querypanel) {
            m_querypanel.setToNULL();
            m_querypanel = null;
        }

        // Empties and drops the layout containers inherited from the base frame.
        setPanelToNull();

        PerfTopoViewMultiQueryPanel.nullify();

        PerfMonitorConfigMultiQueryPanel.nullify();
        PerfGroupMgmtMultiQueryPanel.nullify();
        PerfTopoViewResTypeButtonPanel.setToNullByModule(-1);
        PerfTopoViewResMgmtTabbedPanel.nullify();
        PerfTopoViewMgmtButtonPanel.nullify();
        GroupInstanceDetailsTablePanel.nullify();
        GroupInstanceButtonPanel.nullify();
        PerfInstanceDetailsTablePanel.nullify();
        MonitorInstanceButtonPanel.nullify();
        PerfResourceMgmtTopoViewPanel.getInstance().setToNull();
        SlipPanel.setNullBYModuleID(-1);
        SvTablePanelFactory.removeAllSVTablePanelInstance();
        setNull();

        // Written on this object after the static reference is already gone, so only callers still
        // holding the old frame see false.
        bOpenWnd = false;

    }

    private void setPanelToNull() {
        // Each container is checked for null, so running the teardown a second time skips what is
        // already released.
        if (null != queryPanel) {
            queryPanel.removeAll();
            queryPanel = null;
        }

        if (null != buttonPanel) {
            buttonPanel.removeAll();
            buttonPanel = null;
        }

        if (null != splitPane) {
            splitPane.removeAll();
            splitPane = null;
        }

        if (null != rightPanel) {
            rightPanel.removeAll();
            rightPanel = null;
        }

        if (null != leftPanel) {
            leftPanel.removeAll();
            leftPanel = null;
        }

        if (null != resultTablePanel) {
            resultTablePanel.removeAll();
            resultTablePanel = null;
        }

    }
}
