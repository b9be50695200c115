/*
 * A Swing panel that lists resources fetched through a query interface in a slip table and turns
 * the user's row selection into resource type IDs or a composite resource config. Construction
 * runs a fixed chain: it gets the shared message service, sets a grid-bag layout, builds column
 * descriptors, creates the query and table panel, then adds and names them. The column order from
 * constructColumns fixes the indexes the selection getters read: 1 name, 2 type name, 3 logic ID,
 * 4 type ID. New criteria go through setResourceQueryInfo, which reloads the table via
 * refreshTable.
 */
package com.huawei.pmsutility.monitorconfiguration.slip.view;

import com.huawei.pms.monitorconfiguration.view.RadioButtonRenderer;
import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.face.IDataConverter;
import com.huawei.cmf.slipwindow.face.IDataQuery;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.cmf.slipwindow.slip.SvTableModel;
import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.cmf.slipwindow.slip.SvTablePanelFactory;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.renderer.LinkTableCellRender;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dq.common.CompositeResourceConfig;
import com.huawei.pmsutility.dq.common.IResourceSelection;
import com.huawei.pmsutility.dq.model.IResourceConfig;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.ResTypeInfo;
import com.huawei.pmsutility.dq.model.ResourceDataConverter;
import com.huawei.pmsutility.dq.model.ResourceInfo;
import com.huawei.pmsutility.dq.model.ResourceListQuery;
import com.huawei.pmsutility.dq.model.ResourceQueryInfo;
import com.huawei.pmsutility.monitorconfiguration.common.LinkNameAndValue;
import com.swimap.iview.templates.extendedtable.SortButtonRenderer;
import com.swimap.iview.util.DebugTracer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class CompositeResListPanel extends JPanel implements IResourceSelection
{

    private static final long serialVersionUID = -4881982292015418183L;

    /**
     * Table column index read as the logic ID in getResourceConfig; it matches the fourth entry
     * built by constructColumns.
     */
    private static final int COLUMN = 3;

    /**
     * Index of the resource type ID column (fifth entry in constructColumns), read as a BigInteger
     * by both selection getters.
     */
    private static final int COLUMN1 = 4;

    /**
     * Index of the resource type name column (third entry in constructColumns), read as a String
     * by getResourceConfig.
     */
    private static final int COLUMN2 = 2;

    /**
     * Created by initializeQueryInterface during initSlipTable; several methods cast it to
     * ResourceListQuery, so any replacement must be of that type.
     */
    protected transient IDataQuery queryInterface = null;

        /**
         * Handed to the ResourceListQuery when it is built, and its search mode decides IP column
         * visibility while columns are built; replacing it later via setResourceSelection changes
         * neither.
         */
        protected IResourceSelection m_oSimpleRes;

        protected transient List<IResourceInfo> globalResources;

    /**
     * Message server object
     */
    private PerfCommunicateMgmt msgServer = null;

    /**
     * Slip table component
     */
    private SvTablePanel m_svTablePane = null;

    /**
     * Available resource lists column information
     */
    private transient ArrayList<LinkNameAndValue> columnInfo;

    /**
     * Resource query info, which is passed to the query interface
     * to fetch available resources list information
     */
    private transient ResourceQueryInfo m_ResourceQueryInfo;

    /**
     * Resource information converter
     */
    private transient ResourceDataConverter m_oResourceConverter = new ResourceDataConverter();

    /**
     * Performance resource manager instance
     */
    private transient PerfResourceMgr m_oResMgr = PerfResourceMgr.getInstance();

    /**
     * Read by getColumn while columns are built and returned by isCompositeResource.
     */
    private boolean bIsComposite = false;

    /**
     * The selection source is consulted by getColumn during jbInit, so it must be usable before
     * the constructor returns.
     */
    public CompositeResListPanel(IResourceSelection osimpleRes, boolean isCompositeR) {
        m_oSimpleRes = osimpleRes;
        bIsComposite = isCompositeR;
        jbInit();
    }

    public CompositeResListPanel(IResourceSelection osimpleRes, boolean isCompositeR, List<IResourceInfo> oresources) {
        m_oSimpleRes = osimpleRes;
        bIsComposite = isCompositeR;
        globalResources = oresources;
        jbInit();
    }

    public void setResourceSelection(IResourceSelection oResourceSelection) {
        m_oSimpleRes = oResourceSelection;
    }

    /**
     * Set table selection mode to multi and single
     * 
     * @param a_iSelMode
     *            selection mode
     */
    public void setTableSelectionMode(int a_iSelMode) {
        // Takes a ListSelectionModel mode constant; valid only between construction and
        // releaseRes, while the table pane exists.
        m_svTablePane.getTable().getSelectionModel().setSelectionMode(a_iSelMode);
    }

    /**
     * Method jbInit. Invoke required Methods during initialization of resource
     * list panel
     */
    private void jbInit() {
        // Order matters: the message service must exist before initSlipTable passes it to the
        // query and registers the pane, and the grid-bag layout must be set before addComponents
        // adds with constraints.
        initMgrs();
        initDialog();
        initSlipTable();
        addComponents();
        setComponentCodes();
    }

    private void setComponentCodes() {
        m_svTablePane.setName("DQResourceListPanel_m_svTablePane");
        m_svTablePane.getTable().setName("Available_RESOURCE_TABLE");
        this.setName("CompositeResListPanel");
    }

    /**
     * @return JTable
     */
    public JTable getTable() {
        return m_svTablePane.getTable();
    }

    /**
     * Refresh resource list table
     */
    public void refreshTable() {
        // Reloads data, then selects row 0 when rows exist so the selection getters have a row to
        // read without user action.
        m_svTablePane.refreshTableData();

        int rowCount = m_svTablePane.getTable().getRowCount();
        if (rowCount > 0) {
            m_svTablePane.getTable().getSelectionModel().setSelectionInterval(0, 0);
        }

        // The query's total can exceed the rows loaded so far. The model's row count is set to
        // that total, and for totals above 500 the rows from 500 up are announced as inserted. For
        // example, a total of 1200 fires an insert for rows 500 to 1199.
        int totalRowCount = ((ResourceListQuery) queryInterface).getTotalRowCount();
        if (totalRowCount > 0)
        {
            SvTable svTable = (SvTable) m_svTablePane.getTable();
            SvTableModel tableModel = (SvTableModel) svTable.getModel();
            tableModel.setRowCount(totalRowCount);
            if (500 < totalRowCount)
            {
                tableModel.fireTableRowsInserted(500, totalRowCount - 1);
            }
        }
    }

    /**
     * Method setResourceQueryInfo. Sets the resource query information for the
     * query interface and refreshes the table.
     * 
     * @param a_ResourceQueryInfo
     *            ResourceQueryInfo
     */
    protected void setResourceQueryInfo(ResourceQueryInfo a_ResourceQueryInfo) {
        // The criteria must reach the query before refreshTable, because the reload pulls its data
        // through that query.
        m_ResourceQueryInfo = a_ResourceQueryInfo;
        ((ResourceListQuery) queryInterface).setResourceInfo(m_ResourceQueryInfo);
        refreshTable();
    }

    /**
     * Get the convertor between the strings form data of columns and the values
     * in the column. Invoked during the slip table initialization time.
     * 
     * @return IDataConverter
     */
    private IDataConverter getDataConvertor() {
        return m_oResourceConverter;
    }

    /**
     * Method initSlipTable. Initialize Slip Table and Slip Table Model. Called
     * during dialog initialization time
     */
    private void initSlipTable() {
        // Columns are described first, the query is created next, and only then is the panel
        // built, since the factory needs both; the query is then linked back to the panel.
        columnInfo = constructColumns();

        List<BasicTableColumn> tableColumns = getColumns(columnInfo);
        initializeQueryInterface();
        ((ResourceListQuery) queryInterface).setService(msgServer);
        m_svTablePane = SvTablePanelFactory.getSvTablePanel(tableColumns, queryInterface);
        queryInterface.setSvTablePanel(m_svTablePane);
        m_svTablePane.setDataConverter(getDataConvertor());
        DebugTracer.trace("exit from initSlipTable");

        SvTable svTable = (SvTable) m_svTablePane.getTable();

        LinkTableCellRender l_resRender = new LinkTableCellRender();

        SortButtonRenderer oSortButtonRenderer = new SortButtonRenderer();

        // Each column gets the sort header renderer. The selector column gets a radio-button cell
        // renderer and switches the table to resize all columns; the rest get the link renderer
        // and become sortable.
        int columnCount = svTable.getColumnCount();

        for (int i = 0; i < columnCount; i++) {
            TableColumn tableColumn = svTable.getColumnModel().getColumn(i);
            // The identifier holds the raw key from getColumn, while the comparison uses the
            // resource string looked up for that key, so the radio renderer applies only when the
            // two are equal.
            if (m_oResMgr.getResString("COMPOSITE_SELECT").equals(tableColumn.getIdentifier())) {
                tableColumn.setCellRenderer(getFirstColumCellRenderer());
                svTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
            }
            else {
                tableColumn.setCellRenderer(l_resRender);
                // Enable sorting
                ((BasicTableColumn) tableColumn).setSortable(true);
            }

            tableColumn.setHeaderRenderer(oSortButtonRenderer);
        }

        svTable.getTableHeader().setFocusable(true);
        // Registers the pane with the same message service that was given to the query.
        m_svTablePane.register(msgServer);
        DebugTracer.trace("exit from initSlipTable");
    }

    /**
     * Create the query interface used by the slip table
     */
    protected void initializeQueryInterface() {
        // Overridable hook called once from initSlipTable; an override must still produce a
        // ResourceListQuery because setService, setResourceInfo and getTotalRowCount are reached
        // by casting.
        queryInterface = new ResourceListQuery(m_oSimpleRes);
    }

    private TableCellRenderer getFirstColumCellRenderer() {
        // Returns a new renderer on each call.
        return new RadioButtonRenderer();
    }

    /**
     * Method addComponents. Adding slip table pane into Resource List Panel.
     */
    private void addComponents() {
        // The table pane is the only child. It sits in cell 0,0, fills both directions with
        // nonzero weights so it takes the panel's spare space, and keeps a 3-pixel gap above and
        // below.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.weighty = 0.5;
        gridBagConstraints.insets = new java.awt.Insets(3, 0, 3, 0);
        add(m_svTablePane, gridBagConstraints);
    }

    /**
     * Convert table column information into columns for slip table creation.
     * This is the static table initialization.
     * 
     * @param nameList
     * 
     * @return ArrayList
     */
    private ArrayList<BasicTableColumn> getColumns(ArrayList<LinkNameAndValue> nameList) {
        DebugTracer.trace(1, getClass().getName(), "getColumns ", "Entering getColumns");

        // A null list yields an empty column list rather than an exception.
        ArrayList<BasicTableColumn> arraylist = new ArrayList<BasicTableColumn>(0);

        int size = 0;
        if (null != nameList) {
            size = nameList.size();
        }

        String l_colKey = "";
        String l_colValue = "";
        for (int i = 0; i < size; i++) {
            l_colKey = nameList.get(i).getLinkColumnName();
            l_colValue = nameList.get(i).getLinkColumnValue();
            // The first entry (the composite selector in constructColumns) gets a blank header;
            // its key still becomes the identifier.
            if (i == 0) {
                l_colValue = "";
            }
            BasicTableColumn column = getColumn(l_colKey, l_colValue);
            arraylist.add(column);
        }
        DebugTracer.trace(1, getClass().getName(), "getColumns ", "Exiting getColumns");
        return arraylist;
    }

    /**
     * Create column for the slip table
     * 
     * @param aColumnKey
     *            Column ID
     * @param strColumnName
     *            Column Name
     * 
     * @return BasicTableColumn
     */
    private BasicTableColumn getColumn(String aColumnKey, String strColumnName) {
        // Every column starts sortable, and the rules below run in sequence, so a later match
        // overrides an earlier one. Columns are matched by header text ignoring case, except the
        // selector, which is matched by key.
        BasicTableColumn column = new BasicTableColumn();
        column.setHeaderValue(strColumnName);
        column.setSortable(true);

        // Logic ID and type ID columns are added to the model but hidden, so the selection getters
        // can still read them. The selector is hidden the same way when composite mode is off.
        if (strColumnName.equalsIgnoreCase(m_oResMgr.getResString("LOGIC_ID"))
                         || strColumnName.equalsIgnoreCase(m_oResMgr.getResString("RESTYPE_ID"))
                         || (aColumnKey.equals("COMPOSITE_SELECT") && bIsComposite == false))
         {
            column.setAddToModel(true);
            column.setVisible(false);
        }
        if (strColumnName.equalsIgnoreCase(m_oResMgr.getResString("TDT_NAME"))) {
            column.setAddToModel(true);
            column.setVisible(false);
        }
        // The interface IP column shows only when the wrapped selection reports search mode 2, and
        // the device IP column only for mode 1; any other mode hides both.
        if (strColumnName.equalsIgnoreCase(PerfConstants.INTERFACE_IP_LABEL)) {
            column.setAddToModel(true);
            if (m_oSimpleRes.getSearchMode() == 2)
            {
                column.setVisible(true);
            }
            else {
                column.setVisible(false);
            }
        }
        if (strColumnName.equalsIgnoreCase(PerfConstants.DEVICE_IP_LABEL)) {
            column.setAddToModel(true);
            if (m_oSimpleRes.getSearchMode() == 1) {
                column.setVisible(true);
            }
            else {
                column.setVisible(false);
            }
        }
        // In composite mode the selector is shown unsortable, with minimum, maximum and preferred
        // width all 20, so it cannot be resized.
        if (bIsComposite && aColumnKey.equals("COMPOSITE_SELECT"))
        {
            column.setAddToModel(true);
            column.setVisible(true);
            column.setSortable(false);
            column.setMaxWidth(20);
            column.setMinWidth(20);
            column.setWidth(20);
            column.setPreferredWidth(20);
        }
        column.setIdentifier(aColumnKey);
        return column;
    }

    /**
     * Changes only what isCompositeResource reports; columns already built keep the visibility
     * chosen at construction.
     */
    public void setIsComposite(boolean bIsComposite) {
        this.bIsComposite = bIsComposite;
    }

    private void initDialog() {
        setLayout(new GridBagLayout());
    }

    private void initMgrs() {
        msgServer = PerfCommunicateMgmt.getInstance();
    }

    /**
     * Method constructColumns. Constructs customize table columns to display
     * the resouce list
     * 
     * @return ArrayList
     */
    private ArrayList<LinkNameAndValue> constructColumns() {
        // This order defines the column positions that COLUMN, COLUMN1 and COLUMN2 rely on;
        // reordering entries breaks the selection getters.
        ArrayList<LinkNameAndValue> nameValueList = new ArrayList<LinkNameAndValue>(0);
        nameValueList.add(CommonUtility.getNameValueInfo("COMPOSITE_SELECT"));
        nameValueList.add(CommonUtility.getNameValueInfo("RES_NAME"));
        nameValueList.add(CommonUtility.getNameValueInfo("RESOURCE_TYPE_NAME"));
        nameValueList.add(CommonUtility.getNameValueInfo("LOGIC_ID"));
        nameValueList.add(CommonUtility.getNameValueInfo("RESTYPE_ID"));
        nameValueList.add(CommonUtility.getNameValueInfo(PerfConstants.DEVICE_IP_LABEL));
        nameValueList.add(CommonUtility.getNameValueInfo(PerfConstants.INTERFACE_IP_LABEL));
        nameValueList.add(CommonUtility.getNameValueInfo("TDT_NAME"));
        return nameValueList;
    }

    /**
     * Release all resources methods.
     */
    public void releaseRes() {
        // The null check makes repeated calls harmless. After release the pane is null, so
        // getTable, refreshTable and the selection getters must not be called.
        if (null != m_svTablePane) {
            m_svTablePane.clearTableData();
            m_svTablePane.release(18);
            m_svTablePane = null;
        }
    }

    /**
     * @return Set<Integer>
     */
    public Set<Integer> getSelectedResTypeList() {
        DebugTracer.trace(1, getClass().getName(), "getSelectedResTypeList",
                                        "Entering getSelectedResTypeList");

        // With nothing selected, the user is warned and null is returned instead of an empty set.
        Set<Integer> l_SelectedResTypeLst = new LinkedHashSet<Integer>(0);
        int l_selectedCount = getTable().getSelectedRowCount();
        if (0 == l_selectedCount) {
            CommonUtility.showMessage(this, m_oResMgr.getResString("selectNothing"), 2);
            DebugTracer.trace(1, getClass().getName(), "getSelectedResTypeList",
                                            "Exiting getSelectedResTypeList");
            return null;
        }

        int iSelResTypeID;
        int[] selectedRows = getTable().getSelectedRows();
        // Each selected row's type ID is narrowed from BigInteger to int. The linked set drops
        // duplicates and keeps first-seen order, so rows with type IDs 7, 7 and 9 give {7, 9}.
        for (int SelRow : selectedRows)
        {
            iSelResTypeID = ((BigInteger) getTable().getValueAt(SelRow, COLUMN1)).intValue();
            l_SelectedResTypeLst.add(iSelResTypeID);
        }

        DebugTracer.trace(1, getClass().getName(), "getSelectedResTypeList",
                                        "Exiting getSelectedResTypeList");
        return l_SelectedResTypeLst;
    }

    @Override
    public IResourceConfig getResourceConfig() {
        CompositeResourceConfig resourceConfig = new CompositeResourceConfig();
        DebugTracer.trace(1, getClass().getName(), "getResourceConfig", "Entering getResourceConfig");

        // Only the first selected row is used even when several are selected; with none selected,
        // the user is warned and null is returned.
        int selectedRow = getTable().getSelectedRow();
        int selectedRowCount = getTable().getSelectedRowCount();
        if (selectedRowCount == 0)
        {
            CommonUtility.showMessage(this, m_oResMgr.getResString("selectNothing"), 2);
            DebugTracer.trace(1, getClass().getName(), "getSelectedResourceList",
                                            "Exiting getSelectedResourceList");
            return null;
        }

        // Builds one resource from the row: the name from column 1, the logic ID from COLUMN, and
        // the type ID and type name from COLUMN1 and COLUMN2 on its type info.
        String lStrResName = (String) getTable().getValueAt(selectedRow, 1);
        int lILogicID = ((BigInteger) getTable().getValueAt(selectedRow, COLUMN)).intValue();
        int lISelResTypeID;
        String lStrResTypeName;
        IResourceInfo iResourceInfo = new ResourceInfo();
        iResourceInfo.setLogicId(lILogicID);
        iResourceInfo.setResourceName(lStrResName);
        ResTypeInfo resTypeInfo = iResourceInfo.getResTypeInfo();
        lISelResTypeID = ((BigInteger) getTable().getValueAt(selectedRow, COLUMN1)).intValue();
        resTypeInfo.setResourceTypeId(lISelResTypeID);
        lStrResTypeName = (String) getTable().getValueAt(selectedRow, COLUMN2);
        resTypeInfo.setResourceTypeName(lStrResTypeName);
        resourceConfig.setCompositeResource(iResourceInfo);
        DebugTracer.trace(1, getClass().getName(), "getResourceConfig", "Exiting getResourceConfig");
        return resourceConfig;
    }

    /**
     * Method isCompositeResource.
     * 
     * @return boolean
     */
    @Override
    public boolean isCompositeResource() {
        return bIsComposite;
    }

    /**
     * Method getSearchMode.
     * 
     * @return int
     */
    @Override
    public int getSearchMode() {
        // Always 0 for this panel; getColumn's IP rules check the wrapped selection's mode, not
        // this value.
        return 0;
    }

    /**
     * @return the m_svTablePane
     */
    public SvTablePanel getSvTablePanel() {
        return m_svTablePane;
    }

    @Override
    public IResourceConfig getResourceConfigWithoutParent() {
        // Gives the same result as getResourceConfig, including null when nothing is selected.
        return getResourceConfig();
    }

    /**
     * Method writeObject.
     * 
     * @param stream
     *            ObjectOutputStream
     * 
     * @throws IOException
     *             If any error occurred
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        // Only non-transient fields are written, so after readObject the query, column info,
        // converter, resource manager and resource list are null until set again.
        stream.defaultWriteObject();
    }

    /**
     * Method readObject.
     * 
     * @param stream
     *            ObjectInputStream
     * 
     * @throws IOException
     *             If any error occurred
     * @throws ClassNotFoundException
     *             for class not available.
     */
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
    }

}
