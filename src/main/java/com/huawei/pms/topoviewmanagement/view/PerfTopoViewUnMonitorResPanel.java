/*
 * Shows the resources of one resource type that have no monitoring instance yet, as a table for
 * the devices of the submap selected in the topology tree, and offers quick-create, details,
 * real-time and telnet actions on the selected rows. initUnMonitorPanel rebuilds the table, popup
 * menu and listeners only when the resource type changes; otherwise it reloads data only when the
 * selected tree node has changed. refreshTableData fetches the rows through the topology
 * controller and then pushes the row count, tip counters and "more resources" bubble to the shared
 * button panel. Mouse presses drive the popup: row selection is adjusted first, then each menu
 * item is enabled from the selection size, the resource style and the quick-monitor privilege. The
 * single instance is created through getInstance, and setMultiFilterPanel must be called before
 * the first initUnMonitorPanel because both branches use the filter panel.
 */
package com.huawei.pms.topoviewmanagement.view;

import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.basic.BasicTipInfoData;
import com.huawei.cmf.slipwindow.extension.ExTipInfoPanel;
import com.huawei.pms.common.resourcetree.TopoViewTreePanel;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.common.util.PerfPopupMenu;
import com.huawei.pms.common.view.PerfResourceInstanceMgmtButtonPanel;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.CreateMonitorInstReqInfo;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressRecv;
import com.huawei.pms.realtimeperformance.controller.RTPManager;
import com.huawei.pms.slipview.PopupMenuOperation;
import com.huawei.pms.slipview.tablecustom.TableCustomizer;
import com.huawei.pms.templatemanagement.controller.CommonTemplateController;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pms.templatemanagement.data.CommonTemplateListDetail;
import com.huawei.pms.topoviewmanagement.controller.PerfTopoViewControllerImpl;
import com.huawei.pms.topoviewmanagement.model.PerfUnMonitorResourceDetails;
import com.huawei.pms.topoviewmanagement.model.PerfUnMonitoredTableModel;
import com.huawei.pms.topoviewmanagement.model.TopoViewMonitorFilterCondition;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.PerfUtilConstants;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.huawei.pmsutility.common.resourcetree.CommonController;
import com.huawei.pmsutility.common.resourcetree.DevTypeAndVer;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.PerfTopoTreeNode;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.monitorconfiguration.common.ColumnNameInfo;
import com.huawei.pmsutility.submaputility.datamodel.DeviceInfo;
import com.swimap.iview.commstyle.commandmng.CommandManager;
import com.swimap.iview.commstyle.commandmng.ICommandProcessor;
import com.swimap.iview.framework.modulemanagement.InternalLocalMsg;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.templates.bubble.BubbleComponent;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Single shared panel that also acts as command processor for its own popup menu and is registered
 * for teardown with the object destructor.
 */
public class PerfTopoViewUnMonitorResPanel extends JPanel implements IPMSObjectDeallocator, ICommandProcessor {

    private static final long serialVersionUID = -644028977714174603L;

    /**
     * Lazily created by getInstance and cleared by setInstanceToNull, so the next getInstance
     * after teardown builds a fresh panel.
     */
    private static PerfTopoViewUnMonitorResPanel m_Instance = null;

    /**
     * Column definitions for the current resource type, shared by the table model, the table panel
     * and the table customizer built in initUnMonitorPanel.
     */
    private ArrayList<BasicTableColumn> tableColumns = new ArrayList<BasicTableColumn>(0);

    /**
     * Starts at -1 so that the first initUnMonitorPanel call with any real type ID takes the
     * rebuild branch.
     */
    private int resouceTypeID = -1;

    /**
     * Set only when the type changes in initUnMonitorPanel; the menu-status and quick-create
     * methods read its resource style, so they need that call to have run first.
     */
    private ResourceTypeInfo resTypeInfo = null;
    private PerfUnMonitoredTableModel tableModel;
    private PerfTopoViewUnMonitorTablePanel unMonitorTable = null;
    private PerfTopoViewMultiQueryPanel topoViewMultiFilterPanel;
    private JScrollPane tableScrollPane = null;
    private JPopupMenu popupMenu;

    /**
     * Holds the selection start, selected count and total row count; mInfoPanel renders this same
     * object, so updating it here updates the tip panel.
     */
    protected BasicTipInfoData mTipInfoData = new BasicTipInfoData();

    protected ExTipInfoPanel mInfoPanel = null;

    private BubbleComponent bubbleCompo = null;

    private JComponent resDtlsMenuItem;
    private JComponent setDefltTmplMenuItem;

    private JComponent quickCreate;
    private JComponent createNoraml;
    private JComponent createNPMS;

    private JComponent realTmMonitor;

    private JComponent telnetMenu;

