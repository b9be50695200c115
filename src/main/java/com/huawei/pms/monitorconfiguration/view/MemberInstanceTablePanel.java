/*
 * Shows the member instances of one resource type in a sortable, read-only table, with a
 * multi-condition filter bar above it and a button and status bar below it. The constructor reads
 * its inputs from a method bean and calls jbinit. jbinit looks up the resource type info, drops
 * the trend status column when needed, builds the model and table, fills the rows and then
 * attaches the popup, header tooltip and filter listeners. The last model column holds the member
 * instance ID, which is hidden and is checked by updateSelectedRowName before it writes a cell. A
 * filter change runs filtercomboactionPerformed, which stores the new condition and rebuilds the
 * instance details table. A double left click opens the history view, and a right click sends a
 * handshake message and then shows a popup menu.
 */
package com.huawei.pms.monitorconfiguration.view;

import com.huawei.pms.common.multifilter.common.PerfMultiFilterObjectStore;
import com.huawei.pms.common.multifilter.model.FilterCondition;
import com.huawei.pms.common.multifilter.view.PerfMultiFilterQueryPanel;
import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.membermonitorconfiguration.view.MemberInstanceInfoPanel;
import com.huawei.pms.monitorconfiguration.common.MonitorTypeQuery;
import com.huawei.pms.monitorconfiguration.common.PerfMonitorConfigFrame;
import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.datamodel.MemberInstanceDetail;
import com.huawei.pms.monitorconfiguration.view.instance.PerfInstanceDetailsTablePanel;
import com.huawei.pms.monitorconfiguration.view.member.MemberInstancePopupMenuFactory;
import com.huawei.pms.monitorconfiguration.view.member.MemberInstanceTableButtonPanel;
import com.huawei.pms.monitorconfiguration.view.member.MemberInstanceTablePanelMethodBean;
import com.huawei.pms.monitorconfiguration.view.member.MemberTblAlarmCellRenderer;
import com.huawei.pms.monitorconfiguration.view.member.MemberTblGranCellRenderer;
import com.huawei.pms.monitorconfiguration.view.member.MemberTblLSTCellRenderer;
import com.huawei.pms.slipview.SlipPanel;
import com.huawei.pms.slipview.SlipTableRenderer;
import com.huawei.pms.topoviewmanagement.model.TopoViewMonitorFilterCondition;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PmsResAttrManager;
import com.swimap.iview.communicate.MSGHead;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumnModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Table panel to display the member indicators
 * 
 */
public class MemberInstanceTablePanel extends JPanel {

    /**
     * Serial ID
     */
    private static final long serialVersionUID = 3747150869089980639L;

    private static final Logger LOGGER =
            LoggerFactory.getLogger(MemberInstanceTablePanel.class);

    /**
     * Parent panel
     */
    private final SlipPanel parentPanel;
    /**
     * Table scroll pane
     */
    private JScrollPane tableScrollPane;

    /**
     * Table to hold Indicator details
     */
    private ExtendedTable memberInstanceTable;

    /**
     * TableModel for Indicator details table
     */
    private SortableTableModel memberInstanceTableModel;

    /**
     * MainPanel
     */
    private JPanel mainPanel;

    /**
     * Associated resource type id
     */
    private int resTypeId;

    /**
     * Resource type info of the associated resource type
     */
    private ResourceTypeInfo resInfo;

    /**
     * Total Number of columns in the table
     */
    private int numCols;

    /**
     * Map of row index to resource ID
     */
    private final Map<Integer, String> resIdMap = new HashMap<Integer, String>(MAP_INITIAL_CAPACITY);

    /**
     * Whether the list is empty
     */
    private boolean isEmpty;

    /**
     * Filter query panel
     */
    private PerfMultiFilterQueryPanel multiFilterQueryPanel;

    /**
     * filter combobox listener
     */
    private final transient FilterComboBoxListener filterComBoListener;

    /**
     * 按钮面板
     */
    private MemberInstanceTableButtonPanel buttonPanel;
    
    /**
     * Filter conditions taken from the method bean and handed to the filter query panel in jbinit.
     * After each filter change they are replaced by the conditions the filter object store holds
     * for resTypeId.
     */
    private List<TopoViewMonitorFilterCondition> filterCondition;

  
    /**
     * Constructor of MemberInstanceTablePanel
     * 
     * @param methodBean
     *            the bean including input parameters
     */
    public MemberInstanceTablePanel(MemberInstanceTablePanelMethodBean methodBean) {
        // Must be set before jbinit, because getParentResTypeInfo and the cell renderers built in
        // initializeTables read the module ID and resource type from this panel.
        this.parentPanel = methodBean.getSlipPanel();
        // Created before jbinit because jbinit registers it on the filter query panel; if it were
        // created later, that registration would receive null.
        filterComBoListener = new FilterComboBoxListener();
        // Read before jbinit because jbinit passes it to the PerfMultiFilterQueryPanel
        // constructor.
        this.filterCondition = methodBean.getFilterConditionList();
        jbinit(methodBean.getResTypeId(), methodBean.getMemberInstanceDetailList(),
                methodBean.getColNames(), methodBean.isFilterMember());
        // jbinit can return before creating the table when a resource type lookup fails. The
        // selection listener and the status text are therefore set only when the table exists, and
        // updateStatusLabel also needs the button panel that jbinit creates last.
        if (memberInstanceTable != null) {
            addListListner();
            updateStatusLabel();
        }
    }

