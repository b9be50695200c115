/*
 * Builds and holds one shared frame for TCA monitor template management, laying out a query panel,
 * a result panel and a button panel in the base frame's layout. getInstance creates the frame
 * lazily and registers it with PMSObjectDestructor. Closing the window schedules removal of that
 * registration and clears the static reference, and setToNULL tears down every panel before doing
 * the same through setNull. When the frame is deactivated, it passes a selection list for module 0
 * to PMSFrameworkUtil.
 */
package com.huawei.pms.monitortemplate.view.tcamonitortemplate;

import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.mainmodule.PerfMenuItemHandler;
import com.huawei.pms.monitortemplate.data.common.PerfBaseFrameButtonPanel;
import com.huawei.pms.monitortemplate.data.common.TemplateMgmtQueryPanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfBaseFrame;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.util.ArrayList;

import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Shows the form for TCA monitor template management.
 */
public class PerfTCAMonitorFrame extends PerfBaseFrame implements
        IPMSObjectDeallocator {

    private static final long serialVersionUID = -5026944591426053563L;
    private TemplateMgmtQueryPanel m_templateMgmtQueryPanel;
    private TCAMonitorResultPanel m_templateMgmtResultPanel;
    private PerfBaseFrameButtonPanel m_ButtonPanel;
    /**
     * Set to true at the end of panel setup in jbInit and never reset in this class; isBOpenWnd
     * reports it.
     */
    private boolean bOpenWnd = false;
    /**
     * Filled by setDefaultNodeVal, or on deactivation from the tree's default selection when still
     * null; it is always the first entry of the saved selection list.
     */
    private DefaultMutableTreeNode m_DefaultMutableTreeNode;
    /**
     * Single shared frame, cleared by setNull or MyRunnable so that the next getInstance call
     * builds a fresh frame.
     */
    private static PerfTCAMonitorFrame m_PerfTCAMonitorFrame;

    

    /**
     * Constructor added for getting the instance of the Frame.
     */
    private PerfTCAMonitorFrame() {

        jbInit();

    }

    /**
     * The first call constructs the frame, which runs jbInit, and registers it with
     * PMSObjectDestructor; later calls return the same object until the static field is cleared.
     */
    public static PerfTCAMonitorFrame getInstance() {
        if (null == m_PerfTCAMonitorFrame) {
            m_PerfTCAMonitorFrame = new PerfTCAMonitorFrame();
            PMSObjectDestructor.getInstance().addObjectToDestructor(
                    m_PerfTCAMonitorFrame);
        }
        return m_PerfTCAMonitorFrame;
    }

    private static void setNull() {
        if (null != m_PerfTCAMonitorFrame) {
            m_PerfTCAMonitorFrame.removeAll();
            PMSObjectDestructor.getInstance().remove(m_PerfTCAMonitorFrame);
            m_PerfTCAMonitorFrame.removeAll();
            m_PerfTCAMonitorFrame = null;
        }
    }

    /**
     * Function added for intializing the function for of the Frame.
     * 
     */
    public final void jbInit() {
        DebugTracer.trace(1, this.getClass().getName(),
                "PerfTemplateManagementFrame", "enter jbInit");
    
        HelpManager.getInstance().enableHelpKey(
                this,
                PerfHelpFileResourceMgr.getInstance().getHelpResource(
                        "TCA_TEMPLATE_MANAGEMENT_QUERY_HELP"));
        m_templateMgmtQueryPanel = new TemplateMgmtQueryPanel(false);
        // The result panel comes from TCAMonitorResultPanel's own getInstance, so the removeAll in
        // setToNULL acts on that shared panel.
        m_templateMgmtResultPanel = TCAMonitorResultPanel.getInstance();
        m_ButtonPanel = new PerfBaseFrameButtonPanel(false, null);
        
        this.addQueryPanel(m_templateMgmtQueryPanel);
        this.addResultPanel(m_templateMgmtResultPanel);
        this.addButtonPanel(m_ButtonPanel);
        this.setTitle(PerfResourceMgr.getInstance().getResString(
                "TCA_MONITOR_TEMPLATE_TITLE"));
        bOpenWnd = true;
        // Must run after the three panels are assigned above, because setComponentsCode calls
        // setName on each of them.
        setComponentsCode();
       
        
        DebugTracer.trace(1, this.getClass().getName(),
                "PerfTemplateManagementFrame", "exit jbInit");

    }

    /**
     * This method added for implementing the code change of the components
     */
    private void setComponentsCode() {
        // Component names are looked up as resource strings keyed by the frame name and the field
        // name.
        m_templateMgmtQueryPanel.setName(PerfResourceMgr.getInstance()
                .getResString("PerfTCAMonitorFrame_m_templateMgmtQueryPanel"));        
        m_templateMgmtResultPanel.setName(PerfResourceMgr.getInstance()
                .getResString("PerfTCAMonitorFrame_m_templateMgmtResultPanel"));
        m_ButtonPanel.setName(PerfResourceMgr.getInstance().getResString(
                "PerfTCAMonitorFrame_m_ButtonPanel"));
        this
                .setName(PerfResourceMgr.getInstance().getResString(
                        "PerfTCAMonitorFrame"));

    }

    public boolean isBOpenWnd() {
        return bOpenWnd;
    }

    public void windowActivated() {
        DebugTracer.trace(1, this.getClass().getName(),
                "windowActivated", "Enter windowActivated");
     
       
        DebugTracer.trace(1, this.getClass().getName(),
                "windowActivated", "exit windowActivated");

    }

    /**
     * The node is kept only when checkModalChildForDialog(0) reports false; otherwise the call is
     * ignored.
     */
    public void setDefaultNodeVal(DefaultMutableTreeNode oNode) {
        if (!PerfMenuItemHandler.getInstance().checkModalChildForDialog(
                0)) {
            m_DefaultMutableTreeNode = oNode;
        }
    }

    public void windowDeactivated() {
        
        
        try {
            if (PerfMenuItemHandler.isInstanceExists()) {                               
                if (PerfMenuItemHandler.getInstance()
                        .checkModalChildForDialog(
                                0)) {
                    // The list order is fixed: the stored default node, the currently selected
                    // tree node, then the template table's selected row boxed as an Integer.
                    ArrayList<Object> alSelNode = new ArrayList<Object>();
                    // Falls back to the resource tree's default selected node when
                    // setDefaultNodeVal never stored one, so the first entry is filled whenever
                    // the tree has a default selection.
                    if(null == m_DefaultMutableTreeNode)   {
                         m_DefaultMutableTreeNode =   PerfResourceTypeTreePanel.getInstance().getTheDefaultSelectedNode();
                    }
                    alSelNode.add(m_DefaultMutableTreeNode);
                    
                    alSelNode.add(PerfResourceTypeTreePanel.getInstance()
                        .getTheSelectedNode());
                                        
                    alSelNode
                            .add(Integer.valueOf(m_templateMgmtResultPanel
                                    .getTemplateTable().getSelectedRow()));
                    PMSFrameworkUtil.setSelectedNodeForModule(
                            0, alSelNode);
                } else {
                    // An empty list is passed when no modal child dialog is reported, replacing
                    // any earlier selection for module 0.
                    PMSFrameworkUtil.setSelectedNodeForModule(
                            0,
                            new ArrayList<Object>());

                }
            }
            else {
                // The same empty list is passed when no PerfMenuItemHandler instance exists, so
                // getInstance is never called here in that case.
                PMSFrameworkUtil.setSelectedNodeForModule(
                        0,
                        new ArrayList<Object>());
                
            }
        } catch (PerfException e) {
            // A PerfException is only traced; setFrameDeactivated(true) below still runs on every
            // path.
            DebugTracer.trace(e);
        }
        setFrameDeactivated(true);

    }

    @Override
    public void windowClosed() {
        DebugTracer.trace(1, this.getClass().getName(),
                "windowClosed", "enter windowClosed");        
        // Cleanup is deferred to the Swing event queue and runs after the current event is
        // handled.
        SwingUtilities.invokeLater(new MyRunnable());
        DebugTracer.trace(1, this.getClass().getName(),
                "windowClosed", "exit windowClosed");
    }
    
 /**
  * Removes the frame from PMSObjectDestructor and clears the static field; the field is set to
  * null even when it was already null.
  */
 static class MyRunnable implements Runnable {

        @Override
        public void run() {
            if (null != m_PerfTCAMonitorFrame) {
                PMSObjectDestructor.getInstance().remove(m_PerfTCAMonitorFrame);
            }
            m_PerfTCAMonitorFrame = null;
         }
    }
    
    
    

    public TemplateMgmtQueryPanel getTemplateMgmtQueryPanel() {
        return m_templateMgmtQueryPanel;
    }

    /**
     * 
     * Implementation added for enabling the garbage collector
     */
    public void setToNULL() {
        // Each field is null-checked before cleanup, so repeated calls do nothing further; the
        // method ends by removing the destructor registration and clearing the shared instance.
        if (null != m_ButtonPanel) {
            m_ButtonPanel.setToNULL();
            m_ButtonPanel = null;
        }
        if (null != m_templateMgmtQueryPanel) {
            m_templateMgmtQueryPanel.removeAll();
            m_templateMgmtQueryPanel = null;
        }
        if (null != m_templateMgmtResultPanel) {
            m_templateMgmtResultPanel.removeAll();
            m_templateMgmtResultPanel = null;
        }

        // queryPanel, buttonPanel, splitPane, rightPanel, leftPanel and resultTablePanel are
        // inherited fields; only the containers are emptied with removeAll before being dropped.
        if (null != queryPanel) {
            queryPanel = null;
        }
        if (null != buttonPanel) {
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
        if(null!= m_DefaultMutableTreeNode)
        {
            m_DefaultMutableTreeNode = null;
        }
        PerfTCAMonitorFrame.setNull();
    }

    /**
     * Returns null once setToNULL has run.
     */
    public PerfBaseFrameButtonPanel getM_ButtonPanel() {
        return m_ButtonPanel;
    }

}