    /**
     * Tree node the table was last loaded for; the else branch of initUnMonitorPanel compares
     * against it, so it must be set by the rebuild branch before that branch runs.
     */
    private PerfTopoTreeNode selTopoNode = null;

    /**
     * Receives progress messages with ID 35018; created in the constructor and detached again in
     * removeMessageListener.
     */
    private InstanceProgressRecv instanceProgressRecv = null;

    /**
     * Read once in the constructor from privilege 35017 and used only to gate the quick-create
     * menu item.
     */
    private boolean m_hasQuickMonitorPriv = true;

    private PerfResourceMgr m_resMgr = PerfResourceMgr.getInstance();

    /**
     * Constructor
     */
    private PerfTopoViewUnMonitorResPanel() {
        // The constructor registers the progress listener before any table exists; each table
        // built later is attached to it in initUnMonitorPanel.
        setLayout(new BorderLayout());
        mInfoPanel = new ExTipInfoPanel(mTipInfoData);
        bubbleCompo = new BubbleComponent();
        bubbleCompo.setBubbleText(PerfResourceMgr.getInstance().getResString("MORE_UNMONITORED_RESOURCE_AVAILABLE"));
        addMessageListener();
        checkUserPrivileges();
    }

    /**
     * This method is used to get only one instance
     * 
     * @return PerfTopoViewUnMonitorResPanel
     */
    public static PerfTopoViewUnMonitorResPanel getInstance() {
        // Not synchronized, so it relies on being called from one thread such as the Swing event
        // thread.
        if (null == m_Instance) {
            m_Instance = new PerfTopoViewUnMonitorResPanel();
        }
        // Runs on every call, not just on creation, so the current instance is handed to the
        // destructor each time it is fetched.
        PMSObjectDestructor.getInstance().addObjectToDestructor(m_Instance);
        return m_Instance;
    }

    /**
     * This method is used to set the PerfTopoViewUnMonitorResPanel instance to
     * a null value.
     */
    public void setToNULL() {
        // Only drops the singleton and its children; unlike setToNull it leaves the progress
        // listener registered.
        setInstanceToNull();
    }

    /**
     * Clears the singleton instance.
     */
    private static void setInstanceToNull() {

        if (m_Instance != null) {
            // Removing the children before dropping the reference detaches the table and scroll
            // pane from this panel.
            m_Instance.removeAll();
            m_Instance = null;
        }
    }

    /**
     * Example: a first call with type 5 rebuilds everything; a second call with 5 skips the
     * rebuild and reloads rows only if a different tree node is now selected, but always refreshes
     * the button panel.
     */
    public void initUnMonitorPanel(int resTypeId, TopoViewMonitorFilterCondition filterCondition) throws PerfException {

        // A type change invalidates the columns, model and table, so all of them are rebuilt
        // together and the old components are removed before the new scroll pane is added.
        if (resouceTypeID != resTypeId) {
            resouceTypeID = resTypeId;
            resTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(resouceTypeID);

            tableColumns = getTableColumns(resouceTypeID);
            tableModel = new PerfUnMonitoredTableModel(tableColumns);
            unMonitorTable = new PerfTopoViewUnMonitorTablePanel(tableModel, resouceTypeID, tableColumns);
            unMonitorTable.setcolumnRenderer();
            tableScrollPane = new JScrollPane();
            tableScrollPane.getViewport().add(unMonitorTable);
            tableScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            removeAll();
            setBorder(new EmptyBorder(0, 10, 0, 10));
            add(tableScrollPane, BorderLayout.CENTER);
            // The customizer is created for its effect on the new table; no reference to it is
            // kept.
            new TableCustomizer(unMonitorTable, tableColumns, resouceTypeID, PerfUtilConstants.TableType.nonmonitortable.ordinal());

            // The popup menu and listeners are recreated here because they are bound to the new
            // table instance.
            initializePopupMenu();

            addMouseListener();
            addSelectionListener();
            // The progress receiver is attached to each newly built table.
            if (null != instanceProgressRecv) {
                instanceProgressRecv.addUnmonitorListener(unMonitorTable);
            }

            // The rebuild branch only applies the filter condition and records the tree node; rows
            // are loaded later through refreshTableData.
            topoViewMultiFilterPanel.updateDataModel(resTypeId);
            topoViewMultiFilterPanel.setFilterCondition(filterCondition);

            selTopoNode = TopoViewTreePanel.getInstance().getSelectedNode();

        }
        else {
            // Same value as before in this branch; only the filter panel and, if the node changed,
            // the rows are refreshed.
            resouceTypeID = resTypeId;

            topoViewMultiFilterPanel.updateDataModel(resTypeId);
            // Compares user objects rather than node references, so a node object rebuilt for the
            // same submap does not trigger a reload.
            if (!selTopoNode.getUserObject().equals(TopoViewTreePanel.getInstance().getSelectedNode().getUserObject())) {
                selTopoNode = TopoViewTreePanel.getInstance().getSelectedNode();
                refreshTableData(topoViewMultiFilterPanel.getCurrentFilterCondition());
            }
            int rowCount = unMonitorTable.getRowCount();
            updateButtonPanel(rowCount > 0);
        }

    }

