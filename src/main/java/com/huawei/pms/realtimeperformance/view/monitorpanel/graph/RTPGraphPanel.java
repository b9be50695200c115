/*
 * Shows one resource's real-time performance data as a line or bar chart beside a legend panel,
 * under a label that carries the resource name and any error message. The constructor builds state
 * in a fixed order. initializeAll sets the fields, label, legend and date-tick count.
 * initAllXTimeSeries creates one TimeSeries per indicator, grouped into one XYDataset per unit in
 * dataSetIndicatorUnitMap. plotChart turns those datasets into a chart panel, and addComponents
 * lays it out. New data goes through addDataToTimeseries and addSeriesInBulk, which on the Swing
 * event thread trims idle series to the visible time window and then appends the new values
 * through addDataItems and addIndiDataToSeries. setToNull releases everything; any update still
 * queued then returns early.
 */
package com.huawei.pms.realtimeperformance.view.monitorpanel.graph;

import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.realtimeperformance.common.util.RTPGraphUtil;
import com.huawei.pms.realtimeperformance.common.util.RTPUtil;
import com.huawei.pms.realtimeperformance.controller.IGraphBasic;
import com.huawei.pms.realtimeperformance.controller.RTPBarChartImpl;
import com.huawei.pms.realtimeperformance.controller.RTPCommUtil;
import com.huawei.pms.realtimeperformance.controller.RTPLineChartImpl;
import com.huawei.pms.realtimeperformance.controller.RTPManager;
import com.huawei.pms.realtimeperformance.controller.RTPShakeHandThread;
import com.huawei.pms.realtimeperformance.model.IndicatorResourceMapInfo;
import com.huawei.pms.realtimeperformance.model.LegendTableEntry;
import com.huawei.pms.realtimeperformance.model.LegendTableModel;
import com.huawei.pms.realtimeperformance.model.PerfValue;
import com.huawei.pms.realtimeperformance.model.RTPExtendedSession;
import com.huawei.pms.realtimeperformance.model.RTPIndicatorInfo;
import com.huawei.pms.realtimeperformance.model.RTPMinMaxIndiValues;
import com.huawei.pms.realtimeperformance.model.RTPSessionInfo;
import com.huawei.pms.realtimeperformance.model.RTPSessionResource;
import com.huawei.pms.realtimeperformance.model.ResourceIndicatorData;
import com.huawei.pms.realtimeperformance.view.monitorpanel.DisplayAttributes;
import com.huawei.pms.xchart.model.TimeSeries;
import com.huawei.pms.xchart.model.XYDataset;
import com.huawei.pmsutility.common.PerfErrorCodes;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.view.GraphPanel;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.stream.Collectors;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

import org.apache.commons.collections4.CollectionUtils;
import org.knowm.xchart.XChartPanel;
import org.knowm.xchart.internal.chartpart.Chart;

/**
 ******************************************************************************************
 * Description : This is the panel which holds the graph and the legend panel for plotting
 * real time performance data.
 ******************************************************************************************
 */
public class RTPGraphPanel extends GraphPanel {
    /**
     * Constant variable - serialVersionUID
     */
    private static final long serialVersionUID = 5975500560204576592L;
    /**
     * Constant variable - WIDTH
     */
    private static final int WIDTH = 600;
    /**
     * Constant variable - HEIGHT
     */
    private static final int HEIGHT = 350;
    /**
     * Constant variable - WIDTH1
     */
    private static final int WIDTH1 = 200;
    /**
     * Constant variable - HEIGHT1
     */
    private static final int HEIGHT1 = 350;
    /**
     * Constant variable - NEW_SIZE
     */
    private static final int NEW_SIZE = 5;
    /**
     * Constant variable - VALUE
     */
    private static final double VALUE = 0.4;
    /**
     * Constant variable - NEW_SIZE1
     */
    private static final int NEW_SIZE1 = 5;
    /**
     * Constant variable - VALUE1
     */
    private static final double VALUE1 = 0.9;
    /**
     * Variable to hold the boolean value of RTP DST change
     */
    private boolean bDSTChangeHappended = false;
    /**
     * Boolean to represent whether the RTP graph panel is displaying multiple Y axis
     */
    private boolean isMultiYAxis;
    /**
     *  Field m_LabelResName
     */
    protected JLabel m_LabelResName = null;
    /**
     *  Field m_LegendPanel
     */
    protected LegendPanel m_LegendPanel = null;
    /**
     *  Field m_chartPanel
     */
    protected XChartPanel<?> m_chartPanel = null;
    /**
     * Graph to display RTP performance data
     */
    private IGraphBasic graphBasic ;
    /**
     *  Field m_oSplitPane
     */
    protected JSplitPane m_oSplitPane;
    /**
     *  Field iDisplayMode
     */
    protected int iDisplayMode = 0;
    /**
     * Used only to look up localized suffixes for the Swing component names built from the
     * resource name.
     */
    private PerfResourceMgr m_oResMgr = PerfResourceMgr.getInstance();

    /**
     * Field - oStResource
     */
    private StResource m_oStResource = null;
    /**
     *  Field listRTPIndicatorInfo
     */
    private List<RTPIndicatorInfo> m_listRTPIndicatorInfo = null;
    /*
     * To the store the current modularity selected for the graph panel
     */
    protected int iGranularity = 0;
    /**
     * Current status of the resource
     */
    private long iErrorCode ;
    /**
     * Performance data of the resource
     */
    protected transient ResourceIndicatorData m_ResourceIndicatorData = null;
    /**
     * Reference of RTPSessionInfo
     */
    protected transient RTPSessionInfo m_oSessionInfo = null;
    /**
     * A Map to hold the XYDataSet for different units
     */
    protected Map<String, XYDataset> dataSetIndicatorUnitMap = null;
    /**
     * Last value of the previous batch given to addDataItems; each value of the next batch is
     * checked against its time for a daylight-saving change. Read and written only while holding
     * this panel's lock.
     */
    private PerfValue prevPerfVal = null ;

    /**
     * Maps each indicator group id to the last error code reported for it, or null while that
     * group has not reported since the last reset by populateIndiGrpInfo.
     */
    private Map<Integer, Integer> oIndiGrpIDMap = new HashMap<Integer, Integer>();

    /**
     * default Constructor
     */
    protected RTPGraphPanel() {
    }

    /**
     * Public Constructor
     *
     * @param aModularity int
     * @param aGraphMode int
     * @param aStResource StResource
     * @param aResourceIndicatorData ResourceIndicatorData
     * @param aListRTPIndicatorinfo List<RTPIndicatorInfo>
     * @param aErrorCode long
     * @param oSessionInfor RTPSessionInfo
     * @throws PerfException if the resource is null
     */
    public RTPGraphPanel(int aModularity, int aGraphMode, StResource aStResource,
                         ResourceIndicatorData aResourceIndicatorData,
                         List<RTPIndicatorInfo> aListRTPIndicatorinfo, long aErrorCode, RTPSessionInfo oSessionInfor)
            throws PerfException {
        // The resource check comes after the superclass constructor, so a null resource fails
        // before any field is set; the session info passed in must not be null either, as it is
        // dereferenced right after.
        super();
        if (aStResource == null) {
            throw new PerfException("oStResource is null");
        }

        m_oSessionInfo = oSessionInfor;
        // The session must hold a resource entry for this resource id, otherwise the isMultiYAxis
        // call has nothing to read from.
        isMultiYAxis = m_oSessionInfo.getSessionResourceForId(aStResource.getResID()).isMultiYAxis();
        // Set before initializeAll because that method colours the resource label from iErrorCode.
        iErrorCode = aErrorCode;
        m_ResourceIndicatorData = aResourceIndicatorData;
        // Order matters: initializeAll creates the empty dataset map and the legend,
        // initAllXTimeSeries fills the map, plotChart builds the chart from the filled map, and
        // addComponents needs both the chart panel and the legend.
        initializeAll(aModularity, aGraphMode, aStResource, aListRTPIndicatorinfo);
        initAllXTimeSeries(m_listRTPIndicatorInfo);

        plotChart(aGraphMode);
        if (m_chartPanel != null && m_oStResource != null) {
            // The component name is the resource name plus a localized suffix, so each panel's
            // chart can be told apart by name.
            m_chartPanel.setName(
                m_oStResource.getResName() + m_oResMgr.getResString("PMS_RTP_RTPGRAPHPANEL_m_chartPanel"));
        }
                
        DebugTracer.trace("isMultiYAxis is " + isMultiYAxis);
        addComponents();
    }