    /**
     * add a list listener to a table
     */
    private void addListListner() {
        // Allows any set of rows to be selected, so the popup actions and the status text can work
        // on several rows at once.
        memberInstanceTable.getSelectionModel().setSelectionMode(
                ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        /**
         * Listner for Table
         */
        ListSelectionListener tableListListner = new ListSelectionListener() {

            @Override
            public void valueChanged(ListSelectionEvent e) {
                // Every selection change, including changes made in showPopup, recomputes the row
                // counts shown in the button panel.
                updateStatusLabel();
            }

        };
        memberInstanceTable.getSelectionModel().addListSelectionListener(tableListListner);
    }

    /**
     * Initialize components
     * 
     * @param customResTypeId
     *            associated resource type id
     * @param aindiInfoList
     *            member indicator info list
     * @param colNames
     *            column names
     * @param isFilterMember
     *            is filter member
     */
    public final void jbinit(int customResTypeId, List<MemberInstanceDetail> aindiInfoList,
            String[] colNames, boolean isFilterMember) {
        DebugTracer.trace(1, getClass().getName(), "jbinit",
                "Enter jbinit");
        // Stored before the lookup, so getResTypeId reports the requested type even when jbinit
        // returns early.
        this.resTypeId = customResTypeId;
        boolean isIndiException = false;
        // A PerfException whose code equals ERROR_CODE is traced and the build goes on with
        // resInfo unchanged. Any other code ends jbinit with nothing built, which leaves
        // memberInstanceTable null.
        try {
            resInfo =
                    PerfCommonController.getInstance().getResourceTypeInfo(customResTypeId);
        } catch (PerfException e) {
            DebugTracer.trace(1, getClass().getName(), "jbinit",
                    "Exit jbinit");
            if (e.getErrorCode() == ERROR_CODE) {
                DebugTracer.trace(1, getClass().getName(), "jbinit",
                        "Server returned No indicators for resoruce type, continue");
                isIndiException = true;
            }
            if (!isIndiException) {
                return;
            }
        }
        // The columns and the popup menu depend on the parent type's info, so, as when the lookup
        // above fails, nothing is built when it cannot be read.
        if (null == getParentResTypeInfo()) {
            return;
        }
        mainPanel = new JPanel(new BorderLayout());
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size and does
        // not support remove.
        List<String> list = new ArrayList<String>(Arrays.asList(colNames));
        for (String colName : colNames) {
            // The trend status column is removed when trend is disabled or when the parent's style
            // type is 7. The column name is matched with String.matches, so the resource string
            // acts as a regular expression. For example, nine names that include the trend column
            // become eight.
            if (((!PerfModule.getInstance().isTrendEnabled()) || getParentResTypeInfo()
                    .getResStyleType() == 7)
                    && colName.matches(PerfResourceMgr.getInstance().getResString(
                            "TREND_STATUS"))) {
                list.remove(colName);
                numCols--;
            }
        }
        String[] newColNames = list.toArray(new String[0]);
        // The model is created first because initializeTables builds the table only when a model
        // exists. The model starts with zero rows, and initializeDataModels appends rows to it.
        memberInstanceTableModel = initTableModel(newColNames);
        // Populate the models with data
        initializeTables();
        if (aindiInfoList != null) {
            initializeDataModels(aindiInfoList, newColNames);
        }
        // The panel is reported empty only when there is no data and the view is not a filtered
        // member view. A filtered view with no rows is therefore not reported as empty.
        if ((aindiInfoList == null || aindiInfoList.isEmpty()) && !isFilterMember) {
            isEmpty = true;
        }
        // Columns may be dragged into a new order. Code that needs a column position looks it up
        // by header text rather than relying on a fixed position.
        memberInstanceTable.getTableHeader().setReorderingAllowed(true);
        setLayout(new BorderLayout());
        this.add(mainPanel);
        initPopupMenu();
        // Set the component names
        setComponentCodes();
        memberInstanceTable.getTableHeader().addMouseMotionListener(
                new MemberTableListener());
        // 表设置为可多选
        memberInstanceTable.getSelectionModel().setSelectionMode(
                DefaultListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // 过滤条件面板
        multiFilterQueryPanel =
                new PerfMultiFilterQueryPanel(0, newColNames,
                        filterCondition,true);
        // 每个条件的过滤条件框上添加响应鼠标点击的事件监听器
        multiFilterQueryPanel.addComboBoxListener(filterComBoListener);
        // 将过滤条件面板加入到视图中
        mainPanel.add(multiFilterQueryPanel, BorderLayout.PAGE_START);
        // 按钮状态栏面板
        buttonPanel = new MemberInstanceTableButtonPanel();
        // 将按钮面板加入到视图中
        mainPanel.add(buttonPanel, BorderLayout.SOUTH);
    }

    /**
     * 更新状态面板中显示的状态信息
     */
    private void updateStatusLabel() {
        // Builds the text from resource strings: the first selected row (one-based), the total row
        // count, and the number of selected rows. For example, with rows 2 and 4 (zero-based)
        // selected out of 10, it shows selected record 3, total 10, selected 2. getSelectedRow
        // returns -1 when nothing is selected, so the first part is skipped.
        LOGGER.info("updateStatusLabel");
        StringBuffer otableInfo = new StringBuffer(0);
        int irowCount = memberInstanceTable.getRowCount();
        int iseletedRow = memberInstanceTable.getSelectedRow() + 1;
        if (0 != iseletedRow) {
            otableInfo.append(PerfResourceMgr.getInstance().getResString(
                    "BUTTON_NO_OF_SELECTED_RECORD"));
            otableInfo.append(iseletedRow);
            otableInfo.append(PerfResourceMgr.getInstance().getResString(
                    BUTTON_TOTAL_UNIT));
            otableInfo.append(PerfResourceMgr.getInstance().getResString("DouHao"));
        }
        otableInfo.append(
                PerfResourceMgr.getInstance()
                        .getResString("BUTTON_TOTAL_NO_OF_RECORDS")).append(irowCount)
                .append(PerfResourceMgr.getInstance().getResString(BUTTON_TOTAL_UNIT))
                .append(PerfResourceMgr.getInstance().getResString("DouHao"));
        int iselectedRowCount = memberInstanceTable.getSelectedRowCount();
        if (0 != iselectedRowCount) {
            otableInfo.append(PerfResourceMgr.getInstance().getResString(
                    "BUTTON_TOTAL_NO_OF_SELECTED_RECORDS"));
            otableInfo.append(iselectedRowCount);
            otableInfo.append(PerfResourceMgr.getInstance().getResString(
                    BUTTON_TOTAL_UNIT));
        }
        // Writes to the button panel, which jbinit creates at its very end; this is why the
        // constructor calls this method only after jbinit.
        buttonPanel.setStatusText(otableInfo.toString());
    }

    /**
     * Is list empty
     * 
     * @return is list empty
     */
    public boolean isListEmpty() {
        return this.isEmpty;
    }

    /**
     * Initializes the table models with empty model
     * 
     * @param arrTableColumns
     *            the table columns
     * @return the table model
     */
    private SortableTableModel initTableModel(String[] arrTableColumns) {
        LOGGER.info("initTableModel");
        // The model is built with zero rows; every cell of it reports as not editable.
        SortableTableModel moTableModel =
                new InitSortableTableModel(arrTableColumns, 0);
        return moTableModel;
    }

    /**
     * Sets the name of the panel and the tables
     */
    private void setComponentCodes() {
        // The table name includes resTypeId, so each resource type's table carries a distinct
        // name.
        this.memberInstanceTable.setName("Extended Table For Resource Type :"
                + resTypeId);
        this.setName(PerfResourceMgr.getInstance().getResString(
                "TCAIndicatorTablePanel"));
    }

    /**
     * Reloads the tables with the data
     * 
     * @param lmemberInstanceDetailList
     *            list of member indi info
     * @param acolNames
     *            column names
     */
    public void initializeDataModels(List<MemberInstanceDetail> lmemberInstanceDetailList,
            String[] acolNames) {
        // Fills one row per detail. Column 0 holds the resource name and column 1 the instance
        // name. Extension attribute values start at column 2. The monitor status, the optional
        // trend status and the hidden instance ID follow at the end, and handlerData writes those
        // trailing columns.
        MemberInstanceDetail lmemberInstanceDetail = null;
        // numCols is reset here to the length of the names actually passed in, so the trailing
        // column positions used by handlerData and getInstanceId follow the current column set.
        this.numCols = acolNames.length;
        Object[][] data = new Object[lmemberInstanceDetailList.size()][numCols];
        // 根据不同的资源类型设置不同的最大列数
        int columnlength = numCols - NUM_FIXED_COLS + 1;
        if (PerfModule.getInstance().isTrendEnabled()
                && getParentResTypeInfo().getResStyleType() != 7) {
            columnlength = numCols - NUM_FIXED_COLS;
        }
        Map<Integer, Integer> hashColIndex = new HashMap<Integer, Integer>();
        // Column positions are worked out from the first row that has extension attributes, so
        // every row must list its extension attributes in the same order.
        int indexTwo;
        for (int index = 0; index < lmemberInstanceDetailList.size(); index++) {
            lmemberInstanceDetail = lmemberInstanceDetailList.get(index);
            data[index][0] = lmemberInstanceDetail.getResName(); // 资源名
            data[index][1] = lmemberInstanceDetail.getInstanceName(); // 实例名
            // Trailing columns are written first; the extension attribute loop below only writes
            // columns found through the map or columns 2 up to columnlength - 1.
            handlerData(lmemberInstanceDetail, data, index);
            // Extension attributes are handled only when the table has more columns than
            // NUM_FIXED_COLS.
            if (numCols > NUM_FIXED_COLS) {
                // Attributes are read by position (icol - 2), so a row that has attributes must
                // list at least columnlength - 2 of them.
                if (lmemberInstanceDetail.getExtAttrLst().size() != 0) {
                    // The column map is built once, from the first row that has attributes, and
                    // reused for all later rows in the same call.
                    if (hashColIndex.isEmpty()) {
                        hashColIndex =
                                getHashStuctForColIndex(lmemberInstanceDetail, memberInstanceTable,
                                        columnlength);
                    }
                    for (int icol = 2; icol < columnlength; icol++) {
                        String strColValue =
                                (lmemberInstanceDetail.getExtAttrLst()
                                        .get(icol - 2)).getAttrValue();
                        // A value of Yes or No, in any letter case, is shown as the localized auto
                        // task text; other values pass through unchanged.
                        if ("No".equalsIgnoreCase(strColValue)) {
                            strColValue =
                                    PerfResourceMgr.getInstance().getResString(
                                            "NOT_AUTO_TASK");
                        } else if ("Yes".equalsIgnoreCase(strColValue)) {
                            strColValue =
                                    PerfResourceMgr.getInstance().getResString(
                                            "IS_AUTO_TASK");
                        }
                        indexTwo = INDEX_MINUS_ONE;

                        // this method gives proper column index.
                        indexTwo = hashColIndex.get(icol);
                        // A cell is written only when the mapped index is not -1 and the value is
                        // not null; otherwise it keeps the null the array started with.
                        if (indexTwo != INDEX_MINUS_ONE && strColValue != null) { 
                            data[index][indexTwo] = strColValue;
                        }
                    }
                } else {
                    // Rows without attributes get empty strings in columns 2 through columnlength
                    // - 1, placed directly by position without using the map.
                    for (int icol = 2; icol < columnlength; icol++) {
                        data[index][icol] = "";
                    }
                }
            }
            // 将资源ID映射到map中
            resIdMap.put(index,
                    lmemberInstanceDetailList.get(index).getResId()); // 资源ID
        }
        // addRows appends to whatever rows the model already holds; this method does not clear the
        // model first.
        memberInstanceTableModel.addRows(data);
        DebugTracer.trace(1, getClass().getName(),
                "initializeDataModels", "Exit initializeDataModels");
    }

    /**
     * Uses the same trend condition as jbinit, so the trailing layout matches the column set
     * chosen there. The instance ID is written as a decimal string, which getInstanceId later
     * parses back with Integer.parseInt.
     */
    private void handlerData(MemberInstanceDetail lmemberInstanceDetail, Object[][] data,
            int index) {
        LOGGER.info("handlerData");
        if (PerfModule.getInstance().isTrendEnabled()
                && getParentResTypeInfo().getResStyleType() != 7) {
            data[index][numCols - 3] =
                    MonitorTypeQuery.getStatus(lmemberInstanceDetail.getMonitorStatus()); // 监视状态
            data[index][numCols - 2] =
                    MonitorTypeQuery.getTrendStatus(lmemberInstanceDetail.getTrendStatus()); // 趋势状态
            data[index][numCols - 1] =
                    BigInteger.valueOf(
                            lmemberInstanceDetail.getMemberInstanceID()).toString(); // 实例ID-隐藏
        } else {
            data[index][numCols - 2] =
                    MonitorTypeQuery.getStatus(lmemberInstanceDetail.getMonitorStatus()); // 监视状态
            data[index][numCols - 1] =
                    BigInteger.valueOf(
                            lmemberInstanceDetail.getMemberInstanceID()).toString(); // 实例ID-隐藏
        }
    }

    /**
     * Maps each attribute position icol to a table column by resolving its header text. Keys in
     * the fixed list are used as they are; any other key is prefixed with the detail's resource
     * type ID and an underscore, so key X of type 12 becomes 12_X. The result is then translated
     * through PmsResAttrManager and looked up among the table's column headers.
     */
    private Map<Integer, Integer> getHashStuctForColIndex(
            MemberInstanceDetail memberInstanceDetail,
            ExtendedTable extendedTable, int columnlength) {
        LOGGER.info("getHashStuctForColIndex");
        HashMap<Integer, Integer> hashColIndex = new HashMap<Integer, Integer>();
        // A detail without attributes yields an empty map, so the caller will try again on the
        // next row.
        if (memberInstanceDetail.getExtAttrLst().size() != 0) {
            for (int icol = 2; icol < columnlength; icol++) {
                String strColKey =
                        memberInstanceDetail.getExtAttrLst().get(icol - 2).getAttrKey();
                StringBuffer tempColName = new StringBuffer();
                boolean isMember = "ALARM_STATUS_M".equals(strColKey)
                        || "CREATE_TIME_M".equals(strColKey)
                        || "LATEST_START_TIME_M".equals(strColKey)
                        || "GRANULARITY_M".equals(strColKey);
                if (isMember
                        || "TREND_STATUS_M".equals(strColKey) || "Remarks".equals(strColKey)
                        || "IS_IN_GROUP".equals(strColKey)) {
                    tempColName.append(strColKey);
                } else {
                    tempColName.append(memberInstanceDetail.getResTypeId()).append('_');
                    tempColName.append(strColKey);
                }
                strColKey = tempColName.toString();
                strColKey = PmsResAttrManager.getInstance().getResString(strColKey);
                // The index comes from the table's column model, matched against the translated
                // header text.
                int index = extendedTable.getColumnModel().getColumnIndex(strColKey);
                hashColIndex.put(icol, index);
            }
        }
        return hashColIndex;
    }

    /**
     * Initialize tables
     */
    public void initializeTables() {
        // Renderers are assigned to columns 0 to 7 by fixed position, so the model needs at least
        // eight columns. The column whose header is the MONITOR_STATUS text then gets a
        // SlipTableRenderer, which replaces any fixed renderer at that position. Finally the last
        // model column, which holds the instance ID, is hidden.
        LOGGER.info("initializeTables...");
        DebugTracer.trace(1, getClass().getName(), "initializeTables",
                "Enter initializeTables");
        // Nothing is built when the model is null, which leaves memberInstanceTable unset.
        if (memberInstanceTableModel != null) { // Build the extended tables
            memberInstanceTable = new ExtendedTable(memberInstanceTableModel);
            // 设置表格中每一列的内容渲染器
            memberInstanceTable.getColumnModel().getColumn(COLUMN_INDEX_ZERO)
                    .setCellRenderer(
                            new MemberTblLSTCellRenderer(parentPanel.getM_ModuleID()));
            memberInstanceTable.getColumnModel().getColumn(COLUMN_INDEX_ONE)
                    .setCellRenderer(
                            new MemberTblLSTCellRenderer(parentPanel.getM_ModuleID()));
            memberInstanceTable.getColumnModel().getColumn(COLUMN_INDEX_TWO)
                    .setCellRenderer(
                            new MemberTblAlarmCellRenderer(parentPanel.getM_ModuleID()));
            memberInstanceTable.getColumnModel().getColumn(COLUMN_INDEX_THREE)
                    .setCellRenderer(
                            new MemberTblLSTCellRenderer(parentPanel.getM_ModuleID()));
            memberInstanceTable.getColumnModel().getColumn(COLUMN_INDEX_FOUR)
                    .setCellRenderer(
                            new MemberTblLSTCellRenderer(parentPanel.getM_ModuleID()));
            memberInstanceTable.getColumnModel().getColumn(COLUMN_INDEX_FIVE)
                    .setCellRenderer(new MemberTblGranCellRenderer());
            memberInstanceTable.getColumnModel().getColumn(COLUMN_INDEX_SIX)
                    .setCellRenderer(
                            new MemberTblLSTCellRenderer(parentPanel.getM_ModuleID()));
            memberInstanceTable.getColumnModel().getColumn(COLUMN_INDEX_SEVEN)
                    .setCellRenderer(
                            new MemberTblLSTCellRenderer(parentPanel.getM_ModuleID()));
            memberInstanceTable.getTableHeader().addMouseMotionListener(
                    new MemberTableListener());
            tableScrollPane = new JScrollPane(memberInstanceTable);
            TableColumnModel model = memberInstanceTable.getColumnModel();
            // Found by header text rather than by a fixed index, because the status column's
            // position depends on how many attribute and trend columns are present.
            int statusColnIndex =
                    model.getColumnIndex(PerfResourceMgr.getInstance().getResString(
                            "MONITOR_STATUS"));
            model.getColumn(statusColnIndex).setCellRenderer(new SlipTableRenderer());
            memberInstanceTable.hideColumn(memberInstanceTableModel.getColumnCount()
                    - 1);
            // Needs mainPanel, which jbinit creates before it calls this method.
            mainPanel.add(tableScrollPane, BorderLayout.CENTER); // Add the
                                                                 // scroll pane
        }
        DebugTracer.trace(1, getClass().getName(), "initializeTables",
                "Exit initializeTables");
    }

    

    /**
     * Initialize and add popup menu
     */
    private void initPopupMenu() {
        // The adapter is constructed here, so its parent resource type info is read once, at this
        // point.
        memberInstanceTable.addMouseListener(new PopupMouseAdapater());
    }

    /**
     * Update the status item in indicator table
     * 
     * @param rowValue
     *            which needs to be updated
     * @param rowNo
     *            row
     * @param rowColumnId
     *            rowcolumn id
     * @param instanceId
     *            instance id
     */
    public void updateSelectedRowName(String rowValue, int rowNo, int rowColumnId,
            int instanceId) {
        // The value is written only when the row's hidden instance ID equals instanceId, so a row
        // number that now points at a different instance leaves the table unchanged. rowNo and
        // rowColumnId are model indices.
        LOGGER.info("updateSelectedRowName");
        if (getInstanceId(rowNo) == instanceId) {
            memberInstanceTableModel.setValueAt(rowValue, rowNo, rowColumnId);
            memberInstanceTableModel.fireTableRowsUpdated(rowNo, rowNo);
        }
    }

    /**
     * Reads column numCols - 1, where handlerData stores the instance ID as a decimal string.
     */
    private int getInstanceId(int row) {
        return Integer.parseInt(memberInstanceTableModel.getValueAt(row, numCols
                - 1).toString());
    }

    /**
     * Getter for resource type id
     * 
     * @return resource type id
     */
    public int getResTypeId() {
        return resTypeId;
    }

    /**
     * To get parent resource info
     * 
     * @return ResourceTypeInfo
     *         currentResource type associated resource type info
     */
    private ResourceTypeInfo getParentResTypeInfo() {
        // Returns null after tracing when the lookup throws; jbinit stops building when it gets
        // null.
        LOGGER.info("getParentResTypeInfo");
        int parentResTypeId = parentPanel.getResTypeID();
        ResourceTypeInfo resTypeInfo = null;
        try {
            resTypeInfo =
                    PerfCommonController.getInstance().getResourceTypeInfo(
                            parentResTypeId);
        } catch (PerfException e) {
            String traceMsg =
                    "Exception While getting the parent resource type info, resTypeID = "
                            + parentResTypeId;
            String methodName = "getParentResTypeInfo";
            DebugTracer.trace(1, getClass().getName(), methodName,
                    traceMsg);
        }
        return resTypeInfo;
    }

    /**
     * Reads the filter panel's current conditions and converts them when the NMEM deployment
     * applies. It then stores them in the controller, the filter panel and the filter object
     * store. Finally it rebuilds the instance details table from a new MemberInstanceInfoPanel
     * that uses the stored conditions.
     */
    public void filtercomboactionPerformed() {
        LOGGER.info("filtercomboactionPerformed");
        // 获取过滤条件面板上当前的过滤条件
        TopoViewMonitorFilterCondition ocurrentFilterCondition = multiFilterQueryPanel.getCurrentFilterCondition();
        List<FilterCondition> onewFilterList = ocurrentFilterCondition.getListofFilter();
        List<FilterCondition> onewFilterinResList = ocurrentFilterCondition.getListofFilterInResult();
        // NMEM部署时转换过滤条件
        if (PerfModule.getInstance().isNPMSDeployedInNMEM()) {
            onewFilterList = PerfMonitorConfigMultiQueryPanel.getInstance()
                    .getFilterList(ocurrentFilterCondition.getListofFilter());
            onewFilterinResList = PerfMonitorConfigMultiQueryPanel.getInstance()
                    .getFilterList(ocurrentFilterCondition.getListofFilterInResult());
        }
        // 根据获取到的过滤条件创建一个新的过滤条件对象
        TopoViewMonitorFilterCondition otemp = new TopoViewMonitorFilterCondition(
                onewFilterList, onewFilterinResList);
        // 用UI上最新的过滤条件来设置过滤条件中的对象
        ((ConfigurationMgmtControllerImpl) ConfigurationMgmtControllerImpl.getInstance())
                .setoCurrentFilterCondition(otemp);
        multiFilterQueryPanel.setFilterCondition(otemp);
        // 更新过滤条件变量数据，将最新的过滤条件加入到PerfMultiFilterObjectStore中
        PerfMultiFilterObjectStore.getInstance().updateMemberFilterCondition(resTypeId,
                otemp);
        // 更新filterCondition中的过滤条件
        filterCondition = PerfMultiFilterObjectStore.getInstance().getMonitorFilterConditionByResType(resTypeId);
        // 过滤表格
        SlipPanel slipPnl = SlipPanel.getInstance(1);
        // The info panel gets the filter panel's resource type ID as its resource type and
        // resTypeId as its last argument. reloadTable then rebuilds the details table from it.
        MemberInstanceInfoPanel moInfoPanel =
                new MemberInstanceInfoPanel(slipPnl,
                        multiFilterQueryPanel.getResourceTypeId(), filterCondition,
                        true, resTypeId);
        PerfInstanceDetailsTablePanel.getInstance().setInfoPanel(moInfoPanel);
        PerfInstanceDetailsTablePanel.getInstance().reloadTable();
        // 将过滤条件对象设置为空
        ((ConfigurationMgmtControllerImpl) ConfigurationMgmtControllerImpl.getInstance())
                .setoCurrentFilterCondition(null);

    }

    /**
     * 创建一个PopupMouseAdapater类来对表选中的行进行操作
     */
    class PopupMouseAdapater extends MouseAdapter {
        /**
         * Evaluated once, when the adapter is created, and then passed to the popup menu factory
         * for every click.
         */
        private final ResourceTypeInfo parentResTypeInfo = getParentResTypeInfo();

        @Override
        public void mouseClicked(MouseEvent e) {
            // A double click with the left button asks for the history view; every other click
            // goes to showPopup.
            if (e.getClickCount() == 2
                    && e.getButton() == MouseEvent.BUTTON1) {
                // getSelectedRow and getValueAt both work on view rows, so the values read here
                // come from the row the user sees as selected.
                int selectedRow = memberInstanceTable.getSelectedRow();
                // 判断选择的行是否为动态情况
                int granIndex =
                        memberInstanceTable
                                .getColumnModel()
                                .getColumnIndex(
                                        PerfResourceMgr.getInstance().getResString(
                                                "GRANULARITY"));
                String strGran =
                        memberInstanceTable.getValueAt(selectedRow, granIndex).toString();
                // A granularity value of 0 is rejected with the DQ_NOT_SUPPORTED message before
                // any privilege or status check.
                if (Integer.parseInt(strGran) == 0) {
                    CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance()
                            .getResString("DQ_NOT_SUPPORTED"), -1);
                    return;
                }
                // 对于没有查看历史权限的用户不允许点击表格查看历史
                boolean isHasViewHistoryPriv = PerfModule.getInstance()
                        .hasUserOperationPrivilege(32537);
                boolean isExportFailed = false;
                int statusIndex =
                        memberInstanceTable.getColumnModel().getColumnIndex(
                                PerfResourceMgr.getInstance().getResString(
                                        "MONITOR_STATUS"));
                String strStatus =
                        memberInstanceTable.getValueAt(selectedRow, statusIndex)
                                .toString();
                // The status text is mapped back to its numeric code. Codes 7, 15, 11, 13 and 8
                // block the history view with an error; code 0 opens nothing and shows no message.
                int status = MonitorTypeQuery.getStatusVal(strStatus);
                boolean isExporting = status == 7
                        || status == 15
                        || status == 11
                        || status == 13;
                if (isExporting || status == 8) {
                    isExportFailed = true;
                }
                // Users without the history privilege get the NO_USER_PRIVILEGE message, whatever
                // the row's status.
                if (isHasViewHistoryPriv) {
                    if (isExportFailed) {
                        CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance()
                                .getResString("DQ_NOT_SUPPORTED_EXPORT_FAILED"),
                                -1);
                        return;
                    }
                    if (status != 0) {
                        MemberInstancePopupMenuOperations popuMenu =
                                MemberInstancePopupMenuFactory
                                        .getMemberInstancePopupMenu(parentResTypeInfo,
                                                resInfo, MemberInstanceTablePanel.this);
                        popuMenu.viewHistoryAction();
                    }
                } else {
                    CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance()
                            .getResString("NO_USER_PRIVILEGE"), -1);
                }
            } else {// 其他点击情况
                // Covers single clicks of any button as well as double clicks with a button other
                // than the left one.
                showPopup(e);
            }
        }

