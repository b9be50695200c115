/*
 * Shows one monitored resource's real-time performance data as a table under a name label, which
 * turns red with an error message when the session reports a nonzero error code for that resource.
 * Column 0 holds the collection time in whole seconds, and each further column holds one selected
 * indicator. Rows are kept in a map keyed by that time string, so values that different indicators
 * report for the same second land in the same row. The constructor builds the layout, model, table
 * and scroll pane in a fixed order and loads at most the first 40 values per indicator; a pool
 * thread then fetches the data again, and the event thread adds the rest. Later refreshes go
 * through updateDataTable: new rows are appended, the oldest rows are dropped down to the session
 * buffer size, and any active column sort is reapplied.
 */
package com.huawei.pms.realtimeperformance.view.monitorpanel.table;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.dfw.util.ThreadPool;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.realtimeperformance.common.RTPTableComparator;
import com.huawei.pms.realtimeperformance.common.util.RTPTableModelRenderer;
import com.huawei.pms.realtimeperformance.model.PerfValue;
import com.huawei.pms.realtimeperformance.model.RTPIndicatorInfo;
import com.huawei.pms.realtimeperformance.model.RTPSessionAttributes;
import com.huawei.pms.realtimeperformance.model.RTPSessionInfo;
import com.huawei.pms.realtimeperformance.model.RTPSessionResource;
import com.huawei.pms.realtimeperformance.model.ResourceIndicatorData;
import com.huawei.pmsutility.common.PerfErrorCodes;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.view.PMSTable;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil;
import com.swimap.iview.templates.extendedtable.SortButtonRenderer;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.ReflectionUtilities;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SpringLayout;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.eclipse.collections.impl.map.mutable.primitive.ObjectIntHashMap;

/**
 * RTP Tabular view panel (JPanel)
 *
 */
public class RTPTablePanel extends JPanel {
    private static final long serialVersionUID = 1L;

    private static final Logger LOGGER = OssLogFactory.getLog(RTPTablePanel.class);
    
    private final int fontSize = 12;

    /**
     * Data table.
     */
    protected PMSTable m_oDataTable;

    /**
     * the no of column for which sorting is done
     */
    protected int iSortedCol = -1;

    /**
     * hold current status
     */
    protected long iCurrentStatus = 0;

    /**
     * Type of sorting. ascending or descending.
     */
    protected boolean bSortingOrder = true;

    /**
     * Column Names.
     */
    protected Vector<Object> m_arrColNames = new Vector<Object>();

    /**
     * Maps "indicatorId_groupId" to its column index (1 and up). For an unknown key, get returns
     * 0, which is below getStaticColCount, so the update loops skip data for indicators that have
     * no column.
     */
    protected ObjectIntHashMap<String> indicatorMap = new ObjectIntHashMap(0);

    /**
     * table model
     */
    protected DefaultTableModel m_oTableModel;

    /**
     * Current RTP object
     */
    protected transient RTPSessionInfo m_oSessionInfo = null;

    /**
     * Current RTPSessionAttributes object
     */
    protected RTPSessionAttributes m_oSessionAttributes;

    /**
     * Unit text for each indicator column index, handed to the shared cell renderer; column 0 has
     * no entry.
     */
    protected Map<Integer, String> columnUnit = new HashMap<Integer, String>();

    /**
     * Granularity value.
     */
    protected int iGranularity = 5;

    private PerfResourceMgr m_ResMgr = PerfResourceMgr.getInstance();

    private JScrollPane m_oScrollPane;

    private JLabel m_oResNameLabel;

    private transient SpringLayout m_oLayout = null;

    private StResource m_oResource;

    private SortButtonRenderer m_oSortButtonRenderer;

    /**
     * Row vectors keyed by collection time in seconds. The same vector objects sit in the model's
     * data vector, so writing a cell through this map changes the visible row, and removeData must
     * drop a row from both places.
     */
    private Map<String, Vector<String>> oRowMapping;

    /**
     * Set by updateColumnData when the first load was cut to 40 values; the background task does
     * nothing unless this is true.
     */
    private boolean doRemInBackGrnd = false;
    
    private final static int ROW_HEIGHT = 21;
    /**
     * Ascending string order of row keys, used by removeData to find the oldest rows.
     */
    private transient ObjComparator oComparator = new ObjComparator(true);
    /**
     * Indicator group id mapped to its last reported error code; null means the group has not
     * reported since the last reset.
     */
    private Map<Integer, Integer> oIndiGrpIDMap = new HashMap<Integer, Integer>();
    
    /**
     * Header click handler; forwards to dataTableHeaderMousePressed, which does the sorting.
     */
    private transient MouseAdapter mouseAdapterForTableHeader = new MouseAdapter() {
        @Override
        public void mouseClicked(MouseEvent e) {
            dataTableHeaderMousePressed(e);
        }
    };
    
