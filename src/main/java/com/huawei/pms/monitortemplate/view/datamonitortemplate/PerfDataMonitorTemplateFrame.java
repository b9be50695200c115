/*
 * Provides the single frame for managing data monitor templates, built from a query panel, the
 * shared template table panel and a button panel wired to that table. getInstance creates the
 * frame lazily and registers it with the object destructor. setToNULL later drops the panels and
 * clears the static instance, so the next getInstance builds a fresh frame. While a modal child
 * dialog is open for module 1, deactivation stores the selected tree nodes and table row in
 * framework storage and activation restores them. Closing and deactivation also notify the menu
 * item handler later on the event thread.
 */
package com.huawei.pms.monitortemplate.view.datamonitortemplate;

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
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.util.ArrayList;

import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

public class PerfDataMonitorTemplateFrame extends PerfBaseFrame implements IPMSObjectDeallocator{

    private static final long serialVersionUID = -6457234016465000886L;

    /**
     * Created lazily by getInstance and cleared by setNull during setToNULL.
     */
    private static PerfDataMonitorTemplateFrame m_PerfDataMonitorTemplateFrame;

    private TemplateMgmtQueryPanel m_templateMgmtQueryPanel;

    private PerfBaseFrameButtonPanel m_ButtonPanel;

    private PerfDataMonitorTemplateTablePanel m_oMainTablePanel;

    private ExtendedTable m_Table;

    /**
     * Set to true once jbInit has built the frame; nothing here sets it back to false.
     */
    private boolean bOpenWnd = false;

    private PerfResourceMgr m_ResMgr;

   /**
    * Tree node saved as the first element of the selection stored on deactivation; windowActivated
    * reselects that element.
    */
   private DefaultMutableTreeNode  m_DefaultMutableTreeNode;

    /**
     * Constructor
     *
     */
    private PerfDataMonitorTemplateFrame(){
        jbInit();
    }

    /**
     * Factory method to get the instance of singleton class
     *
     * @return
     */
    public static PerfDataMonitorTemplateFrame getInstance(){
        // The instance is registered with the destructor right after creation so its setToNULL can
        // be called later. Once setNull clears the field, the next call builds and registers a new
        // frame.
        if (null == m_PerfDataMonitorTemplateFrame) {
            m_PerfDataMonitorTemplateFrame = new PerfDataMonitorTemplateFrame();
            PMSObjectDestructor.getInstance().addObjectToDestructor(m_PerfDataMonitorTemplateFrame);
        }
        return m_PerfDataMonitorTemplateFrame;
    }

    private static void setNull(){
        if(null != m_PerfDataMonitorTemplateFrame){
            m_PerfDataMonitorTemplateFrame.removeAll();
            // The instance is removed from the destructor's list before the static field is
            // cleared, so a frame created later is registered again on its own.
            PMSObjectDestructor.getInstance().remove(m_PerfDataMonitorTemplateFrame);
            m_PerfDataMonitorTemplateFrame.removeAll();
            m_PerfDataMonitorTemplateFrame = null;
        }
    }

    /**
     * @see com.huawei.pmsutility.common.util.PerfBaseFrame#windowClosed()
     */
    public void windowClosed() {

        DebugTracer.trace(1, this.getClass()
                .getName(), "windowClosed", "Enter windowClosed");

        // Notifying the menu handler is deferred to the event queue. The runner receives the
        // current singleton, only holds it and then clears its own copy.
        SwingUtilities.invokeLater
        (new WindowClosedRunner(m_PerfDataMonitorTemplateFrame));

        DebugTracer.trace(1, this.getClass()
                .getName(), "windowClosed", "Exit windowClosed");
    }

    /**
     * Creates component objects required
     */
    private void jbInit() {

        initMgrs();
        m_templateMgmtQueryPanel = new TemplateMgmtQueryPanel(true);
        initMainTable();

        // Order matters here: the table panel must already exist because the button panel takes it
        // in its constructor, and the table panel then gets the button panel back.
        m_ButtonPanel = new PerfBaseFrameButtonPanel(true, m_oMainTablePanel);
        m_oMainTablePanel.setDatamonitorButtonPanel(m_ButtonPanel);
        addQueryPanel(m_templateMgmtQueryPanel);
        addResultPanel(m_oMainTablePanel);
        addButtonPanel(m_ButtonPanel);

        bOpenWnd = true;
        setTitle(PerfResourceMgr.getInstance().getResString(
        "TEMPLATE_CONFIG_TITLE"));

        setName(PerfResourceMgr.getInstance().getResString(
                "PMS_TEMPLATE_CONFIG"));
        setComponentCodes();
    }

