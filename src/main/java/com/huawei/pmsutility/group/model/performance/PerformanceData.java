/*
 * Groups a list of series by indicator unit and turns each series into a chart time series,
 * building the result on first use and caching it in three maps keyed by unit. getUnitBasedDataSet
 * does the building. The other derived getters call it when their own map is null. The maps are
 * rebuilt only when xyDataSetMap is null, so replacing the series list after a build leaves the
 * cached maps unchanged until a setter clears them.
 */
package com.huawei.pmsutility.group.model.performance;

import com.huawei.pms.xchart.model.TimeSeries;
import com.huawei.pms.xchart.model.XYDataset;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.table.TableModel;

/**
 * This class is used to maintain relationship between Series data & its corresponding time.
 * 
 * 
 */
public class PerformanceData
{
    /**
     * List of seriesData
     */
    private List<SeriesData> seriesDataList;

    /**
     * One dataset per unit; null means not yet built, or the last build failed to parse a value.
     */
    private Map<String, XYDataset> xyDataSetMap;
    
    /**
     * Per unit, the time series in the same order they were added to the matching dataset.
     */
    private Map<String, List<TimeSeries>> xySeriesMap;

    /**
     * Per unit, the source series in the same order as in xySeriesMap, so index i in both lists
     * refers to the same series.
     */
    private Map<String, List<SeriesData>> indiUnitMap;

    /**
     * When set, every built series gets a null-valued point here and at endTime, so each series
     * spans the whole query window.
     */
    private Calendar startTime;

    private String title;

    private Calendar endTime;
    
    /**
     * Never built here; it is only filled through setTableModel.
     */
    private GroupPerfTableModel tableModel;


    /**
     * If seriesDataList is null, nothing is created and null is returned, so every later call
     * tries the build again.
     */
    public Map<String, XYDataset> getUnitBasedDataSet()
    {
        if(null == xyDataSetMap)
        {
            // Distinct units in first-seen order; for example the units "%", "Mbps", "%" give
            // ["%", "Mbps"], and so two datasets.
            List<String> indiUnits = new ArrayList<String>();
            
            String indiUnit = null;
            XYDataset dataSet = null;
            
            if(null != seriesDataList)
            {
                // The three maps are created together, so after a build each holds the same set of
                // unit keys.
                xyDataSetMap = new HashMap<String, XYDataset>();
                indiUnitMap = new HashMap<String, List<SeriesData>>();
                xySeriesMap = new HashMap<String, List<TimeSeries>>();
                
                for (SeriesData seriesData : seriesDataList)
                {
                    //Maintain the unit list in seriesList
                    indiUnit = seriesData.getSeriesInfo().getIndicatorInfo().getIndiUnit();
                    
                    // List.contains uses equals, so units differing only in case become separate
                    // datasets.
                    if(!indiUnits.contains(indiUnit))
                        indiUnits.add(indiUnit);
                }
                
                //Create dataset correspondingly
                for (String unit : indiUnits)
                {
                    xyDataSetMap.put(unit, new XYDataset());
                    xySeriesMap.put(unit, new ArrayList<TimeSeries>());
                    indiUnitMap.put(unit, new ArrayList<SeriesData>());

                }
            }

            //Iterate through the series
            if (null != seriesDataList)
            {
                for (SeriesData seriesData : seriesDataList)
                {
                    //Pick the unit of the iterated series
                    indiUnit = seriesData.getSeriesInfo().getIndicatorInfo().getIndiUnit();
                    // The series key comes from SeriesInfo.getSeriesId, which is built from the
                    // indicator name and unit when indicator info is present.
                    TimeSeries timeSeries = new TimeSeries(seriesData.getSeriesInfo().getSeriesId());
                    List<PerformanceRecord> perfDataList = seriesData.getPerformanceRecord();

                    PerformanceValue performanceValue = null;
                    Calendar collectionTime = null;

                    if (startTime != null)
                    {
                        timeSeries.addData(startTime.getTime(), null);
                    }
                    
                    if(endTime != null)
                    {
                        timeSeries.addOrUpdate(endTime.getTime(), null);
                    }

                    //Iterate through the perf data list of the series
                    for (PerformanceRecord prefData : perfDataList)
                    {
                        // Each record needs a collection time and a value with non-null text; a
                        // null here throws a NullPointerException in the steps below.
                        collectionTime = prefData.getCollectionTime();
                        performanceValue = prefData.getPerformanceValue();
                        String strValue = performanceValue.getPerfValue();
                        Double perfValue = null;
                        
                        // An empty string, an error marker or a placeholder leaves perfValue null,
                        // which plots as a gap. Any other text must parse as a double, or
                        // NumberFormatException leaves this method and the maps are reset to null.
                        if(0 != strValue.compareTo(""))
                        {
                            // error markers and placeholders are plotted as gaps
                            if(!(DataQueryUtil.isAnErrorValue(strValue, -1.879048191E09) ||
                                    DataQueryUtil.isAnErrorValue(strValue, -1.879048192E09)||
                                    "NA".equals(strValue) ||
                                    "--".equals(strValue)))
                            {
                                // Any number text is accepted, including negatives other than the
                                // two error markers.
                                try
                                {
                                    perfValue = Double.parseDouble(strValue);
                                }
                                catch (NumberFormatException e)
                                {
                                    // The maps are cleared so that the next call rebuilds them,
                                    // instead of serving maps that hold only the series processed
                                    // before the failure.
                                    xyDataSetMap = null;
                                    indiUnitMap = null;
                                    xySeriesMap = null;
                                    throw e;
                                }
                            }
                        }
                        
                        //Add or update the perf value corresponding to the time                        
                        timeSeries.addOrUpdate(collectionTime.getTime(), perfValue);
                    }

                    //Add the time series generated into that particulare unit based dataset
                    dataSet = xyDataSetMap.get(indiUnit);
                    // The lookup always finds a dataset, because every unit was registered in the
                    // first loop.
                    dataSet.addSeries(timeSeries);
                    
                    // Both lists get one entry per series, which keeps their indices aligned.
                    indiUnitMap.get(indiUnit).add(seriesData);
                    xySeriesMap.get(indiUnit).add(timeSeries);

                }
            }

        }

        // Returns null only when there was no series list to build from.
        return xyDataSetMap;

    }

