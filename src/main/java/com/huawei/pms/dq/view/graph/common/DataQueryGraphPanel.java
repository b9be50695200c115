/*
 * Abstract Swing panel that queries performance data for one resource, turns it into one time
 * series per indicator, and shows it as a line or bar chart beside a legend with unit and
 * granularity selectors. The constructor fixes the local custom settings, the granularity and the
 * min/max flag. createDataSet, refreshDataset or iniDataSet then load a PerfQueryData, build the
 * title and hand over to the subclass's initTimeSeriesData. addAbsoluteData and addRelativeData
 * fill shared statistic maps through findMaximumValue and the max/min helpers before pushing
 * series into oDataset. Combo listeners re-run this pipeline and rebuild the layout, and setToNull
 * releases every panel, map and listener.
 */
package com.huawei.pms.dq.view.graph.common;

import com.huawei.pms.common.util.ChartTitleUtil;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.common.util.StGranularity;
import com.huawei.pms.dataquery.controller.PerfDataQueryControllerImpl;
import com.huawei.pms.dq.datamodel.IDataQueryDataModel;
import com.huawei.pms.dq.datamodel.UserSelectionData;
import com.huawei.pms.dq.view.common.DataQueryGraphBasePanel;
import com.huawei.pms.dq.view.graph.compare.CompareDialog;
import com.huawei.pms.dq.view.graph.legend.LegendIndicatorListPanel;
import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.xchart.model.TimeSeries;
import com.huawei.pms.xchart.model.XYDataset;
import com.huawei.pms.xchart.service.BarChartBuilder;
import com.huawei.pms.xchart.service.IGraphBasicService;
import com.huawei.pms.xchart.service.LineChartBuilder;
import com.huawei.pms.xchart.xchart.ResourceDataXYChartPanel;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.PerfIndicatorUnitHandler;
import com.huawei.pmsutility.common.listener.HelpLinkMouseInputAdapter;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.CustomerPeriodUtil;
import com.huawei.pmsutility.common.util.HelpLinkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.view.GraphPanel;
import com.huawei.pmsutility.common.view.PMSIconButton;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.customperiod.data.GranularityModelExt;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil2;
import com.huawei.pmsutility.dataquery.common.DataQueryUtilExt;
import com.huawei.pmsutility.dataquery.common.HistoryDataConstants;
import com.huawei.pmsutility.dataquery.common.HistoryDataTimeUtil;
import com.huawei.pmsutility.dataquery.common.PerfGraphUtil;
import com.huawei.pmsutility.dataquery.datamodel.PerfQueryData;
import com.huawei.pmsutility.dataquery.datamodel.PerformanceData;
import com.huawei.pmsutility.dataquery.datamodel.ResourceChartPanelModel;
import com.huawei.pmsutility.dq.event.IPMSEventHandler;
import com.huawei.pmsutility.dq.event.PMSEvent;
import com.huawei.pmsutility.dq.model.CustomSettings;
import com.huawei.pmsutility.dq.model.DataQueryTimeRage;
import com.huawei.pmsutility.dq.model.FeatureType;
import com.huawei.pmsutility.dq.model.IDataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.IndicatorConditionInfo;
import com.huawei.pmsutility.dq.model.MultiResIndicatorConfig;
import com.huawei.pmsutility.dq.model.TimeBucketInfo;
import com.huawei.pmsutility.dq.model.TimeSeriesKey;
import com.huawei.pmsutility.dq.util.DataQueryBITSUtil;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.PerfMinMaxData;
import com.huawei.u2000.framework.help.HelpManager;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.format.TimeDateFormatUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.FastDateFormat;
import org.knowm.xchart.XChartPanel;
import org.knowm.xchart.internal.chartpart.Chart;
import org.knowm.xchart.internal.series.Series;
import org.knowm.xchart.style.Styler;

public abstract class DataQueryGraphPanel extends DataQueryGraphBasePanel
{
    private static final long serialVersionUID = 2535719561772542253L;

    private static final int NEW_SCALE2 = 2;

    /**
     * Number of decimal places kept when max, min, average and per-unit maximum values are rounded
     * half-up for display; for example 12.345 becomes "12.35".
     */
    private static final int NEW_SCALE = 2;

    private static final int INITIAL_CAPACITY = 10;

    protected JPanel m_oMainLegendPanel = new JPanel();

    /**
     * Holds the title label, plus the max/min colour legend when initLayout adds it; initLayout,
     * prepareGraph and onGranularityChange rebuild it from scratch each time.
     */
    protected JPanel oTitlePanel = new JPanel();

    /**
     * Outer panel that receives the title, the split pane or the no-data message; it stays null
     * until initGraphPanel or initCompareGraphPanel runs, and most layout methods dereference it
     * without a check.
     */
    protected GraphPanel oMainPanel = null;

    /**
     * Right-hand side of the split pane: the unit label and combo on row 0, the legend from row 2
     * and the compare/granularity bar on row 6.
     */
    protected JPanel oMainLegendPanel = new JPanel();

    /**
     * Title text built by initGraphTitle from resource name, time range, interface description,
     * period and data-type title; addNoDataLegendComponent blanks it.
     */
    protected JLabel oLblLabel = new JLabel();

    /**
     * Series target for addAbsoluteData and addRelativeData; those methods add to it without a
     * null check, so it has to be assigned before either runs.
     */
    protected XYDataset oDataset = null;

    /**
     * Chart panel used as the left split component when the display mode is not 0; prepareGraph
     * clears the old panel and replaces it with one wrapping the newly built chart.
     */
    protected XChartPanel<? extends Chart<? extends Styler, ? extends Series>> oChartPanel = null;

    /**
     * Left split component when the display mode is 0; initMainPanel sizes it in that mode without
     * a null check, so it must be set before initLayout runs.
     */
    protected ResourceDataXYChartPanel resourceDataXYChartPanel;

    protected LegendIndicatorListPanel oLegendPanel = null;

    /**
     * Maps a series position to its series after each addAbsoluteData or addRelativeData; position
     * n matches position n of timeSeriesList and of oResourceIndicatorList.
     */
    protected Map<Integer, TimeSeries> m_hashMapPlottedData = null;

    /**
     * One series per entry of oResourceIndicatorList, in the same order, recreated on every
     * addAbsoluteData or addRelativeData call.
     */
    protected List<TimeSeries> timeSeriesList = null;

    /**
     * Stays null until initComponents or setNoBarChartSupported assigns it; both no-data message
     * builders read from it.
     */
    protected PerfResourceMgr m_ResMgr = null;

    protected String m_strResourceId = "";// NOPMD

    /**
     * Logic id of the current resource; iniDataSet uses it as the key into the model's cached
     * query map.
     */
    protected int iResLogicId = -1;

    /**
     * Granularity text of the current resource, copied into the export model by getComponentList.
     */
    protected String m_strGran = "";// NOPMD

    /**
     * Title suffix such as " [desc] - period" or " - period", kept from initGraphTitle so
     * getComponentList can reuse it.
     */
    protected String m_ifDescription = "";// NOPMD

    /**
     * Start of the displayed range; taken from the custom settings or, when they have none, from
     * the earliest sample, and used for the title, the series time axis, the chart and the no-data
     * text.
     */
    protected Calendar oStarttime;

    /**
     * End of the displayed range, filled the same way as oStarttime but from the latest sample
     * when the settings give no end time.
     */
    protected Calendar oEndtime;

    /**
     * Indicators currently plotted. Sample values are matched to these by position after
     * updatePerfDataValue, so the order must match the value order of each PerformanceData row.
     */
    protected List<IndicatorConditionInfo> oResourceIndicatorList = new ArrayList<IndicatorConditionInfo>();

    protected List<IndicatorConditionInfo> m_oAbsoluteAllIndicatorList = null;

    /**
     * Unit chosen in the unit combo; the localized "All" text means no unit filter.
     */
    protected String strSelectedUnit = PerfResourceMgr.getInstance().getResString("All");

    // maximum values
    protected double dlPositiveMaximumValue = 0;

    /**
     * Most negative minimum seen among indicators whose unit is not "%", 0 when none is negative;
     * bIsNegativeValuePresent and the y-axis update both derive from it.
     */
    protected double dlNegativeMaximumValue = 0;

    /**
     * Upper y-axis bound, reset to 1 and raised to the ceiling of any larger maximum, e.g. a
     * maximum of 57.61 gives 58.
     */
    protected double iIndicatorMaxValue = 1;

    /**
     * Lower y-axis bound, reset to 0 and lowered to the floor of any smaller minimum, e.g. -3.2
     * gives -4.
     */
    protected double iIndicatorMinValue = 0;

    /**
     * Indicator id to whether its values are scaled against the unit maximum; true for every unit
     * except "%".
     */
    protected Map<Integer, Boolean> m_needRationMap = new HashMap<Integer, Boolean>(0);

    /**
     * Display strings keyed by PMSUtil.getKeyForIndiPerfData; findMaximumValue fills them and
     * createMaxValueMap / createMinValueMap may overwrite the max and min entries.
     */
    protected Map<String, String> strIndiMaxValueMap = new HashMap<String, String>();

    protected Map<String, String> strIndiMinValueMap = new HashMap<String, String>();

    protected Map<String, String> strIndiAvgValueMap = new HashMap<String, String>();

    /**
     * Latest-sample value per indicator key, "--" when the value is missing, invalid or of data
     * type 6 or 7.
     */
    protected Map<String, String> oIndiCurrValueMap = new HashMap<String, String>();

    /**
     * Unit text to the largest maximum of any indicator with that unit, as a two-decimal string;
     * getPerfValue divides by it to turn values into percentages.
     */
    protected Map<String, String> m_IndiUnitMaxMap = new HashMap<String, String>();

    /**
     * Indicator key to that indicator's maximum as a double, 0.0 when no min/max entry was found.
     */
    protected Map<String, Double> m_IndiRltvMaxValueMap = new HashMap<String, Double>();

    protected Map<IResourceInfo, List<IndicatorConditionInfo>> indicatorAbsoluteMap = new HashMap<IResourceInfo, List<IndicatorConditionInfo>>();

    protected Map<IResourceInfo, List<IndicatorConditionInfo>> indicatorRelativeMap = new HashMap<IResourceInfo, List<IndicatorConditionInfo>>();

    protected Map<String, XYDataset> oDatasetMap;

    /**
     * Bar holding the compare button and, for most resource types, the granularity label, combo
     * and real-time button; built by initComponents and dereferenced unchecked by
     * addNoDataLegendComponent.
     */
    protected JPanel l_CompareTimeButtonpanel = null;

    protected JComboBox<String> m_indiUnitComboBox = new JComboBox<String>();

    protected JLabel m_indiUnitLabel = new JLabel();

    /**
     * Kept so initLayout and setOtherPanelToNull can detach exactly the listener they attached.
     */
    protected ActionListener m_IndiUnitBoxListener;

    /**
     * Shows the no-data, timeout, deleted-instance or bar-chart-not-supported message; hidden once
     * a graph loads.
     */
    protected JLabel lblInformationMessage = new JLabel();

    protected PMSIconButton oBtnCompareTime = null; // NOPMD

    protected PMSIconButton oRealTimeDataBtn = null; // NOPMD

    protected JLabel oGranularityLabel = new JLabel();

    /**
     * Granularities returned by the controller for this resource type; null or empty makes
     * addNoDataLegendComponent build the granularity combo lazily.
     */
    protected List<StGranularity> oLstGranularity;

    /**
     * Granularity models built from oLstGranularity, with display text from
     * CustomerPeriodUtil.formatGranularity.
     */
    protected List<GranularityModel> oStGranList;

    protected JComboBox<GranularityModel> oGranularityComboBox = new JComboBox<GranularityModel>();

    /**
     * True while a specific unit, not "All", is selected; getIndicatorList only filters the
     * indicators when it is set.
     */
    protected boolean isIndiUnitSelected = false;

    /**
     * Style type of the resource type; value 1 is required for real-time access, and 2 or 8
     * disables the real-time button.
     */
    protected int iResourceStyle;

    protected JSplitPane oSplitPane;

    protected JPanel oMaxMinLegendpanel = null;

    /**
     * Values of a single indicator taken from each row of the max data list, filled by
     * updateMaxForExtraValues or getPerfValuesListForIndi.
     */
    protected List<String> oMaxPerfList = new ArrayList<String>();

    /**
     * Values of a single indicator taken from each row of the min data list, filled alongside
     * oMaxPerfList.
     */
    protected List<String> oMinPerfList = new ArrayList<String>();

    /**
     * Set whenever dlNegativeMaximumValue ends below zero; the compare-dialog charts pass it to
     * their builders.
     */
    protected boolean bIsNegativeValuePresent = false;

    private IGraphBasicService graphBasic;

    private List<ResourceChartPanelModel> oComponentList;

    // flag indicating whether the selected granularity supports min max data
    private boolean isMinMaxGran = false;

    /**
     * Current granularity combo listener; setOtherPanelToNull removes it before dropping the
     * combo.
     */
    private DataQueryGraphPanel.GrnComboListener grnComboListener;

    /**
     * Kept so setOtherPanelToNull can detach it; a non-null value also shows initComponents
     * created the compare button.
     */
    private ActionListener compareBtnAction;

    private ActionListener realTimeBtnAction;

    /**
     * True when the panel lives inside the compare dialog; that changes chart size, data loading
     * in createDisplay and the no-data layout.
     */
    private boolean isCompareDialog = false;

    /**
     * Whether the max/min colour legend may still be added; createDataSet resets it from the
     * profile, missing max or min rows clear it, and initLayout clears it after the first pass.
     */
    private boolean m_bIsAddMinMaxPanel = true;

    private ResourceTypeInfo resourceTypeInfo;

    /**
     * Current help-link listener on the message label, swapped out by addMouseListerForHelpLink.
     */
    private HelpLinkMouseInputAdapter mouseListener;

    public DataQueryGraphPanel(IResourceInfo resInfo, IDataQueryDataModel dataQueryDataModel, CustomSettings customSetting, boolean isCompare,
                               boolean isGoTo)
    {
        // Register help link
        HelpManager.getInstance().enableHelpKey(this,
            PerfHelpFileResourceMgr.getInstance().getHelpResource("DATA_QUERY_MAIN"));

        DebugTracer.trace(1, getClass().getName(), "DataQueryGraphPanel", "Entering the DataQueryGraphPanel()");
        // The compare flag and resource must be stored first because every later step reads
        // oCurrResInfo.
        this.isCompareDialog = isCompare;
        this.oCurrResInfo = resInfo; // Current resource
        this.oDataQueryDataModel = dataQueryDataModel;
        // Explicit settings win; otherwise the template's settings supply the timestamp and
        // granularity, and a copy of them becomes the local oCustomSettings.
        if (null != customSetting)
        {
            oCustomSettings = customSetting;
            strTimeStamp = DataQueryUtil.getTimeStamp(oCustomSettings.getTimeBucket());
            m_strGran = customSetting.getGranularity(oCurrResInfo).getStrGran();
            // Min/max lines need both the profile option and a granularity for which
            // PerfGraphUtil.calcMinMaxFlag agrees; the weekly flag comes from time bucket 3.
            isMinMaxGran = ProfileSettings.getInstance().isShowMinMax()
                           && PerfGraphUtil.calcMinMaxFlag(m_strGran, isWeeklyAggrMode());
        }
        else
        {
            strTimeStamp = DataQueryUtil.getTimeStamp(
                this.oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings().getTimeBucket());
            m_strGran = oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings().getGranularity(oCurrResInfo).getStrGran();
            // strTimeStamp and m_strGran above read the template's settings directly, while all
            // later reads and writes of oCustomSettings go to the value returned by
            // copyCustomSettings.
            this.oCustomSettings = copyCustomSettings(oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings());
            if (oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings().getGranularity() != null)
            {
                String strTimeInfo = DataQueryUtil.getTimeBucket(oCustomSettings.getTimeBucket());
                String granularityToQuery = getGranString(strTimeInfo).getStrGran();

                isMinMaxGran = ProfileSettings.getInstance().isShowMinMax()
                               && PerfGraphUtil.calcMinMaxFlag(granularityToQuery, isWeeklyAggrMode());
            }
            // Only for template type 1 are the start and end times fixed here; for other types
            // they are set later by initGraphTitle.
            if (1 == this.getTemplateInfo().getTemplateType())
            {
                this.oStarttime = oCustomSettings.getStartTime();
                this.oEndtime = oCustomSettings.getEndTime();
            }
        }

        // Decides the min/max flag in every case, replacing whatever the branches above set: a
        // compare panel not opened through go-to never shows min/max, any other panel recomputes
        // it from the granularity getGranString picks for the time bucket.
        if (!isGoTo && isCompare)
        {
            isMinMaxGran = false;
        }
        else
        {
            String strTimeInfo = DataQueryUtil.getTimeBucket(oCustomSettings.getTimeBucket());
            String granularityToQuery = getGranString(strTimeInfo).getStrGran();
            isMinMaxGran = ProfileSettings.getInstance().isShowMinMax()
                           && PerfGraphUtil.calcMinMaxFlag(granularityToQuery, isWeeklyAggrMode());
        }

        // Cleared and refilled in place, so the list object stays the same; the indicators come
        // from the template for this resource at the template's granularity.
        this.oResourceIndicatorList.clear();
        this.oResourceIndicatorList.addAll(oDataQueryDataModel.getDataQueryTemplateInfo().getIndicatorConfig().getIndicatorConditionInfo(
            this.oCurrResInfo,
            oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings().getGranularity(this.oCurrResInfo)));
        DebugTracer.trace(1, getClass().getName(), "DataQueryGraphPanel", "Indicator List size "
                                                                          + this.oResourceIndicatorList.size());
        // A failed lookup is only traced, leaving resourceTypeInfo null and iResourceStyle at 0,
        // which in turn keeps the real-time button disabled.
        try
        {
            resourceTypeInfo =
                    PerfCommonController.getInstance().getResourceTypeInfo(this.oCurrResInfo.getResTypeInfo().getResourceTypeId());
            iResourceStyle = resourceTypeInfo.getResStyleType();
        }
        catch (PerfException e)
        {
            DebugTracer.trace(4, "DataQueryGraphPanel()", "Exception:", e.toString());
        }

        DebugTracer.trace(1, getClass().getName(), "DataQueryGraphPanel", "Exiting the DataQueryGraphPanel()");
    }

