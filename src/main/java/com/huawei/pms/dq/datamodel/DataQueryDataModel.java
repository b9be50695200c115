/*
 * Caches performance query results per resource logic id and per time-stamp/granularity key, and
 * fetches from the query controller when a key is missing. Incoming series pass through
 * addQueryData or its variants. Where the granularity or time-bucket settings call for it,
 * placeholder points are inserted into collection gaps. The series is then wrapped with a start
 * point and an end point that carry the last values seen outside the requested window.
 * getQueryData builds a single-resource request from the shared m_oDataQueryTemplateInfo, merges
 * error and NA information back into that shared template, and stores the padded result. Next to
 * the data cache the model keeps per-time-bucket legend colors and indicator lists, and converts
 * cached series into the bits PerformanceData form for legend-driven display.
 */
package com.huawei.pms.dq.datamodel;

import com.huawei.pms.dataquery.bits.PerfIndicatorInfo;
import com.huawei.pms.dataquery.controller.PerfDataQueryControllerImpl;
import com.huawei.pms.dq.view.graph.legend.BITSLegendInformation;
import com.huawei.pms.dq.view.graph.legend.ColorInfo;
import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil;
import com.huawei.pmsutility.dataquery.common.PerfGraphUtil;
import com.huawei.pmsutility.dataquery.datamodel.PerfQueryData;
import com.huawei.pmsutility.dataquery.datamodel.PerformanceData;
import com.huawei.pmsutility.dq.model.CustomSettings;
import com.huawei.pmsutility.dq.model.DataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.IDataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.IResourceConfig;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.IndicatorConditionInfo;
import com.huawei.pmsutility.dq.model.PerformanceValue;
import com.huawei.pmsutility.dq.model.ResourceConfig;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.format.TimeDateFormatUtil;

import java.awt.Color;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This Class models the perf query data retrieved from the server.
 */
public class DataQueryDataModel implements IDataQueryDataModel {
    
    /** The serial version UID.*/
    private static final long serialVersionUID = 4888439399916547885L;

    /**
     * Granularity in minutes for one day (24 × 60). addDataForMissedDuration turns a granularity
     * into milliseconds by multiplying it by 60 000.
     */
    private static final int INT_1440 = 1440;

    /**
     * One hour in minutes. It is the gap size used for time bucket 4 and, in weekly aggregation
     * mode, for time bucket 3.
     */
    private static final int GRAN_VALUE = 60;
    
    
    /** This Map stores the PerfQueryData.*/
    protected Map<Integer, Map<String, PerfQueryData>> m_oQueryDataMap;

    /** This object stores the query related information. */
    protected IDataQueryTemplateInfo m_oDataQueryTemplateInfo;

    // hashMap for color
    /** The applied color in hash map for particular resource. */
    private HashMap<String, ColorInfo> appliedColor = new HashMap<String, ColorInfo>();

    // hashMap for indicator
    /** The indicator lists keyed by time bucket. */
    private HashMap<String, ArrayList<IndicatorConditionInfo>> hmIndiMap = new HashMap<String, ArrayList<IndicatorConditionInfo>>();
    
    /**
     * constructor of <code>DataQueryDataModel</code> . 
     *
     * @param oDataQueryTemplateInfo data query info.
     */
    public DataQueryDataModel(IDataQueryTemplateInfo oDataQueryTemplateInfo) {
        // Kept by reference. getQueryData writes error codes, NA records and external resource
        // info back into this same template object, so every holder of it sees those updates.
        m_oDataQueryTemplateInfo = oDataQueryTemplateInfo;
        // The outer map is keyed by resource logic id; each inner map is keyed by the time stamp
        // with granularity string. The graphs of one query fill it from their own pool threads.
        m_oQueryDataMap = new ConcurrentHashMap<Integer, Map<String, PerfQueryData>>(6);
    }

    
    /**
     * Clears the query data.
     * 
     */
    public void clearDataMap() {
        // The null check matters because clearDataModel sets the map to null. This method empties
        // the map but keeps it, so the model can still be filled afterwards.
        if (null != m_oQueryDataMap) {
            m_oQueryDataMap.clear();
        }
    }

    /**
     * Clears the query data, the color map, the indicator map and the template data.
     * 
     */
    @Override
    public void clearAllData() {
        this.clearDataMap();
        this.clearColorMap();
        this.clearIndicatorMap();
       
               // The template may be null if setDataQueryTemplateInfo was given null. Its own data
               // is cleared after the three local caches.
               if(null!=m_oDataQueryTemplateInfo)
               m_oDataQueryTemplateInfo.clearData();
    }
    
    /**
     *  Clears every applied color and then the applied color map itself.
     */
    public void clearColorMap() {
        // appliedColor can be null after copyAppliedColor(null). Each ColorInfo is emptied before
        // the map is cleared, so any other holder of those ColorInfo objects also sees them
        // emptied.
        Optional.ofNullable(appliedColor).ifPresent(appliedColorMap -> {
            appliedColorMap.values().forEach(color -> color.clearColorMap());
            appliedColorMap.clear();
        });
        
    }
    
    /**
     * clears the indicator map.
     */
    public void clearIndicatorMap() {
        // The map instance is kept, so a reference obtained from getIndicatorMap still points at
        // the live, now empty, map.
        if (null != hmIndiMap) {
            hmIndiMap.clear();
        }
    }

