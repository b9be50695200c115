/*
 * Runs performance data queries for one or more resources and shows the results in a Swing panel,
 * either as a sortable table or as a message when nothing comes back. createDisplay drives the
 * flow: it clears earlier results, queries once per resource or once per bucket id in timeBkArr,
 * and then picks the no-data message, the min/max table, or the full table with an optional
 * failure-reason column. The query lists, column names, column units, failure column index and a
 * working copy of the template's custom settings are shared fields read by later steps. So the
 * column methods must run after the queries, and the row methods after the columns. For MTIE-kind
 * resource types a time combo box heads the panel, and a chosen instant rebuilds the whole display
 * for that instant.
 */
package com.huawei.pms.dq.view.table;

import java.util.Vector;
import com.huawei.pms.common.util.BITSResourceTimeComboBox;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.dataquery.view.PerfDataQueryButtonPanel;
import com.huawei.pms.dq.datamodel.DataQueryDataForGUIModel;
import com.huawei.pms.dq.datamodel.IDataQueryDataModel;
import com.huawei.pms.dq.view.common.DataQueryBasePanel;
import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitortemplate.controller.tcamonitortemplate.PerfTCAMonitorTemplateController;
import com.huawei.pms.templatemanagement.data.filterdata.FilterComboNameValue;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.PerfUtilConstants;
import com.huawei.pmsutility.common.listener.HelpLinkMouseInputAdapter;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.HelpLinkUtil;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.customperiod.data.GranularityModelExt;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil2;
import com.huawei.pmsutility.dataquery.common.DataQueryUtilExt;
import com.huawei.pmsutility.dataquery.common.PerfGraphUtil;
import com.huawei.pmsutility.dataquery.datamodel.PerfQueryData;
import com.huawei.pmsutility.dataquery.datamodel.PerformanceData;
import com.huawei.pmsutility.dataquery.datamodel.ResourceChartPanelModel;
import com.huawei.pmsutility.dq.model.CustomSettings;
import com.huawei.pmsutility.dq.model.IDataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.IndicatorConditionInfo;
import com.huawei.pmsutility.dq.model.PerformanceValue;
import com.huawei.pmsutility.dq.model.ResourceTCADetails;
import com.huawei.pmsutility.dq.model.TimeBucketInfo;
import com.huawei.pmsutility.dq.util.DataQueryASNUtil;
import com.huawei.pmsutility.dq.util.DataQueryBITSUtil;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.templates.print.SaveAndPrintParameters;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.format.TimeDateFormatUtil;

import java.awt.BorderLayout;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Performance data query table panel.
 */
public class DataQueryTablePanel extends DataQueryBasePanel
{
    private static final long serialVersionUID = -3936443787742672996L;
    
    /**
     * The combined constants below are sums of the bucket weights declared further down (year 8,
     * month 4, week 2, day 1), so each set of buckets yields its own total. getTimeBucketInfo
     * computes such a total from the returned results, and filterDataQueryList switches on it.
     */
    private static final int DAY_WEEK = 3; // 2 + 1
    
    private static final int DAY_MONTH = 5; // 4 + 1
    
    private static final int WEEK_MONTH = 6; // 4 + 2
    
    private static final int DAY_WEEK_MONTH = 7; // 4 + 2 + 1
    
    private static final int DAY_YEAR = 9; // 8 + 1
    
    private static final int WEEK_YEAR = 10; // 8 + 2
    
    private static final int DAY_WEEK_YEAR = 11; // 8 + 2 + 1
    
    private static final int MONTH_YEAR = 12; // 8 + 4
    
    private static final int DAY_MONTH_YEAR = 13; // 8 + 4 + 1
    
    private static final int WEEK_MONTH_YEAR = 14; // 8 + 4 + 2
    
    private static final int DAY_WEEK_MONTH_YEAR = 15; // 8 + 4 + 2 + 1
    
    /**
     * Weights are powers of two so that a sum tells which buckets were present; for example, month
     * plus year gives 4 + 8 = 12, which is MONTH_YEAR. This only holds while each bucket appears
     * at most once among the normal results.
     */
    private static final int YEARLY_BUCKET_WEIGHT = 8;
    
    private static final int MONTHLY_BUCKET_WEIGHT = 4;
    
    private static final int WEEKLY_BUCKET_WEIGHT = 2;
    
    private static final int DAILY_BUCKET_WEIGHT = 1;
    
    /**
     * Time selector shown at the top of the table or of the no-data message for MTIE-kind resource
     * types; it receives this panel when it is built.
     */
    protected BITSResourceTimeComboBox oBitsCmbBox = null;
    
    /**
     * Bucket ids queried one after another, each in its own pass, when the working settings carry
     * bucket id 6.
     */
    int[] timeBkArr = {2, 3, 4, 5};
    
    /**
     * The last column of the table, held here so it can be removed when failure reasons are hidden
     * and added back later by populateTableRows.
     */
    private TableColumn oFailureColumn = null;
    
    private BorderLayout oBorderLayout = new BorderLayout();
    
    private ExtendedTable oDataQueryResultTable = null;
    
    /**
     * Either a DataQueryTableModel or, for MTIE-kind resource types, an MTIEDataQueryTableModel.
     * Rows are DataQueryDataForGUIModel objects added straight to its data vector.
     */
    private SortableTableModel oDataQueryTableModel = null;
    
    private PerfResourceMgr oResMgr = PerfResourceMgr.getInstance();
    
    private JScrollPane oTableScrollPane = new JScrollPane();
    
    /**
     * Results that passed isDataAvailable, in query order. They feed the table rows, the bucket
     * weighting, the save button and the granularity lookups.
     */
    private ArrayList<PerfQueryData> oPerfQueryNormalDataList = new ArrayList<PerfQueryData>(1);
    
    /**
     * Results of the failure-reason (NA) query. They are appended after the normal results when
     * the failure column is shown.
     */
    private ArrayList<PerfQueryData> oPerfQueryNADataList = new ArrayList<PerfQueryData>(1);
    
    private JLabel oNoDataLabel = new JLabel();
    
    private ArrayList<ResourceChartPanelModel> oComponentList = null;
    
    /**
     * Header tooltip text per column name, filled with the description plus the unit in
     * parentheses while the columns are built.
     */
    private HashMap<String, String> oColumnNameDescription = new HashMap<String, String>(1);
    
    /**
     * Whether the failure column is wanted. checkForNAData sets it during the queries, and the
     * row-building methods overwrite it afterwards.
     */
    private boolean isShowFailureReason = false;
    
    /**
     * View index of the failure-reason column, which equals the count of columns before it. It is
     * -1 until getTableColumns runs, and that keeps setColumnRenderers from touching any column.
     */
    private int iFailureColumn = -1;
    
    private Object[] oArrColumnNames;
    
    /**
     * Text form of the time bucket, appended to the table's component name.
     */
    private String strTimeStamp = "";
    
    /**
     * Granularity text of the last resource handled, also appended to the table's component name.
     */
    private String strGran = "";
    
    private List<IResourceInfo> oResInfoList = null;
    
    /**
     * True after a table is shown and false after the no-data message is shown; the NA query
     * passes can also set it true.
     */
    private boolean bIsDataAvailable = false;
    
    private JPanel oTitleComboPanel = new JPanel();
    
    private JPanel oNoDataPanel = new JPanel();
    
    /**
     * Working copy of the template's custom settings. Changes to its time bucket and time range
     * leave the template's own settings object untouched.
     */
    private CustomSettings oCustomSettings = null;
    
    /**
     * Time bucket read at construction; it is used only to set up the combo box.
     */
    private int iTimeBucketMode = -1;
    
    /**
     * Unit text per column index, taken from the part of an indicator name between parentheses, or
     * an empty string when the name has none.
     */
    private HashMap<Integer, String> columnUnit = new HashMap<Integer, String>();
    
    /**
     * Number of attribute columns, read from the first result. These columns sit between the
     * granularity column and the indicator columns.
     */
    private int attrListSize = 0;
    
    /**
     * Holds one entry per queried resource, in oResInfoList order and including null results. A
     * result's position here is therefore the index of its resource.
     */
    private ArrayList<PerfQueryData> allDataList = new ArrayList<PerfQueryData>(1);
    
    /**
     * Help-link handler attached to the no-data label; it is replaced each time the message is
     * shown.
     */
    private HelpLinkMouseInputAdapter mouseListener;
    
    /**
     * Data-type message per key "resource name#granularity". createDisplay replaces it with a
     * fresh map at the start, and it is handed to the label renderer afterwards. The empty map
     * that sits here between those points rejects put, so populateResDataTypeConfig must only run
     * inside createDisplay.
     */
    private Map<String, String> resDataTypeConfig = Collections.emptyMap();
    
    /**
     * 
     * Constructor<br>
     * A Constructor
     * 
     * @param iResInfoList
     * @param oDataQueryDataModel
     * @param showFailureReason
     * @param isSave
     */
    public DataQueryTablePanel(final List<IResourceInfo> iResInfoList,
                               final IDataQueryDataModel oDataQueryDataModel, final boolean showFailureReason,
                               final boolean isSave)
    {
        // The list is kept by reference, so setToNull later clears the caller's list as well.
        oResInfoList = iResInfoList;
        // The first resource becomes the current one. It must be set before copyCustomSettings,
        // which copies the granularity for this resource only.
        oCurrResInfo = iResInfoList.get(0);
        this.oDataQueryDataModel = oDataQueryDataModel;
        // Working on a copy lets the panel change the time bucket and range without touching the
        // template's settings object.
        oCustomSettings =
            copyCustomSettings(this.oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings());
        // Taken from the copy before any query pass changes the bucket.
        iTimeBucketMode = oCustomSettings.getTimeBucket();
        oBitsCmbBox = new BITSResourceTimeComboBox(iTimeBucketMode,this);
        // With isSave false nothing is built here, except on the MTIE-kind path below.
        if (isSave)
        {
            // Builds the table or the message now; otherwise a later createDisplay call must do
            // it.
            createDisplay(showFailureReason);
        }
        // For MTIE-kind types the display is rebuilt for the instant shown in the combo box.
        // updateCustomSettings narrows the range to that instant and calls createDisplay(false),
        // so failure reasons are not shown on this path.
        if(isBITSSplResType()) {
            // refresh the display for the time selected in the combo box
            String cmbType = (String)oBitsCmbBox.getSelectedItem();
            // The combo box's selected text is parsed into a Calendar holding the chosen day, hour
            // and minute.
            Calendar selectedTime = formCalenderObject(cmbType);
            updateCustomSettings(selectedTime);
        }
  
    }
    
    /**
     * Handle selected date in the combo box
     * @param selectedInterval
     * @return
     */
    private Calendar formCalenderObject (String selectedInterval){

        DebugTracer.trace(1,getClass().getName(),"formCalenderObject ", "Entering formCalenderObject-- > date " + selectedInterval);
        // Starts from the current time, so fields not set below, such as milliseconds, keep the
        // current time's values.
        Calendar oNow = Calendar.getInstance();
        // Expects a date part and a time part separated by one space. A string without a space
        // makes the access to index 1 below throw.
        String oIntervalElements[] = selectedInterval.split(" ");
        // " - ".trim() is "-", so the date is split on hyphens into day, month and year, in that
        // order.
        String oDateElements[] = oIntervalElements[0].split(" - ".trim());
        // Likewise, the time part is split on ":" into hour and minute.
        String oHourElements[] = oIntervalElements[1].split(" : ".trim());
        // The month is 1-based in the text and 0-based in Calendar, hence the minus 1; seconds are
        // forced to 0. Any part that is not a number makes parseInt throw NumberFormatException.
        oNow.set(Integer.parseInt(oDateElements[2]), Integer.parseInt(oDateElements[1])-1,
                Integer.parseInt(oDateElements[0]), Integer.parseInt(oHourElements[0]), Integer.parseInt(oHourElements[1]), 0);
        DebugTracer.trace(1,getClass().getName(),"formCalenderObject ", "Exiting formCalenderObject");
        return oNow;
    }

    /**
     * 
     * Constructor<br>
     * A Constructor
     * 
     * @param iResInfoList resource list
     * @param oDataQueryDataModel dataQueryDataModel instance
     * @param showFailureReason
     * @param resTypeInfo a resourceTypeInfo
     * 
     */
    public DataQueryTablePanel(final List<IResourceInfo> iResInfoList,
                               final IDataQueryDataModel oDataQueryDataModel, final boolean showFailureReason,
                               final ResourceTypeInfo resTypeInfo)
    {
        oResInfoList = iResInfoList;
        oCurrResInfo = iResInfoList.get(0);
        this.oDataQueryDataModel = oDataQueryDataModel;
        oCustomSettings =
            copyCustomSettings(this.oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings());
        iTimeBucketMode = oCustomSettings.getTimeBucket();
        oBitsCmbBox = new BITSResourceTimeComboBox(iTimeBucketMode,this);
        // Unlike the other constructor, this one always builds the display; the resTypeInfo
        // argument is not read.
        createDisplay(showFailureReason);
        
    }
    