        /**
         * Linear search over the selected row indices; a null array counts as not containing the
         * value.
         */
        private boolean contains(int[] rows, int value) {
            boolean isContains = false;
            if (rows != null) {
                for (int index = 0; index < rows.length; index++) {
                    if (value == rows[index]) {
                        isContains = true;
                        break;
                    }
                }
            }
            return isContains;
        }

        /**
         * First, if the row under the pointer is not already selected, it becomes the only
         * selection. A right click on a row that is already selected therefore keeps a multi-row
         * selection for the menu.
         */
        private void showPopup(MouseEvent e) {
            // 点击的行不在已选行中时，选中该行
            int rowsCount = memberInstanceTable.getSelectedRowCount();
            if (rowsCount >= 0
                    && memberInstanceTable.getRowCount() > 0) {
                Point point = e.getPoint();
                int index = memberInstanceTable.rowAtPoint(point);
                boolean isContains =
                contains(memberInstanceTable.getSelectedRows(),
                                memberInstanceTable.rowAtPoint(point));
                // rowAtPoint returns -1 below the last row, and in that case the selection is left
                // unchanged.
                if (!isContains && index != INDEX_MINUS_ONE) {
                    memberInstanceTable.setRowSelectionInterval(index, index);
                }
            }
            // 判断鼠标按键是否为右键
            if ((e.getModifiers() & InputEvent.BUTTON3_MASK) != 0) {
                try {
                    // 向DM发送握手消息
                    MSGHead header =
                            PerfCommunicateMgmt.getInstance().getMSGHead(
                                    '\u7f26',
                                    '\u0bc2',
                                    (byte) 4);
                    PerfCommunicateMgmt.getInstance().sendHandShakeMsgToDm(header,
                            null, null);
                } catch (PerfException ex) {
                    CommonUtility.showErrorMsgDlg(PerfMonitorConfigFrame.getInstance(),
                            ex.getMessage(), ex.getErrorCode());
                    return;
                }
                MemberInstancePopupMenuOperations popuMenu =
                        MemberInstancePopupMenuFactory
                                .getMemberInstancePopupMenu(parentResTypeInfo, resInfo,
                                        MemberInstanceTablePanel.this);
                // A null menu from the factory is traced and the click is ignored.
                if (popuMenu == null) {
                    DebugTracer.trace("the m_popuMenu is null.");
                    return;
                }
                // The menu is prepared in this order, privileges first, then the items, then their
                // enabled states, and is then shown at the click position.
                popuMenu.checkUserPrivileges();
                popuMenu.initMenuItems();
                popuMenu.updateMenuItemStatus();
                popuMenu.getPopuMenu().show(e.getComponent(), e.getX(), e.getY());
            }
        }
    }

    /**
     * Mouse motion listener showing column names as table header tooltips
     */
    class MemberTableListener extends MouseMotionAdapter {
        /**
         * Sets the header tooltip to the name of the column under the mouse. getColumnIndexAtX
         * returns -1 past the last column, and the previous tooltip then stays.
         */
        @Override
        public void mouseMoved(MouseEvent ex) {
            // get the column
            int colNum =
                    memberInstanceTable.getColumnModel()
                            .getColumnIndexAtX(ex.getX());
            if (colNum > -1) {
                memberInstanceTable.getTableHeader().setToolTipText(
                        memberInstanceTable.getColumnName(colNum));
            }
        }
    }

    /**
     * 处理sortableTableModel的类
     */
    static class InitSortableTableModel extends SortableTableModel {

        private static final long serialVersionUID = 1018536535725939531L;

        InitSortableTableModel(Object[] columnNames, int rowCount) {
            super(columnNames, rowCount);
        }

        /**
         * Every cell reports as not editable, so the table can only be read and selected.
         */
        @Override
        public boolean isCellEditable(int r, int c) {
            return false;
        }

        @Override
        public void sortByColumn(int column, boolean isSort) {
            super.sortByColumn(column, isSort);
        }
    }

    /**
     * Combo box action listner
     * 
     */
    class FilterComboBoxListener implements ActionListener {
        /**
         * After the filter is applied, focus moves to the resource type tree. A PerfException from
         * that step is only traced, so the filtering still takes effect.
         */
        @Override
        public void actionPerformed(ActionEvent e) {
            filtercomboactionPerformed();
            // 将焦点设置到资源类型树上
            try {
                PerfResourceTypeTreePanel.getInstance().setFocusOnTree();
            } catch (PerfException exc) {
                String traceMsg =
                        "Exception occurred while setting focus on the resource Type tree"
                                + exc.toString();
                DebugTracer.trace(traceMsg);
            }
        }
    }

    public static final int RES_NAME_COL = 0;

    public static final int INSTACE_NAME_COL = 1;

    public static final int REMARKS_COL = 7;

    /**
     * Subtracted from numCols to bound the extension attribute columns in initializeDataModels;
     * attributes are filled only when numCols exceeds it.
     */
    private static final int NUM_FIXED_COLS = 3;

    private static final int COLUMN_INDEX_ZERO = 0;

    private static final int COLUMN_INDEX_ONE = 1;

    private static final int COLUMN_INDEX_TWO = 2;

    private static final int COLUMN_INDEX_THREE = 3;

    private static final int COLUMN_INDEX_FOUR = 4;

    private static final int COLUMN_INDEX_FIVE = 5;

    private static final int COLUMN_INDEX_SIX = 6;

    private static final int COLUMN_INDEX_SEVEN = 7;

    /**
     * The one PerfException error code for which jbinit keeps building after the resource type
     * lookup fails.
     */
    private static final int ERROR_CODE = 956302089;

    /**
     * Marks a missing row or column index; it is compared against rowAtPoint results and against
     * column map values.
     */
    private static final int INDEX_MINUS_ONE = -1;

    private static final int MAP_INITIAL_CAPACITY = 10;

    private static final String BUTTON_TOTAL_UNIT = "BUTTON_TOTAL_UNIT";

    private static final String METHOD_NAME = "jbinit";

    /**
     * Returns null when jbinit ended before building the table.
     */
    public ExtendedTable getMemberInstanceTable() {
        return memberInstanceTable;
    }

    /**
     * The column count set by the last initializeDataModels call, after any trend column removal;
     * the hidden ID column is included.
     */
    public int getNumCols() {
        return numCols;
    }
}
