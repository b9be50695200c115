package com.huawei.pms.realtimeperformance.view.monitorpanel.graph;

import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.realtimeperformance.common.util.RTPUtil;
import com.huawei.pms.realtimeperformance.model.IndicatorResourceMapInfo;
import com.huawei.pms.realtimeperformance.model.LegendTableEntry;
import com.huawei.pms.realtimeperformance.model.PerfValue;
import com.huawei.pms.realtimeperformance.model.RTPIndicatorInfo;
import com.huawei.pms.realtimeperformance.model.RTPMinMaxIndiValues;
import com.huawei.pms.realtimeperformance.model.RTPSessionInfo;
import com.huawei.pms.realtimeperformance.model.RTPSessionResource;
import com.huawei.pms.realtimeperformance.model.ResourceIndicatorData;
import com.huawei.pms.realtimeperformance.view.monitorpanel.DisplayAttributes;
import com.huawei.pms.xchart.model.TimeSeries;
import com.huawei.pms.xchart.model.XYDataset;
import com.huawei.pmsutility.common.PerfErrorCodes;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.knowm.xchart.internal.chartpart.Chart;

public class RTPMultiResGraphPanel extends RTPGraphPanel {

    private static final long serialVersionUID = -5377040535273320866L;

    private static final int WIDTH = 800;

    private static final int HEIGHT = 350;

    private static final int WIDTH1 = 200;

    private static final int HEIGHT1 = 350;

    private static final int NEW_SIZE = 5;

    private static final double RESIZE_WEIGHT = 0.8;

    private static final int HGAP = 5;

    private static final int VGAP = 5;

    private static final int WIDTH2 = 800;

    private static final int HEIGHT2 = 400;

    private PerfResourceMgr m_oResMgr = PerfResourceMgr.getInstance();

    List<IndicatorResourceMapInfo> indicatorResourceMapLst;

    /**
     * 31 * 1600 = 49,600, computed as a long.
     */
    private static final long AUTO_OFFSET = (long) 31 * 1600;

    /**
     * Error Code with respect to specific resource type which will be
     * initialized in notifyError API.
     */
    private long iErrorCode;

    /**
     * List of resources
     */
    private List<StResource> m_oStResource = null;

    /**
     * Constructor of the Graph Panel.
     *
     * @param aGraphMode set the chart view in MilliSecond or Hours Format
     * @param oSessionInfo SessionInfo Object with all session info.
     * @param oStResource selected list of Resources
     */
    public RTPMultiResGraphPanel(int aGraphMode, RTPSessionInfo oSessionInfo, List<StResource> oStResource) {
        m_oSessionInfo = oSessionInfo;
        m_oStResource = oStResource;
        int iModularity = m_oSessionInfo.getSessionAttributes().getModularity();

        // Initialize all member variables and GUI components
        initializeAll(iModularity, aGraphMode, m_oStResource);
        // Built from the session, then filtered to the selected resources when the series are
        // created.
        indicatorResourceMapLst = RTPUtil.getIndicatorResourceMapLst(m_oSessionInfo);

        // Initialize the X time series and add the data from the previous
        // range.
        initMultiResXTimeSeries(indicatorResourceMapLst);

        // Create the chart and add to the panel
        plotChart(aGraphMode);

        // Set the component name of the chart panel
        if (m_chartPanel != null) {
            m_chartPanel.setName(m_oResMgr.getResString("PMS_RTP_RTPGRAPHPANEL_m_chartPanel"));
        }

        // Evaluated after the series are filled, and decides between the error panel and the
        // graph.
        boolean isDataEmpty = isDataEmpty();

        // Create and add all the component to the panel.
        addComponents(isDataEmpty);
    }

    public List<IndicatorResourceMapInfo> getMultiResIndicator() {
        return indicatorResourceMapLst;
    }
    /**
     * This method will initialize all member variables and GUI components.
     *
     * @param iModularity Current modularity setting
     * @param aGraphMode - selected display mode
     * @param oStResource2 selected list of Resources
     */
    private synchronized void initializeAll(int iModularity, int aGraphMode, List<StResource> oStResource2) {

        // Intialize the GUI components
        iDisplayMode = aGraphMode;
        iGranularity = iModularity;

        // Create the resource name label.
        m_LabelResName = new JLabel();
        setResourceNameLable(iErrorCode);
        m_LabelResName.setName(m_oResMgr.getResString("PMS_RTP_RTPGRAPHPANEL_m_LabelResName"));

        m_LegendPanel = new MultiResLegendPanel(this, m_oSessionInfo, oStResource2);
        m_LegendPanel.setName(m_oResMgr.getResString("PMS_RTP_RTPGRAPHPANEL_m_LegendPanel"));
    }
    /*************************************
     * This API will returns whether selected Resources contains any data or
     * not.
     *
     *************************************/
    private boolean isDataEmpty() {
        return RTPUtil.isDataEmpty(m_oSessionInfo);
    }