    /**
     * @return template info of the data query data model
     */
    public IDataQueryTemplateInfo getTemplateInfo()
    {
        return this.oDataQueryDataModel.getDataQueryTemplateInfo();
    }

    /**
     * This function will create dataset
     */
    @Override
    public void createDataSet()
    {
        // setGranularity must run before the query because it copies this resource's granularity
        // into oCustomSettings, which getQueryData receives.
        m_strResourceId = oCurrResInfo.getResourceIdentifier();
        iResLogicId = oCurrResInfo.getLogicId();
        setGranularity();

        // Resets the max/min-legend permission from the profile on each load so an earlier "no
        // min/max data" result does not stick.
        m_bIsAddMinMaxPanel = ProfileSettings.getInstance().isShowMinMax();

        try
        {
            // If the query throws, oPerfQuerydata is cleared so no earlier result is shown. The
            // timeout flag is set only when the localized message equals the "RequestTimedOut" text.
            oPerfQuerydata = oDataQueryDataModel.getQueryData(oCurrResInfo, oCustomSettings);
        }
        catch (PerfException e)
        {
            oPerfQuerydata = null;
            // for request time out,it will set the flag when request occurs the timeout
            if (0 == Collator.getInstance().compare(e.getLocalizedMessage(), PerfResourceMgr.getInstance().getResString("RequestTimedOut")))
            {
                this.timeOutOccured = true;
            }
        }
        // When the server padded the data with a dummy first record, it is moved to the configured
        // start time so the plot begins at the start of the range.
        if (isDataAvailable(oPerfQuerydata))
        {
            if ((this.oPerfQuerydata.getPerfDataList().get(0)).isDummyPerfDataInserted())
            {
                this.oPerfQuerydata.getPerfDataList().get(0).setCollectionTime(this.oCustomSettings.getStartTime());
            }
            // Max/min lines need both aggregate lists; if either is empty the colour legend is
            // suppressed even when the granularity allows min/max.
            if (0 == this.oPerfQuerydata.getMaxPerfDataList().size() || 0 == this.oPerfQuerydata.getMinPerfDataList().size())
            {
                this.m_bIsAddMinMaxPanel = false;
                DebugTracer.trace("No Min Max data ");
            }
            // The title is built first because it fills oStarttime and oEndtime, which the
            // subclass's series building uses for the time axis.
            initGraphTitle();
            initTimeSeriesData();
        }
    }

    /**
     * Initialize the time series data
     */
    protected abstract void initTimeSeriesData();

    /**
     * This function will initialize title of the graph
     */
    protected void initGraphTitle()
    {
        String strResourceInfo = "";
        // Interface description is looked up by logic id in the template's resource configuration
        // and may be null, empty or "--".
        String strInterfaceDesc = oDataQueryDataModel.getDataQueryTemplateInfo().getResourceConfig().getInterfaceDescription(
            oCurrResInfo.getLogicId());

        int iDataSize = oPerfQuerydata.getPerfDataList().size();

        // Start and end are refreshed only when data exists; with an empty list the previous
        // values stay and decide whether a range appears in the title.
        if (0 < iDataSize)
        {
            oStarttime = this.oCustomSettings.getStartTime();
            if (null == oStarttime)
            {
                oStarttime = PerfGraphUtil.getStartTime(this.oPerfQuerydata.getPerfDataList());
            }

            oEndtime = this.oCustomSettings.getEndTime();
            if (null == oEndtime)
            {
                oEndtime = PerfGraphUtil.getEndTime(this.oPerfQuerydata.getPerfDataList());
            }
        }

        String oTimeStamp = DataQueryUtil.getTimeStamp(this.oCustomSettings.getTimeBucket());

        if (null != oStarttime && null != oEndtime)
        {
            // Both calendars are switched to local time before formatting, so the title shows
            // local times; this changes the shared calendar objects themselves.
            TimeDateFormatUtil.switchLocalCalendar(oStarttime);
            TimeDateFormatUtil.switchLocalCalendar(oEndtime);

            StringBuilder strResInfo = new StringBuilder();
            strResInfo.append("(").append(TimeDateFormatUtil.getFormatDateTime(oStarttime)).append(" ")
                .append("--").append(" ")
                .append(TimeDateFormatUtil.getFormatDateTime(oEndtime)).append(")");

            strResourceInfo = strResInfo.toString();
        }

        String str = "";

        // Null, empty or "--" descriptions are left out; otherwise they are bracketed, e.g. "eth0"
        // gives " [eth0] - <period>", and the result ends up in the label after "Name (start --
        // end)".
        if (null == strInterfaceDesc || strInterfaceDesc.isEmpty() || strInterfaceDesc.equals("--"))
        {
            str = " - " + DataQueryUtil2.getLocaleString(oTimeStamp);
        }
        else
        {
            strInterfaceDesc = "[" + strInterfaceDesc + "]";
            str = " " + strInterfaceDesc + " - "
                  + DataQueryUtil2.getLocaleString(oTimeStamp);
        }
        m_ifDescription = str;

        // A non-empty data-type title gets a " - " separator; an empty one adds nothing.
        String dataTypeTitle = getDataTypeTitle();
        if (!"".equals(dataTypeTitle))
        {
            dataTypeTitle = " - " + dataTypeTitle;
        }
        oLblLabel.setText(this.oCurrResInfo.getResourceName() + " " + strResourceInfo + str + dataTypeTitle);// NOPMD

        // The tooltip repeats the full title so it can still be read when the label is truncated.
        oLblLabel.setToolTipText(this.oCurrResInfo.getResourceName() + " " + strResourceInfo + str + dataTypeTitle);// NOPMD
    }

    private String getDataTypeTitle()
    {
        // Without both custom start and end there is no data-type message, so an empty string is
        // returned.
        if (oCustomSettings == null || oCustomSettings.getStartTime() == null || oCustomSettings.getEndTime() == null)
        {
            return "";
        }
        GranularityModel instanceGran = oCustomSettings.getGranularity(oCurrResInfo);
        // If the time-range helper gives no granularity, the resource's own granularity stands in
        // so getHistoryDataTypeMessage always gets one.
        DataQueryTimeRage timeRage =
                HistoryDataTimeUtil.getTimeRangeBasedOnCustomTime(oCustomSettings.getStartTime(), oCustomSettings.getEndTime());
        if (timeRage.getGranularity() == null)
        {
            timeRage.setGranularity(instanceGran);
        }
        // Span in milliseconds, e.g. a one-day range gives 86,400,000.
        long timeRange = oCustomSettings.getEndTime().getTimeInMillis() - oCustomSettings.getStartTime().getTimeInMillis();
        return DataQueryUtilExt.getHistoryDataTypeMessage(instanceGran, timeRage.getGranularity(), timeRange, true);
    }

    @Override
    public void refreshDataset()
    {
        // Reloads without calling setGranularity or resetting the min/max flags, so it uses
        // whatever granularity oCustomSettings already holds.
        m_strResourceId = oCurrResInfo.getResourceIdentifier();
        iResLogicId = oCurrResInfo.getLogicId();
        try
        {
            // On failure oPerfQuerydata is not cleared, so the previous result remains and may be
            // drawn again unless the timeout flag leads elsewhere.
            oPerfQuerydata = oDataQueryDataModel.getQueryData(oCurrResInfo, oCustomSettings);
        }
        catch (PerfException e)
        {
            // for request time out,it will set the flag when request occurs the timeout
            if (0 == Collator.getInstance().compare(e.getLocalizedMessage(), PerfResourceMgr.getInstance().getResString("RequestTimedOut")))
            {
                this.timeOutOccured = true;
            }
        }
        if (isDataAvailable(oPerfQuerydata))
        {
            initGraphTitle();
            initTimeSeriesData();
        }
    }

    protected void addAbsoluteData()
    {
        if (this.oPerfQuerydata != null)
        {
            // Statistics are recomputed before the series because the legend text of each series
            // embeds the max, min, average and current values computed here.
            updateIndicatorList();
            findMaximumValue(oResourceIndicatorList);
            // Unit switching is on when getEnableUnitFormat is positive; only indicators whose
            // unit appears in unitsMap get their display strings converted.
            int enableUnitSwitch = PerfIndicatorUnitHandler.getInstance().getEnableUnitFormat();
            HashMap<String,Integer> unitsMap = PerfIndicatorUnitHandler.getInstance().getUnitsMap();
            if (isMinMaxData())
            {
                // The aggregate max/min rows overwrite the max and min display strings from
                // findMaximumValue and may widen the axis bounds and positive/negative maxima.
                createMaxValueMap(oResourceIndicatorList);
                createMinValueMap(oResourceIndicatorList);
                updateMaxFromAggrData(oResourceIndicatorList, true);
                updateMaxFromAggrData(oResourceIndicatorList, false);
            }

            IndicatorConditionInfo perfIndicatorInfo = null;
            List<PerformanceData> resourcePerfDataList = this.oPerfQuerydata.getPerfDataList();
            TimeSeries timeSeries = null;
            this.timeSeriesList = new ArrayList<TimeSeries>(0);
            for (int i = 0; i < this.oResourceIndicatorList.size(); i++)
            {
                perfIndicatorInfo = this.oResourceIndicatorList.get(i);
                // Key combines indicator id and feature flag, the same key findMaximumValue and
                // updateCurrentValues used when filling the maps.
                String strKey = PMSUtil.getKeyForIndiPerfData(perfIndicatorInfo.getIndicator().getIndiID(),
                    perfIndicatorInfo.getIndicator().getIsFeatureSupported());// Key for HashMap
                String strAvgValue = strIndiAvgValueMap.get(strKey);
                String strMaxValue = strIndiMaxValueMap.get(strKey);
                String strMinValue = strIndiMinValueMap.get(strKey);
                String currValue = oIndiCurrValueMap.get(strKey);
                if (enableUnitSwitch > 0 && null != unitsMap.get(perfIndicatorInfo.getIndicator().getIndiUnit())  )
                {
                    strMaxValue =PerfIndicatorUnitHandler.getInstance().getDisplay(strMaxValue,unitsMap.get(perfIndicatorInfo.getIndicator().getIndiUnit()));
                    strMinValue =PerfIndicatorUnitHandler.getInstance().getDisplay(strMinValue,unitsMap.get(perfIndicatorInfo.getIndicator().getIndiUnit()));
                    strAvgValue =PerfIndicatorUnitHandler.getInstance().getDisplay(strAvgValue,unitsMap.get(perfIndicatorInfo.getIndicator().getIndiUnit()));
                    currValue =PerfIndicatorUnitHandler.getInstance().getDisplay(currValue,unitsMap.get(perfIndicatorInfo.getIndicator().getIndiUnit()));
                }
                
                // The series name carries the legend text built from the formatted statistics; the
                // indicator itself is stored as the series key.
                TimeSeriesKey timeSeriesKey = PerfGraphUtil.getSimpleResTimeSeriesKey(perfIndicatorInfo, strMaxValue, strMinValue, strAvgValue,
                    currValue, null, this.isMinMaxGran);
                timeSeries = new TimeSeries(timeSeriesKey.getValue());
                timeSeries.setKey(perfIndicatorInfo);
                // Each series is seeded with the timestamps of the configured range at the
                // resource granularity, and in dummy mode missed intervals are filled too, so gaps
                // stay visible.
                DataQueryTimeRage timeRange = new DataQueryTimeRage(oStarttime, oEndtime, oCustomSettings.getGranularity(oCurrResInfo),
                    oCustomSettings.getiTimeBucket());
                DataQueryUtilExt.fillData(timeSeries, timeRange);
                if (PerfGraphUtil.isDummyDataModeEnabled())
                {
                    DataQueryUtilExt.fillMissedIntervalDummyData(timeSeries, timeRange, HistoryDataConstants.TIMESERIESPERIOD.FIXEDMILLISECOND);
                }
                // Series i belongs to indicator i; the positional pairing in the loop below
                // depends on this.
                this.timeSeriesList.add(i, timeSeries);
            }
            this.m_hashMapPlottedData = new HashMap<Integer, TimeSeries>(0);

            Iterator<PerformanceData> perfDataIterator = resourcePerfDataList.iterator();
            PerformanceData performanceData = null;
            Iterator<String> perfValueIterator = null;
            List<String> firstResourceVaList = null;
            Iterator<IndicatorConditionInfo> indicatorIterator = null;
            Iterator<TimeSeries> timeSeriesIterator = null;
            while (perfDataIterator.hasNext())
            {
                performanceData = perfDataIterator.next();
                firstResourceVaList = DataQueryUtil.getPerformanceValueList(performanceData);
                // Row values are realigned to the current indicator list so that value n belongs
                // to indicator n.
                firstResourceVaList = updatePerfDataValue(firstResourceVaList, this.oResourceIndicatorList);
                perfValueIterator = firstResourceVaList.iterator();
                indicatorIterator = this.oResourceIndicatorList.iterator();
                timeSeriesIterator = this.timeSeriesList.iterator();
                String perfValue = null;
                Number perfNum = null;
                TimeSeries tempTimeSeries = null;
                // Stops at the shortest of the three sequences, so a row with fewer values leaves
                // the remaining series without a point at that time.
                while (indicatorIterator.hasNext() && timeSeriesIterator.hasNext() && perfValueIterator.hasNext())
                {
                    perfNum = null;
                    tempTimeSeries = timeSeriesIterator.next();
                    perfValue = perfValueIterator.next();
                    IndicatorConditionInfo indicator = indicatorIterator.next();
                    if (null != perfValue)
                    {
                        // Two fixed sentinel numbers and "N/A"/"NA" mark error values and become
                        // gaps; "--" or an empty string also leaves perfNum null.
                        if (DataQueryUtil.isAnErrorValue(perfValue, -1.879048191E09)
                            || DataQueryUtil.isAnErrorValue(perfValue, -1.879048192E09)
                            || "N/A".equals(perfValue) || // NOPMD
                            "NA".equals(perfValue) //NOPMD
                        )
                        {
                            perfNum = null;
                        }
                        else if ("--".equals(perfValue) || 0 == perfValue.length())//NOPMD
                        {
                        }
                        else
                        {
                            // Anything else is parsed according to the indicator's data type.
                            perfNum = getValueByDataType(indicator.getIndicator().getDataType(), perfValue);
                        }
                    }
                    if (null == perfNum)
                    {
                        // A gap is recorded only if the timestamp is not already on the series, so
                        // seeded or earlier points are not duplicated.
                        if (!tempTimeSeries.getxDate().contains(performanceData.getCollectionTime().getTime()))
                        {
                            tempTimeSeries.addData(performanceData.getCollectionTime().getTime(), null);
                        }
                    }
                    else
                    {
                        // Real values use addData; addRelativeData uses addOrUpdate instead.
                        tempTimeSeries.addData(performanceData.getCollectionTime().getTime(), perfNum.doubleValue());
                    }
                }
            }

            // All series are added to the dataset in indicator order, and the same positions are
            // recorded for getPlottedGraphData.
            for (int index = 0; index < this.timeSeriesList.size(); index++)
            {
                oDataset.addSeries(this.timeSeriesList.get(index));
                m_hashMapPlottedData.put(index, this.timeSeriesList.get(index));
            }
        }
    }

