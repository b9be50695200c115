/*
 * Shows one resource's performance chart for a moment picked in a BITS time combo box, beside a
 * legend of indicators, a unit filter and a Compare button, or a message when there is no data or
 * display mode 1 is set. Construction copies the custom settings, loads the resource's indicators
 * from the template and, for a normal graph, pins start and end to the combo box selection with
 * time bucket 0. createDisplay then rebuilds in order: a new GraphPanel, the query and title in
 * createDataSet, the client plugin loaded by reflection, and the subclass's createGraph.
 * Subclasses supply the legend panel, addChart and setComponentCodes, and loadGraph and
 * initLegendComponents share the fields set along the way. setToNull drops the components for
 * teardown.
 */
package com.huawei.pms.dq.view.graph.common;

import com.huawei.pms.common.util.BITSResourceTimeComboBox;
import com.huawei.pms.common.util.ChartTitleUtil;
import com.huawei.pms.dataquery.bits.IChartPanel;
import com.huawei.pms.dataquery.bits.IDataQueryPlugin;
import com.huawei.pms.dataquery.bits.PerformanceData;
import com.huawei.pms.dq.datamodel.IDataQueryDataModel;
import com.huawei.pms.dq.view.common.DataQueryBasePanel;
import com.huawei.pms.dq.view.graph.compare.CompareDialog;
import com.huawei.pms.dq.view.graph.legend.BITSLegendIndicatorListPanel;
import com.huawei.pms.xchart.xchart.ResourceDataXYChartPanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.view.GraphPanel;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.customperiod.data.GranularityModelExt;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil2;
import com.huawei.pmsutility.dataquery.common.PerfGraphUtil;
import com.huawei.pmsutility.dataquery.datamodel.PerfQueryData;
import com.huawei.pmsutility.dataquery.datamodel.ResourceChartPanelModel;
import com.huawei.pmsutility.dq.model.CustomSettings;
import com.huawei.pmsutility.dq.model.FeatureType;
import com.huawei.pmsutility.dq.model.IDataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.IndicatorConditionInfo;
import com.huawei.pmsutility.dq.model.MultiResIndicatorConfig;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

import org.knowm.xchart.XChartPanel;
import org.knowm.xchart.internal.chartpart.Chart;
import org.knowm.xchart.internal.series.Series;
import org.knowm.xchart.style.Styler;

/**
 * Common panel for all BITS data query components
 *
 */
public abstract class DataQueryBITSGraphPanel extends DataQueryBasePanel {
    private static final long serialVersionUID = -8954282652163950389L;
    /**
     * Initial capacity for the arraylists
     */
    private static final int INITIAL_CAPACITY = 10;
    /**
     * Performance data with respect to the Templates
     */
    protected List<PerformanceData> bitsPerformanceData = null;
    /**
     * IDataQueryPlugin object
     */
    protected IDataQueryPlugin dataQueryClientPlugin = null;
    /**
     * To access the specific application Specific Chart
     */
    protected IChartPanel iChartPanel = null;
    /**
     * For accessing the PerfResourceMgr ResourceBundle
     */
    protected PerfResourceMgr m_ResMgr = PerfResourceMgr.getInstance();
    /**
     * Set from the resource identifier in createDataSet and handed to the legend panel in
     * initLegendComponents.
     */
    protected String m_strResourceId = "";
    /**
     * Store time stamp value: Hourly/Daily/etc
     */
    protected String m_sTimeStamp = "";
    /**
     * Granularity string for the current resource, taken in init from the passed settings or else
     * the template's, and reported by getComponentList.
     */
    protected String m_strGran = "";

    /**
     * From calender
     */
    protected Calendar m_oStartTime;
    /**
     * To calender
     */
    protected Calendar m_oEndTime;
    /**
     * Start and End Time
     */
    protected String m_startEndTime = "";
    /**
     * Interface description and time bucket part of the graph title
     */
    protected String m_ifDescription = "";

    /**
     * True for a compare result: init then keeps the given start and end, the title and no-data
     * text use m_customSettings' start time, and the title bar leaves out the time combo box.
     */
    protected boolean isCompareGraph = false;

    /**
     * Indicators of the current resource at the template's granularity, filled in init and stamped
     * with the resource's logic ID; it feeds the legend and the unit combo box.
     */
    protected List<IndicatorConditionInfo> m_oResourceIndicatorList = new ArrayList<IndicatorConditionInfo>();

    /**
     * Not assigned in this class; only returned by getResourceDataXYChartPanel.
     */
    protected ResourceDataXYChartPanel resourceDataXYChartPanel;

    /**
     * Result of the last query. A failed query clears it to null.
     */
    protected PerfQueryData m_oPerfQueryData;

    /**
     * Set true by loadGraph and false when the not-supported message replaces the chart;
     * getComponentList only adds a model while it is true.
     */
    protected boolean bIsChartAvailable = false;

    /**
     * The absolute data of m_oPerfQueryData is restored based on the resource
     * instance information.
     */
    protected Map<IResourceInfo, List<IndicatorConditionInfo>> indicatorAbsoluteMap =
            new HashMap<IResourceInfo, List<IndicatorConditionInfo>>();
    /**
     * The Relative data of m_oPerfQueryData is restored based on the resource
     * instance information.
     */
    protected Map<IResourceInfo, List<IndicatorConditionInfo>> indicatorRelativeMap =
            new HashMap<IResourceInfo, List<IndicatorConditionInfo>>();

