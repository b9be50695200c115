/*
 * Builds the table view of a history-data query result, shows a message panel instead when the
 * resource type is MTIE-kind or the session holds no data, and turns the same data into
 * print-preview and file-export rows. Every update goes through updateSession, which picks one of
 * three paths. In the normal path, initPanel builds a column header from the first query result,
 * then populateData fills one row per collection time. In the show-only-min-max path, one row is
 * built per indicator under a fixed header. The header array, attribute count, model and table are
 * kept in fields that showFailureReason, printPreview and save read later.
 */
package com.huawei.pms.historydata.view.table;

import com.huawei.pms.historydata.common.HistoryDataCommonUtil;
import com.huawei.pms.historydata.common.HistoryTableCellRenderer;
import com.huawei.pms.historydata.model.HistoryDataFileInfo;
import com.huawei.pms.historydata.model.IDataQueryResultModel;
import com.huawei.pms.historydata.model.IDataQuerySession;
import com.huawei.pms.historydata.model.IndicatorDataValue;
import com.huawei.pms.historydata.model.PerformanceValue;
import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pms.historydata.view.IHistoryResultPanel;
import com.huawei.pms.historydata.view.graph.HistoryDataGraphSaveUtil;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.templatemanagement.data.ThresholdInfo;
import com.huawei.pms.templatemanagement.data.filterdata.FilterComboNameValue;
import com.huawei.pmsutility.common.InvalidCsvException;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.listener.HelpLinkMouseInputAdapter;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.HelpLinkUtil;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil2;
import com.huawei.pmsutility.dataquery.common.DataQueryUtilExt;
import com.huawei.pmsutility.dataquery.common.HistoryDataConstants;
import com.huawei.pmsutility.dq.model.DataQueryTimeRage;
import com.huawei.pmsutility.dq.model.DynamicThresholdParam;
import com.huawei.pmsutility.dq.util.DataQueryASNUtil;
import com.huawei.pmsutility.dq.util.DataQueryBITSUtil;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.templates.print.PrintSupportor;
import com.swimap.iview.templates.print.tools.TablePrintable;
import com.swimap.iview.util.DebugTracer;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.print.PageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import sun.print.RasterPrinterJob;

/**
 * Table Result Panel Implementation for History Data
 */
public class HistoryTableResultPanel extends IHistoryResultPanel
{

    private static final long serialVersionUID = 6314240041905099541L;

    /**
     * Session this panel was last built from. It supplies the query result, resource info, time
     * range and result mode. Being transient, it is not serialized with the panel.
     */
    private transient IDataQuerySession session;

    /**
     * Query results taken from the session. Only element 0 is ever read, and its indicator list
     * drives every column and row.
     */
    private transient List<IDataQueryResultModel> dataModel;

    private ExtendedTable resultTable;

    /**
     * Rows shown in the table; save and printPreview read it back. It is created only when
     * dataModel is non-empty, so it can stay null, and save checks for that.
     */
    private SortableTableModel model;

    /**
     * Header objects in display order: strings for the fixed and attribute columns and
     * PerfIndicatorInfo objects for the indicator columns. In the normal layout the last entry is
     * always the failure-reason column.
     */
    private Object[] columnList;

    /**
     * Number of attribute columns after the granularity column, set by initModel.
     * showFailureReason and getDatainPrintableFormat use it to find where the indicator columns
     * begin.
     */
    private int attrListSize = 0;

    private JLabel helpLinkLabel = new JLabel();

    /**
     * Listener currently attached to helpLinkLabel, kept so it can be detached before a new one is
     * added.
     */
    private HelpLinkMouseInputAdapter mouseListener;
    /**
     * 
     * Parametric constructor
     * 
     * @param session
     *            current session
     * 
     */
    public HistoryTableResultPanel(IDataQuerySession session)
    {
        // updateSession is declared final, so this constructor call cannot reach a subclass
        // override.
        updateSession(session);
    }

    /**Adding mouse listener for help link*/
    private void addMouseListerForHelpLink()
    {
        // Removing the previous listener first keeps repeated no-data updates from stacking
        // several listeners on the same label.
        if (null != mouseListener)
        {
            helpLinkLabel.removeMouseListener(mouseListener);
            helpLinkLabel.removeMouseMotionListener(mouseListener);
        }
        mouseListener = new HelpLinkMouseInputAdapter(this);
        helpLinkLabel.addMouseListener(mouseListener);
        helpLinkLabel.addMouseMotionListener(mouseListener);
    }
    /**
     * Resize columns
     */
    private void resizeColumns() {
        // Below 8 columns the table stretches to fill the viewport. From 8 columns up, auto-resize
        // is switched off and each column gets 150 px, so inside the scroll pane a wide table
        // scrolls sideways instead of squeezing its columns.
        int columnCount = resultTable.getColumnCount();
        if (columnCount  < 8) {
            resultTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
            // This will allow the table to occupy space 100 percent if column used is less
            resultTable.setMinimumSize(new Dimension(getWidth(), getHeight()));
        } else {
            resultTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            resultTable.setColumnResizeMenuInvisible();

            TableColumnModel columnModel = resultTable.getColumnModel();

            // Every column gets the same preferred width, including hidden ones such as the
            // failure-reason column.
            for (Enumeration<TableColumn> e = columnModel.getColumns(); e.hasMoreElements(); )
            {
                TableColumn column = e.nextElement();
                column.setPreferredWidth(150);
            }
        }
    }