    protected void addRelativeData()
    {
        // Same pipeline as addAbsoluteData except that values pass through getPerfValue, scaling
        // non-"%" indicators to a percentage of their unit maximum, and points are written with
        // addOrUpdate.
        if (this.oPerfQuerydata != null)
        {
            int enableUnitSwitch = PerfIndicatorUnitHandler.getInstance().getEnableUnitFormat();
            HashMap<String,Integer> unitsMap = PerfIndicatorUnitHandler.getInstance().getUnitsMap();

            // An empty or null indicator list is reloaded from the template, because the
            // positional value pairing below needs a non-empty list.
            if (oResourceIndicatorList == null || oResourceIndicatorList.size() == 0)
                oResourceIndicatorList = this.oDataQueryDataModel.getDataQueryTemplateInfo().getIndicatorConfig().getIndicatorConditionInfo(
                    this.oCurrResInfo,
                    oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings().getGranularity(oCurrResInfo));
            updateIndicatorList();
            findMaximumValue(this.oResourceIndicatorList);
            if (isMinMaxData())
            {
                createMaxValueMap(oResourceIndicatorList);
                createMinValueMap(oResourceIndicatorList);
                updateMaxFromAggrData(oResourceIndicatorList, true);
                updateMaxFromAggrData(oResourceIndicatorList, false);
            }

            IndicatorConditionInfo perfIndicatorInfo = null;
            List<PerformanceData> resourcePerfDataList = this.oPerfQuerydata.getPerfDataList();

            TimeSeries timeSeries = null;
            this.timeSeriesList = new ArrayList<TimeSeries>(0);
            for (int i = 0; i < this.oResourceIndicatorList.size(); i++)
            {
                perfIndicatorInfo = this.oResourceIndicatorList.get(i);
                String strKey = PMSUtil.getKeyForIndiPerfData(perfIndicatorInfo.getIndicator().getIndiID(),
                    perfIndicatorInfo.getIndicator().getIsFeatureSupported());// Key for HashMap
                String strAvgValue = strIndiAvgValueMap.get(strKey);
                String strMaxValue = strIndiMaxValueMap.get(strKey);
                String strMinValue = strIndiMinValueMap.get(strKey);
                String currValue = oIndiCurrValueMap.get(strKey);
                if (enableUnitSwitch > 0 && null != unitsMap.get(perfIndicatorInfo.getIndicator().getIndiUnit())  )
                {
                    strMaxValue =PerfIndicatorUnitHandler.getInstance().getDisplay(strMaxValue,unitsMap.get(perfIndicatorInfo.getIndicator().getIndiUnit()));
                    strMinValue =PerfIndicatorUnitHandler.getInstance().getDisplay(strMinValue,unitsMap.get(perfIndicatorInfo.getIndicator().getIndiUnit()));
                    strAvgValue =PerfIndicatorUnitHandler.getInstance().getDisplay(strAvgValue,unitsMap.get(perfIndicatorInfo.getIndicator().getIndiUnit()));
                    currValue =PerfIndicatorUnitHandler.getInstance().getDisplay(currValue,unitsMap.get(perfIndicatorInfo.getIndicator().getIndiUnit()));
                }
                TimeSeriesKey timeSeriesKey = PerfGraphUtil.getSimpleResTimeSeriesKey(perfIndicatorInfo, strMaxValue, strMinValue, strAvgValue,
                    currValue, null, this.isMinMaxGran);
                timeSeries = new TimeSeries(timeSeriesKey.getValue());
                timeSeries.setKey(perfIndicatorInfo);
                DataQueryTimeRage timeRange = new DataQueryTimeRage(oStarttime, oEndtime, oCustomSettings.getGranularity(oCurrResInfo),
                    oCustomSettings.getiTimeBucket());
                DataQueryUtilExt.fillData(timeSeries, timeRange);
                if (PerfGraphUtil.isDummyDataModeEnabled())
                {
                    DataQueryUtilExt.fillMissedIntervalDummyData(timeSeries, timeRange, HistoryDataConstants.TIMESERIESPERIOD.FIXEDMILLISECOND);
                }
                this.timeSeriesList.add(i, timeSeries);
            }
            this.m_hashMapPlottedData = new HashMap<Integer, TimeSeries>();

            Iterator<PerformanceData> perfDataIterator = resourcePerfDataList.iterator();
            PerformanceData performanceData = null;
            Iterator<String> perfValueIterator = null;
            List<String> firstResourceVaList = null;
            Iterator<IndicatorConditionInfo> indicatorIterator = null;
            Iterator<TimeSeries> timeSeriesIterator = null;
            while (perfDataIterator.hasNext())
            {
                performanceData = perfDataIterator.next();
                firstResourceVaList = DataQueryUtil.getPerformanceValueList(performanceData);
                firstResourceVaList = updatePerfDataValue(firstResourceVaList, this.oResourceIndicatorList);
                perfValueIterator = firstResourceVaList.iterator();
                indicatorIterator = this.oResourceIndicatorList.iterator();
                timeSeriesIterator = this.timeSeriesList.iterator();
                IndicatorConditionInfo perfDQIndicatorInfo = null;
                String perfValue = null;
                Number perfNum = null;
                TimeSeries tempTimeSeries = null;
                while (indicatorIterator.hasNext() && timeSeriesIterator.hasNext() && perfValueIterator.hasNext())
                {
                    tempTimeSeries = timeSeriesIterator.next();
                    perfValue = perfValueIterator.next();

                    perfDQIndicatorInfo = indicatorIterator.next();
                    int dataType = perfDQIndicatorInfo.getIndicator().getDataType();
                    // "%" indicators are already percentages and are not scaled again; every other
                    // unit is divided by its unit maximum.
                    if (0 == Collator.getInstance().compare(perfDQIndicatorInfo.getIndicator().getIndiUnit(), "%"))
                    {
                        perfNum = getPerfValue(dataType, perfValue, false, perfDQIndicatorInfo.getIndicator().getIndiUnit());
                    }
                    else
                    {
                        perfNum = getPerfValue(dataType, perfValue, true, perfDQIndicatorInfo.getIndicator().getIndiUnit());
                    }
                    if (null == perfNum)
                    {
                        if (!tempTimeSeries.getxDate().contains(performanceData.getCollectionTime().getTime()))
                        {
                            // addOrUpdate replaces a point already present at that time, such as
                            // one seeded by fillData.
                            tempTimeSeries.addOrUpdate(performanceData.getCollectionTime().getTime(), null);
                        }
                    }
                    else
                    {
                        tempTimeSeries.addOrUpdate(performanceData.getCollectionTime().getTime(), perfNum.doubleValue());
                    }
                }
            }

            for (int index = 0; index < this.timeSeriesList.size(); index++)
            {
                oDataset.addSeries(this.timeSeriesList.get(index));
                m_hashMapPlottedData.put(index, this.timeSeriesList.get(index));
            }
        }
    }

    protected Number getPerfValue(int dataType, String perfValue, boolean needRation, String strIndiUnit)
    {
        // Returns null for sentinel values, "NA", "--" and empty text, so callers plot a gap.
        Number returnValue = null;
        if (null != perfValue)
        {
            if (DataQueryUtil.isAnErrorValue(perfValue, -1.879048191E09)
                || DataQueryUtil.isAnErrorValue(perfValue, -1.879048192E09) || perfValue.equals("NA"))
            {
                returnValue = null;
            }
            else if (perfValue.equals("--") || perfValue.equals(""))
            {

            }
            else
            {
                // Scaling needs a unit maximum recorded by findMaximumValue; if the unit has none,
                // the parsed value is returned unchanged.
                returnValue = DataQueryUtil.getValueByDataType(dataType, perfValue);
                String strIndiMaxVal = m_IndiUnitMaxMap.get(strIndiUnit);
                if ((null != returnValue && null != strIndiMaxVal))
                {
                    double indiMaxVal = Double.parseDouble(strIndiMaxVal);
                    // Scaling is skipped when not requested, when no positive maximum was found or
                    // when the unit maximum is 0. Example: value 50 with unit maximum "200.00"
                    // gives 50 / 200 * 100 = 25.0.
                    if (needRation && 0 != dlPositiveMaximumValue && 0 != indiMaxVal)
                    {
                        returnValue = (returnValue.doubleValue() / indiMaxVal) * 100;
                    }
                }
            }
        }
        return returnValue;
    }

    /**
     * @param oSelectedIndiInfoList
     *            list of IndicatorConditionInfo objects
     */
    private void updateIndicatorMapforMTNfeature(List<IndicatorConditionInfo> oSelectedIndiInfoList)
    {
        // Removes, from the list passed in, every indicator whose feature flag PMSUtil marks as a
        // special max/min feature; the caller's list itself is changed.
        IndicatorConditionInfo indicatorInfo;
        Iterator<IndicatorConditionInfo> it = oSelectedIndiInfoList.iterator();
        while (it.hasNext())
        {
            indicatorInfo = it.next();
            if (PMSUtil.isMaxMinSpecialFeature(indicatorInfo.getIndicator().getIsFeatureSupported()))
            {
                it.remove();
            }
        }

    }

    private List<PerfMinMaxData> updateMaxPerfDataValue(List<PerfMinMaxData> maxResourceVaList,
                                                        List<IndicatorConditionInfo> currentIndicatorList)
    {
        IndicatorConditionInfo indicondInfo;
        // Reorders min/max entries from server indicator order into current list order. Example:
        // server [A, B, C] and current [C, A] give [entry 2, entry 0]. Indicators absent from the
        // server list or past the end of the input are skipped, and a null or empty server list
        // gives an empty result.
        List<PerfMinMaxData> maxlist = new ArrayList<PerfMinMaxData>(0);
        List<IndicatorConditionInfo> severIndicatorInfoList = this.oPerfQuerydata.getIndicatorList();
        if (null != severIndicatorInfoList && !severIndicatorInfoList.isEmpty())
        {

            Iterator<IndicatorConditionInfo> indiListIt = currentIndicatorList.iterator();
            while (indiListIt.hasNext())
            {
                int index = -1;
                boolean isFound = false;
                indicondInfo = indiListIt.next();
                Iterator<IndicatorConditionInfo> sindiListIt = severIndicatorInfoList.iterator();
                while (sindiListIt.hasNext())
                {
                    index++;
                    IndicatorConditionInfo perfDQIndi = sindiListIt.next();
                    // A match needs an equal feature flag and an equal indicator; index then holds
                    // the server position of the match.
                    if ((indicondInfo.getIndicator().getIsFeatureSupported() == perfDQIndi.getIndicator().getIsFeatureSupported())
                        && (indicondInfo.getIndicator().equals(perfDQIndi.getIndicator())))
                    {
                        isFound = true;
                        break;
                    }

                }
                if (isFound && (-1 != index) && index < maxResourceVaList.size())
                {
                    maxlist.add(maxResourceVaList.get(index));
                }
            }
        }
        return maxlist;
    }

    protected void findMaximumValue(List<IndicatorConditionInfo> indicatorConditionInfos)
    {

        // reset the values before calculating them again
        dlPositiveMaximumValue = 0;
        dlNegativeMaximumValue = 0;
        iIndicatorMaxValue = 1;// finding the upper limit for y axis
        iIndicatorMinValue = 0;// finding the lower limit for y axis
        m_needRationMap.clear();
        strIndiMaxValueMap.clear();
        strIndiMinValueMap.clear();
        strIndiAvgValueMap.clear();
        m_IndiUnitMaxMap.clear();
        m_IndiRltvMaxValueMap.clear();

        int indiSize = indicatorConditionInfos.size();
        String strMaxValue = "--";
        String strMinValue = "--";
        String strAvgValue = "--";
        boolean needRatio = false;
        PerfMinMaxData perfMinMaxData = null;
        PerfIndicatorInfo perfIndicatorInfo = null;
        List<PerfMinMaxData> minMaxDataList = oPerfQuerydata.getMinMaxDataList();
        if (PMSUtil.isMTNFeatureSupported())
        {

            // With the MTN feature on, the min/max list is first rearranged into the current
            // indicator order.
            minMaxDataList = updateMaxPerfDataValue(minMaxDataList, oResourceIndicatorList);

        }
        int minMaxSize = 0;
        if (null != minMaxDataList)
        {
            minMaxSize = minMaxDataList.size();
        }
        // If the counts still differ under MTN, special max/min indicators are dropped from the
        // list so its size can match the min/max data.
        if (minMaxSize != indiSize && PMSUtil.isMTNFeatureSupported())
        {
            updateIndicatorMapforMTNfeature(indicatorConditionInfos);
            indiSize = indicatorConditionInfos.size();
        }
        // Statistics are computed only when min/max data exists; otherwise the value maps stay
        // empty, but current values are still filled below.
        if (0 != minMaxSize)
        {
            for (int inIndex = 0; inIndex < indiSize; inIndex++)
            {
                perfIndicatorInfo = indicatorConditionInfos.get(inIndex).getIndicator();
                strMaxValue = "--";
                strMinValue = "--";
                strAvgValue = "--";
                BigDecimal dMaxValue = new BigDecimal("0.0");
                BigDecimal dMinValue = new BigDecimal("0.0");
                needRatio = false;

                // Indices beyond the min/max data keep "--" and zero values; inside the range the
                // entry is looked up by key, not by index.
                if (inIndex < minMaxSize)
                {
                    perfMinMaxData = getMinMaxData(perfIndicatorInfo);
                    // "needRatio" is based on the % unit
                    if (!perfIndicatorInfo.getIndiUnit().equals("%"))
                    {
                        // Only non-"%" indicators feed the positive and negative maxima and are
                        // later scaled in relative mode.
                        needRatio = true;
                    }
                    if (null != perfMinMaxData)
                    {
                        calucalteIndiUnitMaxMin(perfMinMaxData, perfIndicatorInfo);// get the unit's max value
                        // Data type 12 values are shown in scientific notation; other types are
                        // rounded to two decimals and printed without an exponent.
                        boolean isScientificIndicator = 12 == perfIndicatorInfo.getDataType();

                        dMaxValue = perfMinMaxData.getMaxValue();
                        if (null != dMaxValue)
                        {
                            if (isScientificIndicator) // BITS scientific
                            {
                                strMaxValue = DataQueryUtil2.transToScientific(dMaxValue);
                            }
                            else
                            {
                                dMaxValue = dMaxValue.setScale(NEW_SCALE, BigDecimal.ROUND_HALF_UP);
                                strMaxValue = dMaxValue.toPlainString();
                            }
                        }
                        else
                        {
                            // A missing maximum counts as 0 for the axis and relative-maximum
                            // calculations while its display string stays "--".
                            dMaxValue = new BigDecimal("0.0");
                        }

                        dMinValue = perfMinMaxData.getMinValue();
                        if (null != dMinValue)
                        {
                            if (isScientificIndicator)
                            {
                                strMinValue = DataQueryUtil2.transToScientific(dMinValue);
                            }
                            else
                            {
                                dMinValue = dMinValue.setScale(NEW_SCALE, BigDecimal.ROUND_HALF_UP);
                                strMinValue = dMinValue.toPlainString();
                            }
                        }
                        else
                        {
                            dMinValue = new BigDecimal("0.0");
                        }

                        BigDecimal dAvgValue = perfMinMaxData.getAvgValue();
                        if (null != dAvgValue)
                        {
                            if (isScientificIndicator)
                            {
                                strAvgValue = DataQueryUtil2.transToScientific(dAvgValue);
                            }
                            else
                            {
                                dAvgValue = dAvgValue.setScale(NEW_SCALE, BigDecimal.ROUND_HALF_UP);
                                strAvgValue = dAvgValue.toPlainString();
                            }
                        }

                        // Calculating relative maximum value
                        if (Double.compare(dlNegativeMaximumValue, dMinValue.doubleValue()) >= 0 && needRatio)
                        {
                            dlNegativeMaximumValue = dMinValue.doubleValue();
                        }
                        if (Double.compare(dlPositiveMaximumValue, dMaxValue.doubleValue()) <= 0 && needRatio)
                        {
                            dlPositiveMaximumValue = dMaxValue.doubleValue();
                        }
                    }
                }

                // perfIndicatorInfo is set for every index, so an index past the min/max data
                // writes "--" under its own indicator's key.
                if (null != perfIndicatorInfo)
                {
                    int iIndiid = perfIndicatorInfo.getIndiID();

                    String strKey = PMSUtil.getKeyForIndiPerfData(iIndiid, perfIndicatorInfo.getIsFeatureSupported());// Key for HashMap
                    strIndiMaxValueMap.put(strKey, strMaxValue);
                    strIndiMinValueMap.put(strKey, strMinValue);
                    String message = "strIndiMinValueMap add key " + strKey + " and value is " + strMinValue;
                    DebugTracer.trace(1, getClass().getName(), "findMaximumValue.strIndiMinValueMap", message);
                    strIndiAvgValueMap.put(strKey, strAvgValue);
                    // Relative maximum per indicator is the numeric maximum, or 0.0 when the entry
                    // or its maximum was missing.
                    m_IndiRltvMaxValueMap.put(strKey, (Double) dMaxValue.doubleValue());
                    m_needRationMap.put(iIndiid, needRatio);

                }
                // Axis bounds use whole numbers: a maximum of 57.61 lifts the upper bound to 58
                // and a minimum of -0.5 lowers the lower bound to -1.
                if (dMaxValue.doubleValue() > iIndicatorMaxValue)
                {
                    iIndicatorMaxValue = Math.ceil(dMaxValue.doubleValue());
                }
                if (dMinValue.doubleValue() < iIndicatorMinValue)
                {
                    iIndicatorMinValue = Math.floor(dMinValue.doubleValue());
                }
            }
            // add positive and negative values
            if (dlPositiveMaximumValue <= dlNegativeMaximumValue)
            {
                dlPositiveMaximumValue = dlNegativeMaximumValue;
            }

            bIsNegativeValuePresent = (dlNegativeMaximumValue < 0) ? true : false;
        }
        // Current values are filled for every indicator whether or not min/max data existed.
        updateCurrentValues(indicatorConditionInfos);
    }// end method

    /**
     * @param perfMinMaxData
     *            perf min max data object
     * @param l_PerfIndicatorInfo
     *            indicator conditions list
     */
    private void calucalteIndiUnitMaxMin(PerfMinMaxData perfMinMaxData, PerfIndicatorInfo l_PerfIndicatorInfo)
    {
        // For calculating Max of each unit
        String strIndiUnit = l_PerfIndicatorInfo.getIndiUnit();
        // A missing maximum counts as 0, so the unit still gets an entry.
        BigDecimal currMaxValue = new BigDecimal("0.0");
        if (null != perfMinMaxData.getMaxValue())
        {
            currMaxValue = perfMinMaxData.getMaxValue();
        }
        BigDecimal indiMaxvalue = null;
        BigDecimal tempdbValue = null;

        // Each unit keeps its largest maximum, rounded to two decimals; e.g. "%" with 80 and then
        // 95.456 ends as "95.46". A smaller later value leaves the entry unchanged.
        if (m_IndiUnitMaxMap.containsKey(strIndiUnit))
        {
            String strIndiMaxVal = m_IndiUnitMaxMap.get(strIndiUnit);
            indiMaxvalue = new BigDecimal(strIndiMaxVal);
            if (indiMaxvalue.doubleValue() < currMaxValue.doubleValue())
            {
                tempdbValue = currMaxValue.setScale(NEW_SCALE, BigDecimal.ROUND_HALF_UP);
                m_IndiUnitMaxMap.put(strIndiUnit, tempdbValue.toPlainString());
            }
        }
        else
        {
            tempdbValue = currMaxValue.setScale(NEW_SCALE, BigDecimal.ROUND_HALF_UP);
            m_IndiUnitMaxMap.put(strIndiUnit, tempdbValue.toPlainString());
        }
    }

    private void updateCurrentValues(List<IndicatorConditionInfo> indicatorList)
    {
        String strLastValue;
        List<PerformanceData> ResourcePerfDataList = this.oPerfQuerydata.getPerfDataList();
        PerformanceData l_PerformanceData = null;
        // A new map is created rather than cleared, so any holder of the old map keeps the old
        // values.
        oIndiCurrValueMap = new HashMap<String, String>();
        // Only the most recent sample is used, after realigning its values to
        // oResourceIndicatorList order.
        l_PerformanceData = DataQueryUtil.getLatestPerfValue(ResourcePerfDataList);

        List<String> perValueList = null;
        if (l_PerformanceData != null)
        {
            perValueList = DataQueryUtil.getPerformanceValueList(l_PerformanceData);
            perValueList = updatePerfDataValue(perValueList, this.oResourceIndicatorList);
        }
        strLastValue = "--";
        String value = "--";
        int indiSize = indicatorList.size();
        IndicatorConditionInfo l_PerfDQIndicatorInfo = null;
        PerfIndicatorInfo l_PerfIndicatorInfo = null;
        for (int indiSl = 0; indiSl < indiSize; indiSl++)
        {
            strLastValue = "--";
            value = "--";
            l_PerfDQIndicatorInfo = indicatorList.get(indiSl);
            l_PerfIndicatorInfo = l_PerfDQIndicatorInfo.getIndicator();

            // Values are paired with indicators by position; indicators past the end of the value
            // list keep "--".
            if (null != perValueList && indiSl < perValueList.size())
            {
                value = perValueList.get(indiSl);

                // Data types 7 and 6 never show a current value, and other types show one only if
                // it is a valid number; type 12 is converted to scientific notation.
                if (l_PerfIndicatorInfo.getDataType() != 7
                    && l_PerfIndicatorInfo.getDataType() != 6 && PerfCommonUtil.isValidDQDoubleValue(value))
                {
                    if (12 == l_PerfIndicatorInfo.getDataType())
                    {
                        strLastValue = DataQueryUtil2.transToScientific(value);
                    }
                    else
                    {
                        strLastValue = value;
                    }
                }
            }

            // Key for HashMap
            String strKey = PMSUtil.getKeyForIndiPerfData(l_PerfIndicatorInfo.getIndiID(), l_PerfIndicatorInfo.getIsFeatureSupported());
            this.oIndiCurrValueMap.put(strKey, strLastValue);
        }
    }