    /**
     * if this value is true, then enable the Unit combo box.
     */
    protected boolean isIndiUnitSelected = false;
    /**
     * To get information whether the data for the resource is available or not
     */
    protected boolean m_bIsDataAvailable = false;
    /**
     * Custom Settings for the resource
     */
    protected CustomSettings m_customSettings;

    /**
     * Time selector built from the settings' time bucket with this panel as owner; its selected
     * text, day-month-year hour:minute, is parsed by formCalenderObject.
     */
    protected BITSResourceTimeComboBox bitsCmbBox = null;

    /**
     * Panel which holds time bucket combo box
     */
    protected JPanel titlePanel = new JPanel();
    /**
     * Panel which add the label when no data is available
     */
    protected JPanel noDataPanel = new JPanel();
    /**
     * Main Panel that holds the chart panel and indicator related check boxes.
     */
    protected GraphPanel mainPanel = null;
    /**
     * Panel that holds the indicator related check boxes.
     */
    protected JPanel mainLegendPanel = new JPanel();
    /**
     * Panel that holds the label, obtained after the performance query.
     */
    protected JLabel lbl_Label = new JLabel();

    /**
     * Built by the subclass through getIndicatorLegendPanel in init, and only when display mode
     * isn't 1; createDataSet and initLegendComponents rely on it.
     */
    protected BITSLegendIndicatorListPanel legendPanel = null;
    /**
     * Panel that holds the Compare button
     */
    protected JPanel compareTimeButtonpanel = null;
    /**
     * Indicator unit combo box
     */
    protected JComboBox<String> indiUnitComboBox = new JComboBox<String>();
    /**
     * Indi Label
     */
    protected JLabel indiUnitLabel = new JLabel();
    /**
     * Action Listener for the indicator unit combo box
     */
    protected ActionListener indiUnitBoxListener;
    /**
     * Information message label.
     */
    protected JLabel lbl_informationMessage = new JLabel();
    /**
     * The Compare button
     */
    protected JButton compareTimeButton = null;
    /**
     * Split pane of the graph panel.
     */
    protected JSplitPane splitPane;

    /**
     * JPanel of the graph .
     */
    protected JPanel bitsGraphPanel = null;

    /**
     * @param resInfo
     * @param dataQueryDataModel
     * @param customSetting
     * @param isCompare
     */
    public DataQueryBITSGraphPanel(final IResourceInfo resInfo, final IDataQueryDataModel dataQueryDataModel,
            CustomSettings customSetting, final boolean isCompare) {
        // The resource, model and compare flag must be set before init, which reads the template
        // and granularity through them and checks the flag.
        this.oCurrResInfo = resInfo;

        this.oDataQueryDataModel = dataQueryDataModel;

        this.isCompareGraph = isCompare;

        init(dataQueryDataModel, customSetting);
    }

    /**
     * Display mode 1 only gets the not-supported message; any other mode builds the legend panel
     * and a new CustomSettings object, so the time changes made here and later write to that
     * object rather than to the passed or template settings object.
     */
    private void init(final IDataQueryDataModel dataQueryDataModel, CustomSettings customSetting) {
        if (1 != getTemplateInfo().getCustomSettings().getDisplayMode()) {
            legendPanel = getIndicatorLegendPanel();

            // Passed settings win over the template's; both branches take the localized-key time
            // bucket label and the granularity string of the current resource.
            if (null != customSetting) {
                m_customSettings = copyCustomSettings(customSetting);
                m_sTimeStamp = DataQueryUtil.getTimeBucket(customSetting.getTimeBucket());
                m_strGran = customSetting.getGranularity(oCurrResInfo).getStrGran();
            } else {
                m_sTimeStamp =
                        DataQueryUtil.getTimeBucket(getTemplateInfo().getCustomSettings().getTimeBucket());
                m_strGran = getTemplateInfo().getCustomSettings().getGranularity(oCurrResInfo).getStrGran();
                m_customSettings =
                        copyCustomSettings(getTemplateInfo().getCustomSettings());

            }

            // Built from the settings' time bucket before that bucket is reset to 0 below.
            bitsCmbBox = new BITSResourceTimeComboBox(m_customSettings.getTimeBucket(), this);

            m_oResourceIndicatorList.clear();
            // Indicators always come from the template settings' granularity, even when passed
            // settings were given.
            m_oResourceIndicatorList.addAll(getTemplateInfo()
                    .getIndicatorConfig().getIndicatorConditionInfo(oCurrResInfo,
                    getTemplateInfo().getCustomSettings().getGranularity(oCurrResInfo)));

            updateResourceIndiListWithLogicID();

            // Same steps as updateCustomSettings but without rebuilding: the window becomes the
            // one picked moment, start is a clone so the two settings fields don't share one
            // Calendar, and the bucket becomes 0.
            if (!isCompareGraph) {

                String strDate = (String) bitsCmbBox.getSelectedItem();
                Calendar selectedTime = formCalenderObject(strDate);
                Calendar startTime = (Calendar) selectedTime.clone();
                m_customSettings.setTimeBucket(0);
                m_customSettings.setStartTime(startTime);
                m_customSettings.setEndTime(selectedTime);
                // Only queues a repaint on the event thread, which checks for null there, since
                // mainPanel is created later by initGraphPanel.
                this.updateUIComponents();
            }
        } else {
            // On this path legendPanel, bitsCmbBox and m_customSettings stay null.
            setNoBarChartSupported();
        }

    }