    /**
     * Populate the model data
     */
    private void populateData()
    {
        // keep model in any case to send some response to the user.
        List<IndicatorDataValue> oListEachIndi = new ArrayList<>(10);

        // Each data has all indicator data contained within it.
        // For now there is only data.
        IDataQueryResultModel oEachData = dataModel.get(0);
        // Each IndicatorDataValue holds one indicator's whole time series. The first indicator's
        // series length sets the row count for all indicators.
        oListEachIndi.addAll(oEachData.getIndicatorData());
        Vector<Vector<Object>> oRowValues = new Vector<>();
        // Computed once per populate, because it only depends on the session's two granularities.
        // It is passed down so formatDataValue can skip threshold checks on aggregated data.
        boolean isAggregatedData = isAggregateData();
        DynamicThresholdParam dynamicParam = DataQueryASNUtil.getDynamicThresholdParam();
        // jsize is the number of time rows, iSize the number of indicators. The loops go row by
        // row and, inside each row, indicator by indicator, matching the column order initModel
        // built.
        int jsize = (oListEachIndi.get(0)).getPerfValue().size();
        int iSize = oListEachIndi.size();
        long collectiontime = -1;

        // Each row's cells per indicator are: the value, then max if enabled, then min if enabled.
        // Example: 2 indicators with both max and min on gives 6 cells per row.
        for (int j = 0; j < jsize; j++) {
            Vector<Object> oValues = new Vector<>();
            for (int i = 0; i < iSize; i++) {
                IndicatorDataValue oIndi = oListEachIndi.get(i);
                PerformanceValue oVal = null;
                PerformanceValue maxoVal = null;
                PerformanceValue minoVal = null;
                try {
                    // If an indicator's series is shorter than the first one, this get throws. The
                    // catch then leaves oVal null, and a null cell is still added so later cells
                    // keep their column positions.
                    oVal = oIndi.getPerfValue().get(j);
                    // here for max and min data, we need to get via time stamp
                    // since max/min val of first indi might be present at different point of time
                    collectiontime = oVal.getCollectionTime().getTimeInMillis();

                    // Max/min cells exist only when aggregation support is present and the session
                    // says it holds max/min lists. The same test guards the column headers in
                    // initModel, so cells and headers agree.
                    if (DataQueryUtil.doesMinMixDataAggregationExist() && session.isMinMaxDataListPresent()) {
                        int maxmincolsize = 0;
                        if (HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == ProfileSettings.getInstance()
                                .getShowMaxAggregation()) {
                            maxmincolsize = (oListEachIndi.get(0)).getMaxPerfValues().size();


                            // The max entry is found by matching collection time, not by position.
                            // Example: the row's value is at 10:00, and the max list holds 09:45
                            // and 10:00, so the second entry is taken. The loop bound comes from
                            // the first indicator's max list.
                            for (int k = 0; k < maxmincolsize; k++) {
                                long maxcollectiontime = oIndi.getMaxPerfValues().get(k)
                                        .getCollectionTime().getTimeInMillis();
                                if (collectiontime == maxcollectiontime) {
                                    maxoVal = oIndi.getMaxPerfValues().get(k);
                                    break;
                                }
                            }

                            // When no max entry shares the row's timestamp, a "--" placeholder
                            // with a fixed error code fills the cell, so the row keeps its column
                            // count.
                            if (null == maxoVal) {
                                maxoVal = new PerformanceValue();
                                maxoVal.setStrPerfValue("--");
                                maxoVal.setRealValue("--");
                                maxoVal.setIerrorCode(1074200619);
                            }
                        }
                        // Min lookup mirrors the max lookup above, reusing maxmincolsize with the
                        // first indicator's min-list size.
                        if (HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == ProfileSettings.getInstance()
                                .getShowMinAggregation()) {
                            maxmincolsize = (oListEachIndi.get(0)).getMinPerfValues().size();


                            for (int k = 0; k < maxmincolsize; k++) {
                                long mincollectiontime = oIndi.getMinPerfValues().get(k)
                                        .getCollectionTime().getTimeInMillis();
                                if (collectiontime == mincollectiontime) {
                                    minoVal = oIndi.getMinPerfValues().get(k);
                                    break;
                                }
                            }

                            if (null == minoVal) {
                                minoVal = new PerformanceValue();
                                minoVal.setStrPerfValue("--");
                                minoVal.setRealValue("--");
                                minoVal.setIerrorCode(1074200619);
                            }
                        }
                    }


                    // Display text switches to scientific notation only for non-empty values that
                    // are not "--" or "NA" and that DataQueryUtil2 judges scientific for the
                    // indicator's data type.
                    String strPerfValue = oIndi.getPerfValue().get(j).getStrPerfValue();
                    if ((!strPerfValue.isEmpty()) && (!strPerfValue.equals("--"))
                            && (!oVal.toString().equals("NA"))
                            && (DataQueryUtil2.isScientificData(strPerfValue, oIndi.getIndicatorInfo()
                                    .getDataType()))) {
                        oVal.setStrPerfValue(DataQueryUtil2.transToScientific(strPerfValue));
                    }
                } catch (IndexOutOfBoundsException e) {
                    // The exception is only traced. The row is still built, with whatever oVal,
                    // maxoVal and minoVal were set before the failure.
                    DebugTracer.trace(e);
                }
                // Threshold flags, tooltip, unit and data type are written onto the value object
                // itself, which the cell renderer later reads.
                formatDataValue(oIndi, oVal, isAggregatedData, dynamicParam);

                // The PerformanceValue object, not its string, is stored in the cell.
                // showFailureReason later picks these objects out of the row by type.
                oValues.add(oVal);

                // The same condition as above is checked again, so max and min cells are added
                // only where they were looked up.
                if ((DataQueryUtil.doesMinMixDataAggregationExist()) && (session.isMinMaxDataListPresent())) {
                    if (HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == ProfileSettings.getInstance()
                            .getShowMaxAggregation()) {
                        formatDataValue(oIndi, maxoVal, isAggregatedData, dynamicParam);
                        oValues.add(maxoVal);
                    }
                    if (HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == ProfileSettings.getInstance()
                            .getShowMinAggregation()) {
                        formatDataValue(oIndi, minoVal, isAggregatedData, dynamicParam);
                        oValues.add(minoVal);
                    }
                }
            }
            // Here add the entire values list at one go to maintain row value
            // mapping

            oRowValues.add(oValues);
        }
        // Per-indicator cells are collected first, then prefixed with the resource, time,
        // granularity and attribute columns in a separate pass.
        addRowDataToModel(oListEachIndi, oRowValues);
    }