    @Override
    protected PerfMinMaxData getMinMaxData(PerfIndicatorInfo lPerfIndicatorInfo)
    {
        // Min/max entries are keyed by group id, indicator id and feature flag; null is returned
        // when the query result has no entry for that key.
        PerfMinMaxData perfMinMaxData = null;
        String strKey =
                PMSUtil.getKeyForIndiPerfMinMaxData(lPerfIndicatorInfo.getIndiGrpId(), lPerfIndicatorInfo.getIndiID(),
                    lPerfIndicatorInfo.getIsFeatureSupported());
        perfMinMaxData = this.oPerfQuerydata.getMinMaxListForAnIndicator().get(strKey);
        return perfMinMaxData;
    }

    /**
     * Empty hook run just before statistics in addAbsoluteData and addRelativeData; subclasses can
     * override it to adjust oResourceIndicatorList first.
     */
    protected void updateIndicatorList()
    {
    }

    /*
     * Reloads the data, the graph and the legend for the newly selected granularity
     */
    protected void onGranularityChange(ActionEvent itemEvent) throws PerfException
    {

        // The newly chosen granularity drives everything below, so the old title and graph are
        // removed before reloading.
        GranularityModel selectedItem = (GranularityModel) oGranularityComboBox.getSelectedItem();
        oTitlePanel.removeAll();
        oMainPanel.removeAll();
        // Written to the template's custom settings, which the indicator lookup below and later
        // queries read; the local time bucket is copied there as well.
        oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings().setGranularity(oCurrResInfo, selectedItem);
        oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings().setTimeBucket(oCustomSettings.getTimeBucket());
        isMinMaxGran = false;
        isIndiUnitSelected = false;
        // The unit combo is emptied so addToComboBox, which only fills an empty combo, rebuilds it
        // for the new indicator set, and the unit resets to "All".
        this.m_indiUnitComboBox.removeAllItems();
        this.setSelectedUnit(PerfResourceMgr.getInstance().getResString("All"));
        isMinMaxGran = ProfileSettings.getInstance().isShowMinMax()
                       && PerfGraphUtil.calcMinMaxFlag(selectedItem.getStrGran(), isWeeklyAggrMode());
        // The indicator list is reloaded for the new granularity before createDataSet, because the
        // data set is built over this list.
        this.oResourceIndicatorList =
                this.oDataQueryDataModel.getDataQueryTemplateInfo().getIndicatorConfig().getIndicatorConditionInfo(this.oCurrResInfo,
                    oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings().getGranularity(oCurrResInfo));

        createDataSet();

        Map<IResourceInfo, List<IndicatorConditionInfo>> indicatorMap = new HashMap<IResourceInfo, List<IndicatorConditionInfo>>();
        boolean isInstanceExist = this.isInstanceExisByResID(oCurrResInfo);
        boolean isDataAvailable = this.isDataAvailable(oPerfQuerydata);
        // A deleted instance shows the deleted message; existing data rebuilds chart, legend and
        // compare controls; otherwise the plain no-data view is shown.
        if (!isInstanceExist)
        {
            setNoDataAvailable(isCompareDialog, !isInstanceExist);
        }
        else if (isDataAvailable)
        {
            refreshGraph();
            // prepareGraph creates a new chart and chart panel, so the legend information is set
            // only after it.
            prepareGraph(selectedItem.getValue());
            indicatorMap.put(oCurrResInfo, this.oResourceIndicatorList);
            setLegendMaps();
            this.oLegendPanel.setLegendInformation(indicatorMap, this, isMinMaxGran);
            updateUI();
            if (null != l_CompareTimeButtonpanel)
            {
                l_CompareTimeButtonpanel.setVisible(true);
                oBtnCompareTime.setEnabled(true);
            }
        }
        else
        {
            setNoDataAvailable(isCompareDialog, false);
        }
        // Listeners registered on the template's event handler are told whether the new
        // granularity produced data.
        IPMSEventHandler eventHandler = this.oDataQueryDataModel.getDataQueryTemplateInfo().getEventHandler();
        PMSEvent oEvent = new PMSEvent(0, 18, Boolean.valueOf(isDataAvailable));
        eventHandler.notifyEvent(oEvent);

    }

    /**
     * this method sets the granularity to the current custom setting
     */
    private void setGranularity()
    {

        String gran = "";
        int iGran = 0;
        GranularityModel granModel = null;
        if (5 != oCustomSettings.getTimeBucket() || 4 != oCustomSettings.getTimeBucket())
        {
            // Scans the template's per-resource granularity map and matches the current resource
            // by reference (==), so the key must be the same object as oCurrResInfo.
            Map<IResourceInfo, GranularityModel> map = oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings().getResGranMap();
            Set<Map.Entry<IResourceInfo, GranularityModel>> entrySet = map.entrySet();
            Iterator<Map.Entry<IResourceInfo, GranularityModel>> itr = entrySet.iterator();
            Map.Entry<IResourceInfo, GranularityModel> entry = null;
            GranularityModel grnModel;
            while (itr.hasNext())
            {
                grnModel = null;
                entry = itr.next();
                if (entry.getKey() == oCurrResInfo)
                {
                    grnModel = entry.getValue();
                    gran = grnModel.getStrGran();
                    iGran = grnModel.getValue();

                    // Extended models are copied field by field, including extension attributes
                    // and the template-name flag, so the extended type survives in
                    // oCustomSettings.
                    if (grnModel instanceof GranularityModelExt)
                    {
                        GranularityModelExt extGranModel = (GranularityModelExt) grnModel;
                        GranularityModelExt granExtModel = new GranularityModelExt();
                        granExtModel.setStrGran(grnModel.getStrGran());
                        granExtModel.setType(grnModel.getType());
                        granExtModel.setExtAttrList(extGranModel.getExnAttributes());
                        granExtModel.setTempNameShow(extGranModel.isTempNameShow());
                        granExtModel.setValue(extGranModel.getValue());
                        oCustomSettings.setGranularity(granExtModel);
                        break;
                    }
                    // Plain models are copied with only text and value; the type is not carried
                    // over.
                    granModel = new GranularityModel();
                    granModel.setStrGran(gran);
                    granModel.setValue(iGran);
                    oCustomSettings.setGranularity(granModel);
                    break;
                }
            }
        }
        else
        {
            iGran = 1440;
        }
    }

    /**
     * Method to initialize the granularity combo box
     */
    protected void initGranularityComboBox()
    {
        // initializing the granularity table value

        GranularityModel l_GranularityModel;
        // LinkedHashSet drops duplicate granularities while keeping the controller's order.
        Set<StGranularity> l_GranSet = new LinkedHashSet<StGranularity>();
        this.oStGranList = new ArrayList<GranularityModel>(5);
        int resTypeId = this.oCurrResInfo.getResTypeInfo().getResourceTypeId();
        try
        {
            oLstGranularity = PerfDataQueryControllerImpl.getInstance().getGranulartyListForDataQuery(resTypeId);
            for (StGranularity l_StGranularity : oLstGranularity)
                l_GranSet.add(l_StGranularity);
        }
        catch (PerfException e)
        {
            // On failure only the trace is written; oLstGranularity keeps its previous value and
            // the lists below are built from whatever the set holds.
            DebugTracer.trace(e);
        }
        l_GranularityModel = new GranularityModel();
        l_GranularityModel.setStrGran(PerfResourceMgr.getInstance().getResString("SELECT_ALL"));
        for (StGranularity l_Gran : l_GranSet)
        {
            l_GranularityModel = new GranularityModel();
            l_GranularityModel.setValue(l_Gran.getGranValue());
            l_GranularityModel.setType(l_Gran.getGranType());
            // Display text is derived from the granularity value, not taken from the controller.
            l_GranularityModel.setStrGran(CustomerPeriodUtil.formatGranularity(l_GranularityModel.getValue()));
            oStGranList.add(l_GranularityModel);
        }
        int iTimeIndex = this.oCustomSettings.getTimeBucket();

        GranularityModel granModel =
                this.oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings().getGranularity(this.oCurrResInfo);

        // The applicable list is then replaced according to the time bucket index: 3, 10, 4 and 8
        // get the monthly filter, 0 the custom filter on the resource's list, 5 the yearly filter,
        // and 2 or any other index the resource's configured list.
        List<GranularityModel> oValidGranularityLst = DataQueryUtil.getApplicableGranularities(oStGranList, iTimeIndex);

        if (2 == iTimeIndex)
        {
            oValidGranularityLst =
                    this.oDataQueryDataModel.getDataQueryTemplateInfo().getResourceConfig().getGranularityListByResourceInfo(oCurrResInfo);
        }
        else if (3 == iTimeIndex || 10 == iTimeIndex || 4 == iTimeIndex || 8 == iTimeIndex)
        {
            oValidGranularityLst = DataQueryUtil.getMonthlyGranulairtyList(oValidGranularityLst, oCustomSettings, granModel);
        }
        else if (0 == iTimeIndex)
        {
            oValidGranularityLst =
                    this.oDataQueryDataModel.getDataQueryTemplateInfo().getResourceConfig().getGranularityListByResourceInfo(oCurrResInfo);
            oValidGranularityLst = DataQueryUtil.getCustomGranulairtyList(oValidGranularityLst, oCustomSettings, granModel);
        }
        else if (5 == iTimeIndex)
        {
            oValidGranularityLst = DataQueryUtil.getYearlyGranulairtyList(oValidGranularityLst, oCustomSettings, granModel);
        }
        else
        {
            oValidGranularityLst =
                    this.oDataQueryDataModel.getDataQueryTemplateInfo().getResourceConfig().getGranularityListByResourceInfo(oCurrResInfo);
        }
        // clear the duplicate granularity
        List<GranularityModel> temp = new ArrayList<GranularityModel>();
        int iSize = oValidGranularityLst.size();
        for (int i = 0; i < iSize; i++)
        {
            if (!isContainsGran(temp, oValidGranularityLst.get(i)))
            {
                temp.add(oValidGranularityLst.get(i));
            }
        }
        // add the valid granularities to the combo box
        addToGranularityComboBox(temp, granModel);
    }

    private boolean isContainsGran(List<GranularityModel> oGranList, GranularityModel oGran)
    {
        // Every element already in oGranList must be a GranularityModelExt, since each one is cast
        // without a check.
        boolean bFlag = false;
        Iterator<GranularityModel> oItr = oGranList.iterator();
        GranularityModel oGranularity = null;

        while (oItr.hasNext())
        {
            oGranularity = oItr.next();
            // Template-named granularities compare by display text and all others by numeric
            // value; e.g. two plain models with value 60 are equal even if their texts differ.
            if (((GranularityModelExt) oGranularity).isTempNameShow())
            {
                if (!oGranularity.getStrGran().equals(oGran.getStrGran()))
                {
                }
                else
                {
                    bFlag = true;
                    break;
                }
            }
            else
            {
                if (oGranularity.getValue() != oGran.getValue())
                {
                }
                else
                {
                    bFlag = true;
                    break;
                }
            }
        }
        return bFlag;
    }

    /**
     * Adds the granularities to the combo box
     * 
     * @param oValidGranularityLst
     *            list of valid granularities
     * @param selected
     *            granularity that has to be selected
     */
    private void addToGranularityComboBox(List<GranularityModel> oValidGranularityLst, GranularityModel selected)
    {
        oGranularityComboBox.removeAllItems();

        if (null != oValidGranularityLst && 0 != oValidGranularityLst.size())
        {
            int iSize = oValidGranularityLst.size();
            for (int i = 0; i < iSize; i++)
            {
                oGranularityComboBox.addItem(oValidGranularityLst.get(i));
            }

        }
        // The caller's granularity is selected when given, otherwise the first entry.
        if (null != selected)
        {
            oGranularityComboBox.setSelectedItem(selected);
        }
        else if (null != oValidGranularityLst && 0 < oValidGranularityLst.size())
        {
            oGranularityComboBox.setSelectedItem(oValidGranularityLst.get(0));
        }
        // The listener is attached only after the items and the selection are set, so filling the
        // combo does not trigger onGranularityChange through it.
        grnComboListener = new GrnComboListener();
        oGranularityComboBox.addActionListener(grnComboListener);
        // With a single choice there is nothing to switch, so the combo is disabled.
        if (oValidGranularityLst != null && oValidGranularityLst.size() == 1)
        {
            oGranularityComboBox.setEnabled(false);
        }
        else
        {
            oGranularityComboBox.setEnabled(true);
        }
    }

    protected HashSet<String> prepareIndiUnitList()
    {
        HashSet<String> indiUnitSet = new HashSet<String>();
        GranularityModel selectedItem = (GranularityModel) oGranularityComboBox.getSelectedItem();
        // Without MTN and with a selected granularity, the indicator list is reloaded for the
        // current unit before units are collected, replacing oResourceIndicatorList.
        if (!PMSUtil.isMTNFeatureSupported() && null != selectedItem)
        {
            oResourceIndicatorList = getIndicatorList(this.getSelectedIndiUnit());
        }
        
        Iterator<IndicatorConditionInfo> indicatorIterator = null;
        indicatorIterator = this.oResourceIndicatorList.iterator();
        IndicatorConditionInfo indiInfo = null;
        String indiUnit = null;
        while (indicatorIterator.hasNext())
        {
            indiInfo = indicatorIterator.next();
            // Data types 7 and 6 do not add their unit, so they never produce a unit entry.
            if (indiInfo.getIndicator().getDataType() == 7
                || indiInfo.getIndicator().getDataType() == 6)
                continue;
            indiUnit = indiInfo.getIndicator().getIndiUnit();
            indiUnitSet.add(indiUnit);

        }
        return indiUnitSet;
    }

    private String getSelectedIndiUnit()
    {
        return this.strSelectedUnit;
    }

    protected void addToComboBox(HashSet<String> indigroupList)
    {
        // The combo is filled only while empty, so later calls leave the user's choice alone;
        // onGranularityChange empties it to force a rebuild.
        if (0 == m_indiUnitComboBox.getItemCount())
        {
            // "All" is offered only with more than one unit; e.g. {"%", "Mbit/s"} gives All plus
            // both units, while {"%"} gives only "%". The units come from a HashSet, so their
            // order is not fixed.
            if (1 < indigroupList.size())// if more than one indicator unit then All should be there
            {
                m_indiUnitComboBox.addItem(PerfResourceMgr.getInstance().getResString("All"));
            }
            Iterator<String> itr = indigroupList.iterator();
            while (itr.hasNext())
            {
                String indiUnit = itr.next();
                m_indiUnitComboBox.addItem(indiUnit);
            }
            if (0 != m_indiUnitComboBox.getItemCount())
            {
                m_indiUnitComboBox.setSelectedIndex(0);// select the first element
            }
        }

    }

    /**
     * This function will add no data to Graph panel
     */
    public void setNoDataAvailable(boolean hasCompareDialog, boolean isInstanceExist)
    {

        // set listener for help link
        addMouseListerForHelpLink();
        Object[] arrObject = { " " }; // To avoid fatal error when using message format

        // Hide Compare button, only when data is unavailable
        if (null != this.l_CompareTimeButtonpanel)
        {
            this.l_CompareTimeButtonpanel.setVisible(false);
        }
        if (null != this.oMaxMinLegendpanel)
        {
            this.oMaxMinLegendpanel.setVisible(false);
        }
        // The legend panel is hidden together with the chart panel and is dereferenced without a
        // check, so it must exist whenever the chart panel does.
        if (null != this.oChartPanel)
        {
            this.bIsChartAvailable = false;
            this.oChartPanel.setVisible(false);
            this.oLegendPanel.setVisible(false);
        }
        StringBuilder strMsg = new StringBuilder("");

        // A true second argument means the deleted-instance message; onGranularityChange passes
        // the negation of its instance-exists check.
        if (isInstanceExist)
        {

            strMsg.append(PerfResourceMgr.getInstance().getResString("INSTANCE_ALREADY_DELETED"));
        }
        else if (this.timeOutOccured)
        {
            strMsg.append(PerfResourceMgr.getInstance().getResString("RequestTimedOut"));
        }
        else if (this.oCurrResInfo != null)
        {
            String chartTitle = ChartTitleUtil.getChartTitle(this.oCurrResInfo);
            String resourceName = CommonUtility.normalizeResourceName(chartTitle);
            // With a known range the message names the from and to times; otherwise it shows the
            // interface description and period.
            if (null != oStarttime && null != oEndtime)
            {
                strMsg.append(getNoDataMsgOfFromTo(arrObject, resourceName));
            }
            else
            {
                strMsg.append(getNoDataMsgOfInterfaceDes(arrObject, resourceName));
            }
            // The no-data text is shown with a possible-causes help link through HelpLinkUtil.
            HelpLinkUtil.setMessageWithHelpLink(new Object[] { this.oMainPanel, this.mouseListener, this.lblInformationMessage,
                strMsg.toString(),
                PerfResourceMgr.getInstance().getResString("NO_DATA_POSSIBLE_CAUSES"), 1074200739, true });
        }
        else
        {
            this.lblInformationMessage.setText("");
        }
        // The no-data layout is built after the message text is set, and hasData is cleared so
        // others see the empty state.
        addNoDataLegendComponent(hasCompareDialog);
        hasData = false;

    }

