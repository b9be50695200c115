/*
 * Builds a slip table panel for one resource type under one parent instance ID, with per-column
 * cell renderers, a popup menu opened by right click or the context-menu key, and a double-click
 * view action. A caller constructs it with the type, module and parent IDs, then calls
 * initSvTablePanel, initMonitorQuery and initializePopUpMenu in that order before refreshing data,
 * as the tabbed pane in this document does when a tab is selected. Each step reads fields the
 * previous one sets. The mouse and key handlers share the table, popup menu and popup operation
 * fields with the init methods. removeListeners and clear undo the listener wiring and release the
 * table panel.
 */
package com.huawei.pms.membermonitorconfiguration.view;

import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.face.IDataConverter;
import com.huawei.cmf.slipwindow.face.IDataQuery;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.pms.common.util.PerfBasicTableColumnComparator;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.MonitorTypeQuery;
import com.huawei.pms.monitorconfiguration.common.PerfMonitorConfigFrame;
import com.huawei.pms.slipview.MemberSlipTableReceiverProcess;
import com.huawei.pms.slipview.MonitorDataLinkConverter;
import com.huawei.pms.slipview.MonitorDataQuery;
import com.huawei.pms.slipview.PopupMenuOperation;
import com.huawei.pms.slipview.SlipTableAlarmRenderer;
import com.huawei.pms.slipview.SlipTableLSTRenderer;
import com.huawei.pms.slipview.SlipTableRenderer;
import com.huawei.pms.slipview.SlipViewUtil;
import com.huawei.pms.slipview.tablecustom.TableCustomizer;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.PerfUtilConstants;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.renderer.LinkTableCellRender;
import com.huawei.pmsutility.common.renderer.PerfcentageRenderrer;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.StatusTableCellRender;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * NELevelMemberInstanceSlipPanel, the slip panel showing the member instances of one resource type.
 */
public class NELevelMemberInstanceSlipPanel extends JPanel
{
    /**
     * Serial Version UID
     */
    private static final long serialVersionUID = -3500306221545334702L;

    /**
     * The SvTablePanel
     */
    private SvTablePanel svTablePane;

    /**
     * The queryInterface
     */
    private transient IDataQuery queryInterface;

    /**
     * The svTable
     */
    private SvTable m_svTable;

    /**
     * The resTypeID
     */
    private int resTypeID;

    /**
     * Table Customizer to  handle column operation of the service tables.
     */
    private transient TableCustomizer cust;

    /**
     * The tableColumns.
     */
    private List<BasicTableColumn> tableColumns;

    /**
     * The moduleID
     */
    private int m_ModuleID = 1;

    /**
     * The msgServer
     */
    private transient PerfCommunicateMgmt msgServer = PerfCommunicateMgmt.getInstance();

    /**
     * The parentInstanceID
     */
    private int parentInstanceID;

    /**
     * The PopupMenuOperation
     */
    private PopupMenuOperation m_popOpr;

    /**
     * The popupMenu
     */
    private JPopupMenu m_popupMenu;

    /**
     * The slipTableLSTRenderer
     */
    private transient TableCellRenderer m_oSlipTableLSTRenderer=new SlipTableLSTRenderer();

    /**
     * Shows the popup menu when the context menu key is pressed on the table
     */
    private transient ActionListener popupMouseActionListener = new ActionListener()
    {
        // Lets the context-menu key open the same popup as a right click, by building an event on
        // the table with x and y both 0.
        public void actionPerformed(ActionEvent arg0)
        {
            // The modifiers value 4 equals InputEvent.BUTTON3_MASK, so the event passes the
            // right-button test in showPopupOnMouseReleased. With y at 0 the click row there
            // computes to 0, so the first row is selected if the table has rows and that row is
            // not already selected.
            MouseEvent oEvent = new MouseEvent(m_svTable, 0, 0, 4, 0, 0, 1, true);  // 4 for right click
            showPopupOnMouseReleased(oEvent);
        }
    };