    /**
     * Marks a value as threshold-crossed and attaches a tooltip, then copies the unit and data
     * type onto it. A null value, such as one left by a failed lookup, is ignored.
     */
    private void formatDataValue(IndicatorDataValue oIndi, PerformanceValue oVal, boolean isAggregatedData,
            DynamicThresholdParam dynamicParam) {
        if (oVal == null) {
            return;
        }
        // Static thresholds are checked only when the profile shows exceptions, the data is not
        // aggregated, and the indicator has thresholds. They are also skipped when dynamic TCA is
        // on and lists this indicator.
        if (ProfileSettings.getInstance().isShowException() && (!isAggregatedData)
                && (null != oIndi.getThresholdInfo())) {
            if (null == dynamicParam || !dynamicParam.isSupportDynamicTCA()
                    || !dynamicParam.getIndicatorList().contains(oIndi.getIndicatorInfo().getIndiID())) {
                for (ThresholdInfo oThresInfo : oIndi.getThresholdInfo()) {
                    // Once any monitored threshold marks the value crossed, the remaining
                    // thresholds are skipped, so the tooltip describes the first one crossed. A
                    // value already flagged on entry is not re-evaluated.
                    if ((null != oThresInfo) && (oThresInfo.isMonitor()) && (!oVal.isThreshHoldCrossed())) {
                        oVal.setThreshHoldCrossed(HistoryDataCommonUtil.comparePerformance(oVal, oThresInfo,
                                oIndi.getIndicatorInfo()));
                        if (oVal.isThreshHoldCrossed()) {
                            oVal.setTooltipText(HistoryDataCommonUtil.constructToolTip(oThresInfo));
                        }
                    }
                }
            }
        }

        // The unit is set only for indicators that support KMG scaling. The data type is always
        // set.
        PerfIndicatorInfo indicatorInfo = oIndi.getIndicatorInfo();
        if (HistoryDataCommonUtil.isIndicatorSupportKMG(indicatorInfo)) {
            oVal.setUnit(indicatorInfo.getIndiUnit());
        }
        oVal.setIndicatorDataType(indicatorInfo.getDataType());
    }

    /**
     * Adds one model row per time row, laid out as resource name, collection time text, query
     * granularity, attribute values, then the indicator cells from oRowValues.
     */
    private void addRowDataToModel(List<IndicatorDataValue> oListEachIndi, Vector<Vector<Object>> oRowValues)
    {
        // Time text for every row comes from the first indicator's series at that row index, so
        // the rows follow the first indicator's timestamps.
        IndicatorDataValue indi = oListEachIndi.get(0);
        int valueSize = oRowValues.size();
        for (int row = 0; row < valueSize; row++)
        {
            // Adding Resource Name
            Vector<Object> oValues = new Vector<>();
            // Only non-null attribute values are added, matching initModel, which also skips null
            // attribute headers.
            oValues.add(session.getResourceInfo().getResName());

            // Take time value from indicator - will always be the same
            PerformanceValue oVal = indi.getPerfValue().get(row);
            String strTime = CommonUtility.getStringTime(oVal.getCollectionTime());
            oValues.add(strTime);

            // The granularity object itself is stored. getDatainPrintableFormat stores its
            // toString form instead.
            oValues.add(session.getDqTemplateInfo().getTimeRange().getGranularity());
            List<FilterComboNameValue> attrList = indi.getAttributeList();
            if (null != attrList && !attrList.isEmpty()) {
                for (FilterComboNameValue attrNameValue : attrList) {
                    if (null != attrNameValue) {
                        oValues.add(attrNameValue.getValue());
                    }
                }
            }
            int size = oRowValues.get(row).size();
            for (int k = 0; k < size; k++) {
                oValues.add(oRowValues.get(row).get(k));
            }
            // The rows are added unsorted; the single sort below orders them all at once after the
            // last row is added.
            model.addRow(oValues);
        }

        // Sort the model data by 2nd column - time stamp by default
        model.sortByColumn(1, false);
        // Run after the rows are in, so the granularity column's renderer receives its data-type
        // label.
        setResDataType();
    }