    /**
     * Updates the <code>PerfQueryData</code> to temporary cache
     * 
     * @param customSettings
     * CustomSettings object associated with this templated.
     * @param resource
     * Resource info
     * @param lstPerfQueryData
     * List of query data
     * @param strTimeStamp_Gran
     * TimeStamp with granularity
     */
    @Override
    public void addQueryData(CustomSettings customSettings, IResourceInfo resource,
            List<PerfQueryData> lstPerfQueryData, String strTimeStamp_Gran) {
        DebugTracer.trace(1, this.getClass().getName(), "addQueryData", "Entering - addQueryData");

        // A null list is ignored. An empty list stores nothing either, so no per-resource entry is
        // created.
        if (null == lstPerfQueryData) {
            DebugTracer.trace(1, this.getClass().getName(), "addQueryData", "Invalid Input - perf query data is null ");
            return;
        }

        PerfQueryData oPerfQueryData = null;
        int lstPerfQueryDataSize = lstPerfQueryData.size();
        if (lstPerfQueryDataSize > 0) {

            for (int i = 0; i < lstPerfQueryDataSize; i++) {
                oPerfQueryData = lstPerfQueryData.get(i);

                // computeIfAbsent on the ConcurrentHashMap creates the per-resource map
                // atomically, and the synchronized wrapper lets several graph threads put into it.
                // Every element is stored under the same strTimeStamp_Gran key, so with more than
                // one element only the last one remains.
                Map<String, PerfQueryData> resData = m_oQueryDataMap.computeIfAbsent(resource.getLogicId(),
                        k -> Collections.synchronizedMap(new HashMap<String, PerfQueryData>(10)));

                // Gap filling runs before edge padding, so the edge values are computed from a
                // list that already holds the placeholders. In the other order, gap filling would
                // treat the artificial start and end points as neighbours of real points.
                // customSettings must be non-null here.
                this.updateWithMissingCollectionData(oPerfQueryData, customSettings, resource);
                updateWithStartEndDateData(oPerfQueryData, customSettings.getStartTime(), customSettings.getEndTime());
                resData.put(strTimeStamp_Gran, oPerfQueryData);
            }
        }
        DebugTracer.trace(1, this.getClass().getName(), "addQueryData", "Exiting - addQueryData");
    }

    /**
     * Updates the <code>PerfQueryData</code> to temporary cache
     * 
     * @param customSettings
     * CustomSettings object associated with this templated.
     * @param resource
     * Resource info
     * @param lstPerfQueryData
     * List of query data
     * @param strTimeStamp_Gran
     * TimeStamp with granularity
     * @param index
     * Index of the query data to add
     */

    public void perfAddQueryData(CustomSettings customSettings, IResourceInfo resource,
            List<PerfQueryData> lstPerfQueryData, String strTimeStamp_Gran, int index) {
        DebugTracer.trace(1, this.getClass().getName(), "perfAddQueryData", "Entering - perfAddQueryData");

        if (null == lstPerfQueryData) {
            DebugTracer.trace(1, this.getClass().getName(), "perfAddQueryData",
                    "Invalid Input - perf query data is null ");
            return;
        }

        PerfQueryData oPerfQueryData = null;
        int lstPerfQueryDataSize = lstPerfQueryData.size();
        if (lstPerfQueryDataSize > 0) {
            // Only the element at index is stored. index must be within 0 to size-1, or get throws
            // IndexOutOfBoundsException.
            oPerfQueryData = lstPerfQueryData.get(index);

            // A missing per-resource map is created by a separate get and put, as a plain HashMap.
            // addQueryData instead uses computeIfAbsent with a synchronized wrapper.
            Map<String, PerfQueryData> resData = m_oQueryDataMap.get(resource.getLogicId());
            if (null == resData) {
                resData = new HashMap<String, PerfQueryData>(10);
                m_oQueryDataMap.put(resource.getLogicId(), resData);
            }

            this.updateWithMissingCollectionData(oPerfQueryData, customSettings, resource);
            updateWithStartEndDateData(oPerfQueryData, customSettings.getStartTime(), customSettings.getEndTime());
            resData.put(strTimeStamp_Gran, oPerfQueryData);
        }
        DebugTracer.trace(1, this.getClass().getName(), "perfAddQueryData", "Exiting - perfAddQueryData");
    }

    /**
     * The caller's end time is used only for time bucket 0 with a non-null value. Any other bucket
     * gets the current moment, passed through TimeDateFormatUtil.switchGMTCalendar.
     */
    protected Calendar getEndTime(int timeBucket, Calendar edTime) {
        Calendar endTime = null;
        if (timeBucket == 0 && edTime != null) {
            endTime = edTime;
        } else {
            endTime = Calendar.getInstance();
            TimeDateFormatUtil.switchGMTCalendar(endTime);
            endTime.add(Calendar.DAY_OF_MONTH, 0);
        }
        return endTime;
    }

    
    
    /**
     * An explicit start wins regardless of the bucket. Otherwise the start is the current moment
     * after switchGMTCalendar, moved back by the bucket's span; for example, "12 HOURS" gives now
     * minus 12 hours. An unrecognised bucket string leaves the start at now.
     */
    protected Calendar getStartTime(String timeBucket, Calendar strtTime) {
        if (strtTime != null) {
            return strtTime;
        } else {
            Calendar startTime = Calendar.getInstance();
            TimeDateFormatUtil.switchGMTCalendar(startTime);
            if ("1 HOUR".equals(timeBucket)) {
                startTime.add(Calendar.HOUR, -1);
            } else if ("12 HOURS".equals(timeBucket)) {
                startTime.add(Calendar.HOUR, -12);
            } else if ("DAY".equals(timeBucket)) {
                startTime.add(Calendar.DAY_OF_MONTH, -1);
            } else if ("WEEK".equals(timeBucket)) {
                startTime.add(Calendar.DAY_OF_MONTH, -7);
            } else if ("MONTH".equals(timeBucket)) {
                startTime.add(Calendar.MONTH, -1);
            } else if ("YEAR".equals(timeBucket)) {
                startTime.add(Calendar.YEAR, -1);
            }
            return startTime;
        }
    }

