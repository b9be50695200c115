/*
 * Keeps an ordered collection of TimeSeries for one chart, with lookup by series name and add or
 * remove by instance.
 */
package com.huawei.pms.xchart.model;

import java.util.ArrayList;
import java.util.List;

public class XYDataset
{    
    private String seriesName;
    private List<TimeSeries> timeSeriesList = new ArrayList<TimeSeries>();
    
    public int getSeriesCount()
    {
        return timeSeriesList.size();
    }
    
    public void removeAllSeries()
    {
        timeSeriesList.clear();
    }
    
    public List<TimeSeries> getXTimeseriesList()
    {
        // Returns the live list, so changes by callers affect this dataset.
        return timeSeriesList;
    }

    /**
     * 添加
     * <功能概述>
     * <功能详细描述>
     * @param timeSeries
     * void
     */
    public void addSeries(TimeSeries timeSeries)
    {
        // Duplicates are allowed; the same series can be added twice.
        timeSeriesList.add(timeSeries);
    }
    
    /**
     * 删除
     * <功能概述>
     * <功能详细描述>
     * @param series
     * void
     */
    public void removeSeries(TimeSeries series)
    {
        timeSeriesList.remove(series);
    }
    
    /**
     * 得到名称为seriesName的时间序列
     * <功能概述>
     * <功能详细描述>
     * @param seriesName
     * @return
     * TimeSeries
     */
    public TimeSeries getSeries(String seriesName)
    {
        // Linear scan returning the first series whose name matches, or null; each stored series
        // needs a non-null name, since equals is called on it.
        for(TimeSeries series : timeSeriesList)
        {
            if(series.getSeriesName().equals(seriesName))
            {
                return series;
            }
        }
        return null;
    }
    
    public String getSeriesName()
    {
        return seriesName;
    }

    public void setSeriesName(String seriesName)
    {
        this.seriesName = seriesName;
    }
}