    public IDataQueryTemplateInfo getTemplateInfo() {
        // Read from the data model on every call, so it follows the model's current template.
        return oDataQueryDataModel.getDataQueryTemplateInfo();
    }

    private void updateResourceIndiListWithLogicID() {
        // addAll kept the references the config returned, so the logic ID is set on those objects.
        for (IndicatorConditionInfo indInfo : m_oResourceIndicatorList) {
            indInfo.setLogicId(oCurrResInfo.getLogicId());
        }
    }


    /**
     * Runs the query for the current resource and settings, gives the indicator list to the legend
     * even when the query failed, and builds the title only when isDataAvailable accepts the
     * result.
     */
    @Override
    public void createDataSet() {

        m_strResourceId = oCurrResInfo.getResourceIdentifier();
        PerfQueryData l_oPerfQueryData = null;

        try {
            l_oPerfQueryData = oDataQueryDataModel.getQueryData(oCurrResInfo, m_customSettings);
            m_oPerfQueryData = l_oPerfQueryData;
        } catch (PerfException exception) {
            // Only a message equal, under the default locale Collator, to the localized
            // "RequestTimedOut" string marks a timeout. Any failure is traced and clears
            // m_oPerfQueryData, so an earlier result is not shown for the new time.
            DebugTracer.trace(exception);
            m_oPerfQueryData = null;
            if (Collator.getInstance().compare(exception.getLocalizedMessage(),
                    PerfResourceMgr.getInstance().getResString("RequestTimedOut")) == 0) {
                timeOutOccured = true;

            }
        }

        Map<IResourceInfo, List<IndicatorConditionInfo>> indicatorMap = new HashMap<IResourceInfo, List<IndicatorConditionInfo>>();
        // The legend takes a map keyed by resource; here it holds the current resource only.
        indicatorMap.put(oCurrResInfo, m_oResourceIndicatorList);
        legendPanel.setLegendInformation(indicatorMap,this);
        if (isDataAvailable(m_oPerfQueryData)) {
            initGraphTitle();
        }
    }

    /**
     * Builds the title as resource name, start time in parentheses, interface description in
     * brackets when present and the localized bucket label, and stores the time and description
     * parts for getComponentList. Example: name R1, formatted start T, description If1, label L
     * gives "R1 ( T ) [If1]  - L".
     */
    protected void initGraphTitle() {
        StringBuilder strResourceInfo = new StringBuilder();
        String interfaceDescription = oDataQueryDataModel.getDataQueryTemplateInfo().getResourceConfig()
                .getInterfaceDescription(oCurrResInfo.getLogicId());
        int dataSize = m_oPerfQueryData.getPerfDataList().size();
        String selectedInterval = bitsCmbBox.getSelectedItem().toString();
        // Normal graphs take the time from the combo box text and compare graphs the settings'
        // start; the end is then the same Calendar object.
        if (!isCompareGraph) {
            m_oStartTime = formCalenderObject(selectedInterval);
        } else {
            m_oStartTime = m_customSettings.getStartTime();
        }
        m_oEndTime = m_oStartTime;
        // Template type 1 with at least one data row takes the settings' start and end instead;
        // only the start appears in the title either way.
        if (dataSize > 0 && 1 == getTemplateInfo().getTemplateType()) {
            m_oStartTime = m_customSettings.getStartTime();
            m_oEndTime = m_customSettings.getEndTime();
        }
        // With a null start or end the title carries no time part.
        if(null!=m_oStartTime && null!=m_oEndTime){
            strResourceInfo.append("( ");
            strResourceInfo.append(PerfGraphUtil.getTimeFormatted(m_oStartTime));
            strResourceInfo.append(" )");
        }

        String str = "";
        // A description that is null, empty or "--" is left out, keeping only the bucket label.
        if (null != interfaceDescription && (!interfaceDescription.isEmpty()) && (!interfaceDescription.equals("--"))) {
            str =
                    " [" + interfaceDescription + "]  - " + DataQueryUtil2.getLocaleString(m_sTimeStamp);
        } else {
            str = " - " + DataQueryUtil2.getLocaleString(m_sTimeStamp);
        }
        lbl_Label.setText(oCurrResInfo.getResourceName() + " " + strResourceInfo + str);
        lbl_Label.setToolTipText(oCurrResInfo.getResourceName() + " " + strResourceInfo + str);
        // Kept apart from the full label text so getComponentList can pass the parts separately.
        m_startEndTime = strResourceInfo.toString();
        m_ifDescription = str;
    }

    public String getGraphTitle() {
        // Empty until initGraphTitle has set the label.
        return lbl_Label.getText();
    }