    private StringBuilder getNoDataMsgOfInterfaceDes(Object[] arrObject, String resourceName)
    {
        String interfaceDescription =
                this.oDataQueryDataModel.getDataQueryTemplateInfo().getResourceConfig()
                    .getInterfaceDescription(this.oCurrResInfo.getLogicId());
        interfaceDescription = CommonUtility.normalizeResourceName(interfaceDescription);

        StringBuilder strMsgBuilder = new StringBuilder();
        // NO_DATA is formatted with a single blank argument, then the normalized resource name
        // follows.
        strMsgBuilder.append(MessageFormat.format(m_ResMgr.getResString("NO_DATA"), arrObject)).append(resourceName).append(' ');

        // The description is added in brackets only when not empty and not "--"; the period text
        // always ends the message.
        if (StringUtils.isNotEmpty(interfaceDescription) && !"--".equals(interfaceDescription))
        {
            strMsgBuilder.append('[');
            strMsgBuilder.append(interfaceDescription);
            strMsgBuilder.append("] ");
        }
        strMsgBuilder.append(" - ")
            .append(DataQueryUtil2.getLocaleString(this.strTimeStamp));
        return strMsgBuilder;
    }

    private StringBuilder getNoDataMsgOfFromTo(Object[] arrObject, String resourceName)
    {
        StringBuilder strMsgBuilder = new StringBuilder();
        // HTML fragments put the resource, the "from" time and the "to" time on separate centred
        // lines; the times use Date.toString.
        strMsgBuilder.append(MessageFormat.format(m_ResMgr.getResString("NO_DATA"), arrObject)).append(resourceName)
            .append("</center><br/><center>").append(MessageFormat.format(m_ResMgr.getResString(" FROM "), arrObject))
            .append(oStarttime.getTime()).append("</center><br/><center>").append(MessageFormat.format(m_ResMgr.getResString(" TO "), arrObject))
            .append(oEndtime.getTime());
        return strMsgBuilder;
    }