    /**
     * This function creates the xtime series map with mode as
     * MODE_MULTI_RESOURCE. The map has the Key as the indicator unit and the
     * value is a XYDataseries in X Chart format. Each DataSeries has n number
     * of time series based on the selected indicators units.
     *
     * @return - the map of the xchart DataSeries For the MODE_MULTI_RESOURCE
     * mode.
     */
    private Map<String, XYDataset> initMultiResXTimeSeries(List<IndicatorResourceMapInfo> rtpIndicatorInfos) {
        // A TreeMap keeps one dataset per unit, ordered by unit string. The field is reset even
        // when the method returns early.
        dataSetIndicatorUnitMap = new TreeMap<String, XYDataset>();

        XYDataset oXYDataset = null;
        TimeSeries oTimeSeries = null;
        IndicatorResourceMapInfo oRTPIndicatorInfo = null;
        String indiUnit = null;

        List<IndicatorResourceMapInfo> lsIndicatorResourceMapInfo = null;

        if (null == m_oSessionInfo) {
            return new TreeMap<String, XYDataset>();
        }

        lsIndicatorResourceMapInfo = new ArrayList<IndicatorResourceMapInfo>();

        for (IndicatorResourceMapInfo irmi : rtpIndicatorInfos) {
            // Only indicators of the resources selected for this panel get a series. This relies
            // on StResource equality.
            if (m_oStResource.contains(irmi.getResourceInfo())) {
                lsIndicatorResourceMapInfo.add(irmi);
            }
        }

        Iterator<IndicatorResourceMapInfo> itr = lsIndicatorResourceMapInfo.iterator();

        // For all the selected IndicatorInfo.
        while (itr.hasNext()) {
            oRTPIndicatorInfo = itr.next();

            // Retrieve the indicator unit for the indicator.
            indiUnit = oRTPIndicatorInfo.getIndiUnit();

            // Check in to the map if the mapHasIndicatorUnit.
            oXYDataset = dataSetIndicatorUnitMap.get(indiUnit);
            // Indicators with the same unit share one dataset, so each unit maps to exactly one
            // XYDataset.
            oXYDataset = (null == oXYDataset) ? new XYDataset() : oXYDataset;

            // Create new time series for the indicator
            oTimeSeries = createMultiResXSeries(oRTPIndicatorInfo);
            oXYDataset.addSeries(oTimeSeries);
            dataSetIndicatorUnitMap.put(indiUnit, oXYDataset);
        }

        // Add the data for the all the time series.
        List<RTPSessionResource> sessionResources = m_oSessionInfo.getResourceList();
        // for each resources
        ResourceIndicatorData resIndiData;
        for (RTPSessionResource oSessionRes : sessionResources) {
            // Data already stored for every session resource is pushed into the series. This also
            // covers resources without a series, whose indicators are skipped in
            // addDataToTimeseries.
            resIndiData = m_oSessionInfo.getPerfDataForResource(oSessionRes.getResourceInfo().getResID());
            addDataToTimeseries(resIndiData);// to add data to chart
        }
        return dataSetIndicatorUnitMap;
    }

    private TimeSeries createMultiResXSeries(IndicatorResourceMapInfo resourceMapInfo) {
        // The series name is "default-<resID>-<indiID>", for example "default-R1-7".
        // setSeriesVisible builds the same string to find the series, so the two formats must stay
        // identical.
        final StringBuilder seriesName = new StringBuilder("default-").append(resourceMapInfo.getResourceInfo().getResID()).append("-").append(resourceMapInfo.getIndiID());
        final TimeSeries otimeSeries = new TimeSeries(seriesName.toString(), iGranularity);
        // The key is the map info itself, which lets recolouring and lookups recover the indicator
        // from the series.
        otimeSeries.setKey(resourceMapInfo);
        otimeSeries.setResID(resourceMapInfo.getResourceInfo().getResID());
        // The session buffer size caps how many points each series keeps.
        otimeSeries.setMaximumItemCount(m_oSessionInfo.getSessionAttributes().getBufferSize());
        return otimeSeries;
    }