    /** The value = 60 or 1440 is applicable for below conditions :
     *  <ul>
	 *  <li>
	 *  Granularity = 1440
	 *  </li>
	 *  <li>
	 *  Time bucket 4 (60)
	 *  </li>
	 *  <li>
	 *  Time bucket 5 (1440)
	 *  </li>
	 *  <li>
	 *  Time bucket 3 in weekly aggregation mode (60)
	 *  </li>
	 *  </ul>
	 *  The missed durations are added with null values where two consecutive Performance Data values are more
	 *  than one granularity apart.
	 */
	private void updateWithMissingCollectionData(PerfQueryData oPerfQueryData, CustomSettings customSettings,
	        IResourceInfo resource) {
	    // Gap filling only works on an ArrayList. A series held in any other List implementation
	    // is left untouched.
	    List<PerformanceData> performanceDatas = oPerfQueryData.getPerfDataList();
	    if (performanceDatas instanceof ArrayList) {
	        ArrayList<PerformanceData> perfDataList = (ArrayList<PerformanceData>) performanceDatas;
	        
	        // Based on Indicators, Number of perf values in a particular perf data object decide.
	        List<IndicatorConditionInfo> listIndicatorInfo = oPerfQueryData.getIndicatorList();
	        // size is the indicator count. Each placeholder gets that many empty values so that
	        // its value list lines up with the value lists of the real points.
	        int size = listIndicatorInfo.size();
	        /* Default value */
	        int granValue = -1;
	        /*
	         * Modify the Granularity value read from configuration (if any) of the resource in the granValue variable as
	         * per business logic.
	         */
	        if (customSettings.getGranularity(resource).getValue() == INT_1440) {
	            // If granularity is 1440 ,we are setting granValue to 1440
	            granValue = customSettings.getGranularity(resource).getValue();
	        } else if (customSettings.getTimeBucket() == 4) {
	            // If timebucket is 4 then we are setting granValue to 60
	            granValue = GRAN_VALUE;
	        } else if (customSettings.getTimeBucket() == 5) {
	            // If TimeBucket is 5 then we are setting granValue to 1440
	            granValue = INT_1440;
	        } else if ((customSettings.getTimeBucket() == 3)
	                && (DataQueryUtil.isWeeklyAggrMode(m_oDataQueryTemplateInfo, customSettings))) {
	            // If Timebucket is 3 in weekly aggregation mode then we are setting granValue to 60
	            granValue = GRAN_VALUE;
	        }
	        /*
	         * This is calculated missing data as per business logic. Main Logic for Missed Duration : (Previous
	         * performance data collection time) - ( current Performance Data Collection time). Add missing collection
	         * data between Previous and Current performance data to Temp perf data object
	         */
            if (granValue != -1) {
                // A granValue of -1 means none of the four conditions matched, and no gaps are
                // filled. Each point is compared with the one before it in list order, so the list
                // is expected in ascending collection time. The first point has no predecessor and
                // produces nothing.
                Calendar prevCollectionTime = null;
                Calendar currCollectionTime;
                // Placeholders are collected in a separate list because adding to perfDataList
                // while iterating over it would throw ConcurrentModificationException.
                ArrayList<PerformanceData> alPerformanceData = new ArrayList<PerformanceData>();
                for (PerformanceData performanceData : perfDataList) {
                    currCollectionTime = performanceData.getCollectionTime();
                    alPerformanceData.addAll(addDataForMissedDuration(oPerfQueryData, currCollectionTime,
                            prevCollectionTime, granValue, size));
                    prevCollectionTime = currCollectionTime;
                }
                // The placeholders are appended after all original entries, not merged into time
                // order.
                oPerfQueryData.getPerfDataList().addAll(alPerformanceData);
            }
	    }
	}

	
	/**
	 * Returns at most two placeholders for the gap: one slot after the previous point and, when
	 * the gap spans three or more slots, the last whole slot before the current point. With
	 * granularity 60 (3 600 000 ms), prev 00:00 and curr 05:00 give multiples 5, so points are
	 * made at 01:00 and 04:00. curr 02:30 gives multiples 2 and one point at 01:00. curr 01:45
	 * gives multiples 1 and nothing.
	 */
	private ArrayList<PerformanceData> addDataForMissedDuration(PerfQueryData oPerfQueryData, Calendar currCollectionTime,
	        Calendar prevCollectionTime, int granularity, int indiSize) {
	    ArrayList<PerformanceData> alPerformanceData = new ArrayList<PerformanceData>();
	    // A null time on either side yields an empty list. This includes the first point of a
	    // series, which has no previous time.
	    if (null != currCollectionTime && null!=prevCollectionTime) {
	        long currTime = currCollectionTime.getTime().getTime();
	        long prevTime = prevCollectionTime.getTime().getTime();
	        // Converts minutes to milliseconds. The long literals keep the product in long
	        // arithmetic.
	        long timeDiff = granularity * 60L * 1000L;
	        // A gap of at most one granularity is a normal consecutive collection and needs no
	        // placeholder.
	        if ((currTime - prevTime) <= timeDiff) {
	            return alPerformanceData;
	        }
	        // The number of whole granularity steps in the gap, truncated; a gap of 1.9 steps
	        // gives 1, which adds nothing.
	        Long multiples = (currTime - prevTime) / timeDiff;
	        int incrIndex = 1;
	        if(multiples > 1)
	        {	          
	            boolean blnAdded=false;
	            do
	            {
	                // Cloned so that each placeholder owns its own Calendar and
	                // prevCollectionTime, the previous real point's time, is not moved.
	                Calendar currentCalendar = (Calendar)prevCollectionTime.clone();
	                currentCalendar.setTimeInMillis(currentCalendar.getTimeInMillis() + timeDiff * incrIndex);
	                // A slot that falls on or after the current point ends the loop without being
	                // added.
	                if(currentCalendar.getTime().getTime()<currTime)
	                {
	                    PerformanceData performanceData = new PerformanceData();
	                    performanceData.setCollectionTime(currentCalendar);
	                    // Identity fields are copied from the first entry of the series. The list
	                    // cannot be empty here, because this is reached only from inside the loop
	                    // over it.
	                    performanceData.setLogicId(oPerfQueryData.getPerfDataList().get(0).getLogicId());
	                    performanceData.setResID(oPerfQueryData.getPerfDataList().get(0).getResID());
	                    performanceData.setResourceName(oPerfQueryData.getPerfDataList().get(0).getResourceName());
	                    //Setting flag which governs whether a data object is created in case of missing duration.
	                    performanceData.setDummyPerfDataInserted(true);
	                    // Error code 0 with a null value marks each indicator slot as present but
	                    // empty.
	                    for (int i = 0; i < indiSize; i++) {
	                        PerformanceValue value  = new PerformanceValue(); 
	                        value.setErrorCode(0);
	                        value.setStrPerfValue(null);
	                        performanceData.getPerValueList().add(value);
	                    }
	                    alPerformanceData.add(performanceData);
	                    // With exactly two slots only the first placeholder is added. Otherwise
	                    // the second pass jumps straight to slot multiples-1 and stops there, so
	                    // the slots in between get no placeholder.
	                    if(multiples.intValue() <=2)
	                        blnAdded = true;
	                    else if(incrIndex == multiples.intValue()-1)
	                        blnAdded = true;
	                    incrIndex = (multiples.intValue()-1); 
	                }
	                else
	                     blnAdded = true;                 
	            }
	            while(!blnAdded);
	        }   
	    }
	        return alPerformanceData;
	}