    private void addNoDataLegendComponent(boolean isCompareDialog)
    {
        // Uses the compare bar, the real-time button and the compare button without null checks,
        // so initComponents must run first.
        oLblLabel.setText("");
        oMainPanel.setLayout(new GridBagLayout());
        oMainPanel.setBorder(BorderFactory.createEtchedBorder());
        HashSet<String> indiUnitSet = prepareIndiUnitList();
        addToComboBox(indiUnitSet);
        l_CompareTimeButtonpanel.setVisible(true);
        this.lblInformationMessage.setVisible(true);
        this.oRealTimeDataBtn.setEnabled(checkRTPPriviledge());
        // The compare button stays disabled because there is nothing to compare without data.
        oBtnCompareTime.setEnabled(false);
        // The granularity combo is built lazily when no granularity list has been loaded yet.
        if (oLstGranularity == null || oLstGranularity.size() == 0)
        {
            initGranularityComboBox();
        }

        // With at most one granularity, only the message is shown; the compare dialog uses no
        // vertical weight or padding, the main view uses weighty 1 and 190 pixels of vertical
        // padding.
        if (oGranularityComboBox == null || oGranularityComboBox.getItemCount() <= 1)
        {
            oMainPanel.removeAll();
            oMainPanel.setLayout(new GridBagLayout());
            oMainPanel.setBorder(BorderFactory.createEtchedBorder());
            if (isCompareDialog)
            {
                oMainPanel.add(lblInformationMessage, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH, new Insets(1, 1, 1, 1), 0, 0));
            }
            else
                oMainPanel.add(lblInformationMessage, new GridBagConstraints(0, 0, 1, 1, 0, 1, GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH, new Insets(1, 1, 1, 1), 0, 190));

        }
        else
        {
            // Otherwise an empty chart with a legend is shown so the user can still switch
            // granularity, with the message in place of the chart.
            oLegendPanel = getIndicatorLegendPanel();
            // Fresh empty maps make the legend show no values left over from an earlier load.
            this.strIndiMaxValueMap = new HashMap<String, String>();
            this.strIndiMinValueMap = new HashMap<String, String>();
            this.strIndiAvgValueMap = new HashMap<String, String>();
            this.m_IndiUnitMaxMap = new HashMap<String, String>();
            setLegendMaps();
            loadEmptyChart();
            Map<IResourceInfo, List<IndicatorConditionInfo>> indicatorMap = new HashMap<IResourceInfo, List<IndicatorConditionInfo>>();
            indicatorMap.put(oCurrResInfo, this.oResourceIndicatorList);
            this.oLegendPanel.setLegendInformation(indicatorMap, this, isMinMaxGran);
            updateUIComponents();

            initLayout();
            JPanel infoPanel = new JPanel();
            infoPanel.setLayout(new GridBagLayout());
            infoPanel.add(lblInformationMessage, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(1, 1, 1, 1), 0, 0));
            oSplitPane.setLeftComponent(infoPanel);

        }

    }

    protected List<IndicatorConditionInfo> getIndicatorList(String indiUnit)
    {
        ArrayList<IndicatorConditionInfo> allIndi = null;
        ArrayList<IndicatorConditionInfo> selectedIndiList = null;
        final int LEN = 10;
        ArrayList<IndicatorConditionInfo> indiInfoList = new ArrayList<IndicatorConditionInfo>(LEN);
        // Multi-resource configs give all indicators of the resource, other configs only those
        // valid for the current granularity.
        if (this.oDataQueryDataModel.getDataQueryTemplateInfo().getIndicatorConfig() instanceof MultiResIndicatorConfig)
        {
            MultiResIndicatorConfig indicatorConfig =
                    (MultiResIndicatorConfig) this.oDataQueryDataModel.getDataQueryTemplateInfo().getIndicatorConfig();
            List<IndicatorConditionInfo> infoList = indicatorConfig.getIndicatorConditionInfoForResource(this.oCurrResInfo);
            // Only ArrayList results are accepted; any other list type leaves allIndi null and the
            // method returns null.
            if (infoList instanceof ArrayList<?>)
            {
                allIndi = (ArrayList<IndicatorConditionInfo>) infoList;
            }
        }
        else
        {
            List<IndicatorConditionInfo> indicatorConditionInfos =
                    this.oDataQueryDataModel.getDataQueryTemplateInfo().getIndicatorConfig().getIndicatorConditionInfo(this.oCurrResInfo,
                        oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings().getGranularity(oCurrResInfo));
            if (indicatorConditionInfos instanceof ArrayList<?>)
            {
                allIndi = (ArrayList<IndicatorConditionInfo>) indicatorConditionInfos;
            }
        }
        // A unit filter builds a new list of exact unit matches; without a filter the config's own
        // list object is returned and becomes shared with the caller.
        if (isIndiUnitSelected && null != allIndi)
        {
            Iterator<IndicatorConditionInfo> itr = allIndi.iterator();
            IndicatorConditionInfo info = null;
            while (itr.hasNext())
            {
                info = itr.next();
                if (info.getIndicator().getIndiUnit().equals(indiUnit))
                {
                    indiInfoList.add(info);
                }
            }
            selectedIndiList = indiInfoList;
        }
        else
        {
            selectedIndiList = allIndi;
        }

        return selectedIndiList;
    }

    protected void setSelectedIndiInfo(String aIndiUnit)
    {
        // The flag must be set before getIndicatorList, which only filters when it is true.
        isIndiUnitSelected = isIndiUnitSelected(aIndiUnit);

        this.oResourceIndicatorList = getIndicatorList(aIndiUnit);
        
        // Reload order matters: data and statistics first, then the graph, the legend maps and
        // legend information, then the axis, and finally a rebuilt layout.
        createDataSet();
        refreshGraph();
        Map<IResourceInfo, List<IndicatorConditionInfo>> indicatorMap = new HashMap<IResourceInfo, List<IndicatorConditionInfo>>();
        indicatorMap.put(oCurrResInfo, this.oResourceIndicatorList);
        setLegendMaps();
        this.oLegendPanel.setLegendInformation(indicatorMap, this, isMinMaxGran);
        if (isIndiUnitSelected)
        {
            updateGraphAxis(aIndiUnit);
        }
        this.oMainLegendPanel.removeAll();
        this.oMainPanel.removeAll();
        initLayout();
    }

    private void updateGraphAxis(String strIndiUnit)
    {
        // Negative data gets the positive and negative maxima as bounds; non-"%" units get the
        // integer axis bounds; a "%" unit without negative data leaves the axis unchanged.
        if (null != this.oLegendPanel && dlNegativeMaximumValue < 0)
        {
            oLegendPanel.updateGraphBasedOnYAxis(dlPositiveMaximumValue, dlNegativeMaximumValue);
        }
        else if (null != this.oLegendPanel && !strIndiUnit.equals("%"))
        {
            oLegendPanel.updateGraphBasedOnYAxis(iIndicatorMaxValue, iIndicatorMinValue);

        }
    }

    /**
     * @param aIndiUnit indicator unit name
     * @return true if selected indicator unit not equals to all else false
     */
    private boolean isIndiUnitSelected(String aIndiUnit)
    {
        // Compared with a locale Collator against the localized "All" text; any other text,
        // including a unit, counts as a selection.
        return 0 != Collator.getInstance().compare(aIndiUnit, PerfResourceMgr.getInstance().getResString("All"));
    }

    public JPanel getGraphPanel()
    {
        return oMainPanel;
    }

    public Chart<?, ?> getChart()
    {
        return this.oChart;
    }

    public XChartPanel<? extends Chart<? extends Styler, ? extends Series>> getChartPanel()
    {
        return this.oChartPanel;
    }

    public Map<Integer, TimeSeries> getPlottedGraphData()
    {
        return this.m_hashMapPlottedData;
    }

    public void seldeselectChart(int index, boolean adremove)
    {
        if (null != this.oLegendPanel && null != this.oLegendPanel.getLegendInformation())
        {
            // Positive indices map to legend row index * 2, e.g. series 3 is row 6; index 0 and
            // negative indices are passed unchanged.
            if (0 < index)
            {
                oLegendPanel.getLegendInformation().getModel().setValueAt(adremove, index * 2, 0);
            }
            else
            {
                oLegendPanel.getLegendInformation().getModel().setValueAt(adremove, index, 0);
            }
        }
    }

    public List<ResourceChartPanelModel> getComponentList()
    {
        final int initialCapacity = 4;

        // A new list is built on each call; it stays empty when no chart is available.
        this.oComponentList = new ArrayList<ResourceChartPanelModel>(initialCapacity);

        ResourceChartPanelModel model = new ResourceChartPanelModel();
        if (this.bIsChartAvailable)
        {
            model.setChartPanel(getChartPanel());
            String chartTitle = ChartTitleUtil.getChartTitle(this.oCurrResInfo);
            model.setResourceName(chartTitle);
            model.setPeriod(this.strTimeStamp);
            model.setGranularity(this.m_strGran);
            model.setTitle(this.getLbl_Label().getText());
            StringBuffer dateTime = new StringBuffer();
            // The start is derived from the period relative to now and the end is the current
            // time, formatted as "MM/dd/yyyy hh:mm" in English, with hh a 12-hour clock.
            FastDateFormat formater = FastDateFormat.getInstance("MM/dd/yyyy hh:mm", Locale.ENGLISH);
            String startTime = formater.format(PerfGraphUtil.getStartTime(strTimeStamp, null).getTime());
            String endTime = formater.format(Calendar.getInstance().getTime());
            dateTime = dateTime.append(startTime).append(" - ").append(endTime);
            // The same range string fills both the date and the start-end fields.
            model.setDateStr(dateTime.toString());
            model.setStrIfDescription(this.m_ifDescription);
            model.setStrStartEndTime(dateTime.toString());
            this.oComponentList.add(model);
        }

        return this.oComponentList;
    }

    @Override
    public void hideCompareOptions()
    {
        if (this.oBtnCompareTime != null)
        {
            this.oBtnCompareTime.setVisible(false);
        }

        // The granularity combo is hidden together with its label, guarded only by the label's
        // null check.
        if (this.oGranularityLabel != null)
        {
            this.oGranularityLabel.setVisible(false);
            this.oGranularityComboBox.setVisible(false);
        }
        if (this.oRealTimeDataBtn != null)
        {
            this.oRealTimeDataBtn.setVisible(false);
        }
    }

    /*
     * This method is used to set default selected unit
     */
    @Override
    public void setSelectedUnit(String selectedUnit)
    {
        // The combo's selection is updated before the stored unit, so both end up holding the same
        // text.
        this.m_indiUnitComboBox.setSelectedItem(selectedUnit);
        this.strSelectedUnit = selectedUnit;
    }

    /**
     * This method is used to initialize the Indicator Legend Panel
     * 
     * @return LegendIndicatorListPanel object
     */
    public abstract LegendIndicatorListPanel getIndicatorLegendPanel();

    // for create graph
    protected void initGraphPanel()
    {
        // Until data arrives the main panel only holds a loading label and animated dots between
        // vertical struts.
        oMainPanel = new GraphPanel();
        // Creating data loading panel when graph is loading.
        createLoadingDataLabel();

        // Fixed 80x20 sizing keeps the dots label from resizing the row as it changes.
        oDotLabel.setPreferredSize(new Dimension(80, 20));
        oDotLabel.setMaximumSize(new Dimension(80, 20));
        oDotLabel.setMinimumSize(new Dimension(80, 20));

        JPanel loadDataPanel = new JPanel();
        loadDataPanel.add(oLoadDataLabel);
        loadDataPanel.add(oDotLabel);

        oMainPanel.add(Box.createVerticalStrut(50));
        oMainPanel.add(loadDataPanel);
        oMainPanel.add(Box.createVerticalStrut(25));
        oMainPanel.setBorder(BorderFactory.createEtchedBorder());
    }

    // for create graph
    @Override
    public void createDisplay()
    {
        removeAll();
        setLayout(new GridBagLayout());
        int displayMode = oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings().getDisplayMode();
        // Display mode 1 is the bar chart, which resource types DataQueryBITSUtil.isTIE_Kind
        // accepts cannot use.
        if (1 == displayMode && DataQueryBITSUtil.isTIE_Kind(oCurrResInfo.getResTypeInfo().getResourceTypeId()))
        {
            // bar chart not supported for TIE kind resources
            setNoBarChartSupported();
        }
        else
        {
            // The main view only shows the loading panel here; the compare dialog loads data and
            // builds the graph at once.
            if (!this.isCompareDialog)
            {
                initGraphPanel();
            }
            else
            {
                initCompareGraphPanel();
                createDataSet();
                createGraph();
            }

            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.weightx = 0.75;
            gridBagConstraints.weighty = 1.0;
            gridBagConstraints.gridwidth = 4;
            // Fill value 1 is GridBagConstraints.BOTH, so the main panel fills its cell both ways;
            // weightx 0.75 and gridwidth 4 set its share of the row.
            gridBagConstraints.fill = 1; // GridBagConstraints.BOTH;
            gridBagConstraints.insets = new Insets(2, 0, 2, 1);
            add(oMainPanel, gridBagConstraints);
        }
    }

    // For BITS TIE bar chart not supported
    public void setNoBarChartSupported()
    {
        initGraphPanel();
        Object[] arrObject = { " " }; // To avoid fatal error when using message format

        // Hide Compare button
        if (null != this.l_CompareTimeButtonpanel)
        {
            this.l_CompareTimeButtonpanel.setVisible(false);
        }

        if (null != this.oChartPanel)
        {
            this.bIsChartAvailable = false;
            this.oChartPanel.setVisible(false);
            this.oLegendPanel.setVisible(false);
        }
        String strMsg = "";

        // Assigned here because this path can run without initComponents, which would otherwise
        // set it.
        m_ResMgr = PerfResourceMgr.getInstance();// Use it all over the panel. so initialising PerfResourceMgr here
        StringBuilder strMsgBuilder = new StringBuilder();

        strMsgBuilder.append("<html><center>");
        strMsgBuilder.append(MessageFormat.format(m_ResMgr.getResString("BAR_CHART_NOT_SUPPORTED"), arrObject));
        strMsgBuilder.append("</center><br/><center>");

        strMsg = strMsgBuilder.toString();

        this.lblInformationMessage.setText(strMsg);

        // The panel is cleared so the message replaces the loading indicator.
        oMainPanel.removeAll();
        oMainPanel.setLayout(new GridBagLayout());
        oMainPanel.setBorder(BorderFactory.createEtchedBorder());

        oMainPanel.add(lblInformationMessage, new GridBagConstraints(0, 0, 1, 1, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            new Insets(1, 1, 1, 1), 0, 190));

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 0.75;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = 1; // GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(2, 0, 2, 1);
        add(oMainPanel, gridBagConstraints);
    }

    protected void initCompareGraphPanel()
    {
        // Compare panels get a bare graph panel because their data is loaded at once in
        // createDisplay.
        oMainPanel = new GraphPanel();

    }

    // for init components
    protected void initComponents()
    {
        // All three panels are cleared and the buttons recreated, so calling this again replaces
        // the old controls.
        oTitlePanel.removeAll();
        oMainPanel.removeAll();
        oMainLegendPanel.removeAll();
        m_ResMgr = PerfResourceMgr.getInstance();// Use it all over the panel. so initialising PerfResourceMgr here
        oBtnCompareTime = new PMSIconButton();
        oBtnCompareTime.setToolTipText(m_ResMgr.getResString("COMPARE_BUTTON"));
        oBtnCompareTime.setIcon(ResourceMng.getInstance().getIconDirect("pms/compare.gif"));
        this.compareBtnAction = new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent arg0)
            {
                compareActionPerformed();
            }
        };
        oBtnCompareTime.addActionListener(compareBtnAction);
        oBtnCompareTime.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_25);
        oBtnCompareTime.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_25);
        oBtnCompareTime.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_25);
        oRealTimeDataBtn = new PMSIconButton();
        oRealTimeDataBtn.setToolTipText(m_ResMgr.getResString("REAL_TIME_BUTTON"));
        oRealTimeDataBtn.setIcon(ResourceMng.getInstance().getIconDirect("pms/RTP.png"));
        oRealTimeDataBtn.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_25);
        oRealTimeDataBtn.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_25);
        oRealTimeDataBtn.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_25);
        boolean userRights = PerfModule.getInstance().hasUserOperationPrivilege(35667);
        boolean hasRTPPriviledge = checkRTPPriviledge();
        // The real-time button needs both privilege 35667 and checkRTPPriviledge, which itself
        // requires resource style 1.
        oRealTimeDataBtn.setEnabled(userRights && hasRTPPriviledge);
        // Styles 2 and 8 disable real-time access regardless of privileges.
        if ((iResourceStyle != 1 && iResourceStyle == 2) || iResourceStyle == 8)
        {
            oRealTimeDataBtn.setEnabled(false);
        }
        // Identifiers starting with "LOGIC", and type 7201 resources that PMSUtil does not report
        // as PTN or transmit TDT, also disable the real-time button.
        if (null != oCurrResInfo.getResourceIdentifier()
            && (oCurrResInfo.getResourceIdentifier().startsWith("LOGIC") || (7201 == oCurrResInfo.getResTypeInfo()
                .getResourceTypeId() && !PMSUtil.isPTNOrTransmitTDT(oCurrResInfo.getTdtName()))))
        {
            oRealTimeDataBtn.setEnabled(false);
        }

        this.realTimeBtnAction = new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent arg0)
            {
                jumpToRTP();
            }
        };
        oRealTimeDataBtn.addActionListener(realTimeBtnAction);

        m_indiUnitLabel.setText(m_ResMgr.getResString("Unit"));

        oGranularityLabel.setText(m_ResMgr.getResString("Granularity"));
        // A new granularity combo replaces the old one, so any listener on the previous combo is
        // left behind on that object.
        oGranularityComboBox = new JComboBox<GranularityModel>();

        l_CompareTimeButtonpanel = new JPanel(new GridBagLayout());
        l_CompareTimeButtonpanel.add(oBtnCompareTime,
            new GridBagConstraints(6, 6, 1, 1, 1, 1, GridBagConstraints.CENTER, 0, new Insets(1, 1, 1, 1), 0, -5));

        // Resource types 95002 and 95006 get only the compare button, without granularity controls
        // or the real-time button.
        if (95002 != oCurrResInfo.getResTypeInfo().getResourceTypeId()
            && 95006 != oCurrResInfo.getResTypeInfo().getResourceTypeId())
        {
            l_CompareTimeButtonpanel.add(oGranularityLabel, new GridBagConstraints(0, 6, 3, 1, 1, 1, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(1, 1, 1, 1), 0, -5));
            l_CompareTimeButtonpanel.add(oGranularityComboBox, new GridBagConstraints(3, 6, 3, 1, 1, 1, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(1, 1, 1, 1), 0, -5));
            l_CompareTimeButtonpanel.add(oRealTimeDataBtn,
                new GridBagConstraints(9, 6, 1, 1, 1, 1, GridBagConstraints.CENTER, 0, new Insets(1, 1, 1, 1), 0, -5));
        }
    }

    private boolean checkRTPPriviledge()
    {
        boolean userRights = PerfModule.getInstance().hasUserOperationPrivilege(35667);
        // Real-time access needs resource style 1, non-zero RTP support on the resource and
        // operation privilege 35667.
        boolean hasRTPPriviledge = iResourceStyle == 1 && 0 != oCurrResInfo.getIsRTPSupport() && userRights;
        return hasRTPPriviledge;
    }

    // for init components
    protected void createMaxMinLegendPanel()
    {
        // Each entry is a text label followed by a disabled empty button whose background shows
        // the line colour and whose tooltip lists its red, green and blue values.
        JLabel m_btnLegendPanel1 = new JLabel(m_ResMgr.getResString("NEWDQ.MAX"));
        m_btnLegendPanel1.setSize(new Dimension(41, 21));
        m_btnLegendPanel1.setToolTipText(m_ResMgr.getResString("DQMaxColorToolTip"));
        JButton m_btnLegendPanel2 = new JButton("");
        m_btnLegendPanel2.setEnabled(false);
        m_btnLegendPanel2.setBackground(PerfGraphUtil.getMAX_COLOR());
        m_btnLegendPanel2.setToolTipText(m_ResMgr.getResString("RGBToolTip") + PerfGraphUtil.getMAX_COLOR().getRed() + ", "
                                         + PerfGraphUtil.getMAX_COLOR().getGreen() + ", "
                                         + PerfGraphUtil.getMAX_COLOR().getBlue());
        m_btnLegendPanel2.setSize(new Dimension(8, 8));
        JLabel m_btnLegendPanel3 = new JLabel(m_ResMgr.getResString("NEWDQ.MIN"));
        m_btnLegendPanel3.setSize(new Dimension(41, 21));
        m_btnLegendPanel3.setToolTipText(m_ResMgr.getResString("DQMinColorToolTip"));
        JButton m_btnLegendPanel4 = new JButton("");
        m_btnLegendPanel4.setBackground(PerfGraphUtil.getMIN_COLOR());
        m_btnLegendPanel4.setSize(new Dimension(8, 8));
        m_btnLegendPanel4.setEnabled(false);
        m_btnLegendPanel4.setToolTipText(m_ResMgr.getResString("RGBToolTip") + PerfGraphUtil.getMIN_COLOR().getRed() + ", "
                                         + PerfGraphUtil.getMIN_COLOR().getGreen() + ", "
                                         + PerfGraphUtil.getMIN_COLOR().getBlue());

        oMaxMinLegendpanel = new JPanel(new FlowLayout());
        oMaxMinLegendpanel.add(m_btnLegendPanel1);
        oMaxMinLegendpanel.add(m_btnLegendPanel2);
        oMaxMinLegendpanel.add(m_btnLegendPanel3);
        oMaxMinLegendpanel.add(m_btnLegendPanel4);
    }

    protected boolean loadGraphNUnit()
    {
        // The chart is added before the unit combo is filled and component codes are set; the
        // result is true in every case.
        loadGraph();
        HashSet<String> indiUnitSet = prepareIndiUnitList();
        addToComboBox(indiUnitSet);
        setComponentCodes();
        return true;
    }

    protected void loadGraph()
    {
        // addChart must succeed before the chart is marked available and the message hidden.
        addChart();
        this.bIsChartAvailable = true;
        this.hasData = true;
        this.lblInformationMessage.setVisible(false);
    }

    /**
     * @description Marks the graph as available without adding the chart again
     */
    protected void reloadGraph()
    {
        // Only the flags and message visibility change; the existing chart is reused.
        this.bIsChartAvailable = true;
        this.hasData = true;
        this.lblInformationMessage.setVisible(false);
    }

    /**
     * @description This method is used to compare actions
     */
    private void compareActionPerformed()
    {
        // The dialog gets the shared data model and the local settings, the current range with its
        // time bucket, unit "All" and the indicators selected in the legend.
        CompareDialog compareDialog = new CompareDialog(FeatureType.DATAQUERY.ordinal());
        compareDialog.setDataQueryDataModel(this.oDataQueryDataModel);
        compareDialog.setCurrResInfo(this.oCurrResInfo);
        compareDialog.setCustomSettings(oCustomSettings);
        compareDialog.setStartTime(oStarttime, oCustomSettings.getTimeBucket());
        compareDialog.setEndTime(oEndtime);
        compareDialog.setUnit(PerfResourceMgr.getInstance().getResString("All"));
        compareDialog.setDefaultRadioSelection();
        // Reads the legend panel without a null check, so the compare button works only after a
        // legend was created.
        compareDialog.setSelIndiList(oLegendPanel.getSelectedIndicatorList());
        compareDialog.setVisible(true);

    }

    // for init layout
    protected void initLayout()
    {
        // Legend maps must be set before the legend panel receives its resource data and is shown.
        setLegendMaps();
        oLegendPanel.setResourceId(m_strResourceId);
        oLegendPanel.setResourceBasicInfo(oCurrResInfo);
        oLegendPanel.setPreferredSize(new Dimension(162, 205));
        oLegendPanel.setMinimumSize(new Dimension(162, 205));
        oLegendPanel.setVisible(true);

        oTitlePanel.setLayout(new GridBagLayout());
        oTitlePanel.setPreferredSize(new Dimension(360, 30));
        oTitlePanel.setMinimumSize(new Dimension(360, 30));

        oTitlePanel.add(oLblLabel, new GridBagConstraints(0, 0, 1, 1, 0.5, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(1,
            1, 1, 1), 0, 0));
        // The max/min colour legend is added only for min/max granularities, non-PTN resource
        // types and while m_bIsAddMinMaxPanel is set; the flag is then cleared so rebuilds do not
        // add it again.
        if (isMinMaxData())
        {
            ResourceTypeInfo resTypeInfo = null;
            try
            {
                resTypeInfo =
                        PerfCommonController.getInstance().getResourceTypeInfo(this.oCurrResInfo.getResTypeInfo().getResourceTypeId());
            }
            catch (PerfException e)
            {
                // A failed lookup leaves resTypeInfo null, which is then passed to
                // PMSUtil.isPTNRes as is.
                DebugTracer.trace(4, "DataQueryGraphPanel()_Before creating MAX/MIN Panel", "Exception:", e.toString());
            }

            if (!(PMSUtil.isPTNRes(resTypeInfo)))
            {

                if (m_bIsAddMinMaxPanel)
                {
                    createMaxMinLegendPanel();
                    oTitlePanel.add(oMaxMinLegendpanel, new GridBagConstraints(1, 0, 1, 1, 0.3, 0, GridBagConstraints.CENTER,
                        GridBagConstraints.BOTH, new Insets(1, 1, 1, 1), 0, 0));
                }
            }
            m_bIsAddMinMaxPanel = false;
        }

        // Panel sizes and contents are set before the unit listener is re-attached.
        initMainPanel();

        // The previous unit listener is detached before a new one is attached.
        m_indiUnitComboBox.removeActionListener(m_IndiUnitBoxListener);
        // A fresh listener runs onIndicatorUnitSelection on every unit change, so the same
        // listener is never attached twice across rebuilds.
        m_IndiUnitBoxListener = new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                onIndicatorUnitSelection();
            }

        };
        m_indiUnitComboBox.addActionListener(m_IndiUnitBoxListener);
    }

    private void initMainPanel()
    {
        oMainPanel.setLayout(new GridBagLayout());
        oMainLegendPanel.setLayout(new GridBagLayout());
        int iDisplayMode = oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings().getDisplayMode();
        // Display mode 0 shows resourceDataXYChartPanel, any other mode the XChart panel; both get
        // a 500x210 minimum.
        if (iDisplayMode == 0)
        {
            this.resourceDataXYChartPanel.setPreferredSize(new Dimension((500), 210));
            this.resourceDataXYChartPanel.setMinimumSize(new Dimension(500, 210));
            this.resourceDataXYChartPanel.setVisible(true);
        }
        else
        {
            this.oChartPanel.setPreferredSize(new Dimension((500), 210));
            this.oChartPanel.setMinimumSize(new Dimension(500, 210));
            this.oChartPanel.setVisible(true);
        }
        oMainPanel.add(oTitlePanel, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(1,
            1, 1, 1), 0, 0));
        oMainLegendPanel.add(m_indiUnitLabel, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            new Insets(1, 1, 1, 1), 0, 0));
        oMainLegendPanel.add(m_indiUnitComboBox, new GridBagConstraints(1, 0, 1, 1, 0.5, 0, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, new Insets(5, 5, 5, 2), 0, -5));
        oMainLegendPanel.add(oLegendPanel, new GridBagConstraints(0, 2, 9, 4, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            new Insets(1, 1, 1, 1), 0, 0));
        oMainLegendPanel.add(l_CompareTimeButtonpanel, new GridBagConstraints(0, 6, 9, 1, 0.5, 0, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, new Insets(1, 1, 1, 1), 0, 0));

        oSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
        oSplitPane.setDividerSize(7);
        oSplitPane.setRightComponent(oMainLegendPanel);
        // The chosen chart goes on the left and the legend on the right; resize weight 0.9 gives
        // the chart 90% of any extra width.
        oSplitPane.setLeftComponent(iDisplayMode == 0 ? this.resourceDataXYChartPanel : this.oChartPanel);
        // to set the divider location according to panels
        oSplitPane.setResizeWeight(.9d);
        oSplitPane.resetToPreferredSizes();
        oMainPanel.add(oSplitPane, new GridBagConstraints(0, 1, 1, 5, 7.0d, 8.0d, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            new Insets(1, 1, 1, 1), 0, 0));

    }

    private void onIndicatorUnitSelection()
    {
        String strUnit;
        try
        {
            // Events from an empty combo, such as those during rebuilding, are ignored.
            if (0 != m_indiUnitComboBox.getItemCount())
            {
                strUnit = (String) m_indiUnitComboBox.getSelectedItem();
                this.strSelectedUnit = strUnit;
                setSelectedIndiInfo(strUnit);
            }
        }
        catch (Exception e1)
        {
            DebugTracer.trace(e1);
        }
    }

    // for init components
    protected void updateUIComponents()
    {
        // Repaint is queued on the Swing event thread so it follows layout changes made by the
        // caller.
        SwingUtilities.invokeLater(new Runnable()
        {
            @Override
            public void run()
            {
                DebugTracer.trace(1, getClass().getName(), "updateUIComponents ",
                    "PMS Thread --> Enter updating the UI components thread");
                // Both panels are checked because setToNull may have released them before the
                // queued task runs.
                if (null != oMainPanel && null != oMainLegendPanel)
                {
                    oMainPanel.repaint();
                    oMainPanel.setVisible(true);
                    oMainLegendPanel.repaint();
                    oMainLegendPanel.setVisible(true);
                }
                DebugTracer.trace(1, getClass().getName(), "updateUIComponents ",
                    "PMS Thread --> Exit updating the UI components thread");
            }
        });
    }

    protected void prepareGraph(int aGranValue) throws PerfException
    {
        oTitlePanel.removeAll();
        oMainPanel.removeAll();
        oMainLegendPanel.removeAll();

        // The chart is rebuilt first, then wrapped in a new chart panel; the old panel is cleared
        // without a null check, so oChartPanel must already exist.
        creatChart();
        oMainPanel.setChart(this.oChart);
        this.oChartPanel.removeAll();
        this.oChartPanel = new XChartPanel((Chart) this.oChart);

        // Unlike initLayout, the title panel uses BorderLayout here and never receives the max/min
        // colour legend.
        oTitlePanel.setLayout(new BorderLayout());
        oTitlePanel.setPreferredSize(new Dimension(360, 30));
        oTitlePanel.setMinimumSize(new Dimension(360, 30));

        oTitlePanel.add(oLblLabel, BorderLayout.CENTER);
        this.lblInformationMessage.setVisible(false);
        oMainPanel.add(oTitlePanel, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(1,
            1, 1, 1), 0, 0));

        oMainLegendPanel.add(m_indiUnitLabel, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            new Insets(1, 1, 1, 1), 0, 0));
        oMainLegendPanel.add(m_indiUnitComboBox, new GridBagConstraints(1, 0, 1, 1, 0.5, 0, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, new Insets(5, 5, 5, 2), 0, -5));
        oMainLegendPanel.add(oLegendPanel, new GridBagConstraints(0, 2, 9, 4, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            new Insets(1, 1, 1, 1), 0, 0));
        oMainLegendPanel.add(l_CompareTimeButtonpanel, new GridBagConstraints(0, 6, 9, 1, 0.5, 0, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, new Insets(1, 1, 1, 1), 0, 0));

        oSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
        oSplitPane.setDividerSize(7);
        oSplitPane.setRightComponent(oMainLegendPanel);
        int iDisplayMode = oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings().getDisplayMode();
        if (iDisplayMode == 0)
        {
            oSplitPane.setLeftComponent(this.resourceDataXYChartPanel);
        }
        else
        {
            oSplitPane.setLeftComponent(this.oChartPanel);
        }
        // to set the divider location according to panels
        oSplitPane.setResizeWeight(.9d);
        oSplitPane.resetToPreferredSizes();
        oMainPanel.add(oSplitPane, new GridBagConstraints(0, 1, 1, 5, 7.0d, 8.0d, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            new Insets(1, 1, 1, 1), 0, 0));
    }

    // Creates the line or bar chart depending on the display mode
    private void creatChart()
    {
        int displayMode = oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings().getDisplayMode();
        String timeTitleStr = PerfResourceMgr.getInstance().getResString("Time");
        // Display mode 0 builds a line chart and 1 a bar chart; other modes leave oChart
        // unchanged.
        if (displayMode == 0)
        {
            // Compare charts are 800x500, take the negative flag from the data and are not limited
            // to percentage data; main charts are 1200x400, always allow negatives, are marked
            // percentage-only and not group graphs.
            if (isCompareDialog)
            {
                oChart = (Chart) new LineChartBuilder().title(timeTitleStr).bound(800, 500).dataSet(oDataset)
                    .timeRange(oStarttime, oEndtime).axisTickLabelsFontType("microsoft yahei")
                    .negativeValuePresent(bIsNegativeValuePresent).onlyPercentageData(false).build();

            }
            else
            {
                oChart = (Chart) new LineChartBuilder().title(timeTitleStr).bound(1200, 400).dataSet(oDataset)
                    .timeRange(oStarttime, oEndtime).axisTickLabelsFontType("microsoft yahei").negativeValuePresent(true)
                    .onlyPercentageData(true).isGroupPerformanceGraph(false).build();
            }
        }
        else if (displayMode == 1)
        {
            if (isCompareDialog)
            {
                oChart = (Chart) new BarChartBuilder().title(timeTitleStr).bound(800, 500).dataSet(oDataset)
                    .timeRange(oStarttime, oEndtime).axisTickLabelsFontType("microsoft yahei").negativeValuePresent(bIsNegativeValuePresent)
                    .onlyPercentageData(false).build();
            }
            else
            {
                oChart = (Chart) new BarChartBuilder().title(timeTitleStr).bound(1200, 400).dataSet(oDataset)
                    .timeRange(oStarttime, oEndtime).axisTickLabelsFontType("microsoft yahei").negativeValuePresent(true)
                    .onlyPercentageData(true).isGroupPerformanceGraph(false).build();
            }
        }
    }

    public String getGraphTitle()
    {
        return this.oLblLabel.getText();
    }

    // To add charts to the panel
    abstract void addChart();

    abstract void setComponentCodes();

    public abstract XYDataset getDataset(String key);

    public abstract int getDatasetCount();

    public abstract int getDataSetIndex(String key);

    /**
     * Fills the legend value maps; called before every setLegendInformation call in this class.
     */
    protected abstract void setLegendMaps();

    public abstract void createGraph();

    public abstract void refreshGraph();

    public abstract void loadEmptyChart();

    @Override
    public CustomSettings getCustomSettings()
    {
        return this.oCustomSettings;
    }

    public int getResourceId()
    {
        return this.oCurrResInfo.getLogicId();
    }

    protected boolean isMinMaxData()
    {
        return this.isMinMaxGran;
    }

    protected void updateMaxFromAggrData(List<IndicatorConditionInfo> l_resourceIndicatorList, boolean isMax)
    {
        List<PerformanceData> ResourcePerfDataList = null;
        if (isMax)
        {
            ResourcePerfDataList = this.oPerfQuerydata.getMaxPerfDataList();
        }
        else
        {
            ResourcePerfDataList = this.oPerfQuerydata.getMinPerfDataList();
        }

        PerformanceData l_PerformanceData = null;
        List<String> perValueList = null;
        int indiSize = l_resourceIndicatorList.size();
        IndicatorConditionInfo l_PerfDQIndicatorInfo = null;
        PerfIndicatorInfo l_PerfIndicatorInfo = null;
        Iterator<PerformanceData> perfDataIterator = null;
        for (int indiSl = 0; indiSl < indiSize; indiSl++)
        {
            double indiMaxValue = 0;
            double indiMinValue = 0;
            boolean needRatio = false;
            boolean isFirstValue = true;
            boolean isNoCleection = true;
            l_PerfDQIndicatorInfo = l_resourceIndicatorList.get(indiSl);
            l_PerfIndicatorInfo = l_PerfDQIndicatorInfo.getIndicator();
            // "needRatio" is based on the % unit
            if (!l_PerfIndicatorInfo.getIndiUnit().equals("%"))
            {
                needRatio = true;
            }

            perfDataIterator = ResourcePerfDataList.iterator();
            while (perfDataIterator.hasNext())
            {
                boolean isNegativeValue = false;
                l_PerformanceData = perfDataIterator.next();
                perValueList = DataQueryUtil.getPerformanceValueList(l_PerformanceData);
                perValueList = updatePerfDataValue(perValueList, this.oResourceIndicatorList);
                String strIndiValue = "";
                // Rows shorter than the indicator list give an empty string, which fails
                // validation and is skipped.
                if (indiSl < perValueList.size())
                {
                    strIndiValue = String.valueOf(perValueList.get(indiSl));
                }

                if (PerfCommonUtil.isValidDQDoubleValue(strIndiValue))
                {
                    isNoCleection = false;
                    Double DlValue = Double.valueOf(strIndiValue);
                    if (DlValue < 0)
                    {
                        isNegativeValue = true;
                    }

                    // Logic for including Unit
                    if (l_PerfIndicatorInfo.getIndiUnit().equalsIgnoreCase("bit/s"))
                    {
                        // "bit/s" values are converted by PMSUtil before comparison; the negative
                        // maximum below uses the raw value, while the positive maximum uses the
                        // converted one.
                        DlValue = PMSUtil.getValueBasedOnUnitOFrGraph(DlValue);
                    }

                    // The first valid value seeds both the indicator's maximum and minimum.
                    if (isFirstValue)
                    {
                        indiMaxValue = DlValue;
                        indiMinValue = DlValue;
                        isFirstValue = false;
                    }

                    if (isNegativeValue)
                    {
                        Double DlNegValue = Double.valueOf(strIndiValue);
                        if (dlNegativeMaximumValue >= DlNegValue && needRatio)
                        {
                            dlNegativeMaximumValue = DlNegValue;
                        }
                    }
                    else if (dlPositiveMaximumValue <= DlValue && needRatio)
                    {
                        dlPositiveMaximumValue = DlValue;
                    }

                    if (indiMaxValue <= DlValue)
                    {
                        indiMaxValue = DlValue;
                    }

                    if (indiMinValue >= DlValue)
                    {
                        indiMinValue = DlValue;
                    }

                }
            }
            // After a pass with data, a negative minimum is made positive and the maximum becomes
            // at least that magnitude; e.g. values -5 and 3 end as maximum 5 and minimum 5.
            if (!isNoCleection)
            {
                if (0 > indiMinValue)
                {
                    indiMinValue = indiMinValue * (-1);
                }

                if (indiMaxValue <= indiMinValue)
                {
                    indiMaxValue = indiMinValue;
                }
            }

            // The axis upper bound grows to the ceiling of the indicator maximum; e.g. 4.2 gives 5
            // when that exceeds the current bound.
            if (indiMaxValue > iIndicatorMaxValue)
            {
                iIndicatorMaxValue = Math.ceil(indiMaxValue);
            }
            if (indiMinValue < iIndicatorMinValue)
            {
                iIndicatorMinValue = Math.floor(indiMinValue);
            }
        }
        // Same final step as in findMaximumValue: the positive maximum is raised to the negative
        // one when it is not larger, and the negative flag is refreshed.
        if (dlPositiveMaximumValue <= dlNegativeMaximumValue)
        {
            dlPositiveMaximumValue = dlNegativeMaximumValue;
        }

        bIsNegativeValuePresent = (dlNegativeMaximumValue < 0) ? true : false;
    }

    public abstract void createGraph(String graphKey, int index, boolean userSelection);

    /**
     * Repaints the main panel when the data set holds more series than indicators
     */
    protected void removeDataForMaxMin()
    {
        // A repaint is queued only when the data set holds more series than there are indicators.
        int size = this.oDataset.getSeriesCount();
        if (size > this.oResourceIndicatorList.size())
        {
            SwingUtilities.invokeLater(new Runnable()
            {
                @Override
                public void run()
                {
                    oMainPanel.repaint();
                    oMainPanel.setVisible(true);
                }
            });
        }
    }

    /**
     * finding the table indicators from the result set information
     * 
     * @param perfDataList
     *            perfDataTableList
     * @param indiList
     *            available indicator info for given Granularity
     * @param index
     *            index of the indicator
     * @return valueList
     */
    protected List<String> getIndiValueList(List<PerformanceData> perfDataList, List<IndicatorConditionInfo> indiList, int index)
    {
        List<String> valueList = new ArrayList<String>();
        PerformanceData l_PerformanceData = null;
        Iterator<PerformanceData> perfDataIterator = perfDataList.iterator();
        String perfValue = null;
        List<String> firstResourceVaList = null;
        while (perfDataIterator.hasNext())
        {
            l_PerformanceData = perfDataIterator.next();
            firstResourceVaList = DataQueryUtil.getPerformanceValueList(l_PerformanceData);
            firstResourceVaList = updatePerfDataValue(firstResourceVaList, indiList);
            // Rows with fewer values than indicators are skipped; index must lie within the
            // indicator list, so -1 from a failed lookup fails on the first full row.
            if (!(firstResourceVaList.size() < indiList.size()))
            {
                if (indiList.size() > 0)
                {
                    perfValue = firstResourceVaList.get(index);
                    valueList.add(perfValue);
                }
            }
        }

        return valueList;
    }// End of Method

    /**
     * @param perfValueList
     *            perfValueList
     * @param perfDataList
     *            performance data list
     * @param timeSeries
     *            timeSeries
     */
    protected void populateTimeSeriesForAggrData(List<String> perfValueList, List<PerformanceData> perfDataList, TimeSeries timeSeries)
    {
        Iterator<String> perfValueIterator = perfValueList.iterator();
        Iterator<PerformanceData> perfDataIterator = perfDataList.iterator();

        PerformanceData performanceData = null;
        String perfValue = null;
        Double perfNum = null;
        // Values and rows are paired by position and stop at the shorter list; gaps are written as
        // null points and existing points at that time are replaced.
        while (perfValueIterator.hasNext() && perfDataIterator.hasNext())
        {
            perfNum = null;
            perfValue = perfValueIterator.next();
            performanceData = perfDataIterator.next();

            if (null != perfValue)
            {
                if (DataQueryUtil.isAnErrorValue(perfValue, -1.879048191E09)
                    || DataQueryUtil.isAnErrorValue(perfValue, -1.879048192E09) || "N/A".equals(perfValue) || "NA".equals(perfValue) //NOPMD
                )
                {
                    perfNum = null;
                }
                else if ("--".equals(perfValue) || 0 == perfValue.length())//NOPMD
                {
                }
                else
                {
                    // Values are parsed as doubles regardless of the indicator data type.
                    perfNum = Double.valueOf(perfValue);
                }
            }
            timeSeries.addOrUpdate(performanceData.getCollectionTime().getTime(), perfNum);
        }
    }

    /**
     * This method is used to update indicator outside indicator values
     * 
     * @param allIndicatorList
     *            complete list of indicator information
     * @param indiID
     *            indicator identifier
     */
    protected void updateMaxForExtraValues(List<IndicatorConditionInfo> allIndicatorList, int indiID)
    {
        int index = -1;
        // indiID must be in allIndicatorList; a missing id gives index -1, which fails once any
        // aggregate row is long enough.
        index = getIndicatorIndex(allIndicatorList, indiID);
        oMaxPerfList = this.getMaxIndiValueList(allIndicatorList, index);
        oMinPerfList = this.getMinIndiValueList(allIndicatorList, index);
    }

    /**
     * This method is used to get the index of a given indicator
     * 
     * @param allIndicatorList
     *            complete list of indicator information
     * @param indiID
     *            indicator identifier
     * @return index
     */
    @Override
    protected int getIndicatorIndex(List<IndicatorConditionInfo> allIndicatorList, int indiID)
    {
        int indiSize = allIndicatorList.size();
        IndicatorConditionInfo indicatorInfo = null;
        int index = -1;
        // First matching id wins; -1 means not found.
        for (int indiSl = 0; indiSl < indiSize; indiSl++)
        {
            indicatorInfo = allIndicatorList.get(indiSl);
            if (indicatorInfo.getIndicator().getIndiID() == indiID)
            {
                index = indiSl;
                break;
            }
        }
        return index;
    }

    /**
     * To get the indicator object
     * 
     * @param allIndicatorList
     *            complete indicator information list
     * @param indiID
     *            indicator identifier
     * @return indicator object
     */
    @Override
    protected IndicatorConditionInfo getIndicator(List<IndicatorConditionInfo> allIndicatorList, int indiID)
    {
        int indiSize = allIndicatorList.size();
        IndicatorConditionInfo indicatorInfo = null;
        boolean found = false;
        // The first match by id is returned; null when no indicator has that id.
        for (int indiSl = 0; indiSl < indiSize; indiSl++)
        {
            indicatorInfo = allIndicatorList.get(indiSl);
            if (indicatorInfo.getIndicator().getIndiID() == indiID)
            {
                found = true;
                break;
            }
        }
        if (!found)
        {
            indicatorInfo = null;
        }
        return indicatorInfo;
    }

    /**
     * finding the table indicators from the result set information for maximum Data
     * 
     * @param indiList
     *            available indicator info for given Granularity
     * @param index
     *            index of the indicator
     * @return valueList
     */
    protected List<String> getMaxIndiValueList(List<IndicatorConditionInfo> indiList, int index)
    {
        List<String> valueList = new ArrayList<String>();
        Iterator<PerformanceData> perfDataIterator = this.oPerfQuerydata.getMaxPerfDataList().iterator();
        int indilistsize = indiList.size();
        // Max and min lists share one helper and differ only in the aggregate rows they read.
        return getMinIndiValueListExtracted(indilistsize, index, valueList, perfDataIterator);
    }

    /**
     * finding the table indicators from the result set information for Minimum data
     * 
     * @param indiList
     *            available indicator info for given Granularity
     * @param index
     *            index of the indicator
     * @return valueList
     */
    protected List<String> getMinIndiValueList(List<IndicatorConditionInfo> indiList, int index)
    {
        List<String> valueList = new ArrayList<String>();
        Iterator<PerformanceData> perfDataIterator = this.oPerfQuerydata.getMinPerfDataList().iterator();
        int indilistsize = indiList.size();
        return getMinIndiValueListExtracted(indilistsize, index, valueList, perfDataIterator);
    }

    /**
     * @param indilistsize
     *            indilistsize
     * @param index
     *            index
     * @param valueList
     *            valueList
     * @param perfDataIterator
     *            performance data iterator
     * @return List<String> of perfromance data
     */
    private List<String> getMinIndiValueListExtracted(int indilistsize, int index, List<String> valueList,
                                                      Iterator<PerformanceData> perfDataIterator)
    {
        PerformanceData performanceData;
        List<String> firstResourceVaList;
        String perfValue = null;

        while (perfDataIterator.hasNext())
        {
            performanceData = perfDataIterator.next();
            firstResourceVaList = DataQueryUtil.getPerformanceValueList(performanceData);
            // Rows are realigned to oResourceIndicatorList, not to the list the caller passed, so
            // both lists should share the same order.
            firstResourceVaList = updatePerfDataValue(firstResourceVaList, oResourceIndicatorList);
            // Rows shorter than the indicator count are skipped; index must be a valid position
            // within the realigned row.
            if (!(firstResourceVaList.size() < indilistsize))
            {
                if (indilistsize >= 0)
                {
                    perfValue = firstResourceVaList.get(index);
                    valueList.add(perfValue);
                }
            }
        }
        return valueList;
    }

    /**
     * This method is used to find Maximum of all indicators. eg:CPU Usage(%),Maximum value for Min line is not given, therefore have to find Maximum of
     * all(CPU Average Usage, CPU Maximum Usage, CPU Minimum Usage) hence finding Max of (24.86,57.61, 0)=57.61
     * 
     * @param indiCatorsList
     *            list of indicator info
     */
    protected void createMaxValueMap(List<IndicatorConditionInfo> indiCatorsList)
    {
        // Runs after findMaximumValue and overwrites its max string when the max rows hold a valid
        // value; otherwise the earlier entry stays.
        List<PerformanceData> maxValuesList = this.oPerfQuerydata.getMaxPerfDataList();
        if (maxValuesList.size() > 0)
        {
            int indiSize = indiCatorsList.size();
            IndicatorConditionInfo l_PerfDQIndicatorInfo = null;
            PerfIndicatorInfo l_PerfIndicatorInfo = null;
            Iterator<PerformanceData> perfDataIterator = null;
            for (int indiSl = 0; indiSl < indiSize; indiSl++)
            {
                double indiMaxValue = 0;
                String strMaxValue = "--";
                boolean isFirstValue = true;
                l_PerfDQIndicatorInfo = indiCatorsList.get(indiSl);
                l_PerfIndicatorInfo = l_PerfDQIndicatorInfo.getIndicator();
                perfDataIterator = maxValuesList.iterator();
                while (perfDataIterator.hasNext())
                {
                    PerformanceData l_PerformanceData = perfDataIterator.next();
                    List<String> perValueList = DataQueryUtil.getPerformanceValueList(l_PerformanceData);
                    perValueList = updatePerfDataValue(perValueList, this.oResourceIndicatorList);
                    String strIndiValue = "";
                    if (indiSl < perValueList.size())
                    {
                        strIndiValue = String.valueOf(perValueList.get(indiSl));
                    }
                    // Skips sentinel values, "N/A", "NA", "--", empty text and any number at or
                    // below the lower sentinel; the parse step assumes the rest is numeric.
                    if (DataQueryUtil.isAnErrorValue(strIndiValue, -1.879048191E09)
                        || DataQueryUtil.isAnErrorValue(strIndiValue, -1.879048192E09) || strIndiValue.equals("N/A") //NOPMD
                        || strIndiValue.equals("NA") || strIndiValue.equals("--") || strIndiValue.length() == 0 //NOPMD
                        || Double.parseDouble(strIndiValue) <= -1.879048191E09)
                    {
                        continue;
                    }
                    Double DlValue = Double.valueOf(strIndiValue);
                    if (isFirstValue)
                    {
                        indiMaxValue = DlValue;
                        strMaxValue = strIndiValue;
                        isFirstValue = false;
                    }
                    // "<=" lets a later equal value replace the stored text, e.g. "5.0" after "5"
                    // keeps "5.0".
                    if (indiMaxValue <= DlValue)
                    {
                        indiMaxValue = DlValue;
                        strMaxValue = strIndiValue;
                    }
                }
                if (!("--".equals(strMaxValue)))
                {

                    String strKey =
                            PMSUtil.getKeyForIndiPerfData(l_PerfIndicatorInfo.getIndiID(), l_PerfIndicatorInfo.getIsFeatureSupported());
                    this.strIndiMaxValueMap.put(strKey, strMaxValue);
                }
            }
        }
    }// End of Method

    /**
     * This method is used to find the minimum value of each indicator from the minimum performance data
     * 
     * @param indiCatorsList
     *            list of indicator info
     */
    protected void createMinValueMap(List<IndicatorConditionInfo> indiCatorsList)
    {
        // Mirror of createMaxValueMap over the min rows; although named for maxima, the locals
        // here track the smallest valid value.
        List<PerformanceData> maxValuesList = this.oPerfQuerydata.getMinPerfDataList();
        if (maxValuesList.size() > 0)
        {
            int indiSize = indiCatorsList.size();
            IndicatorConditionInfo l_PerfDQIndicatorInfo = null;
            PerfIndicatorInfo l_PerfIndicatorInfo = null;
            Iterator<PerformanceData> perfDataIterator = null;
            for (int i = 0; i < indiSize; i++)
            {
                double indiMaxValue = 0;
                String strMaxValue = "--";
                boolean isFirstValue = true;
                l_PerfDQIndicatorInfo = indiCatorsList.get(i);
                l_PerfIndicatorInfo = l_PerfDQIndicatorInfo.getIndicator();
                perfDataIterator = maxValuesList.iterator();
                while (perfDataIterator.hasNext())
                {
                    PerformanceData l_PerformanceData = perfDataIterator.next();
                    List<String> perValueList = DataQueryUtil.getPerformanceValueList(l_PerformanceData);
                    perValueList = updatePerfDataValue(perValueList, this.oResourceIndicatorList);
                    String strIndiValue = "";
                    if (i < perValueList.size())
                    {
                        strIndiValue = String.valueOf(perValueList.get(i));
                    }
                    if (DataQueryUtil.isAnErrorValue(strIndiValue, -1.879048191E09)
                        || DataQueryUtil.isAnErrorValue(strIndiValue, -1.879048192E09) || strIndiValue.equals("N/A") //NOPMD
                        || strIndiValue.equals("NA") || strIndiValue.equals("--") || strIndiValue.length() == 0 //NOPMD
                        || Double.parseDouble(strIndiValue) <= -1.879048191E09)
                    {
                        continue;
                    }
                    Double DlValue = Double.valueOf(strIndiValue);
                    if (isFirstValue)
                    {
                        indiMaxValue = DlValue;
                        strMaxValue = strIndiValue;
                        isFirstValue = false;
                    }
                    // ">=" keeps the smallest value, and a later equal value replaces the stored
                    // text.
                    if (indiMaxValue >= DlValue)
                    {
                        indiMaxValue = DlValue;
                        strMaxValue = strIndiValue;
                    }
                }
                if (!("--".equals(strMaxValue)))
                {

                    String strKey =
                            PMSUtil.getKeyForIndiPerfData(l_PerfIndicatorInfo.getIndiID(), l_PerfIndicatorInfo.getIsFeatureSupported());
                    this.strIndiMinValueMap.put(strKey, strMaxValue);
                    DebugTracer.trace(1, getClass().getName(), "findMaximumValue.createMinValueMap",
                        "strIndiMinValueMap add key " + strKey + " and value is " + strMaxValue);
                }
            }
        }
    }// End of Method

    /**
     * This method is used to find and get the min, max values of the indicator from the performance data list
     * 
     * @param allIndicatorList
     *            all indicator list
     * @param indiID
     *            indicator id
     */
    protected void getPerfValuesListForIndi(List<IndicatorConditionInfo> allIndicatorList, int indiID) // NOPMD
    {
        int index = -1;
        index = getIndicatorIndex(allIndicatorList, indiID);
        // Unlike updateMaxForExtraValues, the rows here are realigned to the list passed in rather
        // than to oResourceIndicatorList.
        oMaxPerfList = this.getIndiValueList(this.oPerfQuerydata.getMaxPerfDataList(), allIndicatorList, index);
        oMinPerfList = this.getIndiValueList(this.oPerfQuerydata.getMinPerfDataList(), allIndicatorList, index);
    }

    @Override
    public void setToNull()
    {

        // The base class releases its part first; this panel's panels, data, maps and settings
        // follow.
        super.setToNull();

        if (null != this.m_oMainLegendPanel)
        {
            this.m_oMainLegendPanel.removeAll();
            this.m_oMainLegendPanel = null;
        }

        setPanelToNull();

        // The plotted-data map is cleared here and again in clearMapAndLst, which also drops the
        // reference.
        if (null != this.m_hashMapPlottedData)
        {
            m_hashMapPlottedData.clear();
        }

        if (null != this.oPerfQuerydata)
        {
            oPerfQuerydata = null;
        }
        clearMapAndLst();

        oCustomSettings = null;

        setOtherPanelToNull();

        // Listener fields are dropped only after setOtherPanelToNull, which still needs them to
        // detach the listeners from their components.
        m_IndiUnitBoxListener = null;
        grnComboListener = null;
        compareBtnAction = null;
        realTimeBtnAction = null;

    }

    /**
     * this is for garbage collector for the other panels
     */
    private void setOtherPanelToNull()
    {
        if (null != this.oSplitPane)
        {
            oSplitPane.removeAll();
            oSplitPane = null;
        }
        if (null != this.oMaxMinLegendpanel)
        {
            oMaxMinLegendpanel.removeAll();
            oMaxMinLegendpanel = null;
        }
        if (null != this.oGranularityComboBox)
        {
            oGranularityComboBox.removeActionListener(grnComboListener);
            oGranularityComboBox.removeAll();
            oGranularityComboBox = null;
        }
        if (null != this.m_indiUnitComboBox)
        {
            m_indiUnitComboBox.removeActionListener(m_IndiUnitBoxListener);
            m_indiUnitComboBox.removeAll();
            m_indiUnitComboBox = null;
        }
        // Buttons are released only when their listener field is set, which shows initComponents
        // created them.
        if (null != this.compareBtnAction)
        {
            oBtnCompareTime.removeActionListener(compareBtnAction);
            oBtnCompareTime.removeAll();
            oBtnCompareTime = null;
        }
        if (null != this.realTimeBtnAction)
        {
            oRealTimeDataBtn.removeActionListener(realTimeBtnAction);
            oRealTimeDataBtn.removeAll();
            oRealTimeDataBtn = null;
        }
    }

    /**
     * this method is used to set all the panels present in this class to null for proper GC
     */
    private void setPanelToNull()
    {
        if (null != this.oTitlePanel)
        {
            oTitlePanel.removeAll();
            oTitlePanel = null;
        }
        if (null != this.oMainPanel)
        {
            // The graph panel and legend panel get their own setToNull so they can release their
            // contents.
            oMainPanel.setToNull();
            oMainPanel = null;
        }
        if (null != this.oMainLegendPanel)
        {
            oMainLegendPanel.removeAll();
            oMainLegendPanel = null;
        }
        if (null != this.oDataset)
        {
            oDataset.removeAllSeries();
            oDataset = null;
        }
        if (null != this.oChartPanel)
        {
            oChartPanel.removeAll();
            oChartPanel = null;
        }
        if (null != this.oChart)
        {
            oChart = null;
        }
        if (null != this.oLegendPanel)
        {
            oLegendPanel.setToNull();
            oLegendPanel = null;
        }
    }

    /**
     * this for clearing the map and list in this class
     */
    private void clearMapAndLst()
    {
        // Collections are cleared before the reference is dropped, so any other holder of the same
        // object, such as a caller of getPlottedGraphData, also sees it empty.
        if (null != this.m_hashMapPlottedData)
        {
            m_hashMapPlottedData.clear();
            m_hashMapPlottedData = null;
        }

        if (null != this.timeSeriesList)
        {
            this.timeSeriesList.clear();
            this.timeSeriesList = null;
        }
        if (null != this.m_oAbsoluteAllIndicatorList)
        {
            this.m_oAbsoluteAllIndicatorList.clear();
            this.m_oAbsoluteAllIndicatorList = null;
        }
        if (null != this.m_needRationMap)
        {
            this.m_needRationMap.clear();
            this.m_needRationMap = null;
        }
        if (null != this.strIndiMaxValueMap)
        {
            this.strIndiMaxValueMap.clear();
            this.strIndiMaxValueMap = null;
        }
        if (null != this.m_IndiUnitMaxMap)
        {
            this.m_IndiUnitMaxMap.clear();
            this.m_IndiUnitMaxMap = null;
        }
        if (null != this.oMinPerfList)
        {
            this.oMinPerfList.clear();
            this.oMinPerfList = null;
        }
        if (null != this.oMaxPerfList)
        {
            this.oMaxPerfList.clear();
            this.oMaxPerfList = null;
        }
        if (null != this.strIndiMinValueMap)
        {
            this.strIndiMinValueMap.clear();
            this.strIndiMinValueMap = null;
        }
        if (null != this.strIndiAvgValueMap)
        {
            this.strIndiAvgValueMap.clear();
            this.strIndiAvgValueMap = null;
        }
        if (null != this.m_IndiRltvMaxValueMap)
        {
            this.m_IndiRltvMaxValueMap.clear();
            this.m_IndiRltvMaxValueMap = null;
        }
        if (null != this.indicatorAbsoluteMap)
        {
            this.indicatorAbsoluteMap.clear();
            this.indicatorAbsoluteMap = null;
        }
        if (null != this.oIndiCurrValueMap)
        {
            this.oIndiCurrValueMap.clear();
            this.oIndiCurrValueMap = null;
        }
        if (null != this.oStGranList)
        {
            this.oStGranList.clear();
            this.oStGranList = null;
        }
        if (null != this.oLstGranularity)
        {
            this.oLstGranularity.clear();
            this.oLstGranularity = null;
        }
        if (null != this.oComponentList)
        {
            this.oComponentList.clear();
            this.oComponentList = null;
        }
        if (null != this.oDatasetMap)
        {
            this.oDatasetMap.clear();
            this.oDatasetMap = null;
        }

        if (null != this.indicatorRelativeMap)
        {
            this.indicatorRelativeMap.clear();
            this.indicatorRelativeMap = null;
        }
    }

    /**
     * @description This method restores Unit, Series selection
     */
    @Override
    public void resetUserSelection()
    {
        // Unit first, then area chart, so the restored series selection applies to the graph of
        // the restored unit.
        restoreUnit();
        restoreAreaChart();
    }

    public void restoreUnit()
    {
        // Set back previous unit user selection
        UserSelectionData userDataStore = UserSelectionData.getInstance();
        // The store's reset flag is set while restoring and cleared at the end.
        userDataStore.setResetUserSelection(true);
        String indicatorUnit = userDataStore.getSelectedIndiUnit(oCurrResInfo);

        // A stored unit is applied only if the user changed it and it is neither empty nor "All"
        // in any letter case.
        if (userDataStore.isIndiUnitChanged(oCurrResInfo) && !indicatorUnit.isEmpty() && !indicatorUnit.equalsIgnoreCase("All"))
        {
            m_indiUnitComboBox.setSelectedItem(indicatorUnit);
        }

        String strUnit = (String) m_indiUnitComboBox.getSelectedItem();

        // The axis is refitted only for a specific unit; "All" leaves it as drawn.
        if (null != strUnit && isIndiUnitSelected(strUnit))
        {
            updateGraphAxis(strUnit);
        }
        userDataStore.setResetUserSelection(false);
    }

    // restore the area chart using user data
    public void restoreAreaChart()
    {
        // Based on previous stored value select/deselect the area chart
        UserSelectionData userDataStore = UserSelectionData.getInstance();
        userDataStore.setResetUserSelection(true);
        int rowIndex = userDataStore.getAreaChartIndex(oCurrResInfo);

        // Check any changes in area chart series selection
        if (userDataStore.isAreaChartChanged(oCurrResInfo) && oCustomSettings.getDisplayMode() == 0
            && null != oLegendPanel)
        {
            final int rowSize = oLegendPanel.getLegendInformation().getModel().getRowCount();

            if (rowIndex < rowSize)
            {
                boolean indiSel = (Boolean) oLegendPanel.getLegendInformation().getModel().getValueAt(rowIndex, 0);

                // Only if area chart is selected then only make call for update
                if (indiSel)
                    oLegendPanel.getLegendInformation().selectAreaChart(rowIndex, true);
            }
        }
        userDataStore.setResetUserSelection(false);
    }

    /**
     * Getter for lblLabel
     * 
     * @return lblLabel
     */
    public JLabel getLbl_Label()
    {
        return this.oLblLabel;
    }

    /**
     * @description this method is used to set the LBL Label
     * @param lblLabel
     */
    public void setLbl_Label(JLabel lblLabel)
    {
        this.oLblLabel = lblLabel;
    }

    /**
     * @description This method is used to update reused tab panel
     */

    @Override
    public void updateDisplay()
    {
        // Without a data model nothing can be drawn, so the method returns after tracing.
        if (null == this.oDataQueryDataModel)
        {
            DebugTracer.trace("Null Template value");
            return;
        }

        int displayMode = oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings().getDisplayMode();
        if (1 == displayMode && DataQueryBITSUtil.isTIE_Kind(oCurrResInfo.getResTypeInfo().getResourceTypeId()))
        {
            // bar chart not supported for TIE kind resources
            removeAll();
            setLayout(new GridBagLayout());
            setNoBarChartSupported();
        }
        else
        {
            // After a rebuild the user's previous unit and area-chart choices are put back.
            createGraph();
            resetUserSelection();
        }
    }

    /**
     * @description this method is used for refersh the display
     */
    @Override
    public void refreshDisplay()
    {

        // Legend panel contents are refreshed before the charts are redrawn from its information.
        refreshLegendPanel();
        if (null != this.oLegendPanel)
        {
            oLegendPanel.getLegendInformation().drawCharts();
        }
    }

    /**
     * @description for Refresh the legend Panel
     */
    public abstract void refreshLegendPanel();

    /**
     * @return boolean true if time bucket is weekly
     */
    private boolean isWeeklyAggrMode()
    {
        // Time bucket 3 counts as weekly aggregation for the min/max check.
        return 3 == this.oCustomSettings.getTimeBucket();
    }

    /**
     * @param strTimeInfo
     *            time bucket name
     * @return default value for the selected time bucket
     */
    private GranularityModel getGranString(String strTimeInfo)
    {
        GranularityModel granularity = new GranularityModel();
        // "DAY" and "12 HOURS" keep the resource's own granularity; "CUSTOM" asks DataQueryUtil.
        if ("DAY".equals(strTimeInfo) || "12 HOURS".equals(strTimeInfo))
        {
            granularity = oCustomSettings.getGranularity(oCurrResInfo);
        }
        else if ("WEEK".equals(strTimeInfo))
        {
            // For "WEEK" and other named buckets, a granularity other than 1440 is replaced by the
            // bucket's default, e.g. "WEEK" with 15 gives the default of bucket 3, while 1440 is
            // kept.
            if (1440 != oCustomSettings.getGranularity(oCurrResInfo).getValue())
            {
                TimeBucketInfo timeBkt = new TimeBucketInfo();
                timeBkt.setId(3);
                granularity = timeBkt.getDefaultGranularity(timeBkt);
            }
            else
            {
                if (oCustomSettings.getGranularity(oCurrResInfo).getValue() < 60)
                {
                    if (null != oDataQueryDataModel.getIndicatorMap() && !oDataQueryDataModel.getIndicatorMap().isEmpty())
                    {
                        granularity = oCustomSettings.getGranularity(oCurrResInfo);
                    }
                    else
                    {
                        granularity.setValue(60);
                        granularity.setType(0);
                        granularity.setStrGran(DataQueryUtil.formatGranularity(granularity.getValue()));
                    }
                }
                else
                {
                    granularity = oCustomSettings.getGranularity(oCurrResInfo);
                }
            }
        }
        else if ("CUSTOM".equals(strTimeInfo))
        {
            granularity = DataQueryUtil.getGranularityModel(this.oCurrResInfo, oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings());
        }
        else
        {
            if (1440 != oCustomSettings.getGranularity(oCurrResInfo).getValue())
            {
                // The bucket id is looked up from the bucket name before its default granularity
                // is fetched.
                TimeBucketInfo timeBkt = new TimeBucketInfo();
                int timeBkdId = DataQueryUtil.getTimeBucketId(strTimeInfo);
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
     * creates dataset
     */
    public void iniDataSet()
    {
        
        DebugTracer.trace(1, getClass().getName(), "iniDataSet", "enter iniDataSet");

        // Same pipeline as createDataSet but reads from the model's cached query map instead of
        // querying; no exception is caught and the max/min legend flag is not reset from the
        // profile.
        m_strResourceId = this.oCurrResInfo.getResourceIdentifier();
        iResLogicId = this.oCurrResInfo.getLogicId();

        setGranularity();

        Map<Integer, Map<String, PerfQueryData>> dataQueryModelmap = this.oDataQueryDataModel.getQueryMap();
        // The map for this logic id is used without a null check, so the cache must already hold
        // an entry for the resource.
        Map<String, PerfQueryData> perfQueryData = dataQueryModelmap.get(iResLogicId);

        // The inner key combines timestamp and granularity, so the cached entry must have been
        // stored under the current settings.
        oPerfQuerydata = perfQueryData.get(DataQueryUtil.getTimeStampGranularity(oCustomSettings, oCurrResInfo));

        if (isDataAvailable(oPerfQuerydata))
        {
            if ((this.oPerfQuerydata.getPerfDataList().get(0)).isDummyPerfDataInserted())
            {
                this.oPerfQuerydata.getPerfDataList().get(0).setCollectionTime(this.oCustomSettings.getStartTime());
            }
            if (0 == this.oPerfQuerydata.getMaxPerfDataList().size() || 0 == this.oPerfQuerydata.getMinPerfDataList().size())
            {
                this.m_bIsAddMinMaxPanel = false;
                DebugTracer.trace(1, getClass().getName(), "iniDataSet", "No Min Max data ");
            }
            initGraphTitle();
            initTimeSeriesData();
        }
        DebugTracer.trace(1, getClass().getName(), "iniDataSet", "exit iniDataSet");
    }

    /**
     * @description set the mouse listener to the label
     */
    private void addMouseListerForHelpLink()
    {
        // The old listener is removed first so repeated no-data displays do not stack listeners on
        // the label.
        this.lblInformationMessage.removeMouseListener(this.mouseListener);
        this.lblInformationMessage.removeMouseMotionListener(this.mouseListener);
        this.mouseListener = new HelpLinkMouseInputAdapter(this);
        this.lblInformationMessage.addMouseListener(this.mouseListener);
        this.lblInformationMessage.addMouseMotionListener(this.mouseListener);
    }

    public ResourceDataXYChartPanel getResourceDataXYChartPanel()
    {
        return resourceDataXYChartPanel;
    }

    /**
     * @param graphBasic
     *            graph basic service
     */
    public void setGraphBasic(IGraphBasicService graphBasic)
    {
        this.graphBasic = graphBasic;
    }

    /**
     * @return IGraphBasicService
     */
    public IGraphBasicService getGraphBasic()
    {
        return graphBasic;
    }

    /**
     * Adapts granularity combo events to onGranularityChange; the checked PerfException is traced
     * rather than passed on to Swing.
     */
    private class GrnComboListener implements ActionListener
    {

        @Override
        public void actionPerformed(ActionEvent evt)
        {
            try
            {
                onGranularityChange(evt);
            }
            catch (PerfException e1)
            {
                DebugTracer.trace(e1);
            }
        }

    } // End of inner class

}