    /**
     * This function will add the latest data of perfvalue into the particular
     * chart series.
     */

    @Override
    public void addDataToTimeseries(ResourceIndicatorData aIndiData) {

        List<String> oListIndiIds = aIndiData.getIndicatorIds();
        Iterator<String> itr = oListIndiIds.iterator();
        String strId = null;

        TimeSeries oTimeSeries = null;
        HashMap<TimeSeries, List<PerfValue>> seriesValueMap = new HashMap<TimeSeries, List<PerfValue>>();
        String resId = aIndiData.getResourceId();
        List<PerfValue> listLatestIndiVals;
        while (itr.hasNext()) {
            strId = itr.next();
            // Series are looked up by "<resourceId>_<indicatorId>". Indicators without a series
            // are skipped.
            oTimeSeries = getXSeriesByIndiID(resId + "_" + strId);
            if (null == oTimeSeries) {
                // No corresponding time series for the indicator
                // ID.
                continue;
            }
            listLatestIndiVals = aIndiData.getPerfValuesForIndicator(strId);
            // An indicator with no value list is left out of the map, and its series is not
            // touched in this update.
            if (null != listLatestIndiVals) {
                seriesValueMap.put(oTimeSeries, listLatestIndiVals);
            }
        }

        // Update the related time series.
        m_ResourceIndicatorData = aIndiData;

        // Passing false sends every series through handlerTimeSeries instead of plain appending.
        addTimesSeriesInBulk(aIndiData, seriesValueMap, false, m_oSessionInfo.getIntializeTime());
    }

    /**
     * This function set the properties of the xchart based on Colour,Display
     * Type SHOW_LINE, SHOW_BAR or SHOW_LINE_AND_BAR
     *
     *
     */
    @Override
    public void updateDisplayOfGraph(DisplayAttributes oDispAttributes) {
        for (Map.Entry<String, XYDataset> unit2SeriesEntry : dataSetIndicatorUnitMap.entrySet()) {
            XYDataset xyDataset = unit2SeriesEntry.getValue();
            for (TimeSeries timeSeries : xyDataset.getXTimeseriesList()) {
                IndicatorResourceMapInfo indicator = (IndicatorResourceMapInfo) timeSeries.getKey();
                List<LegendTableEntry> lTableEntry = m_LegendPanel.getLegendTableModel().getLegendEntryList();

                for (LegendTableEntry legendTableEntry : lTableEntry) {
                    IndicatorResourceMapInfo val = (IndicatorResourceMapInfo) legendTableEntry.getValue();
                    // Entries match on both resource ID and indicator ID. The legend colour is
                    // copied onto the legend value and the series key, and that series is redrawn.
                    if (val.getResourceInfo().getResID().equals(indicator.getResourceInfo().getResID()) && val.getIndiID() == indicator.getIndiID()) {
                        val.setOColor(legendTableEntry.getColor());
                        indicator.setOColor(legendTableEntry.getColor());
                        timeSeries.setKey(indicator);
                        getGraphBasic().updateXChart(timeSeries);
                    }
                }
            }
        }
        // Background colour and grid are applied once, after every series has been recoloured.
        getGraphBasic().updateDisplayOfGraph(m_oSessionInfo.getDisplayAttributes().getColor(), m_oSessionInfo.getDisplayAttributes().isShowGrid());

    }

