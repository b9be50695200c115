/*
 * Adds one XYDataset per key to the graph panel, for charts with several Y axes. The map setter
 * overloads the single-dataset setter, so both fields can be set. setColour recolours a series in
 * the same way as the parent. setToNull empties each mapped dataset, clears and drops the map, and
 * then lets the parent release the chart, its single dataset and the child components.
 */
package com.huawei.pmsutility.common.view;

import com.huawei.pms.xchart.model.XYDataset;
import com.huawei.pmsutility.dq.model.IndicatorConditionInfo;

import java.awt.Color;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.knowm.xchart.CategorySeries;
import org.knowm.xchart.XYSeries;
import org.knowm.xchart.internal.series.Series;

public class MultiYAxisGraphPanel extends GraphPanel
{
    private static final long serialVersionUID = 203416073131626142L;
    
    protected transient Map<String, XYDataset> dataSets;
    
    public void setDataset(Map<String, XYDataset> dataSets)
    {
        this.dataSets = dataSets;
    }
    
    @Override
    public void setColour(IndicatorConditionInfo aIndiConditionInfo, Color aColor)
    {
        // Requires setChart first; the series is found by the value of the indicator's time-series
        // id.
        Series oSeries = xChart.getSeriesMap().get(aIndiConditionInfo.getTimeSeriesId().getValue());
        
        if (oSeries != null && aColor != null)
        {
            if (oSeries instanceof XYSeries)
            {
                ((XYSeries) oSeries).setLineColor(aColor);
                ((XYSeries) oSeries).setMarkerColor(aColor);
            }
            else if (oSeries instanceof CategorySeries)
            {
            	oSeries.setFillColor(aColor);
                ((CategorySeries) oSeries).setLineColor(aColor);
            }
        }
    }
    
    public void setToNull()
    {
        if (null != dataSets)
        {
            Set<Map.Entry<String, XYDataset>> entrySet = dataSets.entrySet();
            Iterator<Map.Entry<String, XYDataset>> iterator = entrySet.iterator();
            while(iterator.hasNext())
            {
                Map.Entry<String, XYDataset> entry = iterator.next();
                XYDataset value = entry.getValue();
                // Null values in the map are skipped.
                if(value!=null)
                    value.removeAllSeries();
            }
            // This also empties the caller's map, because the setter stores the map it is given.
            dataSets.clear();
            dataSets = null;
        }
        // The parent cleanup runs last and also handles the single dataset.
        super.setToNull();
    }
    
}