    /**
     * Records a data-type message for this resource and granularity in the renderer's config map,
     * keyed as resource name, "#", granularity. It returns early when the renderer is not a
     * HistoryTableCellRenderer or when the time range lacks a start or end.
     */
    private void setResDataType()
    {

        // Column 2 is the granularity column, which setCellRenderers gave its own
        // HistoryTableCellRenderer instance.
        Object cellRenderer = resultTable.getCellRenderer(0, 2);
        if (!(cellRenderer instanceof HistoryTableCellRenderer))
        {
            return;
        }

        DataQueryTimeRage timeRange = session.getDqTemplateInfo().getTimeRange();
        if (timeRange.getStartTime() == null || timeRange.getEndTime() == null)
        {
            return;
        }
        Map<String, String> resDataTypeConfig = ((HistoryTableCellRenderer) cellRenderer).getResDataTypeConfig();
        String resName = session.getResourceInfo().getResName();
        GranularityModel instanceGran = session.getResourceInfo().getGranularity();
        GranularityModel dataGran = timeRange.getGranularity();
        // This is end time minus start time in milliseconds, and it is passed as is.
        long timeBucket = timeRange.getEndTime().getTimeInMillis() - timeRange.getStartTime().getTimeInMillis();

        // The message depends on the resource's own granularity, the query granularity and the
        // span of the time range. The final argument is passed as false.
        String dataType = DataQueryUtilExt.getHistoryDataTypeMessage(instanceGran, dataGran, timeBucket, false);

        // A second query for the same resource and granularity overwrites the earlier entry rather
        // than adding a new one.
        resDataTypeConfig.put(resName + "#" + dataGran, dataType);

    }
    /**
     * Initialize the panel
     */
    private void initPanel() {
        // Order matters: the model must exist before the table wraps it, and the table must exist
        // before columns can be resized, given renderers or hidden.
        initModel();
        initTable();
        resizeColumns();
        setCellRenderers();
        // Hidden here rather than omitted, so column indexes stay the same whether the failure
        // reason is shown or not.
        if (!ProfileSettings.getInstance().isShowFailureReason() ) {
            resultTable.hideColumn(columnList.length - 1);
        }
        JScrollPane pane = new JScrollPane();
        pane.setViewportView(resultTable);
        setLayout(new GridLayout(1, 1));
        add(pane);
    }

    /**
     * Set the cell renderes for the table
     */
    private void setCellRenderers()
    {
        // Each column gets its own renderer instance and is made sortable. The last column then
        // has its renderer replaced.
        int size = columnList.length;
        for (int i = 0; i < size; i++)
        {
            resultTable.getColumnModel().getColumn(i).setCellRenderer(new HistoryTableCellRenderer());
            resultTable.setColumnSortable(i, true);
        }
        // The failure-reason column gets its own renderer and a check-box-based editor that
        // receives this panel.
        resultTable.getColumnModel().getColumn(columnList.length - 1).setCellRenderer(new FailureReasonTableRender());
        resultTable.getColumnModel().getColumn(columnList.length - 1)
                .setCellEditor(new FailureReasonTableEditor(new JCheckBox(), this));
    }

    /**
     * Initialize the table
     */
    private void initTable()
    {
        resultTable = new ExtendedTable(model);
        // Fixed column order keeps the view positions that setCellRenderers, hideColumn and
        // setResDataType address by index equal to the model positions.
        resultTable.getTableHeader().setReorderingAllowed(false);
        resultTable.setSortableClickCount(1);
    }

    /**
     * Initialize the model
     */
    private void initModel()
    {
        // With no data nothing is built, and model and columnList keep their earlier values, which
        // may be null.
        if (null != dataModel && !dataModel.isEmpty())
        {
            // each data has all values - get first data
            IDataQueryResultModel oEachData = dataModel.get(0);

            List<IndicatorDataValue> oListData = oEachData.getIndicatorData();
            int datalistsize = oListData.size();
            // Counts header slots per indicator: 1 for the value, plus one each for max and min
            // when shown. Example: both shown gives 3; only one gives 2; neither gives 1.
            int maxminsize = 1;
            if (DataQueryUtil.doesMinMixDataAggregationExist() && session.isMinMaxDataListPresent()) {
                if ((HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == ProfileSettings.getInstance()
                        .getShowMaxAggregation())
                        && (HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == ProfileSettings.getInstance()
                                .getShowMinAggregation())) {
                    maxminsize = maxminsize + 2;
                } else if (HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == ProfileSettings.getInstance()
                        .getShowMaxAggregation()) {
                    maxminsize++;
                } else if (HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == ProfileSettings.getInstance()
                        .getShowMinAggregation()) {
                    maxminsize++;
                }
            }
            // The attribute columns come from the first indicator's attribute list, and that
            // list's size is stored for later index arithmetic.
            List<FilterComboNameValue> attrList = oListData.get(0).getAttributeList();
            if (null != attrList && !attrList.isEmpty())
                attrListSize = attrList.size();
            else
                attrListSize = 0;
            // The fixed 4 counts the alias, time, granularity and failure-reason columns. Example:
            // 2 attributes and 3 indicators with max and min gives 4 + 2 + 3 × 3 = 15 headers.
            columnList = new Object[4 + attrListSize + datalistsize * maxminsize];
            PerfIndicatorInfo indicatorInfo;
            int iIndex = 0;
            // The first column is headed by the session's alias name. It holds the resource name
            // in each row.
            columnList[iIndex++] = session.getAliasName();
            columnList[iIndex++] = PerfResourceMgr.getInstance().getResString("NEWDQ.COLTIME");
            columnList[iIndex++] = PerfResourceMgr.getInstance().getResString("NEWDQ.GRAN");
            // Attribute headers are looked up as resource-string keys taken from each attribute's
            // name.
            if (0 < attrListSize) {
                for (FilterComboNameValue attrNameValue : attrList) {
                    if (null != attrNameValue) {
                        columnList[iIndex++] = PerfResourceMgr.getInstance().getResString(attrNameValue.getName());
                    }
                }
            }
            int size = oListData.size();
            for (int i = 0; i < size; i++)
            {

                // Take the indicator name list from it
                indicatorInfo = oListData.get(i).getIndicatorInfo();
                // The indicator header is the PerfIndicatorInfo object itself. Its max and min
                // headers are derived from its toString form.
                columnList[iIndex++] = indicatorInfo;
                if (DataQueryUtil.doesMinMixDataAggregationExist() && session.isMinMaxDataListPresent()) {
                    if (HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == ProfileSettings.getInstance()
                            .getShowMaxAggregation()) {
                        columnList[iIndex++] = PMSUtil.getMaxMinIndicatorName(indicatorInfo.toString(), true);
                    }
                    if (HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == ProfileSettings.getInstance()
                            .getShowMinAggregation()) {
                        columnList[iIndex++] = PMSUtil.getMaxMinIndicatorName(indicatorInfo.toString(), false);
                    }
                }
            }
            // The failure-reason header goes into the slot after the last indicator column.
            columnList[iIndex] = PerfResourceMgr.getInstance().getResString("NEWDQ.FAILUREREASON");
            model = new HistoryDataTableModel(columnList);
        }
    }