    /**
     * Updates the <code>PerfQueryData</code> to temporary cache
     * 
     * @param res
     * Resource info
     * @param lstPerfQueryData
     * List of query data
     */
    @Override
    public void addQueryDataForAllTimeBkt(IResourceInfo res, List<PerfQueryData> lstPerfQueryData) {
        DebugTracer.trace(1, this.getClass().getName(), "addQueryData", "Entering - addQueryData");

        if (null == lstPerfQueryData) {
            DebugTracer.trace(1, this.getClass().getName(), "addQueryData", "Invalid Input - perf query data is null ");
            return;
        }

        PerfQueryData oPerfQueryData = null;

        int lstPerfQueryDataSize = lstPerfQueryData.size();
        // Unlike addQueryData, this path does no gap filling. Each element is keyed by its own
        // time info, so elements for different time buckets are kept side by side.
        for (int i = 0; i < lstPerfQueryDataSize; i++) {
            // strTimeInfo identifies this element's time bucket. The map key built from it uses
            // the first resource in the template's resource config rather than res, while the
            // entry is filed under res's logic id.
            oPerfQueryData = lstPerfQueryData.get(i);
            // Time Stamp String
            String strTimeInfo = oPerfQueryData.getStrTimeInfo();
            // TimeStamp with granularity.
            String timeStampGranByString = DataQueryUtil.getTimeStampGranByString(strTimeInfo,
                    getDataQueryTemplateInfo().getResourceConfig().getAllResourceInfo().get(0),
                    getDataQueryTemplateInfo().getCustomSettings());
            // The window bounds come from PerfGraphUtil: the start from the element's time info
            // and the configured start, the end from the configured end.
            Calendar startTime = PerfGraphUtil.getStartTime(strTimeInfo,
                    getDataQueryTemplateInfo().getCustomSettings().getStartTime());
            Calendar endTime = PerfGraphUtil.getEndTime(getDataQueryTemplateInfo().getCustomSettings().getEndTime());
            Map<String, PerfQueryData> resData = m_oQueryDataMap.get(res.getLogicId());
            if (null == resData) {
                resData = new HashMap<String, PerfQueryData>(10);
                m_oQueryDataMap.put(res.getLogicId(), resData);
            }
            updateWithStartEndDateData(oPerfQueryData, startTime, endTime);
            resData.put(timeStampGranByString, oPerfQueryData);
        }

        DebugTracer.trace(1, this.getClass().getName(), "addQueryData", "Exiting - addQueryData");
    }

    /**
     * The Query for create temp datapoints.
     *
     * @param oPerfQueryData  the o perf query data
     * @param startTime the start time
     * @param endTime the end time
     */
    protected void updateWithStartEndDateData(PerfQueryData oPerfQueryData, Calendar startTime, Calendar endTime) {
        // Null or empty series are left as they are, because the edge points need a first entry to
        // copy resource identity from.
        if (oPerfQueryData != null && oPerfQueryData.getPerfDataList().size() > 0) {
            PerformanceData startPerfData = new PerformanceData();
            startPerfData.setCollectionTime(startTime);
            startPerfData.setLogicId(oPerfQueryData.getPerfDataList().get(0).getLogicId());
            startPerfData.setResID(oPerfQueryData.getPerfDataList().get(0).getResID());
            startPerfData.setResourceName(oPerfQueryData.getPerfDataList().get(0).getResourceName());
            startPerfData.setDummyPerfDataInserted(true);
            PerformanceData endPerfData = new PerformanceData();
            endPerfData.setCollectionTime(endTime);
            endPerfData.setLogicId(oPerfQueryData.getPerfDataList().get(0).getLogicId());
            endPerfData.setResID(oPerfQueryData.getPerfDataList().get(0).getResID());
            endPerfData.setResourceName(oPerfQueryData.getPerfDataList().get(0).getResourceName());
            endPerfData.setDummyPerfDataInserted(true);
            // The edge values are read from the list before it is rebuilt, so the new edge points
            // themselves are not scanned.
            setStartAndEndTimePerfValues(oPerfQueryData, startTime, endTime, startPerfData, endPerfData);
            List<PerformanceData> data = oPerfQueryData.getPerfDataList();
            // The series is rebuilt into a new ArrayList as the start point, then the original
            // entries in their order, then the end point.
            oPerfQueryData.setPerfDataList(new ArrayList<PerformanceData>());
            oPerfQueryData.getPerfDataList().add(startPerfData);
            oPerfQueryData.getPerfDataList().addAll(data);
            oPerfQueryData.getPerfDataList().add(endPerfData);
        }
    }