    /**
     * This function will update the cached max and min values of readable
     * format data to be displayed on GUI and also updates the actual max and
     * min value for a particular indicator.
     *
     */
    private void updateTimeSeriesMaxMinValue(RTPIndicatorInfo l_RTPIndicatorInfo, RTPMinMaxIndiValues aIndiMinMax) {

        try {

            Double preMaxValue;
            Double preMinValue;

            String strPreMaxValue = l_RTPIndicatorInfo.getStrMaxValue();
            // A null, "--" or "NA" string means no earlier maximum, so the current display value
            // is taken as is.
            if (null != strPreMaxValue && !strPreMaxValue.equalsIgnoreCase("--") && !strPreMaxValue.equalsIgnoreCase("NA")) {
                preMaxValue = Double.parseDouble(strPreMaxValue);
                if (aIndiMinMax.getCurrMax() > preMaxValue) {
                    // Display the max field in Readable format i.e., "1.405
                    // GHz"
                    l_RTPIndicatorInfo.setStrMaxValue(aIndiMinMax.getCurrMaxDisplayValue());
                }
            } else {
                l_RTPIndicatorInfo.setStrMaxValue(aIndiMinMax.getCurrMaxDisplayValue());
            }

            // Min Max Values
            String strPreMinValue = l_RTPIndicatorInfo.getStrMinValue();
            if (null != strPreMinValue && !strPreMinValue.equalsIgnoreCase("--") && !strPreMinValue.equalsIgnoreCase("NA")) {
                preMinValue = Double.parseDouble(strPreMinValue);
                if (aIndiMinMax.getCurrMin() < preMinValue) {
                    l_RTPIndicatorInfo.setStrMinValue(aIndiMinMax.getCurrMinDisplayValue());
                }
            } else {
                l_RTPIndicatorInfo.setStrMinValue(aIndiMinMax.getCurrMinDisplayValue());
            }
        } catch (Exception e) {
            DebugTracer.trace("Exception in updating the Time Series Min Max Value");
            DebugTracer.trace(e);
        }
    }

    /**
     * This function will normalize the given array of data for actual data
     * values.
     *
     * @param aTimeSeries - The timeseries to be updated with the array.
     * @param aListValueForTimeSeries - List of data to be set in to the timeseries.
     * @param aMax - Magnitude used for normalizing the array.
     */

    private void normalizeTimeSeriesValues(TimeSeries aTimeSeries, List<PerfValue> aListValueForTimeSeries, Double aMax) {

        // Locks on the list itself, so code that locks the same list cannot change it during the
        // re-plot.
        synchronized (aListValueForTimeSeries) {

            int size = aListValueForTimeSeries.size();

            if (0 == size) {
                return;
            }

            // The series is cleared before the full list is re-added, so earlier points are not
            // duplicated. An empty list returns before this and leaves the series unchanged.
            aTimeSeries.clear();

            PerfValue aPerfVal = null;

            for (int i = 0; i < size; i++) {

                aPerfVal = aListValueForTimeSeries.get(i);

                // The first null element ends the pass. Points added before it stay, and the later
                // ones are dropped.
                if (null == aPerfVal) {
                    return;
                }

                addIndiDataToSeries(aTimeSeries, aPerfVal, aMax);
            }
        }
    }

    /**
     * This function updates the min and max values of the indicator bound to
     * the time series and adds the given values to it, either as new data
     * items or by normalizing the complete data of the indicator.
     *
     * @param resourceIndicatorData - data of the resource.
     * @param timeSeries - The timeseries to be updated.
     * @param listValueForTimeSeries - values to be added.
     * @param isCreateNew - whether the values are added as new data items.
     */
    private void addIndiDataToSeries(final ResourceIndicatorData resourceIndicatorData, final TimeSeries timeSeries, final List<PerfValue> listValueForTimeSeries, final boolean isCreateNew) {

        String strIndiKey = "";
        Object keyObject = timeSeries.getKey();
        if (keyObject instanceof IndicatorResourceMapInfo) {
            IndicatorResourceMapInfo oIndicatorMapInfo = (IndicatorResourceMapInfo) keyObject;
            strIndiKey = oIndicatorMapInfo.getIndicatorKeyExt();
        }
        if (keyObject instanceof RTPIndicatorInfo) {
            RTPIndicatorInfo rtpIndicatorInfo = (RTPIndicatorInfo) keyObject;
            final List<PerfValue> completeListData = resourceIndicatorData.getPerfValuesForIndicator(strIndiKey);
            final RTPMinMaxIndiValues aIndiMinMax = resourceIndicatorData.getRTPMaxMinIndiValue(strIndiKey);
            // The absolute maximum is the scale for every point added in this call.
            final Double maxIndiVal = aIndiMinMax.getCurrAbsMax();
            updateTimeSeriesMaxMinValue(rtpIndicatorInfo, aIndiMinMax);

            if (isCreateNew) {
                addDataItems(timeSeries, listValueForTimeSeries, maxIndiVal);
            } else {
                handlerTimeSeries(timeSeries, listValueForTimeSeries, completeListData, aIndiMinMax, maxIndiVal);
            }
        }
    }