    /**
     * Clears the objects
     */
    @Override
    public void clearObjects()
    {
        // Drops the query results, header and table, and empties the panel. model is left as it
        // is, so printPreview's null check on columnList is what stops it afterward.
        if (null != dataModel)
        {
            dataModel.clear();
        }
        columnList = null;
        resultTable = null;
        this.removeAll();
    }

    /**
     * Updates the session
     * 
     * @param session
     *            Dataquery session
     */
    @Override
    public final void updateSession(IDataQuerySession session)
    {
        // The panel is rebuilt from scratch on every call, so all old children are removed before
        // the type and data checks.
        this.session = session;
        this.dataModel = this.session.getQueryResult();
        this.removeAll();
        // MTIE-kind resource types get a "not supported" message and no table.
        int resTypeId = session.getDqTemplateInfo().getResourceInfo().getResTypeInfo().getResourceTypeId();
        if (DataQueryBITSUtil.isMTIE_Kind(resTypeId)) {
            showBITSDQNotSupported();
            return;
        }
        // With no data, a message naming the resource is shown, together with a help link for
        // possible causes, inside a scroll pane.
        if (!session.isDataPresent())
        {
            // Must run before setMessageWithHelpLink, which receives the freshly created listener.
            addMouseListerForHelpLink();
            JScrollPane pane = new JScrollPane();
            JPanel nodataPanel = new JPanel();
            setLayout(new GridLayout(1, 1));
            StringBuffer strMsg = new StringBuffer();
            strMsg.append(PerfResourceMgr.getInstance().getResString("NO_DATA") + " [" + session.getDqTemplateInfo().getResourceInfo().getResName()
                    + " ]");
            HelpLinkUtil.setMessageWithHelpLink(new Object[] { nodataPanel, mouseListener, helpLinkLabel,
                strMsg.toString(), PerfResourceMgr.getInstance().getResString("NO_DATA_POSSIBLE_CAUSES"),
                1074200739 });
            nodataPanel.setLayout(new GridBagLayout());
            nodataPanel.add(helpLinkLabel, new GridBagConstraints(0, 0, 0, 1, 0, 0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(0, 5, 0, 5), 0, 0));
            pane.setViewportView(nodataPanel);
            add(pane);
        }
        else if (!ProfileSettings.getInstance().isShowOnlyMinMaxData())
        {
            // Normal layout: one row per collection time with value, max and min columns per
            // indicator.
            initPanel();
            populateData();
        }
        else {
            // Min-max-only layout: one row per indicator under a fixed header.
            initMinMaxPanel();
            populateMinMaxData();
        }
    }