    private void setStartAndEndTimePerfValues(PerfQueryData l_PerfQueryData, Calendar startTime, Calendar endTime,
            PerformanceData startPerfData, PerformanceData endPerfData) {
        List<PerformanceData> l_PerformanceDataList = l_PerfQueryData.getPerfDataList();

        PerformanceData l_PerformanceData = null;
        List<String> startValues = new ArrayList<String>();
        List<String> endValues = new ArrayList<String>();
        List<IndicatorConditionInfo> l_IndicatorInfoList = l_PerfQueryData.getIndicatorList();
        int indicatorInfoListSize = l_IndicatorInfoList.size();
        // Every point is scanned in list order. For each slot j, the start value comes from the
        // last point earlier than startTime and the end value from the last point later than
        // endTime, so list order decides which value wins.
        for (int i = 0; i < l_PerformanceDataList.size(); i++) {
            l_PerformanceData = l_PerformanceDataList.get(i);
            Calendar l_CalendarCollectionTime = l_PerformanceData.getCollectionTime();
            List<PerformanceValue> l_PerformanceValueList = l_PerformanceData.getPerValueList();
            // Each point must carry at least as many values as there are indicators, otherwise
            // get(j) throws.
            int jSize = indicatorInfoListSize;
    
            // In min/max mode every value of a point is carried, not just one per indicator, so
            // the edge points get as many values as the widest point.
            if (ProfileSettings.getInstance().isShowOnlyMinMaxData()) {
                jSize = l_PerformanceValueList.size();
            }
            for (int j = 0; j < jSize; j++) {
                // The lists grow on demand. A slot with no point outside the window stays null.
                if (startValues.size() <= j) {
                    startValues.add(null);
                    endValues.add(null);
                }
                // A null bound disables that side. Its edge point still gets one value per slot,
                // all null.
                if (null != startTime && l_CalendarCollectionTime.compareTo(startTime) < 0) {
                    startValues.set(j, l_PerformanceValueList.get(j).getStrPerfValue());
                }
                if (null != endTime && l_CalendarCollectionTime.compareTo(endTime) > 0) {
                    endValues.set(j, l_PerformanceValueList.get(j).getStrPerfValue());
                }
            }
        }
        // One value per indicator on each edge point, the last one seen outside the range.
        for (int j = 0; j < startValues.size(); j++) {
            PerformanceValue value  = new PerformanceValue(); 
            value.setErrorCode(0);
            value.setStrPerfValue(startValues.get(j));
            startPerfData.getPerValueList().add(value);

            PerformanceValue endvalue  = new PerformanceValue(); 
            endvalue.setErrorCode(0);
            endvalue.setStrPerfValue(endValues.get(j));
            endPerfData.getPerValueList().add(endvalue);
        }
    }

    /**
     * Gets the <code> PerfQueryData</code> for a resource from temp cache.
     * 
     * @param res
     * Resource info
     * @param strTimeStamp
     * TimeStamp_Granularity
     * @return PerfQueryData for the specified resource and time.
     */
    protected PerfQueryData getData(IResourceInfo res, String strTimeStamp) {
        // Returns null when the resource has no map or its map has no entry under strTimeStamp.
        PerfQueryData oPerfQueryData = null;

        Map<String, PerfQueryData> resData = m_oQueryDataMap.get(res.getLogicId());
        if (null != resData) {
            if (null != resData.get(strTimeStamp)) {
                oPerfQueryData = resData.get(strTimeStamp);
            }
        }

        return oPerfQueryData;
    }

    /**
     * 
     * Gets The <code>PerfQueryData</code> for a resource from temp cache. If data is not found get from server.
     * 
     * @param resource
     *            Resource Info
     * @param customSettings
     *            CustomSettings 
     * @return PerfQueryData for a resource with specified customSettings
     * @throws PerfException the perf exception
     */
    @Override
    public PerfQueryData getQueryData(IResourceInfo resource, CustomSettings customSettings) throws PerfException {
        // The same key is used for the cache lookup, for the store in addQueryData and for the
        // final re-read.
        String strTimeStamp_Gran = DataQueryUtil.getTimeStampGranularity(customSettings, resource);
        DebugTracer.trace(1, this.getClass().getName(), "getQueryData", "Entering - getQueryData");
        PerfQueryData oPerfQueryData = getData(resource, strTimeStamp_Gran);
        // The request template holds only this resource. Its indicator config, resource query
        // info, template name and threshold-highlight flag are taken from the model's template. It
        // is built before the cache result is checked.
        IDataQueryTemplateInfo oDataQueryTemplateInfo = new DataQueryTemplateInfo();
        oDataQueryTemplateInfo.setCustomSettings(customSettings);
        oDataQueryTemplateInfo.setIndicatorConfig(m_oDataQueryTemplateInfo.getIndicatorConfig());
        oDataQueryTemplateInfo.setResourceQueryInfo(m_oDataQueryTemplateInfo.getResourceQueryInfo());
        IResourceConfig oResrConfig = new ResourceConfig();
        oResrConfig.addResource(resource);
        oDataQueryTemplateInfo.setResourceConfig(oResrConfig);
        oDataQueryTemplateInfo.setTemplateName(m_oDataQueryTemplateInfo.getTemplateName());
        oDataQueryTemplateInfo.setHighlightThresholdCrossed(m_oDataQueryTemplateInfo.isHighlighThresholdCrossed());
        if (null == oPerfQueryData) {
            try {
                List<PerfQueryData> perfDataList = PerfDataQueryControllerImpl.getInstance()
                        .queryPerformanceData(oDataQueryTemplateInfo);
                // Results recorded on the request template are copied back to the shared template:
                // the no-mend reason error codes, the NA records keyed as resourceIdentifier + "_"
                // + timeBucket, and the external resource info by type.
                m_oDataQueryTemplateInfo
                        .setErrorCodeForNoMendReasonTable(oDataQueryTemplateInfo.getErrorCodeForNoMendReasonTable());
                m_oDataQueryTemplateInfo.getResourceConfig().addNADataRecordsForResources(
                        resource.getResourceIdentifier() + "_" + customSettings.getTimeBucket(),
                        oDataQueryTemplateInfo.getResourceConfig()
                                .getNADataRecordsForResources(resource.getResourceIdentifier() + "_"
                                        + customSettings.getTimeBucket()));
                m_oDataQueryTemplateInfo.getResourceConfig().addExternalResourceInfoByResType(
                        oResrConfig.getExternalResourceInfoByResType());
                // Stored through addQueryData, so the fetched series gets gap filling and edge
                // points before it is cached.
                this.addQueryData(customSettings, resource, perfDataList, strTimeStamp_Gran);
            } catch (PerfException e) {
                DebugTracer.trace(1, this.getClass().getName(), "getQueryData", "Exception caught : " + e.getMessage());
                // Only a timeout is rethrown, recognised by a Collator comparison of the localized
                // message with the RequestTimedOut resource string. Any other PerfException is
                // logged, and the method goes on to return whatever the cache holds for the key.
                if (Collator.getInstance().compare(e.getLocalizedMessage(),
                        PerfResourceMgr.getInstance().getResString("RequestTimedOut")) == 0) {
                    throw new PerfException(PerfResourceMgr.getInstance().getResString("RequestTimedOut"));
                }
            }
        }

        // The value is re-read from the cache, so the caller gets the padded object stored under
        // the key. It stays null if the server returned null or an empty list.
        oPerfQueryData = getData(resource, strTimeStamp_Gran);

        DebugTracer.trace(1, this.getClass().getName(), "getQueryData", "Exit from getQueryData");
        return oPerfQueryData;
    }