    /**
     * Function initializeAll
     *
     * @param aModularity int
     * @param agraphMode int
     * @param aStResource StResource
     * @param aListRTPIndicatorinfo List<RTPIndicatorInfo>
     */
    private synchronized void initializeAll(int aModularity, int agraphMode, StResource aStResource,
                                            List<RTPIndicatorInfo> aListRTPIndicatorinfo) {
        // Synchronized so these fields are not seen half set by the other synchronized methods
        // that read the label and display mode.
        iDisplayMode = agraphMode;
        iGranularity = aModularity;
        m_oStResource = aStResource;

        // A TreeMap keyed by unit string, so datasets are always visited in sorted unit order,
        // e.g. "%" before "bit/s".
        dataSetIndicatorUnitMap = new TreeMap<String, XYDataset>();
        m_listRTPIndicatorInfo = aListRTPIndicatorinfo;

        // Must run after the indicator list is stored, as it reads m_listRTPIndicatorInfo to seed
        // the group error map.
        populateIndiGrpInfo();

        m_LabelResName = new JLabel(m_oStResource.getResName());

        setResourceNameLabel(iErrorCode);
        m_LabelResName.setName(m_oStResource.getResName() + m_oResMgr.getResString("PMS_RTP_RTPGRAPHPANEL_m_LabelResName"));
        
        
        
        // The same reAlign flag also makes buildGraphPanel stack the legend above the chart
        // instead of beside it.
        if (m_oSessionInfo.isReAlign()) {
            m_LegendPanel = new CustomizedLegendPanel(this, m_listRTPIndicatorInfo, m_oSessionInfo);
        } else {
            m_LegendPanel = new LegendPanel(this, m_listRTPIndicatorInfo, m_oSessionInfo);
        }
        m_LegendPanel.setName(m_oStResource.getResName() + m_oResMgr.getResString("PMS_RTP_RTPGRAPHPANEL_m_LegendPanel"));

        // The date-tick count stored on the session is read later by plotChart,
        // initAllXTimeSeries, addDataItems and the trimming window in cleanInvalidValues.
        int maxDateTicket = getMaxLabelCount();
        m_oSessionInfo.setDateTicket(maxDateTicket);
    }

    /**
     * Resets the map to one null entry per distinct group id in the indicator list; duplicates
     * collapse, so groups [3, 3, 7] give {3=null, 7=null}.
     */
    private void populateIndiGrpInfo() {
        int iIndiGrpID = 0;
        oIndiGrpIDMap.clear();
        for (RTPIndicatorInfo oIndiInfo : m_listRTPIndicatorInfo) {
            iIndiGrpID = oIndiInfo.getIndicatorGroupId();
            if (!oIndiGrpIDMap.containsKey(iIndiGrpID)) {
                oIndiGrpIDMap.put(iIndiGrpID, null);
            }

        }
    }

    /**
     * Records the error code for one group and returns the code for the panel title: 0 while any
     * group has not reported or has reported 0, otherwise the last non-zero code met in HashMap
     * iteration order. Example with groups 3 and 7: reporting 3→5 returns 0 since 7 is still null;
     * then 7→9 returns 9 and resets both groups to null.
     */
    public int getErrCodeForPanelTitle(Integer indicatorGroupId, Integer errorCode) {
        int originValue = -1;
        int defaultErroCode = 0;
        int count = 0;

        // An unknown group id is added here as a new entry, so it counts towards the size check
        // below.
        oIndiGrpIDMap.put(indicatorGroupId, errorCode);

        // The loop stops at the first null entry, so count reaches the map size only when every
        // group has reported.
        for (Map.Entry<Integer, Integer> entry : oIndiGrpIDMap.entrySet()) {
            Integer entryValue = entry.getValue();
            if (entryValue == null) {
                originValue = 0;
                break;
            } else if (entryValue.intValue() != 0) {
                defaultErroCode = entryValue;
            } else {
                originValue = 0;
            }
            ++count;
        }

        // Once every group has reported, the map is reset to nulls so the next round of reports
        // starts fresh.
        if (count == oIndiGrpIDMap.size()) {
            populateIndiGrpInfo();
        }
        // originValue stays -1 only when every entry was non-null and non-zero; then the last
        // non-zero code seen is returned.
        return (originValue == 0) ? originValue : defaultErroCode;
    }

    /**
     * Add the data received for the resource. After the performance data is added to the proper time series
     * each series is added to the data set.
     *
     * @param aIndiData ResourceIndicatorData
     */
    public void addDataToTimeseries(ResourceIndicatorData aIndiData) {

        // Each indicator id in the incoming data is matched to its series by indicator key; ids
        // with no series or no value list are skipped.
        List<String> oListIndiIds = aIndiData.getIndicatorIds();
        Iterator<String> itr = oListIndiIds.iterator();
        String strId = null;
        HashMap<TimeSeries, List<PerfValue>> seriesValueMap = new HashMap<>();
        while (itr.hasNext()) {
            strId = itr.next();
            TimeSeries oTimeSeries = getXSeriesByIndiID(strId);

            if (oTimeSeries != null) {
                List<PerfValue> listLatestIndiVals = aIndiData.getPerfValuesForIndicator(strId);
                if (null != listLatestIndiVals) {
                    seriesValueMap.put(oTimeSeries, listLatestIndiVals);
                }
            } 

        }
        // This method only collects the batch; addSeriesInBulk changes the series later on the
        // event thread.
        addSeriesInBulk(seriesValueMap, false, m_oSessionInfo.getSessionResourceForId(m_oStResource.getResID()).getIntializeTime());
    }