    public Map<String, List<SeriesData>> getUnitBasedTimeSeries()
    {
        // Only indiUnitMap is checked; if xyDataSetMap was set through its setter, the build
        // returns early and this can still return null.
        if(null == indiUnitMap)
            getUnitBasedDataSet();
        
        return indiUnitMap;
    }

    
    /**
     * 
     * @return the tableModel
     */
    public TableModel  getTabularData()
    {
        // Returns the same object as getTableModel, typed as a Swing TableModel.
        return tableModel;
    }
    
    public Map<String, List<TimeSeries>> getXYTimeSereisMap()
    {
        if(null == xySeriesMap)
            getUnitBasedDataSet();
        
        return xySeriesMap;      
    }
    
    /**
     * Returns an empty list when nothing could be built, but null for a unit that has no entry in
     * the map.
     */
    public List<TimeSeries> getXYTimeSereisList(String unit)
    {
        if(null == xySeriesMap)
            getUnitBasedDataSet();
        
        if(xySeriesMap == null)
        {
            DebugTracer.trace("the xySeriesMap is null.");
            return new ArrayList<TimeSeries>();
        }
        
        return xySeriesMap.get(unit);
    }

    /**
     * @return the seriesData
     */
    public final List<SeriesData> getSeriesData()
    {
        // getSeriesData and getSeriesDataList read the same field, and both setters write it.
        return this.seriesDataList;
    }

    /**
     * @param seriesData the seriesData to set
     */
    public final void setSeriesData(final List<SeriesData> seriesData)
    {
        this.seriesDataList = seriesData;
    }


    public List<SeriesData> getSeriesDataList()
    {
        return seriesDataList;
    }

    public void setSeriesDataList(List<SeriesData> seriesDataList)
    {
        this.seriesDataList = seriesDataList;
    }

    public Map<String, XYDataset> getXyDataSetMap()
    {
        return xyDataSetMap;
    }

    /**
     * These setters replace the cached maps directly; a non-null xyDataSetMap stops any further
     * build.
     */
    public void setXyDataSetMap(Map<String, XYDataset> xyDataSetMap)
    {
        this.xyDataSetMap = xyDataSetMap;
    }

    public Map<String, List<TimeSeries>> getXySeriesMap()
    {
        return xySeriesMap;
    }

    public void setXySeriesMap(Map<String, List<TimeSeries>> xySeriesMap)
    {
        this.xySeriesMap = xySeriesMap;
    }

    public Map<String, List<SeriesData>> getIndiUnitMap()
    {
        return indiUnitMap;
    }

    public void setIndiUnitMap(Map<String, List<SeriesData>> indiUnitMap)
    {
        this.indiUnitMap = indiUnitMap;
    }

    public Calendar getStartTime()
    {
        return startTime;
    }

    public void setStartTime(Calendar startTime)
    {
        this.startTime = startTime;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public Calendar getEndTime()
    {
        return endTime;
    }

    public void setEndTime(Calendar endTime)
    {
        this.endTime = endTime;
    }

    
    /**
     * 
     * @param tableModel 
     */
    public void setTableModel(GroupPerfTableModel tableModel)
    {
        this.tableModel = tableModel;
    }

    public GroupPerfTableModel getTableModel()
    {
        return tableModel;
    }
}