    private void addMouseListener() {
        TableMouseListener tableMouseListener = new TableMouseListener();
        unMonitorTable.addMouseListener(tableMouseListener);
        tableScrollPane.addMouseListener(tableMouseListener);
    }

    /**
     * Security commands are loaded before the popup is built so the menu can resolve its command
     * entries; if building fails the panel keeps a null popup and shows an error.
     */
    private void initializePopupMenu() {
        DebugTracer.trace(1, getClass().getName(), "initializePopupMenu", "Entering initializePopUpMenu");
        CommandManager.getInstance().loadSecurityCommands("conf/pms/unmonitorresourcepopupCommand", "system");
        PerfPopupMenu perfPopupMenu = new PerfPopupMenu();

        popupMenu = perfPopupMenu.getPopupMenu("conf/pms/unmonitorresourcepopup", "unmonitormanagement");
        if (popupMenu != null) {
            // Registers this panel as the processor for the popup's commands.
            CommandManager.getInstance().addJPopupMenu(popupMenu, this);
        }
        else {
            CommonUtility.showErrorMsgDlg(this,
                    PerfResourceMgr.getInstance().getResString("UNMONITOR_POPUP_NOT_INITIALIZE"));
        }
        DebugTracer.trace(1, getClass().getName(), "initializePopUpMenu", "Exit initializePopUpMenu ");
    }

    /**
     * Keeps only the submap devices whose device type ID is listed for the resource type, then
     * asks the topology controller for the unmonitored resources on those devices under the given
     * filter.
     */
    public void refreshTableData(int resType, TopoViewMonitorFilterCondition currentFilterCondition) throws PerfException {
        PerfUnMonitorResourceDetails resourceDeatils = new PerfUnMonitorResourceDetails();
        try {
            List<DeviceInfo> submapDevList = TopoViewTreePanel.getInstance().getDeviceListForSelectedSubmap();
            ResourceTypeInfo resourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(resType);
            List<DevTypeAndVer> listDevTypeVersion = resourceTypeInfo.getListDevTypeVersion();
            List<DeviceInfo> supportedDevList = new ArrayList<DeviceInfo>();
            DevTypeAndVer devTypeAndVer = null;
            for (DeviceInfo deviceInfo : submapDevList) {
                // The probe carries only the device type ID, so the match depends on how
                // DevTypeAndVer.equals compares entries in the type's list.
                devTypeAndVer = new DevTypeAndVer();
                devTypeAndVer.setDevID(deviceInfo.getDeviceTypeID());
                if (listDevTypeVersion.contains(devTypeAndVer)) {
                    supportedDevList.add(deviceInfo);
                }
            }
            // With no devices in the submap the table is cleared and the method returns before any
            // controller call or button-panel update.
            if (submapDevList.isEmpty()) {
                unMonitorTable.clearTableData();
                return;
            }
            resourceDeatils = PerfTopoViewControllerImpl.getInstance().getUnMonitorResourceByResTypeID(resType, supportedDevList,
                    currentFilterCondition);
        }
        catch (Exception exp) {
            // On failure the table is filled from the details object created at the start of the
            // method, the top tip is hidden, the bubble is turned off and the error is shown.
            unMonitorTable.refreshTableData(resourceDeatils.getResList());
            mInfoPanel.setDisplayTop(false);
            int rowCount = unMonitorTable.getRowCount();
            updateButtonPanel(rowCount > 0);
            displayBubbleMessage(false);
            CommonUtility.showErrorMsgDlg(this, exp.getMessage());
        }

        // The "more resources" flag drives both the top tip and the bubble, and the tip selection
        // counters are reset from the new selection through jTableValueChange.
        unMonitorTable.refreshTableData(resourceDeatils.getResList());
        mInfoPanel.setDisplayTop(resourceDeatils.isHasMoreRes());
        jTableValueChange(null);
        int rowCount = unMonitorTable.getRowCount();
        updateButtonPanel(rowCount > 0);
        displayBubbleMessage(resourceDeatils.isHasMoreRes());

    }