    /**
     * Method to show the Failure Reason
     *
     */
    public void showFailureReason(int row) {
        // Collects every PerformanceValue cell in the given row, in column order, skipping the
        // string and granularity cells.
        List<PerformanceValue> valueList = new ArrayList<>();
        PerformanceValue performanceValue;
        Object rowdata = model.getDataVector().get(row);
        if (null != rowdata && (rowdata instanceof Vector<?>)) {
            for (Object object : (Vector<?>) rowdata) {
                if (object instanceof PerformanceValue) {
                    performanceValue = (PerformanceValue) object;
                    valueList.add(performanceValue);
                }
            }
        }
        // Indicator header count: all columns minus alias, time, granularity, failure reason and
        // the attributes. Example: 15 columns with 2 attributes gives 9 names.
        String[] cols = new String[model.getColumnCount() - 4 - attrListSize];
        int index = 0;
        int size = model.getColumnsName().length;
        // Starts at index 3 + attrListSize, the first indicator column, and stops before the
        // failure-reason column. With 2 attributes and 15 columns this reads indexes 5 to 13.
        for (int i = (4 + attrListSize) - 1; i < size - 1; i++) {
            cols[index] = model.getColumnsName()[i];
            index++;
        }
        // The dialog pairs these names with the row's values by position.
        new FailureReasonDailog(cols, valueList).setVisible(true);
    }
    /**
     * Prints the preview
     */
    @Override
    public void printPreview()
    {
        // Nothing to print before a table has been built, or after clearObjects.
        if (null == model || null == columnList)
        {
            return;
        }
        // The normal layout drops the trailing failure-reason column. The min-max header has no
        // such column, so all of it is printed.
        int columnSize = columnList.length - 1;
        if (ProfileSettings.getInstance().isShowOnlyMinMaxData()){
            columnSize = columnList.length;
        }
        String[] colString = new String[columnSize];
        for (int i = 0, size = columnSize; i < size; i++)
        {
            colString[i] = columnList[i].toString();
        }
        Vector<Vector<String>> data = new Vector<>();
        Vector<Object> eachrow;
        for (int i = 0, size1 = model.getDataVector().size(); i < size1; i++)
        {
            // Each cell is printed as its toString text. Null cells are skipped, so such a row
            // comes out shorter than the header.
            eachrow = (Vector<Object>) (model.getDataVector().get(i));
            Vector<String> row = new Vector<>();
            for (Object obj : eachrow) {
                if (null != obj) {
                    row.add(obj.toString());
                }
            }
            data.add(row);
        }
        // The printable carries the current user name, the headers and the rows. The row count is
        // also used as the page count passed to preview.
        TablePrintable tablePrintable = new TablePrintable(" ", PerfModule.getSecurityInterface().getUsername(), "", colString,
                data, data.size(), false);
        int iPageCount = data.size();
        PageFormat pageFormat = new PageFormat();
        pageFormat.setOrientation(PageFormat.LANDSCAPE);
        // The preview is shown in landscape over the main frame.
        PrintSupportor.preview(PMSFrameworkUtil.getMainFrame (), tablePrintable, iPageCount, pageFormat,null);

        // The print operation is logged only when RasterPrinterJob.shapeTextProp is set.
        if (RasterPrinterJob.shapeTextProp)
        {
            PMSUtil.logTheOperation(2, PerfResourceMgr.getInstance().getResString(
                    "DQ_PRINT_OPR"), 0);
        }
    }
    /**
     * Saves the report
     * 
     * @param file
     *            File info
     * @return The saving status
     */
    @Override
    public boolean save(HistoryDataFileInfo file)
    {
        // Builds the header and rows in one of three ways, then writes them with the file's type
        // and encoding.
        String[] colString;
        List<List<String>> printableData;
        if (model != null)
        {
            // Min-max export needs both the min-max-only profile setting and table result mode.
            // Otherwise the normal export is used.
            if ((ProfileSettings.getInstance().isShowOnlyMinMaxData())
                    && (HistoryDataConstants.RESULTMODE.NEWDQ_TABLEMODE == session.getResultMode())) {
                colString = new String[model.getColumnCount()];
                for (int i = 0; i < model.getColumnCount(); i++) {
                    colString[i] = model.getColumnName(i);
                }
                printableData = new ArrayList<>(getMinMaxDatainPrintableFormat());
            } else {
                // The normal export leaves out the last model column, the failure reason.
                colString = new String[model.getColumnCount() - 1];
                for (int i = 0; i < model.getColumnCount() - 1; i++) {
                    colString[i] = model.getColumnName(i);
                }
                printableData = new ArrayList<>(getDatainPrintableFormat());
            }
        }
        else
        {
            // Without a model the export holds one header cell: the no-data text followed by the
            // resource name in quotes, and no rows.
            colString = new String[1];
            printableData = new ArrayList<>(0);
            colString[0] = PerfResourceMgr.getInstance().getResString("NO_DATA")
                    + "\"" + session.getDqTemplateInfo().getResourceInfo().getResName() + "\"";
        }

        try
        {
            TablePrintable tablePrintable = DataQueryUtil2.getTablePrintable(PerfResourceMgr.getInstance().getResString(
                    "DATA_QUERY_FRAME"), printableData, colString, file.getFileSavebleType());
            tablePrintable.setOpenFileEnable(false);

            // Opening the saved file is disabled on the printable before saving. The result is
            // whatever saveToFileNoCheck returns.
            return PrintSupportor.saveToFileNoCheck(PMSFrameworkUtil.getMainFrame (), file.getSelectedFilePath(), tablePrintable,
                    file.getFileSavebleType(), file.getSelectedEncode());
        }
        catch (InvalidCsvException e)
        {
            // Invalid CSV content is only traced, and the save reports failure.
            DebugTracer.trace(1, HistoryTableResultPanel.class.getName(), "save",
                    "Export data contains invalid Csv string");
            return false;
        }
    }