    /**
     * Gets resource NA Data from server.
     * 
     * @param resource
     *            Resource Info
     * @param customSettings
     *            CustomSettings 
     * @return PerfQueryData for a resource with specified customSettings.
     * @throws PerfException if the request timed out
     */
    @Override
    public PerfQueryData getQueryNAData(IResourceInfo resource, CustomSettings customSettings) throws PerfException {
        // Goes to the server on every call, without consulting or filling the cache. The NA result
        // is not padded.
        DebugTracer.trace(1, this.getClass().getName(), "getQueryData", "Entering - getQueryNAData");
        PerfQueryData oPerfQueryData = null;

        // Calling server to get the PerformanceData.
        IDataQueryTemplateInfo oDataQueryTemplateInfo = new DataQueryTemplateInfo();
        oDataQueryTemplateInfo.setCustomSettings(customSettings);
        oDataQueryTemplateInfo.setIndicatorConfig(m_oDataQueryTemplateInfo.getIndicatorConfig());
        oDataQueryTemplateInfo.setResourceQueryInfo(m_oDataQueryTemplateInfo.getResourceQueryInfo());
        IResourceConfig oResrConfig = new ResourceConfig();
        oResrConfig.addResource(resource);
        oDataQueryTemplateInfo.setResourceConfig(oResrConfig);
        oDataQueryTemplateInfo.setTemplateName(m_oDataQueryTemplateInfo.getTemplateName());
        try {
            List<PerfQueryData> perfDataList = PerfDataQueryControllerImpl.getInstance()
                    .queryNAData(oDataQueryTemplateInfo);
            // The first element is the result, so the returned list is expected to hold at least
            // one entry.
            oPerfQueryData = perfDataList.get(0);

        } catch (PerfException e) {
            DebugTracer.trace(1, this.getClass().getName(), "getQueryData", "Exception caught : " + e.getMessage());
            // The timeout rule is the same as in getQueryData. Any other PerfException is logged,
            // and null is returned.
            if (Collator.getInstance().compare(e.getLocalizedMessage(),
                    PerfResourceMgr.getInstance().getResString("RequestTimedOut")) == 0) {
                throw new PerfException(PerfResourceMgr.getInstance().getResString("RequestTimedOut"));
            }
        }
        DebugTracer.trace(1, this.getClass().getName(), "getQueryData", "Exit from getQueryData");
        return oPerfQueryData;
    }

    /**
     * Checks if the data is exists for resource.
     * 
     * @param strResLogicId
     *            Resource Id
     * @return true, if resource exists
     */
    @Override
    public boolean isDataExistForResource(String strResLogicId) {
        // The logic id arrives as a string and is parsed to match the Integer keys; a non-numeric
        // string throws NumberFormatException. The result is true once any series was stored for
        // the resource, under any key.
        Map<String, PerfQueryData> resData = m_oQueryDataMap.get(Integer.parseInt(strResLogicId));
        return (null != resData);
    }

    @Override
    public boolean isDataExistForResource(String strResLogicId, String strTimeBucketKey) {
        boolean isDataExistForResource = false;

        // strTimeBucketKey must equal a key the add methods used when storing. Otherwise the
        // result is false even when the resource has data.
        Map<String, PerfQueryData> resData = m_oQueryDataMap.get(Integer.parseInt(strResLogicId));
        if (null != resData) {
            isDataExistForResource = (null != resData.get(strTimeBucketKey));
        }
        return isDataExistForResource;
    }

    /**
     * Resets the data in this model.
     */
    @Override
    public void clearDataModel() {
        DebugTracer.trace(1, this.getClass().getName(), "clearDataModel", "Entering - clearDataModel");

        if (null != m_oQueryDataMap) {
            this.m_oQueryDataMap.clear();
            // Unlike clearDataMap, this drops the map reference. Later reads and adds dereference
            // m_oQueryDataMap and would throw NullPointerException, so this call ends the model's
            // use. A repeated call does nothing because of the null check.
            this.m_oQueryDataMap = null;
        }

        DebugTracer.trace(1, this.getClass().getName(), "clearDataModel", "Exiting - clearDataModel");
    }

    @Override
    public Map<Integer, Map<String, PerfQueryData>> getQueryMap() {
        // Returns the live map, so callers see and can change the cache directly. It is null after
        // clearDataModel.
        return m_oQueryDataMap;
    }
    