    /**
     * This method creates a calendar object from the date combo box's selected
     * item.
     * @param selectedInterval
     * @return
     */
    private Calendar formCalenderObject(String selectedInterval) {
        DebugTracer.trace(1, this.getClass().getName(), "formCalenderObject ",
                "Entering formCalenderObject-- > date " + selectedInterval);
        // Starts from the current time, so when the text has too few parts the method still
        // returns a Calendar holding now; set leaves milliseconds at their current value.
        Calendar now = Calendar.getInstance();
        try {
            // Of "day-month-year hour:minute", date index 2 is the year and index 0 the day; a
            // month field of 3 becomes 2 because Calendar months count from 0, and seconds become
            // 0.
            String[] intervalElements = selectedInterval.split(" ");
            String[] dateElements = intervalElements[0].split("-");

            String[] hourElements = intervalElements[1].split(":");

            now.set(Integer.parseInt(dateElements[2]), Integer.parseInt(dateElements[1]) - 1,
                    Integer.parseInt(dateElements[0]), Integer.parseInt(hourElements[0]),
                    Integer.parseInt(hourElements[1]), 0);

        } catch (ArrayIndexOutOfBoundsException e) {
            // Only missing parts are caught; set was never reached, so the Calendar keeps the
            // current time.
            DebugTracer.trace(1, this.getClass().getName(), "formCalenderObject ", e.getMessage());
        }
        DebugTracer.trace(1, this.getClass().getName(), "formCalenderObject ", "Exiting formCalenderObject");
        return now;
    }

    /**
     * The method add the unique indicator unit associated with the resource,
     * granularity into the indicatorUnitComboBox.
     * @param indigroupList
     */
    protected void addToComboBox(final HashSet<String> indigroupList) {
        // Filled only while empty, so later reloads keep the first set of units; the localized
        // "All" entry comes first, then the units in the HashSet's iteration order, which is not
        // sorted.
        if (0 == indiUnitComboBox.getItemCount()) {
            Iterator<String> itr = indigroupList.iterator();
            indiUnitComboBox.addItem(PerfResourceMgr.getInstance().getResString("All"));

            String indiUnit;

            while (itr.hasNext()) {
                indiUnit = itr.next();
                indiUnitComboBox.addItem(indiUnit);
            }
        }
    }

    /**
     * Shows the message that the bar chart is not supported instead of the chart.
     */
    public void setNoBarChartSupported() {

        // A new GraphPanel replaces any earlier one before the message is laid out.
        initGraphPanel();

        // The blank is the only argument passed to MessageFormat for the resource text.
        Object[] arrObject = {" "};
        if (null != this.compareTimeButtonpanel) {
            this.compareTimeButtonpanel.setVisible(false);
        }
        noDataPanel.removeAll();
        // The chart and legend are hidden only when a chart panel exists; on init's display mode 1
        // path neither exists yet.
        if (bitsGraphPanel != null) {
            bIsChartAvailable = false;
            bitsGraphPanel.setVisible(false);
            legendPanel.setVisible(false);
        }

        String strMsg = "";
        StringBuilder strMsgBuilder = new StringBuilder();
        // The HTML wrapping lets the label centre the message.
        strMsgBuilder.append("<html><center>");
        strMsgBuilder.append(MessageFormat.format(m_ResMgr.getResString("BAR_CHART_NOT_SUPPORTED"),
                arrObject));
        strMsgBuilder.append("</center><br/><center>");

        strMsg = strMsgBuilder.toString();

        lbl_informationMessage.setText(strMsg);
        noDataPanel.add(lbl_informationMessage);
        mainPanel.removeAll();
        mainPanel.setLayout(new GridBagLayout());
        // Row 1, five rows high, weights 7 and 8: the same cell the split pane takes in
        // initLegendComponents.
        mainPanel.add(noDataPanel, new GridBagConstraints(0, 1, 1, 5, 7.0, 8.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(1, 1, 1, 1), 0, 0));
        // Added with the constraints createDisplay uses: cell 0,0, four columns wide, filling both
        // ways.
        add(mainPanel, this.getGridBagConstraints());
    }

    /**
     * Returns the current resource's indicators, filtered to the given unit only while
     * isIndiUnitSelected is true. Multi-resource configs are asked per resource, others at the
     * template's granularity. If the config's list is not an ArrayList, nothing is kept: filtering
     * then gives an empty list and no filtering gives null. Without filtering, the list the config
     * returned comes back itself, not a copy.
     */
    protected List<IndicatorConditionInfo> getIndicatorList(String indiUnit) {

        ArrayList<IndicatorConditionInfo> indiInfoList = new ArrayList<IndicatorConditionInfo>(INITIAL_CAPACITY);
        ArrayList<IndicatorConditionInfo> allIndi = null;
        if (getTemplateInfo().getIndicatorConfig() instanceof MultiResIndicatorConfig) {
            MultiResIndicatorConfig indicatorConfig =
                    (MultiResIndicatorConfig) getTemplateInfo().getIndicatorConfig();
            List<IndicatorConditionInfo> infoList = indicatorConfig.getIndicatorConditionInfoForResource(oCurrResInfo);
            if (infoList instanceof ArrayList<?>) {
                allIndi = (ArrayList<IndicatorConditionInfo>) infoList;
            }
        } else {
            List<IndicatorConditionInfo> infoList = getTemplateInfo()
                    .getIndicatorConfig().getIndicatorConditionInfo(oCurrResInfo,
                            getTemplateInfo().getCustomSettings().getGranularity(oCurrResInfo));
            if (infoList instanceof ArrayList<?>) {
                allIndi = (ArrayList<IndicatorConditionInfo>) infoList;
            }
        }
        ArrayList<IndicatorConditionInfo> selectedIndiList;
        if (isIndiUnitSelected && null != allIndi) {
            Iterator<IndicatorConditionInfo> itr = null;
            itr = allIndi.iterator();
            IndicatorConditionInfo info = null;
            while (itr.hasNext()) {
                info = itr.next();
                // Units match with equals, so the text must equal a unit exactly, such as an entry
                // addToComboBox added.
                if (info.getIndicator().getIndiUnit().equals(indiUnit)) {
                    indiInfoList.add(info);
                }
            }

            selectedIndiList = indiInfoList;

        } else {
            selectedIndiList = allIndi;
        }

        return selectedIndiList;
    }