    @Override
    protected void addIndiDataToSeries(final TimeSeries timeSeries, final PerfValue perfValue, final Double perfValueMax) {

        final Calendar collectionTime = Calendar.getInstance();
        collectionTime.setTimeInMillis(perfValue.getCollectionTime());
        // Milliseconds are dropped, so points collected within the same second share one
        // timestamp. For example, 12:00:05.734 is plotted at 12:00:05.000.
        collectionTime.set(Calendar.MILLISECOND, 0);
        final Date timeDate = collectionTime.getTime();

        Double doubleValue = null;
        Object objVal = perfValue.getValue();
        // Values that DataQueryUtil flags as error markers are turned into null.
        // String.valueOf(null) is "null", Double.valueOf then throws NumberFormatException, and
        // the point is added with a null value instead of the marker number.
        if (objVal != null && (DataQueryUtil.isAnErrorValue(String.valueOf(objVal), -1.879048191E09) || DataQueryUtil.isAnErrorValue(String.valueOf(objVal), -1.879048192E09))) {
            objVal = null;
        }
        try {
            doubleValue = Double.valueOf(String.valueOf(objVal));
        } catch (final NumberFormatException e) {
            DebugTracer.trace(e);
        }
        updateXchartTimeSeries(timeSeries, perfValueMax, timeDate, doubleValue);
    }

    private void handlerTimeSeries(final TimeSeries timeSeries, final List<PerfValue> listValueForTimeSeries, final List<PerfValue> completeListData, final RTPMinMaxIndiValues aIndiMinMax, final Double maxIndiVal) {
        // When hasMagnitudeOfMaxChanged is true, the complete stored history is re-plotted.
        // Otherwise only the new values are appended.
        if (aIndiMinMax.hasMagnitudeOfMaxChanged()) {
            normalizeTimeSeriesValues(timeSeries, completeListData, maxIndiVal);
        } else {
            addDataItems(timeSeries, listValueForTimeSeries, maxIndiVal);
        }
    }

    private void updateXchartTimeSeries(final TimeSeries timeSeries, final Double perfValueMax, final Date timeDate, final Double doubleValue) {
        Double newDoubleValue;
        // Unless every unit is selected, values go onto the series as they are. Percentage scaling
        // happens only in the all-units view.
        if (!m_LegendPanel.isAllUnitSelected()) {
            timeSeries.addData(timeDate, doubleValue);
            getGraphBasic().updateXChart(timeSeries);
        } else {
            Object keyObject = timeSeries.getKey();
            // In the all-units branch, a series whose key is not an RTPIndicatorInfo receives no
            // point at all.
            if (keyObject instanceof RTPIndicatorInfo) {
                String indiUnit = ((RTPIndicatorInfo) keyObject).getIndiUnit();
                // Values whose unit compares equal to "%" under the default-locale Collator are
                // already percentages and are kept unscaled.
                if (Collator.getInstance().compare(indiUnit, "%") == 0) {
                    newDoubleValue = doubleValue;
                } else {
                    // A null value, or a missing or zero maximum, is plotted unscaled, so the
                    // division never runs with a zero divisor.
                    if (null == doubleValue || perfValueMax == null || perfValueMax.doubleValue() == 0) {
                        newDoubleValue = doubleValue;
                    } else {
                        // Normalize the value as a percentage of the maximum
                        newDoubleValue = (doubleValue / perfValueMax) * 100;

                    }
                }
                timeSeries.addData(timeDate, newDoubleValue);
                getGraphBasic().updateXChart(timeSeries);
            }
        }
    }

    /*************************************
     * This function will set the name of the resources on the top of the
     * graph.
     *
     * @param aErrorCode Current error code.
     *************************************/
    private synchronized void setResourceNameLable(long aErrorCode) {
        m_LabelResName.setText(m_oResMgr.getResString("MultiResource"));

        if (aErrorCode != 0) {
            setErrorLabel(aErrorCode);
        } else {
            setDefaultLabel();
        }
        m_LabelResName.repaint();
    }

    /*************************************
     * This function will set the resource label in with default color and
     * font.
     *************************************/
    private synchronized void setDefaultLabel() {
        m_LabelResName.setForeground(Color.black);
        int fontSize = 12;
        // Locales whose country contains "CN" get a different font family. All other locales get
        // the same size in the other family.
        if (ResourceMng.getInstance().getLocale().getCountry().contains("CN")) {
            m_LabelResName.setFont(new Font("microsoft yahei", Font.PLAIN, fontSize));
        } else {
            m_LabelResName.setFont(new Font("HuaweiSans", Font.PLAIN, fontSize));
        }

        m_LabelResName.setHorizontalAlignment(SwingConstants.CENTER);
    }