    /**
     * add performs series in bulk
     *
     * @param seriesValueMap
     * @param isNew
     * @param prevIntializeTime
     */
    public void addSeriesInBulk(final Map<TimeSeries, List<PerfValue>> seriesValueMap, final boolean isNew, final Calendar prevIntializeTime) {
        // All series and legend changes are deferred to the Swing event thread, so the map is read
        // after this call returns and its lists must stay valid until then.
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                DebugTracer.trace(1, getClass().getName(), "addTimesSeriesInBulk ", "PMS Thread --> Enter updating the max data model thread");
                // A change of display mode may have cleared this panel (setToNull) since the data came.
                if (null == m_oSessionInfo) {
                    return;
                }
                try {
                    // Null when every list in the batch is empty; cleanInvalidValues then does
                    // nothing.
                    Calendar collectionTime = getPerfCollectTime(seriesValueMap);
                    // Series missing from this batch are trimmed to the visible window before the
                    // new values are appended to the others.
                    cleanInvalidValues(collectionTime, seriesValueMap);
                    Set<Map.Entry<TimeSeries, List<PerfValue>>> entrySet = seriesValueMap.entrySet();
                    Iterator<Map.Entry<TimeSeries, List<PerfValue>>> itr = entrySet.iterator();

                    while (itr.hasNext()) {
                        Map.Entry<TimeSeries, List<PerfValue>> entry = itr.next();
                        List<PerfValue> listLatestIndiVals = entry.getValue();
                        TimeSeries oTimeSeries = entry.getKey();
                        addIndiDataToSeries(oTimeSeries, listLatestIndiVals);

                        // The legend refreshes its max data after each series, so it sees the
                        // values added so far.
                        m_LegendPanel.updateMaxDataInModel();
                    }
                } catch (ConcurrentModificationException e) {
                    DebugTracer.trace(e);
                }
                DebugTracer.trace(1, getClass().getName(), "addTimesSeriesInBulk ", "PMS Thread --> Exit updating the max data model thread");
            }
        });
    }

    /**
     * Trims every series not in the batch to the window ending at the batch time. Example:
     * granularity 5 s, date ticket 25, latest 10:00:00.700 gives end 10:00:00 and start 09:58:00
     * (5 × 24 = 120 s back).
     */
    private void cleanInvalidValues(Calendar latestTime, Map<TimeSeries, List<PerfValue>> seriesValueMap) {
        if (latestTime == null) {
            return;
        }

        // The batch's series keys, which are their RTPIndicatorInfo objects; series with a null
        // key are left out.
        Set<Object> timeSeriesKeys = seriesValueMap.keySet().stream().map(TimeSeries::getKey).filter(Objects::nonNull).collect(Collectors.toSet());
        // Group ids that have data in this batch; the keys are cast to RTPIndicatorInfo, so any
        // other key type fails here.
        Set<Integer> indiGrpIds = timeSeriesKeys.stream().map(key -> ((RTPIndicatorInfo) key).getIndicatorGroupId()).collect(Collectors.toSet());

        // Cloned so the caller's Calendar is not moved when the window start is computed.
        Calendar collectionTime = (Calendar) latestTime.clone();
        // Milliseconds are zeroed to match the whole-second times addIndiDataToSeries gives each
        // point.
        collectionTime.set(Calendar.MILLISECOND, 0);
        Date end = collectionTime.getTime();
        collectionTime.add(Calendar.SECOND, -(iGranularity) * (m_oSessionInfo.getDateTicket() - 1));
        Date start = collectionTime.getTime();

        // Only series absent from the batch are trimmed; series present in it keep their points
        // and get new ones.
        dataSetIndicatorUnitMap.values().forEach(dataset -> {
            if (dataset != null && CollectionUtils.isNotEmpty(dataset.getXTimeseriesList())) {
                dataset.getXTimeseriesList().stream()
                        .filter(timeSeries -> !timeSeriesKeys.contains(timeSeries.getKey()))
                        .forEach(timeSeries -> updateIndicatorTimeSeries(start, end, timeSeries,
                                isNonResponseIndicator(timeSeriesKeys, indiGrpIds, timeSeries)));
            }
        });
    }

    /**
     * True only when the series has no value in this batch, its indicator group did answer in the
     * batch, and every y value it holds is null. An empty y list also counts as all null.
     */
    private boolean isNonResponseIndicator(Set<Object> timeSeriesKeys, Set<Integer> indiGrpIds, TimeSeries timeSeries) {
        // An empty batch never marks a series as non-responding.
        if (CollectionUtils.isEmpty(timeSeriesKeys) || CollectionUtils.isEmpty(indiGrpIds)) {
            return false;
        }

        if (timeSeries != null && timeSeries.getKey() instanceof RTPIndicatorInfo) {
            int groupId = ((RTPIndicatorInfo) timeSeries.getKey()).getIndicatorGroupId();
            return indiGrpIds.contains(groupId) && !timeSeriesKeys.contains(timeSeries.getKey()) && timeSeries.getyData().stream()
                    .allMatch(Objects::isNull);
        }

        return false;
    }

    /**
     * update timeseries
     * @param start start time
     * @param end end time
     * @param timeSeries timeSeries
     * @param nonResponseIndicator non Response Indicator
     */
    private synchronized void updateIndicatorTimeSeries(Date start, Date end, TimeSeries timeSeries, boolean nonResponseIndicator) {
        // Synchronized on this panel; reached from the event thread through cleanInvalidValues.
        DebugTracer.trace(1, this.getClass().getName(), "updateIndicatorTimeSeries", timeSeries.getSeriesName());

        List<Date> dates = timeSeries.getxDate();
        List<Double> datas = timeSeries.getyData();

        // The two iterators advance together, one y value per date, so both lists must have the
        // same length on entry.
        Iterator<Date> dateIterator = dates.iterator();
        Iterator<Double> dataIterator = datas.iterator();
        while (dateIterator.hasNext()) {
            Date date = dateIterator.next();
            dataIterator.next();
            // Points outside [start, end] are dropped. Each removed date takes its matching y value
            // with it, so both lists keep the same length.
            if (date.before(start) || date.after(end)) {
                dateIterator.remove();

                dataIterator.remove();
            }
        }
        // When nothing is left in the window, a single null point at the window start keeps the
        // series spanning the window without drawing a value.
        if (CollectionUtils.isEmpty(dates)) {
            dates.add(start);
            datas.add(null);
        }
        // fix history value overlap issue
        if (timeSeries.initNoDataSeriesTimes(end) && nonResponseIndicator) {
            dates.add(end);
            datas.add(null);
        }
        // Display mode 1, the bar chart, skips this push of the trimmed series to the graph.
        if (iDisplayMode == 0) {
            // linechart - update data in real time when panel is in line mode.
            graphBasic.updateXChart(timeSeries);
        }
    }

    /**
     * get perf collect time
     * @param seriesValueMap
     * @return
     */
    protected Calendar getPerfCollectTime(Map<TimeSeries, List<PerfValue>> seriesValueMap) {
        // Returns the collection time of the last value in the first non-empty list found; empty
        // lists are skipped and the loop stops after the first non-empty one. With lists A=[] and
        // B=[t1, t2], the result is t2.
        long intializeTime = 0L;
        Calendar oCal = null;
        Set<Map.Entry<TimeSeries, List<PerfValue>>> entrySet = seriesValueMap.entrySet();
        Iterator<Map.Entry<TimeSeries, List<PerfValue>>> itr = entrySet.iterator();
        while (itr.hasNext()) {
            Map.Entry<TimeSeries, List<PerfValue>> entry = itr.next();
            List<PerfValue> listLatestIndiVals = entry.getValue();
            // Size and last element are read while holding the list's monitor, so they belong to
            // the same state of the list.
            synchronized (listLatestIndiVals) {
                if (listLatestIndiVals.isEmpty()) {
                    continue;
                }
                oCal = Calendar.getInstance();
                int size = listLatestIndiVals.size();
                PerfValue temp = listLatestIndiVals.get(size - 1);
                intializeTime = temp.getCollectionTime();
                oCal.setTimeInMillis(intializeTime);
            }
            break;
        }
        return oCal;
    }

    /**
     * A Function to return the Time Series object for the given Indicator ID name. .
     *
     * @param aIndiID String
     * @return TimeSeries
     */
    public TimeSeries getXSeriesByIndiID(String aIndiID) {
        // Linear search over every series of every dataset; returns the first series whose
        // indicator key equals the given id, or null.
        XYDataset oDataSet = null;
        TimeSeries oTimeSeries = null;
        boolean isTimeSeriesGot = false;
        Map.Entry<String, XYDataset> datasetEntry = null;

        for (Iterator<Map.Entry<String, XYDataset>> it = dataSetIndicatorUnitMap.entrySet().iterator(); it.hasNext();) {
            datasetEntry = it.next();
            oDataSet = datasetEntry.getValue();

            List<TimeSeries> listTimeSeries = oDataSet.getXTimeseriesList();
            Iterator<TimeSeries> itr = listTimeSeries.iterator();
            RTPIndicatorInfo oRTPIndicatorInfo = null;
            String strName = null;
            // Collator equality is locale-based and can treat strings as equal that String.equals
            // would not.
            java.text.Collator collator = java.text.Collator.getInstance();

            while (itr.hasNext()) {
                oTimeSeries = itr.next();
                // Every series key is assumed to be an RTPIndicatorInfo; initAllXTimeSeries sets
                // it that way.
                oRTPIndicatorInfo = (RTPIndicatorInfo) oTimeSeries.getKey();

                strName = oRTPIndicatorInfo.getIndicatorKey();
                if (0 == collator.compare(strName, aIndiID)) {
                    isTimeSeriesGot = true;
                    break;
                }
                // Reset after each miss so that a search with no match returns null rather than
                // the last series checked.
                oTimeSeries = null;
            }
            if (isTimeSeriesGot) {
                break;
            }
        }

        return oTimeSeries;
    }

    /**
     * This method is used to clear all the perf data getting stored in the
     * ResourceIndicatorData map object.
     */
    public void clearPerfData() {
        // Reloads the resource data from the session before clearing, so the session's current
        // data object is cleared and kept.
        Iterator<RTPIndicatorInfo> oItr = m_listRTPIndicatorInfo.iterator();
        m_ResourceIndicatorData = m_oSessionInfo.getPerfDataForResource(m_oStResource.getResID());
        String strKey = "";
        RTPIndicatorInfo oIndiInfo = null;
        while (oItr.hasNext()) {

            oIndiInfo = oItr.next();
            // Keys are indicator id and group id joined by an underscore, e.g. indicator 12 in
            // group 3 gives "12_3".
            strKey = oIndiInfo.getIndiID() + "_" + oIndiInfo.getIndicatorGroupId();

            m_ResourceIndicatorData.clearPerfData(strKey);
        }

    }

    /**
     *The function clears all the XY timeseries in the member XYDataset
     */
    public void clearXChartDataset() {

        // Series are removed from each dataset before the map is emptied; the map object itself is
        // kept so initAllXTimeSeries can fill it again.
        if (null != dataSetIndicatorUnitMap) {
            dataSetIndicatorUnitMap.values().forEach(xChartData -> xChartData.removeAllSeries());
            dataSetIndicatorUnitMap.clear();
        }
    }
    /**
     * The Function clears all the Lists.
     */
    public void clearAllList() {
        // Clears in place the list object stored earlier, which is the same list the caller handed
        // in.
        if (CollectionUtils.isNotEmpty(m_listRTPIndicatorInfo)) {
            m_listRTPIndicatorInfo.clear();
        }
    }

    /**
     * update chart
     * @param aModularity
     * @param aStResource
     * @param aResourceIndicatorData
     * @param aListRTPIndicatorinfo
     * @param aErrorCode
     */
    public void updateChart(int aModularity, StResource aStResource, ResourceIndicatorData aResourceIndicatorData,
                            List<RTPIndicatorInfo> aListRTPIndicatorinfo, long aErrorCode) {

        // Must be set before initAllXTimeSeries below, which gives each new series this
        // granularity.
        iGranularity = aModularity;// change when edit Session
        m_ResourceIndicatorData = aResourceIndicatorData;
        m_oStResource = aStResource;

        // The session must hold a resource entry for this resource id; an indicator collection
        // status of 0 makes the stored status 0 whatever code was passed.
        RTPSessionResource sessionResource = m_oSessionInfo.getSessionAttributes()
                .getSessionResourceForId(m_oStResource.getResID());
        if (sessionResource.getIndiCollectionStatus() == 0) {
            iErrorCode = 0;
        } else {
            iErrorCode = aErrorCode;
        }
        setResourceNameLabel(aErrorCode);

        // The old indicator list and all old series are dropped before the new series are built.
        clearAllList();
        clearXChartDataset();

        // Builds the new series from the new list before m_listRTPIndicatorInfo is replaced on the
        // next line.
        initAllXTimeSeries(aListRTPIndicatorinfo);

        updateIndicatorList(aListRTPIndicatorinfo);
        // Rebuilding the group map from the new list discards any error codes reported for the old
        // groups.
        populateIndiGrpInfo();
        updateLegendPanel();

        // after updateLegendPanel, call graphBasic.createRTPXChart
        graphBasic.createRTPXChart(aModularity, dataSetIndicatorUnitMap);
        // The new chart panel replaces the old reference; it appears on screen only once
        // buildGraphPanel runs.
        m_chartPanel = graphBasic.getXChartPanel();
        graphBasic.updateDisplayOfGraph(m_oSessionInfo.getDisplayAttributes().getColor(),
                m_oSessionInfo.getDisplayAttributes().isShowGrid());
        // The layout is rebuilt here and again on the event thread below through addComponents,
        // unless a change of display mode has cleared this panel (setToNull) in between.
        buildGraphPanel();

        // Clears the global session-modification flag once the chart has been rebuilt.
        RTPGraphUtil.setModifySession(false);
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                DebugTracer.trace(1, getClass().getName(), "updateChart ", "PMS Thread --> Enter updating the chart thread");
                // A null chart panel here means setToNull ran since this update was queued, so the
                // layout is skipped.
                if (null != m_chartPanel) {
                    addComponents();
                }
                DebugTracer.trace(1, getClass().getName(), "updateChart ", "PMS Thread --> Exit updating the chart thread");
            }
        });


        // Runs on the calling thread, before the queued layout above.
        updateDisplayOfGraph(m_oSessionInfo.getDisplayAttributes());
    }

    /**
     * Rebuilds only the chart from the current datasets and granularity; the series, legend and
     * layout are kept, so buildGraphPanel is still needed to show the new chart panel.
     */
    public void updateChart() {
        graphBasic.createRTPXChart(iGranularity, dataSetIndicatorUnitMap);
        m_chartPanel = graphBasic.getXChartPanel();
        graphBasic.updateDisplayOfGraph(m_oSessionInfo.getDisplayAttributes().getColor(),
                m_oSessionInfo.getDisplayAttributes().isShowGrid());
    }

    /**
     * Function: updateIndicatorList: used to update Indicator List
     *
     * @param aListRTPIndicatorinfo List<RTPIndicatorInfo>
     */
    protected void updateIndicatorList(List<RTPIndicatorInfo> aListRTPIndicatorinfo) {
        // Stores the reference as given, with no copy, so later changes to the caller's list show
        // here.
        m_listRTPIndicatorInfo = aListRTPIndicatorinfo;

    }

    /**
     * Function: updateLegendTableOnChange:update Legend table .
     */
    public void updateLegendTableOnChange() {
        // Rebuilds the legend table and unit selection from the current list, then re-applies each
        // indicator's colour.
        m_LegendPanel.updateLegendTableModel(m_listRTPIndicatorInfo);

        m_LegendPanel.resetIndiUnitSelection();

        int size = m_listRTPIndicatorInfo.size();
        Color color = null;
        PerfIndicatorInfo indiInfo = null;
        try {
            for (int i = 0; i < size; i++) {
                indiInfo = m_listRTPIndicatorInfo.get(i);

                // Colours come from the applied-colour map keyed by indicator id; an indicator not
                // in that map gets null.
                color = RTPCommUtil.getAppliedColor().get(indiInfo.getIndiID());
                // false leaves the legend table entries' colours as they are; only the legend's
                // applied colour and the series keys change.
                setRTPColour(indiInfo, color, false);

            }

        } catch (Exception e) {
            // Any exception while re-colouring is traced, and the remaining indicators keep their
            // old colours.
            DebugTracer.trace(e);
        }

    }

    /**
     * Function: updateLegendPanel: used to update Legend Panel .
     */
    private void updateLegendPanel() {
        // Colours are cleared before the table model is rebuilt, and the unit selection is made
        // last, once the unit combo box holds the new units.
        m_LegendPanel.clearColors(m_listRTPIndicatorInfo);
        m_LegendPanel.updateLegendTableModel(m_listRTPIndicatorInfo);
        m_LegendPanel.setRTPInfoAfterModify(m_listRTPIndicatorInfo);

        m_LegendPanel.setDefaultColumnSize();
        m_LegendPanel.setScrollPanePosition();
        m_LegendPanel.updateUnitComboBox(m_listRTPIndicatorInfo);
        m_LegendPanel.selectIndicatorUnit();
    }

    /**
     * Adds the indicator values received for a resource to the timeseries
     * already created for that indicator, after updating the max and min
     * values shown for the indicator.
     *
     * @param aTimeSeries
     * @param listValueForTimeSeries
     */


    private void addIndiDataToSeries(TimeSeries aTimeSeries, List<PerfValue> listValueForTimeSeries) {
        // Nothing is added when the panel has no resource data or none is stored for this
        // indicator key.
        if (null == m_ResourceIndicatorData) {
            return;
        }
        String strIndiKey = ((RTPIndicatorInfo) aTimeSeries.getKey()).getIndicatorKey();
        List<PerfValue> completeListData = m_ResourceIndicatorData.getPerfValuesForIndicator(strIndiKey);
        if (null == completeListData) {
            return;
        }
        // set object to display on tooltip Begin
        RTPMinMaxIndiValues aIndiMinMax = m_ResourceIndicatorData.getRTPMaxMinIndiValue(strIndiKey);
        // The "--" defaults are only used in the bit/s branch, and only when a value exists;
        // otherwise the key keeps its previous min and max strings.
        String maxIndiVal = "--";
        String minIndiVal = "--";
        RTPIndicatorInfo aTimeSeriesKey = (RTPIndicatorInfo) aTimeSeries.getKey();
        // For bit/s the raw max and min are formatted through PMSUtil; other units use the display
        // strings already held in the min/max object. The unit must not be null.
        if (aTimeSeriesKey.getIndiUnit().equalsIgnoreCase("bit/s")) {
            if (aIndiMinMax != null && aIndiMinMax.getCurrMax() != null) {
                maxIndiVal = PMSUtil.getValueBasedOnUnit(aIndiMinMax.getCurrMax().toString(), true);
                aTimeSeriesKey.setStrMaxValue(maxIndiVal);
            }
            if (null != aIndiMinMax && null != aIndiMinMax.getCurrMin()) {
                minIndiVal = PMSUtil.getValueBasedOnUnit(aIndiMinMax.getCurrMin().toString(), true);
                aTimeSeriesKey.setStrMinValue(minIndiVal);
            }
        } else {
            if (aIndiMinMax != null && aIndiMinMax.getCurrMaxDisplayValue() != null) {
                aTimeSeriesKey.setStrMaxValue(aIndiMinMax.getCurrMaxDisplayValue());
            }
            if (null != aIndiMinMax && null != aIndiMinMax.getCurrMinDisplayValue()) {
                aTimeSeriesKey.setStrMinValue(aIndiMinMax.getCurrMinDisplayValue());
            }
        }
        // set object to display on tooltip End
        /*
         * bring Max value Going To be drawn in current Series to that TimeSeries
         */
        Double maxIndiValue = m_ResourceIndicatorData.getMaxValue();
        // The same resource-level maximum is set on every series and passed on as the base for
        // percentage scaling.
        aTimeSeries.setMaxY(maxIndiValue);
        addDataItems(aTimeSeries, listValueForTimeSeries, maxIndiValue);

    }

    /**
     * Turns one PerfValue into a chart point at its collection time and pushes the series to the
     * graph at once.
     */
    protected void addIndiDataToSeries(TimeSeries timeSeries, PerfValue perfValue, Double perfValueMax) {
        Calendar collectionTime = Calendar.getInstance();
        collectionTime.setTimeInMillis(perfValue.getCollectionTime());
        // Points are kept on whole seconds, matching the trimming window in cleanInvalidValues.
        collectionTime.set(Calendar.MILLISECOND, 0);
        Date dateTime = collectionTime.getTime();

        Object perfValueStr = perfValue.getValue();
        Double doubleValue = null;
        // A null value becomes the string "null", which fails Double.valueOf below and so becomes
        // a gap.
        String strVal = String.valueOf(perfValueStr);
        // Either of these two error values, or "--", becomes a null y value, which the chart draws
        // as a gap.
        if (DataQueryUtil.isAnErrorValue(strVal, -1.879048191E09)
                || DataQueryUtil.isAnErrorValue(strVal, -1.879048192E09)
                || "--".equals(strVal)) {
            doubleValue = null;
        } else {
            try {
                doubleValue = Double.valueOf(strVal);
            } catch (NumberFormatException e) {
                DebugTracer.trace(2, this.getClass().getName(), "addIndiDataToSeries", "Cannot transfer to numnber for String " + strVal);
                doubleValue = null;
            }
        }

        String indiUnit = "";
        Object keyValue = timeSeries.getKey();
        if (keyValue instanceof RTPIndicatorInfo) {
            indiUnit = ((RTPIndicatorInfo) keyValue).getIndiUnit();
        }

        // Values are added as they are unless isNoneSelected is true; in that case non-percent
        // values are scaled to a percentage.
        if (!m_LegendPanel.isNoneSelected()) {
            try {
                timeSeries.addData(dateTime, doubleValue);
                graphBasic.updateXChart(timeSeries);
            } catch (IllegalArgumentException e) {
                DebugTracer.trace(e);
            }
        } else {
            // Units are compared with the default Collator, so only a unit equal to "%" skips
            // scaling.
            boolean isPercentage = java.text.Collator.getInstance().compare((indiUnit), "%") == 0;
            int maxPlus = 100;
            // Example: value 50 with max 200 gives 25; value 300 with max 200 gives 100, since the
            // larger of the two is the base. A null or zero max leaves the value as it is.
            if (!isPercentage && doubleValue != null  && perfValueMax != null && perfValueMax != 0) {
                // scale the value to a percentage of the larger of value and current max
                double newPerfValueMax = doubleValue > perfValueMax ? doubleValue : perfValueMax;
                doubleValue = doubleValue / newPerfValueMax * 100;
            }
            // If the series rejects the point, the IllegalArgumentException is traced and this
            // point is dropped.
            try {
                timeSeries.addData(dateTime, doubleValue);
                graphBasic.updateXChart(timeSeries);
            } catch (IllegalArgumentException e) {
                DebugTracer.trace(e);
            }
        }
    }

    /**
     * Only the last 100 values are loaded: a list of 250 values adds indices 150 to 249.
     */
    protected void addDataItems(TimeSeries timeSeries, List<PerfValue> perfValueList, Double maxIndiVal) {
        int size = perfValueList.size();
        int loadlimit = size;
        int loadstart = 0;
        if (size > 100) {
            loadstart = size - 100;
        }

        PerfValue perfValue = null;
        // Both Calendars are reused for every value to avoid creating new ones in the loop.
        Calendar perfValueCalendar = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        for (int i = loadstart; i < loadlimit; i++) {

            perfValue = perfValueList.get(i);
            synchronized (this) {
                // Only zones that use daylight time are checked. Once the flag is set, every later
                // call returns here without adding values until setBDSTChangeHappended(false).
                if (TimeZone.getDefault().useDaylightTime()) {
                    if (bDSTChangeHappended) {
                        return;
                    }
                    calendar.setTimeInMillis(perfValue.getCollectionTime());
                    // Compares the previous batch's last value with this value on whether each
                    // falls in daylight time, together with the session's DST flag. A change
                    // triggers the session restart, and the rest of this batch is dropped.
                    if (null != prevPerfVal) {
                        perfValueCalendar.setTimeInMillis(prevPerfVal.getCollectionTime());
                        if (m_oSessionInfo.isDSTEnabledFlag() && TimeZone.getDefault().inDaylightTime(perfValueCalendar.getTime())
                                ^ TimeZone.getDefault().inDaylightTime(calendar.getTime())) {
                            bDSTChangeHappended = true;

                            updateRTPGraphForDST();

                            return;
                        }
                    }
                    calendar.clear();
                }
            }
            // Only index 0 reaches this, which happens only when the list holds 100 values or
            // fewer.
            if (i < 1) {
                Calendar firstCal = Calendar.getInstance();
                firstCal.setTimeInMillis(perfValueList.get(0).getCollectionTime());
                // If the series starts before the first value, it is cleared and its axis rebuilt
                // from that value's date with the session's date-tick count.
                if (timeSeries.isBefore(firstCal.getTime())) {
                        timeSeries.clear();
                        timeSeries.reInitAxisWithDate(firstCal.getTime(),m_oSessionInfo.getDateTicket());
                }
            }
            addIndiDataToSeries(timeSeries, perfValue, maxIndiVal);
        }
        synchronized (this) {
            // An empty list leaves prevPerfVal unchanged; a batch cut short by the DST check above
            // also skips this update.
            if (loadlimit > 0) {
                prevPerfVal = perfValueList.get(loadlimit - 1);
            }
        }
    }

    /**
     * This function is for plot chart.
     *
     * @param displayMode - this parameter indicates which type of graph will be generated (0 for line chart,
     *                    1 for bar chart).
     */
    protected void plotChart(int displayMode) {
        // graphBasic is created only while it is null, so later calls reuse the same graph
        // implementation whatever mode is passed. A graph set through setGraphBasic is used as it
        // is.
        switch (displayMode) {
            case 0:
                if (null == graphBasic) {
                    graphBasic = new RTPLineChartImpl();
                    ((RTPLineChartImpl) graphBasic).setDateTicketNum(m_oSessionInfo.getDateTicket());
                }
                graphBasic.createRTPXChart(
                        iGranularity,
                        dataSetIndicatorUnitMap);

                break;
            case 1:
                if (null == graphBasic) {
                    graphBasic = new RTPBarChartImpl();
                    ((RTPBarChartImpl) graphBasic).setDateTicketNum(m_oSessionInfo.getDateTicket());
                }
                graphBasic.createRTPXChart(
                        iGranularity,
                        dataSetIndicatorUnitMap);
                break;
            // Any other mode skips chart creation; the lines below then read the existing
            // graphBasic.
            default:
                //donothing
                break;
        }
        m_chartPanel = graphBasic.getXChartPanel();
        graphBasic.updateDisplayOfGraph(m_oSessionInfo.getDisplayAttributes().getColor(), m_oSessionInfo.getDisplayAttributes().isShowGrid());
    }

    /**
     *  Function strengthenSelectedIndicatorInGraph
     * @param aLegendTable JTable
     * @param selectedRow int
     */
    public void strengthenSelectedIndicatorInGraph(JTable aLegendTable, int selectedRow) {
        // The table model must be a LegendTableModel; the row's selected flag decides whether its
        // series is emphasised.
        java.util.List<LegendTableEntry> lTableEntry = null;
        javax.swing.table.AbstractTableModel oLegendTableModel =
                (javax.swing.table.AbstractTableModel) aLegendTable.getModel();
        boolean isSelected = ((LegendTableModel) oLegendTableModel).getLegendEntryList().get(selectedRow).isSelected();
        lTableEntry = ((LegendTableModel) oLegendTableModel).getLegendEntryList();
        Object o = lTableEntry.get(selectedRow).getValue();
        // For an indicator-resource entry the series name uses that entry's own resource id
        // instead of this panel's.
        if (o instanceof IndicatorResourceMapInfo) {
            String resId =
                    ((IndicatorResourceMapInfo) o).getResourceInfo().getResID();
            // Series names follow the pattern set in initAllXTimeSeries, e.g. resource "R1" and
            // indicator 12 give "default-R1-12".
            String seriesName =
                    new StringBuilder("default-").append(resId).append("-")
                            .append(((RTPIndicatorInfo) o).getIndiID())
                            .toString();
            graphBasic.updateXChartByIndiSelect(seriesName, isSelected);
        } else if (o instanceof RTPIndicatorInfo) {
            String seriesName =
                    new StringBuilder("default-").append(m_oStResource.getResID()).append("-")
                            .append(((RTPIndicatorInfo) o).getIndiID())
                            .toString();
            graphBasic.updateXChartByIndiSelect(seriesName, isSelected);
        }


    }
    /**
     * Function: setResourceNameLabel : Set the Resource Name as Label .
     */
    protected synchronized void setResourceNameLabel(long aErrorCode) {
        // Text and tooltip are reset to the bare name first, so a cleared error code leaves no old
        // message on the label.
        m_LabelResName.setText(m_oStResource.getResName());
        m_LabelResName.setToolTipText(m_oStResource.getResName());
        if (aErrorCode != 0L) {
            setErrorLabel(aErrorCode);
        } else {
            setDefaultLabel();
        }
    }

    /**
     * set RTP graph colour of given performance indicator
     *
     * @param aIndiInfo
     * @param aColor
     * @param updateTableColor
     */
    @Override
    public void setRTPColour(final PerfIndicatorInfo aIndiInfo, Color aColor, boolean updateTableColor) {

        // The legend's applied colour is updated even when the table entries are not.
        m_LegendPanel.updateAppliedColor(aIndiInfo, aColor);

        // update map in legendpanel
        if (updateTableColor) {
            setTableColour(aIndiInfo, aColor);
        }
        // Scans every series in every dataset and recolours those whose indicator id and resource
        // id both match.
        for (Iterator<Map.Entry<String, XYDataset>> unit2SeriesIt = dataSetIndicatorUnitMap.entrySet().iterator(); unit2SeriesIt.hasNext();) {
            Map.Entry<String, XYDataset> unit2SeriesEntry = unit2SeriesIt.next();
            XYDataset xyDataset = unit2SeriesEntry.getValue();
            for (Iterator<TimeSeries> timeSeriesListIt = xyDataset.getXTimeseriesList().iterator(); timeSeriesListIt.hasNext();) {
                TimeSeries timeSeries = timeSeriesListIt.next();
                RTPIndicatorInfo rtpIndi = (RTPIndicatorInfo) timeSeries.getKey();
                if (aIndiInfo.getIndiID() == rtpIndi.getIndiID() && m_oStResource.getResID().equals(timeSeries.getResID())) {
                    rtpIndi.setOColor(aColor);
                    // The key is set back and the series pushed to the graph so the new colour
                    // shows at once.
                    timeSeries.setKey(rtpIndi);
                    graphBasic.updateXChart(timeSeries);
                }
            }
        }
    }

    /**
     * Set Legend Table of RTPgraph only one table in legendtable
     *
     * @param indiInfo
     */
    protected void setTableColour(PerfIndicatorInfo indiInfo, Color currentColor) {
        // Every legend entry with the same indicator id is recoloured; each entry's value is
        // assumed to be an RTPIndicatorInfo.
        List<LegendTableEntry> lTableEntry = m_LegendPanel.getLegendTableModel().getLegendEntryList();
        for (LegendTableEntry legendTableEntry : lTableEntry) {
            Object val = legendTableEntry.getValue();
            if (((RTPIndicatorInfo) val).getIndiID() == indiInfo.getIndiID()) {
                legendTableEntry.setColor(currentColor);
            }
        }
    }

    /**
     * Function : setDefaultLabel : Set the Resource Name as Label .
     */
    private synchronized void setDefaultLabel() {
        m_LabelResName.setForeground(Color.black);
        m_LabelResName.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    }

    /**
     * Function: setErrorLabel : Set the Resource Name as Label along with the
     * error Code.
     *
     * @param errorCode long
     */

    private synchronized void setErrorLabel(long errorCode) {
        // Opaque, red and in the form "name : message", with the same text in the tooltip.
        m_LabelResName.setOpaque(true);
        m_LabelResName
                .setText(m_oStResource.getResName() + " : " + PerfErrorCodes.getErrorMsg(errorCode));
        m_LabelResName.setToolTipText(m_LabelResName.getText());
        StringBuilder msg = new StringBuilder();
        msg.append("RTPGraphPanel : Inside set Error Label : ");
        msg.append(m_LabelResName.getText());
        msg.append("... Error code... ");
        msg.append(errorCode);
        DebugTracer
                .trace(msg.toString());
        m_LabelResName.setForeground(java.awt.Color.RED);
        m_LabelResName.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    }

    /**
     * Function : addComponents : Add components .
     */
    private void addComponents() {
        buildGraphPanel();
    }

    /**
     * Build graph panel
     */
    public synchronized void buildGraphPanel() {
        // Removes every child and builds the layout again, so it can run many times; the chart
        // panel, legend and session info must be non-null.
        removeAll();

        setLayout(new BorderLayout());

        JPanel oLeftPanel = new JPanel();
        oLeftPanel.setLayout(new BorderLayout());
        // left panel contains resource label and graph
        oLeftPanel.add(m_LabelResName, BorderLayout.NORTH);
        m_chartPanel.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        oLeftPanel.add(m_chartPanel, BorderLayout.CENTER);
        // Preferred sizes give the chart side 600 × 350 and the legend 200 × 350.
        oLeftPanel.setPreferredSize(new Dimension(WIDTH, HEIGHT));
        m_LegendPanel.setPreferredSize(new Dimension(WIDTH1, HEIGHT1));
        m_LabelResName.setToolTipText(m_LabelResName.getText());
        // splitLegendPanel
        if (m_oSessionInfo.isReAlign()) {

            m_oSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
            m_oSplitPane.setDividerSize(NEW_SIZE);
            m_oSplitPane.setBottomComponent(oLeftPanel);
            m_oSplitPane.setTopComponent(m_LegendPanel);
            m_oSplitPane.setResizeWeight(VALUE);
            m_oSplitPane.resetToPreferredSizes();
        } else {
            m_oSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
            m_oSplitPane.setDividerSize(NEW_SIZE1);
            m_oSplitPane.setLeftComponent(oLeftPanel);
            m_oSplitPane.setRightComponent(m_LegendPanel);
            m_oSplitPane.setResizeWeight(VALUE1);
            m_oSplitPane.resetToPreferredSizes();
        }
        add(m_oSplitPane, BorderLayout.CENTER);

    }

    /**
     * Function : getStResource : Get St Resource Object.
     *
     * @return The St Resource Object.
     */
    public StResource getStResource() {
        return m_oStResource;
    }

    /**
     * Names over 40 characters become the first 20, "..." and the last 20, so a 50-character name
     * keeps characters 0–19 and 30–49. The chart panel must be non-null.
     */
    public void setChartTitle() {
        final int maxLength = 40;
        final int interceptLength = 20;
        if ( m_chartPanel.getChart() != null && m_oStResource != null) {
            int length = m_oStResource.getResName().length();
            if (length > maxLength) {
                StringBuilder formatBuilder = new StringBuilder();
                formatBuilder.append(m_oStResource.getResName(), 0, interceptLength)
                        .append("...").append(m_oStResource.getResName(), length - interceptLength, length);
                m_chartPanel.getChart().setTitle(formatBuilder.toString());
            } else {
                m_chartPanel.getChart().setTitle(m_oStResource.getResName());
            }
        }
    }

    /**
     * Function : getListRTPIndicatorInfo : Get the List of RTP indicator Info.
     *
     * @return List<RTPIndicatorInfo>
     */
    public List<RTPIndicatorInfo> getListRTPIndicatorInfo() {
        return m_listRTPIndicatorInfo;
    }

    /**
     * Function setSeriesVisible.
     *
     * @param aIndiInfo PerfIndicatorInfo
     * @param isVisible boolean
     */
    public void setSeriesVisible(PerfIndicatorInfo aIndiInfo, boolean isVisible) {
        // Uses the same "default-resId-indiId" name that initAllXTimeSeries gives the series.
        String seriesName = new StringBuilder("default-").append(m_oStResource.getResID()).append("-")
                .append(aIndiInfo.getIndiID()).toString();
        graphBasic.enableSeriesByUnit(seriesName, isVisible);
    }

    /**
     * Function updateDisplayMode : updates the display the Graph.
     *
     * @param adisplayMode int
     */
    public void updateDisplayMode(int adisplayMode) {

        // Re-applies the session's current colour and grid settings to the graph.
        graphBasic.updateDisplayOfGraph(
                m_oSessionInfo.getDisplayAttributes().getColor(),
                m_oSessionInfo.getDisplayAttributes().isShowGrid());
    }

    /**
     * Reads the multi-Y-axis flag from the session again, rebuilds the chart and layout, and then
     * marks every indicator as selected in the legend.
     */
    public void initDisplayByUnit() {
        DebugTracer.trace("entering updateDisplayMode");
        isMultiYAxis = m_oSessionInfo.getSessionResourceForId(m_oStResource.getResID()).isMultiYAxis();
        graphBasic.createRTPXChart(iGranularity, dataSetIndicatorUnitMap);
        m_chartPanel = graphBasic.getXChartPanel();
        graphBasic.updateDisplayOfGraph(
                m_oSessionInfo.getDisplayAttributes().getColor(),
                m_oSessionInfo.getDisplayAttributes().isShowGrid());
        buildGraphPanel();

        m_LegendPanel.makeAllIndicatorsSelected();
        DebugTracer.trace("exiting updateDisplayMode");
    }

    /**
     * Function :getDisplayMode : get current displaymode.
     *
     * @return int
     */
    public synchronized int getDisplayMode() {
        return iDisplayMode;
    }

    /**
     * Function getChart.
     *
     * @return Chart
     */
    public Chart<?, ?> getChart() {
        // The chart panel must be non-null, which it is not after setToNull.
        return m_chartPanel.getChart();
    }

    /**
     * Function notifyError.
     *
     * @param aErrorCode long
     */
    public void notifyError(long aErrorCode) {
        // The stored status and the label are both set from the new code; 0 restores the plain
        // black label.
        iErrorCode = aErrorCode;
        setResourceNameLabel(iErrorCode);
    }

    /**
     * Function getDisplayedResId.
     *
     * @return String
     */
    public String getDisplayedResId() {
        return m_oStResource.getResID();
    }
    /**
     * Function getMaxIndicatorValue : get Maximum Indicator Value.
     *
     * @param aIndiKey String
     * @return RTPMinMaxIndiValues
     */
    public RTPMinMaxIndiValues getMaxIndicatorValue(String aIndiKey) {
        return m_ResourceIndicatorData.getRTPMaxMinIndiValue(aIndiKey);
    }

    /**
     * Function updateDisplayOfGraph.
     *
     * @param oDispAttributes DisplayAttributes
     */
    public void updateDisplayOfGraph(DisplayAttributes oDispAttributes) {
        graphBasic.updateDisplayOfGraph(
                m_oSessionInfo.getDisplayAttributes().getColor(),
                m_oSessionInfo.getDisplayAttributes().isShowGrid());

    }

    /**
     * Function getResourceIndicatorData.
     *
     * @return ResourceIndicatorData
     */
    public ResourceIndicatorData getResourceIndicatorData() {
        return m_ResourceIndicatorData;
    }

    /**
     * Called while addDataItems holds this panel's lock. It shows a message, stops the session and
     * removes it from the handshake thread, then restarts it for this resource only, showing the
     * wait cursor during the restart.
     */
    private void updateRTPGraphForDST() {

        // The session's resource type id is what the restart call receives.
        int resID = m_oSessionInfo.getSessionAttributes().getResourceTypeId();
        StResource aStResource = m_oStResource;
        int iSessionId = m_oSessionInfo.getSessionId();

        CommonUtility.showInformationDlg(PerfResourceMgr.getInstance().getResString("RTP_DST_CHANGES"));// I18N
        RTPManager.getInstance().stopSession(iSessionId);
        RTPShakeHandThread.removeSession(iSessionId);
        List<StResource> oResourceList = new ArrayList<StResource>(0);
        oResourceList.add(aStResource);
        PMSFrameworkUtil.setWaitCursor();
        RTPManager.getInstance().restartRTPSessionAfterDST(resID, oResourceList);
        PMSFrameworkUtil.setDefaultCursor();

        updateUI();

    }

    public void updateLegendByDisplayAbsDataCheckBox() {
        // The legend and series are rebuilt from indicators filtered by the selected unit: counter
        // indicators when absolute data is shown, session indicators otherwise.
        // m_listRTPIndicatorInfo itself is left unchanged.
        boolean isSHowPTNAbsData = m_oSessionInfo.getDisplayAttributes().isShowPTNAbsData();
        String strIndicatorUnit = m_LegendPanel.getSelectedUnit();

        List<RTPIndicatorInfo> listRTPIndicatorInfo;
        if (isSHowPTNAbsData) {
            listRTPIndicatorInfo = RTPUtil.getCounterIndicators(m_listRTPIndicatorInfo, strIndicatorUnit);
        } else {
            listRTPIndicatorInfo = RTPUtil.getSessionIndicators(m_listRTPIndicatorInfo, strIndicatorUnit);
        }

        m_LegendPanel.updateLegendTableModel(listRTPIndicatorInfo);
        isMultiYAxis = m_oSessionInfo.getSessionResourceForId(m_oStResource.getResID()).isMultiYAxis();
        // Creates new, empty series for the filtered list, replacing the earlier series and their
        // points in the dataset map.
        initAllXTimeSeries(listRTPIndicatorInfo);
        updateDisplayMode(getDisplayMode());
        updateUI();
        m_LegendPanel.enableTimeSeries(listRTPIndicatorInfo);
    }

    public void resetIndicatorSelection() {
        // Re-applies the indicators the session has stored as deselected for this resource.
        m_LegendPanel.resetIndicatorSelection(m_oSessionInfo.getDeSelectedIndicators(this.m_oStResource.getResID()));
    }

    static class AddPerfData implements Runnable {
        public AddPerfData() {
        }

        @Override
        public void run() {
        }
    }

    static class PopPerfData implements Runnable {

        public PopPerfData() {
        }

        @Override
        public void run() {
        }
    }

    /**
     * update the list of time series.
     *
     * @param rtpIndicatorInfos
     * @return
     */
    public Map<String, XYDataset> initAllXTimeSeries(List<RTPIndicatorInfo> rtpIndicatorInfos) {
        // An empty or null list returns a new empty map and leaves the member map as it was.
        if (CollectionUtils.isEmpty(rtpIndicatorInfos)) {
            return new TreeMap<String, XYDataset>();
        }

        dataSetIndicatorUnitMap.clear();
        Iterator<RTPIndicatorInfo> itr = rtpIndicatorInfos.iterator();

        RTPIndicatorInfo oRTPIndicatorInfo = null;
        TimeSeries series = null;
        XYDataset xyDataset = null;

        while (itr.hasNext()) {
            oRTPIndicatorInfo = itr.next();
            String indiUnit = oRTPIndicatorInfo.getIndiUnit();
            // One dataset per unit: units "%", "%" and "bit/s" give two datasets, the "%" one
            // holding two series.
            if (!dataSetIndicatorUnitMap.containsKey(indiUnit)) {
                xyDataset = new XYDataset();
            } else {
                xyDataset = dataSetIndicatorUnitMap.get(indiUnit);
            }
            String seriesName = new StringBuilder("default-").append(m_oStResource.getResID()).append("-")
                    .append(oRTPIndicatorInfo.getIndiID()).toString();
            // Each series takes the current granularity, the session's buffer size as its item
            // limit and its date-tick count, so these must be set before this method is called.
            series = new TimeSeries(seriesName, iGranularity);
            series.setKey(oRTPIndicatorInfo);
            series.setResID(m_oStResource.getResID());
            series.setMaximumItemCount(m_oSessionInfo.getSessionAttributes().getBufferSize());
            series.setDateTicket(m_oSessionInfo.getDateTicket());
            xyDataset.addSeries(series);

            dataSetIndicatorUnitMap.put(indiUnit, xyDataset);
        }

        // Returns the member map itself, not a copy.
        return dataSetIndicatorUnitMap;

    }

    @Override
    public void setToNull() {
        // Releases the legend, chart panel, indicator list, data and datasets. The indicator list
        // is cleared in place, which also empties the list the caller handed in.
        if (null != m_LegendPanel) {
            m_LegendPanel.setToNull();
            m_LegendPanel.removeAll();
            m_LegendPanel = null;
        }

        if (null != m_chartPanel) {
            m_chartPanel.removeAll();
            m_chartPanel = null;
        }

        if (null != m_listRTPIndicatorInfo) {
            m_listRTPIndicatorInfo.clear();
            m_listRTPIndicatorInfo = null;
        }

        if (null != m_ResourceIndicatorData) {
            m_ResourceIndicatorData = null;
        }
        
        // A null session is the signal that makes queued addSeriesInBulk runs return without
        // touching the panel.
        m_oSessionInfo = null;

        if (null != dataSetIndicatorUnitMap) {
            // Series are removed from each dataset before the map reference is dropped.
            clearXChartDataset();// ensure the XYDatasets are dropped
            dataSetIndicatorUnitMap.clear();
            dataSetIndicatorUnitMap = null;
        }

        super.setToNull();
    }

    public void persistIndicatorSelection(int selectedRow, boolean isSelected) {
        // The row index and flag are stored on the session under this resource's id; nothing is
        // stored while no resource is set.
        if (null != m_oStResource) {
            m_oSessionInfo.persistSelection(m_oStResource.getResID(), selectedRow, isSelected);
        }
    }

    public long getCurrentStatus() {
        // The last code set by the constructor, updateChart or notifyError.
        return iErrorCode;
    }

    public LegendPanel getLegendPanel() {
        return m_LegendPanel;
    }

    /**
     * Uses the same lock as the DST check in addDataItems.
     */
    public synchronized boolean isBDSTChangeHappended() {
        return bDSTChangeHappended;
    }

    public synchronized void setBDSTChangeHappended(boolean happended) {
        this.bDSTChangeHappended = happended;
    }

    /**
     * Falls back to 25 labels when the session is not registered with RTPManager or has no session
     * info there; otherwise uses that session's date-tick count.
     */
    private int getMaxLabelCount() {
        final int dateTicket = 25;
        int maxlabelCount = dateTicket;
        if (RTPManager.getOMap() != null && RTPManager.getOMap().get(m_oSessionInfo.getSessionId())
                != null && RTPManager.getOMap().get(m_oSessionInfo.getSessionId())
                .getSessionInfo() != null) {
            maxlabelCount = RTPManager.getOMap().get(m_oSessionInfo.getSessionId())
                    .getSessionInfo().getDateTicket();
        }
        return maxlabelCount;
    }

    public boolean isMultiYAxis() {
        return isMultiYAxis;
    }

    public void setMultiYAxis(boolean isMultiYAxis) {
        this.isMultiYAxis = isMultiYAxis;
    }

    public void setGraphBasic(IGraphBasic graphBasic) {
        // Replaces the graph used by every later chart call; plotChart keeps a graph set here
        // instead of creating one.
        this.graphBasic = graphBasic;
    }

    public IGraphBasic getGraphBasic() {
        return graphBasic;
    }
}