    /**
     * @return the mainPanel
     */
    public JPanel getGraphPanel() {
        return mainPanel;
    }

    /**
     * @return boolean
     */
    @Override
    public boolean isChartAvailable() {
        return bIsChartAvailable;
    }

    public CustomSettings copyCustomSettings(CustomSettings oldSettings) {
        // Builds a new settings object with the same mode, times, operation type, bucket and
        // granularity map; only the current resource's granularity gets a new model holding the
        // old value, type and name string.
        CustomSettings settings = new CustomSettings();
        settings.setDisplayMode(oldSettings.getDisplayMode());
        settings.setEndTime(oldSettings.getEndTime());
        settings.setOperationType(oldSettings.getOperationType());
        settings.setStartTime(oldSettings.getStartTime());
        settings.setTimeBucket(oldSettings.getTimeBucket());
        settings.setResGranMap(oldSettings.getResGranMap());
        GranularityModel granularity = oldSettings.getGranularity(oCurrResInfo);
        if (null != granularity) {
            GranularityModel granularityModel = new GranularityModel();
            // The Ext kind is created instead of the plain model so its extra attributes and name
            // flag carry over; the common fields are set after for both kinds.
            if (granularity instanceof GranularityModelExt) {
                granularityModel = new GranularityModelExt();
                ((GranularityModelExt) granularityModel).setExtAttrList((((GranularityModelExt) granularity)
                        .getExnAttributes()));
                ((GranularityModelExt) granularityModel)
                        .setTempNameShow((((GranularityModelExt) granularity).isTempNameShow()));
            }
            granularityModel.setValue(granularity.getValue());
            granularityModel.setType(granularity.getType());
            granularityModel.setStrGran(granularity.getStrGran());
            settings.setGranularity(oCurrResInfo, granularityModel);

        }

        return settings;
    }

    @Override
    public void hideCompareOptions() {
        // Does nothing before initComponents has created the button.
        if (null != compareTimeButton) {
            compareTimeButton.setVisible(false);
        }
    }

    /**
     * @param selectedUnit
     */
    @Override
    public void setSelectedUnit(String selectedUnit) {
        // On a non-editable JComboBox a value it doesn't hold leaves the selection unchanged.
        indiUnitComboBox.setSelectedItem(selectedUnit);
    }

    /**
     * @return BITSLegendIndicatorListPanel
     */
    public abstract BITSLegendIndicatorListPanel getIndicatorLegendPanel();

    /**
     * Method for initializing the GraphPanel
     */
    protected void initGraphPanel() {
        // Each call drops the earlier GraphPanel, so anything added to the old one no longer shows
        // through mainPanel.
        mainPanel = new GraphPanel();
    }

    @Override
    public void createDisplay() {
        // The order matters: the panel exists before the query builds title and legend, the plugin
        // fields are set before the subclass's createGraph runs, and mainPanel is added last.
        this.removeAll();
        setLayout(new GridBagLayout());
        initGraphPanel();
        createDataSet();
        initDataQueryPlugin();
        createGraph();
        add(mainPanel, this.getGridBagConstraints());
    }

    /**
     * Looks up the resource type, reads the plugin class name from the resource bundle under the
     * type's plugin key and builds it through its no-argument constructor. A class that can't be
     * found or built makes the plugin null and leaves iChartPanel as it was; a PerfException is
     * traced and leaves both fields unchanged.
     */
    private void initDataQueryPlugin() {
        try {
            ResourceTypeInfo l_resTypeInfo =
                    PerfCommonController.getInstance().getResourceTypeInfo(
                            oCurrResInfo.getResTypeInfo().getResourceTypeId());
            Object pluginObject =
                    this.getObject(this.getPluginClass(l_resTypeInfo.getDqClientPlugIn()));
            dataQueryClientPlugin = (IDataQueryPlugin) pluginObject;
            if (dataQueryClientPlugin != null) {
                iChartPanel = dataQueryClientPlugin.initChartPanel();
            } else {
                // The class is looked up again only to name it in the trace.
                DebugTracer.trace(1, this.getClass().getName(), "addChart",
                        " Data query plugin class is not identified "
                                + String.valueOf(getPluginClass(l_resTypeInfo.getDqClientPlugIn())));

            }
        } catch (PerfException e) {
            DebugTracer.trace(e);
        }
    }

