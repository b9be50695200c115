/*
 * Shows templates in a sortable, multi-select table and keeps the enabled state of the delete,
 * modify, apply-to, copy, merge and set-default actions in step with the selection. Rows come from
 * a CommonTemplateListModel in populateTemplateDetails, or from callers through addToTable,
 * updateTable and deleteFromTable. Every selection change and table-model change runs
 * updateStatus. updateStatus recomputes the status flags, pushes them into the popup menu and the
 * controller's button panel, and sends the selected template ID to registered view panels. The
 * popup menu is loaded from configuration with this panel registered as its command processor, and
 * most actions delegate to the controller. setController must be called before popup actions or
 * the Delete key are used; until then, status updates skip every controller call.
 */
package com.huawei.pms.templatemanagement.view;

import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.common.resourcetree.ResourceTypeViewFactory;
import com.huawei.pms.common.util.PerfPopupMenu;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.slipview.PopupMenuOperation;
import com.huawei.pms.templatemanagement.common.CommonTemplateListTableModel;
import com.huawei.pms.templatemanagement.common.ICommonTemplateListBasePanel;
import com.huawei.pms.templatemanagement.controller.CommonTemplateController;
import com.huawei.pms.templatemanagement.data.CommonTemplateListDetail;
import com.huawei.pms.templatemanagement.data.DefaultTempResModel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.renderer.LinkTableCellRender;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.commstyle.commandmng.CommandManager;
import com.swimap.iview.commstyle.commandmng.ICommandProcessor;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.format.TimeDateFormatUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

public class CommonTemplateListPanel extends javax.swing.JPanel implements ICommonTemplateListBasePanel, ICommandProcessor
{

    /**
     * Model column indices, in the same order as l_ColumnNames. Index 7 has no constant and is
     * written as a literal where it is used.
     */
    public static final int MONITOR_TEMPLATENAME_COLUMN = 0;

    public static final int GRANULARITY_COLUMN = 1;

    public static final int PREDEFINED_IN_SYSTEM = 2;

    public static final int TCA_MONITOR_TEMPLATE_ID = 3;

    public static final int TCA_MONITOR_TEMPLATE_STYLE = 4;

    public static final int AUTO_TABLE_TITLE_COLUMN = 5;

    public static final int TEMPLATE_TYPE_COLUMN = 6;

    public static final int DEFAULT_TEMPLATE_TITLE_COLUMN = 8;
    
    /**
     * Popup item names, used to find, enable or remove the two set-default entries. This one
     * depends on unmonitored-resource support and topology view; DEFAULT_TMPL_MENUITEM depends on
     * default-template support.
     */
    private static final String DEFAULT_TMPL_MENUITEM_SUBNET = "SetDefaultTemplate";

    private static final String DEFAULT_TMPL_MENUITEM = "SetDefaultTemplate1";

    private static final long serialVersionUID = -3977935392009358547L;

    /**
     * Column headers in model order. hideColumn is given these same strings, so columns are hidden
     * by header text, and this order must match the index constants above.
     */
    private final String[] l_ColumnNames = { PerfResourceMgr.getInstance().getResString("TEMPLATE_NAME"),
            PerfResourceMgr.getInstance().getResString("GranularityColumn"),
            PerfResourceMgr.getInstance().getResString("Predefined_in_System"),
            PerfResourceMgr.getInstance().getResString("TCA_MONITOR_TEMPLATE_ID"),
            PerfResourceMgr.getInstance().getResString("TCA_MONITOR_TEMPLATE_STYLE"),
            PerfResourceMgr.getInstance().getResString("AUTO_TABLE_TITLE"),
            PerfResourceMgr.getInstance().getResString("TEMPLATE_TYPE"),
            PerfResourceMgr.getInstance().getResString("MONITOR_TEMPLATE_TYPE"),
            PerfResourceMgr.getInstance().getResString("DEFUALT_STATUS")  };

    private JScrollPane tableScrollPane;

    private ExtendedTable templateListTable;

    private CommonTemplateListTableModel tableModel;

    private CommonTemplateListModel listOfTemplateModel;

    /**
     * Panels that receive the selected template ID, or -1 for no selection, on every updateStatus.
     */
    private transient List<ICommonTemplateViewPanel> viewListners;

    /**
     * Kept in a field so bulk reloads can detach it and avoid one status update per row.
     */
    private transient ListSelectionListener tableListListner;

    /**
     * This flag and the four below are recomputed together by updateStatus; the getters and
     * updatePopUpMenuStatus read them.
     */
    private boolean deleteButtonStatus;

    private boolean modifyButtonStatus;

    private boolean applyToButtonStatus;
    
    private boolean mergeButtonStatus;
    
    private boolean copyButtonStatus;

    /**
     * Text built by updateStatusLabel and exposed through getoTableInfoLabel; the panel itself
     * does not display it.
     */
    private String oTableInfoLabel;

    private transient CommonTemplateListController controller;

    private transient TableMouseListener tableMouseListner;

    private JPopupMenu popup;
    
    /**
     * Written as a side effect of checkIfSysDefined from the hidden template-type column. The
     * apply, modify and delete checks read it.
     */
    private boolean isAggreatedTemplate;

    /**
     * Time printed at the end of the status text. It is re-stamped on every table-model event and
     * once per updateTable.
     */
    private Calendar lastUpdatedTime = Calendar.getInstance();

    private transient MouseMotionListener headerMouseListner = null;
    
    /**
     * Kept in a field so updateTable can detach it while it applies row updates.
     */
    private transient TableModelListener tableModelListener = null;

    private ResourceTypeInfo resourceInfo;