    /**
     * A mouse listener for clicks on table
     */
    private transient MouseAdapter mouseListener = new MouseAdapter()
    {
        // Does nothing; the popup is opened only from mouseClicked and from the context-menu key.
        public void mouseReleased(MouseEvent e)
        {
        }

        // A left double-click runs a view action for the selected row. Every other click,
        // including a single left click, goes to showPopupOnMouseReleased, which acts only when
        // the right-button mask is set.
        public void mouseClicked(MouseEvent e)
        {
            if(2 == e.getClickCount()
               && e.getButton() == 1)
            {
                PerfModule model = PerfModule.getInstance();

                // Without operation privilege 32537 the double-click is ignored, and no message is
                // shown.
                if(!model.hasUserOperationPrivilege(32537))
                {
                    return;
                }

                int selectedRow = m_svTable.getSelectedRow();
                int iStatusIndex = m_svTable.getColumnModel().getColumnIndex("MONITOR_STATUS");
                // The status cell's display text is mapped back to a numeric code, and the checks
                // below compare that code rather than the text.
                String strStatus = m_svTable.getValueAt(selectedRow, iStatusIndex).toString();
                int iStatus = MonitorTypeQuery.getStatusVal(strStatus);
                boolean hasNPMSDeployed = PerfModule.getInstance().isNpmsDeployed();
                // Stays empty unless the IS_NPMS_INSTANCE cell is read, so the OPTION_YES
                // comparison below can match only when deployment is reported and the cell holds
                // that text.
                String npmsInstanceStr = "";
                if(hasNPMSDeployed)
                {
                	int npmsColumnIndex = m_svTable.getColumnModel().getColumnIndex("IS_NPMS_INSTANCE");
                	npmsInstanceStr = (String)m_svTable.getValueAt(selectedRow,npmsColumnIndex);
                    	
                }
                
                
                
                
                boolean isExportFailed = false;
                // Status codes 7, 8, 11, 13 and 15 block the double-click action and show the
                // DQ_NOT_SUPPORTED_EXPORT_FAILED message instead. For example, a row whose status
                // maps to 11 never reaches the view actions.
                if(iStatus == 7 || iStatus == 15 || iStatus == 11 || iStatus == 13 || iStatus == 8)
                {
                    isExportFailed = true;
                }

                if(isExportFailed)
                {
                	CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance().getResString("DQ_NOT_SUPPORTED_EXPORT_FAILED"), -1);                        
                    return;
                }

                int typeColumnIndex = m_svTable.getColumnModel().getColumnIndex("TMPL_TYPE");
                String monitorType = m_svTable.getValueAt(selectedRow, typeColumnIndex).toString();
                int tmplType = MonitorTypeQuery.getMonitorTypeId(monitorType);
                // The yes test comes first, so such a row gets viewAction even when the history
                // conditions also hold. Otherwise, history is shown only for a non-zero status, a
                // template type other than 1 and DT not enabled. A row failing all of these does
                // nothing.
                if(npmsInstanceStr.equals(PerfResourceMgr.getInstance().getResString("OPTION_YES")))
                {
                	PopupMenuOperation.getInstance(2).viewAction();
                }
                else if((iStatus != 0) && (tmplType != 1) && !(PMSFrameworkUtil.isDTEnabled()))

                {
                    PopupMenuOperation.getInstance(2).viewHistoryAction();
                }
                
            }
            else
            {
                showPopupOnMouseReleased(e);
            }
        }
    };   
    /**
     * Only records the three IDs. No table, query or menu exists until the init methods run, so
     * getSvTablePane returns null before initSvTablePanel.
     */
    public NELevelMemberInstanceSlipPanel(int resTypeID, int moduleID,
			int parentInstanceID) {
		this.resTypeID = resTypeID;
		this.m_ModuleID = moduleID;
		this.parentInstanceID = parentInstanceID;
	}
    
    /**
     * Call this method to initialize a SvTablePanel.<br>
     */
    @SuppressWarnings("unchecked")
    public void initSvTablePanel()
    {
        DebugTracer.trace(1, this.getClass().getName(),
                "initSvTablePanel ", "Entering initSvTablePanel");
        
        // Column definitions for the resource type are sorted by PerfBasicTableColumnComparator
        // before the table panel is built, so the panel shows columns in the comparator's order.
        tableColumns = SlipViewUtil.getColumnInfo(resTypeID); 
        PerfBasicTableColumnComparator comparator = new PerfBasicTableColumnComparator();
		Collections.sort(tableColumns,comparator);
        // The query is created here but configured only in initMonitorQuery, which casts it back
        // to MonitorDataQuery.
        queryInterface = new MonitorDataQuery(
                54044);
        svTablePane = MemberSvTablePanel.getSvTablePanel(tableColumns,
                queryInterface, m_ModuleID);

        // A resource type of -1 gets no TableCustomizer; instead, any customizer left from an
        // earlier call on this panel is released.
        if (resTypeID != -1)
        {
            cust = new TableCustomizer(svTablePane, tableColumns, resTypeID,
                    PerfUtilConstants.TableType.monitortable.ordinal());
        }
        else
        {
            if (null != cust)
            {
                //Release the TableCustomizer
                cust.release();
            }
        }
        // Without an IS_MEMBER column nothing below runs: the panel is not registered and nothing
        // is added to the layout. m_svTable is still assigned so the popup can be initialized.
        BasicTableColumn isMemberCol = PMSUtil.getColumnByIndentifier("IS_MEMBER",svTablePane.getTable());
        if(isMemberCol == null){
        	DebugTracer.trace("the isMemberCol is null.");
        	m_svTable = (SvTable) svTablePane.getTable();
        	return;
        }
        // The receiver process gets the sliding-view index of the IS_MEMBER column. It and the
        // data converter are both set before the panel registers with the communication manager.
        svTablePane.setReceiverProcess(new MemberSlipTableReceiverProcess(svTablePane
                .getViewID(), m_ModuleID, resTypeID, isMemberCol.getSilidingViewIndex()));
        
        IDataConverter dataCoverter = new MonitorDataLinkConverter();
        svTablePane.setDataConverter(dataCoverter);

        // Register This panel to Slip Page.
        svTablePane.register(msgServer);
        // Must be assigned before initTableColumnRenderer, which walks this table's column model,
        // and before initializePopUpMenu, which hands the table to the popup operation.
        m_svTable = (SvTable) svTablePane.getTable();

        setLayout(new BorderLayout());
        add(svTablePane, BorderLayout.CENTER);
        initTableColumnRenderer();

        DebugTracer.trace(1, this.getClass().getName(),
                "initSvTablePanel ", "Exiting initSvTablePanel");
    }

    /**
     * Initialize the query interface for table data query
     * Initializes the MonitorDataQuery.<br>
     *
     */
    public void initMonitorQuery()
    {
        // Requires initSvTablePanel to have run, since queryInterface and svTablePane are created
        // there. The query takes the resource type as its primary flag and the parent instance ID
        // as its secondary flag.
        DebugTracer.trace(1, this.getClass().getName(),
                "initMonitorQuery ", "Entering initMonitorQuery");

        ((MonitorDataQuery) queryInterface).setService(msgServer);
        ((MonitorDataQuery) queryInterface).setQueryFlag(resTypeID);
        ((MonitorDataQuery) queryInterface)
                .setSecondaryQueryFlag(parentInstanceID);
        queryInterface.setSvTablePanel(svTablePane);

        DebugTracer.trace(1, this.getClass().getName(),
                "initMonitorQuery ", "Exiting initMonitorQuery");
    }

    /**
     * Initialize the PopupMenu
     *
     * @throws PerfException
     *             if any exception occurs
     */
    public void initializePopUpMenu() throws PerfException
    {
        // Depends on m_svTable and svTablePane from initSvTablePanel. The popup operation obtained
        // with key 2 is pointed at this panel's table, panel and resource type before the menu is
        // built for the type's style.
        DebugTracer.trace(1, this.getClass().getName(),
                "initPopUpMenu ", "Entering initPopUpMenu");

        // initialize pop-up menu items
        m_popOpr = PopupMenuOperation.getInstance(2);
        m_popOpr.setBasicTable(m_svTable);
        m_popOpr.setSvPanel(svTablePane);
        m_popOpr.setResTypeId(resTypeID);

        // A PerfException from the controller lookup propagates, in which case no menu is built
        // and no listeners are added.
        ResourceTypeInfo resTypeInfo = getResTypeInfo();

        m_popupMenu = m_popOpr.initializePopUpMenu(resTypeInfo.getResStyleType());
        // Hides the create and save menu items.
        Component createMenuItem = PMSUtil.getMenuItemFromPopupMenu(
                m_popupMenu, "NewPopupMenu");
        if (createMenuItem != null)
        {
            createMenuItem.setVisible(false);
        }
        
        Component saveMenuItem = PMSUtil.getMenuItemFromPopupMenu(
                m_popupMenu, "savereourceInstance");
        if (saveMenuItem != null)
        {
            saveMenuItem.setVisible(false);
        }

        // Create and save stay in the menu but hidden, whereas the logical-group entry is removed
        // outright. Each of the three lookups may find nothing, and then that entry is left alone.
        Component addToLogicalGroup = PMSUtil.getMenuFromPopup(
                m_popupMenu, "addToLogicalGroupPopupMenu");
        if(addToLogicalGroup != null) 
        {
            m_popupMenu.remove(addToLogicalGroup);
        }

        // Listeners are attached only after m_popupMenu exists, since both handlers end by showing
        // it.
        addPopupListener();
        DebugTracer.trace(1, this.getClass().getName(),
                "initPopUpMenu ", "Exiting initPopUpMenu");
    }

    /**
     * Add the right-click popup Listeners to table.
     *
     */
    private void addPopupListener()
    {
        // Any mouse listener of the same anonymous class as mouseListener is removed first,
        // including one added by an earlier call, so repeated initialization does not stack click
        // handlers.
        MouseListener[] oList = m_svTable.getMouseListeners();
        //Remove currently added Mouse Adapter
        for(int i = 0; i < oList.length; i++)
        {
            MouseListener oMouseListener = oList[i];
            if(oMouseListener.getClass().isInstance(mouseListener))
            {
                m_svTable.removeMouseListener(oMouseListener);
            }
        }

        KeyStroke oPopUpKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_CONTEXT_MENU, 0);
        // WHEN_FOCUSED means the context-menu key opens the popup only while the table itself has
        // focus.
        m_svTable.registerKeyboardAction(popupMouseActionListener, oPopUpKeyStroke, WHEN_FOCUSED);

        m_svTable.addMouseListener(mouseListener);
    }

    /**
     * Removes the right-click popup Listeners to table
     *
     */
    public void removeListeners()
    {
        // Reverses addPopupListener and also releases the customizer if one was made. The tabbed
        // pane calls this on the previously selected panel after initializing a newly selected
        // tab.
        KeyStroke oPopUpKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_CONTEXT_MENU, 0);
        m_svTable.unregisterKeyboardAction(oPopUpKeyStroke);
        m_svTable.removeMouseListener(mouseListener);
        if (cust != null)
        {
            cust.release();
        }

    }
    
    /**
     * Get the ResourceTypeInfo of this panel's resource type ID.
     *
     * @return ResourceTypeInfo
     */
    private ResourceTypeInfo getResTypeInfo() throws PerfException
    {
        return PerfCommonController.getInstance().getResourceTypeInfo(resTypeID);
    }

    /**
     * Set the Column Cellr renderer
     */
    private void initTableColumnRenderer()
    {
        // One alarm renderer is shared by every alarm-status column. Columns that are not
        // BasicTableColumn keep their current renderer.
        SlipTableAlarmRenderer m_oSlipTableAlarmRenderer = new SlipTableAlarmRenderer();
        BasicTableColumn basicColumn;
        Enumeration<TableColumn> allCol = m_svTable.getColumnModel().getColumns();
        while(allCol.hasMoreElements())
        {
            TableColumn column =  allCol.nextElement();
            if(column instanceof BasicTableColumn)
            {
                basicColumn = (BasicTableColumn)column;
                setSlipTableCellRenderer(m_oSlipTableAlarmRenderer,basicColumn);
            }
        }
    }

    /**
     * Set the cell renderer of a column according to its style and identifier
     *
     * @param slipTableAlarmRenderer
     * @param basicColumn
     */
    private void setSlipTableCellRenderer(SlipTableAlarmRenderer slipTableAlarmRenderer, BasicTableColumn basicColumn)
    {
        // Branches are tried in order and the first match wins. A style 3 column therefore gets
        // the percentage or link renderer even if its identifier also contains a status name. The
        // percentage renderer is used only when the unit text is exactly %.
        if(basicColumn.getColumnStyle() == 3)
        {
            if(basicColumn.getIndiUnit().equals("%"))
            {
                basicColumn.setCellRenderer(new PerfcentageRenderrer(resTypeID));
            }
            else
            {
                basicColumn.setCellRenderer(new LinkTableCellRender());
            }
        }
        else if(basicColumn.getIdentifier().toString().contains("ALARM_STATUS"))
        {
            // For resource types 5, 4 and 7, an alarm-status column keeps whatever renderer it
            // already had, rather than falling through to the link renderer.
            if (resTypeID != 5
                    && resTypeID != 4
                    && resTypeID != 7)
            {
                basicColumn.setCellRenderer(slipTableAlarmRenderer);
            }
        }
        else if(basicColumn.getIdentifier().toString().contains("LATEST_START_TIME"))
        {
            // Every start-time column shares the single renderer instance held in
            // m_oSlipTableLSTRenderer.
            basicColumn.setCellRenderer(m_oSlipTableLSTRenderer);
        }
        else if(basicColumn.getIdentifier().toString().contains("MONITOR_STATUS")
                || basicColumn.getIdentifier().toString().contains("TREND_STATUS"))
        {
            // Monitor and trend status renderers are installed through the table by view column
            // index rather than on the column object. Each such column gets its own
            // SlipTableRenderer.
            int index = m_svTable.getColumnModel().getColumnIndex(basicColumn.getIdentifier());
            SlipTableRenderer monitorStatusRender = new SlipTableRenderer();
            m_svTable.setTableCellRendererByColumn(index, monitorStatusRender);
        }
        else if(basicColumn.getIdentifier().toString().equals("DEV_STATUS")
                || basicColumn.getIdentifier().toString().equals("IF_OPERATOR_STATUS")
                || basicColumn.getIdentifier().toString().equals("IF_ADMIN_STATUS")
                || basicColumn.getIdentifier().toString().equals(PerfConstants.ACTIVE_STATUS))
        {
            // These four identifiers need an exact match, unlike the contains tests above. For
            // example, a column named DEV_STATUS_X falls through to the link renderer.
            basicColumn.setCellRenderer(new StatusTableCellRender());
        }
        else
        {
            basicColumn.setCellRenderer(new LinkTableCellRender());
        }
    }


    /**
     * Show popup menu on mouse released
     *
     * @param mouseEvent
     * The MouseEvent
     */

    private void showPopupOnMouseReleased(MouseEvent mouseEvent)
    {

        DebugTracer.trace(1, this.getClass().getName(),
                "showPopupOnMouseReleased",
                "Entering the showPopupOnMouseReleased()");

        // Only events carrying the right-button mask do anything; any other click passed from
        // mouseClicked just logs entry and exit.
        if (0 != (mouseEvent.getModifiers() & InputEvent.BUTTON3_MASK))
        {
            // Modify the selection if mouse right click when not selected any row.
            if (mouseEvent.getSource() == m_svTable)
            {
                // The row is derived from y and a fixed row height: y 45 with height 20 gives row
                // 2. An already selected row keeps the existing selection, so a multi-row
                // selection survives the click. A y below the last row selects nothing.
                int clickRow = mouseEvent.getY() / m_svTable.getRowHeight();
                if (clickRow < m_svTable.getRowCount() && !m_svTable.isRowSelected(clickRow))
                {
                    m_svTable.setRowSelectionInterval(clickRow, clickRow);
                }
            }
            else if (mouseEvent.getSource() == svTablePane)
            {
                // Remove the selections if mouse right click when not contain in table region.
                m_svTable.getSelectionModel().clearSelection();
            }

            double mouseClickXLocation = mouseEvent.getX();
            double mouseClickYLocation = mouseEvent.getY();


            // Shift the popup so that it stays inside the panel.
            double panelWidth = svTablePane.getWidth();
            double panelHeight = svTablePane.getHeight();
            double popupWidth = m_popupMenu.getWidth();
            double popupHeight = m_popupMenu.getHeight();

            // The popup moves a full menu width left, or a full height up, when it would pass the
            // panel's right or bottom edge. For example, with panel width 400, popup width 150 and
            // x 300, 300 > 250, so x becomes 150.
            if(mouseClickXLocation > panelWidth - popupWidth)
            {
                mouseClickXLocation -= popupWidth;
            }

            if(mouseClickYLocation > panelHeight - popupHeight)
            {
                mouseClickYLocation -= popupHeight;
            }
            try
            {
                // The popup operation is re-pointed at this panel and its item states are set
                // before every showing. If that fails, the menu is not shown, and a dialog appears
                // only when the exception carries a message.
                m_popOpr.setBasicTable(m_svTable);
                m_popOpr.setSvPanel(svTablePane);
                m_popOpr.setResTypeId(resTypeID);
                m_popOpr.setPopupMenuItemStatus();
            }
            catch (PerfException e)
            {
                DebugTracer.trace(e);
                // Show error information.
                if (null != e.getMessage())
                {
                    CommonUtility.showErrorMsgDlg(
                            PerfMonitorConfigFrame.getInstance(), e
                                    .getMessage(), e.getErrorCode());
                }
                return;
            }
            // Viewport events and events from any source other than the table anchor the menu to
            // the scroll pane; table events anchor it to the table itself.
            if (mouseEvent.getSource() == svTablePane.getScrollPane()
                    .getViewport())
            {
                m_popupMenu.show(svTablePane.getScrollPane(),
                        (int) mouseClickXLocation, (int) mouseClickYLocation);
            }
            else
            {
                if (mouseEvent.getSource() == m_svTable)
                {
                    m_popupMenu.show(m_svTable, (int) mouseClickXLocation,
                            (int) mouseClickYLocation);
                }
                else
                {
                    m_popupMenu.show(svTablePane.getScrollPane(),
                            (int) mouseClickXLocation,
                            (int) mouseClickYLocation);
                }
                DebugTracer.trace("Table. mouseClickXLocation, "
                        + "mouseClickYLocation: ["
                        + mouseClickXLocation
                        + mouseClickYLocation + "]");
            }
        }
        DebugTracer.trace(1, this.getClass().getName(),
                "showPopupOnMouseReleased",
                "Exiting the showPopupOnMouseReleased()");
    }
    
    /**
     * clear the panel
     */
    public void clear()
    {
        DebugTracer.trace(1, this.getClass().getName(),
                "clear ", "Entering clear");
        
        // Does nothing before initSvTablePanel has run. Otherwise the table data is cleared before
        // the panel is released, and then MemberSvTablePanel's static clear runs.
        if (null != svTablePane)
        {
            svTablePane.clearTableData();
            // Must release the SvTablePane.
            svTablePane.release(18);

            MemberSvTablePanel.clear();
        }
        DebugTracer.trace(1, this.getClass().getName(),
                "clear ", "Exiting clear");
        
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        out.defaultWriteObject();
    }

    /**
     * Default serialization only. Transient fields such as the query, customizer, message server,
     * start-time renderer and both listeners are not written. Field initializers do not run on
     * deserialization, so these are null in a restored panel.
     */
    private void readObject(ObjectInputStream in) throws IOException,
            ClassNotFoundException
    {
        in.defaultReadObject();
    }

    /**
     * @return the svTablePane
     */
    public SvTablePanel getSvTablePane()
    {
        // Null until initSvTablePanel has run.
        return svTablePane;
    }

    /**
     * @return the resource type ID
     */
    public int getResTypeID()
    {
        return resTypeID;
    }
}
