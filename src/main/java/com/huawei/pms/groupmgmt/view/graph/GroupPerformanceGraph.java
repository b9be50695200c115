/*
 * Shows group performance data as a time-series line chart with a legend, an indicator-unit filter
 * and a time-bucket selector, or a message label when the query returns no records.
 * initilizeComponents builds the widgets, loads data through initDataModel and then calls
 * loadGraph, which chooses between initGraphDisplay and loadNoDataPanel; listeners are attached
 * last. Later choices arrive through actionPerformed: a time-bucket change reloads the data model
 * and rebuilds everything, a unit change rebuilds only the chart and legend from datasetMap, and
 * Save As hands this object to PerfSaveGraph2File. datasetMap, chart and chartPanel are rebuilt on
 * each of these paths and shared with the MultiYAxisGraphPanel and the getters.
 */
package com.huawei.pms.groupmgmt.view.graph;

import com.huawei.pms.common.util.PerfSaveGraph2File;
import com.huawei.pms.dq.view.query.CustomDateTimeDlg;
import com.huawei.pms.groupmgmt.view.graph.legend.GroupPerfLegendPanel;
import com.huawei.pms.xchart.model.TimeSeries;
import com.huawei.pms.xchart.model.XYDataset;
import com.huawei.pms.xchart.service.LineChartBuilder;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dataquery.common.PerfGraphUtil;
import com.huawei.pmsutility.group.model.performance.GroupQueryInfo;
import com.huawei.pmsutility.group.model.performance.GroupTimeBucket;
import com.huawei.pmsutility.group.model.performance.PerformanceData;
import com.huawei.pmsutility.group.model.performance.PerformanceRecord;
import com.huawei.pmsutility.group.model.performance.SeriesData;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

import org.knowm.xchart.XChartPanel;
import org.knowm.xchart.XYChart;
import org.knowm.xchart.XYSeries;
import org.knowm.xchart.internal.chartpart.Chart;
import org.knowm.xchart.internal.series.Series;
import org.knowm.xchart.style.Styler;
import org.knowm.xchart.style.XYStyler;

/**
 * queryInfo and performanceData are inherited from BaseGraph; every load path here reads them, and
 * refreshGraph sets performanceData to null before reloading.
 */
public class GroupPerformanceGraph extends BaseGraph implements ActionListener {

    private static final String OK_ACTION = "OK_Button";
    private static final String SAVEAS_ACTION = "SaveAs_Button";
    private static final String UNIT_COMBIO_ACTION = "indiunit_combo";
    private static final String TIME_BUCKET_COMBIO_ACTION = "timebucket_combo";
    /**
     * RIGHT is the right inset of the unit combo and IPADY its internal vertical padding; a
     * negative ipady makes GridBagLayout size the combo 5 pixels below its minimum height.
     */
    private static final int RIGHT = 2;
    private static final int IPADY = -5;
    private static final int GRIDWIDTH = 2;
    /**
     * WIDTH and HEIGHT are the preferred and minimum size of each chart panel; NEW_SIZE is the
     * split pane divider width and VALUE its resize weight, so 70% of extra width goes to the
     * chart side.
     */
    private static final int WIDTH = 550;
    private static final int HEIGHT = 210;
    private static final int NEW_SIZE = 5;
    private static final double VALUE = 0.7;

    /**
     * Maps each indicator unit to a dataset of its time series; it holds every unit, or only the
     * selected one after a unit choice in refreshLegendPanel. It is cleared and refilled before
     * each chart build and passed whole to graphPanel.
     */
    protected Map<String, XYDataset> datasetMap = new HashMap<>();
    /**
     * Reused across no-data displays; initGraphDisplay detects a JLabel as the first child of
     * graphMainPanel to know the split pane must be put back.
     */
    protected JLabel lblInformationMessage = new JLabel();

    private JPanel mainLegendPanel;
    private JComboBox<GroupTimeBucket> timeBucketCombo;
    private JLabel titleLabel;
    /**
     * Replaced by a new XChartPanel on every chart build, so a reference taken from getChartPanel
     * refers to an old panel after the next refresh.
     */
    private XChartPanel<? extends Chart<? extends Styler, ? extends Series>> chartPanel;
    private JLabel indiUnitLabel;
    private JComboBox<String> indiUnitComboBox;
    private GroupPerfLegendPanel legendPanel;
    private JPanel graphMainPanel;
    /**
     * Created on the first chart build by getConditionBasedGraphPanel and then reused, receiving
     * each new chart and datasetMap.
     */
    private MultiYAxisGraphPanel graphPanel;

    private XYChart chart = null;
    /**
     * isChartAvilable becomes true after the first chart is built and is not reset when a later
     * query returns no data; isDataAvilable is recomputed by checkIfDataAvilable on each load.
     */
    private boolean isChartAvilable = false;
    private boolean isDataAvilable = false;