    /**
     * This method returns the application specific plugin class
     * @param pluginClass
     * @return the plugin class
     */
    private Class<?> getPluginClass(String pluginClass) {
        Class<?> oClassObj = null;
        try {
            // The argument is a resource key whose bundle value is the fully qualified class name;
            // any exception here is traced and gives null.
            oClassObj = Class.forName(PerfResourceMgr.getInstance().getResString(pluginClass));
        } catch (ClassNotFoundException e) {
            DebugTracer.trace(e);

        } catch (Exception e) {
            DebugTracer.trace(e);

        }

        return oClassObj;
    }

    /**
     * This method initializes the objects for the classes given as input.
     * @param oClassObj
     * @return Object
     */
    private Object getObject(Class<?> oClassObj) {
        Object oNewInstance = null;

        // A null class gives null; InstantiationException or IllegalAccessException are traced and
        // also give null.
        if (null == oClassObj) {
            return null;
        }

        try {
            oNewInstance = oClassObj.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            DebugTracer.trace(e);
        }

        return oNewInstance;
    }

    /**
     * Method for initialising the compare button and the unit label
     */
    protected void initComponents() {

        // Clears the title, main and legend panels and builds a new Compare button and panel on
        // each call; initLegendComponents places that panel in the data case, so this runs first.
        titlePanel.removeAll();
        mainPanel.removeAll();
        mainLegendPanel.removeAll();

        m_ResMgr = PerfResourceMgr.getInstance();

        compareTimeButton = new JButton(m_ResMgr.getResString("COMPARE_BUTTON"));
        compareTimeButton.setMnemonic('C');

        compareTimeButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent event) {
                compareActionPerformed();

            }
        });

        indiUnitLabel.setText(m_ResMgr.getResString("Unit"));

        compareTimeButtonpanel = new JPanel(new GridBagLayout());

        // The negative internal padding makes the button 5 pixels shorter than its preferred
        // height.
        compareTimeButtonpanel.add(compareTimeButton, new GridBagConstraints(6, 6, 3, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(1, 1, 1, 1), 0, -5));

    }

    /**
     * @return true once the chart is loaded
     */
    protected boolean loadGraph() {

        // addChart is the subclass step that builds the chart; then the info message is hidden,
        // the unit box is filled once from the indicators' units, the chart is marked available
        // and the subclass's setComponentCodes runs.
        addChart();
        lbl_informationMessage.setVisible(false);

        HashSet<String> indiUnitSet = prepareIndiUnitList(m_oResourceIndicatorList);

        addToComboBox(indiUnitSet);
        bIsChartAvailable = true;

        setComponentCodes();

        return true;
    }

    /**
     * @param selectedTime
     */
    public void updateCustomSettings(Calendar selectedTime) {
        // Start is a clone of the given time and end the given Calendar, with bucket 0; then the
        // whole display is rebuilt with a new query.
        Calendar startTime = (Calendar) selectedTime.clone();
        m_customSettings.setTimeBucket(0);
        m_customSettings.setStartTime(startTime);
        m_customSettings.setEndTime(selectedTime);
        createDisplay();
    }

    private void compareActionPerformed() {
        // Opens the compare dialog seeded with this panel's model, resource, shown start and end
        // and selected unit. The times and bucket 6 are written into m_customSettings before that
        // object is passed, so this panel keeps bucket 6 until something sets it again.
        CompareDialog compareDialog = new CompareDialog(FeatureType.DATAQUERY.ordinal());
        compareDialog.setDataQueryDataModel(oDataQueryDataModel);
        compareDialog.setCurrResInfo(oCurrResInfo);
        m_customSettings.setStartTime(m_oStartTime);
        m_customSettings.setEndTime(m_oEndTime);
        m_customSettings.setTimeBucket(6);
        compareDialog.setCustomSettings(m_customSettings);

        // To Set the date, time bucket for the Compare dialog
        compareDialog.setStartTime(m_oStartTime, m_customSettings.getTimeBucket());
        // to set the end date for the compare window
        compareDialog.setEndTime(m_oEndTime);
        // Needs a selected unit; the first addItem into the empty box, the "All" entry, becomes
        // the selection.
        compareDialog.setUnit(indiUnitComboBox.getSelectedItem().toString());
        compareDialog.setDefaultRadioSelection();
        compareDialog.setVisible(true);

    }

    /**
     * Lays out the title, legend and chart, or the no data message.
     */
    protected void initLegendComponents() {
        // set the Resource ID
        legendPanel.setResourceId(m_strResourceId);
        legendPanel.setResourceBasicInfo(oCurrResInfo);

        // Preferred and minimum are both 162 by 205 pixels, so the split pane can't squeeze the
        // legend below that.
        legendPanel.setPreferredSize(new Dimension(162, 205));
        legendPanel.setMinimumSize(new Dimension(162, 205));
        legendPanel.setVisible(true);

        titlePanel.setLayout(new BorderLayout());
        titlePanel.setPreferredSize(new Dimension(360, 30));
        titlePanel.setMinimumSize(new Dimension(360, 30));
        titlePanel.add(lbl_Label, BorderLayout.CENTER);
        // Compare graphs have no time selector in their title.
        if (!isCompareGraph) {
            titlePanel.add(bitsCmbBox, BorderLayout.EAST);
        }
        mainPanel.setLayout(new GridBagLayout());
        mainLegendPanel.setLayout(new GridBagLayout());

        mainPanel.setBorder(BorderFactory.createEtchedBorder());
        mainPanel.add(titlePanel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(1, 1, 1, 1), 0, 0));
        // Data case: unit label and box in row 0, legend in rows 2 to 5 and the Compare panel in
        // row 6, spanning nine columns.
        if (m_bIsDataAvailable) {
            mainLegendPanel.add(indiUnitLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(1, 1, 1, 1), 0, 0));
            mainLegendPanel.add(indiUnitComboBox, new GridBagConstraints(1, 0, 1, 1, 0.5, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 2), 0, -5));
            mainLegendPanel.add(legendPanel, new GridBagConstraints(0, 2, 9, 4, 1.0, 1.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(1, 1, 1, 1), 0, 0));
            mainLegendPanel.add(compareTimeButtonpanel, new GridBagConstraints(0, 6, 9, 1, 0.5, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(1, 1, 1, 1), 0, 0));
            JScrollPane pane = new JScrollPane();
            pane.setViewportView(mainLegendPanel);
            JScrollPane chartPane = new JScrollPane();
            chartPane.setViewportView(bitsGraphPanel);
            // Chart left, legend right; resize weight 0.9 gives the chart 90 percent of any extra
            // width, so widening by 100 pixels adds 90 to the chart and 10 to the legend.
            splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
            splitPane.setDividerSize(7);
            splitPane.setRightComponent(pane);

            splitPane.setLeftComponent(chartPane);
            splitPane.setResizeWeight(0.9);
            splitPane.resetToPreferredSizes();
            mainPanel.add(splitPane, new GridBagConstraints(0, 1, 1, 5, 7.0, 8.0, GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH, new Insets(1, 1, 1, 1), 0, 0));
        } else {
            JLabel noDataLbl = new JLabel();

            String strMsg = "";
            Object[] arrObject = {" "};
            // Recomputes the shown time as initGraphTitle does, since createDataSet skips the
            // title when data is missing.
            String selectedInterval = bitsCmbBox.getSelectedItem().toString();
            if (!isCompareGraph) {
                m_oStartTime = formCalenderObject(selectedInterval);
            } else {
                m_oStartTime = m_customSettings.getStartTime();

            }
            m_oEndTime = m_oStartTime;

            noDataPanel.removeAll();

            // With a time, the message names the interval through the Date text of getTime;
            // without one, it names the resource and the bucket label.
            if (null != m_oStartTime) {
                StringBuilder strMsgBuilder = new StringBuilder();

                strMsgBuilder.append("<html><center>");
                strMsgBuilder.append(MessageFormat.format(m_ResMgr.getResString("NO_DATA"),
                        arrObject));
                strMsgBuilder.append(MessageFormat.format(m_ResMgr
                        .getResString("SELECTED_INTERVAL"), arrObject));
                strMsgBuilder.append(" ");
                strMsgBuilder.append(m_oStartTime.getTime());

                strMsg = strMsgBuilder.toString();

                lbl_informationMessage.setText(strMsg);
            } else {
                strMsg =
                        MessageFormat.format(m_ResMgr.getResString("NO_DATA"), arrObject)
                                + oCurrResInfo.getResourceName()
                                + " - "
                                + DataQueryUtil2.getLocaleString(m_sTimeStamp);

                lbl_informationMessage.setText(strMsg);
            }

            // lbl_informationMessage gets the text but is not placed here; the new label is what
            // appears in noDataPanel.
            noDataLbl.setText(strMsg);
            noDataPanel.setLayout(new GridBagLayout());
            noDataPanel.add(noDataLbl, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(1, 1, 1, 1), 0, 0));
            mainPanel.add(noDataPanel, new GridBagConstraints(0, 1, 1, 5, 7.0, 8.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(1, 1, 1, 1), 0, 0));

        }

    }

    /**
     * Updating the UI components after the chart load.
     */
    protected void updateUIComponents() {
        // Queued on the Swing event thread, where both panels are checked for null, since
        // setToNull or an uncalled initGraphPanel can leave them null.
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                // this inside the Runnable is the anonymous class, so the trace names it rather
                // than the panel.
                DebugTracer.trace(1, this.getClass().getName(), "updateUIComponents ",
                        "PMS Thread --> Enter updating the UI components thread");
                if (null != mainPanel && null != mainLegendPanel) {
                    mainPanel.repaint();
                    mainPanel.setVisible(true);
                    mainLegendPanel.repaint();
                    mainLegendPanel.setVisible(true);
                }

                DebugTracer.trace(1, this.getClass().getName(), "updateUIComponents ",
                        "PMS Thread --> Exit updating the UI components thread");
            }
        });

    }

    /**
     * Subclass step that loadGraph runs first to build the chart.
     */
    abstract void addChart();

    /**
     * Subclass step that loadGraph runs last, after the chart is marked available.
     */
    abstract void setComponentCodes();

    /**
     * Called by createDisplay after the query and plugin load, before mainPanel is added to this
     * panel.
     */
    public abstract void createGraph();

    /**
     * @return CustomSettings
     */
    @Override
    public CustomSettings getCustomSettings() {
        return m_customSettings;
    }

    public int getResourceId() {
        // Returns the logic ID, not the identifier string held in m_strResourceId.
        return oCurrResInfo.getLogicId();
    }

    public XChartPanel<? extends Chart<? extends Styler, ? extends Series>> getChartPanel() {

        // Takes the first child of bitsGraphPanel as the XChart panel; with no graph panel the
        // result is null.
        if (null != bitsGraphPanel) {

            return (XChartPanel<? extends Chart<? extends Styler, ? extends Series>>) bitsGraphPanel
                    .getComponent(0);
        }
        return null;
    }

    /**
     * Replaced by a new list on each getComponentList call.
     */
    private List<ResourceChartPanelModel> m_ComponentList;

    /**
     * Builds the list of chart panel models for this resource.
     * @return the chart panel models
     */
    public List<ResourceChartPanelModel> getComponentList() {
        // Returns a new list each call: one model with the chart, title text, period and
        // granularity when a chart is loaded, else empty. The time and description parts are those
        // initGraphTitle last stored, empty if it never ran.
        int initialCapacity = 4;
        m_ComponentList = new ArrayList<ResourceChartPanelModel>(initialCapacity);

        ResourceChartPanelModel model;
        model = new ResourceChartPanelModel();
        if (bIsChartAvailable) {
            model.setChartPanel(getChartPanel());
            String strResourceName = ChartTitleUtil.getChartTitle(oCurrResInfo);
            model.setResourceName(strResourceName);
            model.setPeriod(m_sTimeStamp);
            model.setGranularity(m_strGran);
            model.setStrStartEndTime(m_startEndTime);
            model.setStrIfDescription(m_ifDescription);
            m_ComponentList.add(model);
        }

        return m_ComponentList;
    }

    @Override
    public void setToNull() {

        if (null != mainLegendPanel) {
            mainLegendPanel.removeAll();
            mainLegendPanel = null;
        }
        if (null != titlePanel) {
            titlePanel.removeAll();
            titlePanel = null;
        }
        if (null != mainPanel) {
            mainPanel.setToNull();
            mainPanel = null;
        }
        if (null != bitsGraphPanel) {
            bitsGraphPanel.removeAll();
            bitsGraphPanel = null;
        }
        if (null != legendPanel) {
            legendPanel.setToNull();
            legendPanel = null;
        }
        if (null != m_oPerfQueryData) {
            m_oPerfQueryData = null;
        }
        oCustomSettings = null;

        if (null != splitPane) {
            splitPane.removeAll();
            splitPane = null;
        }

        if (null != indiUnitComboBox) {
            // The unit box's listener is removed before the box is dropped.
            indiUnitComboBox.removeActionListener(indiUnitBoxListener);
            indiUnitBoxListener = null;
            indiUnitComboBox = null;
        }
    }

    private GridBagConstraints getGridBagConstraints() {
        // New constraints on each call, so no caller changes a shared object: cell 0,0, four
        // columns, weights 0.75 and 1.0, filling both ways, insets 2 top and bottom and 1 at the
        // right.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 0.75;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(2, 0, 2, 1);

        return gridBagConstraints;
    }

    /**
     * @return the indicatorAbsoluteMap
     */
    public Map<IResourceInfo, List<IndicatorConditionInfo>> getIndicatorAbsoluteMap() {
        // Each read traces the map's text, and the map itself is returned, not a copy, so callers
        // can change it.
        DebugTracer.trace("indicatorAbsoluteMap: ".concat(String.valueOf(indicatorAbsoluteMap)));
        return indicatorAbsoluteMap;
    }

    /**
     * @param indicatorAbsoluteMap
     *            the indicatorAbsoluteMap to set
     */
    public void setIndicatorAbsoluteMap(Map<IResourceInfo, List<IndicatorConditionInfo>> indicatorAbsoluteMap) {
        // The given map is kept by reference; a null map is traced as "null" and stored.
        DebugTracer.trace("indicatorAbsoluteMap: ".concat(String.valueOf(indicatorAbsoluteMap)));
        this.indicatorAbsoluteMap = indicatorAbsoluteMap;
    }

    /**
     * @return the indicatorRelativeMap
     */
    public Map<IResourceInfo, List<IndicatorConditionInfo>> getIndicatorRelativeMap() {
        // Traces and returns the map itself, as the absolute getter does.
        DebugTracer.trace("indicatorRelativeMap: ".concat(String.valueOf(indicatorRelativeMap)));
        return indicatorRelativeMap;
    }

    /**
     * @param indicatorRelativeMap
     *            the indicatorRelativeMap to set
     */
    public void setIndicatorRelativeMap(Map<IResourceInfo, List<IndicatorConditionInfo>> indicatorRelativeMap) {
        // Kept by reference, like the absolute map setter.
        DebugTracer.trace("indicatorRelativeMap: ".concat(String.valueOf(indicatorRelativeMap)));
        this.indicatorRelativeMap = indicatorRelativeMap;
    }

    public ResourceDataXYChartPanel getResourceDataXYChartPanel() {
        return resourceDataXYChartPanel;
    }

}