    /**
     * Sets component code
     *
     */
    private void setComponentCodes(){
        m_ButtonPanel.setName(PerfResourceMgr.getInstance().getResString(
        "PerfTCATemplateViewDialog_m_ButtonPanel"));
        m_templateMgmtQueryPanel.setName(PerfResourceMgr.getInstance().getResString(
        "PerfTCATemplateViewDialog_m_templateMgmtQueryPanel"));
    }

    /**
     * Initializes main table
     *
     */
    private void initMainTable(){
        // The table panel also comes from a getInstance call, and m_Table is taken from it, so the
        // frame works on the panel's table rather than its own.
        m_oMainTablePanel = PerfDataMonitorTemplateTablePanel.getInstance();
        m_Table = m_oMainTablePanel.getInstancetable();
    }

    /**
     * Initializes managers
     *
     */
    private void initMgrs(){
        m_ResMgr = PerfResourceMgr.getInstance();
        DebugTracer.trace(1, this.getClass()
                .getName(), "PerfTemplateConfigFrame", "enter jbInit");
        HelpManager.getInstance().enableHelpKey(this,
        PerfHelpFileResourceMgr.getInstance().getHelpResource(
        "DATA_TEMPLATE_MANAGEMENT_QUERY_HELP"));
    }

    /**
     * Returns boolean value that indicates whether frame init is done or not
     *
     * @return bOpenWnd
     */
    public boolean isBOpenWnd() {
        return bOpenWnd;
    }

    /**
     * @see com.huawei.pmsutility.common.util.PerfBaseFrame#windowActivated()
     */
    public void windowActivated() {
        DebugTracer.trace(1, this.getClass()
                .getName(), "windowActivated", "Enter windowActivated");
        try {

            // The stored list holds the default tree node at index 0, the selected node at index 1
            // and the selected row as an Integer at index 2, as written by windowDeactivated. An
            // empty list, stored when no modal child was open, skips the restore.
            ArrayList<?> alSelNode = PMSFrameworkUtil
                    .getSelectedNodeForModule(1);
            if (alSelNode != null && !alSelNode.isEmpty()) {
                PerfResourceTypeTreePanel.getInstance().setSelectedNode(
                        (DefaultMutableTreeNode) alSelNode.get(0));
                // A stored -1, which means no row was selected, skips the row selection.
                if (((Integer) alSelNode.get(2)).intValue() >= 0) {
                    m_oMainTablePanel.getTable().setRowSelectionInterval(
                            ((Integer) alSelNode.get(2)).intValue(),
                            ((Integer) alSelNode.get(2)).intValue());
                }
            }
            // A nonzero saved divider location is applied again and the deactivated flag is
            // cleared; with 0 the split pane keeps its current layout and the flag is left
            // unchanged.
            if(0 != getDividerLocation()){
                getSplitPanel().setDividerLocation(getDividerLocation());
                getSplitPanel().updateUI();
                setFrameDeactivated(false);
            }
        } catch (PerfException e) {
            DebugTracer.trace(e);
        }
        DebugTracer.trace(1, this.getClass()
                .getName(), "windowActivated", "Exit windowActivated");
    }

    /**
     * Sets default node value
     *
     * @param oNode
     */
    public void setDefaultNodeVal(DefaultMutableTreeNode oNode){
        // The node is accepted only while no modal child dialog is open for module 1, so a call
        // made during a modal dialog does not replace the node that will be saved.
        if(!PerfMenuItemHandler.getInstance().checkModalChildForDialog(
                1)){

            m_DefaultMutableTreeNode = oNode;
        }
    }

    /**
     * @see com.huawei.pmsutility.common.util.PerfBaseFrame#windowDeactivated()
     */
    public void windowDeactivated() {
        try {
            // isInstanceExists is checked before getInstance is used to ask about modal children.
            if (PerfMenuItemHandler.isInstanceExists() && PerfMenuItemHandler.getInstance().checkModalChildForDialog(
                    1)) {
                ArrayList<Object> alSelNode = new ArrayList<Object>();
                // Falls back to the tree panel's default selected node when setDefaultNodeVal has
                // not supplied one.
                if(null == m_DefaultMutableTreeNode){
                    m_DefaultMutableTreeNode = PerfResourceTypeTreePanel.getInstance().getTheDefaultSelectedNode();
                }
                alSelNode.add(m_DefaultMutableTreeNode);
                alSelNode.add(PerfResourceTypeTreePanel.getInstance()
                        .getTheSelectedNode());
                // getSelectedRow gives -1 when no row is selected, and windowActivated skips that
                // value.
                alSelNode.add(Integer.valueOf(m_oMainTablePanel.getTable()
                        .getSelectedRow()));
                PMSFrameworkUtil.setSelectedNodeForModule(
                        1, alSelNode);
            } else {
                // An empty list overwrites any earlier saved selection, so the next activation
                // restores nothing.
                PMSFrameworkUtil.setSelectedNodeForModule(
                        1,
                        new ArrayList<Object>());
            }
         } catch (PerfException e) {
             DebugTracer.trace(e);
         }
         // The frame is marked deactivated even when saving failed, because the catch block only
         // traces the exception.
         setFrameDeactivated(true);

        DebugTracer.trace(1, this.getClass()
                .getName(), "windowDeactivated", "Entry windowDeactivated");

        // The handler callback runs later on the event thread, after this method returns.
        SwingUtilities.invokeLater
        (new WindowDeactivatedRunner());

        DebugTracer.trace(1, this.getClass()
                .getName(), "windowDeactivated", "Exit windowDeactivated");
     }