    private JButton okButton;
    private JButton saveAsButton;
    /**
     * Created once by initGraphDisplay; it stays null while only the no-data message has been
     * shown, which is why updateUIComponents checks it.
     */
    private JSplitPane splitPane = null;
    private PerfResourceMgr resMgr = null;

    /**
     * Kept across CUSTOM selections so the same dialog instance is shown again.
     */
    private CustomDateTimeDlg aCustomDateTimeDlg;
    /**
     * Last bucket whose data refreshGraph loaded; used to restore the combo when the custom range
     * dialog is cancelled. Null until the first successful refresh.
     */
    private GroupTimeBucket previousSelectedTimeBuck;
    private String dialogTitle = "";


    /**
     * Must run before the view is used. Data is loaded first because loadGraph reads
     * performanceData, and the combos and buttons are created before loadGraph uses them.
     * Listeners are attached only after the combos are filled, so filling them does not reach
     * actionPerformed. Component names are set last because chartPanel exists only once a chart
     * was built. queryInfo must be non-null, as it is dereferenced right away.
     */
    public void initilizeComponents(GroupQueryInfo queryInfo) throws PerfException {

        DebugTracer.trace(1, "GroupPerformanceGraph", "initilizeComponents", "Enter-initilizeComponents");

        resMgr = PerfResourceMgr.getInstance();

        DebugTracer.trace(1, "GroupPerformanceGraph", "initilizeComponents", queryInfo.toString());
        initDataModel(queryInfo);

        graphMainPanel = new JPanel();
        graphMainPanel.setLayout(new BorderLayout());
        graphMainPanel.setBorder(BorderFactory.createEtchedBorder());

        mainLegendPanel = new JPanel();
        legendPanel = new GroupPerfLegendPanel();
        indiUnitComboBox = new JComboBox<>();
        indiUnitComboBox.setActionCommand(UNIT_COMBIO_ACTION);
        indiUnitComboBox.setMinimumSize(new Dimension(150, 25));
        indiUnitComboBox.setPreferredSize(new Dimension(150, 25));

        indiUnitLabel = new JLabel(resMgr.getResString("Unit"));

        initHeaderPanel();
        initButtonPanel();

        loadTimesCombo();
        loadGraph();

        addActionListners();

        setComponentCodes();
        DebugTracer.trace(1, "GroupPerformanceGraph", "initilizeComponents", "End-initilizeComponents");
    }