    /*************************************
     * This function will set the resource label in with error color, font and
     * error message in the label.
     *
     * @param aErrorCode Current error code.
     *************************************/
    private synchronized void setErrorLabel(long aErrorCode) {
        m_LabelResName.setOpaque(true);
        // The error message replaces the resource title set just before.
        m_LabelResName.setText(" : " + PerfErrorCodes.getErrorMsg(aErrorCode));
        m_LabelResName.setForeground(Color.RED);

        int fontSize = 12;
        if (ResourceMng.getInstance().getLocale().getCountry().contains("CN")) {
            m_LabelResName.setFont(new Font("microsoft yahei", Font.BOLD, fontSize));
        } else {
            m_LabelResName.setFont(new Font("HuaweiSans", Font.BOLD, fontSize));
        }
        m_LabelResName.setHorizontalAlignment(SwingConstants.CENTER);
    }

    /**************************************************
     * This method will add all the components into the Graph Panel, or only
     * the error label if there is an error and no data.
     ***************************************************/
    private void addComponents(boolean isDataEmpty) {

        // The error-only panel is used only when an error code is set and there is no data. With
        // data, the graph stays and the error is shown in the label.
        if ((0L != iErrorCode) && (isDataEmpty)) {
            buildErrorPanel();
        } else {
            buildGraphPanel();
        }
    }

    /***************************************************************************
     * Adds the error label in the center of the GraphPanel.
     **************************************************************************/
    private synchronized void buildErrorPanel() {
        // Components are removed first, so rebuilding never stacks a second copy.
        removeAll();
        setLayout(new BorderLayout(HGAP, VGAP));

        // Setting proper height and width for the panel
        setPreferredSize(new Dimension(WIDTH2, HEIGHT2));

        add(m_LabelResName, BorderLayout.CENTER);
    }

    /***************************************************************************
     * Adds the resource name label and the chart on the left and the legend
     * on the right of a split pane.
     **************************************************************************/

    @Override
    public synchronized void buildGraphPanel() {
        // Components are removed first, so the split pane is not added twice on a rebuild.
        removeAll();
        setLayout(new BorderLayout());

        JPanel oLeftPanel = new JPanel();
        oLeftPanel.setLayout(new BorderLayout());

        // Add the name of the resources on the Top of the Graph
        oLeftPanel.add(m_LabelResName, BorderLayout.NORTH);
        m_chartPanel.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        oLeftPanel.add(m_chartPanel, BorderLayout.CENTER);
        // setting proper height and width for the chartPanel
        oLeftPanel.setPreferredSize(new Dimension(WIDTH, HEIGHT));

        m_LegendPanel.setPreferredSize(new Dimension(WIDTH1, HEIGHT1));

        // Add the legend panel on the right.
        m_oSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
        m_oSplitPane.setDividerSize(NEW_SIZE);
        // With a weight of 0.8, the chart side gets 80% of any extra width and the legend gets
        // 20%.
        m_oSplitPane.setResizeWeight(RESIZE_WEIGHT);
        m_oSplitPane.setLeftComponent(oLeftPanel);
        m_oSplitPane.setRightComponent(m_LegendPanel);

        add(m_oSplitPane, BorderLayout.CENTER);

    }

    @Override
    public void setChartTitle() {
        // No title is set until a chart exists.
        if (m_chartPanel.getChart() != null)
            m_chartPanel.getChart().setTitle(PerfResourceMgr.getInstance().getResString("MultiResource"));

    }