    /**
     * Method to get the data in printable format (Header and rows)
     * 
     * @return data and header in printable format
     */
    private Vector<Vector<String>> getDatainPrintableFormat()
    {
        // A header count of 1 makes the indicator loop below start at index 0, so every indicator
        // is included.
        final int iHeaderCount = 1;

        IndicatorDataValue oIndi;
        PerformanceValue oVal;
        // keep model in any case to send some response to the user.
        List<IndicatorDataValue> listEachIndi = new ArrayList<>(10);

        // Each data has all indicator data contained within it.
        // For now there is only data.
        IDataQueryResultModel eachData = dataModel.get(0);
        listEachIndi.addAll(eachData.getIndicatorData());

        Vector<Vector<String>> rowValues = new Vector<>();
        Vector<Vector<String>> printableData = new Vector<>();

        // Same row and cell layout as populateData, but cells are added as converted strings, so
        // the export matches the table's column order.
        int jsize = (listEachIndi.get(0)).getPerfValue().size();
        int iSize = listEachIndi.size();
        long collectiontime = -1;
        for (int j = 0; j < jsize; j++)
        {
            Vector<String> values = new Vector<>();
            for (int i = iHeaderCount - 1; i < iSize; i++)
            {
                oIndi = listEachIndi.get(i);
                PerformanceValue maxoVal = null;
                PerformanceValue minoVal = null;
                oVal = oIndi.getPerfValue().get(j);

                // Reset for each indicator, so a null value gets -1 as its time. That matches no
                // max or min entry, and those cells get the placeholder.
                collectiontime = -1;
                if(null != oVal) {
                    collectiontime = oVal.getCollectionTime().getTimeInMillis();
                }

                // Unlike populateData, max/min presence is checked on each indicator rather than
                // on the session.
                if (DataQueryUtil.doesMinMixDataAggregationExist() && oIndi.isMinMaxDataPresent()) {
                    int maxmincolsize = 0;
                    if (HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == ProfileSettings.getInstance()
                            .getShowMaxAggregation()) {
                        maxmincolsize = (listEachIndi.get(0)).getMaxPerfValues().size();

                        for (int k = 0; k < maxmincolsize; k++) {
                            long maxcollectiontime = oIndi.getMaxPerfValues().get(k)
                                    .getCollectionTime().getTimeInMillis();
                            if (collectiontime == maxcollectiontime) {
                                maxoVal = oIndi.getMaxPerfValues().get(k);
                                break;
                            }
                        }

                        if (null == maxoVal) {
                            maxoVal = new PerformanceValue();
                            maxoVal.setStrPerfValue("--");
                            maxoVal.setRealValue("--");
                            maxoVal.setIerrorCode(1074200619);
                        }
                    }
                    if (HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == ProfileSettings.getInstance()
                            .getShowMinAggregation()) {
                        maxmincolsize = (listEachIndi.get(0)).getMinPerfValues().size();


                        for (int k = 0; k < maxmincolsize; k++) {
                            long mincollectiontime = oIndi.getMinPerfValues().get(k)
                                    .getCollectionTime().getTimeInMillis();
                            if (collectiontime == mincollectiontime) {
                                minoVal = oIndi.getMinPerfValues().get(k);
                                break;
                            }
                        }

                        if (null == minoVal) {
                            minoVal = new PerformanceValue();
                            minoVal.setStrPerfValue("--");
                            minoVal.setRealValue("--");
                            minoVal.setIerrorCode(1074200619);
                        }
                    }
                }

                // getConvertedValue appends the formatted text to values, so the call order here
                // fixes the value, max, min order.
                HistoryDataCommonUtil.getConvertedValue(oVal, oIndi, values);

                if ((DataQueryUtil.doesMinMixDataAggregationExist()) && (oIndi.isMinMaxDataPresent())) {
                    if (HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == ProfileSettings.getInstance()
                            .getShowMaxAggregation()) {
                        HistoryDataCommonUtil.getConvertedValue(maxoVal, oIndi, values);
                    }
                    if (HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == ProfileSettings.getInstance()
                            .getShowMinAggregation()) {
                        HistoryDataCommonUtil.getConvertedValue(minoVal, oIndi, values);
                    }
                }
            }

            // Here add the entire values list at one go to maintain row value
            // mapping
            rowValues.add(values);
        }

        // take listEachIndi for further use
        oIndi = listEachIndi.get(0);

        // Second pass: prefix each row with resource name, time text, granularity text and
        // attribute values, as addRowDataToModel does.
        iSize = rowValues.size();
        for (int iRow = 0; iRow < iSize; iRow++)
        {
            Vector<String> values = new Vector<>();
            // Adding Resource Name
            values.add(session.getResourceInfo().getResName());

            // Take time value from indicator - will always be the same
            oVal = oIndi.getPerfValue().get(iRow);
            String strTime = CommonUtility.getStringTime(oVal.getCollectionTime());
            values.add(strTime);

            // The granularity is converted to text here because the export rows hold only strings.
            values.add(session.getDqTemplateInfo().getTimeRange().getGranularity().toString());


            // attrListSize comes from the last initModel, and the values come from the first
            // indicator's attribute list.
            if (0 < attrListSize) {
                for (FilterComboNameValue nameValue : (listEachIndi.get(0)).getAttributeList()) {
                    values.add(nameValue.getValue());
                }
            }

            for (int k = 0; k < rowValues.get(iRow).size(); k++)
            {
                values.add(rowValues.get(iRow).get(k));
            }

            printableData.add(values);
        }

        // Sorted on column 1, the time text, with the same flag the table uses, so exported rows
        // follow the table's default order.
        HistoryDataTableComparitor oTableComparator = new HistoryDataTableComparitor(1, false);
        Collections.sort(printableData, oTableComparator);

        return printableData;
    }
    /**
     * True only when both granularities are set and their values differ, meaning the query
     * granularity is not the resource's native one.
     */
    private boolean isAggregateData()
    {
        boolean bValue = false;
        if (null != session.getDqTemplateInfo().getTimeRange().getGranularity() && (null != session.getResourceInfo().getGranularity())) {
            bValue = session.getDqTemplateInfo().getTimeRange().getGranularity()
                    .getValue() != session.getResourceInfo()
                    .getGranularity().getValue();
        }
        return bValue;
    }

    /**
     * Adds a centred message for MTIE-kind resources in place of the table. updateSession returns
     * right after this.
     */
    private void showBITSDQNotSupported()
    {
        JPanel notSupportedPanel = new JPanel();
        notSupportedPanel.setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.CENTER;
        StringBuffer notSupportedLabel = new StringBuffer();
        // The resource text is wrapped in HTML CENTER tags so a multi-line message stays centred
        // in the label.
        notSupportedLabel.append("<HTML><CENTER>");
        notSupportedLabel.append(PerfResourceMgr.getInstance().getResString("BITS_DQ_NOT_SUPPORTED_INDICATOR_THEME"));
        notSupportedLabel.append("</CENTER></HTML>");
        JLabel lbl = new JLabel(notSupportedLabel.toString());
        notSupportedPanel.add(lbl, gridBagConstraints);
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        add(notSupportedPanel, gridBagConstraints);
    }

    /**
     * Same build order as initPanel, but with the fixed min-max header, and no failure-reason
     * column to hide.
     */
    private void initMinMaxPanel()
    {
        initMinMaxModel();
        initTable();
        resizeColumns();
        setMinMaxTableCellRenderers();
        JScrollPane pane = new JScrollPane();
        pane.setViewportView(resultTable);
        setLayout(new GridLayout(1, 1));
        add(pane);
    }

    /**
     * Uses the fixed min-max header, independent of indicators and attributes. Nothing is built
     * when there is no data.
     */
    private void initMinMaxModel()
    {
        if (null != dataModel && !dataModel.isEmpty())
        {
            // attrListSize is not reset on this path and keeps its previous value.
            columnList = PerfConstants.getSHOW_ONLY_MIN_MAX_HEAD();
            model = new HistoryDataTableModel(columnList);
        }
    }