    /**
     * This method set the display data<br>
     * 
     * @param showFailureReason
     * @return
     */
    public final void createDisplay(final boolean showFailureReason)
    {
        // Drops all child components so that a rebuild starts from an empty panel.
        removeAll();
        // Computed from the bucket before the bucket-6 passes change it.
        strTimeStamp = DataQueryUtil.getTimeBucket(oCustomSettings.getTimeBucket());
        if (!oPerfQueryNormalDataList.isEmpty())
        {
            oPerfQueryNormalDataList.clear();
        }
        // allDataList must be reset so that its positions match the resources of this run only.
        if (!allDataList.isEmpty())
        {
            allDataList.clear();
        }
        // Read once here. The bucket-6 path changes the bucket during its passes but puts 6 back
        // at the end of each pass.
        final int timeBkt = oCustomSettings.getTimeBucket();
        // Fresh mutable map for this run's query passes; setResDataType later hands its entries to
        // the renderer.
        resDataTypeConfig = new HashMap<String, String>(oResInfoList.size());
        // Bucket id 6 queries the current resource once per id in timeBkArr. Any other id queries
        // every resource once with the current settings.
        if (6 == timeBkt)
        {
            queryPerfDataListForAllTimeBkt(showFailureReason);
        }
        else
        {
            queryPerfDataList(showFailureReason,timeBkt);
        }
        
        setLayout(oBorderLayout);
        // A missing instance takes priority over every other case and shows the deleted-instance
        // message.
        final boolean isIntanceExist = isInstanceExisByResID(oCurrResInfo);
        
        if (!isIntanceExist)
        {
            displayNoData(!isIntanceExist);
        }
        else if (oPerfQueryNormalDataList.isEmpty()
            && ProfileSettings.getInstance().isShowOnlyMinMaxData())
        {
            // In min/max mode NA results alone cannot fill the table, so an empty normal list
            // means no data.
            displayNoData(false);
        }
        else if (oPerfQueryNormalDataList.isEmpty() && oPerfQueryNADataList.isEmpty())
        {
            // Outside min/max mode, NA results alone are enough to build a table.
            displayNoData(false);
        }
        else
        {
            displayNormalData(showFailureReason);
        }
        
    }
    
    /**
     * This method displays all the normal data along with exceptional data
     */
    private void displayNormalData(final boolean showFailureReason)
    {
        // Exception data must be merged before the rows are built, because setModelPerfDetails
        // copies it into each displayed value.
        if (ProfileSettings.getInstance().isShowException())
        {
            checkExceptionalData();
        }
        setDataAvailable(true);
        // A new scroll pane is made for each build; the old one was dropped by removeAll.
        oTableScrollPane = new JScrollPane();
        oTableScrollPane.setVisible(true);
        // The label may still be visible from an earlier no-data display.
        oNoDataLabel.setVisible(false);
        if (ProfileSettings.getInstance().isShowOnlyMinMaxData())
        {
            createTableForOnlyMinMaxData();
        }
        else
        {
            createTable(showFailureReason);
        }
        setTableScrollPanelProperties();
        // Needs the finished table, since it reads the renderer of column 2.
        setResDataType();
        updateUI();
        // Runs last because row building can update strGran, which is part of the table's name.
        setComponentCodes();
    }
    
    /**
     * set properties to table scroll panel
     */
    private void setTableScrollPanelProperties()
    {
        oTableScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        oTableScrollPane.getViewport().add(oDataQueryResultTable);
        
        // Padding in pixels added to each header's text width.
        final int HEADER_PLUS_WIDTH = 64;
        TableColumnModel columnModel = oDataQueryResultTable.getColumnModel();
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        FontMetrics fontMetrics = getFontMetrics(UIManager.getFont("Label.font"));
        List<Integer> listColumnsWidth = new ArrayList<Integer>();
        
        Enumeration<TableColumn> e = columnModel.getColumns();
        TableColumn column;
        while (e.hasMoreElements())
        {
            column = e.nextElement();
            // Only the header text is measured, not the cell contents.
            listColumnsWidth.add(fontMetrics.stringWidth(column.getHeaderValue().toString()));
        }
        int intColumnsWidth = 0;
        for (Integer i : listColumnsWidth)
        {
            intColumnsWidth += i.intValue();
        }
        
        double intScreenWidth = toolkit.getScreenSize().getWidth();
        // Example: 10 columns whose header texts total 900 px need 900 + 10 × 64 = 1540 px. On a
        // screen 1920 px wide that fits and all columns auto-resize. On a 1366 px screen
        // auto-resize is turned off, each column gets its header width plus 64, and the pane
        // scrolls horizontally.
        if (intScreenWidth < intColumnsWidth + HEADER_PLUS_WIDTH * listColumnsWidth.size())
        {
            oDataQueryResultTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            oDataQueryResultTable.setColumnResizeMenuInvisible();
            int i = 0;
            Enumeration<TableColumn> localEnumeration = columnModel.getColumns();
            while (localEnumeration.hasMoreElements())
            {
                // listColumnsWidth was filled in the same column order, so index i matches this
                // column.
                localEnumeration.nextElement().setPreferredWidth(listColumnsWidth.get(i)
                    .intValue() + HEADER_PLUS_WIDTH);
                i++;
            }
        }
        else
        {
            oDataQueryResultTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        }
        // check for SPL BITS and add the resource combo box
        if(isBITSSplResType()) {
            oTitleComboPanel.setLayout(new BorderLayout());
            oTitleComboPanel.add(oBitsCmbBox, BorderLayout.EAST);
            add(oTitleComboPanel, BorderLayout.NORTH);
            add(oTableScrollPane, BorderLayout.CENTER);
        } else {
            add(oTableScrollPane, BorderLayout.CENTER);
        }
    }
    
    /**
     * Copies the collected data-type messages into the map of the label renderer on column 2, then
     * parks resDataTypeConfig on the immutable empty map until the next createDisplay. If column 2
     * has some other renderer, nothing is copied.
     */
    private void setResDataType()
    {
        TableCellRenderer tempRenderer = oDataQueryResultTable.getCellRenderer(0, 2);
        if(!(tempRenderer instanceof DataQueryLabelRenderer))
        {
            return;
        }
        final Map<String, String> dataTypeMap = ((DataQueryLabelRenderer)tempRenderer).getResDataTypeConfig();
        // putAll adds to any entries already in the renderer's map and replaces those with equal
        // keys.
        dataTypeMap.putAll(resDataTypeConfig);
        resDataTypeConfig = Collections.emptyMap();
    }
    
    /**
     * This method queries the perf data and puts in a list<br>
     * 
     * @param showFailureReason
     * @return
     */
    private void queryPerfDataListForAllTimeBkt(final boolean showFailureReason)
    {
        PerfQueryData perfQueryData = null;
        boolean isNAErrorCode = false;
        
        // Each pass sets one bucket id, derives the start and end time for it, and queries the
        // current resource. Results of all passes pile up in the shared lists.
        for (int timeBktId : timeBkArr)
        {
            TimeBucketInfo timeBktInfo = new TimeBucketInfo();
            timeBktInfo.setId(timeBktId);
            // Changes only the working copy. The line at the end of the loop puts 6 back, so code
            // after the loop still sees bucket id 6.
            oCustomSettings.setTimeBucket(timeBktId);
            strTimeStamp = DataQueryUtil.getTimeBucket(oCustomSettings.getTimeBucket());
            // Start and end times are derived from the bucket id just set.
            CommonUtility.setStartAndEndTime(oCustomSettings, oCustomSettings.getTimeBucket());
            
            try
            {
                // If this throws, perfQueryData stays null for this pass.
                perfQueryData = null;
                perfQueryData = oDataQueryDataModel.getQueryData(oCurrResInfo, oCustomSettings);
            }
            catch (PerfException e)
            {
                // Only a timeout is recorded, by comparing the localized message with the resource
                // text. Any other failure is dropped, and the pass goes on with a null result.
                if (0 ==
                    Collator.getInstance().compare(e.getLocalizedMessage(),
                        PerfResourceMgr.getInstance().getResString(
                            "RequestTimedOut")))
                {
                    // displayNoData checks timeOutOccured to show the timeout text instead of the
                    // generic message.
                    timeOutOccured = true;
                }
            }
            // Null or empty results are left out of the normal list.
            if (isDataAvailable(perfQueryData))
            {
                oPerfQueryNormalDataList.add(perfQueryData);
            }
            
            // Called in every pass because it also updates isShowFailureReason, which can stay
            // true across later passes.
            final boolean isNADataPresentForCurrentTimeBucket =
                checkForNAData(showFailureReason, timeBktId);
            
            // NA data is fetched only when the caller asked for failure reasons, the flag is set,
            // and this bucket has NA records.
            if (showFailureReason)
            {
                if (!isNAErrorCode && isShowFailureReason)
                {
                    if (isNADataPresentForCurrentTimeBucket)
                    {
                        populateNAData();
                    }
                }
            }
            if (!oPerfQueryNADataList.isEmpty())
            {
                setDataAvailable(true);
            }
            // Granularity is recomputed for all results collected so far, normal and NA, on every
            // pass.
            final ArrayList<PerfQueryData> perfQueryDataList =
                new ArrayList<PerfQueryData>(1);
            perfQueryDataList.addAll(oPerfQueryNormalDataList);
            perfQueryDataList.addAll(oPerfQueryNADataList);
            setGranularityInModel(perfQueryDataList);
            // Records a data-type message for the current resource under this pass's bucket
            // window.
            populateResDataTypeConfig(oCurrResInfo);
            oCustomSettings.setTimeBucket(6);
        }
        // After all passes, removes results made redundant by overlapping buckets, chosen by which
        // bucket types came back.
        filterDataQueryList();
    }
    
    /**
     * This method queries the perf data and puts in a list<br>
     * 
     * @param showFailureReason
     * @param timeBkt
     * @return
     */
    private void queryPerfDataList(final boolean showFailureReason, int timeBkt)
    {
        PerfQueryData perfQueryData = null;

        // Unlike the bucket-6 path, every resource is queried once with the same settings.
        for (IResourceInfo resInfo : oResInfoList)
        {
            // Remembers this resource's granularity text; the last resource's value is the one
            // that stays.
            strGran = oCustomSettings.getGranularity(resInfo).getStrGran();

            try
            {
                perfQueryData = null;
                perfQueryData = oDataQueryDataModel.getQueryData(resInfo, oCustomSettings);
            }
            catch (PerfException e)
            {
                if (0 ==
                    Collator.getInstance().compare(e.getLocalizedMessage(),
                        PerfResourceMgr.getInstance().getResString(
                            "RequestTimedOut")))
                {
                    timeOutOccured = true;
                }
            }
            if (isDataAvailable(perfQueryData))
            {
                oPerfQueryNormalDataList.add(perfQueryData);
            }
            // Added even when null, so that index i here matches index i in oResInfoList;
            // getResourceIndex relies on this.
            allDataList.add(perfQueryData);

            // The NA check and the NA query use oCurrResInfo, the first resource, not resInfo of
            // this iteration.
            final boolean isNADataPresentForCurrentTimeBucket =
                checkForNAData(showFailureReason, timeBkt);
            
            if (showFailureReason)
            {
                if (isShowFailureReason)
                {
                    if (isNADataPresentForCurrentTimeBucket)
                    {
                        populateNAData();
                    }
                }
            }
            populateResDataTypeConfig(resInfo);
        }
    }
    
    /**
     * Builds the history data-type message from three inputs: the instance granularity, the
     * granularity derived for the data, and the length of the query window.
     */
    private void populateResDataTypeConfig(final IResourceInfo resInfo)
    {
        final GranularityModel instanceGran = oCustomSettings.getGranularity(resInfo);
        final GranularityModel dataGran = DataQueryUtil.getGranularityModel(resInfo, oCustomSettings);
        // Passes end time minus start time in milliseconds.
        final long timeBucket =
            oCustomSettings.getEndTime().getTimeInMillis()
                - oCustomSettings.getStartTime().getTimeInMillis();
        // Example: a window of exactly one day passes 24 × 60 × 60 × 1000 = 86,400,000 ms.
        String dataType =
            DataQueryUtilExt.getHistoryDataTypeMessage(instanceGran, dataGran, timeBucket, false);
        // The key is the given resource's name, "#", and the string form of the data granularity
        // model.
        resDataTypeConfig.put(resInfo.getResourceName() + "#" + dataGran,
            dataType);
    }
    