    /**
     * The order of calls matters: initialize creates the table, model, scroll pane and popup,
     * which the three later steps use. model must be non-null because initialize reads its
     * resource info; resInfo may be null.
     */
    public CommonTemplateListPanel(CommonTemplateListModel model, ResourceTypeInfo resInfo)
    {
        super();
        this.listOfTemplateModel = model;
        this.resourceInfo = resInfo;
        initialize();
        initTable();
        initKeyActionForTable();
        addMouseListener();
    }

    @Override
    public void populateTemplateDetails()
    {
        // Rows are rebuilt from scratch. The selection listener is detached so that clearing the
        // selection and adding rows do not each trigger a status update. One updateStatus runs at
        // the end instead.
        tableModel.getDataVector().clear();

        if (null != tableListListner) {
            templateListTable.getSelectionModel().removeListSelectionListener(tableListListner);
        }
        templateListTable.getSelectionModel().clearSelection();

        // A null detail list leaves the table empty.
        if (null != listOfTemplateModel.getTmplDetailsList()) {
            for (CommonTemplateListDetail templateDetails : listOfTemplateModel.getTmplDetailsList()) {
                tableModel.addTemplate(templateDetails);
            }
        }

        templateListTable.updateUI();

        if (null != tableListListner) {
            templateListTable.getSelectionModel().addListSelectionListener(tableListListner);
        }

        updateStatus();

    }

    private void addMouseListener()
    {
        headerMouseListner = new MouseAdapter()
        {
            public void mouseMoved(MouseEvent ex)
            {
                // getColumnIndexAtX returns -1 past the last column, and the tooltip is then left
                // unchanged. Inside a column, the tooltip shows the full header even when the
                // column is too narrow to show it.
                int oColNum = templateListTable.getColumnModel().getColumnIndexAtX(ex.getX());

                if (oColNum > -1) {
                    templateListTable.getTableHeader().setToolTipText(
                    		templateListTable.getColumnName(oColNum));
                }
            }
        };

        templateListTable.getTableHeader().addMouseMotionListener(headerMouseListner);

        tableMouseListner = new TableMouseListener();

        templateListTable.addMouseListener(tableMouseListner);
        // The listener is also on the scroll pane, so pressing in the empty area below the rows
        // opens the popup with the selection cleared.
        tableScrollPane.addMouseListener(tableMouseListner);
    }

    private void initKeyActionForTable()
    {

        // Delete acts only while the table or the scroll pane has focus.
        KeyStroke oDelKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0);

        ActionListener deleteListner = deleteListener();

        templateListTable.registerKeyboardAction(deleteListner, oDelKeyStroke, JComponent.WHEN_FOCUSED);
        tableScrollPane.registerKeyboardAction(deleteListner, oDelKeyStroke, JComponent.WHEN_FOCUSED);