    /**
     * A static class, so it holds no reference to the frame. It checks that the menu handler
     * exists when it runs, not when it is queued.
     */
    static class WindowDeactivatedRunner implements Runnable{
        public void run() {
            if(PerfMenuItemHandler.isInstanceExists()){
                PerfMenuItemHandler.getInstance().monitorMgmtWindowDeActivated();
            }
        }
    }

    /**
     * Returns query panel
     *
     * @return m_templateMgmtQueryPanel
     */
    public TemplateMgmtQueryPanel getTemplateMgmtQueryPanel() {
        return m_templateMgmtQueryPanel;
    }

    /**
     * @see com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator#setToNULL()
     */
    public void setToNULL() {
        // Releases the child panels, calling setToNULL on those that have one, then drops the
        // inherited layout fields and finally clears the static instance through setNull. After
        // this call the frame should not be used again, and getInstance returns a new one.
        if(null != m_ButtonPanel){
            m_ButtonPanel.setToNULL();
            m_ButtonPanel=null;
        }

        if(null != m_Table){
            m_Table.removeAll();
            m_Table=null;
        }

        if(null != m_oMainTablePanel){
            m_oMainTablePanel.removeAll();
            m_oMainTablePanel.setToNULL();
            m_oMainTablePanel = null;
        }

        if(null != m_templateMgmtQueryPanel){
            m_templateMgmtQueryPanel.removeAll();
            m_templateMgmtQueryPanel = null;

        }

        // queryPanel, buttonPanel, splitPane, rightPanel, leftPanel and resultTablePanel are not
        // declared in this class; they are inherited fields, and the containers among them are
        // emptied before their references are dropped.
        if(null != queryPanel){
            queryPanel = null;
        }

        if(null != buttonPanel){
            buttonPanel = null;
        }

        if(null != splitPane){
            splitPane.removeAll();
            splitPane = null;
        }

        if(null != rightPanel){
            rightPanel.removeAll();
            rightPanel = null;
        }

        if(null != leftPanel){
            leftPanel.removeAll();
            leftPanel = null;
        }

        if(null != resultTablePanel){
            resultTablePanel.removeAll();
            resultTablePanel = null;
        }

        if(null != m_DefaultMutableTreeNode){
            m_DefaultMutableTreeNode = null;
        }

        setNull();
    }

    public PerfBaseFrameButtonPanel getM_ButtonPanel() {
        return m_ButtonPanel;
    }

     /**
      * Carries the frame captured when the window closed. run notifies the menu handler if it
      * still exists and then drops its own reference to the frame.
      */
     static class WindowClosedRunner implements Runnable{

         PerfDataMonitorTemplateFrame perfDataMonitorTemplateFrame;

        public void setPerfDataMonitorTemplateFrame(
                PerfDataMonitorTemplateFrame perfDataMonitorTemplateFrame) {
            this.perfDataMonitorTemplateFrame = perfDataMonitorTemplateFrame;
        }

		public PerfDataMonitorTemplateFrame getPerfDataMonitorTemplateFrame() {
            return perfDataMonitorTemplateFrame;
        }


        WindowClosedRunner(PerfDataMonitorTemplateFrame perfDataMonitorTemplateFrame){
            this.perfDataMonitorTemplateFrame = perfDataMonitorTemplateFrame;
        }

        public void run(){
            if(PerfMenuItemHandler.isInstanceExists()){
                PerfMenuItemHandler.getInstance().monitorMgmtWindowclosed();
            }
            // Only this runner's field is cleared; the static singleton is not touched here.
            perfDataMonitorTemplateFrame = null;
        }
    }
}