    /**
     * Check exceptional data for threshold violation
     */
    private void checkExceptionalData()
    {
        // Fetches threshold-crossing details for all resources over the working settings' window.
        // A failed query is traced and leaves the map null, which skips the update.
        Map<Integer, List<ResourceTCADetails>> oResTCADetails = null;
        try
        {
            oResTCADetails =
                PerfTCAMonitorTemplateController.getInstance().queryTCADetails(oResInfoList,
                    oCustomSettings);
        }
        catch (PerfException e)
        {
            DebugTracer.trace(e);
        }
        
        // Nothing is updated when the map is missing or empty.
        if (null != oPerfQueryNormalDataList && null != oResTCADetails && 0 != oResTCADetails.size())
        {
            
            /**
             * Update the exceptional data of every non aggregated query data.
             */
            for (PerfQueryData queryData : oPerfQueryNormalDataList)
            {
                // Aggregated results are skipped, meaning those whose granularity differs from the
                // instance's.
                boolean isAggregatedData = isAggregatedData(queryData);
                if (false == isAggregatedData)
                {
                    // Merges the threshold details into this result's performance data.
                    DataQueryASNUtil.updatePerfDataList(queryData, oResTCADetails);
                }
            }
        }
        
    }
    
    /**
     * returns true also if granularity present is customized granularity.
     * 
     * @param queryData -- current perf query data instance
     * @return
     */
    private boolean isAggregatedData(final PerfQueryData queryData)
    {
        
        // Compares the granularity implied by the result's time info with the current resource's
        // instance granularity; any difference counts as aggregated. getGranString may first reset
        // oCurrResInfo to the first resource.
        final String strTimeInfo = queryData.getStrTimeInfo();
        GranularityModel queryDataGranModel = getGranString(strTimeInfo);
        int queryDataGran = queryDataGranModel.getValue();
        int instanceGran = oCustomSettings.getGranularity(oCurrResInfo).getValue();
        boolean isAggregated = false;
        
        if (instanceGran != queryDataGran)
        {
            isAggregated = true;
        }
        return isAggregated;
    }
    
    /**
     * This method displays "No data" message in case no results found in Query.
     * 
     * @param isInstanceExist true shows the instance deleted message
     * @return
     */
    private void displayNoData(final boolean isInstanceExist)
    {
        // Leaves the table layout; the layout may change again further down.
        setLayout(new GridBagLayout());
        oTableScrollPane.setVisible(false);
        oNoDataLabel.setVisible(true);
        // Refreshes the help-link listener before the message text is set.
        addMouseListerForHelpLink();
        
        setDataAvailable(false);
        final StringBuffer strMsg = new StringBuffer();
        // The parameter name reads inversely: true here means the instance is gone, so the deleted
        // message is shown.
        if (isInstanceExist)
        {
            strMsg.append(PerfResourceMgr.getInstance().getResString(
                "INSTANCE_ALREADY_DELETED"));

            oNoDataLabel.setText(strMsg.toString());

        }
        else if(timeOutOccured) 
        {
            // A timeout noted during the queries replaces the generic message.
            strMsg.append(PerfResourceMgr.getInstance().getResString("RequestTimedOut")); 
            oNoDataLabel.setText(strMsg.toString());
        }
        else
        {
            // At most the first two resources are named in the message, each appended through its
            // string form.
            if(null != oResInfoList && oResInfoList.size() > 1)
            {
                strMsg.append(oResMgr
                        .getResString("NO_DATA")
                        + oResInfoList.get(0)
                        + "," + oResInfoList.get(1));
            } else if (null != oResInfoList) {
                // With one resource only its own string form follows the no-data text; with a null
                // list the message stays empty.
                strMsg.append(oResMgr
                        .getResString("NO_DATA")
                        + oResInfoList.get(0)); 
            }
            
            // Sets the message on the label together with a possible-causes help link, using the
            // listener just attached. The timeout and deleted cases set plain text instead.
            HelpLinkUtil
                    .setMessageWithHelpLink(new Object[]
                    { this, mouseListener, oNoDataLabel, strMsg.toString(),
                            PerfResourceMgr.getInstance().getResString(
                                    "NO_DATA_POSSIBLE_CAUSES"),
                            1074200739 });
        }
        
        setBorder(BorderFactory.createEtchedBorder());
        // check for special resource and add the time element
        if(isBITSSplResType()) {
            
            // For MTIE-kind types a fresh label carries the message text below the combo box, so
            // the help link on oNoDataLabel is not shown on this path.
            setLayout(new BorderLayout());
            // main panel holding the time combo box and the message
            JPanel l_mainPanel = new JPanel();
            l_mainPanel.setLayout(new GridBagLayout());
            // add the time stamp panel
            oTitleComboPanel = new JPanel();
            oTitleComboPanel.setLayout(new BorderLayout());
            oTitleComboPanel.add(oBitsCmbBox, BorderLayout.EAST);
            // Row 0 holds the combo box at its natural size. Row 1, with weights 7 and 8, takes
            // the remaining space for the message.
            l_mainPanel.add(oTitleComboPanel, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH, new Insets(1, 1, 1, 1), 0, 0));
            // No data message panel
            JLabel noDataLbl = new JLabel();
            noDataLbl.setText(strMsg.toString());
            oNoDataPanel.setLayout(new GridBagLayout());
            // Cleared first because oNoDataPanel is reused across rebuilds.
            oNoDataPanel.removeAll();
            oNoDataPanel.add(noDataLbl, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH, new Insets(1, 1, 1, 1), 0, 0));
            l_mainPanel.add(oNoDataPanel, new GridBagConstraints(0, 1, 1, 5, 7, 8, GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH, new Insets(1, 1, 1, 1), 0, 0));
            