    /**
     * Only a cell renderer and sorting are set. There is no failure-reason editor in this layout.
     */
    private void setMinMaxTableCellRenderers()
    {
        int size = columnList.length;
        for (int i = 0; i < size; i++)
        {
            resultTable.getColumnModel().getColumn(i).setCellRenderer(new HistoryTableCellRenderer());
            resultTable.setColumnSortable(i, true);
        }
    }

    /**
     * Populate the model data for show only min and max
     */
    private void populateMinMaxData()
    {
        // keep model in any case to send some response to the user.
        List<IndicatorDataValue> oListEachIndi = new ArrayList<>(10);

        // Each data has all indicator data contained within it.
        // For now there is only data.
        IDataQueryResultModel oEachData = dataModel.get(0);
        oListEachIndi.addAll(oEachData.getIndicatorData());
        PerformanceValue oVal = null;
        IndicatorDataValue oIndi = null;
        Vector<Vector<Object>> oRowValues = new Vector<>();

        // Builds one row per indicator, with that indicator's values in series order. This is the
        // transpose of the normal layout.
        for (int i = 0; i < oListEachIndi.size(); i++)
        {
            Vector<Object> oValues = new Vector<>();
            oIndi = oListEachIndi.get(i);

            for (int j = 0; j < (oIndi.getPerfValue().size()); j++)
            {
                oVal = oIndi.getPerfValue().get(j);
                // Positions that DataQueryUtil2 flags as time columns show the min/max time text
                // instead of a value.
                if (DataQueryUtil2.isTimeColumn(j))
                {
                    oVal.setStrPerfValue(oVal.getMinMaxValueTimeStr());
                }
                else
                {

                    String strPerfValue = oVal.getStrPerfValue();
                    if ((!strPerfValue.isEmpty()) && (!strPerfValue.equals("--"))
                            && (!oVal.toString().equals("NA"))
                            && (DataQueryUtil2.isScientificData(strPerfValue, oIndi.getIndicatorInfo().getDataType())))
                    {
                        oVal.setStrPerfValue(DataQueryUtil2.transToScientific(strPerfValue));
                    }
                    // Value positions always get the static threshold check when exceptions are
                    // shown, because aggregation is passed as false and no dynamic-threshold
                    // parameter is given.
                    formatDataValue(oIndi, oVal, false, null);
                }

                oValues.add(oVal);
            }

            oRowValues.add(oValues);
        }

        addRowDataToMinMaxModel(oListEachIndi, oRowValues);
    }

    /**
     * Each row gets resource name, indicator, query granularity, then that indicator's cells. Row
     * i here matches indicator i.
     */
    private void addRowDataToMinMaxModel(List<IndicatorDataValue> oListEachIndi, Vector<Vector<Object>> oRowValues)
    {

        int iSize = oRowValues.size();
        for (int oRow = 0; oRow < iSize; oRow++)
        {
            // Adding Resource Name
            Vector<Object> oValues = new Vector<>();
            oValues.add(session.getResourceInfo().getResName());

            // The indicator object fills the second column, under the fixed header.
            oValues.add(oListEachIndi.get(oRow).getIndicatorInfo());
            oValues.add(session.getDqTemplateInfo().getTimeRange().getGranularity());

            int iLen = oRowValues.get(oRow).size();
            for (int k = 0; k < iLen; k++)
            {
                oValues.add(oRowValues.get(oRow).get(k));
            }
            // Unlike the normal layout, no sort is applied, so rows stay in indicator order.
            model.addRow(oValues);
        }
    }

    /**
     * Method to get the data in printable format (Header and rows) for show only min and max mode
     *
     * @return data and header in printable format
     */
    private Vector<Vector<String>> getMinMaxDatainPrintableFormat()
    {

        // Export counterpart of populateMinMaxData: one string row per indicator, in the same
        // order, left unsorted.
        PerformanceValue oVal;
        // keep model in any case to send some response to the user.
        List<IndicatorDataValue> listEachIndi = new ArrayList<>(10);

        // Each data has all indicator data contained within it.
        // For now there is only data.
        IDataQueryResultModel eachData = dataModel.get(0);
        listEachIndi.addAll(eachData.getIndicatorData());

        Vector<Vector<String>> rowValues = new Vector<>();
        Vector<Vector<String>> printableData = new Vector<>();

        for (int i = 0; i < listEachIndi.size(); i++)
        {
            Vector<String> values = new Vector<>();

            IndicatorDataValue oIndi = listEachIndi.get(i);
            for (int j = 0; j < (oIndi.getPerfValue().size()); j++)
            {
                oVal = oIndi.getPerfValue().get(j);
                // The helper appends each value's text to values; the position j decides how the
                // value is rendered.
                HistoryDataGraphSaveUtil.addPerfValueForShowOnlyMinMax(oIndi, values, oVal, j);
            }

            // Here add the entire values list at one go to maintain row value
            // mapping
            rowValues.add(values);
        }



        // Row iRow is indicator iRow, so indicator text and values come from the same list index.
        int iSize = rowValues.size();
        for (int iRow = 0; iRow < iSize; iRow++)
        {
            Vector<String> values = new Vector<>();
            // Adding Resource Name
            values.add(session.getResourceInfo().getResName());

            // Indicator and granularity are written as their toString text, unlike the table,
            // which stores the objects.
            values.add(listEachIndi.get(iRow).getIndicatorInfo().toString());
            values.add(session.getDqTemplateInfo().getTimeRange().getGranularity().toString());

            for (int k = 0; k < rowValues.get(iRow).size(); k++)
            {
                values.add(rowValues.get(iRow).get(k));
            }

            printableData.add(values);
        }
        // The rows are returned without sorting, so export order matches the table's indicator
        // order.
        return printableData;
    }
}