    /**
     * Gets the data query template info.
     *
     * @return the data query template info
     */
    @Override
    public IDataQueryTemplateInfo getDataQueryTemplateInfo() {
        return m_oDataQueryTemplateInfo;
    }

    /**
     * To set DataQueryTemplateInfo.
     * 
     * @param dataQueryTemplateInfo
     *            the dataQueryTemplateInfo to set
     */
    @Override
    public void setDataQueryTemplateInfo(IDataQueryTemplateInfo dataQueryTemplateInfo) {
        // Replaces the template used to build per-resource requests and to receive the merged
        // error and NA data. A later clearAllData clears this new object, not the previous one.
        this.m_oDataQueryTemplateInfo = dataQueryTemplateInfo;
    }


    /**
    * set the color info.
    *
    * @param indicatorId the indicator id
    * @param featureSupported the feature supported
    * @param resLogicId the res id
    * @param currentColor the current color
    * @param strTimeBucket the str time bucket
    */
    public void setColorInfo(int indicatorId, int featureSupported, int resLogicId, Color currentColor,
            String strTimeBucket) {
        // One ColorInfo is kept per time bucket and created on first use. Within it, the color is
        // set for the combination of indicator id, feature flag and resource logic id.
        ColorInfo colorInfo = appliedColor.get(strTimeBucket);

        if (colorInfo == null) {
            ColorInfo nColorInfo = new ColorInfo();
            nColorInfo.setColor(indicatorId, featureSupported, resLogicId, currentColor);
            appliedColor.put(strTimeBucket, nColorInfo);
        } else {
            colorInfo.setColor(indicatorId, featureSupported, resLogicId, currentColor);
        }
    }



    @Override
    public HashMap<String, ColorInfo> getAppliedColor() {
        // Returns the live map, so changes made by the caller alter this model's colors.
        return appliedColor;
    }

    /** 
     * copy the applied color.
     *
     * @param appliedColor the applied color
     */
    public void copyAppliedColor(HashMap<String, ColorInfo> appliedColor) {
        // Takes the caller's map by reference, so both sides share later setColorInfo and
        // clearColorMap changes. A null map is tolerated by clearColorMap but not by setColorInfo
        // or getColor.
        this.appliedColor = appliedColor;
    }


    @Override
    public HashMap<String, ArrayList<IndicatorConditionInfo>> getIndicatorMap() {
        // Returns the live map, which clearIndicatorMap empties in place.
        return hmIndiMap;
    }

    /**
     * Gets the color.
     *
     * @param strTimeBucket the str time bucket
     * @param indicatorId the indicator id
     * @param featureSupported the feature supported
     * @param resLogicID the res id
     * @return the color
     */
    public Color getColor(String strTimeBucket, int indicatorId, int featureSupported, int resLogicID) {
        Color color = null;
        // Null when no ColorInfo exists for the bucket. Otherwise the result is whatever that
        // ColorInfo returns for the indicator, feature flag and resource.
        ColorInfo colorInfo = appliedColor.get(strTimeBucket);
        if (colorInfo != null) {

            color = colorInfo.getColor(indicatorId, featureSupported, resLogicID);

        }
        return color;
    }


    /** 
     * Populate a hash map for indicator.
     *
     * @param strTimeBucket string of time bucket.
     * @param indiConditionInfo indicator.
     */
    public void populateIndicatormap(String strTimeBucket, IndicatorConditionInfo indiConditionInfo) {
        // Indicators are kept per time bucket in insertion order, without duplicates as judged by
        // List.contains.
        ArrayList<IndicatorConditionInfo> alIndiList = hmIndiMap.get(strTimeBucket);

        if (alIndiList == null) {
            alIndiList = new ArrayList<IndicatorConditionInfo>();
            alIndiList.add(indiConditionInfo);
            hmIndiMap.put(strTimeBucket, alIndiList);
        } else if (!alIndiList.contains(indiConditionInfo)) {
            alIndiList.add(indiConditionInfo);
        }

    }
    /**
     * 
     * Builds a query template holding the resources that have no cached <code>PerfQueryData</code>.
     * 
     * @param resList
     *            Resource list
     * @param customSettings
     *            CustomSettings 
     */
    @Override
    public void getPerfData(List<IResourceInfo> resList, CustomSettings customSettings) {

        PerfQueryData oPerfQueryData = null;

        IDataQueryTemplateInfo oDataQueryTemplateInfo = new DataQueryTemplateInfo();
        oDataQueryTemplateInfo.setCustomSettings(customSettings);
        oDataQueryTemplateInfo.setIndicatorConfig(m_oDataQueryTemplateInfo.getIndicatorConfig());
        oDataQueryTemplateInfo.setResourceQueryInfo(m_oDataQueryTemplateInfo.getResourceQueryInfo());
        oDataQueryTemplateInfo.setTemplateName(m_oDataQueryTemplateInfo.getTemplateName());
        IResourceConfig oResrConfig = new ResourceConfig();
        // A resource joins the request template only when no series is cached under its current
        // time-stamp/granularity key, so resources already loaded are left out.
        for (IResourceInfo resource : resList) {
            String strTimeStamp_Gran = DataQueryUtil.getTimeStampGranularity(customSettings, resource);
            oPerfQueryData = getData(resource, strTimeStamp_Gran);
            if (null == oPerfQueryData) {

                oResrConfig.addResource(resource);
            }
        }
        oDataQueryTemplateInfo.setResourceConfig(oResrConfig);
        DebugTracer.trace(1, this.getClass().getName(), "getPerfData", "Exit from getPerfData");

    }