    private transient MouseMotionAdapter tableMouseAdaptor = new MouseMotionAdapter() {
        @Override
        public void mouseMoved(MouseEvent me) {
            // Sets the header tooltip to the full name of the column under the cursor; a result of
            // -1 (outside all columns) leaves the old tooltip in place.
            int iColNo = m_oDataTable.getColumnModel().getColumnIndexAtX(me.getX());

            if (0 == iColNo) {
                m_oDataTable.getTableHeader().setToolTipText(m_oDataTable.getColumnName(iColNo));
            } else if (-1 < iColNo) {

                m_oDataTable.getTableHeader().setToolTipText(m_oDataTable.getColumnName(iColNo));
            }

        }

    };

    
    /**
     * Stores the resource and session objects, takes the granularity from the session attributes,
     * then builds and fills the panel, so sessionAttr must not be null.
     */
    public RTPTablePanel(StResource oResource, RTPSessionInfo oSessionInfo,
            RTPSessionAttributes sessionAttr) {

        super();

        m_oResource = oResource;
        m_oSessionInfo = oSessionInfo;
        m_oSessionAttributes = sessionAttr;
        oRowMapping = new HashMap<String, Vector<String>>();

        LOGGER.info("iGranularity", iGranularity);
        
        iGranularity = sessionAttr.getModularity();
       
        
        jbInit();

    }

    /**
     * Initializes the components of this panel.
     */
    private void jbInit() {
        // Order matters: the label must exist before checkErrorValueOfResource, the column names
        // before the model, the model before the table, the table before the scroll pane, and the
        // layout and both components before alignComponents.
        initPanel();
        initResNameLable();
        checkErrorValueOfResource();
        initModel();
        initTable();
        initScrollPane();
        // populateData runs before populateDataInBackGround, so doRemInBackGrnd is already set
        // when the background task reads it.
        populateData();
        setCellRenderer();
        checkErrorValueOfResource();
        alignComponents();
        addComponents();
        setComponentCodes();

        populateDataInBackGround();
    }

    private void setComponentCodes() {
        // Each name combines the resource name with a suffix from the resource bundle, so the
        // tables and scroll panes of different panels get distinct names.
        m_oDataTable.setName(getResName() + m_ResMgr.getResString("PMS_RTP_TABLE_PANEL_m_oDataTable"));
        m_oScrollPane.setName(getResName() + m_ResMgr.getResString("PMS_RTP_TABLE_PANEL_m_oScrollPane"));
        m_oResNameLabel.setName(m_ResMgr.getResString("PMS_RTP_TABLE_PANEL_m_oResNameLabel"));
    }

    /**
     * Looks up this panel's entry in the session info. A nonzero error code shows "name : message"
     * in red, without the prefix when the name is empty; zero restores the plain name in black.
     * Nothing happens when m_oResource is null.
     */
    public void checkErrorValueOfResource() {
        if (m_oResource != null) {

            RTPSessionResource oSessionResource = m_oSessionInfo
                    .getSessionResourceForId(m_oResource.getResID());

            long iErrorCode = oSessionResource.getErrorCode();
            if (0 != iErrorCode) {
                StringBuffer strErrorValue = new StringBuffer();
                if (!getResName().equals("")) {
                    strErrorValue.append(getResName());
                    strErrorValue.append(" : ");
                }
                strErrorValue.append(m_ResMgr.getResString(PerfErrorCodes
                        .getErrorMsg(iErrorCode)));
                setErrorValueOfResource(strErrorValue.toString());
            } else {
            	setResName();
            }
        }
    }

    /**
     * Set error value for the resource name.
     *
     * @param value -Value to be displayed.
     */
    protected void setErrorValueOfResource(String value) {
        m_oResNameLabel.setText(value);
        m_oResNameLabel.setForeground(Color.red);
    }

    protected void setResName() {
        m_oResNameLabel.setText(getResName());
        m_oResNameLabel.setForeground(Color.black);
    }

    /**
     * Resets resource name
     */
    protected void removeErrorValueOfResource() {
        setResName();
        m_oResNameLabel.setHorizontalAlignment(JLabel.CENTER);
        m_oResNameLabel.setVerticalAlignment(JLabel.BOTTOM);
    }

    private void setCellRenderer() {
        // One renderer is shared by every column and reads the per-column units, so it must be set
        // after initCol has filled columnUnit.
        RTPTableModelRenderer renderer = new RTPTableModelRenderer(columnUnit);
        for (int iIndex = 0; iIndex < m_arrColNames.size(); iIndex++) {
            m_oDataTable.getColumnModel().getColumn(iIndex)
                    .setCellRenderer(renderer);
        }

    }

    public String getResId() {
        return m_oResource.getResID();
    }