    /**
     * Shows or hides the bubble telling that more unmonitored resources are
     * available.
     * 
     * @param isdisplay
     */
    public void displayBubbleMessage(boolean isdisplay) {
        // Showing and hiding both check the current bubble state first, so repeated calls with the
        // same value do nothing.
        if (isdisplay) {
            if (!bubbleCompo.isBubbleComponentShowing()) {
                // The bubble is anchored to the tip panel.
                bubbleCompo.showBubble(mInfoPanel);
                bubbleCompo.setVisible(true);
            }
        }
        else {
            if (bubbleCompo.isBubbleComponentShowing()) {
                bubbleCompo.setVisible(false);
            }
        }
    }

    /**
     * Uses the stored type ID and then records the now-selected tree node so initUnMonitorPanel
     * will not reload for the same node.
     */
    public void refreshTableData(TopoViewMonitorFilterCondition currentFilterCondition) throws PerfException {
        refreshTableData(resouceTypeID, currentFilterCondition);
        selTopoNode = TopoViewTreePanel.getInstance().getSelectedNode();
    }

    /**
     * This method is used to manually refresh the unmonitortable based on
     * filters
     * 
     * @throws PerfException
     */
    public void manualRefreshUnmonitortable(TopoViewMonitorFilterCondition currentFilterCondition) throws PerfException {
        // Selection is kept by row index, not by resource, so after the reload the same positions
        // are reselected even if different resources now occupy them.
        int selectedRows[] = unMonitorTable.getSelectedRows();
        refreshTableData(resouceTypeID, currentFilterCondition);

        int rowCount = unMonitorTable.getRowCount();

        unMonitorTable.removeFirstRowSelection();

        if (null != selectedRows) {
            if (0 < selectedRows.length) {
                for (int i = 0; i < selectedRows.length; i++) {
                    // Indices beyond the new row count are dropped; for example rows 2 and 7
                    // selected before a reload to 5 rows leaves only row 2 selected.
                    if (rowCount > selectedRows[i]) {
                        unMonitorTable.addRowSelectionInterval(selectedRows[i], selectedRows[i]);
                    }
                }
            }
            else {
                // With nothing selected before the refresh, the first row is selected instead.
                unMonitorTable.setFirstRow();
            }
        }
    }

    /**
     * Converts each server column description into a table column, keeping the sorted order from
     * getColumnsServerByResType.
     */
    private ArrayList<BasicTableColumn> getTableColumns(int resTypeId) {

        DebugTracer.trace(1, getClass().getName(), "getColumns ", "Entering getColumns");
        ArrayList<BasicTableColumn> basicTableColumnList = new ArrayList<BasicTableColumn>(10);
        BasicTableColumn column = null;
        List<ColumnNameInfo> columnList = getColumnsServerByResType(resTypeId);
        int size = columnList.size();
        for (int i = 0; i < size; i++) {
            column = CommonUtility.getBasicTableColumn(columnList.get(i));
            basicTableColumnList.add(column);
        }
        DebugTracer.trace(1, getClass().getName(), "getColumns ", "Exiting getColumns");
        return basicTableColumnList;
    }

    private List<ColumnNameInfo> getColumnsServerByResType(int resTypeId) {
        DebugTracer.trace(1, getClass().getName(), "getColumnsServerByResType ", "Entering getColumnsServerByResType");

        List<ColumnNameInfo> l_columnListFromServer = new ArrayList<ColumnNameInfo>(10);
        try {
            // The two true flags are passed unchanged to the configuration controller.
            l_columnListFromServer = ConfigurationMgmtControllerImpl.getInstance().getColumnNameInfoForUnMonitorRes(resTypeId, true,
                    true);
        }
        catch (PerfException ex) {
            // On failure the error is shown and the list stays the empty one created above, so the
            // table is built with no columns.
            DebugTracer.trace(1, getClass().getName(), "getColumnsServerByResType ", "Exception" + ex);
            CommonUtility.showErrorMsgDlg(this, ex.getMessage(), ex.getErrorCode());
        }

        // Column names are adjusted for the type, then the list is sorted by the natural order of
        // ColumnNameInfo.
        CommonUtility.updateColumnName(l_columnListFromServer, resTypeId);

        DebugTracer.trace(1, getClass().getName(), "getColumnsServerByResType ", "Exiting getColumnsServerByResType");
        Collections.sort(l_columnListFromServer);
        return l_columnListFromServer;
    }

    public void setMultiFilterPanel(PerfTopoViewMultiQueryPanel topoViewQueryPanel) {
        topoViewMultiFilterPanel = topoViewQueryPanel;
    }

    /**
     * Handles presses on both the table and the scroll pane; the popup check runs first so the
     * selection it changes is reflected in the menu status and button panel.
     */
    class TableMouseListener extends MouseAdapter {
        public void mousePressed(MouseEvent mouseEvent) {
            showPopupOnMouseReleased(mouseEvent);
            setPopupMenuStatus();

            int rowCount = unMonitorTable.getRowCount();
            updateButtonPanel(rowCount > 0);
        }
    }