    @Override
    public List<com.huawei.pms.dataquery.bits.PerformanceData> populateBITSPerfDataList(PerfQueryData perfQueryData,
            List<IndicatorConditionInfo> resourceIndiInfoList, BITSLegendInformation legendInfo) {

        // The output is grouped by indicator in resourceIndiInfoList order. Within each indicator
        // it follows the order of perfDataList, including any edge and placeholder points.
        ArrayList<com.huawei.pms.dataquery.bits.PerformanceData> bitsPerfDataList = new ArrayList<com.huawei.pms.dataquery.bits.PerformanceData>(0);

        List<PerformanceData> perfDataList = perfQueryData.getPerfDataList();

        for (IndicatorConditionInfo CurIndiInfo : resourceIndiInfoList) {

            for (PerformanceData perfData : perfDataList) {

                com.huawei.pms.dataquery.bits.PerformanceData bitsPerofmanceData = new com.huawei.pms.dataquery.bits.PerformanceData();

                // Only points belonging to the indicator's own resource are converted.
                if (CurIndiInfo.getLogicId() == perfData.getLogicId()) {
                    ArrayList<PerfIndicatorInfo> bitsIndiInfoList = populateBITSIndiInfoList(CurIndiInfo, legendInfo,
                            perfData, resourceIndiInfoList);

                    bitsPerofmanceData.setCollectionTime(perfData.getCollectionTime());
                    bitsPerofmanceData.setIndiList(bitsIndiInfoList);
                    bitsPerofmanceData.setResID(perfData.getLogicId() + "");
                    bitsPerofmanceData.setStrName(perfData.getResourceName());

                    // A point whose value for this indicator is empty or has no interval yields an
                    // empty indicator list and is dropped.
                    if (bitsIndiInfoList.size() > 0) {
                        bitsPerfDataList.add(bitsPerofmanceData);
                    }
                }

            }

        }

        return bitsPerfDataList;
    }

    private ArrayList<PerfIndicatorInfo> populateBITSIndiInfoList(IndicatorConditionInfo curResourceIndiInfo,
            BITSLegendInformation legendInfo, PerformanceData perfData, List<IndicatorConditionInfo> perIndiList) {

        // Returns zero or one indicator entries: one only when the value at this indicator's
        // position passes the checks in populateBITSPerfValueList.
        ArrayList<PerfIndicatorInfo> bitsPerfIndiInfoList = new ArrayList<PerfIndicatorInfo>(0);

        com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo perfIndiInfo = curResourceIndiInfo
                .getIndicator();

        PerfIndicatorInfo bitsPerfIndiInfo = new PerfIndicatorInfo();

        // The indicator's position among its resource's indicators selects its value in the
        // point's value list.
        int index = getIndicatorIndex(perIndiList, curResourceIndiInfo);

        ArrayList<com.huawei.pms.dataquery.bits.PerformanceValue> bitsPerfValList = populateBITSPerfValueList(perfData,
                curResourceIndiInfo, index);

        bitsPerfIndiInfo.setM_indiID(perfIndiInfo.getIndiID());
        bitsPerfIndiInfo.setM_indiName(perfIndiInfo.getIndiName());
        bitsPerfIndiInfo.setM_indiUnit(perfIndiInfo.getIndiUnit());

        bitsPerfIndiInfo.setM_color(legendInfo.getColor(perfIndiInfo.getIndiID(),
                perfIndiInfo.getIsFeatureSupported(), perfData.getLogicId()));

        // The selection key is the indicator id and the logic id concatenated as text; for
        // example, id 12 with logic id 3 gives "123".
        bitsPerfIndiInfo.setSelect(legendInfo.isIndicatorSelected("" + perfIndiInfo.getIndiID() + perfData.getLogicId()));

        bitsPerfIndiInfo.setPerValueList(bitsPerfValList);

        if (bitsPerfValList.size() > 0) {
            bitsPerfIndiInfoList.add(bitsPerfIndiInfo);
        }

        return bitsPerfIndiInfoList;

    }

    /**
     * Gives the position of resourceIndiInfo among the indicators of the same resource, matching
     * by reference. For [A(res 1), B(res 2), C(res 1)] and C, B is skipped and the result is 1.
     * With no reference match the result is that resource's indicator count minus one, or -1 when
     * it has none.
     */
    private int getIndicatorIndex(List<IndicatorConditionInfo> perIndiList, IndicatorConditionInfo resourceIndiInfo) {

        int index = -1;

        for (IndicatorConditionInfo curIndInfo : perIndiList) {
            if (curIndInfo.getLogicId() != resourceIndiInfo.getLogicId()) {
                continue;
            }
            index++;
            if (curIndInfo.getIndicator() == resourceIndiInfo.getIndicator()) {
                break;
            }

        }
        return index;
    }

    private ArrayList<com.huawei.pms.dataquery.bits.PerformanceValue> populateBITSPerfValueList(
            PerformanceData perfData, IndicatorConditionInfo indiInfo, int index) {
        ArrayList<com.huawei.pms.dataquery.bits.PerformanceValue> bitsPerfValueList = new ArrayList<com.huawei.pms.dataquery.bits.PerformanceValue>(
                0);

        // index addresses the point's value list directly, so it must lie within that list's
        // bounds.
        PerformanceValue perfVal = perfData.getPerValueList().get(index);
        com.huawei.pms.dataquery.bits.PerformanceValue bitsPerfVal = new com.huawei.pms.dataquery.bits.PerformanceValue();

        // Only values with a non-empty value and an interval are taken over
        if (null != perfVal.getStrPerfValue() && perfVal.getStrPerfValue().length() > 0
                && null != perfVal.getInterval()) {

            bitsPerfVal.setStrPerfValue(perfVal.getStrPerfValue());
            bitsPerfVal.setInterval(perfVal.getInterval());
            bitsPerfVal.setIerrorCode(perfVal.getErrorCode());

            bitsPerfValueList.add(bitsPerfVal);
        }

        return bitsPerfValueList;
    }

    /**
     * Default serialization of every field, none of which is transient: the query cache, the
     * template, the colors and the indicator lists. No extra state is written.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Reads back exactly the fields that writeObject wrote through default serialization.
        in.defaultReadObject();
    }

}