    @Override
    public void setSeriesVisible(PerfIndicatorInfo aIndiInfo, boolean isVisible) {
        // This must match the name format used in createMultiResXSeries, or no series is toggled.
        final StringBuilder seriesName = new StringBuilder("default-").append(((IndicatorResourceMapInfo) aIndiInfo).getResourceInfo().getResID()).append("-").append(aIndiInfo.getIndiID());
        getGraphBasic().enableSeriesByUnit(seriesName.toString(), isVisible);

    }
    @Override
    public void setRTPColour(PerfIndicatorInfo aIndiInfo, Color aColor, boolean updateTableColor) {
        IndicatorResourceMapInfo inputInfo = (IndicatorResourceMapInfo) aIndiInfo;
        m_LegendPanel.updateAppliedColor(aIndiInfo, aColor);
        // When false, the legend table colours are left alone, but matching series are still
        // recoloured below.
        if (updateTableColor) {
            List<LegendTableEntry> lTableEntry = m_LegendPanel.getLegendTableModel().getLegendEntryList();

            for (LegendTableEntry legendTableEntry : lTableEntry) {
                IndicatorResourceMapInfo val = (IndicatorResourceMapInfo) legendTableEntry.getValue();
                if (val.getResourceInfo().getResID().equals(inputInfo.getResourceInfo().getResID())
                    && val.getIndiID() == inputInfo.getIndiID()) {
                    legendTableEntry.setColor(aColor);
                }
            }
        }

        for (final Map.Entry<String, XYDataset> unit2SeriesEntry : dataSetIndicatorUnitMap.entrySet()) {
            XYDataset XYDataset1 = unit2SeriesEntry.getValue();
            for (final TimeSeries timeSeries : XYDataset1.getXTimeseriesList()) {
                IndicatorResourceMapInfo val = (IndicatorResourceMapInfo) timeSeries.getKey();
                // The same resource-and-indicator match as in updateDisplayOfGraph decides which
                // series take the new colour.
                if (inputInfo.getResourceInfo().getResID().equals(val.getResourceInfo().getResID())
                    && val.getIndiID() == inputInfo.getIndiID()) {
                    val.setOColor(aColor);
                    timeSeries.setKey(val);
                    getGraphBasic().updateXChart(timeSeries);
                }
            }
        }
    }

    @Override
    public synchronized void updateDisplayMode(int adisplayMode) {
        super.iDisplayMode = adisplayMode;
        plotChart(adisplayMode);

        // Refresh the resource label after the display mode has changed.
        setResourceNameLable(iErrorCode);
        // After the chart is re-plotted in the new mode, every indicator is selected again in the
        // legend.
        m_LegendPanel.makeAllIndicatorsSelected();
    }

    @Override
    public synchronized int getDisplayMode() {
        return super.iDisplayMode;
    }

    @Override
    public Chart<?, ?> getChart() {
        return  m_chartPanel.getChart();
    }

    /**
     * This function set the Resource Label on the top of the chart based on
     * Error Code.
     *
     * @param aErrorCode Error code for corresponding Error
     */
    @Override
    public void notifyError(long aErrorCode) {
        // The code is stored before the label is refreshed, so later rebuilds and mode changes see
        // the same error.
        iErrorCode = aErrorCode;
        setResourceNameLable(iErrorCode);
    }

    /**
     * This function will return the all the resources correspond to the
     * current instance of the legend panel.
     *
     * @return :List all the resources.
     */
    public List<StResource> getResourceList() {
        return m_oStResource;
    }

    public void addTimesSeriesInBulk(final ResourceIndicatorData indiData, final Map<TimeSeries, List<PerfValue>> seriesValueMap, final boolean isNew, final Calendar prevIntializeTime) {

        // The series and legend updates are queued on the Swing event thread, so they run after
        // this call returns. The map is built on the caller's thread and read later on the event
        // thread.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                DebugTracer.trace(1, this.getClass().getName(), "addTimesSeriesInBulk ", "PMS Thread --> Enter updating the max data model thread");
                try {
                    final Set<Map.Entry<TimeSeries, List<PerfValue>>> entrySet = seriesValueMap.entrySet();
                    final Iterator<Map.Entry<TimeSeries, List<PerfValue>>> itr = entrySet.iterator();
                    while (itr.hasNext()) {
                        final Map.Entry<TimeSeries, List<PerfValue>> entry = itr.next();
                        final List<PerfValue> listLatestIndiVals = entry.getValue();
                        final TimeSeries oTimeSeries = entry.getKey();
                        // Update the timeseries in adding the indicator single data
                        // or for creating new timeseries.
                        addIndiDataToSeries(indiData, oTimeSeries, listLatestIndiVals, isNew);
                        // The legend maxima are refreshed after every series, not once per batch.
                        m_LegendPanel.updateMaxDataInModel();
                    }
                } catch (Exception e) {
                    DebugTracer.trace(e);
                }
                DebugTracer.trace(1, this.getClass().getName(), "addTimesSeriesInBulk ", "PMS Thread -->  Exit updating the max data model thread");
            }
        });

    }
}