    /**
     * Lays out the unit label and combo on row 0 and the legend on row 1, spanning both columns
     * and taking all spare space, then puts the whole panel in a scroll pane on the right of the
     * split pane. splitPane must already exist; initGraphDisplay creates it before calling this.
     */
    @Override
    public void initLegendPanel() {
        if (mainLegendPanel == null) {
            DebugTracer.trace("mainLegendPanel is null");
            return;
        }
        int width = 150;
        int height = 205;
        mainLegendPanel.setPreferredSize(new Dimension(width, height));
        mainLegendPanel.setMinimumSize(new Dimension(width, height));
        mainLegendPanel.setLayout(new GridBagLayout());
        mainLegendPanel.add(indiUnitLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(1, 1, 1, 1), 0, 0));
        int five = 5;
        mainLegendPanel.add(indiUnitComboBox, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(five, five, five, RIGHT), 0, IPADY));

        mainLegendPanel.add(legendPanel, new GridBagConstraints(0, 1, GRIDWIDTH, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        JScrollPane legendPane = new JScrollPane();
        legendPane.setViewportView(mainLegendPanel);

        splitPane.setRightComponent(legendPane);
    }

    /**
     * Rebuilds chart and legend for the unit chosen in indiUnitComboBox without reloading data.
     * The All entry restores every unit's dataset; any other entry leaves datasetMap holding only
     * that unit. A new chart panel replaces the left side of the split pane each time.
     */
    public void refreshLegendPanel() {
        if (indiUnitComboBox == null) {
            DebugTracer.trace("indiUnitComboBox is null");
            return;
        }
        String selectedUnit = (String) indiUnitComboBox.getSelectedItem();
        List<SeriesData> seriesDataList = null;
        if (selectedUnit.equals(PerfResourceMgr.getInstance().getResString("All"))) {
            seriesDataList = performanceData.getSeriesData();
            getDataSetForAllIndiUnit();
        } else {
            // For one unit, the legend list comes from getUnitBasedTimeSeries and the chart series
            // from getXYTimeSereisList, both looked up with the same unit string.
            Map<String, List<SeriesData>> unitwiseTimeSeries = performanceData.getUnitBasedTimeSeries();
            seriesDataList = unitwiseTimeSeries.get(selectedUnit);

            List<TimeSeries> timeSeriesList = performanceData.getXYTimeSereisList(selectedUnit);

            // Clearing first leaves exactly one entry, so getChartForPerfData, which charts the
            // last dataset in the map, charts the selected unit.
            datasetMap.clear();
            datasetMap.put(selectedUnit, new XYDataset());
            for (TimeSeries timeSeries : timeSeriesList) {
                XYDataset dataSet = datasetMap.get(selectedUnit);
                dataSet.addSeries(timeSeries);
            }
        }

        GroupQueryInfo groupQueryInfo = (GroupQueryInfo) queryInfo;
        getChartForPerfData(groupQueryInfo);
        chartPanel.setPreferredSize(new Dimension(WIDTH, HEIGHT));
        chartPanel.setMinimumSize(new Dimension(WIDTH, HEIGHT));
        JScrollPane chartPane = new JScrollPane();
        chartPane.setViewportView(chartPanel);
        splitPane.setLeftComponent(chartPane);
        // Colors are reset on the SeriesData objects before setLegendInfo receives the same list.
        resetSeriesColor(seriesDataList);
        if (legendPanel != null) {
            legendPanel.setLegendInfo(seriesDataList, this);
        }
        updateUIComponents();
    }

    /**
     * Changes the SeriesData objects held by performanceData in place, so every later reader of
     * that list sees the null color. The list must be non-null.
     */
    private void resetSeriesColor(List<SeriesData> seriesDataList) {
        for (SeriesData seriesData : seriesDataList) {
            seriesData.getSeriesInfo().setColor(null);
        }

    }

    /**
     * Rebuilds datasetMap with one XYDataset per key of getXYTimeSereisMap, adding that key's time
     * series in list order. Clearing first drops units left from an earlier single-unit selection;
     * an empty source map leaves datasetMap empty.
     */
    private void getDataSetForAllIndiUnit() {
        datasetMap.clear();
        Map<String, List<TimeSeries>> timeSeriesMap = performanceData.getXYTimeSereisMap();
        Iterator<Map.Entry<String, List<TimeSeries>>> itr = timeSeriesMap.entrySet().iterator();
        while (itr.hasNext()) {
            Map.Entry<String, List<TimeSeries>> entry = itr.next();
            String key = entry.getKey();
            List<TimeSeries> timeSeriesList = entry.getValue();
            datasetMap.put(key, new XYDataset());
            for (TimeSeries timeSeries : timeSeriesList) {
                XYDataset dataSet = datasetMap.get(key);
                dataSet.addSeries(timeSeries);
            }
        }
    }

    /**
     * Fills in GroupTimeBucket.getDefaultSelected when the query has no bucket, so the base load
     * sees one; this changes the caller's queryInfo object.
     */
    public void initDataModel(GroupQueryInfo queryInfo) throws PerfException {
        if (queryInfo.getTimeBucket() == null) {
            queryInfo.setTimeBucket(GroupTimeBucket.getDefaultSelected());
        }
        super.initDataModel(queryInfo);
    }

    /**
     * <p>This method is to initialize - initHeaderPanel</p>
     */

    private void initHeaderPanel() {
        // Only creates the title label and time bucket combo; items are added later by
        // loadTimesCombo, and the widgets are handed out through getTitleLabel and
        // getTimesComboBox rather than placed in a panel here.
        DebugTracer.trace(1, "GroupPerformanceGraph", "initHeaderPanel", "Enter-initHeaderPanel");

        titleLabel = new JLabel();
        timeBucketCombo = new JComboBox<>();
        timeBucketCombo.setActionCommand(TIME_BUCKET_COMBIO_ACTION);
        timeBucketCombo.setMinimumSize(new Dimension(150, 21));
        timeBucketCombo.setPreferredSize(new Dimension(150, 21));

        DebugTracer.trace(1, "GroupPerformanceGraph", "initHeaderPanel", "End-initHeaderPanel");
    }

    /**
     * <p>This method is to refresh the graph.</p>
     *
     * @throws PerfException
     */
    private void refreshGraph() throws PerfException {

        // Runs for each action event from the time bucket combo. performanceData is cleared first,
        // so on the cancel path it stays null unless the restored selection triggers another
        // refresh; getGroupPerformanceData returns an empty object meanwhile.
        DebugTracer.trace(1, "GroupPerformanceGraph", "refreshGraph", "Enter-refreshGraph");
        performanceData = null;

        GroupTimeBucket timeBuck = (GroupTimeBucket) timeBucketCombo.getSelectedItem();
        if (timeBuck.equals(GroupTimeBucket.CUSTOM)) {
            // Created on first use and reused, so later CUSTOM selections open the same instance.
            aCustomDateTimeDlg = null == aCustomDateTimeDlg ? new CustomDateTimeDlg() : aCustomDateTimeDlg;
            aCustomDateTimeDlg.setVisible(true);

            // Cancelled while a different bucket was loaded before: the combo is put back and this
            // call ends without loading anything.
            if (!aCustomDateTimeDlg.isOkClicked() && !timeBuck.equals(previousSelectedTimeBuck)) {
                if (null != previousSelectedTimeBuck) {
                    // JComboBox.setSelectedItem and setSelectedIndex fire an action event, so
                    // restoring the selection on cancel re-enters refreshGraph with the restored
                    // bucket. A cancelled reselection of CUSTOM skips this and reloads the earlier
                    // custom range.
                    timeBucketCombo.setSelectedItem(previousSelectedTimeBuck);
                } else {
                    timeBucketCombo.setSelectedIndex(0);
                }

                return;
            }

            if (aCustomDateTimeDlg.isOkClicked()) {
                // The range is written onto the GroupTimeBucket.CUSTOM constant itself, so it is
                // shared by every user of that constant and stays after later refreshes.
                GroupTimeBucket.CUSTOM.setStartTime(aCustomDateTimeDlg.getFromTime());
                GroupTimeBucket.CUSTOM.setEndTime(aCustomDateTimeDlg.getToTime());
            }
        }

        GroupQueryInfo groupQueryInfo = (GroupQueryInfo) queryInfo;
        Objects.requireNonNull(groupQueryInfo, "groupQueryInfo is null in " + getClass().getName());
        // The chosen bucket goes into queryInfo before initDataModel so the reload uses it;
        // previousSelectedTimeBuck is updated only if load and redraw return without an exception.
        groupQueryInfo.setTimeBucket(timeBuck);
        initDataModel(groupQueryInfo);
        loadGraph();
        updateUIComponents();
        previousSelectedTimeBuck = timeBuck;
        DebugTracer.trace(1, "GroupPerformanceGraph", "refreshGraph", "End-refreshGraph");
    }

    /**
     * <p>This method is to update the UI components of a Graph.</p>
     */
    protected void updateUIComponents() {

        // Queued with invokeLater so invalidate and repaint run on the event dispatch thread after
        // the current event. splitPane and chartPanel exist only once a chart has been shown; the
        // other three panels come from initilizeComponents, so this must not run before it.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                DebugTracer.trace(1, this.getClass().getName(), "updateUIComponents ", "PMS Thread --> Enter updating UIComponents thread");
                graphMainPanel.invalidate();
                graphMainPanel.repaint();
                mainLegendPanel.invalidate();
                mainLegendPanel.repaint();
                legendPanel.invalidate();
                legendPanel.repaint();
                if (null != splitPane) {
                    splitPane.invalidate();
                    splitPane.repaint();
                }
                if (null != chartPanel) {
                    chartPanel.invalidate();
                    chartPanel.repaint();
                }

                DebugTracer.trace(1, this.getClass().getName(), "updateUIComponents ", "PMS Thread --> Exit updating UIComponents thread");
            }
        });
    }

    /**
     * <p>This method is to initialize - initButtonPanel | Button Panel in UI</p>
     */
    private void initButtonPanel() {
        // Creates the OK and Save As buttons at fixed 80 and 100 pixel widths; Save As gets its
        // listener in addActionListners, while OK only gets its action command here.
        DebugTracer.trace(1, "GroupPerformanceGraph", "initButtonPanel", "Enter-initButtonPanel");

        okButton = new JButton();
        okButton.setText(resMgr.getResString("OK_BUTTON"));
        okButton.setMinimumSize(new Dimension(80, 21));
        okButton.setPreferredSize(new Dimension(80, 21));
        okButton.setMaximumSize(new Dimension(80, 21));
        okButton.setActionCommand(OK_ACTION);
        okButton.setMnemonic('O');

        saveAsButton = new JButton();
        saveAsButton.setText(resMgr.getResString("SaveAsButton"));
        saveAsButton.setActionCommand(SAVEAS_ACTION);
        saveAsButton.setMinimumSize(new Dimension(100, 21));
        saveAsButton.setPreferredSize(new Dimension(100, 21));
        saveAsButton.setMaximumSize(new Dimension(100, 21));
        saveAsButton.setMnemonic('A');

        DebugTracer.trace(1, "GroupPerformanceGraph", "initButtonPanel", "End-initButtonPanel");
    }

    /**
     * <p>This method is to initialize - loadTimesCombo | Time Buckets Combo in UI</p>
     */
    private void loadTimesCombo() {
        // Adds every GroupTimeBucket value in declaration order; a second call would add each one
        // again.
        DebugTracer.trace(1, "GroupPerformanceGraph", "loadTimesCombo", "Enter-loadTimesCombo");
        for (GroupTimeBucket timeBucket : GroupTimeBucket.values()) {
            timeBucketCombo.addItem(timeBucket);
        }
        DebugTracer.trace(1, "GroupPerformanceGraph", "loadTimesCombo", "End-loadTimesCombo");
    }

    /**
     * <p>This method is to loadUnitCombo | Unit Combo in UI</p>
     */
    private void loadUnitCombo() {
        // Keeps the combo's first entry, the All label added on the first call, and replaces the
        // others with the unit keys of the current data, in that map's key order, each trimmed.
        DebugTracer.trace(1, "GroupPerformanceGraph", "loadUnitCombo", "Enter-loadUnitCombo");

        if (null != indiUnitComboBox) {
            int itemCount = indiUnitComboBox.getItemCount();
            if (0 < itemCount) {
                // keep the first ("All") entry and drop the rest
                indiUnitComboBox.setSelectedIndex(0);
                // getItemAt returns null once index 1 is past the end, so entries at index 1 are
                // removed until only the first is left; for example [All, %, ms] becomes [All]
                // after two passes.
                for (; ;) {
                    Object o = indiUnitComboBox.getItemAt(1);

                    if (null == o) {
                        break;
                    }

                    indiUnitComboBox.removeItemAt(1);
                }
            } else {
                indiUnitComboBox.addItem(PerfResourceMgr.getInstance().getResString("All").trim());
            }
        }

        if (performanceData != null) {
            for (String indicactorUnit : performanceData.getUnitBasedDataSet().keySet()) {
                if (indiUnitComboBox == null) {
                    return;
                }
                indiUnitComboBox.addItem(indicactorUnit.trim());
            }
        }

        DebugTracer.trace(1, "GroupPerformanceGraph", "loadUnitCombo", "End-loadUnitCombo");
    }

    private void loadTitle() {
        DebugTracer.trace(1, "GroupPerformanceGraph", "loadTitle", "Enter-loadTitle");
        // The local variable shadows the dialogTitle field, so the value returned by getGraphTitle
        // is not changed here.
        String dialogTitle = performanceData.getTitle();
        titleLabel.setText(dialogTitle);
        titleLabel.setToolTipText(dialogTitle);
        DebugTracer.trace(1, "GroupPerformanceGraph", "loadTitle", "End-loadTitle");
    }

    private void loadLegendPanel() {

        DebugTracer.trace(1, "GroupPerformanceGraph", "loadLegendPanel", "Enter-loadLegendPanel");
        // Uses the full series list, matching the first unit entry that loadUnitCombo has just
        // selected.
        List<SeriesData> seriesDataList = performanceData.getSeriesData();
        if (legendPanel != null) {
            legendPanel.setLegendInfo(seriesDataList, this);
        }
        DebugTracer.trace(1, "GroupPerformanceGraph", "loadLegendPanel", "End-loadLegendPanel");
    }

    /**
     * <p>This method is to load to panel | Time Buckets Combo choose to display in UI</p>
     */
    protected void loadGraph() {

        // Does nothing unless queryInfo is a GroupQueryInfo; otherwise the presence of at least
        // one performance record decides between the chart and the no-data message.
        DebugTracer.trace(1, "GroupPerformanceGraph", "loadGraph", "Enter-loadGraph");

        if (queryInfo instanceof GroupQueryInfo) {
            checkIfDataAvilable();
            if (isDataAvilable) {
                initGraphDisplay();
            } else {
                loadNoDataPanel();
            }
        }

        DebugTracer.trace(1, "GroupPerformanceGraph", "loadGraph", "End-loadGraph");
    }


    /**
     * <p>This method is to loadNoDataPanel | No Data Panel if data is not avilable in UI</p>
     */
    public void loadNoDataPanel() {

        // Replaces whatever graphMainPanel holds with the information label, clears the title and
        // disables Save As. The custom form needs performanceData non-null to read its start and
        // end times; the other form only needs the query's resource type and bucket.
        DebugTracer.trace(1, "GroupPerformanceGraph", "loadNoDataPanel", "Enter-loadNoDataPanel");
        GroupQueryInfo groupQueryInfo = (GroupQueryInfo) queryInfo;
        Objects.requireNonNull(groupQueryInfo, "groupQueryInfo is null in " + getClass().getName());
        if (graphMainPanel == null) {
            DebugTracer.trace("graphMainPanel is null");
            return;
        }
        graphMainPanel.removeAll();
        graphMainPanel.setLayout(new GridBagLayout());
        titleLabel.setText("");
        saveAsButton.setEnabled(false);

        // Every message pattern below is formatted with a single space as its {0} argument.
        Object[] arrObject = new Object[]{" "};

        GroupTimeBucket timeBuck = groupQueryInfo.getTimeBucket();
        StringBuilder strMsgBuilder = new StringBuilder();
        String strMsg;
        // The bucket counts as custom when its toString equals the localized GRP_TB_CUSTOM text
        // and both times are set. The message is then the no-data text, a space, the resource type
        // name, a space, the FROM text, the formatted start, the TO text and the formatted end.
        if (PerfResourceMgr.getInstance().getResString("GRP_TB_CUSTOM").equals(timeBuck.toString()) && (null != performanceData.getStartTime()) && (null != performanceData.getEndTime())) {
            strMsgBuilder.append(MessageFormat.format(resMgr.getResString("NO_DATA_RESTYPE"), arrObject)).
                    append(' ').
                    append(groupQueryInfo.getResourceType().getResourceTypeName()).
                    append(' ').
                    append(MessageFormat.format(resMgr.getResString(" FROM "), arrObject)).
                    append(PerfGraphUtil.getTimeFormatted(performanceData.getStartTime())).
                    append(MessageFormat.format(resMgr.getResString(" TO "), arrObject)).
                    append(PerfGraphUtil.getTimeFormatted(performanceData.getEndTime()));

            strMsg = strMsgBuilder.toString();
            lblInformationMessage.setText(strMsg);
        } else {
            // General form: no-data text, a space, the resource type name, " - " and the bucket's
            // string form.
            strMsg = strMsgBuilder.append(MessageFormat.format(resMgr.getResString("NO_DATA_RESTYPE"), arrObject) + " ").append(groupQueryInfo.getResourceType().getResourceTypeName()).append(" - ").append(groupQueryInfo.getTimeBucket()).toString();
            lblInformationMessage.setText(strMsg);
        }
        lblInformationMessage.setToolTipText(strMsg);

        graphMainPanel.add(lblInformationMessage, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.CENTER, new Insets(0, 0, 0, 0), 0, 0));
        DebugTracer.trace(1, "GroupPerformanceGraph", "loadNoDataPanel", "End-loadNoDataPanel");
    }

    /**
     * Shows the chart for every indicator unit. It rebuilds datasetMap and the chart, creates the
     * split pane once, installs it in graphMainPanel when that panel is empty or still shows the
     * no-data label, and fills the legend side. Title, unit combo and legend are loaded after the
     * split pane is in place, and Save As is re-enabled because loadNoDataPanel may have disabled
     * it.
     */
    @Override
    public void initGraphDisplay() {

        DebugTracer.trace(1, "GroupPerformanceGraph", "initGraphDisplay", "Enter-initGraphDisplay");
        GroupQueryInfo groupQueryInfo = (GroupQueryInfo) queryInfo;
        getDataSetForAllIndiUnit();
        getChartForPerfData(groupQueryInfo);
        chartPanel.setPreferredSize(new Dimension(WIDTH, HEIGHT));
        chartPanel.setMinimumSize(new Dimension(WIDTH, HEIGHT));
        chartPanel.setVisible(true);
        isChartAvilable = true;

        if (null == splitPane) {
            // 1 is JSplitPane.HORIZONTAL_SPLIT, so chart and legend sit side by side.
            splitPane = new JSplitPane(1);
            splitPane.setDividerSize(NEW_SIZE);
            splitPane.setResizeWeight(VALUE);
            splitPane.resetToPreferredSizes();
        }

        if (graphMainPanel == null) {
            DebugTracer.trace("graphMainPanel is null");
            return;
        }
        int componentCount = graphMainPanel.getComponentCount();
        Component[] components = graphMainPanel.getComponents();
        // Any other first child means the split pane is already installed; it stays and only its
        // two sides are replaced.
        if (0 == componentCount || components[0] instanceof JLabel) {
            graphMainPanel.removeAll();
            graphMainPanel.setLayout(new BorderLayout());
            graphMainPanel.add(splitPane);
        }

        JScrollPane chartPane = new JScrollPane();
        chartPane.setViewportView(chartPanel);
        splitPane.setLeftComponent(chartPane);

        initLegendPanel();

        loadTitle();
        loadUnitCombo();
        loadLegendPanel();

        saveAsButton.setEnabled(true);

        DebugTracer.trace(1, "GroupPerformanceGraph", "initGraphDisplay", "End-initGraphDisplay");
    }

    /**
     * Only the last dataset in datasetMap's iteration goes to the chart builder. With several
     * units that choice follows HashMap order, while a single-unit map gives that unit; the whole
     * map still goes to graphPanel. An empty map passes a null dataset. Series are filtered right
     * after building, so the new XChartPanel wraps an already filtered chart.
     */
    private void getChartForPerfData(GroupQueryInfo groupQueryInfo) {
        DebugTracer.trace(1, "GroupPerformanceGraph", "getChartForPerfData", "Enter-getChartForPerfData");
        Collection<XYDataset> values = datasetMap.values();
        XYDataset dataSet = null;
        for (XYDataset value : values) {
            dataSet = value;
        }

        // graph Title is same for all indicator unit.
        chart = new LineChartBuilder().title(PerfResourceMgr.getInstance().getResString("Time")).dataSet(dataSet).timeRange(performanceData.getStartTime(), performanceData.getEndTime()).axisTickLabelsFontType("microsoft yahei").negativeValuePresent(true).onlyPercentageData(false).isGroupPerformanceGraph(true).build();
        filterSeriesForRealValues();
        chartPanel = new XChartPanel(chart);

        if (null == graphPanel) {
            getConditionBasedGraphPanel();
        }
        graphPanel.setDataset(datasetMap);
        graphPanel.setChart(chart);
        // Set after the panel and graphPanel already hold the chart; they reference this same
        // chart object, so the pattern applies to them too.
        chart.getStyler().setDatePattern("MM-dd-yyyy HH:mm");
        DebugTracer.trace(1, "GroupPerformanceGraph", "getChartForPerfData", "End-getChartForPerfData");
    }


    /**
     * Sole place graphPanel is assigned; being protected, a subclass can override it to supply a
     * different MultiYAxisGraphPanel.
     */
    protected void getConditionBasedGraphPanel() {
        graphPanel = new MultiYAxisGraphPanel();
    }

    /**
     * Resets isDataAvilable to false, then sets it true as soon as one series has a non-null,
     * non-empty record list, so null performanceData or no series means no data. Example: record
     * lists [], null and [r1] give true at the third series.
     */
    private void checkIfDataAvilable() {
        DebugTracer.trace(1, "GroupPerformanceGraph", "checkIfDataAvilable", "Enter-checkIfDataAvilable");
        int len = 0;
        List<PerformanceRecord> perfRecList;

        isDataAvilable = false;

        if (null != performanceData) {
            List<SeriesData> seriesDataList = performanceData.getSeriesDataList();
            len = seriesDataList.size();

            for (int i = 0; i < len; i++) {
                perfRecList = seriesDataList.get(i).getPerformanceRecord();

                if (null != perfRecList && !perfRecList.isEmpty()) {
                    isDataAvilable = true;
                    break;
                }
            }
        }
        DebugTracer.trace(1, "GroupPerformanceGraph", "checkIfDataAvilable", "End-checkIfDataAvilable");
    }


    /**
     * This method will set component ID for all Internal component of this Screen
     */
    private void setComponentCodes() {
        // Date Time Combo
        timeBucketCombo.setName(resMgr.getResString("PMS_GROUP_PERF_DATA_TIME_BUCKET_COMBO"));
        // Names come from resource strings, and optional components are checked for null.
        // chartPanel is named only if a chart was built before this runs; a panel built later by a
        // refresh gets no name.
        okButton.setName(resMgr.getResString("PMS_GROUP_PERF_DATA_OK_BTN"));
        saveAsButton.setName(resMgr.getResString("PMS_GROUP_PERF_DATA_SAVE_AS_BTN"));
        if (null != indiUnitComboBox) {
            indiUnitComboBox.setName(resMgr.getResString("PMS_GROUP_PERF_DATA_INDI_UNIT_COMBO"));
        }
        if (null != graphMainPanel) {
            graphMainPanel.setName(resMgr.getResString("PMS_GROUP_PERF_DATA_GRAPH_MAIN_PANEL"));
        }

        if (null != legendPanel) {
            legendPanel.setName(resMgr.getResString("PMS_GROUP_PERF_DATA_LEGEND_PANEL"));
        }
        if (null != mainLegendPanel) {
            mainLegendPanel.setName(resMgr.getResString("PMS_GROUP_PERF_DATA_MAIN_LEGEND_PANEL"));
        }

        if (null != chartPanel) {
            chartPanel.setName(resMgr.getResString("PMS_GROUP_PERF_DATA_CHART_PANEL"));
        }
    }


    /**
     * <p>Filter series for real values</p>
     */
    private void filterSeriesForRealValues() {
        // Enables at most 10 series in total. Each chart series found in a dataset is disabled,
        // then re-enabled only if at least one Y value is not NaN and fewer than 10 have been
        // enabled so far; the counter spans all datasets. Example: 12 series with data plus 1
        // all-NaN series give 10 enabled and 3 disabled, the 10 chosen by map iteration order.
        Map<String, XYSeries> seriesMap = chart.getSeriesMap();
        Iterator<Map.Entry<String, XYDataset>> itr = datasetMap.entrySet().iterator();
        int noOfIndi = 0;
        while (itr.hasNext()) {
            Map.Entry<String, XYDataset> entry = itr.next();
            XYDataset xydataset = entry.getValue();

            for (XYSeries series : seriesMap.values()) {
                if (contains(xydataset, series.getName())) {
                    series.setEnabled(false);
                    boolean isbHasRealValues = false;
                    for (double data : series.getYData()) {
                        if (!Double.isNaN(data)) {
                            isbHasRealValues = true;
                            break;
                        }
                    }

                    if (isbHasRealValues && noOfIndi < 10) {
                        series.setEnabled(true);
                        noOfIndi++;
                    }
                }
            }
        }
    }

    /**
     * Linear search by exact name over the dataset's time series; each series name must be
     * non-null, since equals is called on it.
     */
    private boolean contains(XYDataset xydataset, String seriesId) {
        for (TimeSeries series : xydataset.getXTimeseriesList()) {
            if (series.getSeriesName().equals(seriesId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false whatever is loaded; isChartAvilable is the flag this class sets when a chart
     * exists.
     */
    @Override
    public boolean isGraphDataPresent() {
        return false;
    }

    @Override
    public void setAllowedIndicatorUnits(List<String> indicatorUnits) {

    }

    @Override
    public void setAllowedTimeBuckets(List<GroupTimeBucket> timeBuckets) {

    }

    @Override
    public void setSelectedInidcatorUnit(String inidcatorUnit) {

    }

    @Override
    public void setSelectedTimeBucket(GroupTimeBucket timeBucket) {

    }

    @Override
    public JPanel getGraphPanel() {
        return graphMainPanel;
    }

    /**
     * Null until the first chart build creates graphPanel.
     */
    public JPanel getMultiYGraphPanel() {
        return graphPanel;
    }

    @Override
    public JPanel getLegendPanel() {
        return mainLegendPanel;
    }

    @Override
    public JComboBox<GroupTimeBucket> getTimesComboBox() {
        return timeBucketCombo;
    }

    @Override
    public JLabel getTitleLabel() {
        return titleLabel;
    }

    @Override
    public JComboBox<String> getUnitComboBox() {
        return indiUnitComboBox;
    }

    @Override
    public JButton getOKButton() {
        return okButton;
    }

    @Override
    public JButton getSaveAsButton() {
        return saveAsButton;
    }

    public boolean isChartAvilable() {
        return isChartAvilable;
    }


    /**
     * Key is an indicator unit as stored in datasetMap; returns null for a unit not in the current
     * map, such as any other unit after a single-unit choice.
     */
    public XYDataset getDataSetValue(String indiUnit) {
        return datasetMap.get(indiUnit);
    }

    /**
     * PerfSaveGraph2File receives its caller through static state, so this object is registered
     * only around the save call and the reference is cleared afterwards.
     */
    private void saveBtnActionPerformed() {
        PerfSaveGraph2File.setCallerObject(this);
        PerfSaveGraph2File.saveGraphData();
        PerfSaveGraph2File.setCallerObject(null);
    }

    /**
     * Never returns null: while performanceData is null, each call returns a new empty
     * PerformanceData that is not stored.
     */
    public PerformanceData getGroupPerformanceData() {
        return null == performanceData ? new PerformanceData() : performanceData;
    }

    /**
     * This graph has no granularity selector, so null is returned.
     */
    @Override
    public JComboBox<?> getGranularityComboBox() {
        return null;
    }

    /**
     * Runs after the combos are filled; the OK button is not registered here.
     */
    private void addActionListners() {
        if (null != indiUnitComboBox) {
            indiUnitComboBox.addActionListener(this);
        }
        if (null != timeBucketCombo) {
            timeBucketCombo.addActionListener(this);
        }

        if (null != saveAsButton) {
            saveAsButton.addActionListener(this);
        }
    }

    /**
     * Routes by action command: a bucket change reloads data, a unit change only rebuilds chart
     * and legend, Save As exports. A PerfException from reloading is only traced, leaving the
     * panels as they were when it was thrown.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        String actionCommand = e.getActionCommand();

        if (TIME_BUCKET_COMBIO_ACTION.equals(actionCommand)) {
            try {
                refreshGraph();
            } catch (PerfException e1) {
                DebugTracer.trace(e1);
            }
        } else if (UNIT_COMBIO_ACTION.equals(actionCommand)) {
            refreshLegendPanel();
        } else if (SAVEAS_ACTION.equals(actionCommand)) {
            saveBtnActionPerformed();
        }
    }

    /**
     * Holds only what setGraphTitle stored; loadTitle writes the label, not this field.
     */
    public String getGraphTitle() {
        return dialogTitle;
    }

    public void setGraphTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    public XChartPanel<? extends Chart<? extends Styler, ? extends Series>> getChartPanel() {
        return chartPanel;
    }

    /**
     * Replaced on every chart build, like chartPanel; null until the first one.
     */
    public XYChart getChart() {
        return chart;
    }
}