            add(l_mainPanel, BorderLayout.CENTER);
            updateUI();
        } else {
            // Otherwise the label alone is centered, with 5 px insets on each side.
            setLayout(new GridBagLayout());
            add(oNoDataLabel, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH, new Insets(0, 5, 0, 5), 0, 0));
        }
       
    }
    
    /**
     * This method queries the perf data for Failure Reason and put in a list {@link ArrayList}<br>
     */
    private void populateNAData()
    {
        // Queries failure-reason data for the current resource using the template's own custom
        // settings, not the working copy, so bucket changes made in the passes do not apply here.
        // A failed or null result is only traced.
        PerfQueryData naPerfQueryData = null;
        try
        {
            naPerfQueryData =
                oDataQueryDataModel.getQueryNAData(oCurrResInfo, oDataQueryDataModel
                    .getDataQueryTemplateInfo().getCustomSettings());
        }
        catch (PerfException e)
        {
            DebugTracer.trace(e);
        }
        if (naPerfQueryData != null && oPerfQueryNADataList != null)
        {
            oPerfQueryNADataList.add(naPerfQueryData);
        }
        else
        {
            DebugTracer.trace(1, getClass().getName(), "populateNAData",
                "oPerfQueryNADataList or naPerfQueryData may be null");
        }
    }
    
    /**
     * This method checks weather there exists any NA value, It also decides weather to show
     * Failure Column on UI.
     * <br>
     * 
     * @param showFailureReason
     * @param timeBktId 
     * @return
     */
    private boolean checkForNAData(final boolean showFailureReason, int timeBktId)
    {
        // Looks up the NA record count stored under the resource identifier, "_" and the bucket
        // id; for example, identifier R with bucket 3 gives the key "R_3".
        boolean isNADataPresentForCurrentTimeBucket = false;
        
        // With failure reasons requested, no record and error code 0, the column is switched off.
        if (showFailureReason
            && null == oDataQueryDataModel.getDataQueryTemplateInfo().getResourceConfig()
                .getNADataRecordsForResources(oCurrResInfo.getResourceIdentifier() + "_"+timeBktId)
            && oDataQueryDataModel.getDataQueryTemplateInfo().getErrorCodeForNoMendReasonTable() == 0)

        {
            isShowFailureReason = false;
        }
        else if (null == oDataQueryDataModel.getDataQueryTemplateInfo().getResourceConfig()
            .getNADataRecordsForResources(oCurrResInfo.getResourceIdentifier()+ "_"+timeBktId)
            && oDataQueryDataModel.getDataQueryTemplateInfo().getErrorCodeForNoMendReasonTable() == 0)

        {
            // Reached only when failure reasons were not requested; the flag is left as it was.
            if (!isShowFailureReason)
            {
                isShowFailureReason = false;
            }
        }
        else if (null == oDataQueryDataModel.getDataQueryTemplateInfo().getResourceConfig()
                .getNADataRecordsForResources(oCurrResInfo.getResourceIdentifier()+ "_"+timeBktId)
                && oDataQueryDataModel.getDataQueryTemplateInfo().getErrorCodeForNoMendReasonTable() == 956304205)
        {
            // Here there is no record, but the template carries error code 956304205. The column
            // is turned on, yet this bucket is not reported as having NA data, so no NA query
            // follows.
            isShowFailureReason = true;

        }
        else 
        {
            // Otherwise only a positive count turns the column on and reports NA data for this
            // bucket; a count of 0 or null changes nothing.
            final Integer records =
                oDataQueryDataModel.getDataQueryTemplateInfo().getResourceConfig()
                    .getNADataRecordsForResources(oCurrResInfo.getResourceIdentifier()+ "_"+timeBktId);
            if (null != records && records > 0)
            {
                isShowFailureReason = true;
                isNADataPresentForCurrentTimeBucket = true;
                
            }
        }
        // Only the first branch resets the flag to false, so a true from an earlier bucket
        // otherwise carries over.
        return isNADataPresentForCurrentTimeBucket;
    }
    
    /**
     * Names the components using resource strings. The table's name also includes the current
     * resource name, the time bucket text and the granularity text.
     */
    private void setComponentCodes()
    {
        oDataQueryResultTable.setName(oResMgr
            .getResString("PMS_PERF_DATAQUERY_TABLE_PANEL_dataQueryResultTable")
            + oCurrResInfo.getResourceName() + strTimeStamp + strGran);
        oTableScrollPane.setName(oResMgr
            .getResString("PMS_PERF_DATAQUERY_TABLE_PANEL_tableScrollPane"));
        oNoDataLabel.setName(oResMgr
            .getResString("PMS_PERF_DATAQUERY_TABLE_PANEL_nodataLabel"));
        setName(oResMgr.getResString("PMS_PERF_DATAQUERY_TABLE_PANEL"));
    }
    
    /**
     * Creates the result table, its renderers and rows.<br>
     * 
     * @param showFailureReasons
     * @return
     */
    private void createTable(boolean showFailureReasons)
    {
        
        DebugTracer.trace(1, getClass().getName(), "createTable", "enter init");
        
        oArrColumnNames = null;
        
        // Must follow the queries: it reads the first result's attributes and sets attrListSize,
        // columnUnit and iFailureColumn, which the model and renderers below use.
        oArrColumnNames = getTableColumns();
        if (!DataQueryBITSUtil.isMTIE_Kind(oCurrResInfo.getResTypeInfo().getResourceTypeId()))
        {
            // attrListSize tells the model how many attribute columns follow the granularity
            // column.
            oDataQueryTableModel = new DataQueryTableModel(oArrColumnNames, columnUnit, true,attrListSize);
        }
        else
        {
            // MTIE-kind tables never show failure reasons.
            showFailureReasons = false;
            oDataQueryTableModel = new MTIEDataQueryTableModel(oArrColumnNames);
        }
        oDataQueryResultTable = new ExtendedTable(oDataQueryTableModel);
        // Needs iFailureColumn from getTableColumns to place the button renderer and editor.
        setColumnRenderers();
        // The last column is the failure reason column
        final int ntotalColumns = oDataQueryResultTable.getColumnModel().getColumnCount();
        oFailureColumn = oDataQueryResultTable.getColumnModel().getColumn(ntotalColumns - 1);
        
        if (showFailureReasons)
        {
            // Normal results come first, so in populateTableRows a normal row wins over an NA row
            // with the same time and granularity.
            final ArrayList<PerfQueryData> perfQueryDataList =
                new ArrayList<PerfQueryData>(1);
            perfQueryDataList.addAll(oPerfQueryNormalDataList);
            perfQueryDataList.addAll(oPerfQueryNADataList);
            // Rows are built from the combined list, so times that have only NA data also get
            // rows.
            populateTableRows(perfQueryDataList);
        }
        else
        {
            // The column object stays in oFailureColumn so that populateTableRows can add it back.
            oDataQueryResultTable.removeColumn(oFailureColumn);
            populateTableWithoutNAData();
        }
        setTableCellRenderrer();
        // Header tooltips come from oColumnNameDescription.
        oDataQueryResultTable.getTableHeader().addMouseMotionListener(new ResultTableMouseMotionListener());
        
        // Column order is fixed because index-based settings such as columnUnit and iFailureColumn
        // assume it.
        oDataQueryResultTable.getTableHeader().setReorderingAllowed(false);
        
        // Make all columns sortable except last column
        for (int sI = 0; sI < oArrColumnNames.length - 1; sI++)
        {
            oDataQueryResultTable.setColumnSortable(sI, true);
        }
        // A single click on a header sorts.
        oDataQueryResultTable.setSortableClickCount(1);
        oDataQueryResultTable.repaint();
        DebugTracer.trace(1, getClass().getName(), "createTable", "CreateTable-Exit");
        
    }
    
    /**
     * Creates the result table showing only the min/max values.<br>
     * 
     * @return
     */
    private void createTableForOnlyMinMaxData()
    {
        
        DebugTracer.trace(1, getClass().getName(),
            "createTableForOnlyMinMaxData", "enter init");
        
        oArrColumnNames = null;
        
        // Builds the fixed eight min/max columns and fills columnUnit by indicator order.
        oArrColumnNames = getTableColumnsForOnlyMinMaxData();
        if (!DataQueryBITSUtil.isMTIE_Kind(oCurrResInfo.getResTypeInfo().getResourceTypeId()))
        {
            // The three-argument model takes no attribute count, since min/max rows have no
            // attribute columns.
            oDataQueryTableModel = new DataQueryTableModel(oArrColumnNames, columnUnit,true);
        }
        else
        {
            oDataQueryTableModel = new MTIEDataQueryTableModel(oArrColumnNames);
        }
        oDataQueryResultTable = new ExtendedTable(oDataQueryTableModel);
        
        for (int colIndex = 0; colIndex < oArrColumnNames.length; colIndex++)
        {
            oDataQueryResultTable.getColumnModel().getColumn(colIndex).setCellRenderer(
                    new DataQueryLabelRenderer(ProfileSettings.getInstance().isShowException()));
        }
        
        // Rows are built before the renderers are set again below, where each column gets a fresh
        // label renderer and becomes sortable.
        populateRowForShowOnlyMinMax();
        
        oDataQueryResultTable.setRowSelectionAllowed(true);
        
        for (int i = 0; i < oArrColumnNames.length; i++)
        {
            oDataQueryResultTable.getColumnModel().getColumn(i).setCellRenderer(
                    new DataQueryLabelRenderer(ProfileSettings.getInstance().isShowException()));
            oDataQueryResultTable.setColumnSortable(i, true);
        }
        
        oDataQueryResultTable.getTableHeader().addMouseMotionListener(new ResultTableMouseMotionListener());
        
        oDataQueryResultTable.getTableHeader().setReorderingAllowed(false);
        
        // Make all columns sortable
        for (int sI = 0; sI < oArrColumnNames.length; sI++)
        {
            oDataQueryResultTable.setColumnSortable(sI, true);
        }
        oDataQueryResultTable.setSortableClickCount(1);
        oDataQueryResultTable.repaint();
        DebugTracer.trace(1, getClass().getName(),
            "createTableForOnlyMinMaxData", "CreateTable-Exit");
        
    }
    
    /**
     * Applies label renderers and sorting to every column before iFailureColumn. The failure
     * column keeps the button renderer from setColumnRenderers.
     */
    private void setTableCellRenderrer()
    {
        oDataQueryResultTable.setRowSelectionAllowed(true);
        
        for (int i = 0; i < iFailureColumn; i++)
        {
            oDataQueryResultTable.getColumnModel().getColumn(i).setCellRenderer(
                new DataQueryLabelRenderer(ProfileSettings.getInstance().isShowException()));
            oDataQueryResultTable.setColumnSortable(i, true);
        }
    }
    
    /**
     * Once a failure column is known, it gets a button renderer and an editor bound to this panel,
     * and every earlier column gets a label renderer that follows the show-exception setting.
     */
    private void setColumnRenderers()
    {
        if (-1 < iFailureColumn)
        {
            oDataQueryResultTable.getColumnModel()
                .getColumn(iFailureColumn)
                .setCellRenderer(new DataQueryButtonRenderer());
            
            oDataQueryResultTable.getColumnModel()
                .getColumn(iFailureColumn)
                .setCellEditor(new DataQueryButtonEditor(new JCheckBox(), this));
            for (int colIndex = 0; (colIndex < iFailureColumn); colIndex++)
            {
                oDataQueryResultTable.getColumnModel()
                    .getColumn(colIndex)
                    .setCellRenderer(
                        new DataQueryLabelRenderer(ProfileSettings.getInstance().isShowException()));
            }
        }
    }
    
    /**
     * Get Table Columns
     * 
     * @return Object[]
     */
    private Object[] getTableColumns()
    {
        PerfIndicatorInfo temp ;
        final IDataQueryTemplateInfo templateInfo =
            oDataQueryDataModel.getDataQueryTemplateInfo();
        
        // Generate oSelectedIndiInfoList for selected indicators only
        List<IndicatorConditionInfo> oSelectedIndiInfoList =
            oDataQueryDataModel
                .getDataQueryTemplateInfo()
                .getIndicatorConfig()
                .getIndicatorConditionInfo(oCurrResInfo,
                        templateInfo.getCustomSettings().getGranularity(oCurrResInfo));

        // When the MTN feature is on and the data is not aggregated, only indicators whose
        // getIsFeatureSupported() is 0 stay.
        if (PMSUtil.isMTNFeatureSupported()
            && !DataQueryUtil.isAggregatedData(templateInfo.getCustomSettings()))
        {
            oSelectedIndiInfoList = updateIndicatorMapforMTNfeature(oSelectedIndiInfoList);
        }

        
        // Attribute names come from the first normal result, or from the first NA result if there
        // is no normal one.
        List<FilterComboNameValue> attrList = new ArrayList<FilterComboNameValue>();
        if (null != oPerfQueryNormalDataList && !oPerfQueryNormalDataList.isEmpty())
        {
            attrList = oPerfQueryNormalDataList.get(0).getAttributeList();
        }
        else if (null != oPerfQueryNADataList && !oPerfQueryNADataList.isEmpty())
        {
            attrList = oPerfQueryNADataList.get(0).getAttributeList();
        }
        
        if (null != attrList && !attrList.isEmpty())
        {
            attrListSize = attrList.size();
        }
        else
        {
            attrListSize = 0;
        }
        
        // Layout is resource alias, collection time, granularity (or MTIE interval), one column
        // per attribute, one per indicator, then failure reason. Example: 2 attributes and 3
        // indicators give 4 + 2 + 3 = 9 columns, with indicators at 5 to 7 and failure reason at
        // 8.
        final Object[] l_PerfIndicatorsList =
            new Object[4 + attrListSize + oSelectedIndiInfoList.size()];
        int index = 0;
        final String strAliasName =
            PerfCommonUtil.getAliasName(oCurrResInfo.getResTypeInfo().getResourceTypeId());
        
        l_PerfIndicatorsList[index++] = strAliasName;
        
        l_PerfIndicatorsList[index++] =
            oResMgr.getResString("PerfDataQueryTablePanel.CollectionTime");
        
        if (!DataQueryBITSUtil.isMTIE_Kind(oCurrResInfo.getResTypeInfo().getResourceTypeId()))
        {
            l_PerfIndicatorsList[index++] =
                oResMgr.getResString("GranularityCol");
        }
        else
        {
            l_PerfIndicatorsList[index++] =
                oResMgr.getResString("MTIE_INTERVAL");
        }
        if (0 < attrListSize)
        {
            for (FilterComboNameValue attrNameValue : attrList)
            {
                // A null attribute gets no column.
                if (null != attrNameValue)
                    l_PerfIndicatorsList[index++] = PerfResourceMgr.getInstance().getResString(
                        attrNameValue.getName());
            }
        }
        
        for (IndicatorConditionInfo indiCondInfo : oSelectedIndiInfoList)
        {
             // Indicator columns hold the PerfIndicatorInfo copy itself; its string form serves as
             // both the header and the description key.
             temp = indiCondInfo.getIndicator().instanceCopy();
            l_PerfIndicatorsList[index] = temp;
            // Stored as description plus unit in parentheses, and shown as the header tooltip.
            oColumnNameDescription.put(temp.toString(), temp.getIndidescription() +"(" + temp.getIndiUnit()+ ")");
            if (-1 != temp.toString().indexOf("("))
            {
                // Example: a name "Rx (Mbps)" stores "Mbps" under this column index, taking the
                // text between the first "(" and the first ")".
                columnUnit.put(index, temp.toString().substring(temp.toString().indexOf("(")+1, temp.toString().indexOf(")")));
            }
            else
            {
                columnUnit.put(index, "");
            }
            index++;
        }
        // The failure column sits right after the last indicator.
        iFailureColumn = index;
        if (iFailureColumn > -1)
        {
            l_PerfIndicatorsList[iFailureColumn] =
                oResMgr.getResString("FAILURE_REASON");
        }
        
        oColumnNameDescription.put(oResMgr.getResString("FAILURE_REASON"),
            oResMgr.getResString("FAILURE_REASON"));

        return l_PerfIndicatorsList;
    }
    
    /**
     * Get Table Columns
     * 
     * @return Object[]
     */
    
    private Object[] getTableColumnsForOnlyMinMaxData()
    {

        final IDataQueryTemplateInfo templateInfo = oDataQueryDataModel.getDataQueryTemplateInfo();
        
        // Generate oSelectedIndiInfoList for selected indicators only
        List<IndicatorConditionInfo> oSelectedIndiInfoList =
            oDataQueryDataModel
                .getDataQueryTemplateInfo()
                .getIndicatorConfig()
                .getIndicatorConditionInfo(oCurrResInfo,
                        templateInfo.getCustomSettings().getGranularity(oCurrResInfo));
        
        if (PMSUtil.isMTNFeatureSupported()
            && !DataQueryUtil.isAggregatedData(templateInfo.getCustomSettings()))
        {
            oSelectedIndiInfoList = updateIndicatorMapforMTNfeature(oSelectedIndiInfoList);
        }
        
        // Always eight columns: alias, indicator name, granularity or MTIE interval, max, max
        // time, min, min time and average. Indicators become rows here, not columns.
        final Object[] l_PerfIndicatorsList = new Object[8];
        int index = 0;
        
        final String strAliasName =
            PerfCommonUtil.getAliasName(oCurrResInfo.getResTypeInfo().getResourceTypeId());
        
        l_PerfIndicatorsList[index++] = strAliasName;
        
        l_PerfIndicatorsList[index++] =
            PerfResourceMgr.getInstance().getResString("PerfDataQueryTablePanel.IndicatorName");
        if (!DataQueryBITSUtil.isMTIE_Kind(oCurrResInfo.getResTypeInfo().getResourceTypeId()))
        {
            l_PerfIndicatorsList[index++] =
                oResMgr.getResString("GranularityCol");
        }
        else
        {
            l_PerfIndicatorsList[index++] =
                oResMgr.getResString("MTIE_INTERVAL");
        }
        
        l_PerfIndicatorsList[index++] =
            oResMgr.getResString("PerfDataQueryTablePanel.MaxValue");
        l_PerfIndicatorsList[index++] =
            oResMgr.getResString("PerfDataQueryTablePanel.MaxValueTime");
        l_PerfIndicatorsList[index++] =
            oResMgr.getResString("PerfDataQueryTablePanel.MinValue");
        l_PerfIndicatorsList[index++] =
            oResMgr.getResString("PerfDataQueryTablePanel.MinValueTime");
        l_PerfIndicatorsList[index++] =
            oResMgr.getResString("PerfDataQueryTablePanel.AvgValue");
        
        
        // Here columnUnit is keyed by indicator order starting at 0, not by table column index as
        // in getTableColumns.
        int columnIndex = 0;  
        
        for (IndicatorConditionInfo indiCondInfo : oSelectedIndiInfoList)
        {
            final PerfIndicatorInfo temp = indiCondInfo.getIndicator().instanceCopy();
            oColumnNameDescription.put(temp.toString(), temp.getIndidescription() +"(" + temp.getIndiUnit()+ ")");
            if (-1 != temp.toString().indexOf("("))
            {
                columnUnit.put(columnIndex, temp.toString().substring(temp.toString().indexOf("(")+1, temp.toString().indexOf(")")));
            }
            else
            {
                columnUnit.put(columnIndex, "");
            }
            columnIndex++;
        }
        return l_PerfIndicatorsList;
    }
    
    /**
     * @param oSelectedIndiInfoList
     */
    private List<IndicatorConditionInfo> updateIndicatorMapforMTNfeature(
        final List<IndicatorConditionInfo> oSelectedIndiInfoList)
    {
        // Returns a new list holding only the indicators whose getIsFeatureSupported() is 0, in
        // their original order; the input list is left as it is.
        final List<IndicatorConditionInfo> resourceIndicatorList =
            new ArrayList<IndicatorConditionInfo>();
        
        for (int i = 0; i < oSelectedIndiInfoList.size(); i++)
        {
            final IndicatorConditionInfo indicatorInfo = oSelectedIndiInfoList.get(i);
            if (0 == indicatorInfo.getIndicator().getIsFeatureSupported())
            {
                resourceIndicatorList.add(indicatorInfo);
            }
        }
        return resourceIndicatorList;
    }
    
    /**
     * This method populates the rows with out failure column
     */
    
    public void populateTableWithoutNAData()
    {
        int i_PerfQueryDataCount = 0;
        int i_PerfColumnValue = 0;
        
        boolean showFailureReason =false;
        PerfQueryData oPerfQueryData = null;
        
        // With no normal results only a trace is written, and isShowFailureReason ends up false.
        if (oPerfQueryNormalDataList.size() > 0)
        {
            oDataQueryResultTable.removeColumn(oFailureColumn);
            i_PerfQueryDataCount = oPerfQueryNormalDataList.size();
            // Old rows are dropped before rebuilding.
            oDataQueryTableModel.getDataVector().removeAllElements();
            
            for (int i = 0; i < i_PerfQueryDataCount; i++)
            {
                oPerfQueryData = oPerfQueryNormalDataList.get(i);
                
                if (null == oPerfQueryData || null == oPerfQueryData.getPerfDataList())
                {
                    continue;
                }
                else
                {
                    i_PerfColumnValue = oPerfQueryData.getPerfDataList().size();
                }
                final String strTimeInfo = oPerfQueryData.getStrTimeInfo();
                String strGranularity = null;

                // Finds this result's resource by its position in allDataList, falling back to i.
                // With bucket id 6, allDataList stays empty, so i is used.
                final int resIndex = getResourceIndex(oPerfQueryData, i);
                if (6 != oCustomSettings.getTimeBucket())
                {
                    // Outside bucket 6, the result's position in allDataList is used as the resource
                    // index. That index must be valid in oResInfoList.
                    oCurrResInfo = oResInfoList.get(resIndex);
                }
                // Granularity text follows from the result's time info and the current resource.
                strGranularity = getStrGranularity(strTimeInfo);

                final List<IndicatorConditionInfo> indicatorList =
                    oPerfQueryData.getIndicatorList();
                
                PerformanceData dataModelPerformanceData = null;
                DataQueryDataForGUIModel oDataForGUIModel = null;
                for (int j = 0; j < i_PerfColumnValue; j++)
                {
                    // The first and last entries of each result's list never become rows.
                    if(j==0 || j==(i_PerfColumnValue-1))
                    {
                        continue;
                    }
                    oDataForGUIModel = new DataQueryDataForGUIModel();
                    // Rows use the object returned by clone(), and setPerValueList further down is
                    // applied to that object.
                    dataModelPerformanceData =
                        (PerformanceData) (oPerfQueryData.getPerfDataList().get(j)
                            .clone());
                    
                    // Entries flagged as dummy are skipped.
                    if (dataModelPerformanceData.isDummyPerfDataInserted())
                    {
                        continue;
                    }
                    final String strResName =
                        (6 == oCustomSettings.getTimeBucket()) ?
                            oCurrResInfo.getResourceName() : oResInfoList.get(resIndex).getResourceName();
                    
                    oDataForGUIModel.setResourceName(strResName);
                    // The time passes through switchGMTCalendar before it is shown.
                    final Calendar collectTime = dataModelPerformanceData.getCollectionTime();
                    TimeDateFormatUtil.switchGMTCalendar(collectTime);
                    oDataForGUIModel.setCollectionTime(collectTime);
                    
                    // Resource type id 95005 gets no granularity text in its rows.
                    if(95005 != oCurrResInfo.getResTypeInfo().getResourceTypeId()){
                        this.setGUIModelGranularity(resIndex, strGranularity, oDataForGUIModel);
                    }
                    // Attribute values are taken from the result, one per attribute column, in
                    // header order.
                    if (0 < attrListSize)
                    {
                        final List<FilterComboNameValue> attributeNameValueList =
                            oPerfQueryData.getAttributeList();
                        if (null != attributeNameValueList)
                        {
                            final List<String> attributeList =
                                new ArrayList<String>(attributeNameValueList.size());
                            for (FilterComboNameValue nameValue : attributeNameValueList)
                            {
                                attributeList.add(nameValue.getValue());
                            }
                            oDataForGUIModel.setAttributeValue(attributeList);
                        }
                        else
                        {
                            DebugTracer
                                .trace(1, getClass().getName(),
                                    "populateTableWithoutNAData:", "attributeNameValueList is null");
                        }
                    }
                    List<PerformanceValue> oPerformanceValuelst = null;
    
                    oDataForGUIModel.setPerformanceData(dataModelPerformanceData);
                    oPerformanceValuelst = dataModelPerformanceData.getPerValueList();
                    PerformanceValue oPerformanceValue = null;
                    PerformanceValue modelPerformanceValue = null;
                    // Values are matched to indicators by position: value k uses the data type of
                    // indicator k of this result.
                    final int iSize = oPerformanceValuelst.size();

                    final List<PerformanceValue> almodelPerformanceValueList =
                        new ArrayList<PerformanceValue>(iSize);
                    for (int k = 0; k < iSize; k++)
                    {
                        oPerformanceValue = oPerformanceValuelst.get(k);
                        final int indiDataType =indicatorList.get(k).getIndicator().getDataType();
                        modelPerformanceValue = new PerformanceValue();
                        setModelPerfDetails(oPerformanceValue, modelPerformanceValue);
                        
                        final String strPerfValue = oPerformanceValue.getStrPerfValue();
                        // A value matching either error marker shows "NA". One that is null, empty
                        // or carries error code 956301577 shows "--". A default error code is set
                        // only when none came with the value, and any of these cases marks failure
                        // reasons as present.
                        if (DataQueryUtil.isAnErrorValue(strPerfValue, -1.879048191E09))
                        {
                            showFailureReason = true;
                            modelPerformanceValue.setStrPerfValue("NA");
                            if (0 == modelPerformanceValue.getErrorCode())
                            {
                                modelPerformanceValue
                                    .setErrorCode(547356897);
                            }
                        }
                        else if (DataQueryUtil.isAnErrorValue(strPerfValue,
                            -1.879048192E09))
                        {
                            modelPerformanceValue.setStrPerfValue("NA");
                            showFailureReason = true;
                            if (0 == modelPerformanceValue.getErrorCode())
                            {
                                modelPerformanceValue
                                    .setErrorCode(547356897);
                            }
                        }
                        else if ((null == strPerfValue || 0 == strPerfValue.length())
                            || oPerformanceValue.getErrorCode() == 956301577)
                        {
                            // if condition checks whether the value in table is null or empty string or
                            // error code for null value.
                            modelPerformanceValue.setStrPerfValue("--");
                            
                            showFailureReason = true;
                            if (0 == modelPerformanceValue.getErrorCode())
                            {
                                modelPerformanceValue.setErrorCode(956304172);
                            }
                        }else{
                            // Check data is scientific or not
                            if(DataQueryUtil2.isScientificData(strPerfValue, indiDataType)){
                                modelPerformanceValue.setStrPerfValue(DataQueryUtil2.transToScientific(strPerfValue));
                            }
                        }
                        almodelPerformanceValueList.add(modelPerformanceValue);
                    }
                    // The processed values replace the clone's list, and the row joins the model's
                    // data vector directly.
                    dataModelPerformanceData.setPerValueList(almodelPerformanceValueList);
                    ((Vector) oDataQueryTableModel.getDataVector()).add(oDataForGUIModel);
                }
            }
            oDataQueryResultTable.repaint();
        }
        else
        {
            DebugTracer.trace(1, getClass().getName(), "getColumnList",
                "PerfQueryData is null");
        }
        // The flag now reflects only this table's values, overwriting what checkForNAData set.
        isShowFailureReason = showFailureReason;
    }
    
    /**
     * This method populates the rows with out failure column only set MIN/MAX value time
     */
    
    public void populateRowForShowOnlyMinMax()
    {
        int perfQueryDataCount = 0;
        int perfColumnValueSize = 0;
        
        PerformanceData dataModelPerformanceData = null;
        PerfQueryData oPerfQueryData = null;
        
        if (oPerfQueryNormalDataList.size() > 0)
        {
            perfQueryDataCount = oPerfQueryNormalDataList.size();
            oDataQueryTableModel.getDataVector().removeAllElements();
            
            // Indicators are read once per call. Row j of each result maps to indicator j - 1, so
            // each result's list must hold one entry per indicator between one leading and one
            // trailing entry.
            final IDataQueryTemplateInfo templateInfo = 
                oDataQueryDataModel.getDataQueryTemplateInfo();

            // Generate oSelectedIndiInfoList for selected indicators only
            final List<IndicatorConditionInfo> oSelectedIndiInfoList =
                oDataQueryDataModel
                    .getDataQueryTemplateInfo()
                    .getIndicatorConfig()
                    .getIndicatorConditionInfo(oCurrResInfo,
                            templateInfo.getCustomSettings().getGranularity(oCurrResInfo));

            for (int i = 0; i < perfQueryDataCount; i++)
            {
                oPerfQueryData = oPerfQueryNormalDataList.get(i);
                
                if (null == oPerfQueryData || null == oPerfQueryData.getPerfDataList())
                {
                    continue;
                }
                else
                {
                    perfColumnValueSize = oPerfQueryData.getPerfDataList().size();
                }
                final String strTimeInfo = oPerfQueryData.getStrTimeInfo();
                String strGranularity = null;
                
                final int resIndex = getResourceIndex(oPerfQueryData, i);
                if (6 != oCustomSettings.getTimeBucket())
                {
                    oCurrResInfo = oResInfoList.get(resIndex);
                }
                strGranularity = getStrGranularity(strTimeInfo);
                
                DataQueryDataForGUIModel oDataForGUIModel = null;
                for (int j = 0; j < perfColumnValueSize; j++)
                {
                    if(j==0 || j==(perfColumnValueSize-1))
                    {
                        continue;
                    }
                    oDataForGUIModel = new DataQueryDataForGUIModel();
                    dataModelPerformanceData =
                        (PerformanceData) (oPerfQueryData.getPerfDataList().get(j)
                            .clone());
                    
                    if (dataModelPerformanceData.isDummyPerfDataInserted())
                    {
                        continue;
                    }
                    final String strResName =
                        (6 == oCustomSettings.getTimeBucket()) ?
                            oCurrResInfo.getResourceName() : oResInfoList.get(resIndex).getResourceName();
                    
                    oDataForGUIModel.setResourceName(strResName);
                    
                    // The indicator name goes into its own column, since min/max rows are per
                    // indicator.
                    final PerfIndicatorInfo indicatorInfo=oSelectedIndiInfoList.get(j-1).getIndicator() ;
                    oDataForGUIModel.setIndName(indicatorInfo.toString());
                    
                    if(95005 != oCurrResInfo.getResTypeInfo().getResourceTypeId()){             
                        this.setGUIModelGranularity(resIndex, strGranularity, oDataForGUIModel);
                    }
                    List<PerformanceValue> oPerformanceValuelst = null;
                    
                    oDataForGUIModel.setPerformanceData(dataModelPerformanceData);
                    oPerformanceValuelst = dataModelPerformanceData.getPerValueList();
                    PerformanceValue oPerformanceValue = null;
                    PerformanceValue modelPerformanceValue = null;
                    final int iSize = oPerformanceValuelst.size();
                    
                    final List<PerformanceValue> almodelPerformanceValueList =
                        new ArrayList<PerformanceValue>(iSize);
                    for (int k = 0; k < iSize; k++)
                    {
                        oPerformanceValue = oPerformanceValuelst.get(k);
                        
                        modelPerformanceValue = new PerformanceValue();
                        setModelPerfDetails(oPerformanceValue, modelPerformanceValue);
                        
                        // Time columns show the time of the minimum or maximum instead of a value
                        // and skip the error checks.
                        if(DataQueryUtil2.isTimeColumn(k))
                        {
                            modelPerformanceValue.setMinMaxValueTime(oPerformanceValue.getMinMaxValueTime());
                            modelPerformanceValue.setStrPerfValue(oPerformanceValue.getMinMaxValueTimeStr());
                            almodelPerformanceValueList.add(modelPerformanceValue);
                            continue;
                        }
                        
                        final String strPerfValue = oPerformanceValue.getStrPerfValue();
                        // Same error handling as the full table, except that failure reasons are
                        // not flagged here.
                        if (DataQueryUtil.isAnErrorValue(strPerfValue, -1.879048191E09))
                        {
                            modelPerformanceValue.setStrPerfValue("NA");
                            if (0 == modelPerformanceValue.getErrorCode())
                            {
                                modelPerformanceValue
                                    .setErrorCode(547356897);
                            }
                        }
                        else if (DataQueryUtil.isAnErrorValue(strPerfValue,
                            -1.879048192E09))
                        {
                            modelPerformanceValue.setStrPerfValue("NA");
                            if (0 == modelPerformanceValue.getErrorCode())
                            {
                                modelPerformanceValue
                                    .setErrorCode(547356897);
                            }
                        }
                        else if ((null == strPerfValue || 0 == strPerfValue.length())
                            || oPerformanceValue.getErrorCode() == 956301577)
                        {
                            // if condition checks whether the value in table is null or empty string or
                            // error code for null value.
                            modelPerformanceValue.setStrPerfValue("--");
                            
                            if (0 == modelPerformanceValue.getErrorCode())
                            {
                                modelPerformanceValue.setErrorCode(956304172);
                            }
                        }
                        else
                        {
                            // Check data is scientific or not
                            if(DataQueryUtil2.isScientificData(strPerfValue, 
                                    indicatorInfo.getDataType())){
                                modelPerformanceValue.setStrPerfValue(DataQueryUtil2.transToScientific(strPerfValue));
                            }
                            
                        }
                        almodelPerformanceValueList.add(modelPerformanceValue);
                    }
                    dataModelPerformanceData.setPerValueList(almodelPerformanceValueList);
                    ((Vector) oDataQueryTableModel.getDataVector()).add(oDataForGUIModel);
                }
            }
            oDataQueryResultTable.repaint();
        }
        else
        {
            DebugTracer.trace(1, getClass().getName(), "getColumnList",
                    "PerfQueryData is null");
        }
    }
    
    /**
     * get granularity with string format
     * @param strTimeInfo
     * @return
     */
    private String getStrGranularity(final String strTimeInfo)
    {
        // Maps the result's time info to granularity text. Short buckets use the instance
        // granularity. "WEEK" and "14 Days" use the default of bucket id 4 unless the instance
        // value is 1440. "CUSTOM" uses the granularity derived from the template's settings.
        // Anything else uses the default of the bucket id derived from the text, again unless the
        // instance value is 1440.
        String strGranularity;
        if ("DAY".equals(strTimeInfo)
            || "12 HOURS".equals(strTimeInfo)
            || "1 HOUR".equals(strTimeInfo)
            || PerfUtilConstants.DATA_QUERY_TIME_BUCKET_2HOUR.equals(strTimeInfo)
            || PerfUtilConstants.DATA_QUERY_TIME_BUCKET_2DAY.equals(strTimeInfo))
        {
            strGranularity = oCustomSettings.getGranularity(oCurrResInfo).getStrGran();
        }
        else if ("WEEK".equals(strTimeInfo)
            || "14 Days".equals(strTimeInfo))
        {
            if (1440 != oCustomSettings.getGranularity(oCurrResInfo)
                .getValue())
            {
                final TimeBucketInfo timeBkt = new TimeBucketInfo();
                timeBkt.setId(4);
                strGranularity = timeBkt.getDefaultGranularity(timeBkt).getStrGran();
            }
            else
            {
                strGranularity = oCustomSettings.getGranularity(oCurrResInfo).getStrGran();
            }
        }
        else if ("CUSTOM".equals(strTimeInfo))
        {
            strGranularity =
                DataQueryUtil.getGranularityModel(oCurrResInfo,
                    oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings()).getStrGran();
        }
        else
        {
            if (1440 != oCustomSettings.getGranularity(
                oCurrResInfo).getValue())
            {
                final TimeBucketInfo timeBkt = new TimeBucketInfo();
                final int timeBkdId = DataQueryUtil.getTimeBucketId(strTimeInfo);
                timeBkt.setId(timeBkdId);
                strGranularity = timeBkt.getDefaultGranularity(timeBkt).getStrGran();
            }
            else
            {
                strGranularity = oCustomSettings.getGranularity(oCurrResInfo).getStrGran();
            }
        }
        return strGranularity;
    }
    /**
     * get granularity model for the given time bucket
     * @param strTimeInfo
     * @return
     */
    
    private GranularityModel getGranString(final String strTimeInfo)
    {
        // Same kind of mapping as getStrGranularity, but it returns the model, and "WEEK" uses the
        // default of bucket id 3 unless the instance value is 1440. Outside bucket id 6 it first
        // resets oCurrResInfo to the first resource, a side effect that callers see.
        GranularityModel granularity;
        if (6 != oCustomSettings.getTimeBucket())
        {
            oCurrResInfo = oResInfoList.get(0);
        }
        if ("DAY".equals(strTimeInfo)
            || "12 HOURS".equals(strTimeInfo)
            || "1 HOUR".equals(strTimeInfo)
            || PerfUtilConstants.DATA_QUERY_TIME_BUCKET_2DAY.equals(strTimeInfo)
            || PerfUtilConstants.DATA_QUERY_TIME_BUCKET_2HOUR.equals(strTimeInfo))
        {
            granularity = oCustomSettings.getGranularity(oCurrResInfo);
        }
        else if ("WEEK".equals(strTimeInfo))
        {
            if (1440 != oCustomSettings.getGranularity(oCurrResInfo)
                .getValue())
            {
                final TimeBucketInfo timeBkt = new TimeBucketInfo();
                timeBkt.setId(3);
                granularity = timeBkt.getDefaultGranularity(timeBkt);
            }
            else
            {
                granularity = oCustomSettings.getGranularity(oCurrResInfo);
            }
        }
        else if ("CUSTOM".equals(strTimeInfo))
        {
            granularity =
                DataQueryUtil.getGranularityModel(oCurrResInfo,
                    oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings());
        }
        else
        {
            if (1440 != oCustomSettings.getGranularity(oCurrResInfo)
                .getValue())
            {
                final TimeBucketInfo timeBkt = new TimeBucketInfo();
                final int timeBkdId = DataQueryUtil.getTimeBucketId(strTimeInfo);
                timeBkt.setId(timeBkdId);
                granularity = timeBkt.getDefaultGranularity(timeBkt);
            }
            else
            {
                granularity = oCustomSettings.getGranularity(oCurrResInfo);
            }
        }
        return granularity;
    }
    
    /**
     * Both branches give the row the passed granularity text. Outside bucket id 6 it also updates
     * strGran from resource i, and that value later goes into the table's name.
     */
    private void setGUIModelGranularity(final int i, final String strGranularity,
                                        final DataQueryDataForGUIModel oDataForGUIModel)
    {
        String strGranName = "";
        if (6 == oCustomSettings.getTimeBucket())
        {
            strGranName = strGranularity;
        }
        else
        {
            strGran =
                oCustomSettings.getGranularity(oResInfoList.get(i)).getStrGran();
            strGranName = strGranularity;
        }
        oDataForGUIModel.setGranularity(strGranName);
    }
    
    /**
     * Set model performance details
     * @param oPerformanceValue
     * @param modelPerformanceValue
     */
    private void setModelPerfDetails(final PerformanceValue oPerformanceValue,
                                     final PerformanceValue modelPerformanceValue)
    {
        // Copies the error code, value text, interval, exception data and threshold info into the
        // display value; the min/max time is not copied here.
        modelPerformanceValue.setErrorCode(oPerformanceValue.getErrorCode());
        modelPerformanceValue.setStrPerfValue(oPerformanceValue.getStrPerfValue());
        modelPerformanceValue.setInterval(oPerformanceValue.getInterval());
        modelPerformanceValue.setExceptionData(oPerformanceValue.getExceptionData());
        modelPerformanceValue.setThresholdInfo(oPerformanceValue.getThresholdInfo());
    }
    
    /**
     * Is Failure Column Already present
     * @return true if present other wise false
     */
    
    private boolean isFailureColumnPresent()
    {
        
        // Counts columns whose identifier collates equal to the failure-reason text. A TableColumn
        // without an explicit identifier reports its header value instead.
        boolean isFailureClmPresent = true;
        int counter = 0;
        final Enumeration<TableColumn> e = oDataQueryResultTable.getColumnModel().getColumns();
        TableColumn column = null;
        
        final Collator gg = Collator.getInstance();
        
        while (e.hasMoreElements())
        {
            column = e.nextElement();
            if (0 == gg.compare( column.getIdentifier(),
                PerfResourceMgr.getInstance().getResString("FAILURE_REASON"))){
                ++counter;
            }
        }
        if (counter == 0)
        {
            return false;
        }
        return isFailureClmPresent;
    }
    
    /**
     * This method populates the rows along with failure column
     * 
     * @param perfQueryNormalDataList
     * @return
     */
    public void populateTableRows(final ArrayList<PerfQueryData> perfQueryNormalDataList)
    {
        int i_PerfQueryDataCount = 0;
        int i_PerfColumnValue = 0;
        
        // Set up front; poupulateModelPerfValue can only set it true again.
        isShowFailureReason = true;
        if (perfQueryNormalDataList.size() > 0)
        {
            // if column is already visible, no need to remove it
            // If column is not decided to be visible, still i need a check to make ok that column is
            // actually not visible
            if (!isFailureColumnPresent())
            {
                oDataQueryResultTable.addColumn(oFailureColumn);
            }
            i_PerfQueryDataCount = perfQueryNormalDataList.size();
            oDataQueryTableModel.getDataVector().removeAllElements();
            // Keyed by collection time text plus granularity text. The first row for a key wins
            // and later ones are skipped.
            final HashMap<String, DataQueryDataForGUIModel> uniqueRowsMap =
                new HashMap<String, DataQueryDataForGUIModel>(10);
            for (int i = 0; i < i_PerfQueryDataCount; i++)
            {
                final PerfQueryData oPerfQueryData = perfQueryNormalDataList.get(i);
                
                if (null == oPerfQueryData || null == oPerfQueryData.getPerfDataList())
                {
                    continue;
                }
                else
                {
                    i_PerfColumnValue = oPerfQueryData.getPerfDataList().size();
                }
                final String strTimeInfo = oPerfQueryData.getStrTimeInfo();
                String strGranularity = null;
                
                // Reads the bucket from the template's settings, not from the working copy.
                if (6 != oDataQueryDataModel
                    .getDataQueryTemplateInfo().getCustomSettings().getTimeBucket())
                {
                    oCurrResInfo = oResInfoList.get(0);
                }
                // With raw data enabled, the instance granularity is used directly.
                if(!PerfGraphUtil.isRawDataEnabled()){
                    strGranularity = getStrGranularity(strTimeInfo);
                }else{
                    strGranularity = oCustomSettings.getGranularity(oCurrResInfo).getStrGran();
                }
                final List<IndicatorConditionInfo> indicatorList =
                    oPerfQueryData.getIndicatorList();

                DataQueryDataForGUIModel oDataForGUIModel = null;
                DataQueryPanelForFailure oPerfDQPanelForFailure = null;
                PerformanceData dataModelPerformanceData = null;
                for (int j = 0; j < i_PerfColumnValue; j++)
                {
                    
                    oDataForGUIModel = new DataQueryDataForGUIModel();
                    // No clone here: setPerValueList further down replaces the value list of the
                    // entry held in the input list.
                    dataModelPerformanceData =
                        oPerfQueryData.getPerfDataList().get(j);
                    if (dataModelPerformanceData.isDummyPerfDataInserted())
                    {
                        continue;
                    }
                    String strResName = "";
                    strResName =
                        (6 == oCustomSettings.getTimeBucket()) ?
                            oCurrResInfo.getResourceName() : oResInfoList.get(0).getResourceName();
                    final Calendar collectTime = dataModelPerformanceData.getCollectionTime();
                    TimeDateFormatUtil.switchGMTCalendar(collectTime); 

                    // Entries whose collection times print the same and share the granularity text
                    // collapse into one row.
                    final String collectTimeGranStr = collectTime.getTime().toString() + strGranularity;
                    if (null == uniqueRowsMap.get(collectTimeGranStr))
                    {
                        uniqueRowsMap.put(collectTimeGranStr, oDataForGUIModel);
                        
                        oDataForGUIModel.setResourceName(strResName);
                        oDataForGUIModel.setCollectionTime(collectTime);
                        oDataForGUIModel.setGranularity(strGranularity);
                        oDataForGUIModel.setPerformanceData(dataModelPerformanceData);
                        // Each row gets its own failure panel tied to this panel.
                        oPerfDQPanelForFailure = new DataQueryPanelForFailure(this);
                        oDataForGUIModel.setFailurePanel(oPerfDQPanelForFailure);
                    }
                    else
                    {
                        continue;
                    }

                    if (0 < attrListSize)
                    {
                        final List<FilterComboNameValue> attributeNameValueList =
                            oPerfQueryData.getAttributeList();
                        if (null != attributeNameValueList)
                        {
                            final List<String> attributeList =
                                new ArrayList<String>(attributeNameValueList.size());
                            for (FilterComboNameValue nameValue : attributeNameValueList)
                            {
                                attributeList.add(nameValue.getValue());
                            }
                            oDataForGUIModel.setAttributeValue(attributeList);
                        }
                    }
                    final List<PerformanceValue> oPerformanceValuelst =
                        dataModelPerformanceData.getPerValueList();

                    PerformanceValue oPerformanceValue = null;
                    PerformanceValue modelPerformanceValue = null;
                    final int iSize = oPerformanceValuelst.size();
                    final List<PerformanceValue> alModelPerformanceValueList =
                        new ArrayList<PerformanceValue>(iSize);

                    final int perfDataColumnSize = getPerfDataColumnSize();
                    // Example: 6 data columns and 3 values give 6 / 3 = 2, so each value is
                    // followed by 2 - 1 = 1 filler "--" value. With equal counts no filler is
                    // added.
                    final int insertIndex = perfDataColumnSize/iSize;
                    for (int k = 0; k < iSize; k++)
                    {
                        modelPerformanceValue = new PerformanceValue();
                        oPerformanceValue = oPerformanceValuelst.get(k);
                        /**
                         * for normal data, the side-by-side values should be consistent
                         * if they are not consistent, then populate with blank
                         */
                        final int indiDataType =
                                indicatorList.get(k).getIndicator().getDataType();
                        poupulateModelPerfValue(oPerformanceValue, modelPerformanceValue,
                            alModelPerformanceValueList,indiDataType);
                        if (perfDataColumnSize != iSize)
                        {
                            for (int k2 = 1; k2 < insertIndex; k2++)
                            {
                                modelPerformanceValue = new PerformanceValue();
                                // This writes "--" into the source value as well, and each filler
                                // copies that value's error code, exception data and threshold
                                // info.
                                oPerformanceValue.setStrPerfValue("--");
                                poupulateModelPerfValue(oPerformanceValue, modelPerformanceValue,
                                    alModelPerformanceValueList,indiDataType);
                            }
                        }
                    }
                    dataModelPerformanceData.setPerValueList(alModelPerformanceValueList);  
                    ((Vector) oDataQueryTableModel.getDataVector()).add(oDataForGUIModel);
                }
                
                
            }
            uniqueRowsMap.clear();
            oDataQueryResultTable.repaint();
        }
        else
        {
            DebugTracer.trace(1, getClass().getName(), "getColumnList",
                "PerfQueryData is null");
        }
    }
    
    /**
     * Counts the attribute and indicator columns: all columns minus alias, time, granularity and
     * failure reason.
     */
    private int getPerfDataColumnSize()
    {
        return oArrColumnNames.length - 4;
    }

    /**
     * @param oPerformanceValue
     * @param modelPerformanceValue
     * @param alModelPerformanceValueList
     * @param indiDataType
     */
    private void poupulateModelPerfValue(final PerformanceValue oPerformanceValue,
                                         final PerformanceValue modelPerformanceValue,
                                         final List<PerformanceValue> alModelPerformanceValueList, int indiDataType)
    {

        modelPerformanceValue.setErrorCode(oPerformanceValue.getErrorCode());
        // Error code 1074200737 replaces the source text with a localized message, which is then
        // shown as it is.
        if(oPerformanceValue.getErrorCode() == 1074200737)
        {
            oPerformanceValue.setStrPerfValue(PerfResourceMgr.getInstance().getResString(
                "V8NotGetValue"));            
        }
        final String strPerfValue = oPerformanceValue.getStrPerfValue();
        // Empty, "--", "NA" and null texts pass through unchanged; other texts may be converted to
        // scientific notation.
        if (oPerformanceValue.getErrorCode() == 1074200737 || null == strPerfValue
            || (strPerfValue.isEmpty() || strPerfValue.equals("--") ||strPerfValue.equals("NA")))
        {
            modelPerformanceValue.setStrPerfValue(strPerfValue);
        }
        else {
            // Check data is scientific or not
            if(DataQueryUtil2.isScientificData(strPerfValue, indiDataType)){
                modelPerformanceValue.setStrPerfValue(DataQueryUtil2.transToScientific(strPerfValue));
            }
            else {
                modelPerformanceValue.setStrPerfValue(strPerfValue);
            }
        }
            
        modelPerformanceValue.setExceptionData(oPerformanceValue.getExceptionData());
        modelPerformanceValue.setThresholdInfo(oPerformanceValue.getThresholdInfo());

        // These error checks run after the step above and can overwrite the text it set; only the
        // first marker turns on the failure column.
        if (DataQueryUtil.isAnErrorValue(oPerformanceValue.getStrPerfValue(), -1.879048191E09))
        {
            isShowFailureReason = true;
            modelPerformanceValue.setStrPerfValue("NA");
            if (0 == modelPerformanceValue.getErrorCode())
            {
                modelPerformanceValue.setErrorCode(547356897);
            }
        }
        else if (DataQueryUtil.isAnErrorValue(oPerformanceValue.getStrPerfValue(),
            -1.879048192E09))
        {
            modelPerformanceValue.setStrPerfValue("NA");
            if (0 == modelPerformanceValue.getErrorCode())
            {
                modelPerformanceValue.setErrorCode(547356897);
            }
        }
        // if condition checks whether the value in table is null or empty string or
        // error code for null value.
        else
        {
            // Null or empty text shows "--" with the default error code 1074200619 when none came
            // with it.
            if (null == oPerformanceValue.getStrPerfValue()
                || 0 == oPerformanceValue.getStrPerfValue().length())
            {
                modelPerformanceValue.setStrPerfValue("--");
                if (0 == modelPerformanceValue.getErrorCode())
                {
                    modelPerformanceValue.setErrorCode(1074200619);
                }
            }

        }
        // The caller's list grows by exactly one value per call.
        alModelPerformanceValueList.add(modelPerformanceValue);
    }

    /**
     * get component list
     * 
     * @return
     */
    public ArrayList<ResourceChartPanelModel> getComponentList()
    {
        // Returns a new list on each call, holding one model whose chart panel is the result
        // table.
        oComponentList = null;
        oComponentList = new ArrayList<ResourceChartPanelModel>(4);
        final ResourceChartPanelModel model = new ResourceChartPanelModel();
        model.setChartPanel(oDataQueryResultTable);
        oComponentList.add(model);
        return oComponentList;
    }
    
    /**
     * Enable || Disable Save Button on Data Query panel
     */
    public void enableDisableSaveButton()
    {
        // Save is enabled only when normal results exist; NA results alone do not enable it.
        if (oPerfQueryNormalDataList.size() > 0)
        {
            PerfDataQueryButtonPanel.getInstance().setSaveButtonEnabled(true);
        }
        else
        {
            PerfDataQueryButtonPanel.getInstance().setSaveButtonEnabled(false);
        }
    }

    /**
     * This method displays the failure reason when clicked on entry in the failure matrix.
     */
    public void viewFailureReason()
    {
        // Works on the selected row. The row object is read from column 0 and must be a
        // DataQueryDataForGUIModel, otherwise nothing happens.
        final int iRow = oDataQueryResultTable.getSelectedRow();
        final Object oValue = oDataQueryResultTable.getValueAt(iRow, 0);
        if (oValue instanceof DataQueryDataForGUIModel)
        {
            final DataQueryDataForGUIModel oDataModel = (DataQueryDataForGUIModel) oValue;
            final String[] strColumnNames = oDataQueryTableModel.getColumnsName();
            final List<String> listWithOutFailureReason = new ArrayList<String>();
            listWithOutFailureReason.addAll(Arrays.asList(strColumnNames));
            // List.remove(Object) drops the first column name equal to the failure-reason text, so
            // the dialog lists every other column.
            listWithOutFailureReason
                .remove(oResMgr.getResString("FAILURE_REASON"));
            
            final Iterator<String> newIterator = listWithOutFailureReason.iterator();
            final String[] failureColumnsNames = new String[listWithOutFailureReason.size()];
            int i = 0;
            while (newIterator.hasNext())
            {
                failureColumnsNames[i] = newIterator.next();
                i++;
            }
            
            new FailureReasonDlg(failureColumnsNames, oDataModel);
        }

    }

    /**
     * get Perf Data table
     * @return
     */
    public ExtendedTable getDataQueryTable()
    {
        return oDataQueryResultTable;
    }

    public void addRemoveChart(final int index, final boolean addremove, final boolean isJump,
                               final boolean isUpper,final int IndiID)
    {
        
    }

    public void setEnableDisableYAxixCheckBox()
    {
        
    }
    
    /**
     * This method saves the data to a location chosen by the user
     */
    public void saveData()
    {
        // First saves the table under the current user's name, then saves multiple rows with fixed
        // parameters; both work on the table as shown.
        oDataQueryResultTable.saveAs("", PerfModule.getSecurityInterface().getUsername(), "");

        SaveAndPrintParameters oParameters =
            new SaveAndPrintParameters(oDataQueryResultTable, PMSFrameworkUtil.getMainFrame(),
                new int[]
                { 1 }, "1", "2", "3", "41111");

        oDataQueryResultTable.saveMultiRows(oParameters);

    }

    /**
     * Get table column names.
     * 
     * @return Object[]
     */
    public Object[] getColumnNames()
    {
        // clone() returns a new array, so callers cannot replace entries in oArrColumnNames,
        // though the elements themselves are shared.
        return oArrColumnNames.clone();
    }

    /**
     * Printing is not handled by this panel.
     */
    public int print(final Graphics graphics, final PageFormat pageFormat, final int pageIndex)
        throws PrinterException
    {
        return 0;
    }

    /**
     * inherited
     */
    @Override
    public void createDisplay()
    {

    }
    
    /**
     * @return the isDataAvailable
     */
    public boolean isDataAvailable()
    {
        return bIsDataAvailable;
    }
    
    /**
     * @param isDataAvailable the isDataAvailable to set
     */
    public void setDataAvailable(final boolean isDataAvailable)
    {
        bIsDataAvailable = isDataAvailable;
    }

    /**
     * check if chart is availble
     */
    @Override
    public boolean isChartAvailable()
    {
        return false;
    }
    
    /**
     * hide compare option.
     *
     */
    @Override
    public void hideCompareOptions()
    {
        
    }
    
    /**
     * set Selected Unit.
     *
     */
    @Override
    public void setSelectedUnit(final String selectedUnit)
    {
        
    }
    
    /**
     * Sets the granularity in the model
     */
    private void setGranularityInModel(final ArrayList<PerfQueryData> perfQueryDataList)
    {
        // Stores a granularity value as text on each result. For "DAY" it is the current
        // resource's instance granularity, for "CUSTOM" the value derived from the template's
        // settings, and otherwise the default of the bucket id derived from the time info. Null
        // entries are skipped.
        PerfQueryData oPerfQueryData = null;
        
        final int i_PerfQueryDataCount = perfQueryDataList.size();
        String m_strGran ="";
        
        for (int i = 0; i < i_PerfQueryDataCount; i++)
        {
            oPerfQueryData = perfQueryDataList.get(i);
            if (null == oPerfQueryData)
            {
                continue;
            }
            final String strTimeInfo = oPerfQueryData.getStrTimeInfo();

            if("DAY".equals(strTimeInfo))
            {
                m_strGran = oCustomSettings.getGranularity(oCurrResInfo).getValue() + "";
            }
            else if ("CUSTOM".equals(strTimeInfo))
            {
                m_strGran = DataQueryUtil.getGranularityModel(oCurrResInfo, oDataQueryDataModel
                        .getDataQueryTemplateInfo().getCustomSettings()).getValue() + "";
            }
            else
            {
                final TimeBucketInfo timeBkt = new TimeBucketInfo();
                final int timeBkdId = DataQueryUtil.getTimeBucketId(strTimeInfo);
                timeBkt.setId(timeBkdId);
                m_strGran =  timeBkt.getDefaultGranularity(timeBkt).getValue()+"";
            }
            // Written onto the list entry itself, so the shared result objects carry the value
            // afterwards.
            perfQueryDataList.get(i).setGranularity(m_strGran);
        }
    }
    
    /**
     * remove the redunduncy entry from the list
     */
    private void filterDataQueryList() {
    	// The weight sum says which buckets returned data, and each mixed set has its own helper
    	// routine. Sums for a single bucket, or 0, match no case and leave the list as it is.
    	int bucketValue = getTimeBucketInfo();
        DQtableHelper helper = new DQtableHelper(this,oDataQueryDataModel);

    	switch(bucketValue) {
    	case DAY_WEEK:
    		// When PMSUtil.isTransmitTDT is true for the current resource's TDT name, the first
    		// "DAY" result is simply removed.
    		if(PMSUtil.isTransmitTDT(this.oCurrResInfo.getTdtName())){
    			removeRedundantEntryFromList("DAY");
    		} else {
    			helper.handleDayWeekTimeBucket();
    		}
    		break;
    	case DAY_MONTH:
    		helper.handleDayMonthTimeBucket();
    		break;
    	case WEEK_MONTH:
    		helper.handleWeekMonthTimeBucket();
    		break;
    	case DAY_WEEK_MONTH:
    		helper.handleDayWeekMonthTimeBucket();
    		break;
    	case DAY_YEAR:
    		helper.handleDayYearTimeBucket();
    		break;
    	case WEEK_YEAR:
    		helper.handleWeekYearTimeBucket();
    		break;
    	case DAY_WEEK_YEAR:
    		helper.handleDayWeekYearTimeBucket();
    		break;
    	case MONTH_YEAR:
    		helper.handleMonthYearTimeBucket();
    		break;
    	case DAY_MONTH_YEAR:
    		helper.handleDayMonthYearTimeBucket();
    		break;
    	case WEEK_MONTH_YEAR:
    		helper.handleWeekMonthYearTimeBucket();
    		break;
    	case DAY_WEEK_MONTH_YEAR:
    		helper.handleDayWeekMonthYearTimeBucket();
    		break;
    	}
    }
    /**
     * Get Time bucket Id according to selection
     *
     */
    private int getTimeBucketInfo() {
        // Adds the weight of each normal result's bucket text; texts other than YEAR, MONTH, WEEK
        // and DAY add nothing. Example: results for DAY, WEEK and MONTH give 1 + 2 + 4 = 7, which
        // is DAY_WEEK_MONTH.
        int bucketWeight = 0;
    	for(PerfQueryData queryData : oPerfQueryNormalDataList) {
    		final String timeBucket = queryData.getStrTimeInfo();
    	    if(0 == Collator.getInstance().compare(timeBucket, "YEAR"))
    	    {
    	    	bucketWeight += YEARLY_BUCKET_WEIGHT;
    	    	continue;
    	    }
    		if(0 == Collator.getInstance().compare(timeBucket, "MONTH"))
    		{
    			bucketWeight += MONTHLY_BUCKET_WEIGHT;
    			continue;
    		}
    		if(0 == Collator.getInstance().compare(timeBucket, "WEEK"))
    		{
    			bucketWeight += WEEKLY_BUCKET_WEIGHT;
    			continue;
    		}
    		if(0 == Collator.getInstance().compare(timeBucket, "DAY"))
    		{
    			bucketWeight += DAILY_BUCKET_WEIGHT;
    			continue;
    		}    	
    	}
    	return bucketWeight;
    }
    /**
     * Removes the first query data of the given time bucket.
     * @param timeBucket
     */
	public void removeRedundantEntryFromList(String timeBucket) {
		// The removal inside the for-each is followed at once by break, so the iterator is not
		// advanced after the change, which would throw ConcurrentModificationException.
		for(PerfQueryData perfQueryData : oPerfQueryNormalDataList) {
    		if(perfQueryData.getStrTimeInfo().equals(timeBucket)) {
    			oPerfQueryNormalDataList.remove(perfQueryData);
    			break;
    		}
    	}
	}
    /**
     * get granularity in Integer prior to String format
     * @param time
     * @return
     */
    
    public int getGranularityInteger(final String time)
    {
        // Looks up the normal result for the time text and returns the value of its granularity
        // model. See getGranString for the mapping and its side effect on oCurrResInfo.
        final PerfQueryData queryData = getData(time);
        final int selectedGranularity = getGranString(queryData.getStrTimeInfo()).getValue();
        return selectedGranularity;
    }
    
    /**
     * get Perf Query Data
     * @param time
     * @return
     */
    private PerfQueryData getData(final String time)
    {
        // Returns the first normal result whose time info collates equal to time, or a new empty
        // PerfQueryData when none does, so callers never get null.
        final PerfQueryData queryData = new PerfQueryData();
        
        for (PerfQueryData perfQueryData : oPerfQueryNormalDataList)
        {
            if (0 == Collator.getInstance().compare(time, perfQueryData.getStrTimeInfo()))
            {
                return perfQueryData;
            }
        }
        return queryData;
    }
    /**
     * 
     * Checks whether the current resource type is an MTIE kind.
     */
    private boolean isBITSSplResType()
    {
        
        // Checks the current resource, which row building and getGranString may have reassigned.
        int resTypeID = oCurrResInfo.getResTypeInfo().getResourceTypeId();
        
        boolean isBITSResType = DataQueryBITSUtil.isMTIE_Kind(resTypeID);
        return isBITSResType;
        
    }
    
    /**
     * update the settings as per the selection
     * @param selectedTime
     */
    public final void updateCustomSettings(final Calendar selectedTime)
    {
        // Start gets a clone and end gets the passed Calendar, so both mark the same instant as
        // separate objects. Bucket id 0 sends createDisplay down the per-resource query path, and
        // the whole display is rebuilt without failure reasons.
        final Calendar selTime = (Calendar) selectedTime.clone();
        oCustomSettings.setTimeBucket(0);
        oCustomSettings.setStartTime(selTime);
        oCustomSettings.setEndTime(selectedTime);
        createDisplay(false);
        
    }
    
    /**
     * This method refers all the objects in the class to null
     */
    @Override
    public void setToNull()
    {
        // Releases the table, model, lists and panels. Afterwards any rebuild or table access
        // fails on null, so this must be the last call made on the panel.
        super.clear();
        oFailureColumn = null;
        oBorderLayout = null;
        
        if (null != oDataQueryResultTable)
        {
            oDataQueryResultTable.clear();
            oDataQueryResultTable = null;
        }
        
        if (null != oDataQueryTableModel)
        {
            if (oDataQueryTableModel instanceof DataQueryTableModel)
            {
                ((DataQueryTableModel)oDataQueryTableModel).setToNull();
            }
            if (oDataQueryTableModel instanceof MTIEDataQueryTableModel)
            {
                ((MTIEDataQueryTableModel)oDataQueryTableModel).setToNull();
            }
            oDataQueryTableModel = null;
        }
        oResMgr = null;
        
        oTableScrollPane = null;
        
        if (null != oPerfQueryNormalDataList)
        {
            oPerfQueryNormalDataList.clear();
            oPerfQueryNormalDataList = null;
        }
        
        if (null != oPerfQueryNADataList)
        {
            oPerfQueryNADataList.clear();
            oPerfQueryNADataList = null;
        }
        
        oNoDataLabel = null;
        
        if (null != oComponentList)
        {
            oComponentList.clear();
            oComponentList = null;
        }
        
        if (null != oColumnNameDescription)
        {
            oColumnNameDescription.clear();
            oColumnNameDescription = null;
        }
        oArrColumnNames = null;
        
        if (null != oResInfoList)
        {
            // This is the list given to the constructor, so the caller sees it emptied.
            oResInfoList.clear();
            oResInfoList = null;
        }
        oBitsCmbBox = null;
        oTitleComboPanel = null;
        oNoDataPanel = null;
        oCustomSettings = null;
        
        if(null!=columnUnit)
        {
            columnUnit.clear();
            columnUnit=null;
       }
    }
    

    /**
     * This method copies the custom settings to init instance.<br>
     * 
     * @param oldSettings
     * @return
     */
    public final CustomSettings copyCustomSettings(final CustomSettings oldSettings)
    {
        // Copies display mode, times, operation type, bucket and the resource-granularity map into
        // a new object. The granularity is rebuilt as a new model, keeping the extended attributes
        // when it is a GranularityModelExt, and stored for oCurrResInfo only. A null granularity
        // is simply not set.
        final CustomSettings settings = new CustomSettings();
        settings.setDisplayMode(oldSettings.getDisplayMode());
        settings.setEndTime(oldSettings.getEndTime());
        settings.setOperationType(oldSettings.getOperationType());
        settings.setStartTime(oldSettings.getStartTime());
        settings.setTimeBucket(oldSettings.getTimeBucket());
        settings.setResGranMap(oldSettings.getResGranMap());
        // Depends on oCurrResInfo being set already, which both constructors do first.
        final GranularityModel granularity = oldSettings.getGranularity(oCurrResInfo);
        if (granularity != null)
        {
            GranularityModel granularityModel = new GranularityModel();
            if (granularity instanceof GranularityModelExt)
            {
                granularityModel = new GranularityModelExt();
                ((GranularityModelExt) granularityModel)
                    .setExtAttrList(((GranularityModelExt) granularity).getExnAttributes());
                ((GranularityModelExt) granularityModel)
                    .setTempNameShow(((GranularityModelExt) granularity).isTempNameShow());
            }
            granularityModel.setValue(granularity.getValue());
            granularityModel.setType(granularity.getType());
            granularityModel.setStrGran(granularity.getStrGran());
            settings.setGranularity(oCurrResInfo, granularityModel);
        }
        return settings;
    }
    
    /**
     * Get flag of is show failure reason
     * @return the isShowFailureReason
     */
    public boolean isShowFailureReason()
    {
        return isShowFailureReason;
    }
    @Override
    public void updateDisplay()
    {
        
    }
    
    @Override
    public void refreshDisplay()
    {
        
    }
    
    private void addMouseListerForHelpLink()
    {
        // Removes every mouse and mouse-motion listener from the label before adding the new one,
        // so repeated no-data displays do not stack handlers.
        mouseListener = new HelpLinkMouseInputAdapter(this);
        MouseListener[] mouseListeners = oNoDataLabel.getMouseListeners();
        if(null != mouseListeners && mouseListeners.length != 0)
        {
            for(MouseListener listener : mouseListeners)
            {
                oNoDataLabel.removeMouseListener(listener);
            }
        }
        MouseMotionListener[] mouseMotionListeners = oNoDataLabel.getMouseMotionListeners();
        if(null != mouseMotionListeners && mouseMotionListeners.length != 0)
        {
            for(MouseMotionListener listener : mouseMotionListeners)
            {
                oNoDataLabel.removeMouseMotionListener(listener);
            }
        }
        oNoDataLabel.addMouseListener(mouseListener);
        oNoDataLabel.addMouseMotionListener(mouseListener);
    }

    private int getResourceIndex(final PerfQueryData queryData, final int defaultIndex)
    {
        // Matches by identity rather than equals, so it finds only the same object that
        // queryPerfDataList stored.
        for (int idx = 0; idx < allDataList.size(); idx++)
        {
            if (allDataList.get(idx) == queryData)
            {
                return idx;
            }
        }
        return defaultIndex;
    }

    public String getStrGran()
    {
        return strGran;
    }

    public ArrayList<PerfQueryData> getAllDataList()
    {
        // Returns the live list, not a copy.
        return allDataList;
    }
    
    /**
     * Sets the header tooltip to match the column under the mouse pointer.
     */
    class ResultTableMouseMotionListener extends MouseMotionAdapter
    {
        @Override
        public void mouseMoved(final MouseEvent ex)
        {
            // A value of -1 means the pointer is not over any column.
            final int ocolnum =
                oDataQueryResultTable.getColumnModel().getColumnIndexAtX(ex.getX());
            if(ocolnum > -1){
            	// The first three columns show their own name. Later ones show the stored
            	// description, and a name without one gives a null tooltip, which switches the
            	// tooltip off.
            	if(ocolnum > 2){
                String desc =  ((String) oColumnNameDescription.get(oDataQueryResultTable
                    .getColumnName(ocolnum)));
                oDataQueryResultTable.getTableHeader().setToolTipText((desc));
               }else {
            	   oDataQueryResultTable.getTableHeader().setToolTipText(oDataQueryResultTable.getColumnName(ocolnum));
               }
            }
            
        }
    }
}