    private void addSelectionListener() {
        tableModel.addTableModelListener(getTableListener());
        unMonitorTable.getSelectionModel().addListSelectionListener(getListSelectionListener());
    }

    private ListSelectionListener getListSelectionListener() {
        return new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                // Skips intermediate events so the tip counters update once per finished selection
                // change.
                if (e.getValueIsAdjusting()) {
                    return;
                }
                jTableValueChange(e);
            }
        };
    }

    private TableModelListener getTableListener() {
        return new TableModelListener() {
            public void tableChanged(TableModelEvent e) {
                // Any model change refreshes the total shown in the tip from the model's own
                // count.
                setTipTotal();
            }
        };
    }

    /**
     * The event is not read, which lets refreshTableData call this with null; for selected rows 3,
     * 4 and 6 the tip gets start 3 and count 3, and with no selection both are 0.
     */
    protected void jTableValueChange(ListSelectionEvent e) {
        int iSelCount[] = unMonitorTable.getSelectedRows();

        int iStart = 0;
        int iSelectRow = 0;

        if (null != iSelCount && iSelCount.length > 0) {
            iStart = iSelCount[0];
            iSelectRow = iSelCount.length;
        }
        mTipInfoData.setSelStartNum(iStart);
        mTipInfoData.setSelRowCount(iSelectRow);
    }

    protected void setTipTotal() {
        mTipInfoData.setTotalRow(tableModel.getITotalRowForToolTip());
    }

    /**
     * Updates the count details and the quick create state of the button panel.
     * 
     * @param isEnable
     */
    public void updateButtonPanel(boolean isEnable) {
        // The button panel is shared; each call re-attaches this panel's tip panel and sets quick
        // create from whether the table has any rows.
        PerfResourceInstanceMgmtButtonPanel buttonPanel = PerfTopoViewMgmtButtonPanel.getInstance();
        buttonPanel.addCountDetails(mInfoPanel);
        buttonPanel.setQuickCreateStatus(isEnable);
    }

    /**
     * Full teardown: unregisters the progress listener, drops the model and table, then clears the
     * singleton.
     */
    public void setToNull() {
        removeMessageListener();

        if (null != tableModel) {
            tableModel = null;
        }

        if (null != unMonitorTable) {
            unMonitorTable.removeAll();
            unMonitorTable = null;
        }

        setInstanceToNull();
    }

    private void removeMessageListener() {

        if (null != instanceProgressRecv) {
            // Unregistered with the same message ID used in addMessageListener, then detached from
            // its listeners before the reference is dropped.
            PerfCommunicateMgmt.getInstance().removeMessageListener(35018,
                    instanceProgressRecv);
            instanceProgressRecv.removeListener();
            instanceProgressRecv.removeUnMonitorListener();
            instanceProgressRecv = null;
        }
    }

    private void addMessageListener() {
        instanceProgressRecv = new InstanceProgressRecv();
        PerfCommunicateMgmt.getInstance().addMessageListener(35018, instanceProgressRecv);
    }

    /**
     * Enables or disables the popup menu items according to the current
     * selection.
     */
    public void setPopupMenuStatus() {
        // Items are looked up by command name from the popup each time, so the fields always refer
        // to the current popup menu.
        setDefltTmplMenuItem = (JComponent) PMSUtil.getMenuItemFromPopupMenu(popupMenu, "SetDefaultTemplate");

        quickCreate = (JComponent) PMSUtil.getMenuItemFromPopupMenu(popupMenu, "QuickCreatePopupMenu");

        resDtlsMenuItem = (JComponent) PMSUtil.getMenuItemFromPopupMenu(popupMenu, "ResDetailsPopupMenu");

        realTmMonitor = (JComponent) PMSUtil.getMenuItemFromPopupMenu(popupMenu, "RealtimeMonitorPopupMenu");

        telnetMenu = (JComponent) PMSUtil.getMenuItemFromPopupMenu(popupMenu, "TelnetPopupMenu");

        // The two create variants are looked up with the submenu lookup and relabelled from
        // resource strings every time.
        createNoraml = (JComponent) PMSUtil.getMenuItemFromMenu(popupMenu, "createMonitorInstance");
        createNPMS = (JComponent) PMSUtil.getMenuItemFromMenu(popupMenu, "creatUnisightInstance");

        if (null != createNoraml) {
            ((JMenuItem) createNoraml).setText(m_resMgr.getResString("NewInstanceTitle"));
        }

        if (null != createNPMS) {
            ((JMenuItem) createNPMS).setText(m_resMgr.getResString("isDeployToRemoteCollector"));
        }

        // The remote-collector create entry is hidden when that deployment is absent.
        if (!PerfModule.getInstance().isNpmsDeployed()) {
            createNPMS.setVisible(false);
        }

        setDefltTmplMenuItem.setEnabled(true);
        int[] seleRows = unMonitorTable.getSelectedRows();
        // Zero rows disables every selection action; exactly one enables all, with quick create
        // also needing the privilege; two or more enable the same except resource details, which
        // needs a single resource.
        if (0 == seleRows.length) {
            quickCreate.setEnabled(false);
            telnetMenu.setEnabled(false);
            setRTPMenuItemStatus(false);
            setEnableResDetailsBtn(false);
        }
        else if (1 == seleRows.length) {
            quickCreate.setEnabled(m_hasQuickMonitorPriv);
            telnetMenu.setEnabled(true);
            setRTPMenuItemStatus(true);
            setEnableResDetailsBtn(true);
        }
        else {
            quickCreate.setEnabled(m_hasQuickMonitorPriv);
            telnetMenu.setEnabled(true);
            setRTPMenuItemStatus(true);
            resDtlsMenuItem.setEnabled(false);
        }
    }

    /**
     * Resource details are never available for some resource styles and for
     * resource type 1202.
     * 
     * @param isEnable
     */
    private void setEnableResDetailsBtn(boolean isEnable) {
        // resTypeInfo must be set before this runs; the listed style types and type 1202 keep
        // details disabled regardless of the selection.
        if ((resTypeInfo.getResStyleType() == 2)
                || (resouceTypeID == 1202)
                || (resTypeInfo.getResStyleType() == 7)
                || (resTypeInfo.getResStyleType() == 8)) {
            setMenuItemStatus(resDtlsMenuItem, false);
        }
        else {
            setMenuItemStatus(resDtlsMenuItem, isEnable);
        }
    }

    /**
     * Set the Real time performance feature.
     * 
     * @param isEnable
     */
    private void setRTPMenuItemStatus(boolean isEnable) {
        // Only resource style 1 allows real-time monitoring; every other style keeps the item
        // disabled.
        if (resTypeInfo.getResStyleType() != 1) {
            setMenuItemStatus(realTmMonitor, false);
        }
        else {
            setMenuItemStatus(realTmMonitor, isEnable);
        }
    }

    /**
     * Null-tolerant so items missing from the loaded menu are skipped.
     */
    protected void setMenuItemStatus(Component oMenuItem, boolean bValue) {
        if (null != oMenuItem) {
            oMenuItem.setEnabled(bValue);
        }
    }

    /**
     * Acts only for the right mouse button; despite its name it is called from mousePressed.
     */
    public void showPopupOnMouseReleased(MouseEvent mouseEvent) {
        DebugTracer.trace(1, getClass().getName(), "showPopupOnMouseReleased", "Entering the showPopupOnMouseReleased()");
        if (0 != (mouseEvent.getModifiers() & InputEvent.BUTTON3_MASK)) {
            if (mouseEvent.getSource() == unMonitorTable) {
                // Maps the click height to a row assuming every row has the table's row height;
                // for example y 47 with height 20 gives row 2.
                int clickRow = mouseEvent.getY() / unMonitorTable.getRowHeight();

                // Right-clicking an unselected row replaces the selection with that row, while
                // right-clicking an already selected row keeps a multi-row selection.
                if (!unMonitorTable.isRowSelected(clickRow)) {
                    unMonitorTable.setRowSelectionInterval(clickRow, clickRow);
                }
            }
            else if (mouseEvent.getSource() == tableScrollPane) {
                // A click on the scroll pane outside the table clears the selection, which leaves
                // the selection actions disabled.
                unMonitorTable.getSelectionModel().clearSelection();
            }

            double mouseClickXLocation = mouseEvent.getX();
            double mouseClickYLocation = mouseEvent.getY();

            double panelWidth = getWidth();
            double panelHeight = getHeight();

            double popupWidth = popupMenu.getWidth();
            double popupHeight = popupMenu.getHeight();

            // Moves the popup left or up by its own size when it would pass this panel's edge; for
            // example width 400, popup 150 and x 300 shows it at x 150.
            if (mouseClickXLocation > panelWidth - popupWidth) {
                mouseClickXLocation -= popupWidth;
            }

            if (mouseClickYLocation > panelHeight - popupHeight) {
                mouseClickYLocation -= popupHeight;
            }

            if (mouseEvent.getSource() == tableScrollPane) {
                popupMenu.show(tableScrollPane, (int) mouseClickXLocation, (int) mouseClickYLocation);
            }
            else {
                popupMenu.show(unMonitorTable, (int) mouseClickXLocation, (int) mouseClickYLocation);
            }
            // Menu status is recalculated after the popup is shown so it matches the selection
            // just set.
            setPopupMenuStatus();
        }
        DebugTracer.trace(1, getClass().getName(), "showPopupOnMouseReleased", "Exiting the showPopupOnMouseReleased()");
    }

    public void setDefaultTemplate() {

        try {
            // Fetches the resource type info again for the current type ID instead of using the
            // field.
            ResourceTypeInfo resTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(resouceTypeID);
            PopupMenuOperation.getInstance(1).setDefaultTemplate(resTypeInfo, true);
        }
        catch (PerfException exp) {
            DebugTracer.trace(1, this.getClass().getName(), "Exception Occured during openign the sebnet template setting dialog",
                    "setDefaultTemplate");
            // Errors are shown over the first component of the desktop pane.
            CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0), exp.getMessage(),
                    exp.getErrorCode());

        }

    }

    public void telnetAction() {
        ArrayList<Integer> distictNEId = new ArrayList<Integer>();
        // Collects distinct NE IDs in selection order; resources on NEs 4, 4 and 9 produce two
        // messages, for 4 and 9.
        for (StResource res : unMonitorTable.getSelectedResources()) {
            if (!distictNEId.contains(res.getNeID())) {
                distictNEId.add(res.getNeID());
            }
        }

        InternalLocalMsg oMsg = null;
        for (Integer eachNeid : distictNEId) {
            oMsg = new InternalLocalMsg();
            oMsg.ID = 35009;
            oMsg.sendModule = "pms";
            oMsg.data = eachNeid;
            DebugTracer.trace(1, this.getClass().getName(), "jumptOTDT ", "IPDomianTopoModule");
            DebugTracer.trace(1, this.getClass().getName(), "oMsg.data", oMsg.data.toString());
            // One message with ID 35009 carrying the NE ID is sent per distinct NE to the named
            // topology module.
            PerfModule.getInstance().sendEvent("IPDomianTopoModule", oMsg);
        }
    }

    /**
     * Quick-creates a normal monitoring instance.
     */
    public void createNormalInstance() {
        quickCreateAction(0);
    }

    /**
     * Quick-creates a subscribed instance on the remote collector.
     */
    public void createNPMSInstance() {
        quickCreateAction(1);
    }

    /**
     * Creates monitoring instances for the selected resources using the default
     * template of their submap.
     * 
     * @param instanceType
     */
    public void quickCreateAction(int instanceType) {
        // Requires at least one selected resource, and all selected resources on one submap,
        // before looking up the submap's default template for this type.
        DebugTracer.trace(1, getClass().getName(), "showPopupOnMouseReleased", "Enter the quickCreate()");

        boolean isSameSubMap = true;
        try {
            if (null != unMonitorTable) {
                List<StResource> selectedResList = unMonitorTable.getSelectedResources();
                if (0 >= selectedResList.size()) {
                    CommonUtility.showInformationDlg(this,
                            PerfResourceMgr.getInstance().getResString("PLEASE_SELECT_ONE_UNMONITOR_RESOURCE"));
                    return;
                }

                if (selectedResList.size() > 1) {
                    // A single selection is on one submap by definition, so the check runs only
                    // for two or more rows.
                    isSameSubMap = unMonitorTable.checkSameSubMap();
                }

                if (!isSameSubMap) {
                    CommonUtility.showInformationDlg(this,
                            PerfResourceMgr.getInstance().getResString("QUICKMONITOR_INSTCREATE_PROMPT_MSG"));
                    return;
                }

                List<String> selSubmapList = unMonitorTable.getSubMapIDList();
                // The template ID comes from the selected submaps; the full template is then
                // loaded and converted into the single entry of the template list sent in the
                // request.
                int templateID = PerfTopoViewControllerImpl.getInstance().getTemplateIDBySubmapID(selSubmapList, resouceTypeID);

                CommonTemplateCreateModel commonTemplateDetail = new CommonTemplateController().getMonitoringTemplateByTemplateID(
                        templateID, resTypeInfo.getResStyleType());

                CommonTemplateListDetail templateDetail = PerfCommonUtil.convertToCommonTemplateListDetail(commonTemplateDetail);
                List<CommonTemplateListDetail> TmplList = new ArrayList<CommonTemplateListDetail>();
                TmplList.add(templateDetail);

                CreateMonitorInstReqInfo createMonitorInstReqInfo = new CreateMonitorInstReqInfo();
                createMonitorInstReqInfo.setGeneral(true);
                createMonitorInstReqInfo.setResType(resTypeInfo.getResTypeID());
                createMonitorInstReqInfo.setResourceList(selectedResList);
                createMonitorInstReqInfo.setTemplateDetails(TmplList);
                createMonitorInstReqInfo.setCollectPeriod(PerfCommonUtil.getDateInfo());
                // Type 0 is a normal instance; type 1 also marks the request as a subscribed
                // instance.
                createMonitorInstReqInfo.setM_NPMSInstanceFlag(instanceType);
                if (instanceType == 1) {
                    createMonitorInstReqInfo.setSubcribeInstanceFlag(1);
                }

                // Constructing the progress dialog is the only place the request is handed on; the
                // reference is used only for tracing.
                PerfQuickCreateProgressDialog progressDlg = new PerfQuickCreateProgressDialog(resouceTypeID, createMonitorInstReqInfo);
                DebugTracer.trace("1" + progressDlg);
            }
        }
        catch (PerfException exp) {
            int errorCode = exp.getErrorCode();
            // this error code means the submap has no default template yet
            if (errorCode != 956301351) {
                DebugTracer.trace(exp);
                CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0), exp.getMessage(),
                        errorCode);
                return;
            }
            else {
                // When the user accepts the prompt, the default template dialog is opened and the
                // whole action is retried, so the prompt returns if the template is still missing.
                int value = 0;
                value = CommonUtility.showConfirmMsgDlg(this,
                        PerfResourceMgr.getInstance().getResString("SUBMAP_DEFAULT_TEMPLATE_IS_NOT_SET"));
                if (value == 0) {
                    setDefaultTemplate();
                    quickCreateAction(instanceType);
                }
            }
        }
        catch (Exception exp) {
            DebugTracer.trace(exp);
            CommonUtility.showErrorMsgDlg(this, exp.getMessage());
            return;
        }
        DebugTracer.trace(1, getClass().getName(), "showPopupOnMouseReleased", "Exiting the quickCreate()");
    }

    /**
     * Jumps to the details of the selected resource.
     */
    public void resourceDetails() {

        try {
            // Only the single selected resource is used; with no selection the method does
            // nothing.
            StResource selectedResource = unMonitorTable.getSelectedResource();
            if (selectedResource != null) {
                List<Integer> oDeviceIDList = new ArrayList<Integer>();
                oDeviceIDList.add(selectedResource.getNeID());

                List<DeviceInfo> oDeviceInfoList = CommonController.getInstance().getDeviceInfoByDeviceIDList(oDeviceIDList);

                if (!oDeviceInfoList.isEmpty()) {
                    DeviceInfo oDevInfo = oDeviceInfoList.get(0);

                    // Only the first device returned is checked; device types 256 and 9999 stop
                    // here with an error.
                    if ((null != oDevInfo)
                            && ((oDevInfo.getDeviceTypeID() == 256)
                                    || (oDevInfo.getDeviceTypeID() == 9999))) {
                        PerfCommonUtil.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString(
                                "SHOW_RESOURCE_NOT_SUPPORTED_FOR_3RD_PARTY_DEVICES"));
                        return;
                    }

                }

                // The target module is chosen from the resource type and the resource's TDT name
                // before jumping to it.
                String strModuleName = CommonController.getInstance().moduleNameByResTyANDTDTName(resouceTypeID,
                        selectedResource.getTDTName());

                DebugTracer.trace("Un Monitor resourceDetails : TDT Name " + selectedResource.getTDTName());
                DebugTracer.trace("Un Monitor resourceDetails : Jump Module Name " + strModuleName);

                PopupMenuOperation.getInstance(1).jumpToResourceTDT(selectedResource,
                        strModuleName);
            }
        }
        catch (Exception exp) {
            DebugTracer.trace(1, this.getClass().getName(), "Exception Occured during resourceDetails", "resourceDetails");
            CommonUtility.showErrorMsgDlg(this, exp.getMessage());
        }
    }

    /**
     * Starts a real time performance session for the selected resources.
     */
    public void rtpUnMoniotRes() {
        try {
            List<StResource> selectedResList = unMonitorTable.getSelectedResources();
            DebugTracer.trace("Start rtp session for selected resources");
            // Starts one real-time session for all selected resources of the current type.
            RTPManager.getInstance().startRTPSession(resouceTypeID, selectedResList);
            DebugTracer.trace("End RTP session for selected resources");
        }
        catch (Exception exp) {
            DebugTracer.trace(1, this.getClass().getName(), "Exception Occured during rtpUnMoniotRes", "rtpUnMoniotRes");
            CommonUtility.showErrorMsgDlg(this, exp.getMessage());
        }

    }

    private void checkUserPrivileges() {

        DebugTracer.trace(1, this.getClass().getName(), "checkUserPrivileges", "Entering checkUserPrivileges");

        PerfModule oPerfModule = PerfModule.getInstance();

        // Read only at construction, so later privilege changes take effect only for a new
        // instance.
        m_hasQuickMonitorPriv = oPerfModule.hasUserOperationPrivilege(35017);
        DebugTracer.trace(1, this.getClass().getName(), "checkUserPrivileges", "existing checkUserPrivileges");
    }
}