        // The keyboard context-menu key reuses the mouse popup path through a synthetic event.
        KeyStroke oPopUpKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_CONTEXT_MENU, 0);

        ActionListener popupListner = getPopUpListener();

        templateListTable.registerKeyboardAction(popupListner, oPopUpKeyStroke, JComponent.WHEN_FOCUSED);
        tableScrollPane.registerKeyboardAction(popupListner, oPopUpKeyStroke, JComponent.WHEN_FOCUSED);
    }

    private ActionListener getPopUpListener()
    {
        return new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent arg0)
            {
                // The arguments are id 0, when 0, modifiers 4, x 0, y 0, one click and
                // popupTrigger true. Modifier value 4 equals MouseEvent.BUTTON3_MASK, so the
                // right-click branch runs. y 0 maps to row 0, which gets selected if it is not
                // already, and the popup opens at the table's top-left corner.
                MouseEvent oEvent = new MouseEvent(templateListTable, 0, 0, 4, 0, 0, 1, true);
                showPopupOnMouseReleased(oEvent);

            }
        };
    }

    private ActionListener deleteListener()
    {
        return new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent arg0)
            {
                deleteActionPerform();
            }
        };
    }

    // deletes the selected templates unless one of them is system defined
    private void deleteActionPerform()
    {
        // With no selected row nothing happens. If any selected template reports isSystemDefined()
        // == 1, the whole delete is skipped without a message. The controller must already be set.
        if (0 < templateListTable.getSelectedRowCount()) {
            boolean flag = false;

            List<CommonTemplateListDetail> selectedTemplates = controller.getSlectedTemplates();

            if (null == selectedTemplates) {
            	DebugTracer.trace("the selectedTemplates is null.");
                return;
            }
            for (CommonTemplateListDetail template : selectedTemplates) {
                if (1 == template.isSystemDefined()) {
                    flag = true;
                    break;
                }

            }

            if (!flag) {
                controller.deleteSelectedTemplates();
            }
        }
    }

    private void initTable()
    {
        setColumnSize();

        // Multiple selection is what lets merge (two or more rows) and multi-row delete become
        // enabled.
        templateListTable.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        setColumnSortable();

        // showPopupOnMouseReleased also divides the click y by this row height to find the clicked
        // row.
        templateListTable.setRowHeight(21);

        setCellRenderer();

        templateListTable.getTableHeader().setReorderingAllowed(true);

        templateListTable.setShowHorizontalLines(true);

    }

    private void setCellRenderer()
    {
        LinkTableCellRender renderer = new LinkTableCellRender();

        ResourceTypeInfo resInfo = listOfTemplateModel.getResInfo();

        templateListTable.getColumnModel().getColumn(MONITOR_TEMPLATENAME_COLUMN).setCellRenderer(renderer);
        templateListTable.getColumnModel().getColumn(GRANULARITY_COLUMN).setCellRenderer(renderer);
        templateListTable.getColumnModel().getColumn(PREDEFINED_IN_SYSTEM).setCellRenderer(renderer);
        templateListTable.getColumnModel().getColumn(AUTO_TABLE_TITLE_COLUMN).setCellRenderer(renderer);
        templateListTable.getColumnModel().getColumn(DEFAULT_TEMPLATE_TITLE_COLUMN).setCellRenderer(renderer);

        // Hidden columns stay in the model. The ID and type columns are still read through
        // tableModel.getValueAt by the status checks.
        templateListTable.hideColumn(l_ColumnNames[TCA_MONITOR_TEMPLATE_ID]);

        templateListTable.hideColumn(l_ColumnNames[TCA_MONITOR_TEMPLATE_STYLE]);

        // The auto column, the monitor-template-type column (index 7) and the default-status
        // column are shown only when the resource info supports them.
        if (!PMSUtil.doesSupportAuto(resInfo)) {
            templateListTable.hideColumn(l_ColumnNames[AUTO_TABLE_TITLE_COLUMN]);
        }

        templateListTable.hideColumn(l_ColumnNames[TEMPLATE_TYPE_COLUMN]);

        if (!PMSUtil.isNeedIdentifyTemplateType(resInfo)) {
            templateListTable.hideColumn(l_ColumnNames[7]);
        }

        if (!PMSUtil.doesSupportDefaultTemplate(resInfo)) {
        	templateListTable.hideColumn(l_ColumnNames[DEFAULT_TEMPLATE_TITLE_COLUMN]);
        }

    }

    private void setColumnSortable()
    {
        // Only the name, granularity and predefined columns sort, and a single header click sorts.
        templateListTable.setColumnSortable(0, true);
        templateListTable.setColumnSortable(1, true);
        templateListTable.setColumnSortable(2, true);
        templateListTable.setSortableClickCount(1);
    }

    private void setColumnSize()
    {
        TableColumn col;
        col = templateListTable.getColumnModel().getColumn(0);
        col.setPreferredWidth(270);

        col = templateListTable.getColumnModel().getColumn(1);
        col.setPreferredWidth(130);
        
        // For resource type 30080 the granularity column is collapsed to width 0 and made
        // non-resizable. Preferred, min, max and current width are all set because a column's
        // width is clamped between min and max.
        if (null != resourceInfo && 30080 == resourceInfo.getResTypeID()) {
            col.setPreferredWidth(0);
            col.setMinWidth(0);
            col.setMaxWidth(0);
            col.setWidth(0);
            col.setResizable(false);
        }

        col = templateListTable.getColumnModel().getColumn(2);
        col.setPreferredWidth(150);

        col = templateListTable.getColumnModel().getColumn(5);
        col.setPreferredWidth(150);

        col = templateListTable.getColumnModel().getColumn(8);
        col.setPreferredWidth(70);
    }

    private void initialize()
    {
        tableScrollPane = new JScrollPane();

        // The model starts with the column headers and zero rows.
        tableModel = new CommonTemplateListTableModel(l_ColumnNames, 0);

        templateListTable = new ExtendedTable(tableModel);

        this.setName("com.huawei.pms.templatemanagement.view.CommonTemplateListPanel");

        templateListTable.setName("com.huawei.pms.templatemanagement.view.CommonTemplateListPanel.templateListTable");

        viewListners = new ArrayList<ICommonTemplateViewPanel>();

        tableScrollPane.setViewportView(templateListTable);
        tableScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        this.setLayout(new BorderLayout(0, 0));
        this.add(tableScrollPane, BorderLayout.CENTER);

        tableScrollPane.setName("com.huawei.pms.templatemanagement.view.CommonTemplateListPanel.tableScrollPane");

        tableListListner = new ListSelectionListener() {

            @Override
            public void valueChanged(ListSelectionEvent e)
            {
                // Intermediate events during a drag selection are ignored, so status is recomputed
                // once for each final selection.
                if (!e.getValueIsAdjusting()) {
                    updateStatus();
                }
            }
        };

        templateListTable.getSelectionModel().addListSelectionListener(tableListListner);

        // Every add, update or delete on the model stamps a new update time and then recomputes
        // all action states.
        this.tableModelListener = new TableModelListener()
        {
            public void tableChanged(TableModelEvent e)
            {
                updateStatusLabelWithUpdatedAtTime();
                updateStatus();
            }
        };

        tableModel.addTableModelListener(tableModelListener);

        // popup has no initializer, so during construction this always loads the menu.
        // showPopupOnMouseReleased loads it again on each call.
        if (null == popup) {
            initializePopUpMenu();
        }

        // During construction the controller is still null, so the set-default entries are not
        // touched here.
        this.setPopupMenuStatus();
    }

    private void setPopupMenuStatus()
    {
        // popup stays null when the menu configuration could not be loaded; in that case only a
        // trace is written.
        if (null == popup) {
        	DebugTracer.trace(1, this.getClass().getName(),
                    "setPopupMenuStatus", "Exiting setPopupMenuStatus popup is null ");            
            return;
        }
        
        this.updateSetDefaultButtonStatus();

        Component oNewMenu = PMSUtil.getMenuItemFromPopupMenu(popup, "NewTemplatePopupMenu");
        
        PerfResourceTypeTreeNode selectNode = null;
        
        boolean isEnable = false;

        try {
            // The New entry needs privilege 32290 and a selected tree node that supports
            // instances. If reading the node throws PerfException, isEnable stays false and New is
            // disabled.
            selectNode = PerfResourceTypeTreePanel.getInstance().getTheSelectedNode();

            isEnable = CommonUtility.isNodeSupportsInstance(selectNode);
        }
        catch (PerfException e) {
        	DebugTracer.trace(1, this.getClass().getName(),
                    "setPopupMenuStatus", e .getMessage());
        }
        
        
        if (PerfModule.getInstance().hasUserOperationPrivilege(32290) && isEnable) {
            oNewMenu.setEnabled(true);
        }
        else {
            oNewMenu.setEnabled(false);
        }

        updatePopUpMenuStatus();
    }

    private void updatePopUpMenuStatus()
    {
        // The five items are used without null checks, so the menu configuration must contain all
        // of them.
        Component oModifyMenu = PMSUtil.getMenuItemFromPopupMenu(popup, "ModifyTemplatePopupMenu");

        Component oDeleteMenu = PMSUtil.getMenuItemFromPopupMenu(popup, "DeleteTemplatePopupMenu");

        Component oApplyToMenu = PMSUtil.getMenuItemFromPopupMenu(popup, "ApplyToTemplatePopupMenu");

        oModifyMenu.setEnabled(modifyButtonStatus);

        oDeleteMenu.setEnabled(deleteButtonStatus);

        oApplyToMenu.setEnabled(applyToButtonStatus);

        Component copyMenu =	PMSUtil.getMenuItemFromPopupMenu(popup, "CopyTemplatePopupMenu");
        
        copyMenu.setEnabled(copyButtonStatus);
        
        Component mergeMenu = PMSUtil.getMenuItemFromPopupMenu(popup, "MergeTemplatePopupMenu");
 
        mergeMenu.setEnabled(mergeButtonStatus);
        
        
    }

    private void initializePopUpMenu()
    {
    	DebugTracer.trace(1, this.getClass().getName(),
                "initializePopUpMenu", "Entering");
    
    
        
        // The security commands are loaded before the menu is built from its configuration file.
        CommandManager.getInstance().loadSecurityCommands("conf/pms/templatecommand",
                "system");
        
        PerfPopupMenu popupMenu = new PerfPopupMenu();
        popup = popupMenu.getPopupMenu("conf/pms/templatepopup",
                "TemplateManagement");

        if (null != popup) {
            CommandManager.getInstance().addJPopupMenu(popup, this);
            
            // When the resource type lacks default-template support, the entry is removed rather
            // than disabled. setMenuEnabledState later ignores the missing item.
            if (!PMSUtil.doesSupportDefaultTemplate(this.listOfTemplateModel.getResInfo())) {
                Component comp = PMSUtil.getMenuItemFromPopupMenu(popup, DEFAULT_TMPL_MENUITEM);
				if (null != comp) {
				    popup.remove(comp);
				}
			}
            
            boolean toShowMenu = false;
            
            if (this.listOfTemplateModel.getResInfo() != null) {
                toShowMenu = this.listOfTemplateModel.getResInfo().isUnMonitorResSupported() 
                                 && ResourceTypeViewFactory.getInstance().isTopoEnabled();
            }

            if (!toShowMenu) {
                Component comp = PMSUtil.getMenuItemFromPopupMenu(popup, DEFAULT_TMPL_MENUITEM_SUBNET);
				if (null != comp) {
				    popup.remove(comp);
				}
            }
            
            // The first separator is removed only when both set-default entries are gone from the
            // menu.
            if ((null == PMSUtil.getMenuItemFromPopupMenu(popup, DEFAULT_TMPL_MENUITEM_SUBNET))
                    && (null == PMSUtil.getMenuItemFromPopupMenu(popup, DEFAULT_TMPL_MENUITEM))) {
                Component comp = PMSUtil.getFirstSeparator(popup);
                if (null != comp) {
                    popup.remove(comp);
                }
            }
            
        }
        else { // popup menu could not be loaded
            CommonUtility
                    .showErrorMsgDlg(this, PerfResourceMgr.getInstance().getResString("TaskMgmtPopUpMenu"));

        }
        DebugTracer.trace(1, this.getClass().getName(),
                "initializePopUpMenu", "Came out");
    }

    private void showPopupOnMouseReleased(MouseEvent mouseEvent)
    {
        // The menu is rebuilt on every press, including left clicks. The removals are reapplied to
        // the new menu, and the enabled flags are set again at the end of the right-click branch.
        initializePopUpMenu();

        DebugTracer.trace(1, this .getClass().getName(),
                "showPopupOnMouseReleased", "Entering the showPopupOnMouseReleased()");

        if (0 != (mouseEvent.getModifiers() & MouseEvent.BUTTON3_MASK)) {

            if (mouseEvent.getSource() == templateListTable) {
                // The clicked row is y divided by the row height; for example, y 50 with height 21
                // gives row 2. Right-clicking an unselected row replaces the selection with that
                // row. Right-clicking a row that is already selected keeps a multi-row selection,
                // so actions apply to the whole group. Clicks below the last row change nothing.
                int clickRow = mouseEvent.getY() / templateListTable.getRowHeight();

                if (clickRow < templateListTable.getRowCount() && !templateListTable.isRowSelected(clickRow)) {
                    templateListTable.setRowSelectionInterval(clickRow, clickRow);
                }
            }

            else if (mouseEvent.getSource() == tableScrollPane) {

                // A right-click on the empty area clears the selection, so actions that need a
                // selection are disabled.
                templateListTable.getSelectionModel().clearSelection();
            }

            double mouseClickXLocation = mouseEvent.getX();

            double mouseClickYLocation = mouseEvent.getY();

            double panelWidth = (double) this.getWidth();

            double panelHeight = (double) this.getHeight();

            double popupWidth = popup.getWidth();

            double popupHeight = popup.getHeight();

            // Near the right or bottom edge the popup is shifted back by its own size. For
            // example, with a panel width of 400, a popup width of 150 and a click at x 300, the
            // popup opens at x 150.
            if (mouseClickXLocation > panelWidth - popupWidth) {
                mouseClickXLocation = mouseClickXLocation - popupWidth;
            }

            if (mouseClickYLocation > panelHeight - popupHeight) {
                mouseClickYLocation = mouseClickYLocation - popupHeight;
            }

            if (mouseEvent.getSource() == tableScrollPane) {
                popup.show(tableScrollPane, (int) mouseClickXLocation, (int) mouseClickYLocation);
            }
            else {
                popup.show(templateListTable, (int) mouseClickXLocation, (int) mouseClickYLocation);
            }

            // Enabled states are applied again after the popup is shown.
            this.setPopupMenuStatus();
        }

        DebugTracer.trace(1, this .getClass().getName(),
                "showPopupOnMouseReleased", "Exiting the showPopupOnMouseReleased()");

    }

    // update all the listeners with the selected template detail
    private void updateStatus()
    {
        int selectRowCount = this.templateListTable.getSelectedRowCount();

        // Order matters. checkIfSysDefined runs inside the delete check and again inside the
        // modify check, and it sets isAggreatedTemplate, which findApplyToButtonStatus then reads.
        // Its write of deleteButtonStatus = false is overwritten by the assignment on this line,
        // and it remains in effect only because the modify check runs it again afterwards.
        deleteButtonStatus = findDeleteButtonStatus(selectRowCount);

        modifyButtonStatus = findModifyButtonStatus(selectRowCount);

        applyToButtonStatus = findApplyToButtonStatus(selectRowCount);
        
        copyButtonStatus = this.checkCopyButtonStatus(selectRowCount);
        
        mergeButtonStatus = this.checkMergeButtonStatus(selectRowCount);

        updateStatusLabel();

        updatePopUpMenuStatus();

        // Before setController, only the local flags and the menu are refreshed.
        if (null != controller) {
            updateSetDefaultButtonStatus();
            controller.updateButtonPanelStatus();
        }

        updateViewPanle();
    }

    private void updateViewPanle()
    {
        ICommonTemplateViewPanel viewPanel;

        Iterator<ICommonTemplateViewPanel> oViewPanels = viewListners.iterator();

        while (oViewPanels.hasNext()) {
            viewPanel = oViewPanels.next();

            // getSelectedRow returns the lowest selected index, so with several rows selected the
            // listeners get the ID of the top one. A row with an empty ID cell is skipped, and
            // that listener keeps its previous template.
            int index = templateListTable.getSelectedRow();

            if (-1 == index) {
                viewPanel.notifyTemplateSelection(-1);
                continue;
            }

            Object rowVal = tableModel.getValueAt(index, TCA_MONITOR_TEMPLATE_ID);
            if (null == rowVal ||rowVal.toString().isEmpty()) {
            	continue;
            }

            Integer oId = (Integer) rowVal;

            viewPanel.notifyTemplateSelection(oId);
        }
    }

    /**
     * Builds the status text. For example, with 10 rows, the first selected row at index 2 and 4
     * rows selected, the text is the selected-record label followed by 3, the total label followed
     * by 10, the selected-count label followed by 4, and the update time. Each number is followed
     * by the unit and separator strings.
     */
    private void updateStatusLabel()
    {
        StringBuffer oTableInfo = new StringBuffer(0);

        int iRowCount = templateListTable.getRowCount();

        int iSeletedRow = templateListTable.getSelectedRow();

        // Shifting to 1-based makes -1 (no selection) become 0, which skips the first segment.
        iSeletedRow++;

        int iSelectedRowCount = templateListTable.getSelectedRowCount();

        if (0 != iSeletedRow) {
            oTableInfo.append(PerfResourceMgr.getInstance().getResString("BUTTON_NO_OF_SELECTED_RECORD"));
            oTableInfo.append(iSeletedRow);
            oTableInfo.append(PerfResourceMgr.getInstance().getResString("BUTTON_TOTAL_UNIT"));
            oTableInfo.append(PerfResourceMgr.getInstance().getResString("DouHao"));
        }

        oTableInfo.append(PerfResourceMgr.getInstance().getResString("BUTTON_TOTAL_NO_OF_RECORDS"));
        oTableInfo.append(iRowCount);
        oTableInfo.append(PerfResourceMgr.getInstance().getResString("BUTTON_TOTAL_UNIT"));
        oTableInfo.append(PerfResourceMgr.getInstance().getResString("DouHao"));

        if (0 != iSelectedRowCount) {
            oTableInfo.append(PerfResourceMgr.getInstance().getResString(
                    "BUTTON_TOTAL_NO_OF_SELECTED_RECORDS"));
            oTableInfo.append(iSelectedRowCount);
            oTableInfo.append(PerfResourceMgr.getInstance().getResString("BUTTON_TOTAL_UNIT"));
            oTableInfo.append(PerfResourceMgr.getInstance().getResString("DouHao"));
        }

        oTableInfo.append(PerfResourceMgr.getInstance().getResString("UPDATED_AT_TIME"));
        oTableInfo.append(" ");
        oTableInfo.append(TimeDateFormatUtil.getFormatDateTime(lastUpdatedTime));

        oTableInfoLabel = oTableInfo.toString();
    }

    private void updateStatusLabelWithUpdatedAtTime()
    {
        // Only the time is stamped here; the text changes when updateStatusLabel runs next.
        lastUpdatedTime = Calendar.getInstance();
    }

    /**
     * Enabled only for exactly one selected row that is not aggregated: counts of 0 or less return
     * early, and the final check requires 1. The user needs the privilege to create monitor
     * instances; for resource type 90122 the AUTO column must not be the auto task either. If
     * reading the tree node fails, the privilege check decides.
     */
    private boolean findApplyToButtonStatus(int iSelectedRow)
    {
        boolean bUSerPriv = false;

        if (0 >= iSelectedRow) {
            return false;
        }
        
        if (this.isAggreatedTemplate) {
            return false;
        }

        try {
            // The resource type comes from the tree's selected node through PerfCommonController,
            // not from this panel's resourceInfo.
            int iNodeTypeId = PerfResourceTypeTreePanel.getInstance().getTheSelectedNode().getNodeTypeId();

            ResourceTypeInfo oResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(iNodeTypeId);

            if (oResourceTypeInfo.getResTypeID() == 90122
                    && iSelectedRow == 1) {

                int rowCount = templateListTable.getSelectedRow();

                // The AUTO value is read with the view row index from getSelectedRow.
                String auto = (String) templateListTable.getModel().getValueAt(rowCount, AUTO_TABLE_TITLE_COLUMN);

                bUSerPriv = PerfModule.getInstance().isPrivToCreateMonitorInstance() && !auto.equalsIgnoreCase(PerfResourceMgr.getInstance().getResString("IS_AUTO_TASK"));

                return bUSerPriv;

            }
        }
        catch (PerfException e) {
            DebugTracer.trace(e);
        }

        // This path also covers resource types other than 90122.
        return (PerfModule.getInstance().isPrivToCreateMonitorInstance() && iSelectedRow == 1);
    }
    
    /**
     * Copy needs exactly one selected row and merge needs two or more. Both need privilege 32290,
     * and both are blocked when checkContainsBtMeasDefaultTemplate finds template 907251 under
     * resource type 7100.
     */
    private boolean checkCopyButtonStatus(int selectRow) {
        return PerfModule.getInstance().hasUserOperationPrivilege(32290) 
                   && selectRow == 1 
                          && !this.checkContainsBtMeasDefaultTemplate();
    }
    
    private boolean checkMergeButtonStatus(int selectRow) {
        return PerfModule.getInstance().hasUserOperationPrivilege(32290) 
                   && selectRow > 1 
                          && !this.checkContainsBtMeasDefaultTemplate();
    }

    private boolean findModifyButtonStatus(int iSelectedRow)
    {
        boolean bSystemDefined = false;

        bSystemDefined = checkIfSysDefined();
        
        // For an aggregated selection, the system-defined result is replaced: modify is allowed
        // only when resourceInfo reports isHAAPResourceType. In that case resourceInfo must be
        // non-null.
        bSystemDefined = this.isAggreatedTemplate ? !this.resourceInfo.isHAAPResourceType() : bSystemDefined;

        boolean userPriv = getUserPriv(iSelectedRow, bSystemDefined);

        return userPriv;
    }

    private boolean getUserPriv(int iSelectedRow, boolean bSystemDefined)
    {
        // Modify needs privilege 32292, exactly one selected row and a template that is not
        // system-defined.
        return (PerfModule.getInstance().hasUserOperationPrivilege(32292)
                && (1 == iSelectedRow) && !bSystemDefined);
    }

    private boolean findDeleteButtonStatus(int iSelectedRow)
    {
        boolean bSysDefined = false;

        // if 0 row selected, return false

        if (PerfModule.getInstance().hasUserOperationPrivilege(32294)) {
            if (0 == iSelectedRow) {
                return bSysDefined;
            }

            bSysDefined = checkIfSysDefined();
            if (this.isAggreatedTemplate) {
                bSysDefined = false;
            }
            
            return !bSysDefined;
        }
        else {
            return bSysDefined;
        }
    }

    private boolean checkIfSysDefined()
    {
        boolean bSysDefined = false;
        boolean bMisaRaDefined = false;
        // Scans the selected rows in ascending order and skips rows with an empty ID cell. It
        // returns true at the first system-defined row, after resetting isAggreatedTemplate.
        // Otherwise isAggreatedTemplate reflects the last row with a non-empty type: rows of type
        // 3 then type 1 leave it false. With no selected rows it returns false and leaves
        // isAggreatedTemplate unchanged.
        int[] arrRows = templateListTable.getSelectedRows();
        int iSelectedRow = arrRows.length;
        String strVal;
        Integer oId, oId2;
        Object oTemplType;
        Object rowVal, rowVal2;
        for (int index = 0; index < iSelectedRow; index++) {

             oTemplType = tableModel.getValueAt(arrRows[index], PREDEFINED_IN_SYSTEM);

             rowVal = tableModel.getValueAt(arrRows[index], TCA_MONITOR_TEMPLATE_ID);
             rowVal2 = tableModel.getValueAt(arrRows[index], TEMPLATE_TYPE_COLUMN);
            
            if (null == rowVal ||rowVal.toString().isEmpty()) {
            	continue;
            }

             oId = (Integer) rowVal;
            
            bSysDefined = listOfTemplateModel.isSystemDefined(oId);
            if (bSysDefined) {
                this.isAggreatedTemplate = false;
                return bSysDefined;
            }
            if (null != rowVal2 &&!rowVal2.toString().isEmpty()) {
            	oId2 = (Integer) rowVal2;
            	// template type 3 marks an aggregated template
            	if (oId2.intValue() == 3) {
            	    this.isAggreatedTemplate = true;
            	} else {
            	    this.isAggreatedTemplate = false;
            	}
            }
            strVal = (String) oTemplType;
            // isMisaRaDefined is given the ID and the predefined-column text; a true result clears
            // deleteButtonStatus directly.
            bMisaRaDefined = listOfTemplateModel.isMisaRaDefined(oId, strVal);
            if (bMisaRaDefined) {
            	this.deleteButtonStatus = false;
            }
        }
        return bSysDefined;
    }

	private boolean checkContainsBtMeasDefaultTemplate() {
        boolean isContainsBtTemplate = false;
        // Only resource type 7100 is checked; any other type returns false.
        if (this.resourceInfo.getResTypeID() == 7100) {
            int[] arrRows = templateListTable.getSelectedRows();
            Integer templateId;
            for (int arrRowId : arrRows) {
                Object rowVal = tableModel.getValueAt(arrRowId, TCA_MONITOR_TEMPLATE_ID);
                if (null == rowVal ||rowVal.toString().isEmpty()) {
                	continue;
                }

                templateId = (Integer) rowVal;
               if (templateId.intValue() == 907251) {
                    isContainsBtTemplate = true;
                    break;
                }
            }
        }
        
        return isContainsBtTemplate;
    }

	private boolean checkIfDefaultTemplate() {
        boolean isDefault = false;
        if(templateListTable != null && tableModel!=null ) {
            int[] arrRows = templateListTable.getSelectedRows();
            int iSelectedRow = arrRows.length;
            
            for (int index = 0; index < iSelectedRow; index++) {                    
                // A selected row counts as default when its default-status cell equals the
                // IS_AUTO_TASK resource string. One such row makes the result true.
                String defaultString = tableModel.getValueAt(arrRows[index], DEFAULT_TEMPLATE_TITLE_COLUMN).toString();
                if (PerfResourceMgr.getInstance().getResString("IS_AUTO_TASK").equals(defaultString))
                {
                    isDefault = true;
                    break;
                }           
            }
        }          
        return isDefault;
    }
    
    
    

    public String getoTableInfoLabel()
    {
        return oTableInfoLabel;
    }

    @Override
    public void removeAll()
    {
        // Before removing the children, this detaches the header listener and the selection
        // listener and drops all view panels.
        templateListTable.getTableHeader().removeMouseMotionListener(headerMouseListner);

        headerMouseListner = null;

        templateListTable.getSelectionModel().removeListSelectionListener(tableListListner);

        tableListListner = null;

        viewListners.clear();

        super.removeAll();
    }

    /**
     * The argument must be non-null. The set-default entries and the controller's button panel are
     * refreshed at once.
     */
    public void setController(CommonTemplateListController commonTemplateListController)
    {
        this.controller = commonTemplateListController;
        updateSetDefaultButtonStatus();
        controller.updateButtonPanelStatus();
    }

    /**
     * Resets the enabled state of the set default template menu items.
     */
    private void updateSetDefaultButtonStatus() {
        // This needs both a loaded popup and a controller.
        if (null != popup) {
            if (null != this.controller) {
                intializeSetDefaultTemplateBySubnetMenu();
                intializeSetDefaultTemplateMenu();
            }
        }
    }
    
    private void intializeSetDefaultTemplateMenu() {
        Component oSetDefaultTemplate = PMSUtil.getMenuItemFromPopupMenu(popup, DEFAULT_TMPL_MENUITEM);
        
        // This entry needs exactly one selected row, default-template support and privilege 54033.
        // Without resource info it is disabled.
        boolean toBeEnable = (this.templateListTable.getSelectedRowCount() == 1);
        
        if (this.controller.getResInfo() != null) {
            boolean m_HasSetDefaultTemplatePriv = PerfModule.getInstance().hasUserOperationPrivilege(54033);
            
            toBeEnable = PMSUtil.doesSupportDefaultTemplate(this.controller.getResInfo()) && m_HasSetDefaultTemplatePriv && toBeEnable;
                        
            this.setMenuEnabledState(oSetDefaultTemplate,toBeEnable);
        } else {
            this.setMenuEnabledState(oSetDefaultTemplate,false);
        }
    }
    
    private void intializeSetDefaultTemplateBySubnetMenu() {
        Component oSetDefaultTemplate = PMSUtil.getMenuItemFromPopupMenu(popup, DEFAULT_TMPL_MENUITEM_SUBNET);
          
        if (this.controller.getResInfo() != null) {
            // Selection has no effect on this entry. It depends on unmonitored-resource support,
            // privilege 35038 and topology being enabled.
            boolean m_HasSetDefaultTemplatePriv = PerfModule.getInstance().hasUserOperationPrivilege(35038);
            
            boolean toBeEnable = this.controller.getResInfo().isUnMonitorResSupported() 
                                     && m_HasSetDefaultTemplatePriv
                                        && ResourceTypeViewFactory.getInstance().isTopoEnabled();    
                              
          this.setMenuEnabledState(oSetDefaultTemplate,toBeEnable);
        } else {
            this.setMenuEnabledState(oSetDefaultTemplate,false);
        }
    }
    
    private void setMenuEnabledState(Component oSetDefaultTemplate,boolean toBeEnable) {
        // Items removed in initializePopUpMenu are looked up as null, and null is ignored here.
        if (null != oSetDefaultTemplate) {
            oSetDefaultTemplate.setEnabled(toBeEnable);
        }
    }
    
    public void addViewPanelListner(ICommonTemplateViewPanel templateDetailPanel)
    {
        // A newly added panel is notified at once, so it starts with the current selection.
        viewListners.add(templateDetailPanel);

        updateViewPanle();

    }

    @Override
    public void updateTable(List<CommonTemplateListDetail> templateList)
    {
        // The model listener is detached so that each row update does not re-stamp the time and
        // recompute status. Both happen once at the end. templateList must be non-null.
        tableModel.removeTableModelListener(tableModelListener);
        
        for (CommonTemplateListDetail templateDetails : templateList) {
            tableModel.updateTemplate(templateDetails);
        }
        
        updateStatusLabelWithUpdatedAtTime();
        updateStatus();
        tableModel.addTableModelListener(tableModelListener);
    }

    public CommonTemplateListDetail getSelectedTemplate()
    {
        // This passes the lowest selected row, or -1 when nothing is selected.
        return this.tableModel.getSelectedTemplate(this.templateListTable.getSelectedRow());
    }

    /*
     * delete ,create,Modify,Apply
     */
    public void deletePopupMenuAction()
    {
        // Unlike the Delete key, this path does no system-defined check; it relies on the menu
        // item's enabled state.
        controller.deleteSelectedTemplates();
    }

    public void applyToPopupMenuAction()
    {
        controller.applytoInstance();
    }

    public void newPopupMenuAction()
    {
        controller.createNewTemplate();
    }

    public void modifyPopupMenuAction()
    {
        controller.modifySelectedTemplate();
    }
    
    public void copyPopupMenuAction(){
    	controller.mergeSelectedTemplates();
    }
    
    public void mergePopupMenuAction(){
    	controller.mergeSelectedTemplates();
    }

    public List<CommonTemplateListDetail> getSelectedTemplates()
    {

        // Templates are returned in ascending row order; an empty selection gives an empty list.
        int[] arrRows = templateListTable.getSelectedRows();
        int iSelectedRow = arrRows.length;
        List<CommonTemplateListDetail> listOfTemplates = new ArrayList<CommonTemplateListDetail>(iSelectedRow);
        for (int index = 0; index < iSelectedRow; index++) {
            listOfTemplates.add(tableModel.getSelectedTemplate(arrRows[index]));
        }
        return listOfTemplates;

    }

    @Override
    public void addToTable(List<CommonTemplateListDetail> oLstOfTemplates)
    {
        // A null list adds nothing but still refreshes status. The model listener stays attached,
        // so each added row re-stamps the update time.
        if (null != oLstOfTemplates) {
            templateListTable.getSelectionModel().removeListSelectionListener(tableListListner);
            for (CommonTemplateListDetail templateDetails : oLstOfTemplates) {
                tableModel.addTemplate(templateDetails);
            }
            templateListTable.getSelectionModel().addListSelectionListener(tableListListner);
        }
        updateStatus();
    }

    @Override
    public void deleteFromTable(List<CommonTemplateListDetail> idsToDel)
    {
        if (null != idsToDel) {
            for (CommonTemplateListDetail templateDetails : idsToDel) {
                tableModel.deleteTemplate(templateDetails);
            
            }
            
            // After a non-empty delete, the first row is selected. The selection listener then
            // runs updateStatus. A null or empty list only rebuilds the status text.
            if (idsToDel.size()!=0)
            {
            	setSelectRow();
            }
        } 
        
        

        updateStatusLabel();
    }
    
    
    public void setDefaultTemplate() {
        PopupMenuOperation.getInstance(1).setDefaultTemplate(this.controller.getResInfo(), false);
    }
    
    public void setDefaultTemplateForService() {

       CommonTemplateController serverIface = new CommonTemplateController();        
       
        // requestType 0 unsets the default and 1 sets it. If any selected row is already the
        // default, the call unsets after the user confirms. Otherwise it sets, asking for
        // confirmation only when the server reports an existing default for this resource type. A
        // reply of 1 returns without changes.
        int requestType = 0;
        
        boolean isDefaultTemplate = checkIfDefaultTemplate();
       
        if(!isDefaultTemplate)
            requestType = 1;
        
        if (isDefaultTemplate) {
            int reply = CommonUtility.showConfirmMsgDlg(PMSFrameworkUtil.getMainFrame(), 
                                                        PerfResourceMgr.getInstance().getResString("CONFIRM_DEFAULT_TEMPLATE_UNSET"));
            if (reply == 1) {
                return;
            }
        } else {
            boolean isExist = false;
            List<DefaultTempResModel> list = null;
            try {
                int resTypeID = this.controller.getResInfo().getResTypeID();
                list = new CommonTemplateController().isDefTemplateExists(resTypeID);
                for (DefaultTempResModel isDefaultTemp : list) {
                    if (isDefaultTemp.getResTypeId() == resTypeID ) {
                        // Only the entry whose resource type matches counts, and it means a
                        // default exists only when isExists() is 1. If the lookup throws, no
                        // default is assumed to exist.
                        isExist = isDefaultTemp.isExists() == 1 ? true : false;
                        break;
                    }
                }
            } catch (PerfException e) {
                DebugTracer.trace(1, this.getClass().getName(),
                        "checkDefTemplateExists", e.getMessage());
            }
            if (isExist) {
                String msg = PerfResourceMgr.getInstance().getResString("DEFAULT_TEMPLATE_OVERRIDE_CONFIRM_MSG");;
                int reply = CommonUtility.showConfirmMsgDlg(PMSFrameworkUtil.getMainFrame(), msg);
                if (reply == 1) {
                    return;
                }
            }
        }
       
        int templateId = -1;
        // The template sent is the lowest selected row, while checkIfDefaultTemplate looked at
        // every selected row. A server error is shown to the user in a dialog.
        CommonTemplateListDetail templateDetails = this.getSelectedTemplate();
        templateId = templateDetails.getTemplateID();
        try {
            int resID = this.controller.getResInfo().getResTypeID();         
            serverIface.setTemplateDefaultStatus(resID, requestType, templateId);
        } catch (PerfException e) {
            CommonUtility.showConfirmMsgDlgWithoutRtn(PMSFrameworkUtil.getMainFrame(), e.getMessage());
            DebugTracer.trace(e);
        }
    }
    
    public void setSelectRow()
    {
    	if (null!= templateListTable)
    	{
    		// A non-empty table selects row 0. An empty table only sets the lead index to -1.
    		if (templateListTable.getRowCount()>0)
    		{
    			templateListTable.getSelectionModel().setSelectionInterval(0,0);
    		}
    		else
    		{
    			templateListTable.getSelectionModel().setLeadSelectionIndex(-1);
    		}
    	}
    }

    /**
     * These getters return the values from the last updateStatus.
     */
    public boolean isDeleteButtonStatus()
    {
        return deleteButtonStatus;
    }

    public boolean isModifyButtonStatus()
    {
        return modifyButtonStatus;
    }

    public boolean isApplyToButtonStatus()
    {
        return applyToButtonStatus;
    }
    
    public boolean isMergeButtonStatus() {
        return mergeButtonStatus;
    }
    
    public boolean isCopyButtonStatus() {
        return copyButtonStatus;
    }

    class TableMouseListener extends MouseAdapter
    {
        /**
         * The listener fires on press for any button; showPopupOnMouseReleased itself acts only on
         * the right button, and the menu states are then applied once more.
         */
        public void mousePressed(MouseEvent e)
        {
            showPopupOnMouseReleased(e);
            setPopupMenuStatus();
        }
    }

}