    private void populateDataInBackGround() {

        // Runs on a pool thread; when the first load was not cut to 40 values, it does nothing.
        Runnable populateThread = new Runnable() {
            @Override
            public void run() {
                if (doRemInBackGrnd) {

                    String resID = m_oResource.getResID();
                    DebugTracer.trace(1, getClass().getName(), "updateDataTable",
                           "Enter populateDataInBackGround() for resId " +resID);

                    // Fetches the full data set again; only the values from index 40 on are new to
                    // the table.
                    final ResourceIndicatorData oIndiData = m_oSessionInfo
                            .getPerfDataForResource(resID);

                    // The data is read on a pool thread, but the table update runs on the event
                    // thread; the synchronized update keeps it from interleaving with
                    // updateDataTable on oRowMapping and the model.
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            updateDataTableInBackGround(oIndiData);
                        }
                    });
                    DebugTracer.trace(1, getClass().getName(), "updateDataTable",
                            "Exit populateDataInBackGround() for resId " +resID);

                }
            }
        };

        ThreadPool.getInstance().execute(populateThread);

    }

    /**
     * Adds the values from index 40 on for every mapped indicator, then trims, re-sorts and
     * restores the selection the same way a refresh does. A null data set is ignored.
     */
    private synchronized void updateDataTableInBackGround(
            ResourceIndicatorData oIndiData) {

        if (null == oIndiData) {
            return;
        }

        final int iSelectedRow = m_oDataTable.getSelectedRow();

        Vector<?> oSelectedRowVector = null;
        // The selected row is remembered only while its index is below the buffer size.
        if (iSelectedRow > -1 && (m_oSessionAttributes.getBufferSize() > iSelectedRow)) {
            oSelectedRowVector = (Vector<?>) m_oTableModel.getDataVector()
                    .get(iSelectedRow);
        }

        List<String> oIndiIdList = oIndiData.getIndicatorIds();

        int iSize = oIndiIdList.size();

        String strIndiId = null;
        int iColumn = 0;

        PMSFrameworkUtil.setWaitCursor();
        List<String> addDataKeyList = new ArrayList<String>();
        for (int iIndex = 0; iIndex < iSize; iIndex++) {
            strIndiId = oIndiIdList.get(iIndex);

            iColumn = indicatorMap.get(strIndiId);

            if (getStaticColCount() <= iColumn) {

                List<PerfValue> oPerfValueList = oIndiData
                        .getPerfValuesForIndicator(strIndiId);

                // beginIndex 40 makes updateColumnData start after the values the first load
                // already showed. A list of 40 or fewer values is walked from the start and
                // rewrites the same cells.
                updateColumnData(oPerfValueList, iColumn, true, 40, addDataKeyList);
            }
        }

        // Rows for new times are appended only after all columns are filled; the oldest rows are
        // then trimmed to the buffer size.
        updataTableModel(addDataKeyList);
        PMSFrameworkUtil.setDefaultCursor();
        
        // New rows were appended at the end, so an active sort has to be applied again.
        if (-1 != iSortedCol) {
            sortColumn(iSortedCol, bSortingOrder);
        }
        // The earlier selected row is found by its content because sorting and trimming may have
        // moved it.
        updateSelection(oSelectedRowVector);

        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {

                m_oDataTable.scrollRectToVisible(m_oDataTable.getCellRect(m_oDataTable.getRowCount() - 1, 0,
                        true));

                m_oDataTable.repaint();
                m_oDataTable.getTableHeader().repaint();
            }
        });

    }

    /**
     * Reads the data for the resource's indicators and fills up the table
     * with it.
     */
    protected void populateData() {

        // This is the initial load path: isPopulateData true caps each indicator at its first 40
        // values.
        ResourceIndicatorData oIndiData = m_oSessionInfo
                .getPerfDataForResource(m_oResource.getResID());

        updateDataTable(oIndiData, true);

    }

    /**
     * Refresh entry point when called with isPopulateData false: every value of every mapped
     * indicator is written, new time rows are added and trimmed, the sort is reapplied, and the
     * view scrolls on the event thread. It is synchronized with the background update because both
     * write oRowMapping and the model.
     */
    public synchronized void updateDataTable(ResourceIndicatorData indiData, final boolean isPopulateData) {

        if(indiData==null){
            return;
        }
        List<String> indiIdList = indiData.getIndicatorIds();


        int iSize = indiIdList.size();

        String strIndiId =null;
        int iColumn = 0;

        List<String> addDataKeyList = new ArrayList<String>();
        for (int iIndex = 0; iIndex < iSize; iIndex++) {
            strIndiId = indiIdList.get(iIndex);

            // An unknown id gives 0, the time column, so the check below skips it.
            iColumn = indicatorMap.get(strIndiId);

            if (getStaticColCount() <= iColumn) {

                List<PerfValue> perfValueList = indiData
                        .getPerfValuesForIndicator(strIndiId);

                updateColumnData(perfValueList, iColumn, isPopulateData, -1, addDataKeyList);
            }
        }
        updataTableModel(addDataKeyList);
        // Only refreshes re-sort and scroll; the first load happens during construction, before
        // any sort exists.
        if (!isPopulateData) {
            if (iSortedCol != -1) {
                sortColumn(iSortedCol, bSortingOrder);
            }

            SwingUtilities.invokeLater(new Runnable() {
                
                @Override
                public void run() {

                    if (m_oScrollPane != null) {

                      	DebugTracer.trace(1, getClass().getName(), "updateDataTable",
                            "Enter the refresh thread");
                        // The horizontal bar value is saved and restored so that jumping to the
                        // last row does not move the view sideways.
                        int value = m_oScrollPane.getHorizontalScrollBar().getValue();
                        m_oDataTable.scrollRectToVisible(m_oDataTable.getCellRect(
                                m_oDataTable.getRowCount() - 1, value, false));

                        m_oScrollPane.getHorizontalScrollBar().setValue(value);
                        m_oDataTable.repaint();
                        m_oDataTable.getTableHeader().repaint();
                       
                      	DebugTracer.trace(1, getClass().getName(), "updateDataTable",
                            "Exit the refresh thread");

                    } else {
                        DebugTracer.trace(1,getClass().getName(), "updateDataTable","m_oScrollPane is NULL");
                    }

                }
            });

        }
    }

    /**
     * Writes one indicator's values into column iColumn, each into the row for its collection
     * time, creating rows as needed. Example: a first load (beginIndex -1) of 55 values sets
     * doRemInBackGrnd and writes values 0 to 39; the background call (beginIndex 40) writes values
     * 40 to 54; a refresh (populateData false) writes all 55.
     */
    private void updateColumnData(List<PerfValue> oPerfValueList, int iColumn, boolean populateData, int beginIndex,
            List<String> addDataKeyList) {

        // Locks the list so that its size and elements stay consistent against other code that
        // locks the same list.
        synchronized (oPerfValueList) {
            int iValueListSize = oPerfValueList.size();
            int iValListIndex = 0;

            // On first load only the first 40 values are shown; the rest are added in the background
            if (populateData && (iValueListSize > 40)) {
                if (beginIndex == -1) {
                    doRemInBackGrnd = true;
                    iValueListSize = 40;

                } else {
                    iValListIndex = beginIndex;

                }
            }

            PerfValue oPerfValue = null;
            String strVal;
            for (; iValListIndex < iValueListSize; iValListIndex++) {
                oPerfValue = oPerfValueList.get(iValListIndex);

                strVal = getStringForPerfValue(oPerfValue);

                // Values that fall in the same second share a row, so a later value overwrites an
                // earlier one in this column.
                Vector<String> oRowVector = getRowForCollTime(oPerfValue.getCollectionTime(), addDataKeyList);
                oRowVector.setElementAt(strVal, iColumn);
            }
        }
    }

    /**
     * Number of leading columns that are not indicator columns; indicator data is never written to
     * a column index below this value.
     */
    public int getStaticColCount() {
        return 1;
    }

    /**
     * Finds the first row in the data vector equal to the saved row and selects it again on the
     * event thread, keeping the horizontal scroll position. Nothing happens for null or when no
     * equal row is left, for example after trimming.
     */
    private void updateSelection(Vector<?> oSelectedRowVector) {

        if (null == oSelectedRowVector) {
            DebugTracer.trace(1, getClass().getName(), "updateSelection",
                    "Not need to process for oSelectedRowVector is null");
            return;
        }

        try {
            final int iNewIndex = m_oTableModel.getDataVector().indexOf(
                    oSelectedRowVector);
            if (iNewIndex > -1) {
                SwingUtilities.invokeLater(new Runnable() {

                    @Override
                    public void run() {
                        int value = m_oScrollPane.getHorizontalScrollBar()
                                .getValue();
                        m_oDataTable.changeSelection(iNewIndex, 0, false, false);
                        m_oScrollPane.getHorizontalScrollBar().setValue(value);

                    }
                });

            }
        } catch (Exception ex) {
            DebugTracer.trace("Cannot change selection of RTP table");
        }
    }

    /**
     * Keys are milliseconds divided by 1000, so 90500 ms and 90999 ms both map to the key "90". A
     * new row is filled with empty strings, gets its key in column 0, is stored in oRowMapping and
     * has its key appended to addDataKeyList; it does not enter the model until updataTableModel
     * runs.
     */
    private Vector<String> getRowForCollTime(long collectionTime, List<String> addDataKeyList) {

        String strTime = String.valueOf(collectionTime / 1000);
        Vector<String> oRowVector = null;
    
        oRowVector = oRowMapping.get(strTime);
        if (null == oRowVector) {
            oRowVector = new Vector<String>(m_arrColNames.size());

            for (int i = 0; i < m_arrColNames.size(); i++) {
                oRowVector.add("");
            }
            oRowVector.setElementAt(strTime, 0);

            oRowMapping.put(strTime, oRowVector);
            addDataKeyList.add(strTime);

        }
        return oRowVector;
    }

    /**
     * Appends the rows for new keys in the order they were first seen, then trims. With no new
     * keys, nothing is added or removed.
     */
    private void updataTableModel(List<String> addDataKeyList) {
       

        if (null != addDataKeyList && !addDataKeyList.isEmpty()) {
            for (String addColTime : addDataKeyList) {
                m_oTableModel.addRow(oRowMapping.get(addColTime));
            }

            removeData(m_oTableModel.getRowCount(),
                    m_oSessionAttributes.getBufferSize(), oRowMapping);
        }
    }

    /**
     * Drops the oldest rows until iRow - iSampleSize of them are gone. Keys are sorted ascending
     * as strings, which matches time order while all keys have the same number of digits. Example:
     * 62 rows and a buffer of 60 remove the two smallest keys from both the model's data vector
     * and the map.
     */
    private void removeData(int iRow, int iSampleSize,
            Map<String, Vector<String>> oDataMap) {
        if (0 < iRow) {
            if (iSampleSize < iRow) {
                List<String> oSortedKeys = new ArrayList<>(oDataMap.keySet());
                Collections.sort(oSortedKeys, oComparator);
                int removeSize =  iRow - iSampleSize;
                List<String> removeList = oSortedKeys.subList(0, removeSize);

                if (1 < removeSize) {
                    DebugTracer.trace(1, getClass().getName(), "removeData",
                            "Will delete " + removeSize +" data, and the current row count is "+ iRow);
                }

                Iterator<Map.Entry<String, Vector<String>>> iter = oDataMap.entrySet().iterator();

                // The loop stops early once every chosen key has been removed.
                while (iter.hasNext() && !removeList.isEmpty()) {
                    Map.Entry<String, Vector<String>> entry = iter.next();

                    String key = entry.getKey();

                    if (removeList.contains(key)) {
                        Vector<String> oRowToDelete = entry.getValue();
                        // The row is removed directly from the data vector, the same object the
                        // table model reads.
                        m_oTableModel.getDataVector().remove(oRowToDelete);
                        iter.remove();
                        removeList.remove(key);

                    }

                }
            }
        }

    }

    /**
     * This method return String value for performance value object
     * 
     */
    private String getStringForPerfValue(PerfValue oPerfValue) {
        String strVal = null;

        Object oVal = oPerfValue.getValue();

        // A missing value is shown as "--".
        if (null == oVal) {
            strVal = "--";
        } else {
            strVal = oVal.toString();
            // Check when the data returned is internal error or not found
            if (DataQueryUtil.isAnErrorValue(strVal,
                    -1.879048191E09)
                    || DataQueryUtil.isAnErrorValue(strVal,
                            -1.879048192E09)) {
                strVal = "--";
            }
        }

        return strVal;
    }

    /**
     * Returns an empty string when no resource is set, which checkErrorValueOfResource uses to
     * leave out the "name : " prefix.
     */
    public String getResName() {
        if (m_oResource != null) {
            return m_oResource.getResName();
        } else {
            return "";
        }
    }

    private void alignComponents() {
        // The label takes a 15-pixel strip across the top edge at full width. The scroll pane
        // starts 3 pixels below the label, 2 pixels in from the left edge and 2 pixels above the
        // bottom.
        m_oLayout.putConstraint("North", m_oResNameLabel, 0, "North", this);
        m_oLayout.putConstraint("South", m_oResNameLabel, 15, "North", this);
        m_oLayout.putConstraint("West", m_oResNameLabel, 0, "West", this);
        m_oLayout.putConstraint("East", m_oResNameLabel, 0, "East", this);

        m_oLayout.putConstraint("North", m_oScrollPane, 3, "South",
                m_oResNameLabel);
        m_oLayout.putConstraint("South", m_oScrollPane, -2, "South", this);
        m_oLayout.putConstraint("West", m_oScrollPane, 2, "West", this);
        m_oLayout.putConstraint("East", m_oScrollPane, 0, "East", this);

    }

    private void addComponents() {

        add(m_oResNameLabel);
        add(m_oScrollPane);
    }

    /**
     * This method initializes resourceNameLabel
     */
    private void initResNameLable() {
        m_oResNameLabel = new JLabel(getResName(), JLabel.CENTER);

    }

    private void initPanel() {
        m_oLayout = new SpringLayout();

        setLayout(m_oLayout);
    }
    
    /**
     * This method initializes table temporarily
     */
    @Deprecated
    private void initTable() {
        // The table allows single-row selection, and column widths are set from the header text
        // before the header renderers are installed.
        m_oDataTable = new PMSTable(m_oTableModel);
        m_oDataTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        setRTPTableColumnWidth();
        m_oDataTable.setRowHeight(ROW_HEIGHT);
        m_oDataTable.setBackground(Color.WHITE);
        setHeaderProperties();
    }

    /**
     * Temporary modification to set RTP JTable header and single cell width
     * 
     */
    @Deprecated
    private void setRTPTableColumnWidth() {

        // Each column needs its header text width plus 64 pixels. If the total exceeds the screen
        // width, auto-resize is turned off and each column gets exactly that width, so the table
        // scrolls sideways; otherwise the columns stretch to fit. Example: 10 headers 80 pixels
        // wide need 800 + 640 = 1440, more than a 1280-pixel screen, so each column gets 144.
        TableColumnModel columnModel = m_oDataTable.getColumnModel();

        Toolkit toolkit = Toolkit.getDefaultToolkit();
        FontMetrics fontMetrics = toolkit.getFontMetrics(UIManager
                .getFont("Label.font"));

        final int intHeaderPlusWidth = 64;

        List<Integer> listColumnsWidth = new ArrayList<Integer>(
                columnModel.getColumnCount());

        Enumeration<TableColumn> e = columnModel.getColumns();
        while (e.hasMoreElements()) {
            listColumnsWidth.add(fontMetrics.stringWidth(e.nextElement()
                    .getHeaderValue().toString()));
        }

        int intColumnsWidth = 0;
        for (Integer i : listColumnsWidth) {
            intColumnsWidth += i;
        }

        double intScreenWidth = toolkit.getScreenSize().getWidth();

        if (intScreenWidth < intColumnsWidth + (intHeaderPlusWidth
                * listColumnsWidth.size())) {
            m_oDataTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

            int i = 0;
            Enumeration<TableColumn> col = columnModel.getColumns();
            while (col.hasMoreElements()) {
                col.nextElement().setPreferredWidth(
                        listColumnsWidth.get(i) + intHeaderPlusWidth);
                i++;
            }
        } else {
            m_oDataTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);

        }

    }

    /**
     * Sets the propeties of the header of the table.
     */
    private void setHeaderProperties() {
        // The header is made focusable so that its key listener can receive the space key.
        initHeaderMouseListener();

        TableHeadKeyListener oTableHeadKeyListener = new TableHeadKeyListener();
        m_oDataTable.getTableHeader().addKeyListener(oTableHeadKeyListener);
        m_oDataTable.getTableHeader().setFocusable(true);

        initRender();
    }

    /**
     * Initializes Renderer
     */
    private void initRender() {
        // Replaces the renderer created in initHeaderMouseListener, so m_oSortButtonRenderer,
        // which the sort handlers query, is the renderer actually installed on the columns.
        m_oSortButtonRenderer = new SortButtonRenderer();

        int iColumnCount = m_oDataTable.getColumnModel().getColumnCount();

        for (int i = 0; i < iColumnCount; i++) {
            m_oDataTable.getColumnModel().getColumn(i).setHeaderRenderer(
                    m_oSortButtonRenderer);
        }

    }

    /**
     * sets the header mouse listener
     */
    protected void initHeaderMouseListener() {
        // Column reordering is disabled, so the column indices taken from the header match the
        // model column indices used for sorting.
        m_oDataTable.getTableHeader().setReorderingAllowed(false);
        m_oDataTable.getTableHeader().addMouseMotionListener(tableMouseAdaptor);
        m_oSortButtonRenderer = new SortButtonRenderer();
        int iColumnCount = m_oDataTable.getColumnModel().getColumnCount();

        for (int i = 0; i < iColumnCount; i++) {
            m_oDataTable.getColumnModel().getColumn(i).setHeaderRenderer(
                    m_oSortButtonRenderer);
        }

        m_oDataTable.getTableHeader().addMouseListener(mouseAdapterForTableHeader);
    }

    /***************************************************************************
     * Initialize the scrollPane
     */

    private void initScrollPane() {
        m_oScrollPane = new JScrollPane(m_oDataTable);
        m_oScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        m_oScrollPane
                .setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    }

    /**
     * Listner for the column.
     * 
     * @param oMouseEvent - Mouse Event
     */
    private void dataTableHeaderMousePressed(MouseEvent oMouseEvent) {
        
        // Only left-button clicks on a non-empty table sort. A click on a new column sorts
        // ascending; a repeat click on the sorted column sorts ascending only when the renderer
        // reports state 2 for that column, and descending otherwise.
        if (0 == (oMouseEvent.getModifiers() & MouseEvent.BUTTON1_MASK)) {
            return;
        }
        if (m_oDataTable.getRowCount() <= 0) {
            return;
        }

        // The selected row is captured before sorting so it can be found again afterwards.
        int iSelectedRow = m_oDataTable.getSelectedRow();
        Vector<?> oSelectedRowVector = null;
        if (iSelectedRow > -1) {
            oSelectedRowVector = (Vector<?>) m_oTableModel.getDataVector()
                    .get(iSelectedRow);
        }

        boolean bSortType = false;
        int iCurrentColumn = m_oDataTable.getTableHeader().columnAtPoint(
                oMouseEvent.getPoint());

        if (-1 == iCurrentColumn) {
            return;
        }

        bSortType = true;
        if (iSortedCol == iCurrentColumn) {
            bSortType = m_oSortButtonRenderer.getState(iCurrentColumn) == 2;
        }

        sortColumn(iCurrentColumn, bSortType);
        m_oSortButtonRenderer.setSelectedColumn(iCurrentColumn);

        m_oSortButtonRenderer.repaint();
        m_oDataTable.repaint();
        m_oDataTable.getTableHeader().repaint();

        updateSelection(oSelectedRowVector);

    }

    /**
     * Sort the table column on the basis of passed argument. The function asks
     * for the sort order based on the passed argument.
     * 
     * @param iColNo Index of column to be sorted
     * @param bAscending true if column sorts in ascending order.
     */
    void sortColumn(int iColNo, boolean bAscending) {
        // Sorts the model's row vectors in place with RTPTableComparator and records the column
        // and order so that later refreshes can re-sort.
        RTPTableComparator oTableComparator = new RTPTableComparator(iColNo,
                bAscending, true);

        Collections.sort(m_oTableModel.getDataVector(), oTableComparator);

        iSortedCol = iColNo;

        synchronized (this) {
            this.bSortingOrder = bAscending;
        }
    }

    private void initModel() {
        initCol();
        initTableModle();
    }

    /**
     * function for the column header
     */
    protected void initCol() {

        // Column 0 is the collection time. Indicator i in the selected list becomes column i + 1,
        // with its unit in columnUnit and its id_group key in indicatorMap. Example: the third
        // selected indicator, with id 7 and group 2, becomes column 3 under the key "7_2".
        RTPSessionResource oSessionResource = m_oSessionAttributes
                .getSessionResourceForId(m_oResource.getResID());
        List<RTPIndicatorInfo> oIndicatorInfoList = oSessionResource
                .getSelectedIndicators();

        int iIndicatorCount = oIndicatorInfoList.size();

        m_arrColNames.add(0, PerfResourceMgr.getInstance().getResString(
                "COLLECTION_TIME"));

        RTPIndicatorInfo oIndicatorInfo = null;
        for (int iColNo = 0; iColNo < iIndicatorCount; iColNo++) {
            oIndicatorInfo = oIndicatorInfoList.get(iColNo);
            m_arrColNames.add(oIndicatorInfo.toString());
            columnUnit.put(iColNo + 1, oIndicatorInfo.getIndiUnit());
            
            indicatorMap.put(oIndicatorInfo.getIndiID() + "_"
                    + oIndicatorInfo.getIndicatorGroupId(), iColNo + 1);

        }
        populateIndiGrpInfo();
    }
    
    /**
     * Resets oIndiGrpIDMap to one null entry for each distinct group among the selected
     * indicators.
     */
    private void populateIndiGrpInfo() {
        int iIndiGrpID = 0;
        oIndiGrpIDMap.clear();
        RTPSessionResource oSessionResource = m_oSessionAttributes.getSessionResourceForId(m_oResource.getResID());
        List<RTPIndicatorInfo> oIndicatorInfoList = oSessionResource.getSelectedIndicators();

        for (RTPIndicatorInfo oIndiInfo : oIndicatorInfoList) {

            iIndiGrpID = oIndiInfo.getIndicatorGroupId();

            if (!oIndiGrpIDMap.containsKey(iIndiGrpID)) {
                oIndiGrpIDMap.put(iIndiGrpID, null);
            }
        }

    }
    
    /**
     * Stores oErrCode for the group, then returns 0 while any group is still null or has reported
     * 0. Once every group holds a nonzero code, it returns the code of the group visited last and
     * resets all groups to null. Example: with groups 1 and 2, a call with (1, 5) returns 0
     * because group 2 is null; a later call with (2, 7) returns 5 or 7 and resets the map.
     */
    public int getErrCodeForPanelTitle(Integer oIndiGrpID, Integer oErrCode) {
        int iVal = -1;
        int iErroCode = 0;
        int iCnt = 0;

        oIndiGrpIDMap.put(oIndiGrpID, oErrCode);

        // A null value stops the loop early, which leaves iCnt below the map size so the map is
        // not reset.
        for (Map.Entry<Integer, Integer> oEntry : oIndiGrpIDMap.entrySet()) {

            Integer oVal = oEntry.getValue();
            if (null == oVal) {
                iVal = 0;
                break;
            } else if (0 != oVal) {
                iErroCode = oVal;
            } else {
                iVal = 0;
            }
            ++iCnt;
        }

        // Once all values are set, reset and re-reuse the map
        if (iCnt == oIndiGrpIDMap.size())
            populateIndiGrpInfo();
        return (0 == iVal) ? iVal : iErroCode;
    }
    
    private void initTableModle() {
        // The model starts with zero rows; rows are added only through updataTableModel.
        m_oTableModel = new RTPTableModel(m_arrColNames, 0);
    }

    /**
     * function return the Performance data
     * 
     * @param strResID Resource Id.
     * 
     * @return ResourceIndicatorData
     */
    public ResourceIndicatorData getRTPPerfData(String strResID) {
        return m_oSessionInfo.getPerfDataForResource(strResID);
    }

    /**
     * function return the RTP session resources
     * 
     * @return oSessionResource RTPSessionResource
     */
    public RTPSessionResource getResSession() {
        return m_oSessionInfo.getSessionResourceForId(m_oResource.getResID());
    }

    /**
     * Method that can be used for getting the JTable component in the form of a
     * JTable object
     * 
     * @return JTable table
     */
    public JTable getTable() {
        return m_oDataTable;
    }

    /**
     * @return data vector as a vector object.
     */
    public Vector<?> getTableData() {
        // Returns the model's live data vector, not a copy, or an empty vector when no model
        // exists.
        Vector<?> tableData = new Vector<Object>();
        if (null != m_oTableModel)
            tableData = m_oTableModel.getDataVector();
        return tableData;
    }

    /**
     * Task: Set the shared / local objects to null.
     */
    public void setToNull() {
        // Releases the references to resources, data and components, so methods that use these
        // fields cannot run afterwards.
        m_ResMgr = null;
        m_oResNameLabel = null;
        m_arrColNames = null;
        m_oResource = null;
        m_oSessionInfo = null;
        m_oSessionAttributes = null;

        if (null != oRowMapping) {
            oRowMapping.clear();
            oRowMapping = null;
        }

        if (null != indicatorMap) {
            indicatorMap.clear();
            indicatorMap = null;
        }

        if (null != m_oScrollPane) {
            m_oScrollPane.removeAll();
            m_oScrollPane = null;
        }

        if (null != m_oTableModel) {
            m_oTableModel = null;
        }

        if (null != m_oDataTable) {
            m_oDataTable.removeAll();
            m_oDataTable = null;
        }

        m_oSortButtonRenderer = null;
        mouseAdapterForTableHeader = null;
        tableMouseAdaptor = null;
        removeAll();
    }

    public long getCurrentStatus() {
        return iCurrentStatus;
    }

    /**
     * Returns session info instance.
     */
    public RTPSessionInfo getSessionInfo() {
        return m_oSessionInfo;
    }

    /**
     * Keyboard counterpart to header clicks. The column comes from the header UI's
     * selectedColumnIndex field, read by reflection, and only the space key sorts; any key updates
     * the renderer's selected column, repaints and restores the row selection.
     */
    public class TableHeadKeyListener extends KeyAdapter {

        @Override
        public synchronized void keyPressed(KeyEvent evt) {

            int iSelectedRow = m_oDataTable.getSelectedRow();
            Vector<?> oSelectedRowVector = null;
            if (iSelectedRow > -1) {
                oSelectedRowVector = (Vector<?>) m_oTableModel
                        .getDataVector().get(iSelectedRow);
            }

            JTableHeader header = (JTableHeader) evt.getSource();

            int col = (Integer) ReflectionUtilities.getFieldByObject(header
                    .getUI(), "selectedColumnIndex");

            boolean bSortType = true;
            if (iSortedCol == col) {
                bSortType = m_oSortButtonRenderer.getState(col) == 2;
            }

            if (KeyEvent.VK_SPACE == evt.getKeyCode())
                sortColumn(col, bSortType);

            m_oSortButtonRenderer.setSelectedColumn(col);

            m_oSortButtonRenderer.repaint();
            m_oDataTable.repaint();
            m_oDataTable.getTableHeader().repaint();

            updateSelection(oSelectedRowVector);
        }

    }

    /**
     * Compares objects through their own compareTo, swapping the operands for descending order.
     * Both objects must be Comparable to each other, or the cast throws ClassCastException.
     */
    private static class ObjComparator implements Comparator<Object>, Serializable {
        private static final long serialVersionUID = 6147649068165365349L;
        private boolean isAscending = false;

        /**
         * Implements compare function.
         * 
         * @param oObj1 : object 1
         * @param oObj2 : object 2
         * 
         * @return int - result of compareTo, with the operands swapped when descending
         */
        @Override
        public int compare(Object oObj1, Object oObj2) {

            int iResult = 0;

            if (isAscending) {
                iResult = ((Comparable<Object>) oObj1).compareTo(oObj2);
            } else {
                iResult = ((Comparable<Object>) oObj2).compareTo(oObj1);
            }

            return iResult;

        }

        /**
         * Constructor for the comparator.
         * 
         * @param isAscending : If ascending order
         */
        public ObjComparator(boolean isAscending) {

            this.isAscending = isAscending;
        }
    }

    private static class RTPTableModel extends DefaultTableModel {
        private static final long serialVersionUID = 1459494605258768290L;

        public RTPTableModel(Vector<?> oVector, int iSize) {
            super(oVector, iSize);
        }

        /**
         * The table is read-only; no cell can be edited.
         */
        public boolean isCellEditable(int row, int column) {
            return false;
        }

        /**
         * A row index past the end is clamped to the last row, and a null or empty cell is
         * rewritten as "--" in the model so later reads return that text directly.
         */
        public Object getValueAt(int iRow, int iColumn) {

            int totalRowCont = getRowCount();
            
            if (iRow >= totalRowCont) {
            
                iRow = totalRowCont - 1;
            }
            
            if ((null == super.getValueAt(iRow, iColumn)) || "".equals(super.getValueAt(iRow, iColumn))) {
                DebugTracer.trace(1, "RTPTablePanel$RTPTableModel", 
                        "getValueAt", "The value is null or empty, thus refresh to '--'. iRow is " +iRow + ", Column is "+ iColumn);
                super.setValueAt("--", iRow, iColumn);
            }
            
            return super.getValueAt(iRow, iColumn);

        }
    }

    /**
     * Uses default serialization with no extra state.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
    }

    /**
     * Transient fields such as the session info, layout, comparator and mouse adapters come back
     * null after reading, because their field initializers do not run during deserialization.
     */
    private void readObject(java.io.ObjectInputStream in) throws IOException,
            ClassNotFoundException {
        in.defaultReadObject();
    }

}
